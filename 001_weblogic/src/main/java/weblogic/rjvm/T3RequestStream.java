package weblogic.rjvm;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.RemoteException;

import weblogic.utils.io.ChunkedDataOutputStream;

/**
 * The body of a message to send over a t3 connection (a request, or a reply), written as an
 * abbreviated object stream.
 */
final class T3RequestStream implements RequestStream {
  private final ConnectionManager cm;
  private final ChunkedDataOutputStream body = new ChunkedDataOutputStream();
  private final OutboundMsgAbbrev abbrev = new OutboundMsgAbbrev();
  private final MsgAbbrevOutputStream out;

  T3RequestStream(ConnectionManager cm) {
    this.cm = cm;
    try {
      out = new MsgAbbrevOutputStream(body, abbrev);
    } catch (IOException e) {
      throw new weblogic.utils.AssertionError("Cannot make a message stream", e);
    }
  }

  OutboundMsgAbbrev getAbbrev() {
    return abbrev;
  }

  ChunkedDataOutputStream getBody() {
    return body;
  }

  private void send(byte cmd, int oid, int responseID) throws RemoteException {
    try {
      cm.send(cmd, oid, responseID, this);
    } catch (RemoteException e) {
      throw e;
    } catch (IOException e) {
      throw new MarshalException("Failed to send the message", e);
    }
  }

  /**
   * Transaction contexts do not travel over this connection.
   */
  public void setTxContext(Object txContext) {
  }

  public void sendOneWay(int oid) throws RemoteException {
    send(ConnectionManager.ONEWAY, oid, 0);
  }

  public void sendOneWay(int oid, byte trID) throws RemoteException {
    sendOneWay(oid);
  }

  public Response sendRecv(int oid) throws RemoteException {
    T3Response r = new T3Response(null);
    send(ConnectionManager.REQUEST, oid, cm.register(r));
    return r;
  }

  public Response sendRecv(int oid, byte trID) throws RemoteException {
    return sendRecv(oid);
  }

  public void sendAsync(int oid, ResponseListener l) throws RemoteException {
    T3Response r = new T3Response(l);
    send(ConnectionManager.REQUEST, oid, cm.register(r));
  }

  public void sendAsync(int oid, ResponseListener l, byte trID) throws RemoteException {
    sendAsync(oid, l);
  }

  public void writeObjectWL(Object o) throws IOException { out.writeObject(o); }
  public void writeString(String s) throws IOException { out.writeObject(s); }
  public void writeObject(Object o) throws IOException { out.writeObject(o); }
  public void write(int b) throws IOException { out.write(b); }
  public void write(byte[] b) throws IOException { out.write(b); }
  public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
  public void flush() throws IOException { out.flush(); }
  public void close() throws IOException { out.close(); }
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
