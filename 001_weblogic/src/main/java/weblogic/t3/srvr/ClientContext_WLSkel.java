/*
 * Dispatches incoming remote calls for the client-context interface. invoke takes the method
 * number from a request and reads that method's arguments from the request stream. It then calls
 * the matching method on the RemoteClientContext implementation held by the server reference and
 * writes any return value to the response. Numbers 0 to 4 must match the indexes the stub in this
 * package sends for getParams, the three timeout setters and setVerbose. After each call the
 * request's transaction context is associated with the thread, and then the response is returned.
 */
package weblogic.t3.srvr;

import java.io.DataInput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.common.internal.T3ClientParams;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class ClientContext_WLSkel extends Skeleton
{
	private static final boolean verbose_methods = false;
	/**
	 * Reported by get_weblogic_template_version; the stub declares the same value.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}
	/**
	 * Filled on the first marshalling of a getParams result. Two threads racing here only repeat
	 * the same Class.forName lookup.
	 */
	static Class t3ClientParamsClass;

	/**
	 * Arguments are read in the order and with the primitive types the stub writes them: one int
	 * for each timeout setter, one boolean for setVerbose and none for getParams. A read failure
	 * becomes UnmarshalException and a write failure becomes MarshalException. Exceptions thrown
	 * by the implementation propagate out of invoke.
	 */
	public OutboundResponse invoke(ServerReference ror, int methodNum, InboundRequest request, OutboundResponse response) throws Throwable {
		switch (methodNum) {
		case 0: { // getParams
			MsgOutput out = response.getMsgOutput();
			T3ClientParams __result0;
			RemoteClientContext remoteObject = (RemoteClientContext) ror.getImplementation();
			__result0 = remoteObject.getParams();

			// associate transaction context with this thread
			BasicServerAdapter.associateTxContext(request,response);

			// Write response...
			try {
				// The result is written with T3ClientParams as its declared type, matching the
				// readObject call on the stub side.
				out.writeObject(__result0, t3ClientParamsClass != null ? t3ClientParamsClass : (t3ClientParamsClass = classForName("weblogic.common.internal.T3ClientParams")));
			}
			catch (IOException e0) { throw new MarshalException("error marshalling return",e0); }

			return response;
		}
		case 1: { // setHardDisconnectTimeoutMins
			DataInput in = request.getMsgInput();
			int minutes;
			try {
				minutes = in.readInt();
			}
			catch (IOException e0) { throw new UnmarshalException("error unmarshalling arguments",e0); }

			RemoteClientContext remoteObject = (RemoteClientContext) ror.getImplementation();
			remoteObject.setHardDisconnectTimeoutMins(minutes);

			// associate transaction context with this thread
			BasicServerAdapter.associateTxContext(request,response);

			return response;
		}
		case 2: { // setIdleDisconnectTimeoutMins
			DataInput in = request.getMsgInput();
			int minutes;
			try {
				minutes = in.readInt();
			}
			catch (IOException e0) { throw new UnmarshalException("error unmarshalling arguments",e0); }

			RemoteClientContext remoteObject = (RemoteClientContext) ror.getImplementation();
			remoteObject.setIdleDisconnectTimeoutMins(minutes);

			// associate transaction context with this thread
			BasicServerAdapter.associateTxContext(request,response);

			return response;
		}
		case 3: { // setSoftDisconnectTimeoutMins
			DataInput in = request.getMsgInput();
			int minutes;
			try {
				minutes = in.readInt();
			}
			catch (IOException e0) { throw new UnmarshalException("error unmarshalling arguments",e0); }

			RemoteClientContext remoteObject = (RemoteClientContext) ror.getImplementation();
			remoteObject.setSoftDisconnectTimeoutMins(minutes);

			// associate transaction context with this thread
			BasicServerAdapter.associateTxContext(request,response);

			return response;
		}
		case 4: { // setVerbose
			DataInput in = request.getMsgInput();
			boolean verbose;
			try {
				verbose = in.readBoolean();
			}
			catch (IOException e0) { throw new UnmarshalException("error unmarshalling arguments",e0); }

			RemoteClientContext remoteObject = (RemoteClientContext) ror.getImplementation();
			remoteObject.setVerbose(verbose);

			// associate transaction context with this thread
			BasicServerAdapter.associateTxContext(request,response);

			return response;
		}
			// Any number outside 0 to 4 fails with an UnmarshalException that names the method
			// identifier.
			default:throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodNum) + "] out of range");
		} // end switch
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, which is unchecked, so the lookup can be
	 * used inside expressions without a try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException t) {
			throw new NoClassDefFoundError(t.getMessage());
		}
	}
}
