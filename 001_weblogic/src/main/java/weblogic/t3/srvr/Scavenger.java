package weblogic.t3.srvr;

import weblogic.time.common.internal.TimeEventGenerator;

/**
 * Once a minute, on the server's timer, asks the VM to reclaim unused memory.
 */
final class Scavenger implements Runnable {
  static final long PERIOD_MILLIS = 60 * 1000L;
  private int runs = 0;

  Scavenger() {
    TimeEventGenerator.getOne().schedule(TimeEventGenerator.getCurrentMillis() + PERIOD_MILLIS, this);
  }

  public void run() {
    runs++;
    System.gc();
    TimeEventGenerator.getOne().schedule(TimeEventGenerator.getCurrentMillis() + PERIOD_MILLIS, this);
  }

  int getRuns() {
    return runs;
  }
}
