package weblogic.ejb20.compliance;

/**
 * A compliance error of an EJB 2.0 bean, which may concern a relationship.
 */
public class Compliance20Exception extends ComplianceBaseException {
   private final String relationName;

   public Compliance20Exception(int errorCode, String section, String ejbName, String relationName,
                                String methodName, Class[] methodArgs) {
      super(errorCode, section, ejbName, methodName, methodArgs);
      this.relationName = relationName;
   }

   public String getRelationName() {
      return relationName;
   }
}
