package weblogic.ejb20.dd;

/**
 * Cache settings of a bean, from the caching-descriptor element of its deployment descriptor.
 */
public class CachingDescriptor {
   private int maxBeansInCache = 1000;

   public int getMaxBeansInCache() {
      return maxBeansInCache;
   }

   public void setMaxBeansInCache(int n) {
      maxBeansInCache = n;
   }
}
