package weblogic.t3.srvr;

import weblogic.common.ParamSet;
import weblogic.common.ParamSet;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventServicesDef;
import weblogic.event.server.EventMessage;
import weblogic.event.common.EventMessageDef;
import weblogic.event.common.EventServicesDef;
import weblogic.event.server.EventMessage;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.internal.ScheduledTrigger;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.workspace.server.Workspace;

/**
 * The services of this server as code running in it sees them.
 */
final class T3ServerServices implements T3ServicesDef {
  Workspace workspace() {
    T3Srvr s = T3Srvr.getT3Srvr();
    return s == null ? null : s.getServerWorkspace();
  }

  /**
   * The time service on the server's timer (the shared one before the server has made its own).
   */
  public TimeServicesDef time() {
    T3Srvr s = T3Srvr.getT3Srvr();
    TimeEventGenerator t = s == null ? null : s.timer();
    return ScheduledTrigger.services(t != null ? t : TimeEventGenerator.getOne());
  }

  /**
   * The event service: events are delivered to the listeners registered with the EventManager.
   */
  public EventServicesDef events() {
    return new EventServicesDef() {
      public EventMessageDef getEventMessage(String topic, ParamSet params) {
        return new EventMessage(topic, params);
      }
    };
  }
}
