package weblogic.time.common;

/**
 * A timed task: schedule() starts it, cancel() stops it.
 */
public interface ScheduledTriggerDef {
  void schedule() throws TimeTriggerException;

  boolean cancel();
}
