/*
 * Client-side proxy that forwards javax.sql.DataSource calls to a remote object through the
 * reference held by AbstractStub. Six reflective Method objects for the DataSource operations are
 * looked up once, under a lock. They are stored both in named static fields and in a shared array,
 * and the slot index of each is passed to every invoke call. Both constructors run that lookup
 * first, so the forwarding methods can rely on the fields being set. Each forwarding method packs
 * its arguments into an Object array, casts the reply, and lets only errors, runtime exceptions
 * and SQLException escape unwrapped.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

public class RmiDataSource_WLStub extends AbstractStub implements RemoteDataSource, Remote, Externalizable, Stub
{
    private static final boolean verbose_methods = false;
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Reflected DataSource methods, null until ensureInitialized fills them; each forwarding
     * method passes one of these to invoke.
     */
    private static Method getLogWriterMethod;
    private static Method getLoginTimeoutMethod;
    private static Method getConnectionWithCredentialsMethod;
    private static Method getConnectionMethod;
    private static Method setLogWriterMethod;
    private static Method setLoginTimeoutMethod;
    /**
     * Shared table of the six methods; the slot index of each is the number its forwarding method
     * passes as invoke's last argument, e.g. getConnection() passes 3.
     */
    private static Method[] methods;
    /**
     * lock guards the one-time lookup; initialized is volatile so a thread that reads true on the
     * unsynchronized fast path also sees the filled method fields.
     */
    private static volatile Object lock;
    private static volatile boolean initialized;
    /**
     * Class objects loaded on first use by classForName and reused by every later lookup.
     */
    static Class dataSourceClass;
    static Class stringClass;
    static Class printWriterClass;
    
    static {
        // Built while the method fields are still null, so every slot starts as null and is
        // overwritten during ensureInitialized.
        RmiDataSource_WLStub.methods = new Method[] { RmiDataSource_WLStub.getLogWriterMethod, RmiDataSource_WLStub.getLoginTimeoutMethod, RmiDataSource_WLStub.getConnectionWithCredentialsMethod, RmiDataSource_WLStub.getConnectionMethod, RmiDataSource_WLStub.setLogWriterMethod, RmiDataSource_WLStub.setLoginTimeoutMethod };
        RmiDataSource_WLStub.lock = new Object();
        RmiDataSource_WLStub.initialized = false;
    }
    
    /**
     * The lookup runs before the constructor returns, so a stub whose methods cannot be resolved
     * is never handed out.
     */
    public RmiDataSource_WLStub() {
        ensureInitialized();
    }
    
    public RmiDataSource_WLStub(final RemoteReference ref) throws RemoteException {
        super(ref);
        ensureInitialized();
    }
    
    /**
     * Double-checked one-time lookup: the outer check skips locking once done, and the inner check
     * stops a thread that waited on the lock from repeating the work. initialized is set last, so
     * if a lookup throws it stays false and the next call retries.
     */
    private static void ensureInitialized() {
        if (RmiDataSource_WLStub.initialized) {
            return;
        }
        try {
            synchronized (RmiDataSource_WLStub.lock) {
                if (RmiDataSource_WLStub.initialized) {
                    return;
                }
            // Each lookup reuses dataSourceClass if already loaded and otherwise loads and caches
            // it; the parameter types pick the overload, e.g. two String parameters select
            // getConnection(String, String).
            RmiDataSource_WLStub.getLogWriterMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("getLogWriter", new Class[0]);
            RmiDataSource_WLStub.methods[0] = RmiDataSource_WLStub.getLogWriterMethod;
            RmiDataSource_WLStub.getLoginTimeoutMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("getLoginTimeout", new Class[0]);
            RmiDataSource_WLStub.methods[1] = RmiDataSource_WLStub.getLoginTimeoutMethod;
            RmiDataSource_WLStub.getConnectionWithCredentialsMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("getConnection", ((RmiDataSource_WLStub.stringClass != null) ? RmiDataSource_WLStub.stringClass : (RmiDataSource_WLStub.stringClass = classForName("java.lang.String"))), (RmiDataSource_WLStub.stringClass != null) ? RmiDataSource_WLStub.stringClass : (RmiDataSource_WLStub.stringClass = classForName("java.lang.String")));
            RmiDataSource_WLStub.methods[2] = RmiDataSource_WLStub.getConnectionWithCredentialsMethod;
            RmiDataSource_WLStub.getConnectionMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("getConnection", new Class[0]);
            RmiDataSource_WLStub.methods[3] = RmiDataSource_WLStub.getConnectionMethod;
            RmiDataSource_WLStub.setLogWriterMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("setLogWriter", ((RmiDataSource_WLStub.printWriterClass != null) ? RmiDataSource_WLStub.printWriterClass : (RmiDataSource_WLStub.printWriterClass = classForName("java.io.PrintWriter"))));
            RmiDataSource_WLStub.methods[4] = RmiDataSource_WLStub.setLogWriterMethod;
            RmiDataSource_WLStub.setLoginTimeoutMethod = ((RmiDataSource_WLStub.dataSourceClass != null) ? RmiDataSource_WLStub.dataSourceClass : (RmiDataSource_WLStub.dataSourceClass = classForName("javax.sql.DataSource"))).getMethod("setLoginTimeout", Integer.TYPE);
            RmiDataSource_WLStub.methods[5] = RmiDataSource_WLStub.setLoginTimeoutMethod;
                RmiDataSource_WLStub.initialized = true;
            }
        }
        catch (NoSuchMethodException e) {
            // Rethrown as an Error so constructors and callers need not declare a checked
            // exception for a missing method.
            throw new NoSuchMethodError(e.toString());
        }
    }
    
    public Connection getConnection() throws SQLException {
        try {
            final Object[] args = new Object[0];
            // 3 is the slot of getConnectionMethod in methods; the reply is cast to Connection.
            return (Connection)this.ror.invoke(this, RmiDataSource_WLStub.getConnectionMethod, args, 3);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    public Connection getConnection(final String username, final String password) throws SQLException {
        try {
            // Username and password go in declaration order, matching the two String parameters of
            // getConnectionWithCredentialsMethod.
            final Object[] args = { username, password };
            return (Connection)this.ror.invoke(this, RmiDataSource_WLStub.getConnectionWithCredentialsMethod, args, 2);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    public PrintWriter getLogWriter() throws SQLException {
        try {
            final Object[] args = new Object[0];
            // 0 is the slot of getLogWriterMethod; the reply is cast to PrintWriter.
            return (PrintWriter)this.ror.invoke(this, RmiDataSource_WLStub.getLogWriterMethod, args, 0);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    public int getLoginTimeout() throws SQLException {
        try {
            final Object[] args = new Object[0];
            // The reply is cast to Integer and then unboxed to int.
            return (Integer)this.ror.invoke(this, RmiDataSource_WLStub.getLoginTimeoutMethod, args, 1);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    /**
     * Returns the same value as WEBLOGIC_TEMPLATE_VERSION.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }
    
    public void setLogWriter(final PrintWriter writer) throws SQLException {
        try {
            final Object[] args = { writer };
            // The reply is ignored because setLogWriter returns void.
            this.ror.invoke(this, RmiDataSource_WLStub.setLogWriterMethod, args, 4);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    public void setLoginTimeout(final int seconds) throws SQLException {
        try {
            // The int is boxed because invoke takes its arguments as an Object array.
            final Object[] args = { new Integer(seconds) };
            this.ror.invoke(this, RmiDataSource_WLStub.setLoginTimeoutMethod, args, 5);
        }
        catch (Throwable t) {
            if (t instanceof Error) {
                throw (Error)t;
            }
            if (t instanceof RuntimeException) {
                throw (RuntimeException)t;
            }
            if (t instanceof SQLException) {
                throw (SQLException)t;
            }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }
    
    /**
     * Runs the lookup (a no-op once done) and returns the shared static array itself, so all stubs
     * see the same instance.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        return RmiDataSource_WLStub.methods;
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the lookups in ensureInitialized
     * only need to handle NoSuchMethodException.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

  /**
   * These three are answered locally by always throwing SQLFeatureNotSupportedException; nothing
   * is sent to the remote object.
   */
  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
