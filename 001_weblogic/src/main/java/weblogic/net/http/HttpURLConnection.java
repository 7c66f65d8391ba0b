package weblogic.net.http;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.net.UnknownHostException;
import java.util.Base64;
import java.util.StringTokenizer;

/**
 * HTTP connections of the server's client side.
 */
public class HttpURLConnection {

  /**
   * The value of an authorization header for the given host and port, from
   * the credentials that the installed java.net.Authenticator gives; null
   * when it gives none or the scheme (first word of authType) is not Basic.
   */
  public static String getAuthInfo(String host, int port, String authType) {
    StringTokenizer st = new StringTokenizer(authType);
    String scheme = st.hasMoreTokens() ? st.nextToken() : "Basic";
    if (!scheme.equalsIgnoreCase("Basic")) return null;
    InetAddress addr = null;
    try {
      addr = InetAddress.getByName(host);
    } catch (UnknownHostException e) {
    }
    PasswordAuthentication pa =
      Authenticator.requestPasswordAuthentication(host, addr, port, "http", authType, scheme);
    if (pa == null) return null;
    String cred = pa.getUserName() + ":" + new String(pa.getPassword());
    return "Basic " + Base64.getEncoder().encodeToString(cred.getBytes());
  }
}
