package weblogic.event.common;

/**
 * An event message ready to be delivered to the registrations of its topic.
 */
public interface EventMessageDef {
  /**
   * Delivers the message; gives the number of registrations it reached.
   */
  int submit() throws EventGenerationException;
}
