package weblogic.ejb20.deployer;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;

import weblogic.deployment.EnvironmentException;
import weblogic.ejb20.EJBDeploymentException;
import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.EJBUnDeploymentException;
import weblogic.ejb20.compliance.ComplianceCheckerFactory;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.xml.DDUtils;
import weblogic.ejb20.ejbc.EJBC;
import weblogic.ejb20.ejbc.EJBCFactory;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.ClientDrivenBeanInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.interfaces.MessageDrivenBeanInfo;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.ejb20.internal.ComponentMBean;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.jndi.Environment;
import weblogic.jndi.internal.BasicNamingNode;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.EJBHomeRuntimeMBean;
import weblogic.management.runtime.EJBMessageDrivenRuntimeMBean;
import weblogic.management.runtime.EJBRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.server.Server;
import weblogic.utils.BadOptionException;
import weblogic.utils.Debug;
import weblogic.utils.Getopt2;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.compiler.CompilerInvoker;
import weblogic.version;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Deploy an EJB Application.  This class takes a JarFile which contains
 * the deployment descriptors for an entire EJB Application.  It will
 * then prepare and compile the JAR file, and create EJBHomes in the
 * Weblogic JNDI that correspond to the EJBs in the supplied JAR.
 *
 */
public final class Deployer
{
  static final String DEPLOYER_DEBUG_PROP = "weblogic.ejb.deployer.debug";
  static final String DEPLOYER_VERBOSE_PROP = "weblogic.ejb.deployer.verbose";
  /**
   * When set, needsEJBC ignores a changed _WL_VERSION entry, so a jar compiled under another
   * server version is not recompiled if every jar entry still matches.
   */
  private static final boolean noVersionCheck =
    System.getProperty("weblogic.ejbc.ignore.version") != null;
  private static final boolean debug =
    System.getProperty(DEPLOYER_DEBUG_PROP) != null;
  private static final boolean verbose =
    System.getProperty(DEPLOYER_VERBOSE_PROP) != null;
  private static final boolean verboseDeployment =
    System.getProperty("weblogic.ejb.verbose.deployment") != null;

  /**
   * A Map of Lists.  Each List contains the Names of all deployments
   * that a particular EJB Jar created in the JNDI tree.  This will be
   * used to perform an undeploy.
   */
  private static Map deploymentMap = Collections.synchronizedMap(new HashMap());
  /**
   * The directory where deployer creates its generated .java files
   */
  private static File tempdir;
  /**
   * What java compiler should we use?
   */
  private static String compiler;
  private static String compilerPreClassPath;
  private static String compilerPostClassPath;

  /**
   * should we keep the generated .java files?
   */
  private static boolean keepGenerated = true;

  private static EJBComponentMBean parentMBean;

  private static String separator = System.getProperty("path.separator");

  /**
   * Options are read from the first MBean passed to deploy and reused for every later deployment
   * in this JVM.
   */
  private static boolean beenInitialized = false;

  private static boolean m_processed = false;
  /**
   * Index 0 holds the "EJB 1.1" check and index 1 the "EJB 2.0" check, in the order of
   * ejbComponents in initializeProcesses.
   */
  private static boolean[]  m_processes = new boolean[2];
  private static boolean m_ejbInitialized = false;
  private static boolean m_ejb20Enabled = false;

  /**
   * Leaves its result in m_processed instead of throwing; deploy reads that flag right after the
   * call. A 1.1 jar passes if either component check passed. A 2.0 jar needs the 2.0 check and the
   * enabler class. Any other version string throws AssertionError.
   */
  private static void
  checkLicensing (String ejbVersion)
  {

    if (debug) {
      Debug.assert_(
        "1.1".equals(ejbVersion) ||
        "2.0".equals(ejbVersion));
    }

    // The component checks run once per JVM; later calls reuse m_processes and m_ejb20Enabled.
    if (!m_ejbInitialized) {
      initializeProcesses();
    }

    // Reset on every call so the result for an earlier jar cannot let this one through.
    m_processed = false;

    if ("1.1".equals(ejbVersion)) {
      if (m_processes[0] || m_processes[1]) {
        m_processed = true;
      }
    } else if ("2.0".equals(ejbVersion)) {
      if (m_processes[1] && m_ejb20Enabled) {
        m_processed = true;
      }
    } else {
      throw new weblogic.utils.AssertionError(
        "Unknown EJB Licensing version " + ejbVersion);
    }

    if (!m_processed) {
      System.err.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
      if (m_ejb20Enabled) {
        System.err.println("Unable to start EJB Service, no license found for EJB " +
                           ejbVersion +
                           ".");
      } else {
        System.err.println("Unable to start EJB Service, EJB 2.0 has not been enabled.");
      }
      System.err.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
    }  // processed

  } // checkLicensing


  /**
   * Deploy an EJB Application.  This will:
   * <ol>
   * <li>Compile the EJB so WebLogic Container Classes can be added.
   * <li>Add WebLogic Container classes
   * <li>Bind the home interfaces into the JNDI tree
   * </ol>
   * If an exception is thrown during deployment no cleanup is performed
   *
   * @param deploymentName The name of the EJB component of the configuration
   * to deploy; this deployment will be associated with it for purposes of
   * undeployment.
   * @param jarFile the jar file to be deployed
   * @param classLoader the loader to be used to load everything
   * needed.
   */
  public static synchronized void deploy(String deploymentName,
					 File jarFile,
					 ClassLoader classLoader)
    throws EJBDeploymentException
  {
    if (debug) {
      Debug.assert_(jarFile != null);
      Debug.assert_(jarFile.exists());
    }

    try {

      // The options and the jar's URI come from the EJB component of that name in the
      // configuration, the MBean the EJB service passes to the overload below.
      EJBComponentMBean mBean = null;
      for (Iterator i = Admin.getAdminMBeanHome().getMBeansByType("EJBComponent").iterator(); i.hasNext();) {
        EJBComponentMBean m = (EJBComponentMBean)i.next();
        if (m.getName().equals(deploymentName)) mBean = m;
      }
      if (mBean == null) {
        throw new EJBDeploymentException("No EJB component named " + deploymentName);
      }

      deploy(deploymentName,
	     new JarFile(jarFile),
	     classLoader,
	     mBean);

    } catch (IOException e) {

      throw new EJBDeploymentException("EJB Jar file :" +
				       jarFile.getName() +
				       " is not valid",
				       e);
    }
  }

  /**
   * Deploy an EJB Application.  This will:
   * <ol>
   * <li>Compile the EJB so WebLogic Container Classes can be added.
   * <li>Add WebLogic Container classes
   * <li>Bind the home interfaces into the JNDI tree
   * </ol>
   * If an exception is thrown during deployment no cleanup is performed
   *
   * @param deploymentName The name this deployment will be associated with
   * for purposes of undeployment.
   * @param jarFile the jar to be deployed
   * @param classLoader the loader to be used to load everything
   * needed.
   * @param mBean the component MBean holding the deployment options
   */
  public static synchronized void deploy(String deploymentName,
					 JarFile jarFile,
					 ClassLoader classLoader,
					 EJBComponentMBean mBean)
    throws EJBDeploymentException
  {

    if (debug) {
      Debug.assert_(jarFile != null);
      Debug.assert_(classLoader != null);
      Debug.assert_(mBean != null);
    }

    // Get the parent MBean and use it to get options and the application
    // logBeanName
    // This must be done so that deployer uses the correct set of options
    if (!beenInitialized) {
      // initializeOptions must run before tempdir is used below, because tempdir is only set
      // there.
      initializeOptions(mBean);
      beenInitialized = true;
    }

    //
    // Keep track of the JNDI Names that we bind, so they can be
    // undeployed later.
    List jndiNames = new ArrayList();

    // One subdirectory per jar URI, with a trailing ".jar" removed, holds the generated classes
    // and the _WL_TIMESTAMP file.
    File outputDir = new File(tempdir, getOutputDirName(mBean.getURI()));

    if (! outputDir.exists()) {
      outputDir.mkdirs();
    }

    // The result of mkdirs is not checked. This test catches both a failed create and an existing
    // plain file at that path.
    if( !(outputDir.exists() && outputDir.isDirectory())) {
      throw new EJBDeploymentException("Unable to create temporary directory: "
				       + outputDir.getAbsolutePath());
    }

    DD dd = null;

    try {

      // Create an EJB element, which is the internal representation of
      // the EJB Deployment Descriptor.  This class is the thing that we
      // must unpack to deploy or undeploy
      dd = DDUtils.loadDeploymentDescriptor(jarFile);

    } catch (IOException ioe) {

      throw new EJBDeploymentException("Failure reading deployment descriptor:" +
				       jarFile.getName() +
				       " is not valid",
				       ioe);
    } catch (XMLParsingException xmle) {

	throw new EJBDeploymentException("Failed to parse " +
					 jarFile.getName(),
					 xmle);
    } catch (XMLProcessingException xmlp) {

	throw new EJBDeploymentException("Failed to load " +
					 jarFile.getName(),
					 xmlp);
    }

    // Check the licensing for the EJB version of the Jar File we trying to deploy
    // We will check the validity of the EJB Version found in the XML DD
    checkLicensing (dd.getEjbVersion());

    // Stop if no license allows this deployment
    if (!m_processed) {
       // A jar with no license returns without error. Its name is never added to deploymentMap, so
       // deploymentContains stays false for it.
       return;
    }

    // Print line Feed
    if (verboseDeployment)
    {
      DeploymentUtils.printNewLine();
      DeploymentUtils.printNewLine();
    }

    EJBLogger.logDeploying(mBean.getURI());

    Localizer l = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.ejb20.EJBTextTextLocalizer");

    if (verboseDeployment)
    {
      // Inform the user that we are deploying
      DeploymentUtils.printMessage(l.get("deployingFile"),
      			   mBean.getURI());
      DeploymentUtils.printNewLine();
    }

    // A loader that exposes _WL_GENERATED counts as precompiled. Then the finder change, EJBC and
    // the timestamp update are all skipped.
    if (!preCompiled(deploymentName, classLoader)) {
      // Add the output directory to the ClassLoader, so generated
      // classes can be loaded
      MultiClassFinder cf =
	(MultiClassFinder)((GenericClassLoader)classLoader).getClassFinder();
      cf.addFinderFirst
	(new ClasspathClassFinder(outputDir.getAbsolutePath()));

      // Run EJBC on the EJB so the Weblogic.* classes will be
      // generated and added to the jar file

      // first check if we need to run EJBC
      Properties fileHash = makeFileHash(jarFile);
      // EJBC reruns when there is no readable previous hash, the entry count differs, or any CRC
      // or the server version differs.
      if (needsEJBC(fileHash, makePreviousFileHash(outputDir)))
      {

        Getopt2 opts = makeGetopt2();

        // Add specific options
        try {
           opts.setOption("compiler", compiler);
           String absPath = outputDir.getAbsolutePath();
           opts.setOption("d", absPath);
           // The jar's own path goes on the classpath so that EJBC can compile against the bean
           // classes.
           opts.setOption("classpath",
		          makeClasspath(new File(jarFile.getName()),
                          absPath));
           opts.setFlag("nowarn", true);
           opts.setFlag("noexit", true);
           opts.setFlag("keepgenerated", keepGenerated);
        } catch (BadOptionException boe) {
	  // These names are all registered by makeGetopt2 or CompilerInvoker, so a BadOptionException
	  // here means the option set is inconsistent.
	  throw new weblogic.utils.AssertionError(boe);
        }

        // If EJBC throws, the timestamps below are not rewritten, so the next deploy runs EJBC
        // again.
        runEJBC(dd, classLoader, opts);
      }

	// Update the timestamps
	try {
	  // remove previous file, if it exists, before saving
	  // the timestamps.
	  File ts = new File(outputDir, "_WL_TIMESTAMP");
	  // The hash is rewritten even when EJBC was skipped. If saving fails it is only logged, and
	  // the next deploy reruns EJBC because no previous hash can be loaded.
	  if (ts.exists()) {
	    ts.delete();
	  }
	  // now renew the timestamps
	  FileOutputStream tsOut = new FileOutputStream(ts);
	  try {
	    fileHash.store(tsOut, null);
	  } finally {
	    tsOut.close();
	  }

	} catch (IOException e) {

	  EJBLogger.logErrorSavingTimestamps(e);
	}

    }
    try {

      // Create the DeploymentInfo
      DeploymentInfo deploymentInfo = new DeploymentInfoImpl(dd, classLoader);

      String mbeanName;
      Iterator bis = deploymentInfo.getBeanInfos().iterator();

      // Create a map of entity bean managers keyed by EJB name.
      // After all homes are bound it is given to each CMP 2.0
      // entity bean home.
      List ejbHomesList = new ArrayList();
      Map pkClasses = new HashMap();

      // Set the ejb's Environment, so reflection
      // of home remote interfaces will work.

      Environment env = new Environment();
      // Lets a dotted JNDI name bind without its parent contexts being created first.
      env.setCreateIntermediateContexts(true);
      env.setReplicateBindings(true);
      Context context = env.getInitialContext();

      while (bis.hasNext()) {

	NamingConvention nc;
	BeanInfo bi = (BeanInfo)bis.next();

	if (bi instanceof ClientDrivenBeanInfo) {
	  ClientDrivenBeanInfo cdbi = (ClientDrivenBeanInfo)bi;
	  String pkClass = null;
	  if (cdbi instanceof EntityBeanInfo)
	    pkClass = ((EntityBeanInfo)cdbi).getPrimaryKeyClassName();

	  nc = new NamingConvention(cdbi.getBeanClass().getName(),
				    cdbi.getRemoteInterfaceName(),
				    cdbi.getHomeInterfaceName(),
				    pkClass);
	} else if (bi instanceof MessageDrivenBeanInfo) {
	  nc = new NamingConvention(bi);
	  try {
	    if (debug) {
	      Debug.assert_(deploymentInfo != null);
	    }
	    // The whole deploymentInfo is checked, once for each message-driven bean. A failure keeps
	    // only the message text and drops the error collection itself.
	    ComplianceCheckerFactory.getComplianceChecker().checkDeploymentInfo(deploymentInfo);
	  } catch (ErrorCollectionException ee) {
	    throw new EJBDeploymentException(ee.getMessage());
	  }
	} else {
	  throw new weblogic.utils.AssertionError
	    ("Unknown BeanInfo : " + bi.getClass().getName());
	}

        // Get the EJBComponentRuntime MBean, creating one if it
        // does not exist yet.
        mbeanName = mBean.getName();

        MBeanHome mbh = null;
        EJBComponentRuntimeMBean rt = null;
        try {
          mbh = Admin.getMBeanHome();
          rt = (EJBComponentRuntimeMBean)mbh.getRuntimeMBean(
                                 mbeanName,
                                 "EJBComponentRuntime");
        } catch (InstanceNotFoundException infe) {
          // A runtime MBean that is not registered yet is created here under the component
          // MBean's name, the one undeploy looks up.
          ComponentMBean cmb = new ComponentMBean(mbeanName,
                                  "EJBComponentRuntime");
          rt = cmb;
          Debug.assert_(cmb.equals(rt));
        }

	deployDescriptor(context, bi, jarFile, deploymentInfo, rt);

	if (bi instanceof EntityBeanInfo) {

	  // Cache the entitybean home and create an EJB name to beanmanager
	  // mapping, that will later be given to each entitybeans home

	  EntityBeanInfo ebi = (EntityBeanInfo)bi;
	  EntityEJBHome home = (EntityEJBHome)ebi.getEjbHome();

	  // Only container-managed entity beans using 2.0 CMP take part. The map is keyed by EJB name
	  // and holds bean managers, not primary key classes.
	  if (!ebi.getIsBeanManagedPersistence() && ebi.getCMPInfo().uses20CMP()) {
	    ejbHomesList.add(home);
	    pkClasses.put(ebi.getEJBName(), home.getBeanManager());
	  }
	}
	// A name is recorded only after its bean deployed. If a bean fails, the earlier names are
	// still kept for undeploy by the finally block.
	jndiNames.add(bi.getJNDIName());
      }

      // Set the bean manager mapping in each cached entitybeans home
      // instance

      Iterator es = ejbHomesList.iterator();
      while (es.hasNext()) {
	EntityEJBHome home = (EntityEJBHome)es.next();
	// Every CMP 2.0 home gets the same map, and only after all beans are deployed. This way each
	// home can reach every other bean's manager whatever the deployment order.
	home.setBMMap(pkClasses);
      }
    }
    catch (EJBDeploymentException dex) {

      // Rethrown unchanged so that a deployment exception is not wrapped a second time by the
      // Throwable clause.
      throw dex;
    }
    catch (Throwable ee)
    {

      // For any other kind of throwable, wrap it in a deployment
      // exception
      throw new EJBDeploymentException("Error during EJB Deployment", ee);

    } finally {

      // We must add this to the deployment map even if the deployment
      // failed, or any undeployment would leave stray home interfaces
      // in the JNDI tree.
       deploymentMap.put(deploymentName, jndiNames);

    }

  }

  /**
   * Builds the bean's java:comp context, deploys the bean into the shared context, and wraps any
   * non-deployment failure in an EJBDeploymentException.
   */
  public static void deployDescriptor(Context context,
					 BeanInfo bi,
					 JarFile jar,
					 DeploymentInfo info,
                     EJBComponentRuntimeMBean rt )
  throws EJBDeploymentException
  {
      try {

	// setup remote refs for the bean
	Collection entityRefs = new HashSet();

	if (bi instanceof EntityBeanInfo) {

	  EntityBeanInfo ebi = (EntityBeanInfo)bi;

	  // Beans that are not entity beans, and bean-managed entity beans, get an empty set of entity
	  // references.
	  if (!ebi.getIsBeanManagedPersistence())
	    entityRefs = ebi.getCMPInfo().getAllEJBEntityReferences();
	  }

	  // Build the bean's environment naming context

	  Context envcontext = setupEnvironmentContext(bi.getAllEnvironmentEntries(),
	    					       bi.getAllResourceReferences(),
		       				       bi.getAllEJBReferences(),
						       entityRefs);

	  // The environment context must be complete before this call, because the bean is deployed
	  // with it.
	  bi.deploy(context, envcontext, jar, info, rt);

          // Inform the user that we have deployed
          EJBLogger.logDeployedWithJNDIName(bi.getJNDIName().toString());

       Localizer l = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.ejb20.EJBTextTextLocalizer");

       if (verboseDeployment)
       {
          DeploymentUtils.printMessage(l.get("deployedWithJNDIName"), bi.getJNDIName().toString());
       }
      }
      catch (EJBDeploymentException dex)
      {

        throw dex;
      }
      catch (Throwable ee)
      {

        // For any other kind of throwable, wrap it in a deployment
        // exception
        throw new EJBDeploymentException("EJB Deployment Error:", ee);

      }

  }

  /**
   * Check to see if we have already deployed this application with
   * the specified name
   *
   * @return true if that name is in use, false otherwise.
   */

  public static boolean deploymentContains(String deploymentName)
  {
    // A name is present even when its deployment failed partway, since deploy always records it.
    return deploymentMap.containsKey(deploymentName);
  }

  private static void dumpProps(Properties props)
  {
    Enumeration en = props.propertyNames();

    while(en.hasMoreElements()) {
      String key = (String)en.nextElement();
      Debug.say("Prop: " + key + "value is: " + props.getProperty(key));
    }
  }

  /**
   * Get the name of the directory we will create in
   * <code>tempdir</code> in order to compile the EJBs
   */
  private static String getOutputDirName(String jarUri)
  {

    // Take the last 4 characters off of the jar file, if they are .jar
    // Otherwise, just use the jar name, as there is no chance of a
    // conflict

    String s = jarUri;

    // The match ignores case, so "app/Orders.JAR" gives "app/Orders". A URI without that suffix is
    // used unchanged.
    if (s.toLowerCase().endsWith(".jar"))
      s = s.substring(0, s.length() -4);

    return s;
  }

  private static void initializeOptions(EJBComponentMBean mBean)
  {

    parentMBean = mBean;

	// Each compiler setting on the component MBean wins; the server configuration is used only
	// when the MBean value is null.
	compiler = mBean.getJavaCompiler();

	if (compiler == null) {
	  compiler = Server.getConfig().getJavaCompiler();
	}

    compilerPreClassPath = mBean.getJavaCompilerPreClassPath();

	if (compilerPreClassPath == null) {
	  compilerPreClassPath = Server.getConfig().getJavaCompilerPreClassPath();
	}

	compilerPostClassPath = mBean.getJavaCompilerPostClassPath();

	if (compilerPostClassPath == null) {
	  compilerPostClassPath = Server.getConfig().getJavaCompilerPostClassPath();
	}

	keepGenerated = mBean.getKeepGenerated();

	// The three parts are joined with no separator. For example, tmp path "tmp/", host "h1" and
	// port 7001 give "tmp/h17001", so the tmp path needs its own trailing separator. Host and port
	// keep servers that share a tmp path apart.
	String tempDirName = mBean.getTmpPath() +
	                     JVMID.localID().address().getHostName() +
                         Server.getConfig().getListenPort();
	tempdir = new File(tempDirName);

	if (!tempdir.exists()) {
	  tempdir.mkdirs();
	}

  }

  private static void initializeProcesses() {

    String[] ejbComponents = {"EJB 1.1", "EJB 2.0"};
    String component;

    for (int i=0; i<ejbComponents.length; i++) {
      component = ejbComponents[i];
      Properties p = new Properties();
      p.put ("product", version.getPLInfo()[0]);
      p.put ("release", version.getPLInfo()[1]);
      p.put ("component", component);
      p.put ("ip", "");
      Random r = new Random();
      r.nextLong();
      try {
        // A ProcessException leaves the slot false, which checkLicensing treats as no license for
        // that component.
        ProcessManager.memCheck(p);
        m_processes[i] = true;
        if (debug) {
          EJBLogger.logLicenseValidation(component);
        }
      } catch (ProcessException e) {
        // ignore
      }
    } // end for
    // EJB 2.0 is enabled only if the enabler class is present
    try {
      // The flag is set before the lookup, and the catch clears it when the enabler class is
      // absent.
      m_ejb20Enabled = true;
      Class.forName("weblogic.EJB20Enabler");
    } catch (ClassNotFoundException e) {
      m_ejb20Enabled = false;
    }
    m_ejbInitialized = true;
  } // initializeProcesses


  /**
   * Make the proper CLASSPATH to run EJBC.  This consists of:
   * <ol>
   * <li>The output directory for the stubs
   * <li>The WebLogic CLASSPATH
   * </ol>
   *
   * @return the proper CLASSPATH to run EJBC on the given EJB Jar
   */
  private static String makeClasspath(File jarFile, String output)
  {
    // Order is the pre path, the output dir, the server classpath, the jar, then the post path.
    // With ":" as separator, no pre or post path, output "/t/x" and jar "/a/b.jar", the result is
    // "/t/x:<java.class.path>:/a/b.jar".
    StringBuffer sb = new StringBuffer();

	if (compilerPreClassPath != null) {
	  sb.append(compilerPreClassPath);
	  sb.append(separator);
	}

    sb.append(output);
    sb.append(separator);
    sb.append(System.getProperty("java.class.path"));
    sb.append(separator);
    sb.append(jarFile.getAbsolutePath());

	if (compilerPostClassPath != null) {
	  sb.append(separator);
	  sb.append(compilerPostClassPath);
	}

    return sb.toString();
  }

  /**
   * Given a list of names in the jar file, this method creates a
   * Properties consisting of the jar entry names as keys and the CRC
   * values as the values of the Properties.
   */
  private static Properties makeFileHash(JarFile jarFile)
  {
    Properties props = new Properties();

    // Also grab the version of WebLogic we are running on.  Since
    // JAR files do not support arbitrary attributes, this is the only way
    // I can think of to store this information
    props.put("_WL_VERSION", version.getVersions());

    Enumeration en = jarFile.entries();
    while (en.hasMoreElements()) {
      ZipEntry entry = (ZipEntry)en.nextElement();
      // Directories have no content to compare. An entry whose CRC is unknown is stored as "-1".
      if (!entry.isDirectory()) {
        String key = entry.getName();
        String value = String.valueOf(entry.getCrc());
        props.put(key, value);
      }
    }
    return props;
  }

  /**
   * Make a Getopt2 and give it the EJBC options used by the deployer.
   */
  private static Getopt2 makeGetopt2()

  {
    Getopt2 opts = new Getopt2();

    // Add specific options
    opts.addFlag("nodeploy", "Do not unpack jar files into the target dir.");
    opts.setUsageArgs("<source jar file> <target directory or jar file>");

    // Add IDL options
    opts.addFlag("idl", "Generate idl for remote interfaces");
    opts.addFlag("idlOverwrite", "Always overwrite existing IDL files");
    opts.addFlag("idlVerbose", "Display verbose information for IDL generation");
    opts.addFlag("idlNoValueTypes", "Do not generate valuetypes and methods/attributes that contain them.");
    opts.markPrivate("idlNoValueTypes");
    opts.addOption("idlDirectory", "dir", "Specify the directory where IDL files will be created (default : current directory)");

    // Add IIOP options
    opts.addFlag("iiop", "Generate CORBA stubs");
    opts.addOption("iiopDirectory", "dir", "Specify the directory where IIOP stub files will be written (default : current directory)");

    // Add CompilerInvoker options
    CompilerInvoker ci = new CompilerInvoker(opts);

    // Mark various ejbc private options as "secret"
    opts.markPrivate("nowrite");
    opts.markPrivate("commentary");
    opts.markPrivate("nodeploy");
    opts.markPrivate("compilerclass");
    opts.markPrivate("O");
    opts.markPrivate("d");
    opts.markPrivate("J");

     return opts;
  }

  /**
   * Create the Mbean Name for a JMS Destination.  This is derived as follows:
   * <p>prefix@jarURI@jndi-name
   */
  private static String makeMBeanName(String prefix,
                                      EJBComponentMBean parentMBean,
                                      BeanInfo bi)
  {
    return prefix +"@"+parentMBean.getURI() + "@" +
           bi.getJNDIName();

  }

  /*
   * Try to load timestamps from a previous run of EJBC against
   * this file.
   *
   * @return null
   *              if there are no timestamps from a previous run
   *         (or if there is an error loading the existing timestamps.)
   *         otherwise, return a properties object containing file
   *         timestamps from a previous run.
   */
  private static Properties makePreviousFileHash(File unpackDir) {

    File ts = new File(unpackDir, "_WL_TIMESTAMP");
    if (!ts.exists()) {
      // No previous timestamps
      return null;
    }

    try {
      Properties p = new Properties();
      FileInputStream tsIn = new FileInputStream(ts);
      try {
        p.load(tsIn);
      } finally {
        tsIn.close();
      }
      return p;

    } catch (IOException e) {
      EJBLogger.logExceptionLoadingTimestamp(e);
      // A file that cannot be read is treated like a missing one, so EJBC reruns.
      return null;
    }
  }

  /*
   * Check the Jar timestamps to determine if the JAR file has changed
   * since the last deployment.
   *
   * @return false
   *              if timestamps of all the files in the Properties object
   *              match up with those of the files in the ejbc output dir.
   *         true otherwise.
   */
  private static boolean needsEJBC(Properties fileHash, Properties previousHash) {

    if (debug) {
      Debug.assert_(fileHash != null);
    }

    if (previousHash == null) {
      // Previous timestamps could not be loaded
      return true;
    }

    // The version entry counts in both sizes, so noVersionCheck cannot hide an added or removed
    // jar entry.
    if( fileHash.size() != previousHash.size() ){
      return true;
    }

    Enumeration names = fileHash.propertyNames();
    while (names.hasMoreElements()) {
      String name = (String)names.nextElement();
      String currentHash = fileHash.getProperty(name);
      String previous = previousHash.getProperty(name);

      // A key missing from the previous hash yields null here, and that counts as a change.
      if( !currentHash.equals(previous) ){
        if (noVersionCheck) {
          if ("_WL_VERSION".equals(name)) {
            // return false only if all files match except version.
            continue;
          }
        }
        return true;
      }
    }

    return false;
  }

  /**
   * If we are running in debug mode, print a message to System.out with a
   * Deployer tag.
   */
  private static void p(String s)
  {
    System.out.println("*** <Deployer> " + s);
  }

  private static boolean preCompiled(String deploymentName, ClassLoader loader)
  {
    InputStream resourceStream = loader.getResourceAsStream("_WL_GENERATED");
    if (resourceStream==null)  {
      return false;
    }
    Properties generatedProps = new Properties();
    try {
      generatedProps.load(resourceStream);
      String gen_version = (String)generatedProps.get("_WL_VERSION");

      // A version mismatch is only logged; the jar is still treated as precompiled.
      if( !version.getVersions().equals(gen_version) ) {
	EJBLogger.logCompiledDifferentVersion(deploymentName);
      }
    } catch (IOException e) {
      EJBLogger.logErrorGeneratedFiles(deploymentName, e);
    } finally {
      try {
        resourceStream.close();
      } catch (IOException e) {
        // ignore
      }
    }
    // Also returns true when reading the resource failed, so EJBC is skipped in that case too.
    return true;
  }

  // -----------------------------------------------------------------
  // Run EJBC option

  public static void runEJBC(DD dd,
                             ClassLoader loader,
                             Getopt2 opts)
          throws EJBDeploymentException
  {
    try {
      // Create and EJBC
      EJBC ejbc = EJBCFactory.createEJBC(opts);
      // Setup EJBC
      ejbc.setupEJB(dd, loader, parentMBean);
      // Compile EJBC
      ejbc.compileEJB();

    } catch (ErrorCollectionException e) {
      throw new EJBDeploymentException("EJB Deployment errors:", e);
    }

  }

  /**
   * Create a Context from the Java:comp Naming Context created for a
   * deployment.  This is used to bind the ejbs into the JNDI tree
   */
  private static Context setupEnvironmentContext(Collection ejbConfigs,
						 Collection resourceRefs,
						 Collection ejbRefs,
						 Collection entityRefs)
    throws NamingException, EnvironmentException
  {

    // Setup the environment that the ejb will use as the java:comp
    // naming context.

    Hashtable contextProps = new Hashtable(1);
    // Lets environment entries with nested names bind without creating their parent contexts
    // first.
    contextProps.put("weblogic.jndi.createIntermediateContexts", "true");

    Context rootContext = (new BasicNamingNode()).getContext(contextProps);
    EnvironmentBuilder eb = new EnvironmentBuilder(rootContext);

    // Add all of the environment entries, resource-refs, and ejb-refs.
    eb.addEnvironmentEntries(ejbConfigs);
    eb.addResourceReferences(resourceRefs);
    eb.addEJBReferences(ejbRefs);
    // Add java:comp access to all the entity beans in the application.
    eb.addEJBEntityRefs(entityRefs);
    eb.addUserTransaction();

    return eb.getContext();
  }




  /**
   * Undeploy an EJB deployment.  This will unbind each previously bound EJB
   * in the JNDI tree and remove the deployment from the internal Map used to
   * keep track of deployments.
   */
  public static synchronized void undeploy(String deploymentName)
    throws EJBUnDeploymentException
  {

    // MBeans are removed first, even for a name that deploy never recorded.
    undeployMBeans(deploymentName);

    List jndiNames;

    // The name is dropped from the map before unbinding, so a failure below still leaves it
    // unregistered.
    jndiNames = (List)deploymentMap.remove(deploymentName);

    if (jndiNames != null) {

      try {
	Context localContext = new InitialContext();

	Iterator jndiNameIterator = jndiNames.iterator();
	while (jndiNameIterator.hasNext()) {
	  Name jndiName = (Name)jndiNameIterator.next();

	  try {
	    // A name that cannot be looked up is skipped silently, and the remaining names are still
	    // processed.
	    RemoteHome home = (RemoteHome)localContext.lookup(jndiName);
	    try {
	      // Allow the home to perform any remote undeployment needed
	      home.undeploy();
	    } catch (RemoteException re) {
	      EJBLogger.logErrorUndeploying(deploymentName, re);
	    }
	    try {
	      localContext.unbind(jndiName);
	    } catch (NamingException e) {
	    EJBLogger.logErrorUndeploying(deploymentName, e);
	    // An unbind failure stops processing of the remaining names.
	    throw new EJBUnDeploymentException("There was an error while undeploying " +
					       deploymentName, e);
	    }
	  } catch (NamingException ne) {
	    // couldn't find it so just go on to next name
	  }
	}
      } catch (NamingException e) {
	throw new EJBUnDeploymentException("Couldn't create InitialContext " + e);
      }
    }
  }

  /**
   * Undeploy all of the EJBHome, BeanRuntime, and MDBDestination MBeans
   */
  private static void undeployMBeans(String deploymentName)
  {
    WebLogicObjectName[] beanNames;
    EJBComponentRuntimeMBean mbean;
    EJBRuntimeMBean beanMBean;

    try {
      MBeanHome mbeanHome = Admin.getMBeanHome();
      RuntimeMBean rt = mbeanHome.getRuntimeMBean(
                                 deploymentName,
                                 "EJBComponentRuntime");
      if (rt != null) {

        mbean = (EJBComponentRuntimeMBean)rt;

        beanNames = mbean.getBeans();
        for (int i=0; i< beanNames.length; i++) {
          beanMBean = (EJBRuntimeMBean)mbeanHome.getMBean(beanNames[i]);
          if (beanMBean instanceof EJBMessageDrivenRuntimeMBean) {
            EJBMessageDrivenRuntimeMBean sbean = (EJBMessageDrivenRuntimeMBean)beanMBean;
            if (debug) {
              p("Undeploying MDB destination:" + sbean.getDestinationName());
            }
            try {
              // JMS teardown goes consumers, then sessions, then the connection. Each listener is
              // cleared before its consumer is closed.
              MessageConsumer c[] = sbean.getMessageConsumers();
              for (int j=0; j<c.length; j++) {
                c[j].setMessageListener(null);
                c[j].close();
                sbean.setMessageConsumers(null);
              }
              Session s[] = sbean.getSessions();
              for (int j=0; j<s.length; j++) {
                s[j].close();
                sbean.setSessions(null);
              }
              sbean.getConnection().close();
              sbean.setConnection(null);
            } catch (JMSException e) {
              // A JMS failure skips the rest of that bean's teardown, but its MBean is still
              // deleted below.
              Debug.say("Error closing JMS connection: " + e.getMessage());
            }
          }

          mbeanHome.deleteMBean(beanMBean);
        }

        // Home MBeans are deleted after the bean MBeans, and the component MBean is deleted last.
        EJBHomeRuntimeMBean[] homeMBeans = mbean.getEJBHomes();
        for (int i=0; i<homeMBeans.length; i++) {
          mbeanHome.deleteMBean(homeMBeans[i].getObjectName());
        }

        mbeanHome.deleteMBean(mbean.getObjectName());
      } else {
        if (debug) {
          Debug.say("Warning: couldn't find a RuntimeMBean for " + deploymentName);
        }
      }
    } catch (MBeanRegistrationException e) {
        Debug.say("Registration exception for " + deploymentName);
    } catch (InstanceNotFoundException nfe) {
    	Debug.say("Warning: couldn't find a runtime MBean for " + deploymentName);
    } catch (RemoteRuntimeException nfe) {
    	Debug.say("Warning: couldn't find a runtime MBean for " + deploymentName + " " + nfe.getMessage());
    }
  }
}
