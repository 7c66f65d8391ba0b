package utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The command's argument check: a count that none of its forms has prints
 * the usage with the examples of each form.
 */
public class T3dbpingTest {

  @Test
  public void wrongArgumentsPrintTheUsage() throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    try {
      t3dbping.main(new String[] { "scott", "tiger" });
    } finally {
      System.setOut(old);
    }
    String s = out.toString();
    assertTrue(s.startsWith("Usage: java utils.t3dbping weblogicURL Username passwd DBMS driverClass driverURL"));
    assertTrue(s.contains("Usage: java utils.t3dbping username password longURL"));
    assertTrue(s.contains("jdbc:weblogic:t3:oracle:demo?weblogic.t3.serverURL=t3://localhost:7001"));
  }
}
