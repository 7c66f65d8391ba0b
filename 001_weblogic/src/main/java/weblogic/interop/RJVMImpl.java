/*
 * Represents one peer JVM over a socket: it sends requests and replies, reads incoming packets on
 * its own thread, and routes them. sendConnectMsg sets up the output side and announces the local
 * JVM. consumeConnectMsg sets up the input side and reads the peer's identity, and it must come
 * before run, which loops over pis. Each packet's header uses its top two bits for the kind and
 * its low 30 bits for an object or response id. Replies are matched against pendingResponses,
 * which MsgOutputStream fills. When the connection fails, every pending response and every
 * PeerGoneListener is told.
 */
package weblogic.interop;

public abstract class RJVMImpl implements weblogic.rjvm.RJVM, Runnable
{
  private static final String PROTOCOL_ID = "WL interop";

  private weblogic.rjvm.JVMID id;
  private weblogic.rjvm.InvokableFinder invokables;
  /**
   * Listeners told by peerGone, called from the last added to the first.
   */
  private java.util.Vector listners = new java.util.Vector ();
  private java.io.OutputStream sos;
  private BoxCarOutputStream reqBoxCar;
  /**
   * Guards claiming reqBoxCar and is also handed to it; getOut waits on this object until the box
   * car stops writing.
   */
  private java.lang.Object requestLock = new java.lang.Object ();
  private PacketInputStream pis;
  private boolean isDead = false;
  /**
   * The next response id given out by getRequestStream; it is incremented under this object's lock
   * so that concurrent callers get distinct ids.
   */
  private int responseCnt = 0;
  StubLoader stubLoader;

  // Package: RJVMImpl, MsgOutputStream.
  IndexMap pendingResponses = new IndexMap ();

  protected RJVMImpl (weblogic.rjvm.InvokableFinder invokables)
  {
    setFinder (invokables);
  }

  public void addPeerGoneListener (weblogic.rjvm.PeerGoneListener l)
  {
    listners.addElement (l);
  }

  /**
   * The first packet must be a one-way request to object 0 (header exactly 0x40000000) whose body
   * holds PROTOCOL_ID followed by the peer's JVMID. Any other header or string raises
   * ProtocolException. The stub loader URL is built from the peer's host name and its T3 port.
   */
  Runnable consumeConnectMsg (java.net.Socket socket) throws java.io.IOException
  {
    pis = new PacketInputStream (socket.getInputStream ());

    System.out.println ("waiting for connect message from " + socket);
    java.io.InputStream msg = pis.nextMessage ();
    int header = weblogic.utils.io.DataIO.readInt (msg);
    if (header != 0x40000000) throw new java.net.ProtocolException ();

    MsgInputStream ois = new MsgInputStream (this, msg);

    try {
      ois.readHeader();

      if (!PROTOCOL_ID.equals(ois.readObject())) throw new java.net.ProtocolException ();

      id = new weblogic.rjvm.JVMID ();
      id.readExternal(ois);

    } catch (ClassNotFoundException e) {
      // Simplify interface: Any non IOException failure in making
      // the connection is a Protocol failure.
      throw new java.net.ProtocolException ();
    }

    stubLoader = new StubLoader ("http://" + id.address ().getHostName () + ":" + id.getPort (weblogic.rjvm.Protocol.getT3Protocol ()));

    System.out.println ("Got connect msg id=" + id);

    return this;
  }

  public void disconnect ()
  {
    isDead = true;
    peerGone ("disconnected");
  }

  /**
   * For example, 0x40000007 is a one-way request to object 7, and 0x80000003 is the reply for
   * response id 3. Both request kinds share one path and differ only in the one-way flag set on
   * msg.
   */
  void dispatch (int header, MsgInputStream msg) throws java.io.IOException
  {
    int id = header & 0x3fffffff;
    switch (header & 0xc0000000)
    {
      case 0x00000000:
      case 0x40000000:
        msg.setOneWay ((header & 0xc0000000) == 0x40000000);
        dispatchRequest (id, msg);
        break;
      case 0x80000000:
        dispatchResponse (id, msg);
        break;
      case 0xc0000000:
        dispatchError (id, msg);
        break;
    }
  }

  /**
   * The body is a serialized Throwable. matchResponse removes the waiting entry, so a second
   * answer for the same id is a protocol error.
   */
  private void dispatchError (int oid, MsgInputStream msg) throws java.io.IOException
  {
    try {
      ResponseImpl response = matchResponse (oid);
      response.notify ((Throwable) msg.readObject ());
    } catch (ClassNotFoundException exc) {
      Kernel.getIt ().error ("Failed to read error response", exc);
      throw new java.net.ProtocolException ();
    }
  }

  /**
   * Failures here go back to the caller through msg.error instead of being thrown, so the reader
   * loop keeps running. An unknown object id yields NoSuchObjectException.
   */
  private void dispatchRequest (int id, MsgInputStream msg)
  {
    try {
      msg.readHeader ();
    }
    // We don't want to continue and invoke if readHeader threw
    // a Thowable.
    catch (Throwable e) {
      Kernel.getIt ().error ("reading header failed", e);
      msg.error (new java.rmi.RemoteException ("reading header failed", e));
      return;
    }

    weblogic.rjvm.RemoteInvokable invokable = invokables.lookupRemoteInvokable (id);

    if (invokable == null)
    {
      msg.error (new java.rmi.NoSuchObjectException ("RemoteInvokable@" + id));
      return;
    }

    try {
      invokable.invoke (msg);
    } catch (Throwable t) {
      t.printStackTrace();
      msg.error (t);
    }
  }

  private void dispatchResponse (int myResponseID, MsgInputStream msg) throws java.io.IOException
  {
    matchResponse (myResponseID).notify (msg);
  }

  public java.lang.Object getColocatedServices () throws java.rmi.RemoteException
  {
    return (null);
  }

  public weblogic.rjvm.InvokableFinder getFinder ()
  {
    return (invokables);
  }

  public weblogic.rjvm.JVMID getID ()
  {
    return id;
  }

  public java.lang.Object getModel ()
  {
    return null;
  }

  /**
   * Blocks until no other thread is writing into reqBoxCar, then claims it with allocate. An
   * interrupt does not end the wait; the interrupt status is restored afterwards.
   */
  private void getOut ()
  {
    synchronized (requestLock)
    {
      // Wait until the box car is free, then claim it.
      boolean interrupted = false;
      while (reqBoxCar.isWriting ())
      {
        try {
          requestLock.wait ();
        } catch (InterruptedException ie) {
          interrupted = true;
        }
      }
      if (interrupted) Thread.currentThread ().interrupt ();

      reqBoxCar.allocate ();
    }
  }

  /**
   * Each request starts with its response id and the current contexts, written before the caller's
   * arguments. An IOException here is treated as an assertion failure.
   */
  public weblogic.rjvm.RequestStream getRequestStream ()
  {
    int myResponseID;

    synchronized (this)
    {
      myResponseID = responseCnt++;
    }

    try
    {
      MsgOutputStream os = new MsgOutputStream (this, myResponseID);
      os.writeInt (myResponseID);
      os.writeObject (Kernel.getIt ().getCurrentContexts ());
      return os;
    }
    catch (java.io.IOException e)
    {
      throw new weblogic.utils.AssertionError (e);
    }
  }

  public weblogic.rjvm.RequestStream getRequestStream (byte trID)
  {
    return getRequestStream ();
  }

  public boolean isDead () {
    return (isDead);
  }

  public boolean isUnresponsive() {
    return false;
  }

  /**
   * Removing the entry, not just reading it, lets each id be answered once. An unknown id is
   * logged and raises ProtocolException, which ends run.
   */
  private ResponseImpl matchResponse (int oid) throws java.io.IOException
  {
    ResponseImpl response = (ResponseImpl) pendingResponses.remove (oid);

    if (response == null)
    {
      Kernel.getIt().error("Unexpected response id=" + oid);
      throw new java.net.ProtocolException ();
    }

    return response;
  }

  public void messageReceived ()
  {
  }

  protected abstract weblogic.rjvm.PeerGoneEvent newPeerGoneEvent(weblogic.rjvm.RJVM rjvm, boolean forced, java.io.IOException ex);

  /**
   * Fails every pending response with exc, then tells the listeners.
   */
  void peerGone (java.io.IOException exc, boolean forced) {
    pendingResponses.mapValues(new IndexMap.Function() {
	public void apply(int i, Object o) {
	  ((ResponseImpl) o).notify(exc);
	}
      });

    weblogic.rjvm.PeerGoneEvent e = newPeerGoneEvent (this, forced, exc);

    // Walking from the end keeps the loop correct if a listener removes itself during its peerGone
    // call.
    for (int p = listners.size () - 1; p >= 0; p--)
      ((weblogic.rjvm.PeerGoneListener) listners.elementAt (p)).peerGone (e);
  }

  public void peerGone (java.lang.String why)
  {
    peerGone (new java.io.IOException (why), false);
  }

  public void removePeerGoneListener (weblogic.rjvm.PeerGoneListener l)
  {
    listners.removeElement (l);
  }

  /**
   * On an IOException (end of stream, a bad packet size, an unknown response id), it marks the
   * peer dead, closes both streams, fails pending responses and exits the loop.
   */
  public void run () {
    while (true) {
      try {
        java.io.InputStream msg = pis.nextMessage ();
        int header = weblogic.utils.io.DataIO.readInt (msg);

        dispatch (header, new MsgInputStream (this, msg));
      } catch (java.io.IOException e) {
        Kernel.getIt().error("Connection failure to " + id, e);
        isDead = true;

        pis.close ();
        try {
	  sos.close();
        } catch (java.io.IOException e1) {
	}

        peerGone (e, false);
        break;
      }
    }
  }

  /**
   * Copies the serialized bytes into the claimed box car, patches in the header to close the
   * chunk, and writes it out. A copy failure becomes MarshalException, and a socket failure
   * becomes ConnectException.
   */
  void send (java.io.ByteArrayOutputStream buf, int header) throws java.rmi.RemoteException
  {
    getOut ();

    try
    {
      buf.writeTo (reqBoxCar);
    }
    catch (java.io.IOException e)
    {
      throw new java.rmi.MarshalException ("flushing object buffer", e);
    }

    reqBoxCar.patch (header);

    try {
      reqBoxCar.send();
    }
    catch (java.io.IOException e)
    {
      throw new java.rmi.ConnectException ("problem writing to socket", e);
    }
  }

  /**
   * Must run before any send, because it creates reqBoxCar. sos keeps a second handle on the same
   * socket stream so that run can close it. The connect message is a one-way request to object 0
   * carrying PROTOCOL_ID and the local JVMID, which consumeConnectMsg checks on the peer side.
   */
  void sendConnectMsg (java.net.Socket socket) throws java.io.IOException
  {
    reqBoxCar = new BoxCarOutputStream (socket.getOutputStream (), requestLock);
    sos = socket.getOutputStream ();

    weblogic.rjvm.RequestStream req = getRequestStream ();

    System.out.println ("preparing connect msg");
    System.out.println ("id=" + weblogic.rjvm.LocalRJVM.getLocalRJVM ().getID ());

    req.writeObject(PROTOCOL_ID);
    weblogic.rjvm.LocalRJVM.getLocalRJVM ().getID ().writeExternal (req);

    req.sendOneWay (0);
    System.out.println ("sent connect msg");
  }

  public void setFinder (weblogic.rjvm.InvokableFinder invokables)
  {
    this.invokables = invokables;
  }

  public java.lang.String toString ()
  {
    return id.toString ();
  }

  public abstract ClassLoader getClassLoader ();
}
