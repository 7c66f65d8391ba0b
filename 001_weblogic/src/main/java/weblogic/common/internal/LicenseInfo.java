package weblogic.common.internal;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import com.bea.utils.misc.Process;
import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessFile;
import com.bea.utils.misc.ProcessGroup;

/**
 * The licences of this installation, read from the licence file. Each licence is kept as one
 * record of name=value lines (see FileInfo).
 */
public class LicenseInfo {
  private static Vector licenses = new Vector();

  public LicenseInfo() {
  }

  /**
   * Reads every licence of the licence file; a missing or unreadable file is reported by the
   * exception thrown.
   */
  public static synchronized void loadXML() throws ProcessException, IOException {
    Vector v = new Vector();
    ProcessGroup[] groups = ProcessFile.load("", "").getgrp();
    for (int i = 0; i < groups.length; i++) {
      for (int j = 0; j < groups[i].size(); j++) {
        Process p = groups[i].getProcess(j);
        Properties props = p.getProperties();
        props.put("signature", p.getSignature());
        StringWriter w = new StringWriter();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
          String k = (String) e.nextElement();
          w.write(k + "=" + props.getProperty(k) + "\n");
        }
        v.addElement(w.toString());
      }
    }
    licenses = v;
  }

  public static synchronized String[] getLicenses() {
    String[] s = new String[licenses.size()];
    licenses.copyInto(s);
    return s;
  }
}
