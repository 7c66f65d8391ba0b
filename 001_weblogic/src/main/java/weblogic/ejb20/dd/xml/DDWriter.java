package weblogic.ejb20.dd.xml;

import weblogic.ejb20.dd.DD;

/**
 * Base of the writers that write a DD back out as a descriptor.
 */
public abstract class DDWriter {
   protected DD dd;

   public void setDD(DD dd) {
      this.dd = dd;
   }

   /** True for null and for a string of white space only. */
   protected static boolean isEmpty(String s) {
      return s == null || s.trim().length() == 0;
   }
}
