package weblogic.ejb20.compliance;

/**
 * A bean that breaks a rule of the EJB specification: the rule's error code and section, and
 * the bean and method concerned.
 */
public class ComplianceBaseException extends Exception {
   private final int errorCode;
   private final String section;
   private final String ejbName;
   private final String methodName;
   private final Class[] methodArgs;

   public ComplianceBaseException(int errorCode, String section, String ejbName, String methodName, Class[] methodArgs) {
      super("compliance error " + errorCode + " [" + section + "] " + ejbName);
      this.errorCode = errorCode;
      this.section = section;
      this.ejbName = ejbName;
      this.methodName = methodName;
      this.methodArgs = methodArgs;
   }

   public int getErrorCode() {
      return errorCode;
   }

   public String getSection() {
      return section;
   }

   public String getEJBName() {
      return ejbName;
   }

   public String getMethodName() {
      return methodName;
   }

   public Class[] getMethodArgs() {
      return methodArgs;
   }
}
