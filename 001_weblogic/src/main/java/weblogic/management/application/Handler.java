package weblogic.management.application;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;

/**
 * The handler of application: URLs, which name a file of a deployed
 * application: application://NAME/PATH is the file PATH of the application
 * NAME, read through the application's MBean (on a managed server, from the
 * administration server).
 */
public class Handler extends URLStreamHandler {

  private static final String PKGS = "java.protocol.handler.pkgs";
  private static final String PREFIX = "weblogic.management";

  /** Makes the JVM look up the handler of application: URLs here. */
  public static synchronized void init() {
    String pkgs = System.getProperty(PKGS);
    if (pkgs == null || pkgs.length() == 0) {
      System.setProperty(PKGS, PREFIX);
    } else if (("|" + pkgs + "|").indexOf("|" + PREFIX + "|") < 0) {
      System.setProperty(PKGS, pkgs + "|" + PREFIX);
    }
  }

  protected URLConnection openConnection(URL u) throws IOException {
    return new URLConnection(u) {
      private InputStream in;

      public void connect() throws IOException {
        if (in != null) return;
        try {
          ApplicationMBean app = (ApplicationMBean)
            Admin.getMBeanHome().getMBean(url.getHost(), "Application", Admin.getDomainName());
          String path = url.getPath();
          in = app.getInputStream(path.startsWith("/") ? path.substring(1) : path);
        } catch (IOException e) {
          throw e;
        } catch (Exception e) {
          IOException ioe = new IOException("cannot open " + url);
          ioe.initCause(e);
          throw ioe;
        }
        connected = true;
      }

      public InputStream getInputStream() throws IOException {
        connect();
        return in;
      }
    };
  }
}
