package weblogic.net.http;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The server's handler of http URLs; init makes the platform use the handlers of this package.
 */
public class Handler extends URLStreamHandler {
  private static final String PKGS = "java.protocol.handler.pkgs";
  private static final String PREFIX = "weblogic.net";

  public static synchronized void init() {
    String pkgs = System.getProperty(PKGS);
    if (pkgs == null || pkgs.length() == 0) {
      System.setProperty(PKGS, PREFIX);
    } else if (("|" + pkgs + "|").indexOf("|" + PREFIX + "|") < 0) {
      System.setProperty(PKGS, pkgs + "|" + PREFIX);
    }
    initialized = true;
  }

  protected int getDefaultPort() {
    return 80;
  }

  protected URLConnection openConnection(URL u) throws IOException {
    return new HttpURLConnection(u);
  }

  private static boolean initialized = false;


  public Handler() {
  }


  public static synchronized boolean isInitialized() {
    return initialized;
  }
}
