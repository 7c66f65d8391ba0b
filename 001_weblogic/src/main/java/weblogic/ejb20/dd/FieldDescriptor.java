package weblogic.ejb20.dd;

/**
 * A cmp-field of an entity bean.
 */
public class FieldDescriptor {
   private String description;
   private String name;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getName() {
      return name;
   }

   public void setName(String s) {
      name = s;
   }
}
