package weblogic.ejb20.persistence.spi;

/**
 * The store of a persistence type for the beans of one home, handed to each bean instance that
 * the persistence type generated (CMPBean.__WL_setup).
 */
public interface PersistenceManager {
}
