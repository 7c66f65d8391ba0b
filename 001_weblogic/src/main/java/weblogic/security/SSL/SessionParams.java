package weblogic.security.SSL;

/**
 * What a session keeps to be resumed: its id, cipher suite, master secret
 * and the certificates of its peers.
 */
public class SessionParams {
  SessionID sessionID;
  short cipherSuite;
  byte[] masterSecret;
  SSLCertificate serverCert;
  SSLCertificate clientCert;

  SessionParams(SessionID sessionID, short cipherSuite, byte[] masterSecret,
                SSLCertificate serverCert, SSLCertificate clientCert) {
    this.sessionID = sessionID;
    this.cipherSuite = cipherSuite;
    this.masterSecret = (masterSecret == null) ? null : masterSecret.clone();
    this.serverCert = serverCert;
    this.clientCert = clientCert;
  }

  public String toString() {
    return "SessionParams[" + sessionID + ", cipherSuite=" + cipherSuite + "]";
  }
}
