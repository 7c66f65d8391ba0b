package weblogic.jms.common;

/**
 * Message and byte counts of a JMS server or destination, with their limits. Current counts
 * messages that can be delivered, pending counts messages sent but not yet committed or
 * delivered but not yet acknowledged. Crossing a threshold is told once to the logger, until the
 * count falls below the low threshold again.
 */
public class MessageStatistics {
   private final MessageStatisticsLogger logger;
   private final Object owner;
   private final String name;
   private long bytesMaximum;
   private long bytesThresholdHigh;
   private long bytesThresholdLow;
   private long messagesMaximum;
   private long messagesThresholdHigh;
   private long messagesThresholdLow;
   private long bytesCurrentCount;
   private long bytesPendingCount;
   private long bytesHighCount;
   private long bytesReceivedCount;
   private long messagesCurrentCount;
   private long messagesPendingCount;
   private long messagesHighCount;
   private long messagesReceivedCount;
   private boolean bytesHigh;
   private boolean messagesHigh;
   private long bytesThresholdStart;
   private long bytesThresholdTime;
   private long messagesThresholdStart;
   private long messagesThresholdTime;

   public MessageStatistics(Object owner, long bytesMaximum, long bytesThresholdHigh, long bytesThresholdLow, long messagesMaximum, long messagesThresholdHigh, long messagesThresholdLow, MessageStatisticsLogger logger, String name) {
      this.owner = owner;
      this.bytesMaximum = bytesMaximum;
      this.bytesThresholdHigh = bytesThresholdHigh;
      this.bytesThresholdLow = bytesThresholdLow;
      this.messagesMaximum = messagesMaximum;
      this.messagesThresholdHigh = messagesThresholdHigh;
      this.messagesThresholdLow = messagesThresholdLow;
      this.logger = logger;
      this.name = name;
   }

   /**
    * A negative maximum means no limit.
    */
   public synchronized void checkQuota(MessageImpl message) throws javax.jms.JMSException {
      long size = message.getPayloadSize();
      if (this.messagesMaximum >= 0L && this.messagesCurrentCount + this.messagesPendingCount + 1L > this.messagesMaximum) {
         throw new ResourceAllocationException("Quota exceeded for " + this.name + ": messages maximum " + this.messagesMaximum);
      }
      if (this.bytesMaximum >= 0L && this.bytesCurrentCount + this.bytesPendingCount + size > this.bytesMaximum) {
         throw new ResourceAllocationException("Quota exceeded for " + this.name + ": bytes maximum " + this.bytesMaximum);
      }
   }

   public synchronized void incrementReceivedCount(MessageImpl message) {
      ++this.messagesReceivedCount;
      this.bytesReceivedCount += message.getPayloadSize();
   }

   public synchronized void incrementCurrentCount(MessageImpl message) {
      ++this.messagesCurrentCount;
      this.bytesCurrentCount += message.getPayloadSize();
      this.changed();
   }

   public synchronized void decrementCurrentCount(MessageImpl message) {
      --this.messagesCurrentCount;
      this.bytesCurrentCount -= message.getPayloadSize();
      this.changed();
   }

   public synchronized void incrementPendingCount(MessageImpl message) {
      ++this.messagesPendingCount;
      this.bytesPendingCount += message.getPayloadSize();
      this.changed();
   }

   public synchronized void decrementPendingCount(MessageImpl message) {
      --this.messagesPendingCount;
      this.bytesPendingCount -= message.getPayloadSize();
      this.changed();
   }

   /**
    * Changes this (the server's) counts and the destination's together.
    */
   public void decrementPendingCount(MessageImpl message, MessageStatistics destination) {
      if (destination != null) {
         destination.decrementPendingCount(message);
      }
      this.decrementPendingCount(message);
   }

   public void moveCurrentCountToPendingCount(MessageImpl message, MessageStatistics destination, MessageStatistics other) {
      if (destination != null) {
         destination.decrementCurrentCount(message);
         destination.incrementPendingCount(message);
      }
      if (other != null) {
         other.decrementCurrentCount(message);
         other.incrementPendingCount(message);
      }
      this.decrementCurrentCount(message);
      this.incrementPendingCount(message);
   }

   public void movePendingCountToCurrentCount(MessageImpl message, MessageStatistics destination) {
      if (destination != null) {
         destination.decrementPendingCount(message);
         destination.incrementCurrentCount(message);
      }
      this.decrementPendingCount(message);
      this.incrementCurrentCount(message);
   }

   private void changed() {
      long messages = this.messagesCurrentCount + this.messagesPendingCount;
      long bytes = this.bytesCurrentCount + this.bytesPendingCount;
      if (this.messagesCurrentCount > this.messagesHighCount) {
         this.messagesHighCount = this.messagesCurrentCount;
      }
      if (this.bytesCurrentCount > this.bytesHighCount) {
         this.bytesHighCount = this.bytesCurrentCount;
      }
      long now = System.currentTimeMillis();
      if (!this.messagesHigh && this.messagesThresholdHigh >= 0L && messages > this.messagesThresholdHigh) {
         this.messagesHigh = true;
         this.messagesThresholdStart = now;
         if (this.logger != null) {
            this.logger.logMessagesThresholdHigh();
         }
      } else if (this.messagesHigh && messages < this.messagesThresholdLow) {
         this.messagesHigh = false;
         this.messagesThresholdTime += now - this.messagesThresholdStart;
         if (this.logger != null) {
            this.logger.logMessagesThresholdLow();
         }
      }
      if (!this.bytesHigh && this.bytesThresholdHigh >= 0L && bytes > this.bytesThresholdHigh) {
         this.bytesHigh = true;
         this.bytesThresholdStart = now;
         if (this.logger != null) {
            this.logger.logBytesThresholdHigh();
         }
      } else if (this.bytesHigh && bytes < this.bytesThresholdLow) {
         this.bytesHigh = false;
         this.bytesThresholdTime += now - this.bytesThresholdStart;
         if (this.logger != null) {
            this.logger.logBytesThresholdLow();
         }
      }
   }

   public synchronized long getBytesCurrentCount() { return this.bytesCurrentCount; }
   public synchronized long getBytesHighCount() { return this.bytesHighCount; }
   public synchronized long getBytesMaximum() { return this.bytesMaximum; }
   public synchronized long getBytesPendingCount() { return this.bytesPendingCount; }
   public synchronized long getBytesReceivedCount() { return this.bytesReceivedCount; }
   public synchronized long getBytesThresholdHigh() { return this.bytesThresholdHigh; }
   public synchronized long getBytesThresholdLow() { return this.bytesThresholdLow; }
   public synchronized long getBytesThresholdTime() { return this.bytesThresholdTime / 1000L; }
   public synchronized long getMessagesCurrentCount() { return this.messagesCurrentCount; }
   public synchronized long getMessagesHighCount() { return this.messagesHighCount; }
   public synchronized long getMessagesMaximum() { return this.messagesMaximum; }
   public synchronized long getMessagesPendingCount() { return this.messagesPendingCount; }
   public synchronized long getMessagesReceivedCount() { return this.messagesReceivedCount; }
   public synchronized long getMessagesThresholdHigh() { return this.messagesThresholdHigh; }
   public synchronized long getMessagesThresholdLow() { return this.messagesThresholdLow; }
   public synchronized long getMessagesThresholdTime() { return this.messagesThresholdTime / 1000L; }
   public synchronized void setBytesMaximum(long value) { this.bytesMaximum = value; }
   public synchronized void setBytesThresholdHigh(long value) { this.bytesThresholdHigh = value; }
   public synchronized void setBytesThresholdLow(long value) { this.bytesThresholdLow = value; }
   public synchronized void setMessagesMaximum(long value) { this.messagesMaximum = value; }
   public synchronized void setMessagesThresholdHigh(long value) { this.messagesThresholdHigh = value; }
   public synchronized void setMessagesThresholdLow(long value) { this.messagesThresholdLow = value; }
}
