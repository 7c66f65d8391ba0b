package weblogic.rmi.internal;

import static org.junit.Assert.*;

import org.junit.Test;

import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;

/**
 * An exported object called through its generated stub in its own JVM: the request goes through
 * the dispatcher and the skeleton, the reply (a remote object, which comes back as a stub) or the
 * exception the method threw comes back to the caller.
 */
public class LocalCallTest {

  @Test
  public void callThroughStubReturnsResultOrThrows() throws Exception {
    RMIFactoryImpl impl = new RMIFactoryImpl();
    ServerReference sref = OIDManager.getOIDManager().getServerReference(impl);
    assertSame(sref, OIDManager.getOIDManager().getServerReference(sref.getObjectID()));
    RMIFactoryRemote factory = (RMIFactoryRemote) sref.getStub();
    assertTrue(factory instanceof RMIFactoryImpl_WLStub);

    Object created = factory.create(null, RMIFactoryImpl.class.getName(), false);
    assertTrue(created instanceof RMIFactoryImpl_WLStub);
    assertTrue(((Stub) created).wl_getRemoteReference() instanceof LocalServerRef);
    ServerReference createdRef = ((LocalServerRef) ((Stub) created).wl_getRemoteReference()).getServerReference();
    assertTrue(createdRef.getImplementation() instanceof RMIFactoryImpl);
    assertNotSame(impl, createdRef.getImplementation());

    try {
      ((RMIFactoryRemote) created).create(null, "no.such.Factory", false);
      fail("expected the server's exception");
    } catch (ClassNotFoundException e) {
      assertTrue(e.getMessage().indexOf("no.such.Factory") >= 0);
    }
  }

  @Test
  public void unknownMethodIndexIsRefused() throws Throwable {
    ServerReference sref = OIDManager.getOIDManager().getServerReference(new RMIFactoryImpl());
    ServerRequest request = (ServerRequest) sref.getLocalRef().getOutboundRequest(null, 3);
    try {
      request.sendReceive();
      fail("expected an UnmarshalException");
    } catch (java.rmi.UnmarshalException e) {
      assertTrue(e.getMessage().indexOf("[3]") >= 0);
    }
  }

  @Test
  public void dynamicCallRepliesWithTheResult() throws Throwable {
    ServerReference sref = OIDManager.getOIDManager().getServerReference(new RMIFactoryImpl());
    ServerRequest request = (ServerRequest) sref.getLocalRef().getOutboundRequest(null, -3);
    request.getMsgOutput().writeInt(0);
    request.getMsgOutput().writeObject(null, String.class);
    request.getMsgOutput().writeObject(RMIFactoryImpl.class.getName(), String.class);
    request.getMsgOutput().writeBoolean(false);
    Object created = request.sendReceive().getMsgInput().readObject(weblogic.rmi.Remote.class);
    assertTrue(created instanceof RMIFactoryImpl_WLStub);
  }

  private static boolean isA(ServerReference sref, String repositoryId) throws Throwable {
    ServerRequest request = (ServerRequest) sref.getLocalRef().getOutboundRequest(null, -4);
    byte[] id = (repositoryId + "\0").getBytes("ISO-8859-1");
    request.getMsgOutput().writeInt(id.length);
    request.getMsgOutput().write(id);
    return request.sendReceive().getMsgInput().readBoolean();
  }

  @Test
  public void asyncCallHandsTheReplyToTheCallback() throws Throwable {
    ServerReference sref = OIDManager.getOIDManager().getServerReference(new RMIFactoryImpl());
    ServerRequest request = (ServerRequest) sref.getLocalRef().getOutboundRequest(null, -4);
    byte[] id = "IDL:weblogic/rmi/internal/RMIFactoryRemote:1.0\0".getBytes("ISO-8859-1");
    request.getMsgOutput().writeInt(id.length);
    request.getMsgOutput().write(id);
    final InboundResponse[] got = new InboundResponse[1];
    request.sendAsync(new AsyncCallback() {
      public void setInboundResponse(InboundResponse r) {
        got[0] = r;
      }
    });
    assertNotNull(got[0]);
    assertTrue(got[0].getMsgInput().readBoolean());
  }

  @Test
  public void corbaOperationsOfTheAdapter() throws Throwable {
    ServerReference sref = OIDManager.getOIDManager().getServerReference(new RMIFactoryImpl());
    assertTrue(isA(sref, "IDL:weblogic/rmi/internal/RMIFactoryRemote:1.0"));
    assertFalse(isA(sref, "IDL:java/lang/Runnable:1.0"));
    assertFalse(isA(sref, "no repository id"));
    try {
      ((ServerRequest) sref.getLocalRef().getOutboundRequest(null, -6)).sendReceive();
      fail("expected NotImplementedException");
    } catch (weblogic.rmi.extensions.NotImplementedException e) {
    }
  }
}
