package weblogic.security.audit;

import java.net.Socket;

import weblogic.security.X509;

/**
 * Security audit events, written to the server's error stream.
 */
public class Audit {
  /**
   * A peer over the given protocol gave no certificate or one that is not valid.
   */
  public static void certificateInvalid(String protocol, Socket socket, X509 cert) {
    System.err.println("<Audit> " + protocol + ": invalid certificate " + cert + " from " + peer(socket));
  }

  /**
   * A peer's certificate chain ends in a root CA that is not trusted.
   */
  public static void rootCAInvalid(String protocol, Socket socket, X509 rootCA) {
    System.err.println("<Audit> " + protocol + ": untrusted root CA " + rootCA + " from " + peer(socket));
  }

  private static String peer(Socket socket) {
    return socket == null ? "unknown peer" : String.valueOf(socket.getInetAddress());
  }
}
