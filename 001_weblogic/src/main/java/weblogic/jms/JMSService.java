package weblogic.jms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jms.backend.BETempDestinationFactory;
import weblogic.jms.backend.BETimerTree;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.backend.BackEndTempDestinationFactory;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.frontend.FrontEnd;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.rjvm.JVMID;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The JMS service of the server: its front end, and one back end per JMS server configured for
 * this server, each started with its store, destinations, session pools and factories. Ids of
 * JMS objects made on this server come from here.
 */
public class JMSService implements ServerService {
   public static final String TEMP_DESTINATION_FACTORY_JNDI = "weblogic.jms.TempDestinationFactory";
   private static final String TIMER_CLIENT_QUEUE = "JmsDispatcher";
   private static JMSService service;
   private static final HashMap runtimes = new HashMap();
   private final ArrayList configured = new ArrayList();
   private final HashMap backEnds = new HashMap();
   private final ArrayList factories = new ArrayList();
   private final int seed = (int)(Math.random() * 2.147483647E9D);
   private int nextFactory;
   private int counter;
   private Context context;
   private FrontEnd frontEnd;
   private BETimerTree timerTree;
   private int timerClientThreadPool;
   private boolean shutdown;

   public JMSService() {
      service = this;
   }

   public static JMSService getJMSService() {
      return service;
   }

   /**
    * A JMS server of this server's configuration; start() brings up a back end for each.
    */
   public synchronized void addJMSServer(JMSServerMBean mbean) {
      this.configured.add(mbean);
   }

   public void initialize() throws ServiceFailureException {
      try {
         this.context = new InitialContext();
      } catch (NamingException e) {
         throw new ServiceFailureException("JMS service cannot reach naming", e);
      }
      this.timerTree = new BETimerTree();
      if (!Kernel.isDispatchPolicy(TIMER_CLIENT_QUEUE)) {
         Kernel.addExecuteQueue(TIMER_CLIENT_QUEUE, 5);
      }
      this.timerClientThreadPool = Kernel.getDispatchPolicyIndex(TIMER_CLIENT_QUEUE);
      this.frontEnd = new FrontEnd(this, new JMSServerId(this.getNextId(), JVMID.localID()));
      try {
         JMSUtilities.bindAsSU(this.context, TEMP_DESTINATION_FACTORY_JNDI, new BETempDestinationFactory(this));
      } catch (NamingException e) {
         throw new ServiceFailureException("JMS service cannot bind its factories", e);
      }
   }

   /**
    * Brings up the JMS servers of this server: those added, and those that the management
    * system's configuration targets at this server.
    */
   public void start() throws ServiceFailureException {
      Object[] servers;
      synchronized(this) {
         servers = this.configured.toArray();
      }
      servers = this.addTargeted(servers);
      for(int i = 0; i < servers.length; ++i) {
         try {
            this.deploy((JMSServerMBean)servers[i]);
         } catch (JMSException e) {
            throw new ServiceFailureException("JMS server " + ((JMSServerMBean)servers[i]).getName() + " failed to start", e);
         }
      }
   }

   private Object[] addTargeted(Object[] servers) {
      MBeanHome home = Admin.getMBeanHome();
      if (home == null) {
         return servers;
      }
      ArrayList all = new ArrayList(java.util.Arrays.asList(servers));
      Iterator iterator = home.getMBeansByType("JMSServer").iterator();
      while(iterator.hasNext()) {
         JMSServerMBean server = (JMSServerMBean)iterator.next();
         TargetMBean[] targets = server.getTargets();
         for(int i = 0; targets != null && i < targets.length; ++i) {
            if (targets[i].getName().equals(Admin.getServerName()) && !all.contains(server)) {
               all.add(server);
            }
         }
      }
      return all.toArray();
   }

   /**
    * Makes, initializes and starts the back end of one JMS server.
    */
   public BackEnd deploy(JMSServerMBean mbean) throws JMSException {
      BackEnd backEnd;
      try {
         backEnd = new BackEnd(new JMSServerId(this.getNextId(), JVMID.localID()), mbean.getName(), this, this.timerTree, this.timerClientThreadPool);
      } catch (weblogic.management.ManagementException e) {
         throw new weblogic.jms.common.JMSException("Cannot register JMS server " + mbean.getName(), e);
      }
      backEnd.initialize(mbean);
      backEnd.start();
      synchronized(this) {
         this.backEnds.put(mbean.getName(), backEnd);
      }
      registerRuntimeConfiguration(mbean, backEnd);
      return backEnd;
   }

   public synchronized String[] getBackEndNames() {
      return (String[])this.backEnds.keySet().toArray(new String[this.backEnds.size()]);
   }

   public synchronized BackEnd getBackEnd(String name) {
      return (BackEnd)this.backEnds.get(name);
   }

   public void suspend() {
   }

   public void shutdown() {
      Iterator iterator;
      synchronized(this) {
         this.shutdown = true;
         iterator = new ArrayList(this.backEnds.values()).iterator();
         this.backEnds.clear();
      }
      while(iterator.hasNext()) {
         ((BackEnd)iterator.next()).shutdown();
      }
      if (this.timerTree != null) {
         this.timerTree.shutdown();
      }
   }

   public synchronized void checkShutdown() throws JMSException {
      if (this.shutdown) {
         throw new weblogic.jms.common.JMSException("JMS service is shut down");
      }
   }

   public Context getContext() {
      return this.context;
   }

   public FrontEnd getFrontEnd() {
      return this.frontEnd;
   }

   /**
    * A new id, unique on this server: the counter is in its last field.
    */
   public JMSID getNextId() {
      int count;
      synchronized(this) {
         count = ++this.counter;
      }
      return new JMSID(System.currentTimeMillis(), this.seed, 0, 0, count);
   }

   public Template createTemplate(JMSTemplateMBean bean) throws JMSException {
      Template template = new Template(this);
      template.initialize(bean);
      return template;
   }

   public synchronized void addFactory(BackEndTempDestinationFactory factory) {
      this.factories.add(factory);
   }

   public synchronized void removeFactory(BackEndTempDestinationFactory factory) throws NamingException {
      this.factories.remove(factory);
   }

   /**
    * The temporary destination factories take turns; null when there is none.
    */
   public synchronized BackEndTempDestinationFactory nextFactory() {
      if (this.factories.isEmpty()) {
         return null;
      }
      this.nextFactory = (this.nextFactory + 1) % this.factories.size();
      return (BackEndTempDestinationFactory)this.factories.get(this.nextFactory);
   }

   /**
    * Runtime objects (back ends, destinations, stores) made for a configuration bean.
    */
   public static void registerRuntimeConfiguration(Object mbean, Object runtime) {
      synchronized(runtimes) {
         runtimes.put(mbean, runtime);
      }
   }

   public static void unRegisterRuntimeConfiguration(Object mbean, Object runtime) {
      synchronized(runtimes) {
         if (mbean != null && runtimes.get(mbean) == runtime) {
            runtimes.remove(mbean);
         }
      }
   }
}
