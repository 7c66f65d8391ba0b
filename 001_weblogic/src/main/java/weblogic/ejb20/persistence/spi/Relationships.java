package weblogic.ejb20.persistence.spi;

import java.util.Map;

/**
 * The relationships section of a jar's descriptors: its ejb-relations by name, and the
 * ejb-entity-refs to beans outside the jar by their remote ejb-name.
 */
public interface Relationships {
   /** EjbRelation by ejb-relation-name. */
   Map getAllEjbRelations();

   EjbEntityRef getEjbEntityRef(String remoteEjbName);
}
