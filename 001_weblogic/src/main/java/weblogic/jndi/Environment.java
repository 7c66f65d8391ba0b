package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The settings with which a naming context of the server is made.
 */
public class Environment {

  public static final String CREATE_INTERMEDIATE_CONTEXTS = "weblogic.jndi.createIntermediateContexts";
  public static final String REPLICATE_BINDINGS = "weblogic.jndi.replicateBindings";

  private final Hashtable props = new Hashtable();

  public void setCreateIntermediateContexts(boolean b) {
    props.put(CREATE_INTERMEDIATE_CONTEXTS, String.valueOf(b));
  }

  public void setReplicateBindings(boolean b) {
    props.put(REPLICATE_BINDINGS, String.valueOf(b));
  }

  public void setProviderUrl(String url) {
    props.put(Context.PROVIDER_URL, url);
  }

  public void setSecurityPrincipal(String principal) {
    if (principal == null) props.remove(Context.SECURITY_PRINCIPAL);
    else props.put(Context.SECURITY_PRINCIPAL, principal);
  }

  public void setSecurityCredentials(Object credentials) {
    if (credentials == null) props.remove(Context.SECURITY_CREDENTIALS);
    else props.put(Context.SECURITY_CREDENTIALS, credentials);
  }

  public void setInitialContextFactory(String factory) {
    props.put(Context.INITIAL_CONTEXT_FACTORY, factory);
  }

  public Context getInitialContext() throws NamingException {
    return new InitialContext(props);
  }
}
