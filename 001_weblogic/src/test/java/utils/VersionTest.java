package utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionTest {

  @Test
  public void mainPrintsTheDeprecationNoticeAndTheVersions() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      version.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    String out = buf.toString();
    assertTrue(out, out.contains("THIS CLASS HAS BEEN DEPRECATED"));
    assertTrue(out, out.contains("Please use weblogic.version"));
    assertTrue(out, out.trim().endsWith(weblogic.version.getVersions()));
  }
}
