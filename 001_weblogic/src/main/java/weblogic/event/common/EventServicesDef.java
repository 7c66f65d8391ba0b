package weblogic.event.common;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;

/**
 * The event service: it makes messages of a topic, which are then submitted to it.
 */
public interface EventServicesDef {
  EventMessageDef getEventMessage(String topic, ParamSet params) throws ParamSetException;
}
