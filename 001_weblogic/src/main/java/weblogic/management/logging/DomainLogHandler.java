/*
 * Collects log notifications from the servers of the domain into a single domain log file and
 * keeps each server's subscription in step with its domain log filter. The constructor creates the
 * default filter MBean and opens the file; if either step fails, domainLog stays null and
 * registerToMe does nothing. registerToMe resolves the server's filter, moves the server between
 * entries of filterMap when that filter changed, and calls subscribeToServer, which reaches the
 * server's LogBroadcasterRuntime MBean over t3 and records it in subscribeMap. handleNotification
 * writes log notifications to the file and, when a filter MBean's attribute changes, re-registers
 * on each server listed for that filter. All writes to both maps happen while holding this
 * object's lock.
 */
package weblogic.management.logging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.AttributeChangeNotification;
import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilterSupport;
import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.logging.FileStreamLogger;
import weblogic.logging.LogManager;
import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.DomainLogFilterMBean;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.LogMgmtLogger;
import weblogic.management.runtime.DomainLogHandlerRuntimeMBean;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.utils.StackTraceUtils;

/**
 * Collects log notifications from the servers of the domain and
 * writes them to the domain log file.
 */
public class DomainLogHandler
    extends RuntimeMBeanDelegate
    implements DomainLogHandlerRuntimeMBean, RemoteNotificationListener
{

    /**
     * Uses the same debug flag as FileStreamLogger, so both report debug output together.
     */
    private static final Boolean debug = FileStreamLogger.debug;
    private static LogManager logManager = Kernel.getLogManager();
    private static String DEFAULT_DOMAIN_LOG_FILTER_NAME = "WL_Default_DomainLogFilter";


    /**
     * Fetched from Admin when the class initializes, so Admin must be ready before this class is
     * loaded.
     */
    private static MBeanHome  mbeanHome = Admin.getMBeanHome();
    /**
     * Passes only attribute-change notifications. registerToMe attaches it to each filter MBean so
     * that handleNotification learns when a filter is edited.
     */
    static private NotificationFilterSupport notifFilter;

    /**
     * Stays null when the constructor could not create the default filter, rename the file or open
     * the file.
     */
    private FileStreamLogger domainLog;

    private Map  subscribeMap;            /* servername vs SubscribeInfo */
    /**
     * Keys are the filter MBean objects themselves. When registerToMe sees that a server's filter
     * has changed, it takes the server out of the old filter's array.
     */
    private Map  filterMap;               /* filter - String[] (server names) */

    /*************
     * Static initializations
     *************/
    static {
      notifFilter = new NotificationFilterSupport();

      // tell the filter to accept AttributeChangeNotification
      notifFilter.enableType(AttributeChangeNotification.ATTRIBUTE_CHANGE);

    }


    /**
     *  Creates the default domain log filter and opens the domain log
     *  file, using information from Admin.getDomain().
     */
    public DomainLogHandler() throws ManagementException {

      super("TheDomainLogHandler", "DomainLogHandlerRuntime");

      FileStreamLogger theLog;
      DomainLogFilterMBean defaultDomainFilter = null;
      LogMBean domainLogBean = null;

      subscribeMap = new HashMap();
      filterMap = new HashMap();

      // Setup stops here on failure, because registerToMe falls back to this default filter for
      // servers that have none of their own.
      try {
        defaultDomainFilter = (DomainLogFilterMBean) mbeanHome.
             createConfigurationMBean(DEFAULT_DOMAIN_LOG_FILTER_NAME,
                    "DomainLogFilterConfig");
      } catch (MBeanCreationException e) {
        LogMgmtLogger.logCannotCreateDefaultFilter();

        domainLog = null;
        return;
      }

      domainLogBean = Admin.getDomain().getLog();
      debug("Name of domain logfile in Domain MBean=" +
                                    domainLogBean.getFileName());
      /**
       *  A domain log filename of weblogic.log is replaced
       *  by <domainname>.log
       **/
       if(domainLogBean.getFileName().equals("weblogic.log")) {
         try {
           String domainName = Admin.getDomain().getName();
           // The name is set on the domain's Log MBean, so the FileStreamLogger built from that
           // MBean below opens the renamed file, for example mydomain.log.
           domainLogBean.setFileName(domainName +".log");
         } catch(Exception e) {
           LogMgmtLogger.logCannotSetDomainLogfileName(e);
           domainLog = null;
           return;
         }
       }

      theLog = new FileStreamLogger(domainLogBean);
      try {
        theLog.open();
      } catch (Exception e)
      {
        LogMgmtLogger.logCannotOpenDomainLogfile(domainLogBean.getFileName(),e);
	domainLog = null;
        return;
      }

      // The field is assigned only after open succeeds, so domainLog never refers to a logger
      // whose file failed to open.
      domainLog = theLog;
  }

    /**
     * Messages reach the kernel LogManager only when the shared debug flag is set.
     */
    static void debug(String msg) {
      if (debug) {
        logManager.log(128, "Log Management", msg);
      }
    }


    /****************
     * Handle Notification from MBean server
     * Incoming Notification -
     *   Could be actual log message from Servers (WebLogicLogNotification)
     *   Could be a change in Filter of Server (Attr Change Notification)
     *
     *
     */
    public void handleNotification(Notification notif, Object handback) {

      String logEventKey, subSystem;
      String logType;
      int split;
      int key2;
      WebLogicLogNotification logNotif;

      if (notif instanceof WebLogicLogNotification) {
          logNotif = (WebLogicLogNotification)notif;
          logType = logNotif.getType();
          // The last two dot-separated parts of the type give the message key and the subsystem.
          // For example, type "x.y.JDBC.001234" gives split at the last dot, logEventKey "001234",
          // key2 at the dot before it, and subSystem "JDBC".
          split = logType.lastIndexOf(".");
          logEventKey = logType.substring(split+1);
          key2 = logType.lastIndexOf(".",split-1);
          subSystem = logType.substring(key2+1, split);

          Throwable th = logNotif.getThrowable();
          // The array has length 0 or 1, so the logger receives an empty array instead of a null
          // element when no throwable is attached.
          Throwable[] tables = new Throwable[th==null? 0 : 1];
          if(th!=null)
            tables[0] = th;
          debug("Notification Received:" + logNotif.getType() + "FOR  " + handback);
          try {
            // An IOException from the write is logged and not rethrown, so one failed write does
            // not stop later notifications from being handled.
            domainLog.log(logEventKey,logNotif.getSeverity(), subSystem,
                                    new Date(logNotif.getTimeStamp()),
                                    new Object[0], logNotif.getMessage(),
                                    tables,
                                    logNotif.getMachineName(), logNotif.getServername(),
                                    logNotif.getThreadId(), logNotif.getUserId(),
                                    logNotif.getTransactionId());
	  } catch (IOException e) { LogMgmtLogger.logCannotLogMessage(e);}
      }
      else if (notif.getType().equals(AttributeChangeNotification.ATTRIBUTE_CHANGE)) {
           AttributeChangeNotification logAttrNotif;

            logAttrNotif = (AttributeChangeNotification) notif;
            // The source is treated as the object name of the filter MBean that changed, which
            // matches registerToMe attaching this listener to each filter MBean.
            WebLogicObjectName src = (WebLogicObjectName) notif.getSource();
            DomainLogFilterMBean newFilter = null;

            try {
              newFilter = (DomainLogFilterMBean)
	                mbeanHome.getMBean(src);
            } catch (InstanceNotFoundException e) {
                 debug("Filter object name from Attr ChgNotif is non-existent!");
                 return;
            }
            // Wraps the freshly fetched filter, so the LogNotificationFilter built below reflects
            // its new settings.
            List serverList = new ArrayList(1);
            serverList.add(newFilter);

            debug("Attribute Change Notification Attr=" +
                                      logAttrNotif.getAttributeName()
                                      + "From:" + src
                                      +" New value ="+
                                      logAttrNotif.getNewValue().toString());
            // Server names are read before taking the lock. Each listed server that has a
            // subscription is unregistered and then registered again with a new
            // LogNotificationFilter, so its broadcaster checks messages against the changed
            // filter.
            String[] svnames = (String[]) filterMap.get(newFilter);
            synchronized(this) {
              for(int i=0; i<svnames.length; i++) {
                SubscribeInfo subscribeInfo = (SubscribeInfo) subscribeMap.get(svnames[i]);
                if(subscribeInfo != null)
                {
                       NotificationBroadcaster broadcaster = subscribeInfo.brd;
                       try {
                         // A missing listener is only logged, so the listener is still added again
                         // below; the subscribeMap entry is left as it was.
                         broadcaster.removeNotificationListener(this);
                       } catch(ListenerNotFoundException e) {
                         debug(StackTraceUtils.throwable2StackTrace(e));
                       }
                       debug("Removed Notif from " + ((WebLogicMBean) broadcaster).getName()
                                                   + "on server -" +  svnames[i]);

                       // re-register with a filter built from the changed filter mbean
                       LogNotificationFilter notifFilter = new LogNotificationFilter(serverList);
                       broadcaster.addNotificationListener(this,
                                                        notifFilter,
                                                        notifFilter.getFilterName());
                       debug("Added new Notif to same guy SeverityLevel =" + newFilter.getSeverityLevel());

		}
              }
            } /* end-synchronized */
            return;
      }
      else {
            // Any other notification type is only logged when debugging.
            debug("Notification Received --"+ notif.getType());
      }
    } /* end-handle Notification */


    /**
     * Subscribes to the log broadcaster of the named server, using the
     * domain log filter of that server or the default domain log filter.
     */
    public synchronized void registerToMe(String serverName, Integer managedPort,
                   String managedHost, boolean reConnect) {

      // managedHost and managedPort form the t3 URL of the server. reConnect makes
      // subscribeToServer look up the broadcaster again instead of reusing the one recorded in
      // subscribeMap.
      DomainLogFilterMBean svrFilter = null;
      ServerMBean serverBean;
      WebLogicMBean oldFilter =null;

      debug("registerTOMe invoked");
      if(domainLog == null) {
         // if failed to create/register domain log earlier...
         return;
      }

      try {
        serverBean = (ServerMBean)mbeanHome.getAdminMBean(serverName, "Server");
      } catch (InstanceNotFoundException e) {
        debug(serverName + "'s server mbean not found"
                                   + StackTraceUtils.throwable2StackTrace(e));

        return;
      }

      // A filter set on the server takes precedence. Otherwise the default filter that the
      // constructor created is looked up by its name.
      svrFilter = serverBean.getDomainLogFilter();
      if(svrFilter == null) { 
         try {
           svrFilter = (DomainLogFilterMBean) mbeanHome.getConfigurationMBean(
                   DEFAULT_DOMAIN_LOG_FILTER_NAME,
                   "DomainLogFilterConfig");
         } catch (InstanceNotFoundException e) {
            debug("Default domain log filter not found!!");
            return;
         }
      }

     SubscribeInfo subscribeInfo = (SubscribeInfo) subscribeMap.get(serverName);

     // The server may already be subscribed with a different filter;
     // then it is removed from the server list of its old filter.

     if((subscribeInfo != null) && (!subscribeInfo.filter.getObjectName().equals(svrFilter.getObjectName())))
     {
             oldFilter = subscribeInfo.filter;
	     debug("old filter for this server =" + oldFilter.getName());
	     String[] oldFilters = (String[])filterMap.get(oldFilter);
	     String[] newFilters = new String[oldFilters.length];
	     int j=0;
             boolean foundOldFilter = false;
	     // The old list is copied without this server and then trimmed. For example,
	     // {"s1","s2","s3"} with serverName "s2" fills two slots and is stored as {"s1","s3"}. If
	     // the server is not in the list, filterMap is left as it was.
	     for(int i=0; i<oldFilters.length; i++) {
	       if(!oldFilters[i].equals(serverName)) {
	          newFilters[j++] = oldFilters[i];
	       } else {
		 debug("a server in oldfilters list matched curServer ");
		 foundOldFilter = true;
	       }
	     }

             //patch up filterMap with modified server list
	     if(foundOldFilter) {
	         String[] finalNewFilters = new String[j] ;
                 System.arraycopy(newFilters, 0, finalNewFilters, 0, j);
                 filterMap.put(oldFilter,finalNewFilters);
		 debug("Upadate serverList of" + oldFilter.getName()
						+ " to " +
						stringizeArray(finalNewFilters));
             }
     }

      // subscribeToServer raises IllegalArgumentException when the server cannot be reached or the
      // login fails. filterMap is then not updated for the new filter, although the server was
      // already removed from its old filter's list above.
      try {
        subscribeToServer(serverName, managedPort, managedHost, svrFilter, reConnect);
      }  catch (IllegalArgumentException e) {
        LogMgmtLogger.logCannotFindManagedServer(managedHost + ":" + managedPort, serverName, e);
        return;
      }

      // Update filterMap
      if(filterMap.containsKey(svrFilter)) {
	String[] oldServers = (String[]) filterMap.get(svrFilter);
        boolean found = false;
	for(int i=0; i< oldServers.length; i++)
	{
	   if(oldServers[i].equals(serverName)) {
               found = true;
	       break;
	   }
	}
	// A server already listed leaves the array unchanged; otherwise the array grows by one, for
	// example {"s1"} becomes {"s1","s2"}.
	if(!found) {
          // preserve previous servers by copying them in
          String[] allServers = new String[oldServers.length + 1];
          System.arraycopy(oldServers, 0, allServers, 0, oldServers.length);
          allServers[oldServers.length] = serverName;
          filterMap.put(svrFilter, allServers);
	  debug("Upadate serverList of" + svrFilter.getName()
	     	                             + " to " +   stringizeArray(allServers));
	}
      }
      else // initial add
      {
        // listen for attribute changes of this filter
	svrFilter.addNotificationListener(this,
				notifFilter, null);
	String[] allServers = new String[1];
  	allServers[0] = serverName;
        filterMap.put(svrFilter, allServers);
      }

  } //end registerToMe

    /**
     * Joins the names with a trailing comma, for example {"a","b"} becomes "a,b,", and an empty
     * array gives "".
     */
    private static String stringizeArray(String[] answer)
    {
      String out = "";

      for(int i=0; i < answer.length; i++)
        out += answer[i]+",";

      return out;
    }

    /**
     * A new server, or any call with reConnect set, gets its broadcaster by a remote lookup. A
     * known server reuses its recorded broadcaster after this listener is removed from it. In both
     * cases the listener is added with a filter built from svrFilter, and the subscribeMap entry
     * is replaced.
     */
    synchronized private void subscribeToServer(String ServerName, Integer managedPort,
                String managedHost, DomainLogFilterMBean svrFilter,
		boolean reConnect) {
        MBeanHome managedBeanHome = null;
        String username;
        String password;
        String URL;

        LogBroadcasterRuntimeMBean broadcaster =null;

        SubscribeInfo subscribeInfo = (SubscribeInfo) subscribeMap.get(ServerName);

        if(subscribeInfo == null  || reConnect) {
          URL = "t3://" + managedHost+":"+managedPort ;

          debug("URL"+URL);

          // The credentials for the remote lookup are taken from Admin.
          username = Admin.getTimestamp1();
          password = Admin.getTimestamp2();

          managedBeanHome = getMBeanHome(URL, username, password, ServerName);

          // Takes the first LogBroadcasterRuntime MBean that the remote home returns.
          broadcaster =
           (LogBroadcasterRuntimeMBean) managedBeanHome.
            getMBeansByType("LogBroadcasterRuntime").iterator().next();
        } else {
           broadcaster = subscribeInfo.brd;
	   try {
            broadcaster.removeNotificationListener(this);
	   } catch(ListenerNotFoundException e) {
             debug(StackTraceUtils.throwable2StackTrace(e));
           }
        }

	// This list holds only the one filter of the server
        List serverList = new ArrayList(1);
        serverList.add(svrFilter);

        LogNotificationFilter notifFilter = new LogNotificationFilter(serverList);
        broadcaster.addNotificationListener(this,
                                          notifFilter,
                                          notifFilter.getFilterName());

        // Replacing the entry lets later calls to handleNotification and registerToMe see the
        // current broadcaster and filter for this server.
        subscribeMap.put(ServerName, new SubscribeInfo(broadcaster, svrFilter));
        debug("subscribeMap ="+subscribeMap);
      }


    /**
     * Opens a JNDI context at the given URL with the given credentials. It looks up
     * "weblogic.management.home." plus the server name, or the admin home when serverName is null.
     * AuthenticationException and CommunicationException are caught before their superclass
     * NamingException, and each becomes an IllegalArgumentException with its own message.
     */
    public static MBeanHome getMBeanHome(String ur, String username,
                                             String password,
                                             String serverName) {

        Environment e = null;
        Context ctx = null;
        MBeanHome mBeanHome=null;
        String homeName;

        try {
            e = new Environment();
            e.setProviderUrl(ur);
            e.setSecurityPrincipal(username);
            e.setSecurityCredentials(password);
            ctx = e.getInitialContext();

            if (serverName != null) {
                homeName="weblogic.management.home."+serverName;
                mBeanHome = (MBeanHome)ctx.lookup(homeName);
            } else
                mBeanHome = (MBeanHome)ctx.lookup("weblogic.management.adminhome");

        } catch (AuthenticationException ae) {
            throw new IllegalArgumentException("Invalid user name or password");
        } catch (CommunicationException ce) {
              throw new IllegalArgumentException("Failed to contact " + ur);
        } catch ( NamingException ne) {
              throw new IllegalArgumentException("JNDI naming exception: " + ne.getMessage());
        }

        return mBeanHome;
    }
} /* end-class DomainLogHandler */
