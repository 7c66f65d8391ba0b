/*
 * Wraps a JDBC data source MBean so that repeated typed attribute reads are answered from local
 * fields instead of from the wrapped bean. Each typed getter asks the delegate once under the
 * object lock and keeps the answer. Each typed setter writes to the delegate first and then stores
 * the same value locally. At construction the stub subscribes to the delegate's notifications, and
 * an attribute-change notification clears the flag for that attribute so the next read fetches
 * again. Generic JMX calls, target edits and lifecycle callbacks pass straight through, and
 * serialization sends the delegate in place of the stub.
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

public final class JDBCDataSourceMBean_CachingStub implements CachingStub, JDBCDataSourceMBean, NotificationListener, Serializable
{
	/**
	 * The wrapped bean that owns the real values; every uncached read and every write goes to it,
	 * and it is the only state that serialization carries.
	 */
	private JDBCDataSourceMBean delegate;
	/**
	 * Each cached attribute has a flag plus a value field, so a null string or a false boolean can
	 * be cached; the value field alone could not tell such a result from "not fetched yet".
	 */
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean jndiNameIsCached = false;
	private String jndiName;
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
	private boolean poolNameIsCached = false;
	private String poolName;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean targetsIsCached = false;
	private TargetMBean[] targets;
	private boolean typeIsCached = false;
	private String type;
	/**
	 * With a null filter and a null handback the delegate reports every notification here, and
	 * this is how the flags get cleared when values change through other paths.
	 */
	public JDBCDataSourceMBean_CachingStub(JDBCDataSourceMBean delegate, RemoteMBeanServer server)
	{
		this.delegate = delegate;
		delegate.addNotificationListener(this, null, null);
	}

	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object obj) throws IllegalArgumentException {
		this.delegate.addNotificationListener(listener, filter, obj);
	}

	/**
	 * Target edits go straight to the delegate and leave the cached targets array as it is. That
	 * array is fetched again only after a Targets notification clears its flag, or replaced when
	 * setTargets is called.
	 */
	public boolean addTarget(TargetMBean targetMBean) throws InvalidAttributeValueException, DistributedManagementException {
		return this.delegate.addTarget(targetMBean);
	}

	/**
	 * Generic reads skip the typed caches and always reach the delegate, so they can return a
	 * newer value than a typed getter whose flag has not yet been cleared.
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

	/**
	 * Lazy read: the first call asks the delegate and sets the flag, and later calls return the
	 * stored value, even a stored null. For example, a first answer of "jdbc/ds" is returned by
	 * every later call until a JNDIName notification clears the flag or setJNDIName stores a new
	 * name. Synchronization makes the check and the fill one step for this stub.
	 */
	public synchronized String getJNDIName() {
		if(!this.jndiNameIsCached) {
			this.jndiName = this.delegate.getJNDIName();
			this.jndiNameIsCached = true;

		}
		return(this.jndiName);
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

	/**
	 * The cached array is the same instance the delegate returned on the first call, so every
	 * caller receives that one array.
	 */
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

	public synchronized String getPoolName() {
		if(!this.poolNameIsCached) {
			this.poolName = this.delegate.getPoolName();
			this.poolNameIsCached = true;

		}
		return(this.poolName);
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
	 * Synchronized with the getters, so clearing a flag waits for any fetch in progress to finish,
	 * and the next read after the clear goes to the delegate.
	 */
	public synchronized void handleNotification(Notification notification, Object obj) {
		// Other kinds of notification leave the cache untouched.
		if(notification instanceof AttributeChangeNotification) {
			String attributeName = ((AttributeChangeNotification) notification).getAttributeName();
			// Names are matched exactly, including case. For example, "PoolName" clears only
			// poolNameIsCached, and a name that matches no branch changes nothing. Only the flag
			// is reset; the old value stays in its field but is no longer returned.
			if(attributeName.equals("CachingDisabled"))
			{
				this.cachingDisabledIsCached = false;
			}
			else
			if(attributeName.equals("JNDIName"))
			{
				this.jndiNameIsCached = false;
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
			if(attributeName.equals("PoolName"))
			{
				this.poolNameIsCached = false;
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
	 * Operations run on the delegate directly; any attribute they change reaches the typed getters
	 * only after a matching change notification.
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
	 * Reads back only the delegate; the cache flags stay at their default false, so each getter on
	 * the restored stub fetches afresh.
	 */
	private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		this.delegate = (JDBCDataSourceMBean) in.readObject();
	}

	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
		this.delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean targetMBean) throws InvalidAttributeValueException, DistributedManagementException {
		return this.delegate.removeTarget(targetMBean);
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		this.delegate.setAttribute(attribute);
	}

	public AttributeList setAttributes(AttributeList list) {
		return this.delegate.setAttributes(list);
	}

	/**
	 * Write-through: if the delegate rejects the value and throws, the two assignments below never
	 * run and the cache keeps its previous state. On success the argument itself is cached,
	 * without reading it back from the delegate.
	 */
	public void setJNDIName(String jndiName) throws InvalidAttributeValueException {
		this.delegate.setJNDIName(jndiName);
		this.jndiName = jndiName;
		this.jndiNameIsCached = true;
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

	public void setPoolName(String poolName) throws InvalidAttributeValueException {
		this.delegate.setPoolName(poolName);
		this.poolName = poolName;
		this.poolNameIsCached = true;
	}

	/**
	 * The caller's array reference is stored unchanged, so later changes to that array show
	 * through getTargets.
	 */
	public void setTargets(TargetMBean[] targets) throws InvalidAttributeValueException, DistributedManagementException {
		this.delegate.setTargets(targets);
		this.targets = targets;
		this.targetsIsCached = true;
	}

	/**
	 * For example, a delegate that prints as X gives "[Caching Stub]X", with no separator.
	 */
	public String toString() {
		return(new StringBuffer().append("[Caching Stub]").append(this.delegate.toString()).toString());
	}

	private void writeObject(ObjectOutputStream out) throws java.io.IOException, java.lang.ClassNotFoundException {
		out.writeObject(this.delegate);
	}

	/**
	 * Because the delegate is returned here, a serialized stub is written as the wrapped bean
	 * itself, and the receiving side gets neither the stub nor its cached values.
	 */
	private Object writeReplace() throws ObjectStreamException {
		return this.delegate;
	}

}
