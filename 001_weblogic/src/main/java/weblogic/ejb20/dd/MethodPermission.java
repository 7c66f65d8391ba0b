package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A method-permission of the assembly descriptor: roles and the methods they may call.
 */
public class MethodPermission {
   private String description;
   private final List methodDescriptors = new ArrayList();
   private final List roleNames = new ArrayList();

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public void addMethodDescriptor(MethodDescriptor o) {
      methodDescriptors.add(o);
   }

   public Collection getAllMethodDescriptors() {
      return methodDescriptors;
   }

   public void addRoleName(String o) {
      roleNames.add(o);
   }

   public Collection getAllRoleNames() {
      return roleNames;
   }
}
