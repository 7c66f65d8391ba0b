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
import weblogic.jms.client.JMSConnectionFactory;
import weblogic.kernel.Kernel;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTemplateMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.rjvm.JVMID;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The JMS service of the server: its front end, and the deployment handler of the JMS servers and
 * connection factories that the configuration targets at this server: a back end per JMS server,
 * started with its store, destinations, session pools and factories (after the connection pools,
 * which a JDBC store uses), and each connection factory bound under its JNDI name. Ids of JMS
 * objects made on this server come from here.
 */
public class JMSService implements ServerService, DeploymentHandler {
   public static final String TEMP_DESTINATION_FACTORY_JNDI = "weblogic.jms.TempDestinationFactory";
   private static final String TIMER_CLIENT_QUEUE = "JmsDispatcher";
   private static JMSService service;
   private static final HashMap runtimes = new HashMap();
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
      DeploymentHandlerHome.addDeploymentHandler(this);
   }

   public void start() {
   }

   public void addDeployment(DeploymentMBean deployment) throws DeploymentException {
      try {
         if (deployment instanceof JMSServerMBean) {
            this.deploy((JMSServerMBean)deployment);
         } else if (deployment instanceof JMSConnectionFactoryMBean) {
            JMSConnectionFactoryMBean factory = (JMSConnectionFactoryMBean)deployment;
            JMSUtilities.bindAsSU(this.context, factory.getJNDIName(), new JMSConnectionFactory(factory.getClientId(), this.frontEnd));
         }
      } catch (Exception e) {
         JMSLogger.logUnhandledException(deployment.getName(), e);
         throw new DeploymentException(deployment.getName() + " not deployed", e);
      }
   }

   public void removeDeployment(DeploymentMBean deployment) throws UndeploymentException {
      try {
         if (deployment instanceof JMSServerMBean) {
            BackEnd backEnd;
            synchronized(this) {
               backEnd = (BackEnd)this.backEnds.remove(deployment.getName());
            }
            if (backEnd != null) {
               backEnd.shutdown();
            }
         } else if (deployment instanceof JMSConnectionFactoryMBean) {
            JMSUtilities.unbindAsSU(this.context, ((JMSConnectionFactoryMBean)deployment).getJNDIName());
         }
      } catch (NamingException e) {
         throw new UndeploymentException(deployment.getName() + " not undeployed", e);
      }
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
      DeploymentHandlerHome.removeDeploymentHandler(this);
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
