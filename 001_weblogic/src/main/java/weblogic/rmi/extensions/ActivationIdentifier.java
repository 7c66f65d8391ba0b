package weblogic.rmi.extensions;

import java.io.Serializable;

/**
 * Names an activatable object independently of whether it is live.
 */
public interface ActivationIdentifier extends Serializable {
}
