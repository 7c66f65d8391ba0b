package weblogic.rjvm.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownServiceException;

import weblogic.rjvm.MsgAbbrevJVMConnection;

/**
 * Stand-in for the client side of the HTTPS tunnelling protocol, which this build does not carry:
 * a connection over it is refused.
 */
public class HTTPSClientJVMConnection {
  public static MsgAbbrevJVMConnection createConnection(InetAddress host, int port) throws IOException {
    throw new UnknownServiceException("HTTPS tunnelling is not available: " + host.getHostAddress() + ":" + port);
  }
}
