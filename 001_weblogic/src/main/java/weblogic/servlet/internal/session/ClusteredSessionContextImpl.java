package weblogic.servlet.internal.session;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Maintains the pool of open HttpSessions, stored in a database through
 * ClusteredSessionJDBC.
 *
 */
public class ClusteredSessionContextImpl extends SessionContext {
    /**
     * Shared by every instance and overwritten by each constructor, so the most recently built
     * context decides whether failed lookups are logged.
     */
    private static boolean debug  = false;
    private static final String CLASS_PREFIX = "weblogic.servlet.internal.session.";
    private static final String FACTORY_NAME =
        "weblogic.http.session.ClusteredSessionFactory";

    /**
     * The number of open sessions
     */
    int openSessions = 0;
    /**
     * The the maximum number of open sessions on this server
     */
    int maxOpenSessions = 0;
    /**
     * The total number of open sessions managed by this server
     */
    int totalOpenSessions = 0;
    /**
     * Guards the session counters
     */
    private final Object counterLock = new Object();

    /**
     * Construct a new SessionContext object.
     */
    public ClusteredSessionContextImpl(WebAppServletContext servletContext) {
        super(servletContext);
    
        // Debug session information, if the web app allows it.
        debug = servletContext.isSessionDebuggable();
    }

    public int getCurrOpenSessionsCount() {
        return openSessions;
    }

    /**
     * Deprecated: logs the call and returns an empty Enumeration.
     * @return java.util.Enumeration
     */
    public Enumeration getIds() {
        HTTPSessionLogger.logDeprecatedCall("getIds()");
        Vector v = new Vector();
        return v.elements();
    }

    /**
     * Returns null rather than an empty enumeration when the read fails, so callers must check for
     * null, as getServletSessionRuntimeMBeans does.
     */
    public Enumeration getIdsInternal() {
        Enumeration e = null;
        try {
            e = ClusteredSessionJDBC.getIds(getJdbcProps());
        } catch (Exception ex) {
            HTTPSessionLogger.logGetIdsException(ex);
        }
        return e;
    }

    /**
     * A new Properties is built on every call, so callers never share one. The timeout is stored
     * as its decimal string, for example 30 becomes "30".
     */
    private Properties getJdbcProps() {
        Properties prop = new Properties();
        prop.put("connectionPoolID",
                 servletContext.getSessionPersistentStorePool());
        prop.put("weblogic.t3.waitSecondsForConnectionSecs",
                 String.valueOf(servletContext.getSessionJDBCConnectionTimeoutSecs()));
        return prop;
    }

    /**
     * The maximum number of open sessions seen on this server
     */
    public int getMaxOpenSessionsCount() {
        return maxOpenSessions;
    }

    /**
     * Creates a new session with the next id, stores it in the database
     * and updates the session counters. Returns null if creation fails.
     */
    public HttpSession getNewSession() {
        // Only the id field of the RSID is used as the database key.
        String id = (new RSID(getNextId())).id;
        ClusteredSessionJDBC result = null;
        try {
            result = ClusteredSessionJDBC.newSession(id, this, getJdbcProps());
        } catch (Exception e) {
            HTTPSessionLogger.logSessionCreateFailure(id, e);
            return null;
        }
        // The counters change only after the row was inserted, so a failed insert leaves them as
        // they were.
        synchronized (counterLock) {
            openSessions++;
            totalOpenSessions++;
            // Keeps the peak value. For example, going from 3 to 4 open raises the maximum to 4, and
            // dropping back to 2 leaves it at 4.
            if (openSessions> maxOpenSessions)
                maxOpenSessions = openSessions;
        }
        return result;
    }

    /**
     * Loads through getSessionInternal, so the loaded copy is marked not new and its access time
     * is set to now before its runtime bean is returned.
     */
    public synchronized ServletSessionRuntimeMBean getServletSessionRuntimeMBean(String id) {
        SessionData session = (SessionData)getSessionInternal(id);
        // the session may be gone or unreadable
        return session == null ? null : session.runtime;
    }

    /**
     * @see weblogic.servlet.internal.session.SessionContext#getServletSessionRuntimeMBeans
     */
    public synchronized ServletSessionRuntimeMBean[] getServletSessionRuntimeMBeans() {
        // The ids are read in one query and each session is loaded by a separate query. A row
        // deleted in between gives a null bean, which is skipped.
        Enumeration ids = getIdsInternal();
        if (ids == null) {
            return new ServletSessionRuntimeMBean[0];
        }

        Vector beanList = new Vector();
        ServletSessionRuntimeMBean bean;
        while(ids.hasMoreElements()) {
            bean = getServletSessionRuntimeMBean((String)ids.nextElement());
            if (bean != null) {
                beanList.addElement(bean);
            }
        }

        ServletSessionRuntimeMBean beans[] = new ServletSessionRuntimeMBean[beanList.size()];
        for (int i = 0; i < beans.length; i++ ) {
            beans[i] = (ServletSessionRuntimeMBean)beanList.elementAt(i);
        }

        return beans;
    }

    /**
     * Deprecated - DO NOT DOCUMENT IN JAVADOC!!!
     * Logs the call and returns null.
     */
    public HttpSession getSession(String id) {
		HTTPSessionLogger.logDeprecatedCall("getSession()");
		return null;
    }

    /*
     * Loads the stored session that matches the given id, or returns null.
    */
    public HttpSession getSessionInternal(String id) {
        RSID rsid = new RSID(id);
        ClusteredSessionJDBC result = null;
        try {
            result = ClusteredSessionJDBC.getSession(rsid.id, this, getJdbcProps());
        } catch (Exception e) {
            // A missing row and a database failure both end here, and the caller cannot tell them
            // apart.
            if (debug) HTTPSessionLogger.logNoSession(rsid.id, e);
            return null;
        }
        
        // mark this as not a new session any more
        result.setNew(false);

	// every time the session is looked up, update the
	// last access time
	result.setLastAccessedTime(System.currentTimeMillis());

        return result;
    }

    /**
     * Total number of open sessions on this server
     */
    public int getTotalOpenSessionsCount() {
        return this.totalOpenSessions;
    }

    /**
     * removeAttribute on ClusteredSessionJDBC also writes the row, so there is nothing left to
     * flush here.
     */
    public void sync(HttpSession session) {
        // Nothing to do
        // a dbUpdate is done after each setAttribute() invocation
        return;
    }

    /**
     * Removes the session if it was last accessed before the given time
     * or is no longer valid
     */
    public boolean invalidateSession(String id, long accessTime) {
        // A session is removed when its last access is strictly before accessTime. An equal time
        // keeps it, and Long.MAX_VALUE removes any readable session.
        RSID rsid = new RSID(id);
        ClusteredSessionJDBC session = null;
        // lookup the session
        try {
            session = ClusteredSessionJDBC.getSession(rsid.id, this, getJdbcProps());
        } catch (Exception e) {
            if (debug) HTTPSessionLogger.logNoSession(rsid.id, e);
            // A failed lookup reports false and leaves openSessions unchanged.
            return false;
        }

        try {
            // if expired or invalid, remove
            if ((session.getLastAccessedTime()<accessTime) ||
                (session.isValid()==false)) {
                if (debug) HTTPSessionLogger.logSessionStats(rsid.id, session.getLastAccessedTime(), accessTime);

                session.remove();
                synchronized (counterLock) {
                    openSessions--;
                    // Any row in the table can be removed here, including ones this instance did not
                    // count, so the counter is clamped at zero.
                    if (openSessions<0) {
                        openSessions = 0;
                    }
                }
                return true;
            }
        } catch (Exception ex) {
            // A failed removal is logged and reported as false, and the counter is not
            // decremented.
            HTTPSessionLogger.logUnableToRemoveSession(rsid.id, ex);
        }

        return false;
    }

    public void shutdown() {
        return;
    }
}
