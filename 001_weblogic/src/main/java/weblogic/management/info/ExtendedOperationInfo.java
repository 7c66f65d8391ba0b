package weblogic.management.info;

import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

/**
 * The description of an MBean operation, telling also whether it takes effect
 * on a running server.
 */
public class ExtendedOperationInfo extends MBeanOperationInfo {

  private static final long serialVersionUID = 1L;

  private final boolean dynamic;

  public ExtendedOperationInfo(String name, String description, MBeanParameterInfo[] signature,
                               String type, int impact, boolean dynamic)
  {
    super(name, description, signature, type, impact);
    this.dynamic = dynamic;
  }

  public boolean isDynamic() { return dynamic; }
}
