package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The deployment descriptor of an ejb-jar: its beans and its assembly descriptor.
 */
public class DD {
   private String description;
   private String displayName;
   private String smallIconFileName;
   private String largeIconFileName;
   private String clientJarName;
   private String ejbVersion;
   private String _WLDescription;
   private final List beans = new ArrayList();
   private final List roleDescriptors = new ArrayList();
   private final List methodPermissions = new ArrayList();
   private final List containerTransactions = new ArrayList();
   private final List isolationLevels = new ArrayList();
   private String weblogicVersion;
   private String jarFileName;
   private weblogic.ejb20.persistence.spi.Relationships relationships;
   private weblogic.ejb20.persistence.spi.Dependents dependents;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getDisplayName() {
      return displayName;
   }

   public void setDisplayName(String s) {
      displayName = s;
   }

   public String getSmallIconFileName() {
      return smallIconFileName;
   }

   public void setSmallIconFileName(String s) {
      smallIconFileName = s;
   }

   public String getLargeIconFileName() {
      return largeIconFileName;
   }

   public void setLargeIconFileName(String s) {
      largeIconFileName = s;
   }

   public String getClientJarName() {
      return clientJarName;
   }

   public void setClientJarName(String s) {
      clientJarName = s;
   }

   public String getEjbVersion() {
      return ejbVersion;
   }

   public void setEjbVersion(String s) {
      ejbVersion = s;
   }

   public String getWLDescription() {
      return _WLDescription;
   }

   public void setWLDescription(String s) {
      _WLDescription = s;
   }

   public void addBean(EJBean o) {
      beans.add(o);
   }

   public Collection getAllBeans() {
      return beans;
   }

   public void addRoleDescriptor(RoleDescriptor o) {
      roleDescriptors.add(o);
   }

   public Collection getAllRoleDescriptors() {
      return roleDescriptors;
   }

   public void addMethodPermission(MethodPermission o) {
      methodPermissions.add(o);
   }

   public Collection getAllMethodPermissions() {
      return methodPermissions;
   }

   public void addContainerTransaction(ContainerTransaction o) {
      containerTransactions.add(o);
   }

   public Collection getAllContainerTransactions() {
      return containerTransactions;
   }

   public void addIsolationLevel(IsolationLevel o) {
      isolationLevels.add(o);
   }

   public Collection getAllIsolationLevels() {
      return isolationLevels;
   }

   /** The version of the server-specific descriptor ("5.1.0", "6.0.0"). */
   public String getWeblogicVersion() {
      return weblogicVersion;
   }

   public void setWeblogicVersion(String s) {
      weblogicVersion = s;
   }

   public String getJarFileName() {
      return jarFileName;
   }

   public void setJarFileName(String s) {
      jarFileName = s;
   }

   /** Null when the jar declares no relationships. */
   public weblogic.ejb20.persistence.spi.Relationships getRelationships() {
      return relationships;
   }

   public void setRelationships(weblogic.ejb20.persistence.spi.Relationships r) {
      relationships = r;
   }

   /** Null when the jar declares no dependent objects. */
   public weblogic.ejb20.persistence.spi.Dependents getDependents() {
      return dependents;
   }

   public void setDependents(weblogic.ejb20.persistence.spi.Dependents d) {
      dependents = d;
   }

   /** The security-role of that name, or null. */
   public RoleDescriptor getRoleDescriptor(String name) {
      for (int i = 0; i < roleDescriptors.size(); i++) {
         RoleDescriptor rd = (RoleDescriptor) roleDescriptors.get(i);
         if (name.equals(rd.getName())) return rd;
      }
      return null;
   }
}
