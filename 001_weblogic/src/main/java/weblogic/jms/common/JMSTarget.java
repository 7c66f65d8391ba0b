package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * One receiver of an envelope: the client session and the consumer in it. Targets of an envelope
 * are kept in a list and written sorted by session, then consumer.
 */
public class JMSTarget implements Externalizable, Comparable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private JMSID sessionId;
   private JMSID consumerId;
   private JMSTarget next;

   public JMSTarget() {
   }

   public JMSTarget(JMSID sessionId, JMSID consumerId) {
      this.sessionId = sessionId;
      this.consumerId = consumerId;
   }

   public JMSID getSessionId() {
      return this.sessionId;
   }

   public JMSID getConsumerId() {
      return this.consumerId;
   }

   public JMSTarget getNext() {
      return this.next;
   }

   public void setNext(JMSTarget next) {
      this.next = next;
   }

   public int compareTo(Object o) {
      JMSTarget that = (JMSTarget)o;
      int c = compare(this.sessionId, that.sessionId);
      return c != 0 ? c : compare(this.consumerId, that.consumerId);
   }

   private static int compare(JMSID a, JMSID b) {
      if (a == null || b == null) {
         return a == b ? 0 : (a == null ? -1 : 1);
      }
      return a.compare(b);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      if (in.readBoolean()) {
         this.sessionId = new JMSID();
         this.sessionId.readExternal(in);
      }
      if (in.readBoolean()) {
         this.consumerId = new JMSID();
         this.consumerId.readExternal(in);
      }
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      out.writeBoolean(this.sessionId != null);
      if (this.sessionId != null) {
         this.sessionId.writeExternal(out);
      }
      out.writeBoolean(this.consumerId != null);
      if (this.consumerId != null) {
         this.consumerId.writeExternal(out);
      }
   }

   public String toString() {
      return "JMSTarget(" + this.sessionId + "," + this.consumerId + ")";
   }
}
