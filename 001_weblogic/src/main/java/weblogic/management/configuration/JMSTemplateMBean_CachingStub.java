/*
 * Wraps a JMS template management bean and keeps a local copy of each attribute it reads, so
 * repeated reads skip the delegate. Each attribute has a value field paired with a flag. A getter
 * asks the delegate only while its flag is false, and a setter writes to the delegate first and
 * then stores the same value with the flag set. The constructor registers the stub as a listener
 * on the delegate, and handleNotification clears the flag named by an attribute change so the next
 * read fetches again. Operations, generic attribute access and registration callbacks go straight
 * to the delegate with no caching.
 */
package weblogic.management.configuration;

import java.util.Set;

import javax.management.AttributeChangeNotification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

final public class JMSTemplateMBean_CachingStub implements CachingStub,JMSTemplateMBean, NotificationListener, java.io.Serializable{

	/**
	 * The wrapped bean. Every uncached read, every write and every pass-through call goes to it,
	 * and it is what serialization writes in place of the stub.
	 */
	private JMSTemplateMBean delegate;

	/**
	 * Each attribute below uses the same pair: a flag that starts false and a value that counts
	 * only while the flag is true. The typed getters, the setters and handleNotification are the
	 * only code that touches these pairs.
	 */
	private boolean bytesMaximumIsCached = false;
	private long bytesMaximum;

	private boolean bytesThresholdHighIsCached = false;
	private long bytesThresholdHigh;

	private boolean bytesThresholdLowIsCached = false;
	private long bytesThresholdLow;

	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;

	private boolean deliveryModeOverrideIsCached = false;
	private String deliveryModeOverride;

	private boolean destinationKeysIsCached = false;
	private JMSDestinationKeyMBean[] destinationKeys;

	private boolean destinationsIsCached = false;
	private JMSDestinationMBean[] destinations;

	private boolean mBeanInfoIsCached = false;
	private javax.management.MBeanInfo mBeanInfo;

	private boolean messagesMaximumIsCached = false;
	private long messagesMaximum;

	private boolean messagesThresholdHighIsCached = false;
	private long messagesThresholdHigh;

	private boolean messagesThresholdLowIsCached = false;
	private long messagesThresholdLow;

	private boolean nameIsCached = false;
	private String name;

	private boolean notesIsCached = false;
	private String notes;

	private boolean notificationInfoIsCached = false;
	private javax.management.MBeanNotificationInfo[] notificationInfo;

	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;

	private boolean parentIsCached = false;
	private WebLogicMBean parent;

	private boolean priorityOverrideIsCached = false;
	private int priorityOverride;

	private boolean registeredIsCached = false;
	private boolean registered;

	private boolean setFieldsIsCached = false;
	private Set setFields;

	private boolean timeToLiveOverrideIsCached = false;
	private long timeToLiveOverride;

	private boolean typeIsCached = false;
	private String type;



	/**
	 * Registering here, before any getter can run, means a value cached by an early read is still
	 * cleared by a later change. The null filter and null handback make the stub receive every
	 * notification the delegate emits, and handleNotification picks out the attribute changes
	 * itself.
	 */
	public JMSTemplateMBean_CachingStub(JMSTemplateMBean delegate, RemoteMBeanServer conn){
	this.delegate = delegate;
		// listen for attribute changes so cached values can be invalidated
		delegate.addNotificationListener(this, null, null) ;
	}

	/**
	 * Passes straight to the delegate and leaves the cached destinations as they are. A new array
	 * is read only after a Destinations change notification clears its flag.
	 */
	public  boolean addDestination(JMSDestinationMBean destination) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
			return delegate.addDestination(destination);
	}

	public  boolean addDestinationKey(JMSDestinationKeyMBean destinationKey){
			return delegate.addDestinationKey(destinationKey);
	}

	/**
	 * Listeners added through the stub are registered on the delegate, so they get its
	 * notifications directly rather than through the stub.
	 */
	public  void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object handback) throws java.lang.IllegalArgumentException{
			delegate.addNotificationListener(listener, filter, handback) ;
	}

	/**
	 * Generic reads bypass the per-attribute cache and always reach the delegate. Before a change
	 * notification arrives, they can return a newer value than the matching typed getter.
	 */
	public  java.lang.Object getAttribute(java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException{
		return delegate.getAttribute(attributeName);
	}

	public  java.lang.String getAttributeStringValue(java.lang.String attributeName){
		return delegate.getAttributeStringValue(attributeName);
	}

	public  javax.management.AttributeList getAttributes(java.lang.String[] attributeNames){
		return delegate.getAttributes(attributeNames);
	}

	/**
	 * This is the pattern every typed getter follows. On the first call the flag is false, so the
	 * delegate is asked; say it returns 5000, which is stored and the flag set. Later calls return
	 * 5000 with no delegate call until a BytesMaximum change clears the flag. Synchronization
	 * keeps the check and the fetch together, so two threads cannot both fetch on a cold cache.
	 */
	public synchronized long getBytesMaximum(){
		if(!bytesMaximumIsCached){
			bytesMaximum = delegate.getBytesMaximum();
			bytesMaximumIsCached = true;
		}

		return bytesMaximum;
	}

	public synchronized long getBytesThresholdHigh(){
		if(!bytesThresholdHighIsCached){
			bytesThresholdHigh = delegate.getBytesThresholdHigh();
			bytesThresholdHighIsCached = true;
		}

		return bytesThresholdHigh;
	}

	public synchronized long getBytesThresholdLow(){
		if(!bytesThresholdLowIsCached){
			bytesThresholdLow = delegate.getBytesThresholdLow();
			bytesThresholdLowIsCached = true;
		}

		return bytesThresholdLow;
	}

	/**
	 * Returns the wrapped bean itself, with no caching, for callers that must go around the stub.
	 */
	public  WebLogicMBean getDelegate(){
		return delegate;
	}

	public synchronized java.lang.String getDeliveryModeOverride(){
		if(!deliveryModeOverrideIsCached){
			deliveryModeOverride = delegate.getDeliveryModeOverride();
			deliveryModeOverrideIsCached = true;
		}

		return deliveryModeOverride;
	}

	/**
	 * The same array reference is handed to every caller until the flag is cleared. A caller that
	 * changes its elements changes what later callers see.
	 */
	public synchronized JMSDestinationKeyMBean[] getDestinationKeys(){
		if(!destinationKeysIsCached){
			destinationKeys = delegate.getDestinationKeys();
			destinationKeysIsCached = true;
		}

		return destinationKeys;
	}

	public synchronized JMSDestinationMBean[] getDestinations(){
		if(!destinationsIsCached){
			destinations = delegate.getDestinations();
			destinationsIsCached = true;
		}

		return destinations;
	}

	/**
	 * Metadata is cached like any attribute and is fetched again only after a notification naming
	 * MBeanInfo.
	 */
	public synchronized javax.management.MBeanInfo getMBeanInfo(){
		if(!mBeanInfoIsCached){
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}

		return mBeanInfo;
	}

	public synchronized long getMessagesMaximum(){
		if(!messagesMaximumIsCached){
			messagesMaximum = delegate.getMessagesMaximum();
			messagesMaximumIsCached = true;
		}

		return messagesMaximum;
	}

	public synchronized long getMessagesThresholdHigh(){
		if(!messagesThresholdHighIsCached){
			messagesThresholdHigh = delegate.getMessagesThresholdHigh();
			messagesThresholdHighIsCached = true;
		}

		return messagesThresholdHigh;
	}

	public synchronized long getMessagesThresholdLow(){
		if(!messagesThresholdLowIsCached){
			messagesThresholdLow = delegate.getMessagesThresholdLow();
			messagesThresholdLowIsCached = true;
		}

		return messagesThresholdLow;
	}

	public synchronized java.lang.String getName(){
		if(!nameIsCached){
			name = delegate.getName();
			nameIsCached = true;
		}

		return name;
	}

	public synchronized java.lang.String getNotes(){
		if(!notesIsCached){
			notes = delegate.getNotes();
			notesIsCached = true;
		}

		return notes;
	}

	public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo(){
		if(!notificationInfoIsCached){
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}

		return notificationInfo;
	}

	public synchronized WebLogicObjectName getObjectName(){
		if(!objectNameIsCached){
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}

		return objectName;
	}

	public synchronized WebLogicMBean getParent(){
		if(!parentIsCached){
			parent = delegate.getParent();
			parentIsCached = true;
		}

		return parent;
	}

	public synchronized int getPriorityOverride(){
		if(!priorityOverrideIsCached){
			priorityOverride = delegate.getPriorityOverride();
			priorityOverrideIsCached = true;
		}

		return priorityOverride;
	}

	public synchronized java.util.Set getSetFields(){
		if(!setFieldsIsCached){
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}

		return setFields;
	}

	public synchronized long getTimeToLiveOverride(){
		if(!timeToLiveOverrideIsCached){
			timeToLiveOverride = delegate.getTimeToLiveOverride();
			timeToLiveOverrideIsCached = true;
		}

		return timeToLiveOverride;
	}

	public synchronized java.lang.String getType(){
		if(!typeIsCached){
			type = delegate.getType();
			typeIsCached = true;
		}

		return type;
	}

	public  org.w3c.dom.Element getXml(org.w3c.dom.Document document){
			return delegate.getXml(document);
	}

	/**
	 * Attribute names are matched exactly and with case. A name not in the chain, or a
	 * notification of another type, leaves every entry as it is. Only the flag is cleared. The old
	 * value stays in its field but is never returned, because the getter fetches again while its
	 * flag is false. Holding the stub lock means a clear cannot fall between a getter's check and
	 * its fetch.
	 */
	public synchronized void handleNotification(javax.management.Notification notification, java.lang.Object handback){
		// a changed attribute drops its cached value so the next read goes to the delegate
		if(notification instanceof AttributeChangeNotification){
			String attr =((javax.management.AttributeChangeNotification)notification).getAttributeName();

			// Every typed getter has its own branch here, including CachingDisabled and
			// Registered, which have no setter in this class.
			if(attr.equals("BytesMaximum")){
				bytesMaximumIsCached = false;
			}else if(attr.equals("BytesThresholdHigh")){
				bytesThresholdHighIsCached = false;
			}else if(attr.equals("BytesThresholdLow")){
				bytesThresholdLowIsCached = false;
			}else if(attr.equals("CachingDisabled")){
				cachingDisabledIsCached = false;
			}else if(attr.equals("DeliveryModeOverride")){
				deliveryModeOverrideIsCached = false;
			}else if(attr.equals("DestinationKeys")){
				destinationKeysIsCached = false;
			}else if(attr.equals("Destinations")){
				destinationsIsCached = false;
			}else if(attr.equals("MBeanInfo")){
				mBeanInfoIsCached = false;
			}else if(attr.equals("MessagesMaximum")){
				messagesMaximumIsCached = false;
			}else if(attr.equals("MessagesThresholdHigh")){
				messagesThresholdHighIsCached = false;
			}else if(attr.equals("MessagesThresholdLow")){
				messagesThresholdLowIsCached = false;
			}else if(attr.equals("Name")){
				nameIsCached = false;
			}else if(attr.equals("Notes")){
				notesIsCached = false;
			}else if(attr.equals("NotificationInfo")){
				notificationInfoIsCached = false;
			}else if(attr.equals("ObjectName")){
				objectNameIsCached = false;
			}else if(attr.equals("Parent")){
				parentIsCached = false;
			}else if(attr.equals("PriorityOverride")){
				priorityOverrideIsCached = false;
			}else if(attr.equals("Registered")){
				registeredIsCached = false;
			}else if(attr.equals("SetFields")){
				setFieldsIsCached = false;
			}else if(attr.equals("TimeToLiveOverride")){
				timeToLiveOverrideIsCached = false;
			}else if(attr.equals("Type")){
				typeIsCached = false;
			}
		}
	}

	/**
	 * Operations run on the delegate and clear no cache entry. Any attribute they change is
	 * refreshed only through its change notification.
	 */
	public  java.lang.Object invoke(java.lang.String operationName, java.lang.Object[] params, java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException{
			return delegate.invoke(operationName, params, signature);
	}

	/**
	 * Cached like the other attributes. No code in the stub reads this value to decide whether to
	 * cache.
	 */
	public synchronized boolean isCachingDisabled(){
		if(!cachingDisabledIsCached){
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}

		return cachingDisabled;
	}

	public synchronized boolean isRegistered(){
		if(!registeredIsCached){
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}

		return registered;
	}

	public  void postDeregister(){
			delegate.postDeregister() ;
	}

	public  void postRegister(java.lang.Boolean registrationDone){
			delegate.postRegister(registrationDone) ;
	}

	/**
	 * Registration lifecycle callbacks are forwarded unchanged, so the delegate sees the same
	 * order of pre and post calls the server makes.
	 */
	public  void preDeregister() throws java.lang.Exception{
			delegate.preDeregister() ;
	}

	public  ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName name) throws java.lang.Exception{
		return delegate.preRegister(server, name);
	}

	/**
	 * Reads back only the delegate, without the default field data, so every flag stays at false.
	 * Each getter then fetches from the delegate on first use.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException{
		delegate = (JMSTemplateMBean) in.readObject();
	}

	public  boolean removeDestination(JMSDestinationMBean destination) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		return delegate.removeDestination(destination);
	}

	public  boolean removeDestinationKey(JMSDestinationKeyMBean destinationKey){
			return delegate.removeDestinationKey(destinationKey);
	}

	public  void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException{
		delegate.removeNotificationListener(listener);
	}

	/**
	 * A write through the generic path bypasses the typed fields. The cached value for that
	 * attribute changes only when its change notification arrives.
	 */
	public  void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException{
		delegate.setAttribute(attribute);
	}

	public  javax.management.AttributeList setAttributes(javax.management.AttributeList attributes){
			return delegate.setAttributes(attributes);
	}

	/**
	 * Write-through: the delegate is updated first, so if it throws, the cached value and flag
	 * keep their old state. On success the new value is cached without a round trip. For example,
	 * after setBytesMaximum(8000), getBytesMaximum returns 8000 from the field.
	 */
	public  void setBytesMaximum(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setBytesMaximum(value);
			bytesMaximum = value;
			bytesMaximumIsCached = true;
	}

	public  void setBytesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setBytesThresholdHigh(value);
			bytesThresholdHigh = value;
			bytesThresholdHighIsCached = true;
	}

	public  void setBytesThresholdLow(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setBytesThresholdLow(value);
			bytesThresholdLow = value;
			bytesThresholdLowIsCached = true;
	}

	public  void setDeliveryModeOverride(java.lang.String value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setDeliveryModeOverride(value);
			deliveryModeOverride = value;
			deliveryModeOverrideIsCached = true;
	}

	/**
	 * The caller's array is cached by reference, so later changes the caller makes to it show up
	 * in getDestinationKeys.
	 */
	public  void setDestinationKeys(JMSDestinationKeyMBean[] value) throws javax.management.InvalidAttributeValueException{
		delegate.setDestinationKeys(value);
			destinationKeys = value;
			destinationKeysIsCached = true;
	}

	public  void setMessagesMaximum(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setMessagesMaximum(value);
			messagesMaximum = value;
			messagesMaximumIsCached = true;
	}

	public  void setMessagesThresholdHigh(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setMessagesThresholdHigh(value);
			messagesThresholdHigh = value;
			messagesThresholdHighIsCached = true;
	}

	public  void setMessagesThresholdLow(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setMessagesThresholdLow(value);
			messagesThresholdLow = value;
			messagesThresholdLowIsCached = true;
	}

	public  void setName(java.lang.String value) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException{
		delegate.setName(value);
			name = value;
			nameIsCached = true;
	}

	public  void setNotes(java.lang.String value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setNotes(value);
			notes = value;
			notesIsCached = true;
	}

	/**
	 * The new parent reference is cached as passed, so getParent returns that same object until a
	 * Parent change notification clears it.
	 */
	public  void setParent(WebLogicMBean value) throws weblogic.management.configuration.ConfigurationException{
		delegate.setParent(value);
			parent = value;
			parentIsCached = true;
	}

	public  void setPriorityOverride(int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setPriorityOverride(value);
			priorityOverride = value;
			priorityOverrideIsCached = true;
	}

	public  void setTimeToLiveOverride(long value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException{
		delegate.setTimeToLiveOverride(value);
			timeToLiveOverride = value;
			timeToLiveOverrideIsCached = true;
	}

	/**
	 * Prefixes the delegate's text with the marker "[Caching Stub]". Nothing here is cached, so
	 * the text follows the delegate's current state.
	 */
	public  java.lang.String toString(){
		return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
	}


	/**
	 * Writes exactly one object, the delegate, matching readObject, which reads exactly one object
	 * back.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException, java.lang.ClassNotFoundException{
		out.writeObject(delegate);
	}

	// the stub is serialized as its delegate
	private Object writeReplace() throws java.io.ObjectStreamException{
		// A reader of the stream gets an object of the delegate's class, with none of the cached
		// values.
		return(Object)delegate;
	}


}
