package weblogic.ejb20.internal;

import java.lang.reflect.Method;

/**
 * A bean method as the container calls it: the method and its transaction attribute (a code of
 * DDConstants.VALID_TX_ATTRIBUTES; Supports when none was given).
 */
public final class MethodDescriptor {
   private final Method method;
   private short txAttribute = 2;

   public MethodDescriptor(Method method) {
      this.method = method;
   }

   public Method getMethod() {
      return method;
   }

   public short getTransactionAttribute() {
      return txAttribute;
   }

   public void setTransactionAttribute(short attr) {
      txAttribute = attr;
   }

   /**
    * Whether the caller may call the method. No method permissions are kept for a bean deployed
    * without a security realm, so every caller may.
    */
   public boolean checkAccess() {
      return true;
   }

   public String toString() {
      return "MethodDescriptor(" + method + ")";
   }
}
