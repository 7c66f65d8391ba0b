package weblogic.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;

import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RequestStream;
import weblogic.rjvm.Response;

/**
 * A client of a server, known by the server's URL. Once connected it sends
 * messages to the server, each with the name of the server class that is to
 * execute it; the reply comes back in the Response.
 */
public class T3Client {
  /** The object id at which a server takes the messages of its clients. */
  public static final int EXECUTE_ID = 10;

  private final String url;
  private RJVM rjvm;

  public T3Client(String url) {
    this.url = url;
  }

  public String getURL() {
    return url;
  }

  public synchronized void connect() throws T3Exception {
    if (rjvm != null && !rjvm.isDead()) return;
    try {
      URI u = new URI(url);
      if (!"t3".equalsIgnoreCase(u.getScheme()) || u.getHost() == null || u.getPort() < 0)
        throw new T3Exception("Not a server URL t3://host:port: " + url);
      rjvm = ConnectionManager.connect(InetAddress.getByName(u.getHost()), u.getPort());
    } catch (URISyntaxException e) {
      throw new T3Exception("Not a server URL t3://host:port: " + url, e);
    } catch (T3Exception e) {
      throw e;
    } catch (IOException e) {
      throw new T3Exception("Cannot connect to " + url + ": " + e, e);
    }
  }

  public synchronized void disconnect() {
    if (rjvm != null) rjvm.disconnect();
    rjvm = null;
  }

  /**
   * Sends the message to be executed by the named class on the server; the
   * reply is awaited through the Response that is returned at once.
   */
  public Response sendRecvAsync(String executeClassName, Object msg) throws T3Exception {
    connect();
    try {
      RequestStream rs = rjvm.getRequestStream();
      rs.writeString(executeClassName);
      rs.writeObject(msg);
      return rs.sendRecv(EXECUTE_ID);
    } catch (IOException e) {
      throw new T3Exception("Cannot send to " + url + ": " + e, e);
    }
  }
}
