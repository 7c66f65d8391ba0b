package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A plain record for exercising a store: a number and a body of bytes.
 */
public class TestElement implements Externalizable {
   static final long serialVersionUID = 1L;
   private int number;
   private byte[] body;

   public TestElement() {
   }

   public TestElement(int number, byte[] body) {
      this.number = number;
      this.body = body;
   }

   public int getNumber() {
      return this.number;
   }

   public byte[] getBody() {
      return this.body;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeInt(this.number);
      out.writeInt(this.body == null ? -1 : this.body.length);
      if (this.body != null) {
         out.write(this.body);
      }
   }

   public void readExternal(ObjectInput in) throws IOException {
      this.number = in.readInt();
      int length = in.readInt();
      if (length >= 0) {
         this.body = new byte[length];
         in.readFully(this.body);
      }
   }

   public String toString() {
      return "TestElement(" + this.number + ")";
   }
}
