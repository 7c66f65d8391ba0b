package weblogic.management.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import javax.management.InvalidAttributeValueException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.configuration.AdministratorMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.RealmMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WLECConnectionPoolMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;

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
    public static final String CLUSTER_NAME_PROP = 
        "weblogic.cluster.name";
    private static final String SALT_FILE = "SerializedSystemIni.dat";


    private static final String CONNECTIONFACTORY = "ConnectionFactory";
    private static final String QUEUECONNECTIONFACTORY =
        "QueueConnectionFactory";
    private static final String TOPICCONNECTIONFACTORY =
        "TopicConnectionFactory";

    private DocumentBuilderFactory factoryName;

    private DocumentBuilder docBuilder;

    private Document document;


    private static DomainMBean domain;
    private static LogOutputStream log;
    private static String sep = File.separator;
    private static WebAppComponentMBean rootwebApp;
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


    private static String rootdir = ".";
    private static String homedir = ".";
    private static String ResultDirName ="result";
    /**
     * Default domain name, kept when a constructor gets a null or empty name.
     */
    private static String DomainName = "myDom";
    private static String serverPath = null;
    private PrintWriter writeout;
    private static String[] theArg;


    private static Map Clusters = new HashMap();
    private static Map Servers = new HashMap();
    private Hashtable serverToClusterMap;
    private String clusterDir;

    private String serverDir;
    private File[] clusters;
    private File[] servers;
    private File global;
    private File config;
    private File salt;
    private File oldsalt;
    private boolean rootWebLogicXMLConverted = false;
    private boolean rootWebXMLConverted = false;
    private boolean webXMLConvert= false;
    private boolean globalConverted = false;
    private boolean jmsTargetAdded = false;
    static int currentArg = -1;
    String serverName;
    private String adminServer = null;

    ServerMBean server;
    ClusterMBean cluster;
    WebServerMBean webServer;
    Properties globalProps;
    Properties clusterProps;
    Properties serverProps;
    Properties props;
    private static Properties jmsConnectionTable = new Properties();
    private static Properties jmsTopicTable = new Properties();
    private static Properties jmsQueueTable = new Properties();
    Map clusterMBeans = new HashMap();
    HashSet serverNameTable = new HashSet();
    boolean defaultWebApp = false;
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



    public Converter(PrintWriter writeout,
                     String rootdir,
                     String[] serverNames,
                     String[] clusterNames,
                     String domainName,
                     String homedir) throws Exception{
        try{

            // rootdir and homedir are static, so each new Converter overwrites them for every
            // instance.
            this.rootdir = rootdir;
            this.homedir = homedir;

            // A missing, empty or "." home directory falls back to the root directory.
            if(homedir == null || homedir.equals(".") ||
               homedir.equals("")) this.homedir = this.rootdir;

            log = new LogOutputStream("ConversionTool");

            this.writeout = writeout;

            global = new File(rootdir);
            if(domainName != null && domainName.length() != 0)
                setDomainName(domainName);

            serverToClusterMap = new Hashtable();

            // put all of the names into the maps
            Servers.clear();
            Clusters.clear();
            int i=0;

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
                // Backslashes become '/' and a trailing '/' is added, e.g. "c:\dom\cl1\srv1"
                // becomes "c:/dom/cl1/srv1/".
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
                        // last != 0 leaves a bare "/" unchanged instead of cutting it to an empty
                        // string.
                        if(last != -1 && cl.length()==(last+1) && last!=0)
                            cl = cl.substring(0,last);

                        // chop the trailing / off the server dir

                        last = serverDir.lastIndexOf('/');
                        if(last == -1){
                            continue;
                        }
                        // serverDir loses its trailing slash here and keeps that form for the
                        // remaining clusters and as the key in serverToClusterMap.
                        if(serverDir.length()==(last+1) && last != 0)
                            serverDir = serverDir.substring(0,last);

                        // get the parent of the server dir
                        String serverDirParent = null;
                        // Only a direct child counts: "dom/cl1/srv1" has parent "dom/cl1" and
                        // matches cluster "dom/cl1", while "dom/cl1/x/srv1" has parent "dom/cl1/x"
                        // and does not.
                        last = serverDir.lastIndexOf('/');
                        if(last != -1 && last != 0)
                            serverDirParent = serverDir.substring(0,last);
                        if(serverDirParent == null)
                            continue;
                        // The first matching cluster wins and the search stops; the cluster is
                        // marked true to show it has at least one server.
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

            // Both arrays are sized by server count and share indices: clusters[i] is the cluster
            // root of servers[i], or null when that server is standalone.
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
                // Relative paths are resolved against the root directory, not the working
                // directory.
                if(f.isAbsolute())
                    servers[i]=f;
                else{
                    // since the s is relative add it to the rootdir
                    servers[i]=new File(this.rootdir,s);
                }

                // get and set the cluster root

                if(((String)serverToClusterMap.get(s)).equals("NOCLUSTER")){
                    // A null entry marks a standalone server; checkDirectory and the cluster loop
                    // in convert() skip or special-case it.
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

            if(Admin.getAdminMBeanHome() == null)
            	printOut(this.writeout, "Admin Server problem ", "error");
            mbeanServer = Admin.getAdminMBeanHome().getMBeanServer();

        }catch(Exception e){
            // Any failure is logged and rethrown as ConfigurationException.
            printOut(null,e.toString(),"error", e);
            throw new ConfigurationException(e);
        }

    }


    // --end of converter main constructor




    public Converter(String domainName){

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
            set = mBeanHome.getMBeansByType("Server", this.domain.getName());
        }catch(Exception e) {
            printOut(writeout, "Warning-- Could'nt Set the Targets for root_WebApp" , "warning");
        }

        // A failed lookup leaves set null, so targeting is skipped with only a warning.
        if(set != null) {
            TargetMBean[] targets = new TargetMBean[set.size()];
            try {
                // Nothing is set when there is no root web application or no servers.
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
  * True when the name is at most one token between delimiter characters: "a.b.C" gives one token
  * and true, "a=b" gives two and false. An empty name or a name with only a leading or trailing
  * delimiter also gives true.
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

        if (!dir.isDirectory() )
            throw new IOException(dir.toString() + " is not a directory");
    }


    /**
     * Checks that each of the given non-null files is a directory.
     * @param dirs the files array to check
     */
    private void checkDirectory(File[] dirs)
        throws FileNotFoundException, IOException  {

        // Null entries are skipped because standalone servers have a null cluster root.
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


         // Each flag becomes 1 once a global, cluster or server properties file has been loaded.
         int gflag=0, cflag=0, sflag=0;
            try{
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

       Properties defaultProps = new Properties();
       // Keys are mixed: clustered entries use the cluster's File, standalone entries use a
       // '/'-separated path String mapped to null.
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
        // When there is no global file this is an empty Properties, never null.
        defaultProps = p;
       }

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
            // Servers in the same cluster share one File key, so the cluster file is read again
            // and the later read replaces the earlier one.
            clusterProperties.put(clusters[i], p);
           }

           else {
            // A standalone server has no cluster directory, so its own path is the key, e.g.
            // "dom\srv1" gives "dom/srv1".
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

       // The missing-file error is raised only with at most one server and one cluster entry; with
       // more, conversion goes on with empty properties.
       if(gflag == 0 && cflag == 0 && sflag == 0){
        if(clusters.length <= 1 && servers.length <= 1){
        printOut(writeout,"No weblogic.properties to Convert in the specified root","warning");

        throw new ConfigurationException("--Warning No weblogic.properties to Convert in the specified root");
        }
       }


        //=========================================

          this.setResultDir("config/"+getDomainName());
          createResultDir();
      // create the configuration file
      if (!AsStartupClass)
      {
         createConfigFile();
      }
          // Create the domain with the admin server mbeans which will
          // be attached in it
          try{
              createDomain();
          }catch(Exception e){
              printOut(writeout,e.toString(),"error", e);
              throw new ConfigurationException("Error while creating a domain");
          }
          try{
            iterateThroughServers(serverProperties, clusterProperties, defaultProps, this.serverToClusterMap);
          }catch(Exception e){
              printOut(writeout,e.toString(),"error", e);
              throw new ConfigurationException("Error in Converting", e);
          }


          if (!AsStartupClass)
          {
              try{
                  generate(mbeanServer, domain);
              }catch(Exception e){
                  printOut(writeout,e.toString(),"error", e);
                  throw new ConfigurationException("Error in Converting",e);
              }


              // startup script generation
            try{
                  String current_dir = System.getProperty("user.dir");
                  String bea_home   = System.getProperty("bea.home");
                  // Without bea.home, the parent of the working directory is used, e.g.
                  // "/opt/bea/tools" gives "/opt/bea".
                  if (bea_home == null)
                  {
                    bea_home = new File(current_dir).getParent();
                  }
                  String java_home = System.getProperty("java.home");
                  // Falls back to "myserver" when no admin server name was recorded during
                  // conversion.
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
                 // Unlike the scripts, a failed salt copy aborts the conversion.
                 copySalt();
            }catch(Exception e){
               printOut(writeout,e.toString(),"error", e);
               throw new ConfigurationException(" Error in Converting : ", e);

            }
      }   //endif AsStartupClass
    }   //end of convert





 void convertAdministrators() throws ConfigurationException, InvalidAttributeValueException{

        String name  = getProperty("weblogic.administrator.name");
        String email = getProperty("weblogic.administrator.email");
        String notes = getProperty("weblogic.administrator.location");
        String phone = getProperty("weblogic.administrator.phone");
        AdministratorMBean admin;

        // The administrator MBean is looked up or created only when at least one administrator
        // property is present.
        if (name != null || email != null || notes != null || phone != null)
        try{
            admin = (AdministratorMBean)
                    this.findOrCreateAdminMBean(
                             name,
                             "Administrator",
                             this.domain.getName(),
                             this.domain
                  );
            // Only properties that are present are set; absent ones keep the MBean's values.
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

            // The pool name is the text after the last dot, e.g.
            // "weblogic.CORBA.connectionPool.poolA" gives "poolA".
            if(propName.startsWith("weblogic.CORBA.connectionPool.")) {

            jdbcPoolName = propName.substring(propName.lastIndexOf('.')+1);
            // The value is split on ',' into the keyed settings read below.
            Hashtable props = makeProps(propName,
                this.getProperty(propName),",");



                    ConnectionPool =
                        (WLECConnectionPoolMBean)findOrCreateAdminMBean(
                                                              jdbcPoolName,
                                                              "WLECConnectionPool",
                                                              this.domain.getName(),
                                                              this.domain
                                                             );

                    // The server currently being converted becomes a target of this pool.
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
            if(tempName != null) {
                // Only YES or NO, in any case, change the flag; any other value leaves it as it
                // was.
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
            // Address lists use ';' because ',' already separates the pool settings.
            if(tempName != null)ConnectionPool.setPrimaryAddresses(getStringArrayValue(tempName, ";"));

                    tempName = (String)  props.get("failoverlist");
            if(tempName != null)ConnectionPool.setFailoverAddresses(getStringArrayValue(tempName, ";"));


            ConnectionPools.put(jdbcPoolName, jdbcPoolName);
            }
           }
    }catch(Exception e){
        // Any failure, including a bad number, is rethrown as ConfigurationException.
        throw new ConfigurationException(e);
    }
   }


}
