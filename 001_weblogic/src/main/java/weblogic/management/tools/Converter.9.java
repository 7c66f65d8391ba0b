package weblogic.management.tools;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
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
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.RuntimeOperationsException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.internal.xml.ConfigurationGenerator;
import weblogic.xml.util.DocumentWriter;

/**
 * <code>Converter</code> is used to convert the weblogic.properties files
 * into a domain configuration.
 */

public class Converter 
{
    private static DomainMBean domain;
    private static LogOutputStream log;
    private static RemoteMBeanServer mbeanServer;
    private static String rootdir = ".";
    private static String homedir = ".";
    private static String ResultDirName = "result";
    private static String DomainName = "myDom";
    private static String serverPath = null;
    private PrintWriter writeout;
    private static String[] theArg;
    private static Map Clusters = new HashMap();
    // List of clusters
    private static Map Servers = new HashMap();
    // list of servers
    private Hashtable serverToClusterMap ; // contains the mapping between Servers and Clusters
    private File[] clusters;
    private File[] servers;
    private File global;      // set to the root directory in main
    static int currentArg = -1;
    private String adminServer = null;
    Properties serverProps;
    boolean AsStartupClass = false;
    

   private class CombinedIterator {

        private HashSet hashSet = new HashSet();
        private Iterator [] its;
        private Iterator resultIterator;

        public CombinedIterator(Iterator[] its) {
            this.its = its;
        }

        /**
         * This drains every source iterator into one HashSet, so duplicates collapse and the
         * original order is lost. A second call finds the sources exhausted and returns the same
         * set.
         */
        public Iterator collectAllIterators() {
            for (int i = 0; i < its.length; i++) {
                while (its[i].hasNext()) {
                    hashSet.add(its[i].next());
                }
            }
            this.resultIterator = hashSet.iterator();
            return this.resultIterator;
        }
    }

   
    // Creates the server MBeans for each server file, looking up the cluster it belongs to.
    private void iterateThroughServers(
            Map serverFiles,
            Map clusterFiles,
    		    Properties globalProps,
    	      		Map extra
    ) throws ConfigurationException, InvalidAttributeValueException {
        // With no server and no cluster files, a single "myserver" under rootdir is created and
        // becomes the admin server.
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
            // This local shadows the serverProps field, which is set only on the default-server
            // path above.
            Properties serverProps = (Properties) serverFiles.get(serverFile);
            String servername = serverFile.getName() ;
            if (serverFile.getParent() != null)
                serverPath =  serverFile.getParent() + "/" + servername;
            else
                serverPath =  servername;
            // Backslashes are turned into "/" so the path compares equal to the String cluster
            // keys tested below.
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

            // The parent path ends in "/" so startsWith matches whole segments. For example,
            // server file "r/c1/s1" gives "r/c1/", and cluster file "r/c1" gives "r/c1/".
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
                // String keys name a server whose cluster was given by name; only the key equal to
                // this serverPath applies. File keys are cluster directories.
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
                // With no explicit name, the first cluster directory that contains the server's
                // parent directory is used, and its directory name becomes the cluster name.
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
                        break;
                    }else
                      if (clustF!= null ){
                            // this server is defined to have this clustername
                            if (clustername != null && clustF.getName().equals(clustername)){
                                printOut(writeout, "Cluster Name is " + clusterPath);
                                clusterFile = clustF;
                                break;
                            }
                        }
                      else if (clustername == null && clustF == null){
                          printOut(writeout, "This server doesn't belong to any cluster ");
                          clusterFile = null;
                          break;
                      }
            } // end of while cluster
            printOut(writeout, "*************************************");
            System.err.println();
            Properties clusterProps = null;
            if (clusterFile != null){
                // Cluster properties are looked up by the File key only; String keys never supply
                // them.
                clusterProps =(Properties) clusterFiles.get(clusterFile);
                //if not already defined via system property
                if (clustername == null) clustername = clusterFile.getName();
            }
            createServerMBeans(servername, serverProps, clustername, clusterProps, globalProps);
        }
    }

    public static void main(String[] theArg) throws Exception{
        Converter.theArg = theArg;
        String clusterarg = "";
        String domainName =  "myDom";
        File resultFile=null;
        String args = null;
        
        
        mbeanServer = Admin.getAdminMBeanHome().getMBeanServer();
        Clusters.clear();
        Servers.clear();
        // currentArg starts at -1, so the pre-increment reads index 0 first. Each flag sets the
        // mode for the plain arguments that follow it.
        for (;++currentArg<theArg.length;){
            if (theArg[currentArg].equals("-root")){args="-root"; continue;}
            if (theArg[currentArg].equals("-clusters")){args="-clusters"; continue;}
            if (theArg[currentArg].equals("-servers")){args="-servers"; continue;}
            if (theArg[currentArg].equals("-home") ){args="-home"; continue;}
            if (theArg[currentArg].equals("-newdomain")){args = "-newdomain"; continue;}
            
            // An unknown dash argument is only warned about and then handled as a value of the
            // current mode.
            if (theArg[currentArg].indexOf('-') == 0){
                System.err.println("Warning--- Wrong Argument");

            }
            if (args.equals("-root")) {
                // Only the first value after -root is kept; later ones are ignored while rootdir
                // differs from ".". The same rule applies to -home and -newdomain.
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
                // The Boolean marks whether an entry was matched. Only clusters are set to true
                // below.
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
	    c.global =  new File(rootdir);
	    c.setResultDir("config/" + c.getDomainName());
        // ResultDirName was just set to "config/" plus the domain name, so a domain "myDom" writes
        // "./config/myDom/config.xml".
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
        // An existing config.xml is never overwritten; the run stops here before any MBeans are
        // converted.
        if (resultFile.exists()) {
	         System.err.println("File " + resultFile.getName()
               + " exists Cannot Overwrite");
	    throw new ConfigurationException("A Domain with the name " + file.getName() + " exists" );
        }
        FileOutputStream fout = new FileOutputStream(resultFile);
        Iterator serversIt = Servers.keySet().iterator();
        Object server = null;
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
                // Both paths end in "/" here, so a cluster "c1" only matches servers under "c1/"
                // and never "c10/...". For example, server "c1\s1" becomes "c1/s1/" and cluster
                // "c1" becomes "c1/".
                if (!serverName.startsWith(clusterPath)) {
                    clusterarg = "NOCLUSTER";
                    continue;
                }
                // This strips the single trailing "/" again ("c1/" becomes "c1") so it can be
                // compared with parentPath. A lone "/" at index 0 is left as is.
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
                // Only a direct child of the cluster directory is assigned. "c1/s1" has parent
                // "c1" and matches, while "c1/sub/s1" has parent "c1/sub" and does not.
                templength = serverName.lastIndexOf('/');
                if (templength != -1 && templength != 0)
                    parentPath = serverName.substring(0, templength);
                // ------------
                if (parentPath == null || !parentPath.equals(clusterPath))
                    continue;

                else {
                    clusterarg = clusterPath;
                    // The key is stored without the trailing slash, so the containsKey check below
                    // is true for this clusterarg even if the argument was written differently.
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
        c.clusters = new File[Servers.size()];
        c.servers = new File[Servers.size()];
        // servers[i] and clusters[i] describe the same server, and a null cluster means the server
        // is in none. The loop runs over the map, so two arguments that normalize to the same key
        // leave trailing nulls in both arrays.
        for (int idx=0; idx < c.serverToClusterMap.size(); idx++) {
            String elt = (String)it.next();
            // Keys may still end in "/" when no cluster got past the prefix test. java.io.File
            // drops that trailing separator.
            File temp = new File(elt);
            if (temp.isAbsolute()){
                c.servers[idx] = temp ;
            } else {
                // Relative server and cluster paths are resolved under the -root directory.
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
        // convert() must run before getXml, which reads the domain's MBeans from the server. A
        // null node is only logged and the write still proceeds.
        c.convert();
        ConfigurationGenerator generator = new ConfigurationGenerator();
        Node node = generator.getXml(mbeanServer, domain.getName());
        if (node == null)
	    c.printOut(null,"Conversion problem ", "error");
        PrintWriter pw = new PrintWriter(fout);
        DocumentWriter.write(node, pw);
        pw.flush();
        fout.close();
        System.err.println();
        System.err.println("*************************************");
	    try {
        	// This runs after config.xml is closed, so a failure here leaves the written file on
        	// disk.
        	c.copySalt();
	    } catch (Exception e) {
		c.printOut(null, e.toString(), "error", e);
		throw new ConfigurationException(e);
	    }
        System.err.println();
	    System.err.println("*****************************************************");
        System.err.println();
    }

    private static Properties makeProperties(String parserInput)
    throws IOException {
        Properties fileProps = new Properties();
        // getBytes uses the platform charset, while Properties.load reads the bytes as ISO-8859-1,
        // so non-ASCII values may change.
        fileProps.load(new ByteArrayInputStream(parserInput.getBytes()));
        return fileProps;
    }
    /**
     * Create a Properties object given a String value.
     * The <code>String</code> must be (only?) separator <code>separator</code>
     */
    private Properties makeProps(String prop, String props, String separator){
	Properties p = new Properties() ;
	// StringTokenizer skips empty tokens. Each token is split at its first "=", so the value may
	// itself contain "=".
	StringTokenizer st = new StringTokenizer(props, separator);
	while (st.hasMoreTokens()){
	    String token = st.nextToken() ;
	    int index = token.indexOf("=");
	    if (index != -1){
		String key  =token.substring(0, index);
		String value = token.substring(index  + 1);
		// For connection pool properties, a "props" value is split again on ";". For example,
		// "url=x,props=user=a;db=b" yields url=x and props={user=a, db=b}.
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

    private void printOut(PrintWriter out, String message, String type){
        if (out != null) out.println(message);
        // A type other than info, error or warning reaches only the writer, not the log.
        if (type.equals("info")) log.info(message);
        else if (type.equals("error")) log.error(message);
	    else if (type.equals("warning")) log.warning(message);
    }

    private void printOut(PrintWriter out, String message, String type, Throwable throwable){
        if (out != null) out.println(message);
        // With a null throwable nothing is logged, only written to out.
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
        // These setters write static fields, so the value is shared by all Converter instances.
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
	    Set mbeans = mbserver.queryMBeans(null , null);
	    Iterator it = mbeans.iterator();
	    if (domain != null){
		String domainName = domain.getName();
		        while (it.hasNext()){
		        ObjectInstance oi = (ObjectInstance) it.next();
        		ObjectName objectName =(ObjectName) oi.getObjectName();
        		// Only WebLogic names in this domain are removed, and the Domain MBean itself is
        		// kept. With a null domain nothing is unregistered.
        		if (objectName instanceof WebLogicObjectName){
        		    WebLogicObjectName webLogicObjectName =
        			(WebLogicObjectName) objectName;
        		    String type = webLogicObjectName.getType();
        		    if (domainName.equals(webLogicObjectName.getDomain()))
        			if (!type.equals("Domain")){
        			    // The first failing unregister aborts the loop, so MBeans after it stay
        			    // registered.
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

    private class WebDom {
        Document doc;
        Node currentNode=null;
        public WebDom(Document doc){
            this.doc = doc;
        }

        public Node appendChild (Node parent, Node node){
            return parent.appendChild(node);
        }

        public Node createWelcomePage(String key, String path){
	String value = getProperty(key);
        Node result = null;
        // The key must start with "weblogic.httpd.register.". For example,
        // "weblogic.httpd.register.file" gives the name "file" and reads
        // "weblogic.httpd.initArgs.file".
        String name= key.substring("weblogic.httpd.register.".length());
        String initArgsKey = "weblogic.httpd.initArgs." + name;
        String initArgsKeyValue = getProperty(initArgsKey);
        Hashtable hash = makeProps("weblogic.httpt.initArgs." + name, initArgsKeyValue, ",");
        Iterator it = hash.keySet().iterator();
        while (it.hasNext()){
            name = (String) it.next();
            String value1 = (String) hash.get(name);
            // Only the first defaultFilename becomes a welcome-file element. Without one, the
            // result is null.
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
        // Each createNode replaces currentNode with the new element.
        currentNode = doc.createElement(nodeName);
        return currentNode;
    }

    public Node createNode(String nodeName, String attrName) {
        currentNode = doc.createElement(nodeName);
        // The attribute is added with no value set.
        Attr a = doc.createAttribute(attrName);
        ((Element) currentNode).setAttributeNode((Attr) a);
        return currentNode;
    }


    /** Create a textNode
     */
    public Text createTextNode(String nodeText){
	return doc.createTextNode(nodeText);
    }

    /**
     * Groups are appended in this fixed order, which becomes the child order under rootNode. Each
     * map value must be a Set of Nodes, and within a group the Set's iteration order applies.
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
