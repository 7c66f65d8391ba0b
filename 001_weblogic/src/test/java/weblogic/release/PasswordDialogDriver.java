package weblogic.release;

import java.io.File;

/**
 * Drives the password dialog as a person would, in a JVM that has a display:
 * a short password, then two that differ, then a good one typed twice.
 * Arguments: the install folder, and "again" to type a second good password after the first is
 * saved, or "run" to end as the dialog does, with the save's exit status. Exit status 0 when every step behaved.
 */
public class PasswordDialogDriver {

  public static void main(String[] args) throws Exception {
    final WLPassword dialog = WLPassword.createWLPassword(args[0]);
    dialog.propsFile = new File(System.getProperty("weblogic.system.home"), "weblogic.properties");
    dialog.pack();
    dialog.setVisible(true);
    dialog.setIcon(System.getProperty("weblogic.system.home"));

    type(dialog, "short", "short");
    check(dialog.drawHere.msgs == WLPassword.msgs[WLPassword.ERROR_LEN], "short password not refused");
    check(!dialog.saved, "short password saved");
    check(dialog.pw1.getText().length() == 0, "fields not cleared");

    type(dialog, "password1", "password2");
    check(!dialog.saved, "different passwords saved");
    check(dialog.pw2.getText().length() == 0, "fields not cleared");

    type(dialog, "secret-pw", "secret-pw");
    check(dialog.saved, "good password not taken");
    if (args.length > 1 && args[1].equals("run")) {
      // the dialog's own end: waits for the save and exits with its status
      dialog.run();
    }
    File props = new File(System.getProperty("weblogic.system.home"), "weblogic.properties");
    for (int i = 0; i < 200 && !read(props).contains("weblogic.password.system=secret-pw"); i++) {
      Thread.sleep(100);
    }
    check(read(props).contains("weblogic.password.system=secret-pw"), "password not written");
    if (args.length > 1 && args[1].equals("again")) {
      // a second good password before the process exits is saved over the first
      type(dialog, "second-pw", "second-pw");
      for (int i = 0; i < 200 && !read(props).contains("weblogic.password.system=second-pw"); i++) {
        Thread.sleep(100);
      }
      check(read(props).contains("weblogic.password.system=second-pw"), "second password not written");
    }
    // no dispose(): closing the window exits with status 1 (windowClosed), racing this exit
    System.exit(0);
  }

  static void type(final WLPassword dialog, final String a, final String b) throws Exception {
    java.awt.EventQueue.invokeAndWait(new Runnable() {
      public void run() {
        dialog.pw1.setText(a);
        dialog.pw2.setText(b);
        dialog.actionPerformed(new java.awt.event.ActionEvent(dialog.OK, 0, "OK"));
      }
    });
  }

  static String read(File f) throws java.io.IOException {
    return f.exists() ? new String(java.nio.file.Files.readAllBytes(f.toPath()), "ISO-8859-1") : "";
  }

  static void check(boolean ok, String what) {
    if (!ok) {
      System.out.println("FAILED: " + what);
      System.exit(2);
    }
  }
}
