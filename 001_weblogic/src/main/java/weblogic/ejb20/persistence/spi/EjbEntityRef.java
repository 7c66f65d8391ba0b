package weblogic.ejb20.persistence.spi;

/**
 * An ejb-entity-ref: a relationship of a CMP bean with an entity bean reached through its remote
 * home.
 */
public interface EjbEntityRef {
   String getEjbRefName();

   String getHome();

   String getRemote();

   /** The ejb-name of the bean outside the jar that the ref reaches. */
   String getRemoteEjbName();
}
