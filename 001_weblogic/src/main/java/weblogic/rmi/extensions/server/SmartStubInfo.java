package weblogic.rmi.extensions.server;

/**
 * An implementation that hands out its own client-side object in place of the plain stub.
 */
public interface SmartStubInfo {
  public Object getSmartStub(Object stub);
}
