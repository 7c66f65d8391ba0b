package weblogic.cos.naming;

import static org.junit.Assert.*;

import java.rmi.Remote;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import weblogic.rmi.internal.OIDManager;
import weblogic.rmi.internal.ServerReference;

/**
 * The server's CosNaming context exported and called through its stub and skeleton.
 */
public class NamingContextStubTest {
  private static NameComponent[] name(String s) {
    String[] parts = s.split("/");
    NameComponent[] n = new NameComponent[parts.length];
    for (int i = 0; i < parts.length; i++) n[i] = new NameComponent(parts[i], "");
    return n;
  }

  @Test
  public void bindResolveUnbindThroughTheStub() throws Exception {
    NamingContextImpl impl = new NamingContextImpl();
    ServerReference sref = OIDManager.getOIDManager().getServerReference(impl);
    NamingContext ctx = (NamingContext) sref.getStub();
    assertTrue(ctx instanceof NamingContextImpl_WLStub);

    NamingContext apps = ctx.bind_new_context(name("apps"));
    Remote target = (Remote) sref.getStub();
    ctx.bind(name("apps/root"), target);
    assertNotNull(ctx.resolve(name("apps/root")));
    assertNotNull(apps.resolve(name("root")));
    try {
      ctx.bind(name("apps/root"), target);
      fail();
    } catch (AlreadyBound expected) {
    }
    ctx.unbind(name("apps/root"));
    try {
      ctx.resolve(name("apps/root"));
      fail();
    } catch (NotFound e) {
      assertEquals("root", e.rest_of_name[0].id);
    }
    try {
      ctx.resolve(name("none/x"));
      fail();
    } catch (NotFound e) {
      assertEquals("none", e.rest_of_name[0].id);
    }
  }
}
