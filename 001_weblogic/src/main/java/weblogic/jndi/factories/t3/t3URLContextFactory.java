package weblogic.jndi.factories.t3;

import java.util.Hashtable;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * URL context factory for server URLs (scheme://host:port): it gives an initial context (of the
 * server's naming service unless the environment names another factory) whose provider is the
 * server the URL names, or, for a URL with a name after the address, the object
 * bound under that name there; for no URL, the context of URL names.
 */
public class t3URLContextFactory implements ObjectFactory {
  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
    throws Exception {
    Hashtable env = (environment == null) ? new Hashtable() : (Hashtable) environment.clone();
    if (env.get(Context.INITIAL_CONTEXT_FACTORY) == null) {
      env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    }
    if (obj == null) {
      return weblogic.jndi.factories.URLContext.of(this, env);
    }
    String url = (obj instanceof String[]) ? ((String[]) obj)[0] : obj.toString();
    int s = url.indexOf("//");
    int slash = (s == -1) ? -1 : url.indexOf('/', s + 2);
    String provider = (slash == -1) ? url : url.substring(0, slash);
    env.put(Context.PROVIDER_URL, provider);
    Context ctx = new InitialContext(env);
    if (slash == -1 || slash == url.length() - 1) {
      return ctx;
    }
    return ctx.lookup(url.substring(slash + 1));
  }
}
