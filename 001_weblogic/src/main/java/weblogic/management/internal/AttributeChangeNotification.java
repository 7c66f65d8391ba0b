package weblogic.management.internal;

/**
 * The change of an attribute of a server MBean, sent with a sequence number
 * of its own.
 */
public class AttributeChangeNotification extends javax.management.AttributeChangeNotification {

  private static long sequence = 0;

  public AttributeChangeNotification(Object source, String attributeName,
                                     Object oldValue, Object newValue)
  {
    super(source, nextSequence(), System.currentTimeMillis(),
          attributeName + " changed", attributeName,
          newValue != null ? newValue.getClass().getName()
                           : oldValue != null ? oldValue.getClass().getName() : Object.class.getName(),
          oldValue, newValue);
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

   public AttributeChangeNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object oldValue, Object newValue) {
      super(source, sequenceNumber, timeStamp, message, attributeName, attributeType, oldValue, newValue);
   }
}
