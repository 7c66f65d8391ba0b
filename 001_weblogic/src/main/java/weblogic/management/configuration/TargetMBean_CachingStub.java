/*
 * Wraps a TargetMBean so repeated attribute reads are answered from fields held in this object
 * instead of going to the wrapped bean each time. Each cached attribute has a value field and a
 * boolean flag, and a getter fetches from the delegate only while its flag is false. The
 * constructor subscribes the stub to the delegate's notifications, and handleNotification clears
 * the flag of the attribute named in an AttributeChangeNotification, so the next read fetches
 * again. Typed setters write through to the delegate and then refresh their own field, while
 * generic JMX calls and the add and remove operations pass straight through.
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

public final class TargetMBean_CachingStub implements CachingStub, TargetMBean, NotificationListener, Serializable
{
  /**
   * Every call not answered from cache goes to this bean, and it is the only state writeObject
   * puts in the stream.
   */
  private TargetMBean delegate;

  /**
   * Flag and value are kept apart so a cached null or false still counts as cached; all flags
   * start false, so the first read of an attribute reaches the delegate unless a setter has
   * already stored a value.
   */
  private  boolean cachingDisabledIsCached = false;
  private  boolean cachingDisabled;
  private  boolean deploymentsIsCached = false;
  private  DeploymentMBean[] deployments;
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
  private  boolean registeredIsCached = false;
  private  boolean registered;
  private  boolean setFieldsIsCached = false;
  private  Set setFields;
  private  boolean typeIsCached = false;
  private  String type;

  /**
   * Registers with a null filter and null handback so every notification the delegate emits
   * reaches handleNotification; without this, cached values would change only through the typed
   * setters.
   */
  public TargetMBean_CachingStub(TargetMBean delegate, RemoteMBeanServer remoteMBeanServer)
  {
    this.delegate = delegate;
    delegate.addNotificationListener(this, null, null);
  }




  /**
   * Leaves the cached deployments untouched, so getDeployments keeps returning the earlier array
   * until a Deployments change notification clears its flag.
   */
  public boolean addDeployment(DeploymentMBean deployment)
  {
    return delegate.addDeployment(deployment);
  }

  public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback)
    throws IllegalArgumentException
  {
    delegate.addNotificationListener(listener, filter, handback);
  }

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
   * Returns the wrapped bean itself, which lets a caller read around the cache.
   */
  public WebLogicMBean getDelegate()
  {
    return delegate;
  }

  /**
   * Synchronized on the stub, like the other caching getters and handleNotification, so a fetch
   * and an invalidation cannot interleave; the same array instance comes back on every call until
   * the flag is cleared.
   */
  public synchronized DeploymentMBean[] getDeployments()
  {
    if (!deploymentsIsCached) {
      deployments = delegate.getDeployments();
      deploymentsIsCached = true;
    }
    return deployments;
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

  public synchronized Set getSetFields()
  {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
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
   * Example: an AttributeChangeNotification for "Notes" clears notesIsCached, so the next
   * getNotes() calls delegate.getNotes() again; notifications of any other class change nothing.
   */
  public synchronized void handleNotification(Notification notification, Object handback)
  {
    if (notification instanceof AttributeChangeNotification) {
      String attributeName = ((AttributeChangeNotification)notification).getAttributeName();
      // Names are matched case-sensitively with equals and unknown names fall through every
      // branch; a branch clears only the flag, leaving the stale value in place until the next
      // read overwrites it.
      if (attributeName.equals("CachingDisabled")) {
        cachingDisabledIsCached = false;

      } else if (attributeName.equals("Deployments")) {
        deploymentsIsCached = false;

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

      } else if (attributeName.equals("Registered")) {
        registeredIsCached = false;

      } else if (attributeName.equals("SetFields")) {
        setFieldsIsCached = false;

      } else if (attributeName.equals("Type")) {
        typeIsCached = false;

      }
    }
  }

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
   * Restores only the delegate; since no other field is read, every cache flag keeps its default
   * false and each getter goes to the delegate on its first call.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    delegate = (TargetMBean)stream.readObject();
  }

  public boolean removeDeployment(DeploymentMBean deployment)
  {
    return delegate.removeDeployment(deployment);
  }

  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  /**
   * Bypasses the cache; an attribute changed this way is refreshed here only if the delegate
   * reports the change with an AttributeChangeNotification.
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

  /**
   * The delegate is updated first, so if it throws, the cached value and flag stay as they were;
   * on success the caller's array itself is stored and returned by later getDeployments calls.
   */
  public void setDeployments(DeploymentMBean[] newDeployments)
  {
    delegate.setDeployments(newDeployments);
    deployments = newDeployments;
    deploymentsIsCached = true;
  }

  /**
   * Same write-through order: a name the delegate rejects leaves name and nameIsCached unchanged.
   */
  public void setName(String newName)
    throws InvalidAttributeValueException,
           ManagementException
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

  /**
   * Produces "[Caching Stub]" followed directly by the delegate's text, with no separator.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("[Caching Stub]");
    return sb.append(delegate.toString()).toString();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.writeObject(delegate);
  }

  /**
   * Java serialization writes the returned delegate in place of the stub, so a serialized stub is
   * read back as the plain bean without its cache.
   */
  private Object writeReplace()
    throws ObjectStreamException
  {
    return delegate;
  }
}
