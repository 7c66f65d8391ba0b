package weblogic.event.common;

/**
 * An event could not be delivered.
 */
public class EventGenerationException extends Exception {
  public EventGenerationException(String msg) {
    super(msg);
  }
}
