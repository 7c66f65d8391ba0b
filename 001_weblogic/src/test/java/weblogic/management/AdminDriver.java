package weblogic.management;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.kernel.Kernel;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JMSDestinationKeyMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * Starts the administration of a server in the folder it runs in, as the
 * server's start does after its licence check (T3Srvr.initialize: the JAXP
 * factories, Kernel.setIsServer, Admin.initialize, then Admin.start), and
 * then exercises one job named by the first argument. Exit status 0 when
 * every check held; a failed check throws.
 */
public class AdminDriver {

  public static void main(String[] args) throws Exception {
    System.setProperty("javax.xml.parsers.SAXParserFactory", "weblogic.xml.jaxp.RegistrySAXParserFactory");
    System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "weblogic.xml.jaxp.RegistryDocumentBuilderFactory");
    Kernel.setIsServer(true);
    Admin.initialize();
    String job = args[0];
    if (job.equals("managed")) {
      managed();
      System.out.println("DONE " + job);
      System.exit(0);
    }
    Admin.start();
    if (job.equals("bootstrap")) bootstrap();
    else if (job.equals("home")) home();
    else if (job.equals("dynamic")) dynamic();
    else if (job.equals("repository")) repository();
    else if (job.equals("domainlog")) domainLog();
    else if (job.equals("serve")) serveBootstrap(args[1]);
    else if (job.equals("apps")) apps();
    else if (job.equals("converter")) Class.forName("weblogic.management.tools.Converter")
      .getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { rest(args) });
    else throw new IllegalArgumentException(job);
    System.out.println("DONE " + job);
    System.exit(0);
  }

  static String[] rest(String[] args) {
    return (String[]) Arrays.asList(args).subList(1, args.length).toArray(new String[args.length - 1]);
  }

  static void check(boolean ok, String what) {
    if (!ok) throw new AssertionError(what);
  }

  static void bootstrap() throws Exception {
    check(Admin.isAdminServer(), "not the administration server");
    check("mydomain".equals(Admin.getDomainName()), "domain " + Admin.getDomainName());
    ServerMBean local = Admin.getLocalServer();
    check(local.getObjectName().getType().equals("ServerConfig"), "local server " + local.getObjectName());
    check(local.getObjectName().getLocation().equals("myserver"), "location " + local.getObjectName());
    // -Dweblogic.ListenPort overrides config.xml's 7301
    check(local.getListenPort() == 7302, "listen port " + local.getListenPort());
    check("127.0.0.1".equals(local.getListenAddress()), "listen address " + local.getListenAddress());
    check(Admin.getActiveDomain().getName().equals("mydomain"), "active domain");
    ServerMBean admin = Admin.getServer();
    check(admin.getObjectName().getLocation() == null && admin.getListenPort() == 7302, "admin server MBean");
    // security objects made on the administration server's start
    check(Admin.getDomain().getSecurity().getRealm().getFileRealm() != null, "no file realm");
    System.out.println("LOG " + local.getLog().getFileName());
  }

  static void home() throws Exception {
    MBeanHome home = Admin.getMBeanHome();
    JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) home.getAdminMBean("pool1", "JDBCConnectionPool");
    check(pool.getMaxCapacity() == 5, "pool1 capacity");
    check(pool.getTargets().length == 1 && pool.getTargets()[0].getName().equals("myserver"), "pool1 targets");
    JDBCConnectionPoolMBean p2 = (JDBCConnectionPoolMBean)
      home.createAdminMBean("pool2", "JDBCConnectionPool", Admin.getDomainName());
    p2.setURL("jdbc:postgresql://127.0.0.1:5432/weblogic");
    p2.setMaxCapacity(9);
    check(home.getMBeansByType("JDBCConnectionPool").size() == 2, "query by type");
    check(home.getMBean("pool2", JDBCConnectionPoolMBean.class).getObjectName().equals(p2.getObjectName()), "find by class");
    ClusterMBean c = (ClusterMBean) home.findOrCreateAdminMBean("mycluster", "Cluster", Admin.getDomainName());
    check(c.getObjectName().getName().equals("mycluster"), "find cluster");
    // the copies of the server's configuration go through caching stubs
    DomainMBean active = (DomainMBean) home.getConfigurationMBean("mydomain", "DomainConfig");
    check(active instanceof weblogic.management.internal.CachingStub, "active domain " + active.getClass());
    check(active.getRootDirectory().equals("./config/mydomain"), "root " + active.getRootDirectory());
    home.deleteMBean(p2);
    check(home.getMBeansByType("JDBCConnectionPool").size() == 1, "delete");
    try {
      home.getAdminMBean("pool2", "JDBCConnectionPool");
      check(false, "deleted MBean still found");
    } catch (javax.management.InstanceNotFoundException expected) {
    }
    new weblogic.management.internal.MBeanHomeImpl(home.getMBeanServer())
      .saveConfiguration("mydomain", new File("saved.xml"));
  }

  static void dynamic() throws Exception {
    MBeanHome home = Admin.getMBeanHome();
    String d = Admin.getDomainName();
    JMSDestinationKeyMBean byId = (JMSDestinationKeyMBean) home.createAdminMBean("byId", "JMSDestinationKey", d);
    byId.setProperty("JMSMessageID");
    JMSDestinationKeyMBean byPriority = (JMSDestinationKeyMBean) home.createAdminMBean("byPriority", "JMSDestinationKey", d);
    byPriority.setProperty("JMSPriority");
    JMSTemplateMBean template = (JMSTemplateMBean) home.createAdminMBean("template1", "JMSTemplate", d);

    final List seen = new ArrayList();
    template.addNotificationListener(new NotificationListener() {
      public void handleNotification(Notification n, Object handback) {
        seen.add(n);
      }
    }, null, null);

    // the legal check (run in BeanShell) lets JMSMessageID be the last key only
    template.setDestinationKeys(new JMSDestinationKeyMBean[] { byPriority, byId });
    check(template.getDestinationKeys().length == 2, "keys not set");
    try {
      home.getMBeanServer().setAttribute(template.getObjectName(),
        new Attribute("DestinationKeys", new WebLogicObjectName[] { byId.getObjectName(), byPriority.getObjectName() }));
      check(false, "illegal key order accepted");
    } catch (javax.management.MBeanException expected) {
      check(expected.getTargetException() instanceof InvalidAttributeValueException, "refused with " + expected);
    }
    check(template.getDestinationKeys()[0].getName().equals("byPriority"), "refused value was kept");
    template.setMessagesMaximum(100);
    check(((Long) home.getMBeanServer().getAttribute(template.getObjectName(), "MessagesMaximum")).longValue() == 100, "get");
    check(seen.size() == 2 && seen.get(1) instanceof javax.management.AttributeChangeNotification, "notifications " + seen);
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element xml = template.getXml(doc);
    check("JMSTemplate".equals(xml.getTagName()) && "100".equals(xml.getAttribute("MessagesMaximum"))
          && "byPriority,byId".equals(xml.getAttribute("DestinationKeys")), "getXml");
    Object r = home.getMBeanServer().invoke(template.getObjectName(), "getAttributeStringValue",
                                            new Object[] { "MessagesMaximum" }, new String[] { "java.lang.String" });
    check("100".equals(r), "invoke " + r);
  }

  static void repository() throws Exception {
    // the configuration the server booted with is kept once it has started
    AdminServer.backupConfiguration();
    RepositoryMBean repo = (RepositoryMBean) Admin.getMBeanHome().getMBean("Default", "Repository");
    ServerMBean admin = Admin.getServer();
    admin.setListenAddress("127.0.0.2");
    repo.saveDomain("mydomain");
  }

  static void domainLog() throws Exception {
    weblogic.management.logging.DomainLogHandler handler = new weblogic.management.logging.DomainLogHandler();
    // a log message of a server, as its log broadcaster sends it
    handler.handleNotification(new weblogic.management.logging.WebLogicLogNotification(
      Admin.getLocalServer().getObjectName(), 1, System.currentTimeMillis(), "JDBC", 1001, 16,
      "pool demoPool created", "host1", "myserver", "main", "system", null, null), null);
    System.out.println("DOMAINLOG " + Admin.getDomain().getLog().getFileName());
  }

  /**
   * Serves the bootstrap servlet at /Bootstrap/ on a loopback port (printed)
   * until the file named by the argument exists.
   */
  static void serveBootstrap(String stopFile) throws Exception {
    final weblogic.management.servlet.BootstrapServlet servlet = new weblogic.management.servlet.BootstrapServlet();
    com.sun.net.httpserver.HttpServer http =
      com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/Bootstrap/", new com.sun.net.httpserver.HttpHandler() {
      public void handle(final com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        try {
          servlet.service(ServletExchange.request(ex), ServletExchange.response(ex));
        } catch (javax.servlet.ServletException e) {
          ex.sendResponseHeaders(500, -1);
        } finally {
          ex.close();
        }
      }
    });
    http.start();
    System.out.println("PORT " + http.getAddress().getPort());
    File stop = new File(stopFile);
    for (int i = 0; i < 600 && !stop.exists(); i++) Thread.sleep(100);
    http.stop(0);
  }

  /** A managed server: its configuration comes from the administration server. */
  static void managed() throws Exception {
    check(!Admin.isAdminServer(), "taken for the administration server");
    ServerMBean local = Admin.getLocalServer();
    check(local.getName().startsWith("wl_bootstrap_managed1"), "local server " + local.getObjectName());
    check("mydomain".equals(Admin.getDomainName()), "domain " + Admin.getDomainName());
    check(local.getListenPort() == 7402, "listen port " + local.getListenPort());
    check(local.getLog().getFileName().equals("managed1.log"), "log " + local.getLog().getFileName());
  }

  /**
   * The application manager started as the server's finish starts it finds
   * the application put into config/DOMAIN/applications.
   */
  static void apps() throws Exception {
    Admin.getDomain().getApplicationManager().start();
    MBeanHome home = Admin.getMBeanHome();
    java.util.Set apps = java.util.Collections.EMPTY_SET;
    for (int i = 0; i < 100 && apps.isEmpty(); i++) {
      apps = home.getMBeansByType("Application");
      if (apps.isEmpty()) Thread.sleep(100);
    }
    check(apps.size() == 1, "applications " + apps);
    weblogic.management.configuration.ApplicationMBean app =
      (weblogic.management.configuration.ApplicationMBean) apps.iterator().next();
    System.out.println("APP " + app.getName() + " " + app.getComponents().length + " "
                       + app.getComponents()[0].getURI());
  }
}
