package weblogic.rmi.internal;

/**
 * A place to store all the constants for well known objects.
 */
public interface InitialReferenceConstants
{
    // The Invaild Object ID is 0 for all the host JVM IDs.
    public static final int UNINITIALIZED_OBJECT_ID = -1;
    public static final int INVALID_OBJECT_ID = 0;

    // Our extension to the RMI protocol
    public static final int BOOT_SERVICES_ID = 1;

    // Our server side DGC implementation
    public static final int DGC_SERVER_ID = 2;

    // A well known object to find a remote root naming context.
    public static final int REMOTE_CONTEXT_FACTORY_ID = 3;

    // Our server side Activator
    public static final int RMI_ACTIVATOR_ID = 5;
    public static final int RMI_FACTORY_ID = 4;

    // Our server side dispatcher
    public static final int RMI_DISPATCHER_ID = 6;

    // a testing tool
    public static final int TEST_INVOKABLE = 7;

    // CosNaming
    public static final int COS_NAMING_CONTEXT = 8;

    public static final int ROOT_NAMING_NODE_ID = 9;

    // reserve first 256 slots 1-255 for other uses
    public static final int END_OF_INITIAL_REF_RANGE = 256;

}
