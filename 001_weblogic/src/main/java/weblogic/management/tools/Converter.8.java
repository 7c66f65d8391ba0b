package weblogic.management.tools;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MalformedObjectNameException;
import org.w3c.dom.Node;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.Helper;
import weblogic.management.internal.xml.ConfigurationGenerator;
import weblogic.xml.util.DocumentWriter;

/**
 * This class converts the properties into MBeans and relationships
 * and dumps the MBean hierarchy into a XML file called config.xml in the result directory.
 * Files such as web.xml are dumped to the result directory.
 */
public class Converter {

    /**
     * Static, so every instance shares it. createDomain must run before createEJB or
     * createWebAppComponent, which read its name and use it as the parent.
     */
    private static DomainMBean domain;
    /**
     * Relative to the working directory. config.xml, logs, applications and WEB-INF trees are all
     * created below it.
     */
    private static String ResultDirName = "result";
    /**
     * Also used in EJB paths, e.g. "config/myDom/ejb/".
     */
    private static String DomainName = "myDom";
    private PrintWriter writeout;
    private File config;
    /**
     * Set to true at the end of the first createServerMBeans call and never reset here.
     */
    private boolean globalConverted = false;

    String serverName;
    ServerMBean	server;
    ClusterMBean	cluster;
    WebServerMBean        webServer;

    Properties globalProps;
    Properties clusterProps;
    Properties serverProps;
    Properties props;

    // Server names already known
    HashSet		serverNameTable	= new HashSet();

    // Default WebApp created or not for each server
    boolean	defaultWebApp	= false;


    /**
     * Merges the keys of several iterators into one set, so a key defined at more than one level
     * is returned once. The result has hash order, not server-first order.
     */
    private class CombinedIterator
    {
        public CombinedIterator(Iterator [] its)
        {
            this.its = its;
        }
        private HashSet     hashSet = new HashSet();
        private Iterator    its[];
        private Iterator    resultIterator;

        /**
         * Drains each source iterator, so calling this again adds nothing new to the set.
         */
        public Iterator collectAllIterators()
        {
            for(int i=0;i< its.length; i++) {
                while(its[i].hasNext()){
                    hashSet.add(its[i].next());
                   }
            }
            resultIterator = hashSet.iterator();
            return resultIterator;
        }
    }

    /**
     * Resolves result/config.xml. Throws if "result" is a plain file, or if config.xml already
     * exists, so an existing domain is never overwritten.
     */
    private void createConfigFile() throws ConfigurationException, InvalidAttributeValueException {
        File dir1 = new File(".", ResultDirName);
        if ( dir1.isDirectory())
            // It must be a Directory
        {
            this.config = new File(ResultDirName, "config.xml");
        }
        else
        {	if ( dir1.isFile() ){
                // But if it is a file, then cannot create a Domain
                printOut(writeout, "Error cannot create a directory as already a file with that name exists " + dir1.getName(), "error");
                throw new ConfigurationException( "Error cannot create a directory as already a file with that name exists " + dir1.getName() );
            }
            else {
                // It does not exist, create with that name
                if ( !dir1.exists() ) {
                    dir1.mkdirs();
                    this.config = new File( dir1, "config.xml");
                }

            }
        }

        // generate later opens this file with FileOutputStream, which would replace it. This check
        // is what stops that.
        if ( config.exists()){
            // If the config File exists, then cannot use that Domain name
            // Cannot overwrite
            printOut(writeout, "File "+ config.getName() + " exists Cannot Overwrite", "error");
            throw new ConfigurationException("A domain with the name " + dir1.getName() + " exists " );
        }
    }


    private void createDomain() throws Exception {
        try {
            // Get the Domain Name
            String dmn      = getDomainName();
            printOut(writeout,"New Domain name is " + dmn);
            // If the lookup below fails, domain stays null and the wrapped exception is thrown.
            domain = null;
            // Find it in Admin Server or create it
            domain = (DomainMBean) findOrCreateAdminMBean(dmn,"Domain",dmn, (ConfigurationMBean) null);
        } catch (Exception ae) {
            throw new ConfigurationException("Error while creating the Domain",ae);
        }
    }

    /**
     * EJBName is a comma-separated list of paths. Each path becomes one Application and one
     * EJBComponent, both named after its last path segment.
     */
    private void createEJB(String EJBName, String dirName) throws ConfigurationException {


        String path = null;
        EJBComponentMBean ejb = null;
        printOut(writeout,"Converting EJB Specific Properties");
        // Comma-separated list of EJB paths
        StringTokenizer st = new StringTokenizer(EJBName, ",");

        while (st.hasMoreTokens()) {
            path = st.nextToken();
            path.trim();
            // Need to remove the preceding spaces
            StringBuffer b = new StringBuffer(path);
            // Only leading spaces are removed here; trailing spaces stay in the path.
            while (b.charAt(0) == ' ')
                b.deleteCharAt(0);
            path = b.toString();

            // need to seperate the EJB name and the Path
            String name = path.substring(path.lastIndexOf('/') + 1); // Name of the EJB
            // For "./ejb/beans.jar", name and bareFileName are both "beans.jar" and lastSlash is
            // 5.
            String bareFileName = path.substring(path.lastIndexOf('/') + 1);
            String dirPath = path; // Path to the EJB
            // lastSlash is taken from the unstripped path and is reused after a leading '.' is
            // dropped. "./ejb/beans.jar" becomes "/ejb/beans.jar", and substring(0,5) gives
            // "/ejb/", so the path is "config/myDom/ejb/". "ejb/beans.jar" gives
            // "config/myDom/ejb". With no '/', lastSlash is -1, substring throws, and the catch
            // below leaves the Application path unset.
            int lastSlash = path.lastIndexOf('/'); // End of the directory part

            // --- Bind EJBComponent to Application ---- //
            ApplicationMBean app = null;

            // Check for autoName
            Helper.assignAutoName("EJBComponent");

            try {
                // The Application and the EJBComponent share the same name, so a second path with
                // the same file name reuses both MBeans.
                app = (ApplicationMBean) findOrCreateAdminMBean(name,"Application",domain.getName(),domain);
            } catch (Exception ae) {
                throw new ConfigurationException("Error creating Application while converting EJB ",ae);
            }

            if (app != null) {

                try {
                    ejb = (EJBComponentMBean) findOrCreateAdminMBean(name,"EJBComponent",domain.getName(),app);

                    if (ejb != null) {
                        ejb.setName(name);

                        if (dirPath != null) {
                            ejb.setURI(bareFileName);
                            try {
                                File file = new File(dirPath);
                                // Absolute paths are passed to setPath unchanged.
                                if( !file.isAbsolute() ) {
                                    // Check for relative path in preceding values //
                                    if ( dirPath.startsWith("."))
                                        // Strip the leading '.'
                                        dirPath = dirPath.substring(1);

                                    // Keep the directory part with '/' as the path separator
                                    dirPath = dirPath.substring(0, lastSlash).replace('\\','/');
                                    if ( ! dirPath.startsWith("/"))
                                        dirPath = "/" + dirPath ;
                                    // Path below the domain's config directory
                                    dirPath = "config/"+getDomainName() + dirPath;
                                }
                                app.setPath(dirPath);
                            } catch (Throwable t) {
                                // Path errors are ignored
                            }
                        }

                        // try setting the Target also
                        ejb.addTarget(server);
                    }
                } catch (Exception ie) {
                    throw new ConfigurationException("Error while converting EJB property " + name, ie);
                }
            }
        }
    }

    /**
     * Failures are only printed and not rethrown, so conversion goes on without the directories.
     */
    private void createResultDir() {
        File resultDir = new File(getResultDir());

        try {
            if (! resultDir.exists())
                resultDir.mkdirs();

            File logsDir = new File(getResultDir(), "logs");
            if (! logsDir.exists())
                logsDir.mkdirs();
        } catch (Exception e) {
            printOut(writeout,"Error while creating Result Directory "+ getResultDir(),"error", e);
        }
    }

    /**
     * Runs once per server. The server/cluster/global Properties saved here back all the
     * getProperty lookups during the conversion steps below.
     */
    private void createServerMBeans(String serverName, Properties serverProps,
                                    String clusterName, Properties clusterProps, Properties globalProps)
    throws ConfigurationException, InvalidAttributeValueException {
        boolean add = false;	// true if the server is already known

        // See if the server name is already known
        if (serverNameTable.contains(serverName))
            add = true;

        // Save the incoming parameters
        this.serverName	= serverName;
        this.serverProps	= serverProps;
        this.clusterProps	= clusterProps;
        this.globalProps	= globalProps;
        // Lookups through props fall back to globalProps for keys not set directly.
        this.props		= new Properties(globalProps);

        // Order is important here
        // step 1 -- create the cluster
        convertCluster(clusterName);

        // create all Administrators
        convertAdministrators();

        // Create Server and add it to the cluster
        printOut(writeout,"Converting Server properties");
        // add is true when the name is already in serverNameTable.
        convertServer(add);

        // Create WebServer
        convertWebServer(clusterName);

        // Convert Servlet Components
        convertWebAppComponent();

        // Convert connection pools
        convertJDBCConnectionPools();

        // Convert DataSource
        convertJDBCDataSource();

        // Convert TX DataSource
        convertJDBCTXDataSource();

        // Create corba
        convertCORBAConnectionPools();

        // Create EJB's
        convertEJBComponent(clusterName);

        // create Startup Class
        convertStartupClass();

        // create Shutdown Class
        convertShutdownClass();

        // Create Mail Session
        convertMailSession();

        // Create File T3
        convertFileT3();

        // create JMS
        convertJMS();

        // create security
        convertSecurity(domain);

        // create Users and Groups
        convertUGA(domain);

        // create weblogic.xml and web.xml
        convertWebLogicXml(clusterName);
        // createWebXML picks its directory from defaultWebApp, so the web.xml files must be
        // written before defaultWebApp is reset below.
        convertWebXml(clusterName);

        // reset
        cluster			= null;
        defaultWebApp	= false;
        globalConverted = true;
    }

    /**
     * One "DefaultWebApp_<server>" per server, named from the part after the last '/', e.g.
     * "cl1/srv1" gives "DefaultWebApp_srv1". The first call (defaultWebApp false) uses path
     * result/applications and URI "DefaultWebApp_cl1/srv1". It makes the web app the web server's
     * default and sets the flag. Later calls find the same MBeans and set path "result" and URI
     * "cl1/srv1".
     */
    private void createWebAppComponent(String clusterName, String appName) throws ConfigurationException {
        String wapName;
        WebAppComponentMBean webApp = null;
        ApplicationMBean app = null;

        wapName = this.serverName;

        if (wapName.indexOf("/") != -1)
            // servlet is associated with a Server under a Cluster
            wapName       =  "DefaultWebApp_" + wapName.substring(wapName.lastIndexOf("/") + 1);
        else
            wapName       =  "DefaultWebApp_" + wapName;
        try {
            app = (ApplicationMBean) findOrCreateAdminMBean(wapName,"Application",domain.getName(),(ConfigurationMBean) domain);
        } catch (Exception e) {
            throw new ConfigurationException ("Error creating Application while converting Servlets registered in the properties file ", e);
        }

        String dirPath = getResultDir();


        if (app != null) {
            if ( !defaultWebApp)
                dirPath = getResultDir()+"/applications";
            String uri = this.serverName;
            if ( !defaultWebApp){
                uri  = "DefaultWebApp_"+this.serverName;
            }

            if (defaultWebApp) {
                try {
                    webApp =  (WebAppComponentMBean) findOrCreateAdminMBean(wapName,"WebAppComponent",domain.getName(),app);
                    try {
                        app.setPath(dirPath);
                    } catch (Exception e) {}
                    webApp.setURI(uri);
                    try {
                        // A DistributedManagementException is rewrapped and then caught by the
                        // outer catch. Any failure to add the target gives only a warning.
                        try {
                            webApp.addTarget(server);
                        } catch (DistributedManagementException dme) {

                            throw new ConfigurationException(dme);
                        }

                    } catch (Exception e) {
                        printOut(writeout,"Warning-- Not able to Set the Targets for WebApp "+wapName + " Targets will be set to Admin Server by default", "warning");
                    }
                } catch (Exception ie) {
                    throw new ConfigurationException(ie);
                }

            }
            else {
                try {
                    printOut(writeout,"Creating webApp for the servlets registerd in the properties file");
                    webApp =  (WebAppComponentMBean) findOrCreateAdminMBean(wapName,"WebAppComponent",domain.getName(),app);
                    webApp.setURI(uri);
                    try {
                        app.setPath(dirPath);
                    } catch (Exception e) {}

                    if (webServer != null) {
                        webServer.setDefaultWebApp(webApp);
                        webApp.addWebServer(webServer);
                    }
                    try {
                        try {
                            webApp.addTarget(server);
                        } catch (DistributedManagementException dme) {

                            throw new ConfigurationException(dme);
                        }

                    } catch (Exception e) {
                        printOut(writeout,"Warning-- Not able to Set the Targets for WebApp "+wapName + " Targets will be set to Admin Server by default", "warning");
                    }

                    defaultWebApp = true;
                } catch (Exception ie) {
                    throw new ConfigurationException(ie);
                }

            }
        }
    }

    /**
     * Writes fileName under result/<dir>/WEB-INF and makes an empty classes directory beside it.
     * For server "srv1" before the default web app exists, this is
     * result/applications/DefaultWebApp_srv1/WEB-INF.
     */
    private void createWebXML(Node webXml, String clName,String fileName, String dirName) throws ConfigurationException {
        String path;
        String dirPath = this.serverName;
        if (! defaultWebApp)
            dirPath = "applications/DefaultWebApp_"+this.serverName;

        path = ResultDirName.concat(new StringBuffer("/"+dirPath+"/WEB-INF").toString());
        File dir1 = new File(".", path);
        File config = null;
        FileOutputStream outFile = null;
        if ( dir1.isDirectory())
            // It must be a Directory
        {
            config = new File(path, fileName);
        }
        else
        {	if ( dir1.isFile() ){
                // But if it is a file, then cannot create the directory
                printOut(writeout,"Error cannot create a directory as already a file with that name exists " + dir1.getName(), "error");
                throw new ConfigurationException( "Error cannot create a directory as already a file with that name exists " + dir1.getName() );
            }
            else {
                // It does not exist, create with that name
                if ( !dir1.exists() ) {
                    dir1.mkdirs();
                    config = new File( dir1, fileName);
                }

            }
        }

        // Also have classes under this directory
        File classes = new File(path,"classes");
        if ( ! classes.exists())
            classes.mkdirs();


        try {
            outFile = new FileOutputStream(config) ;
        } catch (FileNotFoundException fe) {
            throw new ConfigurationException(fe);
        }

        // A null document is only reported here; writing still goes ahead.
        if ( webXml == null )
            printOut(writeout,"Problem while creating web.xml ", "error");

        PrintWriter traceWriter = new PrintWriter(outFile);
        try {
            DocumentWriter.write(webXml,traceWriter);
            // Flush the outputStream and close the File
            traceWriter.flush();
            outFile.close();
        } catch (IOException io) {
            // It is possible that the file could not be written completely
            throw new ConfigurationException(io);
        }
    }

    /**
     * Looks the MBean up by (name, type, domain, parent) and creates it only when absent, so
     * repeated conversions reuse existing MBeans. A null parent gives an object name without a
     * parent.
     */
    private static WebLogicMBean findOrCreateAdminMBean(String name, String type,String domainName, ConfigurationMBean parent) throws MBeanCreationException, ConfigurationException{
        WebLogicMBean pOne = null;
        WebLogicObjectName pOn = null;
        if (parent != null)
            pOn = parent.getObjectName();
        WebLogicObjectName on;
        MBeanHome home = Admin.getMBeanHome();

        try {
            on = new WebLogicObjectName(name,type,domainName,pOn);
            pOne = home.getMBean(on);
        } catch(MalformedObjectNameException me){
            throw new ConfigurationException(me);
        }catch(InstanceNotFoundException ie) {
            // ignore
        }
        if (pOne == null)
            pOne = home.createAdminMBean(name,type,domainName,parent);
        return pOne;

    }

    /**
     * createConfigFile must have run first so that this.config is set. The existing file content
     * is replaced.
     */
    private void generate(RemoteMBeanServer adminMbs, DomainMBean domain) throws ConfigurationException {
        FileOutputStream outFile;	 // output file stream
        try {
            outFile = new FileOutputStream(this.config);
            Node xml = new ConfigurationGenerator().getXml(adminMbs, domain.getName());
            if ( xml == null )
                printOut(writeout,"Problem converting to XML", "error");
            PrintWriter traceWriter = new PrintWriter(outFile);
            DocumentWriter.write(xml,traceWriter);

            // Flush the outputStream and close the File
            traceWriter.flush();
            outFile.close();
        } catch (FileNotFoundException fe) {
            throw new ConfigurationException ("file config.xml not created ", fe);
        } catch (InstanceNotFoundException ie) {
            throw new ConfigurationException("MBean instance not found",ie);
        } catch (IOException io) {
            // It is possible that the file could not be written completely
            throw new ConfigurationException("error while writing config.xml",io);
        }
    }

    /**
     * "a=1,b=2" becomes "a 1 b 2 ". Every token must contain '='. Otherwise indexOf returns -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    private String getArguments(String args) {
        StringTokenizer st = new StringTokenizer(args,",");
        String key = "";
        String result = "";
        String argValue = "";

        // Each "name=value" token becomes "name value "
        while (st.hasMoreTokens()) {
            argValue = st.nextToken();
            key = argValue.substring(0,argValue.indexOf("="));
            result += key;
            if (result.length() != 0)
                result += " ";
            result += argValue.substring(argValue.indexOf("=") + 1);
            if (result.length() != 0)
                result += " ";
        }
        return result;
    }

    /**
     * Empty fields are dropped: "a,,b" gives ["a","b"] and "" gives an empty array.
     */
    private String[] getArrayValue(String instr) {
        StringTokenizer st = new StringTokenizer(instr, ",");
        String[] value = new String[st.countTokens()];
        int i=0;
        while (st.hasMoreTokens()) 
            value[i++]  =  st.nextToken();
        return value;
    }

    private boolean getBoolValue(String str , String propName)
    throws ConfigurationException {
        try {
            // Any value other than "true" (case ignored), including null, yields false.
            return (boolean) new Boolean(str).booleanValue();
        } catch (Exception nfe) {
            throw new ConfigurationException("boolean property " + propName + " has invalid format: " + str);
        }
    }

    private String getClusterProperty(String key) {
        return (String) this.clusterProps.get(key);
    }

    private String getDomainName() {
        return DomainName;
    }

    /**
     * Returns "<parent>/<name>" only for a regular file with exactly that name. Returns null when
     * the directory is missing or no such file exists.
     */
    private String getFile(String path,String file) {

        File dir = new File(path);
        String fileNex = null;
        if ( ! dir.exists())
            return null;
        // else find files

        String [] files = dir.list();

        for (int i=0; i<files.length;i++) {
            File f = new File(dir, files [i]);
            String fnam = f.getName();

            if ( (f.isFile()) && (fnam.equals(file)))
                return f.getParent()+"/"+f.getName();
        }
        return fileNex;
    }

    private Iterator getGlobalProperties() {
        return this.globalProps.keySet().iterator();
    }

    private String getGlobalProperty(String key) {
        return (String) this.globalProps.get(key);
    }

    /**
     * A null or non-numeric value becomes a ConfigurationException naming the property.
     */
    private int getIntValue(String iStr , String propName)
    throws ConfigurationException {
        try {
            return (int) Integer.parseInt(iStr);
        } catch (NumberFormatException nfe) {
            throw new ConfigurationException("integer property " + propName + " has invalid format: " + iStr);
        }
    }

    private long getLongValue(String lStr, String propName)
    throws ConfigurationException {
        try {
            return (long) Long.parseLong(lStr);
        } catch (NumberFormatException nfe) {
            throw new ConfigurationException("integer property " + propName + " has invalid format: " +lStr);
        }
    }

    /**
     * Keeps only MBeans whose object name domain equals domainName.
     */
    private static Set getMBeansByType(String type, String domainName) throws ConfigurationException{
        WebLogicMBean pOne ;
        Set mbeans = new HashSet();
        Iterator it = Admin.getMBeanHome().getMBeansByType(type,domainName).iterator();

        if( it != null) {
            while (it.hasNext()) {
                pOne = (WebLogicMBean) it.next();
                if (pOne.getObjectName().getDomain().equals(domainName))
                    mbeans.add(pOne);
            }
        }
        else
            return mbeans;
        return mbeans;
    }

    /**
     * For "Group" the key is "weblogic.security.group.<member>". For any other type the member
     * itself is the key.
     */
    private String getMembers(Properties props, String member,String type) {
        String prop= "";
        if ( type.equals("Group"))
            prop = "weblogic.security.group.";
        return	(String) props.get(prop+member);
    }

    /**
     * Union of the server, cluster (only when present) and global keys. The array is sized to
     * exactly the iterators filled in.
     */
    private Iterator getProperties() {
        int i = 0;
        Iterator []its;
        if (clusterProps != null)
            its = new Iterator[3];
        else
            its = new Iterator[2];
        its[i++]= this.serverProps.keySet().iterator();
        if (clusterProps != null){
            its[i++]=  this.clusterProps.keySet().iterator();
        }
        its[i++]= this.globalProps.keySet().iterator();
        return new CombinedIterator(its).collectAllIterators();
    }

    /**
     * Returns null for an unknown name, or for "cluster" when there are no cluster properties.
     */
    private Iterator getProperties(String name) {
        Iterator it = null;
        if (name.equals("global")) {
            it = this.globalProps.keySet().iterator();
        }
        if (name.equals("cluster") && clusterProps != null) {
            it = this.clusterProps.keySet().iterator();
        }
        if (name.equals("server")) {
            it = this.serverProps.keySet().iterator();
        }
        return it;
    }

    /**
     * Precedence is server, then cluster, then global. A key set in both server and global
     * properties returns the server value.
     */
    private String getProperty(String key) {
        String value= (String)serverProps.get(key);
        if (value == null && clusterProps != null)
            value= (String)clusterProps.get(key);
        if (value == null)
            value= (String)globalProps.get(key);

        return value;
    }

    /**
     * Looks only at the named level, with no fallback. An unknown level returns null.
     */
    private String getProperty(String key,String where) {
        String value = null;

        if ( where.equals("global"))
            value= (String)globalProps.get(key);
        else if ( (where.equals("cluster")) && (clusterProps != null))
            value= (String)clusterProps.get(key);
        else if ( where.equals("server")) {
            value= (String)serverProps.get(key);
        }
        return value;
    }

    private String getProperty(String key,Properties propsIn) {
        String value= (String)propsIn.get(key);
        return value;
    }

    /**
     * ("weblogic.system.x", "weblogic.system.") gives "x". A key without the prefix gives null.
     */
    private String getRestOfKey(String key, String prefix) {
        return (key.startsWith(prefix))?    key.substring(prefix.length()):  null;
    }

    private String getResultDir() {
        return ResultDirName;
    }

    private String getServerProperty(String key) {
        return (String) this.serverProps.get(key);
    }

    /**
     * Every character in del acts as a separator, and empty fields are dropped.
     */
    private String[] getStringArrayValue(String instr,String del) {
        StringTokenizer st = new StringTokenizer(instr, del);
        String[] value = new String[st.countTokens()];
        int i=0;
        while (st.hasMoreTokens()) 
            value[i++]  =  st.nextToken();
        return value;

    }
}
