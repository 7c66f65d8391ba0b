package weblogic.ejb20.dd;

/**
 * An env-entry of a bean.
 */
public class EnvironmentEntry {
   private String description;
   private String name;
   private String type;
   private String value;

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

   public String getType() {
      return type;
   }

   public void setType(String s) {
      type = s;
   }

   public String getValueString() {
      return value;
   }

   public void setValue(String s) {
      value = s;
   }
}
