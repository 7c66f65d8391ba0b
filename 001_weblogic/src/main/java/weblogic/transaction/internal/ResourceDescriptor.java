package weblogic.transaction.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.ManagementException;
import weblogic.transaction.TXLogger;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 *
 * ResourceDescriptor contains information about resources.
 *
 * There is one ResourceDescriptor per resource name.
 *
 * The static resourceDescriptorList is used to access
 * all the ResourceDescriptors.
 *
 */
final class ResourceDescriptor {
    
    /**
     * An unordered list of ResourceDescriptor objects.
     *  <p>
     *  Must use this lock on all accesses (Get or Set) of this
     *  list of ResourceDescriptors (the rd list).
     *
     * This lock is also used when updating other information (below).
     */
    private static Object resourceDescriptorLock = new String("rdListLock");
    /**
     * Guarded by resourceDescriptorLock and replaced by a copy on every addition, never changed in
     * place.
     */
    private static ArrayList resourceDescriptorList = new ArrayList(5);

    /** 
     * Coordinator URLs at which this resource is known; the most
     * recently added one is first.
     */
    private ArrayList scUrlList;
	   
    /**
     * Is this resource healthy?
     */
	private volatile boolean healthy = true;

	/**
	 * Is this resource registered?
	 */
	private volatile boolean registered = true;

    private TransactionResourceRuntimeImpl runtimeMBean;

    private static boolean coordinatedLocally = false;
    
	// Some state info
	private volatile int numOfActiveRequests = 0;			// Number of 
															// outstanding 
															// XA requests.

	private volatile long lastAliveTime = -1;				// The last time
															// we were able to
															// talk to this 
															// resource.
	
	private volatile long lastDeadTime = -1;

    /**
     * Used in recovery.  Set through setNeedsRecovery, setRecovering
     * and setRecovered; read through isRecovered and needsRecovery.
     */
	private byte recoveryState = STATE_RECOVERED;
	/**
	 * Recovery moves from needs-recovery to recovering (checkRecovery) to recovered, or back to
	 * needs-recovery.
	 */
	private static final byte STATE_NEEDS_RECOVERY = 1;
    private static final byte STATE_RECOVERING = 2;
    private static final byte STATE_RECOVERED = 3;

	private static final DebugCategory debugRecovery =
		Debug.getCategory("weblogic.JTARecovery");
	private static final DebugCategory debugXA =
		Debug.getCategory("weblogic.JTAXA");

    // CONSTRUCTOR
	private ResourceDescriptor(String name, XAResource xares, 
                               boolean enlistStatically) {
		// xares is not kept here; create installs it through initXAResource once the descriptor is
		// listed.
		this.name = name;
        this.enlistStatically = enlistStatically;          
	}

    /*
     * add a coordinator url
     * @param url - the coordinator url to be added
     */  
    synchronized void addSC(String url) {
        if (scUrlList == null) {
            // initial capacity = 3.
            scUrlList = new ArrayList(3); 
        }
        int i = scUrlList.indexOf(url);
        // An index above 0 means present but not first, so the url is moved to the front; at 0
        // nothing changes. For example, [B, A] plus A gives [A, B] with no checkpoint, while [B,
        // A] plus C gives [C, B, A] and needs one.
        if (i > 0) {
            // make it first element in the URL list
            scUrlList.remove(i);
            scUrlList.add(0, url);
        } else if (i == -1) {
            isResourceCheckpointNeeded = true;
            scUrlList.add(0, url); // add as the first one
        }
        
    }

    /**
     * Check all the resources' health.
     */
    static void checkAllResourceHealth() {
        // Don't hold the lock while checking all resource health.
        boolean ok = true;

        ArrayList theRds = getResourceDescriptorList();
        if (theRds == null)
        	return;
        
        for (int i=0, size= theRds.size(); i<size; i++) {
            // Each descriptor is checked on a snapshot of the list, without the list lock.
            if (!((ResourceDescriptor)theRds.get(i)).checkResourceHealth()) {
                ok = false;
            }
        }
        // At least one resource is unhealthy,
        // wakeup all waiting threads.  
        if (!ok) {
            synchronized (resourceDescriptorLock) {
                // Wakes threads waiting in startRequest so they see the unhealthy resource and
                // stop waiting.
                resourceDescriptorLock.notifyAll();
            }
        }
    }

    /**
     * Check all resources to see if they must be recovered.
     * Each resource that needs it is recovered in its own
     * execute request, so recovery runs in parallel.
     */
    static void checkRecovery() {

        ArrayList theRds = getResourceDescriptorList();
        if (theRds == null)
            return;
        
        for (int i = 0; i < theRds.size(); i++) {
            final ResourceDescriptor rd = 
                (ResourceDescriptor)theRds.get(i);
            // The test and the move to the recovering state happen together under the descriptor's
            // monitor, so two concurrent checkRecovery calls cannot both schedule recovery of the
            // same resource.
            synchronized (rd) {
                if (!rd.needsRecovery())
                    continue;

                rd.setRecovering();
            }

            // recover() calls other coordinators and the resource, so it runs on its own execute
            // thread, outside every lock.
            Kernel.execute( new ExecuteRequest() {
                public void execute( ExecuteThread thread) throws Exception {
                    rd.recover();
                }
            });
        }
    }

    /**
     * Checked in this order: missing XAResource, then unhealthy, then unregistered; all are
     * reported as XAER_RMFAIL.
     */
    private void checkResource() throws XAException {

        String reason = null;
        int errorCode = 0;

        if (xar == null) {
            reason = new StringBuffer("Internal error: No XAResource object found for XA "
                    + " resource '").append(name).append("'").toString();
            errorCode = XAException.XAER_RMFAIL;
        } else if (!healthy) {
             reason = new StringBuffer("Internal error: XAResource '").append(name)
                .append("' is unavailable").toString();
             errorCode = XAException.XAER_RMFAIL;
        } else if (!registered) {
            reason = new StringBuffer("Internal error: XAResource '").append(name)
                .append("' is unregistered").toString();
            errorCode = XAException.XAER_RMFAIL;
        }

        if (reason != null) {
            XAException ex = new XAException(reason);
            ex.errorCode = errorCode;
            throw ex;
        }
    }

    /**
     * Check the resource health to see if we should declare the
     * resource has died due to the extended duration in 
     * our XA call to the resource.
     *
     * An unhealthy resource is given another chance once it has
     * been considered dead for maxDeadDurationMillis.
     *
     * @return boolean true if resource still ok.
     */
    private boolean checkResourceHealth() {
        if (healthy) {
            // A resource is judged dead only while a call is outstanding and an alive time is
            // known (-1 until the first request). For example, alive at 1000 with a call active
            // and now 130000: 129000 > 120000, so it is marked unhealthy.
            if (lastAliveTime > 0 && numOfActiveRequests > 0) {
                if (System.currentTimeMillis() - lastAliveTime >maxXACallDurationMillis) {
                    // Has been a painfully long time for this resource 
                    // to return.  Consider this resource dead
                    // because we can't tell if it is or not.
                    setHealthy(false);

                    // Logged in seconds; the default 120000 ms gives 120.
                    TXLogger.log110030(name, 
                        maxXACallDurationMillis/1000);
                }
            }
            // Else let's assume it is ok
        } else {
            // It is dead -- check if painfully long time has elapsed
            // before we change our mind so we don't try again to
            // look at some dead resource too frequently.
            if (System.currentTimeMillis() - lastDeadTime > maxDeadDurationMillis) {
                // This long ago we suspected the resource
                // was dead -- let's give it another chance
                setHealthy(true);
            }
        }

        return healthy;
    }
	
    /**
     * Writes a resource checkpoint if the set of resources
     * changed since the last one.
     */
    
    static final void checkpointIfNecessary() {
        boolean doIt = false;
        // The flag is read and cleared under the lock so only one caller writes each checkpoint;
        // the write itself happens outside the lock.
        synchronized (resourceDescriptorLock) {
            if (isResourceCheckpointNeeded) {
                doIt = true;
                isResourceCheckpointNeeded = false;
            }
        }
        if (doIt)
            checkpointResourceDiscovery();
    }
    
    /**
     * Create the ResourceCheckpoint.  
     */
    private static void checkpointResourceDiscovery() {
        ServerTransactionManagerImpl tm = getTM();
        // The checkpoint record is stored before the manager checkpoints.
        tm.getTransactionLogger().store(new ResourceCheckpoint());
        tm.checkpoint();
        
    }
    
	/**
	 * Create a ResourceDescriptor.
	 * @param name the resource name.
	 * @param xares possible resource.
	 * @param staticEnlisted is this resource enlisted statically or not.
	 * @return the ResourceDescriptor just created, or the existing one of that name.
	 */
	private static ResourceDescriptor create(String name, XAResource xares, boolean staticEnlisted) {
		ResourceDescriptor oldRD, newRD;
		// Built before taking the lock to keep the locked section short; it is dropped if a
		// descriptor of that name is already listed.
		newRD = new ResourceDescriptor(name, xares, staticEnlisted);

		synchronized (resourceDescriptorLock) {
			oldRD = get(name);
			if (oldRD == null) {
				// Create a new one.
				resourceDescriptorList = (ArrayList)resourceDescriptorList.clone();
				resourceDescriptorList.add(newRD); 
				// Installed only after the descriptor is in the list; with a null xares this does
				// nothing, leaving a descriptor with no XAResource.
				newRD.initXAResource(xares);
			} else {
				// Use the old one -- update with the resource if it is present.				
				if ((oldRD.getXAResource() == null) && (xares != null)) {
					oldRD.initXAResource(xares);
				}

				return oldRD;
			}
		}

        return newRD;
	}
    
	private static void endRequest() {
        synchronized(resourceDescriptorLock) {
            // notify, not notifyAll: one request ended, so one server-wide slot is free.
            numOfActiveRequestsOnServer--;
            // Wake up a thread waiting to start a request.
            resourceDescriptorLock.notify();
        }
	} 
    
    /**
     * This is called after the caller of an XA resource
     * completes its interaction with the resource.
     * The caller passes the XAException that occurred, if any.
     * A resource failure (XAER_RMFAIL) marks the resource unhealthy;
     * otherwise the last alive time is updated.
     */
    void endResourceUse(XAException ex) {
        boolean callWasOK;
        try {
            // In a try so the per-resource count and alive time are updated even if the
            // server-wide release throws.
            endRequest();
        } finally {
            // Only XAER_RMFAIL counts as a failed call; any other XA error still means the
            // resource answered, so it refreshes the alive time.
            callWasOK = (ex == null 
                    || ex.errorCode != XAException.XAER_RMFAIL);
            synchronized (this) {
            	// numOfActiveRequests changes only under this monitor; reaching zero wakes
            	// unregister, which waits on this descriptor.
            	if (--numOfActiveRequests == 0) {
            		// Somebody might be waiting for this resource to be unregistered.
            		this.notify();
            	}
                if (callWasOK) {
                    // Set last alive time to the most recent
                    // successful call.  This is used to conclude
                    // when this resource has been unavailable
                    // for too long.
                    lastAliveTime = System.currentTimeMillis();
                }
                if (debugXA.isEnabled()) {
                    trace("endResourceUse, Number of active requests:" + numOfActiveRequests);
                }
            }

            if (healthy && !callWasOK) {
                // Set the resource as unhealthy so others can
                // start thinking the resource may be unavailable.
                setHealthy(false);
                TXLogger.log110204(name);
            } 
        }
    }

    /**
     * Get a ResourceDescriptor by its name.
     * @return ResourceDescriptor the ResourceDescriptor or null if it isn't already in use.
     */
    static ResourceDescriptor get(String name) {
        ArrayList theRds = getResourceDescriptorList();
        if (theRds == null)
            return null;
        ResourceDescriptor rd = null;
        for (int i=0, size=theRds.size(); i<size; i++) {
            rd = (ResourceDescriptor)theRds.get(i);
            if (rd.name.equals(name)) {
                return rd;
            }
        }
        return null;
    }
    
    /**
     * Get a ResourceDescriptor by its XAResource.
     * @return ResourceDescriptor the ResourceDescriptor or null if it isn't already in use.
     */
    static ResourceDescriptor get(XAResource xar) {
        if (xar == null)
            return null;

        ArrayList theRds = getResourceDescriptorList();
        if (theRds == null)
            return null;
        ResourceDescriptor rd = null;
        XAResource xar2 = null;
        // isSameRM() also matches other instances of the same resource manager.
        for (int i = 0, size = theRds.size(); i < size; i++) {
            rd = (ResourceDescriptor)theRds.get(i);
            xar2 = rd.xar;
            try {
                // equals is tried first, then isSameRM, so another instance of the same resource
                // manager maps to this descriptor. An XAException from isSameRM skips this entry
                // only. The first match in list order wins.
                if ((xar2 != null) && (xar2.equals(xar) || xar2.isSameRM(xar)))
                {
                    return rd;
                }
            }
            catch (XAException ex) {}
        }
        
        return null;
    }

    /**
     * Return a list of the resources that are coordinated locally 
     * and take part in checkpointing.
     *
     * @return a new list, so it can be iterated through without
     * creating any contention for the resource descriptor list.
     */
    static List getAllCheckpointResources() {
       List l = getAllResources();
       List cpResourceList = new ArrayList(3);
       // If coordinated locally - checkpoint it
       ResourceDescriptor rd;
       for (Iterator iter = l.iterator();iter.hasNext();) {
           rd = (ResourceDescriptor)iter.next();
           // The flag is static, so the result holds either every descriptor or none.
           if (rd.isCoordinatedLocally()) {
               cpResourceList.add(rd);
           }
       }
       return cpResourceList;
    }

	/**
	 * Return the ArrayList of ResourceDescriptors.
     *  @return the current resourceDescriptorList.  The list is replaced
     * by a copy on change, so iterating it doesn't block
     * changes to the list.
	 */
	static List getAllResources() {
            synchronized (resourceDescriptorLock) {
                // The reference returned is the current list; it is replaced, never changed, when
                // a descriptor is added.
                return resourceDescriptorList;
            }
    }

    /**
     * Max number of simultaneous XAResource requests in use
     * at any one time on this server.
     */
    static int getHWMActiveRequestsOnServer() {
        return hwmActiveRequestsOnServer;
    }
	
    long getLastAliveTime() {
    	return lastAliveTime;
    }
    
    long getLastDeadTime() {
        return lastDeadTime;
    }
    
    String getName() {
        return name;
    }

	/**
	 * @return The number of outstanding XA requests to this resource
	 */
    int getNumberOfActiveRequests() {
		return numOfActiveRequests;
	}

    /**
     * Returns the number of Active requests to all XA resources.
     */
    static int getNumberOfActiveRequestsOnServer() {
        return numOfActiveRequestsOnServer;
    }

    /**
     * Get rd by name, if not in use create a new one
     * without an XAResource.
     * @return the new (or existing) ResourceDescriptor
     */
    static ResourceDescriptor getOrCreate(String rname) {
        ResourceDescriptor rd = get(rname);
        if (rd != null) {
            //  We found it.
            return rd;
        }
        else {
	        boolean enlistStatically = false;
	           
        	// create checks the name again under the lock, so concurrent callers end up with the
        	// same descriptor.
        	rd = create(rname, null, enlistStatically);

        	return rd;
        }
    }

   /**
     * Either get the descriptor if it already exists, or create a
     * new ResourceDescriptor for this resource, named after its class.
     * 
     * @param xar the resource
     * @return the new (or existing) ResourceDescriptor, or null if
     * xar is null.
     */
    static ResourceDescriptor getOrCreate(XAResource xar) {

        //  We may have already found it with xar param
        ResourceDescriptor rd = get(xar);
        if (rd != null) {
            //  We found it.
            return rd;
        } else {
        	// See if the name based registered resource is there.
        	if (xar != null) {
        		// Descriptors created here are named after the resource's class, so a
        		// name-registered resource of that class picks up this XAResource.
        		String rname = xar.getClass().getName();
	            rd = get(rname);

	            if (rd != null) {
	                // We found it (a name based resource).
	            	// Is there an xar?
	            	if (rd.getXAResource() == null) {
	            		rd.initXAResource(xar);
	            	}
	            	
	                return rd;
	            }
	            else {
	            	// Create it
	                boolean enlistStatically = false;
	           
                    rd = create(rname, xar, enlistStatically);
                    isResourceCheckpointNeeded = true;
	                
	                return rd;
	            }
        	}
        }

        return rd;
    }

    /** 
     * Get a resource descriptor during recovery, creating one
     * without an XAResource if none exists.
     * @return the new (or existing) ResourceDescriptor
     */
    static ResourceDescriptor getOrCreateForRecovery(String rname) {
        ResourceDescriptor rd = get(rname);
        if (rd != null) {
            //  We found it
            return rd;
        } else {
            boolean enlistStatically = false;
           
            rd = create(rname, null, enlistStatically);
                
            return rd;
        }
    }

	// Synchronize access to resource descriptor list
	private static ArrayList getResourceDescriptorList() {
        synchronized (resourceDescriptorLock) {
            return resourceDescriptorList;
        }
    }

    /** 
     * @return TransactionResourceRuntimeMBean for this resource descriptor
     */
    TransactionResourceRuntimeImpl getRuntimeMBean() {
        return runtimeMBean;
    }
    
    /**
     * @return url list if exists; null otherwise
     */
    synchronized List getSCUrlList() {
    	return scUrlList == null ? null : new ArrayList(scUrlList);  
	}

	/** 
	 * Construct a ServerSCInfo[] from a list of url strings.  Also ensure that
	 * local SC is first.
	 * @param urlList - A list of SC urls associated with a given resource.
	 * @return ServerSCInfo[] - A list of ServerSCInfo objects
	 */
	private ServerSCInfo[] getServerSCInfos(ArrayList urlList) {
		ServerSCInfo[] returnValue = new ServerSCInfo[urlList.size()];
		for (int i=0;i < returnValue.length; i++) {
			String currentUrl = (String)urlList.get(i);
			returnValue[i] = new ServerSCInfo(currentUrl);
            // If the current URL is the local URL
            // and it is not in the first position
            // of the URL list, then swap it
            // with the object in position 0.
            if (currentUrl.equals(getTM().getLocalCoordinatorURL()) &&
                    (i > 0)) {
                // The local coordinator is moved to slot 0 so that recovery asks it first. The
                // displaced entry takes its old position. For example, [A, L, B] with L local
                // becomes [L, A, B].
                ServerSCInfo tmp = returnValue[0];
                returnValue[0] = returnValue[i];
                returnValue[i] = tmp;
            }
		}
		return returnValue;
	}
	
	private static ServerTransactionManagerImpl getTM() {
		return (ServerTransactionManagerImpl)TransactionManagerImpl.getTransactionManager();
	}
	
    XAResource getXAResource() {
        return xar;
    }

    /** 
     * Ask the coordinators, in order, for the xids of this resource and
     * return those that the transaction manager doesn't know, which must be
     * rolled back.  The first coordinator that answers is used.
     *
     * If there are none, the resource is marked recovered and null
     * is returned.  Null is also returned if no coordinator answered.
     */
    Xid[] getXidsToBeRolledBack(ServerSCInfo[] ssci) throws SystemException {

        int numUrls = ssci.length;
        ServerTransactionManagerImpl tm = getTM();
        for (int u=0;u<numUrls; u++) {
            try {
                // The first coordinator that answers without an exception decides; an exception
                // moves on to the next url.
                Xid[] completedXids = ssci[u].recover(getName(),
                        tm.getLocalCoordinatorURL());
                if (completedXids == null || completedXids.length == 0) {
                    // Nothing to recover for this resource.
                    setRecovered();
                    return null;
                }
                
                // Look in the transaction manager to see if the transaction
                // in question is still known.
                // If it is not, someone's got to roll it back.
                int rbLength = 0;

                for (int t=0; t<completedXids.length; t++) {
                    // Xids the transaction manager still knows belong to live transactions and are
                    // left alone. For example, 5 xids with 2 unknown gives rbLength 2. Known
                    // entries are nulled in place, so the returned array holds only the unknown
                    // ones.
                    if (tm.getTransaction(completedXids[t]) == null) {
                        rbLength=rbLength+1;
                    } else {
                        // Use the completedXids array to record
                        // which transactions we haven't found
                        // -- thereby lessening the need for a second
                        // array.
                        completedXids[t] = null;
                    }
                }

                if (rbLength == 0) {
                    // No new ones to be rolledback
                    setRecovered();
                    return null;
                }
                                    
                Xid[] rbXidsTemp=new Xid[rbLength];
                int rbCount = 0;
                for (int t=0; t<completedXids.length; t++) {
                    if (completedXids[t] != null )
                        rbXidsTemp[rbCount++] = completedXids[t];
                }
                
                return rbXidsTemp;
            } catch (Exception ex) {
                if (debugRecovery.isEnabled())
                    trace("getXidsToBeRolledBack Exception: "+ex);
            }

        }
        return null;
    }

    /**
     * Check for pending usages.
     * 
     * @return an indication that this resource still has some in progress work.
     */
    private boolean hasPendingUsages() {
        return numOfActiveRequests > 0;
    }
    
    /**
     * A null resource changes nothing. Otherwise the descriptor becomes registered and healthy
     * (lastDeadTime back to -1), and its MBean is created once.
     */
    private void initXAResource(XAResource xares) {
        if (xares != null) {
            setXAResource(xares);
            setRegistered(true);
            setHealthy(true);
			registerMBean();
        }
    }

    synchronized boolean isAccessibleAt(String url) {
        // The local url counts only when the resource is present, registered and healthy; any
        // other url counts just by being listed.
        if (url.equals(getTM().getLocalCoordinatorURL())) {
            XAResource xares = getXAResource();
            if (xares == null) {
                return false;
            }
            if (!isRegistered()) {
                return false;
            }
            if (!isHealthy()) {
                return false;
            }
            return true;
        } else
            return scUrlList != null && scUrlList.contains(url);
    }

    private boolean isCoordinatedLocally() {
        return coordinatedLocally;
    }

    private static boolean isEquivalent(XAResource xar1, XAResource xar2) {
        boolean ret = false;
        try {
            ret = xar1 == xar2 || xar1.isSameRM(xar2);
        } catch (Exception e) {}
        return ret;
    }
    
    boolean isHealthy() {
        return healthy;
    }
    
    /**
     * Determine if this resource is recovered.
     *
     * @return Boolean indicating if the resource is in the recovered state.
     */
    private boolean isRecovered() {
        return recoveryState == STATE_RECOVERED;
    }

    boolean isRegistered() {
        return registered;
    }

    private boolean needsRecovery() {
        return recoveryState == STATE_NEEDS_RECOVERY;
    }
    
    /**
     * Used to indicate whether or not the resource is registered
     * and enlisted statically.
     */
    boolean needsStaticEnlistment() {
        return enlistStatically && isRegistered();
    }
    
	/**
     * Choose a coordinator URL for this resource: the local one if
     * the resource is accessible there, otherwise the first url on the list.
     * 
     * @return String - The desired URL, or null if there is none
     */     
    synchronized String recommendSC() {
        ServerTransactionManagerImpl tm = getTM();
        String localSC = tm.getLocalCoordinatorURL();
        if (isAccessibleAt(localSC))
        	return localSC;

        if (scUrlList == null || scUrlList.size() == 0)
            return null;
        return (String) scUrlList.get(0);
    }

    /**
     * Ask the coordinators for the xids to be rolled back and roll
     * them back.  If that doesn't finish, the resource is marked
     * to be recovered again later.
     */
    private void recover() {

        if (debugRecovery.isEnabled())
            trace("recover: Starting recovery...");

        ArrayList urlList = (ArrayList)getSCUrlList();

        // With no coordinator to ask, recovery is put back for a later attempt instead of being
        // dropped.
        if (urlList == null || urlList.size() == 0) {
            setNeedsRecovery();
            if (debugRecovery.isEnabled())
                trace("recover: No URLs registered for resource");
            return;
        }
        
        try {
        	// Get a list of servers to be used for recovering the 
        	// resource instance.
        	ServerSCInfo[] ssci = getServerSCInfos(urlList);

            // This calls the resource, so don't call this under a lock.
            Xid[] rbXids = getXidsToBeRolledBack(ssci);

            if (debugRecovery.isEnabled()) {
                if (rbXids != null)
                    trace("recover: "+rbXids.length+" XIDs marked for rollback");
            }
            
            // getXidsToBeRolledBack sets the recovered state when nothing needs rolling back; that
            // is the only way this early return is taken.
            if (isRecovered()) {
                // Nothing left to roll back.
                if (debugRecovery.isEnabled())
                    trace("recover: recovery complete(1)");
                return;
            }
            if (rbXids != null)
                rollbackXids(ssci, rbXids);

        } catch (SystemException ex) {
            if (debugRecovery.isEnabled())
                trace("recover: Exception: "+ex);
        }

        // Any path that did not reach setRecovered, including an exception, returns to
        // needs-recovery so a later checkRecovery tries again.
        if (!isRecovered()) {
            // We did not successfully recover the resource.
            if (debugRecovery.isEnabled())
                trace("recover:  Not finished, will try later");
            setNeedsRecovery();
        } else {
            if (debugRecovery.isEnabled()) {
                trace("recover: recovery complete(2)");
            }
        }
    }

	private void registerMBean() {
		try {
			// At most one runtime MBean per descriptor; later calls keep the existing one.
			if (runtimeMBean != null) {
				return;
			}
			runtimeMBean = new TransactionResourceRuntimeImpl(getName());
		} catch (ManagementException ex) {
			getTM().getUserLog().error("Unable to create resource runtime bean", ex);
		}
	}

    /*
     * Register a resource by name, creating its descriptor if needed.
     */
	static void registerResource(String rname, XAResource xares, boolean staticEnlisted) {
		ResourceDescriptor rd = get(rname);
		if (rd != null) {
			// Re-registering updates the static-enlistment flag as well as the resource.
			rd.enlistStatically = staticEnlisted;
			rd.initXAResource(xares);
		} else {
			rd = create(rname, xares, staticEnlisted);
		}
	
		if (xares != null) {
			// record the coordinator url for the resource
			rd.addSC(getTM().getLocalCoordinatorURL());																
			isResourceCheckpointNeeded = true;
		}
		
		if (debugXA.isEnabled()) {
			rd.trace("register");
		}
	}

    /**
      * remove SC url
      */
    private synchronized void removeSC(String url) {
        // At least one url is always kept so recovery has a coordinator to ask; removing an absent
        // url changes nothing.
        if (scUrlList == null || scUrlList.size() <= 1)
            // we'll leave at least one url in the list so that
            // we know whom to talk to to recover
            return;
            
        scUrlList.remove(url);
    }
    
    /**
     * Rollback the given xids through the first coordinator that
     * succeeds, and mark the resource recovered.
     */
    private void rollbackXids(ServerSCInfo[] ssci, Xid[] rbXids) {
        int numUrls = ssci.length;
        for (int u=0;u<numUrls; u++) {
            try {
                ssci[u].rollback(getName(), rbXids);
                setRecovered();
                return;
            } catch (Exception ex) {
                if (debugRecovery.isEnabled())
                    trace("rollbackXids Exception: "+ex);
            }
        }
    }

    void setCoordinatedLocally() {
        coordinatedLocally = true;
    }
    
	private void setHealthy(boolean b) {
		healthy = b;
        // -1 means not dead; the time of turning unhealthy is what checkResourceHealth measures
        // from.
        lastDeadTime = healthy? -1 : System.currentTimeMillis();    
	}

    /** 
     * update the resource checkpoint reference and release the previous one
     */
    static void
    setLatestResourceCheckpoint(ResourceCheckpoint resourceCheckpoint) {
        ResourceCheckpoint old;
        synchronized(resourceDescriptorLock) {
            // Swapped under the lock; the old checkpoint is released outside it.
            old = latestResourceCheckpoint;
            latestResourceCheckpoint = resourceCheckpoint;
        }
        
        if (old != null)
           getTM().getTransactionLogger().release(old);
    } 
	    
    void setNeedsRecovery() {
        recoveryState = STATE_NEEDS_RECOVERY;
    }
    
    private void setRecovered() {
        recoveryState = STATE_RECOVERED;
        if (debugRecovery.isEnabled()) {
            trace("Set state to recovered");
        }
    }
    
	private void setRecovering() {
        recoveryState = STATE_RECOVERING;
    }
    
	private void setRegistered(boolean b) {
		registered = b;		
	}
	
    private void setXAResource(XAResource resource) {
        xar = resource;
        isResourceCheckpointNeeded = true;
    }

    /**
     * Remove the given coordinator url from all resources.
     */
    static void shunSC(String scurl) {
        ArrayList theRds = getResourceDescriptorList();
        if (theRds == null)
            return;

        for (int i=0, size= theRds.size(); i<size; i++) {
            ((ResourceDescriptor) theRds.get(i)).removeSC(scurl);
        }
    }
	
	/*
	 	Wait while too many XA requests are active on this server and the
	 	resource is healthy and registered, then count the new request.
	 	The wait is bounded by the transaction's time to live, or by
	 	maxXACallDurationMillis without a transaction.  A timed out
	 	transaction gets an XAException and its rollback reason set.
	*/
	private static void startRequest(ResourceDescriptor rd, TransactionImpl tx) throws XAException {

    // Without a transaction each wait is bounded by maxXACallDurationMillis. With one, couldn is
    // set when the time to live is zero or less, so wait is never called with 0, which would wait
    // without limit.
    long wakeUpTime = maxXACallDurationMillis;

    boolean couldn = false;
        if (tx != null) {
            wakeUpTime = tx.getTimeToLiveMillis();
            couldn = wakeUpTime <= 0;
        }

    synchronized (resourceDescriptorLock) {
            // Leaves the loop when a server-wide slot frees up, the resource turns unhealthy or
            // unregistered (both wake waiters with notifyAll), or the transaction times out.
            while ((numOfActiveRequestsOnServer >= maxNumberOfActiveRequestsOnServer) && 
                    rd.healthy && rd.registered && !couldn) {

                try {
            
                    resourceDescriptorLock.wait(wakeUpTime);
                } catch (InterruptedException e) {
                    // Continue.
                }

                if (tx != null) {
                    wakeUpTime = tx.getTimeToLiveMillis();
                    couldn = wakeUpTime <= 0;
                }

            }
            
            // The server-wide count goes up only when the request will proceed; otherwise
            // checkResource or the timeout below throws.
            if (rd.healthy && rd.registered && !couldn) {
                numOfActiveRequestsOnServer++;

                // Update stats
                if (numOfActiveRequestsOnServer > hwmActiveRequestsOnServer)
                    hwmActiveRequestsOnServer = numOfActiveRequestsOnServer;
        }
    }

        // Now make sure the resource didn't become unavailable while we
        // were waiting.
        rd.checkResource();

    if (couldn) {
           String reason = "Transaction has timed out when making request to XAResource '"
               + rd.name + "'.";
           // Reported as XAER_RMERR, not XAER_RMFAIL: passed to endResourceUse, an RMERR does not
           // mark the resource unhealthy.
           XAException ex = new ResourceAccessException(reason);
        ex.errorCode = XAException.XAER_RMERR;
           // tx is non-null here, because couldn can only be set when a transaction was given.
           tx.setRollbackReason(new TimedOutException(reason));
        throw ex;
    }
    }

	XAResource startResourceUse() throws XAException {	
		return startResourceUse(null);
	}
    
    /**
     * Check the status of the resource. Wait for sometime if the resource
     * is healthy but the number of active requests on the TM exceeds a max
     * threshold for existing active requests.
     *
     * tx could be null.
     * 
     * @throws XAException -
     *             thrown to the caller of this function if either the
     *             resource is not available or the current tx is timedout.
     */
    XAResource startResourceUse(TransactionImpl tx) throws XAException {
        try {
            checkResource();
        	// checkResource runs first to fail before any wait; startRequest checks again after
        	// waiting.
        	startRequest(this, tx);
        } finally {
            // Runs even if checkResource or startRequest threw, so numOfActiveRequests is
            // incremented in every case.
            synchronized (this) {
                // After an idle gap the old alive time would make a new call look hung at once.
                // For example, last alive 40 minutes ago: the health check would see more than
                // 120000 ms. The first request after idle therefore restarts the clock.
                if (numOfActiveRequests == 0 && healthy) {
                    // Need to reset last alive time because we didn't know
                    // the last alive time until we got the lock on "this".
                    lastAliveTime = System.currentTimeMillis();
                }
                numOfActiveRequests++;
                if (debugXA.isEnabled()) 
                    trace("startResourceUse, Number of active requests:"
                            +numOfActiveRequests+", last alive time:"
                            +(System.currentTimeMillis()-lastAliveTime)+" ms ago.");
            }
        } 
        
        return xar;
        
    }

	/**
	 * Used for debugging
	 */
	public synchronized String toString() {
		StringBuffer buff = new StringBuffer(200);
    
		buff.append("name = "+name+"\n");
		buff.append("xar = "+xar+"\n");
        buff.append("enlistStatically = "+enlistStatically+"\n");
		buff.append("healthy = "+healthy+"\n");
		buff.append("lastAliveTime = "+lastAliveTime+"\n");
		buff.append("numActiveRequests = " + numOfActiveRequestsOnServer+"\n");
		if (scUrlList != null) {
			buff.append("scUrls =");
			for (int i=0; i<scUrlList.size(); i++)
				buff.append(" "+scUrlList.get(i));
			buff.append("\n");
		}

		return buff.toString();
	}
	
    /**
     * Writes a debug message to the user log.
     * @param str the message
     */
	private void trace(String str) {
		getTM().getUserLog().debug("ResourceDescriptor["+this.getName()+"]: "+str);
	}    

    /** 
     * Unregister the resource by name.  
     * Waits up to maxXACallDurationMillis for requests in progress to finish.
     * @throws SystemException if the resource is not registered or is
     * still in use after the wait.
     */
    static void unregister(final String name) throws javax.transaction.SystemException {
        final ResourceDescriptor rd = ResourceDescriptor.get(name);
        if (rd == null)
            throw new javax.transaction.SystemException("Resource '"+name+"' not registered.");
        
        // The first call marks the resource unregistered and wakes waiting starters. A later call
        // with nothing pending removes the MBean at once.
        if (rd.registered) {
            if (debugXA.isEnabled())
                rd.trace("unregister");

            rd.setRegistered(false);
            
            // wake up callers waiting to start a request
            synchronized (resourceDescriptorLock) {
                resourceDescriptorLock.notifyAll();
            }
        } else if (!rd.hasPendingUsages()) {
            // don't wait if there is nothing to wait for.
            // this will remove the MBean
            rd.unregisterMBean();
            return;
        }
        
		// A single wait bounded by maxXACallDurationMillis, ended early by endResourceUse when the
		// count reaches zero.
		synchronized (rd) {
			if (rd.hasPendingUsages()) {
				try {
					rd.wait(maxXACallDurationMillis);
				} catch (InterruptedException e) {}									
			}

			// Re-registered during the wait: the MBean is kept.
			if (rd.isRegistered()) {
				// someone re-registered this resource during the wait.
				return;
			}
		}
            
		if (rd.hasPendingUsages()) {
			// Integer seconds; the default 120000 ms reports 120.
			throw new SystemException("Resource is still in use after " + maxXACallDurationMillis / 1000
					+ " seconds.");
		}

        rd.unregisterMBean();
    }
	
	private void unregisterMBean() {
		try {
			if (runtimeMBean != null) {
				runtimeMBean.unregister();
				runtimeMBean = null;
			}
		} catch (ManagementException ex) {
			getTM().getUserLog().warning("Error unregistering Resource runtime MBean", ex);
		}
	}

	private String name;
    private XAResource xar;
	private boolean enlistStatically;

	/**
	 * Maximum number of simultaneous XAResource requests
	 * on this server before new requests have to wait.
	 */
	private final static int DEFAULT_MAX_REQUESTS_ON_SERVER = 50;
	/**
	 * 50 requests across all resources before new ones wait in startRequest.
	 */
	private volatile static int maxNumberOfActiveRequestsOnServer = DEFAULT_MAX_REQUESTS_ON_SERVER;
	// Number of active requests in use by the TM to all XA resources.
	private volatile static int numOfActiveRequestsOnServer = 0;
	private volatile static int hwmActiveRequestsOnServer = 0;
    
    private static  ResourceCheckpoint latestResourceCheckpoint = null;
  
    /**
     * Reveals whether or not a new resource checkpoint should be written.
     */
    private static boolean isResourceCheckpointNeeded = false;


	/*
	 * After an XA call has been active this long the resource is
	 * considered dead; after being dead this long it is given
	 * another chance.
	 */
    private final static long DEFAULT_MAX_XA_CALL_DURATION_MILLIS = 1000*60*2; // 2 minutes 120000 ms
    private final static long DEFAULT_MAX_DEAD_DURATION_MILLIS = 1000*60*30; // 30 minutes 1800000 ms 

    /**
     * Defaults: 120000 ms for an outstanding XA call, 1800000 ms before a dead resource is
     * retried.
     */
    private static volatile long maxXACallDurationMillis = DEFAULT_MAX_XA_CALL_DURATION_MILLIS;
    private static volatile long maxDeadDurationMillis = DEFAULT_MAX_DEAD_DURATION_MILLIS;   

}
