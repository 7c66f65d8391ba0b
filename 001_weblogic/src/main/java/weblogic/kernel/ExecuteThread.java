package weblogic.kernel;

/**
 * A thread of the kernel that runs one ExecuteRequest.
 */
public class ExecuteThread extends Thread {

  private final ExecuteRequest request;

  public ExecuteThread(ExecuteRequest request) {
    super("ExecuteThread");
    this.request = request;
    setDaemon(true);
  }

  public void run() {
    try {
      request.execute(this);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }
}
