package weblogic.ejb20.interfaces;

/**
 * The container's side of a bean home.
 */
public interface BaseEJBHomeIntf {
}
