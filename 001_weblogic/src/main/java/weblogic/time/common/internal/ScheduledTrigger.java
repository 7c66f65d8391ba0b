package weblogic.time.common.internal;

import java.util.TimerTask;

import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * Triggers a Triggerable at the times a Schedulable names, again and again, until the
 * Schedulable names a time of zero or less.
 */
public class ScheduledTrigger {
  private final Schedulable schedulable;
  private final Triggerable triggerable;
  private final TimeEventGenerator generator;

  public ScheduledTrigger(Schedulable schedulable, Triggerable triggerable, TimeEventGenerator generator) {
    this.schedulable = schedulable;
    this.triggerable = triggerable;
    this.generator = generator;
  }

  public void schedule() throws TimeTriggerException {
    long next = schedulable.schedule(System.currentTimeMillis());
    if (next <= 0) throw new TimeTriggerException("Nothing to schedule");
    at(next);
  }

  private void at(long when) {
    generator.at(new TimerTask() {
      public void run() {
        triggerable.trigger(schedulable);
        long next = schedulable.schedule(System.currentTimeMillis());
        if (next > 0) at(next);
      }
    }, when);
  }
}
