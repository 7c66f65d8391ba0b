package weblogic.rjvm;

import java.util.HashMap;

/**
 * Keeps the remote virtual machines this one knows, by their JVMID.
 */
public final class RJVMManager {
   private static final RJVMManager manager = new RJVMManager();
   private final HashMap known = new HashMap();

   public static RJVMManager getRJVMManager() {
      return manager;
   }

   /**
    * The local virtual machine is always known.
    */
   public synchronized Object find(JVMID id) {
      if (id != null && id.equals(JVMID.localID())) {
         return id;
      }
      return this.known.get(id);
   }
}
