/*
 * Wraps a ShutdownClassMBean delegate so that each typed attribute is read from the delegate once
 * and then served from fields held here. Each cached attribute is a value field paired with a
 * boolean flag. A getter fills the pair on first use, a typed setter writes through to the
 * delegate and then fills it, and handleNotification clears a flag when the delegate reports that
 * attribute changed. The constructor subscribes the stub to the delegate's notifications, which is
 * what drives that invalidation. All other operations are forwarded to the delegate unchanged.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.CachingStub;

public final class ShutdownClassMBean_CachingStub
	implements CachingStub, ShutdownClassMBean, NotificationListener, Serializable
{
	/**
	 * Receives every forwarded call, and is the object written in place of this stub when it is
	 * serialized.
	 */
	private ShutdownClassMBean delegate;
	
	/**
	 * Each flag below says whether the value field after it holds the delegate's value. The flag
	 * decides, not a null check, so a null returned by the delegate is cached like any other
	 * value. All flags start false, so the first read of each attribute goes to the delegate.
	 */
	private boolean argumentsIsCached = false;
	private String arguments;
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean classNameIsCached = false;
	private String className;
	private boolean mBeanInfoIsCached = false;
	private javax.management.MBeanInfo mBeanInfo;
	private boolean nameIsCached = false;
	private String name;
	private boolean notesIsCached = false;
	private String notes;
	private boolean notificationInfoIsCached = false;
	private javax.management.MBeanNotificationInfo[] notificationInfo;
	private boolean objectNameIsCached = false;
	private weblogic.management.WebLogicObjectName objectName;
	private boolean parentIsCached = false;
	private weblogic.management.WebLogicMBean parent;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private java.util.Set setFields;
	private boolean targetsIsCached = false;
	private weblogic.management.configuration.TargetMBean[] targets;
	private boolean typeIsCached = false;
	private String type;
	
	/**
	 * Subscribes with no filter and no handback, so every notification the delegate sends reaches
	 * handleNotification; without this, cached values would never be marked stale.
	 */
	public ShutdownClassMBean_CachingStub(ShutdownClassMBean delegate, weblogic.management.RemoteMBeanServer server)
	{
		this.delegate = delegate;
		delegate.addNotificationListener(this, null, null);
	}
	
	public void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback)
		throws IllegalArgumentException
	{
		delegate.addNotificationListener(listener, filter, handback);
	}
	
	/**
	 * The delegate's target list changes here without touching the targets cache, which is cleared
	 * only when a Targets change notification arrives.
	 */
	public boolean addTarget(weblogic.management.configuration.TargetMBean target)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		return delegate.addTarget(target);
	}
	
	/**
	 * Synchronized so the flag check and the fill happen as one step. If the delegate call throws,
	 * the flag stays false and the next call tries again.
	 */
	public synchronized String getArguments()
	{
		if (!argumentsIsCached)
		{
			arguments = delegate.getArguments();
			argumentsIsCached = true;
		}
		return arguments;
	}
	
	/**
	 * Generic attribute access goes straight to the delegate and neither reads nor updates the
	 * cached fields.
	 */
	public Object getAttribute(String name)
		throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
	{
		return delegate.getAttribute(name);
	}
	
	public String getAttributeStringValue(String name)
	{
		return delegate.getAttributeStringValue(name);
	}
	
	public javax.management.AttributeList getAttributes(String[] names)
	{
		return delegate.getAttributes(names);
	}
	
	public synchronized String getClassName()
	{
		if (!classNameIsCached)
		{
			className = delegate.getClassName();
			classNameIsCached = true;
		}
		return className;
	}
	
	/**
	 * Returns the wrapped object itself, letting callers bypass the cache.
	 */
	public WebLogicMBean getDelegate()
	{
		return delegate;
	}
	
	public synchronized javax.management.MBeanInfo getMBeanInfo()
	{
		if (!mBeanInfoIsCached)
		{
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}
	
	/**
	 * Example: the first call fetches the name and sets nameIsCached. Later calls return the
	 * stored string with no delegate call until a Name change notification clears the flag.
	 */
	public synchronized String getName()
	{
		if (!nameIsCached)
		{
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}
	
	public synchronized String getNotes()
	{
		if (!notesIsCached)
		{
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}
	
	public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo()
	{
		if (!notificationInfoIsCached)
		{
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}
	
	public synchronized weblogic.management.WebLogicObjectName getObjectName()
	{
		if (!objectNameIsCached)
		{
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}
	
	public synchronized weblogic.management.WebLogicMBean getParent()
	{
		if (!parentIsCached)
		{
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}
	
	public synchronized java.util.Set getSetFields()
	{
		if (!setFieldsIsCached)
		{
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}
	
	/**
	 * The cached array is returned as held, with no copy made in this class, so callers share one
	 * array until the next refetch.
	 */
	public synchronized weblogic.management.configuration.TargetMBean[] getTargets()
	{
		if (!targetsIsCached)
		{
			targets = delegate.getTargets();
			targetsIsCached = true;
		}
		return targets;
	}
	
	public synchronized String getType()
	{
		if (!typeIsCached)
		{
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
	 * Only AttributeChangeNotification instances are acted on; any other notification is ignored.
	 * The attribute name is compared exactly, case included. A match clears just that one flag so
	 * the next getter call refetches, and a name with no match changes nothing. No value is
	 * fetched here; values are only marked stale.
	 */
	public synchronized void handleNotification(javax.management.Notification notification, Object handback)
	{
		if (notification instanceof javax.management.AttributeChangeNotification)
		{
			String attrName = ((javax.management.AttributeChangeNotification)notification).getAttributeName();
			if (attrName.equals("Arguments"))
			{
				argumentsIsCached = false;
			}
			else if (attrName.equals("CachingDisabled"))
			{
				cachingDisabledIsCached = false;
			}
			else if (attrName.equals("ClassName"))
			{
				classNameIsCached = false;
			}
			else if (attrName.equals("MBeanInfo"))
			{
				mBeanInfoIsCached = false;
			}
			else if (attrName.equals("Name"))
			{
				nameIsCached = false;
			}
			else if (attrName.equals("Notes"))
			{
				notesIsCached = false;
			}
			else if (attrName.equals("NotificationInfo"))
			{
				notificationInfoIsCached = false;
			}
			else if (attrName.equals("ObjectName"))
			{
				objectNameIsCached = false;
			}
			else if (attrName.equals("Parent"))
			{
				parentIsCached = false;
			}
			else if (attrName.equals("Registered"))
			{
				registeredIsCached = false;
			}
			else if (attrName.equals("SetFields"))
			{
				setFieldsIsCached = false;
			}
			else if (attrName.equals("Targets"))
			{
				targetsIsCached = false;
			}
			else if (attrName.equals("Type"))
			{
				typeIsCached = false;
			}
		}
	}
	
	public Object invoke(String methodName, Object[] args, String[] sig)
		throws  javax.management.MBeanException, javax.management.ReflectionException
	{
		return delegate.invoke(methodName, args, sig);
	}
	
	public synchronized boolean isCachingDisabled()
	{
		if (!cachingDisabledIsCached)
		{
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}
	
	public synchronized boolean isRegistered()
	{
		if (!registeredIsCached)
		{
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}
	
	public void postDeregister()
	{
		delegate.postDeregister();
	}
	
	public void postRegister(Boolean registrationCompleted)
	{
		delegate.postRegister(registrationCompleted);
	}
	
	public void preDeregister()	throws Exception
	{
		delegate.preDeregister();
	}
	
	public javax.management.ObjectName preRegister(javax.management.MBeanServer server, javax.management.ObjectName objectName)
		throws Exception
	{
		return delegate.preRegister(server, objectName);
	}
	
	/**
	 * Reads back only the delegate. Every cache flag keeps its default false, so after this the
	 * first read of each attribute goes to the delegate.
	 */
	private void readObject(ObjectInputStream ois)
		throws IOException, ClassNotFoundException
	{
		delegate = (ShutdownClassMBean)ois.readObject();
	}
	
	public void removeNotificationListener(javax.management.NotificationListener listener)
		throws javax.management.ListenerNotFoundException
	{
		delegate.removeNotificationListener(listener);
	}
	
	public boolean removeTarget(weblogic.management.configuration.TargetMBean target)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		return delegate.removeTarget(target);
	}
	
	/**
	 * The delegate is updated first; if it throws, the cached value and flag are left as they
	 * were. On success the argument itself is cached, without reading it back from the delegate.
	 */
	public void setArguments(String arguments)
		throws javax.management.InvalidAttributeValueException
	{
		delegate.setArguments(arguments);
		this.arguments = arguments;
		argumentsIsCached = true;
	}
	
	/**
	 * The cache is not touched here, so a change made this way reaches the typed getters only
	 * after the delegate sends a change notification for that attribute.
	 */
	public void setAttribute(javax.management.Attribute attr)
		throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException
	{
		delegate.setAttribute(attr);
	}
	
	public javax.management.AttributeList setAttributes(javax.management.AttributeList attrs)
	{
		return delegate.setAttributes(attrs);
	}
	
	public void setClassName(String className)
		throws javax.management.InvalidAttributeValueException
	{
		delegate.setClassName(className);
		this.className = className;
		classNameIsCached = true;
	}
	
	public void setName(String name)
		throws javax.management.InvalidAttributeValueException, ManagementException
	{
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}
	
	public void setNotes(String notes)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}
	
	/**
	 * Same write-through order as the other typed setters: delegate first, then the cached
	 * reference and its flag.
	 */
	public void setParent(weblogic.management.WebLogicMBean parent)
		throws weblogic.management.configuration.ConfigurationException
	{
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}
	
	public void setTargets(weblogic.management.configuration.TargetMBean[] targets)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setTargets(targets);
		this.targets = targets;
		targetsIsCached = true;
	}
	
	/**
	 * Adds the prefix with no separator: a delegate string of X gives [Caching Stub]X.
	 */
	public String toString()
	{
		return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
	}
	
	private void writeObject(ObjectOutputStream oos)
		throws IOException, ClassNotFoundException
	{
		oos.writeObject(delegate);
	}
	
	/**
	 * Serialization writes the delegate in this stub's place, so the stream carries no cached
	 * values and a reader gets the delegate rather than a stub.
	 */
	private Object writeReplace()
		throws java.io.ObjectStreamException
	{
		return delegate;
	}
}
