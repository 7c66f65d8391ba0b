package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.common.internal.Manufacturable;
import weblogic.common.internal.ResourceAllocator;
import weblogic.jdbc.jta.JdbcDebug;
import weblogic.jdbc.jta.XAConnection;
import weblogic.transaction.TxHelper;

/**
 *   This class encapsulates the stateful environment
 *   a JDBC driver requires between each call. What is
 *   encapsulated here is
 *   <UL>
 *   <LI> The physical connection itself.
 *   <LI> Statement objects used by the driver
 *   <LI> Result set objects used by the driver
 *   <LI> streams, blobs, clobs, readers, writers and arrays
 *   </UL>
 */

public class ConnectionEnv implements Manufacturable {

	private static long counter=1;    // counter for generating hashtable keys
	public ConnectionHolder conn=null;
	private boolean enabled = true;
	private boolean isXA = false;
	private boolean destroyed = false;

	public Hashtable input_streams = new Hashtable();
	private String cachename=null; // the cache this came from
	private String poolname=null; // the pool this came from
	T3ResourceFactory t3rf=null;   // used when refreshing

	public Hashtable stmtcontexts = new Hashtable(); // for statements
	public Hashtable resultsets = new Hashtable();         // for result sets
	public Hashtable streams = new Hashtable();              // for input streams
	public Hashtable blobs = new Hashtable();                // for blobs
	public Hashtable clobs = new Hashtable();                // for clobs
	public Hashtable readers = new Hashtable();             // for readers
	public Hashtable writers = new Hashtable();
	public Hashtable arrays = new Hashtable();                // for arrays
	public ResourceAllocator pool=null;          // for returning this connection to the pool

	private static synchronized long nextCounter() {
		return counter++;
	}


	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addArray(IArrayHolder stmt) {
		String key = "Array"+Long.toString(nextCounter());
		arrays.put(key, stmt);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addBlob(IBlobHolder stmt) {
		String key = "Blob"+Long.toString(nextCounter());
		blobs.put(key, stmt);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addClob(IClobHolder stmt) {
		String key = "Clob"+Long.toString(nextCounter());
		clobs.put(key, stmt);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addReader(Reader stmt) {
		String key = Long.toString(nextCounter());
		readers.put(key, stmt);
		return key;
	}


	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addResultSet(ResultSetHolder rs) {
		String key = Long.toString(nextCounter());
		resultsets.put(key, rs);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addStatement(StatementHolder stmt) {
		StatementEnv se = new StatementEnv(this, stmt);
		String key = se.getClass().getName()+"-"+Long.toString(nextCounter());
		stmtcontexts.put(key, se);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addStream(byte[] stmt) {
		String key = Long.toString(nextCounter());
		streams.put(key, stmt);
		return key;
	}

	/**
	 * this function maintains our correct hashtable entries.
	 */
	public String addWriter(Writer stmt) {
		String key = Long.toString(nextCounter());
		writers.put(key, stmt);
		return key;
	}

	public ConnectionEnv() {
	}

	public ConnectionEnv(boolean isXA) {
		this.isXA = isXA;
	}

	/**
	 *  Call this function to see if the env has been disabled or destroyed
	 */
	public void checkIfEnabled() throws SQLException {
		if (destroyed==true)
			throw new SQLException("Connection has been administratively destroyed. Reconnect.");
		if (enabled==false)
			throw new SQLException("Connection has been administratively disabled. Try later.");
	}

	/**
	 * Cleanup of the environment
	 * <UL>
	 * <LI> rollback uncommitted work
	 * <LI> close all associated result sets and statements
	 * <LI> clear all stored statements, result sets, streams, blobs, clobs, readers and arrays
	 * </UL>
	 */
	public void cleanup() {
		boolean alive=false;
		try {
			if (conn.jconn.isClosed()==false)
				alive=true;
		} catch (Exception e) {
			alive=true;
		}
		if (alive) {
			// drop all result sets and statements
			for (Enumeration e = resultsets.elements() ; e.hasMoreElements() ;) {
				try {
					ResultSetHolder qr= (ResultSetHolder)e.nextElement();
					qr.jresultset.close();
				} catch (Exception ex) {
				}
			}
			for (Enumeration e = stmtcontexts.elements() ; e.hasMoreElements() ;) {
				try {
					StatementEnv se = (StatementEnv)e.nextElement();
					se.stmt.jstmt.close();
				} catch (Exception ex) {
				}
			}

			// roll back uncommitted work
			boolean isauto=true;
			try {
				isauto = conn.jconn.getAutoCommit();
			} catch (Exception e) {
			}
			if ((isauto==false)&&(isXA==false)) {
				try {
					conn.jconn.rollback();
				} catch (Exception e) {
				}
				try {
					if (conn.jconn instanceof Cancelable)
						((Cancelable)conn.jconn).cancel();
				} catch (Exception e) {
				}
				try {
					conn.jconn.setAutoCommit(true);
				} catch (Exception e) {
				}
			}
		}
		// clear hashtables
		try {
			stmtcontexts.clear();
		} catch (Exception e) {
		}
		try {
			resultsets.clear();
		} catch (Exception e) {
		}
		try {
			streams.clear();
		} catch (Exception e) {
		}
		try {
			blobs.clear();
		} catch (Exception e) {
		}
		try {
			clobs.clear();
		} catch (Exception e) {
		}
		try {
			readers.clear();
		} catch (Exception e) {
		}
		try {
			writers.clear();
		} catch (Exception e) {
		}
		try {
			arrays.clear();
		} catch (Exception e) {
		}
	}

	/**
	 * Call this to clear everything and return the Env back to the pool
	 */
	public synchronized void destroy() {
		destroy(false);
	}
	public synchronized void destroy(boolean destroy_conn) {
		if (destroyed) return;
		if (destroy_conn) destroyed=true;
		cleanup();
		if ((isPooled()==false)||(destroy_conn)) {
			try {
				conn.jconn.close();
			} catch (Exception e) {
			}
			conn=null;
			cachename=null;
		}
		if ((isPooled())&&(destroy_conn==false))
			pool.release(this);
	}

	/**
	 *  Call this to disable an env.
	 */
	public void disable() {
		enabled=false;
	}

	/**
	 *	Call this to unload a result set by its key
	 */
	public void dropResultSet(String rskey) {
		resultsets.remove(rskey);
	}

	/**
	 *	Call this to unload a statement by its key
	 */
	public void dropStatement(String stmtkey) {
		stmtcontexts.remove(stmtkey);
	}

	/**
	 *  Call this to enable an env.
	 */
	public void enable() {
		enabled=true;
	}

	public boolean enabled() {
		return enabled;
	}

	public IArrayHolder getArray(String key) {
		return (IArrayHolder)arrays.get(key);
	}

	public IBlobHolder getBlob(String key) {
		return (IBlobHolder)blobs.get(key);
	}

	public String getCacheName() {
		return cachename;
	}

	public IClobHolder getClob(String key) {
		return (IClobHolder)clobs.get(key);
	}

	public String getPoolName() {
		return poolname;
	}

	public Reader getReader(String key) {
		return (Reader)readers.get(key);
	}

	public ResultSetHolder getResultSet(String key) {
		return (ResultSetHolder)resultsets.get(key);
	}

	public StatementEnv getStatement(String key) {
		return (StatementEnv)stmtcontexts.get(key);
	}

	public byte[] getStream(String key) {
		return (byte[])streams.get(key);
	}

	public Writer getWriter(String key) {
		return (Writer)writers.get(key);
	}

	/**
	 * Initializes the ConnectionEnv
	 */
	public void initialize() {
		conn=null;
		cachename=null;
		poolname=null;
		stmtcontexts.clear();
		resultsets.clear();
		streams.clear();
		blobs.clear();
		clobs.clear();
		arrays.clear();
	}

	public boolean isCached() {
		return (getCacheName()!=null);
	}

	public boolean isPooled() {
		return (getPoolName()!=null);
	}

	/**
	 * Creates a ResultSetHolder from a ResultSet
	 */
	public String processResultSet(ResultSet results)  {
		if (results == null)
			return "NULL";
		ResultSetHolder rs = new ResultSetHolder(results);
		String rskey = String.valueOf(rs.hashCode());
		resultsets.put(rskey, rs);
		return (rskey);
	}

	/**
	 *  Call this to clear all result sets and rollback all open transactions.
	 */
	public void refresh() throws ResourceException {
		ConnectionState state = conn.state;
		cleanup();
		t3rf.refreshResource(this);
		conn.state=state;
	}

	public void removeReader(String key) {
		readers.remove(key);
	}

	public void removeStream(String key) {
		streams.remove(key);
	}

	public void removeWriter(String key) {
		writers.remove(key);
	}

	/**
	 * Call this to initialize the cache name
	 */
	public void setCacheName(String name)  {
		cachename = name;
	}

	/**
	 * Call this to initialize the actual connection object
	 */
	public void setConnection(Connection conn2) {
		if (conn==null)
			conn=new ConnectionHolder();
		conn.jconn = conn2;
	}

	/**
	 * Call this to initialize the pool name
	 */
	public void setPoolName(String name)  {
		poolname = name;
	}

	/**
	 * Call this to initialize the resource allocator object
	 */
	public void setResourceAllocator(ResourceAllocator ra) {
		pool = ra;
	}

	/**
	 * Call this to test that a connection is still valid
	 */
	public synchronized void test(String testsql) throws Exception   {
		Statement stmt=null;
		Exception exp=null;
		if (JdbcDebug.isEnabled(poolname, 20)) JdbcDebug.enter(poolname, "Testing connection "+conn.jconn);
		try {
			if (isXA) {
			        TransactionManager tm = TxHelper.getTransactionManager();
				tm.begin();
				tm.getTransaction().enlistResource(((XAConnection)conn.jconn).getXAResource());
			}
			stmt = conn.jconn.createStatement();
			stmt.execute(testsql);
		} catch (Exception e) {
			exp=e;
		}
		try {
			if (stmt!=null)
				stmt.close();
		} catch (Exception e) {
		}
		if (isXA) {
			try {
				Transaction t=TxHelper.getTransaction();
				if (t!=null)  t.rollback();
			} catch (Exception e) {
			}
		}
		if (exp==null) {
			if (JdbcDebug.isEnabled(poolname, 20)) JdbcDebug.leave(poolname, "Testing connection "+conn.jconn);
			return;
		} else {
			if (isXA) {
				try {
				        TxHelper.getTransactionManager().unregisterResource(poolname);
				} catch (SystemException se) {
				}
			}
			if (JdbcDebug.isEnabled(poolname, 20)) JdbcDebug.err(poolname, "Testing connection "+conn.jconn, exp);
			throw exp;
		}
	}

}
