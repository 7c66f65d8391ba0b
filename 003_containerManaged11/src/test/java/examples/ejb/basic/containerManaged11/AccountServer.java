package examples.ejb.basic.containerManaged11;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import javax.naming.Context;
import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.xml.DDUtils;
import weblogic.ejb20.deployer.Deployer;
import weblogic.ejb20.deployer.DeploymentInfoImpl;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.internal.ComponentMBean;
import weblogic.jdbc.testutil.Pg;
import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.t3.srvr.StartedServer;
import weblogic.utils.Getopt2;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * A server of the tests with the pool demoPool on the test database and the Account jar as the EJB
 * component "account" of config.xml. The EJB service hands the jar to Deployer.deploy, whose
 * licence check (in force) stops it; the startup class main then makes, in the server, the calls
 * that follow the check in deploy, in their order.
 */
public class AccountServer {
   static Object call(String name, Class[] types, Object[] args) throws Exception {
      Method m = Deployer.class.getDeclaredMethod(name, types);
      m.setAccessible(true);
      return m.invoke(null, args);
   }

   static Object field(String name) throws Exception {
      Field f = Deployer.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(null);
   }

   /** The startup class: deploys the component named by the argument. */
   public static void main(String[] args) throws Exception {
      EJBComponentMBean mbean = null;
      for (Iterator i = Admin.getAdminMBeanHome().getMBeansByType("EJBComponent").iterator(); i.hasNext();) {
         EJBComponentMBean m = (EJBComponentMBean) i.next();
         if (m.getName().equals(args[0])) mbean = m;
      }
      File jar = new File(mbean.getApplication().getPath(), mbean.getURI());
      ClassLoader loader = new GenericClassLoader(new MultiClassFinder(new ClasspathClassFinder(jar.getPath())),
                                                  AccountServer.class.getClassLoader());
      JarFile jarFile = new JarFile(jar);
      // what deploy does before the check, and what the EJB service's deploy did already
      call("initializeOptions", new Class[] {EJBComponentMBean.class}, new Object[] {mbean});
      File outputDir = new File((File) field("tempdir"), mbean.getURI().replaceAll("\\.jar$", ""));
      outputDir.mkdirs();
      DD dd = DDUtils.loadDeploymentDescriptor(jarFile);
      // Deployer.checkLicensing(dd.getEjbVersion()) stands here
      EJBLogger.logDeploying(mbean.getURI());
      if (!((Boolean) call("preCompiled", new Class[] {String.class, ClassLoader.class}, new Object[] {args[0], loader})).booleanValue()) {
         ((MultiClassFinder) ((GenericClassLoader) loader).getClassFinder())
            .addFinderFirst(new ClasspathClassFinder(outputDir.getAbsolutePath()));
         Properties hash = (Properties) call("makeFileHash", new Class[] {JarFile.class}, new Object[] {jarFile});
         Properties previous = (Properties) call("makePreviousFileHash", new Class[] {File.class}, new Object[] {outputDir});
         if (((Boolean) call("needsEJBC", new Class[] {Properties.class, Properties.class}, new Object[] {hash, previous})).booleanValue()) {
            Getopt2 opts = (Getopt2) call("makeGetopt2", new Class[0], new Object[0]);
            opts.setOption("compiler", (String) field("compiler"));
            opts.setOption("d", outputDir.getAbsolutePath());
            opts.setOption("classpath", (String) call("makeClasspath", new Class[] {File.class, String.class},
                                                      new Object[] {jar, outputDir.getAbsolutePath()}));
            opts.setFlag("nowarn", true);
            opts.setFlag("noexit", true);
            opts.setFlag("keepgenerated", ((Boolean) field("keepGenerated")).booleanValue());
            Deployer.runEJBC(dd, loader, opts);
         }
         hash.store(new FileOutputStream(new File(outputDir, "_WL_TIMESTAMP")), null);
      }
      DeploymentInfo info = new DeploymentInfoImpl(dd, loader);
      Environment env = new Environment();
      env.setCreateIntermediateContexts(true);
      env.setReplicateBindings(true);
      Context context = env.getInitialContext();
      List names = new ArrayList();
      for (Iterator i = info.getBeanInfos().iterator(); i.hasNext();) {
         BeanInfo bi = (BeanInfo) i.next();
         // no runtime MBean of the component is registered: deploy makes one as here
         Deployer.deployDescriptor(context, bi, jarFile, info, new ComponentMBean(args[0], "EJBComponentRuntime"));
         names.add(bi.getJNDIName());
      }
      ((Map) field("deploymentMap")).put(args[0], names);
   }

   /** The start of the keys of one run's accounts, and a balance no other account has. */
   static final String PREFIX = "ejbs" + System.nanoTime() % 1000000000 + "-";
   static final double UNIQUE = System.nanoTime() % 1000000000 + 0.25;

   static final String DEMO_POOL = "<JDBCConnectionPool Name=\"demoPool\" DriverName=\"org.postgresql.Driver\" URL=\"" + Pg.URL
      + "\" Targets=\"myserver\" Properties=\"user=" + Pg.USER + ";password=" + Pg.PASSWORD + "\" InitialCapacity=\"1\" MaxCapacity=\"4\"/>\n";

   /**
    * The Account jar NAME.jar in dir: the example's descriptors (its first finder's query replaced
    * by query when given, its weblogic-ejb-jar.xml binding the home as jndiName, with the caching
    * descriptor given), and the example's classes but the one named leftOut; when precompiled,
    * the marker of the server's container classes.
    */
   static File jar(File dir, String name, String jndiName, String caching, boolean precompiled, String leftOut, String query) throws Exception {
      File f = new File(dir, name + ".jar");
      JarOutputStream out = new JarOutputStream(new FileOutputStream(f));
      File classes = new File(Account.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      List entries = new ArrayList();
      entries.add("META-INF/ejb-jar.xml");
      entries.add("META-INF/weblogic-cmp-rdbms-jar.xml");
      entries.add("META-INF/weblogic-ejb-jar.xml");
      String[] names = new File(classes, "examples/ejb/basic/containerManaged11").list();
      for (int i = 0; i < names.length; i++) {
         if (!names[i].equals(leftOut)) entries.add("examples/ejb/basic/containerManaged11/" + names[i]);
      }
      for (Iterator i = entries.iterator(); i.hasNext();) {
         String entry = (String) i.next();
         out.putNextEntry(new ZipEntry(entry));
         byte[] b = java.nio.file.Files.readAllBytes(new File(classes, entry).toPath());
         if (query != null && entry.endsWith("rdbms-jar.xml")) b = new String(b, "UTF-8").replace("(> balance $0)", query).getBytes("UTF-8");
         if (entry.endsWith("weblogic-ejb-jar.xml")) b = new String(b, "UTF-8").replace("</ejb-name>", "</ejb-name>" + caching)
            .replace("containerManaged.AccountHome", jndiName).getBytes("UTF-8");
         out.write(b);
      }
      if (precompiled) {
         out.putNextEntry(new ZipEntry("_WL_GENERATED"));
         out.write(("_WL_VERSION=" + weblogic.version.getVersions() + "\n").getBytes("ISO-8859-1"));
      }
      out.close();
      return f;
   }

   /** What the server in dir wrote to its standard error and its log. */
   static String err(File dir) throws java.io.IOException {
      return new String(java.nio.file.Files.readAllBytes(new File(dir, "server.err").toPath()), "ISO-8859-1")
         + new String(java.nio.file.Files.readAllBytes(new File(dir, "myserver.log").toPath()), "ISO-8859-1");
   }

   /** Starts the server in dir on port, with demoPool and the jars NAME.jar of dir as the components NAME. */
   static Process start(File dir, int port, String[] names, String[] args) throws Exception {
      Pg.exec("CREATE TABLE IF NOT EXISTS ejbAccounts (id VARCHAR(32) PRIMARY KEY, bal FLOAT8, type VARCHAR(32))");
      StringBuffer xml = new StringBuffer("<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port
         + "\" DefaultProtocol=\"t3\" DefaultSecureProtocol=\"t3s\" JavaCompiler=\"javac\"/>\n" + DEMO_POOL);
      for (int i = 0; i < names.length; i++) {
         xml.append("<Application Name=\"" + names[i] + "\" Path=\"" + dir.getPath() + "\">\n  <EJBComponent Name=\"" + names[i]
            + "\" URI=\"" + names[i] + ".jar\" Targets=\"myserver\" KeepGenerated=\"true\" TmpPath=\"" + dir.getPath() + File.separator
            + "\"/>\n</Application>\n<StartupClass Name=\"deploy-" + names[i] + "\" ClassName=\"" + AccountServer.class.getName()
            + "\" Arguments=\"" + names[i] + "\" Targets=\"myserver\"/>\n");
      }
      return StartedServer.launch(dir, xml.toString(), args);
   }
}
