package weblogic.ejb20.deployer;

import java.lang.reflect.Method;
import java.util.Collection;

import weblogic.ejb20.interfaces.MethodInfo;

/**
 * A method of a bean's home or remote interface and what the assembly descriptor says of it: its
 * transaction attribute, isolation level and the roles allowed to call it.
 */
public class MethodInfoImpl implements MethodInfo {
  private final Method method;
  private final String signature;
  private final SecurityRoleMapping acl = new SecurityRoleMapping();
  private Short txAttribute;
  private int txIsolationLevel = -1;
  private boolean selectForUpdate;

  public MethodInfoImpl(Method method) {
    this.method = method;
    StringBuffer sb = new StringBuffer(method.getName()).append('(');
    Class[] p = method.getParameterTypes();
    for (int i = 0; i < p.length; i++) {
      if (i > 0) sb.append(',');
      sb.append(p[i].getName());
    }
    signature = sb.append(')').toString();
  }

  public String getMethodName() {
    return method.getName();
  }

  public String getSignature() {
    return signature;
  }

  public SecurityRoleMapping getAccessControlList() {
    return acl;
  }

  public void addRoleMapping(String role, Collection principals) {
    acl.addRoleToPrincipalsMapping(role, principals);
  }

  public void setTransactionAttribute(Short attr) {
    txAttribute = attr;
  }

  public void setTxIsolationLevel(int level) {
    txIsolationLevel = level;
  }

  public void setSelectForUpdate(boolean b) {
    selectForUpdate = b;
  }
}
