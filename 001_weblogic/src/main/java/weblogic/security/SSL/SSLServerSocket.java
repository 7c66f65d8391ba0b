package weblogic.security.SSL;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import weblogic.security.MD5RandomBitsSource;

/**
 * Secure network communications.
 *
 * Implements a relatively complete SSL 3.0 stream protocol to protect data
 * from modification between an SSL client and server.
 * The server may optionally authenticate itself to the client.
 * The client and server may then communicate without being
 * bothered about breaches of confidentially.
 *
 * An SSLServerSocket class is preallocated for receiving secure connections.
 * When a client connects to that socket, the SSLServerSocket creates
 * an SSLSocket instance to handle the connection.
 *
 * @see weblogic.security.SSL.SSLSocket
 * @see weblogic.security.SSL.SSLParams
 */
public class SSLServerSocket extends ServerSocket {

	 /**
     * Host parameters.
     */
	SSLParams params;

    /**
     * Source of random bits.
     */
	MD5RandomBitsSource rng;

    /**
     * Create an SSLServerSocket which binds to the given port.
     */
	public SSLServerSocket(int port) throws IOException {
		this(port, new SSLParams());
	}

    /**
     * Create an SSLServerSocket which binds to the given port
     * with the given connection backlog.
     */
	public SSLServerSocket(int port, int backlog) throws IOException {
		this(port, backlog, new SSLParams());
	}

    /**
     * Create an SSLServerSocket which binds to the given port
     * with the given connection backlog. Use the
	 * SSL parameters passed in for all connections.
     */
	public SSLServerSocket(int port, int backlog, SSLParams p)
								throws IOException {
		super(port, backlog);
		params = p;
		rng = new MD5RandomBitsSource();
		rng.seed();
		params.setRNG(rng);
		if (params.resumableSessions) {
			params.sessionCache = new Hashtable();
		}
	}

    /**
      * Create an SSLServerSocket by binding to the given port
	  * and looking for incoming connections.
	  * Use the SSL parameters passed in for all requests.
      */
	public SSLServerSocket(int port, SSLParams p) throws IOException {
		this(port, 50, p);
	}

    /**
     * Create an SSLServerSocket by binding to the given port and address
	 * and looking for incoming connections.
	 * Use the SSL parameters passed in for all requests.
     */
	public SSLServerSocket(int port, SSLParams p, InetAddress address)
								throws IOException {
		super(port, 50, address);
		params = p;
		rng = new MD5RandomBitsSource();
		rng.seed();
		params.setRNG(rng);
		if (params.resumableSessions) {
			params.sessionCache = new Hashtable();
		}
	}

    /**
     * Accept a connection and return a connected socket instance.
     * The SSL handshake is not performed here.
     */
	public Socket accept() throws IOException {
		return acceptNoHandshake();
	}

   /**
     * Accept a connection, return a connected socket instance.
     * Does not establish an SSL session.
     */
	public SSLSocket acceptNoHandshake() throws IOException {

		Socket serverSock = super.accept();
		if (SSLState.debug) {
			SSLState.println("Connection from " +
			    serverSock.getInetAddress().getHostName());
		}
		return new SSLSocket(serverSock, params);
	}
};
