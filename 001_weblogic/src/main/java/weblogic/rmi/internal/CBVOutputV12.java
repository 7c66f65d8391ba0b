package weblogic.rmi.internal;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Call-by-value output for the arguments of one call: immutable values are handed over as they
 * are, everything else is copied through the object stream, and CBVInputV12 reads them back in
 * the same order.
 */
public class CBVOutputV12 extends CBVOutputStream {
  private Object[] immutables;

  public CBVOutputV12() {
    super();
  }

  public void marshal(Method method, Object[] args) throws IOException {
    Class[] types = method.getParameterTypes();
    immutables = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Object a = args[i];
      if (a == null || types[i].isPrimitive() || isImmutable(a)) {
        immutables[i] = a;
      } else {
        // The class of this stream marks an argument that was written to the object stream.
        immutables[i] = CBVOutputStream.class;
        writeObjectInternal(a);
      }
    }
  }

  private static boolean isImmutable(Object o) {
    return o instanceof String || o instanceof Integer || o instanceof Long
      || o instanceof Short || o instanceof Byte || o instanceof Character
      || o instanceof Boolean || o instanceof Double || o instanceof Float;
  }

  public CBVInputStream makeCBVInputStream() {
    return new CBVInputV12(cdos.makeChunkedDataInputStream(), immutables);
  }
}
