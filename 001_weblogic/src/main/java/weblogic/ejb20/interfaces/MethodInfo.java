package weblogic.ejb20.interfaces;

/**
 * One method of a bean's home or remote interface, with what the assembly descriptor says of it.
 */
public interface MethodInfo {
   String getMethodName();

   /** The method name and its parameter types, as in "deposit(double)". */
   String getSignature();
}
