package weblogic.event.server;

import weblogic.common.ParamSet;
import weblogic.event.common.EventMessageDef;

/**
 * An event on a topic with its parameters; submit delivers it to the topic's listeners.
 */
public class EventMessage implements EventMessageDef {
  private final String topic;
  private final ParamSet params;

  public EventMessage(String topic, ParamSet params) {
    this.topic = topic;
    this.params = params;
  }

  public String getTopic() {
    return topic;
  }

  public ParamSet getParameters() {
    return params;
  }

  public int submit() {
    return weblogic.t3.srvr.EventManager.getEventManager().deliver(this);
  }

  public String toString() {
    return topic + " " + params;
  }
}
