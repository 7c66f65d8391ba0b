package weblogic.management.tools;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;

public class DumpMbiTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void printsASerializedMBeanInfoAndReportsAMissingFile() throws Exception {
    ExtendedInfo info = new ExtendedInfo(
      "weblogic.management.configuration.LogMBean", "Log",
      new ExtendedAttributeInfo[] {
        new ExtendedAttributeInfo("FileName", "java.lang.String", "", true, true, false,
                                  "weblogic.log", null, true, null, null, null, true, false, false)
      },
      new MBeanConstructorInfo[0],
      new ExtendedOperationInfo[] {
        new ExtendedOperationInfo("rotate", "", new MBeanParameterInfo[] {
          new MBeanParameterInfo("when", "long", ""), new MBeanParameterInfo("why", "java.lang.String", "") },
          "void", MBeanOperationInfo.ACTION, true)
      },
      new MBeanNotificationInfo[] {
        new MBeanNotificationInfo(new String[] { "a", "b" }, "javax.management.Notification", "")
      });
    File mbi = new File(tmp.getRoot(), "LogMBean.mbi");
    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mbi));
    out.writeObject(info);
    out.close();

    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      // dumpmbi takes System.out when it is first used, here
      dumpmbi.main(new String[] { mbi.getPath(), new File(tmp.getRoot(), "none.mbi").getPath() });
    } finally {
      System.setOut(old);
    }
    String s = buf.toString();
    assertTrue(s, s.contains("MBI file: " + mbi.getPath()));
    assertTrue(s, s.contains("Class Name: weblogic.management.configuration.LogMBean"));
    assertTrue(s, s.contains("1 Attributes"));
    assertTrue(s, s.contains("\tFileName, type: java.lang.String, readable: true, writable: true, dynamic: false, configurable: true"));
    assertTrue(s, s.contains("\trotate, return type: void, signature: [ when why ], impact: 1, dynamic: true"));
    assertTrue(s, s.contains("\tjavax.management.Notification, notifs: [ ab ]"));
    assertTrue(s, s.contains("none.mbi not found"));
  }
}
