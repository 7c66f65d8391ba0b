package weblogic.kernel;

/**
 * The kernel's execution service: each request runs on an execute thread.
 */
public class Kernel {

  public static void execute(ExecuteRequest request) {
    new ExecuteThread(request).start();
  }
}
