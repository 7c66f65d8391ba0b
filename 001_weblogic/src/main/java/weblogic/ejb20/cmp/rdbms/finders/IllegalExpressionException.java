package weblogic.ejb20.cmp.rdbms.finders;

/**
 * An EJB-QL query that cannot be turned into SQL. The callers pass an error type: 1 for a query
 * that is not valid for the bean, 2 for a node the expander cannot translate, 3 for a node that
 * lacks the terms it needs.
 */
public class IllegalExpressionException extends Exception {
   private final int errorType;

   public IllegalExpressionException(int errorType, String msg) {
      super(msg);
      this.errorType = errorType;
   }

   public String toString() {
      return "IllegalExpressionException(" + errorType + "): " + getMessage();
   }
}
