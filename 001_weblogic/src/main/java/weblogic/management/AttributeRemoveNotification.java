package weblogic.management;

import javax.management.Notification;

/**
 * Sent when a value is removed from an array attribute of an MBean.
 */
public class AttributeRemoveNotification extends Notification {

  public static final String ATTRIBUTE_REMOVE = "jmx.attribute.remove";

  private static long sequence = 0;

  private String attributeName;
  private Object removedValue;

  public AttributeRemoveNotification(Object source, String attributeName, Object removedValue) {
    super(ATTRIBUTE_REMOVE, source, nextSequence(), System.currentTimeMillis(),
          "removed from " + attributeName);
    this.attributeName = attributeName;
    this.removedValue = removedValue;
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public Object getRemovedValue() {
    return removedValue;
  }


   public AttributeRemoveNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object removedValue) {
      super("jmx.attribute.remove", source, sequenceNumber, timeStamp, message);
      this.attributeName = attributeName;
      this.removedValue = removedValue;
   }
}
