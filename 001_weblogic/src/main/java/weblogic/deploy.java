/*
 * Deploys, updates, undeploys or lists applications on an admin server, either from the command
 * line (main, prepare, runBody) or through the static deploy, update and undeploy methods. init
 * normalises the server address, connects over JNDI with the given credentials, and may switch the
 * MBean home to the admin server. It then finds the domain and turns the source into a URL,
 * jarring a directory first. deploy(boolean) creates or finds the application MBean, checks any
 * -component targets, uploads the archive over HTTP, sets path and targets, and marks it deployed.
 * It then polls until each component appears or a J2EE log notification arrives; the log listener
 * and the polling loop share volatile flags. deploymentTargets is static, so every instance shares
 * it, and verifyComponents rewrites its values from name arrays to server MBean sets before
 * setTargets and printUpdatedTargetsList read them.
 */
package weblogic;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilterSupport;
import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.ejb20.deployer.Deployer;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.j2ee.Condition;
import weblogic.j2ee.DeploymentException;
import weblogic.jndi.Environment;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.logging.WebLogicLogNotification;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;
import weblogic.utils.NestedException;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.Tool;

/**
 * Command line tool and API to deploy, update, undeploy and list
 * applications through the admin server. EAR, JAR and WAR archives
 * as well as directories (which are jarred first) can be deployed.
 * The deploy call blocks until the deployment has completed.
 */
public final class deploy extends Tool {
    /**
     * Actions accepted as the first positional argument; isLegalAction checks against this array,
     * and runBody dispatches on the same four strings.
     */
    private static String legalActions[] = { "deploy", "undeploy", "update", "list" };
    /**
     * Set from the -debug flag in runBody; it makes error() print stack traces, parseSource print
     * URL parse failures, and runBody print every collected error and exit on failure.
     */
    private static boolean debug = false;
    private static final int MAX_TRIES = 10;
    /**
     * User name runBody falls back to when no -username option is given.
     */
    private static final String defaultUser = "system";
    private static final String defaultPassword = "guest";
    /**
     * Passed as the JNDI security principal in getMBeanServer and as the username header of the
     * upload request.
     */
    private String username = null; // null means not set
    private String password = "";
    private static final String defaultURL = "t3://localhost:7001";
    private String applicationName = null;
    /**
     * Filled by parseSource during init; stays null when no source was given, in which case upload
     * sends nothing and the application path is left as it is.
     */
    private java.net.URL sourceURL = null;
    /**
     * MBean server of the server first contacted, even when home is later switched to the admin
     * server; getServerMBean and the domain fallback read it.
     */
    private RemoteMBeanServer remoteMBS;
    private RemoteMBeanServer adminMBS;
    /**
     * Every MBean lookup, creation and type query goes through this home, so it must be set by
     * getMBeanServer before any other step.
     */
    private MBeanHome home;
    private String domain;
    /**
     * Set by deploy and undeploy; runBody hands it to doSave, and it stays null for list, so
     * nothing is saved then.
     */
    private ApplicationMBean appMBean;
    private boolean appMBeanFound = false;
    /**
     * These three fields are written by DeploymentListener when notifications are delivered and
     * read by the polling conditions in hopeFor, hence volatile.
     */
    private volatile boolean deploymentErrors = false;
    private volatile String deploymentError = "";
    volatile boolean logNotificationReceived = false;
    /**
     * Read from the deploy.debug system property; independent of the -debug flag, it turns on the
     * trace lines printed throughout.
     */
    private boolean ddebug = Boolean.getBoolean("deploy.debug");
    /**
     * Collects exceptions from lookups, uploads and log notifications; runBody empties it at the
     * start of each run and main prints its contents.
     */
    private ErrorCollectionException errors = new ErrorCollectionException();
    /**
     * Maps component name to its targets: parseComponents stores String arrays, verifyComponents
     * swaps them for HashSets of ServerMBean, and setTargets, undeploy and printUpdatedTargetsList
     * expect the sets. An empty map means the component targets the connected server.
     */
    private static HashMap deploymentTargets = new HashMap();
    /**
     * Only assigned in getMBeanServer when a ServerRuntime MBean is found; upload builds the
     * wl_management address from it.
     */
    String adminServerHttpUrl = null;
    /**
     * Holds the last line of the upload response, which deploy uses as the application path on the
     * server.
     */
    String uploadedFile = null;

    /**
     * API constructor: passes no arguments to Tool and connects at once through init, so a failed
     * login, lookup or source parse surfaces here.
     */
    public deploy(String adminUrl, String userName, String userPassword,
                          String name, String source)
        throws Exception
    {
        super(new String[]{});
        init(adminUrl, userName, userPassword, name, source);
    }

    /**
     * Command-line constructor; it does not connect, because runBody later calls init with the
     * values taken from the parsed options.
     */
    public deploy(String argv[]){
        super(argv);
    }


    /**
     * Performs a new deployment in one call; it fails when an application of that name already
     * exists.
     */
    public static void deploy(String adminUrl, String userName,
                              String userPassword, String name, String source)
        throws Exception
    {
        new deploy(adminUrl, userName, userPassword, name, source).deploy(true);
    }

    /**
    * Deploys the application (a new one when deploy is true, otherwise an
    * update of an existing one) and waits until its components are deployed
    */

    private void deploy(boolean deploy) throws DeploymentException {
        // Clears the results of any earlier call so an old error message cannot leak into this
        // deployment's outcome.
        deploymentErrors = false;
        deploymentError = "";

        try {
            // findApplicationMBean returns null on any lookup failure and records the exception in
            // errors, so null is the expected result for a new application.
            appMBean = (ApplicationMBean) findApplicationMBean(applicationName);
            if (deploy) {
                if (appMBean != null)
                    throw new DeploymentException("Application " + applicationName +
                                                  " already exists");

                try {
                    // Creates the application MBean in the domain found by getDomainName; a
                    // creation failure is recorded and turned into a DeploymentException.
                    appMBean = (ApplicationMBean)home.createAdminMBean(applicationName,
                                                                       "Application", domain);
                } catch (MBeanCreationException ce) {
                    errors.add(ce);
                    throw new DeploymentException(ce.getMessage());
                }
            }
            // Reached with null only for an update, where a missing application means there is
            // nothing to update.
            if (appMBean == null)
                throw new DeploymentException("Could not find " + applicationName);
            // Must run before setTargets, because it validates the -component names and servers
            // and converts the map values into the ServerMBean sets setTargets casts to.
            verifyComponents(appMBean);
            // Upload comes before setPath because the server-side file name is only known from the
            // upload response; with no source it returns at once.
            upload(sourceURL);
            DeploymentListener dl = new DeploymentListener();
            NotificationBroadcaster lbc = null;
            try {
                // The listener is attached to the first LogBroadcasterRuntime MBean; any failure
                // is ignored, and the later waits then rely only on the component checks and the
                // time limit.
                lbc = (LogBroadcasterRuntimeMBean) home.getMBeansByType("LogBroadcasterRuntime").iterator().next();
                lbc.addNotificationListener(dl, new DeploymentNotificationFilter(), null);
            } catch (Exception e) {}
            if (appMBean != null) {
                try {
                    // The path changes only when an upload returned a name, so an update without a
                    // source keeps the current path.
                    if (getUploadedSourceName() != null)
                        appMBean.setPath(getUploadedSourceName());
                } catch (InvalidAttributeValueException ivm) {
                    throw new DeploymentException(ivm);
                }
                appMBean.load(true);
            } else
                throw new DeploymentException("Could not find " + applicationName);

            // Set targets for the EAR file and all its components
            setTargets(appMBean, deploy, true);

            // Deployment is switched on only after path and targets are set; deployApplication
            // then polls until each component shows up.
            appMBean.setDeployed(true);
            deployApplication(appMBean);
            // Remove notification listener
            try {
                // lbc is still null when looking up the broadcaster failed; a listener that was
                // never registered throws ListenerNotFoundException, which is ignored.
                if (lbc != null)
                    lbc.removeNotificationListener(dl);
            } catch (ListenerNotFoundException t) {}
            // deploymentErrors is set by non-final log notifications; the application is then
            // switched back to undeployed and the collected messages are thrown as one error.
            if (deploymentErrors) {
                // undeploy
                if (ddebug)
                    System.out.println("Setting deployed=false");
                appMBean.setDeployed(false);
                throw new DeploymentException(deploymentError);
            }
        } catch (IOException ie) {
            throw new DeploymentException(ie.getMessage());
        } catch (ManagementException e) {
            errors.add(e);
            throw new DeploymentException(e.getMessage());
        }
    }


   /**
     * Deploy an application
     */

    private void deployApplication (ApplicationMBean appMBean)
                      throws DeploymentException
    {
        // Waits for each component in turn, with a separate 20 second limit per component in
        // hopeFor; any component kind other than EJB or web application aborts with an error.
        try {
            //Deploy each component and apply the attributes
            ComponentMBean comp[] = appMBean.getComponents();
            for (int i = 0 ; i < comp.length; i++) {
                if (comp[i] instanceof weblogic.management.configuration.EJBComponentMBean) {
                    // For an EJB the wait ends once Deployer lists the bean name or any J2EE log
                    // notification has arrived.
                    final String ejbName =
                             ((weblogic.management.configuration.EJBComponentMBean)comp[i]).getName();
                    if (ddebug)
                        System.out.println("ejbName = " + ejbName);

                    // Wait for the deployment complete
                    hopeFor( new Condition() {
                        public boolean eval() {
                            return Deployer.deploymentContains(ejbName) ||
                                   logNotificationReceived;
                        }
                    });
                } else if (comp[i] instanceof WebAppComponentMBean) {
                    // For a web application the context registered under its name is captured now
                    // and compared by reference, so the wait ends when a new context object
                    // replaces it (or a first one appears where it was null) or a log notification
                    // arrives.
                    WebLogicMBean mBean =
                          (weblogic.management.configuration.WebAppComponentMBean)comp[i];
                    // The servlet context is looked up through the static default HTTP server of
                    // this process.
                    final HttpServer server = WebService.defaultHttpServer();
                    final String appName = mBean.getName();
                    final WebAppServletContext context =
                                      server.getServletContext(appName);
                    hopeFor( new Condition() {
                        public boolean eval() {
                            return (server.getServletContext(appName) != context ||
                                   logNotificationReceived);
                        }
                    });
                } else {
                    throw new DeploymentException("Invalid Component type for " +
                                          comp[i].getName());
                }
            }
        } catch (ManagementException ke) {
                // On a management failure the application is marked undeployed first; a failure of
                // that call is ignored so the original message is the one thrown.
                try {
                    appMBean.setDeployed(false);
                } catch (Exception ex) { }
            throw new DeploymentException(ke.getMessage());
        }
    }

    /**
     * Saves the whole domain the given MBean belongs to through the repository MBean named
     * Default; nothing is saved for a null MBean.
     */
    private void doSave(WebLogicMBean aMBean) throws DeploymentException {
        if (aMBean == null) return;

        RepositoryMBean repository = null;
        try {
            repository = (RepositoryMBean)home.getMBean("Default", "Repository");
            String dname = aMBean.getObjectName().getDomain();
            repository.saveDomain(dname);
        } catch (InstanceNotFoundException ie) {
            throw new DeploymentException("RepositoryMBean not found", ie);
        } catch (ConfigurationException ce) {
            throw new DeploymentException("Unable to save configuration", ce);
        }

    }

    /**
     * Prints the message, then reports the throwable; only the second call may end the process.
     */
    private static void error(String msg, Throwable t, boolean exit) {
        error(msg, false);
        error(t, exit);
    }

    /**
     * Prints to standard error and, when exit is true, ends the JVM with status 1.
     */
    private static void error(String msg, boolean exit) {
        System.err.println(msg);
        if (exit)
            System.exit(1);
    }

    /**
     * For an error collection each entry is printed in full, remote and nested ones with their
     * cause chains through printRemote; any other throwable gets a one-line summary and a stack
     * trace only under -debug.
     */
    private static void error(Throwable t, boolean exit) {
        if (t instanceof ErrorCollectionException) {
            Collection e = ((ErrorCollectionException)t).getExceptions();
            for (Iterator it = e.iterator(); it.hasNext();) {
                Throwable t0 = (Exception)it.next();
                if (t0 instanceof RemoteException ||
                    t0 instanceof NestedException)
                    printRemote(t0);
                else
                    t0.printStackTrace();
            }
        } else {
            System.err.println("-----------------------------------------------------------");
            System.err.println("Error: " + t.getClass() + " [" +
                               t.getMessage() + "]");
            if (debug)
                t.printStackTrace();
        }

        if (exit)
            System.exit(1);
    }

    /**
     * Adds each ApplicationMBean found in allMBeans to apps; depServers and reps are left as
     * passed in.
     */
    private void filterDeploymentMBeans(Set allMBeans, Set depServers,
                                        Set reps, Set apps)
    {
        Set configs = new HashSet();
        for (Iterator it = allMBeans.iterator(); it.hasNext();) {
            WebLogicMBean mb = (WebLogicMBean)it.next();
            if (mb instanceof ApplicationMBean)
                apps.add(mb);
        }

    }


    /**
     * Returns null when the application does not exist or the lookup fails.
     */
    private WebLogicMBean findApplicationMBean(String name) {
        return (ApplicationMBean)findMBean(name, "Application");
    }

    /**
     * Every failure is recorded in errors and turned into null, so callers cannot tell a missing
     * MBean from a failed lookup.
     */
    private WebLogicMBean findMBean(String name, String type) {
        if (ddebug)
            System.out.println(domain + ":" +
                               "Name=" + name + ",Type=" + type);
        try {
            return home.getMBean(name, type, domain);
        } catch (InstanceNotFoundException inf) {
            errors.add(inf);
            return null;
        } catch (Exception e) {
            errors.add(e);
            return null;
        }
    }

     private String getAdminServerHttpUrl(String adminUrl) {
        String adminHttpUrl = adminUrl;
        if (adminHttpUrl == null)
            adminHttpUrl = "http://localhost:7001";
        else {
            if (adminHttpUrl.indexOf("://") == -1)
                adminHttpUrl = "http://" + adminHttpUrl;
            else if (adminHttpUrl.startsWith("t3://"))
                    adminHttpUrl = "http://" + adminHttpUrl.substring(5);
            else if (adminHttpUrl.startsWith("t3s://"))
                    adminHttpUrl = "https://" + adminHttpUrl.substring(6);
        }

        return adminHttpUrl;
    }

    private String getAdminServerURL(String adminUrl) {
        String adminServerUrl = adminUrl;
        if (adminServerUrl == null)
            adminServerUrl = "t3://localhost:7001";
        else {
            if (adminServerUrl.indexOf("://") == -1)
                adminServerUrl = "t3://" + adminServerUrl;
            else if (adminServerUrl.startsWith("http://"))
                    adminServerUrl = "t3://" + adminServerUrl.substring(7);
            else if (adminServerUrl.startsWith("https://"))
                    adminServerUrl = "t3s://" + adminServerUrl.substring(8);
        }
        if (ddebug)
            System.out.println("adminUrl = " + adminServerUrl);

        return adminServerUrl;
    }

    /**
     * Keeps the name of the last Domain MBean not named "weblogic", so with several candidates the
     * set's iteration order decides; it returns null when only that one exists, and falls back to
     * the server's default domain on a remote failure.
     */
    private String getDomainName() {
        String domain = null;
        try {
            Iterator it = home.getMBeansByType("Domain").iterator();
            while (it.hasNext()) {
                DomainMBean dom = (weblogic.management.configuration.DomainMBean)it.next();
                if (!(dom.getName()).equals("weblogic"))
                    domain = dom.getName();
            }
        } catch (RemoteRuntimeException se) {
            errors.add(se);
            try {
                domain = remoteMBS.getDefaultDomain();
            } catch (RemoteRuntimeException re) {
                errors.add(re);
            }
            return domain;
        }

        return domain;
    }

    /**
     * Logs in over JNDI, looks up the local MBean home and takes its MBean server, then reads the
     * first ServerRuntime MBean for the admin host and port. When both are known it logs in again
     * to the admin server and replaces home with the admin home, so later MBean operations go
     * there while the returned server stays the first one.
     */
    public RemoteMBeanServer getMBeanServer(String url) throws Exception {
        Environment env = null;
        RemoteMBeanServer mbs = null;
        String adminServerUrl = null;
        try {
            env = new Environment();
            if (ddebug)
                System.out.println("url=" + url);
            env.setProviderUrl(url);
            env.setSecurityPrincipal(getUserName());
            env.setSecurityCredentials(getPassword());
            // Credentials must already be set through setUserName and setPassword, since they are
            // read here.
            Context ctx = env.getInitialContext();
            String lookupString = "weblogic.management.home.localhome";

            home = (MBeanHome) ctx.lookup(lookupString);
            mbs = home.getMBeanServer();

            // get the ServerRuntimemBean to get the listenport of the admin server
            Set mbsSet = home.getMBeansByType("ServerRuntime");
            adminServerUrl = url;
            // An empty ServerRuntime set makes next() throw NoSuchElementException, which none of
            // the handlers below catch.
            ServerRuntimeMBean serverRun = (ServerRuntimeMBean)mbsSet.iterator().next();

            if ( serverRun != null) {
              String adminHost = serverRun.getAdminServerHost();

              // the admin host may be given as host/ipaddress
                int loc = (adminHost == null) ? -1 : adminHost.indexOf("/");
                if (loc != -1)
                    adminHost = adminHost.substring(0, loc);

                int portNumber = serverRun.getAdminServerListenPort();

                // Without a port or host the original URL is kept and home stays the local home.
                if (portNumber == 0 ||  adminHost == null)
                {
                    adminServerUrl = url;
                }
                else
                {

                    // Connect to the admin server itself
                    adminServerUrl =  "t3://" + adminHost + ":" + portNumber;
                    Environment env1 = new Environment();

                    env1.setProviderUrl(adminServerUrl);
                    env1.setSecurityPrincipal(getUserName());
                    env1.setSecurityCredentials(getPassword());
                    Context ctx1 = env1.getInitialContext();
                    String lookupString1 = "weblogic.management.adminhome";
                    home = (MBeanHome)ctx1.lookup(lookupString1);
                }
                adminServerHttpUrl = getAdminServerHttpUrl(adminServerUrl);
            }
            if (ddebug)
                System.out.println("Admin Server Http Url = " + adminServerHttpUrl);
        } catch (AuthenticationException ae) {
            // The rethrown message names the user but not the password; the original exception is
            // not attached.
            throw new AuthenticationException("Authentication Failure : " +
                                      "You've specified an invalid user name or password(" +
                                      getUserName() + ")");
        } catch (CommunicationException ce) {
            throw new Exception("Failed to contact " +
                                              url +
                                              "\n" +
                                              "Is there a server running at this address?");
        } catch (NamingException ne) {
            throw new Exception("JNDI naming exception: " + ne.getMessage());
        }
        return mbs;
    }

    /**
     * Return the password for the admin user
     */
    private String getPassword()
    {
        return password;
    }

    /**
     * Finds the Server MBean for the server remoteMBS belongs to, which is the first server
     * contacted; null if that lookup fails.
     */
    private ServerMBean getServerMBean() {
        String serverName = remoteMBS.getServerName();
        return (ServerMBean)findMBean(serverName, "Server");
    }


    /**
     * Return the name of the uploaded file.
     * This is the actual name of the file on the server side, which might
     * be different from the name of the file on the client side.
     * @return The name of the uploaded file on the server, can be null if no file
     * was uploaded.
     */
    private String getUploadedSourceName() {
        return uploadedFile;
    }

    private String getUserName()
    {
        return username;
    }

    /**
     * Polls every 200 ms and checks the condition before the clock, so a condition already true
     * returns at once; after more than 20000 ms it throws, so there are roughly 100 checks at
     * most. An interrupt restores the thread's interrupt flag before failing.
     */
    private void hopeFor(Condition condition) throws DeploymentException {
        long wait_limit_ms = 20 * 1000; // 20 seconds
        long start = System.currentTimeMillis();
        do {
            if (condition.eval())
                break;

            if ((System.currentTimeMillis() - start) > (wait_limit_ms))
                throw new DeploymentException("Giving up after waiting more than 2 minutes");

            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new DeploymentException("Interrupted while waiting for deployment");
            }
        } while (true);
    }

    private void init(String adminUrl, String userName, String userPassword,
                      String name, String source)
        throws Exception
    {
        // Order matters: credentials must be stored before getMBeanServer reads them,
        // getDomainName needs the home it sets, and parseSource runs last, so a bad source is
        // reported only after the connection succeeded.
        adminUrl = getAdminServerURL(adminUrl);
        setUserName(userName);
        setPassword(userPassword);
        remoteMBS = getMBeanServer(adminUrl);
        domain = getDomainName();
        applicationName = name;
        if (source != null)
            sourceURL = parseSource(source);
    }

    /**
     * A null action or any string outside legalActions is rejected; the match is exact and
     * case-sensitive.
     */
    private static boolean isLegalAction(String action) {
        if (action == null)
            return false;
        for (int i = 0; i < legalActions.length; i++) {
            if (action.equals(legalActions[i]))
                return true;
        }
        return false;
    }

    /**
     * Jar the contents of a directory into a temporary archive
     */

    private File jarDirectory(File source) throws IOException {
        java.util.jar.JarOutputStream out = null;
        try {
            File destination = File.createTempFile("wl_comp", ".ear", null);
            destination.deleteOnExit();
            out = new java.util.jar.JarOutputStream(new FileOutputStream(destination));
            jarDirectory(source, source, out);
            if (ddebug)
                System.out.println("Result file = " + destination.getName());
            return destination;
        } finally {
            if (out != null)
                out.close();
            out = null;
        }
    }

    /**
     * Directories are walked recursively and only files become entries, so empty directories are
     * not kept in the archive.
     */
    private void jarDirectory(File dir, File element,
                              java.util.jar.JarOutputStream out)
        throws IOException
    {
        InputStream in = null;

        if (element.isDirectory()) {
            // recurse
            String[] files = element.list();
            for (int i = 0; i < files.length; i++) {
                jarDirectory(dir, new File(element, files[i]), out);
            }
            return;
        }

        try {
            File f = element;
            // Separators are turned into '/' before the root prefix and one slash are cut off:
            // root "/tmp/app" and file "/tmp/app/META-INF/application.xml" give entry
            // "META-INF/application.xml".
            String entryName = f.toString().replace(File.separatorChar, '/');

            if (ddebug)
                System.out.println("Entry Name = " + entryName);
            String relativeEntryName =
                entryName.substring(dir.toString().replace(File.separatorChar, '/').length()+1);

            out.putNextEntry(new java.util.jar.JarEntry(relativeEntryName));
            byte[] buf = new byte[4096];
            int count = 0;
            in = new BufferedInputStream(new FileInputStream(f));
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
            in.close();
        } catch (Exception ex) {
            throw new IOException("error archiving component " + element);
        } finally {
            if (in != null)
                in.close();
            in = null;
        }
    }

    /**
     * Prints one line per application, for example "shop <DEPLOYED>, source: shop.ear components:
     * web,ejb", followed by the count; the set returned for the Application type must be a HashSet
     * for the cast to succeed.
     */
    private void list (ServerMBean server) throws DeploymentException {
        if (opts.args().length != 2)
            opts.usageAndExit("You must specify a password only when listing.");
        Set aMBeans = home.getMBeansByType("Application");
        HashSet aApps = (HashSet)aMBeans;
        if (aApps.size() != 0) {
            Iterator it = aApps.iterator();
            int count = 0;
            while (it.hasNext()) {
                ApplicationMBean aMBean = (ApplicationMBean)it.next();
                ComponentMBean[] cms = aMBean.getComponents();
                String compString = "";
                for (int i = 0; i < cms.length; i++) {
                    compString += cms[i].getName();
                    if ((i + 1) < cms.length)
                        compString += ",";
                }
                String name = aMBean.getName();
                String deployed = (aMBean.isDeployed()) ? "DEPLOYED" : "UNDEPLOYED";
                String source = aMBean.getPath();
                message(name + " <" + deployed + ">" +
                        ", source: " + source +
                        " components: " + compString);
                count++;
            }
            message(count + " deployments.");
        } else
            message("No deployments.");
    }

    /**
     * For an error collection only each message is printed, with a full report only for entries
     * that have no message; any other exception gets the short report from error().
     */
    public static void main(String[] args) {
        try {
            new deploy(args).run();
        } catch (ErrorCollectionException ece) {
            Collection e = ece.getExceptions();
            for (Iterator it = e.iterator(); it.hasNext();) {
                Throwable t0 = (Exception)it.next();
                String msg = t0.getMessage();
                if (msg != null)
                    System.err.println(msg);
                else
                    error(t0, false);
                
            }
        } catch (Exception e) {
            error(e, false);
        }
    }

    private static void message(String msg) {
        System.out.println(msg);
    }

    /**
     * Parse the string -components np-jms:target1,target2 -components np-jdbc:target1
     */
    private void parseComponents(String [] components) {
        // Each value is split at its first colon, so "np-jms:s1,s2" stores key "np-jms" with
        // targets {"s1","s2"}; a repeated component name replaces the earlier targets, and entries
        // already in the static map are kept.
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                int loc = components[i].indexOf(":");
                if (loc == -1)
                    usageExit("Invalid syntax: -components " +
                                                     components[i]);
                String componentName = components[i].substring(0, loc);
                String componentServers = components[i].substring(loc + 1);
                String targets[] = StringUtils.splitCompletely(componentServers, ",");
                if (targets == null || targets.length == 0)
                    usageExit("No targets specified for deployment " +
                              "-components " +
                              components[i]);
                if (ddebug)
                    System.out.println("Component = " + componentName + " Server = " +
                                       targets);
                deploymentTargets.put(componentName, targets);
            }
        }
    }

    /**
     * Parse the string, turn into file, make the URL
     */
    private URL parseSource(String ssource) throws MalformedURLException {
        if (ssource == null)
            throw new MalformedURLException("No source found for deployment");
        java.net.URL source = null;
        // Try to see if we have a URL first
        try {
            source = new URL(ssource);
            return source;
        } catch (MalformedURLException me) {
            if (debug) {
                me.printStackTrace();
            }
        }
        // Try to make it a file
        try {
            File file = new File(ssource);
            if (file.isDirectory()) {
                if (ddebug)
                  message("File is a directory ");
                file = jarDirectory(file);
                ssource = file.getAbsolutePath();
            }
            String fileName = file.getName();
            if (fileName.endsWith(".ear") ||
                fileName.endsWith(".jar") ||
                fileName.endsWith(".war"))  {
                if (!file.exists())
                    throw new MalformedURLException("No source found for deployment");
                // The file URL carries the path as given, so a relative path such as
                // "build/shop.war" stays relative; only a jarred directory gets an absolute path.
                source = new URL("file", null, -1, ssource);
                if (ddebug)
                  System.out.println("File Url = " + source.toString());
                return source;
            } else {
                throw new MalformedURLException("Not a valid J2EE Application archive");
            }
        } catch (java.io.IOException ie) {
            throw new MalformedURLException(ie.getMessage());
        }
    }

    /**
     * Registers the options runBody reads; when -url is given, -host and -port are not used to
     * build the address.
     */
    public void prepare() {

        opts.addOption("port", "port", "The port to connect on, default is 7001.");
        opts.addOption("host", "host", "The host to connect to, default is localhost.");
        opts.addOption("url", "url", "The admin server to connect to, default is t3://localhost:7001");
        opts.addOption("username", "username", "The username to connect with, default is system");
        opts.addMultiOption("component", "",
                "Component to be deployed on various targets,must be specified as " +
                "[<component name>:Target1,Target2]... ");
        opts.addFlag("debug", "If set, detailed debug information is printed.");
        opts.setUsageArgs("[list|deploy|undeploy|update] password {name} {source}\n\n" +
                  "Note: when the using 'deploy', if the source is specified the server " +
                  "assumes a new deployment." +
                  " For updates, use 'update'.  " +
                  "If -url is specified then -host and -port are ignored");
    }

    /**
     * Prints the stack trace, then follows the remote detail or nested exception recursively, each
     * level under its own separator line.
     */
    private static void printRemote(Throwable t) {
        t.printStackTrace();
        if (t instanceof RemoteException) {
            System.err.println("----- nested exception ------");
            RemoteException re = (RemoteException)t;
            if (re.detail != null)
                printRemote(re.detail);
        } else if (t instanceof NestedException) {
            System.err.println("----- nested exception ------");
            NestedException ne = (NestedException)t;
            if (ne.getNestedException() != null)
                printRemote(ne.getNestedException());
        }
    }

    /**
     * Expects each map value to be a Set of ServerMBean as left by verifyComponents; for each
     * component it prints the prefix and the server names, for example " from a,b", and prints
     * nothing for an empty map.
     */
    private void printUpdatedTargetsList(boolean up) {
        String prefix = (up) ? " on " : " from ";
        for (Iterator key = deploymentTargets.keySet().iterator(); key.hasNext(); ) {
            System.out.print(prefix);
           String s =  (String)key.next();
            Object servers[] = ((Set)deploymentTargets.get(s)).toArray();
            for (int i = 0; i < servers.length; i++) {

                System.out.print(((ServerMBean)servers[i]).getName());
                if ((i + 1) < servers.length)
                    System.out.print(",");
            }
        }
    }

    /**
     * Checks the positional arguments for the chosen action, builds the address, connects through
     * init and runs the action, then saves the domain. On failure the domain is saved too, the
     * error is collected and, under -debug, all errors are printed and the process exits;
     * otherwise the exception is rethrown.
     */
    public void runBody() throws Exception {
        errors.getExceptions().clear(); // clear out the old exceptions
        try {

            debug = opts.getBooleanOption("debug", false);
            // Positional arguments are action, password, then an optional name and an optional
            // source.
            String args[] = opts.args();
            if (args.length < 2)
                usageExit("You must specify an action and a password.");
            else if (args.length > 4)
                usageExit("Too many arguments.");

            String action = args[0];
            if (!isLegalAction(action)) {
                usageExit(action +
                                  " is not a valid action. Valid actions are:");
                for (int i = 0; i < legalActions.length; i++)
                    System.out.println("\t" + legalActions[i]);
                opts.usageAndExit("weblogic.deploy");
            }

            if (action.equals("deploy") || action.equals("update")) {
                String msg = action.equals("deploy") ? "deploying" : "updating";
                if (args.length < 3)
                    usageExit("You must specify at least a name when " +
                                  msg);
                else if (args.length > 4 )
                    usageExit("You may specify " +
                                  "a name and a source at the most when " + msg);
            } else if (action.equals("undeploy")) {
                if (args.length != 3)
                    usageExit("You must specify a name only when undeploying");
            } else if (action.equals("list")) {
                if (args.length != 2)
                    usageExit("You must only specify a password only when listing");
            } else
                // not implemented
                usageExit("Action " + action + " not implemented");

            // The password is always the second positional argument, never an option.
            String mypassword = args[1];
            String myname = null;
            String mysource = null;
            if (args.length > 2)
                myname = args[2];
            if (args.length > 3)
                mysource = args[3];

            username = opts.getOption("username", defaultUser);
            String host = opts.getOption("host", "localhost");
            String port = opts.getOption("port", "7001");
            String [] components = opts.getMultiOption("component", new String []{});
            parseComponents(components);
            String url = null;
            if (opts.hasOption("url"))
                url = opts.getOption("url", defaultURL);
            else
               url = "t3://" + host + ":" + port;

            try {
                // parseSource throws MalformedURLException after the connection is made; it is
                // reported as a usage error naming the source.
                init(url, username, mypassword, myname, mysource);
            } catch (MalformedURLException ma) {
                usageExit("Bad URL or file name: " + mysource);
            }

            // do the requested command
            if (action.equals("deploy") || action.equals("update")) {
                boolean deploy = action.equals("deploy") ? true : false;
                String msg = action.equals("deploy") ? "deploying" : "updating";
                deploy(deploy);
                message("Done " + msg + " " + applicationName +
                        " with " + getUploadedSourceName());
            } else if (action.equals("undeploy")) {
                applicationName = myname;
                undeploy();
                System.out.print("Undeployed " + applicationName);
                printUpdatedTargetsList(false);
                System.out.println(".");
            } else if (action.equals("list")) {
                list(getServerMBean());
            } else
                usageExit("Invalid action: " + action);

            // For list, appMBean is still null, so no save takes place.
            doSave(appMBean);

        } catch (Exception e) {
            // Changes made before the failure, such as a newly created application MBean or added
            // targets, are included in this save.
            doSave(appMBean);
            errors.add(e);
            if (debug)
                error(errors, true);
            throw e;

        }
    }


    /**
     * Set the deploymentTargets used to selectively deploy an EAR file
     */
   public static void setComponentsTargets(HashMap dTargets) {
        deploymentTargets = dTargets;
    }


    /**
     * Set the password for the admin user
     */
    private void setPassword(String passwd)
    {
        this.password = passwd;
    }

    /**
     * With explicit targets, each listed server is added to or removed from the named components,
     * and components missing from the map are skipped. Without targets, adding puts the connected
     * server on each component unless a target of the same name is already there, and removing
     * does nothing. Any failure becomes a DeploymentException carrying only the message.
     */
    private void setTargets(ApplicationMBean appMBean,
                            boolean deploy, boolean set)
        throws DeploymentException
    {
        try {
            ComponentMBean comp[] = appMBean.getComponents();
            comps: for (int i = 0 ; i < comp.length; i++) {
                String compName = comp[i].getName();
                if (ddebug)
                    System.out.println("Component = " + compName);
                if (!deploymentTargets.isEmpty()) {
                    Set targets = (HashSet)deploymentTargets.get(compName);
                    if (targets == null)
                        continue;
                    Iterator it = targets.iterator();
                    while (it.hasNext()) {
                        ServerMBean aServer = (ServerMBean)it.next();
                        if (ddebug)
                            System.out.println("Server = " + aServer.getName());
                        if (set)
                            comp[i].addTarget(aServer);
                        else
                            comp[i].removeTarget(aServer);
                    }
                } else {
                    // we don't have any targets specified, so just target the
                    // component to the server we are connected to
                    if (set) {
                        TargetMBean[] targets = comp[i].getTargets();
                        // is it already there ?
                        ServerMBean aServer = getServerMBean();
                        for (int j = 0; j < targets.length; j++) {
                            if (targets[j].getName().equals(aServer.getName())) {
                                if (ddebug)
                                    System.out.println("Component target list contains " +
                                                       aServer.getName());
                                // Skips to the next component so the connected server is not added
                                // twice.
                                continue comps;
                            }
                        }
                        if (ddebug)
                            System.out.println("Adding Target =" +
                                               aServer.getName());
                        comp[i].addTarget(aServer);
                   }
                }
            }
        } catch (Exception e) {
            throw new DeploymentException(e.getMessage());
        }
    }

    /**
    * Set the name of the uploaded file
    * @param fName The name of the uploaded file
    */
    private void setUploadedSourceName(String fName) {
        uploadedFile = fName;
    }


    private void setUserName(String name)
    {
        this.username = name;
    }

    /**
     * Removes the listed targets, or switches off the whole application when no targets were
     * given. It then waits only for a log notification within the 20 second limit and reports any
     * error text the listener collected.
     */
    private void undeploy() throws DeploymentException {
        appMBean = (ApplicationMBean) findApplicationMBean(applicationName); // just do it
        DeploymentListener dl = new DeploymentListener();
        NotificationBroadcaster lbc = null;

        try {
            if (appMBean != null) {
                 // remove it
                verifyComponents(appMBean);
                if (appMBean instanceof ApplicationMBean) {
                    try {
                        lbc = (LogBroadcasterRuntimeMBean) home.getMBeansByType("LogBroadcasterRuntime").iterator().next();
                        lbc.addNotificationListener(dl, new DeploymentNotificationFilter(), null);
                    } catch (Exception e) {}
                    // Called with set false, so the servers named for each component are removed
                    // from its targets.
                    setTargets(appMBean, false, false);
                    // if targets is empty
                    if (deploymentTargets.size() == 0) {
                        if (ddebug)
                            System.out.println("Undeploying application ...");
                        appMBean.setDeployed(false);
                    }

                     hopeFor(new Condition() {
                          public boolean eval() {
                              return  logNotificationReceived;
                          }
                      });


                    // Remove notification listener
                    try {
                            lbc.removeNotificationListener(dl);
                    } catch (ListenerNotFoundException t) {}
                    if (deploymentErrors) {
                        throw new DeploymentException("Failed to undeploy application " +
                            appMBean.getName() + " : " + deploymentError);
                    }
                }
            } else
                throw new DeploymentException("ERROR " + applicationName +
                                              " application does not exist");
        } catch (ManagementException ke) {
                throw new DeploymentException(ke.getMessage());
        }
    }

    /**
     * Undeploys in one call; the source argument is parsed by init but not used by undeploy.
     */
    public static void undeploy(String adminUrl, String userName,
                                String userPassword, String name,
                                String source)
        throws Exception
    {
        new deploy(adminUrl, userName, userPassword, name, source).undeploy();
    }


    /**
    * Update an already deployed application
    */

    public static void update(String adminUrl, String userName,
                                String userPassword, String name,
                                String source)
        throws Exception
    {
        // Updates an existing application in one call and fails if it does not exist.
        new deploy(adminUrl, userName, userPassword, name, source).deploy(false);
    }


     /**
     * Upload the file to the server
     */
    private File upload(java.net.URL filename)
                        throws IOException
    {
        // This should never change ...
        final String bndry = "---------------------------7d01b33320494";
        java.net.HttpURLConnection con = null;
        java.io.File finalresult = null;
        OutputStream out0 = null;
        BufferedInputStream in0 = null;
        BufferedReader in = null;
        if (filename == null)
            return finalresult;

        String adminUrl = adminServerHttpUrl;
       if (ddebug)
            System.out.println("Admin Server URL = " + adminUrl);
        try {
            if (!adminServerHttpUrl.endsWith("/"))
                adminUrl += "/";
            adminUrl += "wl_management";

            URL url = new URL(adminUrl);
            con = (HttpURLConnection)url.openConnection();
            String previous = applicationName;
            // The uploaded name is the application name plus the source's extension: name "shop"
            // with source "/a/shop-1.2.war" gives "shop.war".
            String actualName = previous + filename.getFile().substring
                    (filename.getFile().lastIndexOf("."));
            if (ddebug)
                System.out.println("Uploaded file = " + actualName);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setAllowUserInteraction(true);
            con.setRequestProperty("wl_request_type", "wl_upload_request");
            con.setRequestProperty("username", getUserName());
            con.setRequestProperty("password", getPassword());
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + bndry);
            out0 = con.getOutputStream();
            PrintStream out = new PrintStream(out0);
            // Per the multipart/form-data format each part starts with two hyphens and the
            // boundary, and the header block ends with an empty line before the file bytes.
            String BOUNDARY = "--" + bndry + "\r\n";
            String dis = BOUNDARY + "Content-Disposition: form-data; name=\"file\"; filename=\"" + actualName + "\"\r\n";
            String con_type = "Content-Type: application/x-zip-compressed\r\n";
            out.print(dis + con_type + "\r\n");
            in0 = new BufferedInputStream(filename.openStream());
            DataOutputStream out1 = new DataOutputStream(out0);
            byte[] buf = new byte[4096];
            int len = 0;

            int c = -1;
            // Copies the file one byte at a time through the buffered streams.
            while ((c = in0.read()) != -1)
                out1.write((byte)c);

            // Strips the CRLF from BOUNDARY and appends two hyphens, forming the closing
            // delimiter.
            out.print("\r\n" + BOUNDARY.substring(0, BOUNDARY.length() - 2) + "--");
            out.flush();
            // Closing the output completes the request body before getInputStream reads the
            // server's reply.
            out.close();
            out1.close();
            in0.close();
            in = new BufferedReader(
                              new InputStreamReader(con.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                setUploadedSourceName(line);
                if (ddebug)
                    System.out.println("Upload file = " +
                                   getUploadedSourceName());
            }
            in.close();
        } catch (MalformedURLException mue) {
            errors.add(mue);
        } finally {
            if (in0 != null)
                in0.close();
            if (out0 != null)
                out0.close();
            if (in != null)
                in.close();
        }

        return finalresult;
    }

    /**
     * Prints the message, then the usage text through opts.usageAndExit.
     */
    private void usageExit(String msg) {
        System.out.println(msg);
        opts.usageAndExit("weblogic.deploy");
    }


   /**
    *  Check the components passed on the call
    */
    private void verifyComponents(ApplicationMBean appMBean)
       throws DeploymentException
    {
        // With an empty map nothing is checked. Otherwise each named component must belong to the
        // application and each named server must resolve to a Server MBean, else a
        // DeploymentException is thrown. Values must still be String arrays here; after one call
        // they are sets, so the map must be filled again before a second call.
        if (deploymentTargets.isEmpty())
            return;
        ComponentMBean[] comp = appMBean.getComponents();
        HashSet cset = new HashSet();
        for (int i = 0; i < comp.length; i++) {
            cset.add(comp[i].getName());
        }

        List list = Arrays.asList(comp);
        for (Iterator key = deploymentTargets.keySet().iterator(); key.hasNext();) {
            String name = (String)key.next();
            HashSet sset = new HashSet();

            if (!cset.contains(name)) {
                throw new DeploymentException("Application " + appMBean.getName() +
                                 " does not contain component " + name);
            }

            // The servers given for a component with -component comp:target
            // must be valid Server MBeans.

            String servers[] = (String [])deploymentTargets.get(name);
            for (int i = 0; i < servers.length; i++) {
                ServerMBean aServer = (ServerMBean)findMBean(servers[i],
                                                "Server");
                if (aServer == null)
                    throw new DeploymentException("Error finding server '" +
                                                  servers[i] + "'");
                sset.add(aServer);
            }

            // replacing the value of an existing key keeps the iterator valid
            deploymentTargets.put(name, sset);
        }

    }

    /**
     * Passes only log notifications whose type has "J2EE" as the second-to-last dot-separated
     * part, for example "a.b.J2EE.160001".
     */
    class DeploymentNotificationFilter extends NotificationFilterSupport {
        public DeploymentNotificationFilter() {
            super();
        }

        public boolean isNotificationEnabled(Notification notification) {
            if (notification instanceof WebLogicLogNotification) {
                 WebLogicLogNotification logNotification =
                   (WebLogicLogNotification) notification;
                String type = logNotification.getType();
                int loc = type.lastIndexOf(".");
                int loc0 = type.lastIndexOf(".", loc - 1);
                String subsys = type.substring(loc0 + 1, loc);
                if (subsys.equals("J2EE"))
                    return true;
            }
            return false;
        }
    }

    /**
     * Receives the filtered log notifications. A severity of 64 ends the wait and clears the error
     * flag only if no error text was collected; any other severity records the throwable, sets the
     * error flag and appends a message line, and ends the wait only for message id 160001 or
     * 160005.
     */
    class DeploymentListener implements RemoteNotificationListener {
        public DeploymentListener() { }
        public void handleNotification(Notification notification,
                                       Object handback) {
            if (notification instanceof WebLogicLogNotification) {
                WebLogicLogNotification logNotification =
                    (WebLogicLogNotification) notification;

                String type = logNotification.getType();
                int loc = type.lastIndexOf(".");
                // The message id is the last dot-separated part of the type, for example "160001"
                // from "a.b.J2EE.160001".
                String msgId = type.substring(loc + 1);
                int loc0 = type.lastIndexOf(".", loc - 1);
                String subsys = type.substring(loc0 + 1, loc);

                if (ddebug)
                    System.out.println("MSGID = " + msgId);

                if (logNotification.getSeverity() == 64) {
                    // end of deployment
                    if (deploymentError.length() == 0)
                        deploymentErrors = false;
                    logNotificationReceived = true;
                } else {
                    Throwable ex = logNotification.getThrowable();
                    if (ex != null)
                        errors.add(ex);
                    deploymentErrors = true;
                    deploymentError += (ex != null ? ex.getMessage() : logNotification.getMessage()) + PlatformConstants.EOL;
                    if (msgId.equals("160001") || msgId.equals("160005"))
                    logNotificationReceived = true;
                }
            }
        }
    }

}
