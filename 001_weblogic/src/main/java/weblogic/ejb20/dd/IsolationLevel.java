package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A transaction isolation level and the methods it applies to.
 */
public class IsolationLevel {
   private String isolationLevel;
   private final List methodDescriptors = new ArrayList();

   public String getIsolationLevel() {
      return isolationLevel;
   }

   public void setIsolationLevel(String s) {
      isolationLevel = s;
   }

   public void addMethodDescriptor(MethodDescriptor o) {
      methodDescriptors.add(o);
   }

   public Collection getAllMethodDescriptors() {
      return methodDescriptors;
   }
}
