package weblogic.time.common;

/**
 * The action part of a timed task, handing on to its Triggerable.
 */
public class Trigger implements Triggerable {
  private final Triggerable t;

  public Trigger(Triggerable t) {
    this.t = t;
  }

  public void trigger(Schedulable s) {
    t.trigger(s);
  }
}
