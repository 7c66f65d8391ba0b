package weblogic.ejb20.cmp.rdbms.codegen;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/** A CMP 2.0 bean for the code generator: two container-managed fields, the key a String. */
public abstract class OrderBean implements EntityBean {
   public abstract String getId();
   public abstract void setId(String id);
   public abstract double getAmount();
   public abstract void setAmount(double amount);

   public String ejbCreate(String id, double amount) throws CreateException {
      setId(id);
      setAmount(amount);
      return null;
   }

   public void ejbPostCreate(String id, double amount) {}
   public void ejbActivate() {}
   public void ejbPassivate() {}
   public void ejbLoad() {}
   public void ejbStore() {}
   public void ejbRemove() {}
   public void setEntityContext(EntityContext c) {}
   public void unsetEntityContext() {}
}
