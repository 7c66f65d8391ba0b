package weblogic.management.runtime;

import java.util.HashMap;

/**
 * Base of the server's runtime management beans: a named bean of a type, registered on creation
 * under its parent and removed by unregister.
 */
public class RuntimeMBeanDelegate {
   private static final HashMap registry = new HashMap();
   private final String name;
   private final String type;
   private final RuntimeMBeanDelegate parent;

   public RuntimeMBeanDelegate(String name, String type) {
      this(name, type, (RuntimeMBeanDelegate)null);
   }

   public RuntimeMBeanDelegate(String name, RuntimeMBeanDelegate parent) {
      this(name, (String)null, parent);
   }

   private RuntimeMBeanDelegate(String name, String type, RuntimeMBeanDelegate parent) {
      this.name = name;
      this.type = type;
      this.parent = parent;
      synchronized(registry) {
         registry.put(this.getObjectName(), this);
      }
   }

   public String getName() {
      return this.name;
   }

   public String getType() {
      return this.type != null ? this.type : this.getClass().getName();
   }

   public RuntimeMBeanDelegate getParent() {
      return this.parent;
   }

   private String getObjectName() {
      return (this.parent == null ? "" : this.parent.getObjectName() + "/") + this.name;
   }

   public static RuntimeMBeanDelegate find(String objectName) {
      synchronized(registry) {
         return (RuntimeMBeanDelegate)registry.get(objectName);
      }
   }

   public void unregister() throws weblogic.management.ManagementException {
      synchronized(registry) {
         if (registry.remove(this.getObjectName()) == null) {
            throw new weblogic.management.ManagementException("not registered: " + this.getObjectName());
         }
      }
   }
}
