/*
 * Keeps a bounded pool of database connections that a resource factory creates, handing them out
 * through reserve and taking them back through release. Three slot arrays are indexed together and
 * hold, for each slot, the connection, its borrowed flag and its creation time. A free queue holds
 * the idle connections: makeResources fills empty slots and the queue, reserve takes from the
 * queue and marks the slot, and release puts the connection back. The constructor binds the pool
 * under a JNDI name and a static registry, then starts a trigger that runs every five seconds to
 * sample usage, shrink toward the initial size and periodically test idle connections against a
 * test table. Admin operations check an "admin" permission unless the caller is the system user,
 * and shutdown undoes the registration and cancels the trigger.
 */
package weblogic.common.internal;

import java.rmi.Remote;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.ConnectDeadException;
import weblogic.common.ConnectDisabledException;
import weblogic.common.ResourceException;
import weblogic.common.T3ResourceDef;
import weblogic.common.T3ResourceFactory;
import weblogic.jdbc.common.Pool;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jndi.Environment;
import weblogic.security.acl.Security;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.Scheduler;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Trigger;
import weblogic.time.common.Triggerable;

//This class is a server resource shared among concurrent threads.
public class ResourceAllocator implements Pool, T3ResourceDef, Schedulable, Triggerable, Remote
{
    /**
     * Idle connections ready to hand out; reserve takes from it, while release and makeResources
     * put into it, and growArrays enlarges it along with the slot arrays.
     */
    protected DynaQueue resourcesFree;
    /**
     * Slot table: entry i holds the connection in slot i, or null when the slot is empty; it and
     * the two arrays below always have length actualArraySize and share indexes.
     */
    protected Object[] resourcesAllocated = null;
    /**
     * True while slot i is lent to a caller; makeResources also sets it briefly to claim an empty
     * slot while its connection is being created.
     */
    protected boolean[] resourcesBorrowed;
    /**
     * Creation or last refresh time of slot i in milliseconds, zero when the slot is empty.
     */
    protected long[] resourcesCreated;
    protected String url;
    protected String driver;

	/**
	 * size counts existing connections, free or borrowed, and is kept at or below capacity;
	 * capacityIncrement is how many reserve asks makeResources for when the free queue is empty.
	 */
	protected int size = 0;
	protected int capacity = 1;
	protected int actualArraySize = 1;
	protected int capacityIncrement = 1;
	protected int initialCapacity = 0;

    /**
     * Ring buffer of borrowed counts, one per trigger run: poolHistCollected counts filled entries
     * until it reaches poolHistorySize, after which oldestUsageCount is the next entry to
     * overwrite.
     */
    protected int poolHistorySize = 0;
    protected int[] poolUseHistory = null;
    protected int poolHistCollected = 0;
    protected int oldestUsageCount = 0;
    protected int runningAverage = 0;
    protected int lastUsageCount = 0;

    /**
     * Statistics for getInfo and the getters: current and peak threads blocked in reserve, peak
     * borrowed connections, and longest wait in whole seconds.
     */
    protected int waiters = 0;
    protected int waitersHigh = 0;
    protected int usersHigh = 0;
    protected int longestWaitSecs = 0;

	protected T3ResourceFactory rf = null;
	protected String poolName = null;
	protected String aclName = null;
	protected Properties props = null;
	/**
	 * requested counts counted reserves, released counts real releases, created counts every
	 * connection made, recycled counts connections destroyed by shrinking.
	 */
	protected int requested = 0;
	protected int released = 0;
	protected int created = 0;
	protected int recycled = 0;

    /**
     * When false, trigger never shrinks automatically; shrinkCycles is the number of trigger runs
     * between automatic shrinks and shrinkCount counts down to the next one.
     */
    protected boolean allowShrinking = false;
    private int shrinkCycles = 0;
    private int shrinkCount = 0;

    private int waitSecs = 0;
    /**
     * While false, reserve throws ConnectDisabledException; disable, enable and shutdown change
     * it.
     */
    private boolean enabled = true;

    private Context ctx = null;
    private weblogic.logging.LogOutputStream log = null;
    /**
     * Table queried with select count(*) to test connections; null or empty means trigger runs no
     * periodic test.
     */
    private String testTable = null;
    private boolean testOnRelease = false;
    private boolean testOnReserve = false;
    private int testRefreshMinutes = 5;
    //Pool registry.
    private static Hashtable pools = new Hashtable();

    /**
     * Negative selectors for getInfo, kept apart from the 0 to 12 range used for the other
     * statistics.
     */
    public static final int WAITERCOUNT = -1000;
    public static final int WAITERHIGHCOUNT = -1001;
    public static final int WAITTIMEHIGH = -1002;
    private static boolean verbose = false; //Debugging flag.
    /**
     * Handle to the five-second trigger created by startUpdater; shutdown cancels it.
     */
    private ScheduledTriggerDef std = null;
    /**
     * Seconds since the last periodic test, advanced by 5 per trigger run only while a test table
     * is set.
     */
    private int secondsCounter = 0;
private javax.management.ObjectName objName = null;

	/**
	 * Sizes the slot arrays and queue to max at once, checks the refresh period, creates
	 * initialCapacity connections, then binds the pool; connections are made before binding so
	 * that a bind failure can close them again.
	 */
	public ResourceAllocator(int max, int incr, int init, String poolName,
			String aclName,
            boolean shrinking,
            int historySize,
            int refreshTestMin, String testTable,
            boolean testOnRelease, boolean testOnReserve,
			Properties props, T3ResourceFactory rf,
            String url, String driver)
		throws ResourceException
	{
		this.capacity = max;
		this.actualArraySize = max;
		this.capacityIncrement = incr;
		this.initialCapacity = init;
		this.poolName = poolName;
		resourcesFree = new DynaQueue(this.poolName, actualArraySize);
		resourcesAllocated = new Object[actualArraySize];
		resourcesBorrowed = new boolean[actualArraySize];
		resourcesCreated = new long[actualArraySize];

		this.aclName = aclName;
		this.props = props;
        this.url = url;
        this.driver = driver;

        log = new weblogic.logging.LogOutputStream("JDBC Pool "+this.poolName);
        try {
            testRefreshMinutes = refreshTestMin;
            // Any period below one minute takes the catch and becomes 5 minutes; for example
            // refreshTestMin 0 gives a test sweep every 300 seconds of trigger time.
            if(testRefreshMinutes < 1) throw new Exception("Refresh period cannot be negative");
            logInfo("Pool: '"+this.poolName+"' will be tested at: '"+
                testRefreshMinutes+" minute intervals.");
        } catch(Exception e) {
            testRefreshMinutes = 5;
            logInfo("Cannot set refreshTestMinutes with '"+refreshTestMin+
                "'.  Will use 5 minutes.");
        }
        this.testTable = testTable;
        this.testOnRelease = testOnRelease;
        this.testOnReserve = testOnReserve;

        setHistorySize(historySize);
        // Shrink spacing reuses historySize: with historySize 10 the pool shrinks at most every
        // tenth trigger run, about every 50 seconds.
        setCycles(historySize);//Use same default value as initial pool use history.
        allowShrinking(shrinking);

		this.rf = rf;
        // The permission check comes before any connection is created, so a refused caller makes
        // none.
        checkAdminPermissions();
		makeResources(initialCapacity);

        try {
            //Bind thyself to the JNDI tree for ordered names access.
            Environment env = new Environment();
            env.setCreateIntermediateContexts(true);
            env.setReplicateBindings(false);
            ctx = env.getInitialContext();
            NamingEnumeration resourceNames = null;
            // A NamingException here means the connectionPool context does not exist yet, so
            // resourceNames stays null and binding goes ahead.
            try { resourceNames = ctx.list("weblogic.jdbc.connectionPool");
            } catch(NamingException b) {/*No pool context yet.*/
            }
            if(resourceNames != null) {
                while(resourceNames.hasMore()) {
                    NameClassPair nc = (NameClassPair) resourceNames.nextElement();
                    // An existing binding with this pool name makes construction fail; the
                    // exception lands in the catch below, which closes the connections already
                    // made.
                    if(this.poolName.equals(nc.getName())) {
                        throw new ResourceException(
                            "weblogic.jdbc.connectionPool."+poolName+" already bound");
                    }
                }
            }
            ctx.bind("weblogic.jdbc.connectionPool."+poolName, this);
            pools.put(poolName, this);
		} catch (Exception e) {
            // Closes the idle connections just created; none are borrowed yet, so the wait inside
            // returns after its first one-second poll.
            disposeOfConnections(false);
            throw new ResourceException(
                "Failed to make pool: '"+this.poolName+"'", e);
		} finally {
            // The context is closed whether binding succeeded or not, which is why shutdown opens
            // a new one; if getInitialContext threw, ctx is null and the resulting exception is
            // swallowed.
            try { ctx.close(); } catch(Exception e) {/*Do nothing*/}
        }

        //Start the update thread for better stats and test/shrink support.
        startUpdater();
	}

	public String aclName()
	{
		return aclName;
	}

    public void allowShrinking(boolean shrinking)
    {
        allowShrinking = shrinking;
    }

	/**
	 * Destroys every borrowed connection, empties its slot and lowers size, then asks for as many
	 * new ones; for example with 3 of 8 borrowed, size drops to 5 and makeResources(3) brings it
	 * back to 8 unless the factory throws.
	 */
	private void bootOffCurrentUsersAndReplaceConns()
	{
        //Have to close the connections that are still in CONN JDBC pool.
        //Connection is broken for current users, and their requests will
        //get a connection closed exception, but they might hit back
        //and eventually find something or notice they've got bad news.
        int needReplacing = 0;
        for(int i=0; i<actualArraySize; i++) {
            if(resourcesBorrowed[i]) {
                ((ConnectionEnv)resourcesAllocated[i]).destroy(true);

                ++needReplacing;
                --size;
                resourcesBorrowed[i] = false;
                resourcesAllocated[i] = null;
            }
        }
        //If this throws an exception, we're in trouble with the pool.
        try {
            // A failure to replenish is only logged, so the pool carries on with fewer
            // connections.
            if(needReplacing > 0) makeResources(needReplacing);
        } catch(Exception e) {
            logInfo("Pool: '"+poolName+"' failed to replenish: '"+
                needReplacing+"' connections during hard disable.");
        }
	}

    /**
     * The system user is never checked; any other caller needs the "admin" permission on aclName,
     * and with no aclName nobody is checked.
     */
    private void checkAdminPermissions()
    {
        //Check admin permissions for this and all admin related method calls.
        if( !Security.getCurrentUser().getName().equals(
                Server.getSecurityConfig().getSystemUser()) ) {
            if( aclName != null )
                Security.checkPermission("ResourceAllocator", aclName,
                    Security.getRealm().getPermission("admin"), '.');
        }
    }

    private void disable(boolean hard)
        throws Exception
    {
        checkAdminPermissions();
        logInfo(
            "Connection pool disable of: '"+poolName+"' by: '"+
                Security.getCurrentUser().getName()+"'");
        // The props flag is written even when the pool is already disabled, so it records the
        // latest request.
        props.put("enabled", "false");
        if( !enabled ) {
            logInfo("but it's already disabled, so no-op.");
            return;
        }
        enabled = false;
        // Each existing connection is disabled, borrowed ones included; a soft disable leaves them
        // with their current users.
        for(int i=0; i<actualArraySize; i++) {
            if( resourcesAllocated[i] != null )
                ((ConnectionEnv)resourcesAllocated[i]).disable();
        }
        if(hard) bootOffCurrentUsersAndReplaceConns();
    }

    public void disableDroppingUsers()
        throws Exception
    {
        disable(true);
    }

    public void disableFreezingUsers()
        throws Exception
    {
        disable(false);
    }

	/**
	 * Closes all idle connections, with force also closes borrowed ones and empties their slots,
	 * then polls once a second until no slot is borrowed and finally closes whatever was released
	 * into the queue meanwhile. Without force it blocks until every borrower has called release.
	 */
	private void disposeOfConnections(boolean force)
	{
		Object rc;
		while(true) {
			if(resourcesFree.empty()) break;
			rc = resourcesFree.get();
			// Close errors are ignored so one bad connection does not stop the disposal.
			try { ((ConnectionEnv)rc).conn.jconn.close(); } catch(Exception e) {
            }
		}
        if(force) {
            for(int i=0; i<actualArraySize; i++) {
                if(resourcesBorrowed[i]) {
                    rc = resourcesAllocated[i];
                    try { ((ConnectionEnv)rc).conn.jconn.close(); }catch(Exception e) {
                    }
                    //Go single-mindedly to 0 active connections.
                    resourcesBorrowed[i] = false;
                    resourcesAllocated[i] = null;
                }
            }
        }
		//Wait until no connection is borrowed any more.
		boolean allFree = false;
		// The loop sleeps before checking, so it waits at least one second even when nothing is
		// borrowed.
		while(!allFree) {
			try { Thread.sleep(1000); } catch(Exception e){}
			allFree = true;
			for(int i=0; i<actualArraySize; i++)
				{ if(resourcesBorrowed[i]) allFree = false; }
		}

        //Release any Connections lingering in JDBC CONN Pool.
		while(!resourcesFree.empty()) {
			rc = resourcesFree.get();
			try { ((ConnectionEnv)rc).conn.jconn.close(); } catch(Exception e) {
            }
		}
	}

    /**
     * Mirrors disable: records enabled=true in props, re-enables each existing connection, then
     * lets reserve succeed again.
     */
    public void enable()
        throws ResourceException
    {
        checkAdminPermissions();
        logInfo(
            "Connection pool enable of: '"+poolName+"' "+
            "by: "+Security.getCurrentUser().getName()+"'");

        props.put("enabled", "true");
        if(enabled) return;
        for(int i=0; i<actualArraySize; i++) {
            if( resourcesAllocated[i] != null)
                ((ConnectionEnv)resourcesAllocated[i]).enable();
        }
        enabled = true;
    }

    /**
     * Empties slot idx and destroys its connection; the caller must already have taken it from the
     * free queue and adjusts size itself, as shrink_internal does.
     */
    private void freeResource(Object res, int idx)
	{
		resourcesBorrowed[idx] = false;
		resourcesCreated[idx] = 0;
		resourcesAllocated[idx] = null;
        ((ConnectionEnv)res).destroy(true);
	}

	/**
	 * Counts borrowed flags over the whole array, so slots claimed by makeResources during
	 * creation count too.
	 */
	public int getCurrentActiveConnections()
	{
		int ret = 0;
		for(int i=0; i<actualArraySize; i++)
			if(resourcesBorrowed[i]) ++ret;
		return ret;
	}

	public int getCurrentWaitingForConnection()
	{
		return waiters;
	}

    public String getDriverVersion()
    {
        return this.driver;
    }

	public int getHighWaterActiveConnections()
	{
		return usersHigh;
	}

	public int getHighWaterWaitingForConnection()
	{
		return waitersHigh;
	}

	/**
	 * Selector map: the negative constants give waiter statistics, 0 size, 1 initial capacity, 2
	 * maximum, 3 increment, 4 requested, 5 released, 6 outstanding reserves, 7 created, 8
	 * recycled, 9 running average, 10 and 11 last usage, 12 enabled as 1 or 0, anything else -1;
	 * trigger relies on 0 and 1.
	 */
	public int getInfo(int which)
	{
		switch(which){
		  case WAITERCOUNT:return this.waiters;
		  case WAITERHIGHCOUNT:return this.waitersHigh;
		  case WAITTIMEHIGH:return this.longestWaitSecs;
		  case 0:
			return size;
		  case 1:
			return initialCapacity;
		  case 2:
			return capacity;
		  case 3:
			return capacityIncrement;
		  case 4:
			return requested;
		  case 5:
			return released;
		  case 6:
		  return requested-released;
		  case 7:
			return created;
		  case 8:
			return recycled;
          case 9:
            return runningAverage;
          case 10:
            return lastUsageCount;
          case 11:
            return lastUsageCount;
          case 12:
            return enabled? 1 : 0;
		  default:return -1;
		}
	}

	public int getLongestWaitSeconds()
	{
		return longestWaitSecs;
	}

    public int getMaxCapacity()
    {
        return capacity;
    }

    public javax.management.ObjectName getObjectName()
    {
        return objName;
    }

    /**
     * Looks up the static registry, so unknown names give null.
     */
    public static ResourceAllocator getPool(String poolName)
    {
        return (ResourceAllocator)pools.get(poolName);
    }

    //Should not expose password info at the user level.
	public Properties getProperties()
	{
        //Check admin permissions for this and all admin related method calls.
        checkAdminPermissions();
		return props;
	}

	public T3ResourceFactory getResourceFactory()
	{
		return rf;
	}

	public String getResourceName()
	{
		return poolName;
	}

    public String getRuntimeName()
    {
        return "JDBC Connection Pool '"+poolName+"'";
    }

	public int getTotalConnections()
	{
		return created;
	}

	/**
	 * Enlarges the free queue and the three slot arrays by howMuch, copying entries below capacity
	 * and leaving the rest empty.
	 */
	private synchronized void growArrays(int howMuch)
  {
		if(howMuch <= 0) return;
		resourcesFree.resize(howMuch);
		actualArraySize = actualArraySize+howMuch;
		Object[] newRsrcA = new Object[actualArraySize];
		boolean[] newRsrcBrw = new boolean[actualArraySize];
		long[] newRsrcCrd = new long[actualArraySize];
		for(int i=0; i<capacity; i++) {
			newRsrcA[i] = resourcesAllocated[i];
			newRsrcBrw[i] = resourcesBorrowed[i];
			newRsrcCrd[i] = resourcesCreated[i];
		}
		for(int j=capacity; j<actualArraySize; j++) {
			newRsrcA[j] = null;
			newRsrcBrw[j] = false;
			newRsrcCrd[j] = 0;
		}
		resourcesAllocated = newRsrcA;
		resourcesBorrowed = newRsrcBrw;
		resourcesCreated = newRsrcCrd;
	}

private void logInfo(String arg)
{
    log.info(arg);
}

private void logInfo(String msg, Throwable t)
{
    log.info(msg, t);
}

    /**
     * Counts borrowed slots below capacity, stores the count in the history ring and returns the
     * larger of the history average and that count. Example: history 2, 4, 6 with current 6
     * averages to 4 and returns 6.
     */
    public int maintainUseAverage()
	{
        synchronized(this){
            lastUsageCount = 0;
            for( int idx=0; idx<capacity; idx++ ) {
                if( resourcesBorrowed[idx] ) ++lastUsageCount;
            }
            // With no history the average is just the current count.
            if( poolHistorySize <= 0 ) {
                runningAverage = lastUsageCount;
                return lastUsageCount;
            }
            if( poolHistCollected < poolHistorySize ) {
                poolUseHistory[poolHistCollected++] = lastUsageCount;
            } else {
                // Once the ring is full, entries are overwritten oldest first and the index wraps
                // to 0 on the next line.
                poolUseHistory[oldestUsageCount++] = lastUsageCount;
            }
            if( oldestUsageCount == poolHistorySize ) oldestUsageCount = 0;
        }
        //The average is computed without synchronization.
        runningAverage = 0;
        // While this loop runs, runningAverage holds a partial sum that getInfo(9) or
        // shrink_internal can read.
        for( int i=0; i<poolHistCollected; i++ ) {
            runningAverage += poolUseHistory[i];
        }
        // poolHistCollected is at least 1 here because a sample was stored just above.
        runningAverage /= poolHistCollected;
        return Math.max(runningAverage, lastUsageCount);
    }

    /*
     *  Make up to span resources, bounded by capacity, and put them
     *  in the free queue.
     */
	private void makeResources(int span) throws ResourceException
	{
		// Each round claims an empty slot under the lock by setting its borrowed flag, so
		// concurrent callers never take the same slot, creates the connection outside the lock,
		// then publishes it.
		int madeSoFar = 0;
		Object y=null;
		while(madeSoFar < span) {
			// Example: capacity 10, size 8, span 5 makes two connections and stops here.
			if(size >= capacity) break;
			int availableIdx=-1;
			synchronized(this) {
				//Exhaust possibilites of a resource being available.
				for(int i=0; i<capacity; i++) {
					if( (resourcesBorrowed[i]==false) &&
						(resourcesAllocated[i]==null) ) {
						resourcesBorrowed[i] = true;
						availableIdx = i;
						break;
					}
				}
			}
			if(availableIdx==-1) break;
			try{
                y = rf.createResource();
                ((ConnectionEnv)y).setResourceAllocator(this);
            }catch(ResourceException pe){
				// On a factory failure the claimed slot is freed for later attempts; connections
				// made in earlier rounds stay in the pool.
				resourcesBorrowed[availableIdx] = false;
				throw pe;
			}
            if(verbose) System.out.println("ResourceAllocator: "+
                "makeResources() resource "+y+
				" made available #"+availableIdx+" as "+y);

			synchronized(this) {
				resourcesAllocated[availableIdx] = y;
				resourcesBorrowed[availableIdx] = false;
				resourcesCreated[availableIdx] =
                    System.currentTimeMillis();
				try{resourcesFree.put(y);
				}catch(QueueFullException zz){
					// If the queue refuses the connection the slot is rolled back; the connection
					// object is not closed here.
					resourcesAllocated[availableIdx] = null;
					resourcesBorrowed[availableIdx] = false;
					resourcesCreated[availableIdx] = 0l;
					throw new
						ResourceException("Queue full prematurely.");
				}
				++size;
				++created;
				++madeSoFar;
			}
		}
	}

	/**
	 * Finds the slot by identity, marks it borrowed and returns its index, or -1 if the object is
	 * not a pool connection.
	 */
	int markBorrowed(Object rsrc)
	{
		int ret = -1;
		synchronized(this){
			for(int i=0; i<actualArraySize; i++){
				if(resourcesAllocated[i]==rsrc){
					resourcesBorrowed[i] = true;
					ret = i;
                    if( verbose ) System.out.println(
                        "ResourceAllocator: markBorrowed: reserved resource: '"+
                            ret+"' as: '"+rsrc+"'");
					break;
				}
			}
		}
		return ret;
	}

    public void refreshResources()
        throws ResourceException
    {
        reset();
    }

    public void release(Object rsrc)
    {
        release(rsrc, true);
    }

    /**
     * realRelease is false when the pool takes a connection back itself (failed reserve test,
     * trigger sweep), which skips the released counter and the release test.
     */
    private void release(Object rsrc, boolean realRelease)
	{
		try{
			synchronized(this){
				for(int i=0; i<actualArraySize; i++){
					if(resourcesAllocated[i] == rsrc) {
						// Connection re-enters the queue and its flag is cleared under one lock,
						// so no reserver sees the slot half updated.
						if(resourcesBorrowed[i]) {
				    		resourcesFree.put(rsrc);
							resourcesBorrowed[i] = false;
                            if(realRelease) ++released;
				    		// The connection is already back in the queue while tested, so a
				    		// failed test refreshes it in place rather than removing it.
				    		if(testTable!=null && testOnRelease && realRelease) {
					    		if(testTable==null || testTable.equals("")) {
						              logInfo(
                                  "Pool set for testOnRelease but "+
                                  "no test table defined.");
									return;
                            }
                            ConnectionEnv c = (ConnectionEnv)rsrc;
                            try{
                                c.test("select count(*) from "+testTable);
                            } catch(Exception e) {
                                logInfo("A connection from pool: '"+poolName+
                                    "' was "+"tested during release with a "+
                                    "select count(*) from: '"+testTable+" "+
                                    "and failed", e);
                            logInfo("This connection will now be refreshed.");
                                try{
                                    resetThisOne(c);
                                }catch(Exception f){
                                    logInfo(
                                    "Refreshing this bad pool connection "+
                                        "failed", f);
                                }
                            }
                        }
						return;
					}
					// Reached when the matching slot is not borrowed: a double release raises an
					// Error instead of queueing the connection twice.
					throw new
						Error(i+" Was already released:"+rsrc);
				}
			}
			}
			// An object found in no slot is not a connection of this pool.
			throw new Error("Not an allocated resource:"+rsrc);
		}catch(QueueFullException z){
			throw new Error("Queue was full and should not have been.");
		}
	}

	public Object reserve() throws ResourceException
	{
		return reserve(Security.getCurrentUser());
	}

    public Object reserve(Principal pv) throws ResourceException
    {
        return reserve(pv, true, 0);
    }

	private Object reserve(Principal pv, boolean wait, int wtime)
		throws ResourceException
  {
        return reserve(pv, wait, wtime, true);
    }
	/**
	 * Three stages: take an idle connection; else ask makeResources for capacityIncrement more and
	 * retry; else, if wait is true, block on the queue for wtime seconds or without limit. With
	 * countRequest false (trigger's sweep) nothing is counted, created or waited for.
	 */
	private Object reserve(Principal pv, boolean wait, int wtime,
        boolean countRequest)
		throws ResourceException
    {
		// The permission is checked for the principal passed in, not the thread's current user.
		if( !pv.getName().equals(
				Server.getSecurityConfig().getSystemUser()) && aclName != null )
		    Security.checkPermission("ResourceAllocator", pv, aclName,
                Security.getRealm().getPermission("reserve"), '.');

		if(!enabled)
			throw new
				ConnectDisabledException(
                "Connection pool has been administratively disabled");
		Object ret = null;
		// get returns null when no idle connection is queued.
		if( (ret=resourcesFree.get()) != null ) {
			markBorrowed(ret);
            if(countRequest) synchronized(this) { ++requested; }
            // A connection that fails its test is refreshed and still returned; only when the
            // refresh throws is it handed back with release(ret, false) and ConnectDeadException
            // thrown.
            if(testOnReserve) {
				if(testTable==null || testTable.equals("")) {
					logInfo("Pool set for testOnReserve but "+
						"no test table defined.");
				} else {
				ConnectionEnv c = (ConnectionEnv)ret;
				try{
                    c.test("select count(*) from "+testTable);
                } catch(Exception e) {
                    logInfo("A connection from pool: "+poolName+
                        "' was tested "+"during reserve with a select count(*) "+
                        "from: '"+testTable+"' and failed", e);
                    logInfo("This connection will now be refreshed.");
					try{
                        resetThisOne(c);
                    } catch(Exception f) {
						String msg = "Refreshing this bad pool connection "+
							"failed";
                        logInfo(msg, f);
                        release(ret, false);
						throw new ConnectDeadException(msg, f);
				    }
                }
				}
			}
            // The peak is recounted only while it is below the slot count and could still rise.
            if( actualArraySize > usersHigh ) {
                int cur = 0;
                for(int i=0; i<actualArraySize; i++){
                    if( resourcesBorrowed[i] ) ++cur;
                }
                if( cur > usersHigh ) usersHigh = cur;
            }
			return ret;
		}
    	//Have to get another one.
		if( !countRequest ) throw new ResourceException("No resources available");
		// Example: increment 2 with 5 of 10 connections made brings the pool to 7 before retrying;
		// at capacity nothing is made and the code goes on to wait.
		makeResources(capacityIncrement);
		if( (ret=resourcesFree.get()) != null) {
			markBorrowed(ret);
			synchronized(this) { ++requested; }
 			if(testOnReserve) {
				if(testTable==null || testTable.equals("")) {
					logInfo(
                        "Pool set for testOnReserve but "+
                        "no test table defined.");
				} else {
				ConnectionEnv c = (ConnectionEnv)ret;
				try{
                    c.test("select count(*) from "+testTable);
                } catch(Exception e){
                    logInfo(
                        "A connection from pool: '"+poolName+"' was tested "+
                        "during reserve with a select count(*) from: '"+
                        testTable+" and failed", e);
                    logInfo("This connection will now be refreshed.");
                    try{
                        resetThisOne(c);
                    } catch(Exception f) {
						String msg = "Refreshing this bad pool connection "+
							"failed";
                        logInfo(msg, f);
                        release(ret, false);
						throw new ConnectDeadException(msg, f);
					}
                }
				}
			}
            if( actualArraySize > usersHigh ) {
                int cur = 0;
                for(int i=0; i<actualArraySize; i++) {
                    if( resourcesBorrowed[i] ) ++cur;
                }
                if( cur > usersHigh ) usersHigh = cur;
            }
			return ret;
		}
    	//Actually have to wait.
		if(!wait) throw new ResourceException("No resources available");
		boolean needed = true;
		long timerStart = System.currentTimeMillis();
		try{
			synchronized(this) {
				++waiters;
				if( waiters > waitersHigh ) waitersHigh = waiters;
			}
			// wtime is in seconds and converted to milliseconds; zero or less waits without a
			// limit.
			if(wtime>0) ret=resourcesFree.getW(wtime*1000);
			else ret=resourcesFree.getW();
			if(ret != null){
				markBorrowed(ret);
				synchronized(this) { ++requested; }
				// Rounds to the nearest second: 2600 ms gives (2600 + 500) / 1000 = 3.
				int tmpLongestTime =
                    ((int)((System.currentTimeMillis()- timerStart)+500))/1000;
				if( tmpLongestTime > longestWaitSecs ) longestWaitSecs =
					tmpLongestTime;

			if(testOnReserve) {
				if(testTable==null || testTable.equals("")) {
					logInfo("Pool set for testOnReserve but "+
						"no test table defined.");
				} else {
				ConnectionEnv c = (ConnectionEnv)ret;
				try{
                    c.test("select count(*) from "+testTable);
                } catch(Exception e) {
                    logInfo(
                        "A connection from pool: '"+poolName+"' was tested"+
                        "during reserve with a select count(*) from: '"+
                        testTable+" and failed", e);
                    logInfo("This connection will now be refreshed.");
                    try{
                        resetThisOne(c);
                    } catch(Exception f) {
						String msg = "Refreshing this bad pool connection "+
							"failed";
                        logInfo(msg, f);
                        release(ret, false);
						throw new ConnectDeadException(msg, f);
					}
				}
				}
			}

            if( actualArraySize > usersHigh ) {
                int cur = 0;
                for(int i=0; i<actualArraySize; i++){
                    if( resourcesBorrowed[i] ) ++cur;
                }
                if( cur > usersHigh ) usersHigh = cur;
            }
			}else{
				// No connection after waiting is reported as disabled if the pool was disabled
				// meanwhile, otherwise as none available.
				needed = false;
			}
		}finally{
			// In finally, so the waiter count drops even when a test failure throws.
			synchronized(this) { --waiters; }
		}
		if(needed) return ret;
		else if(!enabled) throw new
			ConnectDisabledException("Connection pool has been disabled");
		else throw new ResourceException("None available");
	}

	public Object reserveNoWait() throws ResourceException
	{
		return reserveNoWait(Security.getCurrentUser());
	}
    public Object reserveNoWait(Principal actor) throws ResourceException
    {
        return reserve(actor, false, 0);
    }

    //Used to get access to a connect to test eg SQL Connection
    private Object reserveUnused()
        throws ResourceException
    {
        // Used by trigger's sweep: no counting, no creation and no waiting, so it throws once the
        // idle connections are used up.
        return reserve(Security.getCurrentUser(), false, 0, false);
    }

	public Object reserveWaitSecs(int secs) throws ResourceException
  {
		return reserveWaitSecs(Security.getCurrentUser(), secs);
	}
	public Object reserveWaitSecs(Principal actor, int secs) throws ResourceException
  {
		return reserve(actor, true, secs);
	}

    /**
     * Refreshes every existing connection in place, borrowed ones included, and stamps a new time;
     * it holds the lock throughout, so other synchronized steps wait until all refreshes end.
     */
    synchronized public void reset()
        throws ResourceException
    {
        //Check admin permissions for this and all admin related method calls.
        checkAdminPermissions();
        logInfo(
            "Connection pool: '"+poolName+"' reset by: '"+
            Security.getCurrentUser().getName()+"'");
        for(int i=0; i<resourcesAllocated.length; i++) {
            if( resourcesAllocated[i] != null ) {
                rf.refreshResource(resourcesAllocated[i]);
                resourcesCreated[i] = System.currentTimeMillis();
            }
        }
    }

    /**
     * Same as reset for one connection found by identity, without a permission check because
     * reserve, release and trigger call it.
     */
    synchronized private void resetThisOne(Object conn)
        throws ResourceException
    {
        for(int i=0; i<resourcesAllocated.length; i++) {
            if( resourcesAllocated[i] != null && resourcesAllocated[i] == conn) {
                rf.refreshResource(resourcesAllocated[i]);
                resourcesCreated[i] = System.currentTimeMillis();
            }
        }
    }

	//Schedulable interface.
    public long schedule(long now)
    {
        //Run again in five seconds.
        long next = now+5000L;
        // trigger counts time in steps of 5 seconds because of this interval.
        return next;
    }

    /**
     * shrinkCount restarts so the first automatic shrink comes after n trigger runs.
     */
    public void setCycles(int n)
    {
        shrinkCycles = n;
        shrinkCount = shrinkCycles;
    }

    /**
     * Zero or less leaves the ring unallocated, so maintainUseAverage uses only the current count.
     */
    public void setHistorySize(int size)
    {
        poolHistorySize = size;
        if( poolHistorySize > 0 )
            poolUseHistory = new int[poolHistorySize];
    }

	public void setInitialCapacity(int cap)
	{
		initialCapacity = cap;
	}

    public void setObjectName(javax.management.ObjectName on)
    {
        objName = on;
    }

	/**
	 * The factory passed to the constructor stays in use; this call has no effect.
	 */
	public void setResourceFactory(T3ResourceFactory rsrcFactory)
	{
		//Replacing the factory is not supported.
	}

    /**
     * A forced shrink ignores the running average when choosing the target.
     */
    public void shrink()
        throws ResourceException
    {
        checkAdminPermissions();
        shrink_internal(true);
    }

    /**
     * Counts down once per call and returns true every shrinkCycles calls; with shrinkCycles 0 or
     * less it is true on every call.
     */
    private boolean shrinkTime()
    {
        if( --shrinkCount <= 0 ) {
            shrinkCount = shrinkCycles;
            return true;
        }
        return false;
    }

	/**
	 * Destroys idle connections until size reaches max(initial, borrowed), and unforced also at
	 * least the running average. Example: initial 2, borrowed 3, average 5, size 9: unforced
	 * target 5 destroys 4, forced target 3 destroys 6; an empty queue before the target throws.
	 */
	public void shrink_internal(boolean forced)
        throws ResourceException
    {
        int down = 0;
        int allocdIdx=0;
        Object rsrc=null;
		synchronized(this) {
            for(int i=0; i<actualArraySize; i++)
                { if( resourcesBorrowed[i] ) ++down; }
            int targetSize = Math.max(initialCapacity, down);
            //If not hard, then allow use of higher of the two.
            if( !forced) targetSize=Math.max(targetSize, runningAverage);
			while(size > targetSize) {
				if( (rsrc=resourcesFree.get()) == null )
				{
                throw new ResourceException(
                	"Unable to shrink pool: '"+poolName+"' from: '"+
                    size+"' to: '"+targetSize+"'");
				}
				// markBorrowed supplies the slot index that freeResource clears.
				allocdIdx = markBorrowed(rsrc);
				freeResource(rsrc, allocdIdx);
				++recycled;
				--size;
			}
		}
	}

    /**
     * Order: permission check, optional hard disable, enabled=false, disposal that waits for
     * borrowers, then JNDI unbind, registry removal, workspace drop and trigger cancel.
     */
    private void shutdown(boolean hard)
        throws Exception
    {
        checkAdminPermissions();
        logInfo(
            "Connection pool shutdown of: '"+poolName+"' by: '"+
            Security.getCurrentUser().getName()+"'");
        // Set before disposal so that new reserve calls fail while connections are being disposed of.
        if(hard) disable(true);//Done to get bad ref back into pool to drop
        enabled = false;
        disposeOfConnections(hard);
        // The constructor closed its context, so the name is unbound through a new one.
        ctx = new Environment().getInitialContext();
        // An unbind failure propagates after the context is closed, before the pool leaves the
        // registry or the trigger is cancelled.
        try { ctx.unbind("weblogic.jdbc.connectionPool."+poolName);
        } finally { ctx.close(); }
        pools.remove(poolName);
        weblogic.jdbc.common.internal.ConnectionPool.dropPoolFromWorkspace(
            poolName);
        std.cancel();
    }

    public void shutdownHard()
        throws Exception
    {
        shutdown(true);
    }

    public void shutdownSoft()
        throws Exception
    {
        shutdown(false);
    }

    //Schedules periodic calls to trigger() on the time service.
    private void startUpdater()
    {
        // The pool is both schedule and trigger; if no trigger can be had, the error is printed,
        // std stays null and no statistics, shrinking or periodic tests run.
        Scheduler ut = new Scheduler(this);
        Trigger tg = new Trigger(this);
        try{
            std = T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger(
                ut, tg);
            std.schedule();
        }catch(TimeTriggerException z){
            z.printStackTrace();
        }
    }

    //Triggerable interface: update statistics, shrink and test the pool.
    public void trigger(Schedulable sable)
    {
        try{
            // Time is counted only while a test table is set, so without one the sweep below never
            // runs.
            if(testTable!=null) secondsCounter += 5;
        	int currentCapacity = getInfo(0);
        	int startingCapacity = getInfo(1);
            int useCount = maintainUseAverage();
            // Auto shrink needs a pool grown past its initial size and holding more than the usage
            // figure; shrinkTime runs before allowShrinking is checked, so the countdown advances
            // even when shrinking is off.
            if(currentCapacity > startingCapacity) {
                if( currentCapacity > useCount ) {
                    if( shrinkTime() && allowShrinking ) shrink_internal(false);
                }
            }
        }catch(Exception z){
            // Errors are only printed, so the test sweep below still runs.
            z.printStackTrace();
        }
        // Sweep runs once secondsCounter reaches 60 * testRefreshMinutes, e.g. 300 seconds, every
        // 60th run, for 5 minutes.
        if(testTable==null || secondsCounter < 60*testRefreshMinutes) return;
        if(testTable.equals("")) return;

        secondsCounter = 0;
        Throwable th = null;
        Hashtable users = new Hashtable();
        ConnectionEnv c=null;
        try{
            // Reserves idle connections one by one and tests each; holding them all means none is
            // tested twice, and reserveUnused throws once the queue is empty.
            while(true) {
                ConnectionEnv maybeC = null;
                try{
                    maybeC = (ConnectionEnv)reserveUnused();
                    // Every reserved connection is kept here so it can be given back afterwards.
                    users.put(maybeC.toString(), maybeC);
                }
                catch(Exception rr) {break;}//Presumably none left
                c = maybeC;
                try{
	                c.test("select count(*) from "+testTable);
                } catch(Exception e) {
                    logInfo(
                        "A connection from pool: '"+poolName+"' was tested "+
                        "with a select count(*) from: '"+testTable+
                        "' and failed", e);
                    logInfo("This connection will now be refreshed.");
	                try{ resetThisOne(c);
                    } catch(Exception f) {
						logInfo(
                            "Refreshing a bad pool connection failed", f);
                        logInfo("Further refreshing postponed.");
						// A failed refresh ends the sweep; connections reserved so far are still
						// returned below.
						break;
					}
                }
            }
        } catch(Throwable t) {
            th = t;
        } finally {
        //Avoid getting locked out of the bulk of the free connections
        //in pool if exception accidentally munges an advertised one.
            if(th != null) {
                //Release all connections reserved for testing.
                c = null;
                // release runs in the loop's update part, after each assignment; realRelease false
                // skips counters and release tests.
                for(Enumeration rElms=users.elements(); rElms.hasMoreElements(); release(c, false)) {
                    c = (ConnectionEnv)rElms.nextElement();
                }
                rethrow(th);
                return;
            }
		}
        c = null;
        // Normal path: returns every reserved connection to the queue the same way.
        for(Enumeration rElms=users.elements(); rElms.hasMoreElements(); release(c, false))
            c = (ConnectionEnv)rElms.nextElement();
    }

/**
 * The unchecked generic cast lets any Throwable, checked ones included, leave a method that
 * declares none.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
{
    throw (T)t;
}

}
