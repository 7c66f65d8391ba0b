/*
 * Wraps a StartupClassMBean delegate and keeps a local copy of each typed attribute after its
 * first read, so repeated reads skip the delegate. Every cached attribute pairs a value field with
 * a boolean flag. Getters fill a pair lazily, typed setters update the delegate and then the pair,
 * and handleNotification clears a flag when the delegate announces a change to that attribute.
 * Registering the stub as the delegate's listener in the constructor is what connects those
 * notifications to the cache. Remaining operations, including the generic JMX ones, pass directly
 * to the delegate.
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

public final class StartupClassMBean_CachingStub
	implements CachingStub, StartupClassMBean, NotificationListener, Serializable
{
	/**
	 * Every forwarded call goes to this object, and serialization writes it instead of the stub.
	 */
	private StartupClassMBean delegate;
	
	/**
	 * A flag set to true means the field after it holds a value already taken from the delegate,
	 * even if that value is null. Flags start false, so each attribute is fetched on its first
	 * read.
	 */
	private boolean argumentsIsCached = false;
	private String arguments;
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean classNameIsCached = false;
	private String className;
	private boolean failureIsFatalIsCached = false;
	private boolean failureIsFatal;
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
	 * Listens with no filter and no handback, so all of the delegate's notifications arrive at
	 * handleNotification. Without this subscription the cached fields would never be refreshed
	 * after the delegate changes.
	 */
	public StartupClassMBean_CachingStub(StartupClassMBean delegate, weblogic.management.RemoteMBeanServer server)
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
	 * Target additions and removals go to the delegate only; the cached targets array stays as it
	 * was until a Targets change notification clears its flag.
	 */
	public boolean addTarget(weblogic.management.configuration.TargetMBean target)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		return delegate.addTarget(target);
	}
	
	/**
	 * The lock covers both the flag test and the fill. A delegate failure leaves the flag false,
	 * so the next call retries rather than caching nothing.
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
	 * Reads by attribute name bypass the cached fields entirely.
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
	 * Exposes the wrapped object, through which callers can read without the cache.
	 */
	public WebLogicMBean getDelegate()
	{
		return delegate;
	}
	
	/**
	 * The primitive result is cached like the object values: one delegate call, then the stored
	 * boolean until a FailureIsFatal notification clears the flag.
	 */
	public synchronized boolean getFailureIsFatal()
	{
		if (!failureIsFatalIsCached)
		{
			failureIsFatal = delegate.getFailureIsFatal();
			failureIsFatalIsCached = true;
		}
		return failureIsFatal;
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
	 * Example: two calls in a row reach the delegate once. After a Name change notification, the
	 * next call reaches it again and stores the new value.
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
	 * The same array instance is handed to every caller until the next refetch; this class makes
	 * no copy of it.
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
	 * Notifications that are not AttributeChangeNotification instances are ignored. For the rest,
	 * the attribute name is matched exactly against the cached attributes. A match clears only
	 * that attribute's flag, and the new value is read lazily on the next getter call. Unmatched
	 * names leave the cache unchanged.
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
			else if (attrName.equals("FailureIsFatal"))
			{
				failureIsFatalIsCached = false;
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
	 * Only the delegate is read back. All flags stay at their default false, so each attribute is
	 * fetched again on first use.
	 */
	private void readObject(ObjectInputStream ois)
		throws IOException, ClassNotFoundException
	{
		delegate = (StartupClassMBean)ois.readObject();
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
	 * Writes to the delegate before touching the cache, so an exception from the delegate leaves
	 * the old cached value in place. After success the passed value is stored directly, with no
	 * read back.
	 */
	public void setArguments(String arguments)
		throws javax.management.InvalidAttributeValueException
	{
		delegate.setArguments(arguments);
		this.arguments = arguments;
		argumentsIsCached = true;
	}
	
	/**
	 * The cache is not updated here; the typed getter sees the new value only after the delegate
	 * emits a change notification naming that attribute.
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
	
	/**
	 * Declares no checked exceptions, unlike the other setters, but follows the same order:
	 * delegate first, then the cached boolean and its flag.
	 */
	public void setFailureIsFatal(boolean failureIsFatal)
	{
		delegate.setFailureIsFatal(failureIsFatal);
		this.failureIsFatal = failureIsFatal;
		failureIsFatalIsCached = true;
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
	
	public void setParent(weblogic.management.WebLogicMBean parent)
		throws weblogic.management.configuration.ConfigurationException
	{
		delegate.setParent(parent);
		this.parent = parent;
		parentIsCached = true;
	}
	
	/**
	 * The caller's array is cached as the same reference, so changes the caller later makes to it
	 * show through getTargets.
	 */
	public void setTargets(weblogic.management.configuration.TargetMBean[] targets)
		throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
	{
		delegate.setTargets(targets);
		this.targets = targets;
		targetsIsCached = true;
	}
	
	/**
	 * Joins the prefix and the delegate's text directly, for example X becomes [Caching Stub]X.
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
	 * The delegate is serialized in place of this stub, so cached values are not carried and the
	 * receiving side gets the delegate itself.
	 */
	private Object writeReplace()
		throws java.io.ObjectStreamException
	{
		return delegate;
	}
}
