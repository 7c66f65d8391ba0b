package weblogic.jndi.factories;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

/**
 * The context that a URL context factory gives for no URL, as InitialContext asks for one when a
 * name begins with the factory's scheme: an operation on a URL name is done on what the factory
 * gives for the URL's root (scheme://host:port, or scheme:) with the rest of the name.
 */
public class URLContext implements InvocationHandler {
  private final ObjectFactory factory;
  private final Hashtable env;

  private URLContext(ObjectFactory factory, Hashtable env) {
    this.factory = factory;
    this.env = env;
  }

  public static Context of(ObjectFactory factory, Hashtable env) {
    return (Context) Proxy.newProxyInstance(URLContext.class.getClassLoader(), new Class[] { Context.class },
      new URLContext(factory, env == null ? new Hashtable() : env));
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    String op = m.getName();
    if (op.equals("getEnvironment")) return env;
    if (op.equals("addToEnvironment")) return env.put(args[0], args[1]);
    if (op.equals("removeFromEnvironment")) return env.remove(args[0]);
    if (args == null || !(args[0] instanceof String || args[0] instanceof Name)) return op.equals("getNameInNamespace") ? "" : null;
    String url = args[0].toString();
    int colon = url.indexOf(':');
    int slash = url.startsWith("//", colon + 1) ? url.indexOf('/', colon + 3) : colon;
    if (slash < 0) slash = url.length();
    Context ctx = (Context) factory.getObjectInstance(url.substring(0, slash == colon ? colon + 1 : slash), null, null, env);
    args[0] = rest(args[0], slash);
    if (op.equals("rename")) args[1] = rest(args[1], slash);
    try {
      return m.invoke(ctx, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /** The name after the root that ends at index end, of the name's type. */
  private static Object rest(Object name, int end) throws NamingException {
    String s = name.toString();
    s = s.substring(Math.min(s.length(), end + 1));
    return name instanceof Name ? new CompositeName(s) : (Object) s;
  }
}
