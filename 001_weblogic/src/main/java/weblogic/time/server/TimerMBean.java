package weblogic.time.server;

import weblogic.management.ManagementException;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * Runtime view of the server's timer: tasks waiting and tasks run.
 */
public class TimerMBean {
  private static TimerMBean current = null;
  private final TimeEventGenerator timer;

  public TimerMBean(TimeEventGenerator timer) throws ManagementException {
    if (timer == null) throw new ManagementException("No timer");
    this.timer = timer;
    current = this;
  }

  public static TimerMBean getCurrent() {
    return current;
  }

  public int getScheduledCount() {
    return timer.getScheduledCount();
  }

  public int getExecutedCount() {
    return timer.getExecutedCount();
  }
}
