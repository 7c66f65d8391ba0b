package weblogic.t3.srvr;

/**
 * Runs its task once, when every actor added to it has called done().
 */
final class Callback {
  private final Runnable task;
  private int pending = 0;
  private boolean ran = false;

  Callback(Runnable task) {
    this.task = task;
  }

  synchronized void addActor(Actor actor) {
    pending++;
    actor.setCallback(this);
  }

  void done() {
    synchronized (this) {
      if (pending > 0) pending--;
      if (pending > 0 || ran) return;
      ran = true;
    }
    task.run();
  }
}
