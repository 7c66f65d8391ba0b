package weblogic.ejb20.dd.xml;

import weblogic.ejb20.dd.DD;

/**
 * Base of the loaders that read an ejb-jar descriptor into a DD.
 */
public abstract class DDLoader {
   protected DD dd = new DD();

   public DD getDD() {
      return dd;
   }
}
