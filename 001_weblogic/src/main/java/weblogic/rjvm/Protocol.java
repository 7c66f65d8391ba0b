/*
 * Maps protocol names and quality-of-service levels to a fixed set of shared Protocol instances,
 * one per protocol number, which serves as the index into both PROTOCOLS and PROTOCOLNAMES. The
 * constructor is private, so the eight array entries are the only instances, and identity
 * comparison is enough to compare them. QOS lookups resolve to default protocols that are computed
 * on first use, read from Kernel configuration and cached in static fields under the class lock.
 * createConnection dispatches on the protocol number to a connection factory for each transport.
 */
package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import weblogic.kernel.Kernel;
import weblogic.rjvm.http.HTTPClientJVMConnection;
import weblogic.rjvm.http.HTTPSClientJVMConnection;
import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.rjvm.t3.T3SJVMConnection;
import weblogic.socket.UnrecoverableConnectException;

/**
 * This represents the protocol underlying a connection to a remote JVM.
 *
 */
public final class Protocol {

  /** This is the preference by default */
  public final static byte QOS_ANY = 101;

  public final static byte QOS_SECURE = 102;

  public final static byte QOS_ADMIN = 103;

  public final static byte T3 = 0;

  public final static byte HTTP = 1;

  public final static byte T3S = 2;

  public final static byte HTTPS = 3;

  public final static byte IIOP = 4;

  public final static byte IIOPS = 5;

  public final static byte ADMIN = 6;

  public final static byte UNKNOWN = 7;

  /**
   * Bounds the name search in getProtocol(String) to indices 0 through 6, so "unknown" is never
   * matched by name and is reached only through the fallback return.
   */
  public final static byte NUM_PROTOCOLS = (byte) 7;

  private final static String[] PROTOCOLNAMES = new String[] { "t3", "http",
      "t3s", "https", "GIOP", "GIOPS", "admin", "unknown" };

  /**
   * The order must match the byte constants and PROTOCOLNAMES, because protocolNumber indexes both
   * arrays.
   */
  private final static Protocol[] PROTOCOLS = new Protocol[] {
      new Protocol(T3), new Protocol(HTTP), new Protocol(T3S),
      new Protocol(HTTPS), new Protocol(IIOP), new Protocol(IIOPS),
      new Protocol(ADMIN), new Protocol(UNKNOWN) };

  private static Protocol defaultProtocol;

  private static Protocol defaultAdminProtocol;

  private static Protocol defaultSecureProtocol;

  private byte protocolNumber;

  private Protocol(byte num) {
    this.protocolNumber = num;
  }

  // static factory methods

  /**
   * This does NOT call any methods in Kernel... thus it can be called
   * before any Kernel methods.
   */
  public static Protocol getProtocol(String protocolName) {
    // Matching ignores case, so "T3S" resolves to index 2. Any unmatched name falls through to the
    // shared UNKNOWN instance rather than failing.
    for (byte i = 0; i < NUM_PROTOCOLS; i++) {
      if (protocolName.equalsIgnoreCase(PROTOCOLNAMES[i])) {
        return PROTOCOLS[i];
      }
    }
    return PROTOCOLS[UNKNOWN];
  }

  public static Protocol getProtocol(byte qos) {
    switch (qos) {
    case QOS_ANY:
      return getDefaultProtocol();
    case QOS_SECURE:
      return getDefaultSecureProtocol();
    case QOS_ADMIN:
      return getAdminProtocol();
    default:
      throw new IllegalArgumentException("Unknown QOS: '" + qos + "'");
    }
  }

  /**
   * Identity suffices because no instances exist beyond the PROTOCOLS entries.
   */
  public boolean equals(Object o) {
    return (o == this);
  }

  // object accessors

  public int hashCode() {
    return protocolNumber;
  }

  /**
   * Plain and IIOP transports map to QOS_ANY, their secure variants to QOS_SECURE, and ADMIN to
   * QOS_ADMIN. UNKNOWN has no QOS and throws.
   */
  public byte getQOS() {
    switch (protocolNumber) {
    case T3:
    case HTTP:
    case IIOP:
      return QOS_ANY;
    case T3S:
    case HTTPS:
    case IIOPS:
      return QOS_SECURE;
    case ADMIN:
      return QOS_ADMIN;
    default:
      throw new weblogic.utils.AssertionError("Unknown QOS for protocolNumber: '"
          + protocolNumber + "'");
    }
  }

  /**
   * connect to the specified server and put up the appropriate channel
   */
  public MsgAbbrevJVMConnection createConnection(InetAddress addr, int port)
      throws UnrecoverableConnectException, IOException, UnknownHostException,
      UnknownServiceException {

    switch (protocolNumber) {
    case T3:
      return T3JVMConnection.createConnection(addr, port);
    case T3S:
      return T3SJVMConnection.createConnection(addr, port);
    case HTTP:
      return HTTPClientJVMConnection.createConnection(addr, port);
    case HTTPS:
      return HTTPSClientJVMConnection.createConnection(addr, port);
    case ADMIN: {
      // The admin protocol has no transport of its own: it connects with the default admin
      // protocol, T3S here, then relabels the connection so callers see ADMIN. Because that
      // default is not ADMIN, this does not recurse.
      MsgAbbrevJVMConnection c = getDefaultAdminProtocol().createConnection(
          addr, port);
      c.setProtocol(getAdminProtocol());
      return c;
    }
    default: {
      throw new UnknownServiceException("Unknown protocol: '" + this + "'");
    }
    }
  }

  /**
   * Unlike the other defaults, this one is fixed to t3s and needs no Kernel configuration.
   */
  public static Protocol getDefaultAdminProtocol() {
    if (defaultAdminProtocol == null) {
      synchronized (Protocol.class) {
        if (defaultAdminProtocol == null) {
          defaultAdminProtocol = getProtocol("t3s");
        }
      }
    }
    return defaultAdminProtocol;
  }

  public static Protocol getDefaultProtocol() {
    if (defaultProtocol == null) {
      synchronized (Protocol.class) {
        // check again now that the lock is held
        if (defaultProtocol == null) {
          // If the configured name matches nothing, the cached default becomes UNKNOWN.
          defaultProtocol = getProtocol(Kernel.getConfig()
              .getDefaultProtocol());
        }
      }
    }
    return defaultProtocol;
  }

  public static Protocol getDefaultSecureProtocol() {
    if (defaultSecureProtocol == null) {
      synchronized (Protocol.class) {
        // check again now that the lock is held
        if (defaultSecureProtocol == null) {
          defaultSecureProtocol = getProtocol(Kernel
              .getConfig().getDefaultSecureProtocol());
        }
      }
    }
    return defaultSecureProtocol;
  }

  public String getProtocolName() {
    return PROTOCOLNAMES[protocolNumber];
  }

  /**
   * Any number above UNKNOWN maps to "unknown"; for example, 9 yields "unknown".
   */
  static String getProtocolName(byte protocolNum) {
    if (protocolNum <= Protocol.UNKNOWN)
      return PROTOCOLNAMES[protocolNum];
    return PROTOCOLNAMES[Protocol.UNKNOWN];
  }

  public static Protocol getT3Protocol() {
    return PROTOCOLS[T3];
  }

  public static Protocol getUnknownProtocol() {
    return PROTOCOLS[UNKNOWN];
  }

  /**
   * Any known protocol, secure or not, satisfies QOS_ANY. For example, HTTPS satisfies QOS_ANY and
   * QOS_SECURE but not QOS_ADMIN.
   */
  public boolean isSatisfactoryQOS(byte qos) {
    switch (qos) {
    case QOS_ANY:
      return !isUnknown();
    case QOS_SECURE:
      return isSecure();
    case QOS_ADMIN:
      return protocolNumber == ADMIN;
    default:
      throw new IllegalArgumentException("Unknown QOS: '" + qos + "'");
    }
  }

  public boolean isSecure() {
    // ADMIN is secure exactly when its underlying default admin protocol is, which is t3s here.
    return (protocolNumber == T3S || protocolNumber == HTTPS || (protocolNumber == ADMIN && getDefaultAdminProtocol()
        .isSecure()));
  }

  public boolean isUnknown() {
    return protocolNumber == UNKNOWN;
  }

  public static Protocol getAdminProtocol() {
    return PROTOCOLS[ADMIN];
  }

  /**
   * The returned number is the index used by getProtocolName(byte) and both arrays.
   */
  byte toByte() {
    return protocolNumber;
  }

  public String toString() {
    return "Protocol: '" + getProtocolName() + "'";
  }

}
