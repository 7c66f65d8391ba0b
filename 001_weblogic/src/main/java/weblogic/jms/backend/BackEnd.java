/*
 * Runs the back end of one JMS server. It owns that server's destinations, server session pools,
 * connections, durable subscriptions, store and XA resource, and it reports their counts and
 * message statistics as a runtime MBean. The lifecycle has four steps. The constructor allocates
 * empty registries. initialize reads the configuration MBean and builds the store, destinations
 * and factories. start starts them, binds JNDI names and subscribes to configuration
 * notifications. shutdown tears everything down in a fixed order. Most registries are HashMaps
 * guarded by the single shutdownLock object, while durable subscriptions are guarded by their own
 * map.
 */
package weblogic.jms.backend;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.JMSException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.JMSLogger;
import weblogic.jms.JMSService;
import weblogic.jms.Template;
import weblogic.jms.common.ConfigurationException;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageStatistics;
import weblogic.jms.common.MessageStatisticsLogger;
import weblogic.jms.frontend.FECallbackRemote;
import weblogic.jms.frontend.FrontEnd;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.ManagementException;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSSessionPoolMBean;
import weblogic.management.configuration.JMSStoreMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.management.runtime.JMSDestinationRuntimeMBean;
import weblogic.management.runtime.JMSServerRuntimeMBean;
import weblogic.management.runtime.JMSSessionPoolRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * Main back-end container for JMS.
 * <p>
 *
 * <i>All</i> writes and updates to the operation state are governed by
 * "shutdownLock".
 *
 */
public class BackEnd
    extends RuntimeMBeanDelegate
    implements NotificationListener,
               JMSServerRuntimeMBean, MessageStatisticsLogger {
    /**
     * Server name copied from the configuration MBean in initialize; it forms temporary
     * destination names and the JNDI names that start binds, and it is null until initialize runs.
     */
    String name;
    /**
     * Configuration MBean kept by initialize; start registers this object as its notification
     * listener and shutdown unregisters the runtime configuration against it.
     */
    JMSServerMBean mbean;
    /**
     * Identity of this back end; start binds it in JNDI, getId returns it and initialize hands it
     * to the session pool factory.
     */
    JMSServerId backEndId;
    FrontEnd frontEnd;

    /**
     * Name given to the runtime MBean superclass; it is also the prefix of configured destination
     * full names, built as mbeanName + "." + destination name.
     */
    private String mbeanName;

    /**
     * Server-wide quota and count tracker, created in initialize; every statistics getter below
     * forwards to it, so those getters need initialize to have run first.
     */
    private MessageStatistics statistics;
    /**
     * Durable subscriber consumers keyed by local subscriber name; access is synchronized on this
     * map itself, not on shutdownLock.
     */
    private HashMap durableSubscribers;
    /**
     * Session pools keyed by name; serverSessionPoolAdd and serverSessionPoolRemove keep this map
     * and serverSessionPoolsById in step.
     */
    private HashMap serverSessionPoolsByName;
    private HashMap serverSessionPoolsById;
    /**
     * Current, high-water and total session pool counts; they change only under shutdownLock in
     * add and remove, but their getters read them without it.
     */
    private long serverSessionPoolsCurrentCount;
    private long serverSessionPoolsHighCount;
    private long serverSessionPoolsTotalCount;

    /**
     * Configured destinations that configuration notifications marked as removed, keyed by name;
     * the destination objects stay registered and running. This map object doubles as
     * shutdownLock.
     */
    private HashMap removedDestinations;
    /**
     * Connections keyed by JMSServerId; markShuttingDown and shutdown walk its values.
     */
    private HashMap connections;
    /**
     * Front-end callback objects keyed by JMSServerId, filled by setFrontEnds and read by
     * findFrontEnd.
     */
    private HashMap frontEnds;
    /**
     * Largest size id2Destination has reached; destinationsTotalCount counts each new id ever
     * added, and neither value falls when destinations are removed.
     */
    private long destinationsHighCount;
    private long destinationsTotalCount;
    /**
     * Set after start binds the back end in JNDI; shutdown clears it, and finalize unbinds only
     * while it is set.
     */
    private boolean bound;
    private long bytesMaximum;
    private long bytesThresholdHigh;
    private long bytesThresholdLow;
    /**
     * Destination registry by JMSID; its size is the current destination count and its values are
     * what start and shutdown iterate.
     */
    private HashMap id2Destination;
    /**
     * Destination registry by name, used for duplicate checks and name lookups; addDestination and
     * removeDestination update it together with id2Destination.
     */
    private HashMap name2Destination;
    /**
     * BEFE groups keyed by the JVMID of a JMSServerId, created lazily so that connections and
     * temporary destinations from one JVM share a single group.
     */
    private HashMap backEndConnections;
    private BETimerTree timerTree;
    private JMSService jmsService;
    /**
     * Template applied to every temporary destination; without one, createTemporaryDestination
     * refuses to work and initialize registers no temporary destination factory.
     */
    private Template temporaryTemplate;
    /**
     * Persistent store, or null when the configuration names none; the transaction manager name
     * and the store open and close steps depend on whether it exists.
     */
    private BEStore store;
    private boolean jdbcStoreUpgradeEnabled = true;

    private BEConnectionFactory connectionFactory;
    private BackEndTempDestinationFactory tempDestinationFactory;
    private String defaultSPFactoryJNDIName;
    private BEServerSessionPoolFactory serverSessionPoolFactory;
    private JMSSessionPoolMBean[] sessionPoolMBeans;
    private BEXAResource bexaResource;

    // 0 = new, 1 = initialized, 2 = started, 4 = shut down, 32 = shutting down
    private int state = 0;
    /**
     * Monitor for state changes and for the destination, connection, front-end and session pool
     * maps; allocate sets it to the removedDestinations map, so each re-allocation also installs a
     * new lock object.
     */
    private Object shutdownLock;

    public static final String DEFAULT_SESSION_POOL_FACTORY_NAME =
        "DefaultSessionPoolFactory";
    /**
     * Prefix of the JNDI name under which start binds the session pool factory; the server name is
     * appended, so server "JMS1" gives "weblogic.jms.ServerSessionPoolFactory:JMS1".
     */
    public static final String DEFAULT_SESSION_POOL_FACTORY_JNDI =
        "weblogic.jms.ServerSessionPoolFactory:";
    public static final int DEFAULT_SESSIONS_MAXIMUM = 10;

    /**
     * Client thread pool setting taken by the constructor and only handed back through
     * getClientThreadPool.
     */
    private int jmsTimerClientThreadPool;


    /**
     * Standard constructor.
     */
    public BackEnd(JMSServerId backEndId, String mbeanName,
        JMSService jmsService,
        BETimerTree timerTree,
        int jmsTimerClientThreadPool)
        throws ManagementException {
        // Registers the runtime MBean under the given name with type "JMSServerRuntime".
        super(mbeanName, "JMSServerRuntime");
        this.mbeanName = mbeanName;
        this.backEndId = backEndId;
        this.jmsService = jmsService;
        frontEnd = jmsService.getFrontEnd();
        this.timerTree = timerTree;
        this.jmsTimerClientThreadPool = jmsTimerClientThreadPool;

        // The maps and the lock must exist before any method synchronizes on shutdownLock, so they
        // are built here, which leaves state at 0 (new).
        allocate();
    }


    void addBackEndConnection(JMSServerId id, BEConnection connection)
        throws JMSException {
        // Runs under the lock after the shutdown check, so a stopping server accepts no new
        // connections.
        synchronized (shutdownLock) {
            checkShutdown();

            // The connection is recorded under its full id and is also filed in the BEFE group for
            // its JVM, which is created on first use.
            connections.put(id, connection);

            BEFE befe = (BEFE)backEndConnections.get(id.getJVMID());

            if (befe == null) {
                befe = new BEFE(this, id);
                backEndConnections.put(id.getJVMID(), befe);
            }

            befe.addBackEndConnection(id, connection);
        }
    }


    private void addDestination(BEDestination destination)
        throws JMSException {
        // Registers a configured or temporary destination in both maps. The name check is repeated
        // here because createDestination builds the object outside the lock, so another thread may
        // have added the same name in the meantime.
        synchronized (shutdownLock) {
            checkShutdown();

            if (name2Destination.get(destination.getName()) != null) {
                throw new ConfigurationException("Destination '" +
                    destination.getName() + "' for JMS server '" + getName() +
                    "' already exists.");
            }

            // Counters move only when the id is new. With two destinations present and a high
            // count of 2, adding a third raises the total by one and sets the high count to max(2,
            // 3) = 3.
            if (id2Destination.put(destination.getId(), destination) == null) {
                destinationsTotalCount++;
                destinationsHighCount = Math.max(destinationsHighCount,
                    id2Destination.size());
            }

            name2Destination.put(destination.getName(), destination);
        }

        // Debug output happens after the lock is released.
        if (JMSDebug.debugJMSBoot) {
            JMSDebug.debug(JMSDebug.BOOT,
                "Configured destination " + destination);
        }
    }

    /**
     * Add a durable subscriber to this end.
     */

    void addDurableSubscription(String subscriberName, BEConsumer consumer) {
        // Synchronized on the map itself; a later add under the same name replaces the earlier
        // consumer.
        synchronized (durableSubscribers) {
            durableSubscribers.put(subscriberName, consumer);
        }
    }


    void addTempDestination(JMSServerId jmsServerId,
        BEDestination destination) throws JMSException {
        // Files the temporary destination in the BEFE group for the given server id's JVM,
        // creating the group if needed; this is refused once shutdown has begun.
        synchronized (shutdownLock) {
            checkShutdown();

            BEFE befe = (BEFE)backEndConnections.get(jmsServerId.getJVMID());

            if (befe == null) {
                befe = new BEFE(this, jmsServerId);
                backEndConnections.put(jmsServerId.getJVMID(), befe);
            }

            befe.addTempDestination(destination);
        }
    }


    /**
     * Allocate global data structures.
     */
    private void allocate() {
        // Resets the server to new with empty registries; the constructor calls this, and so does
        // initialize after a shutdown so that the server can be re-initialized.
        state = 0;
        id2Destination = new HashMap();
        name2Destination = new HashMap();
        backEndConnections = new HashMap();
        durableSubscribers = new HashMap();
        connections = new HashMap();
        frontEnds = new HashMap();
        serverSessionPoolsByName = new HashMap();
        serverSessionPoolsById = new HashMap();
        removedDestinations = new HashMap();
        // The lock is the removedDestinations map object. When initialize calls allocate while
        // holding the old lock, later callers synchronize on the new map instead.
        shutdownLock = removedDestinations;
    }


    /**
     * Check to see if this server is shutdown and throw an exception if it is.
     * This should be called in all methods that may return an object to the
     * caller that will result in the creation of an additional object in the
     * system.
     * @exception JMSException Server is shutdown.
     */
    private void checkShutdown()
        throws JMSException {
        // isShutdown is true in states 4 and 32, so this rejects work both while shutting down and
        // after shutdown; most callers here hold shutdownLock, which keeps the answer stable until
        // they finish.
        if (isShutdown()) {
            throw new weblogic.jms.common.JMSException("JMS server shutdown");
        }
    }


    /**
     * Check to see if this server is shutdown and throw an exception if
     it is.
     * This should be used whenever a configuration exception is required.
     * @exception ConfigurationException Server is shutdown.
     */
    public void checkShutdownConfigurationException()
        throws ConfigurationException {
        // Same test as checkShutdown, taken under the lock and reported as a
        // ConfigurationException for configuration paths.
        synchronized (shutdownLock) {
            if (isShutdown()) {
                throw new ConfigurationException("JMS Server is shutdown");
            }
        }
    }


    private BEDestination createDestination(JMSDestinationMBean bean)
        throws JMSException, ConfigurationException {
        // Builds a destination but does not register it; callers must still call addDestination.
        // The id, the full name and the duplicate check are done under the lock, while
        // construction and initialization run outside it.
        JMSID id;
        String fullName;

        synchronized (shutdownLock) {
            checkShutdown();
            // The id is drawn before the duplicate check, so a rejected name still consumes one
            // id.
            id = jmsService.getNextId();
            fullName = getMbeanName() + "." + bean.getName();

            if (JMSDebug.debugJMSBackEnd) {
                JMSDebug.debug(JMSDebug.BE,
                    "creating destination " + bean.getName());
            }

            // Early rejection avoids building a destination whose name is already taken;
            // addDestination checks again later.
            if (name2Destination.get(bean.getName()) != null) {
                throw new ConfigurationException("Destination '" +
                    bean.getName() + "' for JMS server '" + getName() +
                    "' already exists.");
            }
        }

        BEDestination destination;

        try {
            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BOOT,
                    "Construct destination for name='" + fullName +
                    "' backEnd hascode=" +hashCode());
            }

            // JMSQueueMBean beans become queues and every other destination bean becomes a topic;
            // the last argument is false here, while temporary destinations pass true.
            if (bean instanceof JMSQueueMBean) {
                destination = new BEQueue(id, fullName, this, bean.getName(),
                    false);
            } else {
                destination = new BETopic(id, fullName, this, bean.getName(),
                    false);
            }
        } catch (ManagementException me) {
            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BOOT,
                    "Construct destination for name='" + fullName +
                    "' threw:", me);
            }

            // A ManagementException from a constructor is rethrown as a JMSException carrying the
            // full name.
            throw new weblogic.jms.common.JMSException(
                "Error creating destination: " + fullName, me);
        }

        // Applies the configuration bean's settings to the new destination before it is returned.
        destination.initialize(bean);

        return destination;
    }


    Template createTemplate(JMSTemplateMBean bean) {
        // The template is bound to the JMS service and then loaded from the template MBean's
        // settings.
        Template template = new Template(jmsService);
        template.initialize(bean);

        return template;
    }

    public BEDestination createTemporaryDestination(String type)
        throws JMSException {
        // The new id is drawn before the template check, so a call without a template still
        // consumes an id.
        JMSID id = jmsService.getNextId();
        BEDestination destination;

        if (temporaryTemplate == null) {
            throw new weblogic.jms.common.JMSException(
                "Temporary template not configured");
        }

        // Only the exact strings "Queue" and "Topic" are accepted, and any other string is
        // rejected. Names combine the server name and the id counter: server "JMS1" with counter 7
        // gives "JMS1.TemporaryQueue7".
        if (type.equals("Queue")) {
            String queueName = name + ".TemporaryQueue" + id.getCounter();
            try {
                destination = new BEQueue(id, queueName,
                    this, queueName, true);
            } catch (ManagementException me) {
                throw new weblogic.jms.common.JMSException(
                    "Error creating temporary queue: " + queueName, me);
            }
        } else if (type.equals("Topic")) {
            String topicName = name + ".TemporaryTopic" + id.getCounter();
            try {
                destination = new BETopic(id, topicName,
                    this, topicName, true);
            } catch (ManagementException me) {
                throw new weblogic.jms.common.JMSException(
                    "Error creating temporary topic: " + topicName, me);
            }
        } else {
            throw new weblogic.jms.common.JMSException(
                "Invalid temporary destination type");
        }

        // This early check skips applying the template to a server that is already stopping; it is
        // repeated under the lock because state can change in between.
        checkShutdown();

        try {
            destination.initialize(temporaryTemplate);
            synchronized (shutdownLock) {
                checkShutdown();
                // addDestination takes the same lock again, which Java monitors allow, and
                // re-checks the name for duplicates.
                addDestination(destination);
            }
        } catch (JMSException je) {
            try {
                // On failure, the partly set-up destination is shut down; any cleanup error is
                // dropped so the caller sees the original JMSException.
                destination.shutdown();
            } catch (Throwable t) {
                // Ignore exceptions during shutdown cleanup.
            }

            throw je;
        }

        return destination;
    }


    /**
     * Unbind the back end from JNDI if it is still bound.
     */
    public void finalize() throws Throwable {
        if (bound) {
            try {
                // This is the same JNDI name that start binds.
                String jndiName = "weblogic.jms.backend." + name;

                JMSUtilities.unbindAsSU(jmsService.getContext(), jndiName);
            } catch (Throwable x) {
                // Ignore exceptions during finalize
            }
        }
    }


    /**
     * Try to find a destination with the specified local name. The
     * local name is the name of the destination without the JMS Server
     * prefix.
     * @param name Name of destination to find.
     * @return Located destination or null if not found.
     */
    public BEDestination findDestination(String name) {
        BEDestination destination;

        // Returns null when the name is unknown, which includes any time after shutdown has
        // cleared the maps.
        synchronized (shutdownLock) {
            destination = (BEDestination)name2Destination.get(name);
        }

        return destination;
    }


    public BEDestination findDestination(JMSID id) {
        BEDestination destination;

        synchronized (shutdownLock) {
            // Lookup by id under the same lock; null when no destination has that id.
            destination = (BEDestination)id2Destination.get(id);
        }

        return destination;
    }


    public FECallbackRemote findFrontEnd(JMSServerId id) {
        FECallbackRemote remote;

        // Returns null until setFrontEnds has registered a callback for this id.
        synchronized (shutdownLock) {
            remote = (FECallbackRemote)frontEnds.get(id);
        }

        return remote;
    }


    /**
     * Get all destinations currently configured for this JMS server.
     * @return Array of destinations.
     */
    public BEDestination[] getBEDestinations() {
        synchronized (shutdownLock) {
            // The array is sized and filled during one hold of the lock, so its length matches the
            // entries; the order follows HashMap iteration, not creation.
            BEDestination[] destinations = new BEDestination[id2Destination.size()];
            Iterator it = id2Destination.values().iterator();

            int i = 0;

            while (it.hasNext()) {
                destinations[i++] = (BEDestination)it.next();
            }

            return destinations;
        }
    }


    Iterator getBEDestinationsIterator() {
        Iterator it;

        synchronized (shutdownLock) {
            // Iterates a shallow copy made under the lock, so the caller can walk it without the
            // lock while the registry changes; destinations added later do not appear.
            it = ((HashMap)id2Destination.clone()).values().iterator();
        }

        return it;
    }


    BEXAResource getBEXAResource() {
        // Null until initialize creates the XA resource.
        return bexaResource;
    }


    public long getBytesCurrentCount() {
        // Every statistics getter forwards to the MessageStatistics built in initialize.
        return statistics.getBytesCurrentCount();
    }


    public long getBytesHighCount() {
        return statistics.getBytesHighCount();
    }


    public long getBytesMaximum() {
        return statistics.getBytesMaximum();
    }


    public long getBytesPendingCount() {
        return statistics.getBytesPendingCount();
    }


    public long getBytesReceivedCount() {
        return statistics.getBytesReceivedCount();
    }


    public long getBytesThresholdHigh() {
        return statistics.getBytesThresholdHigh();
    }


    public long getBytesThresholdLow() {
        return statistics.getBytesThresholdLow();
    }


    public long getBytesThresholdTime() {
        return statistics.getBytesThresholdTime();
    }


    int getClientThreadPool() {
        // Returns the value given to the constructor unchanged.
        return jmsTimerClientThreadPool;
    }


    /**
     * Get the current rumtime destinations.
     */

    public JMSDestinationRuntimeMBean[] getDestinations() {
        // Same snapshot pattern as getBEDestinations; each registered destination is cast to the
        // runtime MBean interface.
        synchronized (shutdownLock) {
            JMSDestinationRuntimeMBean[] destinations =
                new JMSDestinationRuntimeMBean[id2Destination.size()];
            Iterator it = id2Destination.values().iterator();

            int i = 0;

            while (it.hasNext()) {
                destinations[i++] = (JMSDestinationRuntimeMBean)it.next();
            }

            return destinations;
        }
    }


    public long getDestinationsCurrentCount() {
        synchronized (shutdownLock) {
            // The current count is the live map size, so removals lower it, unlike the high and
            // total counters.
            return id2Destination.size();
        }
    }


    public long getDestinationsHighCount() {
        synchronized (shutdownLock) {
            return destinationsHighCount;
        }
    }


    public long getDestinationsTotalCount() {
        synchronized (shutdownLock) {
            return destinationsTotalCount;
        }
    }


    /**
     * Return durable subscriber with provided name. The name should not
     * be qualified with a clientID, it should only be the "local" name.
     * @param subscriberName Subscriber name.
     * @return Durable subscriber with specified name.
     */

    BEConsumer getDurableSubscription(String subscriberName) {
        BEConsumer consumer;

        synchronized (durableSubscribers) {
            // Returns null when no consumer is registered under that local name.
            consumer = (BEConsumer)durableSubscribers.get(subscriberName);
        }

        return consumer;
    }


    public JMSServerId getId() {
        return backEndId;
    }


    String getMbeanName() {
        return mbeanName;
    }


    public long getMessagesCurrentCount() {
        return statistics.getMessagesCurrentCount();
    }


    public long getMessagesHighCount() {
        return statistics.getMessagesHighCount();
    }


    public long getMessagesMaximum() {
        return statistics.getMessagesMaximum();
    }


    public long getMessagesPendingCount() {
        return statistics.getMessagesPendingCount();
    }


    public long getMessagesReceivedCount() {
        return statistics.getMessagesReceivedCount();
    }


    public long getMessagesThresholdHigh() {
        return statistics.getMessagesThresholdHigh();
    }


    public long getMessagesThresholdLow() {
        return statistics.getMessagesThresholdLow();
    }


    public long getMessagesThresholdTime() {
        return statistics.getMessagesThresholdTime();
    }


    /**
     * Get the name of this JMS Server.
     */

    public String getName() {
        return name;
    }


    public JMSService getService() {
        return jmsService;
    }


    public JMSSessionPoolRuntimeMBean[] getSessionPoolRuntimes() {
        // Snapshot of the pools by name, taken under one hold of the lock so the array length
        // matches.
        synchronized (shutdownLock) {
            JMSSessionPoolRuntimeMBean[] pools =
                new JMSSessionPoolRuntimeMBean[serverSessionPoolsByName.size()];

            Iterator it = serverSessionPoolsByName.values().iterator();

            int i = 0;

            while (it.hasNext()) {
                pools[i] = (JMSSessionPoolRuntimeMBean)it.next();
                i++;
            }

            return pools;
        }
    }


    public BEServerSessionPool[] getSessionPools() {
        // Same snapshot as getSessionPoolRuntimes, typed as the back-end pool class.
        synchronized (shutdownLock) {
            BEServerSessionPool[] pools =
                new BEServerSessionPool[serverSessionPoolsByName.size()];

            Iterator it = serverSessionPoolsByName.values().iterator();

            int i = 0;

            while (it.hasNext()) {
                pools[i] = (BEServerSessionPool)it.next();
                i++;
            }

            return pools;
        }
    }


    public long getSessionPoolsCurrentCount() {
        // These pool counters are read without shutdownLock.
        return serverSessionPoolsCurrentCount;
    }


    public long getSessionPoolsHighCount() {
        return serverSessionPoolsHighCount;
    }


    public long getSessionPoolsTotalCount() {
        return serverSessionPoolsTotalCount;
    }


    public MessageStatistics getStatistics() {
        return statistics;
    }


    public BEStore getStore() {
        return store;
    }


    public Template getTemporaryTemplate() {
        return temporaryTemplate;
    }


    BETimerTree getTimerTree() {
        // Returns the timer tree given to the constructor, with optional debug output.
        if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(JMSDebug.BE,
                "BackEnd.getTimer " + timerTree);
        }

        return timerTree;
    }


    public void handleNotification(Notification note, Object obj) {
        // Applies configuration changes pushed by the server MBean once start has registered this
        // listener. Additions, removals and attribute changes are handled, and other notification
        // types are ignored. Rejections are signalled by throwing ConfigurationError back to the
        // sender.
        if (JMSDebug.debugJMSConfig) {
            JMSDebug.debug(JMSDebug.CONFIG,
                "Got Notification:" + note);
        }

        if (note instanceof AttributeAddNotification) {
            AttributeAddNotification n = (AttributeAddNotification)note;

            // The "Destinations", "Queues" and "Topics" attributes are all treated as destination
            // lists.
            if ("Destinations".equals(n.getAttributeName()) ||
                    "Queues".equals(n.getAttributeName()) ||
                    "Topics".equals(n.getAttributeName())) {
                // Get the destination being added
                JMSDestinationMBean destBean =
                    (JMSDestinationMBean)n.getAddedValue();

                // An unknown name is built, registered and started at once because the server is
                // already running; a JMSException becomes a ConfigurationError.
                if (findDestination(destBean.getName()) == null) {
                    BEDestination de;

                    try {
                        de = createDestination(destBean);
                        addDestination(de);
                        de.start();
                    } catch (JMSException e) {
                        throw new ConfigurationError(e.toString());
                    }
                } else {
                    boolean added;

                    // A name that is already registered is accepted only if an earlier removal
                    // marked it; removing the mark reinstates it. The destination object itself is
                    // untouched because removal never shut it down.
                    synchronized (shutdownLock) {
                        added = removedDestinations.remove(destBean.getName()) != null;
                    }

                    if (!added) {
                        if (JMSDebug.debugJMSConfig) {
                            JMSDebug.debug(JMSDebug.CONFIG,
                                "Error adding destination: instance already exists");
                        }

                        throw new ConfigurationError("Error adding destination: instance already exists");
                    } else {
                        if (JMSDebug.debugJMSConfig) {
                            JMSDebug.debug(JMSDebug.CONFIG,
                                "Add back once removed destination");
                        }

                        JMSLogger.logDestinationAdd(name, destBean.getName());
                    }
                }
            } else if ("SessionPools".equals(n.getAttributeName())) {
                // Get the SessionPool being added
                JMSSessionPoolMBean sespool =
                    (JMSSessionPoolMBean)n.getAddedValue();

                // A pool name that is already registered is rejected as a duplicate.
                if (serverSessionPoolFind(sespool.getName()) != null) {
                    if (JMSDebug.debugJMSConfig) {
                        JMSDebug.debug(JMSDebug.CONFIG,
                            "Error adding SessionPool: instance already exists");
                    }

                    throw new ConfigurationError("Error adding SessionPool: instance already exists");
                } else {
                    try {
                        // The new pool gets a fresh id and is started at once; unlike
                        // destinations, a failure here is logged and swallowed.
                        JMSID id = getService().getNextId();
                        (new BEServerSessionPool(
                                sespool.getName(),
                                id, this, sespool)).start();
                    } catch (Exception e) {
                        JMSLogger.logAddSessionPoolError(name, sespool.getName(), e);

                        if (JMSDebug.debugJMSConfig) {
                            JMSDebug.debug(JMSDebug.CONFIG,
                                "Failed to add a new Session pool");
                        }
                    }
                }
            }
        } else if (note instanceof AttributeRemoveNotification) {
            AttributeRemoveNotification n =
                (AttributeRemoveNotification)note;

            if (JMSDebug.debugJMSConfig) {
                JMSDebug.debug(JMSDebug.CONFIG,
                    "Removing " + n.getAttributeName());
            }

            if ("Destinations".equals(n.getAttributeName()) ||
                    "Queues".equals(n.getAttributeName()) ||
                    "Topics".equals(n.getAttributeName())) {
                JMSDestinationMBean destBean =
                    (JMSDestinationMBean)n.getRemovedValue();
                // Removal requires a registered destination of that name, and an unknown name is
                // an error.
                BEDestination destination =
                    findDestination(destBean.getName());

                if (destination == null) {
                    if (JMSDebug.debugJMSConfig) {
                        JMSDebug.debug(JMSDebug.CONFIG,
                            "Error removing destination: instance doesn't exist");
                    }

                    throw new ConfigurationError("Error removing destination: instance already doesn't exist");
                }

                Object old;

                // Removal does not shut down or unregister the destination; it only enters
                // removedDestinations. Because put returns the previous entry, the removal is
                // logged only the first time a name is marked.
                synchronized (shutdownLock) {
                    old = removedDestinations.put(destination.getName(), destination);
                }

                if (old == null) {
                    JMSLogger.logDestinationRemove(name, destination.getName());
                }
            } else if ("SessionPools".equals(n.getAttributeName())) {
                // Get the SessionPool being removed
                JMSSessionPoolMBean sespool =
                    (JMSSessionPoolMBean)n.getRemovedValue();
                // Unlike destinations, a removed pool is taken out of both pool maps and shut
                // down.
                BEServerSessionPool ssp =
                    serverSessionPoolFind(sespool.getName());

                if (ssp == null) {
                    if (JMSDebug.debugJMSConfig) {
                        JMSDebug.debug(JMSDebug.CONFIG,
                            "Error removing SessionPool: instance doesn't exist");
                    }

                    throw new ConfigurationError("Error removing SessionPool: instance doesn't exist");
                }

                try {
                    serverSessionPoolRemove(ssp);
                } catch (Exception e) {
                    throw new ConfigurationError("Error removing JMSSession Pool",
                        e);
                }
            }
        } else if (note instanceof AttributeChangeNotification) {
            AttributeChangeNotification anote =
                (AttributeChangeNotification)note;
            // This local name hides the name field inside this branch, which is why the
            // destination log below uses this.name.
            String name = anote.getAttributeName();

            // All quota attribute changes are handled the same currently.
            if (name.equals("BytesMaximum")) {
                // Quota values must arrive as Long objects and are applied to the server
                // statistics directly.
                statistics.setBytesMaximum(((Long)anote.getNewValue()).longValue());
            } else if (name.equals("BytesThresholdHigh")) {
                statistics.setBytesThresholdHigh(((Long)anote.getNewValue()).longValue());
            } else if (name.equals("BytesThresholdLow")) {
                statistics.setBytesThresholdLow(((Long)anote.getNewValue()).longValue());
            } else if (name.equals("MessagesMaximum")) {
                statistics.setMessagesMaximum(((Long)anote.getNewValue()).longValue());
            } else if (name.equals("MessagesThresholdHigh")) {
                statistics.setMessagesThresholdHigh(((Long)anote.getNewValue()).longValue());
            } else if (name.equals("MessagesThresholdLow")) {
                statistics.setMessagesThresholdLow(((Long)anote.getNewValue()).longValue());
            } else if (
                    "Destinations".equals(anote.getAttributeName()) ||
                    "Queues".equals(anote.getAttributeName()) ||
                    "Topics".equals(anote.getAttributeName())) {
                // Attribute change because of destination change

                // The new value is a list of the new destinations.
                // Mark anything not in the list as "dead".
                JMSDestinationMBean[] jmsDestinations =
                    (JMSDestinationMBean[])anote.getNewValue();

                // Starts from a copy of every registered name and strikes out the names still
                // configured; what remains is marked removed, except temporary destinations, which
                // are not created from configuration beans. Example: registered A, B and temporary
                // T1 with new list [A] leaves B and T1; B is marked and logged once, and T1 is
                // skipped.
                synchronized (shutdownLock) {
                    HashMap destinationsToDelete =
                        (HashMap)name2Destination.clone();

                    for (int j = 0; j < jmsDestinations.length; j++) {
                        JMSDestinationMBean bean = jmsDestinations[j];
                        String beanName = bean.getName();

                        if (name2Destination.get(beanName) != null) {
                            destinationsToDelete.remove(beanName);
                        }
                    }

                    Iterator iterator = destinationsToDelete.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)iterator.next();
                        String destinationName = (String)entry.getKey();
                        BEDestination destination =
                            (BEDestination)name2Destination.get(destinationName);

                        if ((destination != null) &&
                                !destination.isTemporary()) {
                            // A name that is already marked is not logged again, because put
                            // returns the earlier entry.
                            Object old = removedDestinations.put(destination.getName(), destination);

                            if (old == null) {
                                JMSLogger.logDestinationRemove(this.name,
                                    destination.getName());
                            }
                        }
                    }
                }
            } else if ("SessionPools".equals(anote.getAttributeName())) {
                // Attribute change because of session pool change

                // The new value is a list of the new ServerSessionPools.
                // Remove anything not in the list.
                JMSSessionPoolMBean[] sessionPools =
                    (JMSSessionPoolMBean[])anote.getNewValue();

                HashMap sessionPoolsToDelete;

                // The difference is computed under the lock, but the pools are removed after it is
                // released, since serverSessionPoolRemove shuts each pool down outside the lock.
                synchronized (shutdownLock) {
                    sessionPoolsToDelete = (HashMap)serverSessionPoolsByName.clone();

                    for (int j = 0; j < sessionPools.length; j++) {
                        JMSSessionPoolMBean bean = sessionPools[j];
                        String beanName = bean.getName();

                        if (serverSessionPoolFind(beanName) != null) {
                            sessionPoolsToDelete.remove(beanName);
                        }
                    }
                }

                Iterator iterator = sessionPoolsToDelete.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String sessionPoolName = (String)entry.getKey();
                    BEServerSessionPool sessionPool =
                        serverSessionPoolFind(sessionPoolName);

                    // Only pools created from an MBean are removed; other pools stay even when
                    // missing from the list. A removal failure throws and skips the remaining
                    // pools.
                    if ((sessionPool != null) &&
                            sessionPool.isCreatedFromMBean()) {
                        try {
                            serverSessionPoolRemove(sessionPool);
                        } catch (Exception e) {
                            throw new ConfigurationError("Error removing JMSSession Pool " +
                                sessionPoolName, e);
                        }
                    }
                }
            }
        }
    }


    /**
     * Initialize the JMS Server.
     *
     * If an Error occurs during initialization the server is shut down
     * and the Error is rethrown.
     *
     * @param jmsServer The management meta data.
     */

    public void initialize(JMSServerMBean jmsServer)
        throws JMSException, ConfigurationException {
        // Builds everything from the configuration MBean and leaves state 1 on success. Only an
        // Error triggers the shutdown and rethrow in finally; other exceptions propagate without
        // that shutdown.
        Error error = null;

        try {
            // After a shutdown (state 4), the registries and lock are re-allocated so the server
            // can be initialized again.
            synchronized (shutdownLock) {
                if (isShutdown()) {
                    allocate();
                }
            }

            mbean = jmsServer;

            // Snapshot the non-configurable data
            mbean = jmsServer;
            name = mbean.getName();
            // Thresholds come from the configuration. This object fills two argument positions; it
            // implements MessageStatisticsLogger, whose threshold log methods appear below.
            statistics = new MessageStatistics(this,
                    jmsServer.getBytesMaximum(),
                    jmsServer.getBytesThresholdHigh(),
                    jmsServer.getBytesThresholdLow(),
                    jmsServer.getMessagesMaximum(),
                    jmsServer.getMessagesThresholdHigh(),
                    jmsServer.getMessagesThresholdLow(),
                    this, name);

            JMSTemplateMBean templateBean = jmsServer.getTemporaryTemplate();

            // A destination MBean given as the temporary template is rejected, and a failure
            // building the template is reported the same way.
            if ((templateBean != null) &&
                    (templateBean instanceof JMSDestinationMBean)) {
                throw new ConfigurationException("JMSDestination " +
                    templateBean.getName() + " is not a valid TemporaryTemplate");
            } else if (templateBean != null) {
                try {
                    temporaryTemplate = jmsService.createTemplate(templateBean);
                } catch (JMSException je) {
                    throw new ConfigurationException("JMSDestination " +
                        templateBean.getName() + " is not a valid TemporaryTemplate");
                }
            }

            // The factory is created now but bound in JNDI only by start.
            serverSessionPoolFactory = new BEServerSessionPoolFactory(backEndId);

            // create JMS store
            JMSStoreMBean jmsStoreBean = jmsServer.getStore();

            // Without a store the server runs without persistence; it logs the fact and builds the
            // XA resource with a null store.
            if (jmsStoreBean != null) {
                if (JMSDebug.debugJMSBoot) {
                    JMSDebug.debug(JMSDebug.BOOT,
                        "creating Store " + jmsStoreBean.getName());
                }

                try {
                    store = new BEStore(this, jmsStoreBean);
                } catch (ClassNotFoundException e) {
                    throw new ConfigurationException("Unrecognized store type.",
                        e);
                }
            } else {
                if (JMSDebug.debugJMSBoot) {
                    JMSDebug.debug(JMSDebug.BOOT,
                        "No store is configured for JMSServer:" +
                        jmsServer.getName());
                }

                JMSLogger.logStoreNotConfigured(getName());
            }

            jdbcStoreUpgradeEnabled = jmsServer.isJDBCStoreUpgradeEnabled();

            // Instantiate all the destinations
            JMSDestinationMBean[] jmsDestinationBeans = jmsServer.getDestinations();

            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                    "About to process " + jmsDestinationBeans.length +
                    " destinations");
            }

            // The first destination that fails stops initialize, and destinations registered
            // earlier stay in the maps. When createDestination throws, destination is still null,
            // so the bean's name is reported instead.
            for (int j = 0; j < jmsDestinationBeans.length; j++) {
                BEDestination destination = null;

                try {
                    destination = createDestination(jmsDestinationBeans[j]);
                    addDestination(destination);
                } catch (Exception me) {
                    String destinationName = destination != null
                        ? destination.getName()
                        : jmsDestinationBeans[j].getName();

                    JMSLogger.logErrorCreateDestination(name, destinationName, me);

                    throw new ConfigurationException("Failed to create destination " +
                        destinationName, me);
                }
            }

            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                    "About to getSessionPools.");
            }

            // Session pool beans are only kept here; start builds the pools from them.
            sessionPoolMBeans = jmsServer.getSessionPools();
            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                    "About to create BEConnectionFactory and BETempDestinationFactory. ");
            }
            try {
                connectionFactory = new BEConnectionFactory(this);
                // The temporary destination factory exists only when a template does, matching the
                // check in createTemporaryDestination.
                if (temporaryTemplate != null) {
                    tempDestinationFactory = new BackEndTempDestinationFactory(this);
                    jmsService.addFactory(tempDestinationFactory);
                }
            } catch (NamingException ne) {
                throw new ConfigurationException(ne.toString());
            }
            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                    "About to create XA resource manager.");
            }
            // The XA resource is created before the store is opened and is built even when the
            // store is null.
            bexaResource = new BEXAResource(store, getName());

            if (store != null) {
                if (JMSDebug.debugJMSBoot) {
                    JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                        "About to open store");
                }

                try {
                    // The store opens only after all configured destinations are registered; if
                    // opening fails, it is closed synchronously before the ConfigurationException
                    // is thrown.
                    store.open(); // open the store
                } catch (Throwable t) {
                    if (JMSDebug.debugJMSBoot) {
                        JMSDebug.debug(JMSDebug.BOOT,
                            "failed to open store "
                            + store.getName(), t);
                    }

                    store.syncClose();
                    JMSLogger.logStoreOpenFailed(getName(), t);
                    throw new ConfigurationException("JMS can not open store",
                        t);
                }
            }

            if (JMSDebug.debugJMSBoot) {
                JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                    "About to register RM with Tran Manager");
            }

            try {
                // The transaction manager name is "JMS_" plus the store name, or, without a store,
                // "JMS_" plus the server name plus "_NotDurable"; server "JMS1" without a store
                // registers as "JMS_JMS1_NotDurable".
                if (store == null) {
                    // We need a name, fake one from JMS name.
                    bexaResource.registerWithTranManager("JMS_" + getName() +
                        "_NotDurable");
                } else {
                    bexaResource.registerWithTranManager("JMS_" +
                        store.getName());
                }
            } catch (Exception re) {
                if (store != null) {
                    // A registration failure closes an opened store before reporting.
                    store.syncClose();
                }

                JMSLogger.logFailedToRegisterWithTranManager(getName(), re);
                throw new ConfigurationException("JMS can not register with tran manager",
                    re);
            }

            // State 1 is reached only when every step succeeded, and start requires it.
            state = 1;
        } catch (Error err) {
            error = err;
        } finally {
            // Errors from the shutdown itself are swallowed so that the caller sees the original
            // Error.
            if (error != null) {
                try {
                    if (JMSDebug.debugJMSBoot) {
                        JMSDebug.debug(JMSDebug.BE | JMSDebug.BOOT,
                            "JMSServer " + name +
                            " failed, shutting down jms ", error);
                    }

                    shutdown();
                } catch (Throwable t) {
                    // Ignore exceptions during shutdown
                }

                throw error;
            }
        }
    }


    /**
     * Check if the JDBC store upgrade is enabled.
     * @return True if the store upgrade is enabled.
     */
    public boolean isJDBCStoreUpgradeEnabled() {
        // Holds the setting copied from the configuration MBean by initialize.
        return jdbcStoreUpgradeEnabled;
    }


    void isQuotaExceeded(BEDestination destination, MessageImpl message,
        boolean individualDelivery) throws JMSException {
        // Admits a message against the quotas and updates the server counts. The server statistics
        // are locked before the destination statistics, so any other code holding both must take
        // them in the same order to avoid deadlock. Either quota check may throw, and the counters
        // change only after both checks pass; individual delivery counts as pending, otherwise as
        // current, and every admitted message counts as received.
        synchronized (statistics) {
            synchronized (destination.getStatistics()) {
                statistics.checkQuota(message); // exception on quota limit
                destination.isQuotaExceeded(message, individualDelivery);

                if (individualDelivery) {
                    statistics.incrementPendingCount(message);
                } else {
                    statistics.incrementCurrentCount(message);
                }

                statistics.incrementReceivedCount(message);
            }
        }
    }


    private boolean isShutdown() {
        // 0x3C covers the bits 4, 8, 16 and 32. State 32 gives 32 & 60 = 32, so it counts as shut
        // down; started state 2 gives 2 & 60 = 0, so it does not.
        return (state & 0x3C) != 0;
    }


    public void logBytesThresholdHigh() {
        // Each threshold log method writes a server-level message naming this server.
        JMSLogger.logBytesThresholdHighServer(name);
    }


    public void logBytesThresholdLow() {
        JMSLogger.logBytesThresholdLowServer(name);
    }


    public void logMessagesThresholdHigh() {
        JMSLogger.logMessagesThresholdHighServer(name);
    }


    public void logMessagesThresholdLow() {
        JMSLogger.logMessagesThresholdLowServer(name);
    }


    public void markShuttingDown() {
        // This is the quick first phase of shutdown. It does nothing once bit 4 is set, because
        // the server is already shut down.
        synchronized (shutdownLock) {
            if ((state & 4) != 0) {
                return;
            }

            // Overwriting state with 32 clears the initialized and started bits, so checkShutdown
            // rejects new work and start fails from here on.
            state = 32;

            // Destinations, pools and connections are each told in turn while the lock is held.
            Iterator it = id2Destination.values().iterator();

            while (it.hasNext()) {
                BEDestination de = (BEDestination)it.next();
                de.markShuttingDown();
            }

            it = serverSessionPoolsByName.values().iterator();

            while (it.hasNext()) {
                BEServerSessionPool pool = (BEServerSessionPool)it.next();
                pool.markShuttingDown();
            }

            it = connections.values().iterator();

            while (it.hasNext()) {
                BEConnection connection = (BEConnection)it.next();
                connection.markShuttingDown();
            }
        }
    }


    void removeConnection(JMSServerId id) {
        synchronized (shutdownLock) {
            // The connection leaves both registries; no BEFE group is created when the JVM has
            // none.
            connections.remove(id);

            BEFE befe = (BEFE)backEndConnections.get(id.getJVMID());

            if (befe != null) {
                befe.removeBackEndConnection(id);
            }
        }
    }


    public void removeDestination(BEDestination destination) {
        // The destination is shut down before the lock is taken and then dropped from both maps;
        // the high and total counters are unaffected.
        destination.shutdown();

        synchronized (shutdownLock) {
            id2Destination.remove(destination.getId());
            name2Destination.remove(destination.getName());
        }
    }


    void removeDurableSubscription(String subscriberName) {
        synchronized (durableSubscribers) {
            durableSubscribers.remove(subscriberName);
        }
    }


    void removeTempDestination(JMSServerId jmsServerId,
        BEDestination destination) throws JMSException {
        synchronized (shutdownLock) {
            // As in addTempDestination, a missing BEFE group is created before the removal is
            // passed on.
            BEFE befe = (BEFE)backEndConnections.get(jmsServerId.getJVMID());

            if (befe == null) {
                befe = new BEFE(this, jmsServerId);
                backEndConnections.put(jmsServerId.getJVMID(), befe);
            }

            befe.removeTempDestination(destination);
        }
    }


    void serverSessionPoolAdd(BEServerSessionPool pool) throws JMSException {
        synchronized (shutdownLock) {
            checkShutdown();

            // Because && short-circuits, the name map is updated only when the id was new, and the
            // counters move only when both keys were new. With current 2 and high 3, a new pool
            // makes current 3, keeps high at 3 and raises the total by one; re-adding the same id
            // changes nothing.
            if (serverSessionPoolsById.put(pool.getId(), pool) == null &&
                    serverSessionPoolsByName.put(pool.getName(), pool) == null) {
                serverSessionPoolsCurrentCount++;

                if (serverSessionPoolsCurrentCount > serverSessionPoolsHighCount) {
                    serverSessionPoolsHighCount = serverSessionPoolsCurrentCount;
                }

                serverSessionPoolsTotalCount++;
            }
        }
    }


    BEServerSessionPool serverSessionPoolFind(String name) {
        BEServerSessionPool pool;

        synchronized (shutdownLock) {
            // Returns null when no pool has that name.
            pool = (BEServerSessionPool)serverSessionPoolsByName.get(name);
        }

        return pool;
    }


    BEServerSessionPool serverSessionPoolFind(JMSID id) {
        BEServerSessionPool pool;

        synchronized (shutdownLock) {
            // Returns null when no pool has that id.
            pool = (BEServerSessionPool)serverSessionPoolsById.get(id);
        }

        return pool;
    }


    private void serverSessionPoolRemove(BEServerSessionPool pool) {
        synchronized (shutdownLock) {
            // The non-short-circuit | makes both removals run even when the first one found the
            // pool, and the count drops once if either map held it; the pool is then shut down
            // outside the lock.
            if (serverSessionPoolsByName.remove(pool.getName()) != null |
                    serverSessionPoolsById.remove(pool.getId()) != null) {
                serverSessionPoolsCurrentCount--;
            }
        }

        pool.shutdown();
    }


    public void setFrontEnds(JMSServerId id, FECallbackRemote remote)
        throws JMSException {
        synchronized (shutdownLock) {
            // Refused once shutdown has begun; a later call for the same id replaces the earlier
            // callback.
            checkShutdown();
            frontEnds.put(id, remote);
        }
    }


    public void shutdown() {
        Iterator it;

        // Runs the full shutdown sequence. If markShuttingDown has not already run, it runs first.
        // Each later step iterates a copy taken under the lock, so it can run without the lock
        // while removals change the maps. Failures of individual items are ignored so that cleanup
        // continues. The server ends in state 4.
        synchronized (shutdownLock) {
            if (state != 32) {
                markShuttingDown();
            }
        }

        // Runtime configuration and MBean registrations are dropped first; a ManagementException
        // is ignored.
        JMSService.unRegisterRuntimeConfiguration(mbean, this);
        try {
            unregister();
        } catch (ManagementException e) {
        }

        if (tempDestinationFactory != null) {
            try {
                jmsService.removeFactory(tempDestinationFactory);
            } catch (NamingException ne) {
                // Ignore naming exceptions during shutdown.
            }
        }

        String jndiName = "weblogic.jms.backend." + name;
        Context context = jmsService.getContext();

        // bound is cleared before unbinding, so finalize does not try again whatever the unbind
        // outcome.
        bound = false;

        try {
            JMSUtilities.unbindAsSU(context, jndiName);
        } catch (NamingException e) {
        }

        if (serverSessionPoolFactory != null) {
            // This is the same name start binds; the factory reference is dropped only after a
            // successful unbind.
            jndiName = DEFAULT_SESSION_POOL_FACTORY_JNDI + getName();
            try {
                JMSUtilities.unbindAsSU(getService().getContext(), jndiName);
                serverSessionPoolFactory = null;
            } catch (NamingException ne) {
                // Ignore naming exceptions during shutdown.
            }
        }

        synchronized (shutdownLock) {
            it = ((HashMap)serverSessionPoolsByName.clone()).values().iterator();

        }

        // serverSessionPoolRemove changes the pool maps, so the loop walks the copy taken above.
        while (it.hasNext()) {
            try {
                serverSessionPoolRemove((BEServerSessionPool)it.next());
            } catch (Throwable t) {
                // Ignore exceptions in shutdown cleanup.
            }
        }

        synchronized (shutdownLock) {
            // Clears whatever entries remain in both pool maps before the connections are shut
            // down.
            serverSessionPoolsByName.clear();
            serverSessionPoolsById.clear();
            it = ((HashMap)connections.clone()).values().iterator();
        }

        while (it.hasNext()) {
            try {
                ((BEConnection)it.next()).shutdown();
            } catch (Throwable t) {
                // Ignore exceptions in shutdown cleanup.
            }
        }

        synchronized (shutdownLock) {
            it = ((HashMap)id2Destination.clone()).values().iterator();
        }

        // The XA resource is shut down before any destination is processed.
        if (bexaResource != null) {
            bexaResource.shutdown();
        }

        while (it.hasNext()) {
            try {
                BEDestination de = (BEDestination)it.next();
                // Readers are expired on every destination in one pass before any destination is
                // removed.
                de.expireReadersAtShutdown();
            } catch (Throwable t) {
                // Ignore exceptions in shutdown cleanup.
            }
        }

        synchronized (shutdownLock) {
            // A fresh copy is needed because the previous iterator is exhausted.
            it = ((HashMap)id2Destination.clone()).values().iterator();
        }

        while (it.hasNext()) {
            try {
                removeDestination((BEDestination)it.next());
            } catch (Throwable t) {
                // Ignore exceptions in shutdown cleanup.
            }
        }

        synchronized (shutdownLock) {
            // Clears any destinations whose removal threw above.
            id2Destination.clear();
            name2Destination.clear();
        }

        if (store != null) {
            // The store is shut down only after all destinations are gone.
            store.shutdown();
        }

        synchronized (shutdownLock) {
            // In state 4, isShutdown is true, start rejects the server because bit 1 is clear, and
            // the next initialize re-allocates the registries.
            state = 4;
        }
    }


    public void start()
        throws JMSException {
        Iterator it;

        if (JMSDebug.debugJMSConfig) {
            JMSDebug.debug(JMSDebug.CONFIG, "About to start" +
                name + " and state =" + state);
        }

        synchronized (shutdownLock) {
            // Bit 32 means shutdown has begun. A missing bit 1 means initialize did not finish or
            // start already ran, since start sets state to 2 and so clears bit 1. Both cases throw
            // the same message.
            if ((state & 0x20) != 0) {
                throw new weblogic.jms.common.JMSException(
                    "Failed to initialize JMSServer " + name);
            }

            if ((state & 1) == 0) {
                throw new weblogic.jms.common.JMSException(
                    "Failed to initialize JMSServer " + name);
            }
        }

        if (store != null) {
            // The store starts before any destination starts.
            store.start();
        }

        synchronized (shutdownLock) {
            it = ((HashMap)id2Destination.clone()).values().iterator();
        }

        // Destinations start from a copy; a failure propagates and leaves state at 1.
        while (it.hasNext()) {
            ((BEDestination)it.next()).start();
        }

        if (serverSessionPoolFactory != null) {
            try {
                // The session pool factory is bound only now, although initialize created it.
                JMSUtilities.bindAsSU(getService().getContext(),
                    DEFAULT_SESSION_POOL_FACTORY_JNDI + getName(),
                    serverSessionPoolFactory);
            } catch (NamingException ne) {
                throw new weblogic.jms.common.JMSException(
                    "Error binding " +
                    DEFAULT_SESSION_POOL_FACTORY_JNDI +
                    getName() + ne);
            }
        }

        // handle Startup Session Pools
        if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(JMSDebug.BE, "About to process " +
                sessionPoolMBeans.length + " sessionpools");
        }
        // Builds pools from the beans kept by initialize, each with a fresh id; the first failure
        // throws with the cause linked, and pools built earlier remain. Pools are not started in
        // this loop.
        for (int j = 0; j < sessionPoolMBeans.length; j++) {
            JMSID id = getService().getNextId();

            try {
                new BEServerSessionPool(
                    sessionPoolMBeans[j].getName(),
                    id, this, sessionPoolMBeans[j]);
            } catch (Exception e) {
                JMSLogger.logErrorCreateSSP(name, sessionPoolMBeans[j].getName(), e);

                JMSException e1 = new weblogic.jms.common.JMSException(
                    "Error creating ServerSessionPool " + sessionPoolMBeans[j].getName());
                e1.setLinkedException(e);

                throw e1;
            }
        }
        JMSLogger.logCntPools(name, sessionPoolMBeans.length);

        synchronized (shutdownLock) {
            // Starts every pool registered by id, including any registered before this call.
            it = ((HashMap)serverSessionPoolsById.clone()).values().iterator();
        }

        while (it.hasNext()) {
            ((BEServerSessionPool)it.next()).start();
        }
        if (JMSDebug.debugJMSBackEnd) {
            JMSDebug.debug(JMSDebug.BE,
                sessionPoolMBeans.length + " sessionpools are created");
        }

        // If any exception before this point, backend not be bound in
        String jndiName = "weblogic.jms.backend." + name;
        Context context = jmsService.getContext();

        try {
            // The back-end id is bound under "weblogic.jms.backend." plus the server name; a
            // failure is logged and rethrown as a JMSException.
            JMSUtilities.bindAsSU(context, jndiName, backEndId);
        } catch (NamingException e) {
            if (JMSDebug.debugJMSConfig) {
                JMSDebug.debug(JMSDebug.CONFIG,
                    "Failed to bind backend to jndiname");
            }

            JMSLogger.logBackEndBindingFailed(name, jndiName);
            throw new weblogic.jms.common.JMSException(e.toString());
        }
        // bound is set only after a successful bind, so finalize unbinds only what was bound.
        bound = true;

        // Configuration notifications are subscribed only after everything else is running, so
        // handleNotification works against started destinations.
        mbean.addNotificationListener(this, null, null);

        synchronized (shutdownLock) {
            // State 2 replaces 1 and marks the server as started.
            state = 2;
        }
        if (JMSDebug.debugJMSConfig) {
            JMSDebug.debug(JMSDebug.CONFIG, name +
                "is started");
        }
    }


    /**
     * Get a string representation for a back-end.
     */

    public String toString() {
        // The identity hash tells apart instances that share a name.
        return "(" + System.identityHashCode(this) + ", name=" + name + ")";
    }
}
