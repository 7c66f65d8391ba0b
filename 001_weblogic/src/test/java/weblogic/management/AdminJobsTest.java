package weblogic.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

import weblogic.jdbc.testutil.Pg;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JMSDestinationKeyMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.t3.srvr.StartedServer;

/**
 * The administration jobs, each in an administration server brought up by StartedServer in a
 * domain folder made here (the administration keeps its state in statics and reads
 * config/DOMAIN/config.xml under the folder it runs in); the static methods are the jobs that
 * StartedServer runs in the server once it is up.
 */
public class AdminJobsTest {

  static final String CONFIG =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
    + "<Domain Name=\"mydomain\">\n"
    + "  <Server Name=\"myserver\" ListenPort=\"7301\" ListenAddress=\"127.0.0.1\" ListenThreadStartDelaySecs=\"30\">\n"
    + "    <Log FileName=\"myserver.log\"/>\n"
    + "  </Server>\n"
    + "  <Cluster Name=\"mycluster\" MulticastAddress=\"237.0.0.1\"/>\n"
    + "  <JDBCConnectionPool Name=\"pool1\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL + "\""
    + " Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" MaxCapacity=\"5\" Targets=\"myserver\"/>\n"
    + "</Domain>\n";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  File dir;
  int port;
  String output;

  @Before
  public void domain() throws Exception {
    dir = tmp.newFolder("domain");
    new File(dir, "config/mydomain").mkdirs();
    write(new File(dir, "config/mydomain/config.xml"), CONFIG);
    port = StartedServer.freePort();
  }

  /** Runs a job of this class in an administration server started in dir, its listen port set by -Dweblogic.ListenPort. */
  void job(String job) throws Exception {
    Process p = StartedServer.launch(dir, null, new String[] { "-Dweblogic.ListenPort=" + port,
                                                               getClass().getName(), job, String.valueOf(port) });
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    assertEquals(read(new File(dir, "server.err")), 0, p.exitValue());
  }

  @Test
  public void administrationServerReadsItsDomainAndAppliesOverrides() throws Exception {
    job("bootstrap");
    // the management catalog gives its messages their text
    String log = read(new File(dir, "myserver.log"));
    assertTrue(log, log.contains("<141018> <Java system property java.version is set to "));
  }

  public static void bootstrap(String[] args) throws Exception {
    assertTrue(Admin.isAdminServer());
    assertEquals("mydomain", Admin.getDomainName());
    ServerMBean local = Admin.getLocalServer();
    assertEquals("ServerConfig", local.getObjectName().getType());
    assertEquals("myserver", local.getObjectName().getLocation());
    // -Dweblogic.ListenPort overrides config.xml's 7301
    assertEquals(Integer.parseInt(args[0]), local.getListenPort());
    assertEquals("127.0.0.1", local.getListenAddress());
    assertEquals("mydomain", Admin.getActiveDomain().getName());
    ServerMBean admin = Admin.getServer();
    assertTrue(admin.getObjectName().getLocation() == null && admin.getListenPort() == local.getListenPort());
    // security objects made on the administration server's start
    assertTrue(Admin.getDomain().getSecurity().getRealm().getFileRealm() != null);
    assertEquals("myserver.log", local.getLog().getFileName());
  }

  /**
   * The administration server serves /Bootstrap/ through its own HTTP engine (its default web
   * application holds the servlets that Admin.finish registers); a managed server's
   * Admin.initialize fetches its configuration from there (a wrong password is refused), and the
   * rest of its start reaches the administration server's MBean home over T3; the domain log
   * handler subscribes to the managed server's log there (at the address that reaches it, none
   * being configured), and the managed server runs the startup class targeted at it.
   */
  @Test
  public void managedServerFetchesItsConfigurationFromTheAdministrationServer() throws Exception {
    weblogic.servlet.internal.WebApps.write(dir);
    int managedPort = StartedServer.freePort();
    write(new File(dir, "config/mydomain/config.xml"), CONFIG.replace("    <Log", "    <WebServer Name=\"myserver\" DefaultWebApp=\"app\"/>\n    <Log")
      .replace("</Domain>", "  <Application Name=\"app\" Path=\"" + new File(dir, "apps").getPath() + "\">\n"
        + "    <WebAppComponent Name=\"app\" URI=\"app\" Targets=\"myserver\"/>\n  </Application>\n"
        + "  <Server Name=\"managed1\" ListenPort=\"" + managedPort + "\">\n"
        + "    <Log FileName=\"managed1.log\"/>\n  </Server>\n"
        + "  <StartupClass Name=\"version\" ClassName=\"weblogic.version\" Targets=\"managed1\"/>\n</Domain>"));
    Process admin = StartedServer.launch(dir, null, new String[] { "-Dweblogic.ListenPort=" + port });
    try {
      File managed = tmp.newFolder("managed");
      String[] args = { "-Dweblogic.Name=managed1", "-Dweblogic.management.server=http://127.0.0.1:" + port,
                        "-Dweblogic.management.password=wrong", getClass().getName(), "managed", String.valueOf(managedPort), String.valueOf(port) };
      try {
        StartedServer.launch(managed, null, args);
        fail("a wrong password was taken");
      } catch (Exception e) {
        assertTrue(e.getMessage(), e.getMessage().contains("Authentication failed"));
      }
      args[2] = "-Dweblogic.management.password=system";
      Process p = StartedServer.launch(managed, null, args);
      assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
      String err = read(new File(managed, "server.err"));
      assertEquals(err, 0, p.exitValue());
      assertFalse(err, err.contains("Exception:"));
      // the startup class targeted at the managed server ran there
      assertTrue(read(new File(managed, "managed1.log")).contains("Running startup class weblogic.version"));
    } finally {
      admin.getOutputStream().close();
      assertTrue(admin.waitFor(30, TimeUnit.SECONDS));
    }
    // the managed server's log reached the domain log (weblogic.log becomes DOMAIN.log) through
    // the default domain log filter, which lets Error through and holds Info back
    String log = read(new File(dir, "mydomain.log"));
    assertTrue(log, log.contains("<Error> <JDBC> <" + java.net.InetAddress.getLocalHost().getHostName() + "> <managed1>"));
    // written as the server's own log writes its records: user and transaction fields, zero-padded id
    assertTrue(log, log.contains("> <> <000000> <pool demoPool created>") && !log.contains("<null>"));
    assertFalse(log, log.contains("<pool demoPool idle>"));
  }

  /** A managed server refuses a bootstrap answer that holds a class the administration server never writes. */
  @Test
  public void managedServerRefusesABootstrapAnswerOfAnotherClass() throws Exception {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
    out.writeObject(new java.util.Date(0));
    out.close();
    final byte[] answer = bytes.toByteArray();
    final String[] protocol = new String[1];
    com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
      public void handle(com.sun.net.httpserver.HttpExchange x) throws java.io.IOException {
        protocol[0] = x.getProtocol();
        x.sendResponseHeaders(200, answer.length);
        x.getResponseBody().write(answer);
        x.close();
      }
    });
    http.start();
    try {
      StartedServer.launch(tmp.newFolder("managed"), null, new String[] { "-Dweblogic.Name=managed1",
        "-Dweblogic.management.server=http://127.0.0.1:" + http.getAddress().getPort() });
      fail("the answer was taken");
    } catch (Exception e) {
      assertTrue(e.getMessage(), e.getMessage().contains("InvalidClassException: java.util.Date"));
      // asked through the server's own http URL handler, which speaks HTTP/1.0
      assertEquals("HTTP/1.0", protocol[0]);
    } finally {
      http.stop(0);
    }
  }

  /**
   * A managed server, started: its configuration came from the administration server, whose
   * MBean home it reaches over T3 (the MBeans' attributes through the remote MBean server).
   */
  public static void managed(String[] args) throws Exception {
    assertFalse(Admin.isAdminServer());
    ServerMBean local = Admin.getLocalServer();
    assertEquals("managed1", local.getName());
    assertEquals("mydomain", Admin.getDomainName());
    assertEquals(Integer.parseInt(args[0]), local.getListenPort());
    assertEquals("managed1.log", local.getLog().getFileName());
    MBeanHome admin = Admin.getAdminMBeanHome();
    assertTrue(admin.getClass().getName(), admin instanceof weblogic.rmi.extensions.server.Stub);
    assertEquals(Integer.parseInt(args[1]), ((ServerMBean) admin.getAdminMBean("myserver", "Server")).getListenPort());
    assertEquals("managed1.log", ((ServerMBean) admin.getAdminMBean("managed1", "Server")).getLog().getFileName());
    weblogic.kernel.Kernel.getLogManager().log(16, "JDBC", "pool demoPool created");
    weblogic.kernel.Kernel.getLogManager().log(64, "JDBC", "pool demoPool idle");
  }

  @Test
  public void mbeanHomeCreatesFindsQueriesDeletesAndSaves() throws Exception {
    job("home");
    String saved = read(new File(dir, "saved.xml"));
    assertTrue(saved, saved.contains("Name=\"pool1\""));
    assertFalse(saved, saved.contains("pool2"));
  }

  public static void home(String[] args) throws Exception {
    MBeanHome home = Admin.getMBeanHome();
    JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) home.getAdminMBean("pool1", "JDBCConnectionPool");
    assertEquals(5, pool.getMaxCapacity());
    assertTrue(pool.getTargets().length == 1 && pool.getTargets()[0].getName().equals("myserver"));
    JDBCConnectionPoolMBean p2 = (JDBCConnectionPoolMBean)
      home.createAdminMBean("pool2", "JDBCConnectionPool", Admin.getDomainName());
    p2.setURL("jdbc:postgresql://127.0.0.1:5432/weblogic");
    p2.setMaxCapacity(9);
    assertEquals(2, home.getMBeansByType("JDBCConnectionPool").size());
    assertEquals(p2.getObjectName(), home.getMBean("pool2", JDBCConnectionPoolMBean.class).getObjectName());
    assertFalse(home.getMBeansByClass(JDBCConnectionPoolMBean.class, "mydomain").isEmpty());
    assertEquals(0, home.getMBeansByClass(JDBCConnectionPoolMBean.class, "otherdomain").size());
    ClusterMBean c = (ClusterMBean) home.findOrCreateAdminMBean("mycluster", "Cluster", Admin.getDomainName());
    assertEquals("mycluster", c.getObjectName().getName());
    // the copies of the server's configuration go through caching stubs
    DomainMBean active = (DomainMBean) home.getConfigurationMBean("mydomain", "DomainConfig");
    assertTrue(active.getClass().toString(), active instanceof weblogic.management.internal.CachingStub);
    assertEquals("./config/mydomain", active.getRootDirectory());
    home.deleteMBean(p2);
    assertEquals(1, home.getMBeansByType("JDBCConnectionPool").size());
    try {
      home.getAdminMBean("pool2", "JDBCConnectionPool");
      fail("deleted MBean still found");
    } catch (javax.management.InstanceNotFoundException expected) {
    }
    new weblogic.management.internal.MBeanHomeImpl(home.getMBeanServer())
      .saveConfiguration("mydomain", new File("saved.xml"));
  }

  @Test
  public void aRefusedSecondRegistrationKeepsTheRegisteredBean() throws Exception {
    job("duplicate");
  }

  public static void duplicate(String[] args) throws Exception {
    MBeanHome home = Admin.getMBeanHome();
    JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean) home.getAdminMBean("pool1", "JDBCConnectionPool");
    try {
      home.createAdminMBean("pool1", "JDBCConnectionPool", Admin.getDomainName());
      fail("a second pool1 was registered");
    } catch (MBeanCreationException expected) {
    }
    // the copy handed to a managed server is of the registered bean, not of the refused one
    Object copy = home.getMBeanServer().getSerializable("myserver", pool.getObjectName());
    assertEquals(new Integer(5), ((javax.management.DynamicMBean) copy).getAttribute("MaxCapacity"));
  }

  @Test
  public void dynamicMBeanRefusesAnIllegalValueNotifiesAndExports() throws Exception {
    job("dynamic");
  }

  public static void dynamic(String[] args) throws Exception {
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
    assertEquals(2, template.getDestinationKeys().length);
    try {
      home.getMBeanServer().setAttribute(template.getObjectName(),
        new Attribute("DestinationKeys", new WebLogicObjectName[] { byId.getObjectName(), byPriority.getObjectName() }));
      fail("illegal key order accepted");
    } catch (javax.management.MBeanException expected) {
      assertTrue(expected.toString(), expected.getTargetException() instanceof InvalidAttributeValueException);
    }
    assertEquals("refused value was kept", "byPriority", template.getDestinationKeys()[0].getName());
    template.setMessagesMaximum(100);
    assertEquals(new Long(100), home.getMBeanServer().getAttribute(template.getObjectName(), "MessagesMaximum"));
    try {
      home.getMBeanServer().getAttribute(template.getObjectName(), "MessagesMinimum");
      fail("unknown attribute read");
    } catch (javax.management.AttributeNotFoundException expected) {
    }
    assertTrue(seen.toString(), seen.size() == 2 && seen.get(1) instanceof javax.management.AttributeChangeNotification);
    Element xml = template.getXml(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
    assertEquals("JMSTemplate", xml.getTagName());
    assertEquals("100", xml.getAttribute("MessagesMaximum"));
    assertEquals("byPriority,byId", xml.getAttribute("DestinationKeys"));
    assertEquals("100", home.getMBeanServer().invoke(template.getObjectName(), "getAttributeStringValue",
                                                     new Object[] { "MessagesMaximum" }, new String[] { "java.lang.String" }));
  }

  @Test
  public void anElementThatCannotBeWrittenFailsTheXmlInsteadOfBeingLeftOut() throws Exception {
    job("unwritable");
  }

  public static void unwritable(String[] args) throws Exception {
    JMSTemplateMBean template = (JMSTemplateMBean) Admin.getMBeanHome().createAdminMBean("template2", "JMSTemplate", Admin.getDomainName());
    // a set field that the MBean's info does not describe
    ((java.util.Set) Admin.getMBeanHome().getMBeanServer().invoke(template.getObjectName(), "getSetFields", null, null)).add("Unknown");
    try {
      template.getXml(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
      fail("the element was dropped without an error");
    } catch (RuntimeException expected) {
    } catch (weblogic.management.configuration.ConfigurationError expected) {
    }
  }

  @Test
  public void repositorySavesTheDomainAndKeepsTheBootedCopy() throws Exception {
    job("repository");
    String config = read(new File(dir, "config/mydomain/config.xml"));
    assertTrue(config, config.contains("ListenAddress=\"127.0.0.2\""));
    assertTrue(config, config.contains("<Log FileName=\"myserver.log\" Name=\"myserver\"/>"));
    assertEquals(CONFIG, read(new File(dir, "config/mydomain/config.xml.booted")));
    // the saved domain reads back as it was written
    job("repository");
    assertEquals(config, read(new File(dir, "config/mydomain/config.xml")));
  }

  public static void repository(String[] args) throws Exception {
    // the server kept the configuration it booted with once it listened (its start waits for that)
    RepositoryMBean repo = (RepositoryMBean) Admin.getMBeanHome().getMBean("Default", "Repository");
    Admin.getServer().setListenAddress("127.0.0.2");
    repo.saveDomain("mydomain");
  }

  @Test
  public void applicationManagerPicksUpAnApplicationPutIntoTheApplicationsFolder() throws Exception {
    File app = new File(dir, "config/mydomain/applications/hello/WEB-INF");
    app.mkdirs();
    write(new File(app, "web.xml"), "<web-app/>\n");
    job("apps");
  }

  /**
   * The application manager that the server's finish started finds the application put into
   * config/DOMAIN/applications: one application, the exploded web module, named after its folder.
   */
  public static void apps(String[] args) throws Exception {
    MBeanHome home = Admin.getMBeanHome();
    java.util.Set apps = java.util.Collections.EMPTY_SET;
    for (int i = 0; i < 100 && apps.isEmpty(); i++) {
      apps = home.getMBeansByType("Application");
      if (apps.isEmpty()) Thread.sleep(100);
    }
    assertEquals(apps.toString(), 1, apps.size());
    ApplicationMBean app = (ApplicationMBean) apps.iterator().next();
    assertEquals("hello", app.getName());
    assertEquals(1, app.getComponents().length);
    assertEquals("hello", app.getComponents()[0].getURI());
  }

  /**
   * The converter's main runs as a startup class of the administration server (AsStartupClass):
   * it turns a folder of old properties into ./config/NEWDOMAIN/config.xml and refuses to
   * overwrite it on the next start.
   */
  @Test
  public void converterTurnsOldPropertiesIntoADomainAndRefusesToOverwriteIt() throws Exception {
    File old = new File(tmp.getRoot(), "old");
    new File(old, "myserver").mkdirs();
    write(new File(old, "weblogic.properties"),
          "weblogic.system.listenPort=7001\n"
          + "weblogic.jdbc.connectionPool.demoPool=url=jdbc:postgresql://127.0.0.1:5432/weblogic,"
          + "driver=org.postgresql.Driver,initialCapacity=1,maxCapacity=4\n"
          + "weblogic.password.joe=joe-secret\n"
          + "weblogic.jms.connectionFactoryName.cfa=jms.cfa\nweblogic.jms.connectionFactoryArgs.cfa=ClientID=clienta\n"
          + "weblogic.jms.connectionFactoryName.cfb=jms.cfb\n");
    write(new File(old, "myserver/weblogic.properties"), "weblogic.system.listenPort=7303\nweblogic.system.logFile=converted.log\n");
    write(new File(dir, "config/mydomain/config.xml"), CONFIG.replace("</Domain>",
      "  <StartupClass Name=\"converter\" ClassName=\"weblogic.management.tools.Converter\" Targets=\"myserver\""
      + " Arguments=\"-root " + old.getPath() + " -newdomain olddom -servers " + new File(old, "myserver").getPath() + "\"/>\n</Domain>"));
    String[] args = { "-Dweblogic.ListenPort=" + port };
    Process p = StartedServer.launch(dir, null, args);
    p.getOutputStream().close();
    p.waitFor();
    String config = read(new File(dir, "config/olddom/config.xml"));
    assertTrue(config, config.contains("<Domain Name=\"olddom\">"));
    assertTrue(config, config.contains("<Server ListenPort=\"7303\" Name=\"myserver\">\n    <Log FileName=\"converted.log\""));
    assertTrue(config, config.contains("Name=\"demoPool\" Targets=\"myserver\""));
    // only the factory that has arguments gets them
    assertTrue(config, config.contains("ClientId=\"clienta\"") && config.indexOf("ClientId=") == config.lastIndexOf("ClientId="));
    assertTrue(new File(dir, "config/olddom/fileRealm.properties").isFile());
    assertTrue(new File(dir, "config/olddom/SerializedSystemIni.dat").isFile());

    p = StartedServer.launch(dir, null, args);
    p.getOutputStream().close();
    p.waitFor();
    String err = read(new File(dir, "server.err"));
    assertTrue(err, err.contains("File config.xml exists Cannot Overwrite"));
    assertEquals(config, read(new File(dir, "config/olddom/config.xml")));
    // a server started on the converted domain takes its server's elements
    p = StartedServer.launch(dir, null, new String[] { "-Dweblogic.Domain=olddom", args[0] });
    p.getOutputStream().close();
    p.waitFor();
    assertTrue(new File(dir, "converted.log").isFile());
  }

  static List java(String[] props, String mainClass, String[] args) {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + "/bin/java");
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.addAll(Arrays.asList(props));
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    return cmd;
  }

  int run(File cwd, String mainClass, String[] args) throws Exception {
    File log = new File(tmp.getRoot(), "out.log");
    Process p = new ProcessBuilder(java(new String[0], mainClass, args)).directory(cwd)
      .redirectErrorStream(true).redirectOutput(log).start();
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    output = read(log);
    return p.exitValue();
  }

  @Test
  public void applicationMainPrintsTheApplicationsDescriptor() throws Exception {
    File ear = new File(tmp.getRoot(), "shop");
    new File(ear, "META-INF").mkdirs();
    write(new File(ear, "META-INF/application.xml"),
          "<?xml version=\"1.0\"?>\n<application>\n  <display-name>Shop</display-name>\n"
          + "  <module><ejb>orders.jar</ejb></module>\n"
          + "  <module><web><web-uri>shop.war</web-uri><context-root>/shop</context-root></web></module>\n"
          + "</application>\n");
    int exit = run(tmp.getRoot(), "weblogic.management.mbeans.custom.Application", new String[] { ear.getPath() });
    assertEquals(output, 0, exit);
    assertTrue(output, output.contains("<display-name>Shop</display-name>"));
    assertTrue(output, output.contains("<module><ejb>orders.jar</ejb></module>"));
    assertTrue(output, output.contains("<web-uri>shop.war</web-uri><context-root>/shop</context-root>"));
  }

  @Test
  public void configDtdGeneratorDescribesTheConfigurationMBeans() throws Exception {
    // the generator reads the MBean interfaces' sources from the folder it runs in
    File src = new File("src/main/java").getAbsoluteFile();
    int exit = run(src, "weblogic.management.internal.ConfigDTDGenerator", new String[] { "-d", tmp.getRoot().getPath() });
    assertTrue(output, exit == 0 && !output.contains("Exception"));
    String dtd = read(new File(tmp.getRoot(), "config.dtd"));
    assertTrue(dtd, dtd.startsWith("<!ELEMENT Domain "));
    assertTrue(dtd, dtd.contains("(Server*)"));
    assertTrue(dtd, dtd.contains("<!ATTLIST Server"));
    assertTrue(dtd, dtd.contains("<!ATTLIST JDBCConnectionPool"));
  }

  static void write(File f, String s) throws Exception {
    Files.write(f.toPath(), s.getBytes("UTF-8"));
  }

  static String read(File f) throws Exception {
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
  }
}
