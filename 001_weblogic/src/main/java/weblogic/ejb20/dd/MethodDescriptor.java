package weblogic.ejb20.dd;

/**
 * A method element of the assembly descriptor: a bean, optionally an interface, and a method
 * name ("*" for all methods) with optional parameter types.
 */
public class MethodDescriptor {
   private String description;
   private String ejbName;
   private String methodIntf;
   private String methodName;
   private String[] methodParams;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getEjbName() {
      return ejbName;
   }

   public void setEjbName(String s) {
      ejbName = s;
   }

   public String getMethodIntf() {
      return methodIntf;
   }

   public void setMethodIntf(String s) {
      methodIntf = s;
   }

   public String getMethodName() {
      return methodName;
   }

   /** Null when the method element named no parameters (every overload). */
   public String[] getMethodParams() {
      return methodParams;
   }

   public void setMethodSignature(String name, String[] params) {
      methodName = name;
      methodParams = params;
   }

   /** "name" when no parameters were named, else "name(T1,T2)". */
   public String getMethodSignature() {
      if (methodParams == null) return methodName;
      StringBuffer sb = new StringBuffer(methodName).append('(');
      for (int i = 0; i < methodParams.length; i++) {
         if (i > 0) sb.append(',');
         sb.append(methodParams[i]);
      }
      return sb.append(')').toString();
   }

   /**
    * 1 for a method element without a name (the bean's default), 2 for "*" (all methods of the
    * bean), 3 for a named method.
    */
   public short getMethodType() {
      if (methodName == null) return 1;
      return "*".equals(methodName) ? (short) 2 : (short) 3;
   }
}
