/*
 * Parses a web application's standard deployment descriptor and its optional server-specific
 * companion, from either an exploded directory or a WAR archive, and uses them to build and
 * configure a servlet context. Each constructor parses both documents once with one validating DOM
 * parser and keeps the resulting descriptor objects in fields. createServletContext then copies
 * session settings from the companion descriptor into the management bean and creates the context.
 * It then registers built-in servlets, replays every web.xml section into the context, and finally
 * adds the classpath and IOR servlets. The context field is only set inside createServletContext,
 * so the private initFromWebApp step depends on that call order.
 */
package weblogic.servlet.internal.dd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.management.InvalidAttributeValueException;
import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.deployment.EnvironmentException;
import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.deployment.descriptors.RoleDescriptor;
import weblogic.deployment.descriptors.SecurityRoleReference;
import weblogic.j2ee.WebAppComponent;
import weblogic.management.Admin;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.JSPServlet;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.JspConfig;
import weblogic.servlet.jsp.JspStub;
import weblogic.utils.NestedException;
import weblogic.utils.UnsyncHashtable;
import weblogic.xml.dom.DOMParserException;
import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.jaxp.WebLogicDocumentBuilderFactory;

/**
 * Read, validate and provide access to an XML based web-app
 * descriptor token.
 */
public class DescriptorLoader {
	
  private static final boolean debug = false;

  // the file separator character, used all over the place
  private static final char FSC = File.separatorChar;

  // local constants
  private static final String PARSER_NAME =
    "com.sun.xml.parser.ValidatingParser";

  /**
   * Bare file names returned by the static accessors; the WEB-INF paths below are what is actually
   * looked up in directories and archives.
   */
  private static final String WEB_XML_FILE_NAME = "web.xml";
  private static final String WEBLOGIC_WEB_XML_FILE_NAME = "weblogic.xml";
  /**
   * Archive entry names and directory-relative paths, always written with '/'.
   */
  private static final String WEB_XML_PATH = "WEB-INF/web.xml";
  private static final String WL_WEB_XML_PATH = "WEB-INF/weblogic.xml";

  /**
   * Public so other code can find the classes directory and library directory under a docroot.
   */
  public static final String WEB_CLASSES_PATH = "WEB-INF/classes";
  public static final String LIB_PATH = "WEB-INF/lib";

  /**
   * Root element of the parsed web.xml; webApp is built from it and is non-null once any
   * constructor returns normally.
   */
  private Element jarRoot; // the root WebApp JARFile XML DOM tree
  private WebAppDescriptor webApp; // the web-app
  /**
   * Built by registerJspServlet and read later in the servlet loop to derive JSP class names, so
   * it is null until initFromWebApp has run.
   */
  private JspConfig jspc;

  /**
   * Left null when weblogic.xml is absent, and every consumer below checks for that.
   */
  private Element wlJarRoot; // the root WebLogic JARFile XML DOM tree
  private WLWebAppDescriptor wlWebApp; // the weblogic extension 

  /**
   * One validating parser with the servlet entity resolver, reused for both descriptors.
   */
  private DocumentBuilder domParser; // DOM DocumentBuilder
  
  /**
   * Assigned only in createServletContext; initFromWebApp and registerJspServlet read it and need
   * that assignment first.
   */
  private WebAppServletContext context;

  /**
   * For directories this is the separator-normalised path without a forced trailing separator; for
   * archives it is the archive's file name.
   */
  private String docroot;
  private String classpath;
  private WebAppComponent component;

  /**
   *@param docroot is the /foo/bar directory where there's ./WEB-INF/web.xml
   */
  public DescriptorLoader(File docroot, WebAppComponent component)
    throws IOException, DOMParserException, DOMProcessingException {

    // Resolves the directory to an absolute path first, so relative locations are fixed against
    // the current working directory.
    initialize(docroot.getAbsolutePath(), component) ;
  }

  public DescriptorLoader(String docroot, WebAppComponent component)
    throws IOException, DOMParserException, DOMProcessingException {

    initialize(docroot, component) ;
  }

  /**
   * Reads both descriptors from archive entries instead of files; the classpath stays empty
   * because there is no on-disk classes directory.
   */
  public DescriptorLoader(JarFile warFile, WebAppComponent component)
    throws IOException, DOMParserException, DOMProcessingException {
 
    this.component = component;
    this.classpath = "";
    this.docroot = warFile.getName();
    try {
      // parse the web.xml jar entry 
      DocumentBuilderFactory factory = new WebLogicDocumentBuilderFactory();
      factory.setValidating(true);
      domParser = factory.newDocumentBuilder();
      domParser.setEntityResolver( new ServletEntityResolver() );

      // A missing web.xml entry makes getInputSource throw FileNotFoundException, which is not
      // caught here and reaches the caller as an IOException.
      Document tempdoc = domParser.parse(getInputSource(warFile, WEB_XML_PATH));

      jarRoot = tempdoc.getDocumentElement();
    
      // build the web-app descriptor from the DOM Element
      webApp = new WebAppDescriptor(jarRoot);

      // The root handed to the descriptor is the archive name, and the archived flag tells it the
      // content is packed.
      webApp.setRoot(docroot);
      webApp.setArchived(true);
    } catch (SAXException saxex) {
      // Validation and well-formedness errors in web.xml surface as DOMParserException, while a
      // broken weblogic.xml below becomes DOMProcessingException.
      throw new DOMParserException(saxex);
    } catch (ParserConfigurationException pcex) {
      throw new DOMParserException(
         new SAXException("Could not make a DOM parser: " + pcex));
    }

    // now load the weblogic web app descriptor if present
    try {
      // The same parser is reused, so weblogic.xml is validated with the same resolver as web.xml.
      InputSource is = getInputSource(warFile, WL_WEB_XML_PATH);
      Document tempdoc2 = domParser.parse(is);
      wlJarRoot = tempdoc2.getDocumentElement();

      // build the weblogic web-app descriptor from the DOM Element
      wlWebApp = new WLWebAppDescriptor(wlJarRoot);
    } catch (FileNotFoundException ex) {
      // weblogic.xml is optional; a missing entry leaves it unset
      wlWebApp = null;
    } catch (SAXException ex) {
      throw new DOMProcessingException("Could not parse document: " + ex);
    }
  }
  
  /**
   * Builds the context in a fixed order: the bean is updated first, then built-in servlets are
   * registered, then the descriptor is replayed, then trailing system servlets are added; later
   * registrations see earlier ones.
   */
  public WebAppServletContext createServletContext(HttpServer s, WebAppComponentMBean mb)
    throws DOMParserException, DOMProcessingException, NestedException {

    WebAppServletContext wac;
    // Runs before the context is constructed, so session settings from weblogic.xml are already in
    // the bean the context reads.
    this.updateMBeanFromWebApp(s,mb);

    context = wac = new WebAppServletContext(s, mb, component, docroot);
    context.setWebAppDescriptor(webApp);

    // add the default html servlet
    UnsyncHashtable initArgs = new UnsyncHashtable();

    // Both patterns share one empty init-argument table, so the two registrations see the same
    // Dictionary instance.
    wac.registerServlet("*.html",
      "weblogic.servlet.FileServlet", initArgs);
    wac.registerServlet("*.htm",
      "weblogic.servlet.FileServlet", initArgs);

    // With no default servlet configured on the bean, either null or "", the "*.html" registration
    // serves as the default; any other value leaves the default untouched here.
    String defaultServlet = mb.getDefaultServlet();
    if ((defaultServlet == null) || (defaultServlet.equals(""))) {
      wac.setDefaultServletName("*.html");
    }

    // initialize the session context before loading the descriptor
    wac.getSessionContext(); 

    // In normal use webApp is always set, because every constructor either builds it or throws, so
    // this guard only matters if construction failed part way.
    if (webApp != null) 
      initFromWebApp();

    // register the classpath servlet after the descriptor has been processed
    wac.log( "registering classpath servlet with initArgs 'null'");
    // Registered after the descriptor is replayed, so these fixed names are added on top of
    // whatever web.xml declared.
    wac.registerServlet("/classes",
      "weblogic.servlet.ClasspathServlet", (Dictionary) null);
    
    // register the getior servlet, which handles IIOP/HTTP tunneling
    wac.log( "registering getior servlet with initArgs 'null'");
    wac.registerServlet("getior",
	"weblogic.servlet.utils.iiop.GetIORServlet", (Dictionary) null);
  
    return wac;
  }

  /**
   * Turns one archive entry into a SAX input source; an absent entry becomes
   * FileNotFoundException, which callers use to tell "missing" apart from "malformed".
   */
  private InputSource getInputSource(JarFile jarFile, String jarEntryName)
    throws IOException {
    JarEntry jf = jarFile.getJarEntry(jarEntryName);
    if (jf == null)
      throw new FileNotFoundException(jarEntryName + " XML file not found in jar file");
    // get a reader on the entry
      BufferedReader entryReader = new BufferedReader(
        new InputStreamReader(jarFile.getInputStream(jf)));
    // read the input source
      InputSource is = new InputSource(
      entryReader);
    return is;
  }

  /**
   * returns the filename that this token expects in the webapplication
   */
  public static String getStandardFileName() {
    // Gives callers the bare name of the standard descriptor, without the WEB-INF prefix.
    return WEB_XML_FILE_NAME;
  }

  /**
   * returns the filename that this token expects in the webapplication
   */
  public static String getWeblogicFileName() {
    // Gives callers the bare name of the server-specific descriptor, without the WEB-INF prefix.
    return WEBLOGIC_WEB_XML_FILE_NAME;
  }  

  // private methods /////////////////////////////////////////////////////////
  /**
   * Runs through all the initialization portions of the web.xml file.
   */
  private void initFromWebApp() 
    throws DOMParserException, DOMProcessingException, NestedException {

    // context params ( they are in the web-app root as elements)
    for(Iterator i = webApp.getContextParamsList().iterator(); i.hasNext();) {
      // Context parameters are added before the JSP servlet is registered, because
      // registerJspServlet reads the weblogic.jsp.* parameters back from the context.
      ParameterDescriptor pa = (ParameterDescriptor)i.next();
      context.addInitParameter(pa.getParamName(), pa.getParamValue());
    }

    // init over-riding servlet, JSPServlet
    registerJspServlet(context);

    // servlets (this element is in the web-app root as child elements)
    for(Iterator i = webApp.getServletsList().iterator(); i.hasNext();) {
      // For each declared servlet, its init parameters are gathered into a fresh table, so two
      // servlets never share one.
      ServletDescriptor sd = (ServletDescriptor)i.next();
    
      // collect the servlet's init params
      Iterator initParams = sd.getInitParamsList().iterator();
      Dictionary params = new UnsyncHashtable();

      while(initParams.hasNext()) {
        ParameterDescriptor pa = (ParameterDescriptor)initParams.next();
        // If a parameter name repeats, the later value overwrites the earlier one in the table.
        params.put(pa.getParamName(), pa.getParamValue());
      }
      
      String servletClass = sd.getServletClass();

      // a servlet without a servlet-class must name a jsp-file
      if (servletClass != null) {
        // A servlet-class entry is registered only as a definition; URL mappings come later from
        // the servlet-mapping loop.
        context.registerServletDefinition(sd.getServletName(), servletClass, params);
      } else {
        // register a JSP stub for the jsp-file
        String jspFileName = sd.getJSPFile();
        // This unchecked exception is not wrapped in the checked descriptor exceptions, so it
        // propagates straight out of createServletContext.
        if (jspFileName == null) {
          throw new RuntimeException( 
          "error in web.xml: for servlet name='" 
          + sd.getServletName() 
          + "' neither <servlet-class> " 
          + " nor <jsp-file> is defined.");
        } else if (!jspFileName.startsWith("/")) 
          jspFileName = "/".concat(jspFileName);

        // The JSP class name comes from the configured package prefix and the slash-prefixed path;
        // for example a jsp-file of "foo.jsp" first becomes "/foo.jsp". jspc must already exist,
        // which is why registerJspServlet runs before this loop.
        String className = JSPServlet.uri2classname(
            jspc.getPackagePrefix(), jspFileName);
            
        JspStub jspStub = new JspStub(
            sd.getServletName(), className, params, context, jspc);

        jspStub.setFilePath(jspFileName);

        // register the stub and map it to its jsp file
        context.registerServletStub(sd.getServletName(), jspStub);
        // A jsp-file servlet is mapped to its own path, so it can be requested directly as well as
        // through any servlet-mapping.
        context.registerServletMap(sd.getServletName(),jspFileName);
      } 
      
      // the servlet role references must be connected to these linked servlet instances
      Iterator secRolesRefs = sd.getSecurityRoleRefsList().iterator(); 
     
      // Looked up after registration, so the stub exists for both the class-based branch and the
      // JSP branch.
      ServletStubImpl servletStub = context.getStubByName(sd.getServletName()); 
      while(secRolesRefs.hasNext()) {
        SecurityRoleReference secRoleRef = (SecurityRoleReference)secRolesRefs.next();
	String roleName =null;
	String roleLinkName = null;
	RoleDescriptor referencedRole = null;
	roleName = secRoleRef.getRoleName();
	referencedRole = secRoleRef.getReferencedRole();
	// A reference without a resolved linked role has no link name, and the pair is then skipped
	// silently.
	if (referencedRole != null) {
	  roleLinkName = referencedRole.getName();
	}
	if ((roleName != null) && (roleLinkName != null)) {
	  servletStub.addRoleLink(roleName, roleLinkName);
        }
      }
      
      // register the load sequence
      context.registerServletLoadSequence(sd.getServletName(), sd.getLoadSequence());
    }

    // servlet-mappings (this element is in the web-app root as child elements)
    for(Iterator i = webApp.getServletMapsList().iterator(); i.hasNext();) {
      ServletMappingDescriptor sm = (ServletMappingDescriptor)i.next();
      // Mappings are applied after every servlet has been defined, so a mapping may name a servlet
      // declared anywhere in web.xml.
      context.registerServletMap(sm.getServletName(),sm.getUrlPattern());
    } 

    SessionDescriptor sd = webApp.getSessionConfig();
    // A timeout of -2 is skipped, leaving the context's own timeout; any other value is
    // multiplied, so 30 becomes 1800.
    if (sd != null && sd.getSessionTimeout() != -2) {
      // the descriptor gives minutes, the context takes seconds
      int secs = sd.getSessionTimeout();
      context.setSessionTimeout(secs*60);
    }

    for(Iterator i = webApp.getMimeMapsList().iterator(); i.hasNext();) {
      MimeMappingDescriptor mm = (MimeMappingDescriptor)i.next();
      context.addMimeMapping(mm.getExtension(), mm.getMimeType());
    }  

    WelcomeFilesDescriptor wfd = webApp.getWelcomeFiles();
    if(wfd != null) {
      // Welcome files are joined with commas: "index.html" and "index.jsp" build
      // ",index.html,index.jsp", and substring(1) drops the leading comma. An empty list leaves
      // the context's index files unchanged.
      String index_files = "";
      for(Iterator i = wfd.getWelcomeFilesList().iterator(); i.hasNext();) {
        String sindex = (String)i.next();
        index_files += "," + sindex;
      }
      if (!index_files.equals("")) {
        index_files = index_files.substring(1);
        context.setIndexFiles(index_files);
      }
    }

    for(Iterator i = webApp.getErrorPagesList().iterator(); i.hasNext();) {
      ErrorPageDescriptor epd = (ErrorPageDescriptor)i.next();
      String code = epd.getErrorCode();
      String exception = epd.getExceptionType();
      // An error code takes precedence over an exception type when both are given; an entry with
      // neither is ignored.
      if (code != null) {
        // set and error
        context.registerError(code, epd.getLocation());
      } else if (exception != null) {
        // set an exception
        context.registerException(exception, epd.getLocation());
      }
    }
    
    List secConstraints = webApp.getSecurityConstraintsList();
 
    // Constraints and roles are pushed to the web-app security object only when the lists are
    // non-empty, so empty sections leave its defaults in place.
    if (secConstraints != null && secConstraints.size() != 0)
      context.getWebAppSecurity().setConstraints(secConstraints);  
 
    List secRoles = webApp.getSecurityRolesList();
    if (secRoles != null && secRoles.size() != 0)
      context.getWebAppSecurity().setRoles(secRoles);

    // if there is a weblogic extension, map security refs as well
    if (wlWebApp != null) {
      // Role mappings exist only in weblogic.xml, so without that file no mapping is set.
      List rmpgs = wlWebApp.getServerRolesList();
      if (rmpgs != null && rmpgs.size() != 0)
        context.getWebAppSecurity().setRoleMapping(rmpgs);
    }
    // login-config element
    LoginDescriptor login_config = webApp.getLoginConfig();
    if (login_config != null) {
      // Passed whole to the security manager; the realm name, when present, is also copied onto
      // the context.
      context.getSecurityManager().setLoginConfig(login_config);
      String realmName = login_config.getRealmName();
      if(realmName != null) context.setAuthRealmName(realmName);
    }

    // environment, ejb links, resource bindings
    try {
      List resourceRefsList = webApp.getResourceReferencesList();
      List ejbRefsList = webApp.getEJBReferencesList();
      // Any EJB or resource reference in web.xml requires weblogic.xml with a reference-descriptor
      // to supply JNDI names; without either, setup fails before any binding.
      if ( (resourceRefsList != null && resourceRefsList.size() != 0) ||
	   (ejbRefsList != null && ejbRefsList.size() != 0) ) {
	if (wlWebApp == null) { 
	  throw new DOMProcessingException(
	    "Could not setup environment for EJBReference or ResourceReference." +
	    "  Cannot find " +
	    WL_WEB_XML_PATH + " in the Web application.");
	}

	ReferenceDescriptor refdesc = wlWebApp.getReferenceDescriptor();
	if (refdesc == null) { 
	  throw new DOMProcessingException(
	    "Could not setup environment for EJBReference or ResourceReference." +
	    "  " +
	    WL_WEB_XML_PATH + " does not contain reference-descriptor.");
	}

	// JNDI names are written onto the web.xml reference objects in place, so this has to happen
	// before setupEnvironmentContext receives those same lists.
	processEjbReferenceDescriptions(refdesc, context);
	processResourceReferenceDescriptions(refdesc, context);
      }

      // Runs even when there are no references, so environment entries are always bound.
      context.setupEnvironmentContext(webApp.getEnvironmentEntriesList(), 
                                      resourceRefsList, 
                                      ejbRefsList);
    } catch (NamingException ne) {
      // Both naming and environment failures are rethrown as DOMProcessingException, carrying only
      // the message text.
      throw new DOMProcessingException("Could not setup environment.  " +
                                       "NamingException: " + ne);
    } catch (EnvironmentException ne) {
      throw new DOMProcessingException("Could not setup environment.  " +
                                       "EnvironmentException: " + ne);
    }

    // taglibs
    context.setTaglibs(webApp.getTaglibsList());

    // Matched without regard to case, so "TRUE" also triggers precompilation; any other value or
    // an absent parameter skips it.
    if ( "true".equalsIgnoreCase(context.getInitParameter("weblogic.jsp.precompile")) ) {
   
      try {
        // Any failure is logged on the context and then rethrown wrapped, so context creation
        // fails as a whole.
        context.precompileJSPs();
      } catch (Exception e) {
        context.log("failure pre-compiling JSP's", e);
        throw new NestedException("failure pre-compiling JSP's", e);
      }
      
    }
  }

  /**
   * the initialization method of both constructors. They differ in
   * location of the document they read.
   *@param docroot is the /foo/bar directory where there's ./WEB-INF/web.xml 
   */
  private void initialize(String docroot, WebAppComponent component)
    throws IOException, DOMParserException, DOMProcessingException {    

    this.component = component;
 
    // add all separator characters as necessary, so docroot ends up
    // with exactly one
    file_seperator_building : {
      // The field keeps the normalised path as given, while the local copy gains a trailing
      // separator. For example "/apps/site" stores "/apps/site" and continues with "/apps/site/".
      // The trailing separator matters later, where the weblogic.xml path is built by plain string
      // concatenation.
      docroot = docroot.replace('/', FSC);
      this.docroot = docroot;
      if (!docroot.endsWith(File.separator)) {
        docroot = docroot + FSC;
      }
    }

    // The existence check comes before parsing, so a directory without web.xml fails with a clear
    // FileNotFoundException instead of a parser error.
    File check_exist = new File(docroot, WEB_XML_PATH);
    if (!check_exist.exists()) {
      throw new FileNotFoundException(
        "Directory " + docroot + 
        " does not contain " + WEB_XML_PATH);
    }
    File cpPath = new File(docroot, WEB_CLASSES_PATH);
    // Only directory-based loaders get a real classpath, pointing at the classes directory under
    // the docroot.
    this.classpath = cpPath.getAbsolutePath();

    try {
      // parse the web.xml file
      DocumentBuilderFactory factory = new WebLogicDocumentBuilderFactory();
      factory.setValidating(true);
      domParser = factory.newDocumentBuilder();
      domParser.setEntityResolver( new ServletEntityResolver() );

      Document tempdoc = domParser.parse(check_exist);

      jarRoot = tempdoc.getDocumentElement();
      // build the web-app descriptor from the DOM Element
      webApp = new WebAppDescriptor(jarRoot);

      // Unlike the archive constructor, the root given to the descriptor is the path with the
      // trailing separator, and archived is false.
      webApp.setRoot(docroot);
      webApp.setArchived(false);
    } catch (SAXException saxex) {
      throw new DOMParserException(saxex);
    } catch (ParserConfigurationException pcex) {
      throw new DOMParserException(
         new SAXException("Could not make a DOM parser: " + pcex));
    }

    // load the weblogic web-app descriptor as well
    File check_exist_weblogic = new File(docroot + WL_WEB_XML_PATH);
    // In a directory weblogic.xml is optional, but once present a parse error is fatal. The
    // archived form behaves the same way.
    if (check_exist_weblogic.exists() ) {
      try {
        Document tempdoc2 =  domParser.parse(check_exist_weblogic);
        wlJarRoot = tempdoc2.getDocumentElement();
        // build the web-app descriptor from the DOM Element
        wlWebApp = new WLWebAppDescriptor(wlJarRoot);
      } catch (SAXException ex) {
        throw new DOMProcessingException("Could not parse document: " + ex);
      }
    }
  }

  // Class methods
  /**
   * create a DescriptorLoader for the given docroot and return its
   * WebAppDescriptor object.
   *@param docroot is the /foo/bar directory where there's ./WEB-INF/web.xml
   */
  public static WebAppDescriptor loadDescriptor(File docroot,
    WebAppComponent component) throws IOException,
    DOMParserException, DOMProcessingException {

    // Builds a full loader only to return the parsed web.xml descriptor; weblogic.xml is still
    // parsed and can still fail the call.
    DescriptorLoader sdl = new DescriptorLoader(docroot, component);
    return sdl.webApp;
  }
  /** 
   * write the argv[0] web app to standard out
   */
  public static void main (String[] argv) throws Exception {
    // Expects a directory in argv[0] and passes no component, which is enough for parsing and
    // writing but not for createServletContext.
    DescriptorLoader sdl = new DescriptorLoader(new File(argv[0]), null);
    ServletXMLWriter out = new ServletXMLWriter(System.out);
    // Writes the web.xml model back out as XML to standard output, flushing the writer at the end.
    sdl.webApp.toXML(out);
    out.flush();
  }

  /**
   * Copies the JNDI name of each EJB entry in weblogic.xml onto the web.xml reference with the
   * same name. A weblogic.xml entry with no match in web.xml is an error, while web.xml references
   * that weblogic.xml never mentions are left unbound here.
   */
  private void processEjbReferenceDescriptions(ReferenceDescriptor ejbRefDesc, WebAppServletContext context) 
    throws DOMProcessingException {
    List ejbRefs = ejbRefDesc.getEjbReferencesList();
    // A reference-descriptor with no EJB list is allowed and binds nothing.
    if (ejbRefs == null) return;

    for (Iterator it = ejbRefs.iterator(); it.hasNext();) {
      ResourceReference bean = (ResourceReference) it.next();
      EJBReference ejb_ref = webApp.getEJBReference(bean.getName());
      if (ejb_ref == null) {
	throw new DOMProcessingException("EJB Reference '" + bean.getName() + "'" +
					 " specified in ejb-reference-description in " +
					 WL_WEB_XML_PATH + " was not found in " +
					 WEB_XML_PATH);
      }
      context.log("binding " + WEB_XML_FILE_NAME + " EJB reference '" + 
		   ejb_ref.getName() +
		   "' to JNDI name '" + bean.getJNDINameString() + "'");
      ejb_ref.setJNDIName(bean.getJNDINameString());
    }
  }

  /**
   * Mirrors the EJB case for resource references, with the same name matching and the same error
   * for names not declared in web.xml.
   */
  private void processResourceReferenceDescriptions(ReferenceDescriptor ejbRefDesc, WebAppServletContext context)
    throws DOMProcessingException {
    List resourceRefs = ejbRefDesc.getResourceReferencesList();
    if (resourceRefs == null) return;

    for (Iterator it = resourceRefs.iterator(); it.hasNext();) {
      ResourceReference rr = (ResourceReference) it.next();
      ResourceReference res_ref = webApp.getResourceReference(rr.getName());
      if (res_ref == null) {
	throw new DOMProcessingException("Resource Reference '" + rr.getName() + "'" +
					 " specified in resource-reference-description in " +
					 WL_WEB_XML_PATH + " was not found in " +
					 WEB_XML_PATH);
      }
      context.log("binding " + WEB_XML_FILE_NAME + " Resource reference '" + 
		   res_ref.getName() +
		   "' to JNDI name '" + rr.getJNDINameString() + "'");
      res_ref.setJNDIName(rr.getJNDINameString());
    }
  }  

  private void registerJspServlet(WebAppServletContext context) {
    // init over-riding servlet, JSPServlet
    UnsyncHashtable jspArgs = new UnsyncHashtable();

    // The temp directory attribute is cast to File, so the context must have set it as a File
    // before this runs.
    String tempDir = ((File)context.getAttribute(
      "javax.servlet.context.tempdir")).getAbsolutePath();

    if( tempDir == null ) {
      tempDir = ".";
    }
    // The working directory, compiler command and verbose flag are only defaults: the prefixed
    // context parameters and the jsp-descriptor parameters below are put afterwards and replace
    // them when they use the same key.
    jspArgs.put("workingDir", tempDir);
    String compileCmd = Admin.getServer().getJavaCompiler();
    jspArgs.put("compileCommand", compileCmd);

    jspArgs.put("verbose", "true");

    // context init parameters prefixed with weblogic.jsp. are passed
    // to the JSP servlet with the prefix removed
    final String pfix = "weblogic.jsp.";
    final int prefixLen = pfix.length();
    Enumeration penum = context.getInitParameterNames();
    while (penum.hasMoreElements()) {
      String name = (String) penum.nextElement();
      // The length test requires at least one character after the prefix, so
      // "weblogic.jsp.precompile" is passed on as "precompile", while a bare "weblogic.jsp." is
      // skipped.
      if (name.startsWith(pfix) && name.length() >= prefixLen + 1) {
        String value = context.getInitParameter(name);
        jspArgs.put(name.substring(prefixLen), value);
      }
    }

    // pick up JSP config from the jsp-descriptor in weblogic.xml
    if (wlWebApp != null) {
      // jsp-descriptor parameters are applied last, so they override same-named context
      // parameters.
      WLJspDescriptor jspDesc = wlWebApp.getJspDescriptor();
      if (jspDesc != null) {
        List jspParams = jspDesc.getParams();
        if (jspParams != null) {
          for (Iterator i = jspParams.iterator(); i.hasNext();) {
            ParameterDescriptor param = (ParameterDescriptor) i.next();
            jspArgs.put(param.getParamName(), param.getParamValue());
          }
        }
      }
    }
    // The same argument table configures both the JspConfig kept for naming JSP stubs and the
    // registered JSP servlet.
    jspc = new JspConfig(jspArgs);
    context.log("registering JSPServlet with initArgs '" + jspc  + "'");

    String name = "weblogic.servlet.JSPServlet";

    context.registerServlet("*.jsp", name, jspArgs);
  }

  /**
   *  updateMBeanFromWebApp writes the session parameters from the weblogic.xml
   *  file into the mbean as attributes, and avoids putting mbean concepts into the
   *  DD's.
   *@exception DOMProcessingException if a session parameter has an invalid value
   */
  private void updateMBeanFromWebApp(HttpServer s, WebAppComponentMBean mb)
    throws DOMProcessingException {  

    // Without weblogic.xml or a session-descriptor the bean is left untouched.
    if (wlWebApp != null) {
      WLSessionDescriptor wlSess = wlWebApp.getSessionDescriptor();
      if (wlSess != null) {
        List wlParams = wlSess.getParams();
        if (wlParams != null) {
          for (Iterator i = wlParams.iterator(); i.hasNext();) {
            ParameterDescriptor param = (ParameterDescriptor) i.next();
            try {
              // Parameter names are compared without regard to case. Numeric values go through
              // Integer.parseInt, whose NumberFormatException is not caught here, and boolean
              // values are true only for "true" in any case.
              if (param.getParamName().equalsIgnoreCase(
                "IDLength")) {
                mb.setSessionIDLength(Integer.parseInt(
                  param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "URLRewritingEnabled")) {
                mb.setSessionURLRewritingEnabled(
                  (param.getParamValue()).equalsIgnoreCase("true"));
              } else if (param.getParamName().equalsIgnoreCase(
                "CacheSize")) {
                mb.setSessionCacheSize(Integer.parseInt(
                  param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "CookieComment")) {
                mb.setSessionCookieComment(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "CookieDomain")) {
                mb.setSessionCookieDomain(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "CookieMaxAgeSecs")) {
                mb.setSessionCookieMaxAgeSecs(
                Integer.parseInt(param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "CookieName")) {
                mb.setSessionCookieName(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "CookiePath")) {
                mb.setSessionCookiePath(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "InvalidationIntervalSecs")) {
                mb.setSessionInvalidationIntervalSecs(
                  Integer.parseInt(param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "JDBCConnectionTimeoutSecs")) {
                mb.setSessionJDBCConnectionTimeoutSecs(
                Integer.parseInt(param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "PersistentStoreDir")) {
                mb.setSessionPersistentStoreDir(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "PersistentStorePool")) {
                mb.setSessionPersistentStorePool(param.getParamValue());
              } else if (param.getParamName().equalsIgnoreCase(
                "PersistentStoreType")) {
                // The store type is lower-cased before checking, so "JDBC" is stored as "jdbc";
                // only memory, file, jdbc and replicated are accepted.
                String val = param.getParamValue().toLowerCase();
                if (val.equals("memory") || val.equals("file")
                  || val.equals("jdbc") || val.equals("replicated")) {
                  mb.setSessionPersistentStoreType(val);
                } else {
                  throw new DOMProcessingException(
                    "Invalid value for PersistentStoreType: " +
                    param.getParamValue());
                }
              } else if (param.getParamName().equalsIgnoreCase(
                "CookiesEnabled")) {
                mb.setSessionCookiesEnabled(
                (param.getParamValue()).equalsIgnoreCase("true"));
              } else if (param.getParamName().equalsIgnoreCase(
                "TrackingEnabled")) {
                mb.setSessionTrackingEnabled(
                (param.getParamValue()).equalsIgnoreCase("true"));
              } else if (param.getParamName().equalsIgnoreCase(
                "PersistentStoreShared")) {
                mb.setSessionPersistentStoreShared(
                (param.getParamValue()).equalsIgnoreCase("true"));
              } else if (param.getParamName().equalsIgnoreCase(
                "SwapIntervalSecs")) {
                mb.setSessionSwapIntervalSecs(Integer.parseInt(
                  param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "TimeoutSecs")) {
                mb.setSessionTimeoutSecs(Integer.parseInt(
                  param.getParamValue()));
              } else if (param.getParamName().equalsIgnoreCase(
                "ConsoleMainAttribute")) {
                mb.setSessionMainAttribute(param.getParamValue());
              } else {
                // Unknown names are only logged, so a misspelled parameter does not stop
                // deployment.
                s.getLog().log( "Unknown session parameter in weblogic.xml: " + param.getParamName());
              }
            } catch (InvalidAttributeValueException iave) {
              // Value rejections from the bean setters are rethrown as descriptor processing
              // errors.
              throw new DOMProcessingException(iave);
            }
          }
        }
      }
    }
  }
}
