package weblogic.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The password dialog on a virtual display (Xvfb), and the post-installation
 * steps it starts.
 */
public class WLPasswordTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void dialogRefusesShortAndDifferentPasswordsAndSavesAGoodOne() throws Exception {
    File xvfb = new File("/usr/bin/Xvfb");
    Assume.assumeTrue("Xvfb is needed for the dialog", xvfb.canExecute());
    File home = tmp.newFolder("home");
    File install = tmp.newFolder("install");
    File publish = new File(tmp.getRoot(), "publish");
    write(new File(home, "weblogic.properties"),
          "weblogic.system.listenPort=7001\nweblogic.password.system=\nweblogic.system.home=@INSTALL_DIR@\n");
    write(new File(home, "weblogic.policy"), "grant codeBase \"file:@INSTALL_DIR@/lib/-\" {};\n");

    // Xvfb picks a free display and prints its number
    Process x = new ProcessBuilder(xvfb.getPath(), "-displayfd", "1", "-screen", "0", "800x600x24",
                                   "-nolisten", "tcp")
      .redirectError(new File(tmp.getRoot(), "xvfb.log")).start();
    try {
      String display = ":" + new java.io.BufferedReader(
        new java.io.InputStreamReader(x.getInputStream())).readLine().trim();
      List cmd = new ArrayList();
      cmd.add(System.getProperty("java.home") + "/bin/java");
      cmd.add("-cp");
      cmd.add(System.getProperty("java.class.path"));
      cmd.add("-Dweblogic.system.home=" + home);
      cmd.add("-Dweblogic.zac.publishRoot=" + publish);
      cmd.add(PasswordDialogDriver.class.getName());
      cmd.add(install.getPath());
      ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true)
        .redirectOutput(new File(tmp.getRoot(), "driver.log"));
      pb.environment().put("DISPLAY", display);
      Process p = pb.start();
      assertTrue("dialog did not finish", p.waitFor(60, TimeUnit.SECONDS));
      String log = read(new File(tmp.getRoot(), "driver.log"));
      // the icon loads: nothing printed
      assertEquals(log, 0, p.exitValue());
      assertTrue(log, !log.contains("Exception"));
    } finally {
      x.destroy();
    }
    String props = read(new File(home, "weblogic.properties"));
    assertTrue(props, props.contains("weblogic.password.system=secret-pw"));
    assertTrue(props, props.contains("weblogic.system.home=" + install.getPath()));
    assertTrue(read(new File(home, "weblogic.policy")).contains("file:" + install.getPath() + "/lib/-"));
    // the post-installation steps published the demos into the publish folder
    assertTrue(new File(publish, "ZSimple.osd").isFile());
  }

  @Test
  public void aSecondGoodPasswordIsSavedIntoTheSameFiles() throws Exception {
    File home = tmp.newFolder("home");
    write(new File(home, "weblogic.properties"), "weblogic.password.system=\n");
    write(new File(home, "weblogic.policy"), "grant {};\n");
    write(new File(home, "setEnv.cmd"), "set WLS_PW=\n");
    String log = dialog(home, "again");
    assertTrue(log, log.startsWith("0\n"));
    assertTrue(read(new File(home, "weblogic.properties")).contains("weblogic.password.system=second-pw"));
    assertEquals("grant {};\n", read(new File(home, "weblogic.policy")));
    assertEquals("set WLS_PW=second-pw\n", read(new File(home, "setEnv.cmd")));
  }

  @Test
  public void aSaveThatFailsEndsWithStatusOne() throws Exception {
    File home = tmp.newFolder("home");
    write(new File(home, "weblogic.properties"), "weblogic.password.system=\n");
    write(new File(home, "weblogic.policy"), "grant {};\n");
    // the save's temporary file cannot be written
    new File(home, ".tmp.props").mkdir();
    String log = dialog(home, "run");
    assertTrue(log, log.startsWith("1\n"));
    assertEquals("weblogic.password.system=\n", read(new File(home, "weblogic.properties")));
  }

  /** Runs PasswordDialogDriver on a new Xvfb display for the home folder; gives its exit status, a newline and its output. */
  String dialog(File home, String mode) throws Exception {
    File xvfb = new File("/usr/bin/Xvfb");
    Assume.assumeTrue("Xvfb is needed for the dialog", xvfb.canExecute());
    File log = new File(tmp.getRoot(), "driver-" + mode + ".log");
    Process x = new ProcessBuilder(xvfb.getPath(), "-displayfd", "1", "-screen", "0", "800x600x24", "-nolisten", "tcp")
      .redirectError(new File(tmp.getRoot(), "xvfb-" + mode + ".log")).start();
    try {
      String display = ":" + new java.io.BufferedReader(new java.io.InputStreamReader(x.getInputStream())).readLine().trim();
      ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        "-Dweblogic.system.home=" + home, "-Dweblogic.zac.publishRoot=" + new File(tmp.getRoot(), "publish-" + mode),
        PasswordDialogDriver.class.getName(), tmp.newFolder("install-" + mode).getPath(), mode)
        .redirectErrorStream(true).redirectOutput(log);
      pb.environment().put("DISPLAY", display);
      Process p = pb.start();
      assertTrue("dialog did not finish", p.waitFor(60, TimeUnit.SECONDS));
      return p.exitValue() + "\n" + read(log);
    } finally {
      x.destroy();
    }
  }

  @Test
  public void zacDemoInstallerWritesItsPackagesIntoThePublishFolder() throws Exception {
    File install = tmp.newFolder("install2");
    File publish = new File(tmp.getRoot(), "publish2");
    System.setProperty("weblogic.zac.publishRoot", publish.getPath());
    try {
      new ZACDemoInstaller(install).run();
    } finally {
      System.clearProperty("weblogic.zac.publishRoot");
    }
    String simple = read(new File(publish, "ZSimple.osd"));
    // the server's release, as weblogic.version gives it
    assertTrue(simple, simple.contains("<SOFTPKG NAME=\"ZSimple\" VERSION=\"" + weblogic.version.getPLInfo()[1].replace('.', ',') + ",0,0\""));
    assertTrue(simple, simple.contains("<MAINCLASS>examples.zac.simple.ZSimple</MAINCLASS>"));
    assertTrue(simple, simple.contains("<PARAM NAME=\"ZAC\" VALUE=\"Cool!!\"/>"));
    assertTrue(read(new File(publish, "ZUpdate.osd")).contains("<PARAM NAME=\"WIDTH\" VALUE=\"400\"/>"));
    assertTrue(read(new File(publish, "publish.properties")).contains("package.ZSimple.directory"));
  }

  static void write(File f, String s) throws Exception {
    Files.write(f.toPath(), s.getBytes("ISO-8859-1"));
  }

  static String read(File f) throws Exception {
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "ISO-8859-1") : "";
  }
}
