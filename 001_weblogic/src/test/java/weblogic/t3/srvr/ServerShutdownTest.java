package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Shutdown requests of the system user to a started server whose main thread waits for its death:
 * a shutdown with a wait leaves the server shutting down until a cancel sends it back to running;
 * a shutdown without a wait then tears it down and ends waitForDeath, and the JVM exits with 0.
 */
public class ServerShutdownTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private BufferedReader in;
  private PrintStream out;

  /** The server's reply to a request, past the lines that it logs. */
  private String ask(String request) throws Exception {
    out.println(request);
    for (String line; (line = in.readLine()) != null; ) {
      if (line.startsWith("> ")) return line.substring(2);
    }
    return null;
  }

  @Test(timeout = 60000)
  public void shutdownWithWaitIsCancelledThenShutdownEndsWaitForDeath() throws Exception {
    File dir = tmp.newFolder("srv");
    int port = StartedServer.freePort();
    Process p = StartedServer.launch(dir, "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\""
      + port + "\" DefaultProtocol=\"t3\"/>\n", new String[] { StartedServer.ADMIN });
    out = new PrintStream(p.getOutputStream(), true);
    in = new BufferedReader(new InputStreamReader(p.getInputStream()));
    try {
      assertEquals("Running", ask("state"));
      assertEquals("Server shutdown initiated.", ask("shutdown 60"));
      // the thread in waitForDeath takes the request and waits out the 60 seconds
      while (!ask("state").equals("Shutdown Pending")) Thread.sleep(100);
      assertEquals("The server shutdown has been cancelled.", ask("cancel"));
      assertEquals("Running", ask("state"));
      assertEquals("Server shutdown initiated.", ask("shutdown"));
      assertEquals(0, p.waitFor());
    } finally {
      p.destroy();
    }
    String log = new String(java.nio.file.Files.readAllBytes(new File(dir, "myserver.log").toPath()), "ISO-8859-1");
    assertTrue(log, log.contains("Server shutdown completed."));
  }
}
