package weblogic.jndi.remote;

import javax.naming.directory.DirContext;

/**
 * A directory context that is served to other virtual machines.
 */
public interface RemoteDirContext extends DirContext, RemoteContext {
}
