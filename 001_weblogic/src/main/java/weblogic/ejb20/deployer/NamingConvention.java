package weblogic.ejb20.deployer;

import weblogic.ejb20.interfaces.BeanInfo;

/**
 * The names of the container classes generated for a bean: the bean class name followed by
 * "HomeImpl" for the home and "EOImpl" for the remote object.
 */
public class NamingConvention {
  private final String beanClassName;
  private final String remoteInterfaceName;
  private final String homeInterfaceName;
  private final String primaryKeyClassName;

  public NamingConvention(String beanClassName, String remoteInterfaceName, String homeInterfaceName,
                          String primaryKeyClassName) {
    this.beanClassName = beanClassName;
    this.remoteInterfaceName = remoteInterfaceName;
    this.homeInterfaceName = homeInterfaceName;
    this.primaryKeyClassName = primaryKeyClassName;
  }

  /** A message-driven bean has no home and no remote interface. */
  public NamingConvention(BeanInfo bi) {
    this(bi.getEJBName(), null, null, null);
  }

  public String getHomeClassName() {
    return beanClassName + "HomeImpl";
  }

  public String getEJBObjectClassName() {
    return beanClassName + "EOImpl";
  }
}
