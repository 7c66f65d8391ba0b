/*
 * Wraps one configured servlet of a web application: it loads the servlet class lazily through the
 * context's servlet class loader, creates either one shared instance or a pool of instances for
 * SingleThreadModel servlets, and runs each request through it while collecting timing statistics.
 * invokeServlet drives the request path. getServlet prepares the servlet on first use or checks
 * for a reload, then service runs with the JNDI environment pushed and the servlet class loader
 * set as the thread's context loader. Pooled instances go back to the pool afterwards.
 * prepareServlet and destroyServlet run under the stub's own monitor, and an UnavailableException
 * thrown by init blocks later preparation for a while or for good.
 */
package weblogic.servlet.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.UnavailableException;

import weblogic.jndi.factories.java.javaURLContextFactory;
import weblogic.kernel.Kernel;
import weblogic.management.ManagementException;
import weblogic.security.utils.Pool;
import weblogic.server.Server;
import weblogic.servlet.FutureResponseServlet;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.jsp.AddToMapException;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.Debug;
import weblogic.utils.TypeConversionUtils;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.classloaders.ChangeAwareClassLoader;
import weblogic.utils.enumerations.EmptyEnumerator;

/**
 * The stub itself is the ServletConfig handed to each instance's init, so getServletName and the
 * init-parameter methods below answer the servlet's own questions.
 */
public class ServletStubImpl implements ServletConfig {
  private static final boolean ASSERT = true;
  private static final boolean DEBUG = false;

  /**
   * Init parameter key that setInitParams reads to pick the kernel dispatch policy; when the key
   * is absent the policy name "default" is used.
   */
  private static final String DISPATCH_POLICY = "wl-dispatch-policy";

  /**
   * Shared by every stub and incremented under the class lock in getRuntimeName, so each runtime
   * name ends with a different number.
   */
  private static long nameCounter = 0L;

  private String runtimeName;

  private final String name;
  /**
   * For a servlet named "Hello" this holds "weblogic.servlet.Hello".
   */
  private final String aclName;

  protected final WebAppServletContext servletContext;
  protected String className;

  private Dictionary initParams;
  /**
   * Kernel dispatch policy index, recomputed on every setInitParams call.
   */
  private int dispatchIndex;
  /**
   * After createInstances, exactly one of theServlet and servletPool is set by that call, chosen
   * by isSingleThreadModel.
   */
  private Servlet theServlet;
  private Pool servletPool;

  /**
   * Incremented on every invokeServlet call before the servlet is fetched, so failed calls are
   * counted too; it is the divisor of the average execution time.
   */
  protected int invokeCount;
  /**
   * Null until prepareServlet loads the class; destroyServlet clears it, which forces the next
   * prepareServlet to load it again.
   */
  protected Class clazz;
  private int reloadCount = 0;

  /**
   * Created on the first addRoleLink call; null means no role links.
   */
  private UnsyncHashtable securityRoleMap;
  private ServletRuntimeMBeanImpl runtime;

  /**
   * Set when init throws UnavailableException; prepareServlet reads it together with unavailTime
   * and permUnavailable to refuse or allow a new load.
   */
  protected UnavailableException unavailException;
  protected long unavailTime;
  protected boolean permUnavailable = false;

  protected boolean isSingleThreadModel = false;
  private boolean isFutureResponseServlet = false;

  // to store execution time info.
  private long totalExecutionTime = 0;
  /**
   * Times are in milliseconds; a lowExecutionTime of 0 means no sample has been recorded yet.
   */
  private long highExecutionTime = 0;
  private long lowExecutionTime = 0;

  /**
   * Resolved from the context's input-encoding map on the first request that finds a match, then
   * reused.
   */
  private String inputEncoding;

  /**
   * ServletStubImpl Constructor; the init parameters are parsed
   * from the given string.
   */
  public ServletStubImpl(String name, String className, String initParamString,
      WebAppServletContext context) throws ManagementException {
    // The delegate sets null params (default dispatch policy) and registers the runtime MBean
    // before the parsed params replace them.
    this(name, className, context);

    if(initParamString != null) {
      UnsyncHashtable initParams = new UnsyncHashtable();
      TypeConversionUtils.stringToDictionary(initParamString, initParams);
      // Calling setInitParams again recomputes dispatchIndex from the parsed parameters.
      setInitParams(initParams);
    } else {
      setInitParams(null);
    }
  }

  /**
   * ServletStubImpl Constructor with the given init parameters.
   */
  protected ServletStubImpl(String name, String className, 
      Dictionary initParams, WebAppServletContext context) 
      throws ManagementException {
    this(name, className, context);
    setInitParams(initParams);
  }

  public ServletStubImpl(String name, String className, 
      WebAppServletContext servletContext ) throws ManagementException {
    this.name = name;
    // Built once so getAclName needs no string work per call.
    this.aclName = new StringBuffer().append("weblogic.servlet.").append(name).toString();
    this.className = className;
    this.servletContext = servletContext;
    // Gives initParams a defined null value and the "default" dispatch index before any params are
    // known.
    setInitParams(null);

    // getRuntimeName reads className and servletContext, so both must be assigned before this
    // line.
    runtime = new ServletRuntimeMBeanImpl(getRuntimeName(), this, 
        this.servletContext.getRuntimeMBean());
  }

  public final void addRoleLink(String roleName, String roleLinkName) {
    if (securityRoleMap == null)
      securityRoleMap = new UnsyncHashtable();

    // A later link for the same role name replaces the earlier one.
    securityRoleMap.put(roleName, roleLinkName);
  }

  /**
   * Checks for reload if autoreloading is turned on.
   */
  protected void checkForReload(ServletRequestImpl req, 
      ServletResponseImpl res) throws ServletException, 
      UnavailableException, IOException {

    // A negative value turns off the timed check only; the class loader identity check below still
    // runs.
    long reloadTime = servletContext.getReloadCheckSeconds();
    if (reloadTime >= 0){
      // this checks to see if we actually need to muck around with reloading
      // in its entirety; this way, we can do a non-atomic operation here,
      // and save ourselves from hitting a synchronization block
      if ( checkReloadTimeout(reloadTime) ){
        synchronized(this){
          // we check it again inside a synch block, otherwise
          // someone else may have already updated it this synchronized
          // block was blocking, and we've already done our work inside
          // prepareServlet().
          if (checkReloadTimeout(reloadTime))
            prepareServlet(req, res);
        }
      }
    }
    // Catches a context class loader that was replaced, for example by another stub's reload,
    // since this class was loaded.
    if(classLoaderHasChanged()) {
      synchronized(this) {
        if(classLoaderHasChanged()) {
          // we're about to obsolete this servlet, it's therefore 
          // expired and should be destroyed
          destroyServlet(false);
          prepareServlet(req, res);
        }
      }
    }
  }

  /**
   * True once the loader's last check is older than reloadTime seconds: with reloadTime 5, now
   * 100000 ms and lastChecked 94000, 100000 - 5000 = 95000 > 94000, so true. Loaders that are not
   * ChangeAwareClassLoader never trigger it.
   */
  protected final boolean checkReloadTimeout(long reloadTime) {
    ClassLoader cl = getClassLoader();
    if (!(cl instanceof ChangeAwareClassLoader))
      return false;

    ChangeAwareClassLoader cal = (ChangeAwareClassLoader)cl;
    return ((System.currentTimeMillis() - 
      reloadTime * 1000L) > cal.getLastChecked());
  }

  protected boolean classLoaderHasChanged() {
    if(clazz == null)
      return false;

    try {
      ClassLoader cl = clazz.getClassLoader();
      if (!(cl instanceof ChangeAwareClassLoader))
        return false;

      // True when the context now hands out a different servlet class loader than the one that
      // defined clazz.
      return (clazz.getClassLoader() !=
          getClassLoader());
    } catch(NullPointerException npe) {
      return false;
    }
  }

  protected final void createInstances()
      throws ServletException, UnavailableException {
    // The first instance is created before the pool decision because createServlet sets
    // isSingleThreadModel from it.
    Servlet s = createServlet();
    if (isSingleThreadModel) {
      int poolSize = this.servletContext.getServletPoolSize();
      Pool pool = new Pool(new ServletFactory(this), poolSize);
      // With a pool size of 5 the loop adds 4 more instances and s is the fifth; with a size of 0
      // or 1 only s goes into the pool.
      for (int i = 0; i < poolSize - 1; i++)
        pool.returnInstance(createServlet());
      pool.returnInstance(s);
      this.servletPool = pool;
    } else
      this.theServlet = s;
  }

  protected final synchronized Servlet createServlet()
      throws ServletException, UnavailableException {

    Object r;
    try {
      r = clazz.newInstance();
    } catch (NoSuchMethodError nsme) {
      HTTPLogger.logInstantiateError(servletContext.getLogContext(), name, nsme);
      throw new ServletException("Servlet class: '" + className + "' doesn't have a "
          + "default constructor");
    } catch (InstantiationException ie) {
      HTTPLogger.logInstantiateError(servletContext.getLogContext(), name, ie);
      throw new ServletException("Servlet class: '" + className
          + "' couldn't be instantiated");
    } catch (IllegalAccessException iae) {
      HTTPLogger.logInstantiateError(servletContext.getLogContext(), name, iae);
      throw new ServletException("Servlet class: '" + className
          + "' couldn't be instantiated");
    }

    Servlet s;

    try {
      s = (Servlet)r;
    } catch (ClassCastException cce) {
      HTTPLogger.logCastingError(servletContext.getLogContext(), name, cce);
      throw new ServletException("Servlet class: '" + className + "' does not implement "
          + "javax.servlet.Servlet");
    }

    // init runs with the web application's environment pushed, so its JNDI lookups resolve there;
    // the finally pops it even when init throws.
    pushEnvironment();
    try {
      s.init(this);
    } catch (UnavailableException ue) {
      unavailException = ue;
      int numSecsUnavailable = unavailException.getUnavailableSeconds();
      // Positive seconds mean temporary unavailability, for example 30 gives a deadline of now
      // plus 30000 ms; zero or negative means permanent.
      if (numSecsUnavailable > 0) {
        unavailTime = System.currentTimeMillis() + numSecsUnavailable * 1000;
      } else {
        permUnavailable = true;
      }
      throw unavailException;
    } finally {
      popEnvironment();
    }

    // Each created instance resets both flags, so the most recently created instance decides them.
    if (s instanceof SingleThreadModel) {
      isSingleThreadModel = true;
    } else {
      isSingleThreadModel = false;
    }

    if (s instanceof FutureResponseServlet)
      isFutureResponseServlet = true;
    else
      isFutureResponseServlet = false;

    return s;
  }

  final synchronized void destroyServlet() {
    // The plain form also unregisters the runtime MBean, unlike the reload path.
    destroyServlet(true);
  }

  protected final synchronized void destroyServlet(boolean unregister) {
    // Clearing clazz makes prepareServlet load the class again on its next call.
    clazz = null;
    Servlet s = theServlet;
    if (s != null) {
      pushEnvironment();
      try {
        // Only the shared instance gets destroy here; for SingleThreadModel servlets the pool is
        // closed instead.
        s.destroy();
      } finally {
        popEnvironment();
      }
    }
    if (servletPool != null)
      servletPool.close();
    // A reload (unregister false) replaces both right away; an undeployed servlet keeps neither.
    if (unregister) {
      theServlet = null;
      servletPool = null;
    }
    try {
        if (unregister && runtime != null) {
            runtime.unregister();
            // Nulling runtime after unregistering makes a second destroy skip the unregister.
            runtime = null;
        }
    } catch (ManagementException me) {
        // runtime is still set when unregister throws, so its object name is logged.
        HTTPLogger.logErrorUnregisteringServletRuntime(
            (runtime == null) ? null : runtime.getObjectName(), me);
    }
  }

  final String getAclName() {
    return aclName;
  }

  int getAvgExecutionTime() {
    // Integer average in milliseconds, for example total 250 over 4 calls gives 62; 0 before any
    // call.
    return (invokeCount <= 0) ? 0 : (int) (totalExecutionTime / invokeCount);
  }

  protected final ClassLoader getClassLoader() {
    return servletContext.getServletClassLoader();
  }

  public final String getClassName() {
    return className;
  }

  protected String getDefaultContentType() {
    // Subclasses may return a type; a non-null value is set on the response before every
    // invocation.
    return null;
  }

  final int getDispatchPolicyIndex() {
    return dispatchIndex;
  }

  int getHighExecutionTime() {
    return (int) highExecutionTime;
  }

  public final String getInitParameter(String key) {
    if (initParams == null)
      return null;
    // Null both when no parameters exist and when the key is missing.
    return (String)initParams.get(key);
  }

  public final Enumeration getInitParameterNames() {
    return (initParams == null)
        ? (Enumeration)new EmptyEnumerator()
        : initParams.keys();
  }

  final Dictionary getInitParams() {
    return initParams;
  }

  String getInputEncoding() {
    return inputEncoding;
  }

  final int getInvocationCount() {
    return invokeCount;
  }

  int getLowExecutionTime() {
    return (int) lowExecutionTime;
  }

  int getPoolCapacity() {
    // Zero for servlets that use one shared instance.
    if (servletPool == null)
      return 0;

    return servletPool.getSize();
  }

  /**
   * The number of times the servlet class was loaded
   * and its instances were created.
   */
  final int getReloadCount() {
    return reloadCount;
  }

  final String getRoleLink(String roleName) {
    if (securityRoleMap == null)
      return null;
    return (String)securityRoleMap.get(roleName);
  }

  ServletRuntimeMBeanImpl getRuntimeMBean() {
    return runtime;
  }

  private String getRuntimeName() {
    // Computed once; later calls return the cached name.
    if(runtimeName != null) return runtimeName;

    String servername = Server.getConfig().getName();

    String appname = servletContext.getServer().getName();

    String webappname = servletContext.getName();

    // synchronize on the class so that the counter is shared amongst all servlets
    synchronized(ServletStubImpl.class) {
      nameCounter++;
      // Format is server_app_webapp_className_counter, each part joined by "_".
      runtimeName = new StringBuffer().append(servername).append("_")
             .append(appname).append("_")
             .append(webappname).append("_")
             .append(className).append("_")
             .append(nameCounter).toString();
    }  

    return runtimeName;
  }

  private Servlet getServlet(ServletRequestImpl req, ServletResponseImpl res)
      throws ServletException, UnavailableException, IOException {
    // With a null request, as from isAvailable, nothing is resolved, so the lookup runs again on
    // the next call.
    if (inputEncoding == null) {
      initInputEncoding(req);
    }

    // Double-checked under the stub's lock so only one thread prepares the first instance.
    if (theServlet == null && servletPool == null) {
        // We need to synch on ServletStub, otherwise multiple threads
        // will get inside.
      synchronized(this) {
        if (theServlet == null && servletPool == null)
          prepareServlet(req, res);
      }
    } else {
        checkForReload(req, res);
    }

    if (isSingleThreadModel)
    {
       try
       {
          // The instance is borrowed and must go back through returnServlet or invokeServlet's
          // finally block.
          return (Servlet)servletPool.getInstance();
       }
       catch (InvocationTargetException ex)
       {
          HTTPLogger.logInstantiationError(servletContext.getLogContext(), name, ex);
          throw new ServletException("Servlet class: '" + className
              + "' couldn't be instantiated");
       }
    } 
    else
       return theServlet;
  }

  public final ServletContext getServletContext() {
    return servletContext;
  }

  public final String getServletName() {
    return name;
  }

  int getTotalExecutionTime() {
    return (int) totalExecutionTime;
  }

  private void initInputEncoding(ServletRequestImpl req) {
    // Walks from the full relative URI up through its parents: "/a/b/c.jsp" tries "/a/b/c.jsp",
    // then "/a/b", then "/a", and stops once the only slash is at index 0; "/" is the last
    // fallback.
    if (servletContext.inputEncMap != null && req != null) {
      String pattern =
        req.getRelativeUri();
      do {
        this.inputEncoding =
          (String)servletContext.inputEncMap.get(pattern);
        if (this.inputEncoding != null) {
          break;
        }
        int slash = pattern.lastIndexOf('/');
        if (slash > 0) {
          pattern = pattern.substring(0, slash);
        } else {
          break;
        }
      } while (true);

      if (this.inputEncoding == null) {
        this.inputEncoding =
          (String)servletContext.inputEncMap.get("/");
      }
    }
  }

  public final void invokeServlet(ServletRequestImpl req, 
      ServletResponseImpl res) throws ServletException, 
      UnavailableException, IOException {
    if (getDefaultContentType() != null)
      res.setContentType(getDefaultContentType());
    invokeCount++;

    // Captured before getServlet and service, or right after getServlet when no pool existed yet.
    // If a reload swaps the pool meanwhile, the finally
    // block sees the difference and destroys the instance instead of putting it into the new pool.
    Pool pool =  servletPool;
    Thread currentThread = Thread.currentThread();
    ClassLoader oldLoader = currentThread.getContextClassLoader();
    // The previous context loader is restored at the end of this method, or straight after
    // getServlet if that call throws.
    currentThread.setContextClassLoader(servletContext.getServletClassLoader());

    //get the servlet, which also does a servlet re-check/reload
    Servlet servlet = null;
    try {
      servlet = getServlet(req, res);
    } finally {
      // When getServlet throws, the later finally block is never reached, so the loader has to be
      // restored here.
      if (servlet == null)
        currentThread.setContextClassLoader(oldLoader);
    }
    // On the first request no pool existed before getServlet, so the newly created one is taken.
    if (pool == null)
      pool = servletPool;

    pushEnvironment();
    try {
      // measure the execution time
      long startExecutionTime = System.currentTimeMillis();

      servlet.service(req, res);

      long diff = System.currentTimeMillis() - startExecutionTime;

      // Zero-millisecond runs are not recorded, since a low of 0 marks that no sample exists;
      // durations 12, 0, 7 give low 7, high 12 and total 19.
      if (diff > 0) {
        if (diff < lowExecutionTime || lowExecutionTime == 0)
          lowExecutionTime = diff;
        if (diff > highExecutionTime)
          highExecutionTime = diff;

        totalExecutionTime += diff;
      }

    } catch (AddToMapException amte) {
      ServletStubImpl ss = null;
      synchronized (servletContext) {
        ss = servletContext.getServletStub(amte.pattern, true);
        if (ss == null) {
          servletContext.registerServletStub(amte.pattern, amte.sstub);
          servletContext.registerServletMap(amte.pattern, amte.pattern);
          ss = servletContext.getServletStub(amte.pattern, true);
          Debug.assert_(ss != null);
        }
      }
      ss.invokeServlet(req, res);
    } finally {
      // Only pooled servlets are returned; a pool replaced by a reload gets the instance destroyed
      // instead.
      if (pool != null) {
        synchronized (pool) {
          if (this.servletPool != pool) {
            servlet.destroy();
          } else {
            pool.returnInstance(servlet);
          }
        }
      }
      currentThread.setContextClassLoader(oldLoader);
      popEnvironment();
    }

  }

  /**
   * A stale or missing servlet is prepared through getServlet and, if pooled, returned at once.
   * Otherwise the servlet is available when no unavailability is recorded and an instance or pool
   * exists. An UnavailableException is kept for later prepareServlet calls.
   */
  final boolean isAvailable() {
    boolean ok = false;
    try {
      if (isStale(null, null)) {
        try {
          returnServlet(getServlet(null, null));
          ok = true;
        } catch (IOException io) {
        }
        return ok;
      } else if (unavailException != null) {
        return ok;
      } else if (theServlet != null) {
        ok = true;
      } else if (isSingleThreadModel && servletPool != null) {
        ok = true;
      } 
    } catch (UnavailableException ex) {
      unavailException = ex;
    } catch (ServletException ex) {
    }
    return ok;
  }

  final boolean isFutureResponseServlet() {
    return isFutureResponseServlet;
  }

  final boolean isSingleThreadModel() {
    return isSingleThreadModel;
  }

  /**
   * A missing instance counts as stale. Instances implementing StaleIndicator decide for
   * themselves, and a pooled instance borrowed to ask is returned in the finally.
   */
  protected boolean isStale(ServletRequestImpl req, 
      ServletResponseImpl res) throws ServletException, 
      UnavailableException {
    Servlet s = null;
    boolean pooled = false;
    if (!isSingleThreadModel) {
      s = theServlet;
    } else if (servletPool != null) {
      try {
        // A failed borrow leaves s null, so the servlet is reported stale.
        s = (Servlet)servletPool.getInstance();
      } catch (Exception x) {
      }
      pooled = true;
    }

    try {
      if (s == null)
        return true;
      if (s instanceof StaleIndicator)
        return ((StaleIndicator)s)._isStale();
      else
        return false;
    } finally {
      if (s != null && pooled)
        returnServlet(s);
    }
  }

  /**
   * Must pair with an earlier pushEnvironment on the same thread.
   */
  void popEnvironment() {
    javaURLContextFactory.popContext();
  }

  /**
   * Loads the servlet ahead of the first request.
   */
  final void prepareServlet() throws ServletException, UnavailableException, IOException {
    prepareServlet(null, null);
  }

  /**
   * Checks recorded unavailability, then decides whether a load is needed, then loads the class
   * and creates the instances.
   */
  protected synchronized void prepareServlet(ServletRequestImpl req, 
      ServletResponseImpl res) throws ServletException, 
      UnavailableException, IOException {
    if (unavailException != null) {
      if (permUnavailable) {
        HTTPLogger.logPermUnavailable(servletContext.getLogContext(), name);
        throw unavailException;
      } else {
        // A deadline still ahead rethrows the stored exception, logging the remaining seconds;
        // once it has passed, the exception is cleared and loading proceeds.
        if (unavailTime > System.currentTimeMillis()) {
          HTTPLogger.logTimeUnavailable(servletContext.getLogContext(), name,
                (unavailTime-System.currentTimeMillis())/1000);
          throw unavailException;
        } else {
          unavailException = null;
        }
      }
    }

      ClassLoader cl = getClassLoader();

      // Returns early whenever a class is already loaded and no reload is due. With a loader that
      // is not change-aware, or with reload checks off, a loaded class is never reloaded here.
      if (cl instanceof ChangeAwareClassLoader) {
        if (servletContext.getReloadCheckSeconds() >= 0){
          if(!((ChangeAwareClassLoader)cl).upToDate()) {
            // An outdated loader makes the context build a new servlet class loader, and the class
            // is loaded from that one.
            cl = servletContext.reloadServletClassLoader();
          } else if (clazz != null) {
            // it could have been reloaded by a previous caller to
            // getServlet()
            return;
          }
        } else if (clazz != null) {
          return;
        }
      } else if (clazz != null) {
        return;
      }

      try {
        // The class is loaded before the old servlet is destroyed, so a failed load leaves the old
        // instances in place.
        Class c = cl.loadClass(className);

        // If class is changed then destroy old servlet
        if (clazz != null) {
          // keep the runtime MBean registered
          destroyServlet(false);
        }

        // clazz must be set before createInstances, because createServlet instantiates it.
        clazz = c;
        createInstances();
        // Counts the first load as well as each reload.
        reloadCount++;
      } catch (ClassNotFoundException cnfe) {
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, cnfe);
        throw new ServletException("Servlet class: '" + className
            + "' could not be loaded - the requested  class wasn't"
            + " found " + "in the classpath: '"
            + servletContext.getClasspath() + "'");
      } catch (NoClassDefFoundError ncdfe) {
        servletContext.log("Error loading servlet: '" + name + "'", ncdfe);
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, ncdfe);
        throw new ServletException("Servlet class: '" + className
            + "' could not be resolved - a class upon which this"
            + " class depends wasn't found");
      } catch (UnsatisfiedLinkError ule) {
        servletContext.log("Error loading servlet: '" + name + "'", ule);
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, ule);
        throw new ServletException("Servlet class: '" + className
            + "' could not be linked - a resource upon which "
            + "this class depends wasn't found");
      } catch (VerifyError ve) {
        servletContext.log("Error loading servlet: '" + name + "'", ve);
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, ve);
        throw new ServletException("Servlet class: '" + className
            + "' couldn't be verified");
      } catch (ClassFormatError cfe) {
        servletContext.log("Error loading servlet: '" + name + "'", cfe);
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, cfe);
        throw new ServletException("Servlet class: '" + className
            + "' could not be defined - the class file could be corrupt");
      } catch (LinkageError le) {
        servletContext.log("Error loading servlet: '" + name + "'", le);
        HTTPLogger.logServletLoadError(servletContext.getLogContext(), name, le);
        throw new ServletException("Servlet class: '" + className
            + "' could not be handled by the ClassLoader");
      }
  }

  void pushEnvironment() {
    // Binds the web application's environment context for java: lookups on this thread until
    // popEnvironment.
    javaURLContextFactory.pushContext(servletContext.getEnvironmentContext());
  }

  final void returnServlet(Servlet servlet) {
    // Does nothing for servlets that use one shared instance.
    if(isSingleThreadModel && (servletPool != null))
      servletPool.returnInstance(servlet);
  }

  private void setInitParams(Dictionary initParams) {
    this.initParams = initParams;
    String policy = getInitParameter(DISPATCH_POLICY);
    if (policy == null)
      policy = "default";
    // The Kernel maps the policy name to the index that getDispatchPolicyIndex reports.
    dispatchIndex = Kernel.getDispatchPolicyIndex(policy);
  }

  public String toString() {
    // For example "ServletStub(Hello,com.example.HelloServlet)".
    return (new StringBuffer()).append("ServletStub(").append(getServletName())
        .append(",").append(className).append(")").toString();
  }
}
