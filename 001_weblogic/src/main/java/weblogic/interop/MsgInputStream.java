package weblogic.interop;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;

import weblogic.rjvm.RJVM;
import weblogic.rjvm.RemoteRequest;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * One message read from a connection: a request (with its header, then the operation id and the
 * arguments) or the body of a reply. References in it become stubs.
 */
class MsgInputStream extends ResolvingObjectInputStream implements RemoteRequest, InboundRequest, MsgInput {
  private final RJVMImpl rjvm;
  private int responseID;
  private Header contexts;
  private boolean oneWay;
  private int operationID;
  private boolean haveOperationID;

  MsgInputStream(RJVMImpl rjvm, InputStream in) throws IOException {
    super(Kernel.getIt(), in);
    this.rjvm = rjvm;
  }

  void readHeader() throws IOException, ClassNotFoundException {
    responseID = readInt();
    contexts = (Header) readObject();
  }

  void setOneWay(boolean oneWay) {
    this.oneWay = oneWay;
  }

  protected Object resolveObject(Object o) throws IOException {
    if (o instanceof Reference) o = ((Reference) o).readResolve(rjvm.stubLoader);
    return super.resolveObject(o);
  }

  /**
   * Replies with the failure t; a one-way request gets no reply.
   */
  void error(Throwable t) {
    if (!oneWay) new MsgOutputStream(rjvm, responseID).sendThrowable(t);
  }

  public Object readObjectWL() throws IOException, ClassNotFoundException {
    return readObject();
  }

  public String readString() throws IOException {
    try {
      return (String) readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }

  public Object readObject(Class type) throws ClassNotFoundException, IOException {
    return readObject();
  }

  public synchronized int getOperationID() throws IOException {
    if (!haveOperationID) {
      operationID = readInt();
      haveOperationID = true;
    }
    return operationID;
  }

  public MsgInput getMsgInput() {
    return this;
  }

  public OutboundResponse getOutboundResponse() {
    return new Reply(new MsgOutputStream(rjvm, responseID));
  }

  public Object getTxContext() {
    return null;
  }

  public AuthenticatedUser getUser() {
    return null;
  }

  public RJVM getOrigin() {
    return rjvm;
  }

  public boolean isCollocated() {
    return false;
  }

  /**
   * The reply to this request, written into a MsgOutputStream; nothing is sent for a one-way
   * request.
   */
  private final class Reply implements OutboundResponse, MsgOutput {
    private final MsgOutputStream out;

    Reply(MsgOutputStream out) {
      this.out = out;
    }

    public MsgOutput getMsgOutput() {
      return this;
    }

    public void setTxContext(Object txContext) {
      out.setTxContext(txContext);
    }

    public void send() throws RemoteException {
      if (!oneWay) out.send();
    }

    public void sendThrowable(Throwable t) {
      if (!oneWay) out.sendThrowable(t);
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
