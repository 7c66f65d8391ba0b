/*
 * Wraps an EJB component configuration bean and answers attribute reads from a local cache, going
 * to the wrapped bean only the first time an attribute is read or after that attribute changes.
 * Each cached getter checks its own IsCached flag, fetches from the delegate when the flag is
 * false and then sets it; each setter writes to the delegate first and then stores the new value
 * locally. The constructor subscribes the stub to the delegate's notifications, and
 * handleNotification clears the flag of whichever attribute a change notification names, so the
 * next read goes back to the delegate. Operations, bulk attribute calls, registration callbacks
 * and XML export pass straight through uncached.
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
import weblogic.management.configuration.application.EJBDescriptorMBean;
import weblogic.management.internal.CachingStub;
import weblogic.management.runtime.EJBComponentRuntimeMBean;

/**
 * Implements the bean interface itself so the stub can stand wherever an EJBComponentMBean is
 * expected, and NotificationListener so the delegate can push change events to it.
 */
public final class EJBComponentMBean_CachingStub implements CachingStub, EJBComponentMBean, NotificationListener, Serializable
{
	// ----- Member variable declarations go here.

	private EJBComponentMBean delegate;
	/**
	 * Each IsCached flag says whether the field after it holds a value fetched or set since the
	 * last change notification for that attribute; all flags start false, so the first read of
	 * every attribute reaches the delegate.
	 */
	private boolean applicationIsCached = false;
	private ApplicationMBean application;
	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean ejbDescriptorsIsCached = false;
	private EJBDescriptorMBean[] ejbDescriptors;
	private boolean extraRmicOptionsIsCached = false;
	private String extraRmicOptions;
	private boolean javaCompilerIsCached = false;
	private String javaCompiler;
	private boolean javaCompilerPostClassPathIsCached = false;
	private String javaCompilerPostClassPath;
	private boolean javaCompilerPreClassPathIsCached = false;
	private String javaCompilerPreClassPath;
	private boolean keepGeneratedIsCached = false;
	private boolean keepGenerated;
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
	private boolean tmpPathIsCached = false;
	private String tmpPath;
	private boolean typeIsCached = false;
	private String type;
	private boolean uriIsCached = false;
	private String uri;

	// ----- Constructor implementation goes here.

	public EJBComponentMBean_CachingStub(EJBComponentMBean delegate, RemoteMBeanServer mbs)
	{
		this.delegate = delegate;
		// Subscribes with no filter and no handback object, so every notification the delegate
		// emits reaches handleNotification; without this subscription a cached value would never
		// be cleared once set.
		delegate.addNotificationListener(this, null, null);
	}

	// ----- Proxied class method implementations go here.

	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object obj)
		throws IllegalArgumentException
	{
		// Other listeners go onto the delegate directly, not onto the stub, so they see the
		// delegate's events unchanged.
		delegate.addNotificationListener(listener, filter, obj);
	}

	public boolean addTarget(TargetMBean mbean)
		throws InvalidAttributeValueException, DistributedManagementException
	{
		// Passed straight to the delegate without touching the cached targets; that cache is
		// cleared only when a Targets change notification arrives.
		return delegate.addTarget(mbean);
	}

	/**
	 * Synchronized on the stub, as handleNotification is, so a fetch and a flag reset never
	 * interleave and concurrent first readers trigger only one delegate call.
	 */
	public synchronized ApplicationMBean getApplication()
	{
		// The flag, not a null test, marks a cached value, so a null from the delegate is cached
		// too: if getApplication() returns null, later calls return null without asking again
		// until an Application notification clears the flag.
		if (!applicationIsCached)
		{
			application = delegate.getApplication();
			applicationIsCached = true;
		}

		return application;
	}

	public Object getAttribute(String attribute)
		throws AttributeNotFoundException, MBeanException, ReflectionException
	{
		// Reads by attribute name bypass the cache and always reach the delegate, even when the
		// typed getter would answer locally.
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

	public EJBComponentRuntimeMBean getEJBComponentRuntime(ServerMBean mbean)
	{
		// Not cached: the runtime bean is looked up on the delegate for the given server on every
		// call.
		return delegate.getEJBComponentRuntime(mbean);
	}

	public synchronized EJBDescriptorMBean[] getEJBDescriptors()
	{
		if (!ejbDescriptorsIsCached)
		{
			ejbDescriptors = delegate.getEJBDescriptors();
			ejbDescriptorsIsCached = true;
		}

		// The same array reference is handed to every caller until the EJBDescriptors flag is
		// cleared.
		return ejbDescriptors;
	}

	public synchronized String getExtraRmicOptions()
	{
		if (!extraRmicOptionsIsCached)
		{
			extraRmicOptions = delegate.getExtraRmicOptions();
			extraRmicOptionsIsCached = true;
		}

		return extraRmicOptions;
	}

	public synchronized String getJavaCompiler()
	{
		if (!javaCompilerIsCached)
		{
			javaCompiler = delegate.getJavaCompiler();
			javaCompilerIsCached = true;
		}

		return javaCompiler;
	}

	public synchronized String getJavaCompilerPostClassPath()
	{
		if (!javaCompilerPostClassPathIsCached)
		{
			javaCompilerPostClassPath = delegate.getJavaCompilerPostClassPath();
			javaCompilerPostClassPathIsCached = true;
		}

		return javaCompilerPostClassPath;
	}

	public synchronized String getJavaCompilerPreClassPath()
	{
		if (!javaCompilerPreClassPathIsCached)
		{
			javaCompilerPreClassPath = delegate.getJavaCompilerPreClassPath();
			javaCompilerPreClassPathIsCached = true;
		}

		return javaCompilerPreClassPath;
	}

	public synchronized boolean getKeepGenerated()
	{
		if (!keepGeneratedIsCached)
		{
			keepGenerated = delegate.getKeepGenerated();
			keepGeneratedIsCached = true;
		}

		return keepGenerated;
	}

	/**
	 * MBeanInfo is cached like any other attribute and refreshed only by a notification naming
	 * MBeanInfo.
	 */
	public synchronized MBeanInfo getMBeanInfo()
	{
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

	public synchronized Set getSetFields()
	{
		if (!setFieldsIsCached)
		{
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}

		return setFields;
	}

	public synchronized TargetMBean[] getTargets()
	{
		if (!targetsIsCached)
		{
			targets = delegate.getTargets();
			targetsIsCached = true;
		}

		return targets;
	}

	public synchronized String getTmpPath()
	{
		if (!tmpPathIsCached)
		{
			tmpPath = delegate.getTmpPath();
			tmpPathIsCached = true;
		}

		return tmpPath;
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

	public synchronized String getURI()
	{
		if (!uriIsCached)
		{
			uri = delegate.getURI();
			uriIsCached = true;
		}

		return uri;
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

			// Names are compared exactly and case-sensitively, and a name with no branch changes
			// nothing; only the flag is cleared, the old value stays in its field until the next
			// fetch overwrites it. For example, a change for Targets sets targetsIsCached to
			// false, so the next getTargets() fetches a fresh array.
			if (attributeName.equals("Application"))
			{
				applicationIsCached = false;
			}
			else if (attributeName.equals("CachingDisabled"))
			{
				cachingDisabledIsCached = false;
			}
			else if (attributeName.equals("EJBDescriptors"))
			{
				ejbDescriptorsIsCached = false;
			}
			else if (attributeName.equals("ExtraRmicOptions"))
			{
				extraRmicOptionsIsCached = false;
			}
			else if (attributeName.equals("JavaCompiler"))
			{
				javaCompilerIsCached = false;
			}
			else if (attributeName.equals("JavaCompilerPostClassPath"))
			{
				javaCompilerPostClassPathIsCached = false;
			}
			else if (attributeName.equals("JavaCompilerPreClassPath"))
			{
				javaCompilerPreClassPathIsCached = false;
			}
			else if (attributeName.equals("KeepGenerated"))
			{
				keepGeneratedIsCached = false;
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
			else if (attributeName.equals("Registered"))
			{
				registeredIsCached = false;
			}
			else if (attributeName.equals("SetFields"))
			{
				setFieldsIsCached = false;
			}
			else if (attributeName.equals("Targets"))
			{
				targetsIsCached = false;
			}
			else if (attributeName.equals("TmpPath"))
			{
				tmpPathIsCached = false;
			}
			else if (attributeName.equals("Type"))
			{
				typeIsCached = false;
			}
			else if (attributeName.equals("URI"))
			{
				uriIsCached = false;
			}
		}
	}

	/**
	 * Operations are never cached; each call reaches the delegate.
	 */
	public Object invoke(String operationName, Object[] parameters, String[] signature)
		throws MBeanException, ReflectionException
	{
		return delegate.invoke(operationName, parameters, signature);
	}

	/**
	 * The stub has no setter for this attribute, so its cached value changes only after a
	 * CachingDisabled notification clears the flag.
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
		// Registration callbacks are forwarded so the delegate, not the stub, takes part in the
		// server's register and deregister steps.
		return delegate.preRegister(server, name);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		// Only the delegate is restored; the IsCached flags keep their default false, so each
		// getter fetches afresh on first use.
		delegate = (EJBComponentMBean) in.readObject();
	}

	public void removeNotificationListener(NotificationListener listener)
		throws ListenerNotFoundException
	{
		delegate.removeNotificationListener(listener);
	}

	public boolean removeTarget(TargetMBean mbean)
		throws InvalidAttributeValueException, DistributedManagementException
	{
		return delegate.removeTarget(mbean);
	}

	public void setApplication(ApplicationMBean mbean)
		throws InvalidAttributeValueException
	{
		// The delegate is written first; if it throws, the next two lines are skipped and the
		// cache keeps what it held before.
		delegate.setApplication(mbean);
		application = mbean;
		applicationIsCached = true;
	}

	public void setAttribute(Attribute attribute)
		throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
	{
		// Writing by name goes only to the delegate; the typed cache for that attribute is
		// refreshed only when the delegate's change notification reaches handleNotification.
		delegate.setAttribute(attribute);
	}

	public AttributeList setAttributes(AttributeList attributes)
	{
		return delegate.setAttributes(attributes);
	}

	public void setEJBComponentRuntime(ServerMBean server, EJBComponentRuntimeMBean runtime)
	{
		delegate.setEJBComponentRuntime(server, runtime);
	}

	public void setEJBDescriptors(EJBDescriptorMBean[] mbeans)
	{
		delegate.setEJBDescriptors(mbeans);
		// The caller's array is cached as given, so later changes the caller makes to its elements
		// also show through getEJBDescriptors().
		ejbDescriptors = mbeans;
		ejbDescriptorsIsCached = true;
	}

	public void setExtraRmicOptions(String options)
		throws InvalidAttributeValueException
	{
		delegate.setExtraRmicOptions(options);
		extraRmicOptions = options;
		extraRmicOptionsIsCached = true;
	}

	public void setJavaCompiler(String compiler)
		throws InvalidAttributeValueException
	{
		delegate.setJavaCompiler(compiler);
		javaCompiler = compiler;
		javaCompilerIsCached = true;
	}

	public void setJavaCompilerPostClassPath(String cp)
	{
		delegate.setJavaCompilerPostClassPath(cp);
		javaCompilerPostClassPath = cp;
		javaCompilerPostClassPathIsCached = true;
	}

	public void setJavaCompilerPreClassPath(String cp)
		throws InvalidAttributeValueException
	{
		delegate.setJavaCompilerPreClassPath(cp);
		javaCompilerPreClassPath = cp;
		javaCompilerPreClassPathIsCached = true;
	}

	public void setKeepGenerated(boolean b)
	{
		delegate.setKeepGenerated(b);
		keepGenerated = b;
		keepGeneratedIsCached = true;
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

	public void setTargets(TargetMBean[] mbeans)
		throws InvalidAttributeValueException, DistributedManagementException
	{
		delegate.setTargets(mbeans);
		targets = mbeans;
		targetsIsCached = true;
	}

	public void setTmpPath(String path)
	{
		delegate.setTmpPath(path);
		tmpPath = path;
		tmpPathIsCached = true;
	}

	public void setURI(String s)
	{
		delegate.setURI(s);
		uri = s;
		uriIsCached = true;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("[Caching Stub]");
		// The result is the fixed prefix "[Caching Stub]" followed directly by the delegate's own
		// string, with no separator.
		sb.append(delegate.toString());
		return sb.toString();
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException, ClassNotFoundException
	{
		// Writes the delegate alone; no cached values or flags are written.
		out.writeObject(delegate);
	}

	// The stub is serialized as the delegate itself.

	private Object writeReplace()
		throws ObjectStreamException
	{
		return delegate;
	}
}
