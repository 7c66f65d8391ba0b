package weblogic.utils;

/**
 * The debug context of a thread: debug output of a category shows only when
 * the context's filters pass.
 */
public class DebugContext {

  private boolean matches = true;

  public boolean matchesFilters() {
    return matches;
  }

  public void setMatchesFilters(boolean b) {
    matches = b;
  }
}
