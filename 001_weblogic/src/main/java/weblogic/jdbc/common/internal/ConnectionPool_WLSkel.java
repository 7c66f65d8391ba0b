/*
 * Dispatches remote calls for JdbcServices on the server side. invoke switches on the method
 * index: index 0 is poolExists, 1 is getPool and 2 is createPool. Each case unmarshals its String
 * or Properties argument, calls the implementation held by the server reference, associates the
 * transaction context with the response, and writes any return value. Any other index raises an
 * UnmarshalException.
 */
package weblogic.jdbc.common.internal;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class ConnectionPool_WLSkel extends Skeleton {

	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	private static final boolean verbose_methods = false;

	/**
	 * Class objects resolved lazily by class$ on first use; null means not yet resolved.
	 */
	static Class class$java$lang$String;
	static Class class$weblogic$jdbc$common$Pool;
	static Class class$java$util$Properties;

        protected final int get_weblogic_template_version() {
          return WEBLOGIC_TEMPLATE_VERSION;
        }

	public OutboundResponse invoke(ServerReference ref, int methodIndex,
			final InboundRequest request, OutboundResponse retval)
					throws Throwable {

		switch(methodIndex) {

		case 0: {

			DataOutput msgOutput = retval.getMsgOutput();
			MsgInput msgInput = request.getMsgInput();

			java.lang.String arg1;
            try {
              Class tmp;
              tmp = (class$java$lang$String == null) ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String;
              arg1 = (java.lang.String) msgInput.readObject(tmp);
            }
              catch (IOException ioe) {
                // Unmarshalling failures become java.rmi.UnmarshalException, so the caller sees an
                // RMI failure rather than the raw IO or class-loading error.
                throw new UnmarshalException("error unmarshalling arguments", ioe);
              }
              catch (java.lang.ClassNotFoundException cnf) {
                throw new UnmarshalException("error unmarshalling arguments", cnf);
              }
              // Exceptions thrown by poolExists pass straight out of invoke.
              boolean ret = ((weblogic.jdbc.common.JdbcServices) ref.getImplementation()).poolExists(arg1);

				// Each case does this after the call and before writing the result.
				BasicServerAdapter.associateTxContext(request, retval);

				try {
					msgOutput.writeBoolean(ret);
					return retval;
				} catch (IOException ioe) {
					throw new MarshalException("error marshalling return", ioe);
				}
			}
			case 1: {

				MsgOutput msgOutput = retval.getMsgOutput();
				MsgInput msgInput =  request.getMsgInput();

				java.lang.String arg1;
            try {
              Class tmp;
              tmp = (class$java$lang$String == null) ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String;
              arg1 = (java.lang.String) msgInput.readObject(tmp);
            }
            catch (IOException ioe) {
                throw new UnmarshalException("error unmarshalling arguments", ioe);
            }
            catch (java.lang.ClassNotFoundException cnf) {
                throw new UnmarshalException("error unmarshalling arguments", cnf);
            }

            weblogic.jdbc.common.Pool ret = ((weblogic.jdbc.common.JdbcServices) ref.getImplementation()).getPool(arg1);

				BasicServerAdapter.associateTxContext(request, retval);

				try {
					Class tmp;
					tmp = (class$weblogic$jdbc$common$Pool == null) ? (class$weblogic$jdbc$common$Pool = class$("weblogic.jdbc.common.Pool")) : class$weblogic$jdbc$common$Pool;
					// The Pool is written with its declared interface class as the expected type.
					msgOutput.writeObject(ret, tmp);
					return retval;
				} catch (IOException ioe) {
					throw new MarshalException("error marshalling return", ioe);
				}
			}
			case 2: {

				MsgInput msgInput = request.getMsgInput();

				java.util.Properties arg1;
            try {
              Class tmp;
              tmp = (class$java$util$Properties == null) ? (class$java$util$Properties = class$("java.util.Properties")) : class$java$util$Properties;
              arg1 = (java.util.Properties) msgInput.readObject(tmp);
            }
            catch (IOException ioe) {
                throw new UnmarshalException("error unmarshalling arguments", ioe);
            }
            catch (java.lang.ClassNotFoundException cnf) {
                throw new UnmarshalException("error unmarshalling arguments", cnf);
            }
            ((weblogic.jdbc.common.JdbcServices) ref.getImplementation()).createPool(arg1);

				BasicServerAdapter.associateTxContext(request, retval);

				// createPool returns nothing, so the response goes back with no data written.
				return retval;
			}
		default:
			// methodInfo serves only to name the bad index in the message.
			throw new weblogic.rmi.UnmarshalException("Method identifier [" +
						 methodInfo(methodIndex) + "] out of range");
		}
	}

	/**
	 * ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so it escapes the
	 * UnmarshalException handlers above.
	 */
	static Class class$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
