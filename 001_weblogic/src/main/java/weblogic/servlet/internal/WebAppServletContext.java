package weblogic.servlet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletResponse;

import weblogic.deployment.EnvironmentException;
import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.j2ee.WebAppComponent;
import weblogic.jndi.internal.EnvironmentContext;
import weblogic.management.ManagementException;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.internal.dd.EnvEntryDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.servlet.internal.session.ClusteredSessionContextImpl;
import weblogic.servlet.internal.session.FileSessionContext;
import weblogic.servlet.internal.session.MemorySessionContext;
import weblogic.servlet.internal.session.SessionContext;
import weblogic.utils.classloaders.ChangeAwareClassLoader;

/**
 * One web application of an HTTP server: its servlets and their URL mappings, its init
 * parameters and attributes, its sessions, MIME types, welcome files, error pages, security and
 * naming environment. A request is given to the servlet whose pattern matches it best: an exact
 * pattern, then the longest "/path/*" pattern, then a "*.ext" pattern, then the default servlet.
 */
public class WebAppServletContext implements ServletContext {
  private final HttpServer server;
  private final WebAppComponentMBean mbean;
  private final WebAppComponent component;
  private final String docroot;
  private WebAppDescriptor webAppDescriptor;

  private final Hashtable initParams = new Hashtable();
  private final Hashtable attributes = new Hashtable();
  private final Hashtable stubsByName = new Hashtable();
  private final Hashtable servletMap = new Hashtable();
  private final Hashtable loadSequence = new Hashtable();
  Hashtable inputEncMap;
  private String defaultServletName;

  private SessionContext sessionContext;
  private int sessionTimeout = -1;
  private final Hashtable mimeTypes = new Hashtable();
  private String indexFiles = "index.html,index.htm";
  private final Hashtable errorPages = new Hashtable();
  private final Hashtable exceptionPages = new Hashtable();
  private final WebAppSecurity security = new WebAppSecurity();
  private String authRealmName;
  private Context environmentContext;
  private List taglibs;
  private ClassLoader servletClassLoader;
  private RuntimeMBean runtime;

  public WebAppServletContext(HttpServer server, WebAppComponentMBean mbean, WebAppComponent component,
                              String docroot) {
    this.server = server;
    this.mbean = mbean;
    this.component = component;
    this.docroot = docroot;
    File tmp = new File(System.getProperty("java.io.tmpdir"), "wl_" + getName() + "_" + System.identityHashCode(this));
    tmp.mkdirs();
    attributes.put("javax.servlet.context.tempdir", tmp);
    servletClassLoader = makeClassLoader();
  }

  private ClassLoader makeClassLoader() {
    ClassLoader parent = Thread.currentThread().getContextClassLoader();
    if (parent == null) parent = getClass().getClassLoader();
    List urls = new ArrayList();
    try {
      File classes = new File(getRootDirectory(), "WEB-INF/classes");
      if (classes.isDirectory()) urls.add(classes.toURI().toURL());
      File[] jars = new File(getRootDirectory(), "WEB-INF/lib").listFiles();
      for (int i = 0; jars != null && i < jars.length; i++) {
        if (jars[i].getName().endsWith(".jar")) urls.add(jars[i].toURI().toURL());
      }
    } catch (MalformedURLException e) {
      log("bad class path entry", e);
    }
    return new ChangeAwareClassLoader((URL[]) urls.toArray(new URL[urls.size()]), parent);
  }

  // configuration ///////////////////////////////////////////////////////////

  public HttpServer getServer() { return server; }
  public WebAppComponentMBean getMBean() { return mbean; }
  public WebAppComponent getComponent() { return component; }
  public String getName() { return mbean.getName(); }
  public String getLogContext() { return "WebAppServletContext(" + getName() + ")"; }
  public RuntimeMBean getRuntimeMBean() { return runtime; }
  public WebAppDescriptor getWebAppDescriptor() { return webAppDescriptor; }
  public void setWebAppDescriptor(WebAppDescriptor d) { webAppDescriptor = d; }

  /**
   * The path below which the application is mounted, "" for the default application.
   */
  public String getContextPath() {
    String p = mbean.getContextPath();
    // the server sets the default application's path to "", which the MBean keeps as null
    if (p == null) p = server != null && mbean == server.getMBean().getDefaultWebApp() ? "" : getName();
    if (p.length() > 0 && !p.startsWith("/")) p = "/" + p;
    return p;
  }

  public String getRootDirectory() { return docroot; }
  public String getClasspath() { return new File(docroot, "WEB-INF/classes").getAbsolutePath(); }
  public ClassLoader getServletClassLoader() { return servletClassLoader; }

  public synchronized ClassLoader reloadServletClassLoader() {
    servletClassLoader = makeClassLoader();
    return servletClassLoader;
  }

  public int getReloadCheckSeconds() { return mbean.getServletReloadCheckSecs(); }
  public int getServletPoolSize() { return mbean.getSingleThreadedServletPoolSize(); }
  public int getSessionIDLength() { return mbean.getSessionIDLength(); }
  public String getSessionPersistentStoreDir() { return mbean.getSessionPersistentStoreDir(); }
  public String getSessionPersistentStorePool() { return mbean.getSessionPersistentStorePool(); }
  public int getSessionJDBCConnectionTimeoutSecs() { return mbean.getSessionJDBCConnectionTimeoutSecs(); }
  public boolean isSessionDebuggable() { return mbean.isSessionDebuggable(); }
  public String getSessionCookieName() { return mbean.getSessionCookieName(); }
  public int getSessionTimeout() { return sessionTimeout; }
  public void setSessionTimeout(int secs) { sessionTimeout = secs; }
  public void setDefaultServletName(String name) { defaultServletName = name; }
  public void addMimeMapping(String ext, String type) { mimeTypes.put(ext.toLowerCase(), type); }
  public void setIndexFiles(String files) { indexFiles = files; }
  public String getIndexFiles() { return indexFiles; }
  public void registerError(String code, String location) { errorPages.put(code, location); }
  public void registerException(String type, String location) { exceptionPages.put(type, location); }
  public String getErrorPage(int code) { return (String) errorPages.get(String.valueOf(code)); }
  public WebAppSecurity getWebAppSecurity() { return security; }
  public WebAppSecurity getSecurityManager() { return security; }
  public void setAuthRealmName(String name) { authRealmName = name; }
  public String getAuthRealmName() { return authRealmName; }
  public void setTaglibs(List taglibs) { this.taglibs = taglibs; }
  public List getTaglibs() { return taglibs; }
  public Context getEnvironmentContext() { return environmentContext; }

  public void addInitParameter(String name, String value) {
    initParams.put(name, value);
  }

  /**
   * The sessions of the application, kept as its persistent store type says: "file", in the
   * pool's database where every server of the cluster finds them ("jdbc", "replicated"), or in
   * memory ("memory" or none).
   */
  public synchronized SessionContext getSessionContext() {
    if (sessionContext == null) {
      String type = mbean.getSessionPersistentStoreType();
      if ("file".equals(type)) {
        sessionContext = new FileSessionContext(this);
      } else if ("jdbc".equals(type) || "replicated".equals(type)) {
        sessionContext = new ClusteredSessionContextImpl(this);
      } else {
        sessionContext = new MemorySessionContext(this);
      }
    }
    return sessionContext;
  }

  /**
   * Binds the env-entries, and the resource and bean references by their JNDI names, in the
   * application's java:comp/env context.
   */
  public void setupEnvironmentContext(List envEntries, List resourceRefs, List ejbRefs)
    throws NamingException, EnvironmentException {
    EnvironmentContext root = new EnvironmentContext();
    Context env = root.createSubcontext("comp").createSubcontext("env");
    for (Iterator i = envEntries.iterator(); i.hasNext();) {
      EnvEntryDescriptor e = (EnvEntryDescriptor) i.next();
      env.rebind(e.getName(), envValue(e));
    }
    for (Iterator i = resourceRefs.iterator(); i.hasNext();) {
      ResourceReference r = (ResourceReference) i.next();
      if (r.getJNDINameString() != null) env.rebind(r.getName(), new javax.naming.LinkRef(r.getJNDINameString()));
    }
    for (Iterator i = ejbRefs.iterator(); i.hasNext();) {
      EJBReference r = (EJBReference) i.next();
      if (r.getJNDIName() != null) env.rebind(r.getName(), new javax.naming.LinkRef(r.getJNDIName()));
    }
    environmentContext = root;
  }

  private static Object envValue(EnvEntryDescriptor e) throws EnvironmentException {
    String t = e.getType();
    String v = e.getValue();
    try {
      if (t == null || t.equals("java.lang.String")) return v;
      if (t.equals("java.lang.Integer")) return Integer.valueOf(v);
      if (t.equals("java.lang.Long")) return Long.valueOf(v);
      if (t.equals("java.lang.Short")) return Short.valueOf(v);
      if (t.equals("java.lang.Byte")) return Byte.valueOf(v);
      if (t.equals("java.lang.Boolean")) return Boolean.valueOf(v);
      if (t.equals("java.lang.Double")) return Double.valueOf(v);
      if (t.equals("java.lang.Float")) return Float.valueOf(v);
      if (t.equals("java.lang.Character")) return new Character(v.charAt(0));
    } catch (RuntimeException ex) {
      throw new EnvironmentException("bad value '" + v + "' for env-entry " + e.getName() + " of type " + t);
    }
    throw new EnvironmentException("unknown env-entry-type " + t + " for " + e.getName());
  }

  public void precompileJSPs() throws ServletException {
    throw new ServletException("JSP precompilation needs the page compiler, which this server does not have");
  }

  // servlets ////////////////////////////////////////////////////////////////

  /**
   * Registers a servlet under the given pattern, which is also its name.
   */
  public void registerServlet(String pattern, String className, Dictionary initArgs) {
    try {
      ServletStubImpl stub = new ServletStubImpl(pattern, className, initArgs, this);
      stubsByName.put(pattern, stub);
      servletMap.put(pattern, stub);
    } catch (ManagementException e) {
      HTTPLogger.logUnableToRegisterServlet(getLogContext(), pattern);
    }
  }

  /**
   * Registers one of the server's own servlets (HttpServer.registerServlet) by name; it serves the
   * path info given, or /NAME and the URIs under it when none is.
   */
  public void registerServlet(String name, String className, String pathinfo) {
    try {
      ServletStubImpl stub = new ServletStubImpl(name, className, this);
      stubsByName.put(name, stub);
      servletMap.put(pathinfo != null ? pathinfo : "/" + name + "/*", stub);
    } catch (ManagementException e) {
      HTTPLogger.logUnableToRegisterServlet(getLogContext(), name);
    }
  }

  /**
   * Defines a servlet by name; patterns are mapped to it by registerServletMap.
   */
  public void registerServletDefinition(String name, String className, Dictionary initArgs) {
    try {
      stubsByName.put(name, new ServletStubImpl(name, className, initArgs, this));
    } catch (ManagementException e) {
      HTTPLogger.logUnableToRegisterServlet(getLogContext(), name);
    }
  }

  public void registerServletStub(String name, ServletStubImpl stub) {
    stubsByName.put(name, stub);
  }

  public void registerServletMap(String name, String pattern) {
    ServletStubImpl stub = (ServletStubImpl) stubsByName.get(name);
    if (stub == null) {
      HTTPLogger.logUnableToRegisterServlet(getLogContext(), name);
      return;
    }
    servletMap.put(pattern, stub);
  }

  public void registerServletLoadSequence(String name, int seq) {
    if (seq >= 0) loadSequence.put(name, new Integer(seq));
  }

  public ServletStubImpl getStubByName(String name) {
    return (ServletStubImpl) stubsByName.get(name);
  }

  /**
   * The stub for a pattern (exact) or for an application-relative URI (by the mapping rules).
   */
  public ServletStubImpl getServletStub(String uri, boolean exact) {
    if (exact) return (ServletStubImpl) servletMap.get(uri);
    String[] sp = resolve(uri);
    return sp == null ? null : (ServletStubImpl) servletMap.get(sp[0]);
  }

  /**
   * Whether the URL pattern covers the application-relative URI.
   */
  static boolean matches(String pattern, String uri) {
    if (pattern.equals(uri) || pattern.equals("/")) return true;
    if (pattern.endsWith("/*")) {
      String p = pattern.substring(0, pattern.length() - 2);
      return uri.equals(p) || uri.startsWith(p + "/");
    }
    if (pattern.startsWith("*.")) return uri.endsWith(pattern.substring(1));
    return false;
  }

  /**
   * {pattern, servlet path, path info} of the best mapping for the URI, or null.
   */
  String[] resolve(String uri) {
    if (servletMap.get(uri) != null) return new String[] { uri, uri, null };
    // a pattern without a leading slash (the internal servlets' "getior") names the path below the root
    if (uri.startsWith("/") && servletMap.get(uri.substring(1)) != null) return new String[] { uri.substring(1), uri, null };
    String best = null;
    for (Enumeration e = servletMap.keys(); e.hasMoreElements();) {
      String p = (String) e.nextElement();
      if (p.endsWith("/*") && matches(p, uri) && (best == null || p.length() > best.length())) best = p;
    }
    if (best != null) {
      String sp = best.substring(0, best.length() - 2);
      return new String[] { best, sp, uri.length() > sp.length() ? uri.substring(sp.length()) : null };
    }
    int slash = uri.lastIndexOf('/');
    int dot = uri.lastIndexOf('.');
    if (dot > slash && servletMap.get("*" + uri.substring(dot)) != null) {
      return new String[] { "*" + uri.substring(dot), uri, null };
    }
    if (servletMap.get("/") != null) return new String[] { "/", uri, null };
    if (defaultServletName != null && servletMap.get(defaultServletName) != null) {
      return new String[] { defaultServletName, uri, null };
    }
    return null;
  }

  /**
   * Loads the servlets that have a load sequence, lowest first.
   */
  public void preloadServlets() {
    List names = new ArrayList(loadSequence.keySet());
    Collections.sort(names, new Comparator() {
      public int compare(Object a, Object b) {
        return ((Integer) loadSequence.get(a)).compareTo((Integer) loadSequence.get(b));
      }
    });
    for (Iterator i = names.iterator(); i.hasNext();) {
      String name = (String) i.next();
      ServletStubImpl stub = getStubByName(name);
      if (stub == null) continue;
      try {
        stub.prepareServlet();
      } catch (Exception e) {
        HTTPLogger.logServletLoadError(getLogContext(), name, e);
      }
    }
  }

  public synchronized void destroyServlets() {
    for (Enumeration e = stubsByName.elements(); e.hasMoreElements();) {
      ((ServletStubImpl) e.nextElement()).destroyServlet();
    }
    if (sessionContext != null) sessionContext.shutdown();
  }

  /**
   * Serves a request whose URI lies in this application: the matching servlet runs it, a URI
   * that no servlet maps answers 404, an unavailable servlet 503 and a failing one 500.
   */
  public void execute(ServletRequestImpl req, ServletResponseImpl res) throws IOException {
    String uri = req.getRequestURI();
    String rel = uri.substring(getContextPath().length());
    if (rel.length() == 0) rel = "/";
    // a directory is served by its first welcome file, through the servlet that maps it
    File dir = new File(getRealPath(rel));
    for (StringTokenizer st = new StringTokenizer(dir.isDirectory() ? indexFiles : "", ","); st.hasMoreTokens();) {
      String w = st.nextToken().trim();
      if (new File(dir, w).isFile()) {
        rel = (rel.endsWith("/") ? rel : rel + "/") + w;
        break;
      }
    }
    req.setContext(this);
    String[] sp = resolve(rel);
    if (sp == null) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    req.setServletPath(sp[1], sp[2]);
    ServletStubImpl stub = (ServletStubImpl) servletMap.get(sp[0]);
    try {
      stub.invokeServlet(req, res);
    } catch (UnavailableException e) {
      log("servlet " + stub.getServletName() + " is unavailable", e);
      if (!res.isCommitted()) res.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
    } catch (ServletException e) {
      log("servlet " + stub.getServletName() + " failed", e);
      if (!res.isCommitted()) res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    } catch (RuntimeException e) {
      log("servlet " + stub.getServletName() + " failed", e);
      if (!res.isCommitted()) res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    } finally {
      req.syncSession();
    }
  }

  // javax.servlet.ServletContext ///////////////////////////////////////////

  public ServletContext getContext(String uripath) {
    return server == null ? null : server.getServletContextManager().getContextForURI(uripath);
  }

  public int getMajorVersion() { return 2; }
  public int getMinorVersion() { return 3; }

  public String getMimeType(String file) {
    int dot = file.lastIndexOf('.');
    if (dot == -1) return null;
    String ext = file.substring(dot + 1).toLowerCase();
    String t = (String) mimeTypes.get(ext);
    if (t != null) return t;
    if (ext.equals("html") || ext.equals("htm")) return "text/html";
    if (ext.equals("txt")) return "text/plain";
    if (ext.equals("xml")) return "text/xml";
    if (ext.equals("gif")) return "image/gif";
    if (ext.equals("jpg") || ext.equals("jpeg")) return "image/jpeg";
    if (ext.equals("png")) return "image/png";
    if (ext.equals("css")) return "text/css";
    if (ext.equals("js")) return "application/x-javascript";
    return null;
  }

  public Set getResourcePaths(String path) {
    File dir = new File(docroot, path);
    String[] list = dir.list();
    if (list == null) return null;
    Set r = new HashSet();
    String base = path.endsWith("/") ? path : path + "/";
    for (int i = 0; i < list.length; i++) {
      r.add(base + list[i] + (new File(dir, list[i]).isDirectory() ? "/" : ""));
    }
    return r;
  }

  public URL getResource(String path) throws MalformedURLException {
    File f = new File(docroot, path);
    return f.exists() ? f.toURI().toURL() : null;
  }

  public InputStream getResourceAsStream(String path) {
    try {
      return new FileInputStream(new File(docroot, path));
    } catch (IOException e) {
      return null;
    }
  }

  public RequestDispatcher getRequestDispatcher(String path) { return null; }
  public RequestDispatcher getNamedDispatcher(String name) { return null; }
  public Servlet getServlet(String name) { return null; }
  public Enumeration getServlets() { return new Vector().elements(); }
  public Enumeration getServletNames() { return new Vector().elements(); }

  public void log(String msg) {
    System.err.println("<" + getLogContext() + "> " + msg);
  }

  public void log(Exception e, String msg) {
    log(msg, e);
  }

  public void log(String msg, Throwable t) {
    log(msg + "\n" + weblogic.utils.StackTraceUtils.throwable2StackTrace(t));
  }

  public String getRealPath(String path) {
    return new File(docroot, path).getAbsolutePath();
  }

  public String getServerInfo() {
    return HttpServer.SERVER_INFO;
  }

  public String getInitParameter(String name) { return (String) initParams.get(name); }
  public Enumeration getInitParameterNames() { return initParams.keys(); }
  public Object getAttribute(String name) { return attributes.get(name); }
  public Enumeration getAttributeNames() { return attributes.keys(); }
  public void setAttribute(String name, Object value) {
    if (value == null) attributes.remove(name);
    else attributes.put(name, value);
  }
  public void removeAttribute(String name) { attributes.remove(name); }

  public String getServletContextName() {
    return webAppDescriptor == null ? null : webAppDescriptor.getDisplayName();
  }

  public String toString() {
    return "WebAppServletContext(" + hashCode() + "," + getName() + "," + getContextPath() + ")";
  }
}
