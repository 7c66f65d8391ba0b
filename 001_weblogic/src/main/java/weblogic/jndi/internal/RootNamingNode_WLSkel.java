package weblogic.jndi.internal;

/**
 * Dispatches incoming NamingNode calls by the method index that RootNamingNode_WLStub sends, which
 * are those of ServerNamingNode_WLStub.
 */
public final class RootNamingNode_WLSkel extends ServerNamingNode_WLSkel {
}
