package com.bea.utils.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessManagerTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void clearHome() {
    System.clearProperty("bea.home");
  }

  private static Properties query(String component) {
    Properties p = new Properties();
    p.put("product", "P" + component);
    p.put("release", "6.0");
    p.put("component", component);
    p.put("ip", "");
    return p;
  }

  private File home(String licenses) throws Exception {
    File dir = tmp.newFolder();
    FileWriter w = new FileWriter(new File(dir, "license.bea"));
    w.write("<?xml version=\"1.0\"?>\n<bea-licenses>\n" + licenses + "</bea-licenses>\n");
    w.close();
    System.setProperty("bea.home", dir.getPath());
    return dir;
  }

  @Test
  public void missingFileIsReported() throws Exception {
    System.setProperty("bea.home", tmp.newFolder().getPath());
    try {
      ProcessManager.memCheck(7L, query("Missing"));
      fail();
    } catch (ProcessFileNotFoundException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Unable to find the license file"));
    }
  }

  @Test
  public void expiredLicenseIsRefused() throws Exception {
    home("<license-group product=\"PExpired\" release=\"6.0\">"
        + "<license component=\"Expired\" expiration=\"2001-01-31\" ip=\"any\" units=\"5\" signature=\"AAAA\"/>"
        + "</license-group>\n");
    try {
      ProcessManager.memCheck(7L, query("Expired"));
      fail();
    } catch (InvalidProcessException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Expired: license has expired on "));
    }
  }

  @Test
  public void unitsAndOtherComponentsAreChecked() throws Exception {
    home("<license-group product=\"PUnits\" release=\"*\">"
        + "<license component=\"Units\" expiration=\"never\" ip=\"any\" units=\"2\" signature=\"AAAA\"/>"
        + "</license-group>\n");
    Properties p = query("Units");
    p.put("units", "3");
    try {
      ProcessManager.memCheck(7L, p);
      fail();
    } catch (InvalidProcessException e) {
      assertEquals("Units: license error, license unit validation failed!", e.getMessage());
    }
    try {
      ProcessManager.memCheck(7L, query("Other"));
      fail();
    } catch (NoSuchProcessException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith(", Other"));
    }
  }

  @Test
  public void listingShowsEveryEntry() throws Exception {
    home("<license-group product=\"PList\" release=\"6.0\">"
        + "<license component=\"List\" expiration=\"2001-01-31\" ip=\"any\" licensee=\"Someone\" signature=\"AAAA\"/>"
        + "</license-group>\n");
    String s = ProcessManager.toDisplay();
    assertTrue(s, s.contains("Product Name    : PList\n Component      : List\n Release        : 6.0\n"));
    assertTrue(s, s.contains(" Licensee       : Someone\n"));
  }
}
