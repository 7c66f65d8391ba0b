package weblogic.t3.srvr;

import java.security.SecureRandom;
import java.util.Hashtable;

import weblogic.security.SSL.SSLCertificate;

/**
 * The client certificates of this server's SSL connections, each under a token that a page hands
 * to the client, which later gives the token back in place of the certificate. Only the newest
 * MAX_TOKENS are kept: a new token drops the oldest beyond them.
 */
public final class TokenCache {
  private static final TokenCache cache = new TokenCache();

  static final int MAX_TOKENS = 10000;

  private final Hashtable certificates = new Hashtable();
  // the tokens kept, oldest at next once the ring is full
  private final Long[] tokens = new Long[MAX_TOKENS];
  private int next = 0;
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
    if (tokens[next] != null) certificates.remove(tokens[next]);
    tokens[next] = token;
    next = (next + 1) % MAX_TOKENS;
    return token;
  }

  /** The certificate kept under the token, or null. */
  public synchronized SSLCertificate getCertificate(Long token) {
    return token == null ? null : (SSLCertificate) certificates.get(token);
  }
}
