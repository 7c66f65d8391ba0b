package weblogic.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The administration jobs, each in a JVM of its own that runs in a domain
 * folder made here (the administration keeps its state in statics and reads
 * config/DOMAIN/config.xml under the folder it runs in).
 */
public class AdminJobsTest {

  static final String CONFIG =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
    + "<Domain Name=\"mydomain\">\n"
    + "  <Server Name=\"myserver\" ListenPort=\"7301\" ListenAddress=\"127.0.0.1\">\n"
    + "    <Log FileName=\"myserver.log\"/>\n"
    + "  </Server>\n"
    + "  <Cluster Name=\"mycluster\" MulticastAddress=\"237.0.0.1\"/>\n"
    + "  <JDBCConnectionPool Name=\"pool1\" DriverName=\"org.postgresql.Driver\""
    + " URL=\"jdbc:postgresql://127.0.0.1:5432/weblogic\" MaxCapacity=\"5\" Targets=\"myserver\"/>\n"
    + "</Domain>\n";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  File dir;
  String output;

  @Before
  public void domain() throws Exception {
    dir = tmp.newFolder("domain");
    new File(dir, "config/mydomain").mkdirs();
    write(new File(dir, "config/mydomain/config.xml"), CONFIG);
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

  static final String[] ADMIN = { "-Dweblogic.Name=myserver", "-Dweblogic.ListenPort=7302" };

  int run(File cwd, String mainClass, String[] args) throws Exception {
    return run(cwd, ADMIN, mainClass, args);
  }

  int run(File cwd, String[] props, String mainClass, String[] args) throws Exception {
    List cmd = java(props, mainClass, args);
    File log = new File(tmp.getRoot(), "out.log");
    Process p = new ProcessBuilder(cmd).directory(cwd).redirectErrorStream(true).redirectOutput(log).start();
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    output = read(log);
    return p.exitValue();
  }

  void job(String job) throws Exception {
    int exit = run(dir, AdminDriver.class.getName(), new String[] { job });
    assertEquals(output, 0, exit);
    assertTrue(output, output.contains("DONE " + job));
  }

  @Test
  public void administrationServerReadsItsDomainAndAppliesOverrides() throws Exception {
    job("bootstrap");
    assertTrue(output, output.contains("LOG myserver.log"));
  }

  @Test
  public void managedServerFetchesItsConfigurationFromTheAdministrationServer() throws Exception {
    write(new File(dir, "config/mydomain/config.xml"), CONFIG.replace("</Domain>",
      "  <Server Name=\"managed1\" ListenPort=\"7402\" ListenAddress=\"127.0.0.1\">\n"
      + "    <Log FileName=\"managed1.log\"/>\n  </Server>\n</Domain>"));
    File stop = new File(tmp.getRoot(), "stop");
    Process admin = new ProcessBuilder(java(ADMIN, AdminDriver.class.getName(), new String[] { "serve", stop.getPath() }))
      .directory(dir).redirectErrorStream(true).start();
    try {
      java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(admin.getInputStream()));
      String port = null;
      for (String line; port == null && (line = in.readLine()) != null; ) {
        if (line.startsWith("PORT ")) port = line.substring(5).trim();
      }
      assertTrue("the administration server did not start", port != null);
      File managedDir = tmp.newFolder("managed");
      // a wrong password is refused
      int exit = run(managedDir, new String[] { "-Dweblogic.Name=managed1", "-Dweblogic.management.password=wrong",
                                                "-Dweblogic.management.server=127.0.0.1:" + port },
                     AdminDriver.class.getName(), new String[] { "managed" });
      assertTrue(output, exit != 0 && output.contains("Authentication failed"));
      exit = run(managedDir, new String[] { "-Dweblogic.Name=managed1",
                                            "-Dweblogic.management.server=127.0.0.1:" + port },
                 AdminDriver.class.getName(), new String[] { "managed" });
      assertEquals(output, 0, exit);
      assertTrue(output, output.contains("DONE managed"));
    } finally {
      write(stop, "");
      assertTrue(admin.waitFor(30, TimeUnit.SECONDS));
    }
  }

  @Test
  public void mbeanHomeCreatesFindsQueriesDeletesAndSaves() throws Exception {
    job("home");
    String saved = read(new File(dir, "saved.xml"));
    assertTrue(saved, saved.contains("Name=\"pool1\""));
    assertFalse(saved, saved.contains("pool2"));
  }

  @Test
  public void dynamicMBeanRefusesAnIllegalValueNotifiesAndExports() throws Exception {
    job("dynamic");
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

  @Test
  public void applicationManagerPicksUpAnApplicationPutIntoTheApplicationsFolder() throws Exception {
    File app = new File(dir, "config/mydomain/applications/hello/WEB-INF");
    app.mkdirs();
    write(new File(app, "web.xml"), "<web-app/>\n");
    job("apps");
    // one application, the exploded web module, named after its folder
    assertTrue(output, output.contains("APP hello 1 hello"));
  }

  @Test
  public void domainLogHandlerWritesTheServersMessagesToTheDomainLog() throws Exception {
    job("domainlog");
    // the domain log named weblogic.log becomes DOMAIN.log
    assertTrue(output, output.contains("DOMAINLOG mydomain.log"));
    String log = read(new File(dir, "mydomain.log"));
    assertTrue(log, log.contains("<JDBC> <host1> <myserver> <main> <system>"));
    assertTrue(log, log.contains("<1001> <pool demoPool created>"));
  }

  @Test
  public void converterTurnsOldPropertiesIntoADomainAndRefusesToOverwriteIt() throws Exception {
    File old = new File(tmp.getRoot(), "old");
    new File(old, "myserver").mkdirs();
    write(new File(old, "weblogic.properties"),
          "weblogic.system.listenPort=7001\n"
          + "weblogic.jdbc.connectionPool.demoPool=url=jdbc:postgresql://127.0.0.1:5432/weblogic,"
          + "driver=org.postgresql.Driver,initialCapacity=1,maxCapacity=4\n"
          + "weblogic.password.joe=joe-secret\n");
    write(new File(old, "myserver/weblogic.properties"), "weblogic.system.listenPort=7303\n");
    String[] args = { "converter", "-root", old.getPath(), "-newdomain", "olddom",
                      "-servers", new File(old, "myserver").getPath() };
    int exit = run(dir, AdminDriver.class.getName(), args);
    assertEquals(output, 0, exit);
    String config = read(new File(dir, "config/olddom/config.xml"));
    assertTrue(config, config.contains("<Domain Name=\"olddom\">"));
    assertTrue(config, config.contains("<Server ListenPort=\"7303\" Name=\"myserver\""));
    assertTrue(config, config.contains("Name=\"demoPool\" Targets=\"myserver\""));
    assertTrue(new File(dir, "config/olddom/fileRealm.properties").isFile());
    assertTrue(new File(dir, "config/olddom/SerializedSystemIni.dat").isFile());

    assertTrue(run(dir, AdminDriver.class.getName(), args) != 0);
    assertTrue(output, output.contains("A Domain with the name olddom exists"));
    assertEquals(config, read(new File(dir, "config/olddom/config.xml")));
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
    int exit = run(tmp.getRoot(), new String[0], "weblogic.management.mbeans.custom.Application",
                   new String[] { ear.getPath() });
    assertEquals(output, 0, exit);
    assertTrue(output, output.contains("<display-name>Shop</display-name>"));
    assertTrue(output, output.contains("<module><ejb>orders.jar</ejb></module>"));
    assertTrue(output, output.contains("<web-uri>shop.war</web-uri><context-root>/shop</context-root>"));
  }

  @Test
  public void configDtdGeneratorDescribesTheConfigurationMBeans() throws Exception {
    // the generator reads the MBean interfaces' sources from the folder it runs in
    File src = new File("src/main/java").getAbsoluteFile();
    int exit = run(src, "weblogic.management.internal.ConfigDTDGenerator",
                   new String[] { "-d", tmp.getRoot().getPath() });
    assertEquals(output, 0, exit);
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
