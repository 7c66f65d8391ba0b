package weblogic.servlet.jsp;

import java.util.Hashtable;
import java.util.Stack;

/**
 * The state of one page compilation: where the compiler is, the open scopes, and attributes
 * that the tag libraries of the page share.
 */
public class JspContext {
  private final Hashtable attributes = new Hashtable();
  private final Stack scopes = new Stack();
  private String uri;
  private int line;

  public JspContext(String uri) {
    this.uri = uri;
  }

  public Object getAttribute(String name) {
    return attributes.get(name);
  }

  public void setAttribute(String name, Object value) {
    attributes.put(name, value);
  }

  public int getLine() {
    return line;
  }

  public void setLine(int line) {
    this.line = line;
  }

  public String getURI() {
    return uri;
  }

  public Stack getScopeStack() {
    return scopes;
  }

  public Scope getCurrentScope() {
    return scopes.isEmpty() ? null : (Scope) scopes.peek();
  }

  public void pushScope(Scope s) {
    scopes.push(s);
  }

  public Scope popScope() {
    return scopes.isEmpty() ? null : (Scope) scopes.pop();
  }
}
