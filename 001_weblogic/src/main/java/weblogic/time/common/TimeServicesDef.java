package weblogic.time.common;

/**
 * The time service: tasks that a Schedulable times and a Triggerable carries out.
 */
public interface TimeServicesDef {
  ScheduledTriggerDef getScheduledTrigger(Schedulable schedule, Triggerable trigger)
    throws TimeTriggerException;

  long currentTimeMillis();
}
