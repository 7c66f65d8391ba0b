/*
 * Client-side proxy for a NamingNode that forwards each naming operation as a remote call through
 * the inherited ror reference instead of running it locally. ensureInitialized resolves the
 * fifteen NamingNode methods by reflection once per class, under lock with the volatile
 * initialized flag, and stores them in static fields and the shared methods array. Both
 * constructors and wl_getMethods call it first, so the table is filled before it is read. Every
 * operation follows one path: suspend the caller's transaction through TxHelper, call ror.invoke
 * with the stub, the Method, the packed arguments and that method's index in methods, sort any
 * Throwable into the declared exception types or a wrapper, and resume the transaction in a
 * finally block. rethrow lets outer catch-all blocks pass a throwable on unchanged.
 */
package weblogic.jndi.internal;

import java.io.Externalizable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.transaction.TxHelper;

/**
 * Each public naming method pairs with one static Method field, one lookup in ensureInitialized,
 * one slot in methods and one index literal in its invoke call. Adding or reordering a NamingNode
 * method means keeping all four in step, because the index passed to invoke must match the slot
 * ensureInitialized writes.
 */
public class RootNamingNode_WLStub extends AbstractStub implements NamingNode, Remote, Externalizable, Stub {
    private static final boolean verbose_methods = false;
    /**
     * Same value as get_weblogic_template_version returns, but that method returns the literal 4
     * and does not read this field, so changing one does not change the other.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * This field and the fourteen after it are null until ensureInitialized resolves them. Each
     * one is read again on every call to its stub method, so a stub method run before
     * initialization would pass a null Method to invoke.
     */
    private static Method lookupMethod;
    private static Method lookupLinkMethod;
    private static Method getNameInNamespaceMethod;
    private static Method getNameInNamespaceNoArgMethod;
    private static Method createSubcontextMethod;
    private static Method getContextMethod;
    private static Method getNameParserMethod;
    private static Method listMethod;
    private static Method listBindingsMethod;
    private static Method getParentMethod;
    private static Method bindMethod;
    private static Method destroySubcontextMethod;
    private static Method rebindMethod;
    private static Method renameMethod;
    private static Method unbindMethod;
    // Filled in by ensureInitialized(); indexes match the invoke ids used below
    private static Method[] methods = { RootNamingNode_WLStub.lookupMethod, RootNamingNode_WLStub.lookupLinkMethod,
            RootNamingNode_WLStub.getNameInNamespaceMethod, RootNamingNode_WLStub.getNameInNamespaceNoArgMethod,
            RootNamingNode_WLStub.createSubcontextMethod, RootNamingNode_WLStub.getContextMethod,
            RootNamingNode_WLStub.getNameParserMethod, RootNamingNode_WLStub.listMethod,
            RootNamingNode_WLStub.listBindingsMethod, RootNamingNode_WLStub.getParentMethod,
            RootNamingNode_WLStub.bindMethod, RootNamingNode_WLStub.destroySubcontextMethod,
            RootNamingNode_WLStub.rebindMethod, RootNamingNode_WLStub.renameMethod,
            RootNamingNode_WLStub.unbindMethod };
    /**
     * Guards the initialized flag and the reflective lookups, which run while it is held.
     */
    private static volatile Object lock = new Object();
    /**
     * Set to true only as the last step of a complete run of lookups, and read without the lock on
     * the fast path, which is why it is volatile. If a lookup fails it stays false, so the next
     * constructor call retries the whole sequence.
     */
    private static volatile boolean initialized = false;
    /**
     * These four Class caches are filled lazily inside ensureInitialized while lock is held, each
     * loaded at most once by loadClass, and stay null until the first lookup that needs them.
     */
    static Class namingNodeClass;
    static Class stringClass;
    static Class hashtableClass;
    static Class objectClass;
    
    /**
     * Fills the shared method table before the stub can be used. This constructor passes no
     * reference to the superclass.
     */
    public RootNamingNode_WLStub() {
        ensureInitialized();
    }
    
    /**
     * The reference goes to AbstractStub first; ensureInitialized then makes sure the Method
     * objects used by every invoke are resolved.
     */
    public RootNamingNode_WLStub(final RemoteReference _wl_reference) throws RemoteException {
        super(_wl_reference);
        ensureInitialized();
    }
    
    /**
     * Returns nothing, so unlike the value-returning methods it has no outer catch that calls
     * rethrow; exceptions leave straight from the inner handler or from the finally block.
     */
    @Override
    public void bind(final String s, final Object o, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            // Detaches the caller's transaction from the thread for the remote call. The returned
            // Transaction is kept so the finally block can reattach exactly that one. forceSuspend
            // sits inside the try, so if it throws, the finally still runs with transaction still
            // null.
            transaction = TxHelper.getTransactionManager().forceSuspend();
            try {
                // Index 10 must match the bind slot in methods. The three arguments are packed in
                // declared parameter order: name, object, then the Hashtable.
                this.ror.invoke(this, RootNamingNode_WLStub.bindMethod, new Object[] { s, o, hashtable }, 10);
            }
            catch (Throwable t) {
                // Unchecked throwables pass through first, then the two declared checked types.
                // Only the unchecked checks must come before the others, because NamingException
                // and RemoteException do not overlap.
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                if (t instanceof NamingException) {
                    throw (NamingException)t;
                }
                if (t instanceof RemoteException) {
                    throw (RemoteException)t;
                }
                // Any other checked exception is wrapped because the signature cannot declare it.
                // UnexpectedException extends RemoteException, so it fits the throws clause; for
                // example, a bare IOException from invoke surfaces as an UnexpectedException
                // carrying it as the cause.
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
        finally {
            // Runs on success and on every failure path, so the suspended transaction is put back
            // even when the remote call throws.
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
    
    /**
     * The result is assigned inside the innermost try, so the Context cast is also covered by the
     * exception sorting: a wrong return type raises ClassCastException, which goes out on the
     * RuntimeException branch.
     */
    @Override
    public Context createSubcontext(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            Context context = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Index 4 selects the createSubcontext slot; the name and Hashtable go over as
                    // a two-element array.
                    context = (Context)this.ror.invoke(this, RootNamingNode_WLStub.createSubcontextMethod, new Object[] { s, hashtable }, 4);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            // The result is returned only after the finally block has resumed the transaction, so
            // callers always see their transaction reattached.
            return context;
        }
        catch (Throwable t2) {
            // Catches whatever left the block above, including anything forceResume throws, and
            // rethrows the same object unchanged. rethrow never returns, and the throw keyword
            // only satisfies the compiler's need for the block to end abruptly.
            throw rethrow(t2);
        }
    }
    
    /**
     * Same void pattern as bind, using index 11 and a two-element argument array.
     */
    @Override
    public void destroySubcontext(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            transaction = TxHelper.getTransactionManager().forceSuspend();
            try {
                this.ror.invoke(this, RootNamingNode_WLStub.destroySubcontextMethod, new Object[] { s, hashtable }, 11);
            }
            catch (Throwable t) {
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                if (t instanceof NamingException) {
                    throw (NamingException)t;
                }
                if (t instanceof RemoteException) {
                    throw (RemoteException)t;
                }
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
    
    // Resolves the NamingNode methods once and stores them in the shared methods table
    private static void ensureInitialized() {
        // Fast path without taking the lock; once initialized is true, constructors and
        // wl_getMethods return here at once.
        if (RootNamingNode_WLStub.initialized) {
            return;
        }
        try {
            // Only one thread at a time runs the lookups. A second thread that waited on the lock
            // sees the flag already set by the first and returns at the check below.
            synchronized (RootNamingNode_WLStub.lock) {
                // Re-checked under the lock because another thread may have finished
                // initialization between the unlocked check and acquiring the lock.
                if (RootNamingNode_WLStub.initialized) {
                    return;
                }
            // Each lookup reuses a cached Class when set and loads it otherwise. getMethod finds
            // public methods, including ones inherited from superinterfaces, by exact parameter
            // types, so the Class arrays must match NamingNode's signatures exactly. Each resolved
            // Method is written both to its named field and to its fixed slot in methods.
            RootNamingNode_WLStub.lookupMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("lookup", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[0] = RootNamingNode_WLStub.lookupMethod;
            RootNamingNode_WLStub.lookupLinkMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("lookupLink", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[1] = RootNamingNode_WLStub.lookupLinkMethod;
            // The one-argument getNameInNamespace overload, taking only a String, goes into slot
            // 2; the no-argument overload below goes into slot 3. The parameter arrays alone tell
            // them apart.
            RootNamingNode_WLStub.getNameInNamespaceMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("getNameInNamespace", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")) });
            methods[2] = RootNamingNode_WLStub.getNameInNamespaceMethod;
            // An empty Class array selects the overload with no parameters.
            RootNamingNode_WLStub.getNameInNamespaceNoArgMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("getNameInNamespace", new Class[0]);
            methods[3] = RootNamingNode_WLStub.getNameInNamespaceNoArgMethod;
            RootNamingNode_WLStub.createSubcontextMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("createSubcontext", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[4] = RootNamingNode_WLStub.createSubcontextMethod;
            // getContext takes only a Hashtable, so its array has a single entry.
            RootNamingNode_WLStub.getContextMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("getContext", new Class[] { (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[5] = RootNamingNode_WLStub.getContextMethod;
            RootNamingNode_WLStub.getNameParserMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("getNameParser", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[6] = RootNamingNode_WLStub.getNameParserMethod;
            RootNamingNode_WLStub.listMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("list", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[7] = RootNamingNode_WLStub.listMethod;
            RootNamingNode_WLStub.listBindingsMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("listBindings", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[8] = RootNamingNode_WLStub.listBindingsMethod;
            // getParent also takes no parameters and fills slot 9.
            RootNamingNode_WLStub.getParentMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("getParent", new Class[0]);
            methods[9] = RootNamingNode_WLStub.getParentMethod;
            // bind, rebind and unbind below all use the parameter list String, Object, Hashtable.
            // They differ only by the name passed to getMethod.
            RootNamingNode_WLStub.bindMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("bind", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.objectClass != null) ? RootNamingNode_WLStub.objectClass : (RootNamingNode_WLStub.objectClass = loadClass("java.lang.Object")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[10] = RootNamingNode_WLStub.bindMethod;
            RootNamingNode_WLStub.destroySubcontextMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("destroySubcontext", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[11] = RootNamingNode_WLStub.destroySubcontextMethod;
            RootNamingNode_WLStub.rebindMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("rebind", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.objectClass != null) ? RootNamingNode_WLStub.objectClass : (RootNamingNode_WLStub.objectClass = loadClass("java.lang.Object")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[12] = RootNamingNode_WLStub.rebindMethod;
            // rename takes two String parameters, so stringClass appears twice in its array, in
            // the same order as the two names passed by the rename stub.
            RootNamingNode_WLStub.renameMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("rename", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[13] = RootNamingNode_WLStub.renameMethod;
            RootNamingNode_WLStub.unbindMethod = ((RootNamingNode_WLStub.namingNodeClass != null) ? RootNamingNode_WLStub.namingNodeClass : (RootNamingNode_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode"))).getMethod("unbind", new Class[] { (RootNamingNode_WLStub.stringClass != null) ? RootNamingNode_WLStub.stringClass : (RootNamingNode_WLStub.stringClass = loadClass("java.lang.String")), (RootNamingNode_WLStub.objectClass != null) ? RootNamingNode_WLStub.objectClass : (RootNamingNode_WLStub.objectClass = loadClass("java.lang.Object")), (RootNamingNode_WLStub.hashtableClass != null) ? RootNamingNode_WLStub.hashtableClass : (RootNamingNode_WLStub.hashtableClass = loadClass("java.util.Hashtable")) });
            methods[14] = RootNamingNode_WLStub.unbindMethod;
                // Set only after all fifteen slots are filled. A thread that sees true on the
                // unlocked fast path also sees the filled table, because the flag is volatile and
                // written last.
                RootNamingNode_WLStub.initialized = true;
            }
        }
        catch (NoSuchMethodException e) {
            // Turns the checked reflection failure into an Error, so constructors need not declare
            // it. The flag is still false at this point, so a later construction repeats the
            // lookups.
            throw new NoSuchMethodError(e.toString());
        }
    }
    
    /**
     * Declares no checked exceptions, so any checked throwable from invoke, including a
     * RemoteException, leaves wrapped in the unchecked RemoteRuntimeException rather than as
     * itself.
     */
    @Override
    public Context getContext(final Hashtable hashtable) {
        try {
            Transaction transaction = null;
            try {
                Context context = null;
                try {
                    // Same suspend and resume pairing as the other methods; the finally block at
                    // the end of this level always runs.
                    transaction = TxHelper.getTransactionManager().forceSuspend();
                    try {
                        // Index 5 is the getContext slot, and the single Hashtable argument is
                        // passed in a one-element array.
                        context = (Context)this.ror.invoke(this, RootNamingNode_WLStub.getContextMethod, new Object[] { hashtable }, 5);
                    }
                    catch (Throwable t) {
                        if (t instanceof Error) {
                            throw (Error)t;
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException)t;
                        }
                        // Unlike the methods that declare RemoteException, this one cannot use
                        // UnexpectedException, so the original throwable becomes the cause of an
                        // unchecked wrapper.
                        throw new RemoteRuntimeException("Undeclared checked exception", t);
                    }
                }
                finally {
                    TxHelper.getTransactionManager().forceResume(transaction);
                }
                return context;
            }
            catch (Throwable t2) {
                // Two nested catch-all levels each rethrow the same object, so what the caller
                // receives is exactly what the inner code or forceResume threw.
                throw rethrow(t2);
            }
        }
        catch (Throwable t3) {
            throw rethrow(t3);
        }
    }
    
    /**
     * Remote call to the no-argument overload. Because it declares only RemoteException, a
     * NamingException from the remote side has no branch of its own here and is wrapped in
     * UnexpectedException.
     */
    @Override
    public String getNameInNamespace() throws RemoteException {
        Transaction transaction = null;
        try {
            String s = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // An empty argument array matches the zero-parameter Method in slot 3.
                    s = (String)this.ror.invoke(this, RootNamingNode_WLStub.getNameInNamespaceNoArgMethod, new Object[0], 3);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return s;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * One-argument overload; the String is the only thing sent, and index 2 selects the matching
     * slot.
     */
    @Override
    public String getNameInNamespace(final String s) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            String s2 = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // The cast to String runs inside the guarded block, so a mismatched return
                    // type is handled like any other RuntimeException.
                    s2 = (String)this.ror.invoke(this, RootNamingNode_WLStub.getNameInNamespaceMethod, new Object[] { s }, 2);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return s2;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Forwards the name and Hashtable to the remote getNameParser and returns the NameParser that
     * invoke produces, after the transaction is resumed.
     */
    @Override
    public NameParser getNameParser(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            NameParser nameParser = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    nameParser = (NameParser)this.ror.invoke(this, RootNamingNode_WLStub.getNameParserMethod, new Object[] { s, hashtable }, 6);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return nameParser;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Same structure as getContext: no checked exceptions are declared, so checked failures are
     * wrapped in RemoteRuntimeException, and two outer levels pass any throwable on unchanged.
     */
    @Override
    public NamingNode getParent() {
        try {
            Transaction transaction = null;
            try {
                NamingNode namingNode = null;
                try {
                    transaction = TxHelper.getTransactionManager().forceSuspend();
                    try {
                        // No arguments are sent; index 9 is the getParent slot, and the result is
                        // cast to NamingNode inside the guarded block.
                        namingNode = (NamingNode)this.ror.invoke(this, RootNamingNode_WLStub.getParentMethod, new Object[0], 9);
                    }
                    catch (Throwable t) {
                        if (t instanceof Error) {
                            throw (Error)t;
                        }
                        if (t instanceof RuntimeException) {
                            throw (RuntimeException)t;
                        }
                        throw new RemoteRuntimeException("Undeclared checked exception", t);
                    }
                }
                finally {
                    TxHelper.getTransactionManager().forceResume(transaction);
                }
                return namingNode;
            }
            catch (Throwable t2) {
                throw rethrow(t2);
            }
        }
        catch (Throwable t3) {
            throw rethrow(t3);
        }
    }
    
    /**
     * Returns the literal 4 rather than WEBLOGIC_TEMPLATE_VERSION; final, so subclasses cannot
     * change it.
     */
    protected final int get_weblogic_template_version() {
        return 4;
    }
    
    /**
     * Returns the NamingEnumeration produced by invoke as is; this method adds no handling of its
     * elements.
     */
    @Override
    public NamingEnumeration list(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            NamingEnumeration namingEnumeration = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Index 7 for list; listBindings below uses index 8 with the same two
                    // arguments, so swapping the indexes would silently call the other operation.
                    namingEnumeration = (NamingEnumeration)this.ror.invoke(this, RootNamingNode_WLStub.listMethod, new Object[] { s, hashtable }, 7);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return namingEnumeration;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Same shape as list; only the Method field and index differ.
     */
    @Override
    public NamingEnumeration listBindings(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            NamingEnumeration namingEnumeration = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    namingEnumeration = (NamingEnumeration)this.ror.invoke(this, RootNamingNode_WLStub.listBindingsMethod, new Object[] { s, hashtable }, 8);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return namingEnumeration;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Returns the remote result as an Object without any cast, so no ClassCastException can arise
     * here and whatever invoke returns, null included, goes straight to the caller.
     */
    @Override
    public Object lookup(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            Object invoke = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    // Index 0, the first slot in methods, is lookup.
                    invoke = this.ror.invoke(this, RootNamingNode_WLStub.lookupMethod, new Object[] { s, hashtable }, 0);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return invoke;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Mirrors lookup except for the Method and index 1. Keeping the two separate matters because
     * they resolve to different NamingNode methods.
     */
    @Override
    public Object lookupLink(final String s, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            Object invoke = null;
            try {
                transaction = TxHelper.getTransactionManager().forceSuspend();
                try {
                    invoke = this.ror.invoke(this, RootNamingNode_WLStub.lookupLinkMethod, new Object[] { s, hashtable }, 1);
                }
                catch (Throwable t) {
                    if (t instanceof Error) {
                        throw (Error)t;
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException)t;
                    }
                    if (t instanceof NamingException) {
                        throw (NamingException)t;
                    }
                    if (t instanceof RemoteException) {
                        throw (RemoteException)t;
                    }
                    throw new UnexpectedException("Undeclared checked exception", (Exception)t);
                }
            }
            finally {
                TxHelper.getTransactionManager().forceResume(transaction);
            }
            return invoke;
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    /**
     * Void call with name, object and Hashtable sent in that order under index 12; the transaction
     * handling is the same as in bind.
     */
    @Override
    public void rebind(final String s, final Object o, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            transaction = TxHelper.getTransactionManager().forceSuspend();
            try {
                this.ror.invoke(this, RootNamingNode_WLStub.rebindMethod, new Object[] { s, o, hashtable }, 12);
            }
            catch (Throwable t) {
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                if (t instanceof NamingException) {
                    throw (NamingException)t;
                }
                if (t instanceof RemoteException) {
                    throw (RemoteException)t;
                }
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
    
    /**
     * Both names are sent in parameter order, s then s2, which must match the two String positions
     * resolved for rename.
     */
    @Override
    public void rename(final String s, final String s2, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            transaction = TxHelper.getTransactionManager().forceSuspend();
            try {
                // Index 13 selects rename; no result is returned.
                this.ror.invoke(this, RootNamingNode_WLStub.renameMethod, new Object[] { s, s2, hashtable }, 13);
            }
            catch (Throwable t) {
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                if (t instanceof NamingException) {
                    throw (NamingException)t;
                }
                if (t instanceof RemoteException) {
                    throw (RemoteException)t;
                }
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
    
    /**
     * Sends an Object along with the name, matching the three-parameter unbind signature resolved
     * in ensureInitialized, under index 14.
     */
    @Override
    public void unbind(final String s, final Object o, final Hashtable hashtable) throws NamingException, RemoteException {
        Transaction transaction = null;
        try {
            transaction = TxHelper.getTransactionManager().forceSuspend();
            try {
                this.ror.invoke(this, RootNamingNode_WLStub.unbindMethod, new Object[] { s, o, hashtable }, 14);
            }
            catch (Throwable t) {
                if (t instanceof Error) {
                    throw (Error)t;
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException)t;
                }
                if (t instanceof NamingException) {
                    throw (NamingException)t;
                }
                if (t instanceof RemoteException) {
                    throw (RemoteException)t;
                }
                throw new UnexpectedException("Undeclared checked exception", (Exception)t);
            }
        }
        finally {
            TxHelper.getTransactionManager().forceResume(transaction);
        }
    }
    
    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * changes the table for every instance of this stub.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        return RootNamingNode_WLStub.methods;
    }
    
    /**
     * Uses Class.forName with the loader that defined this class, and turns ClassNotFoundException
     * into NoClassDefFoundError. Because that is an Error, the lookups in ensureInitialized need
     * no extra catch for it.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable is thrown as is. At
        // `throw rethrow(x)` call sites T is inferred as an unchecked type, which lets checked
        // exceptions escape without being declared. The method never returns normally.
        throw (T)t;
    }
}
