/*
 * Wraps a DomainLogFilterMBean delegate and answers its attribute getters from per-attribute
 * fields, asking the delegate only on the first read of each one. Every cached value is paired
 * with an IsCached flag. The constructor subscribes the stub to the delegate's notifications, and
 * handleNotification clears the matching flag when an AttributeChangeNotification arrives, so the
 * next read asks the delegate again. The typed setters write through to the delegate first and
 * then store the new value with its flag set. Generic JMX access, lifecycle hooks and XML export
 * go straight to the delegate, and serialization hands over the delegate in place of the stub.
 */
package weblogic.management.configuration;

import java.util.Set;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

public final class DomainLogFilterMBean_CachingStub
  implements CachingStub, DomainLogFilterMBean, NotificationListener, java.io.Serializable
{
  /**
   * Target of every forwarded call; each cached field below holds either a value read from it or a
   * value already passed to one of its setters.
   */
  private DomainLogFilterMBean delegate;
  /**
   * Each IsCached flag starts false and says whether the field after it holds a fetched value;
   * while the flag is false, the field's default of false, 0 or null is never returned because the
   * getter fetches first.
   */
  private boolean cachingDisabledIsCached  = false;
  private boolean cachingDisabled;

  private boolean mBeanInfoIsCached  = false;
  private MBeanInfo mBeanInfo;

  private boolean nameIsCached  = false;
  private String name;

  private boolean notesIsCached  = false;
  private String notes;

  private boolean notificationInfoIsCached  = false;
  private MBeanNotificationInfo[] notificationInfo;

  private boolean objectNameIsCached  = false;
  private WebLogicObjectName objectName;

  private boolean parentIsCached  = false;
  private WebLogicMBean parent;

  private boolean registeredIsCached  = false;
  private boolean registered;

  private boolean setFieldsIsCached  = false;
  private Set setFields;

  private boolean severityLevelIsCached  = false;
  private int severityLevel;

  private boolean subsystemNamesIsCached  = false;
  private String[] subsystemNames;

  private boolean typeIsCached  = false;
  private String type;

  private boolean userIdsIsCached  = false;
  private String[] userIds;


  public DomainLogFilterMBean_CachingStub(DomainLogFilterMBean delegate, RemoteMBeanServer s) {
    this.delegate = delegate;
    // Registers with no filter and no handback, so every notification the delegate emits reaches
    // handleNotification; without this, cached values would change only through this stub's own
    // setters.
    delegate.addNotificationListener(this, null, null);
  }

  public void addNotificationListener(NotificationListener nl, NotificationFilter filter, Object handback)
    throws java.lang.IllegalArgumentException
  {
    delegate.addNotificationListener(nl, filter, handback);
  }

  /**
   * Generic attribute reads are not cached: each call reaches the delegate, whatever the cached
   * fields hold.
   */
  public java.lang.Object getAttribute(java.lang.String attribute)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.getAttribute(attribute);
  }

  public java.lang.String getAttributeStringValue(java.lang.String attributeName)
  {
    return delegate.getAttributeStringValue(attributeName);
  }

  public javax.management.AttributeList getAttributes(java.lang.String[] attributes)
  {
    return delegate.getAttributes(attributes);
  }

  public weblogic.management.WebLogicMBean getDelegate()
  {
    return delegate;
  }

  /**
   * Lazy fetch under the object lock: the first call asks the delegate and later calls return the
   * stored value. A null result is stored too, so the delegate is not asked again until a
   * notification clears the flag.
   */
  public synchronized javax.management.MBeanInfo getMBeanInfo()
  {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  public synchronized java.lang.String getName()
  {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public synchronized java.lang.String getNotes()
  {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public synchronized weblogic.management.WebLogicObjectName getObjectName()
  {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public synchronized weblogic.management.WebLogicMBean getParent()
  {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  public synchronized java.util.Set getSetFields()
  {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  /**
   * Example: the first call fetches, say, 3 and sets the flag; a later notification named
   * SeverityLevel clears the flag, and the next call asks the delegate again instead of returning
   * 3.
   */
  public synchronized int getSeverityLevel()
  {
    if (!severityLevelIsCached) {
      severityLevel = delegate.getSeverityLevel();
      severityLevelIsCached = true;
    }
    return severityLevel;
  }

  /**
   * Hands back the stored array reference itself, so a caller that changes its elements changes
   * what later calls return.
   */
  public synchronized java.lang.String[] getSubsystemNames()
  {
    if (!subsystemNamesIsCached) {
      subsystemNames = delegate.getSubsystemNames();
      subsystemNamesIsCached = true;
    }
    return subsystemNames;
  }

  public synchronized java.lang.String getType()
  {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public synchronized java.lang.String[] getUserIds()
  {
    if (!userIdsIsCached) {
      userIds = delegate.getUserIds();
      userIdsIsCached = true;
    }
    return userIds;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
  {
    return delegate.getXml(document);
  }

  /**
   * Runs under the same lock as the getters, so a flag cannot be cleared between a getter's check
   * and its store.
   */
  public synchronized void handleNotification(javax.management.Notification notification, Object handback)
  {
    // Other notification types are ignored; names are matched exactly and case-sensitively, and a
    // name with no match changes nothing.
    if (notification instanceof AttributeChangeNotification) {
      String attributeName = ((AttributeChangeNotification)notification).getAttributeName();
      // Clearing a flag leaves the old value in its field, but the getter no longer returns it
      // because it fetches again first.
      if (attributeName.equals("CachingDisabled")) {
        cachingDisabledIsCached = false;
      }
      else 
      if (attributeName.equals("MBeanInfo")) {
        mBeanInfoIsCached = false;
      }
      else 
      if (attributeName.equals("Name")) {
        nameIsCached = false;
      }
      else 
      if (attributeName.equals("Notes")) {
        notesIsCached = false;
      }
      else 
      if (attributeName.equals("NotificationInfo")) {
        notificationInfoIsCached = false;
      }
      else 
      if (attributeName.equals("ObjectName")) {
        objectNameIsCached = false;
      }
      else 
      if (attributeName.equals("Parent")) {
        parentIsCached = false;
      }
      else 
      if (attributeName.equals("Registered")) {
        registeredIsCached = false;
      }
      else 
      if (attributeName.equals("SetFields")) {
        setFieldsIsCached = false;
      }
      else 
      if (attributeName.equals("SeverityLevel")) {
        severityLevelIsCached = false;
      }
      else 
      if (attributeName.equals("SubsystemNames")) {
        subsystemNamesIsCached = false;
      }
      else 
      if (attributeName.equals("Type")) {
        typeIsCached = false;
      }
      else 
      if (attributeName.equals("UserIds")) {
        userIdsIsCached = false;
      }
    }
  }

  public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.invoke(actionName, params, signature);
  }

  public synchronized boolean isCachingDisabled()
  {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public synchronized boolean isRegistered()
  {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  /**
   * Lifecycle callbacks are forwarded unchanged and reset none of the cached values.
   */
  public void postDeregister()
  {
    delegate.postDeregister();
  }

  public void postRegister(java.lang.Boolean done)
  {
    delegate.postRegister(done);
  }

  public void preDeregister()
    throws java.lang.Exception
  {
    delegate.preDeregister();
  }

  public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName name)
    throws java.lang.Exception
  {
    return delegate.preRegister(server, name);
  }

  /**
   * Restores only the delegate; no cached field or flag is read from the stream.
   */
  private void readObject(java.io.ObjectInputStream s)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
     delegate  = (DomainLogFilterMBean)s.readObject();
  }

  public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Bypasses the cached fields, so after a generic write a typed getter keeps returning its old
   * value until a matching AttributeChangeNotification clears the flag.
   */
  public void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, 
  javax.management.MBeanException, javax.management.ReflectionException
  {
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes)
  {
    return delegate.setAttributes(attributes);
  }

  public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
  {
    // The delegate is called first, so if it throws, the cached name and its flag keep their
    // previous state; only after success is the new value stored, without reading it back from the
    // delegate.
    delegate.setName(name);
    this.name = name;
    nameIsCached = true;
  }

  public void setNotes(java.lang.String notes)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    delegate.setNotes(notes);
    this.notes = notes;
    notesIsCached = true;
  }

  public void setParent(weblogic.management.WebLogicMBean parent)
    throws weblogic.management.configuration.ConfigurationException
  {
    delegate.setParent(parent);
    this.parent = parent;
    parentIsCached = true;
  }

  public void setSeverityLevel(int severityLevel)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    delegate.setSeverityLevel(severityLevel);
    this.severityLevel = severityLevel;
    severityLevelIsCached = true;
  }

  /**
   * Unlike the getters, these setters do not take the object lock.
   */
  public void setSubsystemNames(java.lang.String[] subsystemNames)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    delegate.setSubsystemNames(subsystemNames);
    // The caller's array is kept by reference, so later edits to that array show up in
    // getSubsystemNames.
    this.subsystemNames = subsystemNames;
    subsystemNamesIsCached = true;
  }

  public void setUserIds(java.lang.String[] userIds)
    throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
  {
    delegate.setUserIds(userIds);
    this.userIds = userIds;
    userIdsIsCached = true;
  }

  /**
   * Puts the literal [Caching Stub] marker in front of the delegate's own text.
   */
  public java.lang.String toString()
  {
    return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
  }

  private void writeObject(java.io.ObjectOutputStream s)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
     // Writes only the delegate, the same single object that readObject reads back.
     s.writeObject(delegate);
  }

  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException
  {
    // Serialization puts the delegate in place of the stub, so the stream carries the delegate and
    // a reader gets the delegate, not a caching stub.
    return delegate;
  }
}
