package weblogic.ejb20.internal;

import java.rmi.RemoteException;

/**
 * The caller may not call the bean method.
 */
public class MethodPermissionException extends RemoteException {
   public MethodPermissionException(String msg) {
      super(msg);
   }
}
