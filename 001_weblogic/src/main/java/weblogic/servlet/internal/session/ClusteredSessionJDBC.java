package weblogic.servlet.internal.session;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import weblogic.jdbc.pool.Driver;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.UnsyncHashtable;

/**
 * HttpSession Object.  This object provides session information, and
 * keeps its attributes in the wl_servlet_sessions database table.
 * EJB attributes are stored as their handles.
 *
 */
public class ClusteredSessionJDBC extends SessionData implements HttpSession {
    private static final boolean debug = false;
    private static final boolean verbose = false;
    /**
     * Maps attribute names to EJB Handles. It stays null until the first EJB value is set, and is
     * serialized after the ordinary attributes.
     */
    private Dictionary ejbAttributes;
    private Properties jdbcProps;

    /**
     * The constructor does not touch the database. Use newSession to insert a row or getSession to
     * load one.
     */
    public ClusteredSessionJDBC(String id, SessionContext sessionCtx,
				Properties jdbcProps) throws ServletException {
        this.id = id;
        this.jdbcProps = jdbcProps;
        this.sessionContext = sessionCtx;
    }

    /**
     * Create a new row in the database for this session.
     * 
     * @throws SQLException 
     * @throws ServletException 
     */
    private void dbCreate() throws SQLException, ServletException {
        Connection con = null;
        PreparedStatement pstmt = null;

        // Every failure path below sets isValid to false before rethrowing, so a session whose
        // write failed rejects later attribute calls.
        try {
            con = getConnection(jdbcProps);	
            // The column order here fixes the parameter indexes 1 to 6 bound below.
            pstmt = con.prepareStatement("insert into wl_servlet_sessions (wl_id, wl_is_new, wl_create_time, wl_session_values, wl_is_valid, wl_access_time) values (?, ?, ?, ?, ?, ?)");
	    
            pstmt.setString(1, id);
	    pstmt.setBoolean(2, isNew);
	    pstmt.setLong(3, creationTime);
	    try {
		pstmt.setBytes(4, serializeAttributes());
	    } catch (IOException ioe) {
		isValid = false;
		throw new ServletException("Could not serialize attributes to create session " 
					   + id + ":\n" 
					   + StackTraceUtils.throwable2StackTrace(ioe));
	    }
            pstmt.setBoolean(5, isValid);
	    pstmt.setLong(6, accessTime);
	    
	    int updated = pstmt.executeUpdate();
	    
	    // Exactly one inserted row counts as success.
	    if ( updated != 1) {
		isValid = false;
		throw new ServletException("Failed to create session " + id + " in database");
	    }
        } catch (RuntimeException e) {
            isValid = false;
            throw e;
        } catch (SQLException e) {
            isValid = false;
            throw e;
        } finally {
            // If getConnection threw, pstmt and con are still null; the resulting exceptions are
            // swallowed by these empty catches.
            try {
                pstmt.close();
            } catch (Exception ex2) {}
            try {
                con.close();
            } catch (Exception ex3) {}
        }
        // Reached only when no exception was thrown, so a failed write leaves the modified flag as
        // it was.
        setModified(false);
     }

    /**
     * Update the attributes in this object from the database
     * @throws SQLException
     * @throws ServletException
     */
    private void dbRefresh() throws SQLException, ServletException {
	Connection con = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	try {
	    con = getConnection(jdbcProps);	
	    pstmt = con.prepareStatement("select wl_id, wl_is_new, wl_create_time, wl_session_values, wl_is_valid, wl_access_time from  wl_servlet_sessions where wl_id = ?");

	    pstmt.setString(1, id);
	    rs = pstmt.executeQuery();

	    // No row for this id marks the session invalid.
	    if (!rs.next()) {
		isValid = false;
		throw new ServletException("Could not locate db record for session id " + id);
	    } else {
		id = rs.getString(1);
		if (rs.wasNull()) {
		    id = null;
		    isValid = false;
		    throw new ServletException("Failed to read session " + id + " from db");
		}

		isNew = rs.getBoolean(2);
		creationTime = rs.getLong(3);
		byte[] bytes = rs.getBytes(4);
		try {
		    // Deserializing before reading columns 5 and 6 means a failure here leaves the
		    // validity flag and access time as they were before the refresh.
		    deSerializeAttributes(bytes);
		} catch (IOException ioe) {
		    isValid = false;
		    throw new ServletException("Could not deserialize attributes after reading session " + id + ":\n" + StackTraceUtils.throwable2StackTrace(ioe));
		}

		// The stored flag replaces the in-memory one, so a row saved with wl_is_valid false loads
		// as a session whose getAttribute throws.
		isValid = rs.getBoolean(5);
		accessTime = rs.getLong(6);
	    }
	} catch (RuntimeException e) {
	    isValid = false;
	    throw e;
	} catch (SQLException e) {
	    isValid = false;
	    throw e;
	} finally {
	    try {
		rs.close();
	    } catch (Exception ex3) {}
	    try {
		pstmt.close();
	    } catch (Exception ex2) {}
	    try {
		con.close();
	    } catch (Exception ex3) {}
	    
	}

         setModified(false);
    }

    /**
     * Delete this object from the database
     * @throws SQLException
     * @throws ServletException
     */
    private void dbRemove() throws SQLException, ServletException {
	Connection con = null;
	PreparedStatement pstmt = null;

	try {
	    con = getConnection(jdbcProps);
	    pstmt = con.prepareStatement("delete from wl_servlet_sessions where wl_id = ?");

	    pstmt.setString(1, id);
	    // Zero deleted rows is treated as a failure, so deleting a row that is already gone
	    // throws.
	    if (pstmt.executeUpdate() == 0) {
		isValid = false;
		throw new ServletException("Failed to delete session " + id + " from the database");
	    }

	} catch (RuntimeException e) {
	    isValid = false;
	    throw e;
	} catch (SQLException e) {
	    isValid = false;
	    throw e;
	} finally {
	    try {
		pstmt.close();
	    } catch (Exception ex2) {}
	    try {
		con.close();
	    } catch (Exception ex3) {}

	}
    }

    /**
     * Update this object in the database
     * @throws SQLException
     * @throws ServletException
     */
    private void dbUpdate() throws SQLException, ServletException {
	Connection con = null;
        PreparedStatement pstmt = null;

        try {
            con = getConnection(jdbcProps);	
            // The whole row except wl_id is rewritten, including the serialized attributes, on
            // every call.
            pstmt = con.prepareStatement("update wl_servlet_sessions set wl_is_new = ?, wl_create_time = ?, wl_session_values = ?, wl_is_valid = ?, wl_access_time = ? where wl_id = ?");
	    
	    pstmt.setBoolean(1, this.isNew);
	    pstmt.setLong(2, this.creationTime);
	    try {
		pstmt.setBytes(3, serializeAttributes());
	    } catch (IOException ioe) {
		isValid = false;
		throw new ServletException("Could not serialize attributes to update session " + id + ":\n" + StackTraceUtils.throwable2StackTrace(ioe));
	    }
	    pstmt.setBoolean(4, this.isValid);
	    pstmt.setLong(5, this.accessTime);
	    pstmt.setString(6, this.id);
	    
	    int updated = pstmt.executeUpdate();
	    
	    // Zero updated rows means the row no longer exists, for example after invalidateSession
	    // removed it.
	    if (updated == 0) {
		isValid = false;
		throw new ServletException("Failed to update session "+id+" to db");
	    }
        } catch (RuntimeException e) {
            isValid = false;
            throw e;
        } catch (SQLException e) {
            isValid = false;
            throw e;
        } finally {
            try {
                pstmt.close();
            } catch (Exception ex2) {}
            try {
                con.close();
            } catch (Exception ex3) {}
        }
	setModified(false);
    }

    /**
     * Deserialize the attribute tables
     * @param bytes
     * @throws IOException
     */
    private void deSerializeAttributes(byte[] bytes) throws IOException
    {
        // The read order, attributes then ejbAttributes, must match the write order in
        // serializeAttributes.
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInput out = new ObjectInputStream(bais);
            this.attributes = (Dictionary)out.readObject();
            this.ejbAttributes = (Dictionary)out.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("Exception deserializing attributes:"+
                                  StackTraceUtils.throwable2StackTrace(e));
        }
    }

    /**
     * Returns the value of this attribute, or null if no such attribute exists.
     * @exception java.lang.IllegalStateException
     * @param attributeName java.lang.String
     * @see #setAttribute
     * @return java.lang.Object
     */
    public Object getAttribute(String attributeName)
	throws IllegalStateException
    {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

	// EJB attributes are checked first, so a name present in both tables returns the EJB.
	if(ejbAttributes != null) {
	    // see if ejb attribute
	    Handle handle = (Handle)ejbAttributes.get(attributeName);
            if (handle != null) {
                try {
		    // The handle is resolved on every call. A RemoteException is rethrown unchecked.
		    return handle.getEJBObject();
		} catch(RemoteException re) {
		    throw new weblogic.utils.NestedRuntimeException(re);
		}
	    }
        }
        // else, non ejb attribute
        return(super.getAttribute(attributeName));
    }

    /**
     * Returns an enumeration of String objects representing the names of all the objects
     * bound to this session.
     */
    public Enumeration getAttributeNames() throws IllegalStateException
    {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

	// This is a copy of the names. A name present in both tables appears twice.
	Vector v = new Vector();

        // names of the ordinary attributes
	for (Enumeration enum1 = super.getAttributeNames(); enum1.hasMoreElements() ; ) {
	    v.addElement(enum1.nextElement());
	}

	if(ejbAttributes != null) {
	    for (Enumeration enum2 = ejbAttributes.keys(); enum2.hasMoreElements() ; ) {
		v.addElement(enum2.nextElement());
	    }
	}

        return v.elements();
    }

    private static Connection getConnection(Properties jdbcProps) throws ServletException {
        Connection con = null;

	// try to get a connection to the db
        try {
	    Driver driver = new Driver();
	    // Uses the pool named by connectionPoolID. With auto-commit on, each statement commits
	    // alone, and no transaction spans several calls.
	    con = driver.connect("jdbc:weblogic:pool", jdbcProps);
	    con.setAutoCommit(true);
	    return con;
        } catch (SQLException e) {
            // con is still null if connect threw, and that close failure is swallowed.
            try {
                con.close();
            } catch (Exception ex) {}
            throw new ServletException("Problem getting a database connection:" +
				       StackTraceUtils.throwable2StackTrace(e));
        }
    }

    /**
     * overrides the method in SessionData.
     * @return the id, followed by "|" and the JVM id unless WAP is enabled
     */
    public String getId() {
	// For example, id "abc" with JVM id "J" gives "abc|J". With WAP enabled the result is just
	// "abc".
	return sessionContext.isWAPEnabled()?id:
	    id + "|" + sessionContext.getJVMID();
    }

    /**
     * Get the ids from the database
     * @param jdbcProps
     * @throws ServletException
     * @return the stored session ids
     */
    public static Enumeration getIds(Properties jdbcProps) throws ServletException {
	Connection con = null;
	Statement stmt = null;
	ResultSet rs = null;
	Vector v = new Vector();

	// try to get a connection to the db
	try {
	    con = getConnection(jdbcProps);
	    stmt = con.createStatement();
            // Loads every session id in the table into memory in one pass.
            rs = stmt.executeQuery("select wl_id from wl_servlet_sessions");
	    while (rs.next()) {
		v.addElement(rs.getString(1));
	    }
        } catch (SQLException e) {
            throw new ServletException("Problem retrieving ids:" +
				       StackTraceUtils.throwable2StackTrace(e));
        } finally {
            try {
                rs.close();
            } catch (Exception ex2) {}
            try {
                stmt.close();
            } catch (Exception ex2) {}
            try {
                con.close();
            } catch (Exception ex3) {}
	}
        return v.elements();
    }

    /**
     * Retrieve an existing session
     * @param id
     * @param sessionCtx
     * @param jdbcProps
     * @throws ServletException
     * @return the session read from the database
     */
    public static ClusteredSessionJDBC getSession(String id, SessionContext sessionCtx, Properties jdbcProps) throws ServletException {
	ClusteredSessionJDBC session = null;

	try {
            // Any failure, including a missing row, is wrapped in a ServletException.
            session = new ClusteredSessionJDBC(id, sessionCtx, jdbcProps);
            session.dbRefresh();
	} catch (Exception e) {
	    throw new ServletException("Could not initialize session:" +
				       StackTraceUtils.throwable2StackTrace(e));
	}

        return session;
    }

	/**
	 * Invalidates the session, unbinding any objects bound to it.
     * @exception java.lang.IllegalStateException
	 */
	public void invalidate() throws IllegalStateException {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

		// Runs while isValid is still true, because remove throws on an invalid session. remove
		// deletes the row; a second delete would find none.
		remove();
        isValid = false;
	}

	/**
	 * Creates an entry in the persistent store
	 * @param id
	 * @param sessionCtx
	 * @param jdbcProps 
	 * @throws ServletException
	 */
	public static ClusteredSessionJDBC newSession(String id, SessionContext sessionCtx, Properties jdbcProps) throws ServletException {
	    ClusteredSessionJDBC session = null;
	    try {
                session = new ClusteredSessionJDBC(id, sessionCtx, jdbcProps);
                session.dbCreate();
            } catch (Exception e) {
                        throw new ServletException("Could not initialize session:" +
                                                    StackTraceUtils.throwable2StackTrace(e));
            }

            return session;
    }

	/**
	 * Removes this session from the JDBC
	 */
	public void remove() throws IllegalStateException {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

	    // Each EJB name goes through removeAttribute, which writes the row once per name.
	    if(ejbAttributes != null) {
		Enumeration enum1 = ejbAttributes.keys();
		while(enum1.hasMoreElements()) {
		    removeAttribute((String) enum1.nextElement());
		}
	    }
	    super.remove();
	    try {
		// Delete failures are ignored here, so remove never reports a database error.
		dbRemove();
	    } catch (Exception ex2) {}
	}

    /**
     * Removes the named attribute from the internal list, possibly calling
     * the attribute's unbind listener if applicable
     * @exception java.lang.IllegalStateException
     * @param attributeName
     *            Name to look up in the hash map
     * @see #getAttribute
     * @see #setAttribute
     */
    public void removeAttribute(String attributeName) throws IllegalStateException
    {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

	if(ejbAttributes != null) {
	    Object ejbBean = ejbAttributes.remove(attributeName);

	    if (ejbBean != null) {
		// The attribute existed; do all the other work


		this.setModified(true);


        // call Java 2 Servlet listeners
			HttpSessionBindingEvent attribEvent = null;
			if(ejbBean instanceof HttpSessionBindingListener) {
            attribEvent = new HttpSessionBindingEvent(this, attributeName);
    	    ((HttpSessionBindingListener) ejbBean).valueUnbound(attribEvent);
			}

	    }
	}
        super.removeAttribute(attributeName);
	try {
	    // The row is rewritten even when the name was not bound.
	    dbUpdate();
	} catch (ServletException ex1) {
	    throw new weblogic.utils.NestedRuntimeException(ex1);
	} catch (java.sql.SQLException ex2) {
	    throw new weblogic.utils.NestedRuntimeException(ex2);
	}
    }

    /**
     * Serialize the attribute tables
     * @throws IOException
     * @return the serialized attributes and EJB attributes
     */
    private byte[] serializeAttributes() throws IOException {
	ByteArrayOutputStream baos;
	baos = null;
	ObjectOutput out;

	baos = new ByteArrayOutputStream();
	out = new ObjectOutputStream(baos);
	// Both tables are written to one stream, and ejbAttributes may be written as null.
	out.writeObject(attributes);
	out.writeObject(ejbAttributes);
	out.flush();
	return baos.toByteArray();
    }

	/**
	 * Binds an attribute to the session and stores the session in the
	 * database. An EJBObject value is stored as its handle, and its bind
	 * listener is called if it has one.
	 * @exception java.lang.IllegalStateException
	 * @param attributeName name of the attribute
	 * @param value value to bind
	 */
	public void setAttribute(String attributeName, Object value) throws IllegalStateException {

        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");

	    // EJB values are kept as handles. Any earlier value under the name is removed first, which
	    // also writes the row.
	    if(value instanceof EJBObject)
	    {
			// EJB attribute
			removeAttribute(attributeName);

			// extract the handle, and set the handle into the ejb attributes
			if(ejbAttributes == null) {
			    ejbAttributes = new UnsyncHashtable();
			}

			Handle handle = null;
			try {
			     handle = ((EJBObject) value).getHandle();
			} catch (RemoteException re) {
			     throw new weblogic.utils.NestedRuntimeException(re);
			}

			ejbAttributes.put(attributeName, handle);
			this.setModified(true);

			// call Java 2 Servlet listeners
			HttpSessionBindingEvent attribEvent = null;
			if(value instanceof HttpSessionBindingListener) {
                attribEvent =
                    new HttpSessionBindingEvent(this, attributeName);
                ((HttpSessionBindingListener)value)
                    .valueBound(attribEvent);
			}
            // end Java 2 Servlet

	    } else {
			if(ejbAttributes != null) {
			    ejbAttributes.remove(attributeName);
			}
			super.setAttribute(attributeName, value);
	    }

	try {
	    // One update covers both branches. A failure surfaces as an unchecked
	    // NestedRuntimeException, and the in-memory change is kept.
	    dbUpdate();
	} catch (ServletException ex1) {
	    throw new weblogic.utils.NestedRuntimeException(ex1);
	} catch (java.sql.SQLException ex2) {
	    throw new weblogic.utils.NestedRuntimeException(ex2);
	}
    }
}
