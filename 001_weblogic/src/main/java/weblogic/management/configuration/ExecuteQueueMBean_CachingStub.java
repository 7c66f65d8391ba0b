/*
 * Wraps an execute queue configuration bean and serves its attribute reads from per-attribute
 * cached copies, asking the wrapped bean only on first read or after a change. A getter fetches
 * and marks its attribute cached when the IsCached flag is false; a setter writes through to the
 * delegate and then caches the value it passed. Notifications from the delegate, subscribed to in
 * the constructor, reset the flag of the attribute they name so the next read refetches. Bulk
 * attribute access, operations, XML export and registration callbacks are forwarded without
 * caching.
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

/**
 * Implements ExecuteQueueMBean so callers can use it in place of the real bean, and
 * NotificationListener so the delegate can tell it when cached values go stale.
 */
public final class ExecuteQueueMBean_CachingStub implements CachingStub, ExecuteQueueMBean, NotificationListener, Serializable
{
	// ----- Member variable declarations go here.

	private ExecuteQueueMBean delegate;
	/**
	 * A false flag means the value beside it must be fetched from the delegate; flags start false
	 * and are reset only by handleNotification.
	 */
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
	private boolean queueLengthIsCached = false;
	private int queueLength;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	private boolean threadCountIsCached = false;
	private int threadCount;
	private boolean threadPriorityIsCached = false;
	private int threadPriority;
	private boolean typeIsCached = false;
	private String type;

	// ----- Constructor implementation goes here.

	public ExecuteQueueMBean_CachingStub(ExecuteQueueMBean delegate, RemoteMBeanServer mbs)
	{
		this.delegate = delegate;
		// Registers with a null filter and null handback, so every notification from the delegate
		// is delivered to handleNotification.
		delegate.addNotificationListener(this, null, null);
	}

	// ----- Proxied class method implementations go here.

	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object obj)
		throws IllegalArgumentException
	{
		delegate.addNotificationListener(listener, filter, obj);
	}

	public Object getAttribute(String attribute)
		throws AttributeNotFoundException, MBeanException, ReflectionException
	{
		// Name-based reads skip the cache and always reach the delegate.
		return delegate.getAttribute(attribute);
	}

	public String getAttributeStringValue(String attributeName)
	{
		return delegate.getAttributeStringValue(attributeName);
	}

	public AttributeList getAttributes(String[] attributes)
	{
		return delegate.getAttributes(attributes);
	}

	public WebLogicMBean getDelegate()
	{
		return delegate;
	}

	/**
	 * Synchronized together with handleNotification, so a fetch and a reset of the same flag
	 * cannot interleave.
	 */
	public synchronized MBeanInfo getMBeanInfo()
	{
		// A null MBeanInfo from the delegate is cached too, because the flag, not the value,
		// decides whether to fetch again.
		if (!mBeanInfoIsCached)
		{
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}

		return mBeanInfo;
	}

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

	public synchronized MBeanNotificationInfo[] getNotificationInfo()
	{
		if (!notificationInfoIsCached)
		{
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}

		return notificationInfo;
	}

	public synchronized WebLogicObjectName getObjectName()
	{
		if (!objectNameIsCached)
		{
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}

		return objectName;
	}

	public synchronized WebLogicMBean getParent()
	{
		if (!parentIsCached)
		{
			parent = delegate.getParent();
			parentIsCached = true;
		}

		return parent;
	}

	/**
	 * Primitive attributes rely on the flag alone: a queue length of 0 is a real cached value, not
	 * a sign that nothing was fetched.
	 */
	public synchronized int getQueueLength()
	{
		if (!queueLengthIsCached)
		{
			queueLength = delegate.getQueueLength();
			queueLengthIsCached = true;
		}

		return queueLength;
	}

	public synchronized Set getSetFields()
	{
		if (!setFieldsIsCached)
		{
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}

		return setFields;
	}

	public synchronized int getThreadCount()
	{
		if (!threadCountIsCached)
		{
			threadCount = delegate.getThreadCount();
			threadCountIsCached = true;
		}

		return threadCount;
	}

	public synchronized int getThreadPriority()
	{
		if (!threadPriorityIsCached)
		{
			threadPriority = delegate.getThreadPriority();
			threadPriorityIsCached = true;
		}

		return threadPriority;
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

	public Element getXml(Document xmldoc) 
	{
		return delegate.getXml(xmldoc);
	}

	public synchronized void handleNotification(Notification notification, Object obj)
	{
		// Drop the cached value of the attribute that changed.

		if (notification instanceof AttributeChangeNotification)
		{
			String attributeName = ((AttributeChangeNotification) notification).getAttributeName();

			// Only AttributeChangeNotification is acted on; any other notification type, or an
			// attribute name that matches no branch here, leaves every flag untouched. For
			// example, a change to ThreadCount sets threadCountIsCached to false, so the next
			// getThreadCount() asks the delegate.
			if (attributeName.equals("CachingDisabled"))
			{
				cachingDisabledIsCached = false;
			}
			else if (attributeName.equals("MBeanInfo"))
			{
				mBeanInfoIsCached = false;
			}
			else if (attributeName.equals("Name"))
			{
				nameIsCached = false;
			}
			else if (attributeName.equals("Notes"))
			{
				notesIsCached = false;
			}
			else if (attributeName.equals("NotificationInfo"))
			{
				notificationInfoIsCached = false;
			}
			else if (attributeName.equals("ObjectName"))
			{
				objectNameIsCached = false;
			}
			else if (attributeName.equals("Parent"))
			{
				parentIsCached = false;
			}
			else if (attributeName.equals("QueueLength"))
			{
				queueLengthIsCached = false;
			}
			else if (attributeName.equals("Registered"))
			{
				registeredIsCached = false;
			}
			else if (attributeName.equals("SetFields"))
			{
				setFieldsIsCached = false;
			}
			else if (attributeName.equals("ThreadCount"))
			{
				threadCountIsCached = false;
			}
			else if (attributeName.equals("ThreadPriority"))
			{
				threadPriorityIsCached = false;
			}
			else if (attributeName.equals("Type"))
			{
				typeIsCached = false;
			}
		}
	}

	public Object invoke(String operationName, Object[] parameters, String[] signature)
		throws MBeanException, ReflectionException
	{
		// Operations are always forwarded and never cached.
		return delegate.invoke(operationName, parameters, signature);
	}

	/**
	 * No setter exists for this attribute in the stub; its value is refreshed only after a
	 * CachingDisabled notification.
	 */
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

	public void postRegister(Boolean registrationDone)
	{
		delegate.postRegister(registrationDone);
	}

	public void preDeregister()
		throws Exception
	{
		delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer server, ObjectName name)
		throws Exception
	{
		return delegate.preRegister(server, name);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		// Only the delegate comes back; the cache flags stay at their default false, so each
		// getter refetches on first use.
		delegate = (ExecuteQueueMBean) in.readObject();
	}

	public void removeNotificationListener(NotificationListener listener)
		throws ListenerNotFoundException
	{
		delegate.removeNotificationListener(listener);
	}

	public void setAttribute(Attribute attribute)
		throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		// Goes to the delegate only; the typed cache catches up when the resulting change
		// notification clears the flag.
		delegate.setAttribute(attribute);
	}

	public AttributeList setAttributes(AttributeList attributes)
	{
		return delegate.setAttributes(attributes);
	}

	public void setName(String name)
		throws InvalidAttributeValueException, ManagementException
	{
		delegate.setName(name);
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(String notes)
		throws InvalidAttributeValueException, DistributedManagementException
	{
		delegate.setNotes(notes);
		this.notes = notes;
		notesIsCached = true;
	}

	public void setParent(WebLogicMBean mbean)
		throws ConfigurationException
	{
		delegate.setParent(mbean);
		parent = mbean;
		parentIsCached = true;
	}

	public void setQueueLength(int queueLength)
		throws InvalidAttributeValueException
	{
		// The delegate is written before the cache, so a rejected value
		// (InvalidAttributeValueException) leaves the old cached length and flag in place.
		delegate.setQueueLength(queueLength);
		this.queueLength = queueLength;
		queueLengthIsCached = true;
	}

	public void setThreadCount(int threadCount)
		throws InvalidAttributeValueException
	{
		// Same order as the other setters: if the delegate rejects the count, the cache is not
		// touched.
		delegate.setThreadCount(threadCount);
		this.threadCount = threadCount;
		threadCountIsCached = true;
	}

	public void setThreadPriority(int threadPriority)
		throws InvalidAttributeValueException
	{
		delegate.setThreadPriority(threadPriority);
		this.threadPriority = threadPriority;
		threadPriorityIsCached = true;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("[Caching Stub]");
		// Yields "[Caching Stub]" immediately followed by the delegate's string.
		sb.append(delegate.toString());
		return sb.toString();
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException, ClassNotFoundException
	{
		// Only the delegate is written; cached values and flags are left out.
		out.writeObject(delegate);
	}

	// The stub is serialized as the delegate itself.

	private Object writeReplace()
		throws ObjectStreamException
	{
		return delegate;
	}
}
