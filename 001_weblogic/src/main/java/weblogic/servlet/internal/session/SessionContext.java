package weblogic.servlet.internal.session;

import java.security.SecureRandom;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * The sessions of one web application; subclasses keep them in memory, in files or in a
 * database, as the application's session configuration says.
 */
public abstract class SessionContext implements HttpSessionContext {
  private static final char[] ID_CHARS =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
  private static final SecureRandom random = new SecureRandom();

  protected WebAppServletContext servletContext;

  protected SessionContext(WebAppServletContext servletContext) {
    this.servletContext = servletContext;
  }

  public WebAppServletContext getServletContext() {
    return servletContext;
  }

  /**
   * A new random session id, as long as the application's session id length says.
   */
  public String getNextId() {
    int len = servletContext.getSessionIDLength();
    StringBuffer sb = new StringBuffer(len);
    for (int i = 0; i < len; i++) sb.append(ID_CHARS[random.nextInt(ID_CHARS.length)]);
    return sb.toString();
  }

  public boolean isWAPEnabled() {
    return servletContext.getServer().isWAPEnabled();
  }

  public String getJVMID() {
    return servletContext.getServer().getHash();
  }

  public abstract HttpSession getNewSession();

  public abstract HttpSession getSessionInternal(String id);

  public abstract boolean invalidateSession(String id, long accessTime);

  public abstract void sync(HttpSession session);

  public abstract void shutdown();

  public abstract Enumeration getIdsInternal();

  public abstract int getCurrOpenSessionsCount();

  public abstract int getMaxOpenSessionsCount();

  public abstract int getTotalOpenSessionsCount();

  public abstract ServletSessionRuntimeMBean getServletSessionRuntimeMBean(String id);

  public abstract ServletSessionRuntimeMBean[] getServletSessionRuntimeMBeans();
}
