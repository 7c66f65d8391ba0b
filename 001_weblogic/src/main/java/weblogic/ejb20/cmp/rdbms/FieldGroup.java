package weblogic.ejb20.cmp.rdbms;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of container-managed fields and relationship fields that are loaded together.
 */
public class FieldGroup {
   private final String name;
   private final List cmpFields = new ArrayList();
   private final List cmrFields = new ArrayList();
   private String suffix;

   public FieldGroup(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public List getCmpFields() {
      return cmpFields;
   }

   public List getCmrFields() {
      return cmrFields;
   }

   public String getSuffix() {
      return suffix;
   }

   public void setSuffix(String suffix) {
      this.suffix = suffix;
   }
}
