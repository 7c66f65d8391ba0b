package weblogic.ejb20.compliance;

/**
 * English (US) text of the EJB 1.1 compliance errors; ComplianceErrorMessage20_ENUS adds those
 * of EJB 2.0.
 */
class ComplianceErrorMessage_ENUS {
   public String getMessage(ComplianceBaseException be) {
      String prefix = "[" + be.getSection() + "] In EJB " + be.getEJBName() + ", ";
      if (be.getMethodName() != null) {
         return prefix + "the method " + methodSig(be.getMethodName(), be.getMethodArgs())
            + " breaks compliance rule " + be.getErrorCode() + ".";
      }
      return prefix + "the bean breaks compliance rule " + be.getErrorCode() + ".";
   }

   /** "name(int, java.lang.String)" */
   protected String methodSig(String name, Class[] args) {
      StringBuffer sb = new StringBuffer(name).append('(');
      for (int i = 0; args != null && i < args.length; i++) {
         if (i > 0) sb.append(", ");
         sb.append(args[i].isArray() ? args[i].getComponentType().getName() + "[]" : args[i].getName());
      }
      return sb.append(')').toString();
   }
}
