/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.mssqlserver4;

import java.util.Properties;

/**
 * What a connect asks for: the URL
 * jdbc:weblogic:mssqlserver4:[database@]host[:port], or the properties db,
 * server and port, with user and password.
 */
public class ConnectionInfo {

  private final String url;
  private final Properties props;
  private String database;
  private String host;
  private String port;

  public ConnectionInfo(String url, String urlBase, Properties props) {
    this.url = url;
    this.props = props == null ? new Properties() : props;
    String rest = url.length() > urlBase.length() ? url.substring(urlBase.length()) : "";
    if (rest.startsWith(":")) rest = rest.substring(1);
    int at = rest.indexOf('@');
    if (at >= 0) {
      database = rest.substring(0, at);
      rest = rest.substring(at + 1);
    }
    if (rest.length() > 0) {
      int colon = rest.indexOf(':');
      host = colon < 0 ? rest : rest.substring(0, colon);
      port = colon < 0 ? null : rest.substring(colon + 1);
    }
    if (database == null || database.length() == 0) database = this.props.getProperty("db");
    if (host == null || host.length() == 0) host = this.props.getProperty("server");
    if (port == null || port.length() == 0) port = this.props.getProperty("port");
  }

  /**
   * The protocol part of the URL (before the first colon).
   */
  public String getJdbcProtocolFromURL() {
    int colon = url.indexOf(':');
    return colon < 0 ? url : url.substring(0, colon);
  }

  public String getURL() { return url; }
  public String getDatabase() { return database; }
  public String getHost() { return host; }
  public String getPort() { return port; }
  public String getUser() { return props.getProperty("user"); }
  public Properties getProperties() { return props; }
}
