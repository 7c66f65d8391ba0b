package weblogic.jms.backend;

import javax.jms.JMSException;
import javax.naming.NamingException;

import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.frontend.FECallbackRemote;

/**
 * Where a front end gets its connection to a back end. It is bound in JNDI under
 * JNDI_PREFIX plus the JMS server's name while the back end is up; a client listing the names
 * gets a copy without its back end.
 */
public class BEConnectionFactory implements java.io.Serializable {
   public static final String JNDI_PREFIX = "weblogic.jms.backend.connectionFactory.";
   private final transient BackEnd backEnd;

   BEConnectionFactory(BackEnd backEnd) throws NamingException {
      this.backEnd = backEnd;
      JMSUtilities.bindAsSU(backEnd.getService().getContext(), JNDI_PREFIX + backEnd.getName(), this);
   }

   /**
    * Connects a front end, which receives pushed messages through its callback.
    */
   public BEConnection connectionCreate(JMSServerId frontEndId, FECallbackRemote callback) throws JMSException {
      BEConnection connection = new BEConnection(this.backEnd, frontEndId, callback);
      this.backEnd.setFrontEnds(frontEndId, callback);
      this.backEnd.addBackEndConnection(frontEndId, connection);
      return connection;
   }

   public BackEnd getBackEnd() {
      return this.backEnd;
   }
}
