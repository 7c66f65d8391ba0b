package weblogic.event.common;

/**
 * An event could not be made or sent.
 */
public class EventGenerationException extends Exception {
  public EventGenerationException(String msg) {
    super(msg);
  }
}
