/*
 * Wraps a ConfigurationMBean delegate and serves its attribute getters from fields cached in the
 * stub, fetching each attribute from the delegate at most once until invalidated. A boolean flag
 * per attribute marks its field valid. Getters fill it on first use, setters write through and
 * then store the passed value, and handleNotification resets the flag when the delegate reports an
 * AttributeChangeNotification for that attribute. The constructor subscribes the stub to the
 * delegate's notifications, which drives that invalidation. Other calls pass straight through, and
 * serialization replaces the stub with its delegate.
 */
package weblogic.management.configuration;

import java.util.Set;

import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;

public final class ConfigurationMBean_CachingStub
implements ConfigurationMBean,
    weblogic.management.internal.CachingStub,
    javax.management.NotificationListener,
    java.io.Serializable
{

    /**
     * Target of all forwarded calls; assigned by the constructor and by readObject, and handed out
     * by getDelegate and writeReplace.
     */
    private ConfigurationMBean delegate;
    
    // caching attributes
        private boolean cachingDisabledIsCached = false;
        /**
         * Each field is valid only while its IsCached flag is true, so a null or false result from
         * the delegate is still cached and not refetched.
         */
        private boolean cachingDisabled;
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
        private boolean registeredIsCached = false;
        private boolean registered;
        private boolean setFieldsIsCached = false;
        private Set setFields;
        private boolean typeIsCached = false;
        private String type;
    

    /**
     * Adds the stub as a listener on the delegate with null filter and handback, so all of the
     * delegate's notifications come to handleNotification; the server argument is not stored.
     */
    public ConfigurationMBean_CachingStub(ConfigurationMBean delegate,
        RemoteMBeanServer server) {
        
        this.delegate = delegate;           
            // add ourselves as listener
        delegate.addNotificationListener(this, null, null);
    }

    public void addNotificationListener(javax.management.NotificationListener listener,
        javax.management.NotificationFilter filter, Object handback)
    throws IllegalArgumentException
    {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Generic reads skip the cache and go to the delegate every time, even for attributes that
     * have cached getters.
     */
    public Object getAttribute(String attributeName)
    throws javax.management.AttributeNotFoundException, javax.management.MBeanException,
javax.management.ReflectionException
    {
        return delegate.getAttribute(attributeName);
    }

    public String getAttributeStringValue(String attributeName)
    {
        return delegate.getAttributeStringValue(attributeName);
    }

    public javax.management.AttributeList getAttributes(String[] attributeNames)
    {
        return delegate.getAttributes(attributeNames);
    }

    public WebLogicMBean getDelegate()
    {
        return delegate;
    }

    /**
     * The first call fetches from the delegate and sets the flag, and later calls return the
     * stored value until a matching change notification clears it. Every synchronized getter below
     * follows this pattern.
     */
    public synchronized javax.management.MBeanInfo getMBeanInfo()
    {
        if(!mBeanInfoIsCached)
        {
            mBeanInfo =  delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }
    
    public synchronized String getName()
    {
        if(!nameIsCached)
        {
            name =  delegate.getName();
            nameIsCached = true;
        }
        return name;
    }
    
    public synchronized String getNotes()
    {
        if(!notesIsCached)
        {
            notes =  delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }
    
    /**
     * Every caller receives the same cached array reference until the NotificationInfo flag is
     * reset.
     */
    public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo()
    {
        if(!notificationInfoIsCached)
        {
            notificationInfo =  delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }
    
    public synchronized WebLogicObjectName getObjectName()
    {
        if(!objectNameIsCached)
        {
            objectName =  delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }
    
    public synchronized WebLogicMBean getParent()
    {
        if(!parentIsCached)
        {
            parent =  delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }
    
    public synchronized Set getSetFields()
    {
        if(!setFieldsIsCached)
        {
            setFields =  delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }
    
    public synchronized String getType()
    {
        if(!typeIsCached)
        {
            type =  delegate.getType();
            typeIsCached = true;
        }
        return type;
    }
    
    public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
    {
        return delegate.getXml(document);
    }

    /**
     * Resets the flag for the attribute named in an AttributeChangeNotification so that the next
     * getter call refetches it; other notifications and unlisted names leave the cache alone. The
     * stale value remains in its field until that refetch. Being synchronized with the getters
     * keeps a reset from landing between a getter's fetch and its flag set.
     */
    public synchronized void handleNotification(javax.management.Notification notification,
        Object handback)
    {
        if(notification instanceof javax.management.AttributeChangeNotification)
        {
            String attrName = ((javax.management.AttributeChangeNotification)notification).
                getAttributeName();

            // Matching is case-sensitive against getter names without their get or is prefix, for
            // example "CachingDisabled" for isCachingDisabled.
            if(attrName.equals("CachingDisabled"))
            {
                cachingDisabledIsCached = false;
            }
            else if(attrName.equals("MBeanInfo"))
            {
                mBeanInfoIsCached = false;
            }
            else if(attrName.equals("Name"))
            {
                nameIsCached = false;
            }
            else if(attrName.equals("Notes"))
            {
                notesIsCached = false;
            }
            else if(attrName.equals("NotificationInfo"))
            {
                notificationInfoIsCached = false;
            }
            else if(attrName.equals("ObjectName"))
            {
                objectNameIsCached = false;
            }
            else if(attrName.equals("Parent"))
            {
                parentIsCached = false;
            }
            else if(attrName.equals("Registered"))
            {
                registeredIsCached = false;
            }
            else if(attrName.equals("SetFields"))
            {
                setFieldsIsCached = false;
            }
            else if(attrName.equals("Type"))
            {
                typeIsCached = false;
            }
        }
    }

    public Object invoke(String operationName, Object[] params, String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
    {
        return delegate.invoke(operationName, params, signature);
    }

    /**
     * A cached false stays cached because validity is tracked by the flag, not the value.
     */
    public synchronized boolean isCachingDisabled()
    {
        if(!cachingDisabledIsCached)
        {
            cachingDisabled =  delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }
    
    public synchronized boolean isRegistered()
    {
        if(!registeredIsCached)
        {
            registered =  delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }
    
    /**
     * The registration lifecycle callbacks go to the delegate unchanged.
     */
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

    public javax.management.ObjectName preRegister(javax.management.MBeanServer server,
        javax.management.ObjectName objectName)
    throws Exception
    {
        return delegate.preRegister(server, objectName);
    }

    /**
     * Only the delegate is read back. The cache fields were never written, so they start as false
     * and null and each getter queries the delegate again.
     */
    private void readObject(java.io.ObjectInputStream ies)
    throws java.io.IOException, ClassNotFoundException
    {
        delegate = (ConfigurationMBean)ies.readObject();
    }

    public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }

    /**
     * These generic writes leave the cached fields untouched. A cached value changes only if the
     * delegate then sends an AttributeChangeNotification for that attribute.
     */
    public void setAttribute(javax.management.Attribute attr)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException,
        javax.management.MBeanException, javax.management.ReflectionException
    {
        delegate.setAttribute(attr);
    }

    public javax.management.AttributeList setAttributes(javax.management.AttributeList list)
    {
        return delegate.setAttributes(list);
    }

    /**
     * The delegate is called first, so a thrown exception leaves the cache unchanged. On success
     * the given value is cached as is, without being read back.
     */
    public void setName(String name)
    throws javax.management.InvalidAttributeValueException, ManagementException
    {
        delegate.setName(name);
        this.name = name;
        nameIsCached = true;
    }

    public void setNotes(String notes)
    throws javax.management.InvalidAttributeValueException, DistributedManagementException
    {
        delegate.setNotes(notes);
        this.notes = notes;
        notesIsCached = true;
    }

    /**
     * Same write-then-cache order as setName, so the cache is updated only when the delegate
     * accepts the parent.
     */
    public void setParent(WebLogicMBean parent)
    throws ConfigurationException
    {
        delegate.setParent(parent);
        this.parent = parent;
        parentIsCached = true;
    }

    public String toString()
    {
        // Example: a delegate printing as X gives "[Caching Stub]X".
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }
    
    /**
     * Writes only the delegate, mirroring readObject.
     */
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException, ClassNotFoundException
    {
        oos.writeObject(delegate);
    }    
    
    
    /**
     * Java serialization writes the returned delegate in place of the stub, so deserializing
     * yields the delegate rather than a caching stub.
     */
    private Object writeReplace() throws java.io.ObjectStreamException {
        return delegate;
    }
}
