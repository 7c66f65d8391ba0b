package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.jms.ObjectMessage;

/**
 * A message whose body is one serializable object, kept in its serialized form.
 */
public final class ObjectMessageImpl extends MessageImpl implements ObjectMessage {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private byte[] payload;

   public ObjectMessageImpl() {
   }

   public ObjectMessageImpl(Serializable object) throws javax.jms.JMSException {
      this.setObject(object);
   }

   public ObjectMessageImpl(ObjectMessage message) throws javax.jms.JMSException {
      super(message);
      this.setObject(message.getObject());
   }

   public void clearBody() throws javax.jms.JMSException {
      super.clearBody();
      this.payload = null;
   }

   public MessageImpl copy() {
      ObjectMessageImpl newImpl = new ObjectMessageImpl();
      this.copy(newImpl);
      newImpl.payload = this.payload;
      return newImpl;
   }

   public long getPayloadSize() {
      return this.payload == null ? 0L : (long)this.payload.length;
   }

   public void setObject(Serializable object) throws javax.jms.JMSException {
      this.checkWritable();
      if (object == null) {
         this.payload = null;
         return;
      }
      try {
         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         ObjectOutputStream oos = new ObjectOutputStream(baos);
         oos.writeObject(object);
         oos.close();
         this.payload = baos.toByteArray();
      } catch (IOException e) {
         throw JMSUtilities.jmsException("Error serializing object", e);
      }
   }

   public Serializable getObject() throws javax.jms.JMSException {
      if (this.payload == null) {
         return null;
      }
      try {
         ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(this.payload)) {
            protected Class resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
               try {
                  return Class.forName(desc.getName(), false, Thread.currentThread().getContextClassLoader());
               } catch (ClassNotFoundException e) {
                  return super.resolveClass(desc);
               }
            }
         };
         return (Serializable)ois.readObject();
      } catch (ClassNotFoundException e) {
         throw JMSUtilities.jmsException("Error deserializing object", e);
      } catch (IOException e) {
         throw JMSUtilities.jmsException("Error deserializing object", e);
      }
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      int length = in.readInt();
      if (length >= 0) {
         this.payload = new byte[length];
         in.readFully(this.payload);
      }
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.writeByte(EXTVERSION);
      out.writeInt(this.payload == null ? -1 : this.payload.length);
      if (this.payload != null) {
         out.write(this.payload);
      }
   }

   public String toString() {
      return "ObjectMessage[" + this.getJMSMessageID() + "]";
   }
}
