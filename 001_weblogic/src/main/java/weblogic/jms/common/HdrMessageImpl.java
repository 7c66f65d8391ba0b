package weblogic.jms.common;

/**
 * A message with headers and properties only (what Session.createMessage makes).
 */
public final class HdrMessageImpl extends MessageImpl {
   static final long serialVersionUID = 1L;

   public HdrMessageImpl() {
   }

   public HdrMessageImpl(javax.jms.Message message) throws javax.jms.JMSException {
      super(message);
   }

   public MessageImpl copy() {
      HdrMessageImpl newImpl = new HdrMessageImpl();
      this.copy(newImpl);
      return newImpl;
   }

   public String toString() {
      return "HdrMessage[" + this.getJMSMessageID() + "]";
   }
}
