package weblogic.release;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Rewrites one file of a new installation with the password chosen at
 * install time: in weblogic.properties and weblogic.policy the value of
 * weblogic.password.system, in a command script (the five argument form) the
 * line "set WLS_PW=". The token @INSTALL_DIR@ becomes the install folder in
 * every file.
 */
class InstallPostProcessor {

  static final String PASSWORD_PROP = "weblogic.password.system";
  static final String INSTALL_DIR_TOKEN = "@INSTALL_DIR@";

  private final File in;
  private final File out;
  private final String password;
  private final String installDir;
  private final boolean script;

  InstallPostProcessor(File in, File out, String password, String installDir) {
    this(in, out, password, installDir, "false");
  }

  InstallPostProcessor(File in, File out, String password, String installDir, String script) {
    this.in = in;
    this.out = out;
    this.password = password;
    this.installDir = installDir;
    this.script = Boolean.valueOf(script).booleanValue();
  }

  void generate() throws IOException {
    BufferedReader r = new BufferedReader(new FileReader(in));
    PrintWriter w = null;
    try {
      w = new PrintWriter(new FileWriter(out));
      for (String line; (line = r.readLine()) != null; ) {
        w.println(rewrite(line));
      }
    } finally {
      r.close();
      if (w != null) w.close();
    }
  }

  String rewrite(String line) {
    String trimmed = line.trim();
    if (script) {
      if (trimmed.toLowerCase().startsWith("set wls_pw=")) {
        line = line.substring(0, line.indexOf('=') + 1) + password;
      }
    } else if (trimmed.startsWith(PASSWORD_PROP) || trimmed.startsWith("#" + PASSWORD_PROP)) {
      int eq = trimmed.indexOf('=');
      String key = trimmed.substring(trimmed.startsWith("#") ? 1 : 0, eq < 0 ? trimmed.length() : eq).trim();
      if (key.equals(PASSWORD_PROP)) line = PASSWORD_PROP + "=" + password;
    }
    int i;
    while ((i = line.indexOf(INSTALL_DIR_TOKEN)) >= 0) {
      line = line.substring(0, i) + installDir + line.substring(i + INSTALL_DIR_TOKEN.length());
    }
    return line;
  }
}
