package weblogic.logging;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the rotated copies of a log file: its name followed by a five-digit number.
 */
public class WeblogicLogfileFilter implements FilenameFilter {
  private final String name;

  public WeblogicLogfileFilter(String name) {
    this.name = name;
  }

  public boolean accept(File dir, String fname) {
    if (!fname.startsWith(name) || fname.length() != name.length() + 5) return false;
    for (int i = name.length(); i < fname.length(); i++)
      if (!Character.isDigit(fname.charAt(i))) return false;
    return true;
  }
}
