package weblogic.ejb20.persistence.spi;

import java.util.Map;

/**
 * The dependent objects of a jar's CMP beans.
 */
public interface Dependents {
   /** The dependent objects by name. */
   Map getDependentMap();
}
