package weblogic.ejb20.cmp.rdbms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;

/**
 * The RDBMS mapping of one CMP bean: its table, the column of each container-managed field, its
 * finders and field groups, and the relationships (cmr-fields) it takes part in, with the foreign
 * key columns that carry them.
 */
public class RDBMSBean {
   private String ejbName;
   private String abstractSchemaName;
   private String tableName;
   private String dataSourceName;
   private CMPBeanDescriptor descriptor;
   /** ejb-name to RDBMSBean of every bean of the jar, this one included. */
   private Map beanMap = new HashMap();
   private final Map fieldToColumn = new LinkedHashMap();
   private final List finders = new ArrayList();
   private final List fieldGroups = new ArrayList();
   private final Map relations = new LinkedHashMap();

   /** One relationship field of this bean. */
   private static final class Relation {
      String relatedEjbName;
      String relatedFieldName = "";
      /** "one" or "many": how many related beans one bean of this one sees. */
      String multiplicity = "one";
      /** "one" or "many", the other side. */
      String relatedMultiplicity = "one";
      boolean declared = true;
      String joinTable;
      /** foreign key column -> primary key field of the bean it refers to */
      Map fkColumns = new LinkedHashMap();
      /** True when the foreign key columns are in this bean's table. */
      boolean holdsFk;
      EjbEntityRef remoteRef;
   }

   public RDBMSBean() {
   }

   public String getEjbName() {
      return ejbName;
   }

   public void setEjbName(String name) {
      this.ejbName = name;
      beanMap.put(name, this);
   }

   public String getAbstractSchemaName() {
      return abstractSchemaName;
   }

   public void setAbstractSchemaName(String name) {
      this.abstractSchemaName = name;
   }

   public String getTableName() {
      return tableName;
   }

   public void setTableName(String name) {
      this.tableName = name;
   }

   public String getQuotedTableName() {
      return RDBMSUtils.escQuotedID(tableName);
   }

   public String getDataSourceName() {
      return dataSourceName;
   }

   public void setDataSourceName(String name) {
      this.dataSourceName = name;
   }

   public CMPBeanDescriptor getCMPBeanDescriptor() {
      return descriptor;
   }

   public void setCMPBeanDescriptor(CMPBeanDescriptor bd) {
      this.descriptor = bd;
   }

   public Map getBeanMap() {
      return beanMap;
   }

   /** Shares one map of the jar's beans among them; this bean is added to it. */
   public void setBeanMap(Map beans) {
      this.beanMap = beans;
      if (ejbName != null) beans.put(ejbName, this);
   }

   public void addFieldColumnMapping(String field, String column) {
      fieldToColumn.put(field, column);
   }

   public Map getCmpFieldToColumnMap() {
      return fieldToColumn;
   }

   public List getCmpFieldNames() {
      return new ArrayList(fieldToColumn.keySet());
   }

   public String getCmpColumnForField(String field) {
      return (String) fieldToColumn.get(field);
   }

   public List getPrimaryKeyFields() {
      return descriptor.getPrimaryKeyFieldNames();
   }

   /**
    * The type of a cmp-field, or of the related bean's remote interface for a relationship field.
    */
   public Class getFieldClass(String field) {
      Class c = descriptor.getFieldClass(field);
      if (c == null && isRelationField(field)) {
         RDBMSBean related = getRelatedRDBMSBean(field);
         if (related != null) c = related.getCMPBeanDescriptor().getRemoteInterfaceClass();
      }
      return c;
   }

   public void addFinder(Finder finder) {
      finders.add(finder);
      finder.setRDBMSBean(this);
   }

   public List getFinders() {
      return finders;
   }

   /** The finders that load the related beans of the relationship fields. */
   public Iterator getRelationFinders() {
      List l = new ArrayList();
      for (Iterator i = finders.iterator(); i.hasNext();) {
         Finder f = (Finder) i.next();
         if (f.getName().startsWith("ejbFind" + ejbName + "_")) l.add(f);
      }
      return l.iterator();
   }

   public void addFieldGroup(FieldGroup g) {
      fieldGroups.add(g);
   }

   public List getFieldGroups() {
      return fieldGroups;
   }

   public FieldGroup getFieldGroup(String name) {
      for (Iterator i = fieldGroups.iterator(); i.hasNext();) {
         FieldGroup g = (FieldGroup) i.next();
         if (g.getName().equals(name)) return g;
      }
      return null;
   }

   // ---- relationships ----

   /**
    * Declares a relationship field. fkColumns maps each foreign key column to the primary key
    * field of the bean it refers to; holdsFk tells whether those columns are in this bean's table
    * (else in the related bean's table, or in joinTable when that is given).
    */
   public void addRelationship(String field, String relatedEjbName, String relatedFieldName,
                               String multiplicity, String relatedMultiplicity, Map fkColumns,
                               boolean holdsFk, String joinTable) {
      Relation r = new Relation();
      r.relatedEjbName = relatedEjbName;
      r.relatedFieldName = relatedFieldName == null ? "" : relatedFieldName;
      r.multiplicity = multiplicity;
      r.relatedMultiplicity = relatedMultiplicity;
      if (fkColumns != null) r.fkColumns.putAll(fkColumns);
      r.holdsFk = holdsFk;
      r.joinTable = joinTable;
      relations.put(field, r);
   }

   /** Declares a relationship with a bean reached through its remote interface. */
   public void addRemoteRelationship(String field, EjbEntityRef ref, String multiplicity,
                                     Map fkColumns, boolean holdsFk, String joinTable) {
      addRelationship(field, null, "", multiplicity, "one", fkColumns, holdsFk, joinTable);
      ((Relation) relations.get(field)).remoteRef = ref;
   }

   private Relation rel(String field) {
      return (Relation) relations.get(field);
   }

   private boolean isRelationField(String field) {
      return relations.containsKey(field);
   }

   /** cmp-fields first, then relationship fields. */
   public List getAllFieldNames() {
      List l = getCmpFieldNames();
      l.addAll(relations.keySet());
      return l;
   }

   public List getRemoteFieldNames() {
      List l = new ArrayList();
      for (Iterator i = relations.keySet().iterator(); i.hasNext();) {
         String f = (String) i.next();
         if (rel(f).remoteRef != null) l.add(f);
      }
      return l;
   }

   public boolean isRemoteField(String field) {
      Relation r = rel(field);
      return r != null && r.remoteRef != null;
   }

   public EjbEntityRef getEjbEntityRef(String field) {
      Relation r = rel(field);
      return r == null ? null : r.remoteRef;
   }

   public RDBMSBean getRelatedRDBMSBean(String field) {
      Relation r = rel(field);
      return r == null || r.relatedEjbName == null ? null : (RDBMSBean) beanMap.get(r.relatedEjbName);
   }

   public CMPBeanDescriptor getRelatedDescriptor(String field) {
      RDBMSBean b = getRelatedRDBMSBean(field);
      return b == null ? null : b.getCMPBeanDescriptor();
   }

   public String getRelatedBeanClassName(String field) {
      CMPBeanDescriptor bd = getRelatedDescriptor(field);
      return bd == null ? null : bd.getGeneratedBeanClassName();
   }

   public String getRelatedFieldName(String field) {
      Relation r = rel(field);
      return r == null ? "" : r.relatedFieldName;
   }

   public String getRelatedMultiplicity(String field) {
      return rel(field).relatedMultiplicity;
   }

   public boolean isOneToOneRelation(String field) {
      Relation r = rel(field);
      return r != null && "one".equals(r.multiplicity) && "one".equals(r.relatedMultiplicity);
   }

   /** True when one bean of either side relates to many of the other and not both ways. */
   public boolean isOneToManyRelation(String field) {
      Relation r = rel(field);
      return r != null && ("many".equals(r.multiplicity) != "many".equals(r.relatedMultiplicity));
   }

   public boolean isManyToManyRelation(String field) {
      Relation r = rel(field);
      return r != null && "many".equals(r.multiplicity) && "many".equals(r.relatedMultiplicity);
   }

   public boolean isDeclaredField(String field) {
      Relation r = rel(field);
      return r != null && r.declared;
   }

   /** Code is generated for every relationship field this bean declares. */
   public boolean needCodeForField(String field) {
      return isDeclaredField(field);
   }

   /** The related bean needs code for its side when it names a field of its own. */
   public boolean needCodeForRelatedField(String field) {
      Relation r = rel(field);
      return r != null && r.relatedFieldName.length() > 0;
   }

   /** Relationship fields whose foreign key columns are in this bean's table or a join table. */
   public List getForeignKeyFieldNames() {
      List l = new ArrayList();
      for (Iterator i = relations.keySet().iterator(); i.hasNext();) {
         String f = (String) i.next();
         if (isForeignKeyField(f)) l.add(f);
      }
      return l;
   }

   public boolean isForeignKeyField(String field) {
      Relation r = rel(field);
      return r != null && (r.holdsFk || r.joinTable != null);
   }

   /** True when the foreign key columns of the field are columns of this bean's own table. */
   public boolean containsFkField(String field) {
      Relation r = rel(field);
      return r != null && r.holdsFk && r.joinTable == null;
   }

   public List getForeignKeyColNames(String field) {
      Relation r = rel(field);
      return r == null ? new ArrayList() : new ArrayList(r.fkColumns.keySet());
   }

   public String getRelatedPkFieldName(String field, String fkColumn) {
      return (String) rel(field).fkColumns.get(fkColumn);
   }

   /** The type of a foreign key column: that of the primary key field it refers to. */
   public Class getForeignKeyColClass(String field, String fkColumn) {
      String pkField = getRelatedPkFieldName(field, fkColumn);
      CMPBeanDescriptor bd = getRelatedDescriptor(field);
      if (bd == null) bd = descriptor;
      return bd.getFieldClass(pkField);
   }

   public String getJoinTableName(String field) {
      Relation r = rel(field);
      return r == null ? null : r.joinTable;
   }

   /** The name of the generated variable that holds one foreign key column of a field. */
   public String variableForField(String field, String fkColumn) {
      return "__WL_" + field + "_" + fkColumn;
   }

   /** The name of the finder that loads the related beans of a relationship field. */
   public String finderMethodName(CMPBeanDescriptor bd, String field) {
      return "ejbFind" + ejbName + "_" + field;
   }

   public String toString() {
      return "RDBMSBean(" + ejbName + ", table " + tableName + ")";
   }
}
