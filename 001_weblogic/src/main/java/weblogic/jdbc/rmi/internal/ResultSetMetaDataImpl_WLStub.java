/*
 * Client-side remote proxy for column metadata: each query method sends its column number through
 * a WebLogic RMI outbound request and reads back a boolean, int or String reply. On the first
 * construction or the first wl_getMethods call, ensureInitialized looks up twenty-one
 * java.sql.ResultSetMetaData Method objects once, under a lock. It stores each one both in a named
 * static field and in the shared methods array, and each slot number equals the integer the
 * matching stub passes with its Method. Every remote call runs the same sequence: get a request
 * from the inherited ror field, marshal the argument, call sendReceive, unmarshal the reply, then
 * close the response in a finally block. Errors, unchecked exceptions and SQLException leave
 * unchanged, while any other checked throwable is wrapped in RemoteRuntimeException; isWrapperFor
 * and unwrap are answered locally with SQLFeatureNotSupportedException.
 */
package weblogic.jdbc.rmi.internal;

import java.lang.reflect.Method;

/**
 *
 * This is the wl-generated stub class for specified remote class.
 **/

@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public class ResultSetMetaDataImpl_WLStub
    extends weblogic.rmi.internal.AbstractStub
    implements ResultSetMetaData, java.rmi.Remote, java.io.Externalizable, weblogic.rmi.extensions.server.Stub
{
    // Method handles start null and are assigned once by ensureInitialized; the stub method of the
    // same name passes its handle to ror.getOutboundRequest together with its position in methods.
    // Slots 0 to 7, from this field through isWritableMethod, are the boolean checks whose stubs
    // read a boolean reply.
    private static java.lang.reflect.Method isAutoIncrementMethod;
    private static java.lang.reflect.Method isCaseSensitiveMethod;
    private static java.lang.reflect.Method isCurrencyMethod;
    private static java.lang.reflect.Method isDefinitelyWritableMethod;
    private static java.lang.reflect.Method isReadOnlyMethod;
    private static java.lang.reflect.Method isSearchableMethod;
    private static java.lang.reflect.Method isSignedMethod;
    private static java.lang.reflect.Method isWritableMethod;
    // Slots 8 to 14, from this field through getTableNameMethod, return String; their stubs
    // unmarshal with readObject given the cached String class, and they wrap
    // ClassNotFoundException as well as IOException.
    private static java.lang.reflect.Method getCatalogNameMethod;
    private static java.lang.reflect.Method getColumnClassNameMethod;
    private static java.lang.reflect.Method getColumnLabelMethod;
    private static java.lang.reflect.Method getColumnNameMethod;
    private static java.lang.reflect.Method getColumnTypeNameMethod;
    private static java.lang.reflect.Method getSchemaNameMethod;
    private static java.lang.reflect.Method getTableNameMethod;
    // The one lookup with no parameter types; its stub writes no argument and sends only the
    // Method with slot 15.
    private static java.lang.reflect.Method getColumnCountMethod;
    // Slots 16 to 19, from this field through getScaleMethod, each send one int column index and
    // read back one int.
    private static java.lang.reflect.Method getColumnDisplaySizeMethod;
    private static java.lang.reflect.Method getColumnTypeMethod;
    private static java.lang.reflect.Method getPrecisionMethod;
    private static java.lang.reflect.Method getScaleMethod;
    // Slot 20, the last entry in methods. Although it is named like the boolean checks, the
    // looked-up method returns int, so its stub reads an int reply.
    private static java.lang.reflect.Method isNullableMethod;

    // Evaluated during class initialization, when every named Method field is still null, so the
    // array holds 21 nulls until ensureInitialized fills it slot by slot. The position of each
    // entry must equal the literal its stub passes to getOutboundRequest; for example
    // getColumnCountMethod sits at index 15 and getColumnCount sends 15. Reordering entries here
    // without changing those literals breaks the pairing.
    private static java.lang.reflect.Method[] methods = {
        isAutoIncrementMethod,
        isCaseSensitiveMethod,
        isCurrencyMethod,
        isDefinitelyWritableMethod,
        isReadOnlyMethod,
        isSearchableMethod,
        isSignedMethod,
        isWritableMethod,
        getCatalogNameMethod,
        getColumnClassNameMethod,
        getColumnLabelMethod,
        getColumnNameMethod,
        getColumnTypeNameMethod,
        getSchemaNameMethod,
        getTableNameMethod,
        getColumnCountMethod,
        getColumnDisplaySizeMethod,
        getColumnTypeMethod,
        getPrecisionMethod,
        getScaleMethod,
        isNullableMethod
    };

    // The lookups run under the lock; initialized is set once they are done.
    private static volatile Object lock = new Object();
    // Because the flag is volatile, a thread that reads true also sees every Method field and
    // array slot written before it was set, which lets the unlocked first check in
    // ensureInitialized skip synchronization. If any lookup throws, the flag stays false and the
    // next caller repeats the whole sequence.
    private static volatile boolean initialized = false;

    private static final boolean verbose_methods = false;
    // Constant reported by get_weblogic_template_version.
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4; 

    // Public no-argument constructor, which Externalizable needs in order to recreate the stub
    // during deserialization; it still resolves the Method table, so a stub created this way can
    // make calls.
    public ResultSetMetaDataImpl_WLStub() {
        super();
        ensureInitialized();
    }

        // Passes the remote reference to the superclass, then resolves the Method table, so no
        // stub method on this instance can run before its Method handle is non-null. A missing
        // class or method surfaces here as an Error rather than as the declared RemoteException.
        public ResultSetMetaDataImpl_WLStub(weblogic.rmi.extensions.server.RemoteReference reference)
        throws java.rmi.RemoteException
    {
        super(reference);
        ensureInitialized();
    }

    // Double-checked initialization: the volatile flag is read without the lock on the fast path,
    // then read again inside the lock, so a thread that waited while another finished the lookups
    // returns without redoing them. Only NoSuchMethodException is caught here; a
    // NoClassDefFoundError from loadClass propagates unchanged.
    private static void ensureInitialized() {
        if (!initialized) {
            try {
                synchronized (lock) {
                    // Second check under the lock; without it, two threads that both saw false
                    // would each rerun all 21 lookups.
                    if (initialized) return;

                // The conditional loads java.sql.ResultSetMetaData only on the first lookup and
                // caches it in resultSetMetaDataClass, and the remaining twenty lookups reuse it.
                // Integer.TYPE selects the overload that takes a primitive int column index, not
                // an Integer.
                isAutoIncrementMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isAutoIncrement",    new Class[] {Integer.TYPE});
                // Each of these assignments copies the named field into methods at the index its
                // stub sends; here that index is 0, matching isAutoIncrement.
                methods[0] = isAutoIncrementMethod;
                isCaseSensitiveMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isCaseSensitive",    new Class[] {Integer.TYPE});
                methods[1] = isCaseSensitiveMethod;
                isCurrencyMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isCurrency",    new Class[] {Integer.TYPE});
                methods[2] = isCurrencyMethod;
                isDefinitelyWritableMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isDefinitelyWritable",    new Class[] {Integer.TYPE});
                methods[3] = isDefinitelyWritableMethod;
                isReadOnlyMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isReadOnly",    new Class[] {Integer.TYPE});
                methods[4] = isReadOnlyMethod;
                isSearchableMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isSearchable",    new Class[] {Integer.TYPE});
                methods[5] = isSearchableMethod;
                isSignedMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isSigned",    new Class[] {Integer.TYPE});
                methods[6] = isSignedMethod;
                isWritableMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isWritable",    new Class[] {Integer.TYPE});
                methods[7] = isWritableMethod;
                getCatalogNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getCatalogName",    new Class[] {Integer.TYPE});
                methods[8] = getCatalogNameMethod;
                getColumnClassNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnClassName",    new Class[] {Integer.TYPE});
                methods[9] = getColumnClassNameMethod;
                getColumnLabelMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnLabel",    new Class[] {Integer.TYPE});
                methods[10] = getColumnLabelMethod;
                getColumnNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnName",    new Class[] {Integer.TYPE});
                methods[11] = getColumnNameMethod;
                getColumnTypeNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnTypeName",    new Class[] {Integer.TYPE});
                methods[12] = getColumnTypeNameMethod;
                getSchemaNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getSchemaName",    new Class[] {Integer.TYPE});
                methods[13] = getSchemaNameMethod;
                getTableNameMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getTableName",    new Class[] {Integer.TYPE});
                methods[14] = getTableNameMethod;
                // Empty parameter array because getColumnCount takes no column index; asking for
                // an int parameter here would throw NoSuchMethodException and abort
                // initialization.
                getColumnCountMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnCount",    new Class[] {});
                methods[15] = getColumnCountMethod;
                getColumnDisplaySizeMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnDisplaySize",    new Class[] {Integer.TYPE});
                methods[16] = getColumnDisplaySizeMethod;
                getColumnTypeMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getColumnType",    new Class[] {Integer.TYPE});
                methods[17] = getColumnTypeMethod;
                getPrecisionMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getPrecision",    new Class[] {Integer.TYPE});
                methods[18] = getPrecisionMethod;
                getScaleMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("getScale",    new Class[] {Integer.TYPE});
                methods[19] = getScaleMethod;
                isNullableMethod        =
                    (resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData"))).
                    getMethod("isNullable",    new Class[] {Integer.TYPE});
                // Last slot to be filled; once it is written, every entry of methods is non-null.
                methods[20] = isNullableMethod;
                    // Written only after all 21 slots are filled, so this volatile write publishes
                    // a complete table to any thread that later reads the flag as true.
                    initialized = true;
                }
            } catch (NoSuchMethodException e) {
                // Converted to an Error so the constructors and wl_getMethods need no checked
                // throws clause; the message keeps the original exception's text. The flag was not
                // set, so a later call tries the lookups again.
                throw new NoSuchMethodError(e.toString());
            }
        }
    }

   /**
    * Retrieves the designated column's table's catalog name.
    *
    * @param arg0 the first column is 1, the second is 2...
    * @return the name of the catalog for the table in which the given column
    * appears or "" if not applicable
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getCatalogName(int arg0)
        throws java.sql.SQLException
    {
        // The outer catch hands whatever escapes the inner handling, including anything thrown
        // from the finally block, to rethrow, which throws that same object again without wrapping
        // it. The result is that classification happens only once, in the inner instanceof chain.
        try {
        // Declared before the inner try so the finally block can reach whichever response was
        // obtained; both start null, so a failure before sendReceive leaves nothing to close.
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            // Collects any throwable from building, sending or reading the call, so that one chain
            // of instanceof checks decides how it leaves the method.
            Throwable cause = null;
            try {
                // RemoteException is caught and rethrown before IOException because it is an
                // IOException subclass; without that ordering, a remote failure would be rewrapped
                // as a MarshalException carrying the misleading text about arguments.
                try {
                    // Passes the resolved Method with its slot, 8, which is where
                    // ensureInitialized stored getCatalogNameMethod in methods.
                    og = ror.getOutboundRequest(getCatalogNameMethod, 8);
                    try {
                        // The column index is written as a raw int with no range check on this
                        // side; getCatalogName(2) sends 2, and a 0 or negative index is sent just
                        // the same.
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                // Blocks for the reply. If it throws, ibr stays null and the finally block skips
                // close.
                ibr = og.sendReceive();
                String oo = null;
                try {
                    // The expected class comes from stringClass, which loadClass fills on first
                    // use and which is then reused by every String-returning stub; the result is
                    // cast to String before being returned.
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    // Read failures become UnmarshalException, while send failures became
                    // MarshalException, so a caller inspecting the wrapped cause can tell which
                    // direction failed.
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    // A ClassNotFoundException from readObject is reported the same way as an I/O
                    // failure while reading.
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                // Returning from inside the try still runs the finally block, so the response is
                // closed before the caller receives the string.
                return oo;
            }
            catch (Throwable t) {cause=t;}


            // Errors and unchecked exceptions pass through exactly as thrown, and SQLException is
            // rethrown because the method declares it.
            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            // Every other checked throwable ends up here, notably RemoteException and the Marshal
            // and Unmarshal subclasses raised in the steps above, since the signature does not
            // declare them; the original stays reachable as the cause.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            // An IOException from close is swallowed, so it can never replace the returned value
            // or the exception already leaving the method.
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Returns the fully-qualified name of the Java class whose instances
    * are manufactured if the method <code>ResultSet.getObject</code>
    * is called to retrieve a value
    * from the column.  <code>ResultSet.getObject</code> may return a subclass of the
    * class returned by this method.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return the fully-qualified name of the class in the Java programming
    * language that would be used by the method
    * <code>ResultSet.getObject</code> to retrieve the value in the specified
    * column. This is the class name used for custom mapping.
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getColumnClassName(int arg0)
        throws java.sql.SQLException
    {
        // Same request, marshal, reply and exception sequence as getCatalogName; only the Method
        // handle and the slot number differ.
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 9, paired with methods[9]; because the neighbouring String methods also
                    // send one int and read a String, swapping their numbers would still compile.
                    og = ror.getOutboundRequest(getColumnClassNameMethod, 9);
                    try {
                        // Only the int column index is marshalled; getColumnClassName(1), for
                        // example, sends 1 for the first column.
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            // A MarshalException raised while writing the index ends up wrapped here, because it
            // is a checked exception that this method does not declare.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            // Skipped when sendReceive never returned, since ibr is then still null.
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Returns the number of columns in this <code>ResultSet</code> object.
    *
    * @return the number of columns
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        getColumnCount()
        throws java.sql.SQLException
    {
        // Unlike the other stubs, this one has no argument block: the request is sent as soon as
        // it has been obtained.
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 15, the only entry whose Method takes no parameters. Obtaining the
                    // request can still fail with an IOException, which is reported as
                    // MarshalException even though no arguments were written.
                    og = ror.getOutboundRequest(getColumnCountMethod, 15);
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}




                ibr = og.sendReceive();
                // An int reply needs no class token, so this path has no ClassNotFoundException
                // handler.
                int oo;
                try {
                    // Returned exactly as read; a count of 0 is passed back like any other value,
                    // and nothing here ties it to the column indexes used in later calls.
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            // A RemoteException from sendReceive, being checked and undeclared, ends up wrapped
            // here rather than thrown directly.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates the designated column's normal maximum width in characters.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return the normal maximum number of characters allowed as the width
    * of the designated column
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        getColumnDisplaySize(int arg0)
        throws java.sql.SQLException
    {
        // Int-reply shape: one int argument goes out and one int comes back, with no class
        // loading.
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 16, the first of the four int-in, int-out stubs that run through
                    // getScale at slot 19.
                    og = ror.getOutboundRequest(getColumnDisplaySizeMethod, 16);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                int oo;
                try {
                    // The width is returned exactly as the remote side sent it; no clamp or unit
                    // conversion is applied here.
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Gets the designated column's suggested title for use in printouts and
    * displays. The suggested title is usually specified by the SQL <code>AS</code>
    * clause.  If a SQL <code>AS</code> is not specified, the value returned from
    * <code>getColumnLabel</code> will be the same as the value returned by the
    * <code>getColumnName</code> method.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return the suggested column title
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getColumnLabel(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 10, paired with methods[10]; getColumnName, which has the same shape,
                    // uses 11.
                    og = ror.getOutboundRequest(getColumnLabelMethod, 10);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    // Shares the stringClass cache with the other six String-returning stubs.
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Get the designated column's name.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return column name
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getColumnName(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 11. For example, getColumnName(3) writes 3 with slot 11 and returns
                    // whatever String comes back for that column.
                    og = ror.getOutboundRequest(getColumnNameMethod, 11);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Retrieves the designated column's SQL type.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return SQL type from java.sql.Types
    * @exception SQLException if a database access error occurs
    * @see Types
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        getColumnType(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 17, one of the int-reply stubs.
                    og = ror.getOutboundRequest(getColumnTypeMethod, 17);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                int oo;
                try {
                    // The type code is returned as read, without being translated to a name;
                    // getColumnTypeName is the separate call that fetches a name.
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Retrieves the designated column's database-specific type name.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return type name used by the database. If the column type is
    * a user-defined type, then a fully-qualified type name is returned
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getColumnTypeName(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 12. Unlike getColumnType, this stub reads a String, so it goes through
                    // the readObject path with its extra ClassNotFoundException handler.
                    og = ror.getOutboundRequest(getColumnTypeNameMethod, 12);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Get the designated column's number of decimal digits.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return precision
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        getPrecision(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 18.
                    og = ror.getOutboundRequest(getPrecisionMethod, 18);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                int oo;
                try {
                    // Precision arrives as a plain int and is passed through unchanged, whatever
                    // value the remote side chose.
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Gets the designated column's number of digits to right of the decimal point.
    * Returns zero for data types where this is not applicable.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return scale
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        getScale(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 19, the last of the int-returning column queries before isNullable at
                    // slot 20.
                    og = ror.getOutboundRequest(getScaleMethod, 19);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                int oo;
                try {
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Get the designated column's table's schema.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return schema name or "" if not applicable
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getSchemaName(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 13.
                    og = ror.getOutboundRequest(getSchemaNameMethod, 13);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    // The result is handed back as read; no substitution is made here for a
                    // missing schema name.
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Get the designated column's table name.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return table name or "" if not applicable
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public java.lang.String
        getTableName(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 14, the last of the String-returning stubs.
                    og = ror.getOutboundRequest(getTableNameMethod, 14);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                String oo = null;
                try {
                    oo = (String)ibr.getMsgInput().readObject((stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String"))));
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }
                catch (java.lang.ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


    /**
     * Get the WebLogic template version
     *
     * @return the WebLogic stub template version
     */
    @Override
    protected final int get_weblogic_template_version() {
        // Returns the constant 4 held in WEBLOGIC_TEMPLATE_VERSION; the method is final, so
        // subclasses cannot report a different value.
        return WEBLOGIC_TEMPLATE_VERSION;
    }

   /**
    * Indicates whether the designated column is automatically numbered, thus read-only.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isAutoIncrement(int arg0)
        throws java.sql.SQLException
    {
        // Boolean-reply shape, shared by the eight stubs in slots 0 to 7: one int goes out and
        // readBoolean decodes the answer.
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 0, the first entry ensureInitialized writes.
                    og = ror.getOutboundRequest(isAutoIncrementMethod, 0);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    // readBoolean decodes the reply directly, so, as with the int stubs, no class
                    // loading or ClassNotFoundException handling is needed.
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether a column's case matters.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isCaseSensitive(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 1.
                    og = ror.getOutboundRequest(isCaseSensitiveMethod, 1);
                    try {
                        // For example, isCaseSensitive(4) sends 4 and returns the remote answer
                        // for the fourth column.
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether the designated column is a cash value.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isCurrency(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 2.
                    og = ror.getOutboundRequest(isCurrencyMethod, 2);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether a write on the designated column will definitely succeed.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isDefinitelyWritable(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 3.
                    og = ror.getOutboundRequest(isDefinitelyWritableMethod, 3);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates the nullability of values in the designated column.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return the nullability status of the given column; one of <code>columnNoNulls</code>,
    * <code>columnNullable</code> or <code>columnNullableUnknown</code>
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public int
        isNullable(int arg0)
        throws java.sql.SQLException
    {
        // Named like a boolean check but built on the int-reply shape, because the result is a
        // nullability code rather than true or false.
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 20, the last entry in methods.
                    og = ror.getOutboundRequest(isNullableMethod, 20);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                int oo;
                try {
                    // The code is returned as read; this stub does not compare it against the
                    // columnNoNulls, columnNullable or columnNullableUnknown constants.
                    oo = ibr.getMsgInput().readInt();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether the designated column is definitely not writable.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isReadOnly(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 4.
                    og = ror.getOutboundRequest(isReadOnlyMethod, 4);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether the designated column can be used in a where clause.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isSearchable(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 5.
                    og = ror.getOutboundRequest(isSearchableMethod, 5);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether values in the designated column are signed numbers.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isSigned(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 6.
                    og = ror.getOutboundRequest(isSignedMethod, 6);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


   /**
    * Indicates whether it is possible for a write on the designated column to succeed.
    *
    * @param arg0 the first column is 1, the second is 2, ...
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database access error occurs
    */
    @Override
        @java.lang.SuppressWarnings("unchecked")
    public boolean
        isWritable(int arg0)
        throws java.sql.SQLException
    {
        try {
        weblogic.rmi.spi.OutboundRequest og = null;
        weblogic.rmi.spi.InboundResponse ibr = null;
        try {
            Throwable cause = null;
            try {
                try {
                    // Slot 7, the last of the boolean checks.
                    og = ror.getOutboundRequest(isWritableMethod, 7);
                    try {
                        og.getMsgOutput().writeInt(arg0);
                    }
                    catch (java.rmi.RemoteException e) {throw e;}
                    catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}
                }
                catch (java.rmi.RemoteException e) {throw e;}
                catch (java.io.IOException e) {throw new java.rmi.MarshalException("error marshalling arguments", e);}


                ibr = og.sendReceive();
                boolean oo;
                try {
                    oo = ibr.getMsgInput().readBoolean();
                }
                catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("Unmarshalling return", e);
                }


                return oo;
            }
            catch (Throwable t) {cause=t;}


            if (cause instanceof Error) {throw (Error)cause;}
            if (cause instanceof RuntimeException) {throw (RuntimeException)cause;}
            if (cause instanceof java.sql.SQLException) {throw (java.sql.SQLException)cause;}
            // As in every stub, a transport failure surfaces as this wrapper and never as
            // SQLException, so a caller that catches only SQLException will not handle it.
            throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", cause);
        }
        finally {
            try { if (ibr!=null) ibr.close(); } catch (java.io.IOException e) {}
        }
        } catch (Throwable t) {throw rethrow(t);}
}


    // Exposes the Method table indexed by slot number, using the same numbers the stub methods
    // pass with each request.
    @Override
    public Method[]
    wl_getMethods() {
            // Makes sure the slots are filled before the array is handed out, even when no
            // constructor has run ensureInitialized yet.
            ensureInitialized();
    // Hands out the static array itself, not a copy, so every stub instance and every caller share
    // one table, and a write to it changes the table for all of them.
    return methods;
    }

    // Loads the named class with Class.forName, which also initializes it, and turns
    // ClassNotFoundException into NoClassDefFoundError, so neither ensureInitialized nor the stub
    // bodies need a checked handler.
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the ClassNotFoundException itself is not attached as a
            // cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as is. Because T appears only in the throws clause, the compiler picks an unchecked type
        // at the call site and requires no handler. The RuntimeException return type exists only
        // so callers can write throw rethrow(t); the method never returns normally.
        throw (T) thrown;
    }

    // Cache for java.sql.ResultSetMetaData, set on the first lookup in ensureInitialized and
    // reused by the rest; in the code shown it is read and written only while the lock is held.
    static Class resultSetMetaDataClass;
    // Cache for the String class token used by the seven String-returning stubs; it is filled on
    // first use outside any lock, where a race can at most repeat the Class.forName call.
    static Class stringClass;



  // Not forwarded to the remote object: it always throws SQLFeatureNotSupportedException without
  // inspecting the argument, so a wrapper check on this stub never yields true or false.
  public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  // Likewise unsupported locally; unwrap never returns a value, whatever class is requested.
  public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
