package weblogic.jdbc.t3;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.jdbc.common.internal.ConnectionState;

/**
 * The t3 JDBC driver: a connection through a server to a database that the
 * server connects to. Its URL is jdbc:weblogic:t3 with the properties
 * weblogic.t3.serverURL (or weblogic.t3, a T3Client), weblogic.t3.driverClassName,
 * weblogic.t3.driverURL and weblogic.t3.dbprops (the properties of the
 * server's driver); or jdbc:weblogic:t3:VENDOR:REST?weblogic.t3.serverURL=URL,
 * for the server's driver weblogic.jdbc.VENDOR.Driver (oracle:
 * weblogic.jdbc.oci.Driver) with the URL jdbc:weblogic:VENDOR:REST, the
 * other properties (or weblogic.t3.dbprops) being its properties.
 * weblogic.t3.cacheRows (rows fetched in one block; 0: none),
 * weblogic.t3.prefetchSize (blocks fetched ahead) and
 * weblogic.t3.streamBufferSize (characters of a stream fetched at a time)
 * tune the connection.
 */
public class Driver implements java.sql.Driver {
  private static final String PREFIX = "jdbc:weblogic:t3";

  static {
    try {
      DriverManager.registerDriver(new Driver());
    } catch (SQLException e) {
    }
  }

  public boolean acceptsURL(String url) {
    return url != null && (url.equals(PREFIX) || url.startsWith(PREFIX + ":"));
  }

  private static int setting(Hashtable settings, String name, int dflt) throws SQLException {
    Object v = settings.get(name);
    try {
      return v == null ? dflt : Integer.parseInt(v.toString().trim());
    } catch (NumberFormatException e) {
      throw new SQLException(name + " is not a number: " + v);
    }
  }

  public java.sql.Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    Hashtable settings = new Hashtable();
    if (info != null) settings.putAll(info);
    String driverClass, driverURL;
    if (url.length() > PREFIX.length()) {
      String rest = url.substring(PREFIX.length() + 1);
      int q = rest.indexOf('?');
      if (q >= 0) {
        for (StringTokenizer t = new StringTokenizer(rest.substring(q + 1), "&"); t.hasMoreTokens(); ) {
          String p = t.nextToken();
          int e = p.indexOf('=');
          if (e > 0) settings.put(p.substring(0, e), p.substring(e + 1));
        }
        rest = rest.substring(0, q);
      }
      int c = rest.indexOf(':');
      String vendor = c < 0 ? rest : rest.substring(0, c);
      driverClass = vendor.equals("oracle") ? "weblogic.jdbc.oci.Driver" : "weblogic.jdbc." + vendor + ".Driver";
      driverURL = "jdbc:weblogic:" + rest;
    } else {
      driverClass = (String) settings.get("weblogic.t3.driverClassName");
      driverURL = (String) settings.get("weblogic.t3.driverURL");
      if (driverURL == null) throw new SQLException("No weblogic.t3.driverURL for " + url);
    }
    Properties dbprops = new Properties();
    Hashtable given = (Hashtable) settings.get("weblogic.t3.dbprops");
    if (given == null) given = settings;
    for (Enumeration e = given.keys(); e.hasMoreElements(); ) {
      Object k = e.nextElement();
      if (!k.toString().startsWith("weblogic.t3")) dbprops.put(k.toString(), given.get(k).toString());
    }
    ConnectionState state = new ConnectionState();
    state.cacherows = setting(settings, "weblogic.t3.cacheRows", 0);
    state.prefetchsize = setting(settings, "weblogic.t3.prefetchSize", 0);
    state.streambuffsize = setting(settings, "weblogic.t3.streamBufferSize", 4096);
    T3Client t3 = (T3Client) settings.get("weblogic.t3");
    boolean own = t3 == null;
    if (own) {
      String server = (String) settings.get("weblogic.t3.serverURL");
      if (server == null) throw new SQLException("No server: set weblogic.t3.serverURL or weblogic.t3");
      t3 = new T3Client(server);
    }
    try {
      t3.connect();
    } catch (T3Exception e) {
      throw new SQLException(e.getMessage());
    }
    return new Connection(t3, own, driverClass, driverURL, dbprops, state);
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
