package weblogic.utils.expressions;

/**
 * A boolean expression evaluated against a target object (for JMS, a message selector evaluated
 * against a message).
 */
public interface Expression {
   boolean evaluate(Object target) throws ExpressionEvaluationException;
}
