/*
 * Shows an AWT dialog that asks for an administrative password twice. Once both entries are at
 * least 8 characters and equal, it rewrites the server's configuration files with that password on
 * a background thread. The constructor builds the form and at once starts two threads: a daemon
 * redraw thread for the message canvas and an Installer thread. run() centers and shows the frame,
 * checks weblogic.system.home and its weblogic.properties, then waits on the frame's monitor until
 * saved is set; checkEntries, reached from the button or the Enter key, sets it and notifies.
 * run() then joins the saver and the Installer for a bounded time and ends the process with
 * System.exit.
 */
package weblogic.release;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * This is a very simple class which sets the password interactively during
 * WebLogic installation.
 */
public class WLPassword extends Frame
  implements Runnable, ActionListener, WindowListener, KeyListener {
  /**
   * Each status code is a row index into msgs and the argument to status(); INIT selects the
   * introductory text.
   */
  final static int INIT=0;
  final static int ERROR_LEN=1;
  final static int ERROR_MISMATCH=2;
  final static int SAVING=3;
  final static int THANKS=4;
  final static int ERROR_BADEVAL=5;

  String installDir;

  /**
   * Rows follow the status constants, so msgs[ERROR_MISMATCH] is the two-line mismatch notice; the
   * canvas receives a whole row as its text.
   */
  static String msgs[][] = {
    {
      "The WebLogic Server requires an administrative",
      "password in order to run, which you may set",
      "now. The password you supply must be at",
      "least 8 characters in length. Passwords",
      "are case-sensitive.",
    },
    {
      "The specified password is too short.",
      "It must be at least 8 characters.",
    },
    {
      "The two passwords do not match.",
      "Please try again.",
    },
    {
      "Saving Server configuration . . . ",
    },
    {
      "Finished. Your password is saved",
      "in your weblogic.properties file.",
    },
  };

  boolean saved;
  /**
   * Set when the save thread fails, so run() exits with status 1.
   */
  boolean saveFailed;

  TextField pw1, pw2;
  Button OK;
  DummyCanvas drawHere;
  File propsFile;
  /**
   * asyncRunner is the saver thread started by checkEntries; run() joins it and installRunner
   * before exiting.
   */
  private Thread asyncRunner = null;
  private Thread installRunner = null;
  /**
   * savePasswd holds this lock for the whole rewrite, so two saves cannot interleave on the shared
   * .tmp.props name.
   */
  private Object saveLock = new Object();

  private WLPassword(String installDir, String title ){
    super(title);
    drawHere = new DummyCanvas();
    // Daemon, so the redraw thread never keeps the JVM alive on its own.
    Thread t = new Thread(drawHere, "async-redraw");
    t.setDaemon(true);
    t.start();
    // Forward slashes become the platform separator, so on Windows "C:/wl" becomes "C:\wl"; the
    // Installer runs alongside the dialog from this point on.
    installRunner = new Thread(new Installer(new File(installDir.replace('/', File.separatorChar))));
    installRunner.start();
    this.installDir = installDir;
    setLayout(new GridBagLayout());
    GridBagConstraints cnstr = new GridBagConstraints();
    cnstr.insets = new Insets(5, 5, 5, 5);
    this.setBackground(Color.lightGray);
    pw1 = new TextField(10);
    pw2 = new TextField(10);
    pw1.setEchoChar('*');
    pw2.setEchoChar('*');
    OK = new Button("OK");
    OK.addActionListener(this);
    OK.addKeyListener(this);
    pw1.addActionListener(this);
    pw2.addActionListener(this);
    drawHere.setForeground( java.awt.Color.black);
    drawHere.setFont(new Font("Serif", Font.PLAIN, 12));
    Label label1 = new Label("Enter password", Label.RIGHT);
    Label label2 = new Label("Re-enter password", Label.RIGHT);
    // Row 0: the canvas spans every column and, with both weights 1, takes all extra space when
    // the frame is resized; the label and field rows below get weight 0.
    cnstr.gridx = 0;
    cnstr.gridy = 0;
    cnstr.gridwidth = GridBagConstraints.REMAINDER;
    cnstr.fill = GridBagConstraints.BOTH;
    cnstr.weighty = 1.0f;
    cnstr.weightx = 1.0f;
    add(drawHere, cnstr);
    cnstr.gridy++;
    cnstr.gridwidth = 1;
    cnstr.fill = GridBagConstraints.NONE;
    cnstr.anchor = GridBagConstraints.EAST;
    cnstr.weighty = 0.0f;
    cnstr.weightx = 0.0f;
    add(label1, cnstr);
    cnstr.gridx++;
    cnstr.anchor = GridBagConstraints.WEST;
    cnstr.fill = GridBagConstraints.HORIZONTAL;
    add(pw1, cnstr);
    cnstr.gridx = 0;
    cnstr.gridy++;
    cnstr.anchor = GridBagConstraints.EAST;
    cnstr.fill = GridBagConstraints.NONE;
    add(label2, cnstr);
    cnstr.gridx++;
    cnstr.fill = GridBagConstraints.HORIZONTAL;
    add(pw2, cnstr);

    Container c2 = new Panel();
    c2.add(OK);
    // Only the OK row gets the 15-pixel bottom margin, because GridBagLayout keeps its own copy of
    // the constraints for each component already added.
    cnstr.insets.bottom = 15;
    cnstr.gridx = 0;
    cnstr.gridy++;
    cnstr.gridwidth = GridBagConstraints.REMAINDER;
    cnstr.anchor = GridBagConstraints.CENTER;
    cnstr.fill = GridBagConstraints.HORIZONTAL;
    cnstr.weightx = 1.0;
    add(c2, cnstr);
    addWindowListener(this);
  }

  /**
   * Synchronized on the frame, the same monitor run() waits on; Enter in the first field moves
   * focus to the second, while Enter in the second field or a click on OK submits.
   */
  public synchronized void actionPerformed(ActionEvent evt){
    if (OK == evt.getSource()||  pw2 == evt.getSource()){
      checkEntries();
    } else if (pw1 == evt.getSource()){
      pw2.requestFocus();
    }
  }

  void checkEntries(){
    String str1 = pw1.getText();
    String str2 = pw2.getText();
    // Treated like a too-short entry: the user sees the length message and starts over in the
    // first field.
    if (str1 == null || str2 == null){
      status(ERROR_LEN);
      clearFields();
      pw1.requestFocus();
      return;
    }
    // Both entries are checked, so "abcdefg" (7 characters) in either field rejects the pair and
    // clears both fields.
    if (str1.length() < 8 || str2.length() < 8){
      status(ERROR_LEN);
      clearFields();
      pw1.requestFocus();
      return;
    }
    // The comparison is case-sensitive: "Password1" and "password1" count as a mismatch.
    if (!str1.equals(str2)){
      status(ERROR_MISMATCH);
      clearFields();
      pw1.requestFocus();
      return;
    }
    // Copied into a final local so the anonymous saver can read it.
    final String pw = str1;
    Runnable r = new Runnable(){
        public void run(){
          try {
            status(SAVING);
            drawHere.setText(msgs[SAVING]);
            drawHere.putResync();
            savePasswd(pw);
            // The pauses keep the saving and finished messages on screen for at least one and two
            // seconds.
            Thread.sleep(1000);
            status(THANKS);
            drawHere.setText(msgs[THANKS]);
            drawHere.putResync();
            Thread.sleep(2000);
          } catch (Throwable t){
            t.printStackTrace();
            saveFailed = true;
          }
        }
      };
    asyncRunner = new Thread(r, "async saver");
    asyncRunner.start();

    // Set as soon as the saver starts, not when it finishes; run() stops waiting at that point and
    // relies on join to give the save up to 20 seconds.
    saved = true;
    // Wakes run() from its wait; callers already hold the frame's monitor through the synchronized
    // listeners, and the lock is reentrant.
    synchronized(this){
      notify();
    }
  }

  void clearFields(){
    pw1.setText("");
    pw2.setText("");
  }

  static public WLPassword createWLPassword(String installDir0){
    return new WLPassword(installDir0, "\"system\" password required");
  }

  public void keyPressed(KeyEvent e){
    e.getKeyCode();
  }

  /**
   * The Enter key's code equals '\n' (10), so releasing Enter while OK has focus submits just like
   * a click.
   */
  public synchronized void keyReleased(KeyEvent e){
    if (e.getSource() == OK && e.getKeyCode() == '\n')
      checkEntries();
  }

  public void keyTyped(KeyEvent e){
    e.getKeyCode();
  }

  public static void main(String args[]){
    try {
      // run() itself ends the process with System.exit, so this finally block exits with status 0
      // only if something throws before run() gets there, such as a missing argument.
      createWLPassword(args[0]).run();
    } finally {
      System.exit(0);
    }
  }

  static void p(String s){
    System.err.println(s);
  }

  /**
   * Centers the window: a 300x200 window on a 1024x768 screen goes to (362,284). A missing
   * weblogic.system.home or weblogic.properties is fatal and exits with status 1, as does a save
   * that failed.
   */
  public void run(){
    try {
      // pack() comes first so that getSize() returns the laid-out size used for centering.
      pack(); Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension sz = tk.getScreenSize();
      int x = (sz.width - getSize().width)/2;
      int y = (sz.height - getSize().height)/2;
      setLocation(new Point(x,y));
      setVisible(true);
      pw1.requestFocus();
      toFront();
      // Both checks throw Error, which the catch below turns into exit status 1.
      String sysHome = System.getProperty("weblogic.system.home");
      if (sysHome == null)
        throw new java.lang.Error("Can't find weblogic.system.home directory");
      setIcon(sysHome);
      propsFile = new File(sysHome, "weblogic.properties");
      if (!propsFile.exists()){
        throw new java.lang.Error("Can't find: " +
                                  propsFile.getAbsolutePath());
      }
      status(INIT);

      // The 5-second timeout makes the loop recheck saved periodically, even if a notify arrives
      // before this thread reaches wait.
      while (!saved){
        synchronized(this){
          this.wait(5000);
        }
      }
      // Each join waits at most 20 seconds, so the process exits even if a thread is still
      // running; saveFailed is read only after both joins.
      if (asyncRunner != null) asyncRunner.join(20000);
      if (installRunner != null) installRunner.join(20000);
    } catch (Throwable t){
      t.printStackTrace();
      System.exit(1);
    }

    System.exit(saveFailed ? 1 : 0);
  }

  // regenerate weblogic.properties, weblogic.policy and, if present,
  // setEnv.cmd with the new password.

  final void savePasswd(String passwd) throws IOException {
    // Each file is rewritten the same way. Generate a temp copy, move the original to a .orig
    // backup, move the temp into place, then drop the backup; if the temp cannot be moved into
    // place, the original is moved back and the save fails. A leftover backup is deleted first
    // so the rename onto it is not blocked.
    synchronized (saveLock) {
      // A local copy, so the field still names weblogic.properties for a later save.
      File propsFile = this.propsFile;
      try {
        File newProps = new File(propsFile.getParent(),
                                 ".tmp.props");
        File oldProps = new File(propsFile.getParent(),
                                 "weblogic.properties.orig");
        oldProps.delete();
        InstallPostProcessor pp =
          new InstallPostProcessor(propsFile,
                                   newProps,
                                   passwd,
                                   installDir);
        pp.generate();
        propsFile.renameTo(oldProps);
        if (!newProps.renameTo(propsFile)) {
          oldProps.renameTo(propsFile);
          throw new IOException("Can't replace " + propsFile.getAbsolutePath());
        }
        oldProps.delete();

        // The local propsFile moves on to the next file; the field is left as it was.
        propsFile = new File(propsFile.getParent(), "weblogic.policy");
        newProps = new File(propsFile.getParent(),
                            ".tmp.props");
        oldProps = new File(propsFile.getParent(),
                            "weblogic.policy.orig");
        oldProps.delete();
        pp = new InstallPostProcessor(propsFile,
                                      newProps,
                                      passwd,
                                      installDir);
        pp.generate();
        propsFile.renameTo(oldProps);
        if (!newProps.renameTo(propsFile)) {
          oldProps.renameTo(propsFile);
          throw new IOException("Can't replace " + propsFile.getAbsolutePath());
        }
        oldProps.delete();

        // setEnv.cmd is looked for in the same directory as weblogic.properties and
        // weblogic.policy.
        propsFile = new File(propsFile.getParent(), "setEnv.cmd");

        // Returning here still runs the finally block, so run() is released when there is no
        // setEnv.cmd.
        if (! propsFile.isFile())
          return;

        newProps = new File(propsFile.getParent(),
                            ".tmp.props");
        oldProps = new File(propsFile.getParent(),
                            "getEnv.cmd.orig");
        oldProps.delete();
        // Only this file is processed with the extra "true" argument.
        pp = new InstallPostProcessor(propsFile,
                                      newProps,
                                      passwd,
                                      installDir, "true");
        pp.generate();
        propsFile.renameTo(oldProps);
        if (!newProps.renameTo(propsFile)) {
          oldProps.renameTo(propsFile);
          throw new IOException("Can't replace " + propsFile.getAbsolutePath());
        }
        oldProps.delete();
      }
      finally {
        // Runs on success or failure, so a thrown IOException still sets saved and wakes every
        // waiter; the frame's monitor is taken while saveLock is still held.
        saved = true;
        synchronized(this){
          notifyAll();
        }
      }
    }
  }

  /**
   * The icon is W.gif, looked up beside this class; any failure, such as a missing resource, is
   * printed and the frame keeps its default icon.
   */
  void setIcon(String sysHome){
    try {
      Class cl = this.getClass();
      URL url = cl.getResource("W.gif");
      Toolkit tk = Toolkit.getDefaultToolkit();
      Image img = tk.createImage((ImageProducer)(url.getContent()));
      setIconImage(img);
    } catch (Throwable t){
      t.printStackTrace();
    }
  }

  static void start(String installDir){
    // Runs the dialog on its own thread; run() still ends the whole process with System.exit.
    Thread t = new Thread(createWLPassword(installDir), "pseudo-main");
    t.start();
  }

  void status(int stat){
    // Other codes replace the text only while the canvas still holds the msgs[INIT] array itself,
    // a reference comparison. So the first error or saving message replaces the introduction, and
    // later calls leave the canvas alone.
    if (stat == INIT) return;
    // if we're not displaying an init string,
    // then we don't need to do this.
    if (drawHere.msgs != msgs[INIT]) return;
    drawHere.setText(msgs[stat]);
    drawHere.repaint();
    // sync flushes pending drawing so the message shows before the caller continues.
    Toolkit.getDefaultToolkit().sync();
    if (stat != INIT){
      drawHere.putResync();
    }
  }

  public void windowActivated(WindowEvent event){
    status(INIT);
  }

  /**
   * Any path that disposes the frame ends the process with status 1; windowClosing is empty, so
   * the close box alone does not close the frame.
   */
  public void windowClosed(WindowEvent event){
    System.exit(1);
  }

  public void windowClosing(WindowEvent event){
  }

  public void windowDeactivated(WindowEvent event){
  }

  public void windowDeiconified(WindowEvent event){
    status(INIT);
  }

  public void windowIconified(WindowEvent event){
  }

  public void windowOpened(WindowEvent event){
    status(INIT);
  }
}
