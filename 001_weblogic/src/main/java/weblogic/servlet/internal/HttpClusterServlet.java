/*
 * Forwards each incoming HTTP request to one of a set of backend servers and copies the backend's
 * reply back to the client. init reads the configuration and builds the shared serverList. service
 * rewrites the URI, picks the session cookie and gets a ServerIterator. It then calls Server.proxy
 * up to numOfRetries times. The iterator tries the session's primary, then its secondary, then
 * falls back to round robin. Request body bytes travel between attempts as proxy's return value or
 * inside RecoverPostDataException, so a retry on another server resends them without reading the
 * input again. serverList is shared by all requests and is replaced when reply headers carry a new
 * cluster list, when a failed server leaves it empty, or when it is found empty.
 */
package weblogic.servlet.internal;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.net.http.HttpOutputStream;
import weblogic.security.SSL.SSLSocket;
import weblogic.security.utils.Factory;
import weblogic.security.utils.Pool;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.internal.session.RSID;
import weblogic.utils.StringUtils;

public class HttpClusterServlet extends HttpServlet {
	public static final int MAX_BUF_LENGTH = 4 * 1024;

	/**
	 * Used as numOfRetries when the numOfRetries init parameter is absent.
	 */
	public static final int MAX_NUM_TRIES = 5;
	/**
	 * Cap on the body buffer in writePostData; a body of unknown length or this size and above
	 * gets a buffer of exactly this many bytes.
	 */
	public static final int MAX_HEAP_SIZE_FOR_POST = 102600;

	/**
	 * Shared by all requests and reassigned in init, service, getServers' iterator and
	 * sendReplyHeaders; readers always go through this field, so they see the latest list.
	 */
	ServerList serverList;

	private boolean debugOn;
	private boolean sslProxy;
	private String cookieName;
	private int connectionTimeOut;
	private int numOfRetries;

	private String pathTrim;
	private String trimExt;
	private String pathPrepend;
	/**
	 * Set only when pathTrim is configured; resolveRequest uses it to cut pathTrim out of the URI.
	 */
	private int pathTrimSize;

	private boolean verbose;

	/**
	 * Returns the first path segment without slashes, and only when a second slash follows it:
	 * "/app/page.jsp" gives "app", "/index.html" gives null, "app/x" gives "app".
	 */
	private String getContextPath(String path) {
		if (path == null || path.length() < 1) {
			return null;
		}

		if (path.charAt(0) == '/') {
			path = path.substring(1);
		}

		int index = 0;

		if ((index = path.indexOf("/")) != -1) {
			return path.substring(0, index);
		}

		return null;
	}

	/**
	 * 
	 * This method will extract the context path from the cookie that is passed
	 * in. Example, if the cookie passed in is JSESSIONID=!23!34455||/app,
	 * this method will return /app
	 * 
	 */
	private String getContextPathFromCookie(String cookieStr) {
		// The text after the last "|" keeps its leading slash, which is why getCurrentCookie
		// compares it with "/" + contextPath; a value without "|" counts as the root path.
		int index = cookieStr.lastIndexOf("|");

		if (index != -1) {
			return cookieStr.substring(index + 1);
		} else {
			return "/";
		}
	}

	/**
	 * Among the cookies named cookieName (case ignored), returns the one whose encoded path
	 * matches the context. Root-path cookies are a fallback. For contextPath "app" and cookies
	 * [a||/, b||/app], the backward scan meets b first and returns it. Returns null when the
	 * request has no cookies or none match.
	 */
	private Cookie getCurrentCookie(HttpServletRequest req, String contextPath) {
		Cookie[] cookies = req.getCookies();
		if (cookies == null) {
			return null;
		}

		Cookie candidate = null;
		Cookie returnCookie = null;

		// We do the search backwards, from the last cookie to the first
		for (int i = cookies.length - 1; i > -1; i--) {
			if (cookieName.equalsIgnoreCase(cookies[i].getName())) {
				String currentPath = getContextPathFromCookie(cookies[i].getValue());

				// A root cookie wins at once when there is no context path. Otherwise it is only
				// remembered, and since the scan runs backwards, the lowest-index root cookie is
				// the one kept.
				if (currentPath.equals("/")) {
					if (contextPath == null) {
						returnCookie = cookies[i];

						// Without a context path, the first match is returned
						break;
					} else {
						candidate = cookies[i];
					}
				} else
					if (currentPath.equals("/" + contextPath)) {
						returnCookie = cookies[i];
						break;
					}
			}
		}

		if (returnCookie == null && candidate != null) {
			returnCookie = candidate;
		}

		if (verbose && returnCookie != null) {
			trace("Current cookie = " + returnCookie.getName() + "=" + returnCookie.getValue());
		}
		return returnCookie;
	}

	/**
	 * Prefers the selected cookie's value and falls back to the session ID the request object
	 * holds; returns null when neither exists, which sends getServers down the round-robin branch.
	 */
	private RSID getRSID(HttpServletRequest req, Cookie cookie) {
		String sessionID = null;
		if (cookie != null) {
			sessionID = cookie.getValue();
		}
		if (sessionID == null) {
			sessionID = ((ServletRequestImpl) req).getSessionID();
		}

		if (verbose) {
			trace("current session = " + sessionID);
		}

		if (sessionID == null) {
			return null;
		}

		return new RSID(sessionID);
	}

	/**
	 * Neither iterator ever ends on its own, since hasNext returns true except when a reload
	 * fails, so the numOfRetries count in service is what bounds the attempts. Both iterators
	 * share the servlet's serverList field.
	 */
	private ServerIterator getServers(final HttpServletRequest req, final Cookie cookie)
			throws IOException {
		final RSID rsid = getRSID(req, cookie);
		ServerIterator retList;

		if (rsid == null) {
			retList = new ServerIterator() {
				private Object current;

				public boolean hasNext() {
					// An empty shared list is rebuilt from the defaultServers parameter before
					// round robin continues; a parse failure reports no more servers.
					if (serverList.size() == 0) {
						try {
							serverList = new ServerList(getInitParameter("defaultServers"), "");
						} catch (IOException e) {
							return false;
						}
					}
					return true;
				}

				public boolean isPrimary() {
					return false;
				}

				public boolean isSecondary() {
					return false;
				}

				public Object next() {
					return current = serverList.next();
				}

				public void remove() {
					throw new UnsupportedOperationException("Can't remove servers from this list yet");
				}
			};
		} else {
			retList = new ServerIterator() {
				private boolean primartyDone = false;
				private boolean secondaryDone = false;
				private boolean currentPrimary = false;

				private boolean currentSecondary = false;

				public boolean hasNext() {
					return true;
				}

				public boolean isPrimary() {
					return currentPrimary;
				}

				public boolean isSecondary() {
					return currentSecondary;
				}

				public Object next() {
					Server aServer = null;

					try {
						// The primary is tried at most once per request. Setting currentPrimary
						// makes service pass failOver as true for this attempt.
						if (!primartyDone) {
							trace("Trying the primary server " + rsid.primaryID);
							primartyDone = true;
							currentPrimary = true;

							// Without a cluster hash the primary is still
							// looked up in the list
							if (serverList.getHash() != null) {
								aServer = serverList
										.getServer(new Server(rsid.primaryID));
								if (aServer == null) {
									trace("Didn't find the primary in the serverList");
								}
							} else {
								aServer = serverList.getServer(new Server(rsid.primaryID));
							}

							currentPrimary = true;
							if (aServer != null) {
								return aServer;
							}
						}
					} catch (IOException e) {
						// ignore
					}

					try {
						// The secondary is skipped when the session names none or holds the
						// literal "NONE".
						if (!secondaryDone && rsid.secondaryID != null
								&& !"NONE".equals(rsid.secondaryID)) {
							trace("Trying the secondary server " + rsid.secondaryID);
							secondaryDone = true;
							currentPrimary = false;
							currentSecondary = true;

							// The lookup goes through the list's HashMap, so a match needs the
							// same hashCode (host string plus port) as well as Server.equals.
							aServer = serverList.getServer(new Server(rsid.secondaryID));
							if (aServer != null) {
								return aServer;
							} else {
								trace("Didn't find the secondary in the serverList");
							}
						}
					} catch (IOException e) {
						// ignore
					}

					// Both role flags are cleared, so a round-robin attempt passes failOver as
					// true only after an earlier failure.
					currentPrimary = false;
					currentSecondary = false;
					return serverList.next();
				}

				public void remove() {
					throw new UnsupportedOperationException("Can't remove servers from this list yet");
				}
			};
		}

		return retList;
	}

	/**
	 * Integer.parseInt on connectionTimeout or numOfRetries can throw NumberFormatException. That
	 * is not an IOException, so it leaves init unwrapped.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		debugOn = false;

		try {
			String list = getInitParameter("defaultServers");

			String debugInfo = getInitParameter("DebugConfigInfo");
			String verboseSetting = getInitParameter("verbose");
			String timeOut = getInitParameter("connectionTimeout");
			String retries = getInitParameter("numOfRetries");

			pathTrim = getInitParameter("pathTrim");
			trimExt = getInitParameter("trimExt");
			pathPrepend = getInitParameter("pathPrepend");
			String secureProxy = getInitParameter("secureProxy");

			if (pathTrim != null) {
				pathTrimSize = pathTrim.length();
			}

			// Normalizes the extension so "jsp" and ".jsp" both become ".jsp", the form
			// resolveRequest searches for.
			if (trimExt != null) {
				if (!trimExt.startsWith(".")) {
					trimExt = "." + trimExt;
				}
			}

			// Zero is passed to Socket.setSoTimeout by the plain connection factory, where it
			// means reads wait with no limit.
			if (timeOut == null) {
				connectionTimeOut = 0;
			} else {
				connectionTimeOut = Integer.parseInt(timeOut.trim());
			}

			// Only the exact text "ON", after trimming, enables the debug page; any other value
			// leaves debugOn false.
			if (debugInfo == null) {
				debugOn = false;
			} else if (debugInfo.trim().equals("ON")) {
				debugOn = true;
			}

			if (verboseSetting == null) {
				verbose = false;
			} else if (verboseSetting.trim().equals("true")) {
				verbose = true;
			}

			if (secureProxy == null) {
				sslProxy = false;
			} else {
				sslProxy = false;
				if (secureProxy.trim().equals("ON")) {
					sslProxy = true;
				}
			}

			// defaultServers is a "|"-separated list of server entries. The initial list has a
			// null hash, so writeHeaders sends no cluster hash until a backend supplies one.
			serverList = new ServerList(list, null);

			cookieName = getInitParameter("cookieName");
			if (cookieName == null) {
				cookieName = "JSESSIONID";
			}

			if (retries == null) {
				numOfRetries = MAX_NUM_TRIES;
			} else {
				numOfRetries = Integer.parseInt(retries);
			}
		} catch (IOException e) {
			if (verbose) {
				trace("IOException while initializing HTTPClusterServlet!" + e.getMessage());
			}
			throw new ServletException("Could not parse defaultServers property: " + e);
		}
	}

	/**
	 * Per-request state filled by resolveRequest and service, then read by Server.proxy,
	 * writeHeaders and sendReplyHeaders.
	 */
	private class RequestInfo {
		public boolean proxyByPath;
		public Cookie cookie;
		public String contextPath;
		public String uri;
		public RequestInfo() {
			proxyByPath = false;
			cookie = null;
			contextPath = null;
			uri = null;
		}
	}

	/**
	 * print the debug information
	 */
	private void printDebugInfo(HttpServletRequest req, PrintWriter writer, RequestInfo info)
			throws IOException {
		// A fresh list parsed from the configuration, shown next to the live serverList, which
		// backend replies may have replaced.
		ServerList staticServerList = new ServerList(getInitParameter("defaultServers"), null);

		writer.write("<HTML><TITLE>WEBLOGIC PROXY DEBUG INFO</TITLE>");
		writer.write("<FONT FACE=\"Tahoma\">");
		writer.write("<BODY>");
		writer.write("Query String: " + "__WebLogicBridgeConfig");

		// The same cookie and session lookup that service uses, so the page shows the primary and
		// secondary that routing would try.
		RSID rsid = getRSID(req, getCurrentCookie(req, info.contextPath));

		if (rsid != null) {
			String primID = rsid.primaryID;
			String secID = rsid.secondaryID;
			String pserver, sserver;

			writer.write("<BR><BR><b>Current List of Primary/Secondary servers for the current session</b>");

			pserver = primID != null ? new Server(primID).toString() : "No Primary Server";
			writer.print("<BR><BR>" + pserver + "<FONT COLOR=\"#0000ff\"> **  PRIMARY **</FONT>");

			sserver = (secID == null || secID.equals("NONE")) ? "No Secondary Server"
					: new Server(secID).toString();
			writer.print("<BR>" + sserver + "<FONT COLOR=\"#0000ff\"> ** SECONDARY ** </FONT>");
		}

		writer.println("<BR><BR><b>Dynamic Server List:</b><BR><BR>");
		serverList.toHtml(writer);

		writer.println("<BR><BR><B>Static Server List: </B><BR><BR>");
		staticServerList.toHtml(writer);

		writer.write("<b>CookieName:</b> " + cookieName);
		writer.write("<BR><BR>");
		writer.write("</BODY>");
		writer.write("</HTML>");
		writer.write("____________________________________________________________");

		// The writer is closed here, so service returns right after this call without proxying.
		writer.close();
	}

	/**
	 * With pathPrepend "/pre", trimExt ".jws", pathTrim "/pre" and URI
	 * "/app/x.jws;jsessionid=abc", the prepend gives "/pre/app/x.jws;jsessionid=abc". The trim
	 * gives "/pre/app/x;jsessionid=abc", then "/app/x;jsessionid=abc", and the context is "app".
	 * Each search takes the first occurrence anywhere in the URI, not only at its start.
	 */
	private void resolveRequest(HttpServletRequest req, RequestInfo info) throws IOException {
		String uri = ((ServletRequestImpl) req).getOriginalURI();
		if (pathPrepend != null) {
			uri = pathPrepend + uri;
		}

		if (trimExt != null) {
			int findExt = uri.indexOf(trimExt);
			if (findExt > -1) {
				// The trimExt option is set and the extension has been
				// found. But there may be cookie information encoded at the
				// end. So I am going to figure out if a cookie is encoded.
				// If it is, I will save it and then strip off the trimExt part
				// of the URI. Then I will re-append the cookie information.

				int jsessionIndex = uri.toLowerCase().indexOf(
						";" + cookieName.toLowerCase() + "=");
				if (jsessionIndex != -1) {
					uri = uri.substring(0, findExt) + uri.substring(jsessionIndex);
				} else {
					uri = uri.substring(0, findExt);
				}
			}
		}

		info.proxyByPath = false;
		if (pathTrim != null) {
			int pathTrimIndex = uri.indexOf(pathTrim);
			if (pathTrimIndex > -1) {
				info.proxyByPath = true;
				uri = uri.substring(0, pathTrimIndex)
						+ uri.substring(pathTrimIndex + pathTrimSize);
			}
		}

		// The context path is taken before the query is appended, so slashes inside the query
		// cannot affect it.
		info.contextPath = getContextPath(uri);

		String query = req.getQueryString();
		if (query != null && !query.equals("")) {
			uri += ("?" + query);
		}

		info.uri = uri;

		return;
	}

	/**
	 * Tries servers until one call of proxy returns null, which means the reply or an error page
	 * has been written. postData carries body bytes already read from earlier attempts into later
	 * ones.
	 */
	public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException,
			IOException {
		boolean proxyFailed = false;
		byte[] postData = null;

		RequestInfo info = new RequestInfo();
		resolveRequest(req, info);

		if (verbose) {
			trace("URI = " + info.uri);
		}

		if (debugOn) {
			String query = req.getQueryString();
			if (query != null && query.indexOf("__WebLogicBridgeConfig") > -1) {
				printDebugInfo(req, res.getWriter(), info);
				return;
			}
		}

		int numOfTries = 0;
		((ServletRequestImpl) req).setParsePost(false);

		// The cookie is kept in info so that writeHeaders can rebuild the Cookie header around it.
		info.cookie = getCurrentCookie(req, info.contextPath);
		ServerIterator itor = getServers(req, info.cookie);

		while ((itor != null && itor.hasNext()) && (numOfTries < numOfRetries)) {
			Server aServer = (Server) itor.next();
			try {
				postData = aServer.proxy(req, res, postData,
						(itor.isPrimary() || itor.isSecondary()) || proxyFailed, info);
				if (postData == null) {
					return;
				}

			} catch (RecoverPostDataException e) {
				postData = e.getPostData();
				proxyFailed = true;
				req.setAttribute("X-WebLogic-Force-Cookie", "true");
			} catch (UnknownHostException e) {
				// ignore, we will try the next server
			} catch (IOException e) {
				if (verbose) {
					trace("IOException while proxying request " + e.getMessage(), e);
				}
				proxyFailed = true;
				req.setAttribute("X-WebLogic-Force-Cookie", "true");
				// remove returns how many servers remain; at zero the list is rebuilt from
				// defaultServers with no hash.
				if (serverList.remove(aServer) == 0) {
					// no servers left - reinitializing the serverList
					serverList = new ServerList(getInitParameter("defaultServers"), null);
				}
			}
			numOfTries++;
		}

		// Reached when the attempts reach numOfRetries or the iterator reports no server.
		res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "No backend servers available");
	}

	/**
	 * Writes to standard output and is used whether or not verbose is set, since several callers
	 * do not check it.
	 */
	final void trace(String msg) {
		System.out.println("##<HTTPClusterServlet>##: " + msg);
	}

	private void trace(String msg, Exception e) {
		trace(msg);
		e.printStackTrace();
	}

	/**
	 * If a Proxy Connection fails for some reason after the postData has been
	 * read, an exception of this type will be thrown along with the PostData
	 * read, so that other proxies can use the PostData
	 */
	private static class RecoverPostDataException extends IOException {
		private final HttpClusterServlet owner;
		private byte[] postData;
		private String msg;

		public RecoverPostDataException(HttpClusterServlet owner, String msg) {
			this.owner = owner;
			this.msg = msg;
			postData = null;
		}

		public RecoverPostDataException(HttpClusterServlet owner, byte[] pd) {
			this.owner = owner;
			postData = pd;
		}

		public byte[] getPostData() {
			return postData;
		}

		public String toString() {
			return msg;
		}
	}

	/**
	 * isPrimary and isSecondary describe the server returned by the most recent next call.
	 */
	interface ServerIterator extends Iterator {
		boolean isPrimary();

		boolean isSecondary();
	}

	private class ServerJVMID {
		/**
		 * jvmid contains hostname/IP information plus the listen ports.
		 */
		private String jvmid;
		private String host;
		private int port = 7001;
		private int securePort = 7002;

		public ServerJVMID(String jvmid) throws IllegalArgumentException {
			this.jvmid = jvmid;
			String[] values = StringUtils.splitPartially(this.jvmid, "/", 4);

			// Any other shape throws IllegalArgumentException, as do non-numeric ports, since
			// NumberFormatException extends it.
			if (values.length != 4) {
				throw new IllegalArgumentException("Bad VM ID [" + this.jvmid + "]");
			}

			for (int i = 0; i < 4; i++) {
				if (values[i] == null) {
					throw new IllegalArgumentException("Bad VM ID [" + this.jvmid + "]");
				}
			}

			try {
				int addr = Integer.valueOf(values[1]).intValue();
				host = (addr >> 24 & 0xff) + "." + (addr >> 16 & 0xff) + "." + (addr >> 8 & 0xff)
						+ "." + (addr & 0xff);
			} catch (NumberFormatException nfe) {
				// a host name instead of a numeric IP address
				host = values[1];
			}

			port = Integer.valueOf(values[2]).intValue();
			securePort = Integer.valueOf(values[3]).intValue();
		}

		public String getHost() {
			return this.host;
		}

		public String getJVMID() {
			return this.jvmid;
		}

		public int getPort() {
			return this.port;
		}

		public int getSecurePort() {
			return this.securePort;
		}
	}

	/**
	 * One backend endpoint with its own plain and secure socket pools. Its equals and hashCode
	 * decide lookups and removals in ServerList.
	 */
	class Server {
		private int numCalls;
		private int totalLoad;
		private long totalTime;
		/**
		 * Makes plain sockets with the configured read timeout and Nagle disabled. Connection
		 * failures are wrapped in InvocationTargetException for the pool and unwrapped again by
		 * getConnection.
		 */
		private Factory connectionFactory = new Factory() {
			public void destroyInstance(Object o) {
				try {
					Socket s = (Socket) o;
					if (s != null) {
						s.close();
					}
				} catch (IOException e) {
					// ignore
				}
			}

			public Object newInstance() throws InvocationTargetException {
				try {
					Socket soc = new Socket(getHost(), getPort());
					soc.setSoTimeout(connectionTimeOut);
					soc.setTcpNoDelay(true);
					return soc;
				} catch (IOException e) {
					throw new InvocationTargetException(e);
				}
			}
		};

		private Factory secureConnectionFactory = new Factory() {
			public void destroyInstance(Object o) {
				try {
					((Socket) o).close();
				} catch (IOException e) {
					// ignore
				}
			}

			public Object newInstance() throws InvocationTargetException {
				try {
					SSLSocket ssocket = new SSLSocket(getHost(), getSecurePort());
					ssocket.setTcpNoDelay(true);
					return ssocket;
				} catch (IOException e) {
					throw new InvocationTargetException(e);
				}
			}
		};

		private Pool connectionPool;
		private Pool secureConnectionPool;
		private Hashtable logs;
		private final String jvmid;
		private final String host;
		private int port;
		private int sport;
		private int load;

		/**
		 * Accepted forms: "h" gives ports 80 and 443, "h:7001:7002" gives both ports, and "h:7001"
		 * gives 7001 and 7002. Any entry containing "/" is parsed by ServerJVMID instead.
		 */
		public Server(String host) throws IOException {
			this.load = 0;
			this.logs = new Hashtable();

			// Example of host = host:port:securePort
			if (host == null) {
				throw new IOException();
			}

			if (host.indexOf("/") == -1) { // host[:port[:securePort]] form
				jvmid = null;
				if (host.indexOf(":") == -1) {
					this.host = host;
					this.port = 80;
					this.sport = 443;
				} else {
					this.host = host.substring(0, host.indexOf(":"));
					String str = host.substring(host.indexOf(":") + 1);

					try {
						port = Integer.parseInt(str.substring(0, str.indexOf(":")));
						sport = Integer.parseInt(str.substring(str.indexOf(":") + 1));

					} catch (StringIndexOutOfBoundsException si) {
						HTTPLogger.logSpecifySecurePort();
						port = 7001;
						sport = 7002;

						port = Integer.parseInt(str);
						sport = 7002; // default secure port
					}
				}
			} else {
				ServerJVMID jvmid = new ServerJVMID(host);
				this.jvmid = jvmid.getJVMID();
				this.host = jvmid.getHost();
				this.port = jvmid.getPort();
				this.sport = jvmid.getSecurePort();
			}
		}

		/**
		 * The absolute URL exists only so URL.getFile can return path plus query. "/app/x?a=1"
		 * with GET over HTTP/1.1 becomes "GET /app/x?a=1 HTTP/1.0".
		 */
		private String constructFirstLine(HttpServletRequest req, String uri) throws IOException {
			String tempStr = "http://" + host + ":" + port + uri;
			URL url = new URL(tempStr);
			String prot = req.getProtocol();

			if ("HTTP/1.1".equals(prot)) {
				prot = "HTTP/1.0";
			}

			return req.getMethod() + " " + url.getFile() + " " + prot;
		}

		private void eol(OutputStream out) throws IOException {
			out.write('\r');
			out.write('\n');
		}

		/**
		 * Two servers that both have a JVM ID are compared by it alone. Otherwise both host names
		 * are resolved through DNS and compared together with the plain port, and any resolution
		 * failure counts as unequal.
		 */
		public boolean equals(Object o) {
			if (o instanceof Server) {
				Server other = (Server) o;
				if ((this.jvmid != null) && (other.jvmid != null)) {
					return other.jvmid.equals(this.jvmid);
				}
				try {
					return (InetAddress.getByName(other.host).equals(InetAddress
							.getByName(this.host)))
							&& (other.port == this.port);
				} catch (java.lang.Exception ex) {
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * Picks the pool by the same rule as proxy; setupPools must have run first, because the
		 * pools start as null.
		 */
		private Socket getConnection(HttpServletRequest req) throws IOException,
				UnknownHostException {
			try {
				if ((sslProxy) && (req.getScheme().indexOf("https") > -1)) {
					return (Socket) secureConnectionPool.getInstance();
				} else {
					return (Socket) connectionPool.getInstance();
				}
			} catch (InvocationTargetException ite) {
				if (ite.getTargetException() instanceof UnknownHostException) {
					throw (UnknownHostException) ite.getTargetException();
				} else if (ite.getTargetException() instanceof IOException) {
					throw (IOException) ite.getTargetException();
				} else {
					throw (RuntimeException) ite.getTargetException();
				}
			}
		}

		public String getHost() {
			return host;
		}

		public int getLoad() {
			return load;
		}

		public int getPort() {
			return port;
		}

		public int getSecurePort() {
			return sport;
		}

		public int hashCode() {
			return host.hashCode() + this.port;
		}

		/**
		 * Returns null once the reply has been written, or after a 400 for a short body. Up to
		 * three attempts are made on this server before returning. A failure after body bytes were
		 * read becomes a RecoverPostDataException holding them, so service can resend them
		 * elsewhere.
		 */
		public byte[] proxy(HttpServletRequest req, HttpServletResponse res, byte[] ipPostData,
				boolean failOver, RequestInfo info) throws UnknownHostException, IOException {

			boolean needToTry = false;
			Socket s = null;
			int retry = 0;
			byte[] postData = ipPostData;

			setupPools();
			Pool pool = ((sslProxy) && (req.getScheme().indexOf("https") > -1)) ? secureConnectionPool
					: connectionPool;

			boolean writePostData = false;

			// if method is Post then Set writePostData to true
			if (req.getMethod().equals("POST") || req.getMethod().equals("PUT")) {
				writePostData = true;
			}

			try {
				String firstHeader = constructFirstLine(req, info.uri);

				// A continue jumps to the loop condition, so a failed attempt repeats only while
				// retry is below three. After the third, the loop exits to the return null below.
				do {
					needToTry = false;

					s = getConnection(req);

					if (verbose) {
						trace("Connected to " + s.getInetAddress() + ":" + s.getPort());
					}

					DataInputStream responseStr = null;
					String firstReply = null;

					try {
						OutputStream oStream = null;

						// gets an output stream from the server connection;
						// the pool may have handed back no socket
						try {
							oStream = new BufferedOutputStream(s.getOutputStream());
						} catch (NullPointerException npe) {
							// destroy this socket and retry
							connectionPool.destroyInstance(s);
							s = null;
							needToTry = true;
							retry++;
							continue;
						}

						// The cluster-list or RSID-based failOver flag is passed through to the
						// header writer.
						writeHeaders(req, oStream, firstHeader, failOver, info);

						if (writePostData) {
							postData = writePostData(req, oStream, postData);

							if (postData == null) {
								pool.destroyInstance(s);
								s = null;
								res.sendError(HttpServletResponse.SC_BAD_REQUEST, "Bad request");
								return postData;
							}
						}

						responseStr = new DataInputStream(s.getInputStream());
						firstReply = responseStr.readLine();

						if (firstReply == null) {
							// retry this server
							pool.destroyInstance(s);
							s = null;
							needToTry = true;
							retry++;
							continue;
						}

					} catch (InterruptedIOException e) {
						throw new IOException("Retrying because of read timeout");
					} catch (RecoverPostDataException e) {
						// Thrown when the write of the post data has failed
						pool.destroyInstance(s);
						s = null;
						postData = e.getPostData();
						retry++;
						needToTry = true;
						continue;
					} catch (IOException e) {
						// connection failure
						// destroy this socket
						pool.destroyInstance(s);
						s = null;
						retry++;
						needToTry = true;
						continue;
					}

					if (firstReply.indexOf("999 ") > 0) {
						// Server has rejected our connection as we are no
						// longer the primary, drop back to the bridge and
						// have it find another server
						RecoverPostDataException e;
						// Thrown out of the inner try, so the outer IOException handler destroys
						// the socket and rethrows. Service then moves on without removing this
						// server from the list.
						if (postData != null) {
							e = new RecoverPostDataException(HttpClusterServlet.this, postData);
						} else {
							e = new RecoverPostDataException(HttpClusterServlet.this,
									"I am no longer the primary for this object");
						}

						throw e;
					}

					// A reply without Content-Length yields -1, which is non-zero, so the body is
					// still streamed.
					int contentLength = sendReplyHeaders(res, responseStr, firstReply, info);

					if (contentLength != 0) {
						ServletOutputStreamImpl out = (ServletOutputStreamImpl) res
								.getOutputStream();

						try {
							out.writeStream(responseStr, contentLength);
						} catch (SocketException e) {
							// the client side of the connection went away;
							// drop this socket
							pool.destroyInstance(s);
							s = null;
							return null;
						}
					}

					// The finally block returns the still-open socket to the pool for the next
					// request.
					return null;

				} while (needToTry && (retry < 3));

				return null;

			} catch (IOException e) {
				// connection failed
				if (s != null) {
					pool.destroyInstance(s);
					s = null;
				}

				if (postData != null) {
					RecoverPostDataException rpde = new RecoverPostDataException(
							HttpClusterServlet.this, postData);
					throw rpde;
				} else {
					throw e;
				}

			} catch (RuntimeException re) {
				re.printStackTrace();
				throw re;

			} finally {
				if (s != null) {
					pool.returnInstance(s);
				}
			}
		}

		/**
		 * Copies the status line and headers of the backend reply to the
		 * response and returns the content length, or -1 if none was sent.
		 */
		private int sendReplyHeaders(HttpServletResponse res, DataInputStream responseStr,
				String firstReply, RequestInfo info) throws IOException {
			String tempStr;
			// we read all the first line and then we send it
			String[] firstReplyParts = StringUtils.splitCompletely(firstReply, " ");

			try {
				int status = Integer.parseInt(firstReplyParts[1]);

				tempStr = "";
				for (int i = 2; i < firstReplyParts.length; i++) {
					tempStr += firstReplyParts[i];
				}

				res.setStatus(status);
			} catch (Exception e) {
				res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "server error");
			}

			String[] parts;
			String list, clusterHash;
			int contentLength = -1;

			list = null;
			clusterHash = null;

			while (((tempStr = responseStr.readLine()) != null) && (tempStr.length() > 0)) {
				parts = StringUtils.split(tempStr, ':');
				parts[0] = parts[0].trim();
				parts[1] = parts[1].trim();
				if (verbose) {
					trace("Header from Server = " + parts[0] + "=" + parts[1]);
				}

				if (parts[0].equals("X-WebLogic-Cluster-List")) {
					list = parts[1];
					if (clusterHash != null) {
						serverList = new ServerList(list, clusterHash);
					}
				} else if (parts[0].equals("X-WebLogic-Cluster-Hash")) {
					clusterHash = parts[1];
					if (list != null) {
						serverList = new ServerList(list, clusterHash);
					}
				} else if (parts[0].equals("X-WebLogic-Load")) {
					// Stores the backend's reported load on this server; the value is parsed with
					// Integer.parseInt.
					setLoad(Integer.parseInt(parts[1]));
				} else {
					if (parts[0].equalsIgnoreCase("content-length")) {
						contentLength = Integer.parseInt(parts[1]);
					}
					// Parse the Cookie and append "pathTrim" to Cookie path
					if (parts[0].equalsIgnoreCase("set-cookie")) {
						// we need to set the path option if necessary for
						// the cookie header
						try {
							CookieParser parser = new CookieParser(parts[1]);

							Enumeration cook = parser.getCookies();
							Cookie currentCookie;

							while (cook.hasMoreElements()) {
								currentCookie = (Cookie) cook.nextElement();

								// When the request came in through pathTrim, the session cookie's
								// path gets the prefix back. With pathTrim "/pre", path "/app"
								// becomes "/pre/app", so the browser returns the cookie on proxied
								// URLs.
								if (info.proxyByPath
										&& pathTrim != null
										&& pathTrim.length() > 0 // configured pathTrim
										&& currentCookie.getName()
												.compareTo(cookieName) == 0
										&& currentCookie.getPath() != null) {
									currentCookie.setPath(pathTrim + currentCookie.getPath());
								}

								if (verbose) {
									trace("Cookie from Server = " + currentCookie.getName() + "="
											+ currentCookie.getValue() + " path="
											+ currentCookie.getPath());
								}

								res.addCookie(currentCookie);
								currentCookie = null;
							}
						} catch (MalformedCookieHeaderException e) {
							// ignore
						}
					}
					else if (!parts[0].equalsIgnoreCase("connection")) {
						res.setHeader(parts[0], parts[1]);
					}

				}
			}

			return (contentLength);
		}

		public void setLoad(int load) {
			this.load = load;
		}

		/**
		 * Each pool is created on first use under this Server's lock. The second null check keeps
		 * concurrent requests from building two pools.
		 */
		private void setupPools() {
			if (connectionPool == null) {
				synchronized (this) {
					if (connectionPool == null) {
						connectionPool = new Pool(connectionFactory, 50);
					}
				}
			}

			if (secureConnectionPool == null) {
				synchronized (this) {
					if (secureConnectionPool == null) {
						secureConnectionPool = new Pool(secureConnectionFactory, 50);
					}
				}
			}
		}

		public void toHtml(PrintWriter writer) throws IOException {
			writer.print("Host: " + host + " Port: " + port);
		}

		public String toString() {
			return "[Host: " + host + " Port: " + port + "]";
		}

		/**
		 * Writes the request line, then the client's headers with some changes, then the cluster
		 * hash, the SSL marker and a keep-alive Connection header. A final blank line ends the
		 * header block.
		 */
		private void writeHeaders(HttpServletRequest req, OutputStream oStream,
				String firstLine, boolean failOver, RequestInfo info) throws IOException {

			HttpOutputStream outputStream = new HttpOutputStream(oStream);

			outputStream.print(firstLine);
			eol(outputStream);
			String nextHeader;
			String currentHeader;

			for (Enumeration headers = req.getHeaderNames(); headers.hasMoreElements();) {
				nextHeader = (String) headers.nextElement();
				currentHeader = req.getHeader(nextHeader);

				// A header name with no value stops the copy, so later client headers are not
				// sent.
				if (currentHeader == null) {
					break;
				}

				// proxy headers are only set by this servlet, never passed on from the client
				if (nextHeader.toLowerCase().startsWith("wl-proxy-")) {
					continue;
				}

				// ignore connection : keep-alive
				if ("connection".equalsIgnoreCase(nextHeader)
						&& "keep-alive".equalsIgnoreCase(currentHeader)) {
					continue;
				}

				// Rebuilds the Cookie header so the backend sees only the selected session cookie.
				// For cookies JSESSIONID=a||/, JSESSIONID=b||/app and x=1, with b selected, it
				// becomes "JSESSIONID=b||/app; x=1".
				if ("Cookie".equalsIgnoreCase(nextHeader)
						&& currentHeader.indexOf(cookieName) != -1
						&& info.cookie != null) {
					currentHeader = info.cookie.getName() + "=" + info.cookie.getValue();
					Cookie[] allCookies = req.getCookies();
					for (int i = 0; i < allCookies.length; i++) {
						if (!allCookies[i].getName().equals(cookieName)) {
							currentHeader += ("; " + allCookies[i].getName() + "=" + allCookies[i]
									.getValue());
						}
					}
				}

				if (verbose) {
					trace("Header to Server [" + nextHeader + "]=[" + currentHeader + "]");
				}
				outputStream.print(nextHeader + ": " + currentHeader);
				eol(outputStream);
			}

			// write the current cluster hash in the header
			if (serverList.getHash() != null) {
				if (verbose) {
					trace("Header to Server [X-WebLogic-Cluster-Hash]=[" + serverList.getHash()
							+ "]");
				}
				outputStream.print("X-WebLogic-Cluster-Hash: "
						+ serverList.getHash());
				eol(outputStream);
			}

			if (req.getScheme().equalsIgnoreCase("https")) {
				if (verbose) {
					trace("Header to Server [WL-Proxy-SSL]=[true]");
				}
				outputStream.print("WL-Proxy-SSL: true");
				eol(outputStream);
			}

			if (verbose) {
				trace("Header to Server [connection]=[keep-alive]");
			}
			outputStream.print("connection: keep-alive");
			eol(outputStream);
			outputStream.flush();
			eol(outputStream); // end the header
			outputStream.flush();
		}

		/**
		 * On the first attempt, reads the body in chunks, writing each chunk to the backend as it
		 * goes, and returns the bytes for later attempts. Later attempts write the stored bytes
		 * unchanged. With Content-Length 10, the buffer holds 10 bytes and reading stops once the
		 * count reaches zero.
		 */
		private byte[] writePostData(HttpServletRequest req, OutputStream oStream, byte[] ipPD)
				throws IOException {
			InputStream inS = req.getInputStream();

			int bytesRead = 0;
			int contentLength = req.getContentLength();

			if (ipPD == null) {
				// No previous post data; a body of unknown length (-1, chunked) runs to the end of the stream
				if (contentLength >= 0 && contentLength < MAX_HEAP_SIZE_FOR_POST) {
					ipPD = new byte[contentLength];
				} else {
					ipPD = new byte[MAX_HEAP_SIZE_FOR_POST];
				}

				int offset = 0;
				while (contentLength != 0) {
					// With a body of MAX_HEAP_SIZE_FOR_POST bytes or more, the write offset wraps
					// to zero when the buffer fills, and later chunks overwrite earlier ones.
					if (offset == ipPD.length) {
						offset = 0;
					}
					bytesRead = inS.read(ipPD, offset, ipPD.length - offset);
					// With unknown length, contentLength only grows more negative and never
					// reaches zero, so end of stream is the only exit. A partly filled buffer is
					// trimmed to the bytes actually read.
					if (bytesRead < 0 && contentLength < 0) {
						return offset < ipPD.length ? Arrays.copyOf(ipPD, offset) : ipPD;
					}
					contentLength -= bytesRead;

					if (bytesRead < 0) {
						// the body ended before the content length was reached
						// bad request
						HTTPLogger.logContentLength(contentLength, bytesRead);
						return null;
					}

					try {
						oStream.write(ipPD, offset, bytesRead);
						oStream.flush();
					} catch (IOException ie) {
						ie.printStackTrace();
						// Thrown when bridge cant write postData. So throwing a
						// recoverException
						throw new RecoverPostDataException(HttpClusterServlet.this, ipPD);
					}
					offset += bytesRead;
				}

				return ipPD;
			} else {
				oStream.write(ipPD, 0, ipPD.length);
				oStream.flush();
				return ipPD;
			}
		}
	}

	/**
	 * Holds the servers in order for round robin and in a map for lookup by Server equality, plus
	 * the cluster hash the list came with.
	 */
	class ServerList {
		private ArrayList list;
		private String hash;
		private HashMap map;
		private short clusterSize = 0;
		/**
		 * Starts at -1 so that the first next call returns index 0.
		 */
		private int serverIndex = -1;
		private int lastSize;
		private double[] factors;
		private double factorSum = 0;

		/**
		 * Each "|"-separated token goes through the Server constructor, so one bad entry makes the
		 * whole list fail with that entry's exception.
		 */
		public ServerList(String list, String ipHash) throws IOException {
			this.hash = ipHash;
			this.list = new ArrayList();
			this.map = new HashMap();

			StringTokenizer st = new StringTokenizer(list, "|");
			while (st.hasMoreTokens()) {
				String server = st.nextToken();
				Server s = new Server(server);
				this.list.add(s);
				this.map.put(s, s);
				clusterSize++;
			}
		}

		public String getHash() {
			return this.hash;
		}

		public Server getServer(Server s) {
			return (Server) map.get(s);
		}

		/**
		 * Synchronized because requests share the index. For three servers, successive calls
		 * return 0, 1, 2, 0.
		 */
		public synchronized Server next() {
			serverIndex++;
			serverIndex = serverIndex % clusterSize;
			return (Server) list.get(serverIndex);
		}

		/**
		 * Removes the stored instance equal to s from both collections. clusterSize is then
		 * updated, so the modulo in next stays within the shorter list.
		 */
		public synchronized int remove(Server s) {
			Server aServer = ((Server) map.get(s));
			int index = list.indexOf(aServer);
			if (index > -1) {
				list.remove(index);
				map.remove(aServer);
			}

			// replace the hash so it no longer matches the cluster's
			this.hash = "123";

			clusterSize = (short) list.size();
			return list.size();
		}

		public int size() {
			return list.size();
		}

		public void toHtml(PrintWriter writer) throws IOException {
			Iterator itor = list.iterator();
			while (itor.hasNext()) {
				Server aServer = (Server) itor.next();
				aServer.toHtml(writer);
				writer.print("<BR><BR>");
			}
		}
	}
}
