package weblogic.common.internal;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * One licence record of LicenseInfo: name=value lines (product, release, component, ip,
 * expiration, units, signature).
 */
public class FileInfo {
  private final Properties props = new Properties();

  public FileInfo(String record) throws IOException {
    props.load(new StringReader(record));
  }

  public String get(String name) {
    return props.getProperty(name);
  }

  /**
   * Whether the licence's address ("any", "*", an address, or an address whose last part is a
   * range such as 10.0.0.1-20) covers the given address.
   */
  public boolean inetEquals(byte[] address) {
    String ip = get("ip");
    if (ip == null) return false;
    ip = ip.trim();
    if (ip.equalsIgnoreCase("any") || ip.equals("*")) return true;
    String range = null;
    int dash = ip.indexOf('-');
    if (dash > 0) {
      range = ip.substring(dash + 1);
      ip = ip.substring(0, dash);
    }
    StringTokenizer st = new StringTokenizer(ip, ".");
    if (st.countTokens() != 4 || address.length != 4) return false;
    try {
      int[] a = new int[4];
      for (int i = 0; i < 4; i++) a[i] = Integer.parseInt(st.nextToken());
      int hi = range == null ? a[3] : Integer.parseInt(range);
      for (int i = 0; i < 3; i++) if ((address[i] & 0xFF) != a[i]) return false;
      int last = address[3] & 0xFF;
      return last >= a[3] && last <= hi;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
