package weblogic.j2ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;

import javax.naming.Context;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jndi.Environment;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.servlet.internal.WebApps;
import weblogic.t3.srvr.StartedServer;

/**
 * The J2EE deployer of a server started behind the licence check, called from this JVM through
 * its stub and skeleton: a web application deployed from its folder is served, and undeploying it
 * sets its application undeployed; a path it never deployed is ignored.
 */
public class DeployerImplTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void deployWarThroughTheStub() throws Exception {
    boolean present = true;
    try {
      Class.forName("weblogic.j2ee.DeployerImpl");
    } catch (ClassNotFoundException e) {
      present = false;
    }
    Assume.assumeTrue(present);
    File dir = tmp.newFolder("srv");
    WebApps.write(dir);
    File hello = new File(dir, "more" + File.separator + "hello");
    new File(hello, "WEB-INF").mkdirs();
    FileWriter w = new FileWriter(new File(hello, "WEB-INF" + File.separator + "web.xml"));
    w.write(WebApps.WEB_XML);
    w.close();
    w = new FileWriter(new File(hello, "index.html"));
    w.write("<html>hello page</html>");
    w.close();
    int port = StartedServer.freePort();
    Process server = StartedServer.launch(dir, WebApps.domain(dir, port, "", ""), new String[0]);
    try {
      Environment env = new Environment();
      env.setProviderUrl("t3://127.0.0.1:" + port);
      env.setSecurityPrincipal("system");
      env.setSecurityCredentials("system");
      Context ctx = env.getInitialContext();
      Deployer deployer = (Deployer) ctx.lookup(Deployer.JNDI_NAME);
      assertTrue(deployer instanceof DeployerImpl_WLStub);

      deployer.deployWAR(hello, "hello");
      String base = "http://127.0.0.1:" + port;
      assertEquals("<html>hello page</html>", WebApps.send(base + "/hello/index.html", null, null)[1]);

      deployer.undeploy(new File(dir, "never-deployed"));
      deployer.undeploy(hello);
      MBeanHome home = (MBeanHome) ctx.lookup("weblogic.management.adminhome");
      boolean found = false;
      for (Iterator it = home.getMBeansByType("Application").iterator(); it.hasNext(); ) {
        ApplicationMBean app = (ApplicationMBean) it.next();
        if (app.getName().endsWith("hello")) {
          found = true;
          assertTrue(!app.isDeployed());
          assertEquals(hello.getParent(), app.getPath());
        }
      }
      assertTrue(found);
    } finally {
      server.getOutputStream().close();
      server.waitFor();
    }
  }
}
