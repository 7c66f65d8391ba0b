/*
 * Caches the attributes of a JDBCConnectionPoolMBean delegate so that repeated reads do not go
 * back to it, and forwards every other call unchanged. Each cached attribute has a value field and
 * a boolean flag; a synchronized getter asks the delegate only while the flag is false, and each
 * typed setter writes to the delegate first and then stores the value and sets the flag. The
 * constructor subscribes the stub to the delegate's notifications, and handleNotification clears
 * the flag of whichever attribute an AttributeChangeNotification names, so the next read fetches
 * again. Generic JMX calls, target edits and lifecycle callbacks always go straight through, and
 * serialization substitutes the delegate for the stub.
 */
package weblogic.management.configuration;

import java.io.ObjectStreamException;

import javax.management.AttributeChangeNotification;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Implementing NotificationListener is what lets the constructor register the stub with its own
 * delegate, and the cache stays current only through that subscription plus the typed setters.
 */
public final class JDBCConnectionPoolMBean_CachingStub
  implements CachingStub, JDBCConnectionPoolMBean, NotificationListener,
  java.io.Serializable
{

  /**
   * All reads, writes and forwarded calls go here; the constructor and readObject are the only
   * places it is assigned.
   */
  private JDBCConnectionPoolMBean delegate;

  /**
   * Each value field is paired with an IsCached flag, and the flag, not the value, marks a cache
   * hit, so a null, 0 or false from the delegate is cached like any other result; the flag starts
   * false, so the first read of each attribute always reaches the delegate.
   */
  private boolean aclNameIsCached = false;
  private java.lang.String aclName;
  private boolean cachingDisabledIsCached = false;
  private boolean cachingDisabled;
  private boolean capacityIncrementIsCached = false;
  private int capacityIncrement;
  private boolean driverNameIsCached = false;
  private java.lang.String driverName;
  private boolean initialCapacityIsCached = false;
  private int initialCapacity;
  private boolean jdbcConnectionPoolRuntimeIsCached = false;
  private weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean jdbcConnectionPoolRuntime;
  private boolean jdbcxaDebugLevelIsCached = false;
  private int jdbcxaDebugLevel;
  private boolean loginDelaySecondsIsCached = false;
  private int loginDelaySeconds;
  private boolean mBeanInfoIsCached = false;
  private javax.management.MBeanInfo mBeanInfo;
  private boolean maxCapacityIsCached = false;
  private int maxCapacity;
  private boolean nameIsCached = false;
  private java.lang.String name;
  private boolean notesIsCached = false;
  private java.lang.String notes;
  private boolean notificationInfoIsCached = false;
  private javax.management.MBeanNotificationInfo[] notificationInfo;
  private boolean objectNameIsCached = false;
  private WebLogicObjectName objectName;
  private boolean parentIsCached = false;
  private WebLogicMBean parent;
  private boolean propertiesIsCached = false;
  private java.util.Properties properties;
  private boolean refreshMinutesIsCached = false;
  private int refreshMinutes;
  private boolean registeredIsCached = false;
  private boolean registered;
  private boolean setFieldsIsCached = false;
  private java.util.Set setFields;
  private boolean shrinkPeriodMinutesIsCached = false;
  private int shrinkPeriodMinutes;
  private boolean shrinkingEnabledIsCached = false;
  private boolean shrinkingEnabled;
  private boolean supportsLocalTransactionIsCached = false;
  private boolean supportsLocalTransaction;
  private boolean targetsIsCached = false;
  private TargetMBean[] targets;
  private boolean testConnectionsOnReleaseIsCached = false;
  private boolean testConnectionsOnRelease;
  private boolean testConnectionsOnReserveIsCached = false;
  private boolean testConnectionsOnReserve;
  private boolean testTableNameIsCached = false;
  private java.lang.String testTableName;
  private boolean typeIsCached = false;
  private java.lang.String type;
  private boolean urlIsCached = false;
  private java.lang.String url;

  /**
   * The server argument is not kept. Registering with a null filter and null handback means the
   * stub receives every notification the delegate emits, and handleNotification then picks out the
   * attribute changes.
   */
  public JDBCConnectionPoolMBean_CachingStub(JDBCConnectionPoolMBean d, RemoteMBeanServer server) {
    delegate = d;
// Register this class to listen for events.
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * The listener is handed to the delegate, not kept here, so notifications come from the delegate
   * directly and the stub's cache is not consulted.
   */
  public void addNotificationListener(NotificationListener listener,
    NotificationFilter filter, Object handback)
    throws java.lang.IllegalArgumentException {
    
    delegate.addNotificationListener(listener, filter, handback);
  }


  /**
   * The targets list changes without touching targetsIsCached, so getTargets keeps returning the
   * old array until a Targets notification clears the flag or setTargets is called.
   */
  public boolean addTarget(TargetMBean target)
    throws InvalidAttributeValueException, DistributedManagementException {
    
    return delegate.addTarget(target);
  }


  /**
   * Same pattern as every cached getter: under the stub's lock, fetch once, set the flag, then
   * return the stored field. For example, if the first call gets "x" from the delegate, later
   * calls return "x" without a remote call until a notification named "ACLName" arrives or
   * setACLName runs.
   */
  public synchronized String getACLName() {
    if (!aclNameIsCached) {
      aclName = delegate.getACLName();
      aclNameIsCached = true;
    }
    return aclName;
  }


  /**
   * The generic JMX read bypasses the cache entirely and always asks the delegate, even for an
   * attribute that has a cached typed getter.
   */
  public java.lang.Object getAttribute(java.lang.String attribute)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
    
    return delegate.getAttribute(attribute);
  }


  public java.lang.String getAttributeStringValue(java.lang.String attributeName) {
    
    return delegate.getAttributeStringValue(attributeName);
  }


  public javax.management.AttributeList getAttributes(java.lang.String[] attributes) {
    
    return delegate.getAttributes(attributes);
  }


  public synchronized int getCapacityIncrement() {
    if (!capacityIncrementIsCached) {
      capacityIncrement = delegate.getCapacityIncrement();
      capacityIncrementIsCached = true;
    }
    return capacityIncrement;
  }


  /**
   * Returns the wrapped bean itself, letting callers skip the cache when they need a live value.
   */
  public WebLogicMBean getDelegate() {
    return delegate;
  }


  public synchronized String getDriverName() {
    if (!driverNameIsCached) {
      driverName = delegate.getDriverName();
      driverNameIsCached = true;
    }
    return driverName;
  }


  public synchronized int getInitialCapacity() {
    if (!initialCapacityIsCached) {
      initialCapacity = delegate.getInitialCapacity();
      initialCapacityIsCached = true;
    }
    return initialCapacity;
  }


  /**
   * The runtime bean reference is cached like any scalar; the same object is returned on every
   * later read until the flag is cleared.
   */
  public synchronized weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean getJDBCConnectionPoolRuntime() {
    if (!jdbcConnectionPoolRuntimeIsCached) {
      jdbcConnectionPoolRuntime = delegate.getJDBCConnectionPoolRuntime();
      jdbcConnectionPoolRuntimeIsCached = true;
    }
    return jdbcConnectionPoolRuntime;
  }


  public synchronized int getJDBCXADebugLevel() {
    if (!jdbcxaDebugLevelIsCached) {
      jdbcxaDebugLevel = delegate.getJDBCXADebugLevel();
      jdbcxaDebugLevelIsCached = true;
    }
    return jdbcxaDebugLevel;
  }


  public synchronized int getLoginDelaySeconds() {
    if (!loginDelaySecondsIsCached) {
      loginDelaySeconds = delegate.getLoginDelaySeconds();
      loginDelaySecondsIsCached = true;
    }
    return loginDelaySeconds;
  }


  /**
   * Metadata is fetched once and then shared; there is no setter for it, so only a notification
   * named "MBeanInfo" makes the stub fetch it again.
   */
  public synchronized javax.management.MBeanInfo getMBeanInfo() {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }


  public synchronized int getMaxCapacity() {
    if (!maxCapacityIsCached) {
      maxCapacity = delegate.getMaxCapacity();
      maxCapacityIsCached = true;
    }
    return maxCapacity;
  }


  public synchronized String getName() {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }


  public synchronized String getNotes() {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }


  /**
   * The same array instance is handed to every caller after the first fetch.
   */
  public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo() {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }


  public synchronized WebLogicObjectName getObjectName() {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }


  public synchronized WebLogicMBean getParent() {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }


  public synchronized java.util.Properties getProperties() {
    if (!propertiesIsCached) {
      properties = delegate.getProperties();
      propertiesIsCached = true;
    }
    return properties;
  }


  public synchronized int getRefreshMinutes() {
    if (!refreshMinutesIsCached) {
      refreshMinutes = delegate.getRefreshMinutes();
      refreshMinutesIsCached = true;
    }
    return refreshMinutes;
  }


  public synchronized java.util.Set getSetFields() {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }


  public synchronized int getShrinkPeriodMinutes() {
    if (!shrinkPeriodMinutesIsCached) {
      shrinkPeriodMinutes = delegate.getShrinkPeriodMinutes();
      shrinkPeriodMinutesIsCached = true;
    }
    return shrinkPeriodMinutes;
  }


  public synchronized boolean getSupportsLocalTransaction() {
    if (!supportsLocalTransactionIsCached) {
      supportsLocalTransaction = delegate.getSupportsLocalTransaction();
      supportsLocalTransactionIsCached = true;
    }
    return supportsLocalTransaction;
  }


  /**
   * The cached array is returned as the same reference on each hit, so all callers see one shared
   * array until the next refetch or setTargets.
   */
  public synchronized TargetMBean[] getTargets() {
    if (!targetsIsCached) {
      targets = delegate.getTargets();
      targetsIsCached = true;
    }
    return targets;
  }


  public synchronized boolean getTestConnectionsOnRelease() {
    if (!testConnectionsOnReleaseIsCached) {
      testConnectionsOnRelease = delegate.getTestConnectionsOnRelease();
      testConnectionsOnReleaseIsCached = true;
    }
    return testConnectionsOnRelease;
  }


  public synchronized boolean getTestConnectionsOnReserve() {
    if (!testConnectionsOnReserveIsCached) {
      testConnectionsOnReserve = delegate.getTestConnectionsOnReserve();
      testConnectionsOnReserveIsCached = true;
    }
    return testConnectionsOnReserve;
  }


  public synchronized String getTestTableName() {
    if (!testTableNameIsCached) {
      testTableName = delegate.getTestTableName();
      testTableNameIsCached = true;
    }
    return testTableName;
  }


  public synchronized String getType() {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }


  public synchronized String getURL() {
    if (!urlIsCached) {
      url = delegate.getURL();
      urlIsCached = true;
    }
    return url;
  }


  /**
   * Builds no XML itself; the delegate produces the element for the given document.
   */
  public org.w3c.dom.Element getXml(org.w3c.dom.Document d) {
    
    return delegate.getXml(d);
  }


//
// Listen for changes to the properties of the delegate, and invalidate
// the appropriate cache entries.
//

  public synchronized void handleNotification(Notification notification, Object handback) {
    // Any other notification type is ignored, and the cache is left as it is.
    if (notification instanceof AttributeChangeNotification)
    {
      AttributeChangeNotification n = (AttributeChangeNotification) notification;
      // The attribute name is matched case-sensitively against the exact getter suffixes, such as
      // "URL" or "JDBCXADebugLevel"; a name with no branch changes nothing.
      String propertyName = n.getAttributeName();

      // Only the flag is cleared; the old value stays in its field but is overwritten on the next
      // read. For example, after a "MaxCapacity" notification, the next getMaxCapacity call asks
      // the delegate and, if it returns 20, caches 20 in place of the old value.
      if (propertyName.equals("ACLName"))
        aclNameIsCached = false;
      else if (propertyName.equals("CachingDisabled"))
        cachingDisabledIsCached = false;
      else if (propertyName.equals("CapacityIncrement"))
        capacityIncrementIsCached = false;
      else if (propertyName.equals("DriverName"))
        driverNameIsCached = false;
      else if (propertyName.equals("InitialCapacity"))
        initialCapacityIsCached = false;
      else if (propertyName.equals("JDBCConnectionPoolRuntime"))
        jdbcConnectionPoolRuntimeIsCached = false;
      else if (propertyName.equals("JDBCXADebugLevel"))
        jdbcxaDebugLevelIsCached = false;
      else if (propertyName.equals("LoginDelaySeconds"))
        loginDelaySecondsIsCached = false;
      else if (propertyName.equals("MBeanInfo"))
        mBeanInfoIsCached = false;
      else if (propertyName.equals("MaxCapacity"))
        maxCapacityIsCached = false;
      else if (propertyName.equals("Name"))
        nameIsCached = false;
      else if (propertyName.equals("Notes"))
        notesIsCached = false;
      else if (propertyName.equals("NotificationInfo"))
        notificationInfoIsCached = false;
      else if (propertyName.equals("ObjectName"))
        objectNameIsCached = false;
      else if (propertyName.equals("Parent"))
        parentIsCached = false;
      else if (propertyName.equals("Properties"))
        propertiesIsCached = false;
      else if (propertyName.equals("RefreshMinutes"))
        refreshMinutesIsCached = false;
      else if (propertyName.equals("Registered"))
        registeredIsCached = false;
      else if (propertyName.equals("SetFields"))
        setFieldsIsCached = false;
      else if (propertyName.equals("ShrinkPeriodMinutes"))
        shrinkPeriodMinutesIsCached = false;
      else if (propertyName.equals("ShrinkingEnabled"))
        shrinkingEnabledIsCached = false;
      else if (propertyName.equals("SupportsLocalTransaction"))
        supportsLocalTransactionIsCached = false;
      else if (propertyName.equals("Targets"))
        targetsIsCached = false;
      else if (propertyName.equals("TestConnectionsOnRelease"))
        testConnectionsOnReleaseIsCached = false;
      else if (propertyName.equals("TestConnectionsOnReserve"))
        testConnectionsOnReserveIsCached = false;
      else if (propertyName.equals("TestTableName"))
        testTableNameIsCached = false;
      else if (propertyName.equals("Type"))
        typeIsCached = false;
      else if (propertyName.equals("URL"))
        urlIsCached = false;
    }
  }


  /**
   * Operations go to the delegate without clearing any flag; if an operation changes an attribute,
   * the cache learns of it only through a matching notification.
   */
  public java.lang.Object invoke(java.lang.String operationName,
    java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException {
    
    return delegate.invoke(operationName, params, signature);
  }


  /**
   * Cached under the name "CachingDisabled" like any other attribute; the flag does not turn off
   * caching here, and no setter for it is defined in this class.
   */
  public synchronized boolean isCachingDisabled() {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }


  /**
   * The registration state is cached too, so a change shows here only after a "Registered"
   * notification clears the flag.
   */
  public synchronized boolean isRegistered() {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }


  public synchronized boolean isShrinkingEnabled() {
    if (!shrinkingEnabledIsCached) {
      shrinkingEnabled = delegate.isShrinkingEnabled();
      shrinkingEnabledIsCached = true;
    }
    return shrinkingEnabled;
  }


  /**
   * The four lifecycle callbacks are plain pass-throughs and do not reset any cached value.
   */
  public void postDeregister() {
    
    delegate.postDeregister();
  }


  public void postRegister(Boolean b) {
    
    delegate.postRegister(b);
  }


  public void preDeregister() throws Exception {
    
    delegate.preDeregister();
  }


  public ObjectName preRegister(javax.management.MBeanServer mbs,
    javax.management.ObjectName name) throws Exception {
    
    return delegate.preRegister(mbs, name);
  }


  /**
   * Restores the delegate from the stream.
   *
   * @param s The ObjectInputStream that is reading the deserialized object.
   *
   */
  private void readObject(java.io.ObjectInputStream s)
    throws java.io.IOException, ClassNotFoundException {
    // The stream must hold a JDBCConnectionPoolMBean as its next object, or the cast throws
    // ClassCastException. Only the delegate is restored, so every IsCached flag comes back false
    // and the first read of each attribute goes to the delegate.
    delegate = (JDBCConnectionPoolMBean) s.readObject();
  }

  /**
   * Removes a listener from the delegate; the stub's own subscription made in the constructor is
   * separate and is not affected.
   */
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    
    delegate.removeNotificationListener(listener);
  }


  /**
   * Like addTarget, this leaves the cached targets array as it was.
   */
  public boolean removeTarget(TargetMBean target)
    throws InvalidAttributeValueException, DistributedManagementException {
    
    return delegate.removeTarget(target);
  }


  /**
   * Writes to the delegate before touching the cache, so if the delegate throws
   * InvalidAttributeValueException the exception escapes before the cache changes, and the old
   * cached value stays. On success the value just written becomes the cache entry without a round
   * trip. Every typed setter below follows this order.
   */
  public void setACLName(String value)
    throws InvalidAttributeValueException {
    
    delegate.setACLName(value);
    aclName = value;
    aclNameIsCached = true;
  }


  /**
   * The generic write goes only to the delegate and does not update any cached field; the cached
   * value changes only if the delegate sends an AttributeChangeNotification for that name.
   */
  public void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
    
    delegate.setAttribute(attribute);
  }


  /**
   * Same as setAttribute: the list is forwarded as given and the cache is refreshed only by
   * notifications.
   */
  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
    
    return delegate.setAttributes(attributes);
  }


  /**
   * For example, setCapacityIncrement(5) first asks the delegate to accept 5; if that succeeds,
   * getCapacityIncrement returns 5 from the cache on the next call.
   */
  public void setCapacityIncrement(int value)
    throws InvalidAttributeValueException {
    
    delegate.setCapacityIncrement(value);
    capacityIncrement = value;
    capacityIncrementIsCached = true;
  }


  public void setDriverName(String value)
    throws InvalidAttributeValueException {
    
    delegate.setDriverName(value);
    driverName = value;
    driverNameIsCached = true;
  }


  public void setInitialCapacity(int value)
    throws InvalidAttributeValueException {
    
    delegate.setInitialCapacity(value);
    initialCapacity = value;
    initialCapacityIsCached = true;
  }


  public void setJDBCConnectionPoolRuntime(weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean value)
    throws InvalidAttributeValueException {
    
    delegate.setJDBCConnectionPoolRuntime(value);
    jdbcConnectionPoolRuntime = value;
    jdbcConnectionPoolRuntimeIsCached = true;
  }


  public void setJDBCXADebugLevel(int value)
    throws InvalidAttributeValueException {
    
    delegate.setJDBCXADebugLevel(value);
    jdbcxaDebugLevel = value;
    jdbcxaDebugLevelIsCached = true;
  }


  public void setLoginDelaySeconds(int value)
    throws InvalidAttributeValueException {
    
    delegate.setLoginDelaySeconds(value);
    loginDelaySeconds = value;
    loginDelaySecondsIsCached = true;
  }


  public void setMaxCapacity(int value)
    throws InvalidAttributeValueException {
    
    delegate.setMaxCapacity(value);
    maxCapacity = value;
    maxCapacityIsCached = true;
  }


  /**
   * A ManagementException from the delegate also leaves the cached name untouched, because the
   * cache is written only after the delegate call returns.
   */
  public void setName(String value)
    throws InvalidAttributeValueException, ManagementException {
    
    delegate.setName(value);
    name = value;
    nameIsCached = true;
  }


  public void setNotes(String n)
    throws InvalidAttributeValueException, DistributedManagementException {
    
    delegate.setNotes(n);
    notes = n;
    notesIsCached = true;
  }


  /**
   * The parameter shadows the field, hence this.parent; a ConfigurationException from the delegate
   * leaves the old cached parent in place.
   */
  public void setParent(WebLogicMBean parent)
    throws ConfigurationException {
    
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }


  /**
   * The cache keeps the caller's Properties object itself, so getProperties later returns that
   * same instance.
   */
  public void setProperties(java.util.Properties p)
    throws InvalidAttributeValueException {
    
    delegate.setProperties(p);
    properties = p;
    propertiesIsCached = true;
  }


  public void setRefreshMinutes(int m)
    throws InvalidAttributeValueException {
    
    delegate.setRefreshMinutes(m);
    refreshMinutes = m;
    refreshMinutesIsCached = true;
  }


  public void setShrinkPeriodMinutes(int value)
    throws InvalidAttributeValueException {
    
    delegate.setShrinkPeriodMinutes(value);
    shrinkPeriodMinutes = value;
    shrinkPeriodMinutesIsCached = true;
  }


  public void setShrinkingEnabled(boolean value)
    throws InvalidAttributeValueException {
    
    delegate.setShrinkingEnabled(value);
    shrinkingEnabled = value;
    shrinkingEnabledIsCached = true;
  }


  public void setSupportsLocalTransaction(boolean value)
    throws InvalidAttributeValueException {
    
    delegate.setSupportsLocalTransaction(value);
    supportsLocalTransaction = value;
    supportsLocalTransactionIsCached = true;
  }


  /**
   * The caller's array becomes the cached one, so getTargets returns that same array instance
   * afterwards.
   */
  public void setTargets(TargetMBean[] targets)
    throws InvalidAttributeValueException, DistributedManagementException {
    
    delegate.setTargets(targets);
    this.targets = targets;
    targetsIsCached = true;
  }


  public void setTestConnectionsOnRelease(boolean c)
    throws InvalidAttributeValueException {
    
    delegate.setTestConnectionsOnRelease(c);
    testConnectionsOnRelease = c;
    testConnectionsOnReleaseIsCached = true;
  }


  public void setTestConnectionsOnReserve(boolean c)
    throws InvalidAttributeValueException {
    
    delegate.setTestConnectionsOnReserve(c);
    testConnectionsOnReserve = c;
    testConnectionsOnReserveIsCached = true;
  }


  public void setTestTableName(String name)
    throws InvalidAttributeValueException {
    
    delegate.setTestTableName(name);
    testTableName = name;
    testTableNameIsCached = true;
  }


  public void setURL(String s)
    throws InvalidAttributeValueException {
    
    delegate.setURL(s);
    url = s;
    urlIsCached = true;
  }


  /**
   * Prefixes "[Caching Stub]" to the delegate's own string with no separator between them.
   */
  public String toString() {
    StringBuffer s = new StringBuffer("[Caching Stub]");
    s.append(delegate.toString());
    return s.toString();
  }





  /**
   * Serializes the delegate.
   *
   * @param s The ObjectOutputStream that is serializing the object.
   *
   */
  private void writeObject(java.io.ObjectOutputStream s)
    throws java.io.IOException, ClassNotFoundException {
    // Writes the delegate alone; the cached values and flags are not written, which matches
    // readObject reading back only the delegate.
    s.writeObject(delegate);
  }

  /**
   * Replaces this stub with its delegate when it is serialized.
   *
   * @return The delegate.
   */
  private Object writeReplace() throws ObjectStreamException {
    // Because this replacement object is written instead, a deserialized reference points at the
    // delegate itself, without this caching layer.
    return delegate;
  }

}
