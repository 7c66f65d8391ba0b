package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import javax.transaction.xa.Xid;

import weblogic.jms.common.JMSUtilities;

/**
 * A transaction branch id as the JMS back end keeps it, also written to the store (for example as
 * the record of a one-phase commit).
 */
public class BEXAXid implements Xid, Externalizable {
   static final long serialVersionUID = 1L;
   private static final byte EXTVERSION = 1;
   private int formatId;
   private byte[] globalTransactionId;
   private byte[] branchQualifier;

   public BEXAXid() {
   }

   public BEXAXid(Xid xid) {
      this.formatId = xid.getFormatId();
      this.globalTransactionId = xid.getGlobalTransactionId().clone();
      this.branchQualifier = xid.getBranchQualifier().clone();
   }

   public int getFormatId() {
      return this.formatId;
   }

   public byte[] getGlobalTransactionId() {
      return this.globalTransactionId.clone();
   }

   public byte[] getBranchQualifier() {
      return this.branchQualifier.clone();
   }

   public boolean equals(Object o) {
      if (!(o instanceof BEXAXid)) {
         return false;
      }
      BEXAXid that = (BEXAXid)o;
      return this.formatId == that.formatId && Arrays.equals(this.globalTransactionId, that.globalTransactionId) && Arrays.equals(this.branchQualifier, that.branchQualifier);
   }

   public int hashCode() {
      return Arrays.hashCode(this.globalTransactionId) ^ Arrays.hashCode(this.branchQualifier) ^ this.formatId;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(EXTVERSION);
      out.writeInt(this.formatId);
      out.writeInt(this.globalTransactionId.length);
      out.write(this.globalTransactionId);
      out.writeInt(this.branchQualifier.length);
      out.write(this.branchQualifier);
   }

   public void readExternal(ObjectInput in) throws IOException {
      byte version = in.readByte();
      if (version != EXTVERSION) {
         throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
      }
      this.formatId = in.readInt();
      this.globalTransactionId = new byte[in.readInt()];
      in.readFully(this.globalTransactionId);
      this.branchQualifier = new byte[in.readInt()];
      in.readFully(this.branchQualifier);
   }

   public String toString() {
      return "BEXAXid(" + this.formatId + "," + Arrays.toString(this.globalTransactionId) + ")";
   }
}
