/*
 * Holds the back-end state of one JMS destination, shared by its queue and topic subclasses, which
 * supply how messages are added, removed and restored. Setup runs through an initialize method,
 * which merges the destination's own settings with a template, picks the store, builds the sort
 * keys and sets state to INITIALIZED. start then binds the destination in JNDI and listens for
 * mbean changes before moving to STARTED, and shutdown or delete move it through the closing
 * states. The state field, the consumer map and the doubly linked reader list are guarded by the
 * destination's monitor, while the pause flag and quota counters are guarded by the statistics
 * object. A bit set records which limits were given on the destination itself, so later template
 * updates change only the values that came from the template.
 */
package weblogic.jms.backend;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.JMSLogger;
import weblogic.jms.JMSService;
import weblogic.jms.Template;
import weblogic.jms.common.ConfigurationException;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageStatistics;
import weblogic.jms.common.MessageStatisticsLogger;
import weblogic.jms.store.StoreEntry;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.ManagementException;
import weblogic.management.configuration.JMSDestinationKeyMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.management.runtime.JMSDestinationRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;

/**
 * As a NotificationListener it is registered on its own mbean in start, and handleNotification
 * applies changes made there.
 */
public abstract class BEDestination extends RuntimeMBeanDelegate
	implements 
		NotificationListener,
		JMSDestinationRuntimeMBean,
		MessageStatisticsLogger // lets stats backtalk on high/low watermark
{
	// Pointer to mbean of the destination, if this came from config. file
	private JMSDestinationMBean mbean;

        // When instantiated, whether temporary BEDestination or not.
	static final int TEMPORARY = 0;
	/**
	 * These are the only two values duration takes; the constructor picks one and
	 * initialize(mbean, duration, type) may replace it.
	 */
	static final int NOT_TEMPORARY = 1;

        // Keeps track of message statistics.
	protected MessageStatistics statistics;

        // TEMPORARY or NOT_TEMPORARY.
	private int duration;

	// whether or not this destination is bound in JNDI
	protected boolean bound;

        // Name of destination
	protected String name;

	/**
	 * Passed to the RuntimeMBeanDelegate superclass and returned by getMbeanName.
	 */
	protected String mbeanName;

	// Sequence number for messages on this destination.
	protected long nextSeqNo = 0;

	// Where this is bound in JNDI
	private String jndiName;

        // Id of this BEDestination
	private JMSID unitId;

	// Id of the connection that created this BEDestination
	private JMSID connectionId;

	// Multicast settings, if this is a multicast topic.
	private String multicastAddress;
	/**
	 * Resolved from multicastAddress in initialize, and only for non-temporary topics; otherwise
	 * it stays null.
	 */
	protected InetAddress group;
	/**
	 * Copied from a topic mbean; initialize rejects a set multicast address whose port is 0 or
	 * below.
	 */
	protected int port;
	/**
	 * Narrowed by a byte cast in initialize, so a configured TTL of 200 becomes -56 and is then
	 * rejected as below 0.
	 */
	protected byte ttl;

	/**
	 * Read and written only while holding the statistics lock, the same lock isQuotaExceeded uses.
	 */
	private boolean oam_pause = false;

	/**
	 * Holds one of the bit constants below; most transitions assign a single constant, so checks
	 * either mask several bits or compare for an exact value, as start does with INITIALIZED.
	 */
	protected int state = 0;

        // Destination is being deleted but still has consumers.
	final static int DELETE                                  = 0x0008;
        // Temporary destination not in use by any consumers.
	final static int DELETED                                 = 0x0010;
        // Destination has completed shutdown processing.
	final static int SHUTDOWN                                = 0x0004;
        // Destination is shutting down.
	final static int SHUTTING_DOWN                           = 0x0020;
        // Destination is initialized, but not started
        final static int INITIALIZED                             = 0x0001;
        // Destination is started.
	final static int STARTED                                 = 0x0002;

        // Destination attribute indices in bitSet.
        private static final int BYTES_MAXIMUM = 0;
        private static final int BYTES_THRESHOLD_HIGH = 1;
        private static final int BYTES_THRESHOLD_LOW = 2;
        private static final int MESSAGES_MAXIMUM = 3;
        private static final int MESSAGES_THRESHOLD_HIGH = 4;
        private static final int MESSAGES_THRESHOLD_LOW = 5;
        private static final int PRIORITY_OVERRIDE = 6;
        private static final int TIME_TO_LIVE_OVERRIDE = 7;
        private static final int DELIVERY_MODE_OVERRIDE = 8;
        /**
         * One more than the highest index, giving nine bits numbered 0 through 8.
         */
        private static final int BITSET_SIZE = DELIVERY_MODE_OVERRIDE+1;

	// A set bit marks an attribute set on the destination itself
	// rather than taken from the template.
	BitSet  bitSet;

	// overrides from destination or template.
	private int deliveryModeOverride = -1;
        /**
         * A value of -1 from the mbean means unset, and initialize then takes the template value.
         */
        private int priorityOverride;
	private long timeToLiveOverride;
	
	// Consumers of messages from this destination.
	private HashMap consumers;
	/**
	 * Largest number of consumers registered at once; consumersTotalCount only ever grows, by one
	 * for each id not already present.
	 */
	private long consumersHighCount = 0L;
	private long consumersTotalCount = 0L;

	/**
	 * Supplies the store, the templates, the JNDI context, and the name and id used in
	 * DestinationImpl and log messages.
	 */
	protected BackEnd backEnd;

	// Template supplying defaults for attributes unset on the destination.
	private Template template;  

	/* 
	 * List of BEDestinationKeys.
	 * Represent/s the different ways in which consumers, on this
	 * destination, can sort the pending messages, before 
	 * delivering them over to the client.
	 */ 
	private List destinationKeysList;

	// Brief information about this destination.
	private DestinationImpl destinationImpl;

        // Messages that need to be persisted will be stored here.
	protected BEStore store = null;

        // Lists message references on this destination.
	protected BEMessageList messageList = null;

        // Linked list of consumers waiting to receive from this destination.
	protected BEConsumer firstReader = null;
	/**
	 * Tail of the reader list headed by firstReader; both are null when the list is empty, and
	 * addReader and removeReader keep them in step.
	 */
	protected BEConsumer lastReader = null;

	/**
	 * Cleared only when a JMSMessageID key sorts in descending order.
	 */
	protected boolean isFifo =true;

	private static boolean	readyToStart = false;

	  /**
	   * Constructs a new BEDestination for the specified
	   * back end.
	   */

	public BEDestination(
		JMSID unitId, 
                String mbeanName,
                BackEnd   backEnd,
		String name,
		boolean temporary) throws ManagementException	
	{
		super(mbeanName, backEnd);
		// State 0 has no bits set, so addConsumer rejects consumers and checkShutdown reports not
		// closing until an initialize method runs.
		this.state = 0;

		this.mbeanName = mbeanName;

		// Name of the BEDestination.
		this.name = name;

		this.unitId = unitId;

		this.backEnd = backEnd;

		this.duration = temporary ? TEMPORARY : NOT_TEMPORARY;
		// name is assigned before this call, so the MessageStatistics built in allocate receives
		// it.
		allocate();
	}
       /**
	* 
	* This method adds a new consumer to the destination.
	*
	* @param consumer The consumer to be added
	*/

	synchronized void addConsumer(BEConsumer consumer) throws JMSException
	{
		// Accepts consumers only once initialized or started; for example DELETE, 0x08, masked
		// with 0x03 gives 0, so a deleting destination throws.
		if ((state & (INITIALIZED | STARTED)) == 0) {
		    throw new weblogic.jms.common.JMSException("destination is closed");
		}
		// Keyed by consumer id; adding the same id again replaces the entry and returns the old
		// one, so the counts below are not bumped twice.
		Object old = consumers.put(consumer.getId(), consumer);

		// Only update stats for a consumer not already registered
		if (old == null) {

			// Example: with 3 consumers now registered and a high count of 5, the high count stays
			// 5; a sixth consumer would raise it to 6.
			consumersHighCount = Math.max(consumers.size(),
						      consumersHighCount);
			consumersTotalCount++;
                }
	}

        /**
         *
	 *  Add a message to a destination.
         */
        abstract void addMessage(
                MessageImpl msg,
                BEMessageReference mref,
		boolean wasPaged,
		AsyncResult asyncResult,
		FutureResponse response)
  	    throws JMSException;


        /**
         *Add reader at very end of reader list.
         */
	void addReader(BEConsumer consumer)
	{
	    // Not synchronized; the caller must hold the destination lock, as the five-argument
	    // addReader does. On an empty list the consumer's previous link becomes null and it is
	    // made the head as well as the tail.
	    consumer.setPrevReader(lastReader);

	    if (lastReader == null)
		firstReader = consumer;
	    else
		lastReader.setNextReader(consumer);

	    lastReader = consumer;

	    // removeReader clears this flag again when it unlinks the consumer.
	    consumer.setOnReaderList(true);
	}

	/**
	 * Add a reader facilitate receives with timeouts.
	 */
	synchronized void addReader(BEConsumer consumer,
				    long timeout,
				    boolean noWait,
				    AsyncResult asyncResult,
				    FutureResponse response)
	{
	    // This check comes before the shutdown check, so for this timeout nothing is sent back
	    // even when the destination is closing.
	    if (timeout == Long.MAX_VALUE - 1) // no reader is registered for this timeout
		 return;

	    // When closing, the error has already gone back through the response, so the consumer is
	    // not linked in.
	    if (checkShutdown(asyncResult, response))
		return;

	    // Locks the destination and then the consumer, the same order expireReadersAtShutdown
	    // uses.
	    synchronized(consumer) {
		// add reader to readers list
		addReader(consumer);
		// setup the cosumer to reflect the add
		consumer.setupBlockingReceive(timeout, noWait, asyncResult, response);
	    }
	}

	/**
	 * Initalize BEDestination fields.  Called from constructor.
	 */
	private void allocate() {
		// A list of BEConsumers. 
		this.consumers = new HashMap();

		// Create the destination wide list of
                // BEDestinationKeys.
		destinationKeysList = new LinkedList();

		// Passes this destination in, which implements MessageStatisticsLogger, so the statistics
		// object can call the log*Threshold methods when a limit is crossed.
		statistics = new MessageStatistics
			(this, 0L,
			 -1L, -1L, 0L,
			 -1L,
			 -1L,
			 this,
			 name);
	}

	/**
	 * Throws when any closing bit is set. Example: SHUTTING_DOWN, 0x20, masked with 0x3C gives
	 * 0x20, so it throws; STARTED, 0x02, gives 0 and passes.
	 */
	void checkShutdown() throws JMSException {
		if ((state & (SHUTDOWN | SHUTTING_DOWN |
			      DELETE | DELETED)) != 0)
		    throw new weblogic.jms.common.JMSException("JMS server shutdown: "+state);
	}

	/**
	 * Uses the same mask, but instead of throwing it sends the error through asyncResult and
	 * response. It returns true only after that send is attempted, and false when not closing or
	 * when either argument is null.
	 */
	boolean checkShutdown(AsyncResult asyncResult, FutureResponse response) {
	    if ((state & (SHUTDOWN | SHUTTING_DOWN |
			  DELETE | DELETED)) == 0)
		return false;

	    if (asyncResult != null && response != null) {
		try {
		    asyncResult.setResult(new weblogic.jms.common.JMSException("JMS server is shutdown: "+state));
		    response.send();
		} catch (RemoteException re) {
		    // No client, but short circuit just in case
		}
		// A RemoteException from the send is ignored, and the method still reports the destination
		// as closed.
		return true;
	    }
	    return false;
	}

	/**
	 * Assigns the whole state, dropping any other bit; with consumers left the destination waits
	 * in DELETE until removeConsumer sees the last one leave.
	 */
	synchronized void delete() {
		if (this.consumers.size() > 0)	
			this.state = DELETE;
		else
			this.state = DELETED;
	}
	
	synchronized void deleteTempDestination() throws JMSException {
		// Refuses while any consumer remains registered.
		if (this.consumers.size() > 0)
			throw new weblogic.jms.common.JMSException("destination is used");
		// DELETED is set before unregistering, so it stays in place even when unregistering fails
		// and an exception follows.
		this.state  = DELETED;
		 
		try {
			unregister(); 
		} catch (ManagementException me) {
                    // Logs the ManagementException with the back-end name, then reports the
                    // failure to the caller as a JMSException.
                    JMSLogger.logErrorUnregisteringBackEndDestination(
                            backEnd.getName(), this, me);
                    throw new weblogic.jms.common.JMSException("Error unregistering RuntimeMBean");
		}
	}

	/**
	 * Walks the reader list and expires each consumer that still holds a pending async result,
	 * handing it no message.
	 */
	synchronized void expireReadersAtShutdown() {
	    BEConsumer consumer = firstReader;

	    while (consumer != null) {
		// The next link is saved before the consumer's lock is taken and expireTimeout runs, so
		// the walk continues from the saved link.
		BEConsumer next = consumer.getNextReader();
		synchronized(consumer) {
		    if (consumer.hasAsyncResult())
			consumer.expireTimeout(null, false);

		    consumer = next;
		}
	    }
	}

	/** 
	 * Unbind the newly created physical destination
	 */
	public void finalize() throws Throwable
	{
		// for temporary BEDestinations, the below field jndiName would be null

		if (jndiName != null && bound) {
			// Runs only while bound is true; shutdown clears bound before it unbinds, so finalize
			// does not unbind a second time.
			Context jndiCtx = backEnd.getService().getContext();
			JMSUtilities.unbindAsSU(jndiCtx, jndiName);
		}
	}
	
	BackEnd getBackEnd() { return backEnd; }
	
	/**
	 * The byte and message statistics getters read the MessageStatistics object directly; nothing
	 * is cached here.
	 */
	public long		getBytesCurrentCount() {
		return statistics.getBytesCurrentCount();
	}
	public long		getBytesHighCount() {
		return statistics.getBytesHighCount();
	}
	public long		getBytesMaximum() {
		return statistics.getBytesMaximum();
	}
	public long		getBytesPendingCount() {
		return statistics.getBytesPendingCount();
	}
	public long		getBytesReceivedCount() {
		return statistics.getBytesReceivedCount();
	}
	public long		getBytesThresholdHigh() {
		return statistics.getBytesThresholdHigh();
	}
	public long		getBytesThresholdLow() {
		return statistics.getBytesThresholdLow();
	}
	public long		getBytesThresholdTime() {
		return statistics.getBytesThresholdTime();
	}
	
	JMSID getConnectionId() { return connectionId; }
	
	/**
	 * Synchronized so the size is read under the same lock that addConsumer and removeConsumer
	 * hold.
	 */
	public synchronized long getConsumersCurrentCount() {
		return consumers.size();
	}
	public synchronized long getConsumersHighCount() {
		return consumersHighCount;
	}
	public synchronized long getConsumersTotalCount() {
		return consumersTotalCount;
	}
	
	/**
	 * Returns the delivery mode override, if any,
	 * given to this destination.
	 * @return int
	 */
	public int getDeliveryModeOverride() {
		// -1 until set; otherwise javax.jms DeliveryMode PERSISTENT or NON_PERSISTENT.
		return deliveryModeOverride;
	}
	/**
	 * Returns the DestinationImpl.
	 * @return DestinationImpl
	 */
	public DestinationImpl getDestinationImpl() {
		// null until an initialize method has run.
		return destinationImpl;
	}
	
	/**
	 * Returns all DestinationKeys for this Destination
	 * @return BEDestinationKey []
	 */
	public BEDestinationKey[] getDestinationKeys() {
		// Copies the key list into an array in list order; at the first null entry copying stops,
		// and that slot and all later ones stay null.
		BEDestinationKey [] destinationKeys 
			= new BEDestinationKey[this.destinationKeysList.size()];
		for(int i=0;i< this.destinationKeysList.size();i++) {
			if (destinationKeysList.get(i) != null) {
				destinationKeys[i] = (BEDestinationKey) destinationKeysList.get(i);
			} else {
				// very bad. null destination key
				if (JMSDebug.debugJMSConfig) {
					JMSDebug.debug(JMSDebug.CONFIG, "Programming Error. " +
								"Null Key in the Destination Keys List.");
				}
				break;
			}
		}
		return destinationKeys;
	}
	
	public int getDestinationType() {
		// Needs an initialize method to have run first, because destinationImpl is null before
		// that.
		return destinationImpl.getType();
	}
	JMSID getId() {	return unitId; }
	
	public BackEnd getJMSServer() {
		return backEnd;
	}
	public String getJndiName()
	{
		return jndiName;
	}
	String getMbeanName() { return mbeanName; }
	
	////////////////////////////////////////////////////////////////

	public long		getMessagesCurrentCount() {
		return statistics.getMessagesCurrentCount();
	}
	public long		getMessagesHighCount() {
		return statistics.getMessagesHighCount();
	}
	public long		getMessagesMaximum() {
		return statistics.getMessagesMaximum();
	}
	public long		getMessagesPendingCount() {
		return statistics.getMessagesPendingCount();
	}
	public long		getMessagesReceivedCount() {
		return statistics.getMessagesReceivedCount();
	}
	public long		getMessagesThresholdHigh() { 
		return statistics.getMessagesThresholdHigh();
	}
	public long		getMessagesThresholdLow() {
		return statistics.getMessagesThresholdLow();
	}
	public long		getMessagesThresholdTime() {
		return statistics.getMessagesThresholdTime();
	}
	
	public String getName() { return name; }
	
	/**
	 * Returns the pririty override, if any,
	 * given to this destination.
	 * @return int
	 */
	public int getPriorityOverride() {
		return priorityOverride;
	}
	////////////////////////////////////////////////////////////////

        // Accessor.
	int getSize() {
            // Needs messageList, which only the initialize methods create; toString calls this
            // too.
            return messageList.getSize();
        }

	public MessageStatistics getStatistics() {
		return statistics;
	}
	public BEStore getStore() {
		return store;
	}
	
	public Template getTemplate() {
		return template;
	}
	/**
	 * Returns the time to live override, if any,
	 * given to this destination.
	 * @return long
	 */
	public long getTimeToLiveOverride() {
		return timeToLiveOverride;
	}
        
	/** 
	 *  
	 * This method gets called whenever the mbean of this 
         * destination changes.
	 *
	 * @param notification the notification to handle
	 * @param handback the handback param passed in during registration
	 */
	public void handleNotification(
                Notification notification, 
                Object handback)
	{
            if (JMSDebug.debugJMSConfig) {
                JMSDebug.debug(JMSDebug.CONFIG, "Got notification: " +
                        notification.getClass().getName());
            }

            // Add and remove notifications for DestinationKeys are only logged; the key list built
            // in initialize stays as it is.
            if (notification instanceof AttributeAddNotification) {
                AttributeAddNotification n = 
                        (AttributeAddNotification)notification;

                if ("DestinationKeys".equals(n.getAttributeName())) { 
                    // destination keys are not allowed to be dynamically changed
                    if (JMSDebug.debugJMSBackEnd) {
                        JMSDebug.debug(JMSDebug.BE, "No dynamic changes "
                                       + "allowed for destination keys");
                    }
                }
            } else if (notification instanceof AttributeRemoveNotification) {
                AttributeRemoveNotification n = 
                        (AttributeRemoveNotification)notification;

                if ("DestinationKeys".equals(n.getAttributeName())) { 
                    // destination keys are not allowed to be dynamically changed
                    if (JMSDebug.debugJMSBackEnd) {
                        JMSDebug.debug(JMSDebug.BE, "No dynamic changes "
                                       + "allowed for destination keys");
                    }
                }
            } else if (notification instanceof AttributeChangeNotification) {
                AttributeChangeNotification n = 
                        (AttributeChangeNotification)notification;
                // Each recognized change to the destination's own mbean is applied, and its bit is
                // set. From then on updateDestinationAttribute ignores template changes to that
                // attribute; for example, after BytesMaximum changes here, a template change to
                // BytesMaximum has no effect.
                String aName = n.getAttributeName();

		if (aName.equals("BytesMaximum")) {
			statistics.setBytesMaximum(((Long)n.getNewValue()).longValue());
			bitSet.set(BYTES_MAXIMUM);
		} else if (aName.equals("BytesThresholdHigh")) {	
			statistics.setBytesThresholdHigh(((Long)n.getNewValue()).longValue());
			bitSet.set(BYTES_THRESHOLD_HIGH);
		} else if (aName.equals("BytesThresholdLow")) {	
			statistics.setBytesThresholdLow(((Long)n.getNewValue()).longValue());
			bitSet.set(BYTES_THRESHOLD_LOW);
		} else if (aName.equals("MessagesMaximum")) {	
			statistics.setMessagesMaximum(((Long)n.getNewValue()).longValue());
			bitSet.set(MESSAGES_MAXIMUM);
		} else if (aName.equals("MessagesThresholdHigh")) {	
			statistics.setMessagesThresholdHigh(((Long)n.getNewValue()).longValue());
			bitSet.set(MESSAGES_THRESHOLD_HIGH);
		} else if (aName.equals("MessagesThresholdLow")) {	
			statistics.setMessagesThresholdLow(((Long)n.getNewValue()).longValue());
			bitSet.set(MESSAGES_THRESHOLD_LOW);
		} else if (aName.equals("PriorityOverride")) {	
			priorityOverride = ((Integer)n.getNewValue()).intValue();
			bitSet.set(PRIORITY_OVERRIDE);
		} else if (aName.equals("TimeToLiveOverride")) {	
			timeToLiveOverride = ((Long)n.getNewValue()).longValue();
			bitSet.set(TIME_TO_LIVE_OVERRIDE);
		} else if (aName.equals("DeliveryModeOverride")) {	
			// Only "Persistent" and "Non-Persistent" change the override; null or any other string
			// keeps the old value, but the bit is still set.
			String deliveryMode = (String) n.getNewValue();
			if (deliveryMode != null) {

			if (deliveryMode.equals("Persistent"))
				deliveryModeOverride = javax.jms.DeliveryMode.PERSISTENT;
			else
				if (deliveryMode.equals("Non-Persistent"))
					deliveryModeOverride = javax.jms.DeliveryMode.NON_PERSISTENT;
			}
			bitSet.set(DELIVERY_MODE_OVERRIDE);
		}
            }
	}

	/**
         * Setup destination based on Template.
         */
	public void initialize(Template template)
	{
		// Sets up a destination from a template alone: overrides and limits are copied straight
		// into fields and statistics, with no mbean, store, key list or bit set.
		priorityOverride = template.getPriorityOverride();
		timeToLiveOverride = template.getTimeToLiveOverride();
		deliveryModeOverride = template.getDeliveryModeOverride();
		statistics.setMessagesMaximum(template.getMessagesMaximum());
		statistics.setMessagesThresholdHigh(template.getMessagesThresholdHigh());
		statistics.setMessagesThresholdLow(template.getMessagesThresholdLow());
		statistics.setBytesMaximum(template.getBytesMaximum());
		statistics.setBytesThresholdHigh(template.getBytesThresholdHigh());
		statistics.setBytesThresholdLow(template.getBytesThresholdLow());

		// destination type: 4 = temporary queue, 8 = temporary topic
		if (this instanceof BEQueue){
		    // BEQueue gets a temporary queue type; any other subclass gets a temporary topic type.
		    destinationImpl = new DestinationImpl(DestinationImpl.TYPE_TEMP_QUEUE, 
				backEnd.getName(), name, backEnd.getId(), unitId);
		} else {
		    destinationImpl = new DestinationImpl(DestinationImpl.TYPE_TEMP_TOPIC, 
				backEnd.getName(), name, backEnd.getId(), unitId); 
		}
		// The state change is made under the destination lock that addConsumer and start check.
		synchronized (this) {
		    state = INITIALIZED;
		    messageList = new BEMessageList();
		}
	}

	public void initialize(JMSDestinationMBean mbean) throws JMSException
	{
		this.mbean = mbean;
		// Sets up a configured, non-temporary destination with no type string; the type comes from
		// the mbean's class instead.
		this.initialize(mbean, NOT_TEMPORARY, null);
	}

	public void initialize(JMSDestinationMBean mbean,
                               int duration,
                               String type)
		throws JMSException, ConfigurationException
	{
		this.mbean = mbean;

		// A null JNDI name means start binds nothing.
		this.jndiName = mbean.getJNDIName();

		this.duration = duration;

		// A new bit set is made on each call, so earlier flags do not carry over.
		this.bitSet = new BitSet(BITSET_SIZE);

                if (JMSDebug.debugJMSConfig) {
                        JMSDebug.debug(JMSDebug.CONFIG, "StoreEnabled " +
                                "set to value '" + mbean.getStoreEnabled() + 
                                "' for destination '" + getName() + "' on " +
                                "server '" + backEnd.getName() + "'");
                }

                // determine if backing store should be used
                if (mbean.getStoreEnabled().equalsIgnoreCase("true")) {
                    // Using a backing store, so set the store to the back
                    // end's store.
                    store = backEnd.getStore();
                    // With "true" a missing back-end store is a configuration error. With
                    // "default" the back end's store is taken even when it is null, "false" uses
                    // none, and any other value is rejected. All comparisons ignore case.
                    if (store == null) {
                        throw new ConfigurationException("StoreEnabled " +
                                "set to 'true' for destination '" + getName() +
                                "' but no Store configured for server '" +
                                backEnd.getName() + "'.");
                    }
                }

		else if (mbean.getStoreEnabled().equalsIgnoreCase("false")) 
	        {
                    // Not using backing store.
                    store = null;
                } 

		else if (mbean.getStoreEnabled().equalsIgnoreCase("default")) 
	        {
                    // Using a store if the back end's store != null.
                    store = backEnd.getStore();
                } 

		else {
                    // Invalid value.
                    throw new ConfigurationException("StoreEnabled " +
                            "set to invalid value '" + mbean.getStoreEnabled() +
                            "' for destination '" + getName() + "' on " +
                            "server '" + backEnd.getName() + "'");
                }

		// Temporary destinations take the back end's temporary template. Others build one from the
		// mbean's template, and template stays null when none is configured.
		if (duration == TEMPORARY) {
			template=backEnd.getTemporaryTemplate();
		} else {
                    // Retrieve Template
                    JMSTemplateMBean tMBean = mbean.getTemplate();
                    try {
			if(tMBean != null)
                            template = backEnd.getService().createTemplate(tMBean);
                    } catch (JMSException j) {
			// tMBean is not null here, because createTemplate is only reached when it is set.
			throw new weblogic.jms.common.JMSException("Shutdown prevented adding "
                            + "template '" + tMBean.getName() 
                            + "' on server '"
                            + backEnd.getName()
                            + "'");
		    }
		}

		// Every bit starts set, meaning the attribute was given on the destination; the template
		// step below clears the bit for each attribute the mbean left at -1.
		for (int i=0; i<BITSET_SIZE; i++) {
			bitSet.set(i);
		}

	    	long  bytesMaximum = mbean.getBytesMaximum();
	    	long  bytesThresholdHigh = mbean.getBytesThresholdHigh();
	    	long  bytesThresholdLow = mbean.getBytesThresholdLow();

	    	long  messagesMaximum = mbean.getMessagesMaximum();
	    	long  messagesThresholdHigh = mbean.getMessagesThresholdHigh();
	    	long  messagesThresholdLow = mbean.getMessagesThresholdLow();

	    	priorityOverride = mbean.getPriorityOverride();
	    	timeToLiveOverride = mbean.getTimeToLiveOverride();

        	// Apply template.
        	if(template != null) {

	    	// If attr is unspecified on the destination, use the attr
            	// value from the template.
            		if(bytesMaximum == -1) {
		    		// Example: the mbean gives -1 and the template 1000, so 1000 is used and bit 0
		    		// is cleared, and a later template update to 2000 then applies. Had the mbean
		    		// given 500, the bit would stay set and template updates would be ignored.
		    		bytesMaximum = template.getBytesMaximum();
                    		bitSet.clear(BYTES_MAXIMUM);
                	}

	    		if(bytesThresholdHigh == -1) {
				bytesThresholdHigh = template.getBytesThresholdHigh();
                    		bitSet.clear(BYTES_THRESHOLD_HIGH);
                	}

            		if(bytesThresholdLow == -1) {
		    		bytesThresholdLow = template.getBytesThresholdLow();
                    		bitSet.clear(BYTES_THRESHOLD_LOW);
                	}

            		if(messagesMaximum == -1) {
		    		messagesMaximum = template.getMessagesMaximum();
                    		bitSet.clear(MESSAGES_MAXIMUM);
                	}

            		if(messagesThresholdHigh == -1) {
		    		messagesThresholdHigh = template.getMessagesThresholdHigh();
                    		bitSet.clear(MESSAGES_THRESHOLD_HIGH);
                	}

			if(messagesThresholdLow == -1) {
		    		messagesThresholdLow = template.getMessagesThresholdLow();
                    		bitSet.clear(MESSAGES_THRESHOLD_LOW);
                	}

			if(priorityOverride == -1) {
		    		priorityOverride = template.getPriorityOverride();
                    		bitSet.clear(PRIORITY_OVERRIDE);
                	}

            		if(timeToLiveOverride == -1) {
		    		timeToLiveOverride = template.getTimeToLiveOverride();
                    		bitSet.clear(TIME_TO_LIVE_OVERRIDE);
                	}
		}

		// Values go into statistics whether they came from the mbean or the template; with no
		// template, -1 values pass through unchanged and their bits stay set.
		statistics.setMessagesMaximum(messagesMaximum);
		statistics.setMessagesThresholdHigh(messagesThresholdHigh);
		statistics.setMessagesThresholdLow(messagesThresholdLow);

		statistics.setBytesMaximum(bytesMaximum);
		statistics.setBytesThresholdHigh(bytesThresholdHigh);
		statistics.setBytesThresholdLow(bytesThresholdLow);

		// Only topic mbeans carry multicast settings; otherwise the fields keep whatever the
		// setters below stored.
		if (mbean instanceof JMSTopicMBean) {
		    multicastAddress = ((JMSTopicMBean) mbean).getMulticastAddress();
		    port 	     = ((JMSTopicMBean) mbean).getMulticastPort();
		    ttl	             = (byte) ((JMSTopicMBean) mbean).getMulticastTTL();
		}

		if (multicastAddress != null
		       && (port <= 0 || ttl < 0))
		    throw new ConfigurationException("JMS: Invalid 'Multicast' attribute for topic '" + name + "'");

    		JMSDestinationKeyMBean [] destinationKeyMBeans=
    					mbean.getDestinationKeys();
		// Keys come from the mbean, and from the template only when the mbean returns null.
		if (destinationKeyMBeans == null && template != null) {
			destinationKeyMBeans = template.getDestinationKeyMBeans();
		}
		boolean hasMsgIdKey = false;

		if (destinationKeyMBeans != null) {
			// A JMSMessageID key anywhere but last is rejected. For example, the keys JMSMessageID
			// then JMSPriority fail at i = 0 because 0 + 1 is not 2; keys already added before a
			// failure stay in the list.
			for (int i=0;i< destinationKeyMBeans.length; i++) {
					// JMSMessageID may only be the last key
					if (destinationKeyMBeans[i].getProperty().equals("JMSMessageID") &&
						(i+1) != destinationKeyMBeans.length)

				                throw new ConfigurationException("JMS: JMSMessageID may only be "+
					  		"the last key in the list of keys for destination " +
					  		"'" + name + "'");					
							
				    destinationKeysList.add(new BEDestinationKey(this,
				 		destinationKeyMBeans[i]));
				    if (destinationKeyMBeans[i].getProperty().equals("JMSMessageID")){
						hasMsgIdKey = true;
						// Direction is compared ignoring case.
						if(destinationKeyMBeans[i].getDirection().equalsIgnoreCase("Descending")){
							isFifo = false;
				 		}
				    }
			}
		}

				
		// Without a JMSMessageID key, a default key is appended, so after this method succeeds the
		// list holds at least one key.
		if (!hasMsgIdKey)
			destinationKeysList.add(new BEDestinationKey(this));

		// The destination's own delivery mode comes first; an unrecognized string leaves the
		// override at -1 or at any earlier value.
		String deliveryModeValue =  mbean.getDeliveryModeOverride();
        	if(deliveryModeValue != null) {
			if (deliveryModeValue.equals("Persistent"))
				deliveryModeOverride = javax.jms.DeliveryMode.PERSISTENT;
			else
				if (deliveryModeValue.equals("Non-Persistent"))
					deliveryModeOverride = javax.jms.DeliveryMode.NON_PERSISTENT;
		}
                                                                               
		// A value still at -1 takes the template's value and clears its bit; with no template it
		// stays -1 with the bit set.
		if(deliveryModeOverride == -1) {
			if (template != null) {
				deliveryModeOverride = template.getDeliveryModeOverride();
				bitSet.clear(DELIVERY_MODE_OVERRIDE);
			}
		}

		// Non-temporary destinations take their type from the mbean class, where JMSQueueMBean
		// means Queue and anything else Topic. Temporary ones use the caller's type string.
		String typeValue;
		if (duration == NOT_TEMPORARY)
		    if (mbean instanceof JMSQueueMBean) 
			typeValue = "Queue";
		    else
			typeValue = "Topic";
		else
		    typeValue = type;
		// destination type: 1 = queue, 2 = topic,
		// 4 = temporary queue, 8 = temporary topic
		int destinationType;
		// The match is case-sensitive. For example, a temporary destination with "Queue" gets
		// TYPE_TEMP_QUEUE, while "queue" is rejected as an invalid type.
		if (typeValue.equals("Queue")) {
			if (duration == NOT_TEMPORARY) 
			    destinationType = DestinationImpl.TYPE_QUEUE;
			else
			    destinationType = DestinationImpl.TYPE_TEMP_QUEUE;
		} else 
                if (typeValue.equals("Topic")) {
                    if(duration == NOT_TEMPORARY)
                        destinationType = DestinationImpl.TYPE_TOPIC;
                    else
                        destinationType = DestinationImpl.TYPE_TEMP_TOPIC;
		} else
				throw new ConfigurationException("JMS: Invalid 'Type' attri"
			+ "bute for destination '" + name+ "'");


			destinationImpl = new DestinationImpl(destinationType,
				backEnd.getName(), name, backEnd.getId(),unitId);

		// The multicast group is resolved and published only for non-temporary topics; a failed
		// host lookup becomes a configuration error.
		if(destinationType == DestinationImpl.TYPE_TOPIC && multicastAddress != null) {
		    try {
			group = InetAddress.getByName(multicastAddress);
		    } catch (UnknownHostException e) {
			throw new ConfigurationException("MulticastAddress is not valid");
		    }
		    destinationImpl.setMulticastAddress(multicastAddress);
		    destinationImpl.setPort(port);
		}

		// start requires exactly this value before it will run.
		synchronized (this) {
			state = INITIALIZED;
		}

		messageList = new BEMessageList();
        }

	boolean isFifo() {
		return isFifo;
	}

	/**
	 * Read under the statistics lock, the same lock pause and resume hold when they write the
	 * flag.
	 */
	boolean isPaused() {
            boolean oam_pause_value;
            synchronized (statistics) {
                oam_pause_value = oam_pause;
            }
         
            return oam_pause_value;
	}

	/**
	 * Runs under the statistics lock and checks the quota first, so if checkQuota throws, no
	 * counter changes. A paged message is then counted as pending, any other as current, and every
	 * message as received.
	 */
	void isQuotaExceeded(MessageImpl msg, boolean wasPaged) throws JMSException {
	    synchronized (statistics) {
		statistics.checkQuota(msg);
		if (wasPaged)
		    statistics.incrementPendingCount(msg);
		else
		    statistics.incrementCurrentCount(msg);		
		statistics.incrementReceivedCount(msg);
	    }
	}

	boolean isTemporary() { return duration == TEMPORARY; }

	/**
	 * This method and the other three log methods are called back by MessageStatistics through the
	 * MessageStatisticsLogger interface.
	 */
	public void logBytesThresholdHigh()
	{
		JMSLogger.logBytesThresholdHighDestination(backEnd.getName(), name);
	}

	public void logBytesThresholdLow()
	{
		JMSLogger.logBytesThresholdLowDestination(backEnd.getName(), name);
	}

	public void logMessagesThresholdHigh()
	{
		JMSLogger.logMessagesThresholdHighDestination(backEnd.getName(), name);
	}

	public void logMessagesThresholdLow()
	{
		JMSLogger.logMessagesThresholdLowDestination(backEnd.getName(), name);
	}

	synchronized void markShuttingDown() {
	    // Moves to SHUTTING_DOWN only when no closing bit is set, so a destination already
	    // deleting, deleted or shut down keeps its state.
	    if ((state & (SHUTDOWN | SHUTTING_DOWN | DELETE | DELETED)) == 0)
		state = SHUTTING_DOWN;
	}

	public void pause()
	{
		synchronized (statistics) {
		    // Paired with resume, and both hold the statistics lock that isPaused reads under.
		    oam_pause = true;
	    }
	}

        /**
	 * Mark the message redelivered, then restore it to the destination.
         */
	void recoverMessage(BEConsumer consumer, BEMessageReference mref)
	    throws JMSException
	{
	    // Only the first recovery marks the reference and its durable record; later recoveries go
	    // straight to restoreMessage.
	    if (!mref.getRedelivered()) {
		mref.setRedelivered(true);

		MessageImpl msg = mref.getMessage();

		// Messages without durable state get only the in-memory redelivered flag.
		if (msg.getDurableState() != null) {
		    // For a queue, the store entry's state gets the redelivered bit ORed in through an
		    // asynchronous store change, done under the entry's lock. For a topic, only a durable
		    // consumer's per-subscriber info records the redelivery.
		    if(consumer.getDestination() instanceof BEQueue) {
			StoreEntry seMessage = (StoreEntry) mref.getMessage().getDurableState();
			synchronized (seMessage) {
			    // state bit 2 marks the stored message redelivered
			    store.asyncChange(seMessage,
					      seMessage.getState() | BEStore.STORE_STATE_REDELIVERED,
					      null);
			}
		    } else {
			if (consumer.isDurable()) {
			    BEDurableTopicMessageInfo amdt =
				(BEDurableTopicMessageInfo) msg.getDurableState();
			    amdt.setRedelivered(consumer);
			}
		    }
		}
	    }
	    
	    // The message is restored whether or not this was its first recovery.
	    restoreMessage(consumer, mref);
	}

	/**
	 * Remove consumer to the destination.
	 *
	 * @param consumer The consumer to be removed
	 */
	synchronized void removeConsumer(BEConsumer consumer) {
		// Removing an unknown id changes nothing. When the last consumer leaves a destination in
		// DELETE, it moves to DELETED, the step that delete put off.
		Object old = consumers.remove(consumer.getId());
		// if in Delete state and consumers array empty
		if (old != null 
			&& state == DELETE 
			&& consumers.size() == 0) {
			state = DELETED;
		}
	}

        abstract BEMessageReference removeMessage(BEConsumer consumer,
                                                  long JMSserviceId,
						  boolean noWait,
						  AsyncResult asyncResult,
						  FutureResponse response)
	    throws JMSException;

	/**
	 * Unlinks in constant time through the previous and next links. Example: removing the only
	 * reader sets both firstReader and lastReader to null.
	 */
	BEConsumer removeReader(BEConsumer consumer)  // must be in synch block
	{
	    if (consumer.getPrevReader() == null)
		firstReader = consumer.getNextReader();
	    else
		consumer.getPrevReader().setNextReader(consumer.getNextReader());

	    if (consumer.getNextReader() == null)
		lastReader = consumer.getPrevReader();
	    else
		consumer.getNextReader().setPrevReader(consumer.getPrevReader());

	    // The links are cleared so a later addReader starts the consumer from a clean state.
	    consumer.setNextReader(null);
	    consumer.setPrevReader(null);

	    consumer.setOnReaderList(false);

	    return consumer;
	}

        /**
         *Add message to end (for FIFO queue) or front of queue (for Topics)
         */
	abstract void restoreMessage(BEConsumer consumer, BEMessageReference mref)
	    throws JMSException;

	public void resume()
	{
		synchronized (statistics) {
			oam_pause = false;
		}
	}

	void setConnectionId(JMSID connectionId)
	{
	    this.connectionId = connectionId;
	}

	/**
	 * These setters only store values; initialize validates whatever is held and, for a topic
	 * mbean, replaces the values with the mbean's own.
	 */
	void setMulticastAddress(String s)
	{
	    multicastAddress = s;
        }

	void setMulticastTTL(byte b)
	{
	    ttl = b;
        }

	void setPort(int i)
	{
	    port = i;
        }

	/**
	 * Shutdown destination resources.
	 */
	public void shutdown()
	{
		synchronized (this) {
			// A call after SHUTDOWN returns at once; a call made while SHUTTING_DOWN carries on
			// and repeats the teardown.
			if (state == SHUTDOWN) 
                            return;

			// markShuttingDown itself leaves deleting and deleted destinations in their state.
			if ((state & SHUTTING_DOWN) == 0)
				markShuttingDown();
		}	

		// Unregistration and unbinding failures are swallowed so the rest of the teardown still
		// runs.
		JMSService.unRegisterRuntimeConfiguration(mbean, this);
		try {
		    unregister();
		} catch (ManagementException me) {
		    // ignored during shutdown
		}

		if (jndiName != null) {
                    Context jndiCtx = backEnd.getService().getContext();
		    // bound is cleared before unbinding, so finalize will not unbind again even if this
		    // attempt fails.
		    bound = false;
		    try {
			JMSUtilities.unbindAsSU(jndiCtx, jndiName);
		    } catch (NamingException ne) {
			// ignored during shutdown
		    }
                }

		// clear and discard BE destination key list.
		// BEDestinationKeys take references to this destination
		destinationKeysList.clear();
						
		synchronized (this) {
			// SHUTDOWN is set only after all teardown steps, so checks during teardown still see
			// SHUTTING_DOWN or a delete state.
			state = SHUTDOWN;
		}
	}

	/**
	 * Starts the destination.
	 * In addition binds it to JNDI if not temporary
	 */
	public void start() throws JMSException
	{
		synchronized (this) {
			// Only exactly INITIALIZED may start, so a second start fails, as does a start in any
			// closing state.
			if (state != INITIALIZED)
				throw new weblogic.jms.common.JMSException("Failed to initialize destination "+name);
		}
		// Temporary destinations skip both the JNDI binding and the mbean listener.
		if (duration != TEMPORARY) {
			if (jndiName != null) {
				Context jndiCtx = backEnd.getService().getContext();
				try {
				    // A failed bind throws while state is still INITIALIZED, so start can be tried
				    // again.
				    JMSUtilities.bindAsSU(jndiCtx, jndiName, destinationImpl);
				    bound = true;
				} catch (NamingException ne) {
				    throw new weblogic.jms.common.JMSException("Error: binding destination to JNDI");
				}
			}
			//
			// listen for changes
			//
			mbean.addNotificationListener(this, null, null);
		}
		synchronized (this) {
			state = STARTED;
		}
	}

	public String toString() {
		return "(id=" + getId() + " name=" + name + " size=" + getSize() +")";
	}

        /** 
         * Update the local field in Destination with a changed attribute
         * value, unless the destination sets that attribute itself.
         * @param aName the name of the attribute
         * @param newobj the new value of the attribute
         */
	public void updateDestinationAttribute(String aName, Object newobj)
	{
		// Handles template updates. Each one is applied only when the attribute's bit is clear,
		// meaning its current value came from the template; values set on the destination itself
		// are kept.
		if (aName.equals("BytesMaximum")) {
			if (!bitSet.get(BYTES_MAXIMUM)) {
			    statistics.setBytesMaximum(((Long)newobj).longValue());
			}	
		} else if (aName.equals("BytesThresholdHigh")) {	
			if (!bitSet.get(BYTES_THRESHOLD_HIGH)) {
			    statistics.setBytesThresholdHigh(((Long)newobj).longValue());
			}	
		} else if (aName.equals("BytesThresholdLow")) {	
			if (!bitSet.get(BYTES_THRESHOLD_LOW)) {
			    statistics.setBytesThresholdLow(((Long)newobj).longValue());
			}	
		} else if (aName.equals("MessagesMaximum")) {	
			if (!bitSet.get(MESSAGES_MAXIMUM)) {
			    statistics.setMessagesMaximum(((Long)newobj).longValue());
			}	
		} else if (aName.equals("MessagesThresholdHigh")) {	
			if (!bitSet.get(MESSAGES_THRESHOLD_HIGH)) {
			    statistics.setMessagesThresholdHigh(((Long)newobj).longValue());
			}	
		} else if (aName.equals("MessagesThresholdLow")) {	
			if (!bitSet.get(MESSAGES_THRESHOLD_LOW)) {
			    statistics.setMessagesThresholdLow(((Long)newobj).longValue());
			}	
		} else if (aName.equals("PriorityOverride")) {	
			if (!bitSet.get(PRIORITY_OVERRIDE)) {
			    priorityOverride = ((Integer)newobj).intValue();
			}	
		} else if (aName.equals("TimeToLiveOverride")) {	
			if (!bitSet.get(TIME_TO_LIVE_OVERRIDE)) {
			    timeToLiveOverride = ((Long)newobj).longValue();
			}	
		} else if (aName.equals("DeliveryModeOverride")) {	
			// As with the destination's own changes, only "Persistent" and "Non-Persistent" change
			// the override; null or other strings keep the old value.
			if (!bitSet.get(DELIVERY_MODE_OVERRIDE)) {
			    String deliveryMode = (String) newobj;
			    if (deliveryMode != null) {
				if (deliveryMode.equals("Persistent"))
				    deliveryModeOverride = 
					javax.jms.DeliveryMode.PERSISTENT;
				else if (deliveryMode.equals("Non-Persistent"))
				    deliveryModeOverride = javax.jms.DeliveryMode.NON_PERSISTENT;
			    }
			}	
                }
	}

}
