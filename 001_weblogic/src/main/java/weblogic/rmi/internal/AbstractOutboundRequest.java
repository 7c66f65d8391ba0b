package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.RemoteException;

import weblogic.rjvm.RequestStream;
import weblogic.rjvm.Response;
import weblogic.rjvm.ResponseListener;
import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * A call to an object in another JVM, written into the request stream of the connection to it
 * and sent to the object's id.
 */
public abstract class AbstractOutboundRequest implements OutboundRequest {
  protected final RemoteReference ref;
  protected final int methodIndex;
  protected final RequestStream requestStream;
  private final MsgOutput msgOutput;
  private Object txContext;
  private int timeOut;

  protected AbstractOutboundRequest(RemoteReference ref, int methodIndex, RequestStream requestStream) throws IOException {
    this.ref = ref;
    this.methodIndex = methodIndex;
    this.requestStream = requestStream;
    this.msgOutput = new StreamMsgOutput(requestStream);
  }

  public MsgOutput getMsgOutput() {
    return msgOutput;
  }

  public void setTxContext(Object txContext) {
    this.txContext = txContext;
  }

  public void setTimeOut(int millis) {
    this.timeOut = millis;
  }

  private void prepareTx() {
    Object ctx = txContext;
    if (ctx == null) {
      TransactionManager tm = TxHelper.getTransactionManager();
      if (tm != null) ctx = tm.getInterceptor().sendRequest();
    }
    requestStream.setTxContext(ctx);
  }

  public InboundResponse sendReceive() throws Throwable {
    prepareTx();
    Response r = timeOut > 0 ? sendRecvTimed() : requestStream.sendRecv(ref.getObjectID());
    Throwable t = r.getThrowable();
    receivedTxResponse(r.getTxContext());
    if (t != null) throw t;
    return new StreamInboundResponse(r);
  }

  private Response sendRecvTimed() throws RemoteException, InterruptedException {
    final Response[] holder = new Response[1];
    requestStream.sendAsync(ref.getObjectID(), new ResponseListener() {
      public void response(Response r) {
        synchronized (holder) { holder[0] = r; holder.notifyAll(); }
      }
    });
    long deadline = System.currentTimeMillis() + timeOut;
    synchronized (holder) {
      long left;
      while (holder[0] == null && (left = deadline - System.currentTimeMillis()) > 0) holder.wait(left);
      if (holder[0] == null) throw new RemoteException("No response within " + timeOut + " ms");
      return holder[0];
    }
  }

  public void sendOneWay() throws RemoteException {
    prepareTx();
    requestStream.sendOneWay(ref.getObjectID());
  }

  public void sendAsync(final AsyncCallback callback) throws RemoteException {
    prepareTx();
    requestStream.sendAsync(ref.getObjectID(), new ResponseListener() {
      public void response(Response r) {
        callback.setInboundResponse(new StreamInboundResponse(r));
      }
    });
  }

  /**
   * Hands the transaction context of a reply to the transaction manager of this JVM.
   */
  public static void receivedTxResponse(Object txContext) {
    if (txContext == null) return;
    TransactionManager tm = TxHelper.getTransactionManager();
    if (tm != null) tm.getInterceptor().receiveResponse(txContext);
  }

  /**
   * MsgOutput over an object output: objects go through its writeObject.
   */
  static final class StreamMsgOutput implements MsgOutput {
    private final WLObjectOutput out;

    StreamMsgOutput(WLObjectOutput out) {
      this.out = out;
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

  /**
   * MsgInput over an object input: objects come from its readObject.
   */
  static final class StreamMsgInput implements MsgInput {
    private final WLObjectInput in;

    StreamMsgInput(WLObjectInput in) {
      this.in = in;
    }

    public Object readObject(Class type) throws ClassNotFoundException, IOException { return in.readObject(); }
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
  }

  /**
   * The reply as an InboundResponse.
   */
  static final class StreamInboundResponse implements InboundResponse {
    private final Response r;

    StreamInboundResponse(Response r) {
      this.r = r;
    }

    public MsgInput getMsgInput() {
      WLObjectInput in = r.getMsg();
      return in == null ? null : (in instanceof MsgInput ? (MsgInput) in : new StreamMsgInput(in));
    }

    public Throwable getThrowable() {
      return r.getThrowable();
    }

    public Object getTxContext() {
      return r.getTxContext();
    }

    public void close() throws IOException {
      WLObjectInput in = r.getMsg();
      if (in != null) in.close();
    }
  }
}
