package weblogic.jms.backend;

import java.io.Serializable;

import weblogic.jms.common.JMSServerId;

/**
 * Bound in JNDI per JMS server: names the back end on which server session pools are made.
 */
public class BEServerSessionPoolFactory implements Serializable {
   static final long serialVersionUID = 1L;
   private final JMSServerId backEndId;

   BEServerSessionPoolFactory(JMSServerId backEndId) {
      this.backEndId = backEndId;
   }

   public JMSServerId getBackEndId() {
      return this.backEndId;
   }
}
