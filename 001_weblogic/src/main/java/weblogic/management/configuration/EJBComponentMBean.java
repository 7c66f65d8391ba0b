/*
 * Declares getter and setter pairs for string compiler and path settings, a keep-generated flag
 * and an EJB descriptor array, plus a runtime MBean stored and looked up per ServerMBean.
 */
package weblogic.management.configuration;

public interface EJBComponentMBean extends ComponentMBean {

  //abstract attributes
  String getJavaCompilerPostClassPath();
  String getTmpPath();
  void setTmpPath(String d);
  boolean getKeepGenerated();
  void setJavaCompilerPostClassPath(String d);
  /**
   * Only these three setters declare InvalidAttributeValueException; the other setters declare no
   * checked exception.
   */
  void setJavaCompilerPreClassPath(String javac) throws javax.management.InvalidAttributeValueException;
  String getJavaCompilerPreClassPath();
  void setExtraRmicOptions(String rmicOptions) throws javax.management.InvalidAttributeValueException;
  String getExtraRmicOptions();
  void setJavaCompiler(String javac) throws javax.management.InvalidAttributeValueException;
  String getJavaCompiler();
  void setKeepGenerated(boolean b);

  void setEJBDescriptors(weblogic.management.configuration.application.EJBDescriptorMBean[] ejbDescriptors);
  weblogic.management.configuration.application.EJBDescriptorMBean[] getEJBDescriptors();


  // EJBRuntimes
  void setEJBComponentRuntime(weblogic.management.configuration.ServerMBean server, weblogic.management.runtime.EJBComponentRuntimeMBean componentRuntime); 
  /**
   * Looks up by the same ServerMBean key that setEJBComponentRuntime takes.
   */
  weblogic.management.runtime.EJBComponentRuntimeMBean getEJBComponentRuntime(weblogic.management.configuration.ServerMBean server);
}
