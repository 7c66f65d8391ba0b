package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * The session-config of a web application: the session timeout in minutes, -2 when not given.
 */
public class SessionDescriptor {
  private int timeout = -2;

  public SessionDescriptor(Element e) {
    String t = DDUtils.text(e, "session-timeout");
    if (t != null && t.length() > 0) timeout = Integer.parseInt(t);
  }

  public int getSessionTimeout() { return timeout; }

  void toXML(ServletXMLWriter w) {
    w.start("session-config");
    if (timeout != -2) w.element("session-timeout", new Integer(timeout));
    w.end("session-config");
  }
}
