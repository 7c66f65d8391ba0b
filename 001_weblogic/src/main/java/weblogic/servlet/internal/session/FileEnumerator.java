/*
 * Walks a directory tree depth-first and gathers, in one Vector, either every file and
 * subdirectory (when listFiles is set) or the value ctxt.path2session gives for each plain file;
 * getIds then enumerates whatever recurse has collected.
 */
package weblogic.servlet.internal.session;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Collects the sessions, or the files, found below a directory.
 */
class FileEnumerator {

  Vector v;
  FileSessionContext ctxt;
  private boolean listFiles = false;

  FileEnumerator(FileSessionContext ctxt) {
    this.ctxt = ctxt;
    v = new Vector();
  }

  FileEnumerator(FileSessionContext ctxt, boolean listFiles) {
    this(ctxt);
    this.listFiles = listFiles;
  }

  /**
   * Results pile up over every recurse call, since the Vector is never cleared.
   */
  public Enumeration getIds() {
    return v.elements();
  }

  public void recurse(File dir) {
    String list[] = dir.list();
    // File.list returns null for a non-directory or on an I/O error, so such a dir adds nothing.
    if (list != null && list.length != 0) {
      for (int i=0; i < list.length; i++) {
        File f = new File(dir, list[i]);
        if (f.isDirectory()) {
          recurse(f);
          // A subdirectory is added after everything beneath it, so children always precede their
          // parent.
          if (listFiles) {
            v.addElement(f);
          }
        }
        else {
          if (listFiles) {
            v.addElement(f);
          }
          else {
            v.addElement(ctxt.path2session(f));
          }
        }
      }
    }
  }
}
