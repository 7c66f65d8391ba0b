package weblogic.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.Enumeration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProductSetTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clearHome() {
    System.clearProperty("bea.home");
  }

  @Test
  public void mainListsTheLicensedProducts() throws Exception {
    File home = tmp.newFolder();
    FileWriter w = new FileWriter(new File(home, "license.bea"));
    w.write("<?xml version=\"1.0\"?>\n<bea-licenses>\n<license-group product=\"P\" release=\"6.0\">\n"
      + "<license component=\"Comp\" expiration=\"2001-01-31\" ip=\"any\" units=\"unlimited\" signature=\"S1\"/>\n"
      + "<license component=\"Other\" expiration=\"never\" ip=\"203.0.113.1\" units=\"4\" signature=\"S2\"/>\n"
      + "</license-group>\n</bea-licenses>\n");
    w.close();
    System.setProperty("bea.home", home.getPath());
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      ProductSet.main(new String[0]);
    } finally {
      System.setOut(old);
    }
    String s = out.toString();
    assertTrue(s, s.contains("Name:        Comp\nVersion:     6.0\nIP Address:  any\nExpiration:  2001-01-31\n"
      + "Units:       unlimited\nKey:         S1\n"));
    assertTrue(s, !s.contains("Other"));
    ProductSet ps = new ProductSet();
    int all = 0;
    for (Enumeration e = ps.getAllProducts(); e.hasMoreElements(); e.nextElement()) all++;
    assertTrue(all >= 2);
    assertEquals(4, new Product(new FileInfo("units=4\n")).getUnits());
  }

  @Test
  public void addressRangesOfALicence() throws Exception {
    FileInfo f = new FileInfo("ip=10.1.2.5-9\n");
    assertTrue(f.inetEquals(new byte[] { 10, 1, 2, 7 }));
    assertTrue(!f.inetEquals(new byte[] { 10, 1, 2, 10 }));
    assertTrue(!f.inetEquals(new byte[] { 10, 1, 3, 7 }));
  }
}
