package weblogic.transaction.internal;

/**
 * A subcoordinator of a transaction, known by the URL of its server.
 */
class SCInfo {

  private final String scUrl;

  SCInfo(String scUrl) {
    this.scUrl = scUrl;
  }

  String getScUrl() {
    return scUrl;
  }

  String getName() {
    return scUrl;
  }

  public boolean equals(Object o) {
    return (o instanceof SCInfo) && ((SCInfo)o).scUrl.equals(scUrl);
  }

  public int hashCode() {
    return scUrl.hashCode();
  }

  public String toString() {
    return "SCInfo[" + scUrl + "]";
  }
}
