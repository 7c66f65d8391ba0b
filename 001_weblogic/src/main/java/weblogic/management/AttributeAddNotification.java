package weblogic.management;

import javax.management.Notification;

/**
 * Sent when a value is added to an array attribute of an MBean.
 */
public class AttributeAddNotification extends Notification {

  public static final String ATTRIBUTE_ADD = "jmx.attribute.add";

  private static long sequence = 0;

  private String attributeName;
  private Object addedValue;

  public AttributeAddNotification(Object source, String attributeName, Object addedValue) {
    super(ATTRIBUTE_ADD, source, nextSequence(), System.currentTimeMillis(),
          "added to " + attributeName);
    this.attributeName = attributeName;
    this.addedValue = addedValue;
  }

  private static synchronized long nextSequence() {
    return ++sequence;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public Object getAddedValue() {
    return addedValue;
  }


   public AttributeAddNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object addedValue) {
      super("jmx.attribute.add", source, sequenceNumber, timeStamp, message);
      this.attributeName = attributeName;
      this.addedValue = addedValue;
   }
}
