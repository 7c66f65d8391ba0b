package weblogic.time.common;

/**
 * Repeats at a fixed interval in milliseconds.
 */
public class TimeRepeat implements Schedulable {
  private final long interval;

  public TimeRepeat(long interval) {
    this.interval = interval;
  }

  public long schedule(long now) {
    return now + interval;
  }
}
