package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.ArrayList;
import java.util.List;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;

/**
 * Generates the collection class that holds the related beans of a many-to-many relationship field, kept through its join table, from the rule manyToManySet of relationship.j.
 */
public class ManyToManyGenerator extends CMPCodeGenerator {
   private RDBMSBean bean;
   private String cmrField;

   public void setRDBMSBean(RDBMSBean bean) {
      this.bean = bean;
   }

   public void setCmrFieldName(String field) {
      this.cmrField = field;
   }

   protected List typeSpecificTemplates() {
      List l = new ArrayList();
      l.add("weblogic/ejb20/cmp/rdbms/codegen/relationship.j");
      return l;
   }

   protected List outputs(List inputs) {
      String name = collectionClassName();
      int dot = name.lastIndexOf('.');
      List l = new ArrayList();
      l.add(new Output(dot == -1 ? "" : name.substring(0, dot), name.substring(dot + 1), typeSpecificTemplates(), bd));
      return l;
   }

   protected String mainRule() {
      return "manyToManySet";
   }

   public String collectionClassName() {
      return ClassUtils.setClassName(bd, cmrField);
   }

   public String collectionSimpleClassName() {
      String name = collectionClassName();
      return name.substring(name.lastIndexOf('.') + 1);
   }

   public String cmrFieldName() {
      return cmrField;
   }

   public String ejbName() {
      return bean.getEjbName();
   }
}
