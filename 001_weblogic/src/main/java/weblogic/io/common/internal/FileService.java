package weblogic.io.common.internal;

import java.rmi.NotBoundException;
import java.util.ArrayList;
import java.util.Iterator;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.FileT3MBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's remote file systems: each FileT3 of the domain that targets this server is a folder
 * that clients reach under the name weblogic.fileSystem.NAME (the name that the
 * converter grants its ACLs on, weblogic.jndi.weblogic.fileSystem).
 */
public class FileService implements ServerService {
  private final ArrayList names = new ArrayList();

  public void initialize() throws ServiceFailureException {
  }

  public void start() throws ServiceFailureException {
    MBeanHome home = Admin.getMBeanHome();
    if (home == null) return;
    for (Iterator it = home.getMBeansByType("FileT3").iterator(); it.hasNext(); ) {
      FileT3MBean fs = (FileT3MBean) it.next();
      TargetMBean[] targets = fs.getTargets();
      for (int i = 0; targets != null && i < targets.length; i++) {
        if (!targets[i].getName().equals(Admin.getServerName())) continue;
        String name = "weblogic.fileSystem." + fs.getName();
        try {
          weblogic.rmi.Naming.rebind(name, new T3FileSystemProxyImpl(fs.getName(), fs.getPath()));
        } catch (java.rmi.RemoteException e) {
          throw new ServiceFailureException("File system " + fs.getName() + " failed to start", e);
        }
        names.add(name);
      }
    }
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
    for (Iterator it = names.iterator(); it.hasNext(); ) {
      try {
        weblogic.rmi.Naming.unbind((String) it.next());
      } catch (NotBoundException e) {
      }
    }
    names.clear();
  }
}
