package weblogic.ejb20.interfaces;

import java.util.Collection;

/**
 * The container-managed persistence of an entity bean.
 */
public interface CMPInfo {
   /** "1.x" or "2.x". */
   String getCMPVersion();

   boolean uses20CMP();

   /** The persistence type the bean names, null if it names none. */
   PersistenceTypeUse getPersistenceUse();

   /** The EjbEntityRefs of the relationships with beans outside the jar. */
   Collection getAllEJBEntityReferences();
}
