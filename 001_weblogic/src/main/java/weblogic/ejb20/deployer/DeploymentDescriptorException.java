package weblogic.ejb20.deployer;

/**
 * The deployment descriptors name something the jar does not hold or contradict each other.
 */
public class DeploymentDescriptorException extends Exception {
  public DeploymentDescriptorException(String msg) {
    super(msg);
  }
}
