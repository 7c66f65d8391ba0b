package weblogic.jndi.remote;

import java.rmi.Remote;
import javax.naming.directory.Attributes;

/**
 * A set of directory attributes that is served to other virtual machines.
 */
public interface RemoteAttributes extends Attributes, Remote {
}
