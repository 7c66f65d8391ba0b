package weblogic.j2ee;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.jar.JarFile;

import weblogic.management.Admin;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.servlet.FileDistributionServlet;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.JarClassFinder;
import weblogic.utils.classloaders.MultiClassFinder;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * Represents a Component that is part of the J2EE Deployment spec.
 */
public abstract class Component {
    /**
     * Assigned first in the constructor, because retrieveComponent reads it through getURI and
     * getApplication.
     */
    protected ComponentMBean mbean; 

    /**
     * The Application that "owns" this child component
     */
    protected Application application;
    protected File path;
    protected String name;

    /**
     * The jar containing the deployment of the component, if it is not a directory
     */
    protected JarFile jarFile;

    /**
     * The class finders for this component's classes
     */	
    protected MultiClassFinder finder = new MultiClassFinder();

    /**
     * Dependency classloaders are classloaders that are needed specifically
     * for this component, but are prebuilt and handed to this component
     * for convenience
     */
    protected ConcurrentHashMap dependencyClassLoaders = new ConcurrentHashMap();

    /**
     * The order matters: mbean, name and application must be set before retrieveComponent, since
     * getInputStream sends application.getName() and getURI(). An IOException from opening the
     * archive comes out as a DeploymentException.
     */
    protected Component(Application app, ComponentMBean moduleBean)
        throws weblogic.management.DeploymentException {

        try {
            mbean = moduleBean;
            name = mbean.getName();
            application = app;
            path = retrieveComponent();

            // A file is opened as a jar. A directory is searched as a classpath root and leaves
            // jarFile null; it only arises for an exploded web application on the admin server.
            if (!path.isDirectory()) {
                jarFile = new JarFile(path);
                addClassFinder(new JarClassFinder(jarFile));
            } else {
                addClassFinder(new ClasspathClassFinder(path.toString()));
            }
        } catch (IOException ioe) {
            throw new weblogic.management.DeploymentException(ioe);
        } 
    }

    /**
     * Adds to whichever finder is current, so finders added before a setClassFinder call are not
     * carried over.
     */
    public void addClassFinder(ClassFinder finder) {
	    getClassFinder().addFinder(finder);
    }

    /**
     * A second loader under the same name replaces the first.
     */
    void addDependencyClassLoader(String jarOrigName,
                                  ClassLoader dependencyClassloader) {
        dependencyClassLoaders.put(jarOrigName, dependencyClassloader);
    }

    public abstract void deploy() throws weblogic.management.DeploymentException;
	
    /**
     *
     * Undeploy this component
     *
     */	
    public abstract void undeploy() throws UndeploymentException;

    /**
     * @returns the suffix for a file containing Components of this type
     */
    private String getArchiveSuffix() {
        // Only used to give the temporary copy a suffix that matches its archive type.
        if (this instanceof WebAppComponent) {
            return ".war";
        } else {
            return ".jar";
        }
    }

    /**
     * @returns the MultiClassFinder associated with this component
     */	
    protected MultiClassFinder getClassFinder() {
        return finder;
    }

    /**
     * @returns the classloader for this component
     */
    protected abstract ClassLoader getClassLoader();

    /**
     * @returns the dependency classloader for this child component.
     */
    ClassLoader getDependencyClassLoader(String jarOrigName) {
        // Returns null when no loader was registered under this name.
        return (ClassLoader) dependencyClassLoaders.get(jarOrigName);
    }

    /**
     * Get the InputStream containing the contents of this Component.
     * Using an InputStream is a convenient way of abstracting the
     * different ways that we may actually get a deployment.
     */
    private InputStream getInputStream() throws IOException, ConfigurationException {
        // The admin server reads the archive through the application MBean. Other servers fetch it
        // over HTTP, and the request headers name the application and the component URI. The
        // caller must close the returned stream.
        if (Admin.isAdminServer()) {
            try {
                return mbean.getApplication().getInputStream(getURI());
            } catch (weblogic.management.DeploymentException e) {
                throw new ConfigurationException(e);
            }
        } else {
            // talk to the file distribution servlet
            URL url = FileDistributionServlet.getURL();
            URLConnection urlConnection = url.openConnection();
            String applicationForURL = application.getName();
            String uri = getURI();

            urlConnection.setRequestProperty("wl_request_type",
                    "wl_component_request");
            urlConnection.setRequestProperty("application",
                    applicationForURL);
            urlConnection.setRequestProperty("uri", uri);

            return urlConnection.getInputStream();
        }
    }

    /**
     * Accessor for the MBean of this Component
     * @return the MBean of this Component
     */	
    ComponentMBean getMBean() {
        return mbean;
    }

    /**
     * Get the name of this component
     * @return the name of this component
     */	
    public String getName() {
        return name;
    }

    /**
     * Get the URI of this Component
     * @return the URI of this Component
     */
    public String getURI() {
        return mbean.getURI();
    }

    /**
     * Copy the contents of this Component into a temporary file.
     * On the admin server, a web application that already exists
     * as a directory is used in place.
     *
     * @returns the file or directory for this component
     */
    private File retrieveComponent() throws weblogic.management.DeploymentException {
        // The copy is only removed at JVM exit, not on undeploy, so each deployment leaves a file
        // in the temp directory until then.
        InputStream inputStream = null;
        OutputStream outputStream = null;
		
        // on the admin server, use an exploded web application directly
        if (Admin.isAdminServer()) {
            if (this instanceof WebAppComponent) {
                // Only a directory is used in place. An archive file at this location is still
                // copied like any other component.
                File srcFile = new File(
                        mbean.getApplication().getPath(), getURI());
                if (srcFile.isDirectory()) {
                    return srcFile;
                }
            }
        }
        try {						
            File componentFile = File.createTempFile(
                    "wl_local_comp", getArchiveSuffix(),
                    weblogic.management.mbeans.custom.ApplicationManager.getTempDir());
            componentFile.deleteOnExit();

            inputStream = getInputStream();
            outputStream = new BufferedOutputStream(
                new FileOutputStream(componentFile));
            // The last read may fill the buffer only partly, so only bytesRead bytes are written.
            // A read of -1 marks the end of the stream.
            byte buf[] = new byte[4096];	

            int bytesRead = 0;
            while ((bytesRead = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            outputStream = null;
            return componentFile;
        } catch (Exception e) {
            throw new weblogic.management.DeploymentException(
                    "error retrieving component " + mbean, e);	 
        } finally {
            // Each close is guarded on its own so that a failure closing the input still lets the
            // output be closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e2) {}
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e2) {}
        }  
    }

    public void setClassFinder(ClassFinder finder) {
        // A plain finder is wrapped so that addClassFinder keeps working. A MultiClassFinder is
        // used as it is, and it replaces the current finder along with everything added to it.
        if (!(finder instanceof MultiClassFinder)) {
            finder = new MultiClassFinder(finder);	
        }
        this.finder = (MultiClassFinder) finder;
    }

    public String toString() {
        return "J2EE Application Module [" + name + "]";
    }

}
