package weblogic.jms;

import weblogic.management.configuration.JMSDestinationKeyMBean;
import weblogic.management.configuration.JMSTemplateMBean;

/**
 * The settings that a destination takes from its template (or a temporary destination from its
 * server's temporary template). Negative limits mean none; -1 overrides mean none.
 */
public class Template {
   private final JMSService service;
   private String name;
   private long bytesMaximum = -1L;
   private long bytesThresholdHigh = -1L;
   private long bytesThresholdLow = -1L;
   private long messagesMaximum = -1L;
   private long messagesThresholdHigh = -1L;
   private long messagesThresholdLow = -1L;
   private int priorityOverride = -1;
   private long timeToLiveOverride = -1L;
   private int deliveryModeOverride = -1;
   private JMSDestinationKeyMBean[] destinationKeyMBeans = new JMSDestinationKeyMBean[0];

   public Template(JMSService service) {
      this.service = service;
   }

   public void initialize(JMSTemplateMBean bean) {
      this.name = bean.getName();
      this.bytesMaximum = bean.getBytesMaximum();
      this.bytesThresholdHigh = bean.getBytesThresholdHigh();
      this.bytesThresholdLow = bean.getBytesThresholdLow();
      this.messagesMaximum = bean.getMessagesMaximum();
      this.messagesThresholdHigh = bean.getMessagesThresholdHigh();
      this.messagesThresholdLow = bean.getMessagesThresholdLow();
      this.priorityOverride = bean.getPriorityOverride();
      this.timeToLiveOverride = bean.getTimeToLiveOverride();
      String mode = bean.getDeliveryModeOverride();
      this.deliveryModeOverride = "Persistent".equals(mode) ? javax.jms.DeliveryMode.PERSISTENT : ("Non-Persistent".equals(mode) ? javax.jms.DeliveryMode.NON_PERSISTENT : -1);
      JMSDestinationKeyMBean[] keys = bean.getDestinationKeys();
      this.destinationKeyMBeans = keys == null ? new JMSDestinationKeyMBean[0] : keys;
   }

   public String getName() { return this.name; }
   public long getBytesMaximum() { return this.bytesMaximum; }
   public long getBytesThresholdHigh() { return this.bytesThresholdHigh; }
   public long getBytesThresholdLow() { return this.bytesThresholdLow; }
   public long getMessagesMaximum() { return this.messagesMaximum; }
   public long getMessagesThresholdHigh() { return this.messagesThresholdHigh; }
   public long getMessagesThresholdLow() { return this.messagesThresholdLow; }
   public int getPriorityOverride() { return this.priorityOverride; }
   public long getTimeToLiveOverride() { return this.timeToLiveOverride; }
   public int getDeliveryModeOverride() { return this.deliveryModeOverride; }
   public JMSDestinationKeyMBean[] getDestinationKeyMBeans() { return this.destinationKeyMBeans; }
}
