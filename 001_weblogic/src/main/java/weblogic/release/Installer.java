package weblogic.release;

import java.io.File;

/**
 * The post-installation steps that run while the installer asks for the
 * password: the ZAC demos are published from the install folder.
 */
class Installer implements Runnable {

  private final File installDir;

  Installer(File installDir) {
    this.installDir = installDir;
  }

  public void run() {
    new ZACDemoInstaller(installDir).run();
  }
}
