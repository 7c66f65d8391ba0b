package weblogic.security.acl.internal;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The realm kept in a properties file (fileRealm.properties): users with
 * their password hashes, groups with their members, and access lists.
 */
public class FileRealm {

  /**
   * Writes a realm file from users with clear text passwords: each password
   * is stored as the SHA-1 hash of the salt and the password, in hex.
   */
  public static void convertFromClearTextPasswords(String fileName, byte[] salt, Properties users,
                                                   Properties groups, Properties acls)
    throws IOException
  {
    Properties realm = new Properties();
    for (Enumeration e = users.propertyNames(); e.hasMoreElements(); ) {
      String user = (String) e.nextElement();
      realm.setProperty("user." + user, hash(salt, users.getProperty(user)));
    }
    for (Enumeration e = groups.propertyNames(); e.hasMoreElements(); ) {
      String group = (String) e.nextElement();
      realm.setProperty("group." + group, groups.getProperty(group));
    }
    for (Enumeration e = acls.propertyNames(); e.hasMoreElements(); ) {
      String acl = (String) e.nextElement();
      realm.setProperty("acl." + acl, acls.getProperty(acl));
    }
    OutputStream out = new FileOutputStream(fileName);
    try {
      realm.store(out, "file realm");
    } finally {
      out.close();
    }
  }

  static String hash(byte[] salt, String password) throws IOException {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      md.update(salt);
      md.update(password.getBytes("UTF-8"));
      byte[] d = md.digest();
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < d.length; i++) {
        sb.append(Character.forDigit((d[i] >> 4) & 0xf, 16)).append(Character.forDigit(d[i] & 0xf, 16));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      IOException ioe = new IOException("no SHA-1");
      ioe.initCause(e);
      throw ioe;
    }
  }
}
