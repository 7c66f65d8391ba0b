/*
 * Server-side dispatch for the three DGCServer calls. invoke reads a single int array argument
 * from the request's message input, casts the reference's implementation to DGCServer and calls
 * enroll for index 0, renewLease for 1 or unenroll for 2. It then associates the request's
 * transaction context with the response and returns that same response object. Any other index
 * raises an UnmarshalException.
 */
package weblogic.rmi.internal.dgc;

import java.io.IOException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class DGCServerImpl_WLSkel extends Skeleton {
  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  protected final int get_weblogic_template_version() { 
    return WEBLOGIC_TEMPLATE_VERSION; 
  }

  public DGCServerImpl_WLSkel() {
  }

    public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {

        switch (methodIndex) {
        case 0: {
            MsgInput in = request.getMsgInput(); 

                int[] arg0;
                try {
                    // The int[] Class is resolved on first use and cached in intArrayClass. An
                    // IOException or ClassNotFoundException from the read is wrapped in
                    // UnmarshalException, so the caller sees an argument-unmarshalling error
                    // rather than the raw cause.
                    arg0 = (int[]) 
                     in.readObject((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

            DGCServer server = (DGCServer) sref.getImplementation();
            server.enroll(arg0);
            // This runs only after the implementation returns normally; if the call throws, the
            // throwable leaves invoke (declared throws Throwable) and this step is skipped.
            BasicServerAdapter.associateTxContext(request, response);
            break;
        }

        case 1: {
            MsgInput in = request.getMsgInput(); 

                int[] arg0;
                try {
                    arg0 = (int[]) 
                     in.readObject((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

            DGCServer server = (DGCServer) sref.getImplementation();
            server.renewLease(arg0);
            BasicServerAdapter.associateTxContext(request, response);
            break;
        }

        case 2: {
            MsgInput in = request.getMsgInput(); 

                int[] arg0;
                try {
                    arg0 = (int[]) 
                     in.readObject((intArrayClass != null) ? intArrayClass : (intArrayClass = classForName("[I")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }

            DGCServer server = (DGCServer) sref.getImplementation();
            server.unenroll(arg0);
            BasicServerAdapter.associateTxContext(request, response);
            break;
        }

        // Reached for any methodIndex outside 0 to 2, negatives included; the message embeds
        // methodInfo(methodIndex).
        default: throw new weblogic.rmi.UnmarshalException(
            new StringBuffer().
            append("Method identifier [").append(methodInfo(methodIndex)).
            append("] out of range").toString());
        }
        return response;
    }

   
    /**
     * Lazily filled by the three cases above; a call that finds it null just resolves and stores
     * it.
     */
    static Class intArrayClass;
   

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
     * use inside readObject's argument needs no extra handling.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
