package weblogic.time.common.internal;

import weblogic.common.internal.LogOutputStream;

/**
 * The server's timer thread: runs each scheduled task when its time comes.
 */
public final class TimeEventGenerator implements Runnable {
  private static TimeEventGenerator singleton = null;

  private final java.util.TreeMap tasks = new java.util.TreeMap(new java.util.Comparator() {
    public int compare(Object a, Object b) {
      Long[] x = (Long[]) a, y = (Long[]) b;
      int c = x[0].compareTo(y[0]);
      return c != 0 ? c : x[1].compareTo(y[1]);
    }
  });
  private final Thread thread;
  private LogOutputStream log;
  private long seq = 0;
  private int executed = 0;

  private TimeEventGenerator(int tid, ThreadGroup tg) {
    thread = new Thread(tg, this, "TimeEventGenerator-" + tid);
    thread.setDaemon(true);
  }

  public static synchronized TimeEventGenerator init(int tid, ThreadGroup tg) {
    if (singleton == null) {
      singleton = new TimeEventGenerator(tid, tg);
      singleton.thread.start();
    }
    return singleton;
  }

  public static synchronized TimeEventGenerator getOne() {
    if (singleton == null) init(0, Thread.currentThread().getThreadGroup());
    return singleton;
  }

  public static long getCurrentMillis() {
    return System.currentTimeMillis();
  }

  public void setLog(LogOutputStream log) {
    this.log = log;
  }

  /**
   * Runs the task at the given time (milliseconds since the epoch).
   */
  public synchronized void schedule(long when, Runnable task) {
    tasks.put(new Long[] { new Long(when), new Long(seq++) }, task);
    notifyAll();
  }

  public synchronized int getScheduledCount() {
    return tasks.size();
  }

  public synchronized int getExecutedCount() {
    return executed;
  }

  public void run() {
    while (true) {
      Runnable due = null;
      synchronized (this) {
        while (due == null) {
          long now = getCurrentMillis();
          if (!tasks.isEmpty()) {
            Long[] first = (Long[]) tasks.firstKey();
            if (first[0].longValue() <= now) {
              due = (Runnable) tasks.remove(first);
              executed++;
              break;
            }
            try { wait(first[0].longValue() - now); } catch (InterruptedException e) { return; }
          } else {
            try { wait(); } catch (InterruptedException e) { return; }
          }
        }
      }
      try {
        due.run();
      } catch (Throwable t) {
        if (log != null) log.error("Timer task failed", t);
      }
    }
  }

}
