package weblogic.rjvm;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import weblogic.utils.io.ChunkedDataInputStream;
import weblogic.utils.io.ChunkedDataOutputStream;

/**
 * The remote JVM at the other end of a t3 connection, and the dispatcher of that connection's
 * messages. A message is a command byte, an id (the object id of a request, the response id of a
 * reply), the response id a request awaits, the message's abbreviations, and its body. Both ends keep the class table and the
 * string table of what each direction has carried, so that a class or string travels in full
 * only once. The first message each way tells the sender's JVMID.
 */
public final class ConnectionManager implements MessageDispatcher, RJVM {
  static final byte IDENTIFY = 0;
  static final byte REQUEST = 1;
  static final byte ONEWAY = 2;
  static final byte RESPONSE = 3;
  static final byte ERROR = 4;

  private MsgAbbrevJVMConnection connection;
  private JVMID peer;
  private boolean dead;
  private final ClassTable sentClasses = new ClassTable();
  private final ClassTable receivedClasses = new ClassTable();
  private final HashMap pending = new HashMap();
  private final ArrayList listeners = new ArrayList();
  private int nextResponseID = 1;
  private boolean client;
  private final java.util.Date connectTime = new java.util.Date();
  /** The RJVM this manager serves, which in this build is the manager itself. */
  final ConnectionManager thisRJVM = this;

  private ConnectionManager(JVMID peer) {
    this.peer = peer;
    ConnectionManagerServer.add(this);
  }

  /**
   * The dispatcher for a new connection; peer is null when the other end tells it in its first
   * message.
   */
  public static ConnectionManager create(JVMID peer) {
    return new ConnectionManager(peer);
  }

  /**
   * Opens a t3 connection to the JVM listening at addr:port and exchanges identities.
   */
  public static ConnectionManager connect(InetAddress addr, int port) throws IOException {
    MsgAbbrevJVMConnection c = Protocol.getT3Protocol().createConnection(addr, port);
    ConnectionManager cm = create(null);
    synchronized (cm) {
      cm.connection = c;
      cm.client = true;
    }
    c.setDispatcher(cm);
    try {
      cm.identify();
    } catch (IOException e) {
      cm.gotExceptionReceiving(c, e);
      throw e;
    }
    synchronized (cm) {
      long end = System.currentTimeMillis() + 60 * 1000L;
      while (cm.peer == null && !cm.dead && System.currentTimeMillis() < end) {
        try {
          cm.wait(100);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          break;
        }
      }
      if (cm.peer == null) {
        ConnectionManagerServer.remove(cm);
        c.close();
        throw new java.net.ConnectException("No identity from " + addr.getHostAddress() + ":" + port);
      }
    }
    RJVMManager.getRJVMManager().record(cm);
    return cm;
  }

  private void identify() throws IOException {
    T3RequestStream s = new T3RequestStream(this);
    JVMID.localID().writeExternal(s);
    send(IDENTIFY, 0, 0, s);
  }

  synchronized int register(T3Response r) {
    int id = nextResponseID++;
    pending.put(new Integer(id), r);
    return id;
  }

  /**
   * Sends a message; abbreviations are made in the order messages go out, which is the order
   * the other end reads them.
   */
  synchronized void send(byte cmd, int id, int responseID, T3RequestStream body) throws IOException {
    if (dead || connection == null) throw new ConnectException("Connection to " + peer + " is closed");
    body.flush();
    OutgoingMessage m = new OutgoingMessage();
    m.writeByte(cmd);
    m.writeInt(id);
    m.writeInt(responseID);
    body.getAbbrev().write(m, connection.getStringTableOutbound(), sentClasses);
    byte[] b = body.getBody().toByteArray();
    m.write(b, 0, b.length);
    int size = m.size();
    connection.sendMsg(m);
    connection.countSent(size);
  }

  public void dispatch(MsgAbbrevJVMConnection c, ChunkedDataInputStream in) {
    T3InboundMessage msg;
    byte cmd;
    int id;
    int responseID;
    synchronized (this) {
      if (connection == null) connection = c;
    }
    try {
      c.countReceived(in.available() + 4);
      cmd = in.readByte();
      id = in.readInt();
      responseID = in.readInt();
      msg = new T3InboundMessage(this, in, responseID, cmd == ONEWAY);
      msg.readAbbrev(in, c.getStringTableInbound(), receivedClasses);
    } catch (Exception e) {
      gotExceptionReceiving(c, e);
      return;
    }
    switch (cmd) {
    case IDENTIFY:
      identified(msg);
      break;
    case REQUEST:
    case ONEWAY:
      RemoteInvokable target = getFinder().lookupRemoteInvokable(id);
      try {
        if (target == null) throw new java.rmi.NoSuchObjectException("No object with id " + id);
        target.invoke(msg);
      } catch (Throwable t) {
        msg.getOutboundResponse().sendThrowable(t);
      }
      break;
    case RESPONSE:
    case ERROR:
      T3Response r;
      synchronized (this) {
        r = (T3Response) pending.remove(new Integer(id));
      }
      if (r != null) {
        if (cmd == RESPONSE) {
          r.setMsg(msg);
        } else {
          try {
            r.setThrowable((Throwable) msg.readObject());
          } catch (Exception e) {
            r.setThrowable(new java.rmi.UnmarshalException("Failed to read the remote exception", e));
          }
        }
      }
      break;
    default:
      gotExceptionReceiving(c, new java.io.StreamCorruptedException("Unknown command " + cmd));
    }
  }

  private void identified(T3InboundMessage msg) {
    JVMID id = new JVMID();
    boolean answer;
    try {
      id.readExternal(msg);
    } catch (IOException e) {
      gotExceptionReceiving(connection, e);
      return;
    }
    synchronized (this) {
      answer = peer == null && !client;
      peer = id;
      notifyAll();
    }
    if (answer) {
      RJVMManager.getRJVMManager().record(this);
      try {
        identify();
      } catch (IOException e) {
        gotExceptionReceiving(connection, e);
      }
    }
  }

  public void gotExceptionReceiving(MsgAbbrevJVMConnection c, Throwable t) {
    ArrayList waiting;
    ArrayList told;
    synchronized (this) {
      if (dead) return;
      dead = true;
      waiting = new ArrayList(pending.values());
      pending.clear();
      told = new ArrayList(listeners);
      notifyAll();
    }
    ConnectionManagerServer.remove(this);
    IOException reason = t instanceof IOException ? (IOException) t : new IOException(t.toString());
    for (Iterator it = waiting.iterator(); it.hasNext();) {
      ((T3Response) it.next()).setThrowable(new ConnectException("Connection to " + peer + " lost", reason));
    }
    PeerGoneEvent e = new PeerGoneEvent(this, reason);
    for (Iterator it = told.iterator(); it.hasNext();) ((PeerGoneListener) it.next()).peerGone(e);
    if (c != null) c.close();
  }

  public synchronized JVMID getID() {
    return peer;
  }

  public JVMID getJVMID() {
    return getID();
  }

  public java.util.Date getConnectTime() {
    return connectTime;
  }

  /**
   * The connections to the peer: this build has one.
   */
  public synchronized Iterator getConnections() {
    ArrayList l = new ArrayList();
    if (connection != null) l.add(connection);
    return l.iterator();
  }

  public RequestStream getRequestStream() {
    return new T3RequestStream(this);
  }

  public InvokableFinder getFinder() {
    return LocalRJVM.getLocalRJVM().getFinder();
  }

  public synchronized boolean isDead() {
    return dead;
  }

  public boolean isUnresponsive() {
    return false;
  }

  public void disconnect() {
    gotExceptionReceiving(connection, new IOException("Disconnected"));
  }

  public synchronized void addPeerGoneListener(PeerGoneListener l) {
    listeners.add(l);
  }

  public synchronized void removePeerGoneListener(PeerGoneListener l) {
    listeners.remove(l);
  }

  public Object getColocatedServices() throws RemoteException {
    return null;
  }

  public void messageReceived() {
  }

  public ClassLoader getClassLoader() {
    return Thread.currentThread().getContextClassLoader();
  }

  public String toString() {
    return "t3 RJVM[" + peer + "]";
  }
}
