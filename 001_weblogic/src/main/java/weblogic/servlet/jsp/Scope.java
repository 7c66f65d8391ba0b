package weblogic.servlet.jsp;

import java.util.Hashtable;

/**
 * A block of generated page code, opened by a tag or a scriptlet brace; it keeps the variables
 * declared in it (name to type).
 */
public class Scope {
  String name;
  int lineno;
  String uri;
  boolean isScriptlet;
  Hashtable vars = new Hashtable();

  public Scope(String name, int lineno, String uri, boolean isScriptlet) {
    this.name = name;
    this.lineno = lineno;
    this.uri = uri;
    this.isScriptlet = isScriptlet;
  }

  public String toString() {
    return name + " (" + uri + ":" + lineno + ")";
  }
}
