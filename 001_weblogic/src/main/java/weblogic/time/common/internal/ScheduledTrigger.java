package weblogic.time.common.internal;

import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

/**
 * A task on the server's timer: at each time its Schedulable gives, the Triggerable runs; then
 * the Schedulable is asked again. A time of zero or less, or a cancel, ends it.
 */
public final class ScheduledTrigger implements ScheduledTriggerDef, Runnable {
  private final Schedulable schedule;
  private final Triggerable trigger;
  private final TimeEventGenerator timer;
  private boolean cancelled = false;
  private boolean scheduled = false;

  public ScheduledTrigger(Schedulable schedule, Triggerable trigger, TimeEventGenerator timer) {
    this.schedule = schedule;
    this.trigger = trigger;
    this.timer = timer;
  }

  /**
   * The time service of a timer.
   */
  public static TimeServicesDef services(final TimeEventGenerator timer) {
    return new TimeServicesDef() {
      public ScheduledTriggerDef getScheduledTrigger(Schedulable s, Triggerable t) throws TimeTriggerException {
        if (s == null || t == null) throw new TimeTriggerException("A timed task needs a schedule and a trigger");
        return new ScheduledTrigger(s, t, timer);
      }

      public long currentTimeMillis() {
        return TimeEventGenerator.getCurrentMillis();
      }
    };
  }

  public synchronized void schedule() throws TimeTriggerException {
    if (scheduled) throw new TimeTriggerException("Already scheduled");
    if (!next()) throw new TimeTriggerException("The schedule gives no time");
    scheduled = true;
  }

  private synchronized boolean next() {
    if (cancelled) return false;
    long when = schedule.schedule(TimeEventGenerator.getCurrentMillis());
    if (when <= 0) return false;
    timer.schedule(when, this);
    return true;
  }

  public synchronized boolean cancel() {
    boolean was = scheduled && !cancelled;
    cancelled = true;
    return was;
  }

  public void run() {
    synchronized (this) {
      if (cancelled) return;
    }
    trigger.trigger(schedule);
    next();
  }
}
