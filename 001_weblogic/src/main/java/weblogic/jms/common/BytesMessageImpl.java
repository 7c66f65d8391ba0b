package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.BytesMessage;

/**
 * A message whose body is a stream of bytes written and read as Java data types.
 */
public final class BytesMessageImpl extends MessageImpl implements BytesMessage {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private byte[] payload;
   private transient ByteArrayOutputStream baos;
   private transient DataOutputStream dos;
   private transient DataInputStream dis;

   public BytesMessageImpl() {
   }

   public BytesMessageImpl(BytesMessage message) throws javax.jms.JMSException {
      super(message);
      message.reset();
      byte[] buffer = new byte[1024];
      int n;
      while((n = message.readBytes(buffer)) > 0) {
         this.writeBytes(buffer, 0, n);
      }
      this.reset();
   }

   public void clearBody() throws javax.jms.JMSException {
      super.clearBody();
      this.payload = null;
      this.baos = new ByteArrayOutputStream();
      this.dos = new DataOutputStream(this.baos);
      this.dis = null;
   }

   public MessageImpl copy() {
      BytesMessageImpl newImpl = new BytesMessageImpl();
      this.copy(newImpl);
      newImpl.payload = this.currentPayload();
      if (newImpl.state == 1 || newImpl.state == 3) {
         newImpl.state = 2;
      }
      return newImpl;
   }

   private byte[] currentPayload() {
      if (this.state == 1) {
         this.payload = this.baos.toByteArray();
      }
      return this.payload;
   }

   public long getPayloadSize() {
      byte[] body = this.currentPayload();
      return body == null ? 0L : (long)body.length;
   }

   public long getBodyLength() throws javax.jms.JMSException {
      this.readMode();
      return this.payload == null ? 0L : (long)this.payload.length;
   }

   protected void readMode() throws javax.jms.JMSException {
      if (this.state == 2) {
         this.dis = new DataInputStream(new ByteArrayInputStream(this.payload == null ? new byte[0] : this.payload));
      }
      super.readMode();
   }

   public void reset() throws javax.jms.JMSException {
      this.currentPayload();
      this.state = 2;
   }

   private DataInputStream in() throws javax.jms.JMSException {
      this.readMode();
      return this.dis;
   }

   private DataOutputStream out() throws javax.jms.JMSException {
      this.writeMode();
      return this.dos;
   }

   private static javax.jms.JMSException readError(IOException e) {
      if (e instanceof EOFException) {
         return new MessageEOFException("Unexpected End Of Stream");
      }
      return JMSUtilities.jmsException("Error reading bytes", e);
   }

   public boolean readBoolean() throws javax.jms.JMSException {
      try { return this.in().readBoolean(); } catch (IOException e) { throw readError(e); }
   }

   public byte readByte() throws javax.jms.JMSException {
      try { return this.in().readByte(); } catch (IOException e) { throw readError(e); }
   }

   public int readUnsignedByte() throws javax.jms.JMSException {
      try { return this.in().readUnsignedByte(); } catch (IOException e) { throw readError(e); }
   }

   public short readShort() throws javax.jms.JMSException {
      try { return this.in().readShort(); } catch (IOException e) { throw readError(e); }
   }

   public int readUnsignedShort() throws javax.jms.JMSException {
      try { return this.in().readUnsignedShort(); } catch (IOException e) { throw readError(e); }
   }

   public char readChar() throws javax.jms.JMSException {
      try { return this.in().readChar(); } catch (IOException e) { throw readError(e); }
   }

   public int readInt() throws javax.jms.JMSException {
      try { return this.in().readInt(); } catch (IOException e) { throw readError(e); }
   }

   public long readLong() throws javax.jms.JMSException {
      try { return this.in().readLong(); } catch (IOException e) { throw readError(e); }
   }

   public float readFloat() throws javax.jms.JMSException {
      try { return this.in().readFloat(); } catch (IOException e) { throw readError(e); }
   }

   public double readDouble() throws javax.jms.JMSException {
      try { return this.in().readDouble(); } catch (IOException e) { throw readError(e); }
   }

   public String readUTF() throws javax.jms.JMSException {
      try { return this.in().readUTF(); } catch (IOException e) { throw readError(e); }
   }

   public int readBytes(byte[] value) throws javax.jms.JMSException {
      return this.readBytes(value, value.length);
   }

   public int readBytes(byte[] value, int length) throws javax.jms.JMSException {
      try {
         int n = this.in().read(value, 0, length);
         return n < 0 ? -1 : n;
      } catch (IOException e) {
         throw readError(e);
      }
   }

   public void writeBoolean(boolean value) throws javax.jms.JMSException {
      try { this.out().writeBoolean(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeByte(byte value) throws javax.jms.JMSException {
      try { this.out().writeByte(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeShort(short value) throws javax.jms.JMSException {
      try { this.out().writeShort(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeChar(char value) throws javax.jms.JMSException {
      try { this.out().writeChar(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeInt(int value) throws javax.jms.JMSException {
      try { this.out().writeInt(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeLong(long value) throws javax.jms.JMSException {
      try { this.out().writeLong(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeFloat(float value) throws javax.jms.JMSException {
      try { this.out().writeFloat(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeDouble(double value) throws javax.jms.JMSException {
      try { this.out().writeDouble(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeUTF(String value) throws javax.jms.JMSException {
      try { this.out().writeUTF(value); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeBytes(byte[] value) throws javax.jms.JMSException {
      this.writeBytes(value, 0, value.length);
   }

   public void writeBytes(byte[] value, int offset, int length) throws javax.jms.JMSException {
      try { this.out().write(value, offset, length); } catch (IOException e) { throw JMSUtilities.jmsException("Error writing bytes", e); }
   }

   public void writeObject(Object value) throws javax.jms.JMSException {
      if (value instanceof Boolean) {
         this.writeBoolean(((Boolean)value).booleanValue());
      } else if (value instanceof Byte) {
         this.writeByte(((Byte)value).byteValue());
      } else if (value instanceof Short) {
         this.writeShort(((Short)value).shortValue());
      } else if (value instanceof Character) {
         this.writeChar(((Character)value).charValue());
      } else if (value instanceof Integer) {
         this.writeInt(((Integer)value).intValue());
      } else if (value instanceof Long) {
         this.writeLong(((Long)value).longValue());
      } else if (value instanceof Float) {
         this.writeFloat(((Float)value).floatValue());
      } else if (value instanceof Double) {
         this.writeDouble(((Double)value).doubleValue());
      } else if (value instanceof String) {
         this.writeUTF((String)value);
      } else if (value instanceof byte[]) {
         this.writeBytes((byte[])value);
      } else {
         throw new MessageFormatException("Invalid Type: " + (value == null ? "null" : value.getClass().getName()));
      }
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.payload = new byte[in.readInt()];
      in.readFully(this.payload);
      this.state = 2;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.writeByte(EXTVERSION);
      byte[] body = this.currentPayload();
      if (body == null) {
         body = new byte[0];
      }
      out.writeInt(body.length);
      out.write(body);
   }

   public String toString() {
      return "BytesMessage[" + this.getJMSMessageID() + "]";
   }
}
