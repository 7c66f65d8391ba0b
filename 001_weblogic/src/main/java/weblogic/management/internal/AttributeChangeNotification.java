package weblogic.management.internal;

/**
 * The server's attribute change notification (a JMX one sent by its management beans).
 */
public class AttributeChangeNotification extends javax.management.AttributeChangeNotification {
   public AttributeChangeNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object oldValue, Object newValue) {
      super(source, sequenceNumber, timeStamp, message, attributeName, attributeType, oldValue, newValue);
   }
}
