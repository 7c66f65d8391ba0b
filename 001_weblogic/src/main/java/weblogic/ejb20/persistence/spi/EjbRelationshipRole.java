package weblogic.ejb20.persistence.spi;

/**
 * One side of an ejb-relation.
 */
public interface EjbRelationshipRole {
   RoleSource getRoleSource();
}
