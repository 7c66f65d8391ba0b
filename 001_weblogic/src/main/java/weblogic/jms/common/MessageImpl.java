package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.Message;

/**
 * Base of the server's JMS messages: the header fields, the properties and the body state that
 * the message types share, plus the back end's bookkeeping (durable state, transaction id and
 * topic reference count), which is never written out.
 * <p>
 * Body states: 0 new and empty, 1 being written, 2 written and ready to read, 3 being read.
 */
public abstract class MessageImpl implements Message, Externalizable {
   private static final byte EXTVERSION = 1;
   private static final byte NULL = 0;
   private static final byte BOOLEAN = 1;
   private static final byte BYTE = 2;
   private static final byte SHORT = 3;
   private static final byte INT = 4;
   private static final byte LONG = 5;
   private static final byte FLOAT = 6;
   private static final byte DOUBLE = 7;
   private static final byte STRING = 8;
   private static int counter;
   private static final int seed = (int)(Math.random() * 2.147483647E9D);

   protected int state;
   private JMSMessageId id;
   private String correlationId;
   private DestinationImpl destination;
   private DestinationImpl replyTo;
   private int deliveryMode = javax.jms.DeliveryMode.PERSISTENT;
   private long expiration;
   private int priority = Message.DEFAULT_PRIORITY;
   private boolean redelivered;
   private long timestamp;
   private String type;
   private HashMap properties;
   private boolean propertiesWritable = true;
   private transient Object durableState;
   private transient Object beXAXid;
   private transient int topicReferenceCount;
   private transient Object session;
   private JMSID sessionId;

   public MessageImpl() {
   }

   public MessageImpl(Message message) throws javax.jms.JMSException {
      this(message, (Destination)null, (Destination)null);
   }

   /**
    * Copies the headers and properties of a message of any provider; the destinations given
    * replace the message's own.
    */
   public MessageImpl(Message message, Destination newJMSDestination, Destination newJMSReplyTo) throws javax.jms.JMSException {
      this.correlationId = message.getJMSCorrelationID();
      this.deliveryMode = message.getJMSDeliveryMode();
      this.expiration = message.getJMSExpiration();
      this.priority = message.getJMSPriority();
      this.timestamp = message.getJMSTimestamp();
      this.type = message.getJMSType();
      if (newJMSDestination instanceof DestinationImpl) {
         this.destination = (DestinationImpl)newJMSDestination;
      } else if (message.getJMSDestination() instanceof DestinationImpl) {
         this.destination = (DestinationImpl)message.getJMSDestination();
      }

      if (newJMSReplyTo instanceof DestinationImpl) {
         this.replyTo = (DestinationImpl)newJMSReplyTo;
      } else if (message.getJMSReplyTo() instanceof DestinationImpl) {
         this.replyTo = (DestinationImpl)message.getJMSReplyTo();
      }

      Enumeration names = message.getPropertyNames();
      while(names.hasMoreElements()) {
         String name = (String)names.nextElement();
         this.setObjectProperty(name, message.getObjectProperty(name));
      }
   }

   public abstract MessageImpl copy();

   /**
    * Copies the headers and properties into a new message of the same type.
    */
   protected void copy(MessageImpl target) {
      target.id = this.id;
      target.correlationId = this.correlationId;
      target.destination = this.destination;
      target.replyTo = this.replyTo;
      target.deliveryMode = this.deliveryMode;
      target.expiration = this.expiration;
      target.priority = this.priority;
      target.redelivered = this.redelivered;
      target.timestamp = this.timestamp;
      target.type = this.type;
      target.properties = this.properties == null ? null : new HashMap(this.properties);
      target.state = this.state == 0 ? 0 : 2;
   }

   public long getPayloadSize() {
      return 0L;
   }

   /**
    * Gives the message a new id, unique in this virtual machine.
    */
   public final void setId() {
      int count;
      synchronized(MessageImpl.class) {
         count = ++counter;
      }
      this.id = new JMSMessageId(seed, System.currentTimeMillis(), count, 0);
   }

   public final JMSMessageId getId() {
      return this.id;
   }

   public final void setId(JMSMessageId id) {
      this.id = id;
   }

   public final Object getDurableState() {
      return this.durableState;
   }

   public final void setDurableState(Object durableState) {
      this.durableState = durableState;
   }

   public final Object getBEXAXid() {
      return this.beXAXid;
   }

   public final void setBEXAXid(Object beXAXid) {
      this.beXAXid = beXAXid;
   }

   public final synchronized int incTopicReferenceCount() {
      return ++this.topicReferenceCount;
   }

   public final synchronized int decTopicReferenceCount() {
      return --this.topicReferenceCount;
   }

   /**
    * The client session that received this message; acknowledge goes through it.
    */
   public final Object getSession() {
      return this.session;
   }

   public final void setSession(Object session) {
      this.session = session;
   }

   /**
    * The transacted session that sends this message, for the front end.
    */
   public final JMSID getSessionId() {
      return this.sessionId;
   }

   public final void setSessionId(JMSID sessionId) {
      this.sessionId = sessionId;
   }

   public void acknowledge() throws javax.jms.JMSException {
      if (this.session instanceof Acknowledger) {
         ((Acknowledger)this.session).acknowledge(this);
      }
   }

   /**
    * What a message hands its acknowledge to (the client session that received it).
    */
   public interface Acknowledger {
      void acknowledge(MessageImpl message) throws javax.jms.JMSException;
   }

   public void clearBody() throws javax.jms.JMSException {
      this.state = 1;
   }

   protected void checkWritable() throws javax.jms.MessageNotWriteableException {
      if (this.state == 2 || this.state == 3) {
         throw new MessageNotWriteableException("Write attempted in Read mode");
      }
   }

   /**
    * A new message is switched to writing by clearing its body; a message being read refuses.
    */
   protected void writeMode() throws javax.jms.JMSException {
      this.checkWritable();
      if (this.state == 0) {
         this.clearBody();
      }
      this.state = 1;
   }

   protected void readMode() throws javax.jms.JMSException {
      if (this.state == 2) {
         this.state = 3;
      } else if (this.state != 3) {
         throw new MessageNotReadableException("Read attempted in Write mode");
      }
   }

   public String getJMSMessageID() {
      return this.id == null ? null : "ID:" + this.id.toString();
   }

   public void setJMSMessageID(String messageId) {
   }

   public long getJMSTimestamp() {
      return this.timestamp;
   }

   public void setJMSTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public byte[] getJMSCorrelationIDAsBytes() {
      return this.correlationId == null ? null : this.correlationId.getBytes();
   }

   public void setJMSCorrelationIDAsBytes(byte[] correlationId) {
      this.correlationId = correlationId == null ? null : new String(correlationId);
   }

   public void setJMSCorrelationID(String correlationId) {
      this.correlationId = correlationId;
   }

   public String getJMSCorrelationID() {
      return this.correlationId;
   }

   public Destination getJMSReplyTo() {
      return this.replyTo;
   }

   public void setJMSReplyTo(Destination replyTo) throws javax.jms.JMSException {
      if (replyTo != null && !(replyTo instanceof DestinationImpl)) {
         throw new InvalidDestinationException("Foreign destination, " + replyTo);
      }
      this.replyTo = (DestinationImpl)replyTo;
   }

   public Destination getJMSDestination() {
      return this.destination;
   }

   public void setJMSDestination(Destination destination) throws javax.jms.JMSException {
      if (destination != null && !(destination instanceof DestinationImpl)) {
         throw new InvalidDestinationException("Foreign destination, " + destination);
      }
      this.destination = (DestinationImpl)destination;
   }

   public int getJMSDeliveryMode() {
      return this.deliveryMode;
   }

   public void setJMSDeliveryMode(int deliveryMode) throws javax.jms.JMSException {
      this.deliveryMode = deliveryMode;
   }

   public boolean getJMSRedelivered() {
      return this.redelivered;
   }

   public void setJMSRedelivered(boolean redelivered) {
      this.redelivered = redelivered;
   }

   public String getJMSType() {
      return this.type;
   }

   public void setJMSType(String type) {
      this.type = type;
   }

   public long getJMSExpiration() {
      return this.expiration;
   }

   public void setJMSExpiration(long expiration) {
      this.expiration = expiration;
   }

   public int getJMSPriority() {
      return this.priority;
   }

   public void setJMSPriority(int priority) {
      this.priority = priority;
   }

   public void clearProperties() {
      this.properties = null;
      this.propertiesWritable = true;
   }

   /**
    * A received message's properties are read-only until clearProperties.
    */
   public void setPropertiesWritable(boolean writable) {
      this.propertiesWritable = writable;
   }

   public boolean propertyExists(String name) {
      return this.properties != null && this.properties.containsKey(name);
   }

   public Object getObjectProperty(String name) {
      if (this.properties == null) {
         return null;
      }
      return this.properties.get(name);
   }

   public boolean getBooleanProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toBoolean(this.getObjectProperty(name));
   }

   public byte getByteProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toByte(this.getObjectProperty(name));
   }

   public short getShortProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toShort(this.getObjectProperty(name));
   }

   public int getIntProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toInt(this.getObjectProperty(name));
   }

   public long getLongProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toLong(this.getObjectProperty(name));
   }

   public float getFloatProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toFloat(this.getObjectProperty(name));
   }

   public double getDoubleProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toDouble(this.getObjectProperty(name));
   }

   public String getStringProperty(String name) throws javax.jms.JMSException {
      return TypeConverter.toString(this.getObjectProperty(name));
   }

   public Enumeration getPropertyNames() {
      return Collections.enumeration(this.properties == null ? Collections.EMPTY_SET : this.properties.keySet());
   }

   public void setObjectProperty(String name, Object value) throws javax.jms.JMSException {
      if (!this.propertiesWritable) {
         throw new MessageNotWriteableException("Properties are read-only");
      }
      if (name == null || name.length() == 0) {
         throw new IllegalArgumentException("Invalid property name");
      }
      if (value != null && !(value instanceof Boolean) && !(value instanceof Byte) && !(value instanceof Short)
         && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Float)
         && !(value instanceof Double) && !(value instanceof String)) {
         throw new MessageFormatException("Invalid property type: " + value.getClass().getName());
      }
      if (this.properties == null) {
         this.properties = new HashMap();
      }
      this.properties.put(name, value);
   }

   public void setBooleanProperty(String name, boolean value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Boolean(value));
   }

   public void setByteProperty(String name, byte value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Byte(value));
   }

   public void setShortProperty(String name, short value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Short(value));
   }

   public void setIntProperty(String name, int value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Integer(value));
   }

   public void setLongProperty(String name, long value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Long(value));
   }

   public void setFloatProperty(String name, float value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Float(value));
   }

   public void setDoubleProperty(String name, double value) throws javax.jms.JMSException {
      this.setObjectProperty(name, new Double(value));
   }

   public void setStringProperty(String name, String value) throws javax.jms.JMSException {
      this.setObjectProperty(name, value);
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      out.writeBoolean(this.id != null);
      if (this.id != null) {
         this.id.writeExternal(out);
      }
      writeString(out, this.correlationId);
      writeDestination(out, this.destination);
      writeDestination(out, this.replyTo);
      out.writeInt(this.deliveryMode);
      out.writeLong(this.expiration);
      out.writeInt(this.priority);
      out.writeBoolean(this.redelivered);
      out.writeLong(this.timestamp);
      writeString(out, this.type);
      int count = this.properties == null ? 0 : this.properties.size();
      out.writeInt(count);
      if (count > 0) {
         Iterator entries = this.properties.entrySet().iterator();
         while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            out.writeUTF((String)entry.getKey());
            writeValue(out, entry.getValue());
         }
      }
      out.writeBoolean(this.sessionId != null);
      if (this.sessionId != null) {
         this.sessionId.writeExternal(out);
      }
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      if (in.readBoolean()) {
         this.id = new JMSMessageId();
         this.id.readExternal(in);
      }
      this.correlationId = readString(in);
      this.destination = readDestination(in);
      this.replyTo = readDestination(in);
      this.deliveryMode = in.readInt();
      this.expiration = in.readLong();
      this.priority = in.readInt();
      this.redelivered = in.readBoolean();
      this.timestamp = in.readLong();
      this.type = readString(in);
      int count = in.readInt();
      this.properties = count == 0 ? null : new HashMap();
      for(int i = 0; i < count; ++i) {
         String name = in.readUTF();
         this.properties.put(name, readValue(in));
      }
      if (in.readBoolean()) {
         this.sessionId = new JMSID();
         this.sessionId.readExternal(in);
      }
      this.state = 2;
   }

   private static void writeString(ObjectOutput out, String value) throws IOException {
      out.writeBoolean(value != null);
      if (value != null) {
         out.writeUTF(value);
      }
   }

   private static String readString(ObjectInput in) throws IOException {
      return in.readBoolean() ? in.readUTF() : null;
   }

   private static void writeDestination(ObjectOutput out, DestinationImpl value) throws IOException {
      out.writeBoolean(value != null);
      if (value != null) {
         value.writeExternal(out);
      }
   }

   private static DestinationImpl readDestination(ObjectInput in) throws IOException, ClassNotFoundException {
      if (!in.readBoolean()) {
         return null;
      }
      DestinationImpl value = new DestinationImpl();
      value.readExternal(in);
      return value;
   }

   private static void writeValue(ObjectOutput out, Object value) throws IOException {
      if (value == null) {
         out.writeByte(NULL);
      } else if (value instanceof Boolean) {
         out.writeByte(BOOLEAN);
         out.writeBoolean(((Boolean)value).booleanValue());
      } else if (value instanceof Byte) {
         out.writeByte(BYTE);
         out.writeByte(((Byte)value).byteValue());
      } else if (value instanceof Short) {
         out.writeByte(SHORT);
         out.writeShort(((Short)value).shortValue());
      } else if (value instanceof Integer) {
         out.writeByte(INT);
         out.writeInt(((Integer)value).intValue());
      } else if (value instanceof Long) {
         out.writeByte(LONG);
         out.writeLong(((Long)value).longValue());
      } else if (value instanceof Float) {
         out.writeByte(FLOAT);
         out.writeFloat(((Float)value).floatValue());
      } else if (value instanceof Double) {
         out.writeByte(DOUBLE);
         out.writeDouble(((Double)value).doubleValue());
      } else {
         out.writeByte(STRING);
         out.writeUTF(value.toString());
      }
   }

   private static Object readValue(ObjectInput in) throws IOException {
      switch(in.readByte()) {
      case NULL:
         return null;
      case BOOLEAN:
         return new Boolean(in.readBoolean());
      case BYTE:
         return new Byte(in.readByte());
      case SHORT:
         return new Short(in.readShort());
      case INT:
         return new Integer(in.readInt());
      case LONG:
         return new Long(in.readLong());
      case FLOAT:
         return new Float(in.readFloat());
      case DOUBLE:
         return new Double(in.readDouble());
      case STRING:
         return in.readUTF();
      default:
         throw new IOException("Unknown property type");
      }
   }
}
