package weblogic.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.management.configuration.KernelMBean;
import weblogic.management.configuration.LogMBean;
import weblogic.utils.FileUtils;

public class LogManagerTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** A configuration bean answering from the map (and with zero or false for the rest). */
  static Object config(Class type, final Map values) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new InvocationHandler() {
      public Object invoke(Object p, Method m, Object[] a) {
        if (m.getName().startsWith("set")) {
          values.put("get" + m.getName().substring(3), a[0]);
          return null;
        }
        if (values.containsKey(m.getName())) return values.get(m.getName());
        Class t = m.getReturnType();
        if (t == Boolean.TYPE) return Boolean.FALSE;
        if (t == Integer.TYPE) return new Integer(0);
        return null;
      }
    });
  }

  @Test
  public void recordsGoToTheFileAndBySeverityToTheConsole() throws Exception {
    File f = new File(tmp.getRoot(), "server.log");
    Map log = new HashMap();
    log.put("getFileName", f.getPath());
    log.put("getRotationType", "none");
    Map kernel = new HashMap();
    kernel.put("getLog", config(LogMBean.class, log));
    kernel.put("isStdoutEnabled", Boolean.TRUE);
    kernel.put("getStdoutSeverityLevel", new Integer(32));
    KernelMBean kmb = (KernelMBean) config(KernelMBean.class, kernel);

    PrintStream old = System.out;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    System.setOut(new PrintStream(console, true));
    LogManager lm = new LogManager(kmb);
    try {
      lm.open();
      lm.log(16, "Test", "first error");
      lm.log(64, "Test", "some info");
      lm.log(128, "Test", "a debug line");
      lm.log("000219", new Object[] { "42", new Exception("boom") }, "weblogic.i18n.T3SrvrLogLocalizer");
      lm.flush();
    } finally {
      System.setOut(old);
    }
    String file = new String(FileUtils.getFileBytes(f.getPath()));
    assertTrue(file, file.contains("<Error> <Test> "));
    assertTrue(file, file.contains("<first error>"));
    assertTrue(file, file.contains("<Info> <Test> "));
    assertTrue(file, file.contains("<Error> <Server> ") && file.contains("<000219> <The text of message 42 could not be found: java.lang.Exception: boom>"));
    assertTrue(file, file.contains("java.lang.Exception: boom\n\tat "));
    String out = console.toString();
    assertTrue(out, out.contains("<Error> <Test> <first error>"));
    assertFalse(out, out.contains("some info"));
    assertFalse(out, out.contains("a debug line"));
    assertEquals("Warning", SeverityI18N.severityNumToString(32, java.util.Locale.ENGLISH));
  }
}
