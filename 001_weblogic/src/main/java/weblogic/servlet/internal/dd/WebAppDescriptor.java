package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.deployment.descriptors.RoleDescriptor;

/**
 * The standard descriptor (web.xml) of a web application, read from its DOM tree.
 */
public class WebAppDescriptor {
  private String displayName;
  private String description;
  private List contextParams = new ArrayList();
  private List servlets = new ArrayList();
  private List servletMaps = new ArrayList();
  private SessionDescriptor sessionConfig;
  private List mimeMaps = new ArrayList();
  private WelcomeFilesDescriptor welcomeFiles;
  private List errorPages = new ArrayList();
  private List taglibs = new ArrayList();
  private List resourceRefs = new ArrayList();
  private List securityConstraints = new ArrayList();
  private LoginDescriptor loginConfig;
  private List securityRoles = new ArrayList();
  private List envEntries = new ArrayList();
  private List ejbRefs = new ArrayList();
  private String root;
  private boolean archived;

  public WebAppDescriptor(Element root) {
    displayName = DDUtils.text(root, "display-name");
    description = DDUtils.text(root, "description");
    for (Iterator i = DDUtils.children(root, "security-role").iterator(); i.hasNext();) {
      Element e = (Element) i.next();
      securityRoles.add(new RoleDescriptor(DDUtils.text(e, "role-name"), DDUtils.text(e, "description")));
    }
    for (Iterator i = DDUtils.children(root, "context-param").iterator(); i.hasNext();)
      contextParams.add(new ParameterDescriptor((Element) i.next()));
    for (Iterator i = DDUtils.children(root, "servlet").iterator(); i.hasNext();)
      servlets.add(new ServletDescriptor((Element) i.next(), securityRoles));
    for (Iterator i = DDUtils.children(root, "servlet-mapping").iterator(); i.hasNext();)
      servletMaps.add(new ServletMappingDescriptor((Element) i.next()));
    Element e = DDUtils.child(root, "session-config");
    if (e != null) sessionConfig = new SessionDescriptor(e);
    for (Iterator i = DDUtils.children(root, "mime-mapping").iterator(); i.hasNext();)
      mimeMaps.add(new MimeMappingDescriptor((Element) i.next()));
    e = DDUtils.child(root, "welcome-file-list");
    if (e != null) welcomeFiles = new WelcomeFilesDescriptor(e);
    for (Iterator i = DDUtils.children(root, "error-page").iterator(); i.hasNext();)
      errorPages.add(new ErrorPageDescriptor((Element) i.next()));
    for (Iterator i = DDUtils.children(root, "taglib").iterator(); i.hasNext();)
      taglibs.add(new TaglibDescriptor((Element) i.next()));
    for (Iterator i = DDUtils.children(root, "resource-ref").iterator(); i.hasNext();) {
      Element r = (Element) i.next();
      resourceRefs.add(new ResourceReference(DDUtils.text(r, "res-ref-name"), DDUtils.text(r, "res-type"),
                                             DDUtils.text(r, "res-auth")));
    }
    for (Iterator i = DDUtils.children(root, "security-constraint").iterator(); i.hasNext();)
      securityConstraints.add(new SecurityConstraintDescriptor((Element) i.next()));
    e = DDUtils.child(root, "login-config");
    if (e != null) loginConfig = new LoginDescriptor(e);
    for (Iterator i = DDUtils.children(root, "env-entry").iterator(); i.hasNext();)
      envEntries.add(new EnvEntryDescriptor((Element) i.next()));
    for (Iterator i = DDUtils.children(root, "ejb-ref").iterator(); i.hasNext();) {
      Element r = (Element) i.next();
      ejbRefs.add(new EJBReference(DDUtils.text(r, "ejb-ref-name"), DDUtils.text(r, "ejb-ref-type"),
                                   DDUtils.text(r, "home"), DDUtils.text(r, "remote"), DDUtils.text(r, "ejb-link")));
    }
  }

  public String getDisplayName() { return displayName; }
  public List getContextParamsList() { return contextParams; }
  public List getServletsList() { return servlets; }
  public List getServletMapsList() { return servletMaps; }
  public SessionDescriptor getSessionConfig() { return sessionConfig; }
  public List getMimeMapsList() { return mimeMaps; }
  public WelcomeFilesDescriptor getWelcomeFiles() { return welcomeFiles; }
  public List getErrorPagesList() { return errorPages; }
  public List getTaglibsList() { return taglibs; }
  public List getResourceReferencesList() { return resourceRefs; }
  public List getSecurityConstraintsList() { return securityConstraints; }
  public LoginDescriptor getLoginConfig() { return loginConfig; }
  public List getSecurityRolesList() { return securityRoles; }
  public List getEnvironmentEntriesList() { return envEntries; }
  public List getEJBReferencesList() { return ejbRefs; }
  public String getRoot() { return root; }
  public boolean isArchived() { return archived; }

  public void setRoot(String root) { this.root = root; }
  public void setArchived(boolean archived) { this.archived = archived; }

  public EJBReference getEJBReference(String name) {
    for (Iterator i = ejbRefs.iterator(); i.hasNext();) {
      EJBReference r = (EJBReference) i.next();
      if (r.getName().equals(name)) return r;
    }
    return null;
  }

  public ResourceReference getResourceReference(String name) {
    for (Iterator i = resourceRefs.iterator(); i.hasNext();) {
      ResourceReference r = (ResourceReference) i.next();
      if (r.getName().equals(name)) return r;
    }
    return null;
  }

  /**
   * Writes the descriptor as a web.xml document.
   */
  public void toXML(ServletXMLWriter w) {
    w.start("web-app");
    w.element("display-name", displayName);
    w.element("description", description);
    for (Iterator i = contextParams.iterator(); i.hasNext();) ((ParameterDescriptor) i.next()).toXML(w, "context-param");
    for (Iterator i = servlets.iterator(); i.hasNext();) ((ServletDescriptor) i.next()).toXML(w);
    for (Iterator i = servletMaps.iterator(); i.hasNext();) ((ServletMappingDescriptor) i.next()).toXML(w);
    if (sessionConfig != null) sessionConfig.toXML(w);
    for (Iterator i = mimeMaps.iterator(); i.hasNext();) ((MimeMappingDescriptor) i.next()).toXML(w);
    if (welcomeFiles != null) welcomeFiles.toXML(w);
    for (Iterator i = errorPages.iterator(); i.hasNext();) ((ErrorPageDescriptor) i.next()).toXML(w);
    for (Iterator i = taglibs.iterator(); i.hasNext();) ((TaglibDescriptor) i.next()).toXML(w);
    for (Iterator i = resourceRefs.iterator(); i.hasNext();) {
      ResourceReference r = (ResourceReference) i.next();
      w.start("resource-ref");
      w.element("res-ref-name", r.getName());
      w.element("res-type", r.getType());
      w.element("res-auth", r.getAuth());
      w.end("resource-ref");
    }
    for (Iterator i = securityConstraints.iterator(); i.hasNext();) ((SecurityConstraintDescriptor) i.next()).toXML(w);
    if (loginConfig != null) loginConfig.toXML(w);
    for (Iterator i = securityRoles.iterator(); i.hasNext();) {
      RoleDescriptor r = (RoleDescriptor) i.next();
      w.start("security-role");
      w.element("description", r.getDescription());
      w.element("role-name", r.getName());
      w.end("security-role");
    }
    for (Iterator i = envEntries.iterator(); i.hasNext();) ((EnvEntryDescriptor) i.next()).toXML(w);
    for (Iterator i = ejbRefs.iterator(); i.hasNext();) {
      EJBReference r = (EJBReference) i.next();
      w.start("ejb-ref");
      w.element("ejb-ref-name", r.getName());
      w.element("ejb-ref-type", r.getType());
      w.element("home", r.getHome());
      w.element("remote", r.getRemote());
      w.element("ejb-link", r.getLink());
      w.end("ejb-ref");
    }
    w.end("web-app");
  }
}
