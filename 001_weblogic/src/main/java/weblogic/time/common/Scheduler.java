package weblogic.time.common;

/**
 * The schedule part of a timed task, handing on to its Schedulable.
 */
public class Scheduler implements Schedulable {
  private final Schedulable s;

  public Scheduler(Schedulable s) {
    this.s = s;
  }

  public long schedule(long now) {
    return s.schedule(now);
  }
}
