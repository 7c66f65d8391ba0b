package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What a deployment descriptor says of a container-managed entity bean's persistence: its
 * cmp-fields, primary key field, queries, and the persistence type it uses.
 */
public class CMPDescriptor {
   /** A persistence type the bean may use, and the file that describes its mapping. */
   public static class PersistenceTypeInfo {
      private final String identifier;
      private final String version;
      private final String fileName;

      public PersistenceTypeInfo(String identifier, String version, String fileName) {
         this.identifier = identifier;
         this.version = version;
         this.fileName = fileName;
      }

      public String getIdentifier() {
         return identifier;
      }

      public String getVersion() {
         return version;
      }

      public String getFileName() {
         return fileName;
      }
   }

   /** The persistence type the bean uses. */
   public static class PersistenceTypeUse implements weblogic.ejb20.interfaces.PersistenceTypeUse {
      private final String identifier;
      private final String version;

      public PersistenceTypeUse(String identifier, String version) {
         this.identifier = identifier;
         this.version = version;
      }

      public String getIdentifier() {
         return identifier;
      }

      public String getVersion() {
         return version;
      }
   }

   private final List fields = new ArrayList();
   private final List queries = new ArrayList();
   private final List persistenceTypes = new ArrayList();
   private String cmpVersion;
   private String primaryKeyFieldName;
   private String abstractSchemaName;
   private boolean findersLoadBean = true;
   private PersistenceTypeUse persistenceUse;

   public void addContainerManagedField(FieldDescriptor f) {
      fields.add(f);
   }

   public Collection getAllContainerManagedFields() {
      return fields;
   }

   public String getCMPVersion() {
      return cmpVersion;
   }

   public void setCMPVersion(String v) {
      cmpVersion = v;
   }

   public String getCMPrimaryKeyFieldName() {
      return primaryKeyFieldName;
   }

   public void setCMPrimaryKeyFieldName(String s) {
      primaryKeyFieldName = s;
   }

   public String getAbstractSchemaName() {
      return abstractSchemaName;
   }

   public void setAbstractSchemaName(String s) {
      abstractSchemaName = s;
   }

   public void addQuery(QueryDescriptor q) {
      queries.add(q);
   }

   public Collection getAllQueries() {
      return queries;
   }

   public boolean findersLoadBean() {
      return findersLoadBean;
   }

   public void setFindersLoadBean(boolean b) {
      findersLoadBean = b;
   }

   public void addPersistenceTypeAnnotation(PersistenceTypeInfo p) {
      persistenceTypes.add(p);
   }

   public Collection getPersistenceTypeAnnotations() {
      return persistenceTypes;
   }

   public PersistenceTypeUse getPersistenceUse() {
      return persistenceUse;
   }

   public void setPersistenceUse(PersistenceTypeUse u) {
      persistenceUse = u;
   }
}
