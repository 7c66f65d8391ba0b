package weblogic.management.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.management.InvalidAttributeValueException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;

/**
 * Converts weblogic.httpd properties into WebServer MBean settings and a web.xml document, and
 * copies files into the result directory.
 */
public class Converter 
{
  private DocumentBuilderFactory factoryName;
  private DocumentBuilder docBuilder;
  private Document document;
  private static DomainMBean  domain;
  private static String sep = File.separator;
  private static String ResultDirName ="result";
  private PrintWriter writeout; 
  private File salt;
  String serverName;
  ServerMBean server;
  WebServerMBean webServer;

/**
 * Copies the weblogic.httpd server properties onto the WebServer MBean of this server. If none of
 * them is set, no MBean is created or targeted.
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

	// Every property found sets webServ. It stays false only when no web server property is
	// present.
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

	// getProperties() may return null, which is treated as having no properties. The prefix is
	// stripped from each key, so "weblogic.httpd.URLResource.foo" is stored under "foo".
	Iterator iterator = getProperties();
	if (iterator != null) {
	    while (iterator.hasNext()) {
		String key = (String)iterator.next();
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
	// The MBean must be found or created, and targeted to the server, before any setter below
	// runs. Otherwise webServer would still be unset.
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
	
	   	// The maps are never null. The flags decide whether an empty map is sent, so the setter
	   	// runs only when at least one matching key exists.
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
	// The tunneling settings are set on the ServerMBean, not on the WebServer MBean.
	if (tunnelingClientPingSecs != null){
		keepAlivePingSecs = getIntValue(tunnelingClientPingSecs,"tunnelingClientPingSecs");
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
	
	// Only this setter can throw DistributedManagementException. It is rethrown as
	// ConfigurationException like the other failures.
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
		// A regEnable value other than null marks that at least one property belongs in web.xml.
		// Only then is the file written.
		if (key1.startsWith("weblogic.httpd.register.")) {
			regEnable="yes";
			regClass = getProperty(key1);
		    regPath = key1.substring("weblogic.httpd.register.".length());
		    // A FileServlet registration becomes a welcome page instead of a servlet and
		    // servlet-mapping pair.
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
			
			// When the class name fails checkClassName, the name and class elements are left out.
			// The servlet, its init-params and its mapping are also never added to the sets.
			if(checkClassName(regClass)==false){
				printOut(null,"Property "+key1+" is not converted as it has undesired Value","error");		
			}else{
			webDom.appendChild(elmserlvet,nameNode);
			webDom.appendChild(elmserlvet,servlNode);
			}
			// urlExt + regPath rebuilds the registered name, so "*.jsp" looks up
			// "weblogic.httpd.initArgs.*.jsp". Init args for "*.jsp" are never copied.
			String otherInitArg = "weblogic.httpd.initArgs."+urlExt+regPath;
			other = getProperty("weblogic.httpd.initArgs."+urlExt+regPath);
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
			// urlExt and periodIndex are reset so that an extension registration does not change
			// the url-pattern of the next key.
			urlExt="";
			periodIndex=0;
		}//end of else
	}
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
	  if (key1.startsWith("weblogic.httpd.mimeType.")) {
	  	regEnable="yes";
		String mimetype = key1.substring("weblogic.httpd.mimeType.".length());
		regClass = getProperty(key1);
		// Each comma-separated extension becomes its own mime-mapping. For example, "htm,html"
		// gives two mime-mapping elements with the same mime-type.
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
		// The extension is appended before mime-type, which is the child order web.xml expects.
		webDom.appendChild(mimeEl,extension);
		webDom.appendChild(mimeEl,mimeType);
		if(mimes.add(mimeEl)==false){
			printOut(null,"Could'nt create Mime Mapping","warning");
		}
		
		}
	 }
	  // Every comma-separated token becomes a welcome-file in the one shared welcome-file-list.
	  // FileServlet welcome pages go into the same list.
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
	// Unlike the other keys, this one is matched exactly, not by prefix.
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
	
		// The welcome-file-list is added only if a FileServlet or an indexFiles property supplied
		// entries for it.
		if(isfile==1 ||  flag==1){
			welcomeFiles.add(welList);
		}
		// The map keys are the element names that addNodes places under web-app.
		allNodes.put("servlet",servlets);
		allNodes.put("servlet-mapping",servletsMapping);
		allNodes.put("mime-mapping",mimes);
		allNodes.put("error-page",errorPages);
		allNodes.put("welcome-file-list",welcomeFiles);
		allNodes.put("session-config",sessiontimeouts);
		webDom.addNodes(rootNode,allNodes);
		if(regEnable!=null)
		{
			createWebXML(rootNode,serleName,"web.xml",appName);
		     	createWebAppComponent(serleName,appName);
		}
	}
}

/**
 * Copies the file at resultDomDir to <result dir>/<filename>/<suffix>. The directory is created if
 * it is missing. A missing source file is skipped without error.
 */
private void copyFile(String resultDomDir,String suffix,String filename)throws ConfigurationException
{
	File resultDir = new File(getResultDir(), filename);
	String outputDomainDirTemp = getResultDir()+"/"+filename;
	File destination =null;
	FileInputStream fis= null;
	FileOutputStream fos = null;
         
	// An existing plain file with the directory's name is an error. A path that is neither a file
	// nor a directory leaves destination null, which is reported below.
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
		// The copy goes one byte at a time. Any I/O failure is reported only as a
		// ConfigurationException naming the suffix.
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
 * Copies SerializedSystemIni.dat from ./config/<domain name>/ into the result directory, which is
 * resolved against the current working directory.
 */
private void copySalt() throws ConfigurationException, InvalidAttributeValueException
{
 	FileOutputStream opstream;
 	FileInputStream fis1;
 	int res =0;
System.err.println("");
System.err.println("Result Dir is   "+ResultDirName);
	File resultDir = new File(".",ResultDirName);
        
        // salt stays null only when the result path exists but is neither a file nor a directory.
        // That case is reported below.
        if (resultDir.isDirectory()) {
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
        	// The destination is opened before the source. It is created even if the source file
        	// then cannot be opened.
        	opstream = new FileOutputStream(salt);
		File f1p = new File("."+sep+"config"+sep+Admin.getDomainName()+sep+"SerializedSystemIni.dat");
		fis1 = new FileInputStream(f1p);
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
	
}
