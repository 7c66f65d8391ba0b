package weblogic.ejb20.interfaces;

import weblogic.ejb20.dd.CachingDescriptor;

/**
 * What the container knows of one deployed bean.
 */
public interface BeanInfo {
   CachingDescriptor getCachingDescriptor();
}
