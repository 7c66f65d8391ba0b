package weblogic.interop;

import java.io.Serializable;

/**
 * Names the stub class of a remote reference, so that the receiver can make the same stub.
 */
public class StubDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String stubClassName;

  private StubDescriptor(String stubClassName) {
    this.stubClassName = stubClassName;
  }

  public static StubDescriptor getStubDescriptor(Class stubClass) {
    return new StubDescriptor(stubClass.getName());
  }

  /**
   * The stub class, found here or else loaded from the peer.
   */
  public Class getStubClass(StubLoader loader) throws ClassNotFoundException {
    return loader.loadClass(stubClassName);
  }
}
