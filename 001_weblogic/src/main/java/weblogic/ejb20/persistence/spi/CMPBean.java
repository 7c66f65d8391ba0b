package weblogic.ejb20.persistence.spi;

import java.util.Map;
import javax.ejb.EJBContext;
import javax.ejb.EntityContext;

/**
 * The container's side of a bean class that a persistence type generated from a CMP bean.
 */
public interface CMPBean {
   /** Hands the instance the store of its home. */
   void __WL_setup(Map props, PersistenceManager pm);

   Object __WL_getPrimaryKey();

   EJBContext __WL_getEJBContext();

   void __WL_setEJBContext(EJBContext ctx);

   EntityContext __WL_getEntityContext();

   int __WL_getMethodState();

   boolean __WL_isBusy();

   void __WL_setBusy(boolean busy);

   void __WL_superEjbLoad();
}
