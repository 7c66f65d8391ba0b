package weblogic.rmi.internal.activation;

import java.util.Hashtable;

import weblogic.rmi.extensions.server.ActivationHelper;

/**
 * Convinence class to keep mapper of the activation identifiers to
 * the activation helper.
 */
public class ActivationHelperManager {
    /**
     * Keys are Class objects, so classes with the same name from different loaders are separate
     * entries.
     */
    private static Hashtable helperTable = new Hashtable();

    /**
     * Return the activation helper stored for the class passed in.
     */
    static public ActivationHelper getActivationHelper(Class c) {
	return (ActivationHelper) helperTable.get(c);
    }
    
    /** 
     * Store an activation helper associated with the class
     * passed in
     */
    static public void storeActivationHelper(Class c, 
	ActivationHelper helper) {
	// A later store for the same class replaces the earlier helper. Hashtable rejects a null class
	// or helper with NullPointerException.
	helperTable.put(c, helper);
    }
}
