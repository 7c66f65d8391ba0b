package weblogic.ejb20.dd.xml;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp11.rdbms.BeanLoader;
import weblogic.ejb20.cmp11.rdbms.InvalidBeanException;
import weblogic.ejb20.dd.ContainerTransaction;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.MethodDescriptor;
import weblogic.ejb20.utils.ddconverter.WebLogicCmp11Writer_WLS600;
import weblogic.ejb20.utils.ddconverter.WebLogicCmp20Loader_WLS510;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public class DescriptorsTest {
   static final String EJB_JAR =
      "<?xml version=\"1.0\"?>\n"
      + "<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd\">\n"
      + "<ejb-jar><description>accounts</description><enterprise-beans><entity>"
      + "<ejb-name>containerManaged</ejb-name>"
      + "<home>examples.AccountHome</home><remote>examples.Account</remote><ejb-class>examples.AccountBean</ejb-class>"
      + "<persistence-type>Container</persistence-type><prim-key-class>java.lang.String</prim-key-class>"
      + "<reentrant>False</reentrant>"
      + "<cmp-field><field-name>accountId</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
      + "<primkey-field>accountId</primkey-field>"
      + "<env-entry><env-entry-name>limit</env-entry-name><env-entry-type>java.lang.Double</env-entry-type><env-entry-value>10</env-entry-value></env-entry>"
      + "</entity></enterprise-beans>"
      + "<assembly-descriptor><container-transaction><method><ejb-name>containerManaged</ejb-name>"
      + "<method-name>deposit</method-name><method-params><method-param>double</method-param></method-params></method>"
      + "<trans-attribute>Required</trans-attribute></container-transaction></assembly-descriptor>"
      + "</ejb-jar>";

   static DD load(String xml) throws Exception {
      EjbJarLoader_EJB11 l = new EjbJarLoader_EJB11();
      l.process(new StringReader(xml));
      return l.getDD();
   }

   static EntityBean onlyBean(DD dd) {
      assertEquals(1, dd.getAllBeans().size());
      return (EntityBean) dd.getAllBeans().iterator().next();
   }

   @Test
   public void ejb11LoaderReadsAndWritersWriteBack() throws Exception {
      DD dd = load(EJB_JAR);
      EntityBean eb = onlyBean(dd);
      assertEquals("containerManaged", eb.getEJBName());
      assertEquals("java.lang.String", eb.getPrimaryKeyClassName());
      assertFalse(eb.isBeanManagedPersistence());
      assertEquals("1.x", eb.getCMPDescriptor().getCMPVersion());
      assertEquals("accountId", eb.getCMPDescriptor().getCMPrimaryKeyFieldName());
      assertEquals(2, eb.getCMPDescriptor().getAllContainerManagedFields().size());
      ContainerTransaction ct = (ContainerTransaction) dd.getAllContainerTransactions().iterator().next();
      MethodDescriptor md = (MethodDescriptor) ct.getAllMethodDescriptors().iterator().next();
      assertEquals("deposit(double)", md.getMethodSignature());
      assertEquals("Required", ct.getTransactionAttribute());

      // EJB 1.1 writer: what it writes reads back the same
      EjbJarWriter_EJB11 w11 = new EjbJarWriter_EJB11();
      w11.setDD(dd);
      StringWriter out = new StringWriter();
      w11.setWriter(out);
      w11.generate("ejb-jar", new Object[0]);
      DD again = load(out.toString());
      EntityBean eb2 = onlyBean(again);
      assertEquals("accounts", again.getDescription());
      assertEquals(eb.getEJBName(), eb2.getEJBName());
      assertEquals(eb.getHomeInterfaceName(), eb2.getHomeInterfaceName());
      assertEquals(2, eb2.getCMPDescriptor().getAllContainerManagedFields().size());
      assertEquals(1, eb2.getAllEnvironmentEntries().size());
      MethodDescriptor md2 = (MethodDescriptor) ((ContainerTransaction) again.getAllContainerTransactions().iterator().next())
         .getAllMethodDescriptors().iterator().next();
      assertEquals("deposit(double)", md2.getMethodSignature());

      // EJB 2.0 writer
      EjbJarWriter_EJB20 w20 = new EjbJarWriter_EJB20();
      w20.setDD(dd);
      out = new StringWriter();
      w20.setWriter(out);
      w20.generate("ejb-jar", new Object[0]);
      String x = out.toString();
      assertTrue(x, x.indexOf("Enterprise JavaBeans 2.0") != -1);
      assertTrue(x, x.indexOf("<ejb-name>containerManaged</ejb-name>") != -1);
      assertTrue(x, x.indexOf("<cmp-version>1.x</cmp-version>") != -1);
      assertTrue(x, x.indexOf("<field-name>balance</field-name>") != -1);

      // server-specific descriptor
      eb.setJNDIName("containerManaged.AccountHome");
      eb.getCachingDescriptor().setMaxBeansInCache(100);
      eb.getCMPDescriptor().setPersistenceUse(new weblogic.ejb20.dd.CMPDescriptor.PersistenceTypeUse("WebLogic_CMP_RDBMS", "5.1.0"));
      WebLogicEjbJarWriter_WLS600 wls = new WebLogicEjbJarWriter_WLS600();
      wls.setDD(dd);
      out = new StringWriter();
      wls.setWriter(out);
      wls.generate("weblogic-ejb-jar", new Object[0]);
      x = out.toString();
      assertTrue(x, x.indexOf("<jndi-name>containerManaged.AccountHome</jndi-name>") != -1);
      assertTrue(x, x.indexOf("<max-beans-in-cache>100</max-beans-in-cache>") != -1);
      assertTrue(x, x.indexOf("<type-identifier>WebLogic_CMP_RDBMS</type-identifier>") != -1);
   }

   @Test
   public void invalidEjbJarIsRefused() throws Exception {
      try {
         load(EJB_JAR.replace("</entity>", ""));
         fail();
      } catch (XMLParsingException expected) {
      }
      try {
         load(EJB_JAR.replace("<ejb-name>containerManaged</ejb-name><home>", "<ejb-name> </ejb-name><home>"));
         fail();
      } catch (XMLProcessingException expected) {
         assertTrue(expected.getMessage().indexOf("non-empty") != -1);
      }
   }

   static final String RDBMS =
      "<?xml version=\"1.0\"?>\n"
      + "<!DOCTYPE weblogic-rdbms-bean PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN\" \"weblogic-rdbms-persistence.dtd\">\n"
      + "<weblogic-rdbms-bean><pool-name>demoPool</pool-name><table-name>ejbAccounts</table-name>"
      + "<attribute-map><object-link><bean-field>accountId</bean-field><dbms-column>id</dbms-column></object-link>"
      + "<object-link><bean-field>balance</bean-field><dbms-column>bal</dbms-column></object-link></attribute-map>"
      + "<finder-list><finder><method-name>findBigAccounts</method-name><method-params><method-param>double</method-param></method-params>"
      + "<finder-query><![CDATA[(& (> balance $0) (! (isNull accountId)))]]></finder-query>"
      + "<finder-options><find-for-update>true</find-for-update></finder-options></finder></finder-list>"
      + "<options><transaction-isolation>TRANSACTION_SERIALIZABLE</transaction-isolation></options>"
      + "</weblogic-rdbms-bean>";

   @Test
   public void oldRdbmsDescriptorIsReadConvertedAndWritten() throws Exception {
      // EJB 1.1 bean loader
      weblogic.ejb20.cmp11.rdbms.RDBMSBean b11 = new BeanLoader().getRDBMSBean(new java.io.ByteArrayInputStream(RDBMS.getBytes("UTF-8")));
      assertEquals("demoPool", b11.getPoolName());
      assertEquals("ejbAccounts", b11.getTableName());
      assertEquals(new Integer(java.sql.Connection.TRANSACTION_SERIALIZABLE), b11.getTransactionIsolation());
      weblogic.ejb20.cmp11.rdbms.finders.Finder f11 = (weblogic.ejb20.cmp11.rdbms.finders.Finder) b11.getFinders().next();
      assertEquals("findBigAccounts", f11.getName());
      assertTrue(f11.getFinderOptions().getFindForUpdate());

      // written in the 6.0 format
      b11.setEjbName("containerManaged");
      WebLogicCmp11Writer_WLS600 w = new WebLogicCmp11Writer_WLS600();
      StringWriter out = new StringWriter();
      w.setWriter(out);
      w.generate("weblogic-rdbms-jar", new Object[] {Arrays.asList(new Object[] {b11})});
      String x = out.toString();
      assertTrue(x, x.indexOf("<table-name>ejbAccounts</table-name>") != -1);
      assertTrue(x, x.indexOf("<dbms-column>bal</dbms-column>") != -1);
      assertTrue(x, x.indexOf("<finder-name>findBigAccounts</finder-name>") != -1);
      assertTrue(x, x.indexOf("<find-for-update>true</find-for-update>") != -1);

      // converted to the 2.0 RDBMS bean, its finder to EJB-QL
      WebLogicCmp20Loader_WLS510 l = new WebLogicCmp20Loader_WLS510();
      l.process(new StringReader(RDBMS));
      RDBMSBean b = l.getRDBMSBean();
      assertEquals("ejbAccounts", b.getTableName());
      assertEquals("bal", b.getCmpColumnForField("balance"));
      assertEquals("TRANSACTION_SERIALIZABLE", l.getIsolationLevel());
      Finder f = (Finder) b.getFinders().get(0);
      assertEquals("WHERE ((balance > ?1) AND NOT accountId IS NULL)", f.getEJBQLQuery());
      assertEquals(double.class, f.getParameterTypeAt(0));
   }

   @Test
   public void badRdbmsDescriptorIsRefused() throws Exception {
      try {
         new BeanLoader().getRDBMSBean(new java.io.ByteArrayInputStream(
            RDBMS.replace("TRANSACTION_SERIALIZABLE", "TRANSACTION_NONE").getBytes("UTF-8")));
         fail();
      } catch (InvalidBeanException expected) {
         assertEquals(1, expected.getExceptions().size());
      }
      WebLogicCmp20Loader_WLS510 l = new WebLogicCmp20Loader_WLS510();
      l.process(new StringReader(RDBMS.replace("(& (> balance $0) (! (isNull accountId)))", "(~ balance $0)")));
      assertTrue(l.getRDBMSBean().getFinders().isEmpty());
      assertEquals(1, l.getLog().getErrors().size());
   }

   @Test
   public void rdbmsDescriptorIsReadInItsDeclaredEncoding() throws Exception {
      String xml = RDBMS.replace("<?xml version=\"1.0\"?>", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>")
         .replace("ejbAccounts", "ejbKont\u00f6");
      assertEquals("ejbKont\u00f6", new BeanLoader().getRDBMSBean(new java.io.ByteArrayInputStream(xml.getBytes("ISO-8859-1"))).getTableName());
   }
}
