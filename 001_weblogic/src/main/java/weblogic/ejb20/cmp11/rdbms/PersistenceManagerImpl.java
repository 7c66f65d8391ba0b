package weblogic.ejb20.cmp11.rdbms;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import weblogic.ejb20.cmp.rdbms.codegen.ClassUtils;
import weblogic.ejb20.persistence.spi.PersistenceManager;

/**
 * The store of an EJB 1.1 RDBMS CMP bean: connections of the bean's pool through the JTS
 * driver ("jdbc:weblogic:jts:" and the pool name: in a transaction the one connection bound to
 * it, committed or rolled back with it; without one a plain pool connection), and the columns
 * of its attribute map, in the order of the descriptor's object links.
 */
public final class PersistenceManagerImpl implements PersistenceManager {
   private final RDBMSBean desc;
   private final Class beanClass;
   private final List columns = new ArrayList();
   private final List fields = new ArrayList();

   public PersistenceManagerImpl(RDBMSBean desc, Class beanClass) {
      this.desc = desc;
      this.beanClass = beanClass;
      for (Iterator i = desc.getObjectLinks(); i.hasNext();) {
         RDBMSBean.ObjectLink l = (RDBMSBean.ObjectLink) i.next();
         fields.add(l.getBeanField());
         columns.add(l.getDBMSColumn());
      }
   }

   public Connection getConnection() throws SQLException {
      Connection c = new weblogic.jdbc.jts.Driver().connect("jdbc:weblogic:jts:" + desc.getPoolName(), new java.util.Properties());
      if (desc.getTransactionIsolation() != null) {
         try {
            c.setTransactionIsolation(desc.getTransactionIsolation().intValue());
         } catch (SQLException e) {
            releaseResources(c, null, null);
            throw e;
         }
      }
      return c;
   }

   /** The column of the i-th field of the attribute map. */
   public String getColumnName(int i) {
      return (String) columns.get(i);
   }

   /**
    * Binds SQL NULL, of the SQL type of the bean field, when the value is null; returns whether
    * it did.
    */
   public boolean setParamNull(PreparedStatement stmt, int i, Object value, String field) throws SQLException {
      if (value != null) {
         return false;
      }
      Class type = Object.class;
      try {
         Field f = beanClass.getField(field);
         type = f.getType();
      } catch (NoSuchFieldException e) {
         // a field the bean does not declare public is bound with the generic type
      }
      stmt.setNull(i, ClassUtils.getSQLTypeForClass(type));
      return true;
   }

   public void releaseConnection(Connection conn) throws SQLException {
      if (conn != null) conn.close();
   }

   /** Closes what is open; an error in closing is of no use to the caller and is dropped. */
   public void releaseResources(Connection conn, Statement stmt, ResultSet rs) {
      try {
         if (rs != null) rs.close();
      } catch (SQLException e) {
      }
      try {
         if (stmt != null) stmt.close();
      } catch (SQLException e) {
      }
      try {
         if (conn != null) conn.close();
      } catch (SQLException e) {
      }
   }
}
