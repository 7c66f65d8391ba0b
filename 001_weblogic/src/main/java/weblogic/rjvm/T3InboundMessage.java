package weblogic.rjvm;

import java.io.IOException;
import java.rmi.RemoteException;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.utils.BubblingAbbrever;
import weblogic.utils.io.ChunkedDataInputStream;

/**
 * A message read from a t3 connection: a request (its body is the operation id and the
 * arguments) or the body of a reply.
 */
final class T3InboundMessage implements RemoteRequest, InboundRequest, MsgInput {
  private final ConnectionManager cm;
  private final MsgAbbrevInputStream in;
  private final int responseID;
  private final boolean oneWay;
  private int operationID;
  private boolean haveOperationID;

  T3InboundMessage(ConnectionManager cm, ChunkedDataInputStream raw, int responseID, boolean oneWay) throws IOException {
    this.cm = cm;
    this.in = new MsgAbbrevInputStream(raw, null);
    this.responseID = responseID;
    this.oneWay = oneWay;
  }

  void readAbbrev(ChunkedDataInputStream raw, BubblingAbbrever strings, ClassTable classes) throws IOException, ClassNotFoundException {
    in.getAbbrev().read(raw, strings, classes);
  }

  public synchronized int getOperationID() throws IOException {
    if (!haveOperationID) {
      operationID = in.readInt();
      haveOperationID = true;
    }
    return operationID;
  }

  public MsgInput getMsgInput() {
    return this;
  }

  public OutboundResponse getOutboundResponse() {
    return new Reply();
  }

  public Object getTxContext() {
    return null;
  }

  public AuthenticatedUser getUser() {
    return null;
  }

  public RJVM getOrigin() {
    return cm;
  }

  public boolean isCollocated() {
    return false;
  }

  public Object readObject(Class type) throws ClassNotFoundException, IOException { return in.readObject(); }
  public Object readObject() throws ClassNotFoundException, IOException { return in.readObject(); }
  public Object readObjectWL() throws ClassNotFoundException, IOException { return in.readObject(); }
  public String readString() throws IOException {
    try {
      return (String) in.readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }
  public int read() throws IOException { return in.read(); }
  public int read(byte[] b) throws IOException { return in.read(b); }
  public int read(byte[] b, int off, int len) throws IOException { return in.read(b, off, len); }
  public long skip(long n) throws IOException { return in.skip(n); }
  public int available() throws IOException { return in.available(); }
  public void close() throws IOException { in.close(); }
  public void readFully(byte[] b) throws IOException { in.readFully(b); }
  public void readFully(byte[] b, int off, int len) throws IOException { in.readFully(b, off, len); }
  public int skipBytes(int n) throws IOException { return in.skipBytes(n); }
  public boolean readBoolean() throws IOException { return in.readBoolean(); }
  public byte readByte() throws IOException { return in.readByte(); }
  public int readUnsignedByte() throws IOException { return in.readUnsignedByte(); }
  public short readShort() throws IOException { return in.readShort(); }
  public int readUnsignedShort() throws IOException { return in.readUnsignedShort(); }
  public char readChar() throws IOException { return in.readChar(); }
  public int readInt() throws IOException { return in.readInt(); }
  public long readLong() throws IOException { return in.readLong(); }
  public float readFloat() throws IOException { return in.readFloat(); }
  public double readDouble() throws IOException { return in.readDouble(); }
  public String readLine() throws IOException { return in.readLine(); }
  public String readUTF() throws IOException { return in.readUTF(); }

  /**
   * The reply to this request; a one-way request gets none.
   */
  private final class Reply implements OutboundResponse, MsgOutput {
    private final T3RequestStream out = new T3RequestStream(cm);

    public MsgOutput getMsgOutput() {
      return this;
    }

    public void setTxContext(Object txContext) {
    }

    public void send() throws RemoteException {
      if (oneWay) return;
      try {
        cm.send(ConnectionManager.RESPONSE, responseID, 0, out);
      } catch (RemoteException e) {
        throw e;
      } catch (IOException e) {
        throw new java.rmi.MarshalException("Failed to send the reply", e);
      }
    }

    public void sendThrowable(Throwable t) {
      if (oneWay) return;
      try {
        T3RequestStream e = new T3RequestStream(cm);
        e.writeObject(t);
        cm.send(ConnectionManager.ERROR, responseID, 0, e);
      } catch (IOException e) {
        try {
          T3RequestStream e2 = new T3RequestStream(cm);
          e2.writeObject(new java.rmi.ServerException("Failed to send the exception: " + t));
          cm.send(ConnectionManager.ERROR, responseID, 0, e2);
        } catch (IOException ignore) {
        }
      }
    }

    public void close() throws IOException {
      out.close();
    }

    public void writeObject(Object obj, Class type) throws IOException { out.writeObject(obj); }
    public void write(int b) throws IOException { out.write(b); }
    public void write(byte[] b) throws IOException { out.write(b); }
    public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
    public void writeBoolean(boolean v) throws IOException { out.writeBoolean(v); }
    public void writeByte(int v) throws IOException { out.writeByte(v); }
    public void writeShort(int v) throws IOException { out.writeShort(v); }
    public void writeChar(int v) throws IOException { out.writeChar(v); }
    public void writeInt(int v) throws IOException { out.writeInt(v); }
    public void writeLong(long v) throws IOException { out.writeLong(v); }
    public void writeFloat(float v) throws IOException { out.writeFloat(v); }
    public void writeDouble(double v) throws IOException { out.writeDouble(v); }
    public void writeBytes(String s) throws IOException { out.writeBytes(s); }
    public void writeChars(String s) throws IOException { out.writeChars(s); }
    public void writeUTF(String s) throws IOException { out.writeUTF(s); }
  }
}
