/*
 * Wraps a DomainMBean delegate in the same lazy per-attribute cache as the other caching stubs.
 * Each getter fetches once under the object lock and keeps both the value and an IsCached flag. An
 * AttributeChangeNotification from the delegate, which this stub subscribes to in its constructor,
 * clears the flag of the named attribute. Typed setters forward first and then cache the value
 * they passed. Deployment add and remove calls, server discovery, generic JMX access and lifecycle
 * hooks pass straight through without touching the cache, and serialization replaces the stub with
 * its delegate.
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

public final class DomainMBean_CachingStub
  implements CachingStub, DomainMBean, NotificationListener, java.io.Serializable
{
  /**
   * Every forwarded call goes here; the cached fields are filled only from this object's answers
   * or from values just passed to its setters.
   */
  private DomainMBean delegate;
  /**
   * A false flag means the next read must ask the delegate; primitive fields such as active or
   * lastModificationTime are never trusted while their flag is false.
   */
  private boolean activeIsCached  = false;
  private boolean active;

  private boolean applicationManagerIsCached  = false;
  private ApplicationManagerMBean applicationManager;

  private boolean cachingDisabledIsCached  = false;
  private boolean cachingDisabled;

  private boolean deploymentsIsCached  = false;
  private DeploymentMBean[] deployments;

  private boolean jtaIsCached  = false;
  private JTAMBean jta;

  private boolean lastModificationTimeIsCached  = false;
  private long lastModificationTime;

  private boolean logIsCached  = false;
  private LogMBean log;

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

  private boolean repositoryIsCached  = false;
  private RepositoryMBean repository;

  private boolean rootDirectoryIsCached  = false;
  private String rootDirectory;

  private boolean securityIsCached  = false;
  private SecurityMBean security;

  private boolean setFieldsIsCached  = false;
  private Set setFields;

  private boolean typeIsCached  = false;
  private String type;


  public DomainMBean_CachingStub(DomainMBean delegate, RemoteMBeanServer s) {
    this.delegate = delegate;
    // Registers with no filter or handback, so this stub sees every notification the delegate
    // sends; that is the only path that clears a flag.
    delegate.addNotificationListener(this, null, null);
  }

  /**
   * Forwards without touching the cached deployments array, so getDeployments can keep returning
   * the old array until a Deployments notification clears its flag.
   */
  public boolean addDeployment(weblogic.management.configuration.DeploymentMBean deployment)
  {
    return delegate.addDeployment(deployment);
  }

  public void addNotificationListener(NotificationListener nl, NotificationFilter filter, Object handback)
    throws java.lang.IllegalArgumentException
  {
    delegate.addNotificationListener(nl, filter, handback);
  }

  public void discoverManagedServers()
  {
    // Forwarded as is; any attribute it changes is refreshed here only if the delegate sends a
    // matching notification.
    delegate.discoverManagedServers();
  }

  /**
   * Each lazy getter checks its flag, fetches once, and caches even a null result, so a null is
   * not fetched again until invalidated.
   */
  public synchronized weblogic.management.configuration.ApplicationManagerMBean getApplicationManager()
  {
    if (!applicationManagerIsCached) {
      applicationManager = delegate.getApplicationManager();
      applicationManagerIsCached = true;
    }
    return applicationManager;
  }

  public java.lang.Object getAttribute(java.lang.String attribute)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
  {
    // Generic reads always reach the delegate and never consult the cached fields.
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
   * Returns the same array object on every call until invalidated, so changes a caller makes to
   * its elements are seen by later callers.
   */
  public synchronized weblogic.management.configuration.DeploymentMBean[] getDeployments()
  {
    if (!deploymentsIsCached) {
      deployments = delegate.getDeployments();
      deploymentsIsCached = true;
    }
    return deployments;
  }

  public synchronized weblogic.management.configuration.JTAMBean getJTA()
  {
    if (!jtaIsCached) {
      jta = delegate.getJTA();
      jtaIsCached = true;
    }
    return jta;
  }

  /**
   * Example: the first call caches the delegate's timestamp; later calls return that same number
   * even if the delegate's time moves on, until a LastModificationTime notification clears the
   * flag.
   */
  public synchronized long getLastModificationTime()
  {
    if (!lastModificationTimeIsCached) {
      lastModificationTime = delegate.getLastModificationTime();
      lastModificationTimeIsCached = true;
    }
    return lastModificationTime;
  }

  public synchronized weblogic.management.configuration.LogMBean getLog()
  {
    if (!logIsCached) {
      log = delegate.getLog();
      logIsCached = true;
    }
    return log;
  }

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

  public synchronized weblogic.management.configuration.RepositoryMBean getRepository()
  {
    if (!repositoryIsCached) {
      repository = delegate.getRepository();
      repositoryIsCached = true;
    }
    return repository;
  }

  public synchronized java.lang.String getRootDirectory()
  {
    if (!rootDirectoryIsCached) {
      rootDirectory = delegate.getRootDirectory();
      rootDirectoryIsCached = true;
    }
    return rootDirectory;
  }

  public synchronized weblogic.management.configuration.SecurityMBean getSecurity()
  {
    if (!securityIsCached) {
      security = delegate.getSecurity();
      securityIsCached = true;
    }
    return security;
  }

  public synchronized java.util.Set getSetFields()
  {
    if (!setFieldsIsCached) {
      setFields = delegate.getSetFields();
      setFieldsIsCached = true;
    }
    return setFields;
  }

  public synchronized java.lang.String getType()
  {
    if (!typeIsCached) {
      type = delegate.getType();
      typeIsCached = true;
    }
    return type;
  }

  public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
  {
    return delegate.getXml(document);
  }

  /**
   * Shares the object lock with the getters, so invalidation cannot interleave with a getter's
   * check-then-store.
   */
  public synchronized void handleNotification(javax.management.Notification notification, Object handback)
  {
    // Only attribute-change notifications matter; any other notification type is ignored.
    if (notification instanceof AttributeChangeNotification) {
      String attributeName = ((AttributeChangeNotification)notification).getAttributeName();
      // Compared exactly and case-sensitively; a name outside this chain leaves every flag as it
      // was. Example: a notification for Repository clears repositoryIsCached, and the next
      // getRepository asks the delegate.
      if (attributeName.equals("Active")) {
        activeIsCached = false;
      }
      else 
      if (attributeName.equals("ApplicationManager")) {
        applicationManagerIsCached = false;
      }
      else 
      if (attributeName.equals("CachingDisabled")) {
        cachingDisabledIsCached = false;
      }
      else 
      if (attributeName.equals("Deployments")) {
        deploymentsIsCached = false;
      }
      else 
      if (attributeName.equals("JTA")) {
        jtaIsCached = false;
      }
      else 
      if (attributeName.equals("LastModificationTime")) {
        lastModificationTimeIsCached = false;
      }
      else 
      if (attributeName.equals("Log")) {
        logIsCached = false;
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
      if (attributeName.equals("Repository")) {
        repositoryIsCached = false;
      }
      else 
      if (attributeName.equals("RootDirectory")) {
        rootDirectoryIsCached = false;
      }
      else 
      if (attributeName.equals("Security")) {
        securityIsCached = false;
      }
      else 
      if (attributeName.equals("SetFields")) {
        setFieldsIsCached = false;
      }
      else 
      if (attributeName.equals("Type")) {
        typeIsCached = false;
      }
    }
  }

  public java.lang.Object invoke(java.lang.String actionName, java.lang.Object[] params, java.lang.String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
  {
    return delegate.invoke(actionName, params, signature);
  }

  /**
   * Same lazy pattern for a boolean: before the first fetch the field's default false is not
   * returned.
   */
  public synchronized boolean isActive()
  {
    if (!activeIsCached) {
      active = delegate.isActive();
      activeIsCached = true;
    }
    return active;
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

  private void readObject(java.io.ObjectInputStream s)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
     // Only the delegate is read back; cache fields are not part of the stream.
     delegate  = (DomainMBean)s.readObject();
  }

  public boolean removeDeployment(weblogic.management.configuration.DeploymentMBean deployment)
  {
    // Like addDeployment, leaves the cached deployments array untouched.
    return delegate.removeDeployment(deployment);
  }

  public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
  {
    delegate.removeNotificationListener(listener);
  }

  public void setAttribute(javax.management.Attribute attribute)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, 
  javax.management.MBeanException, javax.management.ReflectionException
  {
    // Goes around the typed setters, so cached values stay stale until the delegate reports the
    // change by notification.
    delegate.setAttribute(attribute);
  }

  public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes)
  {
    return delegate.setAttributes(attributes);
  }

  public void setDeployments(weblogic.management.configuration.DeploymentMBean[] deployments)
  {
    // If the delegate throws, the cache is not updated; on success the caller's array is cached by
    // reference without a re-read.
    delegate.setDeployments(deployments);
    this.deployments = deployments;
    deploymentsIsCached = true;
  }

  public void setName(java.lang.String name)
    throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
  {
    // The write reaches the delegate before the cache is touched, so a failed write leaves the
    // earlier cached name in place.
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

  public void setRepository(weblogic.management.configuration.RepositoryMBean value)
  {
    // Forward first, then cache the passed value and set its flag.
    delegate.setRepository(value);
    this.repository = value;
    repositoryIsCached = true;
  }

  public java.lang.String toString()
  {
    // The literal [Caching Stub] marker goes in front of the delegate's text.
    return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
  }

  private void writeObject(java.io.ObjectOutputStream s)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
     // Only the delegate is written, the same object that readObject reads back.
     s.writeObject(delegate);
  }

  private java.lang.Object writeReplace()
    throws java.io.ObjectStreamException
  {
    // Serialization puts the delegate in place of the stub, so a reader receives the delegate
    // rather than a caching stub.
    return delegate;
  }
}
