package weblogic.servlet.internal.session;

/**
 * A session id as it travels in a cookie or a URL: the id itself, then, after '!' (or '|'), the
 * id of the server that holds the session and that of the server that keeps its copy.
 */
public class RSID {
  public String id;
  public String primaryID;
  public String secondaryID;

  public RSID(String s) {
    char sep = (s.indexOf('!') != -1) ? '!' : '|';
    int i = s.indexOf(sep);
    if (i == -1) {
      id = s;
      return;
    }
    id = s.substring(0, i);
    String rest = s.substring(i + 1);
    int j = rest.indexOf(sep);
    if (j == -1) {
      primaryID = rest;
    } else {
      primaryID = rest.substring(0, j);
      secondaryID = rest.substring(j + 1);
    }
  }

  public String toString() {
    return id + (primaryID == null ? "" : "!" + primaryID + (secondaryID == null ? "" : "!" + secondaryID));
  }
}
