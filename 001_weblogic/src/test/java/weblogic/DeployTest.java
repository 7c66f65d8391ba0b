package weblogic;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.t3.srvr.StartedServer;

/**
 * The deploy command, each run in a JVM of its own, against a server started behind the licence
 * check on loopback: a wrong password and a missing argument print the code's messages; an EJB
 * jar is uploaded and deployed (the EJB deployer's licence check stops at the jar), listed,
 * updated and undeployed. The server's default web application carries its upload servlet.
 */
public class DeployTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  static final String EJB_JAR = "<?xml version=\"1.0\"?>\n"
    + "<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd\">\n"
    + "<ejb-jar><enterprise-beans><session><ejb-name>hello</ejb-name><home>HelloHome</home><remote>Hello</remote>"
    + "<ejb-class>HelloBean</ejb-class><session-type>Stateless</session-type><transaction-type>Container</transaction-type>"
    + "</session></enterprise-beans></ejb-jar>\n";

  private String url;
  private File dir;

  /** What the command prints, standard error after standard output. */
  private String deploy(String[] args) throws Exception {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    for (Iterator it = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); it.hasNext(); ) {
      String a = (String) it.next();
      if (a.startsWith("-Xbootclasspath/a:")) cmd.add(a);
    }
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("weblogic.deploy");
    cmd.add("-url");
    cmd.add(url);
    for (int i = 0; i < args.length; i++) cmd.add(args[i]);
    File out = new File(dir, "deploy.out");
    Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    return new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
  }

  @Test
  public void deployListUpdateUndeploy() throws Exception {
    boolean present = true;
    try {
      Class.forName("weblogic.deploy");
    } catch (ClassNotFoundException e) {
      present = false;
    }
    Assume.assumeTrue(present);
    dir = tmp.newFolder("srv");
    File web = new File(dir, "apps" + File.separator + "DefaultWebApp" + File.separator + "WEB-INF");
    web.mkdirs();
    FileWriter w = new FileWriter(new File(web, "web.xml"));
    w.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"http://java.sun.com/dtd/web-app_2_3.dtd\">\n<web-app></web-app>\n");
    w.close();
    File jar = new File(dir, "hello.jar");
    JarOutputStream j = new JarOutputStream(new FileOutputStream(jar));
    j.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
    j.write(EJB_JAR.getBytes("ISO-8859-1"));
    j.close();
    int port = StartedServer.freePort();
    url = "t3://127.0.0.1:" + port;
    Process server = StartedServer.launch(dir,
      "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\" DefaultProtocol=\"t3\" DefaultSecureProtocol=\"t3s\" JavaCompiler=\"javac\">\n"
      + "  <WebServer Name=\"myserver\" DefaultWebApp=\"DefaultWebApp\"/>\n</Server>\n"
      + "<Application Name=\"DefaultWebApp\" Path=\"" + new File(dir, "apps").getPath() + "\">\n"
      + "  <WebAppComponent Name=\"DefaultWebApp\" URI=\"DefaultWebApp\" Targets=\"myserver\"/>\n</Application>\n",
      new String[0]);
    try {
      String s = deploy(new String[] { "list", "wrong" });
      assertTrue(s, s.contains("You've specified an invalid user name or password(system)"));
      s = deploy(new String[] { "deploy", "system" });
      assertTrue(s, s.startsWith("You must specify at least a name when deploying")
        && s.contains("Usage: java weblogic.deploy [options] [list|deploy|undeploy|update] password {name} {source}"));

      s = deploy(new String[] { "deploy", "system", "hello", jar.getPath() });
      assertTrue(s, s.contains("Done deploying hello with ") && s.contains("upload" + File.separator + "hello.jar"));
      // the EJB deployer was given the jar, and its licence check (in force) stopped it
      String log = new String(Files.readAllBytes(new File(dir, "server.err").toPath()), "ISO-8859-1");
      assertTrue(log, log.contains("Unable to start EJB Service"));
      s = deploy(new String[] { "list", "system" });
      assertTrue(s, s.contains("hello <DEPLOYED>") && s.contains("components: hello") && s.contains("2 deployments."));
      s = deploy(new String[] { "deploy", "system", "hello", jar.getPath() });
      assertTrue(s, s.contains("Application hello already exists"));
      s = deploy(new String[] { "update", "system", "hello", jar.getPath() });
      assertTrue(s, s.contains("Done updating hello"));
      // the component is given to the EJB deployer again, and its descriptors are imported with no error
      String updated = new String(Files.readAllBytes(new File(dir, "server.err").toPath()), "ISO-8859-1");
      assertTrue(updated, updated.indexOf("Unable to start EJB Service", log.length()) > 0 && !updated.contains("ConfigurationException"));
      // an update with a name alone deploys the application from where it is
      s = deploy(new String[] { "update", "system", "hello" });
      assertTrue(s, s.contains("Done updating hello"));
      s = deploy(new String[] { "-component", "nosuch:myserver", "update", "system", "nosuch" });
      assertTrue(s, s.contains("Could not find nosuch"));
      s = deploy(new String[] { "undeploy", "system", "hello" });
      assertTrue(s, s.contains("Undeployed hello."));
      s = deploy(new String[] { "list", "system" });
      assertTrue(s, s.contains("hello <UNDEPLOYED>"));
    } finally {
      server.getOutputStream().close();
      server.waitFor();
    }
  }
}
