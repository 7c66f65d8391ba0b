package weblogic.rmi.rmic;

/**
 * A remote method breaks a rule of its interface kind (oneway, asynchronous).
 */
public class MethodDefinitionException extends Exception {
  public MethodDefinitionException(String message) {
    super(message);
  }
}
