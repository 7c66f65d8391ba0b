package weblogic.kernel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime view of the execute queues, taken once the configured queues have been added.
 */
public final class ExecuteQueueRuntime {
  private static List names = new ArrayList();

  private ExecuteQueueRuntime() {
  }

  public static synchronized void initialize() {
    List l = new ArrayList();
    for (int i = 0; ; i++) {
      String n = Kernel.getQueueName(i);
      if (n == null) break;
      l.add(n);
    }
    names = l;
  }

  public static synchronized List getQueueNames() {
    return names;
  }
}
