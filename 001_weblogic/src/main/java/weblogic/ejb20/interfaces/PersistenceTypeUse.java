package weblogic.ejb20.interfaces;

/**
 * The persistence type (identifier and version) that a CMP bean uses.
 */
public interface PersistenceTypeUse {
   String getIdentifier();

   String getVersion();
}
