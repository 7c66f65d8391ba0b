package weblogic.rmi.internal;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Hashtable;

import org.junit.Test;

/**
 * Call by value in one JVM: what a call passes is copied, immutable values are handed over.
 */
public class CallByValueTest {

  @Test
  public void argumentsAreCopiedInOrder() throws Exception {
    CBVOutputStream out = new CBVOutputStream();
    int[] ids = { 1, 2, 3 };
    Hashtable table = new Hashtable();
    table.put("k", "v");
    out.writeInt(7);
    out.writeObject(ids, int[].class);
    out.writeObject(table, Hashtable.class);
    out.writeBoolean(true);
    out.flush();

    CBVInputStream in = out.makeCBVInputStream();
    assertEquals(7, in.readInt());
    int[] ids2 = (int[]) in.readObject(int[].class);
    Hashtable table2 = (Hashtable) in.readObject(Hashtable.class);
    assertTrue(in.readBoolean());

    assertNotSame(ids, ids2);
    assertArrayEquals(ids, ids2);
    assertNotSame(table, table2);
    assertEquals(table, table2);
    ids[0] = 9;
    table.put("k", "changed");
    assertEquals(1, ids2[0]);
    assertEquals("v", table2.get("k"));
  }

  public static void take(String s, Hashtable t, int n) {
  }

  @Test
  public void marshalledArgumentsKeepImmutablesAndCopyTheRest() throws Exception {
    Method m = getClass().getMethod("take", new Class[] { String.class, Hashtable.class, Integer.TYPE });
    String s = new String("same");
    Hashtable t = new Hashtable();
    t.put("a", "b");
    CBVOutputV12 out = new CBVOutputV12();
    out.marshal(m, new Object[] { s, t, new Integer(5) });
    out.flush();

    CBVInputStream in = out.makeCBVInputStream();
    assertSame(s, in.readObject(String.class));
    Hashtable t2 = (Hashtable) in.readObject(Hashtable.class);
    assertNotSame(t, t2);
    assertEquals(t, t2);
    assertEquals(5, in.readInt());
  }
}
