package weblogic.ejb20.persistence.spi;

import java.util.Collection;

/**
 * One ejb-relation: its two ejb-relationship-roles.
 */
public interface EjbRelation {
   Collection getAllEjbRelationshipRoles();
}
