package weblogic.jms.common;

import java.io.Serializable;

/**
 * A durable subscription as bound in JNDI: its topic, selector and no-local flag.
 */
public class DurableSubscription implements Serializable {
   static final long serialVersionUID = 1L;
   private final DestinationImpl destination;
   private final String selector;
   private final boolean noLocal;

   public DurableSubscription(DestinationImpl destination, String selector, boolean noLocal) {
      this.destination = destination;
      this.selector = selector;
      this.noLocal = noLocal;
   }

   public DestinationImpl getDestination() {
      return this.destination;
   }

   public String getSelector() {
      return this.selector;
   }

   public boolean isNoLocal() {
      return this.noLocal;
   }

   public String toString() {
      return "DurableSubscription(" + this.destination + "," + this.selector + "," + this.noLocal + ")";
   }
}
