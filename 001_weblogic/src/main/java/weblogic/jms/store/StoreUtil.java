/*
 * Rounds values up to a multiple of a power-of-two alignment; for example roundUp(13, 8) gives 16.
 */
package weblogic.jms.store;

public final class StoreUtil {
   public static final int roundUp(int value, int alignment) {
      return value + alignment - 1 & ~(alignment - 1);
   }

   public static final long roundUp(long value, long alignment) {
      return value + alignment - 1L & ~(alignment - 1L);
   }
}
