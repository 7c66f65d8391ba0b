package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A container-transaction of the assembly descriptor: a transaction attribute and the methods it applies to.
 */
public class ContainerTransaction {
   private String description;
   private String transactionAttribute;
   private final List methodDescriptors = new ArrayList();

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getTransactionAttribute() {
      return transactionAttribute;
   }

   public void setTransactionAttribute(String s) {
      transactionAttribute = s;
   }

   public void addMethodDescriptor(MethodDescriptor o) {
      methodDescriptors.add(o);
   }

   public Collection getAllMethodDescriptors() {
      return methodDescriptors;
   }
}
