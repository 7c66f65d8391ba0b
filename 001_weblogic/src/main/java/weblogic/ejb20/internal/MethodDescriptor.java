package weblogic.ejb20.internal;

import java.lang.reflect.Method;
import java.security.Principal;
import java.util.Collection;
import java.util.Iterator;
import weblogic.security.acl.Security;

/**
 * A bean method as the container calls it: the method, its transaction attribute (a code of
 * DDConstants.VALID_TX_ATTRIBUTES; Supports when none was given) and who may call it.
 */
public final class MethodDescriptor {
   private final Method method;
   private short txAttribute = 2;
   private Collection principals;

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
    * The names of the users and groups of the security realm that the method's permissions give
    * it to; null when its bean gives it none.
    */
   public void setPrincipals(Collection principals) {
      this.principals = principals;
   }

   /**
    * Whether the caller may call the method: the caller is one of its principals or a member of
    * one of them. A method whose bean's method permissions do not name it may be called by every
    * caller.
    */
   public boolean checkAccess() {
      if (principals == null) return true;
      Principal caller = Security.getCurrentUser();
      for (Iterator i = principals.iterator(); i.hasNext();) {
         String name = (String) i.next();
         if (name.equals(caller.getName()) || Security.getRealm().getGroup(name).isMember(caller)) return true;
      }
      return false;
   }

   public String toString() {
      return "MethodDescriptor(" + method + ")";
   }
}
