package weblogic.management.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.CachingRealmMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSJDBCStoreMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSSessionPoolMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.LDAPRealmMBean;
import weblogic.management.configuration.MailSessionMBean;
import weblogic.management.configuration.NTRealmMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

public class Converter {
   // Private Variable Declaration

   private static String  homedir   = ".";

   private PrintWriter    writeout; 

   // WebLogic MBean Instance Handles
   private static DomainMBean domain;

   // Properties Grouping for Token elements in weblogic.properties
   static private Properties jmsConnectionTable = new Properties();
   /**
    * These tables are static, so they are shared by all Converter instances and keep entries
    * between conversions.
    */
   static private Properties jmsTopicTable      = new Properties();
   static private Properties jmsQueueTable      = new Properties();

   ServerMBean server;
   ClusterMBean cluster;

   private void convertJMSConnectionFactoryName() throws ConfigurationException {
      String value = null;
      String scope = null;
      String compid = null;
      int i = 0;
      int count = 0; 
      Hashtable comp_table = null;
      // Scopes are walked in a fixed order, global, then cluster, then server. A component named
      // in more than one scope is handled again in each, so the later scope's values are applied
      // last.
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
       // Handle JMS Connection Factory Name 
       // weblogic.jms.connectionFactoryName.tcf=javax.jms.TopicConnectionFactory
       // weblogic.jms.connectionFactoryName.qcf=javax.jms.QueueConnectionFactory
       try {
         // comp_table is reset once per scope, not per property. Within one scope it keeps the
         // last args entry found until another replaces it.
         comp_table = null; 
         value = null;
         Iterator iter = getProperties(scope);
         if (iter != null) {
           while (iter.hasNext()) {
             String oldprop = (String)iter.next();
             if (oldprop.startsWith("weblogic.jms.connectionFactoryName.")) {
               // The component ID is the text after the last dot. For example,
               // "weblogic.jms.connectionFactoryName.tcf" gives "tcf".
               i = oldprop.lastIndexOf('.'); 
               String componentID = oldprop.substring(i+1);
               String key1 = oldprop;
               value = getProperty(key1,scope);
               // This is a second full pass over the same scope to find the matching
               // connectionFactoryArgs entry. If several keys match, the last one read wins.
               Iterator iter1 = getProperties(scope);
               // Check for weblogic.jms.connectionFactoryArgs.<componentID> = foo
               if (iter1 != null) {
                 while (iter1.hasNext()) {
                   String oldprop1 = (String)iter1.next();
                   if (oldprop1.equals("weblogic.jms.connectionFactoryArgs."+componentID)) {
                     String key2 = oldprop1;
                     String value1 = getProperty(key2,scope);
                     // weblogic.jms.connectionFactoryArgs.Topic = foo (get all the parameters)
                     comp_table = makeProps(key2,value1,",");
                   }
                 }
               }
            compid = componentID;
            // The two standard JMS factory class names map to fixed MBean names. So
            // "tcf=javax.jms.TopicConnectionFactory" creates "TopicConnectionFactory", not "tcf".
            // Any other value keeps the component ID as the name.
            if (value.equals("javax.jms.TopicConnectionFactory")) {
             compid  = "TopicConnectionFactory" ;
            }
            else if (value.equals("javax.jms.QueueConnectionFactory")) {
             compid  = "QueueConnectionFactory" ;
            }
            // Set name conversion for this cf instance
            JMSConnectionFactoryMBean tcf = (JMSConnectionFactoryMBean)findOrCreateAdminMBean(compid,"JMSConnectionFactory",domain.getName(),domain);
             if (checkClassName(value)) {
               tcf.addTarget(server);
               tcf.setJNDIName(value);
               // This records JNDI name to MBean name. convertJMSTopicQueueSessionPool resolves
               // connection_factory_name through this table, so factories must be converted before
               // session pools or the pools get no connection factory.
               jmsConnectionTable.put(value,compid);
               // Everything from here to setAllowCloseInOnMessage, including the
               // weblogic.jms.enabled targeting, runs only when an args entry was found for this
               // factory.
               if (comp_table != null) {
                String clientid = (String)comp_table.get("ClientID");
                if (clientid!= null) {
                 tcf.setClientId(clientid);
                }
                String deliverymode = (String)comp_table.get("DeliveryMode");
                 if (deliverymode!= null) {
                  tcf.setDefaultDeliveryMode(deliverymode);
                }
                String transactiontimeout = (String)comp_table.get("TransactionTimeout");
                if (transactiontimeout!= null) {
                 tcf.setTransactionTimeout(getLongValue(transactiontimeout,"TransactionTimeout"));
                }
                String usertransactionenable = (String)comp_table.get("UserTransactionsEnabled");
                if (usertransactionenable!= null) {
                 tcf.setUserTransactionsEnabled(getBoolValue(usertransactionenable,"UserTransactionsEnabled"));
                }
                else {
                 // If an args entry exists but does not name UserTransactionsEnabled, it defaults
                 // to true.
                 tcf.setUserTransactionsEnabled(true);
                }
                String messagemax = (String)comp_table.get("MessagesMaximum");
                if (messagemax!= null) {
                 tcf.setMessagesMaximum(getIntValue(messagemax,"MessagesMaximum"));
                }

               // logic to set target 
               value = getProperty("weblogic.jms.enabled",scope);
               // A missing weblogic.jms.enabled is treated as enabled.
               if (getBoolValue(value,"jmsEEnabled")||value == null){

                // In a cluster, the server is added only when the factory already has at least one
                // target. Outside a cluster it is always added.
                if(cluster!=null) {
                 TargetMBean [] target = null;
                 target = tcf.getTargets();

                 if (target != null && target.length != 0) {
                  tcf.addTarget(server);
                 }
                }
                else {
                   tcf.addTarget(server);
                }

                }
              tcf.setAllowCloseInOnMessage(true);
               } 
             }
            }
          }
         }   
        
        }
        catch (Exception e) {
          // Any failure in any scope ends the whole conversion, wrapped as a
          // ConfigurationException.
          throw new ConfigurationException(e); 
        }
      }
    }

   /**
    * Targets the JMS server and converts each topic and queue property across the three scopes.
    */
   private void convertJMSDestination(JMSServerMBean server_instance) throws ConfigurationException, InvalidAttributeValueException {
      String scope = null;
      int count = 0;
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
       Iterator iter = getProperties(scope);
       if (iter != null) {
        while (iter.hasNext()) {
         String oldprop = (String)iter.next();
         if (oldprop.startsWith("weblogic.jms.topic.")) {
          String target_on = getProperty("weblogic.jms.enabled",scope);
          // Targeting follows weblogic.jms.enabled, with a missing value treated as enabled. The
          // topic itself is converted whether or not JMS is enabled.
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           // In a cluster, the server is added only when the JMS server already has targets.
           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
          convertJMSTopicQueue("Topic",oldprop,server_instance,scope);
         }
         if (oldprop.startsWith("weblogic.jms.queue.")) {
          String target_on = getProperty("weblogic.jms.enabled",scope);         
          // This is the same targeting rule as for topics above.
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
             server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
          convertJMSTopicQueue("Queue",oldprop,server_instance,scope);
         }
        }
       }
     }
    }

   /**
    * The single weblogic.jms.connectionPool value names both the JMS JDBC store and its connection
    * pool. For example, "p" yields JMSJDBCStore "p" backed by JDBCConnectionPool "p". Nothing is
    * created when the property is absent.
    */
   private void convertJMSJDBCStore() throws ConfigurationException, InvalidAttributeValueException {
     JMSJDBCStoreMBean jdbc;
     String value = null;

     // Set JDBC Store for this JMSServer
     value = getProperty("weblogic.jms.connectionPool");
     
     if (value != null) {
         try {
           jdbc = (JMSJDBCStoreMBean)findOrCreateAdminMBean(value,"JMSJDBCStore",domain.getName(),domain);
         }
         catch (Exception e) {
            throw new ConfigurationException(e); 
         }

        // The table name prefix is optional. If it is absent, the store keeps whatever prefix it
        // already has.
        String prefix = getProperty("weblogic.jms.tableNamePrefix");
        if (prefix != null) {
            jdbc.setPrefixName(prefix);
        }
        // Set Connection Pool for JMS Store 
        JDBCConnectionPoolMBean jdbcpool = null; 
        try {
            jdbcpool = (JDBCConnectionPoolMBean)findOrCreateAdminMBean(value,"JDBCConnectionPool",domain.getName(),domain);
        }
        catch (Exception e) {
            throw new ConfigurationException(e); 
        }
        if (jdbcpool != null) { 
            jdbc.setConnectionPool(jdbcpool);
        }
     }

   }

   /**
    * Converts topic and queue session pools across the three scopes, using the same enabled and
    * cluster targeting rule as destinations.
    */
   private void convertJMSSessionPool(JMSServerMBean server_instance) throws ConfigurationException, InvalidAttributeValueException {
      String scope = null;
      int count = 0;
      for (count = 0; count < 3; count++) { 
       if (count==0) {scope="global";}
       else if (count == 1){scope="cluster";}
       else if (count == 2){scope="server";}
        Iterator iter = getProperties(scope);
        if (iter != null) {
            while (iter.hasNext()) {
              String oldprop = (String)iter.next();
              if (oldprop.startsWith("weblogic.jms.topicSessionPool.")) {
                  String target_on = getProperty("weblogic.jms.enabled",scope);
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
              server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
             convertJMSTopicQueueSessionPool("Topic",oldprop,server_instance,scope);
             }
              if (oldprop.startsWith("weblogic.jms.queueSessionPool.")) {
                   String target_on = getProperty("weblogic.jms.enabled",scope);
          if (getBoolValue(target_on,"jmsEEnabled")||target_on == null){

           if(cluster!=null) {
            TargetMBean [] target = null;
            target = server_instance.getTargets();
            if (target != null && target.length != 0) {
             try {
              server_instance.addTarget(server);
             }
             catch(DistributedManagementException e) {
              throw new ConfigurationException(e);
             }
            }
           }
           else {
            try {
             server_instance.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
           }
          }
              convertJMSTopicQueueSessionPool("Queue",oldprop,server_instance,scope);
              } 
            }
          }
      } 
     }

   private void convertJMSTopicQueue(String type, String key, JMSServerMBean server_instance,String scope)
    throws ConfigurationException, InvalidAttributeValueException {
    int i;
    String tempcompid;
    String value;
    // The name is the text after the last dot. With no dot, lastIndexOf returns -1 and the whole
    // key is used. substring never returns null.
    i = key.lastIndexOf('.'); 
    String componentID = key.substring(i+1);
    tempcompid = componentID;
    String key3 = key;
    value = getProperty(key3,scope);
    if (componentID != null)
    {
      if (type.equals("Topic")) {

        try {
          // Topics and queues are created under the given JMS server, not under the domain.
          JMSTopicMBean jmstopic = (JMSTopicMBean) findOrCreateAdminMBean(tempcompid,"JMSTopic",domain.getName(),server_instance);
          jmstopic.setName(tempcompid);
          // The JNDI name is set and recorded only when the value passes checkClassName. Otherwise
          // the destination exists with no JNDI name.
          if (value != null && checkClassName(value)) {
            jmstopic.setJNDIName(value);       
            // This maps JNDI name to topic name, keyed like jmsConnectionTable.
            jmsTopicTable.put(value,tempcompid);
           }
         }
          catch(Exception e) {
           throw new ConfigurationException(e);
         }
       }
      if (type.equals("Queue")) {
        try {
          JMSQueueMBean jmsqueue = (JMSQueueMBean) findOrCreateAdminMBean(tempcompid,"JMSQueue",domain.getName(),server_instance);
          jmsqueue.setName(tempcompid);
          if (value!=null && checkClassName(value)) {
           jmsqueue.setJNDIName(value);
           jmsQueueTable.put(value,tempcompid);
          }
         }
         catch(Exception e) {
          throw new ConfigurationException(e); 
         }
        }
       }
      }

   private void convertJMSTopicQueueSessionPool(String type, String key, JMSServerMBean server_instance,String scope) throws ConfigurationException{
    int i;
    String tempcompid;
    String value;

    // The pool name is the text after the last dot of the topicSessionPool or queueSessionPool
    // key.
    i = key.lastIndexOf('.'); 
    String componentID = key.substring(i+1);
    tempcompid = componentID;
    String key3 = key;
    value = getProperty(key3,scope);
    if (componentID != null) {
     {
      JMSSessionPoolMBean topicsesspool = null ;
      try {
       topicsesspool = (JMSSessionPoolMBean) findOrCreateAdminMBean(tempcompid,"JMSSessionPool",domain.getName(),server_instance);
       topicsesspool.setName(tempcompid);
       // The property value is split by makeProps with "," as the delimiter. Keys are then read by
       // their lower-case names.
       Hashtable comp_table = makeProps(key,value,",");
       String connname = (String)comp_table.get("connection_factory_name");
       String tracking = null ; 
       if (connname != null) {
        // connection_factory_name is a JNDI name and is resolved through jmsConnectionTable. For
        // example, "javax.jms.TopicConnectionFactory" maps to the MBean "TopicConnectionFactory",
        // whose JNDI name is what the pool stores. An unknown name leaves the pool's connection
        // factory unset.
        tracking = (String)jmsConnectionTable.get(connname);
      }
      if (tracking != null) {
       JMSConnectionFactoryMBean tcf = (JMSConnectionFactoryMBean)findOrCreateAdminMBean(tracking,"JMSConnectionFactory",domain.getName(),domain);
       if (tcf != null) {
        if (tcf.getJNDIName() != null) {
         topicsesspool.setConnectionFactory(tcf.getJNDIName());
        }
        }
       }

      // Populating rest of the attributes of sesspool 

       String msg_listener = (String)comp_table.get("message_listener");
       if (msg_listener != null) {
        topicsesspool.setListenerClass(msg_listener);
       }
      String acknowledge_mode = (String)comp_table.get("acknowledge_mode");
      if(acknowledge_mode != null) {
       topicsesspool.setAcknowledgeMode(acknowledge_mode);
      }
      String max_sess = (String)comp_table.get("max_sessions");
      if(max_sess != null) {
       topicsesspool.setSessionsMaximum(getIntValue(max_sess,"sessionmax"));
      }
      String trans_mode = (String)comp_table.get("transacted");
      if(trans_mode != null) {
       topicsesspool.setTransacted(getBoolValue(trans_mode,"transacted"));
      }
     } 
     catch(Exception e) {
      throw new ConfigurationException(e); 
     }
    }
   }
  }

   private void convertKernelDebug(ServerMBean server_instance) throws ConfigurationException {
       WebLogicMBean mbean = null;
       try {
         // This uses the fixed name "KernelDebug-0" under the domain.
         mbean = findOrCreateAdminMBean("KernelDebug-0","KernelDebug",domain.getName(),domain);
       }
       catch(Exception e) { 
        throw new ConfigurationException(e);
       }
       KernelDebugMBean kernel_debug = (KernelDebugMBean)mbean; 
   }

   private void convertLDAPRealm(CachingRealmMBean basic_realm) throws ConfigurationException, InvalidAttributeValueException {

       WebLogicMBean mbean = null;
       Properties props = new Properties();
       // The file is read from <homedir>/classes/weblogic/security/ldaprealm/ldaprealm.properties.
       // homedir defaults to ".", so the path is relative to the working directory.
       String tempstr = new StringBuffer(String.valueOf(homedir)).append("/classes/weblogic/security/ldaprealm").toString();
       String ldapFile = "ldaprealm.properties";
       File   filename = null;
       filename = new File(tempstr,ldapFile);

       // If the file is missing or unreadable, props stays empty. The realm is still created and
       // installed below, with none of its attributes set.
       if ( filename != null) {
         if ( filename.exists()) {
           try {
             props.load(new BufferedInputStream(new FileInputStream(filename)));
           }
           catch(FileNotFoundException e) {
              printOut(writeout, "--- Warning Not Converting LDAP Realm Properties","warning");
           }
           catch(IOException e) {
              printOut(writeout, "--- Warning Not Converting LDAP Realm Properties","warning");           }
         }
       }
          try {
           // This always uses the fixed realm name "myldaprealm".
           mbean = findOrCreateAdminMBean("myldaprealm","LDAPRealm",domain.getName(),domain);
          }
          catch (Exception e) { 
           throw new ConfigurationException("error while converting ldaprealm",e);
          }
          LDAPRealmMBean ldap_realm = (LDAPRealmMBean)mbean;

          String value = getProperty("weblogic.security.ldaprealm.authentication",props);
          if (value!= null) {  
           ldap_realm.setAuthProtocol(value);
          }
          value = getProperty("weblogic.security.ldaprealm.url",props);
          if (value!= null) {  
           ldap_realm.setLDAPURL(value);
          }
          value = getProperty("weblogic.security.ldaprealm.principal",props);
          if (value!= null) {  
           ldap_realm.setPrincipal(value);
          }
          value = getProperty("weblogic.security.ldaprealm.credential",props);
           if (value!= null) {  
           ldap_realm.setCredential(value);
          }
          value = getProperty("weblogic.security.ldaprealm.ssl",props);
          if (value!= null) {  
           ldap_realm.setSSLEnable(getBoolValue(value,"sslenable"));
          }
          value = getProperty("weblogic.security.ldaprealm.userAuthentication",props);
          if (value!= null) {  
           ldap_realm.setUserAuthentication(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userPasswordAttribute",props);
          if (value!= null) {  
           ldap_realm.setUserPasswordAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userDN",props);
          if (value!= null) {  
           ldap_realm.setUserDN(value);
          }
          value = getProperty("weblogic.security.ldaprealm.userNameAttribute",props);
          if (value!= null) {  
           ldap_realm.setUserNameAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupDN",props);
          if (value!= null) {  
           ldap_realm.setGroupDN(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupNameAttribute",props);
          if (value!= null) {  
           ldap_realm.setGroupNameAttribute(value);
          }
          value = getProperty("weblogic.security.ldaprealm.groupIsContext",props);
          if (value!= null) {  
           ldap_realm.setGroupIsContext(getBoolValue(value,"groupiscontext"));
          }
          value = getProperty("weblogic.security.ldaprealm.groupUsernameAttribute",props);
          if (value!= null) {  
           ldap_realm.setGroupUsernameAttribute(value);
          }
          // The LDAP realm becomes the caching realm's basic realm even when no properties were
          // loaded.
          basic_realm.setBasicRealm(ldap_realm);

      }

   private void convertMailSession() throws ConfigurationException, InvalidAttributeValueException {

      String value = null;

      printOut(writeout, "Converting MailSession Properties ");
      // This reads only the unscoped property set, unlike the JMS conversions.
      Iterator iter = getProperties(); 
      while (iter.hasNext())  {
          String oldprop = (String)iter.next();
          if (oldprop.startsWith("weblogic.resource.MailSession.")) {
            // The name is everything after the prefix, so it may contain dots. For example,
            // "weblogic.resource.MailSession.a.b" gives "a.b".
            String componentID = oldprop.substring("weblogic.resource.MailSession.".length());
            MailSessionMBean mailsess = null;
            String key1 = oldprop;
            try {
              mailsess = (MailSessionMBean)findOrCreateAdminMBean(componentID,"MailSession",domain.getName(),domain);
            }
            catch(Exception e) {
             throw new ConfigurationException(e); 
            }
            try {
             // The mail session is always targeted at the server, with no weblogic.enabled-style
             // check.
             mailsess.addTarget(server);
            }
            catch(DistributedManagementException e) {
             throw new ConfigurationException(e);
            }
            value = getProperty(key1);
            // The JNDI name is the same text as the MBean name.
            String tracking = oldprop.substring("weblogic.resource.MailSession.".length()); 
            if (tracking != null) { 
              mailsess.setJNDIName(tracking);
            }
            // The whole property value, split on ",", becomes the session's properties.
            Properties comp_table = makeProps(key1,value,",");
            if (comp_table!= null) {
              mailsess.setProperties(comp_table);
            }
          }
       }
}
   /**
   * Convert Realm from weblogic.properties for NTREALM. 
   */

   private void convertNTRealm(CachingRealmMBean basic_realm) throws ConfigurationException, InvalidAttributeValueException {
    String value = null;
    WebLogicMBean mbean = null;
    Properties props = new Properties();

    // The file is read from <homedir>/classes/weblogic/security/ntrealm/ntrealm.properties. Any
    // read failure only warns and leaves props empty.
    String tempstr = new StringBuffer(String.valueOf(homedir)).append("/classes/weblogic/security/ntrealm").toString();
    String ntRealmProps = "ntrealm.properties";
    File filename = null;
    filename = new File(tempstr,ntRealmProps);

    if ( filename != null) {
       if ( filename.exists()) {
          try {
           props.load(new BufferedInputStream(new FileInputStream(filename)));
          }
          catch(Exception e) {
            printOut(writeout, "--- Warning Not Converting NT Realm Properties","warning");
          }
       }
    }

      // Create NTREALM  in the WLS domain  
   try {
     // This always uses the fixed realm name "myntrealm".
     mbean = findOrCreateAdminMBean("myntrealm","NTRealm",domain.getName(),domain);
   }
   catch(Exception e) {
     throw new ConfigurationException(e);
   }
   NTRealmMBean ntrealm = (NTRealmMBean)mbean;
   // Setting all attributes for the realm
   value = getProperty("weblogic.security.ntrealm.domain",props);
   if (value!= null) {  
     ntrealm.setPrimaryDomain(value);
   }
   // The NT realm is installed as the basic realm even when the primary domain was not set.
   basic_realm.setBasicRealm(ntrealm);
}
}
