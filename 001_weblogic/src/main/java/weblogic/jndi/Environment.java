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

  /** The server's own context factory unless one is set here or in the system properties. */
  public Context getInitialContext() throws NamingException {
    if (props.get(Context.INITIAL_CONTEXT_FACTORY) == null && System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null)
      props.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    return new InitialContext(props);
  }

  public static final String SSL_ROOT_CA_FINGERPRINTS = "weblogic.security.SSL.rootCAFingerprints";
  public static final String SSL_SERVER_NAME = "weblogic.security.SSL.serverName";
  public static final String SSL_CLIENT_KEY_PASSWORD = "weblogic.security.SSL.clientKeyPassword";
  public static final String SSL_CLIENT_CERTIFICATE = "weblogic.security.SSL.clientCertificate";

  /**
   * MD5 fingerprints of the root CAs an SSL client trusts, or null for any.
   */
  public byte[][] getSSLRootCAFingerprints() {
    return (byte[][])props.get(SSL_ROOT_CA_FINGERPRINTS);
  }

  /**
   * The holder name the SSL server's certificate must have, or null for any.
   */
  public String getSSLServerName() {
    return (String)props.get(SSL_SERVER_NAME);
  }

  /**
   * The password of a PKCS#8 encoded SSL client key, or null.
   */
  public Object getSSLClientKeyPassword() {
    return props.get(SSL_CLIENT_KEY_PASSWORD);
  }

  /**
   * The SSL client certificate: "SERVER" for the server's own, or an array of
   * streams (key, certificate, issuers), or null.
   */
  public Object getSSLClientCertificate() {
    return props.get(SSL_CLIENT_CERTIFICATE);
  }
}
