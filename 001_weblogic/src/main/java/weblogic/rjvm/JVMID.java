package weblogic.rjvm;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Identity of a virtual machine taking part in remote calls.
 */
public final class JVMID implements Externalizable {
   private static final long serialVersionUID = 1L;
   private static JVMID localID;
   private long differentiator;

   public JVMID() {
   }

   private JVMID(long differentiator) {
      this.differentiator = differentiator;
   }

   public static synchronized JVMID localID() {
      if (localID == null) {
         localID = new JVMID(new java.security.SecureRandom().nextLong());
      }
      return localID;
   }

   public boolean equals(Object other) {
      return other instanceof JVMID && ((JVMID)other).differentiator == this.differentiator;
   }

   public int hashCode() {
      return (int)(this.differentiator ^ this.differentiator >>> 32);
   }

   public String toString() {
      return Long.toString(this.differentiator);
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeLong(this.differentiator);
   }

   public void readExternal(ObjectInput in) throws IOException {
      this.differentiator = in.readLong();
   }
}
