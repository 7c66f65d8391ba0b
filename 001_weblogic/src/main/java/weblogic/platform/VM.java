package weblogic.platform;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

/**
 * The running virtual machine.
 */
public class VM {
  private static final VM vm = new VM();

  protected VM() {
  }

  public static VM getVM() {
    return vm;
  }

  /**
   * Writes the stack of every live thread to the file.
   */
  public void fileThreadDump(String fileName) throws IOException {
    PrintWriter pw = new PrintWriter(new FileWriter(fileName));
    try {
      Map all = Thread.getAllStackTraces();
      for (Iterator it = all.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry e = (Map.Entry) it.next();
        Thread t = (Thread) e.getKey();
        pw.println("\"" + t.getName() + "\" " + t.getState());
        StackTraceElement[] st = (StackTraceElement[]) e.getValue();
        for (int i = 0; i < st.length; i++) pw.println("\tat " + st[i]);
        pw.println();
      }
    } finally {
      pw.close();
    }
  }
}
