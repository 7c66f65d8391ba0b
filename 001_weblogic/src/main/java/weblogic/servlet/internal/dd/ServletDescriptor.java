package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

import weblogic.deployment.descriptors.RoleDescriptor;
import weblogic.deployment.descriptors.SecurityRoleReference;

/**
 * A servlet of a web application: its class or JSP file, init parameters, load order and role
 * references.
 */
public class ServletDescriptor {
  private String name;
  private String servletClass;
  private String jspFile;
  private String loadOnStartup;
  private List initParams = new ArrayList();
  private List roleRefs = new ArrayList();

  public ServletDescriptor(Element e, List roles) {
    name = DDUtils.text(e, "servlet-name");
    servletClass = DDUtils.text(e, "servlet-class");
    jspFile = DDUtils.text(e, "jsp-file");
    loadOnStartup = DDUtils.text(e, "load-on-startup");
    for (Iterator i = DDUtils.children(e, "init-param").iterator(); i.hasNext();)
      initParams.add(new ParameterDescriptor((Element) i.next()));
    for (Iterator i = DDUtils.children(e, "security-role-ref").iterator(); i.hasNext();) {
      Element r = (Element) i.next();
      String link = DDUtils.text(r, "role-link");
      RoleDescriptor linked = null;
      for (Iterator j = roles.iterator(); j.hasNext();) {
        RoleDescriptor rd = (RoleDescriptor) j.next();
        if (rd.getName().equals(link)) linked = rd;
      }
      roleRefs.add(new SecurityRoleReference(DDUtils.text(r, "role-name"), linked));
    }
  }

  public String getServletName() { return name; }
  public String getServletClass() { return servletClass; }
  public String getJSPFile() { return jspFile; }
  public List getInitParamsList() { return initParams; }
  public List getSecurityRoleRefsList() { return roleRefs; }

  /**
   * The load-on-startup value; -1 when it is absent or empty.
   */
  public int getLoadSequence() {
    if (loadOnStartup == null || loadOnStartup.length() == 0) return -1;
    return Integer.parseInt(loadOnStartup);
  }

  void toXML(ServletXMLWriter w) {
    w.start("servlet");
    w.element("servlet-name", name);
    w.element("servlet-class", servletClass);
    w.element("jsp-file", jspFile);
    for (Iterator i = initParams.iterator(); i.hasNext();)
      ((ParameterDescriptor) i.next()).toXML(w, "init-param");
    w.element("load-on-startup", loadOnStartup);
    for (Iterator i = roleRefs.iterator(); i.hasNext();) {
      SecurityRoleReference r = (SecurityRoleReference) i.next();
      w.start("security-role-ref");
      w.element("role-name", r.getRoleName());
      w.element("role-link", r.getReferencedRole() == null ? null : r.getReferencedRole().getName());
      w.end("security-role-ref");
    }
    w.end("servlet");
  }
}
