package weblogic.ui.utils.model;

/**
 * Interface to define how a weblogic.ui module is started. 
 */
public interface StartupDef {

    /**
     * Called to launch the module, receiving its command-line arguments.
     */
    public void startup(String[] args);
}
