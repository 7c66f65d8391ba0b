package weblogic.kernel;

import java.util.Date;

/**
 * A thread of the kernel that runs one ExecuteRequest, or, when it serves an execute queue, the
 * requests of that queue one after another.
 */
public class ExecuteThread extends Thread {

  private final ExecuteRequest request;
  private final Kernel.ExecuteQueue queue;
  private Date date = new Date();

  public ExecuteThread(ExecuteRequest request) {
    super("ExecuteThread");
    this.request = request;
    this.queue = null;
    setDaemon(true);
  }

  ExecuteThread(Kernel.ExecuteQueue queue, String name) {
    super(name);
    this.request = null;
    this.queue = queue;
    setDaemon(true);
  }

  /**
   * The time at which the current request started.
   */
  public Date getDate() {
    return date;
  }

  public void run() {
    if (queue == null) {
      runOne(request);
      return;
    }
    while (true) {
      ExecuteRequest next;
      try {
        next = queue.take();
      } catch (InterruptedException e) {
        return;
      }
      runOne(next);
    }
  }

  private void runOne(ExecuteRequest r) {
    date = new Date();
    try {
      r.execute(this);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
