/*
 * Builds pooled connection wrappers for one named pool. The constructor records the driver class,
 * URL, login delay and properties, and creates the driver instance once. createResource and
 * refreshResource then open a JDBC connection through makeConnection and put it into a
 * ConnectionEnv. Connection failures become ResourceException messages, with extra diagnostics
 * when the driver rejects the URL or a native library fails to link.
 */
package weblogic.jdbc.common.internal;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.utils.StackTraceUtils;

/**
 *	ConnectionEnvFactories are used to create instances of ConnectionEnvs.
 * @see "weblogic.common.internal.ResourceAllocator"
 * @see "weblogic.jdbc.common.internal.ConnectionEnv"
 */
public class ConnectionEnvFactory implements T3ResourceFactory {

	String title = "";
	String poolname = "";
	String driver = "";
	String url = "";
	int delaySecs = 0;
	Properties args = null;
	private Driver loadedDriver = null;

	public ConnectionEnvFactory(String poolname,
		String driver, String url, int d, Properties p) throws Exception {

		super();

		this.poolname = poolname;
		this.title = "JDBC Connection Pool " + this.poolname;
		this.url = url;
		this.args = p;
		this.driver = driver;
		this.delaySecs = d;
		// Loading here makes a bad driver class fail pool creation at once with a
		// ResourceException, instead of on the first connection.
		loadDriver(driver);
	}

	public Object createResource() throws ResourceException {
		try {
			ConnectionEnv ce = new ConnectionEnv();			
			ce.t3rf = this;
			ce.conn = new ConnectionHolder();
			ce.setConnection(makeConnection(false));
			ce.setPoolName(poolname);
			return ce;
		} catch (Exception e) {
			try {
				ConnectionPool.log.info("Sleeping in createResource()");
				// Each failed creation holds the calling thread for about one second before the
				// exception is raised, and an interrupt during that pause is ignored.
				Thread.currentThread().sleep(1000);
			}
			catch (Exception x ) {
			}
			throw new ResourceException(StackTraceUtils.throwable2StackTrace(e));
		}
	}

	private Driver loadDriver(String driver) throws Exception {
		// Once the driver is cached, the argument is ignored, so a different name passed later has
		// no effect.
		if (loadedDriver != null)
			return loadedDriver;
		try {
			loadedDriver = (Driver) Class.forName(
			  driver).newInstance();
		}
		catch (Exception weirderror) {
			throw new ResourceException(makeUleMsg(driver, weirderror.getMessage()));
		}
		return loadedDriver;
	}

	private Connection makeConnection(boolean checksOk) throws ResourceException {

		Object conn = null, x = null;
		Driver d = null;

		// The delay is applied before every connection, on both create and refresh; only delays
		// above 2 seconds are logged. For example, delaySecs 5 sleeps 5000 ms.
		if (delaySecs > 0) {
			if (delaySecs > 2)
				ConnectionPool.log.info("Delaying " + delaySecs + " seconds before making a "
		  			+ poolname + " pool connection.");
			try {
				Thread.sleep(delaySecs * 1000); 
			}
			catch (InterruptedException i) {}
		}
		try {

			d = loadDriver(driver);
			conn = d.connect(url, args);
			// Under JDBC, Driver.connect returns null for a URL it does not accept, so the
			// DriverManager is tried next; if no registered driver accepts it either, the
			// SQLException message is checked below.
			if (conn == null)
				conn = DriverManager.getConnection(url, args);
		} catch (Exception e) {
			String msg;
			// Only an exact match picks the diagnostic text; any other failure reports the full
			// stack trace.
			if ("No suitable driver".equals(e.getMessage()))
				msg = makeNsdMsg(poolname, url, driver, d);
			else
				msg = StackTraceUtils.throwable2StackTrace(e);
			throw new ResourceException("\nCould not create pool connection. The DBMS driver exception was:\n" + msg);
		}
		catch (UnsatisfiedLinkError ule) {
			throw new ResourceException(makeUleMsg(driver, ule.getMessage()));
		}
		if (checksOk) {
			ConnectionPool.log.info("Connection for pool \"" +
				poolname + "\" refreshed.");
		} else
			ConnectionPool.log.info("Connection for pool \"" +
				poolname + "\" created.");
		return (Connection) conn;
	}

	private String makeNsdMsg(String poolname, String url, String driver, Driver d) {
		String msg = "DriverManager failed with 'No suitable driver' while trying to create\n ";
		msg += "a Connection for the '" + poolname+"' pool. This indicates that the URL,\n\n";
		msg += "\t" + url;
		msg += "\n\n is not supported by the Driver \n\n";
		msg += "\t" + driver + "\n";
		// d is null when loadDriver itself failed; an SQLException from acceptsURL leaves the
		// result reported as false.
		if (d != null) {
			String accepts = "false";
			try {
				if (d.acceptsURL(url))
					accepts = "true";
			}
			catch(SQLException e) {}
			msg += "\n The acceptsURL method on " + driver + " retured ";
			msg += accepts;
			msg += "\n for the url " + url + ".\n";
		}

		java.util.Enumeration e = java.sql.DriverManager.getDrivers();
		msg += "\n The following is a list of currently loaded JDBC Drivers:";
		while(e.hasMoreElements()) {
			msg += "\n\t" +
		  		e.nextElement().getClass().getName();
		}
		msg += "\n";
		return msg;
	}

	private String makeUleMsg(String driver, String m) {
		String msg = "Could not load '" + driver + "' because";

		msg += "\n System.loadLibrary threw java.lang.UnsatisfiedLinkError";
		msg += "\n with the message '" + m + "'.";
		msg += "\n This could occur if the JDBC driver is not in the weblogic.class.path.";
		msg += "\n If this is a type-2 JDBC driver, it may also indicate that";
		msg += "\n the Driver native layers(DBMS client lib or driver DLL)";
		msg += "\n have not been installed properly on your system or in your environment.\n";
		msg += "\n This is most likely caused by one of the following:";
		msg += "\n 1. The native layer SO, SL, or DLL could not be found.";
		msg += "\n 2. The file permissions on the native layer SO, SL, or DLL";
		msg += "\n    have not been set properly.";
		msg += "\n 3. The native layer SO, SL, or DLL exists, but is either";
		msg += "\n    invalid or corrupted.\n";
		msg += "\n For more information, read the installation documentation";
		msg += "\n for your JDBC Driver, available from:";
		msg += "\n http://e-docs.bea.com\n";
		msg += "";

		return msg;
	}

	public void refreshResource(Object resource) throws ResourceException {
		ConnectionEnv ce = (ConnectionEnv)resource;
		try {
			// Errors from closing the old connection are ignored. If opening the new one fails,
			// the ResourceException propagates before setConnection runs.
			ce.conn.jconn.close();
		} catch (Exception e){}
		ce.setConnection( makeConnection(true));
	}

}
