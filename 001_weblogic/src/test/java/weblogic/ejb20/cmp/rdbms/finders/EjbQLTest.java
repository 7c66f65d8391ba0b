package weblogic.ejb20.cmp.rdbms.finders;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;

public class EjbQLTest {
   static CMPBeanDescriptor descriptor(final String pk, final Map types) {
      return new CMPBeanDescriptor() {
         public String getEJBName() { return "AccountBean"; }
         public Class getBeanClass() { return Object.class; }
         public Class getRemoteInterfaceClass() { return Object.class; }
         public Class getPrimaryKeyClass() { return String.class; }
         public boolean hasComplexPrimaryKey() { return false; }
         public List getPrimaryKeyFieldNames() { return Arrays.asList(new String[] {pk}); }
         public Class getFieldClass(String f) { return (Class) types.get(f); }
         public String getGeneratedBeanClassName() { return "AccountBean_Impl"; }
         public ClassLoader getClassLoader() { return EjbQLTest.class.getClassLoader(); }
         public List getCMPFieldNames() { return new java.util.ArrayList(types.keySet()); }
      };
   }

   static RDBMSBean accountBean() {
      Map types = new HashMap();
      types.put("accountId", String.class);
      types.put("balance", double.class);
      types.put("accountType", String.class);
      RDBMSBean b = new RDBMSBean();
      b.setEjbName("AccountBean");
      b.setAbstractSchemaName("AccountBean");
      b.setTableName("ejbAccounts");
      b.addFieldColumnMapping("accountId", "id");
      b.addFieldColumnMapping("balance", "bal");
      b.addFieldColumnMapping("accountType", "type");
      b.setCMPBeanDescriptor(descriptor("accountId", types));
      return b;
   }

   static Finder finder(RDBMSBean b, String name, String query, Class[] params) throws Exception {
      Finder f = new Finder(name, query);
      f.setParameterClassTypes(params);
      b.addFinder(f);
      return f;
   }

   @Test
   public void finderQueryBecomesSQLWithParameters() throws Exception {
      RDBMSBean b = accountBean();
      String q = "SELECT o FROM AccountBean AS o WHERE o.balance > ?2 AND NOT o.accountType LIKE 'S%' "
         + "OR o.balance BETWEEN ?1 AND 100.5 orderBy o.balance";
      Finder f = finder(b, "findBigAccounts", q, new Class[] {double.class, double.class});
      Expression e = new ExpressionParser().parse(q);
      assertEquals(ExpressionTypes.ROOT, e.type());
      assertEquals(4, e.numTerms());
      SQLQueryExpander x = new SQLQueryExpander(f, e, b);
      String sql = x.toSQL();
      assertEquals("WHERE (((WL0.bal > ?) AND NOT (WL0.type LIKE 'S%'  )) OR ((WL0.bal >= ?) AND (WL0.bal <= 100.5)))",
                   sql.trim());
      List params = f.getInternalParmList();
      assertEquals(2, params.size());
      assertEquals(2, ((ParamNode) params.get(0)).getVariableNumber());
      assertEquals(1, ((ParamNode) params.get(1)).getVariableNumber());
      assertEquals(double.class, ((ParamNode) params.get(0)).getParamClass());
      assertEquals(2, x.getParamCount());
      assertEquals("SELECT WL0.id FROM ejbAccounts WL0 WHERE (((WL0.bal > ?) AND NOT (WL0.type LIKE 'S%'  )) OR "
                   + "((WL0.bal >= ?) AND (WL0.bal <= 100.5))) ORDER BY WL0.bal",
                   finder(accountBean(), "findBigAccounts", q, new Class[] {double.class, double.class}).getSQLQuery());
   }

   @Test
   public void malformedQueryIsRefused() throws Exception {
      try {
         new ExpressionParser().parse("FROM AccountBean AS o WHERE o.balance >");
         fail();
      } catch (EJBCException expected) {
         assertTrue(expected.getMessage().indexOf("o.balance >") != -1);
      }
      try {
         new ExpressionParser().parse("FROM AccountBean AS o WHERE o.balance = #");
         fail();
      } catch (EJBCException expected) {
      }
   }

   @Test
   public void queryThatDoesNotFitTheBeanIsRefused() throws Exception {
      RDBMSBean b = accountBean();
      String[] bad = {
         "FROM AccountBean AS o WHERE o.owner = ?1",       // no such field
         "FROM OtherBean AS o WHERE o.balance = ?1",       // another bean's schema
         "FROM AccountBean AS o WHERE o.balance = ?3",     // no third parameter
         "FROM AccountBean AS o WHERE o.balance = ?0",
      };
      for (int i = 0; i < bad.length; i++) {
         Finder f = finder(b, "findX", bad[i], new Class[] {double.class});
         try {
            new SQLQueryExpander(f, new ExpressionParser().parse(bad[i]), b).toSQL();
            fail(bad[i]);
         } catch (IllegalExpressionException expected) {
         }
      }
   }

   @Test
   public void remoteFinderStringAndLiterals() throws Exception {
      Expression e = new ExpressionParser().parse(
         "FROM AccountBean AS o WHERE o.accountType IN (\"OtherBean.findByType(?1, 'x')\") AND o.balance IS NOT NULL");
      Expression in = e.term2.term1.term1;
      assertEquals(ExpressionTypes.IN, in.type());
      Expression rf = (Expression) in.terms.elementAt(0);
      assertEquals(ExpressionTypes.REMOTE_FINDER, rf.type());
      assertEquals("OtherBean", ((Expression) rf.terms.get(0)).getSval());
      assertEquals("findByType", ((Expression) rf.terms.get(1)).getSval());
      assertEquals(ExpressionTypes.VARIABLE, ((Expression) rf.terms.get(2)).type());
      assertEquals("x", ((Expression) rf.terms.get(3)).getSval());
      assertEquals(ExpressionTypes.ISNOTNULL, e.term2.term1.term2.type());
   }

   @Test
   public void subqueryListsTheTablesOfEachVariable() throws Exception {
      String q = "FROM AccountBean AS o WHERE o.balance > "
         + "(SELECT a.balance FROM AccountBean AS a, AccountBean AS b WHERE a.balance > b.balance)";
      assertEquals("SELECT WL0.id FROM ejbAccounts WL0 WHERE (WL0.bal > "
                   + "(SELECT WL1.bal FROM ejbAccounts WL1, ejbAccounts WL2 WHERE (WL1.bal > WL2.bal)) )",
                   finder(accountBean(), "findX", q, new Class[0]).getSQLQuery());
   }

   @Test
   public void quoteInAWlqlLiteralStaysInTheSQL() throws Exception {
      String q = weblogic.ejb20.cmp11.rdbms.finders.WLQLtoEJBQL.doWLQLtoEJBQL("(= accountType \"O'Brien\")");
      assertEquals("SELECT WL0.id FROM ejbAccounts WL0 WHERE (WL0.type = 'O''Brien')",
                   finder(accountBean(), "findX", q, new Class[0]).getSQLQuery());
   }
}
