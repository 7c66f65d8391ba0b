/*
 * Acts as the admin-side customizer for an application MBean. It opens the application's archive
 * or directory and classifies it as a packed ear, a single component, an exploded ear or an
 * exploded component. From that it builds a J2EE deployment descriptor and creates or reuses EJB
 * and web component MBeans for each module. adminLoad drives this: it checks the path, opens a
 * VirtualJarFile, calls setApplicationType, copies packed ears to a temp file, then runs getDD and
 * initializeMBeans in that order. getInputStream serves module bytes from the admin copy,
 * archiving directories on demand. On other servers setDeployed deploys or undeploys through
 * J2EEService; the application field it relies on is only set once postRegister has run.
 */
package weblogic.management.mbeans.custom;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.ejb20.internal.EJBMBeanFactory;
import weblogic.j2ee.J2EEService;
import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.ModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.j2ee.dd.xml.J2EEUtils;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.WebLogicAttribute;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 *  This is the customizer for the ApplicationMBean.
 */
public class Application extends ConfigurationMBeanImpl {
    private final static boolean debug = false;
    private final static String APPLICATION_DD = "META-INF/application.xml";   // standard j2ee descriptor
    /**
     * An entry with this name marks the jar or directory as an EJB module, both in
     * setApplicationType and in getDD.
     */
    private final static String EJB_JAR_DD = "META-INF/ejb-jar.xml";
    /**
     * An entry with this name marks the jar or directory as a web module when no EJB descriptor is
     * present.
     */
    private final static String WAR_DD = "WEB-INF/web.xml";

    // application types:
    final static int EAR = 0;
    /**
     * Values stored in type by setApplicationType. An archive or directory with an EJB or web
     * descriptor at its root is a component; anything else is treated as an ear. The exploded
     * forms are directories.
     */
    final static int COMPONENT = 1;
    final static int EXPLODED_EAR = 2;
    final static int EXPLODED_COMPONENT = 3;

    /**
     * Cached by getRedeployFile, but only once a REDEPLOY file has actually been found.
     */
    private File redeployFile = null; // The file which triggers a re-deploy action.
    private transient VirtualJarFile  jar;  // The jar file (if exploded, the virtual jar)
    private int                       type; // from above
    // The original relative path that was passed in
    private File                      file;
    // The full path to the file
    private File                      fullFile;
    
    // For exploded ears:
    private File			  directory;
    /**
     * Maps a requested module URI to the file streamed for it, either a plain file or a temp jar
     * built from a directory, so each URI is archived once. A new map is created only for
     * directory applications, on each load.
     */
    private Map                       directoryJars;
    private boolean		loadedFromAppDir = false;
    /** On a server's copy: the application's LastModified when this server deployed it. */
    private long		deployedVersion;

    // constant during load()
    private transient J2EEDeploymentDescriptor dd;
    /**
     * The ApplicationMBean this object customizes. It is assigned in postRegister and stays null
     * before registration.
     */
    private ApplicationMBean       application;
    private boolean                autoBuildDD = false;
    /**
     * Becomes true when getDD finds application.xml, or when adminLoad sees anything other than
     * exactly one component. It decides whether fullFile is redirected and which file isModified
     * checks.
     */
    private boolean                isRealEar = false;
    
    /**
     * public constructor invoked via JMX.
     */
    public Application() {
        this("Application");
        setFields.add("Path"); // this is a required field.
    }

    public Application(String name) {
        super(name);
    }
    
    /**
     * Add component.
     */
    public boolean addComponent(WebLogicObjectName name) 
	throws InstanceNotFoundException, ReflectionException,
            InvalidAttributeValueException, AttributeNotFoundException,
            MBeanException {
        // First the name is added to this application's Components list. Then the component
        // MBean's Application attribute is set back to this object name through the MBean server,
        // so the link goes both ways.
        boolean retval = super.add("Components", name);
        MBeanHome adminHome = Admin.getMBeanHome();
        adminHome.getMBeanServer().setAttribute(name, new WebLogicAttribute("Application", objectName));
        return retval;
    }
    
    /**
     * Opens the application file, builds its deployment descriptor
     * and the mbeans of its modules.
     */
    private void adminLoad(boolean useJarDescriptor) throws DeploymentException {
        // Every failure while opening is recorded with setLoadError before it is thrown, so the
        // error stays visible on the MBean. A DeploymentException raised inside is passed on
        // unchanged rather than wrapped again.
        try {

	    if (fullFile == null) {
		throw new DeploymentException("misconfigured application " +
		    objectName + ": path is null");
	    }

            if (!fullFile.exists()) {
                ManagementLogger.logApplicationFileNotFound(objectName, getPathName());
                DeploymentException e = new DeploymentException("file does not exist - " + getPathName());
                application.setLoadError(e);
                throw e;
            }

	    // LastModified is set to the current time on every load. isModified compares file
	    // timestamps against it, and setLocalDeployed compares it with deployedVersion to decide
	    // whether to redeploy.
	    application.setLastModified(new Date().getTime());
            // The jar from an earlier load is closed before it is replaced.
            if (jar != null) {
                try { jar.close(); } catch (IOException ioe) { }
            }
            jar = new VirtualJarFile(fullFile);
            // setApplicationType reads descriptor entries from the jar, so it must come after the
            // jar is opened. For components it also moves file to the parent directory.
            setApplicationType(fullFile);

            // Only packed ears are copied. The jar then stays open on the copy, which
            // getInputStream and the module checks in initializeMBean read.
            if (type == EAR) {
                // work on a temporary copy of the archive
                jar.close();
                jar = createTempForEAR(fullFile);
            }
        } catch (IOException e) {
            ManagementLogger.logIOExceptionOpeningApplication(objectName,
                                        getPathName(), e);
            application.setLoadError(e);
            throw new DeploymentException("cannot open file", e);
        } catch (DeploymentException de) {
            throw de;
        } catch (Exception e) {
            ManagementLogger.logIOExceptionOpeningApplication(objectName,
                                        getPathName(), e);
            application.setLoadError(e);
            throw new DeploymentException("cannot open file", e);
        }

	// build a deployment descriptor from the .ear file
        dd = getDD(useJarDescriptor);

        // build all the mbeans
        initializeMBeans();

	// Without application.xml, exactly one component makes fullFile point at that component inside
	// file. For example, file /apps plus URI shop.jar gives /apps/shop.jar. Zero or several
	// components mark the application as a real ear instead.
	if (!isRealEar) {
		if (application.getComponents().length == 1) {
			fullFile = new File(file, application.getComponents()[0].getURI());
		} else {
			isRealEar = true;
		}
	}
        
        // A component jar is closed only after initializeMBeans has read EJB descriptors from it.
        // Packed ears keep their temp copy open.
        try {
            if (type == COMPONENT) {
                jar.close();
            }
        } catch (IOException ioe) { }

        // Reached only on success; it clears any error left by an earlier failed load.
        application.setLoadError(null);
    }

    /**
     * Build deployment descriptor from the components.
     */
    private J2EEDeploymentDescriptor buildDDFromComponents() throws DeploymentException {
	// Builds one module per configured component, taking each URI from the admin MBean server.
	// EJBComponent names give EJB modules; WebAppComponent names give web modules, with the Name
	// key passed along. Components of any other type are skipped, and a null component list yields
	// an empty descriptor.
	J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor();

	ObjectName[] components = null;
	try {
	    components = getComponents();
	} catch (Exception ex) {
	    throw new DeploymentException(ex);
	}
	if (components == null) {
	    return dd;
	}
	for (int i = 0; i < components.length; i++) {
	    String uri = internal_getComponentURI(components[i]);
	    String name = components[i].getKeyProperty("Name");
	    String type = components[i].getKeyProperty("Type");
	    if ("EJBComponent".equals(type)) {
		EJBModuleDescriptor module = new EJBModuleDescriptor(uri);
		dd.addModuleDescriptor(module);
	    } else if ("WebAppComponent".equals(type)) {
		WebModuleDescriptor module = new WebModuleDescriptor(uri, name);
		dd.addModuleDescriptor(module);
	    }
	}
	return dd;
    }

    /**
     * Creates a new invocation of this class with the same attributes
     */
    public synchronized Object clone() {
        // The reference fields, including jar and dd, are shared with the copy rather than
        // duplicated, so closing the jar through one object closes it for both.
        Application application = (Application) super.clone();
        application.type = type;
        application.file = file;
	application.fullFile = fullFile;
        application.jar = jar;
        application.dd = dd;
        application.autoBuildDD = autoBuildDD;
        return application;
    }

    /**
     * Copies an .ear into a temporary file in the application manager's
     * temp directory and opens the copy.
     */
    private VirtualJarFile createTempForEAR(File f) throws DeploymentException, IOException {
        // Copies the file into a new wl_comp*.ear file in the ApplicationManager temp directory
        // and opens the copy. Any failure during the copy becomes a DeploymentException, and both
        // streams are closed in the finally block either way.
        File tempEARFile = null;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            File tempDir = ApplicationManager.getTempDir();
            tempEARFile = File.createTempFile("wl_comp", ".ear", tempDir);

            bis = new BufferedInputStream(new FileInputStream(f));
            fos = new FileOutputStream(tempEARFile);
            byte[] t = new byte[4096];
            // read returns -1 at end of file. Only len bytes are written, so a final partial
            // buffer of, say, 100 bytes writes just those 100.
            for (int len = 0; (len = bis.read(t)) != -1;) {
                fos.write(t, 0, len);
            }
        } catch (Exception e) {
            throw new DeploymentException("error creating temp file " + e);
        } finally { // cleanup
            try { if (bis != null) { bis.close(); } } catch (IOException ba) {};
            try { if (fos != null) { fos.close(); } } catch (IOException ba) {};
        }
        return new VirtualJarFile(tempEARFile);
    }

    /**
     * Deploys the application.
     */
    public void deploy() 
	throws DeploymentException, UndeploymentException,
	DistributedManagementException {
        // Acts only on a change of state. setDeployed performs the real deployment on non-admin
        // servers.
        if (!application.isDeployed()) {
            setDeployed(true);
        }
    }

    /**
     * Searches the components linearly for one whose URI equals uri. It returns null when the list
     * cannot be read, is null, or has no match. A listed name with no registered MBean raises
     * AssertionError. initializeMBeans rejects null URIs before calling this.
     */
    private ComponentMBean getComponent(String uri) {
        ObjectName[] components = null;
        try {
	    components = getComponents();
        } catch (Exception ex) {
	    return null;
	}
        if (components == null)
            return null;
        /*
         * Check for the uri
         */
        for (int i = 0; i < components.length; i++) {
            try {
                ComponentMBean component = (ComponentMBean)
		    Admin.getMBeanHome().getMBean((WebLogicObjectName)components[i]);
                if (uri.equals(component.getURI())) {
                    return component;
                }
            } catch (InstanceNotFoundException ine) {
                throw new weblogic.utils.AssertionError(ine);
            }
        }
        return null;
    }

    /**
     * Get components.
     */
    public WebLogicObjectName[] getComponents() 
	throws AttributeNotFoundException, ReflectionException, MBeanException {
        // The admin copy reads its configured Components value. Other servers derive the list from
        // their local deployments.
        if (isAdmin()) {
            return (WebLogicObjectName[]) values.get("Components");
        } else {
	    return getLocalComponents();
	}
    }

    /*
     * getDD
     *
     * Look for a J2EE application deployment descriptor (filename
     * META-INF/application.xml). If found, use that; otherwise examine
     * the top level elements in the components and add them to a
     * module descriptor. For stand-alone EJB and WAR deployments only
     * a single module is built.
     */

    private J2EEDeploymentDescriptor getDD(boolean useJarDescriptor) throws
    DeploymentException {
        // For ear types, application.xml is parsed when present. Otherwise useJarDescriptor
        // chooses between reading module information from the jar and building it from the
        // configured components. Components always get a single module named after the jar.
        Exception originalException = null;
	J2EEDeploymentDescriptor dd = null;
        try {
            if (type == EAR || type == EXPLODED_EAR) {
                if (jar.getEntry(APPLICATION_DD) != null) {
		    isRealEar = true;
		    dd = J2EEUtils.loadDeploymentDescriptor(jar);
		} else if (useJarDescriptor) {
		    // Read the modules' meta information from the jar
		    dd = new J2EEDeploymentDescriptor(jar);
		} else {
		    dd = buildDDFromComponents();
		}
	    } else if (type == COMPONENT || type == EXPLODED_COMPONENT) {
		dd = new J2EEDeploymentDescriptor();
		// The last path element of the jar's name, e.g. shop.war. removeExtension later turns it
		// into the MBean name shop.
		String jarname = new File(jar.getName()).getName();
                if (jar.getEntry(EJB_JAR_DD) != null) {
		    EJBModuleDescriptor module = new EJBModuleDescriptor(jarname);
		    dd.addModuleDescriptor(module);
                } else if (jar.getEntry(WAR_DD) != null) {
			WebModuleDescriptor module = new WebModuleDescriptor(jarname, null);
			dd.addModuleDescriptor(module);
                }
            } else {
                // setApplicationType only assigns the four known codes, so this is reached only if
                // type was never set by a load.
                throw new weblogic.utils.AssertionError("bad application type");
            }
	} catch (XMLParsingException e) {
	    originalException = e;
	} catch (XMLProcessingException e) {
	    originalException = e;
	} catch (IOException e) {
	    originalException = e;
	} finally {
	    // XML and I/O failures are caught above and handled here. Before the kernel is initialized
	    // they go to ManagementLogger, otherwise to Helper.error, and either way they are rethrown
	    // as a DeploymentException.
	    if (originalException != null) {
		if (!Kernel.isInitialized()) {
		    ManagementLogger.logErrorParsingApplicationXML(objectName,
								   getPathName(),
								   originalException);
		} else {
		    Helper.error("Error parsing XML descriptor for application " + objectName,
				 originalException);
		}
		throw new DeploymentException(originalException);
	    }
	}
        return dd;
    }

    private InputStream getDirectoryArchive(String uri) throws IOException {
        // A cached file is streamed again as it is. Entries live until the next load of a
        // directory application replaces the map.
        File cached = (File) directoryJars.get(uri);
        if (cached == null) {
            if (type == EXPLODED_EAR) {
                File d = new File(directory, uri);
                // Resolving uri may step outside the ear directory; for example, ../other ends up
                // outside and is refused with IOException.
                if (!isWithin(d, directory)) {
                    throw new IOException("component not found");
                }
                // Plain files inside an exploded ear are served directly; subdirectories are
                // archived into a temp jar first.
                if (!d.isDirectory()) {
                    cached = d;
                } else {
                    cached = jarDirectory(d);
                }
            } else if (type == EXPLODED_COMPONENT) {
                // An exploded component archives its whole directory, whatever uri was asked for,
                // and caches the result under that uri.
                cached = jarDirectory(directory);
            } else {
                throw new weblogic.utils.AssertionError("bad type: " + type);
            }
            directoryJars.put(uri, cached);
        }
        return new FileInputStream(cached);
    }

    public String getFullPath() {
	return fullFile != null ? fullFile.toString() : null;
    }

    /**
     * Get the stream for this component. This should only be used
     * to transmit to the client. The path name is the URI for the
     * component.
     */
    public InputStream getInputStream(String pathName) 
	throws IOException, DeploymentException {

        // Only implemented on admin server.
        if (!Admin.isAdminServer()) {
            // Module bytes are only served from an admin server.
            throw new weblogic.utils.AssertionError("not on admin server");
        }

        // See if we're on the admin server for this
        // particular application.

        ApplicationMBean app = (ApplicationMBean) mbean;
        // When this object is not the application's admin copy, the call is forwarded to the admin
        // MBean named by Helper.getAdminName, and its stream is returned.
        if (!isAdmin()) {
            // always go to configured admin server for application.
            WebLogicObjectName admin = Helper.getAdminName(objectName);
            try {
                return ((ApplicationMBean)
                    Admin.getMBeanHome().getMBean(admin)).
                        getInputStream(pathName);
            } catch (InstanceNotFoundException ex) {
                throw new weblogic.utils.AssertionError("admin mbean not found");
            }
        }

        // Now we know we're on the admin server.

	boolean success = false;
	// success is never set to true, so every IOException is logged here and then rethrown.
	try {
            if (pathName == null) {
                throw new weblogic.utils.AssertionError(
						"null uri");
            }

	    // pathName should be the URI of the component 
	    switch (type) {
            // Reads the module entry from the temp copy made in adminLoad, so a load must already
            // have run.
            case EAR: {
                if (jar == null) {
                    throw new DeploymentException("application " +
                        objectName + " is not loaded");
		    }
                JarEntry entry = (JarEntry) jar.getEntry(pathName);
                if (entry == null) {
                    throw new IOException("component not found");
		    }
                return jar.getInputStream(entry);
            }
            case COMPONENT: {
                // For components, file is the parent directory and pathName is the jar name; for
                // example /apps plus shop.jar gives /apps/shop.jar. isWithin rejects names that
                // resolve outside file.
                File f = new File(file, pathName);
                if (!isWithin(f, file)) {
                    throw new IOException("component not found");
                }
                return new FileInputStream(f);
            }
            case EXPLODED_EAR:
            case EXPLODED_COMPONENT: {
                return getDirectoryArchive(pathName);
            }
            default:
                throw new weblogic.utils.AssertionError("unknown type: " + type);
            }

	} catch (IOException ie) {
	    if (!success)
		ManagementLogger.logErrorProcessingComponentDistributionRequest(objectName,
									 pathName,
									 ie.getMessage(),
									 ie);
	    throw ie;
	}
    }

    public int getInternalType() {
        return type;
    }

    /**
     * Returns the local components by looking up the deployments of the
     * local server that belong to this application.
     */
    private WebLogicObjectName[] getLocalComponents() {
        // Each WebServerMBean is expanded into its web deployments. Any deployment whose
        // application equals this one is kept. The set merges equal object names, and the array it
        // returns has no fixed order.
        Set componentRoots = new HashSet();

        DeploymentMBean [] deployments = Admin.getLocalServer().getDeployments();
        for (int i=0; i<deployments.length; ++i) {
            DeploymentMBean deployment = deployments[i];
            if (deployment instanceof WebServerMBean) {
                WebDeploymentMBean[] webDeployments =
                    ((WebServerMBean) deployment).getWebDeployments();
                for (int j=0; j<webDeployments.length; ++j) {
                    if(((ComponentMBean) webDeployments[j]).getApplication().equals(this.application)) {
                        componentRoots.add(webDeployments[j].getObjectName());
                    }
                }
            } else if (deployment instanceof ComponentMBean) {
                ComponentMBean cmbean = (ComponentMBean) deployment;
                if(cmbean.getApplication().equals(this.application)) {
                    componentRoots.add(cmbean.getObjectName());
                }
            }
        }

        return (WebLogicObjectName []) componentRoots.toArray(
            new WebLogicObjectName[ componentRoots.size() ]);
    }

    ApplicationMBean getMBean() {
	return application;
    }
    
    /**
     * After a component load this is the parent directory that setApplicationType assigned, not
     * the path originally set.
     */
    public String getPath() {
        return file != null ? file.toString() : null;
    }
    
    /**
     * Gives a printable path for log and error messages, even when file is null.
     */
    private String getPathName() {
	return file == null ? "<null file>" : file.toString();
    }

    /**
     * META-INF/REDEPLOY is tried before WEB-INF/REDEPLOY, both under fullFile. When neither exists
     * the result is null, and the lookup is repeated on the next call.
     */
    private File getRedeployFile(){
	if(redeployFile != null)
	    return redeployFile;

	File meta = new File(fullFile, "META-INF");
	File rf = new File(meta, "REDEPLOY");
	if(rf.exists()){
	    redeployFile=rf;
	}else{
	    File web = new File(fullFile, "WEB-INF");
	    rf = new File(web, "REDEPLOY");
	    if(rf.exists())
		redeployFile = rf;
	}
	return redeployFile;
    }

    //
    //   initializeMBean
    //
    //   Build an mbean corresponding to the given module desriptor,
    //   unless one is given or already registered.
    //
    private void initializeMBean(EJBModuleDescriptor d, ComponentMBean cm)
	throws MBeanCreationException {
	// When cm is null, an EJBComponent MBean already registered under the descriptor name without
	// extension is reused; otherwise a new one is created and linked. Its module entry is checked
	// only for newly created MBeans of ear types.
	String uri = d.getURI();

	EJBComponentMBean ejb = (EJBComponentMBean) cm;
	if (ejb == null) {

	    // Check if there is already a registered EJB with same ObjectName
	    MBeanHome home = Admin.getMBeanHome();
	    try {
		WebLogicObjectName objName =
		    new WebLogicObjectName(removeExtension(d.getName()),
				    "EJBComponent",
				    Admin.getDomainName(),
				    application.getObjectName());
		if (home.getMBeanServer().isRegistered(objName)) {
		    ejb = (EJBComponentMBean) home.getMBean(objName);
		}
	    } catch (InstanceNotFoundException ex) {
		throw new weblogic.utils.AssertionError(ex);
	    } catch (MalformedObjectNameException ex) {
		throw new MBeanCreationException(ex);
	    }
	    if (ejb == null) {
		ejb = (EJBComponentMBean)home.createAdminMBean(
		       removeExtension(d.getName()),
		       "EJBComponent",
		       Admin.getDomainName(),
		       application);
		try {
		    ejb.setApplication(application);
		    ejb.setURI(uri);
		} catch (InvalidAttributeValueException ex) {
		    throw new MBeanCreationException(ex);
		}
		if (type == EAR || type == EXPLODED_EAR) {
		    if (jar.getEntry(uri) == null) {
			throw new MBeanCreationException("cannot find module " + uri);
		    }
		}
	    }
	}
	try {
            EJBMBeanFactory f = new EJBMBeanFactory(ejb);
            VirtualJarFile vjf = null;
	    // Component types read descriptors from the jar adminLoad opened, before it is closed. An
	    // exploded ear opens its module directory under file. A packed ear returns here without
	    // building EJB descriptor MBeans.
	    if (type == COMPONENT || type == EXPLODED_COMPONENT) {
		vjf = jar;
	    } else if (type == EXPLODED_EAR) {
		vjf = new VirtualJarFile(new File(file, uri));
	    } else {
		return;
            }
            try {
                ejb.setEJBDescriptors(f.getMBeans(vjf));
            } finally {
                // Only the jar opened for the exploded-ear case is closed here; the component jar
                // belongs to adminLoad.
                if (type == EXPLODED_EAR) {
                    vjf.close();
                }
            }
        } catch (IOException ioe) {
            throw new MBeanCreationException("building deployment descriptor mbeans", ioe);
        }

    }

    // When there is already an existing mbean that corresponds to the
    // module descriptor then "cm" is set to the already created mbean.
    //
    private void initializeMBean(WebModuleDescriptor d, ComponentMBean cm)
	throws MBeanCreationException {
	// Nothing is done when a matching component MBean was found by URI or is already registered by
	// name.
	if (cm != null) {
	    return;
	}

	// Check if there is already a registered WebAppComponent
	// with same objectName
	WebLogicObjectName objName;
	MBeanHome         home = Admin.getMBeanHome();
	try {
	    objName = new WebLogicObjectName(removeExtension(d.getName()),
					     "WebAppComponent",
					     Admin.getDomainName(),
					     application.getObjectName());
	    if (home.getMBeanServer().isRegistered(objName)) {
		return;
	    }
	} catch (MalformedObjectNameException ex) {
	    throw new MBeanCreationException(ex);
	}

	WebAppComponentMBean web =
		(WebAppComponentMBean)home.createAdminMBean(
		    removeExtension(d.getName()),
		    "WebAppComponent",
		    Admin.getDomainName(), application);
	String uri = null;
	try {
	    web.setApplication(application);
	    uri = d.getURI();
	    web.setURI(uri);
	} catch (InvalidAttributeValueException ex) {
	    throw new MBeanCreationException(ex);
	}
	// The context path falls back to the URI, and a trailing .war is removed whatever its case;
	// for example URI Shop.WAR gives context Shop.
	String context = d.getContext();
	if (context == null) {
	    context = uri;
	}
	if (context.toLowerCase().endsWith(".war")) {
	    context = context.substring(0, context.length() - ".war".length());
	}
	try {
	    web.setContextPath(context);
	} catch (InvalidAttributeValueException ex) {
	    throw new MBeanCreationException(ex);
	} catch (DistributedManagementException ex) {
	    throw new MBeanCreationException(ex);
	}
	// For ear types the module must exist in the jar. At this point the MBean has already been
	// created and configured.
	if (type == EAR || type == EXPLODED_EAR) {
	    if (jar.getEntry(uri) == null)
		throw new MBeanCreationException("cannot find referenced module " + uri);
	}
	return;
    }

    //
    // build mbean hierarchy
    //
    // For all modules inside this deployment descriptor, create
    // corresponding mbeans.
    //
    private void initializeMBeans() throws DeploymentException {

	// uri tracks the module being processed, so the log names the failing module. It stays null
	// when the failure happens before the first module.
	String uri = null;
	try {
	ModuleDescriptor m = null;
	for (Iterator j = dd.getAllModules().iterator(); j.hasNext(); ) {
	    m = (ModuleDescriptor) j.next();
	    uri = m.getURI();
	    if (uri == null) {
		throw new DeploymentException("null URI for module " + m);
	    }
            // An existing component with the same URI is passed along, so reloads do not create
            // duplicate MBeans.
            ComponentMBean cm = getComponent(uri);
	    if (m instanceof EJBModuleDescriptor) {
		initializeMBean((EJBModuleDescriptor)m, cm);
	    } else if (m instanceof WebModuleDescriptor) {
		initializeMBean((WebModuleDescriptor)m, cm);
	    } else {
		throw new DeploymentException("unknown module type: " +
			 m.getClass().getName());
	    }
	}
	} catch (Exception e) {
	    if (Kernel.isInitialized()) {
		ManagementLogger.logApplicationModuleInitializationError(objectName, uri,
									 getPathName(), e.getMessage(), e);
	    } else {
		Helper.error("Application module initialization error", e);
	    }
	    throw new DeploymentException(objectName.toString(), e);
	}
    }

    /**
     * The URI attribute is always read through the admin MBean home. Any failure is wrapped in a
     * DeploymentException.
     */
    private String internal_getComponentURI(ObjectName component) throws DeploymentException {
        try {
            return (String)
		Admin.getAdminMBeanHome().getMBeanServer().getAttribute(component, "URI");
        } catch (Exception been) {
            throw new DeploymentException(been);
        }
    }

    //
    // Test if one file is contained in the other, ie. file is a
    // descendent of potentialAncestor (or equal to it).
    //
    private static boolean isContained(File file, File potentialAncestor) {
	// Walks the parent chain of file by its path string, comparing each step with equals. For
	// example /a/b/c checked against /a tries /a/b/c, then /a/b, then /a, and returns true. Both
	// paths must be in the same form, which is why isWithin canonicalizes them first.
	if (potentialAncestor.equals(file)) {
	    return true;
	}
	if (file.getParent() == null) {
	    return false;
	}
	return isContained(new File(file.getParent()), potentialAncestor);
    }

    private static boolean isWithin(File f, File base) throws IOException {
	// A null base means the current directory. Canonical forms resolve .. segments before
	// comparing.
	File b = (base != null) ? base : new File(".");
	return isContained(f.getCanonicalFile(), b.getCanonicalFile());
    }

    public boolean isEar() {
	return isRealEar;
    }

    /**
     * Requires jar to be open on the application.
     */
    private boolean isEjbJarOrWar() {
	return jar.getEntry(EJB_JAR_DD) != null || jar.getEntry(WAR_DD) != null;
    }

    boolean isExplodedEar() {
	return type == EXPLODED_EAR;
    }

    private boolean isInApplicationDir(String path) {
	// The applications directory is config/<domain>/applications, relative to the working
	// directory. An I/O error while resolving either path gives false.
	File appDir = new File("config" + File.separatorChar + objectName.getDomain() +
			       File.separatorChar + "applications");
	File f = new File(path);
	try {
	    return isContained(new File(f.getCanonicalPath()),
			       new File(appDir.getCanonicalPath()));
	} catch (IOException ioe) {
	    return false;
	}
    }

    public boolean isLoadedFromAppDir() {
	// Only the admin copy asks the admin ApplicationManager; every other copy answers false.
	if (!isAdmin()) {
	    return false;
	}
	return ApplicationManager.getAdminAppManager().isInApplicationDirectories(application);
    }

    public boolean isModified() {
	// Modification is only checked on the admin copy, and not while localizing.
	if (isAdmin() && !localizing) {
	    long lastModified = application.getLastModified();
	    try {
		// exploded applications are only redeployed through the REDEPLOY file
		if (type == EXPLODED_EAR || type == EXPLODED_COMPONENT) {
		    redeployFile = getRedeployFile();
		    if (redeployFile != null) {
			if (redeployFile.lastModified() > lastModified) {
			    return true;
			}
			return false;
		    }
		    return false;
		}
	    } catch (Exception e) { }
	    long fileModified;
	    // A single component compares fullFile, which adminLoad pointed at the component; a real
	    // ear compares file. For example, LastModified 1000 and a file time of 1500 give true.
	    if (!isRealEar) {
		fileModified = fullFile.lastModified();
	    } else {
		fileModified = file.lastModified();
	    }
	    return fileModified > lastModified;
	}
	return false;
    }

    /**
     * Archives a directory into a temporary jar file.
     */
    private File jarDirectory(File dir) throws IOException {
	JarOutputStream jos = null;
	try {
	    // The temp jar is marked for deletion when the JVM exits. The stream is closed even when
	    // archiving fails.
	    File tempFile = File.createTempFile("wl_comp", ".ear", ApplicationManager.getTempDir());
	    tempFile.deleteOnExit();
	    jos = new JarOutputStream(new FileOutputStream(tempFile));
	    jarDirectory(dir, dir, jos);
	    return tempFile;
	} finally {
	    if (jos != null) {
		jos.close();
	    }
	}
    }

    /**
     * Recurses through directories, which produce no entries of their own, so empty directories do
     * not appear in the jar. Each file is stored under its path relative to root with /
     * separators.
     */
    private void jarDirectory(File root, File f, JarOutputStream jos) throws IOException {
	InputStream is = null;
	if (f.isDirectory()) {
	    String[] children = f.list();
	    for (int i = 0; i < children.length; i++) {
		jarDirectory(root, new File(f, children[i]), jos);
	    }
	    return;
	}
	try {
	    // entry name is the path relative to root, with '/' separators
	    String entryName = f.toString().replace(File.separatorChar, '/')
		.substring(root.toString().replace(File.separatorChar, '/').length() + 1);
	    jos.putNextEntry(new JarEntry(entryName));
	    byte[] t = new byte[4096];
	    is = new BufferedInputStream(new FileInputStream(f));
	    for (int len = 0; (len = is.read(t)) != -1;) {
		jos.write(t, 0, len);
	    }
	    is.close();
	    return;
	} catch (Exception e) {
	    // After kernel initialization a failure is logged and turned into an IOException; before
	    // it, an AssertionError is thrown.
	    if (Kernel.isInitialized()) {
		ManagementLogger.logErrorArchivingComponentForDistribution(objectName, root.toString(),
									   f.toString(), e.getMessage(), e);
		throw new IOException("error archiving component " + f);
	    }
	    throw new weblogic.utils.AssertionError("kernel should be initialized");
	} finally {
	    if (is != null) {
		is.close();
	    }
	}
    }

    public void load() throws DeploymentException {
	// By default, an ear without application.xml builds its descriptor from the configured
	// components.
	load(false);
    }

    public void load(boolean useJarDescriptor) throws DeploymentException {
	// Only the admin copy opens files and builds MBeans; on other servers load does nothing.
	if (isAdmin()) {
	    adminLoad(useJarDescriptor);
	}
    }

    public static void main(String[] args) throws Exception {
	// Prints the descriptor of the path given as the first argument. It skips the temp copy and
	// MBean creation, so no registered MBean is needed.
	System.setProperty("javax.xml.parsers.SAXParserFactory",
			   "weblogic.apache.xerces.jaxp.SAXParserFactoryImpl");
	System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
			   "weblogic.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
	Application application = new Application();
	application.setPath(args[0]);
	// the descriptor is read from the application, as a load does
	application.jar = new VirtualJarFile(application.fullFile);
	application.setApplicationType(application.fullFile);
	application.dd = application.getDD(true);
	System.err.println(application.dd);
    }

    public void postRegister(Boolean registrationDone) {
	super.postRegister(registrationDone);
	// Caches the registered MBean. Loading, deployment and component lookups all read application,
	// so they need registration to have happened first.
	application = (ApplicationMBean) mbean;
    }

    /**
     * Strips .jar, .war or .ear regardless of case, e.g. Bank.JAR gives Bank. Any other name is
     * returned unchanged.
     */
    private static String removeExtension(String name) {
	String lower = name.toLowerCase();
	if (lower.endsWith(".jar") || lower.endsWith(".war") || lower.endsWith(".ear")) {
	    name = name.substring(0, name.length() - 4);
	}
	return name;
    }

    private void setApplicationType(File f) {
	// Needs jar already opened on f, because the type is decided from its descriptor entries.
	boolean isComponent = isEjbJarOrWar();
	boolean isDirectory = f.isDirectory();
	if (isComponent) {
	    if (isDirectory) {
		type = EXPLODED_COMPONENT;
	    } else {
		type = COMPONENT;
	    }
	    // For example, directory /apps/shop.war with WEB-INF/web.xml becomes EXPLODED_COMPONENT,
	    // with file set to /apps and directory to /apps/shop.war.
	    file = f.getParentFile();
	} else if (isDirectory) {
	    type = EXPLODED_EAR;
	} else {
	    type = EAR;
	}
	if (isDirectory) {
	    directory = f;
	    directoryJars = new HashMap();
	}
    }

    public void setDeployed(boolean deployed) throws DeploymentException, UndeploymentException {
	// Non-admin copies that are not localizing perform the actual deployment. The Deployed value
	// is stored in every case.
	if (!isAdmin() && !localizing) {
	    setLocalDeployed(deployed);
	}
	values.put("Deployed", new Boolean(deployed));
    }

    public void setLoadedFromAppDir(boolean loadedFromAppDir) {
	this.loadedFromAppDir = loadedFromAppDir;
    }

    private void setLocalDeployed(boolean deployed) throws DeploymentException, UndeploymentException {
	// wasDeployed is read before the new value is stored. Going from false to true deploys the
	// application, going from true to false undeploys it, and false to false does nothing. Staying
	// deployed redeploys when LastModified is newer than deployedVersion; for example, 2000
	// against 1000 undeploys, deploys and records 2000.
	boolean wasDeployed = Boolean.TRUE.equals(values.get("Deployed"));
	if (deployed && !wasDeployed) {
	    J2EEService.getJ2EEService().deployApplication(application);
	    deployedVersion = application.getLastModified();
	} else if (deployed && application.getLastModified() > deployedVersion) {
	    // loaded again since it was deployed (an update): deployed anew
	    J2EEService.getJ2EEService().undeployApplication(application);
	    J2EEService.getJ2EEService().deployApplication(application);
	    deployedVersion = application.getLastModified();
	}
	if (wasDeployed && !deployed) {
	    J2EEService.getJ2EEService().undeployApplication(application);
	}
	values.put("Deployed", new Boolean(deployed));
    }

    public void setPath(String path) throws ManagementException {
	// A null path keeps the current file, but fullFile is still reset to it. adminLoad may later
	// change both.
	if (path != null) {
	    file = new File(path);
	}
	fullFile = file;
    }

    /**
     * Undeploys the application.
     */
    public void undeploy()
	throws DeploymentException, UndeploymentException,
	DistributedManagementException {
	// Mirrors deploy and acts only when the application is currently deployed.
	if (application.isDeployed()) {
	    setDeployed(false);
	}
    }
}
