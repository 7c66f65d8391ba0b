package weblogic.security.acl.internal;

import java.util.ArrayList;

/**
 * The user the current thread acts for: a stack per thread, so that a call made for another user
 * can push that user and pop back to the previous one.
 */
public final class Security {
  private static final AuthenticatedUser GUEST = new AuthenticatedUser("guest");
  private static final ThreadLocal users = new ThreadLocal() {
    protected Object initialValue() {
      return new ArrayList();
    }
  };

  private Security() {
  }

  public static AuthenticatedUser getCurrentUser() {
    ArrayList stack = (ArrayList) users.get();
    return stack.isEmpty() ? GUEST : (AuthenticatedUser) stack.get(stack.size() - 1);
  }

  public static void pushUser(AuthenticatedUser user) {
    ((ArrayList) users.get()).add(user == null ? GUEST : user);
  }

  public static void popUser() {
    ArrayList stack = (ArrayList) users.get();
    if (!stack.isEmpty()) stack.remove(stack.size() - 1);
  }
}
