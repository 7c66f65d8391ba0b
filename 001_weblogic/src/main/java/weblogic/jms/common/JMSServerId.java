package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rjvm.JVMID;

/**
 * Identifies a JMS back end or front end: an id plus the virtual machine it lives in.
 */
public class JMSServerId extends JMSID {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private JVMID jvmId;

   public JMSServerId() {
   }

   public JMSServerId(JMSID id, JVMID jvmId) {
      super(id);
      this.jvmId = jvmId;
   }

   public JVMID getJVMID() {
      return this.jvmId;
   }

   public boolean equals(Object that) {
      return that instanceof JMSServerId && super.equals(that);
   }

   public void readExternal(ObjectInput in) throws ClassNotFoundException, IOException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      super.readExternal(in);
      if (in.readBoolean()) {
         this.jvmId = new JVMID();
         this.jvmId.readExternal(in);
      }
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      super.writeExternal(out);
      out.writeBoolean(this.jvmId != null);
      if (this.jvmId != null) {
         this.jvmId.writeExternal(out);
      }
   }
}
