package examples.ejb.basic.containerManaged11;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Iterator;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import javax.ejb.ObjectNotFoundException;
import javax.naming.Context;
import org.junit.BeforeClass;
import org.junit.Test;
import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.xml.DDUtils;
import weblogic.ejb20.deployer.Deployer;
import weblogic.ejb20.deployer.DeploymentInfoImpl;
import weblogic.ejb20.deployer.NamingConvention;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.internal.ComponentMBean;
import weblogic.ejb20.persistence.PersistenceException;
import weblogic.jndi.Environment;

/**
 * EJB deployment of the Account jar. Deployer.deploy runs the licence check (checkLicensing)
 * after reading the descriptors; with no licence it stops there. The test makes the calls that
 * follow the check, in their order: the precompiled check, DeploymentInfoImpl, the initial
 * context, and deployDescriptor for each bean, which binds its home.
 */
public class DeployTest {
   static final String PREFIX = "ejbd-";

   @BeforeClass
   public static void database() throws Exception {
      DriverManager.registerDriver(new AccountTest.PoolDriver());
      Connection c = DriverManager.getConnection("jdbc:weblogic:pool:demoPool");
      c.createStatement().execute("CREATE TABLE IF NOT EXISTS ejbAccounts (id VARCHAR(32) PRIMARY KEY, bal FLOAT8, type VARCHAR(32))");
      PreparedStatement ps = c.prepareStatement("DELETE FROM ejbAccounts WHERE id LIKE ?");
      ps.setString(1, PREFIX + "%");
      ps.executeUpdate();
      c.close();
      // the deployer runs in the server, whose initial contexts are on its own naming tree
      weblogic.kernel.Kernel.setIsServer(true);
      if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
         System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
   }

   static String weblogicEjbJar(String jndiName, String typeId) {
      return "<?xml version=\"1.0\"?>\n"
         + "<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">\n"
         + "<weblogic-ejb-jar><weblogic-enterprise-bean><ejb-name>containerManaged</ejb-name>"
         + "<persistence-descriptor><persistence-type><type-identifier>WebLogic_CMP_RDBMS</type-identifier>"
         + "<type-version>5.1.0</type-version><type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage></persistence-type>"
         + "<persistence-use><type-identifier>" + typeId + "</type-identifier><type-version>5.1.0</type-version></persistence-use>"
         + "</persistence-descriptor><jndi-name>" + jndiName + "</jndi-name></weblogic-enterprise-bean></weblogic-ejb-jar>\n";
   }

   /** The example's descriptors, a weblogic-ejb-jar.xml and the marker of precompiled container classes. */
   static File jar(String weblogicEjbJar) throws Exception {
      File f = File.createTempFile("account", ".jar");
      f.deleteOnExit();
      JarOutputStream out = new JarOutputStream(new FileOutputStream(f));
      String[] names = {"META-INF/ejb-jar.xml", "META-INF/weblogic-cmp-rdbms-jar.xml"};
      for (int i = 0; i < names.length; i++) {
         out.putNextEntry(new ZipEntry(names[i]));
         InputStream in = DeployTest.class.getResourceAsStream("/" + names[i]);
         byte[] b = new byte[4096];
         for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
         in.close();
      }
      out.putNextEntry(new ZipEntry("META-INF/weblogic-ejb-jar.xml"));
      out.write(weblogicEjbJar.getBytes("UTF-8"));
      out.putNextEntry(new ZipEntry("_WL_GENERATED"));
      out.write(("_WL_VERSION=" + weblogic.version.getVersions() + "\n").getBytes("ISO-8859-1"));
      out.close();
      return f;
   }

   @Test
   public void deployBindsTheHome() throws Exception {
      File f = jar(weblogicEjbJar("deployed.AccountHome", "WebLogic_CMP_RDBMS"));
      JarFile jarFile = new JarFile(f);
      ClassLoader classLoader = new URLClassLoader(new URL[] {f.toURI().toURL()}, DeployTest.class.getClassLoader());
      DD dd = DDUtils.loadDeploymentDescriptor(jarFile);
      assertEquals("1.1", dd.getEjbVersion());
      // Deployer.checkLicensing(dd.getEjbVersion()) stands here
      EJBLogger.logDeploying(f.getName());
      Method pre = Deployer.class.getDeclaredMethod("preCompiled", new Class[] {String.class, ClassLoader.class});
      pre.setAccessible(true);
      assertEquals(Boolean.TRUE, pre.invoke(null, new Object[] {"account", classLoader}));

      DeploymentInfo deploymentInfo = new DeploymentInfoImpl(dd, classLoader);
      Environment env = new Environment();
      env.setCreateIntermediateContexts(true);
      env.setReplicateBindings(true);
      Context context = env.getInitialContext();
      for (Iterator bis = deploymentInfo.getBeanInfos().iterator(); bis.hasNext();) {
         BeanInfo bi = (BeanInfo) bis.next();
         EntityBeanInfo ebi = (EntityBeanInfo) bi;
         new NamingConvention(ebi.getBeanClass().getName(), ebi.getRemoteInterfaceName(),
                              ebi.getHomeInterfaceName(), ebi.getPrimaryKeyClassName());
         // no management system in this JVM: the component runtime MBean is made as when none is registered
         ComponentMBean rt = new ComponentMBean("account", "EJBComponentRuntime");
         Deployer.deployDescriptor(context, bi, jarFile, deploymentInfo, rt);
         assertEquals("deployed.AccountHome", bi.getJNDIName().toString());
      }

      AccountHome home = (AccountHome) new Environment().getInitialContext().lookup("deployed.AccountHome");
      Account a = home.create(PREFIX + "a", 10, "Savings");
      assertEquals(15.0, a.deposit(5), 0);
      assertEquals(15.0, home.findByPrimaryKey(PREFIX + "a").balance(), 0);
      a.remove();
      try {
         home.findByPrimaryKey(PREFIX + "a");
         fail();
      } catch (ObjectNotFoundException expected) {
      }
      context.unbind("deployed.AccountHome");
   }

   @Test
   public void aPersistenceTypeNotInstalledIsRefused() throws Exception {
      File f = jar(weblogicEjbJar("other.AccountHome", "Other_CMP"));
      DD dd = DDUtils.loadDeploymentDescriptor(new JarFile(f));
      try {
         new DeploymentInfoImpl(dd, DeployTest.class.getClassLoader());
         fail();
      } catch (PersistenceException expected) {
         assertTrue(expected.getMessage(), expected.getMessage().endsWith("The installed persistence types are: (WebLogic_CMP_RDBMS, 5.1.0)."));
      }
   }
}
