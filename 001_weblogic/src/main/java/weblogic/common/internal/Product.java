package weblogic.common.internal;

/**
 * A licensed product as a licence record describes it.
 */
public class Product {
  private final FileInfo info;

  public Product(FileInfo info) {
    this.info = info;
  }

  public String getName() {
    return info.get("component");
  }

  public String getVersion() {
    return info.get("release");
  }

  public String getIPAddress() {
    return info.get("ip");
  }

  public String getExpiration() {
    return info.get("expiration");
  }

  /**
   * The licensed number of units; -1 for unlimited, 0 when none is given.
   */
  public int getUnits() {
    String u = info.get("units");
    if (u == null) return 0;
    if (u.equals("unlimited") || u.equals("*")) return -1;
    try {
      return Integer.parseInt(u.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public String getKey() {
    return info.get("signature");
  }
}
