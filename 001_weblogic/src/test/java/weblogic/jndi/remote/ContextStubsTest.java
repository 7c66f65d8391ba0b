package weblogic.jndi.remote;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.Test;

import weblogic.jndi.internal.EnvironmentContext;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * The remote context stubs of the naming service against a context on the other side of a
 * by-value call: each request carries its arguments serialized, the far side runs the method the
 * stub names, and the result or the exception comes back serialized.
 */
public class ContextStubsTest {
  static class Out extends ObjectOutputStream implements MsgOutput {
    final ByteArrayOutputStream bytes;

    Out(ByteArrayOutputStream bytes) throws IOException {
      super(bytes);
      this.bytes = bytes;
    }

    public void writeObject(Object o, Class declared) throws IOException {
      writeObject(o);
    }
  }

  static class In extends ObjectInputStream implements MsgInput {
    In(byte[] b) throws IOException {
      super(new ByteArrayInputStream(b));
    }

    public Object readObject(Class declared) throws IOException, ClassNotFoundException {
      return readObject();
    }
  }

  /** A reference whose calls run on the given object, with arguments and results passed by value. */
  static RemoteReference referenceTo(final Object target, final List calls) {
    return (RemoteReference) proxy(RemoteReference.class, new InvocationHandler() {
      public Object invoke(Object p, Method m, Object[] a) throws Throwable {
        if (!m.getName().equals("getOutboundRequest")) throw new UnsupportedOperationException(m.getName());
        final Method remote = (Method) a[0];
        calls.add(remote.getName() + "#" + a[1]);
        final Out out = new Out(new ByteArrayOutputStream());
        return proxy(OutboundRequest.class, new InvocationHandler() {
          public Object invoke(Object p2, Method m2, Object[] a2) throws Throwable {
            if (m2.getName().equals("getMsgOutput")) return out;
            if (!m2.getName().equals("sendReceive")) throw new UnsupportedOperationException(m2.getName());
            out.flush();
            In in = new In(out.bytes.toByteArray());
            Object[] args = new Object[remote.getParameterTypes().length];
            for (int i = 0; i < args.length; i++) args[i] = in.readObject();
            Object result;
            try {
              result = remote.invoke(target, args);
            } catch (InvocationTargetException e) {
              throw copy(e.getCause());
            }
            final Out reply = new Out(new ByteArrayOutputStream());
            reply.writeObject(result);
            reply.flush();
            return proxy(InboundResponse.class, new InvocationHandler() {
              public Object invoke(Object p3, Method m3, Object[] a3) throws Throwable {
                if (m3.getName().equals("getMsgInput")) return new In(reply.bytes.toByteArray());
                if (m3.getName().equals("close")) return null;
                throw new UnsupportedOperationException(m3.getName());
              }
            });
          }
        });
      }
    });
  }

  static Throwable copy(Throwable t) throws Exception {
    Out o = new Out(new ByteArrayOutputStream());
    o.writeObject(t);
    o.flush();
    return (Throwable) new In(o.bytes.toByteArray()).readObject();
  }

  static Object proxy(Class c, InvocationHandler h) {
    return Proxy.newProxyInstance(ContextStubsTest.class.getClassLoader(), new Class[] { c }, h);
  }

  private static Set names(NamingEnumeration e) throws Exception {
    Set s = new HashSet();
    while (e.hasMore()) s.add(((NameClassPair) e.next()).getName());
    return s;
  }

  @Test
  public void bindLookupListUnbindThroughTheContextStubs() throws Exception {
    EnvironmentContext server = new EnvironmentContext();
    List calls = new ArrayList();
    Context ctx = new ContextWrapper_WLStub(referenceTo(server, calls));
    Context dir = new DirContextWrapper_WLStub(referenceTo(server, calls));

    server.createSubcontext("apps");
    ctx.bind("apps/greeting", "hello");
    dir.bind("apps/count", new Integer(3));
    assertEquals("hello", dir.lookup("apps/greeting"));
    assertEquals(new Integer(3), ctx.lookup("apps/count"));
    assertEquals("hello", server.lookup("apps/greeting"));

    Set expected = new HashSet();
    expected.add("greeting");
    expected.add("count");
    assertEquals(expected, names(ctx.list("apps")));
    assertEquals(expected, names(dir.list("apps")));

    dir.unbind("apps/count");
    ctx.unbind("apps/greeting");
    assertFalse(ctx.list("apps").hasMore());
    assertTrue(calls.contains("bind#36"));
    assertTrue(calls.contains("unbind#53"));
  }

  @Test
  public void lookupOfAnUnboundNameThrowsNameNotFound() throws Exception {
    EnvironmentContext server = new EnvironmentContext();
    Context dir = new DirContextWrapper_WLStub(referenceTo(server, new ArrayList()));
    try {
      dir.lookup("nothing/here");
      fail();
    } catch (NameNotFoundException e) {
      assertEquals("nothing", e.getMessage());
    }
    Context ctx = new ContextWrapper_WLStub(referenceTo(server, new ArrayList()));
    try {
      ctx.lookup("missing");
      fail();
    } catch (NameNotFoundException e) {
      assertEquals("missing", e.getMessage());
    }
  }
}
