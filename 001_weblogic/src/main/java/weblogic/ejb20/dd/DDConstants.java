package weblogic.ejb20.dd;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of the deployment descriptors.
 */
public interface DDConstants {
   /** trans-attribute value -> its code (Short), as the container's method infos keep it. */
   Map VALID_TX_ATTRIBUTES = TxAttributes.make();

   final class TxAttributes {
      static Map make() {
         Map m = new HashMap();
         String[] names = {"NotSupported", "Required", "Supports", "RequiresNew", "Mandatory", "Never"};
         for (short i = 0; i < names.length; i++) {
            m.put(names[i], new Short(i));
         }
         return m;
      }
   }
}
