/*
 * Runs the t3 connection over SSL under the protocol name t3s. newSocket creates an SSLSocket, so
 * the inherited connect handshake goes through SSL, and createConnection then sets the socket's
 * SSLFilter between the muxer and this connection. reRegisterMX is set to the filter, so dispatch
 * and close re-register and clean up the filter instead of the connection.
 */
package weblogic.rjvm.t3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.Protocol;
import weblogic.security.SSL.SSLParams;
import weblogic.security.SSL.SSLSocket;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SSLFilter;

/**
 * This class is a specialization of
 * {@link weblogic.rjvm.t3.T3JVMConnection} for Secure socket connection.
 *
 */
public class T3SJVMConnection extends T3JVMConnection {

  private static final String PROTOCOL_NAME = "t3s";

  public T3SJVMConnection()
  {
    super();
    // Replaces the t3 protocol set by the super constructor; connect writes this name into its
    // handshake line.
    setProtocol(Protocol.getProtocol(PROTOCOL_NAME));
  }

  /**
   * @see weblogic.rjvm.t3.T3JVMConnection#claimSocket(ResettableSocket)
   */
  public static boolean claimSocket(ResettableSocket sock)
    throws IOException
  {
    return T3JVMConnection.claimSocket(PROTOCOL_NAME,sock);
  }

  /**
   *  Connects and routes the socket's I/O through its SSL filter.
   */
  public static MsgAbbrevJVMConnection createConnection(InetAddress host,
                                                        int port)
    throws IOException
  {
    MsgAbbrevJVMConnection con = new T3SJVMConnection();
    MuxableSocket mx = (MuxableSocket) con;
    con.connect(host, port);

    // Unlike the t3 factory, this one does not call register and read on the muxer; the filter is
    // given this connection as its delegate and then activated.
    SSLFilter filt = (( SSLSocket) mx.getSocket()).getSSLFilter();
    ((T3SJVMConnection) con).reRegisterMX = filt;
    filt.setDelegate( mx );
    filt.activate();
    return con;
  }

  protected Socket newSocket(InetAddress host, int port) throws IOException
  {
    SSLParams params = new SSLParams();
    return new SSLSocket(host, port, params);
  }

  protected static void p(String s) {
    System.err.println("<T3SJVMConnection> " + s);
  }

}
