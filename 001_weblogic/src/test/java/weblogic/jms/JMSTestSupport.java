package weblogic.jms;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jms.backend.BackEnd;
import weblogic.management.configuration.JMSFileStoreMBean;
import weblogic.management.configuration.JMSQueueMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTopicMBean;

/**
 * Test configuration: configuration beans made from attribute maps, and a naming context held in
 * memory for the JMS service to bind its objects in.
 */
public final class JMSTestSupport {
   static final Map names = new HashMap();

   /**
    * The naming provider of the tests.
    */
   public static final class Names implements InitialContextFactory {
      public Context getInitialContext(Hashtable environment) {
         return (Context)Proxy.newProxyInstance(Names.class.getClassLoader(), new Class[]{Context.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws NamingException {
               String name = method.getName();
               synchronized(names) {
                  if (name.equals("lookup")) {
                     Object value = names.get(String.valueOf(args[0]));
                     if (value == null) {
                        throw new NameNotFoundException(String.valueOf(args[0]));
                     }
                     return value;
                  } else if (name.equals("bind") || name.equals("rebind")) {
                     names.put(String.valueOf(args[0]), args[1]);
                  } else if (name.equals("unbind")) {
                     names.remove(String.valueOf(args[0]));
                  }
               }
               return null;
            }
         });
      }
   }

   /**
    * A configuration bean of the given type answering its getters from the map ("Name" for
    * getName, "JDBCStoreUpgradeEnabled" for isJDBCStoreUpgradeEnabled); absent numbers are -1.
    */
   public static Object bean(Class type, final Map attributes) {
      return Proxy.newProxyInstance(JMSTestSupport.class.getClassLoader(), new Class[]{type}, new InvocationHandler() {
         public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (name.equals("toString")) {
               return "bean" + attributes;
            } else if (name.equals("hashCode")) {
               return new Integer(System.identityHashCode(proxy));
            } else if (name.equals("equals")) {
               return new Boolean(proxy == args[0]);
            }
            String attribute = name.startsWith("get") ? name.substring(3) : (name.startsWith("is") ? name.substring(2) : null);
            Object value = attribute == null ? null : attributes.get(attribute);
            Class result = method.getReturnType();
            if (value != null) {
               return value;
            } else if (result == long.class) {
               return new Long(-1L);
            } else if (result == int.class) {
               return new Integer(-1);
            } else if (result == boolean.class) {
               return Boolean.FALSE;
            } else if (result.isArray()) {
               return java.lang.reflect.Array.newInstance(result.getComponentType(), 0);
            }
            return null;
         }
      });
   }

   public static Map map(Object[] pairs) {
      HashMap map = new HashMap();
      for(int i = 0; i < pairs.length; i += 2) {
         map.put(pairs[i], pairs[i + 1]);
      }
      return map;
   }

   /**
    * A JMS service with one JMS server "S" having a file store in dir (when not null), queue "Q"
    * and topic "T", and whatever extra attributes are given.
    */
   public static JMSService start(File dir, Object[] extra) throws Exception {
      String previous = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
      System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Names.class.getName());
      Object store = dir == null ? null : bean(JMSFileStoreMBean.class, map(new Object[]{"Name", "FS", "Directory", dir.getPath()}));
      Object queue = bean(JMSQueueMBean.class, map(new Object[]{"Name", "Q", "JNDIName", "jms.Q", "StoreEnabled", "default"}));
      Object topic = bean(JMSTopicMBean.class, map(new Object[]{"Name", "T", "JNDIName", "jms.T", "StoreEnabled", "default"}));
      Map server = map(new Object[]{"Name", "S", "Store", store, "Destinations", new weblogic.management.configuration.JMSDestinationMBean[]{(JMSQueueMBean)queue, (JMSTopicMBean)topic}});
      server.putAll(map(extra));
      JMSService service = new JMSService();
      try {
         service.initialize();
      } finally {
         restore(previous);
      }
      service.addJMSServer((JMSServerMBean)bean(JMSServerMBean.class, server));
      service.start();
      return service;
   }

   /**
    * Puts back the naming provider that was set before (other tests of the module set theirs).
    */
   static void restore(String previous) {
      if (previous == null) {
         System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
      } else {
         System.setProperty(Context.INITIAL_CONTEXT_FACTORY, previous);
      }
   }

   public static BackEnd backEnd(JMSService service) {
      return service.getBackEnd("S");
   }
}
