package weblogic.ejb20.interfaces;

import javax.ejb.EJBObject;

/**
 * The container's side of a bean's remote object.
 */
public interface BaseEJBObjectIntf extends EJBObject {
}
