package weblogic.jms.backend;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timeouts of the JMS back ends (receive timeouts): each runs once after its delay unless
 * cancelled first.
 */
public class BETimerTree {
   private final Timer timer = new Timer("JMS timer", true);

   /**
    * A scheduled timeout.
    */
   public static final class Entry {
      private final TimerTask task;

      Entry(TimerTask task) {
         this.task = task;
      }

      public void cancel() {
         this.task.cancel();
      }
   }

   public Entry schedule(long delayMillis, final Runnable action) {
      TimerTask task = new TimerTask() {
         public void run() {
            action.run();
         }
      };
      this.timer.schedule(task, delayMillis);
      return new Entry(task);
   }

   public void shutdown() {
      this.timer.cancel();
   }
}
