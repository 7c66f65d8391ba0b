package weblogic.management.internal;

import com.sun.management.jmx.MBeanServerImpl;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.AttributeList;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;

import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.extensions.HostID;
import weblogic.rmi.extensions.server.Stub;
import weblogic.servlet.internal.WebService;
import weblogic.utils.Debug;

/**
 * Hide the internal Admin MBeanServer from remote code.
 */
public class RemoteMBeanServerImpl extends com.sun.management.jmx.MBeanServerImpl implements RemoteMBeanServer  {
    private static final boolean debug = Boolean.getBoolean("weblogic.management.internal.debug");

    private MBeanHome home;
    /**
     * Holds ConfigurationMBeanImpl instances only, keyed by ObjectName.
     */
    private Map mbeans = new HashMap(250);

    public RemoteMBeanServerImpl() {
	// The no-argument form uses "weblogic" as the default domain.
	super("weblogic");
    }

    /**
     * Private MBeanServer for internal weblogic.*.internal packages
     */
    public RemoteMBeanServerImpl(String domainName) {
	super(domainName);
    }


    // TODO: Move to Helper
    @SuppressWarnings("unchecked")
    private void addDependenciesRecusively(WebLogicObjectName current,
		    String serverName, List accum, Set visited)
		    throws ConfigurationException {

	// Don't follow domain references into a different domain
	if (!current.getDomain().equals(Admin.getDomainName())) {
	    return;
	}

	// Avoid following circular depencies
	if (visited.contains(current)) {
	    return;
	}

	// Only include the managed server we're iterested in...
	if (current.getType().equals("Server")) {
	    // A Server bean with another name is skipped without being marked visited, so it is tested
	    // again each time it is reached and is never included.
	    if (!current.getName().equals(serverName)) {
		// This is some server we don't care about...
		return;
	    }
	}

	// Only ConfigurationMBeanImpl instances are stored in mbeans, so any followed reference must
	// name one of them or this throws.
	Object bean = mbeans.get(current);
	if (bean == null) {
	    // This is a programming error, possibly a resource leak
	    throw new weblogic.utils.AssertionError("dangling reference: "
		    + current);
	}
	// Work on a clone so that localizing for one managed server never alters the bean registered
	// here, which other servers also copy.
	ConfigurationMBeanImpl clonedBean =
	    (ConfigurationMBeanImpl)
	    (((ConfigurationMBeanImpl) bean).clone());

	if (debug) {
	    Debug.say("Adding dependencies for and localizing " + current);
	}

	// Special case, localize that server
	// TODO: Should probably do this for other LocalizedConfigurationMBeans
        clonedBean.localize(serverName);
	accum.add(clonedBean);
	// Marked visited only after the bean is queued and before its references are followed, so a
	// cycle back to this name returns at the check above and each bean is queued at most once.
	visited.add(current);
	try {
	    // Use the admin server
	    MBeanServer mbs = Admin.getAdminMBeanHome().getMBeanServer();
	    MBeanInfo info = mbs.getMBeanInfo(current);
	    MBeanAttributeInfo[] attrs = info.getAttributes();

	    // remove the bean location
            WebLogicObjectName wlMBean = current;
            // Attribute values are read by Name, Type and domain alone; the location key is
            // dropped before calling getAttribute.
            if (wlMBean.getLocation() != null)
                // Strip token from ObjectName
                wlMBean = new WebLogicObjectName(
                        wlMBean.getKeyProperty("Name"),
                        wlMBean.getKeyProperty("Type"),
                        wlMBean.getDomain());

	    for (int i=0; i<attrs.length; i++) {
		// Continue resolving MBean references
		if ((attrs[i].getType()).indexOf("MBean") > -1) {
		    Object value = mbs.getAttribute(wlMBean,
			    attrs[i].getName());

		    if (debug) {
			Debug.say("Adding dependencies for " +
				current + ", attr: " + attrs[i].getName() +
				": " + value);
		    }

		    if (value instanceof WebLogicObjectName) {
			addDependenciesRecusively((WebLogicObjectName) value,
				serverName, accum, visited);
		    } else if (value instanceof WebLogicObjectName[]) {
			WebLogicObjectName[] names =
			    (WebLogicObjectName[]) value;
			for (int c=0; c<names.length; c++) {
			    addDependenciesRecusively(names[c],
				serverName, accum, visited);
			}
		    }
		}
	    }
	} catch (Exception e) {
	    // Must be a Bad Bad bug.
	    throw new ConfigurationError(e);
	}
	return;
    }

    public void addManagedHome(
        MBeanHome home, 
        String serverName,
        String host,
        int port
    ) {
        Admin.getAdminMBeanHome()
            .addManagedHome(home, serverName, host, port);
    }

    public void addNotificationListener(ObjectName name,
				    NotificationListener listener,
				    NotificationFilter filter,
				    Object handback)
				    throws InstanceNotFoundException {
	// Hack: if client is a stub, wrap
	// TODO: Do this with arbitrary, non-serializable listener.
	// TODO: Do this with ObjectNames too.
	if (listener instanceof Stub) {
	    listener = new RemoteListenerWrapper(listener, name, this);
	}
	super.addNotificationListener(name, listener, filter, handback);
    }


    public void addNotificationListener(ObjectName name,
				    ObjectName listener,
				    NotificationFilter filter,
				    Object handback)
				    throws InstanceNotFoundException {
	super.addNotificationListener(name, listener, filter, handback);
    }

    /**
     * Using the name, type and parent, create the MBean. If the Mbean was
     * successfully created, also create an empty wrapper MBean on the admin
     * server.
     */
    public WebLogicObjectName createAdminMBean(String name, String type,
					String parent, WebLogicObjectName
					configuration)
					throws MBeanCreationException {
	// TODO: We should perhaps create a Lock object for each MBean
	// so concurrent requests for the same MBean will wait and
	// not cause duplicate MBeans to be created.
        return Helper.createAdminMBean(name, type, parent, configuration);
    }

    /**
     * Create a ConfigurationMBean using type as the name.
     * @throws MBeanCreationException if the MBean cannot be created.
     * @return the name of the bean that was created.
     */
    public WebLogicObjectName createConfigurationMBean(String type)
		throws MBeanCreationException {
	// The name is generated from the type.
	return createConfigurationMBean(Helper.assignAutoName(type), type);
    }

     /**
     * Create a ConfigurationMBean.
     * @throws MBeanCreationException if the MBean cannot be created.
     * @return the name of the bean that was created.
     */
    public WebLogicObjectName createConfigurationMBean(String name, String type)
		throws MBeanCreationException {
	return createConfigurationMBean(name, type, (WebLogicObjectName) null);
    }

    /**
     * Create a ConfigurationMBean whose parent is parent which
     * must be derived from ConfigurationMBean.
     * @throws  MBeanCreationException if the MBean cannot be created.
     * @return the name of the bean that was created.
     */
    public WebLogicObjectName createConfigurationMBean(
		String name, String type, WebLogicObjectName parent)
		throws MBeanCreationException {
	return Helper.createConfigurationMBean(name, type, parent);
    }


    public DomainMBean getActiveDomain() {
	return Admin.getDomain();
    }

    public AttributeList getAttributes(ObjectName name, String[] attributes)
					throws InstanceNotFoundException,
					ReflectionException {
	// Callers get null rather than an exception when the attributes cannot be read; every
	// Throwable other than RuntimeOperationsException is printed even without debug.
	try {
	    // Try to get the attributes from the MBean
	    return super.getAttributes(name, attributes);
	} catch (RuntimeOperationsException e) {
	    if (debug) {
		e.getTargetException().printStackTrace();
		e.printStackTrace();
	    }
	    // The MBean definitely doesn't have these attributes
	    return null;
	} catch (Throwable t) {
	    t.printStackTrace();
	    return null;
	}
    }

    public MBeanHome getMBeanHome() {
	return home;
    }

    /**
     * Returns null for names not stored in mbeans.
     */
    ConfigurationMBeanImpl getMBeanImpl(ObjectName name) {
	return (ConfigurationMBeanImpl)
	(mbeans.get(name));
    }

    public MBeanInfo getMBeanInfo(ObjectName name)
				    throws InstanceNotFoundException,
				    IntrospectionException,
				    ReflectionException {
	// As with getAttributes, failures are reported as null, so callers must test for it.
	try {
	    return super.getMBeanInfo(name);
	} catch (RuntimeOperationsException e) {
	    if (debug) {
		e.getTargetException().printStackTrace();
		e.printStackTrace();
	    }
	    return null;
	} catch (Throwable t) {
	    if (debug) {
		t.printStackTrace();
	    }
	    return null;
	}
    }

    /**
     * Return a list of all the Management MBeans
     * deploy for the server with the server name on the Admin MBeanServer.
     */
    public List getMBeans(String serverName)
		    throws InstanceNotFoundException,
		    ConfigurationException, RemoteException {

	List beans = new ArrayList();

	// get the server, so some unused attributes will get set
	ServerMBean server = (ServerMBean)
	    Admin.getAdminMBeanHome().getAdminMBean(serverName, "Server",
	    Admin.getDomainName());
	// need to configure web here so all the bundled mbeans from config.xml
	// will be registered in the mbean server.
	try {
	    // This runs before the tree walk so the beans from config.xml are registered and present
	    // in mbeans when they are looked up.
	    WebService.configureWebForManagedServer(server);
	} catch (DeploymentException DE) {
	    throw new ConfigurationException("error configuring web for "
				       + server, DE);
	} catch (IOException IO) {
	    throw new ConfigurationException("error configuring web for "
				       + server, IO);
	}

	// One visited set is shared by both walks, so a bean reachable from the domain and from the
	// server is returned once; if the server bean was already reached from the domain, the second
	// walk adds nothing.
	HashSet visited = new HashSet();

	// Add the _Domain part of the tree
	addDependenciesRecusively(Admin.getDomain().getObjectName(),
				serverName, beans, visited);

	// TODO: Migrate this part of the tree

	// Add the Server part of the tree
	addDependenciesRecusively(server.getObjectName(),
				serverName, beans, visited);

	return beans;
    }

    /**
     * Return a localized copy of the MBean that will serialize its content
     * rather than its own reference. Not as necessary now that most of
     * the dependencies happen all at once in getMBeans().
     * In fact, only the top-level MBean will be enhanced.
     */
    public Object getSerializable(String serverName, ObjectName name)
	    throws java.io.IOException,
		InstanceNotFoundException, ConfigurationException {

	ConfigurationMBeanImpl mbean =
	    (ConfigurationMBeanImpl) mbeans.get(name);

	// Names of beans that are not ConfigurationMBeanImpl are never stored, so they also end up
	// here.
	if (mbean == null) {
	    throw new InstanceNotFoundException(name.toString());
	}

	// The clone is localized; the stored bean is left unchanged.
	ConfigurationMBeanImpl enhancedMBean = (ConfigurationMBeanImpl)
	    mbean.clone();
	enhancedMBean.localize(serverName);

	// TODO: Follow dependencies

	return enhancedMBean;
   }

    public String getServerName() {
	return Admin.getServerName();
    }

    /**
    * Return the string form of the stored MBean, or "<null>" if none.
    * @param name the name of the MBean to print
    */
    public String private_debugPrintMBean(ObjectName name) {
	Object bean = mbeans.get(name);

	if (bean != null) {
	    return bean.toString();
	} else {
	    return ("<null>");
	}
    }

    /**
     * @todo: register children of Domains and Servers by storing them in the
     *     parents too.
     */
    public ObjectInstance registerMBean(Object mbean, ObjectName name)
	    throws InstanceAlreadyExistsException, MBeanRegistrationException,
		NotCompliantMBeanException {

	// Register the real bean
        ObjectInstance instance = super.registerMBean(mbean, name);

	// Use the original reference to store this bean, only once the server has registered it...
	if (mbean instanceof ConfigurationMBeanImpl) {
	    // The bean is stored under the caller's name and again under the name the server
	    // returns, so a lookup by either form finds the same object.
	    mbeans.put(name, mbean);
	}

	// Insert a new key into the hashtable pointing to the same object
	// That represents the fully-qualified JMX name of the MBean
	if (mbean instanceof ConfigurationMBeanImpl) {
	    mbeans.put(instance.getObjectName(), mbean);
	}

	return instance;
    }


    private static void setHashCode() {
        ApplicationSupport.setHashCode();
    }

    public void unregisterMBean(ObjectName name)
				    throws InstanceNotFoundException,
				    MBeanRegistrationException {
	super.unregisterMBean(name);
	// Only the key passed in is removed, and only after the server unregistered it without
	// throwing.
	mbeans.remove(name);
    }

    /**
     * XXX theoretically we could
     * have a reference counted map of unique notification listeners for every
     * vm and then use ObjectInput/OutputStream.writeUnshared/readUnshared()
     * methods for global identity.
     */
     static class RemoteListenerWrapper implements NotificationListener {

	NotificationListener listener;
	ObjectName subject;
	MBeanServer server;

	// One peer-gone listener per remote JVM
	static transient Map pgls = new HashMap();

	public RemoteListenerWrapper(NotificationListener listener,
					ObjectName subject, MBeanServer server) {
	    this.listener = listener;
	    this.subject = subject;
	    this.server = server;
	    registerForPeergone();
	}

	public void handleNotification(Notification n, Object handback) {
	    try {
		if (listener != null) {
		    listener.handleNotification(n, handback);
		}
	    } catch (Exception e) {
		removeSelf();
	    }
	}

	void registerForPeergone() {
	    // The listener is cast to Stub; the only shown construction is from a Stub listener.
	    HostID dest = ((Stub) listener).wl_getRemoteReference().getHostID();
	    RJVM rjvm = RJVMManager.getRJVMManager().find((JVMID) dest);
	    MBeanPeerGoneListener peergoneListener =
		(MBeanPeerGoneListener) pgls.get(rjvm);
	    // One MBeanPeerGoneListener per remote JVM; later wrappers for the same JVM join its set
	    // instead of adding another peer-gone listener.
	    if (peergoneListener == null) {
		PeerGoneListener pgl =
		    new MBeanPeerGoneListener(rjvm, this);

		rjvm.addPeerGoneListener(pgl);
		pgls.put(rjvm, pgl);
	    } else {
		peergoneListener.watchListener(this);
	    }
	}

	public void removeSelf() {
            try {
		if (debug) {
		    Debug.say("removing listener for : " + subject
			+ ";listener=" + listener
			+ ";listenerclass=" + listener.getClass().getName()
		    );
		}
                // The server holds this wrapper, not the original listener, so the wrapper is what
                // gets removed.
                server.removeNotificationListener(subject, this);
            } catch (ListenerNotFoundException e) {
		if (debug) {
		    e.printStackTrace();
		}
            } catch (InstanceNotFoundException e) {
		if (debug) {
		    e.printStackTrace();
		}
            }
	 }

	class MBeanPeerGoneListener implements PeerGoneListener {
	    private Set rlws;
	    RJVM rjvm;

	    MBeanPeerGoneListener(RJVM rjvm, RemoteListenerWrapper rlw) {
		this.rjvm = rjvm;
		rlws = new HashSet();
		if (debug) {
		    Debug.say("New MBeanPeergoneListener");
		}
		watchListener(rlw);
	    }

	    public void peerGone(PeerGoneEvent pge) {
		for (Iterator it = rlws.iterator(); it.hasNext(); ) {
		    RemoteListenerWrapper rlw =
			(RemoteListenerWrapper) it.next();

		    if (debug) {
			Debug.say("Inside peergone. listener=" + rlw);
		    }
		    rlw.removeSelf();
		}
		// The set is emptied and the map entry dropped so a later connection from the same JVM
		// gets a new peer-gone listener.
		rlws.clear();
		pgls.remove(rjvm);
	    }

	    void watchListener(RemoteListenerWrapper rlw) {
		if (debug) {
		    Debug.say("Registering peergone. listener=" + rlw);
		}
		rlws.add(rlw);
	    }
	}

    }
}
