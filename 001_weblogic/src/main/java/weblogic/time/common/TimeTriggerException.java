package weblogic.time.common;

/**
 * A timed task could not be scheduled.
 */
public class TimeTriggerException extends Exception {
  public TimeTriggerException(String message) {
    super(message);
  }
}
