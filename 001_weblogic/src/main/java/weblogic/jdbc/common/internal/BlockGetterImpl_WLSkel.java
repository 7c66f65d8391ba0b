/*
 * Dispatches incoming BlockGetter calls on the server side. invoke takes a method index with a
 * request and a response, reads the arguments in the order the matching stub wrote them, and calls
 * the implementation behind the server reference. It then attaches the transaction context and
 * writes any return value into the response. Index 0 is getBlock, 1 is register and 2 is close,
 * and these must stay aligned with the indices the stub sends.
 */
package weblogic.jdbc.common.internal;

/**
 * RMI Skeleton class for rmi class weblogic.jdbc.common.internal.BlockGetterImpl.WARNING: DO NOT MODIFY THIS CLASS.
 * @see weblogic.jdbc.common.internal.BlockGetterImpl
 */
public final class BlockGetterImpl_WLSkel
    extends weblogic.rmi.internal.Skeleton
{
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * These Class objects are looked up on first use and then reused; if two threads race, the
     * same lookup simply runs twice.
     */
    static Class byteArrayClass;
    static Class inputStreamClass;

    protected final int get_weblogic_template_version(){
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ref, int methodIndex, weblogic.rmi.spi.InboundRequest in, weblogic.rmi.spi.OutboundResponse out)
        throws java.lang.Throwable
    {
        switch (methodIndex) {
        case 0:
            {
                weblogic.rmi.spi.MsgOutput outStream = out.getMsgOutput();
                java.io.DataInput inStream = in.getMsgInput();

                int id;
                try {
                    id = inStream.readInt();
                } catch( java.io.IOException ior ) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ior );
                }
                // The id is the single int the stub wrote. A null block from the implementation is
                // still written as an object, so the caller receives null at end of stream.
                byte[] retObject = ((BlockGetter)ref.getImplementation()).getBlock(id);
                // This runs after the call returns and before any result is marshalled, in each of
                // the three cases.
                weblogic.rmi.internal.BasicServerAdapter.associateTxContext( in, out );
                try {
                    outStream.writeObject(retObject, byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")));
                } catch( java.io.IOException ior ) {
                    throw new java.rmi.MarshalException("error marshalling return", ior );
                }
            }
            break;
        case 1:
            {
                java.io.DataOutput outStream = out.getMsgOutput();
                weblogic.rmi.spi.MsgInput inStream = in.getMsgInput();

                java.io.InputStream il;
                int block_size;
                try {
                    // The stream comes first and the block size second; swapping these reads would
                    // fall out of step with the stub's writeObject followed by writeInt.
                    il = (java.io.InputStream)inStream.readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
                    block_size = inStream.readInt();
                } catch( java.io.IOException ior ) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ior );
                } catch( java.lang.ClassNotFoundException e ) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e );
                }
                int retObject = ((BlockGetter)ref.getImplementation()).register(il, block_size);
                weblogic.rmi.internal.BasicServerAdapter.associateTxContext( in, out );
                try {
                    outStream.writeInt(retObject);
                } catch( java.io.IOException ior ) {
                    throw new java.rmi.MarshalException("error marshalling return", ior );
                }
            }
            break;
        case 2:
            {
                java.io.DataInput inStream = in.getMsgInput();

                int id;
                try {
                    id = inStream.readInt();
                } catch( java.io.IOException ior ) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ior );
                }
                ((BlockGetter)ref.getImplementation()).close(id);
                // close returns nothing, so no value is written to the response in this case.
                weblogic.rmi.internal.BasicServerAdapter.associateTxContext( in, out );
            }
            break;
        default:
            // Any index other than 0, 1 or 2 is rejected before any argument is read.
            throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }

        return out;
    }


    /**
     * A missing class surfaces as NoClassDefFoundError, which is unchecked, so callers need no
     * ClassNotFoundException handling.
     */
    static Class loadClass(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
