/*
 * Server-side dispatcher for remote Deployer calls: invoke reads the method index sent by the
 * client, unmarshals that method's arguments in the order the client wrote them, and calls the
 * matching method on the implementation object. Indexes 0, 1 and 2 stand for deployEJB, deployWAR
 * and undeploy, the same numbering the stub uses. None of the methods returns a value, so only the
 * transaction context is attached to the response.
 */
package weblogic.j2ee;

import java.io.File;
import java.io.IOException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class DeployerImpl_WLSkel extends Skeleton {

    private final static boolean verbose_methods = false;

    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    // Return the version used to generate this class.

    protected final int get_weblogic_template_version () {
        return 4;
    }


    /**
     * Class objects for the argument types, looked up on first use and then reused.
     */
    static Class fileClass;

    static Class stringClass;

    public OutboundResponse invoke(
            final ServerReference sref, 
            final int methodIndex, final InboundRequest ib,
            final OutboundResponse ob)
            throws Throwable
    {
        switch (methodIndex) {
            case 0:
                {
					MsgInput in = ib.getMsgInput();
					File arg0;

					try {
						// Either read failure, a stream error or an unknown class, is reported to
						// the caller as an unmarshalling error.
						arg0 = (File) in.readObject(fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));
					} catch (IOException ex) {
						throw new UnmarshalException("error unmarshalling arguments", ex);
					} catch (ClassNotFoundException cnf) {
						throw new UnmarshalException("error unmarshalling arguments", cnf);
					}

					((Deployer) sref.getImplementation()).deployEJB(arg0);
					BasicServerAdapter.associateTxContext(ib, ob);
					break;
                }

            case 1:
                {
					MsgInput in = ib.getMsgInput();
					File arg0;
					String arg1;

					try {
						arg0 = (File) in.readObject(fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));
						// The file argument must be read before the context path, matching the
						// write order on the client side.
						arg1 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
					} catch (IOException ex) {
						throw new UnmarshalException("error unmarshalling arguments", ex);
					} catch (ClassNotFoundException cnf) {
						throw new UnmarshalException("error unmarshalling arguments", cnf);
					}

					((Deployer) sref.getImplementation()).deployWAR(arg0, arg1);
					BasicServerAdapter.associateTxContext(ib, ob);
					break;
                }

            case 2:
                {
					MsgInput in = ib.getMsgInput();
					File arg0;

					try {
						arg0 = (File) in.readObject(fileClass != null ? fileClass : (fileClass = classForName("java.io.File")));
					} catch (IOException ex) {
						throw new UnmarshalException("error unmarshalling arguments", ex);
					} catch (ClassNotFoundException cnf) {
						throw new UnmarshalException("error unmarshalling arguments", cnf);
					}

					((Deployer) sref.getImplementation()).undeploy(arg0);
					BasicServerAdapter.associateTxContext(ib, ob);
					break;
                }

            default:
                // Any other index means the caller and this dispatcher disagree on the method
                // table.
                throw new weblogic.rmi.UnmarshalException(
                        new StringBuffer().append(
                            "Method identifier [").append(methodInfo(
                                methodIndex)).append("] out of range").toString());

        }

        return ob;

    }


    static Class
    classForName(String name)
    {
        Class clazz;

        try {
            // A missing core class becomes an error, not a checked exception, so the caching
            // expressions need no try block.
            clazz = Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
        return clazz;
    }


}
