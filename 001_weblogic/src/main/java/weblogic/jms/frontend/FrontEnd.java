package weblogic.jms.frontend;

import java.util.HashMap;

import weblogic.jms.JMSService;
import weblogic.jms.common.JMSServerId;

/**
 * The JMS front end of this server: the side that clients' connections talk to, which reaches
 * the back ends through their connection factories in JNDI.
 */
public class FrontEnd {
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
}
