package weblogic.jndi.remote;

import java.rmi.Remote;
import javax.naming.directory.Attribute;

/**
 * A directory attribute that is served to other virtual machines.
 */
public interface RemoteAttribute extends Attribute, Remote {
}
