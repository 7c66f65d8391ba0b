package weblogic.event.common;

import weblogic.common.ParamSetException;

import weblogic.common.ParamSet;

/**
 * The event service: makes events on topics.
 */
public interface EventServicesDef {
  EventMessageDef getEventMessage(String topic, ParamSet params);
}
