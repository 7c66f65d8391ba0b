/*
 * Remote contract whose one create call returns a remote object from two strings and a flag.
 */
package weblogic.rmi.internal;

import weblogic.rmi.Remote;

public abstract interface RMIFactoryRemote extends Remote {
  public abstract Remote create(String objectClassName, String beanClassName, boolean isStatefulSessionBean)
    throws Exception;
}
