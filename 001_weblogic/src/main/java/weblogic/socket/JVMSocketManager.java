/*
 * Routes each accepted socket to the first protocol whose claimSocket test accepts it, tried in
 * the order t3, t3s, IIOP, then HTTP; a socket that none claims causes an IOException. Each branch
 * may run the connection filter, then builds a connection object for the protocol and gives it a
 * dispatcher where one is needed. Plain sockets are registered with the shared SocketMuxer and a
 * read is started. SSL sockets are instead handed to their SSLFilter as its delegate and the
 * filter is activated. The IIOP dispatcher factory is loaded once, when the class loads, and every
 * IIOP branch reads it.
 */
package weblogic.socket;

import java.io.IOException;
import java.net.Socket;

import weblogic.common.T3Exception;
import weblogic.common.internal.LogOutputStream;
import weblogic.iiop.IIOPJVMConnection;
import weblogic.iiop.IIOPSJVMConnection;
import weblogic.iiop.MessageDispatcherFactory;
import weblogic.rjvm.ConnectionManager;
import weblogic.rjvm.MessageDispatcher;
import weblogic.rjvm.Protocol;
import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.rjvm.t3.T3SJVMConnection;
import weblogic.security.SSL.SSLSocket;
import weblogic.security.net.ConnectionEvent;
import weblogic.security.net.ConnectionFilterImpl;
import weblogic.security.net.FilterException;
import weblogic.server.Server;
import weblogic.servlet.internal.MuxableSocketHTTP;

/**
 * Manage all accepted socket connections.<br>
 *
 */
public class JVMSocketManager {
    private static final boolean DEBUG = false;
    private static LogOutputStream log = new LogOutputStream("JVMSockMgr");
    /**
     * Stays null when loading fails, and then every IIOP socket is closed at accept time without a
     * connection being set up.
     */
    private static MessageDispatcherFactory iiopMDFactory = null;

    /*
     * iiopMDFactory stays null if the implementation class
     * cannot be loaded or instantiated.
     */
    static {
        // Catching Throwable means a missing class or a linkage error leaves the factory null
        // instead of failing the class's initialization.
        try {
            iiopMDFactory = (MessageDispatcherFactory)
		Class.forName("weblogic.iiop.MessageDispatcherFactoryImpl").newInstance();
	} catch (Throwable t) {
        }
    }

    /**
     * Accept an incoming socket connection and hand it to the handler
     * for its protocol (t3, t3s, GIOP, GIOPS, HTTP or HTTPS).<br>
     *
     * @param s The raw socket accepted from the <code>Listener</code>
     */
    public static void accept(Socket s) throws T3Exception, IOException {
	// The same wrapper is passed to each claimSocket test in turn, so every test sees the same
	// socket.
	ResettableSocket resettableSocket = new ResettableSocket(s);

        if (T3JVMConnection.claimSocket(resettableSocket)) {

	    // A FilterException thrown by the filter leaves accept before any connection object is
	    // made.
	    maybeFilter(s, "t3");

	    s.setSendBufferSize(4096);
	    s.setReceiveBufferSize(4096);
  
	    // Create a Muxable JVMConnection.
	    T3JVMConnection bc = new T3JVMConnection();
	    bc.acceptConnect(resettableSocket);
  
	    bc.setDispatcher(ConnectionManager.create(null));
  
            // if we're connected via the admin port use the admin protocol.
            if (bc.getLocalPort()
                    == Server.getConfig().getAdministrationPort()) {
                // A connection whose local port equals the configured administration port is
                // switched to the admin protocol after its dispatcher is set.
                bc.setProtocol(Protocol.getAdminProtocol());
            }

	    // The connection must be registered with the muxer before the first read is started on it.
	    SocketMuxer.getMuxer().register(bc);
	    SocketMuxer.getMuxer().read(bc);

	} else if (T3SJVMConnection.claimSocket(resettableSocket)) {

	    maybeFilter(s, "t3s");

            T3SJVMConnection bc = new T3SJVMConnection();
            bc.acceptConnect(resettableSocket);

            bc.setDispatcher(ConnectionManager.create(null));

            // if we're connected via the admin port use the admin protocol.
            if (bc.getLocalPort()
                    == Server.getConfig().getAdministrationPort()) {
                bc.setProtocol(Protocol.getAdminProtocol());
            }

	    // The muxer is not called here; reads arrive through the SSL filter, which is set as the
	    // connection's reRegisterMX and gets the connection as its delegate.
	    SSLFilter filter = ((SSLSocket)s).getSSLFilter();
	    bc.reRegisterMX = filter;
	    filter.setDelegate(bc);
	    filter.activate();

        } else if (IIOPJVMConnection.claimSocket(resettableSocket)) {

          IIOPJVMConnection connection = null;

          if (s instanceof SSLSocket) {

	    maybeFilter(s, "GIOPS");
	    // Passes the first 4 bytes of the stream, as held by the wrapper, to the new connection.
	    connection = 
		new IIOPSJVMConnection(resettableSocket.getPrefix(4));

          } else { // plain socket

	    maybeFilter(s, "GIOP");
	    connection = 
		new IIOPJVMConnection(resettableSocket.getPrefix(4));
          }

          connection.acceptConnect(resettableSocket);
          MessageDispatcher disp = (iiopMDFactory == null)
            ? null : iiopMDFactory.findOrCreateDispatcher();

          // With no dispatcher the socket is closed and accept returns normally, even though
          // acceptConnect has already run.
          if(disp == null){
            resettableSocket.getSocket().close();
            return;
          }

          connection.setDispatcher(disp);

          if (s instanceof SSLSocket) {

            SSLFilter filter = ((SSLSocket)s).getSSLFilter();
            connection.reRegisterMX = filter;
            filter.setDelegate(connection);
            filter.activate();

          } else {
            SocketMuxer.getMuxer().register(connection);
            SocketMuxer.getMuxer().read(connection);
          }

        } else if (MuxableSocketHTTP.claimSocket(resettableSocket)) {

	    // Nagle's algorithm is turned off for HTTP sockets only.
	    s.setTcpNoDelay(true);

	    if (s instanceof SSLSocket) {

		maybeFilter(s, "HTTPS");

		    SSLFilter filter = ((SSLSocket) s).getSSLFilter();
		    // HTTP connections take a 7-byte prefix, where IIOP connections take 4.
		    MuxableSocketHTTP ms = new MuxableSocketHTTP(
			s, resettableSocket.getPrefix(7)); 
		    filter.setDelegate(ms);
		    ms.reRegisterMX = filter;
		    filter.activate();
	    } else {

		maybeFilter(s, "HTTP");

		MuxableSocketHTTP ms = new MuxableSocketHTTP(
		    s, resettableSocket.getPrefix(7)); 
		SocketMuxer.getMuxer().register(ms);
		SocketMuxer.getMuxer().read(ms);
	    }


        } else {
	  throw new IOException(
	    "Incoming socket: '" + resettableSocket + 
	    "' has unknown protocol prefix");
        }
    }

    /**
     * Create an int[] containing the given port values<br>
     * This is useful for creating a <code>weblogic.socket.Chain</code>
     * of AcceptingSocketFilters
     */
    public static int[] makePortArray(int firstFilterPort, int t3port, 
      				      int foo3port, int coffPort, 
      				      int iiopPort, int httpPort,
      				      int httpsPort
     				     ) {
      // Fills the positions in a fixed order: index 0 is the first filter port, followed by t3,
      // foo3, coff, iiop, http and https.
      int[] inPorts = new int[7];
      inPorts[0] = firstFilterPort;
      inPorts[1] = t3port;
      inPorts[2] = foo3port;
      inPorts[3] = coffPort;
      inPorts[4] = iiopPort;
      inPorts[5] = httpPort;
      inPorts[6] = httpsPort;
      return inPorts;
    }

    /* --------- housekeeping ----------- */

    private static final void maybeFilter(Socket s, String protocol)
	throws FilterException
    {
	// When filtering is off, the call does nothing; otherwise the event carries the remote
	// address, remote port, local port and protocol label.
	if (ConnectionFilterImpl.filterEnabled()) {
	    ConnectionEvent ce = new ConnectionEvent(
		s.getInetAddress(), s.getPort(), s.getLocalPort(), protocol);
	    ConnectionFilterImpl.getFilter().accept(ce);
	}
    }
}
