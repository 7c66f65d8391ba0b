package weblogic.utils.expressions;

/**
 * An expression could not be evaluated against its target.
 */
public class ExpressionEvaluationException extends Exception {
   public ExpressionEvaluationException(String message) {
      super(message);
   }
}
