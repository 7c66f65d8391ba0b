package weblogic.jms.backend;

import weblogic.jms.common.MessageImpl;
import weblogic.management.configuration.JMSDestinationKeyMBean;

/**
 * One sort key of a destination: a message header field or property and a direction. Without a
 * configured key a destination sorts by JMSMessageID, ascending (first in, first out).
 */
public class BEDestinationKey {
   private final BEDestination destination;
   private final String property;
   private final String keyType;
   private final boolean descending;

   public BEDestinationKey(BEDestination destination) {
      this.destination = destination;
      this.property = "JMSMessageID";
      this.keyType = null;
      this.descending = false;
   }

   public BEDestinationKey(BEDestination destination, JMSDestinationKeyMBean mbean) {
      this.destination = destination;
      this.property = mbean.getProperty();
      this.keyType = mbean.getKeyType();
      this.descending = "Descending".equalsIgnoreCase(mbean.getDirection());
   }

   public String getProperty() {
      return this.property;
   }

   public boolean isDescending() {
      return this.descending;
   }

   /**
    * Negative when m1 goes before m2, positive when after, zero when this key does not tell.
    */
   long compareKey(MessageImpl m1, MessageImpl m2, boolean unseenTop) {
      long result;
      if ("JMSMessageID".equals(this.property)) {
         result = m1.getId() == null || m2.getId() == null ? 0L : (long)m1.getId().compare(m2.getId());
      } else if ("JMSPriority".equals(this.property)) {
         result = (long)(m1.getJMSPriority() - m2.getJMSPriority());
      } else if ("JMSTimestamp".equals(this.property)) {
         result = sign(m1.getJMSTimestamp() - m2.getJMSTimestamp());
      } else if ("JMSExpiration".equals(this.property)) {
         result = sign(m1.getJMSExpiration() - m2.getJMSExpiration());
      } else if ("JMSDeliveryMode".equals(this.property)) {
         result = (long)(m1.getJMSDeliveryMode() - m2.getJMSDeliveryMode());
      } else if ("JMSRedelivered".equals(this.property)) {
         result = (long)((m1.getJMSRedelivered() ? 1 : 0) - (m2.getJMSRedelivered() ? 1 : 0));
      } else if ("JMSCorrelationID".equals(this.property)) {
         result = compare(m1.getJMSCorrelationID(), m2.getJMSCorrelationID());
      } else if ("JMSType".equals(this.property)) {
         result = compare(m1.getJMSType(), m2.getJMSType());
      } else {
         result = compare(m1.getObjectProperty(this.property), m2.getObjectProperty(this.property));
      }
      return this.descending ? -result : result;
   }

   private static long sign(long value) {
      return value < 0L ? -1L : (value > 0L ? 1L : 0L);
   }

   private static long compare(Object a, Object b) {
      if (a == null || b == null) {
         return a == b ? 0L : (a == null ? -1L : 1L);
      }
      if (a instanceof Number && b instanceof Number) {
         double d = ((Number)a).doubleValue() - ((Number)b).doubleValue();
         return d < 0.0D ? -1L : (d > 0.0D ? 1L : 0L);
      }
      return (long)a.toString().compareTo(b.toString());
   }
}
