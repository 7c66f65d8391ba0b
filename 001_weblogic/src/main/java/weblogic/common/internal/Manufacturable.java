package weblogic.common.internal;

/**
 * A resource that a ResourceAllocator makes, hands out and takes back.
 */
public interface Manufacturable {

  public void initialize();

  public void destroy();
}
