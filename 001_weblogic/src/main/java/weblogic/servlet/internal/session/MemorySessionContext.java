package weblogic.servlet.internal.session;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Keeps the sessions of a web application in memory.
 */
public class MemorySessionContext extends SessionContext {
  private final Hashtable sessions = new Hashtable();
  private int maxOpen;
  private int total;

  public MemorySessionContext(WebAppServletContext servletContext) {
    super(servletContext);
  }

  public HttpSession getNewSession() {
    SessionData s = new SessionData(getNextId(), this);
    sessions.put(s.id, s);
    synchronized (this) {
      total++;
      if (sessions.size() > maxOpen) maxOpen = sessions.size();
    }
    return s;
  }

  public HttpSession getSessionInternal(String id) {
    SessionData s = (SessionData) sessions.get(new RSID(id).id);
    if (s == null || !s.isValid()) return null;
    s.setNew(false);
    s.setLastAccessedTime(System.currentTimeMillis());
    return s;
  }

  public HttpSession getSession(String id) {
    return getSessionInternal(id);
  }

  public boolean invalidateSession(String id, long accessTime) {
    SessionData s = (SessionData) sessions.get(new RSID(id).id);
    if (s == null) return false;
    if (s.getLastAccessedTime() >= accessTime && s.isValid()) return false;
    if (s.isValid()) s.remove();
    sessions.remove(s.id);
    return true;
  }

  public void sync(HttpSession session) {
  }

  public void shutdown() {
    sessions.clear();
  }

  public Enumeration getIds() {
    return getIdsInternal();
  }

  public Enumeration getIdsInternal() {
    return new Vector(sessions.keySet()).elements();
  }

  public int getCurrOpenSessionsCount() {
    return sessions.size();
  }

  public int getMaxOpenSessionsCount() {
    return maxOpen;
  }

  public int getTotalOpenSessionsCount() {
    return total;
  }

  public ServletSessionRuntimeMBean getServletSessionRuntimeMBean(String id) {
    SessionData s = (SessionData) sessions.get(new RSID(id).id);
    return s == null ? null : s.runtime;
  }

  public ServletSessionRuntimeMBean[] getServletSessionRuntimeMBeans() {
    return new ServletSessionRuntimeMBean[0];
  }
}
