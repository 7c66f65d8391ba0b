package weblogic.jndi.remote;

import java.rmi.Remote;
import javax.naming.Context;

/**
 * A naming context that is served to other virtual machines.
 */
public interface RemoteContext extends Context, Remote {
}
