package weblogic.rmi.internal;

/**
 * One holder's interest in a remote object, as the distributed garbage collector counts it.
 */
public interface Enrollable {
  public void enroll();

  public void renewLease();

  public void unenroll();
}
