package weblogic.t3.srvr;

import java.security.SecureRandom;
import java.util.Hashtable;

import weblogic.security.SSL.SSLCertificate;

/**
 * The client certificates of this server's SSL connections, each under a token that a page hands
 * to the client, which later gives the token back in place of the certificate.
 */
public final class TokenCache {
  private static final TokenCache cache = new TokenCache();

  private final Hashtable certificates = new Hashtable();
  private final SecureRandom random = new SecureRandom();

  private TokenCache() {
  }

  public static TokenCache getCache() {
    return cache;
  }

  /** Keeps the certificate under a new token; returns the token. */
  public synchronized Long createToken(SSLCertificate c) {
    Long token;
    do {
      token = new Long(random.nextLong());
    } while (certificates.containsKey(token));
    certificates.put(token, c);
    return token;
  }

  /** The certificate kept under the token, or null. */
  public synchronized SSLCertificate getCertificate(Long token) {
    return token == null ? null : (SSLCertificate) certificates.get(token);
  }
}
