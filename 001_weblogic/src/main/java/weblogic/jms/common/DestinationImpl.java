package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;

/**
 * A queue or topic of a JMS server as clients see it. Type 1 is a queue, 2 a topic, 4 a temporary
 * queue and 8 a temporary topic.
 */
public class DestinationImpl implements TemporaryQueue, TemporaryTopic, Externalizable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   public static final int TYPE_QUEUE = 1;
   public static final int TYPE_TOPIC = 2;
   public static final int TYPE_TEMP_QUEUE = 4;
   public static final int TYPE_TEMP_TOPIC = 8;
   private int type;
   private String serverName;
   private String name;
   private JMSServerId backEndId;
   private JMSID destinationId;
   private String multicastAddress;
   private int port;
   private transient Owner owner;

   /**
    * Who made a temporary destination, and removes it again.
    */
   public interface Owner {
      void destroyTemporaryDestination(JMSServerId backEndId, JMSID destinationId) throws javax.jms.JMSException;
   }

   public void setOwner(Owner owner) {
      this.owner = owner;
   }

   public DestinationImpl() {
   }

   public DestinationImpl(int type, String serverName, String name, JMSServerId backEndId, JMSID destinationId) {
      this.type = type;
      this.serverName = serverName;
      this.name = name;
      this.backEndId = backEndId;
      this.destinationId = destinationId;
   }

   public int getType() {
      return this.type;
   }

   public boolean isQueue() {
      return (this.type & (TYPE_QUEUE | TYPE_TEMP_QUEUE)) != 0;
   }

   public boolean isTopic() {
      return (this.type & (TYPE_TOPIC | TYPE_TEMP_TOPIC)) != 0;
   }

   public String getName() {
      return this.name;
   }

   public String getServerName() {
      return this.serverName;
   }

   public JMSServerId getBackEndId() {
      return this.backEndId;
   }

   public void setBackEndID(JMSServerId backEndId) {
      this.backEndId = backEndId;
   }

   public JMSID getDestinationId() {
      return this.destinationId;
   }

   public void setDestinationId(JMSID destinationId) {
      this.destinationId = destinationId;
   }

   public String getMulticastAddress() {
      return this.multicastAddress;
   }

   public void setMulticastAddress(String multicastAddress) {
      this.multicastAddress = multicastAddress;
   }

   public int getPort() {
      return this.port;
   }

   public void setPort(int port) {
      this.port = port;
   }

   public String getQueueName() {
      return this.serverName + "/" + this.name;
   }

   public String getTopicName() {
      return this.serverName + "/" + this.name;
   }

   /**
    * A temporary destination goes away with the connection that made it.
    */
   public void delete() throws javax.jms.JMSException {
      if ((this.type & (TYPE_TEMP_QUEUE | TYPE_TEMP_TOPIC)) == 0) {
         throw new JMSException("Not a temporary destination");
      }
      if (this.owner == null) {
         throw new JMSException("Only the connection that made a temporary destination can delete it");
      }
      this.owner.destroyTemporaryDestination(this.backEndId, this.destinationId);
   }

   public boolean equals(Object o) {
      if (!(o instanceof DestinationImpl)) {
         return false;
      }
      DestinationImpl that = (DestinationImpl)o;
      return this.type == that.type && eq(this.serverName, that.serverName) && eq(this.name, that.name);
   }

   private static boolean eq(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }

   public int hashCode() {
      return (this.name == null ? 0 : this.name.hashCode()) ^ this.type;
   }

   public String toString() {
      return this.serverName + "/" + this.name;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      out.writeInt(this.type);
      writeString(out, this.serverName);
      writeString(out, this.name);
      out.writeBoolean(this.backEndId != null);
      if (this.backEndId != null) {
         this.backEndId.writeExternal(out);
      }
      out.writeBoolean(this.destinationId != null);
      if (this.destinationId != null) {
         this.destinationId.writeExternal(out);
      }
      writeString(out, this.multicastAddress);
      out.writeInt(this.port);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.type = in.readInt();
      this.serverName = readString(in);
      this.name = readString(in);
      if (in.readBoolean()) {
         this.backEndId = new JMSServerId();
         this.backEndId.readExternal(in);
      }
      if (in.readBoolean()) {
         this.destinationId = new JMSID();
         this.destinationId.readExternal(in);
      }
      this.multicastAddress = readString(in);
      this.port = in.readInt();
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
}
