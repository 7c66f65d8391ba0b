package weblogic.ejb20.compliance;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.utils.ErrorCollectionException;

/**
 * Checks a jar's beans against the rules of the specification before they are deployed.
 */
public class ComplianceChecker {
  /** No two beans of the jar may be bound under the same JNDI name. */
  public void checkDeploymentInfo(DeploymentInfo info) throws ErrorCollectionException {
    ErrorCollectionException errors = new ErrorCollectionException();
    Map names = new HashMap();
    for (Iterator i = info.getBeanInfos().iterator(); i.hasNext();) {
      BeanInfo bi = (BeanInfo) i.next();
      String n = bi.getJNDIName().toString();
      BeanInfo other = (BeanInfo) names.put(n, bi);
      if (other != null) {
        errors.add(new Exception("Beans '" + other.getEJBName() + "' and '" + bi.getEJBName()
                                               + "' have the same JNDI name " + n));
      }
    }
    if (!errors.getExceptions().isEmpty()) throw errors;
  }
}
