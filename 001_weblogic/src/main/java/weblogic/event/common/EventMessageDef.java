package weblogic.event.common;

/**
 * An event on a topic, with its parameters, ready to be delivered.
 */
public interface EventMessageDef {
  int submit() throws EventGenerationException;
}
