package weblogic.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * The salt of the domain's password hashes, kept in SerializedSystemIni.dat
 * in the domain's folder (config/DOMAIN under the folder the server runs
 * in); the first call makes it if it is missing.
 */
public final class Salt {

  public static final String SALT_FILE = "SerializedSystemIni.dat";
  private static final int SALT_LENGTH = 4;

  private static byte[] salt;

  private Salt() {}

  public static synchronized byte[] getSalt() throws IOException {
    if (salt == null) {
      File dir = new File("config", String.valueOf(weblogic.management.Admin.getDomainName()));
      File f = new File(dir, SALT_FILE);
      if (f.isFile()) {
        byte[] b = new byte[(int) f.length()];
        InputStream in = new FileInputStream(f);
        try {
          int off = 0;
          for (int n; off < b.length && (n = in.read(b, off, b.length - off)) > 0; ) off += n;
        } finally {
          in.close();
        }
        salt = b;
      } else {
        byte[] b = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(b);
        dir.mkdirs();
        OutputStream out = new FileOutputStream(f);
        try {
          out.write(b);
        } finally {
          out.close();
        }
        salt = b;
      }
    }
    return salt.clone();
  }
}
