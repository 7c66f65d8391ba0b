package weblogic.servlet.internal;

import java.util.Iterator;
import java.util.List;

import weblogic.servlet.internal.dd.LoginDescriptor;
import weblogic.servlet.internal.dd.SecurityConstraintDescriptor;

/**
 * The security settings of a web application: its constraints, roles, the mapping of roles to
 * principals, and how users sign in.
 */
public class WebAppSecurity {
  private List constraints;
  private List roles;
  private List roleMapping;
  private LoginDescriptor loginConfig;

  public void setConstraints(List constraints) { this.constraints = constraints; }
  public void setRoles(List roles) { this.roles = roles; }
  public void setRoleMapping(List roleMapping) { this.roleMapping = roleMapping; }
  public void setLoginConfig(LoginDescriptor loginConfig) { this.loginConfig = loginConfig; }
  public List getRoles() { return roles; }
  public List getRoleMapping() { return roleMapping; }
  public LoginDescriptor getLoginConfig() { return loginConfig; }

  /**
   * The constraint that covers the given application-relative URI and method, or null.
   */
  public SecurityConstraintDescriptor getConstraint(String uri, String method) {
    if (constraints == null) return null;
    for (Iterator i = constraints.iterator(); i.hasNext();) {
      SecurityConstraintDescriptor c = (SecurityConstraintDescriptor) i.next();
      for (int k = 0; k < c.getUrlPatterns().size(); k++) {
        List methods = (List) c.getHttpMethods().get(k);
        if (!methods.isEmpty() && !methods.contains(method)) continue;
        for (Iterator j = ((List) c.getUrlPatterns().get(k)).iterator(); j.hasNext();) {
          if (WebAppServletContext.matches((String) j.next(), uri)) return c;
        }
      }
    }
    return null;
  }
}
