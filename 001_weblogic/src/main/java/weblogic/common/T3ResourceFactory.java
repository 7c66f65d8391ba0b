package weblogic.common;

/**
 * Makes the resources of a pool and renews them.
 */
public interface T3ResourceFactory {

  public Object createResource() throws ResourceException;

  public void refreshResource(Object resource) throws ResourceException;
}
