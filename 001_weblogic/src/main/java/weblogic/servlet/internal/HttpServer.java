package weblogic.servlet.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.acl.Group;
import java.security.acl.Permission;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.jar.JarFile;

import javax.management.InvalidAttributeValueException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletResponse;

import weblogic.cluster.ClusterMemberInfo;
import weblogic.cluster.ClusterMembersChangeEvent;
import weblogic.cluster.ClusterMembersChangeListener;
import weblogic.cluster.ClusterService;
import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.internal.LogOutputStream;
import weblogic.event.common.EventGenerationException;
import weblogic.j2ee.DeploymentException;
import weblogic.j2ee.WebAppComponent;
import weblogic.kernel.ExecuteThread;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.server.Server;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.internal.dd.DescriptorLoader;
import weblogic.servlet.logging.FormatStringBuffer;
import weblogic.servlet.logging.LogFormat;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.NestedException;
import weblogic.utils.StringUtils;
import weblogic.utils.encoders.BASE64Encoder;
import weblogic.utils.io.DoubleBufferedOutputStream;
import weblogic.version;

/**
 *
 * The <code>HttpServer</code> class represents one web server of
 * WebLogic. It manages the servlet contexts of its web applications,
 * the HTTP access log and request statistics, and keeps a hash of the
 * current cluster membership.
 *
 */
public final class HttpServer implements ClusterMembersChangeListener{

  // *DEBUG* tracing
  private static final boolean debug = false;

  /**
   * Built once as "WebLogic " followed by the build version.
   */
  public static final String SERVER_INFO;
  public static final String AUTH_RESPONSE_REALM = "WebLogic Server";

  /**
   * A raw HTTP/1.0 response: status line, headers, a blank line, then a short HTML body.
   */
  public static final byte[] unavailableResponse =
    ("HTTP/1.0 503 Service Unavailable\r\n" +
    "WL-Result: UNAVAILABLE\r\n" +
    "Content-Type=x-weblogic/internal;wl-result=UNAVAILABLE\r\n"+
    "\r\n<TITLE>503 Service Unavailable</TITLE>The Server does not " +
    "have sufficient resources available to fulfill your request at this " +
    "time.").getBytes() ;

  public static final byte[] incorrectResponse =
    ("HTTP/1.0 403 Forbidden\r\n" +
    "WL-Result: UNAVAILABLE\r\n" +
    "Content-Type=x-weblogic/internal;wl-result=UNAVAILABLE\r\n"+
    "\r\n<TITLE>403 Forbidden</TITLE>The Server is not " +
    "licensed for this operation.").getBytes();

  /**
   * Set by start() from the security realm.
   */
  public Group everyone = null; //group "everyone" of the security realm
  public Permission execute = null;//permission "execute" of the security realm
  private WebServerMBean mbean = null;
  private ServerMBean serverMBean;
  private ServerDebugMBean debugMBean;

  private ServletContextManager servletContextManager;

  private LogOutputStream log;

  /* Fields written to an extended format log by default */
  private static final String DEFAULT_LOG_FIELDS =
    "time " +
    "cs-method " +
    "cs-uri " +
    "sc-status";

  private LogFormat logFormat;
  private boolean useExtendedLogFormat;

  /**
   * Set by initServerNameAndPort. It stays null if the local host name cannot be found.
   */
  public String serverName;
  public int serverPort;
  /**
   * Taken from the SSL settings of the local server.
   */
  public int SSLServerPort;
  public static final String AUTH_TYPE = "Basic";

  /**
   * Maps internal servlet names to their class names.
   */
  private static Hashtable httpdServlets = new Hashtable();
  private static boolean isWin32 = false;

  private String logContext;

  static {
    // Register internal servlets
    httpdServlets.put("servletimages",
      "weblogic.servlet.internal.InternalImageServlet");

    // Initialize SERVER_INFO
    SERVER_INFO = new StringBuffer().append("WebLogic ")
      .append(version.getBuildVersion()).toString();

	  // The check is case-insensitive on any os.name containing "windows".
	  String os_name = System.getProperty("os.name");
    if (os_name != null && os_name.toLowerCase().indexOf("windows") >= 0)
	    isWin32 = true;
  }

  /**
   * Construct a basic HttpServer based on the capabilities
   * that are defined in an HttpServerMBean.
   * @param mbean the MBean for configuring various parameters of the server
   */
  public HttpServer(WebServerMBean mbean) {
    // Stays off unless initLogFormat finds the "extended" format.
    this.useExtendedLogFormat = false;
    this.mbean = mbean;
    // Requires the local server configuration to be available at construction time.
    this.serverMBean = Admin.getLocalServer();
    this.debugMBean = serverMBean.getServerDebug();
    this.log = new LogOutputStream(new StringBuffer()
                                      .append("HTTP ")
                                      .append(mbean.getName())
                                      .toString());
    this.logContext = new StringBuffer().append("HTTP ")
                        .append(mbean.getName()).toString();
    // These default fields are used until initLogFormat runs.
    this.logFormat = new LogFormat(this,DEFAULT_LOG_FIELDS);
  }

  // INTER SERVER CLUSTER INVALIDATION SUPPORT

  private String currentHash;

  /**
   * The set is kept in lexical order so the same membership always digests to the same hash, no
   * matter in which order members were added.
   */
  private SortedSet serverList = Collections.synchronizedSortedSet(
                                     new TreeSet(new Comparator() {
                                       public int compare(Object o1, Object o2) {
                                         return ((String) o1).compareTo((String) o2);
                                       }
                                     }));

  private MessageDigest sha;
  private BASE64Encoder base64;

  // PUBLIC INTERFACE

  /**
   * Get the hash of the current cluster configuration.
   * The ids of the cluster members are digested and the
   * base64 encoded digest is returned without its last
   * character. The default digest here is SHA but MD5 is
   * used if SHA is not available.
   */
  public String calcHash() {
    // The digest is created on first use. MD5 is the fallback when SHA is missing, and an Error is
    // thrown if neither exists.
    if (sha == null) {
      try {
        sha = MessageDigest.getInstance("SHA");
      } catch (NoSuchAlgorithmException e) {
        try {
          sha = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
          throw (new java.lang.Error("JVM does not support SHA or MD5"));
        }
      }
      base64 = new BASE64Encoder();
    }
    Iterator i = serverList.iterator();
    // The digest object is reused across calls, so it is reset before the member ids are fed in.
    sha.reset();
    while (i.hasNext()) {
      String s = (String) i.next();
      // The ids are encoded with the platform default charset.
      sha.update(s.getBytes());
    }
    String s = base64.encodeBuffer(sha.digest());
    // The last character of the encoded digest is dropped; every server must build the hash the
    // same way for the values to compare equal.
    return s.substring(0, s.length() - 1);
  }

  /**
   * Maintain cluster membership list on change event and
   * recompute the hash.
   */
  public synchronized void clusterMembersChanged(final ClusterMembersChangeEvent event) {
    // The member list is rebuilt before hashing so the hash matches the new membership.
    setServerList();
    currentHash = calcHash();
  }

  /**
   * Destroy all servlets in the default context.
   */
  public synchronized void destroyServlets() {
    // Requires start() to have created the context manager.
    WebAppServletContext context = this.servletContextManager.getDefaultContext();
    if (context != null) {
      HTTPLogger.logDestroyingServlets(this.logContext);
      // destroy servlets in the servlet context
      context.destroyServlets();
    }
  }

  public SortedSet getClusterMembers() {
    return serverList;
  }

  public final WebAppServletContext getDefaultServletContext() {
    return this.servletContextManager.getDefaultContext();
  }

  /**
   * This is the sum of the four static error counters, so it covers all HttpServer instances.
   */
  public int getErrorCount() {
    return reqErrUnauthCount + reqErrForbidCount + reqErrNFoundCount +
      reqErrServerCount;
  }

  /**
   * If the hash has already been computed then return
   * it, otherwise do the equivalent of the membership
   * change callback and set it that way.
   */
  public String getHash() {
    // The hash is computed once on first request. After that, clusterMembersChanged keeps it
    // current.
    if (currentHash == null) {
      synchronized (this) {
        if (currentHash == null) {
          setServerList();
          currentHash = calcHash();
        }
      }
    }
    return currentHash;
  }

  /**
   * Return a reference to the LogOutputStream associated with this
   * HttpServer.
   */
  public LogOutputStream getLog() {
    return log;
  }

  public int getLogFileBufferKBytes() {
    return mbean.getLogFileBufferKBytes();
  }

  public int getLogFileFlushSecs() {
    return mbean.getLogFileFlushSecs();
  }

  public String getLogFileFormat() {
    return mbean.getLogFileFormat();
  }

  public String getLogFileName() {
    return mbean.getLogFileName();
  }

  /**
   * Returns null when the file cannot be opened, including when it does not exist yet. Missing
   * parent directories are created as a side effect.
   */
  private BufferedReader getLogReader() {
    synchronized (logLock) {
      BufferedReader logReader = null;
      try {
        // Create the directory structure
        File logFile = new File(this.mbean.getLogFileName());
        String dirString = logFile.getParent();
        if (dirString != null) {
          File dirPath = new File(dirString);
          if (!dirPath.exists()) {
			      dirPath.mkdirs();
          }
        }
        logReader = new BufferedReader(new FileReader(logFile));
      } catch (IOException ioe) {
        logReader = null;
      }
      return logReader;
    }
  }

  public int getLogRotationPeriodMins() {
    return mbean.getLogRotationPeriodMins();
  }

  public String getLogRotationTimeBegin() {
    return mbean.getLogRotationTimeBegin();
  }

  public String getLogRotationType() {
    return mbean.getLogRotationType();
  }

  /**
   * Lazily opens the log file for appending; returns null if it
   * cannot be opened.
   */
  private OutputStream getLogStream() {
    // The file is opened on first use. If opening fails, null is returned and the next call tries
    // again.
    if (logStream == null) {
      synchronized (logLock) {
        if (logStream == null) {
          File logFile = null;
          try {
            if (logFile == null) {
              logFile = new File(this.mbean.getLogFileName());
            }
            // Create the directory structure
            String dirString = logFile.getParent();
            if (dirString != null) {
              File dirPath = new File(dirString);
              if (!dirPath.exists()) {
			          dirPath.mkdirs();
              }
            }
            String canonicalFileName
              = logFile.getCanonicalPath();
            // The file is opened in append mode, so lines from earlier runs are kept.
            FileOutputStream tmpStr = new FileOutputStream(canonicalFileName, true);
            int bufferKBytes = this.mbean.getLogFileBufferKBytes();
            // The buffer size is given in kilobytes, so 8 gives 8192 bytes. A value of 0 or less
            // writes straight to the file.
            if (bufferKBytes > 0) {
              logStream = new DoubleBufferedOutputStream(tmpStr, 1024 * bufferKBytes);
              HTTPLogger.logCreatedLogStream(logContext, canonicalFileName);
            } else {
              logStream = tmpStr;
              HTTPLogger.logCreatedDoubleBufferedLogStream(logContext, canonicalFileName);
            }
          } catch (IOException ioe) {
            HTTPLogger.logLogOpenError(this.logContext, logFile, ioe);
            return null;
          }
        }
      }
    }
    return logStream;
  }

  public WebServerMBean getMBean() {
    return mbean;
  }

  public int getMaxLogFileSizeKBytes() {
    return mbean.getMaxLogFileSizeKBytes();
  }

  public int getMaxPostSize() {
    return mbean.getMaxPostSize();
  }

  public int getMaxPostTimeSecs() {
    return mbean.getMaxPostTimeSecs();
  }

  public String getName() {
    return mbean.getName();
  }

  public int getPostTimeoutSecs() {
    return mbean.getPostTimeoutSecs();
  }

  public int getRequestCount() {
    return reqCount;
  }

  public WebAppServletContext getServletContext(String contextPath) {
    return this.servletContextManager.getContext(contextPath);
  }

  public final ServletContextManager getServletContextManager() {
    return this.servletContextManager;
  }

  public int getWriteChunkBytes() {
    return mbean.getWriteChunkBytes();
  }

  /**
   * Create the <code>ServletContextManager</code>
   */
  private synchronized void initContextManager() {
    // If we've already done this, then exit
    if (this.servletContextManager != null)
      return;

    this.servletContextManager = new ServletContextManager(this);
  }

  /**
   * Prepare the log format information.
   */
  private synchronized void initLogFormat() {
    // Only the exact, case-sensitive value "extended" turns on the extended format; any other
    // value keeps the common format.
    if (!"extended".equals(this.mbean.getLogFileFormat())) {
      return;
    }
    this.useExtendedLogFormat = true;
    BufferedReader br = null;
    // If the log file exists and starts with a header, its Fields line is reused so new lines keep
    // the file's columns, and no new header is written.
    if ((br = getLogReader()) != null) {
      try {
        String line = null;
        if ((line = br.readLine()) != null) {
          // Process the header information
          while ((line != null) && (line.length() > 0) && (line.charAt(0) == '#')) {
            String[] assignment = StringUtils.split(line.substring(1), ':');
            assignment[0] = assignment[0].trim();
            if ("Version".equals(assignment[0])) {
              // Only version 1.0 headers are accepted; otherwise the default fields stay in use.
              if (!assignment[1].trim().startsWith("1.0")) {
                HTTPLogger.logInvalidVersion(this.logContext);
                return;
              }
            } else if ("Fields".equals(assignment[0])) {
              this.logFormat = new LogFormat(this, assignment[1].trim());
              br.close();
              return;
            }
            line = br.readLine();
          }
          // Reached when the first line is not a comment or the header ends without a Fields line.
          // The default fields are kept and nothing is written.
          HTTPLogger.logLogFormatError(this.logContext);
          return;
        }
      } catch (IOException ioe) {
        HTTPLogger.logHTTPReadError(this.logContext, ioe);
        return;
      } finally {
        try {
          br.close();
        } catch (IOException ioe2) {
          // close errors are ignored
        }
      }
    }
    // Write out the header information
    OutputStream logStream = getLogStream();
    FormatStringBuffer headerLine = new FormatStringBuffer(128);
    headerLine.append("#Version:\t1.0\n");
    headerLine.append("#Fields:\t");
    headerLine.append(DEFAULT_LOG_FIELDS);
    headerLine.append('\n');
    headerLine.append("#Software:\tWebLogic\n");
    headerLine.append("#Start-Date:\t");
    headerLine.appendDate();
    headerLine.append('\t');
    headerLine.appendTime();
    headerLine.append('\n');
    byte[] buffer = headerLine.getBytes();
    if (logStream != null) {
      try {
        logStream.write(buffer,0, buffer.length);
      }
      catch(IOException ioex1) {
        // write errors are ignored
      }
    }
    // These fields match the Fields line just written.
    this.logFormat = new LogFormat(this, DEFAULT_LOG_FIELDS);
  }

  /**
   * Initialize the server name from the local host and the ports
   * from the local server configuration.
   */
  private synchronized void initServerNameAndPort() {
    /* Get the server name */
    try {
      serverName = InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException ue) {
      HTTPLogger.logUnableToObtainHostName(this.logContext, ue);
    }

    ServerMBean localServerMBean = Admin.getLocalServer();
    serverPort = localServerMBean.getListenPort();
    SSLServerPort = localServerMBean.getSSL().getListenPort();
  }

  /**
   * Initialize any URL's that should be made available to the current web
   * server's context.
   */
  private void initURLResources() {
    Context ctx = null;
    try {
      // Construct a JNDI context that creates intermediate contexts
      Hashtable environment = new Hashtable();
      // Intermediate contexts are created so names with several components can be bound without
      // creating their parents first.
      environment.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
      environment.put("weblogic.jndi.createIntermediateContexts", "true");
      ctx = new InitialContext(environment);
    } catch (Exception e) {
      // Just exit - there is no sense in binding anything if there is no JNDI
      HTTPLogger.logNoJNDIContext(this.logContext, e.toString());
      return;
    }

    // Bind the URL's
    Map urls = mbean.getURLResource();
    if (urls != null) {
      Iterator iterator = urls.keySet().iterator();
      while (iterator.hasNext()) {
        String name = (String) iterator.next();
        String urlString = (String) urls.get(name);
        // Null or empty URLs are logged and skipped.
        if (urlString == null || urlString.length() == 0) {
          HTTPLogger.logNullURL(this.logContext, name);
        } else {
          URL url = null;
          try {
            url = new URL(urlString);
          } catch (MalformedURLException mfe) {
            HTTPLogger.logURLParseError(this.logContext, urlString);
            // A malformed URL is skipped and the rest are still bound.
            continue;
          }
          try {
            // bind fails if the name is already bound; that entry is then skipped.
            ctx.bind(name, url);
          } catch (NamingException mfe) {
            HTTPLogger.logUnableToBindURL(this.logContext, urlString, name, mfe.toString());
            continue;
          }
          HTTPLogger.logBoundURL(this.logContext, urlString, name);
        }
      }
    }
  }

  /**
   * No runtime MBean is created; this always returns null.
   */
  public RuntimeMBean initialize() {
    HTTPLogger.logInit(this.logContext);
    return null;
  }

  public boolean isClusteringEnabled() {
    // The server counts as clustered exactly when its configuration names a cluster.
    return Admin.getLocalServer().getCluster() != null;
  }

  public boolean isEventsEnabled() {
    return mbean.isEventsEnabled();
  }

  public boolean isLoggingEnabled() {
    return mbean.isLoggingEnabled();
  }

  /**
   * Returns true if a WAP to HTML translator will be used by the server. Otherwise,
   * returns false.
   * @return True if a wap to HTML translator will be used by the server. Otherwise,
   * return false.
   */
  public boolean isWAPEnabled() {
    return mbean.isWAPEnabled();
  }

  /**
   * The counters are static and share one lock, so they add up requests across every HttpServer in
   * the JVM. Only 401, 403, 404 and 500 count as errors; every other status only raises the
   * request count.
   */
  private static final void keepStats(int rc) {

    synchronized (statsLock) {
      reqCount++; // increment request count
      switch(rc) {
        case HttpServletResponse.SC_FORBIDDEN:
          reqErrForbidCount++;
          break;
        case HttpServletResponse.SC_UNAUTHORIZED:
          reqErrUnauthCount++;
          break;
        case HttpServletResponse.SC_INTERNAL_SERVER_ERROR:
          reqErrServerCount++;
          break;
        case HttpServletResponse.SC_NOT_FOUND:
          reqErrNFoundCount++;
          break;
        default:
          break;
      }
    }
  }

  /**
   * Load the web app archive of this web server
   *
   * @param warPath    path to the war file, or the war file directory
   *                   (created from a war file)
   */
  private WebAppServletContext loadWARContext(WebAppComponentMBean mbean,
                                              final String warPath,
                                              WebAppComponent component)
                                                        throws Exception {
    DescriptorLoader dl = null;
    try {
      if (warPath == null)
        throw new weblogic.utils.AssertionError("null warPath");
      // The suffix test is case-sensitive, so a path ending in ".WAR" is loaded as a directory.
      if (warPath.endsWith(".war")) {
        JarFile war = new JarFile(warPath);
        HTTPLogger.logLoadingFromWAR(this.logContext, mbean.getName(), warPath);
        dl = new DescriptorLoader(war, component);
      } else {
        HTTPLogger.logLoadingFromDir(this.logContext, mbean.getName(), warPath);
        dl = new DescriptorLoader(warPath, component);
      }
    } catch (FileNotFoundException e) {
      HTTPLogger.logUnableToFindWebApp(this.logContext, warPath, e);
      return null;
    } catch (IOException e) {
      HTTPLogger.logErrorReadingWebApp(this.logContext, warPath, e);
      return null;
    } catch (NestedException e) {
      HTTPLogger.logParseError(this.logContext, warPath, e);
      return null;
    } catch (Exception e) {
      HTTPLogger.logLoadError(this.logContext, warPath, e);
    }
    if (dl == null)
      return null;

    // Create the context
    WebAppServletContext context = dl.createServletContext(this, mbean);

    // Preload any servlets that should be preloaded.
    context.preloadServlets();

    return context;
  }

  /**
   * Load the web app. The development or custom servlets of the web
   * appplication will be automatically registered.
   */
  public WebAppServletContext loadWebApp(WebAppComponentMBean mbean,
                                         String path, WebAppComponent component)
                                                        throws DeploymentException {
    WebAppServletContext sc;

    final String webAppName = mbean.getName();

    HTTPLogger.logLoadingWebApp(this.logContext, webAppName);
    try {
      sc = loadWARContext(mbean, path, component);
    } catch (Exception ex) {
      // Any failure while loading is rethrown as a DeploymentException naming the web app.
      throw new DeploymentException("Could not load "+mbean.getName(), ex);
    }
    // A null context means the load failed and was already logged; null is passed on to the
    // caller.
    if (sc == null) {
      HTTPLogger.logUnableToLoadWebApp(this.logContext, webAppName);
      return null;
    }

    // the default web app gets the empty context path
    if (mbean == this.getMBean().getDefaultWebApp()) {
      try {
        // The default web app always gets the empty context path, whatever its configuration says.
        mbean.setContextPath("");
      } catch (InvalidAttributeValueException ex) {
        throw new DeploymentException(ex);
      } catch (DistributedManagementException ex) {
        throw new DeploymentException(ex);
      }
    }

    // register the servlet context with default context manager
    this.servletContextManager.registerContext(sc);

    // Set this servlet context as the default context if called appropiately
    if (mbean == this.getMBean().getDefaultWebApp()) {
      HTTPLogger.logSetContext(this.logContext,sc.getName(), this.getName() );
      // We should only initialize the internal servlets if we're the default server
      if (this == WebService.defaultHttpServer()) {
        WebService.initializeInternalServlets();
      }
    }
    return sc;
  }

  private Object logLock = new Object();
  private OutputStream logStream = null;

  /**
   * Log an http request. Updates the request statistics, writes
   * the request to the access log if logging is enabled and
   * submits it as an event if events are enabled.
   */
  public void log(ServletRequestImpl request, ServletResponseImpl response) {

    // Statistics are kept for every request, even when both logging and events are off.
    keepStats(response.getStatus());

    // Send request to log file if its enabled
    if (mbean.isLoggingEnabled()) {
      // The format is fixed by initLogFormat during start().
      if (useExtendedLogFormat) {
        logToExtFile(request, response);
      } else {
        logToFile(request, response);
      }
    }

    // Send request to event system if its enabled
    if (mbean.isEventsEnabled()) {
      logToEvent(request, response);
    }
  }

  private void logToEvent(ServletRequestImpl request,
                          ServletResponseImpl response) {
    // nothing to do if events are disabled
    if (mbean.isEventsEnabled() == false)
      return;

    try {

      ParamSet parms = new ParamSet();
      // When reverse DNS is allowed, the host name is sent; otherwise only the address is sent.
      if (Server.getConfig().isReverseDNSAllowed()) {
        parms.setParam("REMOTE_HOST", request.getRemoteHost());
      } else {
        parms.setParam("REMOTE_ADDR", request.getRemoteAddr());
      }
      // RFC931 is always sent as null.
      parms.setParam("RFC931", (String)null);
      parms.setParam("AUTH_USER", request.getRemoteUser());
      parms.setParam("DATE", new Date());
      parms.setParam("VIRTUAL_DOMAIN", request.getServerName());
      parms.setParam("REQUEST", request.getFirstLine());
      parms.setParam("STATUS", response.getStatus());
      parms.setParam("BYTES", request.getContentLength());
      parms.setParam("REFERER", request.getHeader("referer"));
      parms.setParam("USER_AGENT", request.getHeader("user-agent"));

      T3Srvr.getT3Srvr().getT3Services().events()
                    .getEventMessage("WEBLOGIC.LOG.HTTPD",
                                     parms).submit();

    } catch (ParamSetException ex) {
      HTTPLogger.logParameterError(this.logContext,ex );
    } catch (EventGenerationException ex) {
      HTTPLogger.logGenerationError(this.logContext, ex);
    }
  }

  public void logToExtFile(ServletRequestImpl request,
                           ServletResponseImpl response) {

    FormatStringBuffer logMessage = new FormatStringBuffer(128);

    // Get Fields
    int numFields = logFormat.countFields();
    // Fields are separated by tabs with none after the last, so four fields give three tabs.
    for (int i=0; i<numFields; i++) {
      this.logFormat.getFieldAt(i).logField(request, logMessage);

      // Field Delimeter
      if (i != numFields-1) {
        logMessage.append('\t');
      }
    }

    // Record Delimeter
    logMessage.append('\n');

    byte[] buffer = logMessage.getBytes();
    // Dump out the line
    OutputStream logStream = getLogStream();
    // If the log cannot be opened, the line is dropped without notice.
    if (logStream == null) {
      return;
    }
    try {
      logStream.write(buffer,0,buffer.length);
    }
    catch(IOException ioex1) {
      // write errors are ignored
    }
  }

  private void logToFile(ServletRequestImpl request,
                         ServletResponseImpl response) {

    FormatStringBuffer logMessage = new FormatStringBuffer(128);

    if (Server.getConfig().isReverseDNSAllowed()) {
      logMessage.appendValueOrDash(request.getRemoteHost());
    } else {
      logMessage.appendValueOrDash(request.getRemoteAddr());
    }

    logMessage.append(" - ");

    /*
     * Remote user, or a dash if there is none
     */
    logMessage.appendValueOrDash(request.getRemoteUser());

    logMessage.append(' ');

    /*
     * Get date and time stamp
     */
    Date currentTime = ((ExecuteThread) Thread.currentThread()).getDate();
    currentTime.setTime(System.currentTimeMillis());
    logMessage.append('[');
    logMessage.appendTwoDigits(currentTime.getDate());
    logMessage.append('/');
    logMessage.appendMonth(currentTime.getMonth());
    logMessage.append('/');
    logMessage.appendYear(currentTime.getYear());
    logMessage.append(':');
    logMessage.appendTwoDigits(currentTime.getHours());
    logMessage.append(':');
    logMessage.appendTwoDigits(currentTime.getMinutes());
    logMessage.append(':');
    logMessage.appendTwoDigits(currentTime.getSeconds());

    /*
     * Get timezone
     */
    int offset = currentTime.getTimezoneOffset();
    if (offset > 0) {
      logMessage.append(" -");
    } else {
      logMessage.append(" +");
      offset = -offset;
    }
    /*
     * Determine offset hours and minutes
     */
    int offsetHours = (offset/60);
    // For example, 330 minutes gives 5 hours and 30 minutes.
    int offsetMinutes = (offset%60);
    logMessage.appendTwoDigits(offsetHours);
    logMessage.appendTwoDigits(offsetMinutes);
    logMessage.append("] ");

    // Request line in quotes, then status, then content length, with a space before the newline.
    logMessage.append('"').append(request.getFirstLine()).append("\" ");
    logMessage.appendStatusCode(response.getStatus()).append(' ');
    logMessage.append(response.getContentLength()).append(' ').append('\n');


    byte[] buffer = logMessage.getBytes();
    // Dump out the line
    OutputStream logStream = getLogStream();
    // If the log cannot be opened, the line is dropped without notice.
    if (logStream == null) {
      return;
    }
    try {
      logStream.write(buffer,0,buffer.length);
    } catch(IOException ioex1) {
      // write errors are ignored
    }
  }

  /**
   * Register a servlet name with a given class, to use with a particular
   * pathinfo.
   *
   * @param name the name to refer to the servlet by
   * @param classname the classname of the servlet to register
   * @param pathinfo the pathinfo this servlet will serve to
   */
  public void registerServlet(String name, String classname,
                              String pathinfo) {

    WebAppServletContext sc = this.servletContextManager.getDefaultContext();
    // Servlets can only be registered in the default context.
    if (sc == null) {
      HTTPLogger.logUnableToRegisterServlet(this.logContext, name);
      return;
    }
    sc.registerServlet(name, classname, pathinfo);
  }

  /**
   * These are shared by all instances; see keepStats.
   */
  private static int reqCount = 0;
  private static int reqErrUnauthCount = 0;
  private static int reqErrForbidCount = 0;
  private static int reqErrNFoundCount = 0;
  private static int reqErrServerCount = 0;
  private static Object statsLock = new Object();

  /**
   * Periodically flushes the access log stream.
   */
  private class LogStreamTrigger implements Triggerable {
    /**
     * Runs on the repeating timer. This may open the log file if it is not open yet.
     */
    public void trigger(Schedulable s) {
      try {
        OutputStream stream = getLogStream();
        if (stream != null) {
          stream.flush();
        }
      } catch (IOException ioe) {
        HTTPLogger.logLogFlushError(logContext, ioe);
      }
    }
  }

  private void setServerList() {

    // The whole list is rebuilt from scratch on each call.
    serverList.clear();
    // add servers of this cluster to the list of servers
    Collection clusteredServers
      = ClusterService.getServices().getRemoteMembers();
    // The local member is added so the hash covers this server as well as the remote ones.
    clusteredServers.add(ClusterService.getServices().getLocalMember());
    Iterator m = clusteredServers.iterator();
    while (m.hasNext()) {
      ClusterMemberInfo info = (ClusterMemberInfo) m.next();
      JVMID vmid = info.jvmid();
      // Every server must format the ids with the same arguments, or equal memberships would give
      // different strings and different hashes.
      serverList.add(vmid.getFormattedID(new byte[] {0,1,2,3}, '/'));
    }
  }
  /**
   * Destroy the servlets of the default context and close the log.
   *
   */
  public synchronized void shutdown() {

    // destroy all servlets
    destroyServlets();

    // the outputstream for logging
    if (logStream != null) {
      try {
        // The stream is flushed before closing so buffered lines reach the file.
        logStream.flush();
        logStream.close();
      } catch (IOException ioe) {
        HTTPLogger.logLogCloseError(this.logContext, ioe);
      }
      // Cleared so a later getLogStream call opens the file again.
      logStream = null;
    }

    /* Write shutdown message to the log */
    if (debugMBean.getDebugHttp())
      HTTPLogger.logShutdown(this.logContext);
  }

  /**
   * Start the web server: set up security, contexts, logging,
   * URL resources and cluster membership tracking.
   *
   */
  public synchronized void start() {

    // Obtain the security information from the Realm
    BasicRealm r = Security.getRealm();
    this.everyone = r.getGroup("everyone");
    this.execute = r.getPermission("execute");

    // Create the context manager first, then read the server
    // name and port, then prepare the log format and finally
    // bind the URL resources.
    initContextManager();
    initServerNameAndPort();
    initLogFormat();
    initURLResources();

    /* Schedule the periodic flush of the log stream */
    int delay = mbean.getLogFileFlushSecs();

    TimeServicesDef time = T3Srvr.getT3Srvr().getT3Services().time();
    try {
      time.getScheduledTrigger(new TimeRepeat(delay * 1000), new LogStreamTrigger()).schedule();
    } catch (TimeTriggerException tte) {
      // This should never happen
      throw new weblogic.utils.AssertionError("Could not schedule http log trigger");
    }
    if (debugMBean.getDebugHttp()) {
      HTTPLogger.logStarted(this.logContext);
    }
    // register as a listener only if the server is clustered
    // and while we are at it initialize the current hashcode
    if (isClusteringEnabled()) {
      // start() already holds this lock, so this block re-enters it.
      synchronized (this) {
        ClusterService.getServices().addClusterMembersListener(this);
        // The hash is computed now so it is ready before the first membership change event.
        getHash();
      }
    }

    // This is logged on every start, apart from the debug-only message above.
    HTTPLogger.logStarted(this.logContext);
  }

  public String toString()
  {
    String vhosts[] = null;
    if (mbean instanceof VirtualHostMBean)
      vhosts = ((VirtualHostMBean)mbean).getVirtualHostNames();
    String vhostStr = "";
    if (vhosts != null) {
        for (int i=0; i<vhosts.length; i++) {
            if ((i+1) == vhosts.length)
                vhostStr += (vhosts[i] + "]");
            else
                vhostStr += (vhosts[i] + ",");
        }
        vhostStr = ",["+vhostStr;
    }
    // Requires start() to have created the context manager.
    WebAppServletContext context = this.servletContextManager.getDefaultContext();
    String contextString = (context != null ? String.valueOf(context.hashCode()):"null default ctx");
    return "HttpServer("+hashCode()+","+contextString+","+mbean.getName()+vhostStr+")";
  }
  /**
   * Unload the specific web app from the web server.
   *
   */
  public void unloadWebApp(WebAppComponentMBean mbean) {
    // initialize the context path
    String contextPath = mbean.getContextPath();
    // With no context path set, the mbean name is used instead.
    if (contextPath == null)
      contextPath = mbean.getName();

    // strip initial slash from contextPath if present
    String contextRoot
      = contextPath.startsWith("/") ? contextPath.substring(1) : contextPath ;

    // remove from servlet context manager
    this.servletContextManager.removeContext(contextRoot);
  }
}
