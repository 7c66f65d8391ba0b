package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server's start as a user runs it: weblogic.Server in a JVM of its own, in an empty folder.
 * The licence check stays in force, so the start ends in the check's own refusal.
 */
public class ServerStartTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static final String BANNER = "$$$$$$$$$$$$$$$$  License Exception $$$$$$$$$$$$$$$$";

  /** Runs the server's main in dir with bea.home set to home; returns {exit status, stdout, stderr}. */
  private static Object[] start(File dir, File home) throws Exception {
    List cmd = new ArrayList();
    cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    for (Iterator it = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); it.hasNext(); ) {
      String a = (String) it.next();
      if (a.startsWith("-Xbootclasspath/a:")) cmd.add(a);
    }
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("-Dbea.home=" + home.getPath());
    cmd.add("weblogic.Server");
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir);
    File out = new File(dir.getParentFile(), dir.getName() + ".out");
    File err = new File(dir.getParentFile(), dir.getName() + ".err");
    pb.redirectOutput(out).redirectError(err);
    Process p = pb.start();
    p.getOutputStream().close();
    int status = p.waitFor();
    return new Object[] { new Integer(status), read(out), read(err) };
  }

  private static String read(File f) throws Exception {
    InputStream in = new java.io.FileInputStream(f);
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    int n;
    while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
    in.close();
    return b.toString();
  }

  @Test
  public void startInAnEmptyFolderEndsInTheLicenceException() throws Exception {
    File dir = tmp.newFolder("empty");
    Object[] r = start(dir, dir);
    String err = (String) r[2];
    assertEquals(err, new Integer(0), r[0]);
    assertTrue(err, err.contains(BANNER));
    assertTrue(err, err.contains("Unable to start WebLogic Server !!"));
    assertTrue(err, err.contains("Unable to find the license file: " + new File(dir, "license.bea").getPath()));
    assertFalse((String) r[1], ((String) r[1]).contains("Starting WebLogic Server"));
    assertEquals(0, dir.list().length);
  }

  @Test
  public void expiredLicenceIsRefusedByTheCheck() throws Exception {
    File home = tmp.newFolder("home");
    FileWriter w = new FileWriter(new File(home, "license.bea"));
    String[] pl = weblogic.version.getPLInfo();
    w.write("<?xml version=\"1.0\"?>\n<bea-licenses>\n<license-group product=\"" + pl[0] + "\" release=\"" + pl[1] + "\">\n"
      + "<license component=\"WebLogic\" expiration=\"2001-01-31\" ip=\"any\" units=\"unlimited\" licensee=\"Test\""
      + " signature=\"MCwCFDmFmbrHMwqoGP1+ZBDrlqV8x0KxAhQCV1Jx0r9t0UWXpPdd9y3yI0zC8Q==\"/>\n"
      + "</license-group>\n</bea-licenses>\n");
    w.close();
    Object[] r = start(tmp.newFolder("run"), home);
    String err = (String) r[2];
    assertEquals(err, new Integer(0), r[0]);
    assertTrue(err, err.contains(BANNER));
    assertTrue(err, err.contains("WebLogic: license has expired on "));
  }
}
