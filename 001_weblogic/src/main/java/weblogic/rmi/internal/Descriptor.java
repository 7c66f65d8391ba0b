/*
 * Declares the RMI settings of a remote class, such as clustering, load algorithm, sticky routing,
 * idempotence, DGC policy, JNDI name and the class names of its stub, skeleton, dispatcher and
 * replica handler.
 */
package weblogic.rmi.internal;

/**
 * The <tt>Descriptor</tt> describes the RMI settings of a remote class.
 */
public interface Descriptor
{
    /**
     * String values for the load algorithm; this interface does not check that getLoadAlgorithm
     * returns one of them.
     */
    static final String RANDOM_ALGORITHM = "random";
    static final String ROUND_ROBIN_ALGORITHM = "round-robin";
    static final String WEIGHT_BASED_ALGORITHM = "weight-based";
    static final String DEFAULT_ALGORITHM = "default";

    boolean isClusterable();
    String getCallRouterClassName();
    int getDGCPolicy();
    String getDispatchPolicyName();
    WLControlDescriptor[] getControlDescriptors();
    boolean getEnableServerSideStubs();
    String getJNDIName();
    String getLoadAlgorithm();
    boolean getMethodsAreIdempotent();
    boolean getPropagateEnvironment();
    String getRemoteClassName();
    String getRemoteReferenceClassName();
    String getReplicaHandlerClassName();
    int getReplicaListRefreshInterval();
    String getRequestDispatcherClassName();
    String getSkeletonClassName();
    boolean getStickToFirstServer();
    String getStubClassName();
}
