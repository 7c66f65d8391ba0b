package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;

import weblogic.utils.Classpath;
import weblogic.utils.Debug;
import weblogic.utils.classloaders.ClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.Source;
import weblogic.utils.classloaders.ZipSource;

/**
 * <code>JarLoader</code> is an extension of {@link GenericClassLoader} that
 * loads classes from a JAR file.
 * @see JarClassFinder
 */
public class JarLoader extends GenericClassLoader 
{
    /**
     * Static, so one switch traces lookups for every loader; only JarClassFinder.getSource reads
     * it.
     */
    private static boolean verbose = false;

    private java.util.jar.JarFile jarFile;
    /**
     * Filled on the first successful getClassPath call; stays null after an IOException, so the
     * next call tries to resolve it again.
     */
    private String canonicalPath;  // cached for getClassPath


    /**
     * Constructs a <code>JarLoader</code> with no parent that will search the
     * JAR file specified by <code>file</code> when asked to load classes.
     * @param file the JAR file from which classes will be loaded
     * @throws IOException if <code>file</code> is not a valid JAR file or if
     * there is an I/O error accessing the contents
     */
    public JarLoader(File file) throws IOException {
        // The JarFile opened here is held by both the loader and its JarClassFinder for the
        // loader's lifetime.
        this(new java.util.jar.JarFile(file));
    }

    /**
     * Constructs a <code>JarLoader</code> with the specified parent that will
     * search the JAR file specified by <code>file</code> when asked to load 
     * classes.
     * @param file the JAR file from which classes will be loaded
     * @param parent the parent <code>ClassLoader</code>
     * @throws IOException if <code>file</code> is not a valid JAR file or if
     * there is an I/O error accessing the contents
     */
    public JarLoader(File file, ClassLoader parent) throws IOException {
        this(new java.util.jar.JarFile(file), parent);
    }

    /**
     * Constructs a <code>JarLoader</code> with no parent that will search the
     * JAR file specified by <code>filename</code> when asked to load classes.
     * @param filename the name of the JAR file from which classes will be 
     * loaded
     * @throws IOException if <code>filename</code> is not a valid JAR file or
     * if there is an I/O error accessing the contents
     */
    public JarLoader(String filename) throws IOException {
        this(new java.util.jar.JarFile(filename));
    }

    /**
     * Constructs a <code>JarLoader</code> with no delegate that will search
     * the specified <code>JarFile</code> when asked to load classes.
     * @param jarFile the JAR file to be searched by the class loader
     * @throws IOException if there is an I/O error accessing the contents of 
     * <code>jarFile</code>
     */
    public JarLoader(java.util.jar.JarFile jarFile) throws IOException {
        // The finder and the jarFile field share one JarFile object, so closing it affects lookups
        // as well as getJarFile callers.
        super(new JarClassFinder(jarFile));
        this.jarFile = jarFile;
        // Every construction adds the JAR's path to Classpath as a side effect.
        Classpath.append(new File(jarFile.getName()));
    }

    /**
     * Constructs a <code>JarLoader</code> with the specified delegate that
     * will search the specified <code>JarFile</code> when asked to load 
     * classes.
     * @param jarFile the JAR file to be searched by the class loader
     * @param parent the parent <code>ClassLoader</code>
     * @throws IOException if there is an I/O error accessing the contents of 
     * <code>jarFile</code>
     */
    public JarLoader(java.util.jar.JarFile jarFile, ClassLoader parent) 
        throws IOException 
    {
        // A fresh empty set, so no exclude entries reach GenericClassLoader.
        this(jarFile, parent, new HashSet());
    }

    /**
     * Constructs a <code>JarLoader</code> with the specified delegate that
     * will search the specified <code>JarFile</code> when asked to load 
     * classes.
     * @param jarFile the JAR file to be searched by the class loader
     * @param parent the parent <code>ClassLoader</code>
     * @param exclude a <code>Set</code> passed on to the
     * <code>GenericClassLoader</code>
     * @throws IOException if there is an I/O error accessing the contents of 
     * <code>jarFile</code>
     */
    public JarLoader(java.util.jar.JarFile jarFile, ClassLoader parent, 
		     Set exclude) throws IOException 
    {
        super(new JarClassFinder(jarFile), parent, exclude);
        this.jarFile = jarFile;
        Classpath.append(new File(jarFile.getName()));
    }

    /**
     * Returns a <code>String</code> representing the classpath for this class
     * loader.
     * <p>
     * The class path consists of the provider class path, if any, followed
     * by the canonical path of the JAR file backing this class loader.
     * @return a <code>String</code> representing the classpath for this class
     * loader
     * @see GenericClassLoader#GenericClassLoader(ClassFinder,ClassLoader,Set)
     */
    public String getClassPath() {
        // The separator goes only after a non-null provider path. On Unix, "a.jar" becomes
        // "a.jar:/abs/b.jar", and null gives "/abs/b.jar".
        String providerClasspath = super.getClassPath();
        // only append a separator if there is a class path from a provider
        if (providerClasspath != null) {
            String pathSeparator = System.getProperty("path.separator");
            providerClasspath += pathSeparator;
        }
        if (canonicalPath == null) {
            File file = new File(jarFile.getName());
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException ioe) {
                log("cannot resolve canonical path for JAR file: " + file, ioe);
            }
        }
        return (providerClasspath == null ? "" : providerClasspath) + canonicalPath;
    }

    public java.util.jar.JarFile getJarFile() {
        return jarFile;
    } 


    // helper function to print stack trace if non-null and message if non-null
    private void log(String msg, Exception e) {
        if (e != null) {
            e.printStackTrace();
            if (msg != null) {
                System.err.println(msg);
            }
        } else if (msg != null) {
            System.out.println(msg);
        }
    }

    // --------------------------------------------------------------------
    
    static class JarClassFinder implements ClassFinder {

        private java.util.jar.JarFile jarFile;

        JarClassFinder(java.util.jar.JarFile jarFile) throws IOException {
            this.jarFile = jarFile;
        }

        // delegates to getSource with resource
        public Source getClassSource(String qualifiedClassName) {
            // Class names map to entry paths, so "a.b.C" is looked up as "a/b/C.class".
            String resource = qualifiedClassName.replace('.', '/');
            return getSource(resource + ".class");
        }

        // searches for resource using JAR API
        public Source getSource(String resource) {
            Source result = null;
            // A null entry means the resource is absent, and null is returned to the caller.
            ZipEntry entry = jarFile.getEntry(resource);
            if (verbose) {
                Debug.say("looking up source " + resource + " in JAR file " + 
                          jarFile + ": " + entry);
            }
            if (entry != null) {
                result = new ZipSource(jarFile, entry);
                if (verbose) {
                    Debug.say("result: " + result);
                }
            }
            return result;
        }
    }

}
