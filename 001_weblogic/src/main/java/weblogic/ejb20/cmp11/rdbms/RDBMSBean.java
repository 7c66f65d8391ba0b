package weblogic.ejb20.cmp11.rdbms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import weblogic.ejb20.cmp11.rdbms.finders.Finder;

/**
 * The RDBMS mapping of an EJB 1.1 CMP bean, as a weblogic-rdbms-bean descriptor gives it: the
 * pool and table, each field's column, the finders and the options.
 */
public class RDBMSBean {
   /** One bean-field to dbms-column link. */
   public static class ObjectLink {
      private final String beanField;
      private final String dbmsColumn;

      public ObjectLink(String beanField, String dbmsColumn) {
         this.beanField = beanField;
         this.dbmsColumn = dbmsColumn;
      }

      public String getBeanField() {
         return beanField;
      }

      public String getDBMSColumn() {
         return dbmsColumn;
      }
   }

   private String ejbName;
   private String poolName;
   private String schemaName;
   private String tableName;
   private final List objectLinks = new ArrayList();
   private final List finders = new ArrayList();
   private boolean useQuotedNames;
   private Integer transactionIsolation;

   public String getEjbName() {
      return ejbName;
   }

   public void setEjbName(String s) {
      ejbName = s;
   }

   public String getPoolName() {
      return poolName;
   }

   public void setPoolName(String s) {
      poolName = s;
   }

   public String getSchemaName() {
      return schemaName;
   }

   public void setSchemaName(String s) {
      schemaName = s;
   }

   public String getTableName() {
      return tableName;
   }

   public void setTableName(String s) {
      tableName = s;
   }

   public void addObjectLink(String field, String column) {
      objectLinks.add(new ObjectLink(field, column));
   }

   public Iterator getObjectLinks() {
      return objectLinks.iterator();
   }

   public void addFinder(Finder f) {
      finders.add(f);
   }

   public Iterator getFinders() {
      return finders.iterator();
   }

   public boolean getUseQuotedNames() {
      return useQuotedNames;
   }

   public void setUseQuotedNames(boolean b) {
      useQuotedNames = b;
   }

   /** A java.sql.Connection TRANSACTION_ level, or null for the pool's. */
   public Integer getTransactionIsolation() {
      return transactionIsolation;
   }

   public void setTransactionIsolation(Integer level) {
      transactionIsolation = level;
   }
}
