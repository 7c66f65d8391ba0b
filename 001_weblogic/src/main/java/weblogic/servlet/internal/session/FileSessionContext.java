package weblogic.servlet.internal.session;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.servlet.internal.SessionObjectInputStream;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * Keeps each session of a web application in a file of its own below the application's
 * persistent store directory, written whenever a request has changed it.
 */
public class FileSessionContext extends SessionContext {
  private static final String EXT = ".wls";
  private final File dir;
  private int open;
  private int maxOpen;
  private int total;

  public FileSessionContext(WebAppServletContext servletContext) {
    super(servletContext);
    String d = servletContext.getSessionPersistentStoreDir();
    File f = new File(d == null ? "session_db" : d);
    if (!f.isAbsolute() && servletContext.getRootDirectory() != null) {
      f = new File(servletContext.getRootDirectory(), f.getPath());
    }
    dir = f;
    dir.mkdirs();
  }

  /**
   * The file of the session, or null for an id that names no file right in the store directory.
   */
  private File session2path(String id) {
    File f = new File(dir, id + EXT);
    return dir.equals(f.getParentFile()) ? f : null;
  }

  /**
   * Reads the session kept in the file, or null if the file holds none.
   */
  SessionData path2session(File f) {
    try {
      ObjectInputStream in = new SessionObjectInputStream(
        new BufferedInputStream(new FileInputStream(f)),
        Thread.currentThread().getContextClassLoader());
      try {
        FileSessionData s = (FileSessionData) in.readObject();
        s.setSessionContext(this);
        return s;
      } finally {
        in.close();
      }
    } catch (Exception e) {
      HTTPSessionLogger.logNoSession(f.getName(), e);
      return null;
    }
  }

  private void write(FileSessionData s) {
    try {
      ObjectOutputStream out = new ObjectOutputStream(
        new BufferedOutputStream(new FileOutputStream(session2path(s.getId()))));
      try {
        out.writeObject(s);
      } finally {
        out.close();
      }
      s.setModified(false);
    } catch (IOException e) {
      HTTPSessionLogger.logSessionCreateFailure(s.getId(), e);
    }
  }

  public HttpSession getNewSession() {
    FileSessionData s = new FileSessionData();
    s.id = getNextId();
    s.setSessionContext(this);
    write(s);
    synchronized (this) {
      open++;
      total++;
      if (open > maxOpen) maxOpen = open;
    }
    return s;
  }

  public HttpSession getSessionInternal(String id) {
    File f = session2path(new RSID(id).id);
    if (f == null || !f.exists()) return null;
    SessionData s = path2session(f);
    if (s == null || !s.isValid()) return null;
    s.setNew(false);
    s.setLastAccessedTime(System.currentTimeMillis());
    return s;
  }

  public HttpSession getSession(String id) {
    return getSessionInternal(id);
  }

  public void sync(HttpSession session) {
    FileSessionData s = (FileSessionData) session;
    if (s.isValid()) write(s);
  }

  public boolean invalidateSession(String id, long accessTime) {
    File f = session2path(new RSID(id).id);
    SessionData s = f != null && f.exists() ? path2session(f) : null;
    if (s == null) return false;
    if (s.getLastAccessedTime() >= accessTime && s.isValid()) return false;
    if (s.isValid()) s.remove();
    f.delete();
    synchronized (this) {
      if (open > 0) open--;
    }
    return true;
  }

  public Enumeration getIds() {
    return getIdsInternal();
  }

  public Enumeration getIdsInternal() {
    FileEnumerator fe = new FileEnumerator(this);
    fe.recurse(dir);
    Vector ids = new Vector();
    for (Enumeration e = fe.getIds(); e.hasMoreElements();) {
      SessionData s = (SessionData) e.nextElement();
      if (s != null) ids.addElement(s.getId());
    }
    return ids.elements();
  }

  public int getCurrOpenSessionsCount() {
    return open;
  }

  public int getMaxOpenSessionsCount() {
    return maxOpen;
  }

  public int getTotalOpenSessionsCount() {
    return total;
  }

  public ServletSessionRuntimeMBean getServletSessionRuntimeMBean(String id) {
    SessionData s = (SessionData) getSessionInternal(id);
    return s == null ? null : s.runtime;
  }

  public ServletSessionRuntimeMBean[] getServletSessionRuntimeMBeans() {
    return new ServletSessionRuntimeMBean[0];
  }

  public void shutdown() {
  }
}
