package weblogic.ejb20.internal;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import weblogic.transaction.TxHelper;

/**
 * The context of one entity bean instance: its home, and the key and remote object of the
 * bean it stands for while it has one.
 */
final class EntityEJBContextImpl implements EntityContext {
   private final EntityEJBHome home;
   private Object pk;
   private EJBObject eo;

   EntityEJBContextImpl(EntityEJBHome home) {
      this.home = home;
   }

   void setIdentity(Object pk, EJBObject eo) {
      this.pk = pk;
      this.eo = eo;
   }

   /** Null while the instance stands for no bean (in a finder, before ejbCreate returns). */
   public Object getPrimaryKey() {
      return pk;
   }

   public EJBObject getEJBObject() {
      return eo;
   }

   public EJBLocalObject getEJBLocalObject() {
      throw new IllegalStateException("The bean has no local interface");
   }

   public EJBHome getEJBHome() {
      return home;
   }

   public EJBLocalHome getEJBLocalHome() {
      throw new IllegalStateException("The bean has no local home");
   }

   public Properties getEnvironment() {
      return new Properties();
   }

   public Identity getCallerIdentity() {
      throw new IllegalStateException("getCallerIdentity is deprecated; use getCallerPrincipal");
   }

   public Principal getCallerPrincipal() {
      return new Principal() {
         public String getName() {
            return "guest";
         }
      };
   }

   public boolean isCallerInRole(Identity role) {
      return false;
   }

   public boolean isCallerInRole(String role) {
      return false;
   }

   public UserTransaction getUserTransaction() {
      throw new IllegalStateException("An entity bean may not use a UserTransaction");
   }

   public void setRollbackOnly() {
      try {
         javax.transaction.Transaction tx = TxHelper.getTransaction();
         if (tx == null) throw new IllegalStateException("No transaction");
         tx.setRollbackOnly();
      } catch (javax.transaction.SystemException e) {
         throw new IllegalStateException(e.toString());
      }
   }

   public boolean getRollbackOnly() {
      try {
         javax.transaction.Transaction tx = TxHelper.getTransaction();
         if (tx == null) throw new IllegalStateException("No transaction");
         return tx.getStatus() == javax.transaction.Status.STATUS_MARKED_ROLLBACK;
      } catch (javax.transaction.SystemException e) {
         throw new IllegalStateException(e.toString());
      }
   }

   public TimerService getTimerService() {
      throw new IllegalStateException("Timers are not available to EJB 1.1 beans");
   }
}
