package weblogic.security.SSL;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import weblogic.net.http.HttpURLConnection;
import weblogic.net.http.HttpUnauthorizedException;
import weblogic.security.Utils;
import weblogic.security.audit.Audit;
import weblogic.socket.SSLFilter;
import weblogic.utils.Hex;
import weblogic.utils.io.ChunkedInputStream;

/**
 * Public class SSLSocket
 * A socket that carries its data over the SSL protocol. It runs the SSL 3
 * handshake either as client or as server over an underlying
 * <code>java.net.Socket</code>, optionally tunnelling through an HTTP proxy.
 */
public class SSLSocket extends Socket {
  Socket socket;
  SSLState state;
  SSLParams par;

  PushbackInputStream is;
  OutputStream os;

  SSLFilter muxerFilter;
  ChunkedInputStream muxerIS;

  RecordInputStream ccsStream;
  RecordInputStream alertStream;
  RecordInputStream handshakeStream;
  RecordInputStream dataStream;

  static class WLPushbackInputStream extends PushbackInputStream {
    private final SSLSocket owner;
    protected int pushBackWL;

    public WLPushbackInputStream(SSLSocket owner, InputStream in) {
      super(in);
      this.owner = owner;
      pushBackWL = -1;
    }
    public int available() throws IOException {
      return (pushBackWL == -1? in.available() : 1 + in.available());
    }

    /**
     * Reads a byte.
     */
    public int read() throws IOException {
      int ret = pushBackWL;
      if (pushBackWL != -1)
	pushBackWL = -1;
      else {
	ret = in.read();
      }
      return ret;
    }
    public int read(byte[] b, int off, int len) throws IOException {
      if (pushBackWL != -1) {
	if (len == 0)
	  return 0;
	b[off] = ((byte) pushBackWL);
	pushBackWL = -1;
	return 1;
      }
      return in.read(b, off, len);
    }

    /**
     * Pushes back a byte.
     */
    public void unread(int b) throws IOException {
      /* Can only unread 1 byte at a time.  At no point should there be characters 'in queue'
       */
      if (pushBackWL != -1)
	{
	  if (SSLState.debug) {
	    SSLState.println("Attempt to unread more than one character!");
	  }
	  throw new IOException("Attempt to unread more than one character!");
	}
      pushBackWL = b;
    }
  }

  boolean useV2Hello() throws IOException {
    int i = is.read();

    if (i == -1) {
      if (SSLState.debug) SSLState.println("End of input");
      throw new IOException("End of input");
    }

    is.unread(i);

    // 22 is the handshake content type of a V3 record
    if (i == 22) return false;
    
    return true;
  }

  protected void clientInit() throws IOException {
    try {
      state.handshakeInProgress = true;
      state.finishedReceived = false;
      state.md5Handshake.reset();
      state.shaHandshake.reset();
 
      //--------------------------------------------------------------------------
      // create and send a client hello
      //--------------------------------------------------------------------------
      if ((state.params.useV2Hello) && (state.sessionID == null)) {
	V2ClientHello v2ch = new V2ClientHello(state.params.clientCipherSuites, 
					       state.rng, 
					       state.sessionID, 
					       state);

	// store in the SSL state the client random 
	state.clientRandom = v2ch.getRandom();

	// output to the client 
	v2ch.output(os);

	if (SSLState.debug)
	  SSLState.println("V2 client hello sent: " + v2ch);
      }
      else {
	ClientHello ch = new ClientHello(state.params.clientCipherSuites,
					 state.rng,
					 state.sessionID);

	// store in the SSL state the client random 
	state.clientRandom = ch.random;

        // output to client
	sendHandshake(1, ch);

	if (SSLState.debug)
	  SSLState.println("V3 client hello sent: " + ch);
      }

      os.flush();

      //--------------------------------------------------------------------------
      // get a Server Hello 
      //--------------------------------------------------------------------------
      Handshake hs = getHandshake();

      if (SSLState.debug) SSLState.println("Received " + hs);

      if (hs.msgType.type != 2) {
        sendAlert(2, 10);
        abort();
        if (SSLState.debug) SSLState.println("Unexpected message");
        throw new IOException("Unexpected message");
      }
 
      ServerHello sh = (ServerHello)hs.body;

      // store in the SSL state the server random 
      state.serverRandom = sh.random;

      if (SSLState.debug) {
        SSLState.println("state.sessionID = " + state.sessionID + 
                         "\n\t sh.sessionID = " + sh.sessionID +
                         "\n\t state.currentCS.cipherSuite = " + 
                               state.currentCS.cipherSuite + 
                         "\n\t sh.cipherSuite = " + 
                               sh.cipherSuite);
      }

      if ((state.sessionID == null) || 
          (sh.sessionID.id.length == 0) || 
          (!state.sessionID.equals(sh.sessionID)) || 
          (sh.cipherSuite != state.currentCS.cipherSuite)) {
        // Handshake starting
        state.sessionID = sh.sessionID;

        // Check that we support the CipherSuite sent by the server.
        if (!supportedClientCS(sh.cipherSuite)) {
          sendAlert(2, 40);
          abort();
          if (SSLState.debug)
            SSLState.println("Unsupported ciphersuite requested");
          throw new IOException("Unsupported ciphersuite requested");
        }

        if (SSLState.debug)
          SSLState.println("Using ciphersuite " + sh.cipherSuite);

        // Set the CurrentCS.
        state.currentCS = new CipherSpec(sh.cipherSuite);

	ClientKeyExchange cke = null;
        boolean certRequest = false;

        // Collect server messages until server_hello_done (14)
        for(;;) {
          if (hs.msgType.type == 14) {
            if (state.currentCS.keyExchange == 1) 
	     if (state.serverCert == null) {
                sendAlert(2, 40);
                abort();
                if (SSLState.debug)
                  SSLState.println("No certificate was received");
                throw new IOException("No certificate was received");
              }

            if (certRequest) {
              if (state.clientCert == null)
                sendAlert(1, 41);
              else
                sendHandshake(11, state.clientCert);
            }
            // Always check that serverCert was signed by a known root CA.
            if (state.serverCert != null) {
              try {
		state.params.checkServerCert(state.serverCert);

		// create client key exchange with the server cert
		cke = new ClientKeyExchange(state.serverCert, 
					    state.rng,
					    state);
	      }
	      finally {
	        if (cke == null) {
		  sendAlert(2, 40);
		  abort(); // Abort will clean memory
	        }
	      }
	    }
            else { 
              if (state.skx == null) {
                sendAlert(2, 40);
                abort();
                if (SSLState.debug)
                  SSLState.println("Handshake failure: no certificate or server key exchange received");
                throw new IOException("Handshake failure: no certificate or server key exchange received");
              }

	      // create client key exchange with the server key exchange
	      cke = new ClientKeyExchange(state.skx, 
					  state.rng,
					  state);
            }

            sendHandshake(16, cke);

            if (SSLState.debug)
              SSLState.println("--ClientKeyExchange sent: " + cke);

            state.preMasterSecret = cke.preMasterSecret();

	    // we don't need this anymore.
	    cke.erasePMS();

            state.computeMasterSecret();

            if ((certRequest) && (state.clientCert != null)) {

	      CertificateVerify cv = new CertificateVerify(state);

              sendHandshake(15, cv);
	    }
      
	    state.computeSecrets();

	    sendChangeCipherSpec();

            if (SSLState.debug)
              SSLState.println("--ChangeCipherSpec sent");

	    state.finishHandshake();

            Finished csf = new Finished(state,true);

	    sendHandshake(20, csf);

            if (SSLState.debug)
              SSLState.println("--Finished sent");

	    getChangeCipherSpec();

            if (SSLState.debug)
              SSLState.println("--ChangeCipherSpec received");
  
            if (SSLState.debug) 
              SSLState.println("cipherSpec = " + state.currentCS);

	    state.finishHandshake();

	    hs = getHandshake();
	    if (SSLState.debug) SSLState.println("Received " + hs);
	    // Expect to see finished
	    if (hs.msgType.type != 20) {
	      sendAlert(2, 10);
	      abort();
	      if (SSLState.debug) SSLState.println("Unexpected message");
	      throw new IOException("Unexpected message");
	    }
	    state.finishedReceived = true;
	    break;
          }

          hs = getHandshake();
          if (SSLState.debug) SSLState.println("Received " + hs);
          switch (hs.msgType.type) {
          case 13:
            certRequest = true;
            // Ignore the certificate_authorities field
            break;
          case 12:
            if ((state.currentCS.keyExchange == 1) 
                 && (state.serverCert == null)) {
              sendAlert(2, 40);
              abort();
              if (SSLState.debug)
                SSLState.println("ServerKeyExchange received before certificate");
              throw new IOException("ServerKeyExchange received before certificate");
            }

            state.skx = (ServerKeyExchange)hs.body; 

            break;
          case 11:
            state.serverCert = (SSLCertificate)hs.body;
            break;
          case 14:
            break;
          default:
            sendAlert(2, 10);
            abort();
            if (SSLState.debug) SSLState.println("Unexpected message");
            throw new IOException("Unexpected message");
          }
	}
      } else {
        // Resuming session 
        if (SSLState.debug) {
          SSLState.println("Resuming session " + state.sessionID);
          SSLState.println("Using session params " + state.getSessionParams());
        }

        state.currentCS = new CipherSpec(sh.cipherSuite);
        state.computeSecrets();

	getChangeCipherSpec();

        if (SSLState.debug)
          SSLState.println("--ChangeCipherSpec received");

        state.finishHandshake();

	hs = getHandshake();
        if (SSLState.debug) SSLState.println("Received " + hs);
	// Expect to see finished
	if (hs.msgType.type != 20) {
	  sendAlert(2, 10);
	  abort();
	  throw new IOException("Unexpected message");
	}
        state.finishedReceived = true;

	sendChangeCipherSpec();

        if (SSLState.debug) {
          SSLState.println("--ChangeCipherSpec sent");
          SSLState.println("cipherSpec = " + state.currentCS);
        }

	state.finishHandshake();

        Finished csf = new Finished(state,true);
	sendHandshake(20, csf);

        if (SSLState.debug)
          SSLState.println("--Finished sent");
      }

      state.handshakeInProgress = false;
      state.md5Handshake.reset();
      state.shaHandshake.reset();
    }
    catch (IOException e) {
      abort();
      throw e;
    }
  }

  /**
   * Construct a secure socket connection to the named host at the specified port.
   * @param host the host string of the server to connect to
   * @param port the port number at host
   * @exception UnknownHostException Java User Exception if the host name is unreachable
   * @exception IOException Java User Exception if there is a network error
   */
  public SSLSocket(String host, int port) 
    throws UnknownHostException, IOException 
  {
    this(host, port, new SSLParams());
  }

  /**
   * Construct a secure socket connection to the named host at the specified port using the supplied SSL parameters.
   * @param host the host string of the server to connect to
   * @param port the port number at the server
   * @param params the <code>SSLParams</code> defining the connection parameters
   * @exception UnknownHostException Java User Exception if the host name is unreachable
   * @exception IOException Java User Exception if there is a network error
   */
  public SSLSocket(String host, int port, SSLParams params) 
    throws UnknownHostException, IOException 
  {
    this(InetAddress.getByName(host), port, params);
  }

  /**
   * Construct a secure socket connection to the server defined by the supplied InetAddress at the specified port using the supplied SSL parameters.
   * @param address the InetAddress of the server to connect to
   * @param port the port number at the server
   * @param params the sslparams defining the connection parameters
   * @exception UnknownHostException Java User Exception if the host name is unreachable
   * @exception IOException Java User Exception if there is a network error
   */
  public SSLSocket(InetAddress address, int port, SSLParams params) 
    throws UnknownHostException, IOException 
  {
    Socket rawsock;

    if (params.proxyHost != null) {
      for(;;) {
        rawsock = new Socket(params.proxyHost, params.proxyPort);

        DataInputStream dis = null;
	String s = null;
        StringBuffer sb;
        String proxyAuthStr = (String)proxyAuthStrs.get(params.proxyHost + ":" + params.proxyPort);

        if (proxyAuthStr == null)
          sb = new StringBuffer("CONNECT ").append(address.getHostAddress())
                                           .append(":")
                                           .append(port)
                                           .append(" HTTP/1.0")
                                           .append("\r\n\r\n");
        else
          sb = new StringBuffer("CONNECT ").append(address.getHostAddress())
                                           .append(":")
                                           .append(port)
                                           .append(" HTTP/1.0")
                                           .append("\r\n")
                                           .append(proxyAuthStr)
					   .append("\r\n\r\n");

        s = sb.toString();
        
        try {
          rawsock.getOutputStream().write(s.getBytes());
        
          dis = new DataInputStream(rawsock.getInputStream());
        
          s = dis.readLine();
        } catch (IOException e) {
          try { rawsock.close(); } catch (IOException ignored) { }
          throw e;
        }

        if (s == null) {
          rawsock.close();
	  if (SSLState.debug)
	    SSLState.println("No data when attempting to read from Proxy Server, more than likely the Proxy Server closed the socket.  Check Proxy Server error log.");
          throw new IOException("No data when attempting to read from Proxy Server, more than likely the Proxy Server closed the socket.  Check Proxy Server error log.");
	}
        else {
          StringTokenizer st = new StringTokenizer(s);
          String version;
          if ((st.countTokens() <= 2) || 
              ((!(version = st.nextToken()).equals("HTTP/1.0")) &&
               (!version.equals("HTTP/1.1")))) {  
            rawsock.close();
            if (SSLState.debug)
              SSLState.println("unrecognized response from SSL proxy: '" + s + "'");
            throw new ProtocolException("unrecognized response from SSL proxy: '" + s + "'");
          }
          String code = st.nextToken();
          if ("200".equals(code)) {
            try {
              do {
                s = dis.readLine();
              } while ((s != null) && (s.length() > 0));
            } catch (IOException e) {
              try { rawsock.close(); } catch (IOException ignored) { }
              throw e;
            }
            break;
          }
          else {
            if ("407".equals(code)) {
              rawsock.close();
              // the remaining status-line tokens complete the auth type
              String authType = "Basic";

              while (st.hasMoreTokens()) {
                authType = authType + ' ';
                authType = authType + st.nextToken();
              }

              s = HttpURLConnection.getAuthInfo(params.proxyHost, 
                                                params.proxyPort, 
                                                authType);

              if (s == null) {
                if (SSLState.debug)
                  SSLState.println("Proxy Authentication required (407)");

                throw new HttpUnauthorizedException("Proxy Authentication required (407)");
              }

              proxyAuthStrs.put(params.proxyHost + ":" + params.proxyPort, "Proxy-Authorization: " + s);
            }
            else {
              rawsock.close();
              if (SSLState.debug)
                SSLState.println("unrecognized response from SSL proxy: '" + s + "'");
              throw new ProtocolException("unrecognized response from SSL proxy: '" + s + "'");
            }
          }
        }
      }
    } else {
      rawsock = new Socket(address, port);
    }
    if (SSLState.debug)
      SSLState.println("Connected to " + address + " " + port);
    initialize(rawsock,true,params);
  }


 /**
  * Construct a secure socket connection to the server using the supplied java.net.Socket with the instantiating SSLParams.
  * @param socket the instantiating socket
  * @exception IOException Java User Exception if there is a network error
  */
  public SSLSocket(Socket socket) 
    throws IOException
  {
    initialize(socket, true, new SSLParams());
  }
  
  //-------------------------------------------------------------------------

  SSLSocket(Socket socket, SSLParams params) 
    throws IOException
  {
    this.socket = socket;
    this.par = params;
  }

  void abort() 
    throws IOException
  {
    if (SSLState.debug) {
      SSLState.println("Aborting session");
      (new Throwable("Aborting Session")).printStackTrace();
    }

    state.removeSession();

    state.closed = true;

    socket.close();

    state.eraseSecrets();
  }

  /**
   * Wait for the secure, far-side socket to be closed. 
   * Reads records until a close_notify alert from the far side 
   * marks the session as closed.
   * @exception IOException if there is a network error
   */
  public void awaitClose() 
    throws IOException
  {
    Alert alert = new Alert();

    while (!state.closed) {
      SSLPlaintext r = getRecord();
      int type = r.type.type;

      // 21 is the alert content type
      if (type == 21) {
        alertStream.addData(r.fragment);
        processAlerts();
      }
    }
  }

  /**
   * Closes the secure socket (and the underlying SSL session). The close_notify
   * alert is sent once, if it has not been sent yet, then the socket is closed.
   * @param b not used
   * @exception IOException if there is a network error
   */
  public synchronized void close(boolean b) throws IOException {
    try {
      if (!state.closeSent) {
        state.closeSent = true;
        
        try {
          sendAlert(1, 0);
        } catch (IOException e) {
          
        }
      }
      
      socket.close();
    }
    finally {
      state.eraseSecrets();
    }
  }

  /**
   * Closes the secure socket (and the underlying SSL session) 
   * after sending the end-of-stream close_notify alert. 
   * Equivalent to calling close(false).
   * @exception IOException if there is a network error
   */
  public synchronized void close()
    throws IOException
  {
    close(false);
  }

  boolean containsCS(short[] csArray, short cs) {
    for (int i = 0; i < csArray.length; i++)
      if (csArray[i] == cs)
        return true;

    return false;
  }

  protected void getChangeCipherSpec() 
    throws IOException 
  {
    ChangeCipherSpec ccs = new ChangeCipherSpec();
    ccs.input(ccsStream);
    state.inSeqNum = 0;
    if (SSLState.debug) SSLState.println("Enabling read cipher");
    state.enableReadCipher();
  }

  /**
   * Gets the client certificate Returns the client certificate or null if not applicable
   * @return the client certificate
   */
  public SSLCertificate getClientCert() {
    return state.clientCert;
  }



  // Reads the next handshake message, skipping hello requests (0) outside a handshake
  protected Handshake getHandshake()
    throws IOException
  {
    Handshake hs = new Handshake(state);

    do {
      hs.input(handshakeStream);
      byte bytes[] = Utils.toBytes(hs);
      state.md5Handshake.update(bytes);
      state.shaHandshake.update(bytes);

      if (SSLState.debug) 
        SSLState.println("Getting handshake " + hs + " with bytes=\n" + Hex.dump(bytes));

      if (SSLState.debug) 
        SSLState.println("Handshake hashes:\n" + 
                         state.md5Handshake + "\n" + 
                         state.shaHandshake);
    } while (!state.handshakeInProgress &&
             (hs.msgType.type == 0));

    return hs;
  }

  /**
   * Get the InetAddress of the far-side host
   * @return the InetAddress of the far side of the client's socket connection
   */
  public InetAddress getInetAddress() {
    return socket.getInetAddress();
  }


  /**
   * Get the input stream to read the secure, SSL-encapsulated data from the far-side of the socket connection
   * @return the <code>InputStream</code> to read the secure data from
   * @exception IOException if there is a network error
   */
  public InputStream getInputStream()
    throws IOException
  {
    if (state == null) {
      performAcceptHandshake();
    }

    return dataStream;
  }

  /**
   * Get the InetAddress of the local host
   * @return the InetAddress of the local host
   */
  public InetAddress getLocalAddress() {
    return socket.getLocalAddress();
  }

  /**
   * Get the local port number
   * @return the port number the socket is bound to on the local host
   */
  public int getLocalPort() {
    return socket.getLocalPort();
  }


  /**
   * Get the output stream to send the secure data to the far-side of the connection
   * @return the <code>OutputStream</code> to send the secure data to
   */
  public OutputStream getOutputStream() {
    return new SSLSocketOutputStream(this);
  }

  /**
   * Get the params of this socket
   * @return the <code>SSLParams</code> this socket is using
   */
  public SSLParams getParams() {
    return state.params;
  }

  /**
   * Get the port number at the address of the far-side host
   * @return the port number on the far-side host
   */
  public int getPort() {
    return socket.getPort();
  }


  SSLPlaintext getRecord() 
    throws IOException
  {
    if ((muxerFilter.isActivated()) && (!hasSSLRecord())) {
      throw new InterruptedIOException();
    }

    SSLCiphertext ct = new SSLCiphertext(state);
      
    ct.input(is);

    state.inSeqNum++;

    // decrypt the ciphertext into a plaintext
    return new SSLPlaintext(ct);
  }

  public SSLFilter getSSLFilter() {
    return muxerFilter;
  }

  /**
   * Get the server certificate of the far-side SSL host
   * @return the certificate from the far-side SSL host
   */
  public SSLCertificate getServerCert() {
    return state.serverCert;
  }

  /**
   * Get the session parameters of this session
   * @return the <code>SessionParams</code> this connection is using
   */
  public SessionParams getSessionParams() {
    return state.getSessionParams();
  }

  /**
   * Get the socket linger duration
   * @return the linger duration in seconds
   * @exception SocketException if there is a network error
   */
  public int getSoLinger() throws SocketException {
    return socket.getSoLinger();
  }

  /**
   * Get the value set with setSOTimeout; the underlying socket's timeout in milliseconds
   * @return the socket's timeout in milliseconds
   * @exception SocketException if there is a network error
   */
  public int getSoTimeout() throws SocketException {
    return socket.getSoTimeout();
  }



  /**
   * Return the underlying TCP/IP socket
   * @return the underlying <code>java.net.Socket</code>
   */
  public Socket getSocket() {
    return socket;
  }


  /**
   * Get the TCP_NODELAY status - disable Nagle's algorithm
   * @return the status of TCP_NODELAY for this socket
   * @exception SocketException if there is a network error
   */
  public boolean getTcpNoDelay() throws SocketException {
    return socket.getTcpNoDelay();
  }

  // True when a whole record (5 byte header plus length from bytes 3-4) is buffered
  private boolean hasSSLRecord() {
    int head1 = muxerIS.peek(3);
    int head2 = muxerIS.peek(4);
    if ((head1 == -1) || (head2 == -1)) {
      return false;
    } else {
      int logicalLength = ((head1 & 0xFF) << 8) | (head2 & 0xFF);
      if ((logicalLength + 5) <= muxerIS.available()) {
        return true;
      } else {
        return false;
      }
    }
  }

  // initialize a SSL connection over the supplied socket

  protected void initialize(Socket socket, 
			    boolean client, 
			    SSLParams params) 
    throws IOException
  {
    // Initialize record substreams: change_cipher_spec, alert, handshake, data
    ccsStream = new RecordInputStream(this, 20);
    alertStream = new RecordInputStream(this, 21);
    handshakeStream = new RecordInputStream(this, 22);
    dataStream = new RecordInputStream(this, 23);

    this.socket = socket;

    muxerFilter = new SSLFilter(socket.getInputStream(), this);
    muxerIS = muxerFilter.getInputStream();

    is = new WLPushbackInputStream(this, muxerIS);
    os = new BufferedOutputStream(socket.getOutputStream(), 4048);

    state = new SSLState(this, client, params);

    if (client) 
      clientInit();
    else 
      serverInit();
  }

  int inputAvailable() {
    try {
      if (state.closed) return 0;
      return is.available();
    } catch (IOException e) {
      return 0;
    }
  }

  /**
   * Perform a handshake on a newly accepted connection
   * @exception IOException if the connection is already initialized or there is a network error
   */
  public void performAcceptHandshake()
    throws IOException
  {
    if ((par != null) && (state == null))
      initialize(socket, false, par);
    else {
      if (SSLState.debug)
        SSLState.println("performAcceptHandshake() must be invoked on" +
                         "uninitialized sockets");
      throw new IOException("performAcceptHandshake() must be invoked on" +
                            "uninitialized sockets");
    }
  }

  // Alerts are read from alertStream. A fatal alert raises an exception;
  // a close_notify marks the session closed.

  void processAlert(Alert a)
    throws IOException
  {
    if (a.level == 2)
      throw new IOException("Alert: " + a);

    if (SSLState.debug) SSLState.println("Received alert " + a);

    switch (a.description) {
    case 0:
      state.closed = true;

      if (!state.closeSent) {
	try {
	  sendAlert(1, 0);
	} catch(IOException e) {
        }

	state.closeSent = true;
      }

      break;
    }
  }

  void processAlerts()
    throws IOException
  {
    Alert a;

    try {
      if (alertStream.availableNoRead() == 0) {
        // Only read alerts if no alert is on alertStream and the
        // input stream has an alert waiting
        if (inputAvailable() > 0)
          alertStream.getData();
      }

      a = new Alert();

      while (alertStream.available() > 0) {
	if (SSLState.debug) SSLState.println("Available on alertStream: " + alertStream.available());

	a.input(alertStream);

        processAlert(a);
      }
    }
    catch (EOFException eof) {
      if (alertStream.availableNoRead() != 2) {
	throw new EOFException();
      } else {
        // Exactly one alert is waiting, read it
        a = new Alert();
	a.input(alertStream);
	processAlert(a);
      }
    }
  }

  // A hello request (0) received by a client, or a client hello (1) received
  // by a server, starts a renegotiation.

  void processHandshake(Handshake hs) 
    throws IOException
  {
    SSLState.println("Received "+ hs);

    if (state.client && hs.msgType.type == 0)
      clientInit(); // Renegotiate initiated by server
    else if (!state.client && hs.msgType.type == 1) {
      // Renegotiate initiated by client
      byte bytes[] = Utils.toBytes(hs);
      state.md5Handshake.update(bytes);
      state.shaHandshake.update(bytes);
      if (SSLState.debug) 
        SSLState.println("Processing handshake " + hs + " with bytes=\n" + Hex.dump(bytes));
      if (SSLState.debug) 
        SSLState.println("Handshake hashes:\n" + 
                         state.md5Handshake + "\n" + 
                         state.shaHandshake);
      state.handshakeInProgress = true;
      state.finishedReceived = false;
      state.skx = null;

      ClientHello ch = (ClientHello) hs.body;
      // store in the SSL state the client random 
      state.clientRandom = ch.random;

      serverInit2(ch.cipherSuites,ch.sessionID);
      state.renegotiated = true;
    } else {
      sendAlert(2, 10);
      abort();
      if (SSLState.debug) SSLState.println("Unexpected handshake message received: "+hs);
      throw new IOException("Unexpected handshake message received: "+hs);
    }
  }

  void processHandshakes() throws IOException {
    Handshake hs = new Handshake(state);

    while (handshakeStream.available() > 0) {
      hs.input(handshakeStream);
      processHandshake(hs);
    }
  }

  /**
   * Renegotiates a SSL connection using the given params. This can be called to change between cipher suites and/or use a different client's end-entity certificate
   * @param params the SSLParams
   * @exception IOException Java User Exception if the socket is closed or the handshake fails 
   */
  public void renegotiate(SSLParams params)
    throws IOException
  {
    try {
      // Reset to new params and new session
      state.setParams(params);
      state.sessionID = null;
      state.params.useV2Hello = false;

      if (!state.client) {
	sendHandshake(0, new HelloRequest());
	state.md5Handshake.reset();
	state.shaHandshake.reset();
	if (SSLState.debug) 
          SSLState.println("--Hello request sent");
	state.renegotiated = false;
	while (state.renegotiated == false) handshakeStream.getData();
      }else clientInit();
    } catch (IOException e) { 
      abort();
      throw e;
    }
  }

  protected void sendAlert(int level, int description)
    throws IOException
  {
    if (state.closed) {
      if (SSLState.debug) SSLState.println("Socket Closed");
      throw new IOException("Socket Closed");
    }

    Alert alert = new Alert(level, description);

    sendRecord(new SSLPlaintext(21, 
                                Utils.toBytes(alert)));
  }

  protected void sendChangeCipherSpec() 
    throws IOException
  {
    sendRecord(new SSLPlaintext(20, 
                                Utils.toBytes(new ChangeCipherSpec())));

    state.outSeqNum = 0;
      
    if (SSLState.debug)
      SSLState.println("Enabling write cipher");

    state.enableWriteCipher();
  }

  void sendData(String s) 
    throws IOException
  {
    byte buf[] = new byte[s.length()];

    s.getBytes(0, s.length(), buf, 0);

    sendData(buf);
  }

  void sendData(byte buf[]) 
    throws IOException
  {
    sendData(buf, 0, buf.length);
  }

  void sendData(byte buf[], int off, int len) 
    throws IOException
  {
    if (len == 0) return;

    sendRecord(new SSLPlaintext(23, buf, off, len));
  }

  // Handshake messages are added to the handshake hashes and sent
  // as handshake records.

  protected void sendHandshake(int msgType, HandshakeMessage hs) 
    throws IOException
  {
    Handshake hsg = new Handshake(msgType, hs, state);

    byte bytes[] = Utils.toBytes(hsg);
    state.md5Handshake.update(bytes);
    state.shaHandshake.update(bytes);

    if (SSLState.debug) 
      SSLState.println("Sending handshake " + hsg + " with bytes=\n" + Hex.dump(bytes));
    if (SSLState.debug) SSLState.println("Handshake hashes:\n" + 
                                         state.md5Handshake + "\n" + 
                                         state.shaHandshake);
    sendRecord(new SSLPlaintext(22, bytes));
  }

  protected void sendRecord(SSLPlaintext m) 
    throws IOException
  {
    if (state.closed) {
      if (SSLState.debug) SSLState.println("Socket Closed");
      throw new IOException("Socket Closed");
    }

    synchronized(os) {
      // Encrypted out of place
      SSLCiphertext data = new SSLCiphertext(m, state); 

      data.output(os);
      os.flush();
      state.outSeqNum++;
    }
  }

  int serverCipherSuite(short csArray[]) 
    throws IOException
  {
    for (int i = 0; i < csArray.length; i++) {
      for (int j = 0; j < state.params.serverCipherSuites.length; j++) { 
        if (csArray[i] == state.params.serverCipherSuites[j]) {
          return (csArray[i] & 0xFFFF);
        }
      }
    }
    return -1;
  }

  protected void serverInit() 
    throws IOException
  {
    try {
      state.handshakeInProgress = true;
      state.finishedReceived = false;
      state.md5Handshake.reset();
      state.shaHandshake.reset();
      
      //--------------------------------------------------------------------------
      // get a Client Hello
      //--------------------------------------------------------------------------

      if (useV2Hello()) {
        if (SSLState.debug) SSLState.println("Client is not using V3 hello");
        V2ClientHello v2ch = new V2ClientHello(state);

        v2ch.input(is);

        if (SSLState.debug) SSLState.println("Received " + v2ch);

         if (v2ch.version.major != 3) {
           abort();
           if (SSLState.debug) SSLState.println("Client does not support SSL3");
           throw new IOException("Client does not support SSL3");
          }

         // store in the SSL state the client random 
         state.clientRandom = v2ch.getRandom();

         serverInit2(v2ch.getCipherSuites(),
          v2ch.getSessionID());

      } else {
        if (SSLState.debug) SSLState.println("Client is using V3 hello");
        Handshake hs = getHandshake();

	if (SSLState.debug) SSLState.println("Received " + hs);

        if (hs.msgType.type != 1) {
          sendAlert(2,10);
          abort();
          if (SSLState.debug) SSLState.println("Unexpected message");
          throw new IOException("Unexpected message");
        }

        ClientHello ch = (ClientHello)hs.body;

        // store in the SSL state the client random 
        state.clientRandom = ch.random;
        serverInit2(ch.cipherSuites,ch.sessionID);
      }
    } catch (IOException e) {
      abort();
      throw e;
    }
  }

  void serverInit2(short csArray[], SessionID sessionID) throws IOException {
    try {
      state.handshakeInProgress = true;
      state.finishedReceived = false;

      boolean resumingSession = false;

      //--------------------------------------------------------------------------
      // validate the session id
      //--------------------------------------------------------------------------
      if (!state.params.resumableSessions || (state.sessionCacheRef == null))
      {
        // no session are to be resumed, just continue
      }
      else {
        if (SSLState.debug)
          SSLState.println("Checking whether " + sessionID + " is in cache");

        if (state.resumableSession(sessionID)) {

          if (SSLState.debug) SSLState.println("Session in cache");

          SessionParams cachedParams = 
            (SessionParams) state.sessionCacheRef.get(sessionID);

          if (!containsCS(csArray, cachedParams.cipherSuite))
            resumingSession = false;
          else {
            resumingSession = true;

            if (SSLState.debug)
              SSLState.println("Using session params " + cachedParams);

            state.setSessionParams(cachedParams);
          }
        }
      }

      if (state.params.resumableSessions && 
          (!resumingSession)) {
        state.sessionID = new SessionID(state.rng);
      }
      else if (!resumingSession) { 
        state.sessionID = new SessionID();
      }

      if (!resumingSession) {
        //--------------------------------------------------------------------------
        // get the best matching server cipher suite
        //--------------------------------------------------------------------------
        int serverCS = serverCipherSuite(csArray);

        if (serverCS == -1) {
          sendAlert(2, 40);
          abort();
          if (SSLState.debug)
            SSLState.println("Unsupported ciphersuites requested");
          throw new IOException("Unsupported ciphersuites requested");
        }
        
        if (SSLState.debug)
          SSLState.println("Using ciphersuite " + serverCS);

        // create and output a server hello
        ServerHello sh = 
          new ServerHello((short) serverCS,
                          state.sessionID, 
                          state.rng);

        // store in the SSL state the server random
        state.serverRandom = sh.random;

        // set the CurrentCS.
        state.currentCS = new CipherSpec(sh.cipherSuite);
        
        sendHandshake(2,sh);

        if (SSLState.debug) SSLState.println("--Server hello sent");

        state.serverCert = state.params.getServerCert();

        // Key exchange 2 sends a ServerKeyExchange instead of the certificate.

        if (state.currentCS.keyExchange == 2) {
          state.skx = new ServerKeyExchange(state.rng, true, state);
          sendHandshake(12, state.skx);

          if (SSLState.debug)
            SSLState.println("--Server key exchange sent");
        } else {
          if (SSLState.debug)
            SSLState.println("serverCert = " + state.serverCert);
          
          sendHandshake(11, state.serverCert);

          if (SSLState.debug) SSLState.println("--Server certificate sent");

          // Determine if it was known to be an export cipher suite AND if the
          // key was longer than 512, thus we need the extra ServerKeyExchange
          // message.
	  
          if ((state.currentCS.isExportable) &&
              (state.serverCert.getPrivateKey().modulusLength() > 65)) { 
            if (SSLState.debug) {
              SSLState.println("Detected need to send extra server key exchange " +
                               "for cipher suite=" + state.currentCS + 
                               ", and private key modulus length=" +
                               state.serverCert.getPrivateKey().modulusLength());
            }
            state.skx = new ServerKeyExchange(state);
            sendHandshake(12, state.skx);

            if (SSLState.debug)
              SSLState.println("--Server key exchange sent");
          }            
        }

        // Request a client certificate when needed, except with key exchange 2
        if (state.params.needClientCert() && 
            (state.currentCS.keyExchange != 2)) {
          CertificateRequest cr = new CertificateRequest(state.params.getClientRootCAs());
          sendHandshake(13, cr);
        }

        // Always send ServerHelloDone
        ServerHelloDone shd = new ServerHelloDone();

        sendHandshake(14, shd);

        if (SSLState.debug) SSLState.println("--ServerHelloDone sent");

        Handshake hs = getHandshake();
        if (SSLState.debug) SSLState.println("Received " + hs);

        ClientKeyExchange cke;
        
        if ((hs.msgType.type == 11) &&
            (state.params.needClientCert()) &&
            (state.currentCS.keyExchange != 2)) {

          state.clientCert = state.params.patchChain((SSLCertificate)hs.body);

          hs = getHandshake();

          if (SSLState.debug) SSLState.println("Received " + hs);

          if (hs.msgType.type != 16) {
            sendAlert(2, 10);
            abort();
            if (SSLState.debug) SSLState.println("Unexpected message");
            throw new IOException("Unexpected message");
          }
	  
	  cke = (ClientKeyExchange)hs.body;

	  state.preMasterSecret = cke.preMasterSecret();

	  // we don't need this any more
	  cke.erasePMS();

          state.computeMasterSecret();
          
          hs = getHandshake();
          
          if (SSLState.debug) SSLState.println("Received " + hs);
          
          if (hs.msgType.type != 15) {
            sendAlert(2, 10);
            abort();
            if (SSLState.debug) SSLState.println("Unexpected message");
            throw new IOException("Unexpected message");
          }
        }
        else {
          if (hs.msgType.type != 16) {
            sendAlert(2, 10);
            abort();
            if (SSLState.debug) SSLState.println("Unexpected message");
            throw new IOException("Unexpected message");
          }
          
          cke = (ClientKeyExchange)hs.body;

	  state.preMasterSecret = cke.preMasterSecret();

	  // we don't need this anymore
	  cke.erasePMS();

          state.computeMasterSecret();
        }
        
        if (state.params.enforceClientCert) {
          if (state.clientCert == null) {
            Audit.certificateInvalid("SSL",state.socket,null);
            sendAlert(2, 41);
            abort();
            if (SSLState.debug)
              SSLState.println("required client certificate missing");
            throw new IOException("required client certificate missing");
          }

          if (!state.clientCert.rootCAvalid(state.params.rootCAfingerprints)) {
	    Audit.rootCAInvalid("SSL", state.socket, state.clientCert.rootCA());
            sendAlert(2, 42);
            abort();
            if (SSLState.debug)
              SSLState.println("client certificate not trusted: " + state.clientCert);
            throw new IOException("client certificate not trusted: " + state.clientCert);
          }
        }
        
        state.computeSecrets();

        getChangeCipherSpec();

        if (SSLState.debug)
          SSLState.println("--ChangeCipherSpec received");

        state.finishHandshake();

        hs = getHandshake();
        if (SSLState.debug) SSLState.println("Received " + hs);
        
        // Expect to see finished
        if (hs.msgType.type != 20) {
          sendAlert(2, 10);
          abort();
          if (SSLState.debug) SSLState.println("Unexpected message");
          throw new IOException("Unexpected message");
        }

        state.finishedReceived = true;
        
        sendChangeCipherSpec();

        if (SSLState.debug) SSLState.println("--ChangeCipherSpec sent");
          
        if (SSLState.debug) 
          SSLState.println("cipherSpec = " + state.currentCS);
        
        state.finishHandshake();

        Finished csf = new Finished(state,false);
        sendHandshake(20, csf);

        if (SSLState.debug) SSLState.println("--Finished sent");
      }
      else {
	if (SSLState.debug) 
          SSLState.println("--Resuming session " + state.sessionID);
        
	// create and output a server hello
	ServerHello sh = new ServerHello(state.currentCS.cipherSuite,
                                         state.sessionID, state.rng);

        // store in the SSL state the server random 
        state.serverRandom = sh.random;
        
	sendHandshake(2,sh);
        
	if (SSLState.debug) SSLState.println("--Server hello sent");
	        
	state.computeSecrets();

        sendChangeCipherSpec();

        if (SSLState.debug) SSLState.println("--ChangeCipherSpec sent");

	state.finishHandshake();
  
	Finished csf = new Finished(state,false);

	sendHandshake(20, csf);
  
        if (SSLState.debug) SSLState.println("--Finished sent");

	getChangeCipherSpec();

        if (SSLState.debug)
          SSLState.println("--ChangeCipherSpec received");
  
        if (SSLState.debug)
          SSLState.println("cipherSpec = " + state.currentCS);  

        state.finishHandshake();  
        
        Handshake hs = getHandshake();

	if (SSLState.debug) SSLState.println("Received " + hs);

	// Expect to see finished
	if (hs.msgType.type != 20) {
	  sendAlert(2, 10);
	  abort();
	  if (SSLState.debug) SSLState.println("Unexpected message");
	  throw new IOException("Unexpected message");
	}

        state.finishedReceived = true;
      }   
 
      if (state.params.resumableSessions && (!resumingSession)) {
        state.cacheSession();
      }
      
      state.handshakeInProgress = false;
      state.md5Handshake.reset();
      state.shaHandshake.reset();
    }
    catch (IOException e) {
      if (SSLState.debug) e.printStackTrace();
      abort();
      throw e;
    }
  }



  /**
   * Set the value of SO_LINGER both on and off, and associate a linger duration in seconds.
   * @param on whether to turn on or off SO_LINGER
   * @param val linger time in seconds
   * @exception SocketException if there is a network error
   */
  public void setSoLinger(boolean on, int val) throws SocketException {
    socket.setSoLinger(on, val);
  }

  /**
   * Set the read timeout in milliseconds on the underlying socket
   * @param timeout the timeout in milliseconds 
   * @exception SocketException if there is a network error
   */
  public void setSoTimeout(int timeout) throws SocketException {
    socket.setSoTimeout(timeout);
  }


  /**
   * Disable/enable TCP_NODELAY - disable/enable Nagle's algorithm
   * @param on whether to disable Nagle's algorithm
   * @exception SocketException if there is a network error
   */
  public void setTcpNoDelay(boolean on) throws SocketException {
    socket.setTcpNoDelay(on);
  }

  boolean supportedClientCS(short cs) {
    for (int i = 0; i < state.params.clientCipherSuites.length; i++) {
       if (state.params.clientCipherSuites[i] == cs)
         return true;
    }

    return false;
  }

  /**
   * Return a String containing the socket's address, port, and localport
   * @return a String containing the socket's address, port, and localport
   */
  public String toString() {
    return "Socket[addr=" + getInetAddress() + 
           ",port=" + getPort() + 
           ",localport=" + getLocalPort() + 
           "}";
  }



  // ---- Shared proxy authentication
  static final Hashtable proxyAuthStrs = new Hashtable(); // The Proxy-Authorization header line of each proxy host:port


}
