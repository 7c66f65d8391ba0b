/*
 * Wraps a ComponentMBean delegate and answers its attribute getters from fields held in the stub,
 * so each attribute is fetched from the delegate at most once until it is invalidated. Each cached
 * value has a boolean flag. Getters fill the value and set the flag on first use. Setters write
 * through to the delegate and then store the new value. handleNotification clears a flag when the
 * delegate reports an AttributeChangeNotification for that attribute. The constructor registers
 * the stub as a listener on the delegate, and that registration is what links change events to the
 * cache. Operations, generic attribute access and registration callbacks pass straight through,
 * and serialization writes the delegate in place of the stub.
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

public final class ComponentMBean_CachingStub
implements ComponentMBean,
    weblogic.management.internal.CachingStub,
    javax.management.NotificationListener,
    java.io.Serializable
{

    /**
     * Bean that every call is forwarded to; set by the constructor and by readObject, and returned
     * by getDelegate and writeReplace.
     */
    private ComponentMBean delegate;
    
    // caching attributes
        private boolean applicationIsCached = false;
        /**
         * Each value is paired with an IsCached flag, and the flag, not a null check, says whether
         * the value is valid, so a null or false result from the delegate is cached as well and
         * not asked for again.
         */
        private ApplicationMBean application;
        private boolean cachingDisabledIsCached = false;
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
        private boolean targetsIsCached = false;
        private TargetMBean[] targets;
        private boolean typeIsCached = false;
        private String type;
        private boolean uriIsCached = false;
        private String uri;
    

    /**
     * Registers this stub on the delegate with no filter and no handback, so every notification
     * the delegate sends reaches handleNotification; the server argument is not kept.
     */
    public ComponentMBean_CachingStub(ComponentMBean delegate,
        RemoteMBeanServer server) {
        
        this.delegate = delegate;           
            // add ourselves as listener
        delegate.addNotificationListener(this, null, null);
    }

    public void addNotificationListener(javax.management.NotificationListener listener,
        javax.management.NotificationFilter filter, Object handback)
    throws IllegalArgumentException
    {
        // Listeners added through the stub are registered on the delegate itself, so they see the
        // delegate's notifications directly and the stub's cache plays no part.
        delegate.addNotificationListener(listener, filter, handback);
    }

    public boolean addTarget(TargetMBean target)
    throws javax.management.InvalidAttributeValueException, DistributedManagementException
    {
        return delegate.addTarget(target);
    }

    /**
     * Lazy cache used by every synchronized getter: the first call asks the delegate and sets the
     * flag, and later calls return the stored value until handleNotification clears the flag.
     * Example: two calls with no change event between them reach the delegate once.
     */
    public synchronized ApplicationMBean getApplication()
    {
        if(!applicationIsCached)
        {
            application =  delegate.getApplication();
            applicationIsCached = true;
        }
        return application;
    }
    
    /**
     * Generic attribute reads bypass the cache and always go to the delegate, even for attributes
     * that have cached getters.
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
     * The same array reference is returned to every caller until the NotificationInfo flag is
     * cleared.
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
    
    /**
     * As with getNotificationInfo, callers share one cached array until a Targets change event or
     * setTargets replaces it.
     */
    public synchronized TargetMBean[] getTargets()
    {
        if(!targetsIsCached)
        {
            targets =  delegate.getTargets();
            targetsIsCached = true;
        }
        return targets;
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
    
    public synchronized String getURI()
    {
        if(!uriIsCached)
        {
            uri =  delegate.getURI();
            uriIsCached = true;
        }
        return uri;
    }
    
    public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
    {
        return delegate.getXml(document);
    }

    /**
     * Clears the flag for the attribute named in an AttributeChangeNotification so the next getter
     * call refetches it; other notification types and unlisted names are ignored. Only the flag is
     * reset, and the old value stays in its field until the refetch overwrites it. Being
     * synchronized with the getters, a clear cannot fall between a getter's fetch and its flag
     * set.
     */
    public synchronized void handleNotification(javax.management.Notification notification,
        Object handback)
    {
        if(notification instanceof javax.management.AttributeChangeNotification)
        {
            String attrName = ((javax.management.AttributeChangeNotification)notification).
                getAttributeName();

            // Names are compared case-sensitively and match the getter names without their get or
            // is prefix, for example getURI maps to "URI" and isRegistered maps to "Registered".
            if(attrName.equals("Application"))
            {
                applicationIsCached = false;
            }
            else if(attrName.equals("CachingDisabled"))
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
            else if(attrName.equals("Targets"))
            {
                targetsIsCached = false;
            }
            else if(attrName.equals("Type"))
            {
                typeIsCached = false;
            }
            else if(attrName.equals("URI"))
            {
                uriIsCached = false;
            }
        }
    }

    /**
     * Operations are always invoked on the delegate, and nothing here clears cached values; they
     * change only through a later change notification.
     */
    public Object invoke(String operationName, Object[] params, String[] signature)
    throws javax.management.MBeanException, javax.management.ReflectionException
    {
        return delegate.invoke(operationName, params, signature);
    }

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
     * The four registration callbacks are passed to the delegate unchanged.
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
     * When a stub is read from a stream, only the delegate is restored, because the cache fields
     * are not written. They come back as false and null, so every getter fetches afresh.
     */
    private void readObject(java.io.ObjectInputStream ies)
    throws java.io.IOException, ClassNotFoundException
    {
        delegate = (ComponentMBean)ies.readObject();
    }

    public void removeNotificationListener(javax.management.NotificationListener listener)
    throws javax.management.ListenerNotFoundException
    {
        delegate.removeNotificationListener(listener);
    }

    public boolean removeTarget(TargetMBean target)
    throws javax.management.InvalidAttributeValueException, DistributedManagementException
    {
        return delegate.removeTarget(target);
    }

    public void setApplication(ApplicationMBean application)
    throws javax.management.InvalidAttributeValueException
    {
        // The delegate is updated first, so if it throws, the cache is left as it was. On success
        // the value passed in is cached without being read back from the delegate.
        delegate.setApplication(application);
        this.application = application;
        applicationIsCached = true;
    }

    public void setAttribute(javax.management.Attribute attr)
    throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException,
        javax.management.MBeanException, javax.management.ReflectionException
    {
        // Writes through setAttribute or setAttributes do not touch the cached fields. A cached
        // value changes only if the delegate then sends an AttributeChangeNotification for that
        // name.
        delegate.setAttribute(attr);
    }

    public javax.management.AttributeList setAttributes(javax.management.AttributeList list)
    {
        return delegate.setAttributes(list);
    }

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

    public void setParent(WebLogicMBean parent)
    throws ConfigurationException
    {
        delegate.setParent(parent);
        this.parent = parent;
        parentIsCached = true;
    }

    public void setTargets(TargetMBean[] targets)
    throws javax.management.InvalidAttributeValueException, DistributedManagementException
    {
        // The caller's array itself is cached, so later getTargets calls return that same
        // reference.
        delegate.setTargets(targets);
        this.targets = targets;
        targetsIsCached = true;
    }

    public void setURI(String uri)
    {
        delegate.setURI(uri);
        this.uri = uri;
        uriIsCached = true;
    }
    
    public String toString()
    {
        // Example: a delegate whose toString gives X yields "[Caching Stub]X".
        return new StringBuffer("[Caching Stub]").append(delegate.toString()).toString();
    }
    
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException, ClassNotFoundException
    {
        // Writes only the delegate, matching what readObject reads back.
        oos.writeObject(delegate);
    }    
    
    
    /**
     * Java serialization calls this before writing and writes the returned delegate in the stub's
     * place, so a deserialized copy is the delegate itself and not a stub.
     */
    private Object writeReplace() throws java.io.ObjectStreamException {
        return delegate;
    }
}
