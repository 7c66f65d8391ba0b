package weblogic.common;

import weblogic.event.common.EventServicesDef;
import weblogic.time.common.TimeServicesDef;

/**
 * The services that a server offers to code running in it.
 */
public interface T3ServicesDef {
  TimeServicesDef time();

  EventServicesDef events();
}
