package weblogic.jndi.factories.java;

import java.util.Hashtable;
import java.util.Stack;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

/**
 * The "java:" URL context: the naming environment of the component that the current thread
 * runs. The server pushes a component's environment before calling it and pops it after.
 */
public class javaURLContextFactory implements ObjectFactory {
  private static final ThreadLocal stacks = new ThreadLocal() {
    protected Object initialValue() {
      return new Stack();
    }
  };

  public static void pushContext(Context ctx) {
    ((Stack) stacks.get()).push(ctx);
  }

  public static Context popContext() {
    Stack s = (Stack) stacks.get();
    return s.isEmpty() ? null : (Context) s.pop();
  }

  public static Context getContext() {
    Stack s = (Stack) stacks.get();
    return s.isEmpty() ? null : (Context) s.peek();
  }

  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
    throws NamingException {
    if (obj == null) return weblogic.jndi.factories.URLContext.of(this, environment);
    Context ctx = getContext();
    if (ctx == null) throw new NamingException("no java: environment for this thread");
    String url = (obj instanceof String[]) ? ((String[]) obj)[0] : obj.toString();
    String rest = url.startsWith("java:") ? url.substring(5) : url;
    return rest.length() == 0 ? ctx : ctx.lookup(rest);
  }
}
