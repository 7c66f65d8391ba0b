package weblogic.management;

import javax.management.Notification;

/**
 * Tells listeners that a value was added to an array attribute of a management bean.
 */
public class AttributeAddNotification extends Notification {
   private final String attributeName;
   private final Object addedValue;

   public AttributeAddNotification(Object source, long sequenceNumber, long timeStamp, String message, String attributeName, String attributeType, Object addedValue) {
      super("jmx.attribute.add", source, sequenceNumber, timeStamp, message);
      this.attributeName = attributeName;
      this.addedValue = addedValue;
   }

   public String getAttributeName() {
      return this.attributeName;
   }

   public Object getAddedValue() {
      return this.addedValue;
   }
}
