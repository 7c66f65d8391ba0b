package weblogic.ejb20.dd;

/**
 * A query element: the EJB-QL of one finder or select method.
 */
public class QueryDescriptor {
   private String description;
   private String methodName;
   private String[] methodParams;
   private String queryText;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getMethodName() {
      return methodName;
   }

   public void setMethodName(String s) {
      methodName = s;
   }

   public String[] getMethodParams() {
      return methodParams;
   }

   public void setMethodParams(String[] a) {
      methodParams = a;
   }

   public String getQueryText() {
      return queryText;
   }

   public void setQueryText(String s) {
      queryText = s;
   }
}
