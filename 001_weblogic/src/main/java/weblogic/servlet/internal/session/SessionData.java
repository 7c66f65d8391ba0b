package weblogic.servlet.internal.session;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;

import weblogic.management.runtime.ServletSessionRuntimeMBean;
import weblogic.utils.UnsyncHashtable;

/**
 * A session: its id, times, state and attributes. Values that listen are told when they are
 * bound and unbound. It is written out whole (its context aside) when a store keeps it.
 */
public class SessionData implements HttpSession, Externalizable {
  protected String id;
  protected boolean isNew = true;
  protected long creationTime;
  protected long accessTime;
  protected boolean isValid = true;
  protected int maxInactiveInterval = -1;
  protected Dictionary attributes = new UnsyncHashtable();
  protected transient SessionContext sessionContext;
  protected transient boolean modified;
  transient ServletSessionRuntimeMBean runtime;

  public SessionData() {
    creationTime = accessTime = System.currentTimeMillis();
  }

  public SessionData(String id, SessionContext sessionContext) {
    this();
    this.id = id;
    this.sessionContext = sessionContext;
  }

  public String getId() {
    return id;
  }

  public long getCreationTime() {
    check();
    return creationTime;
  }

  public long getLastAccessedTime() {
    return accessTime;
  }

  public void setLastAccessedTime(long t) {
    accessTime = t;
  }

  public boolean isNew() {
    check();
    return isNew;
  }

  public void setNew(boolean b) {
    isNew = b;
  }

  public boolean isValid() {
    return isValid;
  }

  public void setValid(boolean b) {
    isValid = b;
  }

  public boolean isModified() {
    return modified;
  }

  public void setModified(boolean b) {
    modified = b;
  }

  public void setSessionContext(SessionContext ctx) {
    sessionContext = ctx;
  }

  public HttpSessionContext getSessionContext() {
    return sessionContext;
  }

  public ServletContext getServletContext() {
    return sessionContext == null ? null : sessionContext.getServletContext();
  }

  public void setMaxInactiveInterval(int secs) {
    maxInactiveInterval = secs;
  }

  public int getMaxInactiveInterval() {
    return maxInactiveInterval;
  }

  private void check() {
    if (!isValid) throw new IllegalStateException("HttpSession is invalid");
  }

  public Object getAttribute(String name) {
    check();
    return attributes.get(name);
  }

  public Object getValue(String name) {
    return getAttribute(name);
  }

  public Enumeration getAttributeNames() {
    check();
    return attributes.keys();
  }

  public String[] getValueNames() {
    Vector v = new Vector();
    for (Enumeration e = getAttributeNames(); e.hasMoreElements();) v.addElement(e.nextElement());
    String[] r = new String[v.size()];
    v.copyInto(r);
    return r;
  }

  public void setAttribute(String name, Object value) {
    check();
    if (value == null) {
      removeAttribute(name);
      return;
    }
    Object old = attributes.put(name, value);
    setModified(true);
    if (old != null && old != value && old instanceof HttpSessionBindingListener) {
      ((HttpSessionBindingListener) old).valueUnbound(new HttpSessionBindingEvent(this, name));
    }
    if (value instanceof HttpSessionBindingListener) {
      ((HttpSessionBindingListener) value).valueBound(new HttpSessionBindingEvent(this, name));
    }
  }

  public void putValue(String name, Object value) {
    setAttribute(name, value);
  }

  public void removeAttribute(String name) {
    check();
    Object old = attributes.remove(name);
    if (old != null) {
      setModified(true);
      if (old instanceof HttpSessionBindingListener) {
        ((HttpSessionBindingListener) old).valueUnbound(new HttpSessionBindingEvent(this, name));
      }
    }
  }

  public void removeValue(String name) {
    removeAttribute(name);
  }

  /**
   * Unbinds every attribute.
   */
  public void remove() {
    Vector names = new Vector();
    for (Enumeration e = attributes.keys(); e.hasMoreElements();) names.addElement(e.nextElement());
    for (int i = 0; i < names.size(); i++) removeAttribute((String) names.elementAt(i));
  }

  public void invalidate() {
    check();
    remove();
    if (sessionContext != null) sessionContext.invalidateSession(id, Long.MAX_VALUE);
    isValid = false;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeUTF(id);
    out.writeBoolean(isNew);
    out.writeLong(creationTime);
    out.writeLong(accessTime);
    out.writeBoolean(isValid);
    out.writeInt(maxInactiveInterval);
    out.writeObject(attributes);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    id = in.readUTF();
    isNew = in.readBoolean();
    creationTime = in.readLong();
    accessTime = in.readLong();
    isValid = in.readBoolean();
    maxInactiveInterval = in.readInt();
    attributes = (Dictionary) in.readObject();
  }
}
