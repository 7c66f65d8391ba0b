package weblogic.rmi.internal.dgc;

/**
 * How the server decides that an exported object is no longer used.
 */
public interface DGCPolicyConstants {
  /** Not set: treated as LEASED_DGC_POLICY. */
  public static final int DEFAULT_DGC_POLICY = -1;
  /** Kept while clients renew their leases. */
  public static final int LEASED_DGC_POLICY = 0;
  /** Counted references held by clients. */
  public static final int REFCOUNT_DGC_POLICY = 1;
  /** Kept until explicitly unexported. */
  public static final int PERMANENT_DGC_POLICY = 2;
  /** The lease is renewed by each call. */
  public static final int CALL_LEASED_DGC_POLICY = 3;
  /** Unexported after its first call. */
  public static final int ONE_CALL_DGC_POLICY = 4;
}
