package weblogic.ejb20.persistence.spi;

/**
 * The bean a relationship role stands on: a bean of the jar (ejb-name) or a bean outside it
 * (remote-ejb-name).
 */
public interface RoleSource {
   boolean isEjbName();

   boolean isRemoteEjbName();

   String getName();
}
