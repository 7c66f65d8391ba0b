/*
 * Fronts a JDBC multi-pool MBean with a read cache. The pool list, ACL name, high-availability and
 * load-balance switches and the common MBean attributes are each fetched from the delegate on
 * first use and reused afterwards. Setters write to the delegate before updating the local copy.
 * Change notifications from the delegate, which the constructor subscribes to, mark individual
 * entries stale. Anything without a typed accessor, such as generic attribute access, operations
 * and registration callbacks, is forwarded untouched, and serialization substitutes the delegate
 * for the stub.
 */
package weblogic.management.configuration;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Acts both as the multi-pool bean for callers and as the listener that the wrapped bean notifies
 * about its own attribute changes.
 */
public final class JDBCMultiPoolMBean_CachingStub implements CachingStub, JDBCMultiPoolMBean, NotificationListener, Serializable
{
	/**
	 * Holds the real multi-pool bean; it receives all forwarded calls and all writes, and it is
	 * what the stream gets when the stub is serialized.
	 */
	private JDBCMultiPoolMBean delegate;
	/**
	 * "IsCached" flags start false, so the first read of each attribute always goes to the
	 * delegate; the paired field holds the value once fetched.
	 */
	private boolean aclNameIsCached = false;
	private String aclName;
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean highAvailIsCached = false;
	private boolean highAvail;
	private boolean loadBalanceIsCached = false;
	private boolean loadBalance;
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
	private boolean nameIsCached = false;
	private String name;
	private boolean notesIsCached = false;
	private String notes;
	private boolean notificationInfoIsCached = false;
	private MBeanNotificationInfo[] notificationInfo;
	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;
	private boolean parentIsCached = false;
	private WebLogicMBean parent;
	private boolean poolListIsCached = false;
	private JDBCConnectionPoolMBean[] poolList;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean targetsIsCached = false;
	private TargetMBean[] targets;
	private boolean typeIsCached = false;
	private String type;
	/**
	 * Self-registration happens at construction, so the cache is kept up to date from the moment
	 * the stub exists; a filter of null means no notification is screened out.
	 */
	public JDBCMultiPoolMBean_CachingStub(JDBCMultiPoolMBean delegate, RemoteMBeanServer server)
	{
		this.delegate = delegate;
		delegate.addNotificationListener(this, null, null);
	}

	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object obj) throws IllegalArgumentException {
		this.delegate.addNotificationListener(listener, filter, obj);
	}

	/**
	 * Adding a target goes to the delegate only; targets is not touched here, so a cached array
	 * stays until a Targets notification or setTargets replaces it.
	 */
	public boolean addTarget(TargetMBean targetMBean) throws InvalidAttributeValueException, DistributedManagementException {
		return this.delegate.addTarget(targetMBean);
	}

	/**
	 * Returns the delegate's ACL name on the first call and the stored one afterwards; a null
	 * answer is cached just like a real name, because aclNameIsCached, not the string, records the
	 * fetch.
	 */
	public synchronized String getACLName() {
		if(!this.aclNameIsCached) {
			this.aclName = this.delegate.getACLName();
			this.aclNameIsCached = true;

		}
		return(this.aclName);
	}

	/**
	 * Unlike getACLName and the other typed getters, a lookup by name never consults the cache.
	 */
	public Object getAttribute(String attributeName) throws AttributeNotFoundException, MBeanException, ReflectionException {
		return this.delegate.getAttribute(attributeName);
	}

	public String getAttributeStringValue(String attributeName) {
		return this.delegate.getAttributeStringValue(attributeName);
	}

	public AttributeList getAttributes(String[] attributeNames) {
		return this.delegate.getAttributes(attributeNames);
	}

	public WebLogicMBean getDelegate() {
		return this.delegate;
	}

	public synchronized MBeanInfo getMBeanInfo() {
		if(!this.mBeanInfoIsCached) {
			this.mBeanInfo = this.delegate.getMBeanInfo();
			this.mBeanInfoIsCached = true;

		}
		return(this.mBeanInfo);
	}

	public synchronized String getName() {
		if(!this.nameIsCached) {
			this.name = this.delegate.getName();
			this.nameIsCached = true;

		}
		return(this.name);
	}

	public synchronized String getNotes() {
		if(!this.notesIsCached) {
			this.notes = this.delegate.getNotes();
			this.notesIsCached = true;

		}
		return(this.notes);
	}

	public synchronized MBeanNotificationInfo[] getNotificationInfo() {
		if(!this.notificationInfoIsCached) {
			this.notificationInfo = this.delegate.getNotificationInfo();
			this.notificationInfoIsCached = true;

		}
		return(this.notificationInfo);
	}

	public synchronized WebLogicObjectName getObjectName() {
		if(!this.objectNameIsCached) {
			this.objectName = this.delegate.getObjectName();
			this.objectNameIsCached = true;

		}
		return(this.objectName);
	}

	public synchronized WebLogicMBean getParent() {
		if(!this.parentIsCached) {
			this.parent = this.delegate.getParent();
			this.parentIsCached = true;

		}
		return(this.parent);
	}

	/**
	 * The pool array is shared: the first delegate result, or the array last passed to
	 * setPoolList, is handed to every caller, so changing its elements changes what later calls
	 * see.
	 */
	public synchronized JDBCConnectionPoolMBean[] getPoolList() {
		if(!this.poolListIsCached) {
			this.poolList = this.delegate.getPoolList();
			this.poolListIsCached = true;

		}
		return(this.poolList);
	}

	public synchronized Set getSetFields() {
		if(!this.setFieldsIsCached) {
			this.setFields = this.delegate.getSetFields();
			this.setFieldsIsCached = true;

		}
		return(this.setFields);
	}

	public synchronized TargetMBean[] getTargets() {
		if(!this.targetsIsCached) {
			this.targets = this.delegate.getTargets();
			this.targetsIsCached = true;

		}
		return(this.targets);
	}

	public synchronized String getType() {
		if(!this.typeIsCached) {
			this.type = this.delegate.getType();
			this.typeIsCached = true;

		}
		return(this.type);
	}

	public Element getXml(Document document) {
		return this.delegate.getXml(document);
	}

	/**
	 * Invalidation only: no value is reloaded here. The lock means a getter that is filling an
	 * entry finishes before its flag is reset.
	 */
	public synchronized void handleNotification(Notification notification, Object obj) {
		// Non-attribute notifications fall through with no effect on the cache.
		if(notification instanceof AttributeChangeNotification) {
			String attributeName = ((AttributeChangeNotification) notification).getAttributeName();
			// The first matching branch wins and at most one flag is reset per notification. For
			// example, an attribute name of "HighAvail" clears highAvailIsCached, so the next
			// isHighAvail call asks the delegate again.
			if(attributeName.equals("ACLName"))
			{
				this.aclNameIsCached = false;
			}
			else
			if(attributeName.equals("CachingDisabled"))
			{
				this.cachingDisabledIsCached = false;
			}
			else
			if(attributeName.equals("HighAvail"))
			{
				this.highAvailIsCached = false;
			}
			else
			if(attributeName.equals("LoadBalance"))
			{
				this.loadBalanceIsCached = false;
			}
			else
			if(attributeName.equals("MBeanInfo"))
			{
				this.mBeanInfoIsCached = false;
			}
			else
			if(attributeName.equals("Name"))
			{
				this.nameIsCached = false;
			}
			else
			if(attributeName.equals("Notes"))
			{
				this.notesIsCached = false;
			}
			else
			if(attributeName.equals("NotificationInfo"))
			{
				this.notificationInfoIsCached = false;
			}
			else
			if(attributeName.equals("ObjectName"))
			{
				this.objectNameIsCached = false;
			}
			else
			if(attributeName.equals("Parent"))
			{
				this.parentIsCached = false;
			}
			else
			if(attributeName.equals("PoolList"))
			{
				this.poolListIsCached = false;
			}
			else
			if(attributeName.equals("Registered"))
			{
				this.registeredIsCached = false;
			}
			else
			if(attributeName.equals("SetFields"))
			{
				this.setFieldsIsCached = false;
			}
			else
			if(attributeName.equals("Targets"))
			{
				this.targetsIsCached = false;
			}
			else
			if(attributeName.equals("Type"))
			{
				this.typeIsCached = false;
			}

		}
	}

	/**
	 * Operation calls bypass the cache; cached entries they affect are refreshed only through the
	 * notification path above.
	 */
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		return this.delegate.invoke(actionName, params, signature);
	}

	public synchronized boolean isCachingDisabled() {
		if(!this.cachingDisabledIsCached) {
			this.cachingDisabled = this.delegate.isCachingDisabled();
			this.cachingDisabledIsCached = true;

		}
		return(this.cachingDisabled);
	}

	/**
	 * A cached false is kept apart from "never fetched" by highAvailIsCached; after one call that
	 * returns false, later calls return false without contacting the delegate.
	 */
	public synchronized boolean isHighAvail() {
		if(!this.highAvailIsCached) {
			this.highAvail = this.delegate.isHighAvail();
			this.highAvailIsCached = true;

		}
		return(this.highAvail);
	}

	public synchronized boolean isLoadBalance() {
		if(!this.loadBalanceIsCached) {
			this.loadBalance = this.delegate.isLoadBalance();
			this.loadBalanceIsCached = true;

		}
		return(this.loadBalance);
	}

	public synchronized boolean isRegistered() {
		if(!this.registeredIsCached) {
			this.registered = this.delegate.isRegistered();
			this.registeredIsCached = true;

		}
		return(this.registered);
	}

	public void postDeregister() {
		this.delegate.postDeregister();
	}

	public void postRegister(Boolean registrationDone) {
		this.delegate.postRegister(registrationDone);
	}

	public void preDeregister() throws Exception {
		this.delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName) throws Exception {
		return this.delegate.preRegister(mBeanServer, objectName);
	}

	/**
	 * Only the delegate is read back; the flags keep their default false, so the first typed read
	 * on a restored stub goes to the delegate.
	 */
	private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		this.delegate = (JDBCMultiPoolMBean) in.readObject();
	}

	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
		this.delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean targetMBean) throws InvalidAttributeValueException, DistributedManagementException {
		return this.delegate.removeTarget(targetMBean);
	}

	/**
	 * The order matters: the delegate is called first, so a rejected ACL name throws before the
	 * local copy changes, and the cache never holds a value the delegate refused.
	 */
	public void setACLName(String aclName) throws InvalidAttributeValueException {
		this.delegate.setACLName(aclName);
		this.aclName = aclName;
		this.aclNameIsCached = true;
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		this.delegate.setAttribute(attribute);
	}

	public AttributeList setAttributes(AttributeList list) {
		return this.delegate.setAttributes(list);
	}

	/**
	 * On success the new switch value and its flag are stored together, so isHighAvail answers
	 * from the cache with no delegate round trip.
	 */
	public void setHighAvail(boolean highAvail) throws InvalidAttributeValueException {
		this.delegate.setHighAvail(highAvail);
		this.highAvail = highAvail;
		this.highAvailIsCached = true;
	}

	public void setLoadBalance(boolean loadBalance) throws InvalidAttributeValueException {
		this.delegate.setLoadBalance(loadBalance);
		this.loadBalance = loadBalance;
		this.loadBalanceIsCached = true;
	}

	public void setName(String name) throws InvalidAttributeValueException, ManagementException {
		this.delegate.setName(name);
		this.name = name;
		this.nameIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException {
		this.delegate.setNotes(notes);
		this.notes = notes;
		this.notesIsCached = true;
	}

	public void setParent(WebLogicMBean webLogicMBean) throws ConfigurationException {
		this.delegate.setParent(webLogicMBean);
		this.parent = webLogicMBean;
		this.parentIsCached = true;
	}

	/**
	 * The array reference passed in becomes the cached pool list itself, as shared with
	 * getPoolList callers.
	 */
	public void setPoolList(JDBCConnectionPoolMBean[] poolList) throws InvalidAttributeValueException {
		this.delegate.setPoolList(poolList);
		this.poolList = poolList;
		this.poolListIsCached = true;
	}

	public void setTargets(TargetMBean[] targets) throws InvalidAttributeValueException, DistributedManagementException {
		this.delegate.setTargets(targets);
		this.targets = targets;
		this.targetsIsCached = true;
	}

	/**
	 * Builds the text as the literal tag followed directly by the delegate's own toString result.
	 */
	public String toString() {
		return(new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString());
	}

	/**
	 * Mirrors readObject: the delegate object is the sole content written.
	 */
	private void writeObject(ObjectOutputStream out) throws java.io.IOException, java.lang.ClassNotFoundException {
		out.writeObject(this.delegate);
	}

	/**
	 * Serialization replaces the stub with its delegate, so what is written is the multi-pool bean
	 * itself, without the cache or the listener registration.
	 */
	private Object writeReplace() throws ObjectStreamException {
		return this.delegate;
	}

}
