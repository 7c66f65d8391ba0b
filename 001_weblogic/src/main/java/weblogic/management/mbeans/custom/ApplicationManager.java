/*
 * Tracks applications found under the domain's applications directory, keeping a static map from
 * extension-stripped file names to application MBeans. On the admin server, start sets the default
 * directories and runs one scan pass. It then launches a poller thread that repeatedly retries
 * failed exploded EARs and rescans each directory. Each scan adds new entries, redeploys modified
 * deployed ones, and undeploys and forgets entries whose files vanished. On other servers, start
 * prepares a temp directory and then refreshes the deployments of the server and its web servers
 * under the server's SUID identity.
 */
package weblogic.management.mbeans.custom;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.BadAttributeValueExpException;
import javax.management.BadBinaryOpValueExpException;
import javax.management.BadStringOperationException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidApplicationException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;

import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ApplicationManagerMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.security.SecurityService;
import weblogic.security.acl.internal.AuthenticatedUser;

public class ApplicationManager extends ConfigurationMBeanImpl {

  private static final boolean debug = false;

  /**
   * Counts start at 1 when an exploded EAR first fails to load and rise by one per failed retry;
   * an entry is dropped on the first failure seen with a count above 3, so 1, 2, 3, 4 means the
   * fourth failed retry drops it.
   */
  private static final int MAX_RETRY = 3;
  /**
   * Milliseconds, since the poller passes it to Thread.sleep.
   */
  private static final int DEFAULT_INTERVAL = 3000;

  /**
   * Scanned entries with exactly this name are skipped; non-admin servers append "_" and their
   * server name to it.
   */
  private static final String TEMP_DIR_NAME = ".wl_temp_do_not_delete";
  private static final String NO_TEMP_DIR = "<No tmp dir created>";

  /**
   * Set by postRegister for the admin instance and by startConfigManager for the latest non-admin
   * instance.
   */
  private static ApplicationManager adminAppManager = null;
  private static ApplicationManager configAppManager = null;

  private static String defaultApplicationDirectory = null;
  private static ApplicationManagerMBean manager;
  private AuthenticatedUser user;
  private Set directories;
  /**
   * Static, so it is shared by every instance; keys come from removeExtension on the file name.
   */
  private static Map knownApps = new HashMap();
  /**
   * Maps an Application implementation to its Integer attempt count; read and pruned by
   * retryAppsWithError.
   */
  private static Map appsWithError = new HashMap();
  /**
   * Interrupted by setAutoUpdateInterval to cut the current sleep short.
   */
  private transient Thread poller;
  private int interval = DEFAULT_INTERVAL;
  private static File tempDir;
  private static File refTempDir;

  public ApplicationManager(String mbeanName) throws MBeanCreationException {
    super(mbeanName);
  }

  /**
   * Adds the application at the given file path to the set of known
   * applications, deploying it if the application manager has auto
   * deployment enabled.
   */

  public void addApplication(File file) {
    // manager is assigned in postRegister, so this depends on registration having completed.
    addApplication(file, manager.isAutoDeployedEnabled());
  }

  /**
   * Adds the application at the given file path to the set of known
   * applications. An application MBean is created and loaded for it if one
   * does not already exist. The application is deployed when the second
   * argument is true.
   */
  public synchronized void addApplication(File file, boolean deploy) {

    ApplicationMBean application = null;

    // For example, "shop.war" gives the key "shop".
    String name = removeExtension(file.getName());

    MBeanHome allMBeansHome = Admin.getAdminMBeanHome();
    MBeanServer server = allMBeansHome.getMBeanServer();

    try {

      try {
        // look for an existing application MBean whose full path is this file
        ApplicationQuery queryer = new ApplicationQuery(file);
        // The MBean server hands itself to the query through setMBeanServer before calling apply
        // on each name.
        Set entries = server.queryNames(
                new ObjectName(Admin.getDomainName() + ":Type=Application,*"),
                queryer);
        // An MBean is reused only when exactly one matches; zero or several matches lead to a new
        // MBean.
        if (entries.size() == 1) {
          application = (ApplicationMBean) allMBeansHome
                  .getMBean((WebLogicObjectName) entries.iterator().next());
          application.load(false);
        }
      } catch (InstanceNotFoundException e) {
      }

      if (application == null) {
        String appName = findUnusedAppName(name);
        WebLogicObjectName on = new WebLogicObjectName(appName, "Application",
                Admin.getDomainName());
        Application appMBean = new Application();
        appMBean.setPath(file.toString());
        appMBean.setLoadedFromAppDir(true);
        server.registerMBean(appMBean, on);
        application = (ApplicationMBean) Admin.getMBeanHome().getMBean(on);

        Helper.ensureLocalAndImported(on);

        // A load failure on an exploded EAR is queued for the poller's retries; other failures go
        // to the DeploymentException handler below, which skips knownApps, so the next scan calls
        // this again and the query then finds the registered MBean.
        try {
          application.load(true);
        } catch (DeploymentException e) {
          if (appMBean.isExplodedEar()) {
            appsWithError.put(appMBean, new Integer(1));
          } else {
            throw e;
          }
        }
      }
      // Two files that differ only in a stripped extension, such as "app.jar" and "app.war", share
      // the key "app", and the later one replaces the earlier.
      knownApps.put(name, application);
      if (deploy) {
        autoDeploy(file.toString(), application);
      }
    } catch (RuntimeErrorException x) {
      // Unwraps the Error carried by the JMX wrapper and rethrows it.
      throw x.getTargetError();
    } catch (DeploymentException x) {
      // do nothing
    } catch (Exception e) {
      ManagementLogger.logErrorDeployingApplication(file != null ?
              file.toString() : "null file", e);
    }
  }

  /**
   * Not supported; always returns false.
   */
  public boolean addDirectory(String dirName) {
     return false;
  }

  /**
   * Targets every component at the current server, ignoring targeting failures, then marks the
   * application deployed; an application without components only logs a warning and stays
   * undeployed.
   */
  private void autoDeploy(String path, ApplicationMBean deploy) throws
          DeploymentException {
    ComponentMBean[] comps = deploy.getComponents();
    if (comps == null || comps.length == 0) {
      ManagementLogger.logEmptyApplicationWarning(path.toString());
      return;
    }

    for (int i = 0; i < comps.length; i++) {
      try {
        comps[i].addTarget(Admin.getServer());
      } catch (DistributedManagementException e) {
      } catch (InvalidAttributeValueException e) {
      }
    }
    try {
      deploy.setDeployed(true);
    } catch (UndeploymentException e) {
      // Deployment failures surface as ConfigurationError, which addApplication's generic handler
      // logs.
      throw new ConfigurationError(e);
    } catch (DistributedManagementException e) {
      throw new ConfigurationError(e);
    }
  }

  /**
   * Non-admin servers get a per-server suffix, so servers sharing the directory each use their own
   * temp dir; an existing one is emptied through recursivelyDelete.
   */
  private static void createOrCleanupTempDir() {
    String dirName = TEMP_DIR_NAME;
    if (!Admin.isAdminServer()) {
      dirName = TEMP_DIR_NAME + "_" + Admin.getServerName();
    }
    // The base path is relative, so it resolves against the working directory; tempDir keeps its
    // absolute form.
    refTempDir = new File(getDefaultApplicationDirectory(), dirName);
    tempDir = new File(refTempDir.getAbsolutePath());

    if (!tempDir.exists()) {
      tempDir.mkdirs();
    } else if (tempDir.isDirectory()) {
      try {
        File[] dirs = tempDir.listFiles();
        for (int i = 0; i < dirs.length; i++) {
          recursivelyDelete(dirs[i]);
        }
      } catch (Exception e) {
        ManagementLogger.logErrorCleaningUpApplicationTempDir(tempDir != null ?
                tempDir.toString() : NO_TEMP_DIR, e);
      }
    }

  }

  /**
   * Tries name, then name-1, name-2 and so on; if "shop" and "shop-1" are registered, "shop-2" is
   * returned.
   */
  private String findUnusedAppName(String name) {

    MBeanHome adminMbeanHome = Admin.getMBeanHome();
    MBeanServer server = adminMbeanHome.getMBeanServer();

    try {

      if (!server.isRegistered(new WebLogicObjectName(name, "Application",
              Admin.getDomainName()))) {
        return name;
      }

      int counter = 1;

      // The last candidate tried is name-9999; after that, ConfigurationError is thrown.
      while (counter < 10000) {
        String makeNextTry = name + "-" + (counter++);

        if (!server.isRegistered(new WebLogicObjectName(makeNextTry,
                "Application", Admin.getDomainName()))) {
          return makeNextTry;
        }
      }

      throw new ConfigurationError(
              "cannot have more than 10000 entries with the same name");
    } catch (MalformedObjectNameException e) {
      throw new ConfigurationError(e);
    }
  }

  /**
   * Returns the ApplicationManager of the admin server.
   */
  public static ApplicationManager getAdminAppManager() {
    return adminAppManager;
  }

  /**
   * Returns the interval at which the application directories are polled.
   */
  public int getAutoUpdateInterval() {
    return interval;
  }

  /**
   * Return the directory that the admin server adds or removes apps from by
   * default. The string return value has the proper separator characters for
   * this OS.
   */
  public static final String getDefaultApplicationDirectory() {

    // Built once and cached; domain "mydomain" on Unix gives "./config/mydomain/applications".
    if (defaultApplicationDirectory == null) {
      String separator = File.separator;
      defaultApplicationDirectory = "." + separator + "config" + separator
              + Admin.getDomainName() + separator + "applications";
    }

    return defaultApplicationDirectory;
  }

  /**
   * Unlike getDefaultApplicationDirectory, this path starts from the local server's root directory
   * and returns a one-element set.
   */
  private static Set getDefaultDirectories() {
    String rootDir = Admin.getLocalServer().getRootDirectory();
    String domainName = Admin.getDomainName();

    String separator = File.separator;

    File dir = new File(rootDir + separator + "config" + separator + domainName
            + separator + "applications");
    Set set = new HashSet();
    set.add(dir);
    return set;
  }

  /**
   * Returns the list of directories that this instance is tracking for
   * applications. The string values have the proper separator characters for
   * this OS.
   */
  public String[] getDirectories() {
    // Filled lazily with the defaults when startAdminManager has not set it.
    if (directories == null) {
      directories = getDefaultDirectories();
    }

    String[] ret = new String[directories.size()];
    Iterator it = directories.iterator();
    int counter = 0;
    while (it.hasNext()) {
      ret[counter++] = it.next().toString();
    }
    return ret;
  }

  public static File getTempDir() {
    return tempDir;
  }

  boolean isInApplicationDirectories(ApplicationMBean app) {
    // Substring test on absolute paths: true when the default application directory's absolute
    // path appears anywhere in the application's absolute path.
    boolean appList =
            (new File(app.getPath())).getAbsolutePath().toString().indexOf(
            (new File(getDefaultApplicationDirectory())).getAbsolutePath().
            toString()) > -1;

    return appList;
  }

  /**
   * For each Application MBean not yet a value in knownApps, load failures are ignored, and the
   * finally block still records it when its full path lies under the application directory and
   * exists on disk.
   */
  private synchronized void loadApplications() {
    MBeanHome home = Admin.getAdminMBeanHome();
    Set apps = home.getMBeansByType("Application");
    Iterator it = apps.iterator();
    while (it.hasNext()) {
      ApplicationMBean app = (ApplicationMBean) it.next();
      if (!knownApps.values().contains(app)) {
        try {
          app.load(false);
        } catch (ManagementException e) {
        } finally {
          if (isInApplicationDirectories(app)) {
            File file = new File(app.getFullPath());
            if (file.exists()) {
              knownApps.put(removeExtension(file.getName()), app);
            }
          }
        }
      }
    }
  }

  private synchronized void poll(File dir) {
    if (!dir.exists()) {
      return;
    }

    if (!dir.isDirectory()) {
      return;
    }

    // gone begins as every known key and loses each key matching a directory entry, either
    // stripped or raw.
    String[] files = dir.list();
    HashSet stillThere = new HashSet(knownApps.keySet());
    HashSet gone = new HashSet(stillThere);

    Set filesSet = new HashSet();

    for (int i = 0; i < files.length; i++) {
      filesSet.add(files[i]);
      gone.remove(removeExtension(files[i]));

    }

    // Raw names matter for keys removeExtension leaves whole: a ".rar" file keeps its extension in
    // its key, so "res.rar" is removed here.
    gone.removeAll(filesSet);

    // Entries starting with public_html are polled before all others.

    Iterator setItr = filesSet.iterator();

    // Entries starting with public_html are handled in a first pass so they are processed before
    // the rest; order within each pass follows the HashSet.
    while (setItr.hasNext()) {
      String entry = (String) setItr.next();
      if (entry.startsWith("public_html")) {
        poll(dir, entry);
      }
    }

    setItr = filesSet.iterator();

    while (setItr.hasNext()) {
      String entry = (String) setItr.next();
      if (!entry.startsWith("public_html")) {
        poll(dir, entry);
      }
    }

    Iterator it = gone.iterator();
    while (it.hasNext()) {
      // Each vanished application is undeployed if deployed, ignoring failures, then removed under
      // the key rebuilt from its full path.
      ApplicationMBean app = (ApplicationMBean) knownApps.get(it.next());
      try {
        if (app.isDeployed()) {
          app.setDeployed(false);
        }
      } catch (DeploymentException e) {
      } catch (UndeploymentException e) {
      } catch (DistributedManagementException e) {
      }
      String path = app.getFullPath();
      knownApps.remove(
              removeExtension((new File(path)).getName()));
    }
  }

  private void poll(File dir, String entry) {

    // ignore hidden files and files having a name equal to the temp directory
    if (entry.startsWith("."))
      return;
    if (entry.equals(TEMP_DIR_NAME))
      return;

    File file = new File(dir, entry);

    // Directories are accepted whatever their name; plain files only with a jar, war, rar or ear
    // extension in any letter case.
    String lc = entry.toLowerCase();
    if (!file.isDirectory()
            && !lc.endsWith(".jar")
            && !lc.endsWith(".war")
            && !lc.endsWith(".rar")
            && !lc.endsWith(".ear")) {
      return;
    }

    String key = removeExtension(entry);

    ApplicationMBean app = (ApplicationMBean) knownApps.get(key);

    /* If a file has "disappeared" on the file system, and reappears, */
    /* then the old mbean is bound to a deregistered app. */

    if (app != null) {
      // A key bound to a deregistered MBean is dropped so the entry is added again as new.
      if (!app.isRegistered()) {
        knownApps.remove(key);
        app = null;
      }
    }

    if (app == null) {
      try {
        addApplication(file);
      } catch (Exception e) {
        ManagementLogger.logErrorDeployingApplication(file.toString(), e);
      }
    } else if (app.isRegistered() && app.isDeployed() && app.isModified()) {
      try {
        try {
          app.setDeployed(false);
          app.setPath(file.toString());
        } catch (UndeploymentException e) {
        } catch (InvalidAttributeValueException e) {
        } catch (DistributedManagementException e) {
          // continue even if it couldn't be undeployed
        }

        app.load(true);
        if (manager.isAutoDeployedEnabled()) {
          autoDeploy(app.getPath(), app);
        }
        app.setDeployed(true);

      } catch (DistributedManagementException e) {
        // ignore
      } catch (ManagementException e) {
        // ignore
      }
    }
  }

  /**
   * Only the admin instance is recorded, while every registration overwrites the static manager,
   * so the last one registered wins.
   */
  public void postRegister(Boolean success) {
    super.postRegister(success);
    if (isAdmin()) {
      adminAppManager = this;
    }
    manager = (ApplicationManagerMBean) mbean;
  }

  /**
   * Deletes plain files depth-first; for a directory it visits the children and returns false
   * without deleting the directory itself.
   */
  private static boolean recursivelyDelete(File dir) {
    if (dir.isDirectory()) {
      File[] files = dir.listFiles();
      for (int i = 0; i < files.length; i++) {
        recursivelyDelete(files[i]);
      }
      return false;
    } else {
      return dir.delete();
    }
  }

  /**
   * Not supported; always returns false.
   *
   * @see #addDirectory
   */
  public boolean removeDirectory(String dirName) {
    return false;
  }

  /**
   * Strips .jar, .war or .ear in any case while keeping the original case, so "Shop.WAR" gives
   * "Shop"; ".rar" is left in place.
   */
  private static String removeExtension(String filename) {

    String fn = filename.toLowerCase();

    if (fn.endsWith(".jar") || fn.endsWith(".war") || fn.endsWith(".ear")) {
      return filename.substring(0, filename.length() - 4);
    } else {
      return filename;
    }
  }

  private void retryAppsWithError() {
    if (appsWithError.size() > 0) {

      // Iterates a copy of the keys so entries can be removed or updated inside the loop.
      Set iterateOver = new HashSet(appsWithError.keySet());
      Iterator iterator = iterateOver.iterator();
      Application app = null;
      while (iterator.hasNext()) {

        app = (Application) iterator.next();

        try {
          app.load();
          if (manager.isAutoDeployedEnabled()) {
            autoDeploy(app.getPath(), app.getMBean());
          }
          appsWithError.remove(app);
        } catch (DeploymentException e) {
          Integer numberOfTries = (Integer) appsWithError.get(app);
          if (numberOfTries.intValue() > MAX_RETRY) {
            appsWithError.remove(app);
            ManagementLogger.logErrorDeployingApplication(
                    "Failed to deploy after " + MAX_RETRY + " attempts", e);
          } else {
            int newNumTries = numberOfTries.intValue() + 1;
            appsWithError.put(app, new Integer(newNumTries));
          }
        }
      }
    }
  }

  /**
   * The poller treats the interrupt as a wake-up, runs retry and update again at once, then sleeps
   * using the new value.
   */
  public void setAutoUpdateInterval(int i) {
    interval = i;
    if (poller != null) {
      poller.interrupt();
    }
  }

  public synchronized void setDirectories(String[] dirNames) {
    // don't really allow resetting it.
  }

  public void start() {
    if (isAdmin()) {
      startAdminManager();
    } else {
      startConfigManager();
    }
  }

  /**
   * directories must be set before update, which iterates them, and the first scan finishes before
   * the poller starts.
   */
  private synchronized void startAdminManager() {
    directories = getDefaultDirectories();
    update();
    poller = new ApplicationPoller(this);
    poller.start();
  }

  private void startConfigManager() {

    // Locks on the ApplicationManager class object, loaded lazily into applicationManagerClass, so
    // all instances serialize here; only the first non-admin instance cleans the temp dir.
    synchronized (applicationManagerClass != null ?
            applicationManagerClass :
            (applicationManagerClass =
            classForName(
            "weblogic.management.mbeans.custom.ApplicationManager"))) {
      if (configAppManager == null) {
        createOrCleanupTempDir();
      }
      configAppManager = this;
      if (user == null) {
        SecurityService securityService =
                SecurityService.getSecurityService();
        user = securityService.getSUID();
      }
    }

    // The SUID identity is pushed for the work below, and the finally block pops it even when that
    // work throws.
    weblogic.security.acl.internal.Security.pushUser(user);

    try {

      if (Admin.isAdminServer()) {
        loadApplications();
      }

      // update the deployments of the server and of its web servers
      ServerMBean server = weblogic.server.Server.getConfig();
      server.updateDeployments();
      DeploymentMBean[] deploys = server.getDeployments();
      for (int i = 0; i < deploys.length; i++) {
        if (deploys[i] instanceof WebServerMBean) {
          ((WebServerMBean) deploys[i]).updateDeployments();
        }
      }

    } catch (Throwable e) {
      // Any Throwable is printed and swallowed, so start returns normally.
      e.printStackTrace();

    } finally {
      weblogic.security.acl.internal.Security.popUser();
    }
  }

  /**
   * Requires directories to be non-null, as startAdminManager or getDirectories leaves it.
   */
  public synchronized void update() {
    Iterator it = directories.iterator();
    while (it.hasNext()) {
      poll((File) it.next());
    }
  }

  /**
   * Loops without end; exceptions other than interrupts are swallowed so polling continues, and
   * interval is reread each cycle.
   */
  static class ApplicationPoller extends Thread {
    private final ApplicationManager owner;

    public ApplicationPoller(ApplicationManager mgr) {
      super("Application Manager Thread");
      this.owner = mgr;
    }

    public void run() {
      while (true) {
        try {
          owner.retryAppsWithError();
          owner.update();
          Thread.sleep(owner.interval);
        } catch (InterruptedException e) {
          // the interval has changed; keep going with the new value
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Matches an ObjectName when its FullPath attribute has the same absolute path as the file;
   * other name types and attribute read failures give false.
   */
  static class ApplicationQuery implements QueryExp {
    MBeanServer server;
    File file;

    ApplicationQuery(File file) {
      this.file = file;
    }

    public boolean apply(ObjectName name) throws BadStringOperationException,
            BadBinaryOpValueExpException,
            BadAttributeValueExpException,
            InvalidApplicationException {
      if (name instanceof WebLogicObjectName) {
        WebLogicObjectName on = (WebLogicObjectName) name;
        try {
          String thispath = (String) server.getAttribute(on,
                  "FullPath");
          if (thispath != null && (new File(thispath)).getAbsolutePath()
                  .equals(file.getAbsolutePath())) {
            return true;
          }
        } catch (MBeanException e) {
          e.printStackTrace();
        } catch (AttributeNotFoundException e) {
          e.printStackTrace();
        } catch (ReflectionException e) {
          e.printStackTrace();
        } catch (InstanceNotFoundException e) {
          e.printStackTrace();
        }
      }
      return false;
    }

    public void setMBeanServer(MBeanServer value) {
      server = value;
    }
  }

  // class object used as the lock in startConfigManager
  static Class applicationManagerClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
