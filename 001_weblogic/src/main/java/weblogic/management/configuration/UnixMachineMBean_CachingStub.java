/*
 * Puts a read cache in front of a UnixMachineMBean: each attribute getter asks the wrapped bean
 * once, keeps the answer in a field, and repeats it until that field is marked stale. Staleness
 * comes from the delegate's own AttributeChangeNotifications, which the constructor subscribes to
 * and handleNotification maps to per-attribute flags. Typed setters push the new value to the
 * delegate first and then store it locally, so a successful write is visible to the next read
 * without a round trip. Generic JMX access, invoke and the registration callbacks are forwarded
 * unchanged and never read or update the cached fields.
 */
package weblogic.management.configuration;

import java.io.IOException;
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

public final class UnixMachineMBean_CachingStub implements CachingStub, UnixMachineMBean, NotificationListener, Serializable
{
  /**
   * Target of every forwarded call and the only field writeObject serializes.
   */
  private UnixMachineMBean delegate;

  /**
   * Each attribute pairs a flag with its value field; the flag, not the value, decides whether the
   * delegate is asked, so a null address array is cached like any other result.
   */
  private  boolean addressesIsCached = false;
  private  String[] addresses;
  private  boolean cachingDisabledIsCached = false;
  private  boolean cachingDisabled;
  private  boolean mBeanInfoIsCached = false;
  private  MBeanInfo mBeanInfo;
  private  boolean nameIsCached = false;
  private  String name;
  private  boolean notesIsCached = false;
  private  String notes;
  private  boolean notificationInfoIsCached = false;
  private  MBeanNotificationInfo[] notificationInfo;
  private  boolean objectNameIsCached = false;
  private  WebLogicObjectName objectName;
  private  boolean parentIsCached = false;
  private  WebLogicMBean parent;
  /**
   * The PostBind string and enabled attributes have independent flags, so a notification for
   * "PostBindGID" does not invalidate "PostBindGIDEnabled" and the reverse.
   */
  private  boolean postBindGIDIsCached = false;
  private  String postBindGID;
  private  boolean postBindGIDEnabledIsCached = false;
  private  boolean postBindGIDEnabled;
  private  boolean postBindUIDIsCached = false;
  private  String postBindUID;
  private  boolean postBindUIDEnabledIsCached = false;
  private  boolean postBindUIDEnabled;
  private  boolean registeredIsCached = false;
  private  boolean registered;
  private  boolean setFieldsIsCached = false;
  private  Set setFields;
  /**
   * A separate flag is needed because the int starts at 0, which cannot be told apart from a real
   * port of 0 by the value alone.
   */
  private  boolean startdPortIsCached = false;
  private  int startdPort;
  private  boolean typeIsCached = false;
  private  String type;

  /**
   * With a null filter and null handback the stub receives every notification the delegate sends;
   * this subscription is what lets cached values become stale.
   */
  public UnixMachineMBean_CachingStub(UnixMachineMBean delegate, RemoteMBeanServer remoteMBeanServer)
  {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }




  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    delegate.addNotificationListener(listener, filter, handback);
  }

  /**
   * First call copies the delegate's array reference into the cache; later calls return that same
   * array until an "Addresses" notification clears the flag.
   */
  public synchronized String[] getAddresses()
  {
    if (!addressesIsCached) {
      addresses = delegate.getAddresses();
      addressesIsCached = true;
    }
    return addresses;
  }

  /**
   * Not served from the cache: reading "Addresses" here always asks the delegate, even if
   * getAddresses has a cached value.
   */
  public Object getAttribute(String attributeName)
    throws AttributeNotFoundException,
           MBeanException,
           ReflectionException
  {
    return delegate.getAttribute(attributeName);
  }

  public String getAttributeStringValue(String attributeName)
  {
    return delegate.getAttributeStringValue(attributeName);
  }

  public AttributeList getAttributes(String[] attributeNames)
  {
    return delegate.getAttributes(attributeNames);
  }

  /**
   * Hands out the uncached bean, typed as WebLogicMBean.
   */
  public WebLogicMBean getDelegate()
  {
    return delegate;
  }

  public synchronized MBeanInfo getMBeanInfo()
  {
    if (!mBeanInfoIsCached) {
      mBeanInfo = delegate.getMBeanInfo();
      mBeanInfoIsCached = true;
    }
    return mBeanInfo;
  }

  public synchronized String getName()
  {
    if (!nameIsCached) {
      name = delegate.getName();
      nameIsCached = true;
    }
    return name;
  }

  public synchronized String getNotes()
  {
    if (!notesIsCached) {
      notes = delegate.getNotes();
      notesIsCached = true;
    }
    return notes;
  }

  public synchronized MBeanNotificationInfo[] getNotificationInfo()
  {
    if (!notificationInfoIsCached) {
      notificationInfo = delegate.getNotificationInfo();
      notificationInfoIsCached = true;
    }
    return notificationInfo;
  }

  public synchronized WebLogicObjectName getObjectName()
  {
    if (!objectNameIsCached) {
      objectName = delegate.getObjectName();
      objectNameIsCached = true;
    }
    return objectName;
  }

  public synchronized WebLogicMBean getParent()
  {
    if (!parentIsCached) {
      parent = delegate.getParent();
      parentIsCached = true;
    }
    return parent;
  }

  public synchronized String getPostBindGID()
  {
    if (!postBindGIDIsCached) {
      postBindGID = delegate.getPostBindGID();
      postBindGIDIsCached = true;
    }
    return postBindGID;
  }

  public synchronized String getPostBindUID()
  {
    if (!postBindUIDIsCached) {
      postBindUID = delegate.getPostBindUID();
      postBindUIDIsCached = true;
    }
    return postBindUID;
  }

  public synchronized Set getSetFields()
  {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  /**
   * Example: before any call the flag is false, so the port is read from the delegate, say 5556,
   * and stored; later calls return 5556 until setStartdPort or a "StartdPort" notification changes
   * the flag or value.
   */
  public synchronized int getStartdPort()
  {
    if (!startdPortIsCached) {
      startdPort = delegate.getStartdPort();
      startdPortIsCached = true;
    }
    return startdPort;
  }

  public synchronized String getType()
  {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public Element getXml(Document document)
  {
    return delegate.getXml(document);
  }

  /**
   * Holds the stub's lock, the same one the caching getters use, so an invalidation never lands
   * halfway through a fetch; notifications that are not AttributeChangeNotifications are ignored.
   */
  public synchronized void handleNotification(Notification notification, Object handback)
  {
    if (notification instanceof AttributeChangeNotification) {
      String attributeName = ((AttributeChangeNotification)notification).getAttributeName();
      // One equals comparison per cached attribute, checked in order until one matches; a name not
      // listed, or one differing only in letter case, leaves every flag set.
      if (attributeName.equals("Addresses")) {
        addressesIsCached = false;

      } else if (attributeName.equals("CachingDisabled")) {
        cachingDisabledIsCached = false;

      } else if (attributeName.equals("MBeanInfo")) {
        mBeanInfoIsCached = false;

      } else if (attributeName.equals("Name")) {
        nameIsCached = false;

      } else if (attributeName.equals("Notes")) {
        notesIsCached = false;

      } else if (attributeName.equals("NotificationInfo")) {
        notificationInfoIsCached = false;

      } else if (attributeName.equals("ObjectName")) {
        objectNameIsCached = false;

      } else if (attributeName.equals("Parent")) {
        parentIsCached = false;

      } else if (attributeName.equals("PostBindGID")) {
        postBindGIDIsCached = false;

      } else if (attributeName.equals("PostBindGIDEnabled")) {
        postBindGIDEnabledIsCached = false;

      } else if (attributeName.equals("PostBindUID")) {
        postBindUIDIsCached = false;

      } else if (attributeName.equals("PostBindUIDEnabled")) {
        postBindUIDEnabledIsCached = false;

      } else if (attributeName.equals("Registered")) {
        registeredIsCached = false;

      } else if (attributeName.equals("SetFields")) {
        setFieldsIsCached = false;

      } else if (attributeName.equals("StartdPort")) {
        startdPortIsCached = false;

      } else if (attributeName.equals("Type")) {
        typeIsCached = false;

      }
    }
  }

  /**
   * Operations run on the delegate directly; any attribute they change is refreshed here only if
   * the delegate emits a matching change notification.
   */
  public Object invoke(String operationName, Object[] params, String[] signature)
    throws MBeanException,
           ReflectionException
  {
    return delegate.invoke(operationName, params, signature);
  }

  public synchronized boolean isCachingDisabled()
  {
    if (!cachingDisabledIsCached) {
      cachingDisabled = delegate.isCachingDisabled();
      cachingDisabledIsCached = true;
    }
    return cachingDisabled;
  }

  public synchronized boolean isPostBindGIDEnabled()
  {
    if (!postBindGIDEnabledIsCached) {
      postBindGIDEnabled = delegate.isPostBindGIDEnabled();
      postBindGIDEnabledIsCached = true;
    }
    return postBindGIDEnabled;
  }

  public synchronized boolean isPostBindUIDEnabled()
  {
    if (!postBindUIDEnabledIsCached) {
      postBindUIDEnabled = delegate.isPostBindUIDEnabled();
      postBindUIDEnabledIsCached = true;
    }
    return postBindUIDEnabled;
  }

  public synchronized boolean isRegistered()
  {
    if (!registeredIsCached) {
      registered = delegate.isRegistered();
      registeredIsCached = true;
    }
    return registered;
  }

  public void postDeregister()
  {
    delegate.postDeregister();
  }

  public void postRegister(Boolean registrationDone)
  {
    delegate.postRegister(registrationDone);
  }

  public void preDeregister()
    throws Exception
  {
    delegate.preDeregister();
  }

  public ObjectName preRegister(MBeanServer server, ObjectName proposedName)
    throws Exception
  {
    return delegate.preRegister(server, proposedName);
  }

  /**
   * Rebuilds only the delegate; cached values and flags are not read, so the flags keep their
   * default false and each attribute is fetched again on first use.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    delegate = (UnixMachineMBean)stream.readObject();
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Calls the delegate before touching the cache, so an InvalidAttributeValueException leaves the
   * old addresses and flag in place; on success the caller's array itself becomes the cached
   * value.
   */
  public void setAddresses(String[] newAddresses)
    throws InvalidAttributeValueException
  {
    delegate.setAddresses(newAddresses);
    addresses = newAddresses;
    addressesIsCached = true;
  }

  /**
   * Generic writes skip the cache, so a value set here is seen by the typed getters only after the
   * delegate's change notification clears the flag.
   */
  public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException,
           InvalidAttributeValueException,
           MBeanException,
           ReflectionException
  {
    delegate.setAttribute(attribute);
  }

  public AttributeList setAttributes(AttributeList attributes)
  {
    return delegate.setAttributes(attributes);
  }

  public void setName(String newName)
    throws InvalidAttributeValueException, ManagementException
  {
    delegate.setName(newName);
    name = newName;
    nameIsCached = true;
  }

  public void setNotes(String newNotes)
    throws InvalidAttributeValueException,
           DistributedManagementException
  {
    delegate.setNotes(newNotes);
    notes = newNotes;
    notesIsCached = true;
  }

  public void setParent(WebLogicMBean newParent)
    throws ConfigurationException
  {
    delegate.setParent(newParent);
    parent = newParent;
    parentIsCached = true;
  }

  public void setPostBindGID(String newPostBindGID)
    throws InvalidAttributeValueException
  {
    delegate.setPostBindGID(newPostBindGID);
    postBindGID = newPostBindGID;
    postBindGIDIsCached = true;
  }

  /**
   * The enabled setters declare no checked exception, but the delegate call still comes first, so
   * an unchecked failure there leaves the cache as it was.
   */
  public void setPostBindGIDEnabled(boolean enabled)
  {
    delegate.setPostBindGIDEnabled(enabled);
    postBindGIDEnabled = enabled;
    postBindGIDEnabledIsCached = true;
  }

  public void setPostBindUID(String newPostBindUID)
    throws InvalidAttributeValueException
  {
    delegate.setPostBindUID(newPostBindUID);
    postBindUID = newPostBindUID;
    postBindUIDIsCached = true;
  }

  public void setPostBindUIDEnabled(boolean enabled)
  {
    delegate.setPostBindUIDEnabled(enabled);
    postBindUIDEnabled = enabled;
    postBindUIDEnabledIsCached = true;
  }

  /**
   * Stores the port only after the delegate accepts it; a rejected port throws before the field or
   * flag changes.
   */
  public void setStartdPort(int port)
    throws InvalidAttributeValueException
  {
    delegate.setStartdPort(port);
    startdPort = port;
    startdPortIsCached = true;
  }

  /**
   * Result is "[Caching Stub]" with the delegate's text appended directly after it.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("[Caching Stub]");
    return sb.append(delegate.toString()).toString();
  }

  /**
   * Puts only the delegate in the stream; no cached field is written.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.writeObject(delegate);
  }

  /**
   * Serialization substitutes the delegate for the stub, so what is read back is the bare bean
   * without this cache.
   */
  private Object writeReplace()
    throws ObjectStreamException
  {
    return delegate;
  }
}
