package com.bea.utils.misc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.PublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/*
 * ProcessUtil.java -- helpers of the license classes: where the license
 *     file is, dates, splitting, and the bytes that a signature covers.
 */

public final class ProcessUtil implements ProcessBase {

  private ProcessUtil() { }

  /**
   * One string of all the properties in name order, used as a cache key.
   */
  public static String sortProps(Properties props) {
    TreeMap sorted = new TreeMap();
    for (java.util.Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
      String k = (String) e.nextElement();
      sorted.put(k, props.getProperty(k));
    }
    StringBuffer sb = new StringBuffer();
    for (java.util.Iterator it = sorted.keySet().iterator(); it.hasNext(); ) {
      String k = (String) it.next();
      sb.append(k).append('=').append(sorted.get(k)).append(';');
    }
    return sb.toString();
  }

  /**
   * The license file: license.bea in the directory named by the bea.home property, or in
   * /opt/bea without it. One file holds the licenses of every product and release.
   */
  public static File getProcessPathName(String product, String release) {
    String home = System.getProperty(ENV_HOMEDIR);
    if (home == null || home.length() == 0)
      home = LIC_HOMEDIR;
    return new File(home, LIC_FILENAME);
  }

  /**
   * The fields separated by any character of delim.
   */
  public static Vector split(String delim, String s) {
    Vector v = new Vector();
    if (s == null)
      return v;
    StringTokenizer st = new StringTokenizer(s, delim);
    while (st.hasMoreTokens())
      v.addElement(st.nextToken());
    if (v.size() == 0)
      v.addElement("");
    return v;
  }

  public static void addDays(Date date, int days) {
    date.setTime(date.getTime() + days * 24L * 60L * 60L * 1000L);
  }

  /**
   * Dates in license files read yyyy-mm-dd; the license runs to the end of that day.
   */
  public static Date stringToDate(String s) throws ParseException {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
    f.setLenient(false);
    Date d = f.parse(s.trim());
    addDays(d, 1);
    d.setTime(d.getTime() - 1);
    return d;
  }

  public static byte[] base64ToBytes(String s) {
    return Base64.getMimeDecoder().decode(s);
  }

  /**
   * The signature algorithm for a code of ALGORITHMS (A to D); an unknown code gives its own name,
   * which Signature.getInstance then refuses.
   */
  public static String getSigningAlgorithm(String code) {
    for (int i = 0; i < ALGORITHMS.length; i++) {
      if (ALGORITHMS[i][ALG_NAME].equalsIgnoreCase(code))
        return ALGORITHMS[i][ALG_SIGNING];
    }
    return code;
  }

  /**
   * The signed bytes: each property as name=value and a newline, in the order given (sorted by
   * name), the signature itself excluded.
   */
  public static byte[] pack(ProcessProperty[] props) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int i = 0; i < props.length; i++) {
      if (props[i] == null)
        continue;
      byte[] b;
      try {
        b = (props[i].getName() + "=" + props[i].getValue() + "\n").getBytes("UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        b = (props[i].getName() + "=" + props[i].getValue() + "\n").getBytes();
      }
      out.write(b, 0, b.length);
    }
    return out.toByteArray();
  }

  /**
   * Stand-in: the embedded public key is not decoded in this build, so no bytes come back and no
   * license signature can be verified.
   */
  public static byte[] objectStringToBytes(String s) {
    return null;
  }

  /**
   * Stand-in: see objectStringToBytes; without key bytes there is no key.
   */
  public static PublicKey decodePublicKey(byte[] b) {
    return null;
  }
}
