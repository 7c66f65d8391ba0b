package weblogic.ejb20.dd;

/**
 * The clustering settings of a bean's home and stateless objects.
 */
public class ClusteringDescriptor {
   private boolean homeIsClusterable = true;
   private String homeLoadAlgorithm;
   private String homeCallRouterClassName;
   private boolean statelessBeanIsClusterable = true;
   private String statelessBeanLoadAlgorithm;
   private String statelessBeanCallRouterClassName;
   private boolean statelessBeanMethodsAreIdempotent;

   public boolean getHomeIsClusterable() {
      return homeIsClusterable;
   }

   public void setHomeIsClusterable(boolean b) {
      homeIsClusterable = b;
   }

   public String getHomeLoadAlgorithm() {
      return homeLoadAlgorithm;
   }

   public void setHomeLoadAlgorithm(String s) {
      homeLoadAlgorithm = s;
   }

   public String getHomeCallRouterClassName() {
      return homeCallRouterClassName;
   }

   public void setHomeCallRouterClassName(String s) {
      homeCallRouterClassName = s;
   }

   public boolean getStatelessBeanIsClusterable() {
      return statelessBeanIsClusterable;
   }

   public void setStatelessBeanIsClusterable(boolean b) {
      statelessBeanIsClusterable = b;
   }

   public String getStatelessBeanLoadAlgorithm() {
      return statelessBeanLoadAlgorithm;
   }

   public void setStatelessBeanLoadAlgorithm(String s) {
      statelessBeanLoadAlgorithm = s;
   }

   public String getStatelessBeanCallRouterClassName() {
      return statelessBeanCallRouterClassName;
   }

   public void setStatelessBeanCallRouterClassName(String s) {
      statelessBeanCallRouterClassName = s;
   }

   public boolean getStatelessBeanMethodsAreIdempotent() {
      return statelessBeanMethodsAreIdempotent;
   }

   public void setStatelessBeanMethodsAreIdempotent(boolean b) {
      statelessBeanMethodsAreIdempotent = b;
   }
}
