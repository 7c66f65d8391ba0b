package weblogic.jms.frontend;

import java.util.HashMap;

import weblogic.jms.JMSService;
import weblogic.jms.client.JMSCallbackRemote;
import weblogic.jms.common.JMSServerId;

/**
 * The JMS front end of this server: it makes the connections that clients talk to, which reach
 * the back ends through their connection factories in JNDI.
 */
public class FrontEnd implements FrontEndRemote {
   private final JMSService service;
   private final JMSServerId id;
   private final HashMap connections = new HashMap();

   public FrontEnd(JMSService service, JMSServerId id) {
      this.service = service;
      this.id = id;
   }

   public JMSServerId getId() {
      return this.id;
   }

   public JMSService getService() {
      return this.service;
   }

   /**
    * A new client connection, which pushes messages to the given callback; a client of another
    * virtual machine gets its stub.
    */
   public FEConnection connectionCreate(JMSCallbackRemote callback) throws javax.jms.JMSException {
      this.service.checkShutdown();
      FEConnection connection = new FEConnection(this, this.service.getNextId(), callback);
      synchronized(this.connections) {
         this.connections.put(connection.getConnectionId(), connection);
      }
      return connection;
   }

   void connectionRemove(FEConnection connection) {
      synchronized(this.connections) {
         this.connections.remove(connection.getConnectionId());
      }
   }
}
