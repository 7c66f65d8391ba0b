package weblogic.ejb20.cache;

/**
 * Thrown by EJBCache.put when the cache cannot take another bean.
 */
public class CacheFullException extends Exception {
   public CacheFullException(String msg) {
      super(msg);
   }
}
