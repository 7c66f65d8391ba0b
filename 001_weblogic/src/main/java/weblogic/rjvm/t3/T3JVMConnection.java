/*
 * Carries length-framed messages over a TCP socket for the t3 protocol: a text handshake line is
 * exchanged first, then each message travels with a four-byte big-endian length prefix. connect
 * (client side) or acceptConnect (server side) performs the handshake and then clears the socket
 * timeout. createConnection registers the object with the SocketMuxer, which fills chunk buffers
 * through getBuffer, getBufferOffset and incrementBufferOffset and calls dispatch. dispatch splits
 * complete messages off the head chunk list with isMessageComplete and makeChunkedInputStream and
 * passes each to the MessageDispatcher. Outgoing messages are sent by setting sendHead and letting
 * the muxer drain it through getOutputBuffer and handleWrite.
 */
package weblogic.rjvm.t3;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import weblogic.common.T3Exception;
import weblogic.kernel.Kernel;
import weblogic.rjvm.MessageDispatcher;
import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.rjvm.OutgoingMessage;
import weblogic.rjvm.Protocol;
import weblogic.socket.AsyncOutputStream;
import weblogic.socket.Login;
import weblogic.socket.MaxMessageSizeExceededException;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SocketMuxer;
import weblogic.socket.UnrecoverableConnectException;
import weblogic.utils.StringUtils;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedDataInputStream;

public class T3JVMConnection extends MsgAbbrevJVMConnection
  implements  MuxableSocket, AsyncOutputStream
{
  private static final boolean ASSERT = false;

  protected static final int INITIAL_SO_TIMEOUT = 60*1000;
  private static final String PROTOCOL_NAME = "t3";

  private Protocol protocol;
  protected Socket sock;
  protected InputStream sis;
  protected OutputStream sos;

  protected int soto;
  protected int initOffSet;

  protected boolean closed;
  Throwable closeTrace = null;

  private Chunk sendHead;

  private IOException sendException;

  private boolean eofSent=false;
  private boolean inclose=false;
  private static boolean debug = false;

  private static final int CONNECT_MAX_RETRY=1;
  private static final int BACKOFF_INTERVAL = 1000;

  /**
   * The object handed to SocketMuxer for read re-registration and cleanup; the constructor sets it
   * to this, and the SSL subclass replaces it with the socket's filter.
   */
  public MuxableSocket reRegisterMX;

  public T3JVMConnection()
  {
      reRegisterMX = this;

    // initOffSet is the number of bytes after which the data can be read
    // (the leading message length).
    initOffSet = SIZE_OF_INT;

    setProtocol(Protocol.getProtocol(PROTOCOL_NAME));
    // A new connection counts as closed until a handshake succeeds, so sendMsg rejects messages
    // sent before connect or acceptConnect finishes.
    closed = true;
  }

  public void acceptConnect(ResettableSocket sock)
    throws IOException
  {
    this.sock = sock.getSocket();


    this.sock.setTcpNoDelay(true);
    sos = this.sock.getOutputStream();
    sis = this.sock.getInputStream();
    // The 60-second timeout bounds the wait for the peer's handshake line; it is reset to 0,
    // meaning no timeout, once the handshake succeeds.
    setSoTimeout(INITIAL_SO_TIMEOUT);
    DataInputStream is = new DataInputStream(sis);
    String hsLine = is.readLine();
    if (hsLine==null)
       rejectConnection(1, "No version information" );

    // A single token is taken as the version itself; with three or more tokens the third is the
    // version, matching the line connect writes; two tokens are rejected.
    String[] toks = StringUtils.splitCompletely(hsLine, " \t");
    String incomingVersion = null;
    if (toks.length==1)
       incomingVersion = toks[0];
    else if (toks.length > 2)
       incomingVersion = toks[2];
    else
       rejectConnection(1,
        "Malformed first line\nAre you trying to connect to a standard port using SSL or vice versa?");

    if ( !Kernel.compatible(incomingVersion) )
       rejectConnection(6,
            new StringBuffer().append("Incompatible versions - this server:")
            .append(Kernel.releaseVersion()).append(" client:").append(incomingVersion)
            .toString());
    // Reply code 0 with an empty message accepts the login, and only then is the connection marked
    // open.
    Login.connectReply(this.sock, 0, "");
    closed = false;
    setSoTimeout(0);
  }

  /**
   * Peeks at the first progLen+1 bytes through getPrefix and claims the socket only if they are
   * the protocol name followed by a space, e.g. "t3 " for t3. A "t3u" prefix is answered with code
   * 6, the socket is closed and a T3Exception is thrown instead of returning false.
   */
  protected static boolean claimSocket(String protocolName,
                                       ResettableSocket sock)
    throws IOException
  {
    int progLen = protocolName.length();
    byte[] prog = sock.getPrefix(progLen+1); // add one for the space
    if (prog[0] == 't' && prog[1] == '3' && prog[2] == 'u') {
      // A "t3u" prefix comes from an older, incompatible client
      Socket socket = sock.getSocket();
      String msg="Incompatible versions - client version precedes "+
                  Kernel.releaseVersion();
      Login.connectReply(socket, 6, msg);
      try {
        socket.close();
      } catch (IOException ignore) {}
      throw new T3Exception(msg);
    }
    for(int i = 0; i < progLen; ++i) {
      if (prog[i] != protocolName.charAt(i))
        return false;
    }
    return prog[progLen] == ' ';
   }

  /**
   * Ask the incoming session if this is a t3
   * request.
   */
  public static boolean claimSocket(ResettableSocket sock)
    throws IOException
  {
    return claimSocket(PROTOCOL_NAME,sock);
  }

  /**
   * Closes the session and releases all of it's resources.
   */
  public final void close() {
    // The unlocked test skips the lock for connections already closed; the second test inside the
    // lock keeps two threads from both running the cleanup.
    if (isClosed()) return;
    synchronized(this) {
      if (isClosed()) return;

      try {
        // While inclose is true, isClosed returns false even after closed is set, so the
        // connection reads as closed only once the whole block ends; the finally block resets the
        // flag even if cleanup throws.
        inclose=true;
        setDispatcher(null);

        SocketMuxer.getMuxer().cleanup(reRegisterMX);

        closeTrace = new Throwable("Stack Trace");
        // Dropping the stream references does not close the socket; rejectConnection and connect
        // close it themselves.
        sis = null;
        sos = null;
        closed=true;
      }
      finally {
        inclose=false;
      }
    }
  }
  /**
   *  Opens the socket and performs the login handshake.
   */
  public void connect( InetAddress host, int port )
    throws UnrecoverableConnectException, IOException, UnknownHostException
  {
	  
    // Makes at most two attempts if creating the socket throws SocketException.
    sock = newSocketWithRetry(host, port);
    sock.setTcpNoDelay(true);
    sos  = sock.getOutputStream();
    sis  = sock.getInputStream();
    setSoTimeout(INITIAL_SO_TIMEOUT);

    // Send the handshake line.
    DataOutputStream sData = new DataOutputStream(
    		new BufferedOutputStream(sos));
    // acceptConnect on the other side splits this line on whitespace and takes the third token,
    // the release version, as the client version.
    sData.writeBytes(
            new StringBuffer().append(getProtocol().getProtocolName()).append(" dummy ")
              .append(Kernel.releaseVersion()).append(" WLREQS dummy \n").toString());
    sData.flush();
    // A null result means the login succeeded; any other text becomes the IOException message
    // after the socket is closed.
    String res = Login.checkLoginSuccess( new DataInputStream(sis).readLine() );
    if(res!=null) {
      close();
      try {
        sock.close();
      } catch (IOException ignore) {}
      throw new IOException(res);
    }
    closed = false;
    setSoTimeout(0);
  }

  /**
   * connect must complete the handshake before the object is registered with the muxer; the read
   * call then starts the asynchronous reads.
   */
  public static MsgAbbrevJVMConnection createConnection( InetAddress host, int port )
    throws IOException
  {
    MsgAbbrevJVMConnection con = new T3JVMConnection();
    MuxableSocket mx = (MuxableSocket) con;
    con.connect(host, port);
    SocketMuxer.getMuxer().register(mx);
    SocketMuxer.getMuxer().read(mx);
    return con;
  }

  /**
   * When a dispatcher is first seen on the connection or when a
   * message arrives on the socket dispatch is called.  <code>Dispatch</code>
   * loops through all complete messages in the stream and dispatches them and
   * then tells the mux to continue reading on the socket.
   */
  public final void dispatch() {
    MessageDispatcher d = getDispatcher();
    while ((d != null) && isMessageComplete() ) {
      // A length below 4 cannot cover its own prefix, so the connection is failed through
      // hasException and the loop returns without re-registering for reads.
      if (msgLength < SIZE_OF_INT) {
        hasException(new IOException(
                "Incoming message length of " +
                msgLength +
                " bytes is smaller than the " +
                SIZE_OF_INT +
                " byte length header for " + PROTOCOL_NAME + " protocol"));
        return;
      }
      // Splits off the complete message and resets msgLength to -1, so the next isMessageComplete
      // decodes a fresh prefix.
      ChunkedDataInputStream stream = makeChunkedInputStream();

      d.dispatch(this, stream);
    }

    SocketMuxer.getMuxer().read(reRegisterMX);

  }

  private void dump() {
    System.out.println("availBytes="+availBytes+", msgLength="+msgLength);
    System.out.println("closed="+isClosed()+", head="+head);
  }

  /**
   * When the dispatcher and the socket both exist, the dispatcher is told of an EOFException
   * outside the lock, and the connection is closed in every case.
   */
  public final void endOfStream() {
    MessageDispatcher d = getDispatcher();
    boolean informDispatcher=false;
    synchronized(this) {
      if (d!= null && sock != null) {
	eofSent = true;
	informDispatcher = true;
      }
    }
    if (informDispatcher)
      d.gotExceptionReceiving(this,
                              new EOFException());

    close();
  }

  /**
   * Muxer reads land after tail.end in the last chunk; when that chunk is full a new one is
   * appended so buffered bytes are never overwritten. getBufferOffset returns the end of the same
   * tail.
   */
  public final byte[] getBuffer() {
    Chunk tail = getTail();
    if (tail.end==tail.buf.length) {
      tail.next = Chunk.getChunk();
      tail=tail.next;
      tail.end=0;
    }
    return tail.buf;
  }

  public final int getBufferOffset() {
    return getTail().end;
  }

  public int getCompleteMessageTimeoutSecs() {
    return Kernel.getConfig().getCompleteT3MessageTimeout();
  }

  /**
   * Idle time is the time between messages, so it doesn't make sense
   * to apply the message size timeout here.
   */
  public final int getIdleTimeoutSecs() {
    return 0;
  }

  public final InetAddress getLocalAddress()
  {
    return sock.getLocalAddress();
  }

  public final int getLocalPort()
  {
    return sock.getLocalPort();
  }
  public int getMaxMessageSize() {
    return Kernel.getConfig().getMaxT3MessageSize();
  }

  /**
   * The chunk list the muxer still has to write; handleWrite advances it one chunk at a time.
   */
  public final Chunk getOutputBuffer() {
    return sendHead;
  }

  public final OutputStream getOutputStream()
  {
    return sos;
  }

  public final  Protocol getProtocol()
  {
    return protocol;
  }

  public Socket getRawSocket() { return getSocket(); }

  public final Socket getSocket()
  {
    return sock;
  }

    public final InputStream getSocketInputStream() { return sis; }

  /**
   * Walks the list from head on every call, so the cost grows with the number of buffered chunks.
   */
  protected Chunk getTail() {
    Chunk chunk = head;
    while (chunk.next!=null) {
      chunk=chunk.next;
    }
    return chunk;
  }

  /**
   * sendMsg rethrows the stored error after the muxer write returns.
   */
  public final void handleException(IOException ex) {
    sendException = ex;
  }

  /**
   * sendHead moves past the written chunk before that chunk goes back to the pool, so the released
   * chunk is not reached through sendHead again.
   */
  public final void handleWrite(Chunk toWrite) {
    sendHead = toWrite.next;
    Chunk.releaseChunk(toWrite);
  }

  /**
   * Same path as endOfStream, but the dispatcher receives the given Throwable.
   */
  public final void hasException(Throwable t) {
    MessageDispatcher d = getDispatcher();
    boolean informDispatcher = false;
    synchronized(this) {
      if (d!= null && sock != null) {
	eofSent = true;
	informDispatcher = true;
      }
    }
    if (informDispatcher)
      d.gotExceptionReceiving(this, t);
    close();
  }

  /**
   * Called after the muxer has read i bytes into the buffer from getBuffer. On a server the limit
   * applies to all buffered bytes, not to one message: with a maximum of 10,000,000 and 9,999,000
   * buffered, reading 2,000 more throws.
   */
  public void incrementBufferOffset(int i)
         throws MaxMessageSizeExceededException {
      availBytes+=i;
      getTail().end += i;
      if (Kernel.isServer()) {
          int maxByteCount=Kernel.getConfig().getMaxT3MessageSize();
          if (availBytes > maxByteCount ) {
              throw new MaxMessageSizeExceededException(
                      "Incoming message of size "+
                      availBytes +
                      " bytes exceeds the configured maximum of "+
                      maxByteCount +
                      " bytes for " + PROTOCOL_NAME +" protocol");
          }
      }
  }

  public final synchronized boolean isClosed() {
    return closed&&!inclose;
  }

  /**
   * Once msgLength is known it only compares buffered bytes; otherwise it needs at least 4
   * buffered bytes to decode the prefix. The length counts the prefix itself, so a message with a
   * 6-byte body has msgLength 10.
   */
  public boolean isMessageComplete() {
    if (msgLength != -1) {
      if (debug) p("haveNextMsg: avail=" + availBytes + " len=" + msgLength);
      return availBytes >= msgLength;
    }
    if(availBytes >= SIZE_OF_INT ) {
      // The big-endian length prefix may span the first two chunks
      Chunk tail=head.next;
      // Each byte comes from head if head holds that index, otherwise from the next chunk: with
      // head.end of 2, bytes 0 and 1 come from head and bytes 2 and 3 from tail.buf[0] and
      // tail.buf[1].
      msgLength= (((head.end>0 ? head.buf[0] : tail.buf[-head.end])  & 0xff)
                  << 24)
                + (((head.end>1 ? head.buf[1] : tail.buf[1-head.end])  & 0xff)
                   << 16)
                + (((head.end>2 ? head.buf[2] : tail.buf[2-head.end])  & 0xff)
                   << 8)
                + ((head.end>3 ? head.buf[3] : tail.buf[3-head.end])  & 0xff);
      if (debug) p("haveNextMsg: avail=" + availBytes + " len=" + msgLength);
      return availBytes >= msgLength;
    } else
      if (debug) p("haveNextMsg: availBytes only " + availBytes);
    return false;
  }

  /**
   * Requires isMessageComplete to have returned true. The returned stream holds the chunks from
   * the old head through the message's last chunk, and head becomes a chunk holding whatever
   * follows.
   */
  private ChunkedDataInputStream makeChunkedInputStream() {
    // Exact fit: the whole chunk list is the message, and a fresh empty chunk becomes head.
    if (availBytes==msgLength) {
      Chunk stream=head;
      head=Chunk.getChunk();
      availBytes -= msgLength;
      msgLength = -1;
      return new ChunkedDataInputStream(stream, initOffSet);
    } else {
      // The tricky case where this message ends in the middle
      // of a chunk
      Chunk stream=head;
      int byteAvail=0;
      // Sums chunk ends until the total reaches msgLength, leaving head on the chunk that holds
      // the message's last byte.
      while(byteAvail < msgLength) {
        byteAvail += head.end;
        if (byteAvail < msgLength)
          head=head.next;
      }
      // beyond counts that chunk's bytes belonging to the next message: ends of 4096 and 1000 with
      // msgLength 4500 give byteAvail 5096 and beyond 596, so 596 bytes move to newHead and the
      // second chunk's end drops to 404.
      int beyond = byteAvail - msgLength;
      Chunk newHead = Chunk.getChunk();
      System.arraycopy(head.buf, head.end - beyond, newHead.buf, 0, beyond);
      head.end -= beyond;
      newHead.end = beyond;
      // newHead takes over any later chunks, and head.next is cut so the returned stream stops at
      // the message's end.
      newHead.next = head.next;
      head.next = null;
      head = newHead;
      availBytes -= msgLength;
      msgLength = -1;
      return new ChunkedDataInputStream(stream, initOffSet);
    }
  }

  protected Socket newSocket(InetAddress host, int port) throws IOException {
      return new Socket(host, port);
  }

  /**
   * After the first SocketException it sleeps a random 0 to 1000 ms, BACKOFF_INTERVAL shifted by
   * retryCount 0, and a second failure is rethrown. Other IOExceptions are not caught, and
   * newSocket can be overridden by subclasses.
   */
  protected Socket newSocketWithRetry( InetAddress host, int port)
      throws IOException {
      int retryCount=0;
      while(true) {
          try {
              return newSocket(host, port);
          } catch (SocketException e) {
              if (retryCount == CONNECT_MAX_RETRY) {
                  throw e;
              } else {
                  try {
                      Thread.sleep((long)(Math.random()*(BACKOFF_INTERVAL<<retryCount)));
                  } catch(InterruptedException ie) {}
                  retryCount++;
              }
          }
      }
  }

  protected static void p(String s) {
    System.err.println("<T3JVMConnection> " + s);
  }

  /** Rejects this connection for the given reason and throws a T3Exception */
  private void rejectConnection( int loginRejectionCode,
                                 String reason )
    throws T3Exception, IOException
  {
    Login.connectReply(sock,loginRejectionCode,reason);
    close();
    try {
      sock.close();
    } catch (IOException ignore) {}
    throw new T3Exception(reason);
  }

  public final void sendMsg(OutgoingMessage msg)
      throws IOException {

    /*
     * There is a nonatomic test/set in the following code - thus if there
     * are multiple threads in sendMsg at once, one of them might see the socket
     * open, the transmit fail, and then throw a different exception than another
     * thread that enters after the socket is closed.
     */

    if (isClosed()) throw new IOException("Attempt to send message on closed socket");
    // The muxer writes this chunk list, and an error it reports through handleException is
    // rethrown after write returns.
    sendHead = msg.getChunks();
    SocketMuxer.getMuxer().write(this);
    if (sendException!= null)
      throw sendException;
  }

  public final void setProtocol(Protocol protocol) {
    this.protocol=protocol;
  }

  public final void setSoTimeout(int ms) throws SocketException {
    // soto starts at 0, so a first setSoTimeout(0) never touches the socket.
    if (ms == soto) return;
    soto = ms;
    sock.setSoTimeout(ms);
  }

  /* Incoming message buffer state */

  private static final int SIZE_OF_INT = 4;
  protected static final int CHUNK_SIZE=4096;

  /**
   * availBytes counts bytes across the head chunk list, msgLength stays -1 until the current
   * message's prefix is decoded, and head is the first chunk of unconsumed input.
   */
  protected int availBytes=0;
  protected int msgLength=-1;
  protected Chunk head=Chunk.getChunk();

}
