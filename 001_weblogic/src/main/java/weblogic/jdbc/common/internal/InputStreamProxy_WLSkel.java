/*
 * Server-side dispatcher for the remote call that gives a stream proxy its block source. Only
 * method index 0 exists. It reads a BlockGetter, a String and an int, in the same order that
 * InputStreamProxy_WLStub.setBlockGetter writes them, and passes them to the
 * RemoteInputStreamProxy implementation.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class InputStreamProxy_WLSkel extends Skeleton {

    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    protected final int get_weblogic_template_version()
    {
        // Returns the constant 4.
        return WEBLOGIC_TEMPLATE_VERSION;
    }





    /**
     * Any index other than 0 gives an UnmarshalException naming the index. The response object is
     * returned unchanged because the call has no return value to write.
     */
    public OutboundResponse invoke(ServerReference obj
                    , int methodIndex, InboundRequest request,
                    OutboundResponse response) throws Throwable
    {
        switch(methodIndex)
        {
            case 0:
                 MsgInput msgInput = request.getMsgInput();

                 weblogic.jdbc.common.internal.BlockGetter param0;
                 String param1;
                 int param2;

                 try
                 {
                     param0 =
                     (weblogic.jdbc.common.internal.BlockGetter)msgInput.
                         readObject((blockGetterClass != null
                             ? blockGetterClass
                             : (blockGetterClass = 
                                 classForName("weblogic.jdbc.common.internal.BlockGetter"))));
                     param1 =
                     (String)msgInput.
                         readObject((stringClass != null
                             ? stringClass
                             : (stringClass = 
                                 classForName("java.lang.String"))));
                     // The int is read last, matching the stub's writeInt after its two
                     // writeObject calls; changing the order on one side would misread the stream.
                     param2 = msgInput.readInt();
                 }
                 catch(IOException ioe)
                 {
                     throw new java.rmi.UnmarshalException(
                         "error unmarshalling arguments",
                         ioe);
                 }
                 catch(ClassNotFoundException cnfe)
                 {
                     throw new java.rmi.UnmarshalException(
                         "error unmarshalling arguments",
                         cnfe);
                 }

                 // The object behind the server reference must be a RemoteInputStreamProxy, or the
                 // cast throws ClassCastException.
                 RemoteInputStreamProxy impl = (RemoteInputStreamProxy)
                         obj.getImplementation();

                 impl.setBlockGetter(param0, param1, param2);
                 // Runs only after setBlockGetter returns normally.
                 BasicServerAdapter.associateTxContext(request, response);
                 break;
            default:
                   throw new weblogic.rmi.UnmarshalException("Method identifier ["
                        + methodInfo(methodIndex)
                        + "] out of range");
        }

        return response;
    } // invoke

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so it can be used inline in the read
     * expressions.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
        /**
         * Lazily filled Class cache, null until the first lookup.
         */
        static Class blockGetterClass;
        static Class stringClass;
}
