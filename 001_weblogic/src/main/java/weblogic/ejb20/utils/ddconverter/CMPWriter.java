package weblogic.ejb20.utils.ddconverter;

/**
 * Base of the writers of RDBMS descriptors.
 */
public abstract class CMPWriter {
   /** True for null and for a string of white space only. */
   protected static boolean isEmpty(String s) {
      return s == null || s.trim().length() == 0;
   }
}
