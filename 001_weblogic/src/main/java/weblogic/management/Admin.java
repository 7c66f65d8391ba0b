/*
 * Holds the static management state of one server process and drives its start-up in stages:
 * initialize, then start, postStart and finish. initialize reads the server name and credentials
 * from system properties and decides the role. With no admin host property the process is the
 * admin server: it builds an AdminServer and loads the domain configuration. Otherwise it is a
 * managed server, which fetches its ServerConfig, security, log and kernel debug MBeans from the
 * admin server's Bootstrap servlet over HTTP. start copies this server's configuration MBeans into
 * the local MBean server, postStart binds the MBean homes in JNDI, and finish registers internal
 * servlets and starts the application managers; each stage reads fields such as mbeanHome,
 * adminMBeanHome and activeDomain that an earlier one set.
 */
package weblogic.management;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanFeatureInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.FileRealmMBean;
import weblogic.management.configuration.PasswordPolicyMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DebugConfigurationListener;
import weblogic.management.internal.DomainRuntime;
import weblogic.management.internal.DynamicMBeanImpl;
import weblogic.management.internal.Helper;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.logging.DomainLogHandler;
import weblogic.management.logging.LogBroadcaster;
import weblogic.management.logging.WebLogicLogNotification;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.xml.ManagedServer;
import weblogic.management.xml.ManagedServerInfoUtils;
import weblogic.net.http.Handler;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.servlet.internal.WebService;
import weblogic.utils.Debug;
import weblogic.utils.collections.EnumerationIterator;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * A utility class for performing various administrative tasks.
 *
 */
public final class Admin {

    private static final boolean debug = false;

    /**
     * JVM property for contacting the admin server over http. The value of the
     * property identifies a target AdminServer. If the value is a url, the
     * url is used as the target. Otherwise it is treated as a host:port, and
     * an http url is constructed from it.
     */
    public static String ADMIN_HOST_PROP =
        "weblogic.management.server";

    /**
     * Read by initialize only when ADMIN_HOST_PROP is unset; setting either property makes this
     * process a managed server.
     */
    public static String OLD_ADMIN_HOST_PROP =
        "weblogic.admin.host";

    /**
     * The property for providing the server's name.
     */
    public static String SERVER_NAME_PROP =
        "weblogic.Name";
    /**
     * Fallback read only when SERVER_NAME_PROP is absent; if neither is set, the server name
     * becomes "myserver".
     */
    public static String OLD_SERVER_NAME_PROP =
        "weblogic.server.name";

    /**
     * The property for providing a username to use for access to the
     * admin server.
     */
    public static String ADMIN_USERNAME_PROP =
        "weblogic.management.username";

    /**
     * The property for providing a password to use for access to the
     * admin server.
     */
    public static String ADMIN_PASSWORD_PROP =
        "weblogic.management.password";

    /**
     * The property for providing a password for the server's private
     * keystore.
     */
    public static String ADMIN_PKPASSWORD_PROP =
        "weblogic.management.pkpassword";

    /**
     * Used for Debug category settings
     */
    public static String ADMIN_DEBUGCATEGORY_PROP =
        "Debug";


    /**
     * Used for Debug filter settings
     */
    public static String ADMIN_DEBUGFILTER_PROP =
        "DebugFilter";

    public static String JAAS_POLICY_PROP =
        "security.jaas.Policy";

    public static String JAAS_CONFIGURATION_PROP =
        "security.jaas.Configuration";

    /**
     * finish reads it with Boolean.getBoolean, so discovery runs only when the property text is
     * "true" (in any case) and only on the admin server.
     */
    public static String ADMIN_DISCOVER_MANAGED_PROP =
        "weblogic.management.discover";

    /**
     * configureFromJavaProperties skips a property when its full name is in this set, and again
     * when the attribute name left after stripping a prefix is. For example, "weblogic.Domain"
     * strips to "Domain" and is skipped, because the domain is not set through the generic
     * attribute path.
     */
    private static Set specialProperties = new HashSet();

    static {
        // These are handled specially - not treated as generic attributes
        specialProperties.add(ADMIN_PKPASSWORD_PROP);
        specialProperties.add(ADMIN_PASSWORD_PROP);
        specialProperties.add(ADMIN_USERNAME_PROP);
        specialProperties.add("Domain");
        specialProperties.add(ADMIN_DEBUGCATEGORY_PROP);
        specialProperties.add(ADMIN_DEBUGFILTER_PROP);
        specialProperties.add(JAAS_POLICY_PROP);
        specialProperties.add(JAAS_CONFIGURATION_PROP);

        specialProperties.add(ADMIN_HOST_PROP);
        specialProperties.add(OLD_ADMIN_HOST_PROP);
        specialProperties.add(ADMIN_DISCOVER_MANAGED_PROP);
    }


    /**
     * Set at the end of initialize on the admin server, but only in start on a managed server. So
     * a second initialize call on a managed server before start runs the whole sequence again.
     */
    private static boolean initialized = false;
    /**
     * Set in the finally block of finish, so it becomes true even when the application manager
     * fails to start.
     */
    private static boolean finished = false;
    /**
     * Decided once in initialize from whether an admin host property exists; almost every later
     * stage branches on it.
     */
    private static boolean isAdminServer;
    /**
     * Home for this process's own MBean server. On the admin server it is the same object as
     * adminMBeanHome; on a managed server it wraps a RemoteMBeanServerImpl.
     */
    private static MBeanHome mbeanHome;
    /**
     * On the admin server it is built in initialize. On a managed server it stays null until start
     * or reconnectToAdminServer looks it up over JNDI, so cluster properties and getServer cannot
     * be used before then.
     */
    private static MBeanHome adminMBeanHome;
    /**
     * Cache filled lazily by getDomain from the admin home. It is separate from activeDomain,
     * which start takes from the local home.
     */
    private static DomainMBean domain;
    /**
     * Assigned by start or by setActiveDomain. finish and getCacheFileName read it, and a null
     * value makes the cache file name relative.
     */
    private static DomainMBean activeDomain;
    private static String serverName;
    private static String domainName;
    /**
     * Replaced in stages: by the admin lookup or the HTTP bootstrap in initialize, then by the
     * local ServerConfig lookup in start.
     */
    private static ServerMBean localServer;
    /**
     * Stays null on the admin server. On a managed server it holds the raw property value (a URL
     * or host:port), which getAdminHttpUrl and getAdminT3Url rewrite into a scheme-qualified URL.
     */
    private static String adminHost = null;
    /**
     * These three hold the credentials read in initialize. The getTimestamp methods return them
     * and the updateTimestamp methods set them to null.
     */
    private static String userName = null;
    private static String password = null;
    private static String pkpassword = null;
    private static AdminServer adminServer;
    /**
     * Created by finish on the admin server only; if creation fails the error is logged and the
     * field stays null.
     */
    private static DomainLogHandler domainLog = null;

    /**
     * Named values for the ignoreClusterOverrides argument of configureFromJavaProperties.
     */
    private static boolean IGNORE_CLUSTER_PROPS = true;
    private static boolean DONT_IGNORE_CLUSTER_PROPS = false;

    /**
     * Only a managed server binds anything here. It puts adminMBeanHome under the same JNDI name
     * that postStart uses on the admin server, so code can look the admin home up locally.
     */
    public static void bindAdminHomeLocally() throws ConfigurationException {
        // bind the adminHome in the local JNDI name space
        // use a clean Environment
        try {
            if (!isAdminServer) {
                Environment env = new Environment();
                // don't attempt to replicate bindings, so pass in false.
                env.setCreateIntermediateContexts(true);
                // Without replication the binding stays on this server and is not spread to other
                // servers.
                env.setReplicateBindings(false);
                Context localCtx = env.getInitialContext();
                // A successful lookup means a binding already exists, so it is kept; bind is
                // reached only when the lookup fails.
                try { // if it exists, keep the old one
                    localCtx.lookup("weblogic.management.adminhome");
                } catch (NamingException ne) {
                    localCtx.bind("weblogic.management.adminhome", 
                                  adminMBeanHome);
                }
            }
        } catch(NamingException ne) {
            ne.printStackTrace();
            throw new ConfigurationException(
                "could not bind AdminMBeanHome locally", ne);
        }
    }

    /**
     * Derives the name under which a bootstrap copy is registered. It clones the key properties,
     * prefixes Name with "wl_bootstrap_", and adds a ServerConfig key holding this server's name.
     * For example, Name=myserver with type ServerConfig becomes Name=wl_bootstrap_myserver with no
     * extra key, while a Log MBean also gains ServerConfig=<serverName>.
     */
    private static WebLogicObjectName bootstrap(WebLogicObjectName mbeanName) {
        Hashtable ht = (Hashtable)mbeanName.getKeyPropertyList().clone();
        ht.put("Name", new StringBuffer("wl_bootstrap_")
               .append(mbeanName.getName())
               .toString());
        // A ServerConfig MBean is itself the server, so it gets no parent ServerConfig key.
        if (!mbeanName.getType().equals("ServerConfig")) {
            ht.put("ServerConfig", serverName);
        }
        try {
            // The keys come from an existing valid name plus two plain values, so a malformed name
            // is treated as an internal error.
            return new WebLogicObjectName(mbeanName.getDomain(),ht);
        } catch (javax.management.MalformedObjectNameException mone) {
            // Should *never* happen!
            throw new weblogic.utils.AssertionError(mone);
        }
    }

    /**
     * Default form: applies cluster properties and warns about unrecognized ones.
     */
    private static void configureFromJavaProperties(RemoteMBeanServer server) {
        configureFromJavaProperties(server, DONT_IGNORE_CLUSTER_PROPS, true);
    }

    /**
     * Set config parameters as specified on Java command line. For example:
     *
     *       -Dweblogic.Name=myserver -Dweblogic.ListenPort=8111 \
     *       -Dweblogic.debug.DebugRmi=true  -Dweblogic.log.FileName=myserver.log
     */
    private static void configureFromJavaProperties(RemoteMBeanServer server, boolean ignoreClusterOverrides, boolean doWarn) {

        // mbName is reset for every property so that a property matching no prefix leaves
        // propertyAttrName null and is skipped.
        WebLogicObjectName mbName = null;
        Properties p = System.getProperties();
        Iterator it = new EnumerationIterator(p.propertyNames());
        while (it.hasNext()) {
            String propertyName = ((String)it.next());
            // Prefixes are matched case-insensitively on the lowered copy, but the attribute name
            // is cut from the original, so its case is kept. For example, "WebLogic.ListenPort"
            // yields the attribute "ListenPort".
            String lowercasePropName = propertyName.toLowerCase();
            String propertyAttrName = null;

            mbName = null;

            // strip the first part of the string
            if (lowercasePropName.equals("weblogic.class.path")) {
                //special case: ignore weblogic.class.path
                continue;
            } else if (specialProperties.contains(propertyName)) {
            // dealt with in different places
            } else if (lowercasePropName.startsWith("weblogic.debug.")) {
                // Branch order matters: the specific prefixes debug, ssl and log must be tested
                // before the generic "weblogic." branch, which would otherwise catch them. For
                // example, "weblogic.debug.DebugRmi" sets DebugRmi on the ServerDebug MBean, not
                // on the server.
                propertyAttrName = propertyName.substring("weblogic.debug."
                                .length());
                // localServer must already be set; configureFromJavaProperties is called only
                // after initialize or start has assigned it.
                mbName = localServer.getServerDebug().getObjectName();
            } else if (lowercasePropName.startsWith("weblogic.ssl.")) {
                propertyAttrName = propertyName.substring("weblogic.ssl."
                                .length());
                mbName = localServer.getSSL().getObjectName();
            } else if (lowercasePropName.startsWith("weblogic.log.")) {
                propertyAttrName = propertyName.substring("weblogic.log."
                                .length());
                mbName = localServer.getLog().getObjectName();
            } else if (lowercasePropName.startsWith("weblogic.")
                && !lowercasePropName.startsWith("weblogic.cluster.")) {
                propertyAttrName = propertyName.substring("weblogic."
                                .length());

                // With ignoreClusterOverrides set, "weblogic.Cluster" is not applied to the server
                // MBean either, so it is not changed before the admin home exists.
                if (propertyAttrName.equals("Cluster") && ignoreClusterOverrides)
                    continue;

                mbName = localServer.getObjectName();
            } else if (lowercasePropName.startsWith("weblogic.cluster.")
                && adminMBeanHome != null) {
                // this is for the cluster construct
                if (ignoreClusterOverrides)
                    continue;
                propertyAttrName = propertyName.substring("weblogic.cluster."
                                .length());
                // A cluster property is dropped, with an optional warning, when this server
                // belongs to no cluster, because there is no MBean to set it on. When
                // adminMBeanHome is null, no branch matches cluster properties at all and they are
                // skipped.
                if (localServer.getCluster() == null) {
                    if(doWarn)
                        ManagementLogger.logClusterPropertyIgnoreBecauseNoClusterConfigured(propertyName);
                    continue;
                }
                mbName = localServer.getCluster().getObjectName();
            }

            // Reached only by properties that matched a prefix branch; the special and unmatched
            // ones have propertyAttrName null here.
            if (propertyAttrName != null) {
                // Catches special names that appear after stripping a prefix, such as
                // "weblogic.Domain".
                if (specialProperties.contains(propertyAttrName)) {
                    // Do nothing, already handled
                } else try {
                    MBeanServer mBeanServer = mbeanHome.getMBeanServer();
                    Object newValue = null;
                    String prop = null;

                    // Looks up a writable attribute of that name in the target MBean's info; a
                    // null result means the MBean has no such settable attribute.
                    MBeanAttributeInfo mbai = Helper.getWriteAttribute(propertyAttrName,
                                            mBeanServer.getMBeanInfo(mbName));

                    // Unknown attributes are skipped without aborting the loop; doWarn is false on
                    // the second pass from start so warnings are not logged twice.
                    if (mbai == null) {
                        //unrecognized property
                        if (doWarn)
                            Helper.warning("Unrecognized property: " + propertyAttrName);
                        continue;
                    }

                    prop = (String)p.get(propertyName);
                    // Converts the property string into the attribute's declared type. A
                    // conversion or set failure is logged by the catch below, and the loop
                    // continues with the next property.
                    newValue = Helper.getTypedValue(mbai, prop, getDomainName(), true);
                    mBeanServer.setAttribute(mbName, new Attribute(propertyAttrName,
                                                                newValue));
                } catch (Exception e) {
                    Helper.error("Error setting value for " + propertyAttrName, e);
                }
            }
        }
    }

    // ask the managed server's ServerRuntime to reconnect to the admin server
    private static void discoverManagedServer(String name, String host, int port)
    {
        // The attempt is logged even for this server's own entry, which is skipped on the next
        // line.
        ManagementLogger.logDiscoveringManagedServer(name, host, port);
        // skip ourselves
        if(name.equals(getServerName())) return;
        Context lctx = null;
        try {
            Environment env = new Environment();
            // Each managed server is reached over t3 at the host and port from the cache file,
            // using this server's stored credentials.
            env.setProviderUrl("t3://"+host+":"+port);
            env.setSecurityPrincipal(getTimestamp1());
            env.setSecurityCredentials(getTimestamp2());
            lctx = env.getInitialContext();
            // lookup their home;
            MBeanHome home = (MBeanHome)lctx.lookup("weblogic.management.home." + name);
            Set s = home.getMBeansByType("ServerRuntime");
            Iterator iter = s.iterator();
            // Only the first ServerRuntime MBean is asked to reconnect; an empty result does
            // nothing.
            if(iter.hasNext()) { // expect only one result
                ServerRuntimeMBean srmb = (ServerRuntimeMBean)iter.next();
                srmb.reconnectToAdminServer();
            }
        } catch (NamingException ne) {
            ManagementLogger.logManagedJNDILookupFail(name, host, port, ne);
        } finally {
            // The context is closed even after a failed lookup; a failure to close is ignored.
            if (lctx != null) {
                try {
                    lctx.close();
                } catch (NamingException ne) {
                }
            }
        }
    }

    // discover all managed servers listed in the cache file, this only runs on
    // the admin server, not meant for other usage.
    public static void discoverManagedServers()
    {
        // Discovery needs the admin home, so it runs only on an admin server whose home is built;
        // otherwise it logs an error and returns.
        if(!isAdminServer() || adminMBeanHome == null)
        {
            ManagementLogger.logDiscoverManagedServerNotAdminError();
            return; // not at the admin server, should not come in
        }
        ManagementLogger.logDiscoverManagedServerStarted();
        BufferedReader r = null; // need to close it in finally
        try {
            ArrayList al = new ArrayList();
            // Opening the cache file first makes a missing file fail as a ManagementException,
            // logged below, before the XML is parsed. The reader is closed in the finally block.
            r = getCacheFileForReading();

            // Each ManagedServer entry in the cache file gives a name, listen address and port for
            // discoverManagedServer.
            Iterator iter = ManagedServerInfoUtils.loadMSDescriptor(
                    getCacheFileName()).getAllManagedServers().iterator();
            while(iter.hasNext()) {
                ManagedServer one = (ManagedServer)iter.next();
                String host = one.getListenAddress();
                // A listen address of the form "name/addr" keeps only the part after the slash.
                // For example, "box1/addr1" becomes "addr1", and an address with no slash is used
                // as is.
                int slash = host.indexOf("/");
                if(slash >= 0) {
                    host = host.substring(slash+1);
                }
                // A non-numeric port throws NumberFormatException, which none of the catch clauses
                // here handle.
                discoverManagedServer(one.getServerName(), host,
                    Integer.parseInt(one.getListenPort()));
            }
        } catch(IOException ioe) {
            Helper.error("Error discovering managed servers", ioe);
        } catch(XMLProcessingException xpe) {
            Helper.error("Error discovering managed servers", xpe);
        } catch(XMLParsingException xpe) {
            Helper.error("Error discovering managed servers", xpe);
        } catch(ManagementException me) {
            Helper.error("Error discovering managed servers", me);
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ioe) {
                }
            }
        }
    }

    /**
     * Last start-up stage. It logs all system properties, registers internal servlets, sets up
     * domain runtime and logging on the admin server, and then starts the application managers. It
     * relies on activeDomain, which start sets.
     */
    public static void finish() throws ConfigurationException {
        // Runs after initialize has removed the credential properties from the system properties,
        // so the log does not contain them.
        logSystemProperties();

        // The Bootstrap and file distribution servlets are served only by the admin server;
        // managed servers fetch their bootstrap MBeans from the Bootstrap servlet.
        if (isAdminServer) {
            registerBootstrapServlet();
            registerApplicationDistributionServlet();
        }

        // Every server, admin or managed, registers the log file search servlet.
        registerLogfileSearchServlet();

        if (isAdminServer) {
            // The domain runtime is started with the current time in milliseconds.
            DomainRuntime.initialize(Admin.getDomainName(),System.currentTimeMillis());
        }

        if (isAdminServer) {
            try {
                domainLog = new DomainLogHandler();
            } catch (ManagementException me) {
                ManagementLogger.logErrorCreatingDomainLogHandler(me);
            }
        }

        // When the remote log handler cannot be reached or is not registered, the JMX logger is
        // removed from the log manager.
        if (Kernel.isServer()) {
            LogBroadcaster log = (LogBroadcaster) Kernel.getLogManager().getJMXLogger();
            try {
                // The ping comes before the flush, so a missing handler is detected before any
                // buffered records are sent.
                log.pingLogHandlerOnAdminServer();
                log.flush();
            } catch(RemoteRuntimeException rre) {
                Kernel.getLogManager().removeLogger(log);
            } catch(InstanceNotFoundException inf) {
                Kernel.getLogManager().removeLogger(log);
            }
        }
        // discover managed servers if system property is set
        if(isAdminServer && Boolean.getBoolean(ADMIN_DISCOVER_MANAGED_PROP)) {
            discoverManagedServers();
        }

        // MBeanCreationException is wrapped in ConfigurationException; any other failure passes
        // through unchanged.
        try {
            startApplicationManager();
        } catch (MBeanCreationException e) {
            throw new ConfigurationException("error creating application manager", e);
        } finally {
            // Set finished even if WL start up fails
            finished = true;
        }
    }

    /**
     * get the active domain.
     */
    public static DomainMBean getActiveDomain() {
        return activeDomain;
    }

    public static String getAdminHttpUrl() {
        String url = adminHost;
        if (url == null) {
            ServerRuntimeMBean runtime = localServer.getServerRuntime();
            if (runtime == null) {
                throw new weblogic.utils.AssertionError("calling getAdminHttp too early");
            }
            String host = runtime.getListenAddress();
            if (host == null) {
                throw new weblogic.utils.AssertionError("calling getAdminHttp too early");
            }
            // Here the part before the slash is kept, unlike discoverManagedServers; a slash at
            // index 0 leaves the address unchanged.
            int slashIndex = host.indexOf('/');
            if (slashIndex > 0) {
                host = host.substring(0, slashIndex);
            }
            url = host + ":" + runtime.getListenPort();
        }
        // Any value starting with "http", including "https", keeps its scheme.
        if (!url.startsWith("http")) {
            url = "http://"+url;
        }
        return url;
    }

    public static MBeanHome getAdminMBeanHome() {
        return adminMBeanHome;
    }

    /**
     * Throws AssertionError when adminMBeanHome has no "Admin Server" MBean of type AdminServer. A
     * null adminMBeanHome fails earlier with a NullPointerException.
     */
    public static AdminServerMBean getAdminServer() {
        try {
            return (AdminServerMBean) adminMBeanHome.getMBean("Admin Server", "AdminServer");
        } catch (InstanceNotFoundException ifne) {
            throw new weblogic.utils.AssertionError("Admin server not found", ifne);
        }
    }

    public static String getAdminT3Url() {
        String url = adminHost;
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http")) {
            url = "t3://"+url;
        }
        if (url.startsWith("http://")) {
            url = "t3://"+url.substring(7);
        }
        if (url.startsWith("https://")) {
            url = "t3s://"+url.substring(8);
        }
        return url;
    }

    /**
     * The classes that the admin server's bootstrap answer is made of, besides the MBeans
     * themselves (DynamicMBeanImpl and its subclasses) and arrays: their object names, infos,
     * attribute values and the collections that hold them. The answer is read with no other class.
     */
    private static final Set BOOTSTRAP_CLASSES = new HashSet(Arrays.asList(new Class[] {
        Object.class, String.class, Number.class, Boolean.class, Character.class, Byte.class,
        Short.class, Integer.class, Long.class, Float.class, Double.class,
        ArrayList.class, HashMap.class, HashSet.class,
        ObjectName.class, WebLogicObjectName.class,
        MBeanInfo.class, MBeanFeatureInfo.class, MBeanAttributeInfo.class,
        MBeanConstructorInfo.class, MBeanOperationInfo.class, MBeanParameterInfo.class,
        MBeanNotificationInfo.class, ExtendedInfo.class, ExtendedAttributeInfo.class,
        ExtendedOperationInfo.class }));

    /**
     * Managed-server bootstrap. It sends the stored credentials and the server name as request
     * headers to the admin server's Bootstrap servlet, then reads four serialized MBeans in a
     * fixed order: ServerConfig, security, log and kernel debug. Each is registered locally under
     * its bootstrap name, and the ServerMBean view of the first is returned.
     */
    private static ServerMBean getBootstrapLocalServer(String host, String serverName)
            throws ConfigurationException, IOException {

        // These locals hide the static userName and password fields only inside this method.
        String username = Admin.getTimestamp1();
        String password = Admin.getTimestamp2();
        URL url = null;
        InputStream is = null;
        try {
            String adminUrl = getAdminHttpUrl();
            url = new URL(adminUrl+"/Bootstrap/");

            // The admin URL comes from adminHost, so this works only on a managed server, after
            // initialize has set that field.
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("username", username);
            conn.setRequestProperty("password", password);
            conn.setRequestProperty("servername", serverName);

            System.out.println("Connecting to "+adminUrl+"...");
            int code;
            try {
                // getResponseCode can throw FileNotFoundException for a missing servlet or server;
                // the catch turns that into 404 so both cases share the "not found" branch.
                code = conn.getResponseCode();
                conn.connect();
            } catch (FileNotFoundException e) { // 404
                code = 404;
            }

            // 404, 401 and 500 each become a ConfigurationException with its own message. Any
            // other code, including errors not listed here, goes on to read the body.
            if (code == 404) {
                throw new ConfigurationException(serverName+" not found");
            } else if (code == 401) {
                throw new ConfigurationException(
                    "Authentication failed: "+username);
            } else if (code == 500) {
                throw new ConfigurationException(conn.getResponseMessage());
            } else {
                is = conn.getInputStream();
                // Polls up to five times, once a second, for readable bytes, so it waits at most
                // about five seconds before reporting the admin server unavailable.
                for (int i = 0; i < 5 && is.available() <= 0; i++) {
                    Thread.sleep(1000);
                }
                if (is.available() <= 0) {
                    throw new ConfigurationException("The admin server is not available");
                }
                // Each class in the stream is unwrapped from any array levels and then accepted
                // only if it is a primitive, a member of BOOTSTRAP_CLASSES or a DynamicMBeanImpl
                // subclass. For example, Integer[][] resolves to Integer and passes. Anything else
                // raises InvalidClassException, which the outer catch wraps in
                // ConfigurationException.
                ObjectInputStream ois = new ObjectInputStream(is) {
                    protected Class resolveClass(ObjectStreamClass desc)
                            throws IOException, ClassNotFoundException {
                        Class c = super.resolveClass(desc);
                        Class e = c;
                        while (e.isArray()) {
                            e = e.getComponentType();
                        }
                        if (e.isPrimitive() || BOOTSTRAP_CLASSES.contains(e)
                                || DynamicMBeanImpl.class.isAssignableFrom(e)) {
                            return c;
                        }
                        throw new InvalidClassException(desc.getName(), "not in a bootstrap answer");
                    }
                };

                // bootstrap the ServerConfig
                ConfigurationMBeanImpl bootstrapConfig = readConfigurationMBeanImpl(ois);
                // The ServerConfig is put into its bootstrap state before it is renamed and
                // registered; the other three objects are registered as they are read.
                bootstrapConfig.bootstrap();
                // The read order must match the order in which the Bootstrap servlet writes the
                // objects; a different order would register them under the wrong names or fail the
                // casts.
                WebLogicObjectName serverConfigName = bootstrap(bootstrapConfig.getObjectName());
                mbeanHome.getMBeanServer().registerMBean(bootstrapConfig, serverConfigName);
                ServerMBean result = (ServerMBean)mbeanHome.getMBean(serverConfigName);

                DynamicMBeanImpl bootstrapSecurity = readConfigurationMBeanImpl(ois);
                WebLogicObjectName securityName = bootstrap(bootstrapSecurity.getObjectName());
                mbeanHome.getMBeanServer().registerMBean(bootstrapSecurity, securityName);

                DynamicMBeanImpl bootstrapLog = readConfigurationMBeanImpl(ois);
                WebLogicObjectName logName = bootstrap(bootstrapLog.getObjectName());
                mbeanHome.getMBeanServer().registerMBean(bootstrapLog, logName);

                // bootstrap the KernelDebug
                DynamicMBeanImpl bootstrapKernelDebug = readConfigurationMBeanImpl(ois);
                // The kernel debug MBean is registered twice: first under its bootstrap name, then
                // under an alias whose Type key is KernelDebugConfig.
                WebLogicObjectName kernelDebugName = bootstrap(bootstrapKernelDebug.getObjectName());

                // register KernelDebug
                mbeanHome.getMBeanServer().registerMBean(bootstrapKernelDebug, kernelDebugName);

                // The alias copies every key of the bootstrap name, including the "wl_bootstrap_"
                // Name and the ServerConfig key, and changes only Type.
                Hashtable ht = (Hashtable)kernelDebugName.getKeyPropertyList().clone();
                ht.put("Type", "KernelDebugConfig");
                WebLogicObjectName kernelDebugConfigObjectName = new WebLogicObjectName(kernelDebugName.getDomain(),ht);

                // register dynamic MBean KernelDebugConfig using an alias objectName
                mbeanHome.getMBeanServer().registerMBean(bootstrapKernelDebug, kernelDebugConfigObjectName);


                // The stream is closed and nulled on success so the finally block does not close
                // it again.
                is.close();
                is = null;
                return result;
            }
        } catch (RuntimeErrorException re) {
            // A RuntimeErrorException from the MBean server is unwrapped and its Error rethrown.
            throw re.getTargetError();
        } catch (ConfigurationException e) {
            throw e;
        } catch (Exception e) {
            // Connection errors are logged only when localServer is already set; the exception is
            // thrown either way, with the URL in its message.
            if (localServer != null) {
                ConfigLogger.logErrorConnectionAdminServerForBootstrap(url, username, e);
            }
            throw new ConfigurationException("connecting to "+url, e);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Opens the managed server cache file in the active domain's root directory; failure to open
     * becomes a ManagementException naming the file.
     */
    public static BufferedReader getCacheFileForReading()
        throws ManagementException
    {
        String cacheFilename = getCacheFileName();
        try {
            return new BufferedReader(new FileReader(cacheFilename));
        } catch (FileNotFoundException e) {
            throw new ManagementException(
                "Unable to open cache file for reading: " +
                cacheFilename, e);
        } catch (IOException e) {
            throw new ManagementException(
                "Unable to open cache file for reading: " +
                cacheFilename, e);
        }
    }

    /**
     * Creating the FileWriter truncates any existing cache file; the caller must close the writer.
     */
    public static Writer getCacheFileForWriting()
        throws IOException
    {
        String cacheFilename = getCacheFileName();
        return new FileWriter(cacheFilename);
    }

    private static final String MANAGED_SERVER_CACHE_FILE =
            "running-managed-servers.xml";

    /**
     * With root directory "/dom" and '/' as separator the result is
     * "/dom/running-managed-servers.xml". Before an active domain is set, the bare file name is
     * used, which resolves against the working directory.
     */
    private static String getCacheFileName() {

        DomainMBean domain = getActiveDomain();
        if (domain == null) {
            return MANAGED_SERVER_CACHE_FILE;
        } else {
            String fullpath = domain.getRootDirectory();
            fullpath += File.separatorChar + MANAGED_SERVER_CACHE_FILE;
            return fullpath;
        }
    }

    /**
     * get the current domain
     */
    public static DomainMBean getDomain() {
        // Looks the domain MBean up in the admin home on first call and caches it; any failure,
        // including a null adminMBeanHome, becomes an AssertionError.
        try {
            if (domain == null) {
                WebLogicObjectName domName = new WebLogicObjectName(domainName, "Domain", domainName);
                domain = (DomainMBean)adminMBeanHome.getMBean(domName);
            }
            return domain;
        } catch (Exception ex) {
            throw new weblogic.utils.AssertionError(ex);
        }
    }

    public static String getDomainName() {
        return domainName;
    }

    public static ServerMBean getLocalServer() {
        return localServer;
    }

    /**
     * Looks up another server's home by the name that postStart binds, through a default initial
     * context.
     */
    public static MBeanHome getMBeanHome(String serverName)
        throws NamingException {
        Environment env = new Environment();
        Context ctx = env.getInitialContext();
        return (MBeanHome) ctx.lookup("weblogic.management." +
                                      "home." + serverName);
    }

    public static MBeanHome getMBeanHome() {
        return mbeanHome;
    }

    /**
     * Fetched from the admin home each time, not cached; any failure becomes an AssertionError.
     */
    public static ServerMBean getServer() {
        try {
            return (ServerMBean)adminMBeanHome.getAdminMBean(serverName, "Server", domainName);
        } catch (Exception e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    public static String getServerName() {
        return serverName;
    }

    /**
     * Returns the user name read in initialize, "guest" by default, or null after
     * updateTimestamp1.
     */
    public static String getTimestamp1() {
        return userName;
    }

    /**
     * Returns the password read in initialize, "guest" by default, or null after updateTimestamp2.
     */
    public static String getTimestamp2() {
        return password;
    }

    /**
     * Returns the private key password, which has no default and is null when the property was not
     * given.
     */
    public static String getTimestamp3() {
        return pkpassword;
    }

    /**
     * First start-up stage, guarded so that repeated calls return early once initialized is set.
     * It sets serverName and the credentials, then takes the admin path or the managed path
     * described below; both end with a first pass of configureFromJavaProperties with warnings on.
     * MBeanCreationException and InstanceNotFoundException are wrapped in ConfigurationException.
     */
    public static void initialize() throws MBeanCreationException, ConfigurationException, IOException {

        try {
            // Only initialize once
            if (initialized) {
                return;
            }

            //
            // Figure out which server we're running in
            //
            serverName = System.getProperty(SERVER_NAME_PROP);
            // The current name wins over the old one; the old one is read only when the current
            // one is absent.
            if (serverName == null) {
                serverName = System.getProperty(OLD_SERVER_NAME_PROP, "myserver");
            }

            //
            // Get the username and password
            //
            initialzeSecurityProperties();

            //
            // Initialize the http handlers
            //
            Handler.init();

            weblogic.management.application.Handler.init();

            //
            // get property WL http url for admin
            //
            adminHost = System.getProperty(ADMIN_HOST_PROP);
            // The same precedence applies to the admin host: the old property is read only if the
            // current one is missing.
            if (adminHost == null) {
                adminHost = System.getProperty(OLD_ADMIN_HOST_PROP);
            }

            //
            // If no http url property was given, then this is the adminserver
            // Otherwise we are a managed server.
            //
            if (adminHost == null) {
                // this is the admin server
                isAdminServer = true;

                //
                // Create the AdminServer to hold the Admin beans
                //
                adminServer = new AdminServer();
                // On the admin server the local MBean server is also the admin server, so both
                // homes refer to one object.
                adminMBeanHome =
                        new AdminMBeanHomeImpl(new MBeanHomeImpl(adminServer.getMBeanServer()));
                mbeanHome = adminMBeanHome;
                // create a placeholder Domain Config MBean

                String defaultDomainName = "weblogic";
                // A placeholder Domain MBean named "weblogic" is created before the real
                // configuration loads; configure then returns the real domain name.
                mbeanHome.getMBeanServer().createAdminMBean(defaultDomainName,
                                "Domain", defaultDomainName, null);

                //
                // Get configuration loaded in on the admin server
                //
                domainName = adminServer.configure();

                try {
                    // The local server is looked up by serverName within the loaded domain.
                    WebLogicObjectName mbeanName =
                        new WebLogicObjectName(serverName, "Server", domainName);
                    localServer = (ServerMBean)mbeanHome.getMBean(mbeanName);
                } catch (MalformedObjectNameException e) {
                    throw new ConfigurationException(e);
                }

                // Runs with cluster properties applied, because adminMBeanHome is already set here
                // and the cluster branch can find the cluster MBean.
                configureFromJavaProperties(adminMBeanHome.getMBeanServer());
                initialized = true;
            } else {
                //
                // This is a managed server. Get an AdminMBeanHome reference
                // so that we can bootstrap
                //
                isAdminServer = false;
                // init MBeanHome now
                mbeanHome = new MBeanHomeImpl(
                                   new RemoteMBeanServerImpl("weblogic"));
                //
                // Call to AdminMBeanHome gets done later
                //
                // do a quick sanity check now to ensure the admin host does not
                // resolve to more than one address
                String host = "error during url creation";
                // Parsing the admin URL and resolving its host is checked before any bootstrap
                // call. A host that resolves to more than one address is rejected, and an
                // unparsable URL or unknown host becomes a ConfigurationException.
                try {
                    URL url=new URL(getAdminHttpUrl());
                    host = url.getHost();
                    if(InetAddress.getAllByName(host).length>1)
                    {
                        ConfigLogger.logMustChooseADifferentAdminHost(host, serverName);
                        throw new ConfigurationException(
                            "configuration problem - please choose a host different from " + host +" to run the admin server.");
                    }
                } catch(IOException ie) {
                    // must throw an exception, nothing else to do
                    throw new ConfigurationException(
                       "configuration problem - can NOT have management server [" + host + "] ERROR during check: " + ie);
                }

                //bootstrap the server config
                localServer = getBootstrapLocalServer(adminHost, serverName);

                //
                // Get the domain name from the server MBean
                //
                ObjectName serverName = localServer.getObjectName();
                // The local ObjectName named serverName hides the static field only inside this
                // block; the domain name is taken from the bootstrapped ServerConfig's object
                // name.
                domainName = serverName.getDomain();
                // Cluster properties are skipped here because adminMBeanHome is still null on a
                // managed server; start applies them on its second pass.
                configureFromJavaProperties(mbeanHome.getMBeanServer(), IGNORE_CLUSTER_PROPS, true);
            }
        } catch (MBeanCreationException mbce) {
            throw new ConfigurationException(mbce);
        } catch (InstanceNotFoundException fnfe) {
            throw new ConfigurationException(fnfe);
        }
    }

    /**
     * initialize admin mbeans
     */
    public void initializeAdminWebApp() {
        try {
            // Finds or creates the "admin" web app component and adds it to the local server's
            // deployments. A ConfigurationError passes through unchanged, and other exceptions are
            // wrapped in one.
            WebAppComponentMBean admin = (WebAppComponentMBean)mbeanHome.findOrCreateAdminMBean("admin", "WebAppComponent");
            localServer.addDeployment(admin);
        }
        catch (ConfigurationError ce) {
            throw ce;
        }
        catch (Exception e) {
            throw new ConfigurationError(e);
        }
    }

    /**
     * Set Debug property filters from java properties
     */
    private static void initializeDebugProperties() {
        // Applies the weblogic.Debug and weblogic.DebugFilter system properties to this server's
        // ServerDebug MBean. Each comma-separated token is handled on its own, and an error in one
        // token is logged without stopping the others.
        MBeanServer mBeanServer = mbeanHome.getMBeanServer();

        ServerDebugMBean serverDebugMBean = localServer.getServerDebug();
        WebLogicObjectName mbName =
                serverDebugMBean.getObjectName();

        // A DebugConfigurationListener is attached to the ServerDebug MBean before any attribute
        // below is set.
        serverDebugMBean.addNotificationListener(new DebugConfigurationListener(),null,null);

        // weblogic.Debug=true weblogic.DebugFilter=...
        String categories =
                System.getProperty("weblogic." + ADMIN_DEBUGCATEGORY_PROP);

        // override categories with 'weblogic.DebugFilter=...'
        String filters = System.getProperty("weblogic." +
                                            ADMIN_DEBUGFILTER_PROP);
        // Each category token is trimmed and cut at "=", so only its name is used and the
        // attribute is set to true. For example, "weblogic.DebugRmi=false, weblogic.DebugJDBC"
        // sets both DebugRmi and DebugJDBC to true. Tokens without the "weblogic." prefix are
        // ignored.
        if (categories != null) {
            StringTokenizer st = new StringTokenizer(categories, ",");
            while (st.hasMoreTokens()) {
                String tok =null;
                try {
                    tok = st.nextToken().trim();
                    int pos = tok.indexOf("=");
                    if (pos != -1 ) tok = tok.substring(0,pos).trim();
                    // weblogic.Debug=true -> weblogic.Debug true
                    if(tok.startsWith("weblogic.")) {
                        mBeanServer.setAttribute(mbName, new Attribute
                                    (tok.substring("weblogic.".length()),
                                     new Boolean(true)));
                        // Debug is told the full prefixed name, while the MBean attribute uses the
                        // name without the prefix.
                        Debug.attributeChangeNotification(tok, null, new Boolean(true));
                    }
                }catch (NoSuchElementException skipme) {
                } catch (StringIndexOutOfBoundsException skipme2) {
                } catch (Exception e) {
                    Helper.error(
                        "Error setting Debug category value for " + tok, e);
                }
            }
        }


        // Filter tokens need "name=value"; tokens with no "=" or without the "weblogic." prefix
        // are skipped. For example, "weblogic.DebugScope=rmi" sets DebugScope to the string "rmi".
        if (filters != null) {
            StringTokenizer st = new StringTokenizer(filters, ",");
            while (st.hasMoreTokens()) {
                String tok = null;
                String attributeName = null;
                String attributeValue = null;
                try {
                    tok = st.nextToken().trim();
                    int index = tok.indexOf("=");
                    if (index != -1) {
                        attributeName = tok.substring(0, index).trim();
                        if (attributeName.startsWith("weblogic.")) {
                            attributeValue = tok.substring(index + 1).trim();
                            mBeanServer.setAttribute(
                                    mbName,
                                    new Attribute(
                                            attributeName.substring("weblogic."
                                    .length()), attributeValue));
                            Debug.attributeChangeNotification(attributeName,
                                    null, attributeValue);
                        }
                    }
                } catch (NoSuchElementException skipme) {
                } catch (StringIndexOutOfBoundsException skipme2) {
                } catch (Exception e) {
                    Helper.error(
                        "Error setting Debug filter value for " + tok,
                                              e);
                }
            }
        }
    }

    /*
     * Initialize file realm object leaf
     */
    private static void initializeFileRealm(RealmMBean realm) {

        // A default file realm is created only when the realm has none; an existing one is left
        // untouched.
        FileRealmMBean fileRealm = realm.getFileRealm();
        if (fileRealm == null) {
            try {
                fileRealm = (FileRealmMBean) mbeanHome.findOrCreateAdminMBean(
                        "wl_default_file_realm", "FileRealm");

                realm.setFileRealm(fileRealm);
            } catch (MBeanCreationException e) {
                throw new ConfigurationError("Error setting default Realm", e);
            } catch (InvalidAttributeValueException e) {
                throw new ConfigurationError("Error setting default Realm", e);
            }
        }
    }

    /*
     * Initialize password policy object leaf
     */
    private static void initializePasswordPolicy(SecurityMBean security) {

        // Likewise, a default password policy within domainName is created only when security has
        // none.
        PasswordPolicyMBean pp = security.getPasswordPolicy();
        if (pp == null) {
            try {
                pp = (PasswordPolicyMBean) mbeanHome.findOrCreateAdminMBean(
                        "wl_default_password_policy", "PasswordPolicy",
                        domainName);

                security.setPasswordPolicy(pp);
            } catch (MBeanCreationException e) {
                throw new ConfigurationError(
                        "Error setting default password policy", e);
            } catch (InvalidAttributeValueException e) {
                throw new ConfigurationError(
                        "Error setting default password policy", e);
            }
        }
    }

    /*
     * Initialize Realm object leaf
     */
    private static void initializeRealm(SecurityMBean security) {

        // The default realm is created only if security has none. The file realm step that follows
        // runs for the existing realm too.
        RealmMBean realm = security.getRealm();
        if (realm == null) {
            try {
                realm = (RealmMBean) mbeanHome.findOrCreateAdminMBean(
                        "wl_default_realm", "Realm");

                security.setRealm(realm);
            } catch (MBeanCreationException e) {
                throw new ConfigurationError("Error setting default Realm", e);
            } catch (InvalidAttributeValueException e) {
                throw new ConfigurationError("Error setting default Realm", e);
            }
        }
        initializeFileRealm(realm);
    }

    /**
     * Looks up the admin server's home over t3 with the stored credentials and stores it in
     * adminMBeanHome. Any failure is logged with the admin URL and rethrown as
     * ConfigurationException.
     */
    private static void initializeRemoteAdminHome() throws ConfigurationException {
        String adminT3Url = null;
        try {
            Environment environment = new Environment();
            // The URL is rebuilt from adminHost on every call, so reconnectToAdminServer can point
            // it at a new admin URL.
            adminT3Url = getAdminT3Url();
            environment.setProviderUrl(adminT3Url);

            environment.setSecurityPrincipal(getTimestamp1());
            environment.setSecurityCredentials(getTimestamp2());
            Context ic = environment.getInitialContext();
            adminMBeanHome = (MBeanHome)ic.lookup("weblogic.management.adminhome");

        } catch(Exception ex) {
            String data = "admin URL: " + adminT3Url;
            ConfigLogger.logErrorConnectingAdminServerForHome(data, ex);
            throw new ConfigurationException(data, ex);
        }
    }

    /*
     * Initialize remaining security objects
     */
    private static void initializeSecurity() {

        // Admin server only: ensures the domain's security MBean has a realm, a file realm and a
        // password policy. A domain without a security MBean is an AssertionError.
        DomainMBean domain = getDomain();

        SecurityMBean security = domain.getSecurity();
        if (security == null) {
            throw new weblogic.utils.AssertionError("no security!");
        }

        initializeRealm(security);
        initializePasswordPolicy(security);
    }

    /**
     * Both user name and password default to "guest" when not given. All three properties are then
     * removed from the system properties, so later readers such as logSystemProperties and
     * configureFromJavaProperties do not see them.
     */
    private static void initialzeSecurityProperties() {
        userName = System.getProperty(ADMIN_USERNAME_PROP, "guest");
        password = System.getProperty(ADMIN_PASSWORD_PROP, "guest");
        pkpassword = System.getProperty(ADMIN_PKPASSWORD_PROP);

        // clear username and passwords from the system properties
        Hashtable props = System.getProperties();
        props.remove(ADMIN_USERNAME_PROP);
        props.remove(ADMIN_PASSWORD_PROP);
        props.remove(ADMIN_PKPASSWORD_PROP);
    }

    public static boolean isAdminServer() {
        return isAdminServer;
    }

    public static boolean isFinished() {
        return finished;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Writes every system property, name and value, to the management log.
     */
    private static void logSystemProperties() {
        for (Iterator iter = System.getProperties()
                .keySet().iterator(); iter.hasNext();) {
            String key = ((String) iter.next());
            ManagementLogger.logJavaSystemProperty(key, System.getProperty(key));
        }
    }

    /**
     * Bind the management homes in JNDI
     */
    public static void postStart() throws ConfigurationException {
        try {
            // Bind the mbeanHome
            Environment env = new Environment();
            env.setReplicateBindings(true);
            env.setCreateIntermediateContexts(true);
            Context ic = env.getInitialContext();

            // Binds with replication on, so other servers can find this home under
            // "weblogic.management.home." plus the server name; discoverManagedServer and
            // getMBeanHome rely on that name. Context.bind fails for a name that is already bound,
            // so a second call ends in ConfigurationException.
            ic.bind("weblogic.management.home." + serverName, mbeanHome);
            if (isAdminServer) {
                // The admin server also publishes its MBean server and the admin home; managed
                // servers register their home with the admin server instead.
                ic.bind("weblogic.management.server", adminMBeanHome.getMBeanServer());
                ic.bind("weblogic.management.adminhome", adminMBeanHome);
            } else {
                // register ourself with the admin;
                registerManagedHome2AdminHome();
            }

            // need a fresh env to disable replication
            Environment env2 = new Environment();
            // A separate Environment is needed because the first one has replication on, and
            // "localhome" must stay on this server only.
            env2.setReplicateBindings(false);
            env2.setCreateIntermediateContexts(true);
            ic = env2.getInitialContext();

            ic.bind("weblogic.management.home.localhome",
                    mbeanHome);
            if (isAdminServer) {
                // On the admin server a one-time listener is added that backs up the configuration
                // when the matching log message arrives.
                registerForConfigurationBackup();
            }
        } catch (NamingException e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Reads one object and requires a ConfigurationMBeanImpl; a null or any other object becomes a
     * ConfigurationException that includes the object's text.
     */
    private static ConfigurationMBeanImpl readConfigurationMBeanImpl(
            ObjectInputStream ois) throws ConfigurationException,
            ClassNotFoundException, IOException {
        Object o = ois.readObject();
        if(!(o instanceof ConfigurationMBeanImpl)) {
            throw new ConfigurationException("bootstrap servlet read failed: "+o);
        }
        return (ConfigurationMBeanImpl) o;
    }

    /**
     * Managed server only; the admin server gets an AssertionError. It repoints adminHost, looks
     * up the admin home again, re-registers this server's home and re-pings the log handler. A
     * ConfigurationException is logged, not thrown, so callers such as discoverManagedServer keep
     * going.
     */
    public static void reconnectToAdminServer(String adminUrl) {
        if (isAdminServer()) {
            throw new weblogic.utils.AssertionError(
                "reconnectToAdminServer(): This method" +
                "should never be called on Admin Server");
        }
        try {
            // Must be set before initializeRemoteAdminHome, which builds its t3 URL from
            // adminHost.
            adminHost = adminUrl;
            initializeRemoteAdminHome();
            // Runs after the new admin home is in adminMBeanHome, since it registers with that
            // home.
            registerManagedHome2AdminHome();
            LogBroadcaster log = (LogBroadcaster) Kernel.getLogManager()
                    .getJMXLogger();
            try {
                // Same handling as in finish: if the admin log handler cannot be reached, the JMX
                // logger is removed.
                log.pingLogHandlerOnAdminServer();
                log.flush();
            } catch (RemoteRuntimeException rre) {
                Kernel.getLogManager().removeLogger(log);
            } catch (InstanceNotFoundException infe) {
                Kernel.getLogManager().removeLogger(log);
            }
        } catch (ConfigurationException e) {
            ManagementLogger.logManagedReconnectToAdminFail(adminUrl, serverName, e);
        }
    }

    /**
     * Register the application distribution servlet
     */
    private static void registerApplicationDistributionServlet() {
        WebService.registerInternalServlet("wl_management",
                "weblogic.management.servlet.FileDistributionServlet",
                /*path*/ null);
    }

    /**
     * Register the bootstrap servlet
     */
    private static void registerBootstrapServlet() {
        WebService.registerInternalServlet("Bootstrap",
                "weblogic.management.servlet.BootstrapServlet",
                /*path*/ null);
    }

    /**
     * Register a listener on the log broadcaster that backs up the config
     * once log message 216 is broadcast.
     */
    private static void registerForConfigurationBackup() {
        // Throws ConfigurationError when the LogBroadcasterRuntime MBean named TheLogBroadcaster
        // is not registered.
        try {
            RuntimeMBean runtime =
                mbeanHome.getRuntimeMBean("TheLogBroadcaster", "LogBroadcasterRuntime");

            NotificationListener listener = new NotificationListener() {

                MBeanServer server = null;

                public void handleNotification(Notification notification, Object object ){
                    // Backs up the configuration first and only then removes the listener, so the
                    // backup runs once for the first notification that passes the filter.
                    AdminServer.backupConfiguration();

                    // Only need to listen once
                    try {
                        WebLogicMBean broadcaster = (WebLogicMBean) runtime;
                        // A missing listener is only printed; the backup has already run.
                        broadcaster.removeNotificationListener(this);
                    } catch (ListenerNotFoundException lnfe) {
                        lnfe.printStackTrace();
                    }
                }

                public void setMBeanServer(MBeanServer server) {
                    this.server = server;
                }
            };

            NotificationFilter filter = new NotificationFilter() {
                public boolean isNotificationEnabled(Notification notification) {
                    // Only WebLogicLogNotification instances with message id 216 pass the filter;
                    // every other notification is rejected.
                    if (notification instanceof WebLogicLogNotification) {
                        WebLogicLogNotification logNotification =
                            (WebLogicLogNotification) notification;
                        if (logNotification.getMessageId() == 216) {
                            return true;
                        }
                    }
                    return false;
                }
            };

            // No handback object is passed, so the listener receives null as its second argument.
            runtime.addNotificationListener(listener, filter, null);
        } catch (InstanceNotFoundException inf) {
            throw new ConfigurationError(inf);
        }
    }

    private static void registerLogfileSearchServlet() {
        WebService.registerInternalServlet("LogfileSearch",
                                          "weblogic.management.logging.LogfileSearchServlet",
                                          null);
    }

    /**
     * Does nothing on the admin server. Otherwise it adds this server's home to the admin MBean
     * server with the runtime's name, listen address and port. Without a ServerRuntime it passes a
     * null name and address and port 0, and adminMBeanHome must already be set.
     */
    public static void registerManagedHome2AdminHome() throws ConfigurationException {
        if (isAdminServer) return;
        ServerRuntimeMBean srb = localServer.getServerRuntime();
        String me = null;
        String ip = null;
        int port = 0;
        if( srb!=null ) {
            me = srb.getName();
            ip = srb.getListenAddress();
            port = srb.getListenPort();
        }
        adminMBeanHome.getMBeanServer().addManagedHome(mbeanHome, me, ip, port);
    }

    /**
     * Set-once guard: a second call throws ConfigurationError. start assigns the field directly
     * and does not go through this check.
     */
    public static void setActiveDomain(DomainMBean domain) {
        if (activeDomain != null) {
            throw new ConfigurationError("domain is already set");
        }
        activeDomain = domain;
    }

    /**
     * Set-once as well; initialize and start assign localServer directly and bypass this guard.
     */
    public static void setLocalServer(ServerMBean server) {
        if (localServer != null) {
            throw new ConfigurationError("server is already set");
        }
        localServer = server;
    }

    /**
     * Second start-up stage, after initialize. The admin server sets up default security objects;
     * a managed server fetches the admin home and marks itself initialized. Both then copy MBeans,
     * set localServer and activeDomain, apply debug properties and run configureFromJavaProperties
     * again with cluster properties on and warnings off. That makes this the pass where a managed
     * server's cluster properties take effect. Exceptions are sorted into ConfigurationError,
     * ConfigurationException or AssertionError by type.
     */
    public static void start() throws ConfigurationException {
        try {

            // The admin home must exist before the copy loop below, which reads from it.
            if (isAdminServer) {
                //
                // Now we can initialize security
                //
                initializeSecurity();
            } else {
                //
                // Now we can initialize AdminMBeanHome
                //
                initializeRemoteAdminHome();
                initialized = true;
            }
            //
            // Register this server's admin MBeans locally
            //
            MBeanServer mbs = mbeanHome.getMBeanServer();
            // Each MBean the admin server lists for this server is registered in the local MBean
            // server under its own name. Names already registered, such as the bootstrap copies'
            // originals or an admin server's own MBeans, are skipped, so none is registered twice.
            java.util.List results = adminMBeanHome.getMBeanServer().getMBeans(serverName);
            Iterator iter = results.iterator();

            while (iter.hasNext()) {
                DynamicMBeanImpl mbeanImpl = (ConfigurationMBeanImpl)iter.next();
                WebLogicObjectName mbeanName = mbeanImpl.getObjectName();
                if(!mbs.isRegistered(mbeanName))
                    mbs.registerMBean(mbeanImpl, mbeanName);
            }

            // localServer is replaced by the local ServerConfig MBean named after this server, and
            // activeDomain by the domain's DomainConfig MBean from the local home.
            WebLogicObjectName mbeanName = new WebLogicObjectName(
                Admin.getServerName(), "ServerConfig", domainName,
                Admin.getServerName());
            localServer = (ServerMBean)mbeanHome.getMBean(mbeanName);
            // set up active domain
            activeDomain = (DomainMBean)
               mbeanHome.getConfigurationMBean(domainName,"DomainConfig");

            // Set debug attributes from weblogic.Debug and weblogic.DebugFilter
            initializeDebugProperties();
            // Override attributes with weblogic.* java properties
            configureFromJavaProperties(mbeanHome.getMBeanServer(), DONT_IGNORE_CLUSTER_PROPS, false);
        } catch (RuntimeMBeanException le) {
            throw new ConfigurationError(le.getTargetException());
        }  catch (MalformedObjectNameException e) {
            throw new ConfigurationError(e);
        } catch (MBeanRegistrationException mbre) {
            throw new ConfigurationException("error setting local mbean", mbre);
        } catch (InstanceNotFoundException fnf) {
            throw new ConfigurationException("error getting local mbean", fnf);
        } catch (RemoteException re) {
            throw new ConfigurationException("error getting remote mbean", re);
        } catch (NotCompliantMBeanException e) {
            throw new weblogic.utils.AssertionError(e);
        } catch (InstanceAlreadyExistsException e) {
            throw new weblogic.utils.AssertionError(e);
        }

    }

    /**
     * Start the application manager.
     *
     * The active domain gets started on all servers. If this is the admin server,
     * then the stand alone domain also gets started.
     */
    private static void startApplicationManager() throws MBeanCreationException {
        // The active domain's application manager starts on every server; getActiveDomain must be
        // set by start first, or this throws a NullPointerException.
        DomainMBean activeDomain = getActiveDomain();
        activeDomain.getApplicationManager().start();

        // Only the admin server also starts the application manager of the domain that getDomain
        // fetches from the admin home.
        if (isAdminServer) {
            DomainMBean standaloneDomain = getDomain();
            standaloneDomain.getApplicationManager().start();
        }
    }

    /**
     * Sets the stored user name to null; later t3 logins from discoverManagedServer or
     * initializeRemoteAdminHome then pass null as the principal.
     */
    public static void updateTimestamp1() {
        userName = null;
    }

    /**
     * Sets the stored password to null, so getTimestamp2 returns null afterwards.
     */
    public static void updateTimestamp2() {
        password = null;
    }

    /**
     * Sets the stored private key password to null.
     */
    public static void updateTimestamp3() {
        pkpassword = null;
    }

}
