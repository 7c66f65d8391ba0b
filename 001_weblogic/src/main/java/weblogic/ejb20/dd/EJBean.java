package weblogic.ejb20.dd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One enterprise bean of a deployment descriptor, with what the ejb-jar and the server-specific descriptors say of it.
 */
public class EJBean {
   private String _EJBName;
   private String description;
   private String displayName;
   private String smallIconFileName;
   private String largeIconFileName;
   private String beanClassName;
   private String homeInterfaceName;
   private String remoteInterfaceName;
   private String _JNDIName;
   private int transactionTimeoutSeconds;
   private boolean useCallByReference;
   private boolean useDistributedTx = true;
   private boolean useBeanManagedTx;
   private SecurityIdentity securityIdentity;
   private CachingDescriptor cachingDescriptor = new CachingDescriptor();
   private ClusteringDescriptor clusteringDescriptor = new ClusteringDescriptor();
   private final List _EJBReferences = new ArrayList();
   private final List environmentEntrys = new ArrayList();
   private final List resourceReferences = new ArrayList();
   private final List resourceEnvironmentReferences = new ArrayList();
   private final List securityRoleReferences = new ArrayList();

   public String getEJBName() {
      return _EJBName;
   }

   public void setEJBName(String s) {
      _EJBName = s;
   }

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

   public String getBeanClassName() {
      return beanClassName;
   }

   public void setBeanClassName(String s) {
      beanClassName = s;
   }

   public String getHomeInterfaceName() {
      return homeInterfaceName;
   }

   public void setHomeInterfaceName(String s) {
      homeInterfaceName = s;
   }

   public String getRemoteInterfaceName() {
      return remoteInterfaceName;
   }

   public void setRemoteInterfaceName(String s) {
      remoteInterfaceName = s;
   }

   public String getJNDIName() {
      return _JNDIName;
   }

   public void setJNDIName(String s) {
      _JNDIName = s;
   }

   public int getTransactionTimeoutSeconds() {
      return transactionTimeoutSeconds;
   }

   public void setTransactionTimeoutSeconds(int n) {
      transactionTimeoutSeconds = n;
   }

   public boolean useCallByReference() {
      return useCallByReference;
   }

   public void setUseCallByReference(boolean b) {
      useCallByReference = b;
   }

   public boolean useDistributedTx() {
      return useDistributedTx;
   }

   public void setUseDistributedTx(boolean b) {
      useDistributedTx = b;
   }

   public boolean useBeanManagedTx() {
      return useBeanManagedTx;
   }

   public void setUseBeanManagedTx(boolean b) {
      useBeanManagedTx = b;
   }

   public SecurityIdentity getSecurityIdentity() {
      return securityIdentity;
   }

   public void setSecurityIdentity(SecurityIdentity o) {
      securityIdentity = o;
   }

   public CachingDescriptor getCachingDescriptor() {
      return cachingDescriptor;
   }

   public void setCachingDescriptor(CachingDescriptor o) {
      cachingDescriptor = o;
   }

   public ClusteringDescriptor getClusteringDescriptor() {
      return clusteringDescriptor;
   }

   public void setClusteringDescriptor(ClusteringDescriptor o) {
      clusteringDescriptor = o;
   }

   public void addEJBReference(EJBReference o) {
      _EJBReferences.add(o);
   }

   public Collection getAllEJBReferences() {
      return _EJBReferences;
   }

   public void addEnvironmentEntry(EnvironmentEntry o) {
      environmentEntrys.add(o);
   }

   public Collection getAllEnvironmentEntries() {
      return environmentEntrys;
   }

   public void addResourceReference(ResourceReference o) {
      resourceReferences.add(o);
   }

   public Collection getAllResourceReferences() {
      return resourceReferences;
   }

   public void addResourceEnvironmentReference(ResourceEnvironmentReference o) {
      resourceEnvironmentReferences.add(o);
   }

   public Collection getAllResourceEnvironmentReferences() {
      return resourceEnvironmentReferences;
   }

   public void addSecurityRoleReference(SecurityRoleReference o) {
      securityRoleReferences.add(o);
   }

   public Collection getAllSecurityRoleReferences() {
      return securityRoleReferences;
   }
}
