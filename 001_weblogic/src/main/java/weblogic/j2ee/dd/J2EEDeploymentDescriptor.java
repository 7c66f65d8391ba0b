package weblogic.j2ee.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;

import weblogic.utils.jars.VirtualJarFile;

/**
 * The deployment descriptor of an application: its modules. Written as
 * text, it is an application.xml.
 */
public class J2EEDeploymentDescriptor {

  private String displayName;
  private final List modules = new ArrayList();

  public J2EEDeploymentDescriptor() {
  }

  /**
   * The modules that an application archive or folder holds: each .jar at
   * its top is an EJB module, each .war a web module.
   */
  public J2EEDeploymentDescriptor(VirtualJarFile jar) {
    for (Iterator it = jar.entries(); it.hasNext(); ) {
      String name = ((ZipEntry) it.next()).getName();
      if (name.indexOf('/') >= 0 && name.indexOf('/') < name.length() - 1) continue;
      if (name.endsWith("/")) name = name.substring(0, name.length() - 1);
      String lower = name.toLowerCase();
      if (lower.endsWith(".jar")) addModuleDescriptor(new EJBModuleDescriptor(name));
      else if (lower.endsWith(".war")) addModuleDescriptor(new WebModuleDescriptor(name, null));
    }
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void addModuleDescriptor(ModuleDescriptor module) {
    modules.add(module);
  }

  public Collection getAllModules() {
    return modules;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("<application>\n");
    if (displayName != null) sb.append("  <display-name>").append(displayName).append("</display-name>\n");
    for (int i = 0; i < modules.size(); i++) sb.append("  ").append(modules.get(i)).append('\n');
    return sb.append("</application>").toString();
  }
}
