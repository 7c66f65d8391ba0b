/*
 * Manages the server's JDBC pools. startup checks a pool configuration bean, builds a connection
 * factory and a ResourceAllocator, and stores the allocator under the pool name in a static
 * workspace; a multi-pool bean creates a MultiPool instead. reserve looks a name up first as a
 * MultiPool and then as a ResourceAllocator. release cleans a ConnectionEnv and returns it to the
 * allocator stored under its pool name. The constructor binds the instance into the naming context
 * as the JdbcServices entry, and its public checks demand admin permission unless the caller is
 * the system user.
 */
package weblogic.jdbc.common.internal;

import java.rmi.Remote;
import java.security.Principal;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceDef;
import weblogic.common.T3ResourceFactory;
import weblogic.common.internal.ResourceAllocator;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;
import weblogic.security.acl.Security;
import weblogic.server.Server;
import weblogic.workspace.server.Workspace;

public class ConnectionPool implements Remote, JdbcServices {

	static final String sizestr = "maxCapacity";
	static final String incstr = "capacityIncrement";
	static final String initialstr = "initialCapacity";
	static final String shrinkperiodstr = "shrinkPeriodMins";
	static final String allowshrinkstr = "allowShrinking";
	static final String driverstr = "driver";
	static final String urlstr = "url";
	static final String delaystr = "loginDelaySecs";
	static final String waitstr = "wait";

	/**
	 * Static, so every instance and all static methods share one map from pool name to allocator.
	 */
	private static Workspace ws = new Workspace("JDBC Connection Pool");

	public static LogOutputStream log = new LogOutputStream("JDBC Connection Pool");

	private Context ctx = null;

	private ObjectName objName = null;

	public ConnectionPool() throws NamingException {
		Environment env = new Environment();
		env.setCreateIntermediateContexts(true);
		// Intermediate contexts are created so the dotted name below binds in one call; with
		// replication off, the binding stays on this server.
		env.setReplicateBindings(false);
		ctx = env.getInitialContext();

		ctx.bind("weblogic.jdbc.JdbcServices", this);
	}

	public void createPool(java.util.Properties p) throws Exception {
		createPool(p, Security.getCurrentUser());
	}

	public void createPool(java.util.Properties p, Principal po) throws Exception {
		// The check is skipped only when the current user is the configured system user; otherwise
		// po must hold the admin permission.
		if (!Security.getCurrentUser().getName().equals(Server.getSecurityConfig().getSystemUser()))
			Security.checkPermission(
		  		"ConnectionPool",
		  		po,
				"weblogic.jdbc.connectionPoolcreate",
				Security.getRealm().getPermission("admin"),
				'.');

		// Read with get, so a value present only in p's defaults is not seen and counts as
		// missing.
		String poolName = (String) p.get("poolName");

		if (poolName == null) {
			throw new ResourceException("Cannot create pool with a null name");
		}

		logInfo("Creating connection pool " + poolName + " requested by user " +
			po);

	}

	/**
	 * Any error from the removal is swallowed, so removing an unknown name is silent.
	 */
	public static void dropPoolFromWorkspace(String name) {
		try {
			ws.remove(name);
		}
		catch (Exception e) { }
	}

	public static java.util.Enumeration getCPs() throws Exception {
		// Copies the entries into a new Hashtable, so the caller enumerates a snapshot of the
		// pools stored at this moment.
		java.util.Hashtable h = new java.util.Hashtable();
		java.util.Enumeration e = ws.keys();

		while (e.hasMoreElements()) {
			String s = (String)e.nextElement();
			h.put(s, ws.fetch(s));
		}
		return h.elements();
	}

	Context getContext() {
		return ctx;
	}

	public static int getNumberCPs() {
		return ws.size();
	}

	public ObjectName getObjectName() {
		return objName;
	}

	public Pool getPool(String name) throws Exception {
		Pool p = (Pool)ws.fetch(name);

		// Unlike ws.fetch, an unknown name raises a ResourceException rather than returning null.
		if (p == null)
			throw new ResourceException("There is no pool named '" + name + "'");
		else
			return p;
	}

	private static String getPoolValue(String key, String poolName, Hashtable h)
	  throws Exception {
		String v = (String)h.get(key);

		if (v == null)
			throw new Exception("Missing startup value \"" + key +
		  "\" in JDBC Connection Pool " + poolName);
		else
			return v;
	}

	private static T3ResourceFactory getResourceFactory(String poolName, String driver, String url,
					int delay, int xaDebugLevel, Properties p) throws Exception {
		T3ResourceFactory trf;

		// The driver name picks the factory. XA data source drivers get an XAConnectionEnvFactory,
		// which also takes the XA debug level; all others get a ConnectionEnvFactory. Either
		// constructor may throw when the driver cannot be loaded.
		if (DataSourceUtil.isXADataSource(driver))
			trf = new XAConnectionEnvFactory(poolName, driver, url, delay,
			  xaDebugLevel, p);
		else
			trf = new ConnectionEnvFactory(poolName, driver, url, delay, p);

		return trf;
	}


	public java.lang.String getRuntimeName() {
		return "JDBC Connection Pool Manager";
	}

	private static void logInfo(String msg) {
		log.info(msg);
	}

	public boolean poolExists(String name) throws Exception {
		return poolExists(name, Security.getCurrentUser());
	}

	public boolean poolExists(String name, Principal po) throws Exception {
		if (!(Security.getCurrentUser().getName().equals(Server.getSecurityConfig().getSystemUser())))
			Security.checkPermission(
		  		"ConnectionPool",
		  		po,
				"weblogic.jdbc.connectionPoolcreate",
				Security.getRealm().getPermission("admin"),
				'.');

		logInfo("checking existence of connection pool " + name +
		  		" requested by user " + po);

		NamingEnumeration e = null;

		try {
			// A listing failure leaves e null, so the method answers false instead of throwing.
			e = ctx.list("weblogic.jdbc.connectionPool");
		} catch (Exception ex) {}

		if (e == null)
			return false;

		while (e.hasMore()) {
			NameClassPair np = (NameClassPair)e.nextElement();
			// Compares only the binding names directly under that context, case-sensitively.
			if (name.equals(np.getName()))
				return true;
		}

		return false;
	}

	public static void release(ConnectionEnv ce) throws Exception {

		// The env is cleaned first; if its pool is no longer in the workspace, it is cleaned but
		// handed back nowhere.
		ce.cleanup();

		T3ResourceDef rm = (T3ResourceDef)ws.fetch(ce.getPoolName());
		if (rm != null)
			rm.release(ce);
	}


	public static ConnectionEnv reserve(Principal user, String name)
	  throws Exception {

		return reserve(user, name, true, 0);
	}

	private static ConnectionEnv reserve(Principal p, String name, boolean wait, int secs)
	  throws Exception {
		ConnectionEnv ce = null;
		ResourceAllocator rm = null;
		MultiPool mp = null;

		// Multi-pool names win: the MultiPool receives the wait flag and seconds unchanged and
		// chooses the member pool.
		mp = MultiPool.getMultiPool(name);
		if (mp != null) {
			return mp.findPool(p, secs, wait);
		}

		rm = ResourceAllocator.getPool(name);

		if (rm != null) {
			if (wait) {
				// A seconds value of 0 selects rm.reserve, so reserveWaitSecs(user, name, 0)
				// behaves like reserve.
				if (secs == 0)
					ce = (ConnectionEnv) rm.reserve(p);
				else
					ce = (ConnectionEnv) rm.reserveWaitSecs(p, secs);
			} else {
				ce = (ConnectionEnv) rm.reserveNoWait(p);
			}
		} else {
			throw new SQLException("Connection Pool " + name + " does not exist.");
		}

		return ce;
	}

	public static ConnectionEnv reserveNoWait(Principal user, String name)
	  throws Exception {
		return reserve(user, name, false, 0);
	}

	public static ConnectionEnv reserveWaitSecs(Principal user, String name,
	    int seconds) throws Exception {
		return reserve(user, name, true, seconds);
	}

	public void setObjectName(ObjectName objName) {
    	this.objName = objName;
    }

    public static String startup(DeploymentMBean bean) throws Exception {
		String s = null;
		ResourceAllocator rm = null;

		// No message is set on this branch, so startup returns null for a multi-pool bean.
		if (bean instanceof JDBCMultiPoolMBean) {
			JDBCMultiPoolMBean mp = (JDBCMultiPoolMBean)bean;
			String acl = mp.getACLName();

			// The ACL check runs only when the caller is not the system user and the bean names an
			// ACL.
			if (!Security.getCurrentUser().getName().equals(Server.getSecurityConfig().getSystemUser()))
				if (acl != null)
					Security.checkPermission("MultiPool",
				  	acl,
					Security.getRealm().getPermission("reserve"),
					'.');

			new MultiPool(mp);
		} else {
			JDBCConnectionPoolMBean cpInfo = (JDBCConnectionPoolMBean)bean;
			String acl = cpInfo.getACLName();

			if (!Security.getCurrentUser().getName().equals(Server.getSecurityConfig().getSystemUser()))
				if (acl != null)
					Security.checkPermission("ConnectionPool",
				  	acl,
					Security.getRealm().getPermission("reserve"),
					'.');

			String name = cpInfo.getName();
			if (name == null) {
				throw new ResourceException("No connection pool name specified.");
			}

			// Duplicate names are refused before any driver is loaded or connection opened.
			if (ws.fetch(name) != null) {
				throw new ResourceException("Connection pool " + name +
			  		" already exists");
			}

			Properties p = cpInfo.getProperties();
			if (p == null) {
				throw new ResourceException("No connection pool properties specified.");
			}

			String driver = cpInfo.getDriverName();
			if (driver == null) {
				throw new ResourceException("No JDBC Driver name specified.");
			}

			String url = cpInfo.getURL();
			// A missing URL is allowed only for XA data source drivers.
			if (url == null && !DataSourceUtil.isXADataSource(driver)) {
				throw new ResourceException("No JDBC Driver URL specified.");
			}

			int maxCapacity = cpInfo.getMaxCapacity();
			int initialSize = cpInfo.getCapacityIncrement();
			int backSize = cpInfo.getInitialCapacity();
			boolean allowShrinking = cpInfo.isShrinkingEnabled();
			// Multiplies the configured minutes by 12, so a period of 5 gives 60.
			int secondsToTrustAnIdlePoolConnection =
			  cpInfo.getShrinkPeriodMinutes() * 12;
			// With shrinking off, the pool starts full with no increment, whatever the configured
			// initial capacity: maxCapacity 10 gives backSize 10 and initialSize 0.
			if (allowShrinking == false) {
				initialSize = 0;
				backSize = maxCapacity;
			}

			// Because this runs after the override above, it can fail only with shrinking on:
			// initial capacity 12 with maxCapacity 10 is rejected.
			if (backSize > maxCapacity) {
				throw new Exception("Connection pool " + name
				  + ": initial size (" + backSize
				  + ") is greater than maximum size (" + maxCapacity + ")");
			}

			// Building the factory loads the driver, so a bad driver class stops startup here,
			// before the allocator exists.
			T3ResourceFactory f = getResourceFactory(name, driver, url,
			  cpInfo.getLoginDelaySeconds(),
			  cpInfo.getJDBCXADebugLevel(),
			  p);

			try {
				// On success the name passed to the allocator gains the version, as in the driver
				// name followed by " major:2, minor:1". Any failure keeps the bare name.
				java.sql.Driver d = (java.sql.Driver)Class.forName(driver).
			  		newInstance();
				driver += " major:" + d.getMajorVersion() + ", minor:" +
			  		d.getMinorVersion();
			}
			catch (Exception ex) {} // version info is optional

			int minutesToDieQuietly = cpInfo.getRefreshMinutes();
			String testTable = cpInfo.getTestTableName();
			boolean checkBeforeRelease = cpInfo.getTestConnectionsOnRelease();
			boolean checkBeforeReserve = cpInfo.getTestConnectionsOnReserve();

			// Each test option and periodic refresh needs a table to test against, so all three
			// require testTable.
			if ((checkBeforeReserve || checkBeforeRelease || minutesToDieQuietly > 0) &&
			    testTable == null) {
				throw new ResourceException("Test table must be specifed with 'test connection on reserve' or 'test connection on release' or 'refresh minutes' set higher than 0.");
			}

			rm = new ResourceAllocator(maxCapacity, initialSize, backSize, name,
		  		acl, allowShrinking, secondsToTrustAnIdlePoolConnection, minutesToDieQuietly,
				testTable, checkBeforeRelease, checkBeforeReserve, p,
		  		f, url, driver);
			// Once stored, the pool is visible to getPool, getCPs, release and the duplicate check
			// above.
			ws.store(name, rm);

			// The message follows the starting size: 0 gives "initially empty", 5 of 10 gives
			// "created with 5 initial connections", and a full pool reports maxCapacity.
			if (backSize == 0)
				s = name + " created, initially empty.";
			else
				if (backSize < maxCapacity)
					s = name + " created with " +
				  		backSize + " initial connections.";
				else
					s = name +
			  			" created with " + maxCapacity + " connections.";
		}

		return s;

	}

	public static Workspace ws() {
		return ws;
	}
}
