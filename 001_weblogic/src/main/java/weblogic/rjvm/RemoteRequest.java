package weblogic.rjvm;

import weblogic.common.WLObjectInput;

/**
 * An incoming request as read from a connection.
 */
public interface RemoteRequest extends WLObjectInput {
}
