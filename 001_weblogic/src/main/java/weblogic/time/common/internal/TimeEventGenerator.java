package weblogic.time.common.internal;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs scheduled triggers at their times, on one daemon thread.
 */
public final class TimeEventGenerator {
  private static TimeEventGenerator theOne;
  private final Timer timer = new Timer("TimeEventGenerator", true);

  private TimeEventGenerator() {
  }

  public static synchronized TimeEventGenerator getOne() {
    if (theOne == null) theOne = new TimeEventGenerator();
    return theOne;
  }

  void at(TimerTask task, long when) {
    timer.schedule(task, Math.max(0, when - System.currentTimeMillis()));
  }
}
