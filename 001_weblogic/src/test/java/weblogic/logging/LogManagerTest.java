package weblogic.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.kernel.Kernel;
import weblogic.t3.srvr.StartedServer;

/**
 * The log of a started server, as its config.xml sets it up: every record goes to the Log's file,
 * those of StdoutSeverityLevel (Warning) and worse to the console too.
 */
public class LogManagerTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void recordsGoToTheFileAndBySeverityToTheConsole() throws Exception {
    File dir = tmp.getRoot();
    Process p = StartedServer.launch(dir, "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\""
      + StartedServer.freePort() + "\" StdoutEnabled=\"true\" StdoutSeverityLevel=\"32\">\n"
      + "  <Log FileName=\"server.log\"/>\n</Server>\n", new String[] { getClass().getName(), "log" });
    assertTrue("timed out", p.waitFor(120, TimeUnit.SECONDS));
    assertEquals(0, p.exitValue());
    String file = new String(Files.readAllBytes(new File(dir, "server.log").toPath()));
    assertTrue(file, file.contains("<Error> <Test> "));
    assertTrue(file, file.contains("<first error>"));
    assertTrue(file, file.contains("<Info> <Test> "));
    assertTrue(file, file.contains("<Error> <Server> ") && file.contains("<000219> <The text of message 42 could not be found: java.lang.Exception: boom>"));
    assertTrue(file, file.contains("java.lang.Exception: boom\n\tat "));
    File console = new File(dir, "server.out");
    String out = "";
    for (int i = 0; i < 50 && !out.contains("<000219>"); i++, Thread.sleep(100)) {
      if (console.exists()) out = new String(Files.readAllBytes(console.toPath()));
    }
    assertTrue(out, out.contains("<Error> <Test> <first error>"));
    assertFalse(out, out.contains("some info"));
    assertFalse(out, out.contains("a debug line"));
  }

  /** A logger that fails on a catalog record is dropped; the one added after it still gets the record. */
  @Test
  public void failingLoggerDoesNotHideTheRecordFromTheNextOne() throws Exception {
    final StringBuffer got = new StringBuffer();
    LogManager lm = new LogManager(null);
    lm.addLogger(new TextStreamLogger() {
      public void open() { }
      public void log(String id, int sev, String sub, java.util.Date d, Object[] a, String text, Throwable[] t)
          throws java.io.IOException {
        throw new java.io.IOException("disk full");
      }
    });
    lm.addLogger(new TextStreamLogger() {
      public void open() { }
      public void log(String id, int sev, String sub, java.util.Date d, Object[] a, String text, Throwable[] t) {
        got.append(id);
      }
    });
    lm.log("000219", new Object[] { "42", "x" }, "weblogic.i18n.T3SrvrLogLocalizer");
    assertEquals("000219", got.toString());
  }

  /** The job, in the server once it is up. */
  public static void log(String[] args) throws Exception {
    LogManager lm = Kernel.getLogManager();
    lm.log(16, "Test", "first error");
    lm.log(64, "Test", "some info");
    lm.log(128, "Test", "a debug line");
    lm.log("000219", new Object[] { "42", new Exception("boom") }, "weblogic.i18n.T3SrvrLogLocalizer");
    lm.flush();
  }
}
