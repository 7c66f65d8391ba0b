/*
 * Client-side stub that forwards Blob calls to a remote object through an RMI remote reference.
 * Each forwarding method takes an outbound request from ror, tagged with a reflective Method and
 * its number, writes the arguments in order, calls sendReceive, reads the typed return and closes
 * the response in finally. The Method handles and their numbered table are static and are resolved
 * once by ensureInitialized under a lock; both constructors and wl_getMethods call it before any
 * handle is read. The Class objects used for lookups and for typed reads and writes are cached
 * lazily in static fields through loadClass. The write, truncate, free and ranged-stream JDBC
 * methods are not forwarded and throw SQLFeatureNotSupportedException.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Blob here is the same-package interface. Three of the forwarded methods (getBinaryOutputStream,
 * registerStream, getBlockGetter) have their handles looked up on that interface; the standard
 * ones are looked up on java.sql.Blob.
 */
public class BlobImpl_WLStub extends AbstractStub implements Blob, Remote, Externalizable, Stub {
    /**
     * Reflective handles sent with each request. They stay null until ensureInitialized assigns
     * them, so no forwarding call may run before one of the constructors has run.
     */
    private static Method getBytesMethod;
    private static Method getBinaryStreamMethod;
    private static Method getBinaryOutputStreamMethod;
    private static Method registerStreamMethod;
    private static Method getBlockGetterMethod;
    private static Method lengthMethod;
    private static Method positionBytesMethod;
    private static Method positionBlobMethod;
    /**
     * One array shared by all instances. The static block builds it with null slots, and
     * ensureInitialized fills it in place. Its eight slots must stay in the same order as the
     * numbers the forwarding methods pass to getOutboundRequest.
     */
    private static Method[] methods;
    /**
     * Guards the one-time lookup. It is created in the static block, so it exists before any
     * constructor can call ensureInitialized.
     */
    private static volatile Object lock;
    /**
     * Volatile so the unlocked check in ensureInitialized sees the handles written before the flag
     * was set to true, under the Java memory model's happens-before rule for volatile writes.
     */
    private static volatile boolean initialized;
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Lazily loaded Class objects, shared by the reflective lookups and by the typed readObject
     * and writeObject calls. Each use site loads the class on first need and stores it here. The
     * fields are not locked, so concurrent first uses may each call loadClass.
     */
    static Class javaSqlBlobClass;
    static Class rmiBlobClass;
    static Class byteArrayClass;
    static Class outputStreamClass;
    static Class inputStreamClass;
    static Class blockGetterClass;

    static {
        // Each assignment here repeats the field's default value. The lasting effect of this block
        // is allocating the eight-slot methods array and the lock object.
        BlobImpl_WLStub.getBytesMethod = null;
        BlobImpl_WLStub.getBinaryStreamMethod = null;
        BlobImpl_WLStub.getBinaryOutputStreamMethod = null;
        BlobImpl_WLStub.registerStreamMethod = null;
        BlobImpl_WLStub.getBlockGetterMethod = null;
        BlobImpl_WLStub.lengthMethod = null;
        BlobImpl_WLStub.positionBytesMethod = null;
        BlobImpl_WLStub.positionBlobMethod = null;
        // The array copies the current, null, handle values. Later assignments to the handle
        // fields do not reach it, which is why ensureInitialized also writes each slot explicitly.
        BlobImpl_WLStub.methods = new Method[]{BlobImpl_WLStub.getBytesMethod, BlobImpl_WLStub.getBinaryStreamMethod, BlobImpl_WLStub.getBinaryOutputStreamMethod, BlobImpl_WLStub.registerStreamMethod, BlobImpl_WLStub.getBlockGetterMethod, BlobImpl_WLStub.lengthMethod, BlobImpl_WLStub.positionBytesMethod, BlobImpl_WLStub.positionBlobMethod};
        BlobImpl_WLStub.lock = new Object();
        BlobImpl_WLStub.initialized = false;
        BlobImpl_WLStub.byteArrayClass = null;
        BlobImpl_WLStub.outputStreamClass = null;
        BlobImpl_WLStub.inputStreamClass = null;
        BlobImpl_WLStub.blockGetterClass = null;
    }

    /**
     * Public no-argument constructor, required for an Externalizable class to be recreated during
     * deserialization. It still runs ensureInitialized so the static handles are ready.
     */
    public BlobImpl_WLStub() {
        ensureInitialized();
    }

    /**
     * Passes the reference to AbstractStub. The forwarding methods send through the inherited ror
     * field.
     */
    public BlobImpl_WLStub(final RemoteReference ror) throws RemoteException {
        super(ror);
        ensureInitialized();
    }

    // Resolves the remote interface methods once; the array index is the method number sent with each request.
    private static void ensureInitialized() {
        // The unlocked fast path: once the flag is true, later constructions skip the lock
        // entirely.
        if (!BlobImpl_WLStub.initialized) {
            try {
                synchronized (BlobImpl_WLStub.lock) {
                    // Checked again under the lock, so a thread that waited while another finished
                    // initialization returns without redoing the lookups.
                    if (BlobImpl_WLStub.initialized) {
                        return;
                    }
                // Each ternary reuses the cached java.sql.Blob class or loads it on first need.
                // getBytes is matched by its exact primitive signature (long, int).
                BlobImpl_WLStub.getBytesMethod = ((BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob"))).getMethod("getBytes", Long.TYPE, Integer.TYPE);
                BlobImpl_WLStub.methods[0] = BlobImpl_WLStub.getBytesMethod;
                BlobImpl_WLStub.getBinaryStreamMethod = ((BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob"))).getMethod("getBinaryStream", new Class[0]);
                BlobImpl_WLStub.methods[1] = BlobImpl_WLStub.getBinaryStreamMethod;
                // Looked up on the same-package Blob interface, not on java.sql.Blob, because that
                // is where this method is resolved.
                BlobImpl_WLStub.getBinaryOutputStreamMethod = ((BlobImpl_WLStub.rmiBlobClass != null) ? BlobImpl_WLStub.rmiBlobClass : (BlobImpl_WLStub.rmiBlobClass = loadClass("weblogic.jdbc.rmi.internal.Blob"))).getMethod("getBinaryOutputStream", new Class[0]);
                BlobImpl_WLStub.methods[2] = BlobImpl_WLStub.getBinaryOutputStreamMethod;
                BlobImpl_WLStub.registerStreamMethod = ((BlobImpl_WLStub.rmiBlobClass != null) ? BlobImpl_WLStub.rmiBlobClass : (BlobImpl_WLStub.rmiBlobClass = loadClass("weblogic.jdbc.rmi.internal.Blob"))).getMethod("registerStream", Integer.TYPE);
                BlobImpl_WLStub.methods[3] = BlobImpl_WLStub.registerStreamMethod;
                BlobImpl_WLStub.getBlockGetterMethod = ((BlobImpl_WLStub.rmiBlobClass != null) ? BlobImpl_WLStub.rmiBlobClass : (BlobImpl_WLStub.rmiBlobClass = loadClass("weblogic.jdbc.rmi.internal.Blob"))).getMethod("getBlockGetter", new Class[0]);
                BlobImpl_WLStub.methods[4] = BlobImpl_WLStub.getBlockGetterMethod;
                BlobImpl_WLStub.lengthMethod = ((BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob"))).getMethod("length", new Class[0]);
                BlobImpl_WLStub.methods[5] = BlobImpl_WLStub.lengthMethod;
                // "[B" is the JVM name for the byte[] class. This selects the position overload
                // that takes a byte pattern, as distinct from the Blob overload in slot 7.
                BlobImpl_WLStub.positionBytesMethod = ((BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob"))).getMethod("position", (BlobImpl_WLStub.byteArrayClass != null) ? BlobImpl_WLStub.byteArrayClass : (BlobImpl_WLStub.byteArrayClass = loadClass("[B")), Long.TYPE);
                BlobImpl_WLStub.methods[6] = BlobImpl_WLStub.positionBytesMethod;
                // The Blob parameter type is java.sql.Blob. This keeps the handle distinct from
                // slot 6 even though both are named position.
                BlobImpl_WLStub.positionBlobMethod = ((BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob"))).getMethod("position", (BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob")), Long.TYPE);
                BlobImpl_WLStub.methods[7] = BlobImpl_WLStub.positionBlobMethod;
                    // Set only after all eight lookups succeed. If getMethod throws, the flag
                    // stays false and the next constructor retries the whole lookup.
                    BlobImpl_WLStub.initialized = true;
                }
            } catch (NoSuchMethodException e) {
                // The checked lookup failure becomes an Error. Constructors therefore fail with
                // NoSuchMethodError when the interface lacks a listed method.
                throw new NoSuchMethodError(e.toString());
            }
        }
    }

    public OutputStream getBinaryOutputStream() throws SQLException {
        OutputStream returnValue = null;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Method number 2 matches slots[2]. No arguments follow, so the request is sent as
                // obtained.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.getBinaryOutputStreamMethod, 2);
            } catch (RemoteException e) {
                // RemoteException is itself an IOException, so this clause must stay before the
                // IOException one. Otherwise remote failures would be re-wrapped as
                // MarshalException.
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            // response is assigned only here, so the finally block closes a response only after a
            // reply was received.
            response = or.sendReceive();
            try {
                // The declared return class is passed to readObject; the result is then cast to
                // OutputStream.
                returnValue = (OutputStream) response.getMsgInput().readObject((BlobImpl_WLStub.outputStreamClass != null) ? BlobImpl_WLStub.outputStreamClass : (BlobImpl_WLStub.outputStreamClass = loadClass("java.io.OutputStream")));
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            } catch (ClassNotFoundException cnfe) {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            // MarshalException and UnmarshalException land here too. For example, an IOException
            // while reading the reply becomes an UnmarshalException, which is neither Error,
            // RuntimeException nor SQLException, so the caller receives a RemoteRuntimeException.
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    // Close failures are swallowed, so they never replace the returned value or
                    // the exception already propagating.
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    public InputStream getBinaryStream() throws SQLException {
        InputStream returnValue = null;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 1 with no arguments. The reply is read as an InputStream object rather
                // than as a primitive.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.getBinaryStreamMethod, 1);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = (InputStream) response.getMsgInput().readObject((BlobImpl_WLStub.inputStreamClass != null) ? BlobImpl_WLStub.inputStreamClass : (BlobImpl_WLStub.inputStreamClass = loadClass("java.io.InputStream")));
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            } catch (ClassNotFoundException cnfe) {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    public BlockGetter getBlockGetter() throws SQLException {
        BlockGetter returnValue = null;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 4. The reply is read with the BlockGetter class, which is loaded on first
                // use and cached.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.getBlockGetterMethod, 4);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = (BlockGetter) response.getMsgInput().readObject((BlobImpl_WLStub.blockGetterClass != null) ? BlobImpl_WLStub.blockGetterClass : (BlobImpl_WLStub.blockGetterClass = loadClass("weblogic.jdbc.common.internal.BlockGetter")));
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            } catch (ClassNotFoundException cnfe) {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    public byte[] getBytes(final long param1, final int param2) throws SQLException {
        byte[] returnValue = null;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // getBytes is number 0. The position is written as a long and the length as an
                // int, in that order, so the receiving side must read them in the same order and
                // widths.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.getBytesMethod, 0);
                // Only primitives are written, so the plain DataOutput view of the message output
                // is enough here.
                final DataOutput out = or.getMsgOutput();
                out.writeLong(param1);
                out.writeInt(param2);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                // The reply is read as an object of class byte[], not as raw bytes, then cast.
                returnValue = (byte[]) response.getMsgInput().readObject((BlobImpl_WLStub.byteArrayClass != null) ? BlobImpl_WLStub.byteArrayClass : (BlobImpl_WLStub.byteArrayClass = loadClass("[B")));
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            } catch (ClassNotFoundException cnfe) {
                throw new UnmarshalException("Unmarshalling return", cnfe);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    /**
     * Returns the literal 4, which equals WEBLOGIC_TEMPLATE_VERSION but does not read it. Changing
     * one does not change the other.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }

    public long length() throws SQLException {
        long returnValue = 0L;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 5. The reply is read as a primitive long, so readObject and the
                // ClassNotFoundException branch are not needed.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.lengthMethod, 5);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = response.getMsgInput().readLong();
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    public long position(final java.sql.Blob param1, final long param2) throws SQLException {
        long returnValue = 0L;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 7, the Blob-pattern overload. The pattern is written as an object typed
                // java.sql.Blob, followed by the start position as a long.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.positionBlobMethod, 7);
                final MsgOutput msgOut = or.getMsgOutput();
                // writeObject is given the declared parameter class java.sql.Blob rather than the
                // argument's runtime class.
                msgOut.writeObject(param1, (BlobImpl_WLStub.javaSqlBlobClass != null) ? BlobImpl_WLStub.javaSqlBlobClass : (BlobImpl_WLStub.javaSqlBlobClass = loadClass("java.sql.Blob")));
                msgOut.writeLong(param2);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = response.getMsgInput().readLong();
            } catch (IOException ex2) {
                throw new UnmarshalException("Unmarshalling return", ex2);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex3) {}
            }
        }
    }

    public long position(final byte[] param1, final long param2) throws SQLException {
        long returnValue = 0L;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 6, the byte-array overload. The pattern goes out through writeObject
                // typed as byte[], then the start position as a long; the match offset comes back
                // as a long.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.positionBytesMethod, 6);
                final MsgOutput msgOut = or.getMsgOutput();
                msgOut.writeObject(param1, (BlobImpl_WLStub.byteArrayClass != null) ? BlobImpl_WLStub.byteArrayClass : (BlobImpl_WLStub.byteArrayClass = loadClass("[B")));
                msgOut.writeLong(param2);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = response.getMsgInput().readLong();
            } catch (IOException ex2) {
                throw new UnmarshalException("Unmarshalling return", ex2);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex3) {}
            }
        }
    }

    public int registerStream(final int param1) throws SQLException {
        int returnValue = 0;
        InboundResponse response = null;
        try {
            final OutboundRequest or;
            try {
                // Number 3. A single int argument is written and a single int is read back.
                or = this.ror.getOutboundRequest(BlobImpl_WLStub.registerStreamMethod, 3);
                final MsgOutput msgOut = or.getMsgOutput();
                msgOut.writeInt(param1);
            } catch (RemoteException e) {
                throw e;
            } catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            response = or.sendReceive();
            try {
                returnValue = response.getMsgInput().readInt();
            } catch (IOException ex) {
                throw new UnmarshalException("Unmarshalling return", ex);
            }
            return returnValue;
        } catch (Throwable t) {
            // Declared and unchecked exceptions pass through; other checked ones are wrapped.
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof SQLException) {
                throw (SQLException) t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException ex2) {}
            }
        }
    }

    public Method[] wl_getMethods() {
        // Runs the lookup before returning, so callers never see the null slots left by the static
        // block. The returned array is the shared static one itself.
        ensureInitialized();
        return BlobImpl_WLStub.methods;
    }

    /**
     * Uses Class.forName and turns ClassNotFoundException into NoClassDefFoundError, an unchecked
     * error. This lets it run inside field initializers and argument expressions without try
     * blocks.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

  /**
   * These JDBC methods are not sent to the remote object. Each one fails immediately on the
   * caller's side with SQLFeatureNotSupportedException, whatever its arguments.
   */
  public void free() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.InputStream getBinaryStream(long a0, long a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.OutputStream setBinaryStream(long a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setBytes(long a0, byte[] a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setBytes(long a0, byte[] a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void truncate(long a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
