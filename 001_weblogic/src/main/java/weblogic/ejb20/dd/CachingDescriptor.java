package weblogic.ejb20.dd;

/**
 * The cache and pool settings of a bean.
 */
public class CachingDescriptor {
   private int maxBeansInCache = 1000;
   private int idleTimeoutSeconds = 600;
   private int readTimeoutSeconds = 600;
   private String concurrencyStrategy;
   private String passivationStrategy;
   private int maxBeansInFreePool = 1000;
   private int initialBeansInFreePool;

   public int getMaxBeansInCache() {
      return maxBeansInCache;
   }

   public void setMaxBeansInCache(int n) {
      maxBeansInCache = n;
   }

   public int getIdleTimeoutSeconds() {
      return idleTimeoutSeconds;
   }

   public void setIdleTimeoutSeconds(int n) {
      idleTimeoutSeconds = n;
   }

   public int getReadTimeoutSeconds() {
      return readTimeoutSeconds;
   }

   public void setReadTimeoutSeconds(int n) {
      readTimeoutSeconds = n;
   }

   public String getConcurrencyStrategy() {
      return concurrencyStrategy;
   }

   public void setConcurrencyStrategy(String s) {
      concurrencyStrategy = s;
   }

   public String getPassivationStrategy() {
      return passivationStrategy;
   }

   public void setPassivationStrategy(String s) {
      passivationStrategy = s;
   }

   public int getMaxBeansInFreePool() {
      return maxBeansInFreePool;
   }

   public void setMaxBeansInFreePool(int n) {
      maxBeansInFreePool = n;
   }

   public int getInitialBeansInFreePool() {
      return initialBeansInFreePool;
   }

   public void setInitialBeansInFreePool(int n) {
      initialBeansInFreePool = n;
   }
}
