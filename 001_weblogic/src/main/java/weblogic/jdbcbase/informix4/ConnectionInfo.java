/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for that layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.jdbcbase.informix4;

import java.util.Properties;

/**
 * What a connect asks for: the URL jdbc:weblogic:informix4:database@host:port,
 * or the properties db, server and port, with user and password.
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
      String hp = rest.substring(at + 1);
      int colon = hp.indexOf(':');
      host = colon < 0 ? hp : hp.substring(0, colon);
      port = colon < 0 ? null : hp.substring(colon + 1);
    } else if (rest.length() > 0) {
      host = rest;
    }
    if (database == null || database.length() == 0) database = this.props.getProperty("db");
    if (host == null || host.length() == 0) host = this.props.getProperty("server");
    if (port == null || port.length() == 0) port = this.props.getProperty("port");
  }

  public String getURL() { return url; }
  public String getDatabase() { return database; }
  public String getHost() { return host; }
  public String getPort() { return port; }
  public String getUser() { return props.getProperty("user"); }
  public Properties getProperties() { return props; }

  /**
   * Whether quotes in parameter strings are doubled (property escQuotes).
   */
  public boolean getEscQuotes() {
    return Boolean.valueOf(props.getProperty("escQuotes", "false")).booleanValue();
  }
}
