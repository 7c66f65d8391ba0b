package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;

import javax.jms.MapMessage;

/**
 * A message whose body is a set of named primitive values, strings and byte arrays.
 */
public final class MapMessageImpl extends MessageImpl implements MapMessage {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private HashMap map = new HashMap();

   public MapMessageImpl() {
   }

   public MapMessageImpl(MapMessage message) throws javax.jms.JMSException {
      super(message);
      Enumeration names = message.getMapNames();
      while(names.hasMoreElements()) {
         String name = (String)names.nextElement();
         this.setObject(name, message.getObject(name));
      }
   }

   public void clearBody() throws javax.jms.JMSException {
      super.clearBody();
      this.map = new HashMap();
   }

   public MessageImpl copy() {
      MapMessageImpl newImpl = new MapMessageImpl();
      this.copy(newImpl);
      newImpl.map = new HashMap(this.map);
      return newImpl;
   }

   public long getPayloadSize() {
      return (long)(this.map.size() * 16);
   }

   private void put(String name, Object value) throws javax.jms.JMSException {
      this.checkWritable();
      if (name == null || name.length() == 0) {
         throw new IllegalArgumentException("Invalid map name");
      }
      this.map.put(name, value);
   }

   public boolean getBoolean(String name) throws javax.jms.JMSException {
      return TypeConverter.toBoolean(this.map.get(name));
   }

   public byte getByte(String name) throws javax.jms.JMSException {
      return TypeConverter.toByte(this.map.get(name));
   }

   public short getShort(String name) throws javax.jms.JMSException {
      return TypeConverter.toShort(this.map.get(name));
   }

   public char getChar(String name) throws javax.jms.JMSException {
      return TypeConverter.toChar(this.map.get(name));
   }

   public int getInt(String name) throws javax.jms.JMSException {
      return TypeConverter.toInt(this.map.get(name));
   }

   public long getLong(String name) throws javax.jms.JMSException {
      return TypeConverter.toLong(this.map.get(name));
   }

   public float getFloat(String name) throws javax.jms.JMSException {
      return TypeConverter.toFloat(this.map.get(name));
   }

   public double getDouble(String name) throws javax.jms.JMSException {
      return TypeConverter.toDouble(this.map.get(name));
   }

   public String getString(String name) throws javax.jms.JMSException {
      return TypeConverter.toString(this.map.get(name));
   }

   public byte[] getBytes(String name) throws javax.jms.JMSException {
      return TypeConverter.toByteArray(this.map.get(name));
   }

   public Object getObject(String name) {
      return this.map.get(name);
   }

   public Enumeration getMapNames() {
      return Collections.enumeration(this.map.keySet());
   }

   public boolean itemExists(String name) {
      return this.map.containsKey(name);
   }

   public void setBoolean(String name, boolean value) throws javax.jms.JMSException {
      this.put(name, new Boolean(value));
   }

   public void setByte(String name, byte value) throws javax.jms.JMSException {
      this.put(name, new Byte(value));
   }

   public void setShort(String name, short value) throws javax.jms.JMSException {
      this.put(name, new Short(value));
   }

   public void setChar(String name, char value) throws javax.jms.JMSException {
      this.put(name, new Character(value));
   }

   public void setInt(String name, int value) throws javax.jms.JMSException {
      this.put(name, new Integer(value));
   }

   public void setLong(String name, long value) throws javax.jms.JMSException {
      this.put(name, new Long(value));
   }

   public void setFloat(String name, float value) throws javax.jms.JMSException {
      this.put(name, new Float(value));
   }

   public void setDouble(String name, double value) throws javax.jms.JMSException {
      this.put(name, new Double(value));
   }

   public void setString(String name, String value) throws javax.jms.JMSException {
      this.put(name, value);
   }

   public void setBytes(String name, byte[] value) throws javax.jms.JMSException {
      this.put(name, value == null ? null : value.clone());
   }

   public void setBytes(String name, byte[] value, int offset, int length) throws javax.jms.JMSException {
      byte[] part = new byte[length];
      System.arraycopy(value, offset, part, 0, length);
      this.put(name, part);
   }

   public void setObject(String name, Object value) throws javax.jms.JMSException {
      if (value != null && !(value instanceof Number) && !(value instanceof String) && !(value instanceof Boolean)
         && !(value instanceof Character) && !(value instanceof byte[])) {
         throw new MessageFormatException("Invalid Type: " + value.getClass().getName());
      }
      this.put(name, value);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      int length = in.readInt();
      if (length < 0) {
         throw new StreamCorruptedException("Invalid map body length " + length);
      }
      // Read in pieces, so that a length with no data behind it allocates no more than was sent.
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] piece = new byte[8192];
      for(int n; length > 0; length -= n) {
         n = Math.min(length, piece.length);
         in.readFully(piece, 0, n);
         body.write(piece, 0, n);
      }
      this.map = (HashMap)new ObjectInputStream(new ByteArrayInputStream(body.toByteArray())) {
         protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            Class c = super.resolveClass(desc);
            if (c != HashMap.class && !StreamMessageImpl.isStreamType(c)) {
               throw new InvalidClassException(desc.getName(), "Invalid type in MapMessage");
            }
            return c;
         }
      }.readObject();
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.writeByte(EXTVERSION);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(baos);
      oos.writeObject(this.map);
      oos.close();
      out.writeInt(baos.size());
      out.write(baos.toByteArray());
   }

   public String toString() {
      return "MapMessage[" + this.getJMSMessageID() + "]";
   }
}
