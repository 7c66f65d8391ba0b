package weblogic.ejb20.cmp.rdbms.codegen;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import org.junit.Test;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;

public class CodeGeneratorTest {
   static CMPBeanDescriptor descriptor() {
      final Map types = new java.util.LinkedHashMap();
      types.put("id", String.class);
      types.put("amount", double.class);
      return new CMPBeanDescriptor() {
         public String getEJBName() { return "OrderBean"; }
         public Class getBeanClass() { return OrderBean.class; }
         public Class getRemoteInterfaceClass() { return javax.ejb.EJBObject.class; }
         public Class getPrimaryKeyClass() { return String.class; }
         public boolean hasComplexPrimaryKey() { return false; }
         public List getPrimaryKeyFieldNames() { return Arrays.asList(new String[] {"id"}); }
         public Class getFieldClass(String f) { return (Class) types.get(f); }
         public String getGeneratedBeanClassName() { return "gen.orders.OrderBean_Impl"; }
         public ClassLoader getClassLoader() { return CodeGeneratorTest.class.getClassLoader(); }
         public List getCMPFieldNames() { return new ArrayList(types.keySet()); }
      };
   }

   /** The bean of table orders: id in order_id, amount in amount. */
   static RDBMSBean orderBean() {
      RDBMSBean bean = new RDBMSBean();
      bean.setEjbName("OrderBean");
      bean.setAbstractSchemaName("OrderBean");
      bean.setTableName("orders");
      bean.addFieldColumnMapping("id", "order_id");
      bean.addFieldColumnMapping("amount", "amount");
      return bean;
   }

   /** Generates the bean's persister into a new folder, which it returns. */
   static File generate(RDBMSBean bean, CMPBeanDescriptor bd) throws Exception {
      File dir = new File(System.getProperty("java.io.tmpdir"), "cmpgen" + System.nanoTime());
      RDBMSCodeGenerator g = new RDBMSCodeGenerator();
      g.setRootDirectoryName(dir.getPath());
      g.setTargetDirectory(dir.getPath());
      g.setCMPBeanDescriptor(bd);
      g.setRDBMSBean(bean);
      g.setFinderList(bean.getFinders());
      g.setPrimaryKeyFields(bd.getPrimaryKeyFieldNames());
      g.setParameterMap(new HashMap());
      g.setEjbSelectInternalList(new ArrayList());
      g.generate(new ArrayList());
      return dir;
   }

   @Test
   public void persisterSourceIsGeneratedAndCompiles() throws Exception {
      RDBMSBean bean = orderBean();
      CMPBeanDescriptor bd = descriptor();
      bean.setCMPBeanDescriptor(bd);
      weblogic.ejb20.cmp.rdbms.FieldGroup all = new weblogic.ejb20.cmp.rdbms.FieldGroup("all");
      all.getCmpFields().add("amount");
      bean.addFieldGroup(all);
      Finder f = new Finder("findBigOrders", "FROM OrderBean AS o WHERE o.amount > ?1");
      f.setParameterClassTypes(new Class[] {double.class});
      f.setReturnClassType(java.util.Collection.class);
      bean.addFinder(f);

      File dir = generate(bean, bd);

      File src = new File(dir, "gen/orders/OrderBean_Impl.java");
      assertTrue(src.exists());
      String text = new String(java.nio.file.Files.readAllBytes(src.toPath()), "UTF-8");
      assertTrue(text, text.indexOf("WL0.amount > ?") != -1);
      assertTrue(text, text.indexOf("INSERT INTO orders (order_id, amount) VALUES (?, ?)") != -1);
      assertTrue(text, text.indexOf(".setString(1, this.id)") != -1);
      assertTrue(text, text.indexOf(".setDouble(2, this.amount)") != -1);
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      int rc = javac.run(null, null, null, "-nowarn", "-cp", System.getProperty("java.class.path"),
                         "-d", dir.getPath(), src.getPath());
      assertEquals(text, 0, rc);
      assertTrue(new File(dir, "gen/orders/OrderBean_Impl.class").exists());
   }

   /** A key of two fields, id and amount. */
   public static class OrderKey implements java.io.Serializable {
      public String id;
      public double amount;
   }

   @Test
   public void keyFieldsOfABeanParameterTakeOneIndexEach() throws Exception {
      final CMPBeanDescriptor plain = descriptor();
      CMPBeanDescriptor bd = (CMPBeanDescriptor) java.lang.reflect.Proxy.newProxyInstance(
         CMPBeanDescriptor.class.getClassLoader(), new Class[] {CMPBeanDescriptor.class},
         new java.lang.reflect.InvocationHandler() {
            public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) throws Throwable {
               if (m.getName().equals("getPrimaryKeyClass")) return OrderKey.class;
               if (m.getName().equals("hasComplexPrimaryKey")) return Boolean.TRUE;
               if (m.getName().equals("getPrimaryKeyFieldNames")) return Arrays.asList(new String[] {"id", "amount"});
               return m.invoke(plain, a);
            }
         });
      RDBMSBean bean = orderBean();
      bean.setCMPBeanDescriptor(bd);
      Finder f = new Finder("findOther", "FROM OrderBean AS o WHERE o = ?1 OR o.amount > ?2");
      f.setParameterClassTypes(new Class[] {javax.ejb.EJBObject.class, double.class});
      f.setReturnClassType(java.util.Collection.class);
      bean.addFinder(f);
      File dir = generate(bean, bd);
      String text = new String(java.nio.file.Files.readAllBytes(new File(dir, "gen/orders/OrderBean_Impl.java").toPath()), "UTF-8");
      // the bean parameter's two key fields, then the amount
      assertTrue(text, text.indexOf("WL0.order_id = ?  AND WL0.amount = ?") != -1);
      assertTrue(text, text.indexOf(".setString(1, ") != -1);
      assertTrue(text, text.indexOf(".setDouble(2, ") != -1);
      assertTrue(text, text.indexOf(".setDouble(3, ") != -1);
   }
}
