package weblogic.security.acl.internal;

import java.util.LinkedList;

/**
 * The users a thread runs as, pushed and popped in pairs; the most recent is the current one.
 */
public final class Security {
  private static final ThreadLocal stack = new ThreadLocal() {
    protected Object initialValue() {
      return new LinkedList();
    }
  };

  private Security() {
  }

  public static void pushUser(AuthenticatedUser user) {
    ((LinkedList) stack.get()).addFirst(user);
  }

  public static AuthenticatedUser popUser() {
    LinkedList l = (LinkedList) stack.get();
    return l.isEmpty() ? null : (AuthenticatedUser) l.removeFirst();
  }

  public static AuthenticatedUser getCurrentUser() {
    LinkedList l = (LinkedList) stack.get();
    return l.isEmpty() ? null : (AuthenticatedUser) l.getFirst();
  }
}
