/*
 * Stores each domain's configuration as a config.xml file inside a subdirectory named after the
 * domain. setDirectories sets the search roots. loadDomain tries those roots in order, parses the
 * first matching domain directory with a ConfigurationParser, and records the parsed file in the
 * loaded map under the domain name. saveDomain rebuilds the XML from the admin MBean server
 * through ConfigurationGenerator and writes it to the file recorded in that map, or to
 * config/<name>/config.xml under the local server root when no file is recorded. getConfigFile,
 * backupConfiguration and createDomain work only under that server root, not under the search
 * roots.
 */
package weblogic.management.internal.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceAlreadyExistsException;

import org.w3c.dom.Node;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.xml.util.DocumentWriter;

/************************************************
 *  XmlFileRepository keeps the configuration of each domain in a
 *  config.xml file inside a directory named after the domain.
 ******************************************************************/

public class XmlFileRepository extends ConfigurationMBeanImpl {
    public static final String DIRECTORY_PROP = "Directory";

    /**
     * Search roots used by getDomains and loadDomain, kept in the order given to setDirectories.
     */
    private File[] directories;
    /**
     * Maps a domain name to the File its configuration was read from or is written to. An entry
     * also makes later loadDomain calls for that name return without parsing.
     */
    private Map loaded = new HashMap();

    private static FilenameFilter xmlFilter = new FilenameFilter() {
        public boolean accept(File dir, String name) {
            return name.endsWith(".xml");
        }
    };

    public XmlFileRepository() throws MBeanCreationException {
        this("Repository");
    }

    /** Constructs an XmlFileRepository that persists its information in
           a set of xml files.

	   @param name the name of this repository
     */
    public XmlFileRepository(String name) {
        super(name);
        // An empty array makes getDomains return nothing and loadDomain throw "Domain not found"
        // until setDirectories supplies roots.
        directories = new File[0];
    }

    public void addDomain(String name) {
        throw new InternalError("NYI");
    }

    /**
     * Copies the active domain's config.xml to config.xml.booted in the same directory;
     * FileOutputStream truncates any earlier backup. The method returns quietly when there is no
     * config file, and a failed copy is logged rather than thrown.
     */
    public void backupConfiguration() {
        File configFile =
            getConfigFile(Admin.getActiveDomain().getName());

        if ((configFile == null) || (!configFile.exists()))
            return;

        File backup = new File(configFile.getParent(), "config.xml.booted");

        try {
            copy(configFile,
                 backup);
        } catch (Exception e) {
            ConfigLogger.logErrorBackingUpConfiguration(configFile.getAbsolutePath(),
                                                 backup.getAbsolutePath(),
                                                 e);
            return;
        }

        ConfigLogger.logBackedUpConfiguration(configFile.getAbsolutePath(),
                                              backup.getAbsolutePath());
    }

    /**
     * Copies the file byte for byte in 4 KB chunks. The nested finally blocks close the output
     * before the input, and they close the input even when the output file cannot be opened.
     */
    private void copy(File f1,
                      File f2)
        throws IOException {

        FileInputStream fis = new FileInputStream(f1);
        try {
            FileOutputStream fos = new FileOutputStream(f2);
            try {
                byte[] buf = new byte[4*1024]; // 4K buffer
                int bytesRead = 0;

                // read returns -1 at end of stream, and only bytesRead bytes are written, because
                // the last chunk may be partial; a 10,000-byte file is copied as 4096, 4096 and
                // 1808 bytes.
                while ((bytesRead = fis.read(buf)) != -1) {
                    fos.write(buf, 0, bytesRead);
                }
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }
    }

    /**
     * Registers a Domain MBean and, inside that domain, a Server MBean named after this server.
     * loadDomain uses it when a domain directory exists but holds no config.xml; a creation
     * failure is rethrown wrapped in ConfigurationException.
     */
    private void createDefaultDomain(String name)
        throws ConfigurationException {
        try {
            Admin.getAdminMBeanHome().createAdminMBean(name,
                                                       "Domain",
                                                       name);

            Admin.getAdminMBeanHome().createAdminMBean(Admin.getServerName(),
                                                       "Server",
                                                       name);
        } catch (MBeanCreationException e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Registers the Domain MBean, creates config/<name> under the server root, records its
     * config.xml in loaded and calls saveDomain, so the file is on disk before the MBean is
     * returned.
     */
    public DomainMBean createDomain(String name)
        throws InstanceAlreadyExistsException,
               MBeanCreationException,
               RemoteException,
               ConfigurationException {
        DomainMBean dmb = (DomainMBean)Admin.getAdminMBeanHome().
            createAdminMBean(name, "Domain", name);

        String dir =
            Admin.getLocalServer().getRootDirectory() +
            File.separator + "config" +
            File.separator + name;

        File file = new File(dir);

        // mkdir creates only the last path level and its result is not checked; an existing
        // directory is simply reused.
        file.mkdir();

        // Recording the path first makes saveDomain write to this file instead of computing the
        // path again.
        loaded.put(name, new File(file, "config.xml"));

        saveDomain(name);

        return dmb;
    }

    /**
     * Returns the File for the requested domain config.
     *
     * @param domain The requested domain
     * @return The config file for that domain
     */
    public File getConfigFile(String domain) {
        // Looks only at <root>/config/<domain> and ignores the search roots. Returns null when
        // that entry is missing or is not a directory; the returned config.xml may itself not
        // exist, which is why backupConfiguration checks exists().
        String dir =
            Admin.getLocalServer().getRootDirectory();

        File file = new File(dir, "config");

        File testFile = new File(file, domain);

        if (!testFile.exists())
            return null;

        if (!testFile.isDirectory())
            return null;

        return new File(testFile, "config.xml");
    }

    public File[] getDirectories() {
        return directories;
    }

    /**
     * A domain is any subdirectory of a search root that holds a config.xml. The HashSet keeps a
     * single entry for a name found under two roots, and the order of the returned names is
     * unspecified.
     */
    public String[] getDomains() {
        Set set = new HashSet();
        String[] listing;

        for (int i=0; i < directories.length; i++ ) {
            // list() returns null for a root that is not a readable directory, and such roots are
            // skipped.
            listing = directories[i].list();
            if (listing == null)
                continue;

            for (int j=0; j < listing.length; j++) {
                File f = new File(directories[i], listing[j]);
                if (new File(f, "config.xml").exists()) {
                    set.add(listing[j]);
                }
            }
        }

        return (String[])set.toArray(new String[set.size()]);
    }

    public void loadDomain(String name)
        throws ConfigurationException {

        // The parser is created only after this check, so a domain that is already loaded costs
        // nothing.
        if (loaded.keySet().contains(name)) {
            return;
        }

        ConfigurationParser p = new ConfigurationParser((RepositoryMBean)mbean,
                                                        name);

        // One parser is shared across the roots, and the first root that returns true wins, so an
        // earlier root hides a same-named domain in a later one.
        for (int i=0; i < directories.length; i++) {
            if (loadDomain(p, name, directories[i]))
                return;
        }

        throw new ConfigurationException("Domain not found");
    }

    /** Loads the domain from the given directory, creating a default
        domain when the directory has no config.xml.
	@return true if the domain was loaded or a default domain was created
	*/
    private boolean loadDomain(ConfigurationParser p,
                               String name,
                               File directory)
        throws ConfigurationException {
        // A missing entry or a plain file returns false, so the caller tries the next root. The
        // default-domain path returns true without adding an entry to loaded, so a later
        // loadDomain call for the same name runs this check again.
        File theFile = new File(directory, name);
        File configFile;

        if (!theFile.exists()) {
            Helper.warning(theFile + " not found.");
            return false;
        } else if (!theFile.isDirectory()) {
            Helper.warning("Found " + theFile +
                           ", not a directory, ignoring...");
            return false;
        } else {
            configFile = new File(theFile, "config.xml");
            if (!configFile.exists()) {
                Helper.warning(configFile +
                               " not found. " +
                               "Creating default Domain " +
                               name +
                               ", with default server " +
                               Admin.getServerName());
                createDefaultDomain(name);
                return true;
            } else {
                ManagementLogger.logConfigFile(configFile.toString());

                try {
                    // The reader is closed in finally even when parse throws, and the file is
                    // added to loaded only after a successful parse.
                    BufferedReader reader = new BufferedReader(new FileReader(configFile));
                    try {
                        p.parse(reader);
                    } finally {
                        reader.close();
                    }

                    loaded.put(name, configFile);

                    return true;
                } catch (FileNotFoundException fnf) {
                    throw new ConfigurationException("file " +
                                                     configFile +
                                                     " not found", fnf);
                } catch (IOException ioe) {
                    throw new ConfigurationException("error reading " +
                                                     configFile,
                                                     ioe);
                }
            }
        }
    }

    public boolean removeDomain(String name) {
        throw new InternalError("NYI");
    }

    public void saveDomain(String name)
        throws RemoteException,
               ConfigurationException {
        RemoteMBeanServer mrms;
        File file;
        PrintWriter out;

        // Any failure in this block, including a RemoteException from the MBean server lookup,
        // leaves the method as a ConfigurationException.
        try {
            mrms = Admin.getAdminMBeanHome().getMBeanServer();
            file = (File)loaded.get(name);

            // A domain that was never loaded or created gets <root>/config/<name>/config.xml, the
            // same layout used by createDomain and getConfigFile. That path is then remembered for
            // later saves.
            if (file == null) {
                String dir = Admin.getLocalServer().getRootDirectory() +
                    File.separator + "config" +
                    File.separator + name;

                File dirFile = new File(dir);

                file = new File(dirFile, "config.xml");

                dirFile.mkdir();

                loaded.put(name, file);
            }

            // The DOM is built before the file is opened, so an error while generating it leaves
            // the existing file untouched; opening the FileOutputStream truncates the file.
            Node n =
                new ConfigurationGenerator().getXml(mrms, name);
            out = new PrintWriter(new FileOutputStream(file));
            try {
                DocumentWriter.write(n, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            throw new ConfigurationException("error saving out " + name,
                                             e);
        }
    }

    /**
     * Replaces the whole search list. A null argument throws NullPointerException, and each path
     * must exist, but a plain file is accepted here and is later skipped by getDomains because
     * list() returns null.
     */
    public void setDirectories(String[] directories)
        throws ConfigurationException {
        if (directories == null) {
            throw new NullPointerException("XmlRepository " +
                                           directories + " directories arg is null");
        }

        this.directories = new File[directories.length];

        for (int i=0; i < this.directories.length; i++) {
            this.directories[i] = new File(directories[i]);

            if (!this.directories[i].exists()) {
                throw new ConfigurationException("XmlRepository directory " +
                                                 this.directories[i] +
                                                 " does not exist");
            }
        }
    }
}
