package weblogic.management.tools;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.RuntimeOperationsException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdministratorMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.CachingRealmMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.FileRealmMBean;
import weblogic.management.configuration.FileT3MBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.configuration.JMSConnectionConsumerMBean;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSJDBCStoreMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSSessionPoolMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.LDAPRealmMBean;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.MailSessionMBean;
import weblogic.management.configuration.NTRealmMBean;
import weblogic.management.configuration.PasswordPolicyMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ShutdownClassMBean;
import weblogic.management.configuration.StartupClassMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.UnixRealmMBean;
import weblogic.management.configuration.WLECConnectionPoolMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.Helper;
import weblogic.management.internal.xml.ConfigurationGenerator;
import weblogic.security.Salt;
import weblogic.security.acl.internal.FileRealm;
import weblogic.xml.util.DocumentWriter;

/** Tool to convert weblogic.properties files to the config.xml format.

    This tool reads the following weblogic.properties files:
      - global (at the root of the domain)
      - cluster specific properties (the cluster's root directory)
      - server specific properties (the server's root directory)

    Server<->Cluster membership is deduced from the directory structure:
    a server belongs to a cluster when its root directory lies directly
    in the cluster's root directory.
 */
public class Converter {
    //Strings constants
    public static final String WEBLOGIC_PROPERTIES = "weblogic.properties";
    /**
     * Key for a server's explicit cluster name; iterateThroughServers reads the same key spelled
     * as a literal, so a change here has to be mirrored there.
     */
    public static final String CLUSTER_NAME_PROP = 
        "weblogic.cluster.name";
    private static final String SALT_FILE = "SerializedSystemIni.dat";


    /**
     * Names given to JMS connection factory MBeans whose value is the standard topic or queue
     * factory class; convertJMSConnectionFactoryName spells these names as literals.
     */
    private static final String CONNECTIONFACTORY = "ConnectionFactory";
    private static final String QUEUECONNECTIONFACTORY =
        "QueueConnectionFactory";
    private static final String TOPICCONNECTIONFACTORY =
        "TopicConnectionFactory";

    /**
     * Parser objects rebuilt by convertWebLogicXml and convertWebXml on each call; they hold the
     * document of the most recent call only.
     */
    private DocumentBuilderFactory factoryName;

    private DocumentBuilder docBuilder;

    private Document document;


    /**
     * Domain MBean set by createDomain and used as parent or name source by nearly every
     * conversion step, so it must exist before iterateThroughServers runs; main also reads it
     * after convert to render config.xml.
     */
    private static DomainMBean domain;
    /**
     * Shared log written by printOut; it is created only by the two working constructors, so
     * printOut needs one of them to have run first.
     */
    private static LogOutputStream log;
    /**
     * Platform separator, used only to build the source path of the salt file in copySalt.
     */
    private static String sep = File.separator;
    /**
     * Read only by addTargetsToRootWebApp, which does nothing while it is null.
     */
    private static WebAppComponentMBean rootwebApp;
    /**
     * Admin MBean server handle, set by main and by the full constructor; generate and main pass
     * it to ConfigurationGenerator to render config.xml.
     */
    private static RemoteMBeanServer mbeanServer;
    private static RealmMBean realm;
    private static final String ROOT = "-root";
    private static final String CONFIGFILE = "result/config/config.xml";
    private static final String DOMAIN = "-newdomain";
    private static final String CLUSTER = "-clusters";
    private static final String SERVER = "-servers";
    private static final String GLOBAL = "global";
    private static final String CLUSTERSPECIFIC = "cluster";
    private static final String SERVERSPECIFIC = "server";
    private static final String HOME = "-home";


    /**
     * Static defaults of "."; the full constructor writes them through this, and main replaces
     * each only while it still holds ".", so only the first -root or -home value counts. homedir
     * is where the LDAP, NT and Unix realm property files are searched.
     */
    private static String rootdir = ".";
    private static String homedir = ".";
    /**
     * Output folder, relative to the working directory; convert and main reset it to
     * "config/<domain>" before anything is written, and every result path is built from it.
     */
    private static String ResultDirName ="result";
    /**
     * New domain name, "myDom" unless a constructor or -newdomain supplies another; the output
     * folder is derived from it.
     */
    private static String DomainName = "myDom";
    /**
     * Slash-form path of the server directory being converted, set per server by
     * iterateThroughServers; convertServer searches it for certificate and key files.
     */
    private static String serverPath = null;
    private PrintWriter writeout;
    private static String[] theArg;


    /**
     * Static maps from the server and cluster paths given on input to a Boolean; for a cluster the
     * value turns true once a server is found directly below it.
     */
    private static Map Clusters = new HashMap();
    private static Map Servers = new HashMap();
    /**
     * Maps each server path to the cluster path it sits in, or to the marker "NOCLUSTER"; the
     * servers and clusters arrays are filled from it.
     */
    private Hashtable serverToClusterMap;
    /**
     * Scratch values used while pairing servers with clusters in the full constructor; clusterDir
     * ends up as the chosen cluster path or "NOCLUSTER".
     */
    private String clusterDir;

    private String serverDir;
    /**
     * Parallel arrays: servers[i] is a server root and clusters[i] its cluster root, or null when
     * the server has no cluster. convert walks both by index.
     */
    private File[] clusters;
    private File[] servers;
    /**
     * Domain root whose weblogic.properties supplies the global layer.
     */
    private File global;
    /**
     * Destination config.xml chosen by createConfigFile and written by generate.
     */
    private File config;
    /**
     * Destination salt file chosen by copySalt.
     */
    private File salt;
    private File oldsalt;
    private boolean rootWebLogicXMLConverted = false;
    private boolean rootWebXMLConverted = false;
    private boolean webXMLConvert= false;
    private boolean globalConverted = false;
    private boolean jmsTargetAdded = false;
    static int currentArg = -1;
    /**
     * Name of the server being converted; convertServer may extend it with an auto name when the
     * same name was already converted.
     */
    String serverName;
    /**
     * Name written into the start scripts: the first server converted outside a cluster, or
     * "myserver" when there was none.
     */
    private String adminServer = null;

    /**
     * MBeans of the server being converted; cluster is cleared after each server so the next one
     * starts without a cluster, and webServer is set only by convertWebServer when HTTP settings
     * exist.
     */
    ServerMBean server;
    ClusterMBean cluster;
    WebServerMBean webServer;
    /**
     * The three property layers of the current server, set by createServerMBeans; clusterProps is
     * null when the server has no cluster, and the cascading lookups skip that layer then.
     */
    Properties globalProps;
    Properties clusterProps;
    Properties serverProps;
    Properties props;
    /**
     * Static tables filled during JMS conversion: factory JNDI name to factory MBean name, topic
     * JNDI name to topic MBean name, queue JNDI name to queue MBean name. Session pools and
     * connection consumers resolve their references through them, so factories and destinations
     * must be converted first. They are never cleared, so entries carry over to later servers.
     */
    private static Properties jmsConnectionTable = new Properties();
    private static Properties jmsTopicTable = new Properties();
    private static Properties jmsQueueTable = new Properties();
    /**
     * Cluster MBeans by cluster name, so a cluster shared by several servers is created and
     * configured only once.
     */
    Map clusterMBeans = new HashMap();
    /**
     * Names of servers already converted; a repeated name makes convertServer generate a distinct
     * one.
     */
    HashSet serverNameTable = new HashSet();
    /**
     * Set when a defaultWebApp key is seen or after createWebAppComponent builds the servlet web
     * app; it decides whether web.xml and weblogic.xml go under the server folder or under
     * applications/DefaultWebApp_<server>. Reset after each server.
     */
    boolean defaultWebApp = false;
    /**
     * Set by main; convert then skips creating and writing config.xml, the start scripts and the
     * salt copy, and main renders config.xml and copies the salt itself.
     */
    boolean AsStartupClass = false;

    /** Replaced constructor; it only reports that it has been replaced
        and does not initialize the converter.
     */
    public Converter(PrintWriter writeout,
                     String domainName,
                     String[] serverNames,
                     String[] clusterNames,
                     String serverName) throws Exception{
        System.err.println("This constructor has been replaced");
    }



    /**
     * Sets up a full conversion: stores the roots, resolves homedir, records the given server and
     * cluster paths, pairs each server with the cluster whose root is its direct parent, fills the
     * servers and clusters arrays and binds to the admin MBean server. Any failure is logged and
     * rethrown as ConfigurationException.
     */
    public Converter(PrintWriter writeout,
                     String rootdir,
                     String[] serverNames,
                     String[] clusterNames,
                     String domainName,
                     String homedir) throws Exception{
        try{

            // rootdir and homedir are static, so these writes change the values seen by every
            // instance and by main.
            this.rootdir = rootdir;
            this.homedir = homedir;

            // An empty, "." or missing home falls back to the root, so the realm property files
            // are then searched below the domain root.
            if(homedir == null || homedir.equals(".") ||
               homedir.equals("")) this.homedir = this.rootdir;

            log = new LogOutputStream("ConversionTool");

            this.writeout = writeout;

            // global is built from the parameter; relative server and cluster paths are resolved
            // against the static rootdir further down.
            global = new File(rootdir);
            if(domainName != null && domainName.length() != 0)
                setDomainName(domainName);

            serverToClusterMap = new Hashtable();

            // put all of the names into the maps
            Servers.clear();
            // Both maps are static, so they are cleared to drop paths left from an earlier
            // conversion in the same JVM.
            Clusters.clear();
            int i=0;

            // Boolean false marks a cluster that has no server yet; repeated names collapse into
            // one entry.
            for(i=0;i < serverNames.length ;i++)
                Servers.put(serverNames[i], new Boolean(false));
            for(i=0;i < clusterNames.length ;i++)
                Clusters.put(clusterNames[i], new Boolean(false));

            //Iterate through the servers
            Iterator iter, serverIter = Servers.keySet().iterator();
            String cl = null;
            while(serverIter.hasNext()){

                // make sure that we look at each cluster for the current server
                iter = Clusters.keySet().iterator();
                // Backslashes become '/' and both paths get a trailing '/' so the prefix test
                // matches whole segments: "dom/c1/" is a prefix of "dom/c1/s1/" but not of
                // "dom/c10/s1/".
                serverDir = (String)serverIter.next();
                // get rid of backslashes
                serverDir = serverDir.replace('\\','/');

                // all server and cluster root dirs will have trailing slashes
                if(!serverDir.endsWith("/"))
                    serverDir += "/";

                // check to see if the server is in each of the clusters
                while(iter.hasNext()){

                    // get rid of backslashes
                    cl = ((String)iter.next()).replace('\\','/');

                    // all server and cluster root dirs will have trailing slashes
                    if(!cl.endsWith("/"))
                        cl += "/";

                    // the server is not below this cluster's root
                    if((!serverDir.startsWith(cl)))
                        clusterDir = "NOCLUSTER";
                    else{
                        // the server is somewhere in that cluster

                        // chop the trailing / off the cluster dir
                        int last = cl.lastIndexOf('/');
                        // A prefix match only shows the server lies somewhere below the cluster;
                        // the steps below trim both paths and require the cluster to be the direct
                        // parent. The cluster path loses its trailing '/' unless that '/' sits at
                        // index 0, so "dom/c1/" becomes "dom/c1".
                        if(last != -1 && cl.length()==(last+1) && last!=0)
                            cl = cl.substring(0,last);

                        // chop the trailing / off the server dir

                        last = serverDir.lastIndexOf('/');
                        if(last == -1){
                            continue;
                        }
                        // serverDir itself is shortened, e.g. "dom/c1/s1/" becomes "dom/c1/s1",
                        // and this shortened value is the key later stored in serverToClusterMap.
                        if(serverDir.length()==(last+1) && last != 0)
                            serverDir = serverDir.substring(0,last);

                        // get the parent of the server dir
                        String serverDirParent = null;
                        // The parent is everything before the last '/', e.g. "dom/c1" for
                        // "dom/c1/s1"; a path whose only '/' is at index 0 has no parent and the
                        // cluster is skipped.
                        last = serverDir.lastIndexOf('/');
                        if(last != -1 && last != 0)
                            serverDirParent = serverDir.substring(0,last);
                        if(serverDirParent == null)
                            continue;
                        // A direct child: "dom/c1/s1" has parent "dom/c1", equal to the cluster,
                        // so the pairing is recorded and no further cluster is tried.
                        // "dom/c1/x/s1" has parent "dom/c1/x" and is not paired.
                        if(serverDirParent.equals(cl)){
                            // the server dir is in the cluster; mark the cluster as having a server
                            clusterDir=cl;
                            Clusters.put(cl, new Boolean(true));
                            break;
                        }
                        else
                            // the server dir is not in the cluster.
                            clusterDir = "NOCLUSTER";
                    }
                }

                // see if the cluster is known
                if(Clusters.containsKey(clusterDir))
                    serverToClusterMap.put(serverDir, clusterDir);
                else{
                    // The chosen path is not a known cluster: with no clusters given the server is
                    // unclustered; otherwise the value left by the last cluster tested, normally
                    // "NOCLUSTER", is stored.
                    if(Clusters.isEmpty())
                        serverToClusterMap.put(serverDir, "NOCLUSTER");
                    else
                        // add the server here
                        serverToClusterMap.put(serverDir, clusterDir);
                }
            }


            // step through the mapping and fill the server and
            // cluster arrays.

            iter = serverToClusterMap.keySet().iterator();

            // Both arrays are filled in the iteration order of serverToClusterMap, so index i of
            // each describes the same server.
            clusters = new File[Servers.size()];
            servers =  new File[Servers.size()];


            String s,c;
            File f;

            // add each entry to the server and cluster arrays
            for(i=0;i < serverToClusterMap.size(); i++){

                // get the next server
                s = (String)iter.next();
                // set up the server root
                f = new File(s);
                // Relative server paths are resolved against rootdir, e.g. "s1" with root "/d"
                // becomes "/d/s1".
                if(f.isAbsolute())
                    servers[i]=f;
                else{
                    // since the s is relative add it to the rootdir
                    servers[i]=new File(this.rootdir,s);
                }

                // get and set the cluster root

                if(((String)serverToClusterMap.get(s)).equals("NOCLUSTER")){
                    // The marker becomes a null cluster entry, which convert treats as a server
                    // without cluster properties.
                    clusters[i]=null;
                }
                else{
                    c = (String)serverToClusterMap.get(s);
                    // set up the cluster root
                    f = new File(c);
                    if(f.isAbsolute())
                        clusters[i]=f;
                    else{
                        // since the c is relative add it to the rootdir
                        clusters[i]=new File(this.rootdir,c);
                    }
                }

            }

            // Without an admin home the message is printed and the call on the next line fails;
            // the catch turns that failure into a ConfigurationException.
            if(Admin.getAdminMBeanHome() == null)
            	printOut(this.writeout, "Admin Server problem ", "error");
            // The handle is kept for generate, which renders config.xml from this server's MBeans.
            mbeanServer = Admin.getAdminMBeanHome().getMBeanServer();

        }catch(Exception e){
            printOut(null,e.toString(),"error", e);
            throw new ConfigurationException(e);
        }

    }


    // --end of converter main constructor




    public Converter(String domainName){

        // Light setup used by main, which fills the arrays and maps itself: only the log, an empty
        // server-to-cluster map and the domain name are set here.
        log = new LogOutputStream("ConversionTool");

        serverToClusterMap = new Hashtable();
        if(domainName != null && domainName.length() != 0)
            setDomainName(domainName);
    }

    /**
     * Targets the root web application to all of the servers in the domain.
     */
    private void addTargetsToRootWebApp() throws ConfigurationException {
        Set set = null;

        MBeanHome mBeanHome = Admin.getMBeanHome();
        try {
            // A failed lookup leaves set null, so only a warning is printed and no targets change.
            set = mBeanHome.getMBeansByType("Server", this.domain.getName());
        }catch(Exception e) {
            printOut(writeout, "Warning-- Could'nt Set the Targets for root_WebApp" , "warning");
        }

        if(set != null) {
            // Sized to the set so toArray fills this array in place; nothing is set while the root
            // web app is null or the domain has no servers.
            TargetMBean[] targets = new TargetMBean[set.size()];
            try {
                if(rootwebApp != null && set.size() != 0){
                    targets = (TargetMBean[]) set.toArray(targets);
                    rootwebApp.setTargets(targets);
                }
            } catch (Exception e) {
                e.printStackTrace();
                printOut(writeout, "Warning-- Could'nt Set the Targets for root_WebApp " , "warning");
            }
        }
    }

 /**
  * Accepts a value when the delimiter characters split it into at most one token.
  * "javax.jms.TopicConnectionFactory" gives one token and passes; "a=b" gives "a" and "b" and
  * fails. A delimiter only at the start or end still leaves one token, so "(abc" passes, and an
  * empty string gives zero tokens and passes.
  */
 private static boolean checkClassName(String name){
     String delimiter = "=+,'?><!~{})([]}%&@;";
     boolean flag = true;
     StringTokenizer st = new StringTokenizer(name, delimiter);

     if(st.countTokens() > 1)flag = false;
     return flag;
 }


    //======================================================
    /**
     * Checks that the given file is a directory.
     * @param dir a File object representing the directory
     */
    private void checkDirectory(File dir)
        throws FileNotFoundException, IOException  {

        // A path that does not exist fails too, since isDirectory is false for it.
        if (!dir.isDirectory() )
            throw new IOException(dir.toString() + " is not a directory");
    }


    /**
     * Checks that each of the given non-null files is a directory.
     * @param dirs the files array to check
     */
    private void checkDirectory(File[] dirs)
        throws FileNotFoundException, IOException  {

        // Null entries stand for servers without a cluster and are skipped.
        for (int i = 0; i < dirs.length; i++)
            if(dirs[i] != null)
                checkDirectory(dirs[i]);
    }


    /**
     * Converts server(s) and cluster(s) directories
     * to a corresponding config.xml
     */
    public void convert()
        throws ConfigurationException, InvalidAttributeValueException {


         // Each flag records whether a weblogic.properties was read at its level; if all stay zero
         // the input may hold nothing to convert.
         int gflag=0, cflag=0, sflag=0;
            try{
        // The arrays must already be filled by the full constructor or by main before these checks
        // run.
        if ( global != null)
            checkDirectory(global);
            checkDirectory(clusters);
            checkDirectory(servers);
            }catch(FileNotFoundException e){
        printOut(null, e.toString(),"error", e);
        throw new ConfigurationException("Error while checking for " +
                                             "directories input : " +
                                             e.getMessage(), e);
            }catch(IOException e){
        printOut(null, e.toString(),"error", e);
         throw new ConfigurationException("Error while checking for " +
                                             "directories input : " +
                                             e.getMessage(), e);
            }

       // Stays an empty set when no global root is given; with a root it becomes the global file's
       // contents, or an empty set when that file is missing.
       Properties defaultProps = new Properties();
       // Cluster entries are keyed by the cluster File; a server without a cluster is keyed by its
       // slash-form path String with a null value. iterateThroughServers tells the two apart by
       // key type.
       Map clusterProperties = new HashMap(clusters.length);
       Map serverProperties = new HashMap(servers.length);
       Properties p = null;

       if ( global != null) {
               p = new Properties();
               File f = new File(global, WEBLOGIC_PROPERTIES);
         if(f.exists()){
                   try{
               InputStream is = new BufferedInputStream(new FileInputStream(f));
               p.load(is);
               is.close();
               gflag=1;

                   }catch(FileNotFoundException e){
                       throw new ConfigurationException("Global " +
                                                         WEBLOGIC_PROPERTIES +
                                                          " not found or not in proper place ", e);
                   }catch(IOException e){
                       throw new ConfigurationException("Error reading server specific " + WEBLOGIC_PROPERTIES, e);

                   }
         }
        defaultProps = p;
       }

       // clusters and servers have the same length, so index i in the else branch reaches the
       // server that has no cluster.
       for(int i=0;i < clusters.length; i++) {
           p = new Properties();
           if(clusters[i] != null)
           {
             File f = new File (clusters[i], WEBLOGIC_PROPERTIES);
             if ( f.exists() ) {
               try{
           InputStream is = new BufferedInputStream(new FileInputStream(f));
           p.load(is);
           is.close();
           cflag=1;

               }catch(FileNotFoundException e){
                   throw new ConfigurationException("Cluster specific " +
                                                     WEBLOGIC_PROPERTIES +
                                                     " not found or not in proper place ", e);

               }catch(IOException e){

                   throw new ConfigurationException("Error reading server specific " + WEBLOGIC_PROPERTIES, e);
               }
             }
            // Servers of the same cluster put the same File key again, and the fresh load of the
            // same file replaces the earlier one.
            clusterProperties.put(clusters[i], p);
           }

           else {
            // The key is built as "parent/name" with '/' separators, the same form
            // iterateThroughServers builds for serverPath, so the two strings compare equal. For
            // servers[i] "dom/s1" the key is "dom/s1".
            File f=servers[i];
            String pName = f.getParent();
            pName += "/";
            String baseName = f.getName();
            pName +=baseName;
            pName = pName.replace('\\','/');
            clusterProperties.put(pName, null);
           }
       }



       // load the server properties
       for(int i=0;i < servers.length;i++) {
           // Every server gets an entry, an empty set when its file is missing, so every server is
           // converted.
           p = new Properties();
           File f = new File(servers[i], WEBLOGIC_PROPERTIES);
           if ( f.exists() ) {
             try{
               InputStream is = new BufferedInputStream(new FileInputStream(f));
               p.load(is);
               is.close();
               sflag=1;

               }catch(FileNotFoundException e){
                   throw new ConfigurationException("Server specific " +
                                                       WEBLOGIC_PROPERTIES +
                                                       " not found or not in proper place ", e);

               }catch(IOException e){
                   throw new ConfigurationException("Error reading server specific " + WEBLOGIC_PROPERTIES, e);
               }
           }
        serverProperties.put(servers[i], p);
       }

       // Only a run with at most one server and one cluster stops here; with more, the servers are
       // converted from empty property sets.
       if(gflag == 0 && cflag == 0 && sflag == 0){
        if(clusters.length <= 1 && servers.length <= 1){
        printOut(writeout,"No weblogic.properties to Convert in the specified root","warning");

        throw new ConfigurationException("--Warning No weblogic.properties to Convert in the specified root");
        }
       }


        //=========================================

          this.setResultDir("config/"+getDomainName());
          // The output folder is now "config/<domain>", e.g. "config/myDom"; createResultDir makes
          // it and its logs subfolder.
          createResultDir();
      // create the configuration file
      if (!AsStartupClass)
      {
         // createConfigFile refuses an existing config.xml; main performs the same check itself in
         // startup-class mode.
         createConfigFile();
      }
          // Create the domain with the admin server mbeans which will
          // be attached in it
          try{
              // The domain must exist before any server is converted, because every other MBean is
              // named within it.
              createDomain();
          }catch(Exception e){
              printOut(writeout,e.toString(),"error", e);
              throw new ConfigurationException("Error while creating a domain");
          }
          try{
            // Servers are converted one after another; the first failure aborts the whole run.
            iterateThroughServers(serverProperties, clusterProperties, defaultProps, this.serverToClusterMap);
          }catch(Exception e){
              printOut(writeout,e.toString(),"error", e);
              throw new ConfigurationException("Error in Converting", e);
          }


          if (!AsStartupClass)
          {
              try{
                  // Renders all MBeans of the new domain into the config.xml chosen by
                  // createConfigFile.
                  generate(mbeanServer, domain);
              }catch(Exception e){
                  printOut(writeout,e.toString(),"error", e);
                  throw new ConfigurationException("Error in Converting",e);
              }


              // startup script generation
            try{
                  // Without a bea.home property the parent of the working directory is used; the
                  // scripts start the server named in adminServer.
                  String current_dir = System.getProperty("user.dir");
                  String bea_home   = System.getProperty("bea.home");
                  if (bea_home == null)
                  {
                    bea_home = new File(current_dir).getParent();
                  }
                  String java_home = System.getProperty("java.home");
                  if (this.adminServer == null)
                      this.adminServer = "myserver";

                   StartScriptWriter.writeShFile(this.getResultDir(),
                                                 this.domain.getName(),
                                                 this.adminServer,
                                                 bea_home, current_dir, java_home);
                  StartScriptWriter.writeCmdFile(this.getResultDir(),
                                                 this.domain.getName(),
                                                 this.adminServer,
                                                 bea_home, current_dir, java_home);
                  printOut(writeout, "Startup Scripts for the Server are created in the ResultDir "+this.getResultDir());
            }catch(Exception e){
                printOut(writeout, "Could not Write StartupScript for the new AdminServer", "warning", e);
            }


        //=========================================
	// copy the salt file
            try{
                 // Copied last, after config.xml exists; a failure here still aborts with
                 // ConfigurationException.
                 copySalt();
            }catch(Exception e){
               printOut(writeout,e.toString(),"error", e);
               throw new ConfigurationException(" Error in Converting : ", e);

            }
      }   //endif AsStartupClass
    }   //end of convert





 /**
  * Creates one Administrator MBean only when at least one of the four administrator keys is set in
  * any layer; the MBean is named by the administrator name and each value found is copied over.
  */
 void convertAdministrators() throws ConfigurationException, InvalidAttributeValueException{

        String name  = getProperty("weblogic.administrator.name");
        String email = getProperty("weblogic.administrator.email");
        String notes = getProperty("weblogic.administrator.location");
        String phone = getProperty("weblogic.administrator.phone");
        AdministratorMBean admin;

        if (name != null || email != null || notes != null || phone != null)
        try{
            admin = (AdministratorMBean)
                    this.findOrCreateAdminMBean(
                             name,
                             "Administrator",
                             this.domain.getName(),
                             this.domain
                  );
            if(phone != null)
                admin.setPhoneNumber(phone);
            if (name != null)
            admin.setName(name);
            if(email != null)
                admin.setEmailAddress(email);
          if (notes != null)
            admin.setNotes(notes);
        } catch (Exception e) {
            throw new ConfigurationException
                ("erorr while converting administrator properties", e);
        }
    }



    /**
     * Turns each weblogic.CORBA.connectionPool.<name> key into a WLEC connection pool targeted at
     * the current server. The value is a comma list of key=value pairs; appaddrlist and
     * failoverlist are further split on ';'. For "appaddrlist=A;B,minpoolsize=2" the pool gets
     * primary addresses "A" and "B" and minimum size 2.
     */
    private void convertCORBAConnectionPools()
        throws ConfigurationException, InvalidAttributeValueException {

      try{

        WLECConnectionPoolMBean ConnectionPool = null;
        Map ConnectionPools = new HashMap();

        printOut(writeout,"Converting CORBA IIOP properties");

        Iterator jdbcPoolItr = this.getProperties();
        String jdbcPoolName = null;
        while(jdbcPoolItr.hasNext()){

                    String propName = (String)jdbcPoolItr.next();

            if(propName.startsWith("weblogic.CORBA.connectionPool.")) {

            // The pool name is the text after the last dot, so a name containing dots keeps only
            // its last part.
            jdbcPoolName = propName.substring(propName.lastIndexOf('.')+1);
            Hashtable props = makeProps(propName,
                this.getProperty(propName),",");



                    // A pool defined in the global file is found again for each server and
                    // collects each server as a target.
                    ConnectionPool =
                        (WLECConnectionPoolMBean)findOrCreateAdminMBean(
                                                              jdbcPoolName,
                                                              "WLECConnectionPool",
                                                              this.domain.getName(),
                                                              this.domain
                                                             );

                    ConnectionPool.addTarget(server);
                    ConnectionPool.setName(jdbcPoolName);

                    String tempName = (String) props.get("domainname");
                    if(tempName != null)ConnectionPool.setWLEDomain(tempName);

                    tempName = (String) props.get("minpoolsize");
            if(tempName != null)ConnectionPool.setMinimumPoolSize(getIntValue(tempName, "minpoolsize"));

                    tempName = (String)  props.get("maxpoolsize");
            if(tempName != null)ConnectionPool.setMaximumPoolSize(getIntValue(tempName, "maxpoolsize"));

                    tempName = (String)  props.get("username");
            if(tempName != null)ConnectionPool.setUserName(tempName);

                    tempName = (String)  props.get("userpassword");
            if(tempName != null)ConnectionPool.setUserPassword(tempName);

                    tempName = (String)  props.get("userrole");
            if(tempName != null)ConnectionPool.setUserRole(tempName);

                    tempName = (String)  props.get("apppassword");
            if(tempName != null)ConnectionPool.setApplicationPassword(tempName);

                    tempName = (String)  props.get("certificatebasedauth");
            // Only YES or NO in any case change the flag; other text leaves it as it was.
            if(tempName != null) {
                if(tempName.equalsIgnoreCase("YES"))
                    ConnectionPool.setCertificateAuthenticationEnabled(true);
                if(tempName.equalsIgnoreCase("NO"))
                    ConnectionPool.setCertificateAuthenticationEnabled(false);
                }

                    tempName = (String)  props.get("securitycontext");
            if(tempName != null) {
                if(tempName.equalsIgnoreCase("YES"))
                    ConnectionPool.setSecurityContextEnabled(true);
                if(tempName.equalsIgnoreCase("NO"))
                    ConnectionPool.setSecurityContextEnabled(false);
                }

                    tempName = (String)  props.get("minencryptionlevel");
            if(tempName != null)ConnectionPool.setMinimumEncryptionLevel(getIntValue(tempName, "minencryptionlevel"));

                    tempName = (String)  props.get("maxencryptionlevel");
            if(tempName != null)ConnectionPool.setMaximumEncryptionLevel(getIntValue(tempName, "maxencryptionlevel"));

                    tempName = (String)  props.get("appaddrlist");
            if(tempName != null)ConnectionPool.setPrimaryAddresses(getStringArrayValue(tempName, ";"));

                    tempName = (String)  props.get("failoverlist");
            if(tempName != null)ConnectionPool.setFailoverAddresses(getStringArrayValue(tempName, ";"));


            ConnectionPools.put(jdbcPoolName, jdbcPoolName);
            }
           }
    }catch(Exception e){
        // Integer parse failures and MBean errors all surface as one ConfigurationException.
        throw new ConfigurationException(e);
    }
   }

    
    /**
     * Creates the single caching realm "mycachingrealm", copies the
     * weblogic.security.realm.cache.* settings onto it, attaches it to the realm of the given
     * security MBean and, when the realm class name ends in UnixRealm, NTRealm or LDAPRealm,
     * converts that basic realm too. realmProp is a class name, e.g. "x.y.NTRealm" gives
     * "NTRealm". The caller must set the security realm first.
     */
    private void convertCachingRealm(SecurityMBean sec, String realmProp) throws ConfigurationException, InvalidAttributeValueException{
 
        String className =realmProp.substring(realmProp.lastIndexOf(".")+1);
	printOut(writeout,"Converting caching Realm Properties");

        WebLogicMBean realm;
        try {
	  realm = findOrCreateAdminMBean
                                ("mycachingrealm", "CachingRealm", domain.getName(),domain); 
        } catch (Exception e) {
           throw new ConfigurationException(e);
        }
        CachingRealmMBean cache = (CachingRealmMBean) realm;
	
	String casesen = getProperty("weblogic.security.realm.cache.caseSensitive");
        if (casesen != null) {
            // getBoolValue treats only "true" in any case as true, so "yes" here yields false.
            cache.setCacheCaseSensitive(getBoolValue(casesen,"caseSensitive"));
        }

        String aclena = getProperty("weblogic.security.realm.cache.acl.enable");
        if (aclena  != null) {
	    cache.setACLCacheEnable(getBoolValue(aclena,"aclEnable"));
        }

	String authena = getProperty("weblogic.security.realm.cache.auth.enable");
        if (authena != null) {
	    cache.setAuthenticationCacheEnable(getBoolValue(authena,"authEnable"));
        }
	

        
	String userena = getProperty("weblogic.security.realm.cache.user.enable");
        if (userena != null) {
	    cache.setUserCacheEnable(getBoolValue(userena,"userEnable"));
	}
	String groupena = getProperty("weblogic.security.realm.cache.group.enable");
        if (groupena != null) {
	    cache.setGroupCacheEnable(getBoolValue(groupena,"groupEnable"));
        }
	String pena = getProperty("weblogic.security.realm.cache.perm.enable");
        if (pena != null) {
            cache.setPermissionCacheEnable(getBoolValue(pena,"permissionEnable"));
        }

	String aclsize = getProperty("weblogic.security.realm.cache.acl.size");
        if (aclsize !=null) {
       	    cache.setACLCacheSize(getIntValue(aclsize,"aclCacheSize"));
        }
  
	String authsize= getProperty("weblogic.security.realm.cache.auth.size");
        if (authsize !=null) {
            cache.setAuthenticationCacheSize(getIntValue(authsize,"authCacheSize"));
        }

	String gsize= getProperty("weblogic.security.realm.cache.group.size");
        if (gsize != null) {
            cache.setGroupCacheSize(getIntValue(gsize,"groupCacheSize"));
        }

	String usize= getProperty("weblogic.security.realm.cache.user.size");
        if (usize != null) {
	    cache.setUserCacheSize(getIntValue(usize, "userCacheSize"));
        }

	String psize= getProperty("weblogic.security.realm.cache.perm.size");
        if (psize != null) {
            cache.setPermissionCacheSize(getIntValue(psize,"permissionCacheSize"));
        }

	String aclpttl= getProperty("weblogic.security.realm.cache.acl.ttl.positive");
        if (aclpttl != null) {
	    cache.setACLCacheTTLPositive(getIntValue(aclpttl,"aclttlpositive"));
        }

	String authpttl= getProperty("weblogic.security.realm.cache.auth.ttl.positive");
        if (authpttl != null) {
	    cache.setAuthenticationCacheTTLPositive(getIntValue(authpttl,"authttlpositive"));
        }

	String gpttl= getProperty("weblogic.security.realm.cache.group.ttl.positive");
        if (gpttl != null) {
	    cache.setGroupCacheTTLPositive(getIntValue(gpttl,"groupttlpositive"));
        }

	String upttl= getProperty("weblogic.security.realm.cache.user.ttl.positive");
        if (upttl != null) {
            cache.setUserCacheTTLPositive(getIntValue(upttl,"userttlpositive"));
        }

	String ppttl= getProperty("weblogic.security.realm.cache.perm.ttl.positive");
        if (ppttl != null) {
	    cache.setPermissionCacheTTLPositive(getIntValue(ppttl,"permissionttlpositive"));
        }

	String aclnttl= getProperty("weblogic.security.realm.cache.acl.ttl.negative");
        if (aclnttl != null) {
	    cache.setACLCacheTTLNegative(getIntValue(aclnttl,"aclttlnegative"));
        }

	String authnttl= getProperty("weblogic.security.realm.cache.auth.ttl.negative");
        if (authnttl != null) {
        cache.setAuthenticationCacheTTLNegative(getIntValue(authnttl,"authttlnegative"));
        }

	String gnttl= getProperty("weblogic.security.realm.cache.group.ttl.negative");
        if (gnttl != null) {
	    cache.setGroupCacheTTLNegative(getIntValue(gnttl,"groupttlnegative"));
        }

	String unttl= getProperty("weblogic.security.realm.cache.user.ttl.negative");
        if (unttl != null) {
	    cache.setUserCacheTTLNegative(getIntValue(unttl,"userttlnegative"));
        }

	String pnttl= getProperty("weblogic.security.realm.cache.perm.ttl.negative");
        if (pnttl != null) {
	    cache.setPermissionCacheTTLNegative(getIntValue(pnttl,"permissionttlnegative"));
        }

	// This TTL comes from weblogic.security.groupCacheTTL, outside the cache key family.
	String gmcttl= getProperty("weblogic.security.groupCacheTTL");
        if (gmcttl != null) {
	    cache.setGroupMembershipCacheTTL(getIntValue(gmcttl,"groupCacheTTL"));
        }

	if ( cache != null) {
    	      // Any other class name leaves the caching realm without a basic realm.
    	      sec.getRealm().setCachingRealm(cache);
	      if (className.equals("UnixRealm")) {
		  convertUnixRealm(cache);
	      }
	      if (className.equals("NTRealm")) {
		  convertNTRealm(cache);
	      }
	      if (className.equals("LDAPRealm")) {
		  convertLDAPRealm(cache);
	      }
	}
      
    }
       
  
   

    /**
     * The argument is the cluster name from the caller. The first server of a cluster creates the
     * Cluster MBean, caches it and copies the multicast, load algorithm and service age settings
     * from the cluster-level file only; later servers of the same cluster reuse the cached MBean.
     * A null name leaves cluster null, so the server is treated as unclustered.
     */
    private void convertCluster(String serverName) throws ConfigurationException, InvalidAttributeValueException {
	if (serverName!= null) {
	    //look here to see if we already converted a cluster
	    cluster=(ClusterMBean)clusterMBeans.get(serverName);
	    if (cluster==null) {
		printOut(writeout,"Converting Cluster properties ");
		try {
		    cluster=(ClusterMBean)findOrCreateAdminMBean(serverName, 
								 "Cluster", domain.getName(),domain);
		} catch (MBeanCreationException e) {
		    throw new ConfigurationException(e);
		} 
		//we don't want to add multiple cluster mbeans for the same server
		//we are caching the first one we create in the case that we have multiple
		//instances of servers that belong to the same clusters in which case the
		//same clusters will be returned
		clusterMBeans.put(serverName,cluster);
		
		String multicastAddr = getClusterProperty("weblogic.cluster.multicastAddress");
		String multicastTtl = getClusterProperty("weblogic.cluster.multicastTTL");
		String defaultLoadAlgorithm = getClusterProperty("weblogic.cluster.defaultLoadAlgorithm");
		String serviceAgeThresholdSecs = getClusterProperty("weblogic.cluster.serviceAgeThresholdSecs");
		
		if (multicastAddr != null) {
		    cluster.setMulticastAddress(multicastAddr);
		}
		    
		if (multicastTtl != null) {
		    // The key is passed as label for the error text when the value is not an integer.
		    int intTtl =   getIntValue(multicastTtl,"weblogic.cluster.multicastTTL");
		    cluster.setMulticastTTL(intTtl);
		    
		}
		if (defaultLoadAlgorithm != null) {
		    cluster.setDefaultLoadAlgorithm(defaultLoadAlgorithm);
		}
		if (serviceAgeThresholdSecs != null) {
		    int intServiceAge =  getIntValue(serviceAgeThresholdSecs,"weblogic.cluster.serviceAgeThresholdSecs");
		    try {
			cluster.setServiceAgeThresholdSeconds(intServiceAge);
		    } catch (DistributedManagementException e) {
			throw new ConfigurationException(e);
		    }
		    
		    
		}
	    }
	}
    }
	
    /**
     * Reads weblogic.ejb.deploy from each layer separately instead of through the cascade, so
     * lists at the global, cluster and server level are all deployed; equal names across layers
     * map to the same MBeans.
     */
    private void convertEJBComponent(String serverName) throws ConfigurationException {
	String globalEjbs=getGlobalProperty("weblogic.ejb.deploy");
	if (globalEjbs != null) {
	    createEJB(globalEjbs,"global");
	}

	String clusterEjbs=null;
	if (clusterProps != null) {
	    clusterEjbs=getClusterProperty("weblogic.ejb.deploy");
	    if (clusterEjbs !=null) 
		createEJB(clusterEjbs,serverName);
	}

	String serverEjbs=null;
	serverEjbs=getServerProperty("weblogic.ejb.deploy");
	if (serverEjbs  != null)
	    createEJB(serverEjbs,serverName);
    }
    
    
    /**
     * Each weblogic.io.fileSystem.<name>=<path> key becomes a FileT3 MBean targeted at the current
     * server. The name is all text after the prefix, dots included:
     * "weblogic.io.fileSystem.users=/export/users" gives FileT3 "users" with path "/export/users".
     */
    private void convertFileT3() throws ConfigurationException, InvalidAttributeValueException {
	printOut(writeout,"Converting FileT3 properties");

	Iterator it = getProperties();
	while (it.hasNext()) {
	    String propertyName = (String) it.next();
	    //from foo weblogic.io.fileSystem.foo targets=bar
	    if (propertyName.startsWith("weblogic.io.fileSystem.")) {
		String filename =propertyName.substring("weblogic.io.fileSystem.".length());
		FileT3MBean fileT3=null;
		try {
		    fileT3 = (FileT3MBean)findOrCreateAdminMBean(filename, "FileT3",domain.getName(),domain);
		} catch (Exception e) {
		    throw new ConfigurationException(e);
		}
		// this is a strange one as the old include FileT3s apply to all servers
		// so just assume we want these added to all servers
		try {
		    fileT3.addTarget(server);
		} catch (DistributedManagementException e) {
		    throw new ConfigurationException(e);
		}
		
		String ppath=getProperty(propertyName);
		if (ppath != null)  {
		    fileT3.setPath(ppath);
		}
		
		
	    } else {
		continue;
	    }
	}
    }
    
    
    
    
    /**
     * Each weblogic.jdbc.connectionPool.<name> key becomes a JDBC pool targeted at the current
     * server. The value is a comma list of key=value pairs; makeProps turns a props entry into
     * nested Properties split on ';'. For
     * "url=jdbc:x,driver=a.B,props=user=u;password=p,maxCapacity=10" the pool gets URL "jdbc:x",
     * driver "a.B", properties {user=u, password=p} and maximum capacity 10.
     */
    private void convertJDBCConnectionPools() throws ConfigurationException, InvalidAttributeValueException  {
	printOut(writeout,"Converting JDBC Specific properties");
	try {
	    //what should the jdbc targets be
	    JDBCConnectionPoolMBean pool = null;
	    
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		
		String pkey = (String) it.next();
		//weblogic.jdbc.connectionPool.foo, url='jdbc:weblogic:pointbase:db=testdb'\, props=user,password
		
		if (pkey.startsWith("weblogic.jdbc.connectionPool.")) {
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    Properties p = makeProps(pkey, pvalue, ",");
		    pool = (JDBCConnectionPoolMBean) findOrCreateAdminMBean(pname,"JDBCConnectionPool",domain.getName(),domain);
		    pool.setName(pname);
		    pool.addTarget(server);
		    String url = (String) p.get("url");
		    if (url != null ) {
			pool.setURL(url);
		    }
		    

		    String driver = (String) p.get("driver");
		    if (driver != null) {
		        pool.setDriverName(driver);
		    }
		    
		    
		    // Only a pool key produces nested Properties here; under any other prefix makeProps
		    // stores props as a plain String.
		    Properties rprops =(Properties) p.get("props");
		    if (rprops!=null) 
		        pool.setProperties(rprops);



		    String val = (String) p.get("loginDelaySecs");
		    if (val != null) {
			pool.setLoginDelaySeconds(getIntValue(val,"loginDelaySecs"));
		    }
		    val = (String) p.get("initialCapacity");
		    if (val != null) {
			pool.setInitialCapacity(getIntValue(val,"initialCapacity"));
		    }
		    val = (String) p.get("maxCapacity");
		    if (val != null) {
			pool.setMaxCapacity(getIntValue(val,"maxCapacity"));
		    }
		    val = (String) p.get("capacityIncrement");
		    if (val != null) {
			pool.setCapacityIncrement(getIntValue(val,"capacityIncrement"));
		    }
		    val = (String) p.get("allowShrinking");
		    if (val != null) {
			pool.setShrinkingEnabled(getBoolValue(val,"allowShrinking"));
		    }
		    val = (String) p.get("shrinkPeriodMins");
		    if (val != null) {
			pool.setShrinkPeriodMinutes(getIntValue(val,"shrinkPeriodMins"));
		    }
		    val = (String) p.get("testTable");
		    if (val != null) {
			pool.setTestTableName(val);
		    }
		    val = (String) p.get("refreshTestMinutes");
		    if (val != null) {
			pool.setRefreshMinutes(getIntValue(val,"refreshTestMinutes"));
		    }
		    val = (String) p.get("testConnsOnReserve");
		    if (val != null) {
			pool.setTestConnectionsOnReserve(getBoolValue(val,"testConnsOnReserve"));
		    }
		    val = (String) p.get("testConnsOnRelease");
		    if (val != null) {
			pool.setTestConnectionsOnRelease(getBoolValue(val,"testConnsOnRelease"));
		    }
			
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    // Parse errors from getIntValue arrive here too and are wrapped once more.
	    throw new ConfigurationException(e);
	}
    }
    
    /**
     * Each weblogic.jdbc.DataSource.<jndi>=<pool> key becomes a data source whose name and JNDI
     * name are the text after the last dot and whose pool is the value.
     * "weblogic.jdbc.DataSource.ds1=pool1" gives data source "ds1" on pool "pool1"; for
     * "weblogic.jdbc.DataSource.app.ds" only "ds" is kept.
     */
    private void convertJDBCDataSource() throws ConfigurationException, InvalidAttributeValueException {
	try {
	    WebLogicMBean data = null;
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		String pkey = (String) it.next();
		//weblogic.jdbc.DataSource.foo=foo
		if (pkey.startsWith("weblogic.jdbc.DataSource.")) {
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    if (pvalue != null) {
			data = findOrCreateAdminMBean(pname,"JDBCDataSource",domain.getName(),domain);
			((JDBCDataSourceMBean)data).setName(pname);
			((JDBCDataSourceMBean)data).setJNDIName(pname);
			((JDBCDataSourceMBean)data).setPoolName(pvalue);
			((JDBCDataSourceMBean)data).addTarget(server);
		    }
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    throw new ConfigurationException(e);
	}
    }
    
    /**
     * Same mapping as convertJDBCDataSource for weblogic.jdbc.TXDataSource.<jndi>=<pool>,
     * producing transactional data sources.
     */
    private void convertJDBCTXDataSource() throws ConfigurationException, InvalidAttributeValueException  {
	try {
	    WebLogicMBean data = null;
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		String pkey = (String) it.next();
		if (pkey.startsWith("weblogic.jdbc.TXDataSource.")) {
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    if (pvalue !=null) {
			data =  findOrCreateAdminMBean(pname,"JDBCTxDataSource",domain.getName(),domain);
			((JDBCTxDataSourceMBean)data).setName(pname);
			((JDBCTxDataSourceMBean)data).setJNDIName(pname);
			((JDBCTxDataSourceMBean)data).setPoolName(pvalue);
			((JDBCTxDataSourceMBean)data).addTarget(server);
		    }
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    throw new ConfigurationException(e);
	}
	
    }
    
    

    

    /**
     * Converts JMS settings into one JMS server MBean, "JMSServer-0", shared by every server. The
     * order matters: factories fill jmsConnectionTable and destinations fill the topic and queue
     * tables before session pools and connection consumers read them, and the store expects the
     * JDBC pools converted earlier by createServerMBeans.
     */
    void convertJMS() throws ConfigurationException  {
	printOut(writeout,"Converting JMS properties");
	JMSServerMBean jms=null;
	try {
	    jms = (JMSServerMBean) findOrCreateAdminMBean("JMSServer-0","JMSServer", domain.getName(),domain);
	    convertJMSConnectionFactoryName();
	    convertJMSDestination(jms);
	    convertJMSJDBCStore();
	    convertJMSSessionPool(jms);
	    convertJMSConnectionConsumer(jms);
	    jmsTargetAdded=false;
	}
	catch (Exception e) {
	    throw new ConfigurationException(e);
	}
    }
	    
    /**
     * Scans the global, cluster and server layers for weblogic.jms.ConnectionConsumer.<name> keys.
     * Each value is a comma list of key=value pairs; the consumer goes under the named session
     * pool when server_session_pool_name is given, else directly under the JMS server. Its
     * destination is resolved from topic_name or queue_name through the JNDI tables, so only a
     * destination converted earlier can be found.
     */
    private void convertJMSConnectionConsumer(JMSServerMBean jms) throws ConfigurationException {
	
	//iterate over global, cluster and server to find those jms connection consumer
	String propName=null;
	JMSConnectionConsumerMBean connectionConsumer=null;
	String serverName=null;
        Iterator it = null;
	for (int i=0; i< 3; i++) {
	    if (i==0) {
		serverName="global";
	    } else if (i==1) {
		serverName="cluster";
	    } else if (i==2) {
		serverName="server";
	    }
	    it = getProperties(serverName);
	    if (it!= null) {
		while (it.hasNext()) {
		    String pkey = (String) it.next();
		    if (pkey.startsWith("weblogic.jms.ConnectionConsumer.")) {
			String ccName = pkey.substring(pkey.lastIndexOf('.')+1);
			// The value comes through the cascade, not from the layer being scanned, so the
			// server-most value of the key is used each time the key is seen.
			String pvalue = getProperty(pkey);
		
			Hashtable names = makeProps(pkey, pvalue, ",");

			//look for a pool                                                                               
			String poolName = (String) names.get("server_session_pool_name");
			    
			try {
			    if (poolName != null) {
				JMSSessionPoolMBean pmbean = (JMSSessionPoolMBean) findOrCreateAdminMBean(poolName,"JMSSessionPool",
                                                                           domain.getName(),jms);
				connectionConsumer = (JMSConnectionConsumerMBean) findOrCreateAdminMBean(ccName,
                                                                         "JMSConnectionConsumer",domain.getName(),pmbean);
			    
			    } else {
				//add it to the server...
				connectionConsumer = (JMSConnectionConsumerMBean) findOrCreateAdminMBean(ccName,
							     "JMSConnectionConsumer",domain.getName(),jms);
			    }
			    
			    //must target this somewhere
			    propName = "weblogic.jms.enabled"; 
			    String jmsEnabled = getProperty(propName,serverName);
			    // A missing weblogic.jms.enabled counts as enabled. Inside a cluster the server is
			    // added only when the JMS server already has targets; outside a cluster it is
			    // added directly.
			    if ((getBoolValue(jmsEnabled,"jmsEEnabled") )       || (jmsEnabled == null)) {
				// we are enabled
				if (cluster != null) {
				    TargetMBean[] targets = jms.getTargets();
				    // We need a better way to check to see if the cluster has already been
				    // targeted with this server
				    if (targets != null && targets.length != 0 ) {
					// add to server
					try {
					    jms.addTarget(server);
					} catch (DistributedManagementException e) {
					    throw new ConfigurationException(e);
					}
				    }
				}  else {
				    // add to server
				    // also if jmsEnabled was null we probably need to enable here
				    try {
					jms.addTarget(server);
				    } catch (DistributedManagementException e) {
					throw new ConfigurationException(e);
				    }
				}
			    }
			    connectionConsumer.setName(ccName);
				     
			    String topicName = (String) names.get("topic_name");

		   
			    JMSDestinationMBean dest = null;
			    String destName=null;
			    if (topicName != null) {
				destName =(String) jmsTopicTable.get(topicName);
			    }
				
			    // Only a topic name recorded by convertJMSTopicQueue resolves; an unknown name
			    // leaves the destination unset.
			    if (destName != null) {
				dest = (JMSTopicMBean) findOrCreateAdminMBean(destName,"JMSTopic",domain.getName(),jms);
				if (dest != null && dest.getJNDIName() != null)
				    connectionConsumer.setDestination(dest.getJNDIName());
			    }
				
			    String queueName = (String) names.get("queue_name");
			    String queueDestName=null;
			    if (queueName != null) {
				queueDestName =(String) jmsQueueTable.get(queueName);
			    }
				
			    // When both topic_name and queue_name resolve, the queue is set second and is the
			    // one kept.
			    if (queueDestName != null) {
				dest = (JMSQueueMBean) findOrCreateAdminMBean(queueDestName,"JMSQueue",domain.getName(),jms);
				if (dest != null && dest.getJNDIName() != null)
				    connectionConsumer.setDestination(dest.getJNDIName());
			    }
			    String maxmessages=(String) names.get("max_messages");
			    if (maxmessages != null)  {
				connectionConsumer.setMessagesMaximum(getIntValue(maxmessages,"messagemax"));
			    }
				
			    String selString = (String) names.get("selector");
			    if (selString != null) {
				connectionConsumer.setSelector(selString);
			    }
			} catch (Exception e) {
			    throw new ConfigurationException(e);
			}
		    }
		} 
	    }
	}
    }

   /**
    * For each layer, each weblogic.jms.connectionFactoryName.<id>=<value> key becomes a connection
    * factory whose JNDI name is the value; optional settings come from
    * weblogic.jms.connectionFactoryArgs.<id> in the same layer. For
    * "weblogic.jms.connectionFactoryName.tcf=javax.jms.TopicConnectionFactory" the MBean is named
    * TopicConnectionFactory and jmsConnectionTable maps "javax.jms.TopicConnectionFactory" to it.
    */
   private void convertJMSConnectionFactoryName() throws ConfigurationException {
      String value = null;
      String scope = null;
      String compid = null;
      int i = 0;
      int count = 0; 
      Hashtable comp_table = null;
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
       // Handle JMS Connection Factory Name 
       // weblogic.jms.connectionFactoryName.tcf=javax.jms.TopicConnectionFactory
       // weblogic.jms.connectionFactoryName.qcf=javax.jms.QueueConnectionFactory
       try {
         // comp_table is reset once per scope and again for each factory property below.
         comp_table = null; 
         value = null;
         Iterator iter = getProperties(scope);
         if (iter != null) {
           while (iter.hasNext()) {
             String oldprop = (String)iter.next();
             if (oldprop.startsWith("weblogic.jms.connectionFactoryName.")) {
               i = oldprop.lastIndexOf('.'); 
               String componentID = oldprop.substring(i+1);
               String key1 = oldprop;
               value = getProperty(key1,scope);
               comp_table = null;
               // A second pass over the same layer looks for the args key of exactly this id; its
               // comma list is parsed into comp_table.
               Iterator iter1 = getProperties(scope);
               // Check for weblogic.jms.connectionFactoryArgs.<componentID> = foo
               if (iter1 != null) {
                 while (iter1.hasNext()) {
                   String oldprop1 = (String)iter1.next();
                   if (oldprop1.equals("weblogic.jms.connectionFactoryArgs."+componentID)) {
                     String key2 = oldprop1;
                     String value1 = getProperty(key2,scope);
                     // weblogic.jms.connectionFactoryArgs.Topic = foo (get all the parameters)
                     comp_table = makeProps(key2,value1,",");
                   }
                 }
               }
            compid = componentID;
            // Only the exact standard class names are renamed; any other value keeps the id, e.g.
            // id "qcf" with value "jms.MyQCF" gives MBean "qcf".
            if (value.equals("javax.jms.TopicConnectionFactory")) {
             compid  = "TopicConnectionFactory" ;
            }
            else if (value.equals("javax.jms.QueueConnectionFactory")) {
             compid  = "QueueConnectionFactory" ;
            }
            // Set name conversion for this cf instance
            JMSConnectionFactoryMBean tcf = (JMSConnectionFactoryMBean)findOrCreateAdminMBean(compid,"JMSConnectionFactory",domain.getName(),domain);
             // Values containing delimiter characters such as '=' or ';' inside the text are
             // rejected, and the factory then gets no JNDI name, target or table entry.
             if (checkClassName(value)) {
               tcf.addTarget(server);
               tcf.setJNDIName(value);
               jmsConnectionTable.put(value,compid);
               if (comp_table != null) {
                String clientid = (String)comp_table.get("ClientID");
                if (clientid!= null) {
                 tcf.setClientId(clientid);
                }
                String deliverymode = (String)comp_table.get("DeliveryMode");
                 if (deliverymode!= null) {
                  tcf.setDefaultDeliveryMode(deliverymode);
                }
                String transactiontimeout = (String)comp_table.get("TransactionTimeout");
                if (transactiontimeout!= null) {
                 tcf.setTransactionTimeout(getLongValue(transactiontimeout,"TransactionTimeout"));
                }
                String usertransactionenable = (String)comp_table.get("UserTransactionsEnabled");
                if (usertransactionenable!= null) {
                 tcf.setUserTransactionsEnabled(getBoolValue(usertransactionenable,"UserTransactionsEnabled"));
                }
                else {
                 // With an args key present but no UserTransactionsEnabled entry, user
                 // transactions are turned on.
                 tcf.setUserTransactionsEnabled(true);
                }
                String messagemax = (String)comp_table.get("MessagesMaximum");
                if (messagemax!= null) {
                 tcf.setMessagesMaximum(getIntValue(messagemax,"MessagesMaximum"));
                }

               // logic to set target 
               value = getProperty("weblogic.jms.enabled",scope);
               // value now holds the enabled flag of this layer; the outer loop reads the factory
               // value afresh for the next key. A missing flag counts as enabled.
               if (getBoolValue(value,"jmsEEnabled")||value == null){

                if(cluster!=null) {
                 TargetMBean [] target = null;
                 target = tcf.getTargets();

                 if (target != null && target.length != 0) {
                  tcf.addTarget(server);
                 }
                }
                else {
                   tcf.addTarget(server);
                }

                }
              tcf.setAllowCloseInOnMessage(true);
               } 
             }
            }
          }
         }   
        
        }
        catch (Exception e) {
          throw new ConfigurationException(e); 
        }
      }
    }

   /**
    * For each layer, every weblogic.jms.topic.* and weblogic.jms.queue.* key may add the current
    * server as target of the shared JMS server, following the same enabled and cluster rule as the
    * connection consumers, and then becomes a destination through convertJMSTopicQueue.
    */
   private void convertJMSDestination(JMSServerMBean server_instance) throws ConfigurationException, InvalidAttributeValueException {
      String scope = null;
      int count = 0;
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
       Iterator iter = getProperties(scope);
       if (iter != null) {
        while (iter.hasNext()) {
         String oldprop = (String)iter.next();
         if (oldprop.startsWith("weblogic.jms.topic.")) {
          String target_on = getProperty("weblogic.jms.enabled",scope);
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
          // The destination is created whether or not the server was targeted.
          convertJMSTopicQueue("Topic",oldprop,server_instance,scope);
         }
         if (oldprop.startsWith("weblogic.jms.queue.")) {
          String target_on = getProperty("weblogic.jms.enabled",scope);         
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
             server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
          convertJMSTopicQueue("Queue",oldprop,server_instance,scope);
         }
        }
       }
     }
    }

   /**
    * weblogic.jms.connectionPool names both the JDBC store and the JDBC pool it uses, so store
    * "p1" is bound to pool "p1". A pool not defined by a weblogic.jdbc.connectionPool key is
    * created here with no URL or driver.
    */
   private void convertJMSJDBCStore() throws ConfigurationException, InvalidAttributeValueException {
     JMSJDBCStoreMBean jdbc;
     String value = null;

     // Set JDBC Store for this JMSServer
     value = getProperty("weblogic.jms.connectionPool");
     
     if (value != null) {
         try {
           jdbc = (JMSJDBCStoreMBean)findOrCreateAdminMBean(value,"JMSJDBCStore",domain.getName(),domain);
         }
         catch (Exception e) {
            throw new ConfigurationException(e); 
         }

        // The table name prefix is read through the cascade, like the pool name.
        String prefix = getProperty("weblogic.jms.tableNamePrefix");
        if (prefix != null) {
            jdbc.setPrefixName(prefix);
        }
        // Set Connection Pool for JMS Store 
        JDBCConnectionPoolMBean jdbcpool = null; 
        try {
            jdbcpool = (JDBCConnectionPoolMBean)findOrCreateAdminMBean(value,"JDBCConnectionPool",domain.getName(),domain);
        }
        catch (Exception e) {
            throw new ConfigurationException(e); 
        }
        if (jdbcpool != null) { 
            jdbc.setConnectionPool(jdbcpool);
        }
     }

   }

   /**
    * Same scan and targeting rule as convertJMSDestination, applied to
    * weblogic.jms.topicSessionPool.* and weblogic.jms.queueSessionPool.* keys; both kinds become
    * JMSSessionPool MBeans through convertJMSTopicQueueSessionPool.
    */
   private void convertJMSSessionPool(JMSServerMBean server_instance) throws ConfigurationException, InvalidAttributeValueException {
      String scope = null;
      int count = 0;
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
        Iterator iter = getProperties(scope);
        if (iter != null) {
            while (iter.hasNext()) {
              String oldprop = (String)iter.next();
              if (oldprop.startsWith("weblogic.jms.topicSessionPool.")) {
                  String target_on = getProperty("weblogic.jms.enabled",scope);
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
              server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
             convertJMSTopicQueueSessionPool("Topic",oldprop,server_instance,scope);
             }
              if (oldprop.startsWith("weblogic.jms.queueSessionPool.")) {
                   String target_on = getProperty("weblogic.jms.enabled",scope);
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
              convertJMSTopicQueueSessionPool("Queue",oldprop,server_instance,scope);
              } 
            }
          }
      } 
     }

   /**
    * Creates a topic or queue under the JMS server, named by the text after the last dot of key,
    * with the layer's value as JNDI name. "weblogic.jms.topic.orders=jms.orders" gives topic
    * "orders", JNDI "jms.orders", and jmsTopicTable maps "jms.orders" to "orders". A value failing
    * checkClassName leaves the destination without JNDI name and outside the table.
    */
   private void convertJMSTopicQueue(String type, String key, JMSServerMBean server_instance,String scope)
    throws ConfigurationException, InvalidAttributeValueException {
    int i;
    String tempcompid;
    String value;
    i = key.lastIndexOf('.'); 
    String componentID = key.substring(i+1);
    tempcompid = componentID;
    String key3 = key;
    value = getProperty(key3,scope);
    if (componentID != null)
    {
      if (type.equals("Topic")) {

        try {
          JMSTopicMBean jmstopic = (JMSTopicMBean) findOrCreateAdminMBean(tempcompid,"JMSTopic",domain.getName(),server_instance);
          jmstopic.setName(tempcompid);
          if (value != null && checkClassName(value)) {
            jmstopic.setJNDIName(value);       
            jmsTopicTable.put(value,tempcompid);
           }
         }
          catch(Exception e) {
           throw new ConfigurationException(e);
         }
       }
      if (type.equals("Queue")) {
        try {
          JMSQueueMBean jmsqueue = (JMSQueueMBean) findOrCreateAdminMBean(tempcompid,"JMSQueue",domain.getName(),server_instance);
          jmsqueue.setName(tempcompid);
          if (value!=null && checkClassName(value)) {
           jmsqueue.setJNDIName(value);
           jmsQueueTable.put(value,tempcompid);
          }
         }
         catch(Exception e) {
          throw new ConfigurationException(e); 
         }
        }
       }
      }

   /**
    * Builds a session pool under the JMS server from a comma list such as
    * "connection_factory_name=javax.jms.TopicConnectionFactory,max_sessions=5,transacted=false".
    * The factory is found through jmsConnectionTable by its JNDI name and referenced by that JNDI
    * name; an unknown factory leaves the reference unset. Topic and queue pools produce the same
    * MBean type.
    */
   private void convertJMSTopicQueueSessionPool(String type, String key, JMSServerMBean server_instance,String scope) throws ConfigurationException{
    int i;
    String tempcompid;
    String value;

    i = key.lastIndexOf('.'); 
    String componentID = key.substring(i+1);
    tempcompid = componentID;
    String key3 = key;
    value = getProperty(key3,scope);
    if (componentID != null) {
     {
      JMSSessionPoolMBean topicsesspool = null ;
      try {
       topicsesspool = (JMSSessionPoolMBean) findOrCreateAdminMBean(tempcompid,"JMSSessionPool",domain.getName(),server_instance);
       topicsesspool.setName(tempcompid);
       Hashtable comp_table = makeProps(key,value,",");
       String connname = (String)comp_table.get("connection_factory_name");
       String tracking = null ; 
       if (connname != null) {
        tracking = (String)jmsConnectionTable.get(connname);
      }
      if (tracking != null) {
       JMSConnectionFactoryMBean tcf = (JMSConnectionFactoryMBean)findOrCreateAdminMBean(tracking,"JMSConnectionFactory",domain.getName(),domain);
       if (tcf != null) {
        if (tcf.getJNDIName() != null) {
         topicsesspool.setConnectionFactory(tcf.getJNDIName());
        }
        }
       }

      // Populating rest of the attributes of sesspool 

       String msg_listener = (String)comp_table.get("message_listener");
       if (msg_listener != null) {
        topicsesspool.setListenerClass(msg_listener);
       }
      String acknowledge_mode = (String)comp_table.get("acknowledge_mode");
      if(acknowledge_mode != null) {
       topicsesspool.setAcknowledgeMode(acknowledge_mode);
      }
      String max_sess = (String)comp_table.get("max_sessions");
      if(max_sess != null) {
       topicsesspool.setSessionsMaximum(getIntValue(max_sess,"sessionmax"));
      }
      String trans_mode = (String)comp_table.get("transacted");
      if(trans_mode != null) {
       topicsesspool.setTransacted(getBoolValue(trans_mode,"transacted"));
      }
     } 
     catch(Exception e) {
      throw new ConfigurationException(e); 
     }
    }
   }
  }

   /**
    * Finds or creates the single domain-level KernelDebug-0 MBean; no property is copied onto it.
    */
   private void convertKernelDebug(ServerMBean server_instance) throws ConfigurationException {
       WebLogicMBean mbean = null;
       try {
         mbean = findOrCreateAdminMBean("KernelDebug-0","KernelDebug",domain.getName(),domain);
       }
       catch(Exception e) { 
        throw new ConfigurationException(e);
       }
       KernelDebugMBean kernel_debug = (KernelDebugMBean)mbean; 
   }

   /**
    * Creates "myldaprealm" from homedir/classes/weblogic/security/ldaprealm/ldaprealm.properties
    * and makes it the caching realm's basic realm. Values come only from that file, not from
    * weblogic.properties; a missing or unreadable file leaves every attribute at its default but
    * the realm is still created and attached.
    */
   private void convertLDAPRealm(CachingRealmMBean basic_realm) throws ConfigurationException, InvalidAttributeValueException {

       WebLogicMBean mbean = null;
       Properties props = new Properties();
       String tempstr = new StringBuffer(String.valueOf(homedir)).append("/classes/weblogic/security/ldaprealm").toString();
       String ldapFile = "ldaprealm.properties";
       File   filename = null;
       filename = new File(tempstr,ldapFile);

       if ( filename != null) {
         if ( filename.exists()) {
           try {
             InputStream in = new BufferedInputStream(new FileInputStream(filename));
             try {
               props.load(in);
             } finally {
               in.close();
             }
           }
           catch(FileNotFoundException e) {
              printOut(writeout, "--- Warning Not Converting LDAP Realm Properties","warning");
           }
           catch(IOException e) {
              printOut(writeout, "--- Warning Not Converting LDAP Realm Properties","warning");           }
         }
       }
          try {
           mbean = findOrCreateAdminMBean("myldaprealm","LDAPRealm",domain.getName(),domain);
          }
          catch (Exception e) { 
           throw new ConfigurationException("error while converting ldaprealm",e);
          }
          LDAPRealmMBean ldap_realm = (LDAPRealmMBean)mbean;

          String value = getProperty("weblogic.security.ldaprealm.authentication",props);
          if (value!= null) {  
           ldap_realm.setAuthProtocol(value);
          }
          value = getProperty("weblogic.security.ldaprealm.url",props);
          if (value!= null) {  
           ldap_realm.setLDAPURL(value);
          }
          value = getProperty("weblogic.security.ldaprealm.principal",props);
          if (value!= null) {  
           ldap_realm.setPrincipal(value);
          }
          value = getProperty("weblogic.security.ldaprealm.credential",props);
           if (value!= null) {  
           ldap_realm.setCredential(value);
          }
          value = getProperty("weblogic.security.ldaprealm.ssl",props);
          if (value!= null) {  
           ldap_realm.setSSLEnable(getBoolValue(value,"sslenable"));
          }
          value = getProperty("weblogic.security.ldaprealm.userAuthentication",props);
          if (value!= null) {  
           ldap_realm.setUserAuthentication(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userPasswordAttribute",props);
          if (value!= null) {  
           ldap_realm.setUserPasswordAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userDN",props);
          if (value!= null) {  
           ldap_realm.setUserDN(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userNameAttribute",props);
          if (value!= null) {  
           ldap_realm.setUserNameAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupDN",props);
          if (value!= null) {  
           ldap_realm.setGroupDN(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupNameAttribute",props);
          if (value!= null) {  
           ldap_realm.setGroupNameAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupIsContext",props);
          if (value!= null) {  
           ldap_realm.setGroupIsContext(getBoolValue(value,"groupiscontext"));
          }
          value = getProperty("weblogic.security.ldaprealm.groupUsernameAttribute",props);
          if (value!= null) {  
           ldap_realm.setGroupUsernameAttribute(value);
          }
          basic_realm.setBasicRealm(ldap_realm);

      }

   /**
    * Each weblogic.resource.MailSession.<name> key becomes a mail session named, and bound in
    * JNDI, by all text after the prefix. The value is a comma list of key=value pairs stored as
    * the session properties:
    * "weblogic.resource.MailSession.ms1=mail.debug=true,mail.transport.protocol=smtp" gives
    * session "ms1" with two properties.
    */
   private void convertMailSession() throws ConfigurationException, InvalidAttributeValueException {

      String value = null;

      printOut(writeout, "Converting MailSession Properties ");
      Iterator iter = getProperties(); 
      while (iter.hasNext())  {
          String oldprop = (String)iter.next();
          if (oldprop.startsWith("weblogic.resource.MailSession.")) {
            String componentID = oldprop.substring("weblogic.resource.MailSession.".length());
            MailSessionMBean mailsess = null;
            String key1 = oldprop;
            try {
              mailsess = (MailSessionMBean)findOrCreateAdminMBean(componentID,"MailSession",domain.getName(),domain);
            }
            catch(Exception e) {
             throw new ConfigurationException(e); 
            }
            try {
             mailsess.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
            value = getProperty(key1);
            String tracking = oldprop.substring("weblogic.resource.MailSession.".length()); 
            if (tracking != null) { 
              mailsess.setJNDIName(tracking);
            }
            Properties comp_table = makeProps(key1,value,",");
            if (comp_table!= null) {
              mailsess.setProperties(comp_table);
            }
          }
       }
}
   /**
   * Convert Realm from weblogic.properties for NTREALM. 
   */

   private void convertNTRealm(CachingRealmMBean basic_realm) throws ConfigurationException, InvalidAttributeValueException {
    // The NT realm reads homedir/classes/weblogic/security/ntrealm/ntrealm.properties; only the
    // primary domain is copied, and the realm is created and attached even when the file is
    // missing.
    String value = null;
    WebLogicMBean mbean = null;
    Properties props = new Properties();

    String tempstr = new StringBuffer(String.valueOf(homedir)).append("/classes/weblogic/security/ntrealm").toString();
    String ntRealmProps = "ntrealm.properties";
    File filename = null;
    filename = new File(tempstr,ntRealmProps);

    if ( filename != null) {
       if ( filename.exists()) {
          try {
           InputStream in = new BufferedInputStream(new FileInputStream(filename));
           try {
             props.load(in);
           } finally {
             in.close();
           }
          }
          catch(Exception e) {
            printOut(writeout, "--- Warning Not Converting NT Realm Properties","warning");
          }
       }
    }

      // Create NTREALM  in the WLS domain  
   try {
     mbean = findOrCreateAdminMBean("myntrealm","NTRealm",domain.getName(),domain);
   }
   catch(Exception e) {
     throw new ConfigurationException(e);
   }
   NTRealmMBean ntrealm = (NTRealmMBean)mbean;
   // Setting all attributes for the realm
   value = getProperty("weblogic.security.ntrealm.domain",props);
   if (value!= null) {  
     ntrealm.setPrimaryDomain(value);
   }
   basic_realm.setBasicRealm(ntrealm);
}

	// Private function for the conversion of passwordpolicy properties
	private void convertPasswordPolicy(SecurityMBean security)
		throws ConfigurationException, InvalidAttributeValueException {
		// A single "mypasswordpolicy" is attached to the domain security; only the minimum
		// password length is converted.
		printOut(writeout, "Converting the PasswordPolicy properties");
		// Name of the passwordpolicy
		WebLogicMBean bean = null;
		try {
			bean = findOrCreateAdminMBean("mypasswordpolicy", "PasswordPolicy", domain.getName(), domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		PasswordPolicyMBean policy = (PasswordPolicyMBean)bean;
		if (policy!= null) {
			security.setPasswordPolicy(policy);
		}

		// Now the passwordpolicy properties are as follows
		// searched at runtime and converted
		String pwlen = getProperty("weblogic.system.minPasswordLen");
		if (pwlen != null) {
			policy.setMinimumPasswordLength(getIntValue(pwlen, "minPasswordlength"));
		}
	}

	// Private function for converting the security properties
	private void convertSecurity(DomainMBean domain)
		throws ConfigurationException, InvalidAttributeValueException {
		// Copies security settings onto the domain security MBean and SSL settings onto the
		// current server's SSL MBean, which convertServer must have created first. It then
		// attaches the password policy and a single file realm inside "myRealm"; the realm is set
		// on security before weblogic.security.realmClass is read, because convertCachingRealm
		// attaches the caching realm to it.
		printOut(writeout, "Converting Security Properties ");

		SecurityMBean security = domain.getSecurity();

		// Audit provider class name
		String auditprovider = getProperty("weblogic.security.audit.provider");
		if (auditprovider != null) {
			security.setAuditProviderClassName(auditprovider);
		}

		// Disable guest property set
		String disableGuest = getProperty("weblogic.security.disableGuest");
		if (disableGuest != null) {
			security.setGuestDisabled(getBoolValue(disableGuest, "disableGuest"));
		}

		// LoggingEverything
		String logEverything = getProperty("weblogic.security.logEverything");
		if (logEverything != null) {
			security.setLogAllChecksEnabled(getBoolValue(logEverything, "logEverything"));
		}

		// Now connectionfilter
		String connectionfilter = getProperty("weblogic.security.net.connectionFilter");
		if (connectionfilter != null) {
			security.setConnectionFilter(connectionfilter);
		}

		String certauthentication =
			getProperty("weblogic.security.realm.certAuthenticator");
		if (certauthentication != null) {
			server.getSSL().setCertAuthenticator(certauthentication);
		}
		// Now ssl enable string
		String sslEnable = getProperty("weblogic.security.ssl.enable");
		if (sslEnable != null) {
			boolean isEnable = getBoolValue(sslEnable, "sslEnable");
			server.getSSL().setEnabled(isEnable);
		}

		// System user prop
		String systemuser = getProperty("weblogic.system.user");
		if (systemuser != null) {
			security.setSystemUser(systemuser);
		}

		// Extracting SSL property
		String sslstring = getProperty("weblogic.security.SSL.ciphersuites");
		if (sslstring != null) {
			// A comma list such as "A,B" becomes two suites; empty entries are dropped.
			String[] ciphersuites = getArrayValue(sslstring);
			server.getSSL().setCiphersuites(ciphersuites);
		}

		// Now writing the passwordpolicy fields
		convertPasswordPolicy(security);

        // Generating only one realm and filerealm
        
		// Variable for the filerealm
		WebLogicMBean bean1 = null;
		try {
			bean1 = findOrCreateAdminMBean("myFileRealm", "FileRealm", domain.getName(), Converter.domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		FileRealmMBean newFileRealm = (FileRealmMBean) bean1;

		// Now the var for realm
		WebLogicMBean bean2 = null;
		try {
			bean2 = findOrCreateAdminMBean("myRealm", "Realm", domain.getName(), Converter.domain);
		} catch (Exception e) {
			throw new ConfigurationException(e);
		}
		realm = (RealmMBean)bean2;
		realm.setFileRealm(newFileRealm);

		// Now setting to the Domain Security MBean
		security.setRealm(realm);

		// Setting the class name property
		String classname = getProperty("weblogic.security.realmClass");
		if (classname != null) {
			convertCachingRealm(security, classname);
		}

        // End of Security properties

	}

	// Private function for reading server's related properties
	private void convertServer(boolean genName) throws ConfigurationException {
		// Now weblogic server configurations are accessed
		// first you have to get the server name
		if (genName) {
			String tmpSrv = Helper.assignAutoName("Server");
			serverName = serverName.concat(tmpSrv);
		}

		// If user not specifed the adminserver name
		if (adminServer == null && cluster==null) {
			// The first server converted outside a cluster becomes the admin server named in the
			// start scripts.
			adminServer = serverName;
		}
		// Storing the servername for future purpose
		serverNameTable.add(serverName);

		try {
			// WebLogic Server mbeans
			// finds or creates a new mbean
			this.server = (ServerMBean)findOrCreateAdminMBean(serverName, "Server", domain.getName(), domain);
			// Setting the clustername to the server
			if (cluster != null)
				this.server.setCluster(cluster);

			// System password
			String syspassword = getProperty("weblogic.password.system");
			if (syspassword != null) {
				this.server.setSystemPassword(syspassword);
			}

			// Helppage url
			String helppageurl = getProperty("weblogic.system.helpPageURL");
			if (helppageurl != null) {
				this.server.setHelpPageURL(helppageurl);
			}

			// The trusted CA file follows the same pattern as the other certificate files: found
			// in serverPath, copied into the server's result folder and referenced there.
			String clientroot = getProperty("weblogic.security.clientRootCA");
			if (clientroot != null) {
				// getFile returns the file's path when serverPath holds a regular file with
				// exactly this name, else null.
				String tmpfile = getFile(this.serverPath, clientroot);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, clientroot, cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ clientroot
							+ " not found  has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}

					String clusterRootCA =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ clientroot;
					// Backslashes become '/' so the stored path has the same form on every
					// platform.
					clusterRootCA = clusterRootCA.replace('\\', '/');
					this.server.getSSL().setTrustedCAFileName(clusterRootCA);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, clientroot, nonCluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ clientroot
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ "directory", "warning");
					}
					String rootCA =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ clientroot;
					rootCA = rootCA.replace('\\', '/');
					this.server.getSSL().setTrustedCAFileName(rootCA);
				}
			}

			// key export lifespan
			String keyLife = getProperty("weblogic.security.key.export.lifespan");
			if (keyLife != null) {
				int keyLifespan = getIntValue(keyLife, "keyExportlifespan");
				this.server.getSSL().setExportKeyLifespan(keyLifespan);
			}

			// Enforce client cert
			String clientcert = getProperty("weblogic.security.enforceClientCert");
			if (clientcert != null) {
				boolean isCert = getBoolValue(clientcert, "enforceClientCert");
				this.server.getSSL().setClientCertificateEnforced(isCert);
			}

			// Setting the server certificate file name property
			String servercert =
				getProperty("weblogic.security.certificate.server");
			if (servercert != null) {
				String tmpfile = getFile(this.serverPath, servercert);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, servercert, cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ servercert
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}

					String cluservcert =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ servercert;
					cluservcert = cluservcert.replace('\\', '/');
					this.server.getSSL().setServerCertificateFileName(
						cluservcert);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, servercert, nonCluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ servercert
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String servcert =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ servercert;
					servcert = servcert.replace('\\', '/');
					this.server.getSSL().setServerCertificateFileName(servcert);
				}
			}

			// Now ssl enable string
			String sslEnable = getProperty("weblogic.security.SSL.enable");
			if (sslEnable != null) {
				boolean isEnable = getBoolValue(sslEnable, "sslEnable");
				this.server.getSSL().setEnabled(isEnable);
			}

			String sslListenPort =
				getProperty("weblogic.system.SSLListenPort");
			if (sslListenPort != null) {
				int sslListenPortInt =
					getIntValue(sslListenPort, "SSLListenPort");
				this.server.getSSL().setListenPort(sslListenPortInt);
			}

			// Setting the server certificate file chain
			String servcertchain =
				getProperty("weblogic.security.certificate.authority");
			if (servcertchain != null) {
				String[] ciphersuites = getArrayValue(servcertchain);
				// Only the first entry of the comma list is copied and configured.
				String tmpfile = getFile(this.serverPath, ciphersuites[0]);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, ciphersuites[0], cluContainer);
					} else {
						printOut(writeout, "Warning--- File "
							+ ciphersuites[0]
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}
					String certCha =
						getResultDir()
							+ "/"
							+ cluContainer
							+ "/"
							+ ciphersuites[0];
					certCha = certCha.replace('\\', '/');
					this.server.getSSL().setServerCertificateChainFileName(
						certCha);
				} else {
					String nonCluContainer = this.serverName;
					// not cluster so copy files within 
					// the the name folder
					if (tmpfile != null) {
						copyFile(tmpfile, ciphersuites[0], nonCluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ ciphersuites[0]
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String servcertchain1 =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ ciphersuites[0];
					servcertchain1 = servcertchain1.replace('\\', '/');
					this.server.getSSL().setServerCertificateChainFileName(
						servcertchain1);
				}
			}

			// Getting the certificate cache size
			String certicicate =
				getProperty("weblogic.security.certificateCacheSize");
			if (certicicate != null) {
				int certicateCacheSize =
					getIntValue(certicicate, "certificateCacheSize");
				this.server.getSSL().setCertificateCacheSize(certicateCacheSize);
			}

			// Setting the sslhandler
			String sslhandler =
				getProperty("weblogic.security.SSLHandler.enable");
			if (sslhandler != null) {
				boolean isSslhandler =
					getBoolValue(sslhandler, "sslHandlerEnable");
				this.server.getSSL().setHandlerEnabled(isSslhandler);
			}

			// Native IO
			String NativeIO = getProperty("weblogic.system.nativeIO.enable");
			if (NativeIO != null) {
				boolean isNativeIO = getBoolValue(NativeIO, "nativeIOEnabled");
				this.server.setNativeIOEnabled(isNativeIO);
			}

			// Period Length
			String periodlength =
				getProperty("weblogic.system.periodLength");
			if (periodlength != null) {
				int perlen = getIntValue(periodlength, "periodLength");
				this.server.setPeriodLength(perlen);
			}

			// Idle periods until timeout
			String idle =
				getProperty("weblogic.system.idlePeriodsUntilTimeout");
			if (idle != null) {
				int idleperiod =
					getIntValue(idle, "idlePeriodsUntilTimeout");
				this.server.setIdlePeriodsUntilTimeout(idleperiod);
			}

			// rjvm Idle property
			String rjvmIdle = getProperty("weblogic.system.idleTimeout");
			if (rjvmIdle != null) {
				int rjvmidle = getIntValue(rjvmIdle, "rjvmIdleTimeout");
				this.server.setRjvmIdleTimeout(rjvmidle);
			}

			// Response Timeout
			String responseTimeout =
				getProperty("weblogic.system.responseTimeout");
			if (responseTimeout != null) {
				int restime = getIntValue(responseTimeout, "responseTimeout");
				this.server.setResponseTimeout(restime);
			}

			// Now unsafe classloading
			String classload =
				getProperty("weblogic.system.enableUnsafeClassloading");
			if (classload != null) {
				boolean isclass = getBoolValue(classload, "unsafeClassLoadingEnabled");
				// Unsafe classloading maps onto NetworkClassLoadingEnabled.
				this.server.setNetworkClassLoadingEnabled(isclass);
			}

			String readTimeOut =
				getProperty("weblogic.login.readTimeoutMillisSSL");
			if (readTimeOut != null) {
				int readTimeOutMillis =
					getIntValue(readTimeOut, "readTimeoutMillisSSL");
				this.server.getSSL().setLoginTimeoutMillis(readTimeOutMillis);
			}

			// Setting the key file
			String key = getProperty("weblogic.security.key.server");
			if (key != null) {
				String tmpfile = getFile(this.serverPath, key);
				if (cluster != null) {
					String cluContainer = this.serverName;
					// Copying the files for each server under cluster
					if (tmpfile != null) {
						copyFile(tmpfile, key, cluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ key
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ cluContainer
							+ " directory", "warning");
					}
					String cluserverkey =
						getResultDir() + "/" + cluContainer + "/" + key;
					cluserverkey = cluserverkey.replace('\\', '/');
					this.server.getSSL().setServerKeyFileName(cluserverkey);
				} else {
					String nonCluContainer = this.serverName;
					if (tmpfile != null) {
						copyFile(tmpfile, key, nonCluContainer);
					} else {
						printOut(writeout, "Warning-- File "
							+ key
							+ " not found has to be copied under "
							+ getResultDir()
							+ "/"
							+ nonCluContainer
							+ " directory", "warning");
					}
					String serverkey =
						getResultDir()
							+ "/"
							+ nonCluContainer
							+ "/"
							+ key;
					serverkey = serverkey.replace('\\', '/');
					this.server.getSSL().setServerKeyFileName(serverkey);
				}
			}

			String reverseDNSAllowed =
				getProperty("weblogic.system.enableReverseDNSLookups");
			// setting the reverseDNS allowed property
			if (reverseDNSAllowed != null) {
				boolean isReverseDNS0 =
					getBoolValue(reverseDNSAllowed, "enableReverseDNSLookups");
				this.server.setReverseDNSAllowed(isReverseDNS0);
			}

			// Setting defaultProtocol name
			String defaultprotocolname =
				getProperty("weblogic.system.defaultProtocol");
			if (defaultprotocolname != null) {
				this.server.setDefaultProtocol(defaultprotocolname);
			}

			// Setting defaultSeureProtocol
			String defaultSecurename =
				getProperty("weblogic.system.defaultSecureProtocol");
			if (defaultSecurename != null) {
				this.server.setDefaultSecureProtocol(defaultSecurename);
			}

			// Getting the logfilename
			String logfile = getProperty("weblogic.system.logFile");
			if (logfile != null) {
				this.server.getLog().setFileName(logfile);
			}

			// Getting max logfilesize
			String maxlogsize =
				getProperty("weblogic.system.maxLogFileSize");
			if (maxlogsize != null) {
				int logSize = getIntValue(maxlogsize, "maxLogFileSize");
				// The old maximum log size maps onto FileMinSize.
				this.server.getLog().setFileMinSize(logSize);
			}

			// Enable console property
			String console = getProperty("weblogic.system.enableConsole");
			if (console != null) {
				boolean isConsole = getBoolValue(console, "enableConsole");
				// enableConsole maps onto StdoutEnabled.
				this.server.setStdoutEnabled(isConsole);
			}

			// Getting the server executethreadcount
			String executecount =
				getProperty("weblogic.system.executeThreadCount");
			if (executecount != null) {
				int executeCount =
					getIntValue(executecount, "executeThreadCount");
				// executeThreadCount maps onto ThreadPoolSize.
				this.server.setThreadPoolSize(executeCount);
			}

			// percentsocketreaders
			String percentreader =
				getProperty("weblogic.system.percentSocketReaders");
			if (percentreader != null) {
				int percentreaders =
					getIntValue(percentreader, "percentSocketReaders");
				this.server.setThreadPoolPercentSocketReaders(percentreaders);
			}

			// Minimum socket timeout
			String mintimeout =
				getProperty("weblogic.system.socketReaderTimeoutMinMillis");
			if (mintimeout != null) {
				int minmillitimt =
					getIntValue(mintimeout, "socketReaderTimeoutMinMillis");
				this.server.setSocketReaderTimeoutMinMillis(minmillitimt);
			}

			// Maxtimeouts
			String maxtimeout =
				getProperty("weblogic.system.socketReaderTimeoutMaxMillis");
			if (maxtimeout != null) {
				int maxTimeOut =
					getIntValue(maxtimeout, "socketReaderTimeoutMaxMillis");
				this.server.setSocketReaderTimeoutMaxMillis(maxTimeOut);
			}

			// Home property
			String homeprop = getProperty("weblogic.system.home");
			if (homeprop != null) {
				this.server.setRootDirectory(homeprop);
			}

			// Listenport
			String listenPort = getProperty("weblogic.system.listenPort");
			// Ports are parsed with getIntValue, so a non-numeric value stops this server's
			// conversion with a ConfigurationException naming the property.
			if (listenPort != null) {
				int listenPortInt = getIntValue(listenPort, "listenPort");
				this.server.setListenPort(listenPortInt);
			}

			String useJavaString = getProperty("weblogic.system.SSL.useJava");
			// UseJava property
			if (useJavaString != null) {
				boolean isUseJava = getBoolValue(useJavaString, "useJava");
				this.server.getSSL().setUseJava(isUseJava);
			}

			// JDBC logging enabled property
			String jdbcLoggingEnabledString =
				getProperty("weblogic.jdbc.enableLogFile");
			if (jdbcLoggingEnabledString != null) {
				boolean jdbcLoggingEnabled =
					getBoolValue(jdbcLoggingEnabledString, "jdbcLoggingEnabled");
				this.server.setJDBCLoggingEnabled(jdbcLoggingEnabled);
			}

			// JDBC logfile property
			String jdbcLogFileName = getProperty("weblogic.jdbc.logFileName");
			if (jdbcLogFileName != null) {
				this.server.setJDBCLogFileName(jdbcLogFileName);
			}

			// ZAC enabled
			String zacEnabled = getProperty("weblogic.zac.enable");
			if (zacEnabled != null) {
				boolean isZACEnabled = getBoolValue(zacEnabled, "zacEnabled");
				this.server.setZACEnabled(isZACEnabled);
			}

			// Zac Publish root
			String zacPublishString =
				getProperty("weblogic.zac.publishRootProp");
			if (zacPublishString != null) {
				this.server.setZACPublishRoot(zacPublishString);
			}

			// Enable Iiop
			String iiopEnabledString =
				getProperty("weblogic.system.enableIIOP");
			if (iiopEnabledString != null) {
				boolean isIiopEnabled =
					getBoolValue(iiopEnabledString, "iiopEnabled");
				this.server.setIIOPEnabled(isIiopEnabled);
			}

			// IiopUsername
			String iiopUserString = getProperty("weblogic.iiop.user");
			if (iiopUserString != null) {
				this.server.setDefaultIIOPUser(iiopUserString);
			}

			// Iiop password
			String iiopPasss = getProperty("weblogic.iiop.password");
			if (iiopPasss != null) {
				this.server.setDefaultIIOPPassword(iiopPasss);
			}

			// Httpd Enbaled
			String httpdEnabled = getProperty("weblogic.httpd.enable");
			if (httpdEnabled != null) {
				boolean isHttpdEnabled = getBoolValue(httpdEnabled, "httpdEnabled");
				this.server.setHttpdEnabled(isHttpdEnabled);
			}

			// Listen Thread Start Delay
			String listen =
				getProperty("weblogic.system.listenThreadStartDelay");
			if (listen != null) {
				int listenSecs = getIntValue(listen, "listenThreadStartDelaySecs");
				this.server.setListenThreadStartDelaySecs(listenSecs);
			}

			// Setting Bind address
			String bindAdr = getProperty("weblogic.system.bindAddr");
			if (bindAdr != null) {
				this.server.setListenAddress(bindAdr);
			}

			// Accept Backlog
			String acceptBacklog = getProperty("weblogic.system.acceptBacklog");
			if (acceptBacklog != null) {
				int acceptBacklogValue = getIntValue(acceptBacklog, "acceptBacklog");
				this.server.setAcceptBacklog(acceptBacklogValue);
			}

			// Administration Port
			String administrationPort = getProperty("weblogic.system.AdministrationPort");
			if (administrationPort != null) {
				int administrationPortValue = getIntValue(administrationPort, "administrationPort");
				this.server.setAdministrationPort(administrationPortValue);
			}

			// Init Objfacs
			String initObjfacs =
				getProperty("weblogic.jndi.transportableObjectFactories");
			if (initObjfacs != null) {
				String[] initObjFacary = getArrayValue(initObjfacs);
				this.server.setJNDITransportableObjectFactoryList(initObjFacary);
			}

			// Workspace show only UserKeys
			String workspaceShowUserKeysOnly =
				getProperty("weblogic.workspace.showUserKeysOnly");
			if (workspaceShowUserKeysOnly != null) {
				boolean isShowOnly =
					getBoolValue(
						workspaceShowUserKeysOnly,
						"showUserKeysOnly");
				this.server.setWorkspaceShowUserKeysOnly(isShowOnly);
			}

			// Read Timeout millies
			String readTimeoutMillies =
				getProperty("weblogic.system.readTimeoutMillis");
			if (readTimeoutMillies != null) {
				int readTimeoutMillisValue =
					getIntValue(readTimeoutMillies, "loginTimeoutMillis");
				// The non-SSL readTimeoutMillis maps onto the server's login timeout, separate
				// from the SSL login timeout set earlier.
				this.server.setLoginTimeoutMillis(readTimeoutMillisValue);
			}

			// Debug switches go onto the server debug MBean of this same server.
			convertServerDebug(this.server);
		} catch (MBeanCreationException e) {
			throw new ConfigurationException(e);
		} catch (Exception e) {
			// Every failure, parse errors included, ends as one ConfigurationException.
			throw new ConfigurationException(e);
		}
		// all properties are converted 
	}


    /**
     * Copies old debug switches onto the server debug MBean; several switches fan out, e.g.
     * weblogic.debug.cluster=true turns on six cluster and replication flags and
     * weblogic.debug.jndi three JNDI flags.
     */
    private void convertServerDebug(ServerMBean sbean)
            throws ConfigurationException, InvalidAttributeValueException {

        printOut(writeout, "Converting Server Debug Properties");
        String name = null;
        boolean found = false;
        String weblogicdebugconnection = getProperty("weblogic.debug.connection");
        if (weblogicdebugconnection != null) {
            found = true;
        }
        String weblogicdebugservice = getProperty("weblogic.debug.service");
        if (weblogicdebugservice != null) {
            found = true;
        }
        String weblogicsystemmagicThreadDumps = getProperty("weblogic.system.magicThreadDumps");
        if (weblogicsystemmagicThreadDumps != null) {
            found = true;
        }
        String weblogicsystemMagicThreadDumpHost
                = getProperty("weblogic.system.MagicThreadDumpHost");
        if (weblogicsystemMagicThreadDumpHost != null) {
            found = true;
        }
        String weblogicsystemMagicThreadDumpFile
                = getProperty("weblogic.system.MagicThreadDumpFile");
        if (weblogicsystemMagicThreadDumpFile != null) {
            found = true;
        }
        String weblogicsystemMagicThreadBackToSocket
                = getProperty("weblogic.system.MagicThreadBackToSocket");
        if (weblogicsystemMagicThreadBackToSocket != null) {
            found = true;
        }
        String weblogicdebughttpd = getProperty("weblogic.debug.httpd");
        if (weblogicdebughttpd != null) {
            found = true;
        }
        String weblogicdebugcluster = getProperty("weblogic.debug.cluster");
        if (weblogicdebugcluster != null) {
            found = true;
        }
        String weblogicdebugjndi = getProperty("weblogic.debug.jndi");
        if (weblogicdebugjndi != null) {
            found = true;
        }
        String weblogicdebughttpdtunnelingclientTimeOut
                = getProperty("weblogic.debug.httpd.tunneling.clientTimeout");
        if (weblogicdebughttpdtunnelingclientTimeOut != null) {
            found = true;
        }
        String weblogicdebughttpdtunnelingclientConn
                = getProperty("weblogic.debug.httpd.tunneling.clientConnections");
        if (weblogicdebughttpdtunnelingclientConn != null) {
            found = true;
        }
        String weblogicsecurityrealmdebug
                = getProperty("weblogic.security.realm.debug");
        if (weblogicsecurityrealmdebug != null) {
            found = true;
        }
        // The debug MBean belongs to the server passed in, which convertServer supplies.
        ServerDebugMBean sdbean = sbean.getServerDebug();
        if (weblogicdebugconnection != null) {
            boolean b = getBoolValue(weblogicdebugconnection, "connection");
            sdbean.setDebugAbbreviation(b);
            sdbean.setDebugConnection(b);
            sdbean.setDebugMessaging(b);
            sdbean.setDebugRouting(b);
        }
        if (weblogicdebugservice != null) {
            boolean b = getBoolValue(weblogicdebugservice, "service");
            sdbean.setDebugLoadBalancing(b);
            sdbean.setDebugFailOver(b);
        }
        if (weblogicsystemmagicThreadDumps != null) {
            sdbean.setMagicThreadDumpEnabled(getBoolValue(weblogicsystemmagicThreadDumps, "magicThreadDumps"));
            // A fixed dump file name is set first so that an explicit MagicThreadDumpFile, applied
            // below, replaces it.
            sdbean.setMagicThreadDumpFile("debugMagicThreadDumpFile");
        }
        if (weblogicsystemMagicThreadDumpHost != null) {
            sdbean.setMagicThreadDumpHost(weblogicsystemMagicThreadDumpHost);
        }
        if (weblogicsystemMagicThreadDumpFile != null) {
            sdbean.setMagicThreadDumpFile(weblogicsystemMagicThreadDumpFile);
        }
        if (weblogicsystemMagicThreadBackToSocket != null) {
            sdbean.setMagicThreadDumpBackToSocket(
                    getBoolValue(weblogicsystemMagicThreadBackToSocket,
                            "MagicThreadDumpBackToSocket"));
        }
        if (weblogicdebughttpd != null) {
            sdbean.setDebugHttp(getBoolValue(weblogicdebughttpd, "httpd"));
        }
        if (weblogicdebugcluster != null) {
            boolean b = getBoolValue(weblogicdebugcluster, "cluster");
            sdbean.setDebugCluster(b);
            sdbean.setDebugClusterHeartbeats(b);
            sdbean.setDebugClusterFragments(b);
            sdbean.setDebugClusterAnnouncements(b);
            sdbean.setDebugReplication(b);
            sdbean.setDebugReplicationDetails(b);
        }
        if (weblogicdebugjndi != null) {
            boolean b = getBoolValue(weblogicdebugjndi, "jndi");
            sdbean.setDebugJNDI(b);
            sdbean.setDebugJNDIResolution(b);
            sdbean.setDebugJNDIFactories(b);
        }
        if (weblogicdebughttpdtunnelingclientTimeOut != null) {
            sdbean.setDebugTunnelingConnectionTimeout(getBoolValue(
                    weblogicdebughttpdtunnelingclientTimeOut, "clientTimeout"));
        }
        if (weblogicdebughttpdtunnelingclientConn != null) {
            sdbean.setDebugTunnelingConnection(getBoolValue(
                    weblogicdebughttpdtunnelingclientConn, "clientConnections"));
        }
        if (weblogicsecurityrealmdebug != null) {
            sdbean.setDebugSecurityRealm(getBoolValue(
                    weblogicsecurityrealmdebug, "realmDebug"));
        }
    }

    /**
     * Copies the log file name and maximum size onto the domain-level Log-0 MBean.
     */
    private void convertServerLog()
            throws ConfigurationException,
            InvalidAttributeValueException {

        String name = null;
        WebLogicMBean mbean = null;
        try {
            mbean = findOrCreateAdminMBean("Log-0", "Log", domain.getName(), domain);
        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
        LogMBean lbean = (LogMBean) mbean;
        String weblogicsystemlogFile = getProperty("weblogic.system.logFile");
        try {
            if (weblogicsystemlogFile != null) {
                lbean.setFileName(weblogicsystemlogFile);
            }
            String weblogicsystemlogMaxLogFileSize
                    = getProperty("weblogic.system.maxLogFileSize");
            if (weblogicsystemlogMaxLogFileSize != null) {
                lbean.setFileMinSize(getIntValue(weblogicsystemlogMaxLogFileSize, "maxLogFileSize"));
            }
        } catch (ConfigurationException ce) {
            // A parse error is rebuilt around its nested cause.
            throw new ConfigurationException(ce.getNested());
        } catch (DistributedManagementException de) {
            throw new ConfigurationException(de);
        }
    }

    /**
     * Each key starting with weblogic.system.shutdownClass becomes a shutdown class targeted at
     * the current server, named by the text after the last dot;
     * weblogic.system.shutdownArgs.<name> supplies arguments. "...shutdownClass.cleanup=a.Cleanup"
     * with "...shutdownArgs.cleanup=x=1" gives class a.Cleanup with arguments "x=1".
     */
    private void convertShutdownClass()
            throws ConfigurationException {
        try {
            String name = null;
            Iterator keys = getProperties();
            printOut(writeout, "Converting Shutdown Class properties");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.system.shutdownClass")) {

                    name = key.substring(key.lastIndexOf('.') + 1);
                    String value = getProperty(key);
                    String weblogicsystemShutdownArgs
                            = getProperty("weblogic.system.shutdownArgs." + name);
                    ShutdownClassMBean sCmbean
                            = (ShutdownClassMBean) findOrCreateAdminMBean(name, "ShutdownClass", domain.getName(),
                            domain);
                    sCmbean.addTarget(server);
                    if (value != null) {
                        sCmbean.setClassName(value);
                    }
                    if (weblogicsystemShutdownArgs != null) {

                        sCmbean.setArguments(weblogicsystemShutdownArgs);
                        weblogicsystemShutdownArgs = null;
                    }
                }
            }
        } catch (Exception ce) {
            throw new ConfigurationException(ce);
        }
    }

    /**
     * Same as convertShutdownClass for startup classes, with
     * weblogic.system.startupFailureisFatal.<name> setting whether a startup failure is fatal.
     */
    private void convertStartupClass()
            throws ConfigurationException {
        try {
            String name = null;
            String fatal = null;
            Iterator keys = getProperties();
            printOut(writeout, "Converting StartupClass properties");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.system.startupClass")) {

                    name = key.substring(key.lastIndexOf('.') + 1);
                    String value = getProperty(key);
                    String weblogicsystemStartupArgs
                            = getProperty("weblogic.system.startupArgs." + name);
                    String weblogicsystemStartupFailureisFatal
                            = getProperty("weblogic.system.startupFailureisFatal." + name);
                    StartupClassMBean sCmbean
                            = (StartupClassMBean) findOrCreateAdminMBean(name, "StartupClass", domain.getName(),
                            domain);
                    sCmbean.addTarget(server);
                    if (value != null) {
                        sCmbean.setClassName(value);
                    }
                    if (weblogicsystemStartupArgs != null) {

                        sCmbean.setArguments(weblogicsystemStartupArgs);
                        weblogicsystemStartupArgs = null;
                    }
                    if (weblogicsystemStartupFailureisFatal != null) {
                        sCmbean.setFailureIsFatal(
                                getBoolValue(weblogicsystemStartupFailureisFatal,
                                        "isFatal"));
                        weblogicsystemStartupFailureisFatal = null;
                    }
                }
            }
        } catch (Exception ce) {
            throw new ConfigurationException(ce);
        }
    }


    /**
     * Collects users from weblogic.password.<user>, groups from weblogic.security.group.<group>
     * and ACLs from weblogic.allow.<acl>, and writes them with FileRealm into
     * <result>/fileRealm.properties. ACL values extend the seeded defaults with a comma: with
     * system user S, "weblogic.allow.execute.weblogic.servlet=guest" makes that ACL "S,guest". The
     * system user comes from the domain security, so convertSecurity must run before this.
     */
    private void convertUGA(DomainMBean bean)
            throws ConfigurationException {
        printOut(writeout, "Converting User Group and ACL properties");

        /*
         * Collects the user, group and ACL properties and writes them out to fileRealm.properties.
         */
        try {
            Properties props = new Properties();
            Properties groups = new Properties();
            Properties acls = new Properties();

            String everyone = "everyone";

            String systemUser = bean.getSecurity().getSystemUser();
            String guest = "guest";

            acls.put("lookup.weblogic.jndi.weblogic", everyone);
            acls.put("list.weblogic.jndi.weblogic", systemUser);
            acls.put("modify.weblogic.jndi.weblogic", systemUser + "," + guest);
            acls.put("lookup.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("list.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("modify.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("lookup.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("list.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("modify.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("lookup.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("list.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("modify.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("read.weblogic.workspace", systemUser);
            acls.put("write.weblogic.workspace", systemUser);
            acls.put("read.managedObject", systemUser);
            acls.put("write.managedObject", systemUser);
            acls.put("reset.weblogic.jdbc.connectionPool", systemUser);
            acls.put("execute.weblogic.servlet", systemUser);
            acls.put("shutdown.weblogic.admin", systemUser);
            acls.put("lockServer.weblogic.admin", systemUser);
            acls.put("unlockServer.weblogic.admin", systemUser);
            acls.put("modify.weblogic.admin.acl", systemUser);
            acls.put("reserve.weblogic.jdbc.connectionPool", systemUser);
            acls.put("boot.weblogic.server", systemUser + "," + everyone);
            acls.put("modify.weblogic.jndi.weblogic.ejb", systemUser + "," + guest);

            Iterator keys = getProperties();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Each key is tried against the password prefix, then the group prefix, then the
                // ACL prefix; keys matching none are ignored.
                String userName = getRestOfKey(key, "weblogic.password.");
                if (userName != null) {
                    String s = (String) props.get(userName);
                    if (s != null) {
                        props.put(userName, s + "," + getProperty(key));
                    } else {
                        props.put(userName, getProperty(key));
                    }
                } else {
                    String groupName = getRestOfKey(key, "weblogic.security.group.");
                    if (groupName != null) {
                        String s = (String) groups.get(groupName);
                        if (s != null) {
                            groups.put(groupName, s + "," + getProperty(key));
                        } else {
                            groups.put(groupName, getProperty(key));
                        }

                    } else {
                        String allow = getRestOfKey(key, "weblogic.allow.");
                        if (allow != null) {
                            String s = (String) acls.get(allow);
                            if (s != null) {
                                acls.put(allow, s + "," + getProperty(key));
                            } else {
                                acls.put(allow, getProperty(key));
                            }
                        }
                    }
                }
            }

            // The salt from Salt.getSalt() is passed along with the clear-text passwords.
            String resultDir = getResultDir();
            FileRealm
                    .convertFromClearTextPasswords(resultDir + "/fileRealm.properties",
                            Salt.getSalt(), props, groups, acls);

        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Creates "myunixrealm" from homedir/classes/weblogic/security/unixrealm/unixrealm.properties,
     * copying only the auth program, and sets it as the basic realm of the caching realm.
     */
    private void convertUnixRealm(CachingRealmMBean crbean)
            throws ConfigurationException,
            InvalidAttributeValueException {
        String name = null;
        boolean found = false;
        // unixrealm.properties

        Properties unixrealmprops = new Properties();
        String path = homedir + "/classes/weblogic/security/unixrealm";
        String realmpropsFile = "unixrealm.properties";
        File f = null;
        f = new File(path, realmpropsFile);
        if (f != null && f.exists()) {
            try {
                InputStream in = new BufferedInputStream(new FileInputStream(f));
                try {
                    unixrealmprops.load(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {

                printOut(writeout, "--- Warning Not Converting UNIX Realm Properties", "warning");
            }
        }


        WebLogicMBean unixrealmmbean;
        try {
            unixrealmmbean =
                    findOrCreateAdminMBean("myunixrealm",
                            "UnixRealm",
                            domain.getName(),
                            domain);

        } catch (Exception e) {

            throw new ConfigurationException(e);
        }
        UnixRealmMBean ubean = (UnixRealmMBean) unixrealmmbean;
        String authProgram = null;
        authProgram = getProperty("weblogic.security.unixrealm.authProgram", unixrealmprops);
        if (authProgram != null)
            ubean.setAuthProgram(authProgram);

        // use the unix realm as the basic realm of the caching realm
        crbean.setBasicRealm(ubean);


    }

    /**
     * Each weblogic.httpd.webApp.<name> or weblogic.httpd.defaultWebApp.<name> key becomes an
     * Application and WebAppComponent named by the text after the last dot and targeted at the
     * current server. The value's last path segment becomes the URI and the rest the application
     * path, placed below config/<domain> when relative. Shared httpd servlet and session settings
     * are then copied onto each web app.
     */
    private void convertWebAppComponent()
            throws ConfigurationException {
        printOut(writeout, "Converting WebApp Component Properties");
        try {
            Iterator keys = getProperties();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.httpd.webApp")
                        || key.startsWith("weblogic.httpd.defaultWebApp")) {
                    if (key.startsWith("weblogic.httpd.defaultWebApp")) {
                        // Once set, the flag stays set for the rest of this server, which changes
                        // where web.xml and weblogic.xml are written.
                        defaultWebApp = true;
                    }
                    String name = key.substring(key.lastIndexOf('.') + 1);
                    Helper.assignAutoName("WebAppComponent");
                    ApplicationMBean abean = null;
                    try {
                        abean = (ApplicationMBean) findOrCreateAdminMBean(name, "Application",
                                domain.getName(), domain);
                    } catch (Exception e) {
                        throw new ConfigurationException("Error creating Application while converting weblogic.httpd.webApp or weblogic.httpd.defaultWebApp", e);
                    }
                    if (abean != null) {
                        WebAppComponentMBean wbean	= (WebAppComponentMBean)
                                findOrCreateAdminMBean(name, "WebAppComponent",
                                        domain.getName(), abean);
                        String	value = getProperty(key);
                        if (value != null) {
                            // A value without '/' makes this substring throw, and the outer catch
                            // turns that into a ConfigurationException.
                            String uri =
                                    value.substring(0, value.lastIndexOf('/'));
                            String context =
                                    value.substring(value.lastIndexOf('/') + 1);
                            if (defaultWebApp && webServer != null)
                                webServer.setDefaultWebApp(wbean);
                            try {
                                wbean.setURI(context);
                                abean.setPath(uri);
                                File f = new File(uri);
                                // Value "./apps/shop.war" gives URI "shop.war"; the path "./apps"
                                // loses its '.', becomes "/apps" and then "config/myDom/apps". An
                                // absolute "/opt/apps/shop.war" keeps "/opt/apps".
                                if (uri.startsWith(".")) {
                                    uri = uri.substring(1);
                                }
                                String temp = uri.replace('\\', '/');
                                if (!temp.startsWith("/")) {
                                    temp = "/" + temp;
                                }

                                if (f.isAbsolute()) {
                                    // don't bother changing it, we changed the path
                                }
                                else {
                                    uri = "config/" + getDomainName() + temp;
                                }
                                // The earlier setPath held the raw path; this call replaces it
                                // with the adjusted one.
                                abean.setPath(uri);
                            } catch (Throwable t) {
                            }
                        }
                        value = null;
                        //add virtual host that is default

                        if (webServer != null)
                            wbean.addWebServer(webServer);

                        try {
                            // Targeting failures only warn.
                            wbean.addTarget(server);
                        } catch (Exception e) {
                            printOut(writeout, "Warning -- Not able to Set the Targets for WebApp " + name + " Targets will be set to Admin Server by default", "warning");
                        }
                        value = getProperty("weblogic.debug.httpd.servlet");
                        if (value != null) {
                            wbean.setDebugEnabled(
                                    getBoolValue(value, "debugEnabled"));
                        }
                        value = getProperty("weblogic.httpd.authRealmName");
                        if (value != null)
                            wbean.setAuthRealmName(value);
                        value = null;
                        value = getProperty("weblogic.httpd.defaultMimeType");
                        if (value != null) {
                            wbean.setMimeTypeDefault(value);
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.defaultServlet");
                        if (value != null) {
                            wbean.setDefaultServlet(value);
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.indexDirectories");
                        if (value != null) {
                            wbean.setIndexDirectoryEnabled(getBoolValue(value, "indexDirectories"));
                        }
                        value = this.getProperty("weblogic.httpd.indexFiles");
                        if (value != null) {
                            wbean.setIndexFiles(getArrayValue(value));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.servlet.classpath");
                        if (value != null)
                            wbean.setServletClasspath(value);

                        value = null;

                        value = getProperty("weblogic.httpd.servlet.extensionCaseSensitive");
                        if (value != null) {

                            wbean.setServletExtensionCaseSensitive(
                                    getBoolValue(value,
                                            "servlet.extensionCaseSensitive"));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.servlet.reloadCheckSecs");
                        if (value != null) {
                            wbean.setServletReloadCheckSecs(getIntValue(value, "servletReloadCheckSecs"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.webApp.context");
                        value = null;
                        value = getProperty("weblogic.httpd.servlet.SingleThreadedModelPoolSize");
                        if (value != null) {
                            wbean.setSingleThreadedServletPoolSize(getIntValue(value, "singleThreadedServletPoolSize"));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.session.enable");
                        if (value != null) {
                            wbean.setSessionTrackingEnabled(getBoolValue(value, "session.enabled"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.session.URLRewriting.enable");
                        if (value != null) {

                            wbean.setSessionURLRewritingEnabled(
                                    getBoolValue(value,
                                            "session.URLRewriting.enable"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.session.adminStoreShared");
                        if (value != null) {
                            boolean b = getBoolValue(value,
                                    "sessionAdminStoreShared");
                        }
                        value = null;
                    }
                }
            }

        } catch (Exception e) {
            throw new ConfigurationException(e);
        }

    }


    /**
     * Builds a weblogic-web-app document with a session-descriptor from the
     * weblogic.httpd.session.* keys and a jsp-descriptor from weblogic.httpd.initArgs.*.jsp, and
     * writes it as weblogic.xml only when at least one of these was found. Each session key
     * becomes a session-param under its new attribute name, e.g.
     * weblogic.httpd.session.timeoutSecs=3600 gives TimeoutSecs with value 3600.
     */
    private void convertWebLogicXml(String psFile)
    throws ConfigurationException {
        String schemaSearchPath = null;
        Set tags = new HashSet();
        HashMap jsp = null;
        HashMap sess = null;
        String tmpStr = null;
        boolean writeIt = false;
        Node appNode = null;

        //Get a DocumentBuilderFactory to get a factory name
        factoryName = DocumentBuilderFactory.newInstance();

        //Get a DocumentBuilder with this builder factory
        try {
            docBuilder = factoryName.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new ConfigurationException(e);
        }
        //Get an empty DOM document
        document = docBuilder.newDocument();

        //Get a WebDom to organize the document
        WebDom dom = new WebDom(document);

        appNode = dom.createNode("weblogic-web-app");
        // Set to 1 by any session or JSP entry; it alone decides whether the file is written.
        int sessionFlag = 0; // set when there is anything to write
        Node sessionWebElement = dom.createNode("session-descriptor");
        //start outputting stuff out here.
        tmpStr = getProperty("weblogic.httpd.session.cookie.domain");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieDomain");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            // Params are kept in a HashSet of nodes, so their order in the output need not follow
            // the order of the keys here.
            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.comment");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieComment");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.maxAgeSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieMaxAgeSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.name");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieName");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.path");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookiePath");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookies.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookiesEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("TrackingEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.invalidationIntervalSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("InvalidationIntervalSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreDir");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStoreDir");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStorePool");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStorePool");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreType");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStoreType");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreShared");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStoreShared");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.swapIntervalSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("SwapIntervalSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.timeoutSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("TimeoutSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.URLRewriting.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("URLRewritingEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cacheEntries");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CacheSize");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.sessionIDLength");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("IDLength");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.jdbc.connTimeoutSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("JDBCConnectionTimeoutSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }

        // done with session-descriptor
        sess = new HashMap();
        sess.put("session-descriptor", tags);
        // The descriptor is added even when empty; it only reaches disk when sessionFlag is set.
        dom.addNodes(sessionWebElement, sess); 
        dom.appendChild(appNode, sessionWebElement); 

        tags = new HashSet();
        jsp = null;
        tmpStr = getProperty("weblogic.httpd.register.*.jsp");
        tmpStr = getProperty("weblogic.httpd.initArgs.*.jsp");
        if (tmpStr != null) {
            // each JSP init argument becomes a jsp-param
            sessionFlag = 1;
            // "pageCheckSeconds=1,compileCommand=javac" gives two jsp-param entries.
            Hashtable t = makeProps("weblogic.httpd.initArgs.*.jsp", tmpStr, ",");
            Node jspWebElement = dom.createNode("jsp-descriptor");

            Set kee = t.keySet();
            Iterator fiter = kee.iterator();
            while (fiter.hasNext()) {
                String whichFile = (String) fiter.next();
                String nw = (String) t.get(whichFile);
                Node initArgWebElement = dom.createNode("jsp-param");
                Node initArgValWebElement = dom.createNode("param-name");
                Node initArgValDatWebElement = dom.createNode("param-value");
                Text textNode = dom.createTextNode(whichFile);
                Text textNode2 = dom.createTextNode(nw);
                dom.appendChild(initArgValWebElement, textNode);
                dom.appendChild(initArgValDatWebElement, textNode2);

                dom.appendChild(initArgWebElement, initArgValWebElement);
                dom.appendChild(initArgWebElement, initArgValDatWebElement);

                tags.add(initArgWebElement);
            }
            jsp = new HashMap();
            jsp.put("jsp-descriptor", tags);
            dom.addNodes(jspWebElement, jsp);
            dom.appendChild(appNode, jspWebElement);
        }

        tags = null;
        tmpStr = null;

        // createWebXML places the file by serverName and defaultWebApp, below WEB-INF of the
        // server's web app folder.
        if (sessionFlag == 1)
            createWebXML(appNode, schemaSearchPath, "weblogic.xml", psFile);

        int kottest = 0;
    }

/**
 * Creates a WebServer MBean, named after the server and placed under it, only when at least one
 * HTTP server key or a URLResource or charsets key is present. Each value found is then copied;
 * the tunneling settings go onto the ServerMBean instead.
 */
void convertWebServer(String appName) throws ConfigurationException,
InvalidAttributeValueException{
	Map urlResource = new HashMap();
	Map charsets = new HashMap();
	String debug, enableLogFile,clusteringEnable,enableEvents,postTimeoutSecs,
	tunnelingClientPingSecs,tunnelingClientTimeOutSecs,writeChunkBytes,logFileFlushSecs,
	logFileBufferKBytes,logFileFormat,logFileName,maxLogFileSizeKBytes,logRotationType,logRotationPeriodMins,
	KeepAliveEnable, httpKeepAliveSecs,httpsKeepAliveSecs;
	boolean webServ=false;
	boolean debug1,enableLogFile1,clusteringEnable1,enableEvents1,KeepAliveEnable1;
	int HTTPkeepAliveTmp,postTmpOutSecs,
	keepAlivePingSecs,tunnelingClientTimeOutSecs1,writeChunkBytes1,logFileFlushSecs1,logFileBufferKBytes1,
	logFileSizeKBytes,logRotationPeriodMins1,httpsKeepAliveSecs1;

	printOut(writeout,"Converting WebServer properties");

	debug =          getProperty("weblogic.debug.httpd");	
	if(debug!=null)
		webServ=true;
	enableLogFile =  getProperty("weblogic.httpd.enableLogFile");
	if(enableLogFile!=null)
		webServ=true;
	clusteringEnable =  getProperty("weblogic.httpd.clustering.enable");
	if(clusteringEnable!=null)
		webServ=true;
	enableEvents =   getProperty("weblogic.httpd.enableEvents"); 
	if(enableEvents!=null)
		webServ=true;
	KeepAliveEnable =      getProperty("weblogic.httpd.keepAlive.enable");
	if(KeepAliveEnable!=null)
		webServ=true;
	httpKeepAliveSecs =         getProperty("weblogic.httpd.http.keepAliveSecs");
	if(httpKeepAliveSecs !=null)
		webServ=true;
	httpsKeepAliveSecs =         getProperty("weblogic.httpd.https.keepAliveSecs");
	if(httpsKeepAliveSecs !=null)
		webServ=true;
	postTimeoutSecs =      getProperty("weblogic.httpd.postTimeoutSecs");
	if(postTimeoutSecs!=null)
		webServ=true;
	tunnelingClientPingSecs =         getProperty("weblogic.httpd.tunneling.clientPingSecs");
	if(tunnelingClientPingSecs !=null)
		webServ=true;
	tunnelingClientTimeOutSecs =   getProperty("weblogic.httpd.tunneling.clientTimeoutSecs"); 
	if(tunnelingClientTimeOutSecs !=null)
		webServ=true;
	writeChunkBytes=      getProperty("weblogic.httpd.http.writeChunkBytes");
	if(writeChunkBytes!=null)
		webServ=true;
  	logFileFlushSecs =        getProperty("weblogic.httpd.logFileFlushSecs [private]");
	if(logFileFlushSecs!=null)
		webServ=true;
	logFileBufferKBytes=      getProperty("weblogic.httpd.logFileBufferKBytes");
	if(logFileBufferKBytes!=null)
		webServ=true;
	logFileFormat=              getProperty("weblogic.httpd.logFileFormat");
	if(logFileFormat!=null)
		webServ=true;
	logFileName=      getProperty("weblogic.httpd.logFileName");
	if(logFileName!=null)
		webServ=true;
	maxLogFileSizeKBytes=          getProperty("weblogic.httpd.maxLogFileSizeKBytes");
	if(maxLogFileSizeKBytes!=null)
		webServ=true;
	logRotationType=getProperty("weblogic.httpd.logRotationType");
	if(logRotationType!=null)
		webServ=true;
	logRotationPeriodMins=getProperty("weblogic.httpd.logRotationPeriodMins");	
	if((logRotationPeriodMins)!=null)
		webServ=true;

	boolean urlResourceBool =false;
	boolean charsetsBool    =false;

	Iterator iterator = getProperties();
	if (iterator != null) {
	    while (iterator.hasNext()) {
		String key = (String)iterator.next();
		// URLResource and charsets keys are collected into maps keyed by the text after the
		// prefix: "weblogic.httpd.URLResource./a=x" gives the entry "/a" to "x".
		if (key.startsWith("weblogic.httpd.URLResource.")) {
		    urlResourceBool = true;
		    urlResource.put(key.substring("weblogic.httpd.URLResource.".length()),
				    getProperty(key));
			webServ=true;
		}
		if (key.startsWith("weblogic.httpd.charsets.")) {
		    charsets.put(key.substring("weblogic.httpd.charsets.".length()),
				 getProperty(key));
			webServ=true;
		    charsetsBool = true;
		}
	    }
	}
	if(webServ == true)
	{
  	            try {
  			webServer = (WebServerMBean)
  			    findOrCreateAdminMBean(serverName, "WebServer",domain.getName(), server);
  		    } catch (MBeanCreationException e) {
  				throw new ConfigurationException(e);
  			}
  			try
  			{
  				webServer.addTarget(server);
  			}catch(DistributedManagementException dme)
  			{
  				throw new ConfigurationException(dme);
  			}

	if (debug != null){
		debug1 = getBoolValue(debug,"debugEnabled");
		webServer.setDebugEnabled(debug1);
	}
	
	   	if (urlResourceBool == true && urlResource != null)
		{
		     webServer.setURLResource(urlResource);
		}
	
	if (charsets != null && charsetsBool) {
				webServer.setCharsets(charsets);
	}
	
	if (enableLogFile != null){
		enableLogFile1 = getBoolValue(enableLogFile,"enableLogFile");
		webServer.setLoggingEnabled(enableLogFile1);
	}
		
	if (clusteringEnable != null){
		clusteringEnable1 = getBoolValue(clusteringEnable,"clusteringEnabled");
		webServer.setClusteringEnabled(clusteringEnable1);
	}
	
	if (enableEvents != null){ 
		enableEvents1 = getBoolValue( enableEvents,"enableEvents");
		webServer.setEventsEnabled(enableEvents1);
	}

	if (KeepAliveEnable != null){
		KeepAliveEnable1 = getBoolValue(KeepAliveEnable,"keepAlive.enable");
		webServer.setKeepAliveEnabled(KeepAliveEnable1);
	}
	if (httpKeepAliveSecs != null){
		HTTPkeepAliveTmp = getIntValue(httpKeepAliveSecs,"httpKeepAliveSecs");
		webServer.setKeepAliveSecs(HTTPkeepAliveTmp);
	}
	if (httpsKeepAliveSecs != null){
		httpsKeepAliveSecs1 = getIntValue(httpsKeepAliveSecs,"httpsKeepAliveSecs");
		webServer.setHttpsKeepAliveSecs(httpsKeepAliveSecs1);
	}
	if ( postTimeoutSecs != null){
		postTmpOutSecs = getIntValue(postTimeoutSecs,"postTimeoutSecs");
		webServer.setPostTimeoutSecs(postTmpOutSecs);
	}
	if (tunnelingClientPingSecs != null){
		keepAlivePingSecs = getIntValue(tunnelingClientPingSecs,"tunnelingClientPingSecs");
		// Tunneling timing belongs to the server, so these two values go onto server.
		server.setTunnelingClientPingSecs(keepAlivePingSecs);
	}
	if (tunnelingClientTimeOutSecs != null){
		tunnelingClientTimeOutSecs1 = getIntValue(tunnelingClientTimeOutSecs,"tunnelingClientTimeoutSecs");
		server.setTunnelingClientTimeoutSecs(tunnelingClientTimeOutSecs1);
	}
	if (writeChunkBytes!= null){
		writeChunkBytes1 = getIntValue(writeChunkBytes,"writeChunkBytes");
		webServer.setWriteChunkBytes(writeChunkBytes1);
	}
	
	if (logFileFlushSecs!= null){
		logFileFlushSecs1 = getIntValue(logFileFlushSecs,"logFileFlushSecs");
		webServer.setLogFileFlushSecs(logFileFlushSecs1);
	}
	
	if (logFileBufferKBytes!= null){
		logFileBufferKBytes1 = getIntValue(logFileBufferKBytes,"logFileBufferKBytes");
		webServer.setLogFileBufferKBytes(logFileBufferKBytes1);
	}
	
	if (logFileFormat!= null){
		try
		{
		webServer.setLogFileFormat(logFileFormat);
		}catch(DistributedManagementException dme)
			{
				throw new ConfigurationException(dme);
		}
	}
	
	if (logFileName!= null)
		webServer.setLogFileName(logFileName);
	
	if (maxLogFileSizeKBytes!= null){
		logFileSizeKBytes = getIntValue(maxLogFileSizeKBytes,"logFileSizeKBytes");
		webServer.setMaxLogFileSizeKBytes(logFileSizeKBytes);
	}

	if (logRotationType!= null)
		webServer.setLogRotationType(logRotationType);
	
	if (logRotationPeriodMins!= null){
		logRotationPeriodMins1 = getIntValue(logRotationPeriodMins,"logRotationPeriodMins");
		webServer.setLogRotationPeriodMins(logRotationPeriodMins1);
	}

	}
}
/** 
 * Builds a web.xml document from the weblogic.httpd servlet registration,
 * error page, mime type, index file and session properties and, when any of
 * them is set, writes it out and creates the web application component.
 * @param appName passed on to the web.xml and component creation
 */
private void convertWebXml(String appName) throws ConfigurationException
{
	String regPath = null;
	String key, regClass, other;	
	String serleName=null;
	int flag=0, isfile=0;
	int periodIndex = 0;
	String regEnable = null;
	String urlExt="";
	HashSet servlets = new HashSet();
	HashSet servletsMapping = new HashSet();
	HashSet mimes = new HashSet();
	HashSet errorPages = new HashSet();
	HashSet welcomeFiles = new HashSet();
	HashSet sessiontimeouts = new HashSet();
	HashMap allNodes= new HashMap();

	factoryName = DocumentBuilderFactory.newInstance();
    try{
		docBuilder = factoryName.newDocumentBuilder();
	}catch(ParserConfigurationException pce)
	{ throw new ConfigurationException(pce);}
	document = docBuilder.newDocument();
	WebDom webDom= new WebDom(document);
	Node rootNode, welList;
	rootNode = webDom.createNode("web-app");
	welList = webDom.createNode("welcome-file-list");
	document.appendChild(rootNode);
	Iterator iterator = getProperties();
	if (iterator != null) {
	   while (iterator.hasNext()) {
	   	String key1 = (String)iterator.next();
		if (key1.startsWith("weblogic.httpd.register.")) {
			regEnable="yes";
			regClass = getProperty(key1);
		    regPath = key1.substring("weblogic.httpd.register.".length());
		    if (regClass.endsWith(".FileServlet"))
		    {	
		    	isfile = 1;
		    	Node welelement = webDom.createWelcomePage(key1,serleName);
		    	if(welelement!=null)
		    		webDom.appendChild(welList,welelement);
		    }
		    else
		    {
			Node elmserlvet = webDom.createNode("servlet");
			// The "*." is stripped for the servlet name and kept in urlExt for the init-args key
			// and the mapping pattern.
			if (regPath.startsWith("*.")){
				regPath = regPath.substring("*.".length());
				periodIndex = 1;
				urlExt="*.";
			}
			getProperties();
			
			Node nameNode = webDom.createNode("servlet-name");
			Node servlNode = webDom.createNode("servlet-class");
			Text servText,servetext;
			servText = webDom.createTextNode(regPath);
			servetext = webDom.createTextNode(regClass);
			webDom.appendChild(nameNode,servText);
			webDom.appendChild(servlNode,servetext);
			
			// A class failing checkClassName leaves the servlet element empty and out of the set,
			// and no mapping is added for it.
			if(checkClassName(regClass)==false){
				printOut(null,"Property "+key1+" is not converted as it has undesired Value","error");		
			}else{
			webDom.appendChild(elmserlvet,nameNode);
			webDom.appendChild(elmserlvet,servlNode);
			}
			String otherInitArg = "weblogic.httpd.initArgs."+urlExt+regPath;
			other = getProperty("weblogic.httpd.initArgs."+urlExt+regPath);
			// JSP init arguments are skipped here since convertWebLogicXml writes them to
			// weblogic.xml.
			if ((urlExt+regPath).equals("*.jsp")|| (other==null) ){
			}else{
				Properties initArgs = makeProps(otherInitArg, other, ",");
				for (Enumeration enum1 = initArgs.keys(); enum1.hasMoreElements();){
					key = (String) enum1.nextElement();
					other = (String) initArgs.get(key);
					Node initelement = webDom.createNode("init-param");
					Node initParam = webDom.createNode("param-name");
					Node initParamVal = webDom.createNode("param-value");
					Text keyT = webDom.createTextNode(key);
					Text OtherT = webDom.createTextNode(other);
					if(checkClassName(regClass)==true){
					webDom.appendChild(initParam,keyT);
					webDom.appendChild(initParamVal,OtherT);
					webDom.appendChild(initelement,initParam);
					webDom.appendChild(initelement,initParamVal);
					webDom.appendChild(elmserlvet,initelement);
					}
				}
			}
			if(checkClassName(regClass)==true){
				if(servlets.add(elmserlvet)== false){
					printOut(null,"Could'nt add servlet","warning");
				}
			}
			Node servletMapping = webDom.createNode("servlet-mapping");

			Node mapName,urlPat;
			Node test = webDom.createNode("servlet-name");
			Text rootT = webDom.createTextNode(regPath);
			if(checkClassName(regClass)==true)
				webDom.appendChild(test,rootT);
			mapName = test;
			
			urlPat = webDom.createNode("url-pattern");
			Text servJsp; 
			if (periodIndex ==0){
				servJsp = webDom.createTextNode("/"+regPath+"/*");
			}else{
				servJsp = webDom.createTextNode(urlExt+regPath);
			}
			if(checkClassName(regClass)==true){
			webDom.appendChild(urlPat,servJsp);
			webDom.appendChild(servletMapping,mapName);
			webDom.appendChild(servletMapping,urlPat);
			if(servletsMapping.add(servletMapping)==false){
					printOut(null,"Could'nt add servlet mapping","warning");
			}
			}
			// Declared outside the loop, so they are reset before the next key.
			urlExt="";
			periodIndex=0;
		}//end of else
	}
	// "weblogic.httpd.errorPage.404=/nf.html" gives an error-page with code 404 and location
	// "/nf.html".
	if (key1.startsWith("weblogic.httpd.errorPage.")) {
		regEnable="yes";
		String  errCode = key1.substring("weblogic.httpd.errorPage.".length());
		regClass = getProperty(key1);
		Node error = webDom.createNode("error-code");
		Node location = webDom.createNode("location");
		Text errorText = webDom.createTextNode(errCode);
		Text val = webDom.createTextNode(regClass);
		webDom.appendChild(error,errorText);
		webDom.appendChild(location,val);
		Node main = webDom.createNode("error-page");		
		webDom.appendChild(main,error);
		webDom.appendChild(main,location);
		if(errorPages.add(main)==false){
			printOut(null,"Couldn't Create Error Page","warning");
		}
	  }
	  // Each comma-separated extension gets its own mapping:
	  // "weblogic.httpd.mimeType.text/plain=txt,log" gives two mime-mappings for text/plain.
	  if (key1.startsWith("weblogic.httpd.mimeType.")) {
	  	regEnable="yes";
		String mimetype = key1.substring("weblogic.httpd.mimeType.".length());
		regClass = getProperty(key1);
		StringTokenizer se = new StringTokenizer(regClass,",");
		while (se.hasMoreTokens())
		{
		Node mimeEl = webDom.createNode("mime-mapping");
		Node mimeType = webDom.createNode("mime-type");
		Node extension = webDom.createNode("extension");
		String ext = se.nextToken();
		Text mimes1 = webDom.createTextNode(mimetype);
		Text extString = webDom.createTextNode(ext);
		
		webDom.appendChild(mimeType,mimes1);
		webDom.appendChild(extension,extString);
		webDom.appendChild(mimeEl,extension);
		webDom.appendChild(mimeEl,mimeType);
		if(mimes.add(mimeEl)==false){
			printOut(null,"Could'nt create Mime Mapping","warning");
		}
		
		}
	 }
	  // Each comma-separated name becomes a welcome-file in the shared list.
	  if (key1.startsWith("weblogic.httpd.indexFiles")) {
	  	regEnable = "yes";
		isfile=1;
		flag=1;
		regClass = getProperty(key1);
		StringTokenizer se = new StringTokenizer(regClass,",");
		while (se.hasMoreTokens())
		{
		    String wel = se.nextToken();
		    Node welElement = webDom.createNode("welcome-file");
		    Text welText = webDom.createTextNode(wel);
		    webDom.appendChild(welElement,welText);
		    webDom.appendChild(welList,welElement);
		}
	 }
	// The timeout value is copied as given into session-timeout.
	if (key1.equals("weblogic.httpd.session.timeoutSecs")){
		regEnable = "yes";
		String timeout = getProperty(key1);
		if(timeout!=null){
		Node sesTime = webDom.createNode("session-config");
		Node sesTimeout = webDom.createNode("session-timeout");
		Text timeOut = webDom.createTextNode(timeout);
		webDom.appendChild(sesTimeout,timeOut);
		webDom.appendChild(sesTime,sesTimeout);
		
		sessiontimeouts.add(sesTime);
		}
	}

		}//while ends
	
		// The welcome list is added only when a FileServlet or index files were seen, even if the
		// list ended up empty.
		if(isfile==1 ||  flag==1){
			welcomeFiles.add(welList);
		}
		allNodes.put("servlet",servlets);
		allNodes.put("servlet-mapping",servletsMapping);
		allNodes.put("mime-mapping",mimes);
		allNodes.put("error-page",errorPages);
		allNodes.put("welcome-file-list",welcomeFiles);
		allNodes.put("session-config",sessiontimeouts);
		// addNodes appends the groups in its fixed order; inside a group the HashSet order
		// applies.
		webDom.addNodes(rootNode,allNodes);
		// Any matching key enables writing web.xml and creating the servlet web app; createWebXML
		// runs first, while defaultWebApp still has the value that decides the folder.
		if(regEnable!=null)
		{
			createWebXML(rootNode,serleName,"web.xml",appName);
		     	createWebAppComponent(serleName,appName);
		}
	}
}

/**
 * Copies the file at the first argument into <result>/<filename>/<suffix>, creating that folder
 * when missing. A missing source copies nothing and reports no error; a plain file where the
 * folder should be is an error. The copy runs byte by byte, and any I/O failure becomes a
 * ConfigurationException.
 */
private void copyFile(String resultDomDir,String suffix,String filename)throws ConfigurationException
{
	File resultDir = new File(getResultDir(), filename);
	String outputDomainDirTemp = getResultDir()+"/"+filename;
	File destination =null;
	FileInputStream fis= null;
	FileOutputStream fos = null;
         
	if (resultDir.isDirectory()) {
		destination = new File(outputDomainDirTemp,suffix);
	} else if (resultDir.isFile()) {
		printOut(writeout,
		"Error cannot create a directory as already a file with that name exists " +
		resultDir.getName(),"error");
		throw new ConfigurationException("Error cannot create a directory as already a file with that name exists " +
	resultDir.getName());
	} else if (!resultDir.exists()) {
		resultDir.mkdirs();
		destination = new File(outputDomainDirTemp,suffix);
	}
	int j=0;
	File sourcefile=null;

			sourcefile=new File(resultDomDir);
	try {
	if(sourcefile.exists()==true){
		fis = new FileInputStream(sourcefile);
		if(destination == null){
		printOut(writeout,"Not able to create a "+suffix+" file","error");
		throw new ConfigurationException("Not able to create a "+suffix+" file");
		}else{
		fos = new FileOutputStream(destination);
		}
		while ((j = fis.read()) != -1)
			fos.write(j);
		fis.close();
		fos.close();
	}
	} catch (Exception e) {
	throw new ConfigurationException("Error while copying the file "+suffix);
	}
	
}

/**
 * Copies SerializedSystemIni.dat into the result folder, creating it when missing. The source is
 * ./config/<domain>/ with the domain taken from Admin.getDomainName(), the running admin server's
 * domain, not the new domain name.
 */
private void copySalt() throws ConfigurationException, InvalidAttributeValueException
{
 	FileOutputStream opstream;
 	FileInputStream fis1;
 	int res =0;
System.err.println("");
System.err.println("Result Dir is   "+ResultDirName);
	File resultDir = new File(".",ResultDirName);
        
        if (resultDir.isDirectory()) {
		// Resolves to the same place as new File(".", ResultDirName), relative to the working
		// directory.
		salt = new File(ResultDirName,"SerializedSystemIni.dat");
        } else if (resultDir.isFile()) {
		printOut(writeout,
		"Error cannot create a directory as already a file with that name exists " +
		resultDir.getName(),"error");
		throw new ConfigurationException("Error cannot create a directory as already a file with that name exists " +
	resultDir.getName());
	} else if (!resultDir.exists()) {
		resultDir.mkdirs();
		salt = new File(resultDir,"SerializedSystemIni.dat");
        }
	
	try 
	{
		if (salt == null)
		{
		printOut(writeout,"Not able to create a "+"SerializedSystemIni.dat"+" file");
		throw new ConfigurationException("Not able to create a SerializedSystemIni.dat salt file");
			
		}
        	// The source is opened before the destination, so no salt file is created when the
        	// source cannot be opened.
		File f1p = new File("."+sep+"config"+sep+Admin.getDomainName()+sep+"SerializedSystemIni.dat");
		fis1 = new FileInputStream(f1p);
        	opstream = new FileOutputStream(salt);
		while((res = fis1.read())!=-1){
			opstream.write(res);
		}
		fis1.close();
		opstream.close();
		System.err.println("");
		System.err.println("Conversion Complete");
	
	}catch(Exception e){
		throw new ConfigurationException("Error while copying salt");
	}

}


    /**
     * Merges the elements of several iterators into one HashSet and iterates that, so duplicates
     * appear once and the original order is lost. The source iterators are used up by the merge.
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
     * Chooses <result>/config.xml and refuses to go on when it exists, so an earlier conversion is
     * not replaced. With result "config/myDom" the file is "config/myDom/config.xml".
     */
    private void createConfigFile() throws ConfigurationException, InvalidAttributeValueException {
        File dir1 = new File(".", ResultDirName);
        if ( dir1.isDirectory())
            // It must be a Directory
        {
            // convert runs createResultDir before this, so the folder normally exists already and
            // this branch is taken.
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

        if ( config.exists()){
            // If the config File exists, then cannot use that Domain name
            // Cannot overwrite
            printOut(writeout, "File "+ config.getName() + " exists Cannot Overwrite", "error");
            throw new ConfigurationException("A domain with the name " + dir1.getName() + " exists " );
        }
    }


    /**
     * The domain MBean is named after DomainName, uses that name as its domain and has no parent;
     * rerunning in the same admin server finds the existing one.
     */
    private void createDomain() throws Exception {
        try {
            // Get the Domain Name
            String dmn      = getDomainName();
            printOut(writeout,"New Domain name is " + dmn);
            domain = null;
            // Find it in Admin Server or create it
            domain = (DomainMBean) findOrCreateAdminMBean(dmn,"Domain",dmn, (ConfigurationMBean) null);
        } catch (Exception ae) {
            throw new ConfigurationException("Error while creating the Domain",ae);
        }
    }

    /**
     * Splits a comma list of EJB paths; each becomes an Application and EJBComponent named by the
     * last path segment and targeted at the current server. The application path is the directory
     * part, placed below config/<domain> when relative: "ejbs/a.jar" gives name and URI "a.jar"
     * and path "config/myDom/ejbs".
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
            // Leading spaces are removed here, so " a.jar" and "a.jar" name the same EJB; entries
            // left empty are skipped.
            while (b.length() > 0 && b.charAt(0) == ' ')
                b.deleteCharAt(0);
            path = b.toString();
            if (path.length() == 0)
                continue;

            // need to seperate the EJB name and the Path
            String name = path.substring(path.lastIndexOf('/') + 1); // Name of the EJB
            String bareFileName = path.substring(path.lastIndexOf('/') + 1);
            String dirPath = path; // Path to the EJB
            int lastSlash = path.lastIndexOf('/'); // End of the directory part

            // --- Bind EJBComponent to Application ---- //
            ApplicationMBean app = null;

            // Check for autoName
            Helper.assignAutoName("EJBComponent");

            try {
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
                                // A relative path without '/' makes the substring below throw; the
                                // catch swallows it and setPath is skipped.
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
                    // Targeting and other MBean failures abort the conversion with the EJB name in
                    // the message.
                    throw new ConfigurationException("Error while converting EJB property " + name, ie);
                }
            }
        }
    }

    /**
     * Creates the result folder and its logs subfolder; failures are only logged, and later writes
     * report their own errors.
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
     * Converts one server: stores its name and property layers in fields that every convert method
     * reads, then runs the steps in dependency order. convertServer precedes every step that
     * targets server; JDBC pools precede the JMS store; convertSecurity sets the system user that
     * convertUGA reads; convertWebServer precedes the web apps that register with it;
     * convertWebXml runs last because it may set defaultWebApp.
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
        this.props		= new Properties(globalProps);

        // Order is important here
        // step 1 -- create the cluster
        convertCluster(clusterName);

        // create all Administrators
        convertAdministrators();

        // Create Server and add it to the cluster
        printOut(writeout,"Converting Server properties");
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
        convertWebXml(clusterName);

        // reset
        cluster			= null;
        // cluster and defaultWebApp are cleared so the next server starts unclustered and without
        // a default web app.
        defaultWebApp	= false;
        globalConverted = true;
    }

    /**
     * Creates the web app for servlets registered in the properties, named "DefaultWebApp_<last
     * segment of serverName>", e.g. "DefaultWebApp_s1". If the server already has a default web
     * app, the component sits at the result root with URI "s1"; otherwise it goes under
     * <result>/applications with URI "DefaultWebApp_s1", becomes the WebServer's default web app
     * and sets defaultWebApp.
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

                    // From here the server counts as having a default web app, which changes the
                    // folder createWebXML uses until createServerMBeans resets the flag.
                    defaultWebApp = true;
                } catch (Exception ie) {
                    throw new ConfigurationException(ie);
                }

            }
        }
    }

    /**
     * Writes the given DOM node to <result>/<dir>/WEB-INF/<fileName>, where dir is the server
     * name, or applications/DefaultWebApp_<server> when no default web app exists yet; it also
     * creates WEB-INF/classes. With result "config/myDom" and server "s1" the file is
     * "config/myDom/applications/DefaultWebApp_s1/WEB-INF/web.xml". An existing file is replaced.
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
     * Builds the object name from name, type, domain and the parent's object name, and returns the
     * registered MBean when one exists; otherwise it creates one on the admin home. Repeated names
     * across servers and layers therefore share one MBean whose attributes and targets accumulate.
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
        // Not found is the normal case for a new name; pOne stays null and the MBean is created.
        if (pOne == null)
            pOne = home.createAdminMBean(name,type,domainName,parent);
        return pOne;

    }

    /**
     * Renders the domain's MBeans from the admin server into a DOM tree and writes it to config; a
     * null tree is reported as an error.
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
     * Turns "a=1,b=2" into "a 1 b 2 ", one space after each key and each value. A token without
     * '=' makes the substring throw.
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
     * Splits on commas, dropping empty entries: "a,,b" gives ["a","b"] and an empty string gives
     * an empty array.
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
            // Boolean(String) is true only for "true" in any case; "yes", "1" or null give false
            // without an exception, so the catch is not reached for such input.
            return new Boolean(str).booleanValue();
        } catch (Exception nfe) {
            throw new ConfigurationException("boolean property " + propName + " has invalid format: " + str);
        }
    }

    /**
     * Needs clusterProps to be set, unlike getProperty, which skips a missing cluster layer.
     */
    private String getClusterProperty(String key) {
        return (String) this.clusterProps.get(key);
    }

    private String getDomainName() {
        return DomainName;
    }

    /**
     * Returns "<dir>/<name>" for a regular file named exactly file inside the directory path, and
     * null when the directory does not exist or no entry matches.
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

    private int getIntValue(String iStr , String propName)
    throws ConfigurationException {
        try {
            // No trimming: " 5" or "5 " fail and become a ConfigurationException naming the
            // property.
            return Integer.parseInt(iStr);
        } catch (NumberFormatException nfe) {
            throw new ConfigurationException("integer property " + propName + " has invalid format: " + iStr);
        }
    }

    private long getLongValue(String lStr, String propName)
    throws ConfigurationException {
        try {
            // Same as getIntValue for long values; the message also says integer.
            return Long.parseLong(lStr);
        } catch (NumberFormatException nfe) {
            throw new ConfigurationException("integer property " + propName + " has invalid format: " +lStr);
        }
    }

    /**
     * Returns the MBeans of a type whose object name belongs to domainName, dropping any bean of
     * another domain from the lookup result.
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
     * Reads "weblogic.security.group.<member>" for type Group; for any other type the bare member
     * name is looked up.
     */
    private String getMembers(Properties props, String member,String type) {
        String prop= "";
        if ( type.equals("Group"))
            prop = "weblogic.security.group.";
        return	(String) props.get(prop+member);
    }

    /**
     * Returns the union of keys from the server, cluster (when present) and global layers, each
     * key once; callers then read values through getProperty, which takes the server-most one.
     * serverProps and globalProps must be set.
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
     * Returns one layer's keys only, and null for "cluster" when there is no cluster layer or for
     * an unknown name; callers check for null.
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
     * Cascades server, then cluster, then global: with listenPort 8001 in the server file and 7001
     * in the global one, 8001 is returned.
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
     * Looks in one layer only, without falling back to the others.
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
        return (String)propsIn.get(key);
    }

    /**
     * "weblogic.password.joe" with prefix "weblogic.password." gives "joe"; a key without the
     * prefix gives null.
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

    private String[] getStringArrayValue(String instr,String del) {
        StringTokenizer st = new StringTokenizer(instr, del);
        String[] value = new String[st.countTokens()];
        int i=0;
        while (st.hasMoreTokens()) 
            value[i++]  =  st.nextToken();
        return value;

    }

   
    // Creates the server MBeans for each server file, looking up the cluster it belongs to.
    private void iterateThroughServers(
            Map serverFiles,
            Map clusterFiles,
    		    Properties globalProps,
    	      		Map extra
    ) throws ConfigurationException, InvalidAttributeValueException {
        // With neither servers nor clusters, a single server "myserver" is converted from the
        // global layer alone, its files looked for in <root>/myserver, and it becomes the admin
        // server; the loop below then has no entries.
        if (serverFiles.size() == 0 && clusterFiles.size() == 0){
            // add default server with name myserver
            serverProps = new Properties();
	    serverPath = rootdir+"/myserver";
            createServerMBeans("myserver", serverProps, null, null, globalProps);
            adminServer =  "myserver";
        }
        Iterator serversIterator = serverFiles.keySet().iterator();
        while (serversIterator.hasNext()){
            File serverFile = (File) serversIterator.next();
            Properties serverProps = (Properties) serverFiles.get(serverFile);
            // The server name is the directory's last segment and serverPath its slash-form path,
            // e.g. "dom/c1/s1"; that string is compared with the String keys of clusterFiles.
            String servername = serverFile.getName() ;
            if (serverFile.getParent() != null)
                serverPath =  serverFile.getParent() + "/" + servername;
            else
                serverPath =  servername;
            serverPath  =  serverPath.replace('\\','/');
            //servername is the last element of the file-path
            String clustername = (String) serverProps.get("weblogic.cluster.name");
            printOut(writeout, "");
            printOut(writeout, "");
            printOut(writeout, "*************************************");
            printOut(writeout, "Server Name is " + servername);
            // clusterPath is the path of the cluster
            File clusterFile = null;
            File serverParentFile= null ;
            String serverParentPath = null; // File or dir
            String clusterPath = null;      // holding the directory

            // The parent folder with a trailing '/', e.g. "dom/c1/" for "dom/c1/s1", used for the
            // prefix test against cluster paths.
            serverParentFile = serverFile.getParentFile();
            if (serverParentFile != null){
                if (serverParentFile.getParent() != null)
                    serverParentPath =   serverParentFile.getParent()
                        + "/" + serverParentFile.getName() + "/";
                else
                    serverParentPath =    serverParentFile.getName() + "/";
            }
            // "\" in the path as separator to "/" (from Windows)
            if (serverParentPath != null){
                serverParentPath = serverParentPath.replace('\\', '/');
            }


            Iterator clustersIterator = clusterFiles.keySet().iterator();
            while (clustersIterator.hasNext()){
                Object key = clustersIterator.next();
                File clustF = null;
                // A String key marks a server recorded without cluster; only the key equal to this
                // server's own path is considered and yields no cluster file, other String keys
                // are skipped.
                if (key instanceof String){
                    //(if the value is already specified (by definedCluster=name) in the
                    // weblogic.properties
		    if (  ((String)key).replace('\\','/').equals(serverPath)) {
			// the server has already entries from specifying a cluster
			clustF =  null;
		    }else
			continue;
                }else
                    if (key instanceof File)
                        clustF = (File) key;
                if (clustF != null){
                    if (clustF.getParent() != null)
                        clusterPath =   clustF.getParent()
                            + "/" + clustF.getName() + "/";
                    else
                        clusterPath  = clustF.getName() + "/";
                    clusterPath = clusterPath.replace('\\', '/');
                }
                // Without an explicit name the cluster folder's name is taken, but only when the
                // server's parent path starts with the cluster path: "dom/c1/" passes against
                // cluster "dom/c1/", while a server in "dom/c2/" is skipped and the next cluster
                // is tried. Map order decides which accepted cluster comes first.
                if (clustername== null
                    && serverParentPath != null && clustF != null ){
                    // assume that the cluster parents of server can be found in the
                    // cluster directory
                    clustername = clustF.getName();
                    //proof if parentpath is startswith clusterpath
                    if (!serverParentPath.startsWith(clusterPath)){
                        printOut(writeout, "This server " + servername + " doesn't belong to the this cluster " + clustername);
                        clustername = null;
                        clusterFile = null;
                        continue; // while loop
                    }
                    printOut(writeout, "Cluster name is " + clustername);
                    clusterFile = clustF;
                    break;
                }else
                    if (clustF == null && clustername!= null){
                        // this server is defined to have this clustername but
                        // not in the cluster directory
                        clusterFile = null;
                        // An explicit name met with this server's own no-cluster entry keeps the
                        // name but gets no cluster properties.
                        break;
                    }else
                      if (clustF!= null ){
                            // this server is defined to have this clustername
                            if (clustername != null && clustF.getName().equals(clustername)){
                                // An explicit name selects the cluster folder whose name equals
                                // it.
                                printOut(writeout, "Cluster Name is " + clusterPath);
                                clusterFile = clustF;
                                break;
                            }
                        }
                      else if (clustername == null && clustF == null){
                          // No explicit name and this server's own no-cluster entry: the server is
                          // unclustered.
                          printOut(writeout, "This server doesn't belong to any cluster ");
                          clusterFile = null;
                          break;
                      }
            } // end of while cluster
            printOut(writeout, "*************************************");
            System.err.println();
            Properties clusterProps = null;
            // The cluster layer is the file loaded by convert; a derived name is filled in when
            // none was given.
            if (clusterFile != null){
                clusterProps =(Properties) clusterFiles.get(clusterFile);
                //if not already defined via system property
                if (clustername == null) clustername = clusterFile.getName();
            }
            createServerMBeans(servername, serverProps, clustername, clusterProps, globalProps);
        }
    }

    /**
     * Command-line entry: parses the arguments, pairs servers with clusters as the full
     * constructor does, runs convert in startup-class mode, writes config.xml itself and copies
     * the salt. Each flag switches the mode for the words after it; -root, -home and -newdomain
     * keep only their first value, while -servers and -clusters collect all. "-root /d -servers s1
     * s2 -clusters c1" gives root "/d", servers s1 and s2 and cluster c1.
     */
    public static void main(String[] theArg) throws Exception{
        Converter.theArg = theArg;
        String clusterarg = "";
        String domainName =  "myDom";
        File resultFile=null;
        String args = null;
        
        
        mbeanServer = Admin.getAdminMBeanHome().getMBeanServer();
        Clusters.clear();
        // The static path maps are cleared before the arguments are collected.
        Servers.clear();
        // currentArg is static and starts at -1; the pre-increment makes index 0 the first
        // argument read.
        for (;++currentArg<theArg.length;){
            if (theArg[currentArg].equals("-root")){args="-root"; continue;}
            if (theArg[currentArg].equals("-clusters")){args="-clusters"; continue;}
            if (theArg[currentArg].equals("-servers")){args="-servers"; continue;}
            if (theArg[currentArg].equals("-home") ){args="-home"; continue;}
            if (theArg[currentArg].equals("-newdomain")){args = "-newdomain"; continue;}
            
            // An unknown word starting with '-' is only warned about and then treated as a value
            // of the current mode.
            if (theArg[currentArg].indexOf('-') == 0){
                System.err.println("Warning--- Wrong Argument");

            }
            if (args.equals("-root")) {
                if (rootdir.equals (".")) rootdir = theArg[currentArg];
                continue;
            }
            if (args.equals("-home")) {
                if (homedir.equals(".")) homedir = theArg[currentArg];
                continue;
            }
            if (args.equals("-newdomain")){
                if (domainName.equals("myDom")) domainName = theArg[currentArg];
                continue;
            }
            if (args.equals("-servers")) {
                Servers.put(theArg[currentArg], new Boolean(false));
                continue;
            }
            
            if (args.equals("-clusters")) {
        	    Clusters.put(theArg[currentArg], new Boolean(false));
        	    continue;
        	}
        }
        Converter c = new Converter(domainName);
	    c.AsStartupClass = true;
	    // With startup-class mode set, convert skips creating and writing config.xml, so main does
	    // both below.
	    c.global =  new File(rootdir);
	    c.setResultDir("config/" + c.getDomainName());
        // Same existence checks as createConfigFile; an existing config.xml stops the run.
        File file = new File(".", ResultDirName);
        if (file.isDirectory()) {
            resultFile = new File(ResultDirName, "config.xml");
        } else
	    if (file.isFile()){
	        c.printOut(null,"Error cannot create a directory as already a file with that name exists " + file.getName(), "error");
		    throw new ConfigurationException("Error cannot create a directory as already a file with that name exists " + file.getName() );
        } else if (!file.exists()){
	        file.mkdirs();
	        resultFile = new File(file, "config.xml");
        }
        if (resultFile.exists()) {
	         System.err.println("File " + resultFile.getName()
               + " exists Cannot Overwrite");
	    throw new ConfigurationException("A Domain with the name " + file.getName() + " exists" );
        }
        Iterator serversIt = Servers.keySet().iterator();
        Object server = null;
        // Same pairing rule as the full constructor: a server belongs to a cluster only when the
        // cluster path is its direct parent.
        while (serversIt.hasNext()) {
            Iterator cIt = Clusters.keySet().iterator();
            String serverName = ((String) serversIt.next()).replace('\\','/');
            if (!serverName.endsWith("/"))
                serverName += "/";
            while (cIt.hasNext()) {
                String clusterPath = (String)cIt.next();
                clusterPath = clusterPath.replace('\\','/');
                if (!clusterPath.endsWith("/"))
                    clusterPath += "/";
                if (!serverName.startsWith(clusterPath)) {
                    clusterarg = "NOCLUSTER";
                    continue;
                }
                int templength = clusterPath.lastIndexOf('/');
                if (templength != -1 && clusterPath.length() == templength+1
		    && templength != 0)
                    clusterPath = clusterPath.substring(0, templength);
                templength = serverName.lastIndexOf('/');
                if (templength ==-1) continue;
                if (serverName.length() == templength+1 && templength != 0)
                    serverName = serverName.substring(0, templength);
                // ----- now get parent -----
                String parentPath = null;
                templength = serverName.lastIndexOf('/');
                if (templength != -1 && templength != 0)
                    parentPath = serverName.substring(0, templength);
                // ------------
                if (parentPath == null || !parentPath.equals(clusterPath))
                    continue;

                else {
                    clusterarg = clusterPath;
                    Clusters.put(clusterPath,new Boolean(true));
                    break;
                }
            }
            // Have found that this server has a cluster
            if (Clusters.containsKey(clusterarg)) {

                c.serverToClusterMap.put(serverName, clusterarg);
            }
            // This server has no cluster because the list is empty
            else {
                if (Clusters.isEmpty()) {
                    c.serverToClusterMap.put(serverName, "NOCLUSTER");
                }
                // The server has no cluster assigned
                else {
                    c.serverToClusterMap.put(serverName,clusterarg);
                }
            }
        }
        Iterator it =   c.serverToClusterMap.keySet().iterator();
        // Fills the parallel arrays as the full constructor does, resolving relative paths against
        // rootdir.
        c.clusters = new File[Servers.size()];
        c.servers = new File[Servers.size()];
        for (int idx=0; idx < c.serverToClusterMap.size(); idx++) {
            String elt = (String)it.next();
            File temp = new File(elt);
            if (temp.isAbsolute()){
                c.servers[idx] = temp ;
            } else {
                c.servers[idx] = new File(rootdir, elt);
            }
            if (((String)c.serverToClusterMap.get(elt)).equals("NOCLUSTER")) {
                c.clusters[idx] = null;
            } else {
                elt = (String) c.serverToClusterMap.get(elt);
                temp = new File(elt);
                if (temp.isAbsolute()) {
                    c.clusters[idx] = temp;
                } else {
                    c.clusters[idx] = new File(rootdir, elt);
                }
            }
        }
        System.err.println();
        c.convert();
        ConfigurationGenerator generator = new ConfigurationGenerator();
        // domain was set by createDomain inside convert, so the rendered tree is the new domain.
        Node node = generator.getXml(mbeanServer, domain.getName());
        if (node == null)
	    c.printOut(null,"Conversion problem ", "error");
        FileOutputStream fout = new FileOutputStream(resultFile);
        PrintWriter pw = new PrintWriter(fout);
        DocumentWriter.write(node, pw);
        pw.flush();
        fout.close();
        System.err.println();
        System.err.println("*************************************");
	    try {
        	c.copySalt();
	    } catch (Exception e) {
		c.printOut(null, e.toString(), "error", e);
		throw new ConfigurationException(e);
	    }
        System.err.println();
	    System.err.println("*****************************************************");
        System.err.println();
    }

    /**
     * Parses text in properties-file syntax, turning it into bytes with the platform default
     * encoding.
     */
    private static Properties makeProperties(String parserInput)
    throws IOException {
        Properties fileProps = new Properties();
        fileProps.load(new ByteArrayInputStream(parserInput.getBytes()));
        return fileProps;
    }
    /**
     * Create a Properties object given a String value.
     * The <code>String</code> must be (only?) separator <code>separator</code>
     */
    private Properties makeProps(String prop, String props, String separator){
	Properties p = new Properties() ;
	// Splits on separator and each token at its first '=': "url=jdbc:x:db=t" gives key "url" and
	// value "jdbc:x:db=t". Under a weblogic.jdbc.connectionPool. key, a props token is parsed
	// again on ';' into nested Properties. Tokens without '=' are warned about and dropped; an
	// empty string gives an empty result.
	StringTokenizer st = new StringTokenizer(props, separator);
	while (st.hasMoreTokens()){
	    String token = st.nextToken() ;
	    int index = token.indexOf("=");
	    if (index != -1){
		String key  =token.substring(0, index);
		String value = token.substring(index  + 1);
		if (key.equals("props") && prop.startsWith("weblogic.jdbc.connectionPool.")){
		    p.put(key, makeProps(key, value, ";"));
		}else
		    p.put(key, value);
	    }else
		printOut(null, "The value for this property " + prop + " is assigned not correctly (syntax in the weblogic.properties file)  Value : " + props, "warning");

	}
	return p;
    }

    /**
     * Print messages to the log and, if given, to the specified writer.
     *
     * @param out  A PrintWriter to which the message should be printed, or null.
     * @param message The message to print.
     */
    private void printOut(PrintWriter out, String message){
        printOut(out, message, "info");
    }

    /**
     * type chooses the log level; any other type reaches only the writer.
     */
    private void printOut(PrintWriter out, String message, String type){
        if (out != null) out.println(message);
        if (type.equals("info")) log.info(message);
        else if (type.equals("error")) log.error(message);
	    else if (type.equals("warning")) log.warning(message);
    }

    /**
     * The log is written only when a throwable is given; with null only the writer, if any, gets
     * the message.
     */
    private void printOut(PrintWriter out, String message, String type, Throwable throwable){
        if (out != null) out.println(message);
        if (throwable != null){
            if (type.equals("info")) log.info(message, throwable);
           else if (type.equals("error")) log.error(message, throwable);
            else if (type.equals("warning")) log.warning(message, throwable);
        }
    }

    /**
     * Specify the name of the domain to be created.
     */
    private void setDomainName(String name){
        // DomainName is static, so this changes the name for every instance.
        DomainName = name;
    }

    /**
     * Specify the name of the output directory.
     */
    private void setResultDir(String name){
        ResultDirName = name;
    }

    /**
     * Unregister all the MBeans from the domain other than the domain
     * itself from the MBeanServer.
     */
    private void unRegisterAllMBeans(DomainMBean domain,
    				     RemoteMBeanServer mbserver)
	    throws  ConfigurationException{
	    // Queries every MBean on the server; only WebLogic object names of this domain with a type
	    // other than Domain are unregistered, and the first failure aborts with a
	    // ConfigurationException.
	    Set mbeans = mbserver.queryMBeans(null , null);
	    Iterator it = mbeans.iterator();
	    if (domain != null){
		String domainName = domain.getName();
		        while (it.hasNext()){
		        ObjectInstance oi = (ObjectInstance) it.next();
        		ObjectName objectName =oi.getObjectName();
        		if (objectName instanceof WebLogicObjectName){
        		    WebLogicObjectName webLogicObjectName =
        			(WebLogicObjectName) objectName;
        		    String type = webLogicObjectName.getType();
        		    if (domainName.equals(webLogicObjectName.getDomain()))
        			if (!type.equals("Domain")){
        			    try{
        				mbserver.unregisterMBean(
        					     webLogicObjectName);
        			    } catch (InstanceNotFoundException i_nf){
        				throw new ConfigurationException(i_nf);
        			    }catch (RuntimeOperationsException r_o_ex){
        				throw new ConfigurationException(r_o_ex);
        			    }catch (MBeanRegistrationException mb_r_ex){
        					throw new ConfigurationException(mb_r_ex);
        				    }
        			}
        		}
		}
	    }// end check domain != null
	    mbserver.queryMBeans(null , null);
    }

    /**
     * Thin helper over a DOM Document; elements it creates stay detached until appendChild places
     * them, and currentNode tracks the latest element made by createNode.
     */
    private class WebDom {
        Document doc;
        Node currentNode=null;
        public WebDom(Document doc){
            this.doc = doc;
        }

        public Node appendChild (Node parent, Node node){
            return parent.appendChild(node);
        }

        /**
         * For a FileServlet registration key, reads weblogic.httpd.initArgs.<name> and returns a
         * welcome-file element holding its defaultFilename, or null when there are no init args or
         * no such entry. "defaultFilename=index.html" gives welcome-file "index.html".
         */
        public Node createWelcomePage(String key, String path){
	String value = getProperty(key);
        Node result = null;
        String name= key.substring("weblogic.httpd.register.".length());
        String initArgsKey = "weblogic.httpd.initArgs." + name;
        String initArgsKeyValue = getProperty(initArgsKey);
        if (initArgsKeyValue == null)
            return result;
        Hashtable hash = makeProps("weblogic.httpt.initArgs." + name, initArgsKeyValue, ",");
        Iterator it = hash.keySet().iterator();
        while (it.hasNext()){
            name = (String) it.next();
            String value1 = (String) hash.get(name);
            if (name.equals("defaultFilename")){
                Node node1 = createNode("welcome-file");
                Node node = createTextNode(value1);
                node1.appendChild(node);
		result = node1;
		break;
            }
        }
        return result;
    }
    /**
     * Create an element and make it the current node.
     */

    public Node createNode(String nodeName) {
        currentNode = doc.createElement(nodeName);
        return currentNode;
    }

    /**
     * The attribute is created without a value.
     */
    public Node createNode(String nodeName, String attrName) {
        currentNode = doc.createElement(nodeName);
        Attr a = doc.createAttribute(attrName);
        ((Element) currentNode).setAttributeNode(a);
        return currentNode;
    }


    /** Create a textNode
     */
    public Text createTextNode(String nodeText){
	return doc.createTextNode(nodeText);
    }

    /**
     * Appends the node sets in a fixed order: servlet, servlet-mapping, session-config,
     * mime-mapping, welcome-file-list, error-page, session-descriptor, jsp-descriptor; absent keys
     * are skipped, and inside a set the HashSet order applies.
     */
    public void addNodes(Node rootNode, Map mapList){
        Node node = null,
            node1 = null,
            node2 = null;
        Set list = null;
        //servlet
        if (mapList.containsKey("servlet")){
            list = (Set) mapList.get("servlet");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        //servlet mapping
        if (mapList.containsKey("servlet-mapping")){
            list = (Set) mapList.get("servlet-mapping");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        //session config
        if (mapList.containsKey("session-config")){
            list = (Set) mapList.get("session-config");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        //mime-mappings
        if (mapList.containsKey("mime-mapping")){
            list = (Set) mapList.get("mime-mapping");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        // welcome file list node
        if (mapList.containsKey("welcome-file-list")){
            list = (Set) mapList.get("welcome-file-list");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        //error page list
        if (mapList.containsKey("error-page")){
            list = (Set) mapList.get("error-page");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        //session descriptor list
        if (mapList.containsKey("session-descriptor")){
            list = (Set) mapList.get("session-descriptor");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

	//jsp descriptor list
        if (mapList.containsKey("jsp-descriptor")){
            list = (Set) mapList.get("jsp-descriptor");
            for (Iterator i = list.iterator(); i.hasNext(); ){
                node = (Node) i.next();
                appendChild(rootNode, node);
            }
        }

        	Node saltNode = null;
                return ;
    }

}


}
