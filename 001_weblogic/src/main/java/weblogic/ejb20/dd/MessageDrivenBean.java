package weblogic.ejb20.dd;

/**
 * A message-driven bean of a deployment descriptor.
 */
public class MessageDrivenBean extends EJBean {
   private String acknowledgementSemantics;
   private String destinationName;
   private String destinationType;
   private String messageSelector;
   private boolean isDurableDestination;

   public String getAcknowledgementSemantics() {
      return acknowledgementSemantics;
   }

   public void setAcknowledgementSemantics(String s) {
      acknowledgementSemantics = s;
   }

   public String getDestinationName() {
      return destinationName;
   }

   public void setDestinationName(String s) {
      destinationName = s;
   }

   public String getDestinationType() {
      return destinationType;
   }

   public void setDestinationType(String s) {
      destinationType = s;
   }

   public String getMessageSelector() {
      return messageSelector;
   }

   public void setMessageSelector(String s) {
      messageSelector = s;
   }

   public boolean isDurableDestination() {
      return isDurableDestination;
   }

   public void setDurableDestination(boolean b) {
      isDurableDestination = b;
   }
}
