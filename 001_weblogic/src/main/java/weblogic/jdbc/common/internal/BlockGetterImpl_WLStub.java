/*
 * Acts as the client-side proxy for BlockGetter. Each call obtains an outbound request for a fixed
 * method index, writes its arguments in a set order, sends it with sendReceive, reads any return
 * value, and closes the response in a finally block. The reflective Method objects passed with
 * each request are looked up once per class by ensureInitialized, which both constructors and
 * wl_getMethods call first. The indices and argument order mirror what the skeleton's invoke
 * reads: 0 getBlock, 1 register, 2 close.
 */
package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.lang.reflect.Method;

import weblogic.rmi.spi.InboundResponse;

/**
 * RMI Stub class for rmi class weblogic.jdbc.common.internal.BlockGetterImpl.WARNING: DO NOT MODIFY THIS CLASS.
 * @see weblogic.jdbc.common.internal.BlockGetterImpl
 */
public class BlockGetterImpl_WLStub
    extends weblogic.rmi.internal.AbstractStub
    implements BlockGetter, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{
    private static Method getBlockMethod = null;
    private static Method registerMethod = null;
    private static Method closeMethod = null;
    /**
     * The array is built while the three fields are still null, so it starts as three nulls.
     * ensureInitialized stores each Method into its slot, and the slot order must match the method
     * indices.
     */
    private static Method methods[] = {getBlockMethod, registerMethod, closeMethod};
    private static volatile Object lock = new java.lang.Object();
    /**
     * This flag is set only after all three Methods are stored, so a thread that reads true
     * through the volatile sees them filled in.
     */
    private static volatile boolean initialized = false;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    static Class blockGetterClass;
    static Class inputStreamClass;
    static Class byteArrayClass;

    public BlockGetterImpl_WLStub() {
        super();
        // Ensures the Method fields are filled before any call passes them to getOutboundRequest.
        ensureInitialized();
    }

    public BlockGetterImpl_WLStub(weblogic.rmi.extensions.server.RemoteReference ref)
        throws java.rmi.RemoteException
    {
        super(ref);
        ensureInitialized();
    }

    public void close(int id) {
        InboundResponse out = null;
        try {
            weblogic.rmi.spi.OutboundRequest request = null;
            try {
                // Index 2 selects close in the skeleton, and the id is its only argument.
                request = ror.getOutboundRequest(closeMethod, 2);
                try {
                    weblogic.rmi.spi.MsgOutput outStream = request.getMsgOutput();
                    outStream.writeInt(id);
                } catch(java.rmi.RemoteException ex) {
                    throw ex;
                } catch(java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
            } catch( java.rmi.RemoteException ex ) {
                throw ex;
            } catch( java.io.IOException ex ) {
                throw new java.rmi.MarshalException( "error marshalling arguments", ex );
            }
            // The response is held in out only so that the finally block can close it; close reads
            // nothing back.
            out = request.sendReceive();
        } catch( java.lang.Throwable $$$e ) {
            if( $$$e instanceof java.lang.Error )
                throw (java.lang.Error)$$$e;
            if( $$$e instanceof java.lang.RuntimeException )
                throw (java.lang.RuntimeException)$$$e;
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", $$$e);
        } finally {
            try {
                // A failure while closing the response is ignored so that it cannot replace the
                // call's own result or exception.
                if( out != null )
                    out.close();
            } catch( java.io.IOException ex ) {/* don't care */}

        }
    }

    /**
     * This is double-checked initialisation. The unlocked read of the volatile flag skips the lock
     * once setup is done, and the second check inside the lock stops two threads that both saw
     * false from repeating the work.
     */
    private static void ensureInitialized() {
        // Check lock here.
        if( initialized )
            return;
        try {
            synchronized( lock ) {
                // Check again.
                if( initialized )
                    return;
            // getMethod with an int parameter type finds the interface's getBlock. The interface
            // class is loaded once and cached in blockGetterClass for the two later lookups.
            getBlockMethod = (blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter"))).getMethod("getBlock", new Class[] { Integer.TYPE });
            methods[0] = getBlockMethod;
            registerMethod = (blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter"))).getMethod("register", new Class[] { (inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream"))), Integer.TYPE });
            methods[1] = registerMethod;
            closeMethod = (blockGetterClass != null ? blockGetterClass : (blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter"))).getMethod("close", new Class[] { Integer.TYPE });
            methods[2] = closeMethod;
                initialized = true;
            }
        } catch (java.lang.NoSuchMethodException e) {
            // A missing method means the interface does not match this proxy, so it is rethrown as
            // an unchecked error.
            throw new java.lang.NoSuchMethodError(e.toString());
        }
    }

    public byte[] getBlock(int id)
        throws java.rmi.RemoteException
    {
        InboundResponse out = null;
        try {
            weblogic.rmi.spi.OutboundRequest request = null;
            try {
                // Index 0 selects getBlock, and the skeleton answers with the block written as a
                // byte array object.
                request = ror.getOutboundRequest(getBlockMethod, 0);
                try {
                    weblogic.rmi.spi.MsgOutput outStream = request.getMsgOutput();
                    outStream.writeInt(id);
                } catch(java.rmi.RemoteException ex) {
                    throw ex;
                } catch(java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
            } catch( java.rmi.RemoteException ex ) {
                throw ex;
            } catch( java.io.IOException ex ) {
                throw new java.rmi.MarshalException( "error marshalling arguments", ex );
            }
            out = request.sendReceive();
            java.lang.Object $$$retObj__ = null;
            try {
                $$$retObj__ = out.getMsgInput().readObject(byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")));
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("Unmarshalling return", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("Unmarshalling return", e);
            }
            // A null here, which BlockGetterImpl returns at end of stream or for an unknown id,
            // passes through unchanged.
            return (byte[])$$$retObj__;
        } catch( java.lang.Throwable $$$e ) {
            if( $$$e instanceof java.lang.Error )
                throw (java.lang.Error)$$$e;
            if( $$$e instanceof java.lang.RuntimeException )
                throw (java.lang.RuntimeException)$$$e;
            // getBlock declares RemoteException, so unlike close and register it rethrows that
            // type as it is and wraps only other checked exceptions in UnexpectedException.
            if( $$$e instanceof java.rmi.RemoteException )
                throw (java.rmi.RemoteException)$$$e;
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (java.lang.Exception)$$$e);
        } finally {
            try {
                if( out != null )
                    out.close();
            } catch( java.io.IOException ex ) {/* don't care */}

        }
    }

    protected final int get_weblogic_template_version(){
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public int register(InputStream il, int block_size) {
        InboundResponse out = null;
        try {
            weblogic.rmi.spi.OutboundRequest request = null;
            try {
                // Index 1 selects register. The stream is written first and the block size after
                // it, which is the order the skeleton reads them back.
                request = ror.getOutboundRequest(registerMethod, 1);
                try {
                    weblogic.rmi.spi.MsgOutput outStream = request.getMsgOutput();
                    outStream.writeObject(il, inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass("java.io.InputStream")));
                    outStream.writeInt(block_size);
                } catch(java.rmi.RemoteException ex) {
                    throw ex;
                } catch(java.io.IOException ex) {
                    throw new java.rmi.MarshalException("error marshalling arguments", ex);
                }
            } catch( java.rmi.RemoteException ex ) {
                throw ex;
            } catch( java.io.IOException ex ) {
                throw new java.rmi.MarshalException( "error marshalling arguments", ex );
            }
            out = request.sendReceive();
            int $$$ret = 0;
            try {
                // The reply is the single int id assigned on the server.
                $$$ret = out.getMsgInput().readInt();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("Unmarshalling return", e);
            }
            return $$$ret;
        } catch( java.lang.Throwable $$$e ) {
            if( $$$e instanceof java.lang.Error )
                throw (java.lang.Error)$$$e;
            if( $$$e instanceof java.lang.RuntimeException )
                throw (java.lang.RuntimeException)$$$e;
            // As in close, a RemoteException raised while marshalling or sending ends up wrapped
            // in RemoteRuntimeException.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", $$$e);
        } finally {
            try {
                if( out != null )
                    out.close();
            } catch( java.io.IOException ex ) {/* don't care */}

        }
    }

    /**
     * Returns the shared array itself, holding getBlock, register and close in the order of
     * indices 0 to 2.
     */
    public Method[] wl_getMethods(){
        ensureInitialized();
        return methods;
    }

    static Class loadClass(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
