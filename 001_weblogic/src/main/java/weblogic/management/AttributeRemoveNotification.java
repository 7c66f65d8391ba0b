package weblogic.management;

import javax.management.Notification;

/**
 * Tells listeners that a value was removed from an array attribute of a management bean.
 */
public class AttributeRemoveNotification extends Notification {
   private final String attributeName;
   private final Object removedValue;

   public AttributeRemoveNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object removedValue) {
      super("jmx.attribute.remove", source, sequenceNumber, timeStamp, message);
      this.attributeName = attributeName;
      this.removedValue = removedValue;
   }

   public String getAttributeName() {
      return this.attributeName;
   }

   public Object getRemovedValue() {
      return this.removedValue;
   }
}
