package weblogic.management.tools;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanCreationException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.CachingRealmMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.FileT3MBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.management.configuration.JMSConnectionConsumerMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSSessionPoolMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.SecurityMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;

/**
 * Converts weblogic.* properties into configuration MBeans in the static domain, targeting the
 * MBeans at the current server field.
 */
public class Converter {

    /**
     * Static, so the domain is shared by every Converter instance.
     */
    private static DomainMBean domain;

    private PrintWriter writeout;

    private boolean jmsTargetAdded = false;

  
    ServerMBean server;
    ClusterMBean cluster;
    Properties clusterProps;

    /**
     * Static tables shared by all instances. Connection consumer conversion resolves topic_name
     * and queue_name through them.
     */
    private static Properties jmsTopicTable = new Properties();
    private static Properties jmsQueueTable = new Properties();

    /**
     * Keyed by server name, so repeated conversions for one name reuse a single cluster MBean.
     */
    Map clusterMBeans = new HashMap<>();

    
    private void convertCachingRealm(SecurityMBean sec, String realmProp) throws ConfigurationException, InvalidAttributeValueException{
 
        // Takes the simple class name after the last dot, e.g. "a.b.UnixRealm" gives "UnixRealm".
        // With no dot, lastIndexOf returns -1 and the whole string is kept.
        String className =realmProp.substring(realmProp.lastIndexOf(".")+1);
	printOut(writeout,"Converting caching Realm Properties");

        WebLogicMBean realm;
        try {
	  realm = findOrCreateAdminMBean
                                ("mycachingrealm", "CachingRealm", domain.getName(),domain); 
        } catch (Exception e) {
           throw new ConfigurationException(e);
        }
        CachingRealmMBean cache = (CachingRealmMBean) realm;
	
	// Each cache setting is applied only when its property is present; an absent property leaves
	// the MBean's current value.
	String casesen = getProperty("weblogic.security.realm.cache.caseSensitive");
        if (casesen != null) {
            cache.setCacheCaseSensitive(getBoolValue(casesen,"caseSensitive"));
        }

        String aclena = getProperty("weblogic.security.realm.cache.acl.enable");
        if (aclena  != null) {
	    cache.setACLCacheEnable(getBoolValue(aclena,"aclEnable"));
        }

	String authena = getProperty("weblogic.security.realm.cache.auth.enable");
        if (authena != null) {
	    cache.setAuthenticationCacheEnable(getBoolValue(authena,"authEnable"));
        }
	

        
	String userena = getProperty("weblogic.security.realm.cache.user.enable");
        if (userena != null) {
	    cache.setUserCacheEnable(getBoolValue(userena,"userEnable"));
	}
	String groupena = getProperty("weblogic.security.realm.cache.group.enable");
        if (groupena != null) {
	    cache.setGroupCacheEnable(getBoolValue(groupena,"groupEnable"));
        }
	String pena = getProperty("weblogic.security.realm.cache.perm.enable");
        if (pena != null) {
            cache.setPermissionCacheEnable(getBoolValue(pena,"permissionEnable"));
        }

	String aclsize = getProperty("weblogic.security.realm.cache.acl.size");
        if (aclsize !=null) {
       	    cache.setACLCacheSize(getIntValue(aclsize,"aclCacheSize"));
        }
  
	String authsize= getProperty("weblogic.security.realm.cache.auth.size");
        if (authsize !=null) {
            cache.setAuthenticationCacheSize(getIntValue(authsize,"authCacheSize"));
        }

	String gsize= getProperty("weblogic.security.realm.cache.group.size");
        if (gsize != null) {
            cache.setGroupCacheSize(getIntValue(gsize,"groupCacheSize"));
        }

	String usize= getProperty("weblogic.security.realm.cache.user.size");
        if (usize != null) {
	    cache.setUserCacheSize(getIntValue(usize, "userCacheSize"));
        }

	String psize= getProperty("weblogic.security.realm.cache.perm.size");
        if (psize != null) {
            cache.setPermissionCacheSize(getIntValue(psize,"permissionCacheSize"));
        }

	String aclpttl= getProperty("weblogic.security.realm.cache.acl.ttl.positive");
        if (aclpttl != null) {
	    cache.setACLCacheTTLPositive(getIntValue(aclpttl,"aclttlpositive"));
        }

	String authpttl= getProperty("weblogic.security.realm.cache.auth.ttl.positive");
        if (authpttl != null) {
	    cache.setAuthenticationCacheTTLPositive(getIntValue(authpttl,"authttlpositive"));
        }

	String gpttl= getProperty("weblogic.security.realm.cache.group.ttl.positive");
        if (gpttl != null) {
	    cache.setGroupCacheTTLPositive(getIntValue(gpttl,"groupttlpositive"));
        }

	String upttl= getProperty("weblogic.security.realm.cache.user.ttl.positive");
        if (upttl != null) {
            cache.setUserCacheTTLPositive(getIntValue(upttl,"userttlpositive"));
        }

	String ppttl= getProperty("weblogic.security.realm.cache.perm.ttl.positive");
        if (ppttl != null) {
	    cache.setPermissionCacheTTLPositive(getIntValue(ppttl,"permissionttlpositive"));
        }

	String aclnttl= getProperty("weblogic.security.realm.cache.acl.ttl.negative");
        if (aclnttl != null) {
	    cache.setACLCacheTTLNegative(getIntValue(aclnttl,"aclttlnegative"));
        }

	String authnttl= getProperty("weblogic.security.realm.cache.auth.ttl.negative");
        if (authnttl != null) {
        cache.setAuthenticationCacheTTLNegative(getIntValue(authnttl,"authttlnegative"));
        }

	String gnttl= getProperty("weblogic.security.realm.cache.group.ttl.negative");
        if (gnttl != null) {
	    cache.setGroupCacheTTLNegative(getIntValue(gnttl,"groupttlnegative"));
        }

	String unttl= getProperty("weblogic.security.realm.cache.user.ttl.negative");
        if (unttl != null) {
	    cache.setUserCacheTTLNegative(getIntValue(unttl,"userttlnegative"));
        }

	String pnttl= getProperty("weblogic.security.realm.cache.perm.ttl.negative");
        if (pnttl != null) {
	    cache.setPermissionCacheTTLNegative(getIntValue(pnttl,"permissionttlnegative"));
        }

	// This key sits outside the weblogic.security.realm.cache prefix used by the settings above.
	String gmcttl= getProperty("weblogic.security.groupCacheTTL");
        if (gmcttl != null) {
	    cache.setGroupMembershipCacheTTL(getIntValue(gmcttl,"groupCacheTTL"));
        }

	// The caching realm is attached to the security realm before the specific realm is converted.
	// Only the exact names UnixRealm, NTRealm and LDAPRealm get further conversion.
	if ( cache != null) {
    	      sec.getRealm().setCachingRealm(cache);
	      if (className.equals("UnixRealm")) {
		  convertUnixRealm(cache);
	      }
	      if (className.equals("NTRealm")) {
		  convertNTRealm(cache);
	      }
	      if (className.equals("LDAPRealm")) {
		  convertLDAPRealm(cache);
	      }
	}
      
    }
       
  
   

    private void convertCluster(String serverName) throws ConfigurationException, InvalidAttributeValueException {
	if (serverName!= null) {
	    //look here to see if we already converted a cluster
	    cluster=(ClusterMBean)clusterMBeans.get(serverName);
	    if (cluster==null) {
		printOut(writeout,"Converting Cluster properties ");
		try {
		    cluster=(ClusterMBean)findOrCreateAdminMBean(serverName, 
								 "Cluster", domain.getName(),domain);
		} catch (MBeanCreationException e) {
		    throw new ConfigurationException(e);
		} 
		//we don't want to add multiple cluster mbeans for the same server
		//we are caching the first one we create in the case that we have multiple
		//instances of servers that belong to the same clusters in which case the
		//same clusters will be returned
		clusterMBeans.put(serverName,cluster);
		
		String multicastAddr = getClusterProperty("weblogic.cluster.multicastAddress");
		String multicastTtl = getClusterProperty("weblogic.cluster.multicastTTL");
		String defaultLoadAlgorithm = getClusterProperty("weblogic.cluster.defaultLoadAlgorithm");
		String serviceAgeThresholdSecs = getClusterProperty("weblogic.cluster.serviceAgeThresholdSecs");
		
		if (multicastAddr != null) {
		    cluster.setMulticastAddress(multicastAddr);
		}
		    
		if (multicastTtl != null) {
		    int intTtl =   getIntValue(multicastTtl,"weblogic.cluster.multicastTTL");
		    cluster.setMulticastTTL(intTtl);
		    
		}
		if (defaultLoadAlgorithm != null) {
		    cluster.setDefaultLoadAlgorithm(defaultLoadAlgorithm);
		}
		if (serviceAgeThresholdSecs != null) {
		    int intServiceAge =  getIntValue(serviceAgeThresholdSecs,"weblogic.cluster.serviceAgeThresholdSecs");
		    try {
			cluster.setServiceAgeThresholdSeconds(intServiceAge);
		    } catch (DistributedManagementException e) {
			throw new ConfigurationException(e);
		    }
		    
		    
		}
	    }
	}
    }
	
    /**
     * EJB deploy lists are applied in the order global, cluster, server. Each level that is
     * present deploys separately: global under "global", cluster and server under serverName. The
     * cluster level is skipped when clusterProps is null.
     */
    private void convertEJBComponent(String serverName) throws ConfigurationException {
	String globalEjbs=getGlobalProperty("weblogic.ejb.deploy");
	if (globalEjbs != null) {
	    createEJB(globalEjbs,"global");
	}

	String clusterEjbs=null;
	if (clusterProps != null) {
	    clusterEjbs=(String)getClusterProperty("weblogic.ejb.deploy");
	    if (clusterEjbs !=null) 
		createEJB(clusterEjbs,serverName);
	}

	String serverEjbs=null;
	serverEjbs=(String)getServerProperty("weblogic.ejb.deploy");
	if (serverEjbs  != null)
	    createEJB(serverEjbs,serverName);
    }
    
    
    private void convertFileT3() throws ConfigurationException, InvalidAttributeValueException {
	printOut(writeout,"Converting FileT3 properties");

	Iterator it = getProperties();
	while (it.hasNext()) {
	    String propertyName = (String) it.next();
	    //from foo weblogic.io.fileSystem.foo targets=bar
	    if (propertyName.startsWith("weblogic.io.fileSystem.")) {
		// Everything after the prefix becomes the FileT3 name, so "weblogic.io.fileSystem.a.b"
		// gives "a.b". The JDBC keys below keep only the last segment instead.
		String filename =propertyName.substring("weblogic.io.fileSystem.".length());
		FileT3MBean fileT3=null;
		try {
		    fileT3 = (FileT3MBean)findOrCreateAdminMBean(filename, "FileT3",domain.getName(),domain);
		} catch (Exception e) {
		    throw new ConfigurationException(e);
		}
		// this is a strange one as the old include FileT3s apply to all servers
		// so just assume we want these added to all servers
		try {
		    fileT3.addTarget(server);
		} catch (DistributedManagementException e) {
		    throw new ConfigurationException(e);
		}
		
		String ppath=getProperty(propertyName);
		if (ppath != null)  {
		    fileT3.setPath(ppath);
		}
		
		
	    } else {
		continue;
	    }
	}
    }
    
    
    
    
    private void convertJDBCConnectionPools() throws ConfigurationException, InvalidAttributeValueException  {
	printOut(writeout,"Converting JDBC Specific properties");
	try {
	    //what should the jdbc targets be
	    JDBCConnectionPoolMBean pool = null;
	    
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		
		String pkey = (String) it.next();
		//weblogic.jdbc.connectionPool.foo, url='jdbc:weblogic:pointbase:db=testdb'\, props=user,password
		
		if (pkey.startsWith("weblogic.jdbc.connectionPool.")) {
		    // Only the last dotted segment is the pool name: "weblogic.jdbc.connectionPool.foo"
		    // gives "foo", and "weblogic.jdbc.connectionPool.a.b" gives "b".
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    // The value is split on commas into keys. The "props" entry is read below as a nested
		    // Properties, the others as strings.
		    Properties p = (Properties) makeProps(pkey, pvalue, ",");
		    pool = (JDBCConnectionPoolMBean) findOrCreateAdminMBean(pname,"JDBCConnectionPool",domain.getName(),domain);
		    ((JDBCConnectionPoolMBean)pool).setName(pname);
		    ((JDBCConnectionPoolMBean)pool).addTarget(server);
		    String url = (String) p.get("url");
		    if (url != null ) {
			((JDBCConnectionPoolMBean)pool).setURL(url);
		    }
		    

		    String driver = (String) p.get("driver");
		    if (driver != null) {
		        ((JDBCConnectionPoolMBean)pool).setDriverName(driver);
		    }
		    
		    
		    Properties rprops =(Properties) p.get("props");
		    if (rprops!=null) 
		        ((JDBCConnectionPoolMBean)pool).setProperties(rprops);



		    String val = (String) p.get("loginDelaySecs");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setLoginDelaySeconds(getIntValue(val,"loginDelaySecs"));
		    }
		    val = (String) p.get("initialCapacity");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setInitialCapacity(getIntValue(val,"initialCapacity"));
		    }
		    val = (String) p.get("maxCapacity");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setMaxCapacity(getIntValue(val,"maxCapacity"));
		    }
		    val = (String) p.get("capacityIncrement");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setCapacityIncrement(getIntValue(val,"capacityIncrement"));
		    }
		    val = (String) p.get("allowShrinking");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setShrinkingEnabled(getBoolValue(val,"allowShrinking"));
		    }
		    val = (String) p.get("shrinkPeriodMins");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setShrinkPeriodMinutes(getIntValue(val,"shrinkPeriodMins"));
		    }
		    val = (String) p.get("testTable");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setTestTableName(val);
		    }
		    val = (String) p.get("refreshTestMinutes");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setRefreshMinutes(getIntValue(val,"refreshTestMinutes"));
		    }
		    val = (String) p.get("testConnsOnReserve");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setTestConnectionsOnReserve(getBoolValue(val,"testConnsOnReserve"));
		    }
		    val = (String) p.get("testConnsOnRelease");
		    if (val != null) {
			((JDBCConnectionPoolMBean)pool).setTestConnectionsOnRelease(getBoolValue(val,"testConnsOnRelease"));
		    }
			
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    // Any exception stops the remaining pools and is rethrown as a ConfigurationException.
	    throw new ConfigurationException(e);
	}
    }
    
    private void convertJDBCDataSource() throws ConfigurationException, InvalidAttributeValueException {
	try {
	    WebLogicMBean data = null;
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		String pkey = (String) it.next();
		//weblogic.jdbc.DataSource.foo=foo
		if (pkey.startsWith("weblogic.jdbc.DataSource.")) {
		    // The last key segment is both the MBean name and the JNDI name; the property value is
		    // the pool name.
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    if (pvalue != null) {
			data = findOrCreateAdminMBean(pname,"JDBCDataSource",domain.getName(),domain);
			((JDBCDataSourceMBean)data).setName(pname);
			((JDBCDataSourceMBean)data).setJNDIName(pname);
			((JDBCDataSourceMBean)data).setPoolName(pvalue);
			((JDBCDataSourceMBean)data).addTarget(server);
		    }
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    throw new ConfigurationException(e);
	}
    }
    
    private void convertJDBCTXDataSource() throws ConfigurationException, InvalidAttributeValueException  {
	try {
	    WebLogicMBean data = null;
	    Iterator it = getProperties();
	    while (it.hasNext()) {
		String pkey = (String) it.next();
		if (pkey.startsWith("weblogic.jdbc.TXDataSource.")) {
		    // Same naming as plain data sources: the last key segment is the name and JNDI name,
		    // and the value is the pool name.
		    String pname = pkey.substring(pkey.lastIndexOf('.')+1);
		    String pvalue = getProperty(pkey);
		    if (pvalue !=null) {
			data =  findOrCreateAdminMBean(pname,"JDBCTxDataSource",domain.getName(),domain);
			((JDBCTxDataSourceMBean)data).setName(pname);
			((JDBCTxDataSourceMBean)data).setJNDIName(pname);
			((JDBCTxDataSourceMBean)data).setPoolName(pvalue);
			((JDBCTxDataSourceMBean)data).addTarget(server);
		    }
		} else {
		    continue;
		}
	    }
	} catch (Exception e) {
	    throw new ConfigurationException(e);
	}
	
    }
    
    

    

    /**
     * All JMS MBeans hang under the single server "JMSServer-0". Connection consumers are
     * converted last because they look up session pools and destination names. jmsTargetAdded is
     * reset so the next call starts again with false. Any failure surfaces as a
     * ConfigurationException.
     */
    void convertJMS() throws ConfigurationException  {
	printOut(writeout,"Converting JMS properties");
	JMSServerMBean jms=null;
	try {
	    jms = (JMSServerMBean) findOrCreateAdminMBean("JMSServer-0","JMSServer", domain.getName(),domain);
	    convertJMSConnectionFactoryName();
	    convertJMSDestination(jms);
	    convertJMSJDBCStore();
	    convertJMSSessionPool(jms);
	    convertJMSConnectionConsumer(jms);
	    jmsTargetAdded=false;
	}
	catch (Exception e) {
	    throw new ConfigurationException(e);
	}
    }
	    
    private void convertJMSConnectionConsumer(JMSServerMBean jms) throws ConfigurationException {
	
	//iterate over global, cluster and server to find those jms connection consumer
	String propName=null;
	JMSConnectionConsumerMBean connectionConsumer=null;
	String serverName=null;
        Iterator it = null;
	// Scopes are scanned in the order global, cluster, server. A scope whose iterator is null is
	// skipped.
	for (int i=0; i< 3; i++) {
	    if (i==0) {
		serverName="global";
	    } else if (i==1) {
		serverName="cluster";
	    } else if (i==2) {
		serverName="server";
	    }
	    it = getProperties(serverName);
	    if (it!= null) {
		while (it.hasNext()) {
		    String pkey = (String) it.next();
		    if (pkey.startsWith("weblogic.jms.ConnectionConsumer.")) {
			String ccName = pkey.substring(pkey.lastIndexOf('.')+1);
			// The value is read without a scope, unlike weblogic.jms.enabled below, which is read
			// for the scope being iterated.
			String pvalue = getProperty(pkey);
		
			Hashtable names = makeProps(pkey, pvalue, ",");

			//look for a pool                                                                               
			String poolName = (String) names.get("server_session_pool_name");
			    
			try {
			    // With server_session_pool_name, the consumer is created under that session pool,
			    // which sits under the JMS server. Without it, the consumer goes directly under
			    // the JMS server.
			    if (poolName != null) {
				JMSSessionPoolMBean pmbean = (JMSSessionPoolMBean) findOrCreateAdminMBean(poolName,"JMSSessionPool",
                                                                           domain.getName(),jms);
				connectionConsumer = (JMSConnectionConsumerMBean) findOrCreateAdminMBean(ccName,
                                                                         "JMSConnectionConsumer",domain.getName(),pmbean);
			    
			    } else {
				//add it to the server...
				connectionConsumer = (JMSConnectionConsumerMBean) findOrCreateAdminMBean(ccName,
							     "JMSConnectionConsumer",domain.getName(),jms);
			    }
			    
			    //must target this somewhere
			    propName = "weblogic.jms.enabled"; 
			    String jmsEnabled = getProperty(propName,serverName);
			    // Targeting applies when weblogic.jms.enabled is true for this scope or is absent.
			    if ((getBoolValue(jmsEnabled,"jmsEEnabled") )       || (jmsEnabled == null)) {
				// we are enabled
				if (cluster != null) {
				    TargetMBean[] targets = jms.getTargets();
				    // We need a better way to check to see if the cluster has already been
				    // targeted with this server
				    if (targets != null && targets.length != 0 ) {
					// add to server
					try {
					    jms.addTarget(server);
					} catch (DistributedManagementException e) {
					    throw new ConfigurationException(e);
					}
				    }
				}  else {
				    // add to server
				    // also if jmsEnabled was null we probably need to enable here
				    try {
					jms.addTarget(server);
				    } catch (DistributedManagementException e) {
					throw new ConfigurationException(e);
				    }
				}
			    }
			    connectionConsumer.setName(ccName);
				     
			    String topicName = (String) names.get("topic_name");

		   
			    JMSDestinationMBean dest = null;
			    String destName=null;
			    if (topicName != null) {
				// topic_name is looked up in the static jmsTopicTable to get a destination MBean
				// name. A name missing from the table leaves the destination unset.
				destName =(String) jmsTopicTable.get(topicName);
			    }
				
			    if (destName != null) {
				dest = (JMSTopicMBean) findOrCreateAdminMBean(destName,"JMSTopic",domain.getName(),jms);
				if (dest != null && dest.getJNDIName() != null)
				    connectionConsumer.setDestination(dest.getJNDIName());
			    }
				
			    String queueName = (String) names.get("queue_name");
			    String queueDestName=null;
			    if (queueName != null) {
				queueDestName =(String) jmsQueueTable.get(queueName);
			    }
				
			    // The queue is checked after the topic, so when both topic_name and queue_name
			    // resolve, the queue's JNDI name is the destination that remains set.
			    if (queueDestName != null) {
				dest = (JMSQueueMBean) findOrCreateAdminMBean(queueDestName,"JMSQueue",domain.getName(),jms);
				if (dest != null && dest.getJNDIName() != null)
				    connectionConsumer.setDestination(dest.getJNDIName());
			    }
			    String maxmessages=(String) names.get("max_messages");
			    if (maxmessages != null)  {
				connectionConsumer.setMessagesMaximum(getIntValue(maxmessages,"messagemax"));
			    }
				
			    String selString = (String) names.get("selector");
			    if (selString != null) {
				connectionConsumer.setSelector(selString);
			    }
			} catch (Exception e) {
			    throw new ConfigurationException(e);
			}
		    }
		} 
	    }
	}
    }
}
