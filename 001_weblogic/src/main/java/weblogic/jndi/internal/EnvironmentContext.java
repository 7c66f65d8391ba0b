package weblogic.jndi.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.ContextNotEmptyException;

/**
 * A naming context held in memory: a tree of contexts whose names are split at '/'. A bound
 * LinkRef is followed on lookup through the initial context. The server gives each web
 * application one as its java: environment.
 */
public class EnvironmentContext implements Context {
  private final Hashtable bindings = new Hashtable();
  private final Hashtable env = new Hashtable();
  private final String nameInNamespace;
  private static final NameParser parser = new WLNameParser("/");

  public EnvironmentContext() {
    this("");
  }

  private EnvironmentContext(String nameInNamespace) {
    this.nameInNamespace = nameInNamespace;
  }

  private static String[] split(String name) throws NamingException {
    Name n = parser.parse(name);
    String[] r = new String[n.size()];
    for (int i = 0; i < r.length; i++) r[i] = n.get(i);
    return r;
  }

  private static String rest(String[] parts) {
    StringBuffer sb = new StringBuffer();
    for (int i = 1; i < parts.length; i++) {
      if (i > 1) sb.append('/');
      sb.append(parts[i]);
    }
    return sb.toString();
  }

  private Context sub(String[] parts) throws NamingException {
    Object o = bindings.get(parts[0]);
    if (o == null) throw new NameNotFoundException(parts[0]);
    if (!(o instanceof Context)) throw new NotContextException(parts[0]);
    return (Context) o;
  }

  public Object lookup(String name) throws NamingException {
    String[] p = split(name);
    if (p.length == 0) return this;
    if (p.length > 1) return sub(p).lookup(rest(p));
    Object o = bindings.get(p[0]);
    if (o == null) throw new NameNotFoundException(name);
    if (o instanceof LinkRef) return new InitialContext().lookup(((LinkRef) o).getLinkName());
    return o;
  }

  public Object lookupLink(String name) throws NamingException {
    String[] p = split(name);
    if (p.length == 0) return this;
    if (p.length > 1) return sub(p).lookupLink(rest(p));
    Object o = bindings.get(p[0]);
    if (o == null) throw new NameNotFoundException(name);
    return o;
  }

  public void bind(String name, Object obj) throws NamingException {
    String[] p = split(name);
    if (p.length > 1) {
      sub(p).bind(rest(p), obj);
      return;
    }
    if (bindings.containsKey(p[0])) throw new NameAlreadyBoundException(name);
    bindings.put(p[0], obj);
  }

  public void rebind(String name, Object obj) throws NamingException {
    String[] p = split(name);
    if (p.length > 1) {
      sub(p).rebind(rest(p), obj);
      return;
    }
    bindings.put(p[0], obj);
  }

  public void unbind(String name) throws NamingException {
    String[] p = split(name);
    if (p.length > 1) {
      sub(p).unbind(rest(p));
      return;
    }
    bindings.remove(p[0]);
  }

  public void rename(String oldName, String newName) throws NamingException {
    Object o = lookupLink(oldName);
    bind(newName, o);
    unbind(oldName);
  }

  public NamingEnumeration list(String name) throws NamingException {
    Object o = name.length() == 0 ? this : lookup(name);
    if (!(o instanceof EnvironmentContext)) throw new NotContextException(name);
    Vector v = new Vector();
    Hashtable b = ((EnvironmentContext) o).bindings;
    for (Enumeration e = b.keys(); e.hasMoreElements();) {
      String k = (String) e.nextElement();
      v.addElement(new NameClassPair(k, b.get(k).getClass().getName()));
    }
    return new Enum(v);
  }

  public NamingEnumeration listBindings(String name) throws NamingException {
    Object o = name.length() == 0 ? this : lookup(name);
    if (!(o instanceof EnvironmentContext)) throw new NotContextException(name);
    Vector v = new Vector();
    Hashtable b = ((EnvironmentContext) o).bindings;
    for (Enumeration e = b.keys(); e.hasMoreElements();) {
      String k = (String) e.nextElement();
      v.addElement(new Binding(k, b.get(k)));
    }
    return new Enum(v);
  }

  public void destroySubcontext(String name) throws NamingException {
    Object o = lookupLink(name);
    if (!(o instanceof EnvironmentContext)) throw new NotContextException(name);
    if (!((EnvironmentContext) o).bindings.isEmpty()) throw new ContextNotEmptyException(name);
    unbind(name);
  }

  public Context createSubcontext(String name) throws NamingException {
    String[] p = split(name);
    if (p.length > 1) return sub(p).createSubcontext(rest(p));
    if (bindings.containsKey(p[0])) throw new NameAlreadyBoundException(name);
    EnvironmentContext c = new EnvironmentContext(composeName(p[0], nameInNamespace));
    bindings.put(p[0], c);
    return c;
  }

  public NameParser getNameParser(String name) { return parser; }

  public String composeName(String name, String prefix) {
    return prefix.length() == 0 ? name : prefix + "/" + name;
  }

  public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
  public Object lookupLink(Name name) throws NamingException { return lookupLink(name.toString()); }
  public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
  public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
  public void unbind(Name name) throws NamingException { unbind(name.toString()); }
  public void rename(Name oldName, Name newName) throws NamingException { rename(oldName.toString(), newName.toString()); }
  public NamingEnumeration list(Name name) throws NamingException { return list(name.toString()); }
  public NamingEnumeration listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
  public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }
  public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
  public NameParser getNameParser(Name name) { return parser; }

  public Name composeName(Name name, Name prefix) throws NamingException {
    return ((Name) prefix.clone()).addAll(name);
  }

  public Object addToEnvironment(String propName, Object propVal) { return env.put(propName, propVal); }
  public Object removeFromEnvironment(String propName) { return env.remove(propName); }
  public Hashtable getEnvironment() { return (Hashtable) env.clone(); }
  public void close() { }
  public String getNameInNamespace() { return nameInNamespace; }

  /**
   * An enumeration of the given names or bindings that can travel to another virtual machine.
   */
  public static NamingEnumeration enumeration(Vector v) {
    return new Enum(v);
  }

  /**
   * The names or bindings of a listing; it holds them, so it can travel to a caller in another
   * virtual machine.
   */
  private static final class Enum implements NamingEnumeration, java.io.Serializable {
    private final Vector v;
    private int i;

    Enum(Vector v) {
      this.v = v;
    }

    public Object next() { return nextElement(); }
    public boolean hasMore() { return i < v.size(); }
    public void close() { }
    public boolean hasMoreElements() { return i < v.size(); }

    public Object nextElement() {
      if (i >= v.size()) throw new java.util.NoSuchElementException();
      return v.elementAt(i++);
    }
  }
}
