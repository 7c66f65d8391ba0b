/*
 * Boots and runs one server instance and handles its lock, unlock and shutdown requests. run()
 * authenticates, then calls initialize(), start() and waitForDeath() in that order. initialize()
 * builds the kernel, admin, security, execute queues, event manager, listener threads and service
 * list while a system identity is pushed. start() starts the services, runs startup classes,
 * starts the listeners and waits for them to bind. runState is shared between the request methods
 * and the waitForDeath()/die() loop, which coordinate through wait and notifyAll on this object.
 * The private constructor stores the instance in singleton, which getT3Srvr() returns.
 */
package weblogic.t3.srvr;

import com.bea.utils.misc.InvalidProcessException;
import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;
import com.bea.utils.misc.ProcessUtil;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.UnknownHostException;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Permission;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;

import weblogic.cluster.ClusterService;
import weblogic.common.ParamSet;
import weblogic.common.T3Client;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3ServicesFinderDef;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.T3BindableServices;
import weblogic.event.server.EventMessage;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.ExecuteQueueRuntime;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ExecuteQueueMBean;
import weblogic.management.configuration.KernelMBean;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.UnixMachineMBean;
import weblogic.platform.OperatingSystem;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.security.SecurityLogger;
import weblogic.security.SecurityService;
import weblogic.security.acl.AclEntryImpl;
import weblogic.security.acl.AclImpl;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Realm;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.security.internal.ServerAuthenticate;
import weblogic.server.Server;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;
import weblogic.socket.JVMSocketManager;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.time.server.TimerMBean;
import weblogic.utils.Debug;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.version;
import weblogic.workspace.server.Workspace;

public class T3Srvr implements T3ServicesFinderDef {
	/**
	 * These constants are indices into SERVERSTATES, so getState() turns a runState of 3 into
	 * "Suspended".
	 */
	public static final int RUNNING = 0;
	public static final int SHUTDOWN_PENDING = 1;
	public static final int SHUTDOWN_IN_PROCESS = 2;
	public static final int SUSPENDED = 3;
	public static final int UNKNOWN = 4;
	public static final int NUM_STATES = 4;
	public static final String[] SERVERSTATES = { "Running",
			"Shutdown Pending", "Shutdown in Progress", "Suspended",
			"Unknown state" };
	/**
	 * getNextTid() pre-increments this, so its first call returns 1.
	 */
	private static int nexttid = 0;
	/**
	 * Set by the constructor, so getT3Srvr() returns null until run() has created the server.
	 */
	private static T3Srvr singleton = null;
	/**
	 * Parent group for the listener threads and the timer created in initialize().
	 */
	private ThreadGroup tg = new ThreadGroup("WebLogicServer");
	private int runState = RUNNING;
	private Scavenger scavenger = null;
	private ListenThread listener = null;
	private SSLListenThread SSLListener = null;
	private SSLListenThread adminListener = null;
	private ServerService securityService;
	/**
	 * lockedMessage and isLocked are set by lockServer and cleared by unlockServer;
	 * checkServerLock reads them.
	 */
	private String lockedMessage;
	private boolean isLocked = false;
	private boolean sslActive = false;
	private boolean commandLineShutdown = false;
	private LogOutputStream log = new LogOutputStream("WebLogicServer");
	private T3Client loopBackClient;
	private long startTime;
	private Workspace serverWorkspace;
	private EventManager eventer = null;
	private TimeEventGenerator timer = null;
	private ExecutionContext systemContext;
	private ServerServiceList serviceList;
	/**
	 * Seconds die() waits in SHUTDOWN_PENDING; 0 skips the pending phase. requestShutdown(entity,
	 * waitSecs) and requestShutdownFromConsole set it, and requestCancelShutdown resets it to 0.
	 */
	private int shutWaitSecs = 0;
	/**
	 * Seconds die() sleeps after submitting the SHUT command; 20 gives 20000 ms.
	 */
	private int threadDeathWaitSecs = 20;
	private T3ServerServices svcs = new T3ServerServices();
	/**
	 * Results of checkAccess, kept static so the check runs at most once per JVM; l_FileName is
	 * logged later by initialize().
	 */
	private static boolean l_processed = false;
	private static boolean l_did = false;
	private static String l_FileName;
	/**
	 * Set by shutdown(Exception) and logged at the end of die(); it stays null for a normal
	 * shutdown request.
	 */
	private Exception fatalException;
	/**
	 * Operation codes that pick the log call and message in simpleCheckPrincipal.
	 */
	private static final int LOCKSERVER_CODE = 1;
	private static final int UNLOCKSERVER_CODE = 2;
	private static final int SHUTDOWN_CODE = 3;
	private static final int CANCELSHUTDOWN_CODE = 4;
	/**
	 * State saved by lockServer before it enters SUSPENDED, and restored by unlockServer.
	 */
	private static int savedState = RUNNING;

	private T3Srvr() {
		singleton = this;
	}

	/**
	 * serviceList is built from these class names; initialize(), start(), suspend() and die() act
	 * on the services only through serviceList.
	 */
	private void buildServiceList() {
		String[] serviceNames = {
				"weblogic.rmi.internal.RMIServerService",
				"weblogic.cluster.ClusterService",
				"weblogic.jndi.internal.NamingService",
				"weblogic.management.internal.AdminService",
				"weblogic.transaction.internal.TransactionService",
				"weblogic.jdbc.common.JDBCService",
				"weblogic.jms.JMSService",
				"weblogic.iiop.IIOPService",
				"weblogic.ejb20.internal.EJB20Service",
				"weblogic.io.common.internal.FileService",
				"weblogic.servlet.internal.WebService",
				"weblogic.j2ee.J2EEService",
				"weblogic.drp.DRPService",
				"com.beasys.CORBA.pool.weblogic.WLECService" };
		this.serviceList = new ServerServiceList(serviceNames);
	}

	// License check, performed only once per JVM.
	private boolean checkAccess() {
		// l_did is set in the finally block, so any later call returns the cached l_processed, and
		// a failed first check stays failed.
		if (!l_did) {
			String lv_pname = "WebLogic";
			Properties lv_envVarSet = new Properties();
			lv_envVarSet.put("product", version.getPLInfo()[0]);
			lv_envVarSet.put("release", version.getPLInfo()[1]);
			lv_envVarSet.put("component", lv_pname);
			lv_envVarSet.put("ip", "");
			// The check is passed a fresh random value, and its result must equal lv_ret1, which
			// is derived from that same value; on a mismatch an exception is thrown and
			// l_processed stays false.
			long lv_AppID = new Random().nextLong();
			try {
				long lv_ret1 = (lv_AppID
						^ 0xfbeabeabeabeabeaL) + 54324596431567550L;
				if (ProcessManager.memCheck(lv_AppID,
						lv_envVarSet).getDRT() != lv_ret1) {
					throw new InvalidProcessException(
							"License class files have been tampered!\n");
				}
				l_processed = true;
				System.out.println("Starting WebLogic Server .... ");
				l_FileName = ProcessUtil.getProcessPathName(
						version.getPLInfo()[0],
						version.getPLInfo()[1]).toString();
			} catch (ProcessException lv_pe) {
				// Only a banner is printed here; l_processed stays false, so initialize() exits
				// the JVM.
				System.err
						.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
				System.err
						.println("Unable to start WebLogic Server !!");
				System.err
						.println(lv_pe.getMessage());
				System.err
						.println("\n\n$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$\n\n");
			} finally {
				l_did = true;
			}
		}
		return l_processed;
	}

	/**
	 * Does nothing while the server is unlocked; when locked, only the configured system user
	 * passes and every other subject gets a SecurityException carrying lockedMessage.
	 */
	public void checkServerLock(Object subject) throws SecurityException {
		Debug.assert_(subject instanceof Principal);
		if (!this.isLocked) {
			return;
		}
		if (Security.getRealm()
				.getUser(Server.getSecurityConfig().getSystemUser())
				.equals(subject)) {
			return;
		}
		throw new SecurityException(this.lockedMessage);
	}

	/**
	 * If shutWaitSecs is above zero, the server announces a pending shutdown, enters
	 * SHUTDOWN_PENDING and waits up to that long; 30 waits 30000 ms. A notifyAll from
	 * requestCancelShutdown (RUNNING) or shutdown (SHUTDOWN_IN_PROCESS) ends the wait early.
	 * Teardown runs only in SHUTDOWN_IN_PROCESS.
	 */
	private void die() {
		if (this.shutWaitSecs > 0) {
			try {
				// A failure to announce the pending shutdown is only logged, so the wait below
				// still takes place.
				ParamSet ps = new ParamSet();
				ps.setParam("COMMAND", "SHUTDOWN_PENDING");
				ps.setParam("DELAY", this.shutWaitSecs);
				EventMessage message = new EventMessage("WEBLOGIC.COMMANDS",
						ps);
				message.submit();
			} catch (Exception ce) {
				T3SrvrLogger.logShutdownPendingFailed(ce);
			}
			T3SrvrLogger.logWaitingForShutdown(this.shutWaitSecs);
			// Entering SHUTDOWN_PENDING before the wait is what lets requestCancelShutdown accept
			// a cancel during it.
			synchronized (this) {
				this.runState = SHUTDOWN_PENDING;
			}
			synchronized (this) {
				try {
					// The wait can also end on its own, so only a state still at SHUTDOWN_PENDING is
					// moved on to SHUTDOWN_IN_PROCESS.
					wait(1000 * this.shutWaitSecs);
				} catch (InterruptedException e) {
				}
				if (this.runState == SHUTDOWN_PENDING) {
					this.runState = SHUTDOWN_IN_PROCESS;
				}
			}
		}
		// With shutWaitSecs at 0, this state can only have come from shutdown(Exception).
		if (this.runState == SHUTDOWN_IN_PROCESS) {
			T3SrvrLogger.logNotWaitingForShutdown();

			// The listeners are stopped first, then shutdown classes, services and security in
			// that order. listener is not null-checked because initializeListenThreads always
			// creates it.
			this.listener.stop();
			if (this.SSLListener != null) {
				this.SSLListener.stop();
			}
			if (this.adminListener != null) {
				this.adminListener.stop();
			}
			runShutdownClasses();
			this.serviceList.shutdown();
			this.securityService.shutdown();
			try {
				Thread.currentThread();
				Thread.sleep(1000L);
			} catch (InterruptedException e1) {
			}
			// The SHUT command names the server and, if it belongs to one, the cluster; a failure
			// while building or submitting it is logged and the kernel shutdown below still runs.
			try {
				ParamSet ps = new ParamSet();
				ps.setParam("COMMAND", "SHUT");
				ps.setParam("SERVER_NAME", Server.getConfig().getName());
				WebLogicMBean cl = Server.getConfig().getCluster();
				String clName = cl != null ? cl.getName() : null;
				if (clName != null) {
					ps.setParam("CLUSTER_NAME", clName);
				}
				T3SrvrLogger.logRequestingThreadShutdown();
				EventMessage message = new EventMessage("WEBLOGIC.COMMANDS",
						ps);
				message.submit();
				T3SrvrLogger
						.logWaitingThreadShutdown(this.threadDeathWaitSecs);
				try {
					Thread.currentThread();
					Thread.sleep(this.threadDeathWaitSecs * 1000);
				} catch (InterruptedException e2) {
				}
			} catch (Exception e) {
				T3SrvrLogger.logShutdownCommandFailed(e);
			}
			T3SrvrLogger.logKernelShutdown();
			Kernel.shutdown();

			if (this.fatalException != null) {
				T3SrvrLogger.logShutdownFromFatalException(this.fatalException);
			}
			T3SrvrLogger.logShutdownCompleted();
		}
	}

	public final EventManager eventManager() {
		return this.eventer;
	}

	ListenThread getListener() {
		return this.listener;
	}

	/**
	 * messageid is the numeric string returned by a T3SrvrLogger call. If parsing or the localizer
	 * lookup throws, the problem is logged and a fixed English sentence ending in the id is
	 * returned instead.
	 */
	private String getLocalMessage(String messageid) {
		String s = null;
		try {
			int id = Integer.parseInt(messageid);
			s = (String) L10nLookup.getLocalizer(Locale.getDefault(),
					"weblogic.i18n.T3SrvrLogLocalizer").getObject("messagebody", id);
		} catch (Exception e) {
			T3SrvrLogger.logLocalizerProblem(messageid, e);
			StringBuffer sb = new StringBuffer();
			sb.append("A message regarding the status of server shutdown or logins could not be retrieved, messageid ");
			sb.append(messageid);
			s = sb.toString();
		}
		return s;
	}

	public LogOutputStream getLog() {
		return this.log;
	}

	public T3Client getLoopBackClient() {
		return this.loopBackClient;
	}

	/**
	 * Synchronized and static, so concurrent callers always receive distinct ids.
	 */
	static synchronized int getNextTid() {
		return ++nexttid;
	}

	SSLListenThread getSSLListener() {
		return this.SSLListener;
	}

	private String getSecureServerURL() {
		String protocol = "https";
		String address = JVMID.localID().address().getHostAddress();
		int port = Server.getConfig().getSSL().getListenPort();
		StringBuffer sb = new StringBuffer();
		sb.append(protocol).append("://").append(address).append(":")
				.append(port).append("/classes").append("/");
		return sb.toString();
	}

	private String getServerURL() {
		String protocol = "http";
		String address = JVMID.localID().address().getHostAddress();
		int port = JVMID.localID().getPort(Protocol.getProtocol((byte) 101));
		StringBuffer sb = new StringBuffer();
		sb.append(protocol).append("://").append(address).append(":")
				.append(port).append("/classes").append("/");
		return sb.toString();
	}

	public Workspace getServerWorkspace() {
		return this.serverWorkspace;
	}

	long getStartTime() {
		return this.startTime;
	}

	String getState() {
		return SERVERSTATES[this.runState];
	}

	public T3ServicesDef getT3Services() {
		return this.svcs;
	}

	public static T3Srvr getT3Srvr() {
		return singleton;
	}

	/**
	 * Builds a message that contains the throwable and its stack trace; a RuntimeException thrown
	 * while dumping the trace is noted in the message instead.
	 */
	private static void handleFatalInitializationException(Throwable t) {
		String summary = "Fatal initialization exception";
		StringBuffer message = new StringBuffer(summary);
		try {
			if (t != null) {
				CharArrayWriter caw = new CharArrayWriter();
				t.printStackTrace(new PrintWriter(caw));

				message.append("\n");
				message.append(new StringBuffer().append("Throwable: ")
						.append(t).toString());
				message.append("\n");
				message.append(new String(caw.toCharArray()));
			}
		} catch (RuntimeException re) {
			message.append("\n");
			message.append("unable to dump stack (").append(re).append(")");
		}
		try {
			// The kernel log is flushed before and after the entry so the failure reaches the log;
			// the stderr banner is printed in both branches.
			if (Kernel.isInitialized()) {
				Kernel.getLogManager().flush();
				Kernel.getLogManager().log(
						1,
						"Server",
						new StringBuffer().append("Unable to initialize the server: '")
								.append(message.toString()).append("'")
								.toString());
				Kernel.getLogManager().flush();
				signalStartupFailure(summary, t);
			} else {
				signalStartupFailure(summary, t);
			}
		} catch (Throwable tt) {
			System.err.println(new StringBuffer().append("Unable to dump log: '")
					.append(message.toString()).append("'").toString());
			tt.printStackTrace();
		}
	}

	/**
	 * Must follow setJVMID, because both URLs read the local JVMID.
	 */
	private void initGenericClassLoader() {
		GenericClassLoader.setServerURL(getServerURL());
		GenericClassLoader.setSecureServerURL(getSecureServerURL());
	}

	public void initialize() throws Exception {
		// A failed license check ends the JVM here with exit status 0, before any other setup.
		if (!checkAccess()) {
			System.exit(0);
		}
		this.startTime = System.currentTimeMillis();

		// The XML parser factories are set as system properties before any subsystem starts.
		System.setProperty("javax.xml.parsers.SAXParserFactory",
				"weblogic.xml.jaxp.RegistrySAXParserFactory");
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
				"weblogic.xml.jaxp.RegistryDocumentBuilderFactory");

		Kernel.setIsServer(true);

		Admin.initialize();

		Server.initialize();
		Kernel.initialize(Server.getConfig());

		Kernel.getLogManager().initialize(Server.getConfig());

		// setJVMID runs before initGenericClassLoader because the class loader URLs are built from
		// the JVMID it sets.
		setJVMID();

		initGenericClassLoader();

		// The timer receives a new thread id and the server's thread group.
		this.timer = TimeEventGenerator.init(getNextTid(), singleton.tg);

		this.timer.setLog(getLog());

		Admin.start();

		((KernelMBean) Admin.getAdminMBeanHome().getAdminMBean(
				Admin.getServerName(), "Server")).getLog().setFileName(
				Server.getConfig().getLog().getFileName());

		// The security service is initialized before pushUser, because pushUser takes its SUID.
		this.securityService = new SecurityService();
		this.securityService.initialize();

		int startupPhase = 0;
		try {
			// Every step in this try runs as the pushed identity; the finally block pops it even
			// if a step throws.
			weblogic.security.acl.internal.Security.pushUser(SecurityService.getSecurityService().getSUID());

			Server.initialize();
			Kernel.initialize(Server.getConfig());

			Admin.getLocalServer().setServerRuntime(new ServerRuntime());

			// Failing to register the timer or JVM runtime MBean is logged and startup continues.
			try {
				new TimerMBean(this.timer);
			} catch (ManagementException e1) {
				T3SrvrLogger.logErrorCreatingTimerRuntime(e1);
			}
			try {
				new JVMRuntime();
			} catch (ManagementException e2) {
				T3SrvrLogger.logErrorCreatingJVMRuntime(e2);
			}
			// Execute queues are added to the kernel before the event manager and services are
			// created.
			startExecuteQueues();
			this.eventer = EventManager.getEventManager();
			T3SrvrLogger.logStartupBuildName(version.getBuildVersion(),
					Server.getConfig().getName());

			T3SrvrLogger.logLoadedLicense(l_FileName);
			this.eventer.init();

			this.serverWorkspace = new Workspace(Server.getConfig().getName(),
					Server.getConfig());
			this.systemContext = new ExecutionContext("systemContext");
			this.scavenger = new Scavenger();
			// The listener threads are only constructed here; start() starts them after the
			// services and startup classes.
			initializeListenThreads();
			buildServiceList();

			this.serviceList.initialize();

			T3BindableServices.initialize();

			Admin.postStart();
		} finally {
			weblogic.security.acl.internal.Security.popUser();
		}
	}

	/**
	 * The plain listener is always created. The SSL listener is added when SSL is enabled, and the
	 * admin listener when the administration port is nonzero.
	 */
	private void initializeListenThreads() throws IOException {
		final MachineMBean machine = Server.getConfig().getMachine();

		// After the listeners have bound, switch to the configured post-bind group and user.
		Callback callback = new Callback(new Runnable() {
			public void run() {
				// Only a Unix machine configuration switches group and user, and the group is
				// switched before the user. A failed switch is logged and startup continues.
				if ((machine instanceof UnixMachineMBean)) {
					UnixMachineMBean unixMachine = (UnixMachineMBean) machine;
					OperatingSystem os = OperatingSystem.getOS();

					if (unixMachine.isPostBindGIDEnabled()) {
						String group = unixMachine.getPostBindGID();
						if (os.setGroup(group))
							SecurityLogger.logSwitchedToGroupInfo(group);
						else {
							SecurityLogger.logFailedToSwitchGroupError(group);
						}
					}

					if (unixMachine.isPostBindUIDEnabled()) {
						String user = unixMachine.getPostBindUID();
						if (os.setUser(user))
							SecurityLogger.logSwitchedToUserInfo(user);
						else
							SecurityLogger.logFailedToSwitchUserError(user);
					}
				}
			}
		});
		this.listener = new ListenThread(this.tg);
		callback.addActor(this.listener);
		if (Server.getConfig().getSSL().isEnabled()) {
			try {
				this.SSLListener = new SSLListenThread(this.tg);
				callback.addActor(this.SSLListener);
				this.sslActive = true;
			} catch (Throwable t) {
				SecurityLogger.logNotListeningForSSLInfo(t.toString());
			}

		}

		int adminPort = Server.getConfig().getAdministrationPort();
		if (adminPort != 0) {
			try {
				this.adminListener = new SSLListenThread(this.tg,
						adminPort);
				callback.addActor(this.adminListener);
				this.sslActive = true;
			} catch (Throwable t) {
				SecurityLogger.logNotListeningOnAdminPortInfo(t.toString());
			}
		}
	}

	/**
	 * Raised as a shutdown request from the system user, so the console-input rule in
	 * requestShutdown applies here too.
	 */
	protected void listenerDied() {
		String sysUser = Server.getSecurityConfig().getSystemUser();
		requestShutdown(Security.getRealm().getUser(sysUser));
	}

	public String lockServer(Principal entity, String message)
			throws SecurityException {
		simpleCheckPrincipal(entity, LOCKSERVER_CODE);

		T3SrvrLogger.logLockServerRequested(entity.getName());

		// An ACL is built that grants lockServer to the system user, and the entity is checked
		// against it under "weblogic.admin". Exceptions from addEntry are ignored.
		BasicRealm br = Security.getRealm();
		Permission lockserver = br.getPermission("lockServer");
		User systemuser = br
				.getUser(Server.getSecurityConfig().getSystemUser());
		Acl acl = new AclImpl(systemuser, null);
		try {
			acl.addEntry(systemuser, new AclEntryImpl(systemuser, lockserver));
		} catch (Exception e1) {
		}
		Security.checkPermission("T3Srvr", entity, "weblogic.admin",
				lockserver, '.', acl);

		this.lockedMessage = message;
		this.isLocked = true;

		// The guard keeps a second lock from overwriting savedState with SUSPENDED; lock from
		// RUNNING saves 0, and a second lock leaves it at 0.
		if (this.runState != SUSPENDED) {
			savedState = this.runState;
			this.runState = SUSPENDED;
		}

		return getLocalMessage(T3SrvrLogger.logLockServerHappened());
	}

	public String requestCancelShutdown(Principal entity)
			throws SecurityException {
		simpleCheckPrincipal(entity, CANCELSHUTDOWN_CODE);

		T3SrvrLogger.logCancelShutdownRequested(entity.getName());

		BasicRealm br = Security.getRealm();
		// Cancelling is checked against the same "shutdown" permission as requestShutdown.
		Permission lockserver = br.getPermission("shutdown");

		User systemuser = br
				.getUser(Server.getSecurityConfig().getSystemUser());
		Acl acl = new AclImpl(systemuser, null);
		try {
			acl.addEntry(systemuser, new AclEntryImpl(systemuser, lockserver));
		} catch (Exception e1) {
		}
		Security.checkPermission("T3Srvr", entity, "weblogic.admin",
				lockserver, '.', acl);
		// Cancel is valid only in SHUTDOWN_PENDING. RUNNING means no shutdown is pending, and
		// SHUTDOWN_IN_PROCESS or later is too late. The check and the change share the lock that die() waits on.
		synchronized (this) {
			if (this.runState != SHUTDOWN_PENDING) {
				String messageid;
				if (this.runState == RUNNING) {
					messageid = T3SrvrLogger
							.logNoCancelShutdownAlreadyNotShutting();
				} else {
					messageid = T3SrvrLogger.logNoCancelShutdownTooLate();
				}
				return getLocalMessage(messageid);
			}

			this.runState = RUNNING;
		}

		// With the delay reset to 0, a later shutdown request skips the pending wait unless it
		// gives a new delay.
		setShutdownWaitSecs(0);
		T3SrvrLogger.logCancelShutdownInitiated();
		try {
			ParamSet ps = new ParamSet();
			ps.setParam("COMMAND", "SHUTDOWN_CANCELLED");
			EventMessage message = new EventMessage("WEBLOGIC.COMMANDS", ps);
			message.submit();
		} catch (Exception e) {
			T3SrvrLogger.logCancelShutdownEventFailed(e);
		}
		// Wakes die(), which sees RUNNING and skips teardown, so waitForDeath loops.
		synchronized (this) {
			notifyAll();
		}
		// The reply differs if the server is still locked, because cancelling does not unlock it.
		String messageid;
		if (this.isLocked)
			messageid = T3SrvrLogger.logCancelShutdownNoUnlockHappened();
		else {
			messageid = T3SrvrLogger.logCancelShutdownHappened();
		}
		return getLocalMessage(messageid);
	}

	public String requestShutdown(Principal entity) throws SecurityException {
		simpleCheckPrincipal(entity, SHUTDOWN_CODE);

		T3SrvrLogger.logShutdownRequested(entity.getName());
		// When console input is enabled, only requestShutdownFromConsole, which sets
		// commandLineShutdown, gets past this check.
		if ((Server.getConfig().isConsoleInputEnabled())
				&& (!this.commandLineShutdown)) {
			T3SrvrLogger.logShutdownFromCommandLineOnly();
			throw new SecurityException(
					"shutdown from command line only when weblogic.ConsoleInputEnabled=true");
		}

		// The flag is cleared before the permission check, so a console approval covers just this
		// one call.
		this.commandLineShutdown = false;

		BasicRealm br = Security.getRealm();
		Permission lockserver = br.getPermission("shutdown");
		User systemuser = br
				.getUser(Server.getSecurityConfig().getSystemUser());
		Acl acl = new AclImpl(systemuser, null);
		try {
			acl.addEntry(systemuser, new AclEntryImpl(systemuser, lockserver));
		} catch (Exception e1) {
		}
		Security.checkPermission("T3Srvr", entity, "weblogic.admin",
				lockserver, '.', acl);

		// Only sets SHUTDOWN_IN_PROCESS and wakes waiters. The teardown itself happens in die() on the thread
		// inside waitForDeath.
		singleton.shutdown(null);
		String messageid = T3SrvrLogger.logShutdownInitiated();
		return getLocalMessage(messageid);
	}

	public String requestShutdown(Principal entity, int waitSecs)
			throws SecurityException {
		// A negative waitSecs keeps the current delay; 0 makes die() skip the pending phase.
		if (waitSecs >= 0) {
			singleton.setShutdownWaitSecs(waitSecs);
		}
		return requestShutdown(entity);
	}

	/**
	 * Shuts down with no delay, acting as the system user taken from the "weblogic" realm.
	 */
	String requestShutdownFromConsole() throws SecurityException {
		singleton.setShutdownWaitSecs(0);
		String systemUser = Server.getSecurityConfig().getSystemUser();
		User user = Realm.getRealm("weblogic").getUser(systemUser);
		this.commandLineShutdown = true;
		return requestShutdown(user);
	}

	/**
	 * Any throwable from authentication, initialize(), start() or waitForDeath() is reported
	 * through handleFatalInitializationException, and 1 is returned.
	 */
	public static int run(String[] args) {
		int result = 1;
		try {
			ServerAuthenticate.main(args);

			T3Srvr lv_srvr = new T3Srvr();
			lv_srvr.initialize();
			lv_srvr.start();
			lv_srvr.waitForDeath();

			result = 0;
		} catch (Throwable t) {
			handleFatalInitializationException(t);
			result = 1;
		}

		return result;
	}

	/**
	 * Shutdown classes run on their own thread and are joined, so die() continues only after they
	 * finish; an interrupted join is ignored.
	 */
	private void runShutdownClasses() {
		ShutdownClassRunner cr = new ShutdownClassRunner(Server.getConfig(),
				this.log);
		Thread t = new Thread(cr);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
		}
	}

	private void runStartupClasses() {
		StartupClassRunner cr = new StartupClassRunner(Server.getConfig(),
				this.log);
		Thread t = new Thread(cr);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
		}
		// Only a FatalStartupException triggers a shutdown: it sets SHUTDOWN_IN_PROCESS, so
		// waitForDeath later passes straight to teardown. Other exceptions are not acted on here.
		if ((cr.getFatalException() instanceof FatalStartupException)) {
			shutdown(cr.getFatalException());
		}
	}

	/**
	 * Unset ports (0) become -1. For listen port 7001 with SSL port 0 and admin port 0, the
	 * arguments are 7001, 7001, -1, -1, 7001, -1, -1.
	 */
	private void setJVMID() throws UnknownHostException {
		String listenaddress = Server.getConfig().getListenAddress();
		int port = Server.getConfig().getListenPort();
		int secureport = Server.getConfig().getSSL().getListenPort();
		if (secureport == 0) {
			secureport = -1;
		}

		int adminport = Server.getConfig().getAdministrationPort();
		if (adminport == 0) {
			adminport = -1;
		}

		JVMID.setLocalID(listenaddress, JVMSocketManager.makePortArray(port,
				port, secureport, secureport, port, secureport, adminport));
	}

	private void setShutdownWaitSecs(int secs) {
		this.shutWaitSecs = secs;
	}

	public void shutdown() {
	}

	/**
	 * Only sets the state and wakes the threads waiting in die() or waitForDeath(); that thread
	 * does the teardown.
	 */
	private synchronized void shutdown(Exception e) {
		this.fatalException = e;
		synchronized (this) {
			this.runState = SHUTDOWN_IN_PROCESS;
		}
		notifyAll();
	}

	private static void signalStartupFailure(String reason, Throwable t) {
		System.err.println("***************************************************************************");
		System.err.println("The WebLogic Server did not start up properly.");
		if (t != null) {
			System.err.println(new StringBuffer().append("Exception raised: ")
					.append(t).toString());
			t.printStackTrace();
		}
		if (reason != null) {
			System.err.println(new StringBuffer().append("Reason: ")
					.append(reason).toString());
		}
		System.err.println("***************************************************************************");
	}

	/**
	 * op LOCKSERVER_CODE is lock, UNLOCKSERVER_CODE unlock and CANCELSHUTDOWN_CODE cancel;
	 * SHUTDOWN_CODE and any other value fall through to the shutdown message. A null principal is rejected, as is a name that is null, empty or only whitespace.
	 */
	private void simpleCheckPrincipal(Principal entity, int op)
			throws SecurityException {
		String principalLabel = "Principal";
		if (entity == null) {
			switch (op) {
			case LOCKSERVER_CODE:
				T3SrvrLogger.logNoLockServerNullUser();
				throw new SecurityException(new StringBuffer().append("Cannot disable server logins, the request was from a null ")
								.append(principalLabel).toString());
			case UNLOCKSERVER_CODE:
				T3SrvrLogger.logNoUnlockServerNullUser();
				throw new SecurityException(new StringBuffer().append("Cannot enable server logins, the request was from a null ")
								.append(principalLabel).toString());
			case CANCELSHUTDOWN_CODE:
				T3SrvrLogger.logNoCancelShutdownNullUser();
				throw new SecurityException(new StringBuffer().append("Cannot cancel the server shutdown, the request was from a null user (")
								.append(principalLabel).append(")").toString());
			case SHUTDOWN_CODE:
			}
			T3SrvrLogger.logNoShutdownNullUser();
			throw new SecurityException(new StringBuffer().append("Cannot shutdown, the request was from a null ")
					.append(principalLabel).toString());
		}

		// A name that is null or only whitespace, such as "  ", is rejected.
		String name = entity.getName();
		if ((name == null) || (name.trim().length() <= 0)) {
			switch (op) {
			case LOCKSERVER_CODE:
				T3SrvrLogger.logNoLockServerNamelessUser();
				throw new SecurityException(new StringBuffer().append("Cannot disable server logins, the request was from a nameless user (")
								.append(principalLabel).append(")").toString());
			case UNLOCKSERVER_CODE:
				T3SrvrLogger.logNoUnlockServerNamelessUser();
				throw new SecurityException(new StringBuffer().append("Cannot enable server logins, the request was from a nameless user (")
								.append(principalLabel).append(")").toString());
			case CANCELSHUTDOWN_CODE:
				T3SrvrLogger.logNoCancelShutdownNamelessUser();
				throw new SecurityException(new StringBuffer().append("Cannot cancel the server shutdown, the request was from a nameless user (")
								.append(principalLabel).append(")").toString());
			case SHUTDOWN_CODE:
			}
			T3SrvrLogger.logNoShutdownNamelessUser();
			throw new SecurityException(new StringBuffer().append("Cannot shutdown the server, the request was from a nameless user (")
					.append(principalLabel).append(")").toString());
		}
	}

	/**
	 * Order: services start, then admin finish, startup classes, listener start, waiting for the
	 * listeners to bind, and cluster communication. The pushed identity is popped in every case.
	 */
	public void start() throws ServiceFailureException {
		try {
			weblogic.security.acl.internal.Security.pushUser(SecurityService.getSecurityService().getSUID());

			this.serviceList.start();

			try {
				Admin.finish();
			} catch (ConfigurationException e) {
				// The wrapped cause is the nested exception when there is one, otherwise the
				// ConfigurationException itself.
				Throwable nested = e.getNestedException();
				if (nested == null) {
					nested = e;
				}
				throw new ServiceFailureException("Admin service", nested);
			}
			runStartupClasses();
			startListenThreads();
			waitForListenThreads();

			try {
				ClusterService.getClusterService().startCommunication();
			} catch (IOException io) {
				throw new ServiceFailureException("Cluster service", io);
			}

			T3SrvrLogger.logServerStarted();
		} finally {
			weblogic.security.acl.internal.Security.popUser();
		}
	}

	/**
	 * Each configured queue is added to the kernel with its thread count; a null array adds none,
	 * and the queue runtime is initialized in either case.
	 */
	private void startExecuteQueues() {
		ExecuteQueueMBean[] queues = Server.getConfig().getExecuteQueues();
		if (queues != null) {
			for (int i = 0; i < queues.length; i++) {
				ExecuteQueueMBean queue = queues[i];
				Kernel.addExecuteQueue(queue.getName(), queue.getThreadCount());
			}
		}
		ExecuteQueueRuntime.initialize();
	}

	private void startListenThreads() {
		this.listener.start();
		if (this.SSLListener != null) {
			this.SSLListener.start();
		}
		if (this.adminListener != null)
			this.adminListener.start();
	}

	/**
	 * A failure to suspend is only logged; runState is left unchanged.
	 */
	public void suspend() {
		try {
			this.serviceList.suspend();
		} catch (ServiceFailureException sfe) {
			T3SrvrLogger.logFailedToSuspendServer(sfe);
		}
	}

	public final ExecutionContext systemContext() {
		return this.systemContext;
	}

	public final TimeEventGenerator timer() {
		return this.timer;
	}

	public String unlockServer(Principal entity) throws SecurityException {
		simpleCheckPrincipal(entity, UNLOCKSERVER_CODE);

		T3SrvrLogger.logUnlockServerRequested(entity.getName());

		BasicRealm br = Security.getRealm();
		Permission unlockserver = br.getPermission("unlockServer");
		User systemuser = br
				.getUser(Server.getSecurityConfig().getSystemUser());
		Acl acl = new AclImpl(systemuser, null);
		try {
			acl.addEntry(systemuser, new AclEntryImpl(systemuser, unlockserver));
		} catch (Exception e1) {
		}
		// The permission is checked against an ACL that grants unlockServer to the system user, in
		// the same way as lockServer.
		Security.checkPermission("T3Srvr", entity, "weblogic.admin",
				unlockserver, '.', acl);

		this.isLocked = false;

		// Restores the state saved by lockServer; a lock taken while RUNNING sets runState back to
		// RUNNING (0).
		if (savedState != this.runState) {
			this.runState = savedState;
		}
		this.lockedMessage = "";

		return getLocalMessage(T3SrvrLogger.logUnlockServerHappened());
	}

	/**
	 * Without console input, blocks while RUNNING. With it, processCommands drives the wait. If
	 * die() leaves the state at RUNNING (cancelled), the loop repeats; otherwise the JVM exits with 0.
	 */
	public void waitForDeath() {
		do {
			if (!Server.getConfig().isConsoleInputEnabled()) {
				synchronized (this) {
					// The loop re-checks runState after each wake, so an early or interrupted wake
					// while still RUNNING goes back to waiting.
					while (this.runState == RUNNING)
						try {
							wait();
						} catch (InterruptedException e) {
						}
				}
			} else {
				// With console input enabled, die() runs once processCommands returns.
				T3SrvrConsole console = new T3SrvrConsole();
				console.processCommands();
			}

			die();
		} while (this.runState == RUNNING);

		System.exit(0);
	}

	/**
	 * Polls once a second for up to ListenThreadStartDelaySecs. A listener that was never created
	 * counts as ready, and when the timeout runs out the method returns without error.
	 */
	private void waitForListenThreads() {
		int timeout = Server.getConfig().getListenThreadStartDelaySecs();
		boolean ready = false;
		boolean sslready = false;
		boolean adminready = false;
		while (timeout > 0) {
			if (!ready) {
				if (this.listener != null) {
					if (this.listener.isListening())
						ready = true;
				} else
					ready = true;
			}
			if (!sslready) {
				if (this.SSLListener != null) {
					if (this.SSLListener.isListening())
						sslready = true;
				} else
					sslready = true;
			}
			if (!adminready) {
				if (this.adminListener != null) {
					if (this.adminListener.isListening())
						adminready = true;
				} else
					adminready = true;
			}
			// With a delay of 5 and listeners that bind by the third poll, the loop sleeps twice
			// and then breaks.
			if (ready && sslready && adminready) {
				break;
			}
			// An interrupted sleep does not decrement timeout, so that second is polled again.
			try {
				Thread.sleep(1000L);
				timeout--;
			} catch (InterruptedException e) {
			}
		}
	}
}
