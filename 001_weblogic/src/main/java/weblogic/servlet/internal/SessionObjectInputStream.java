package weblogic.servlet.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Resolves session classes through the default lookup first, then through the given loader.
 */
public class SessionObjectInputStream extends ObjectInputStream {
  private ClassLoader cl;

  public SessionObjectInputStream(InputStream in, ClassLoader swl) 
        throws IOException {
    super(in);
    cl = swl;
  }

  protected Class resolveClass(ObjectStreamClass v) 
        throws IOException, ClassNotFoundException {
    if (cl == null) {
      return super.resolveClass(v);
    }

    // Any failure of the default lookup triggers the fallback. Class.forName throws
    // ClassNotFoundException itself when the class is missing there too.
    try {
      return super.resolveClass(v);
    } catch (Throwable thr) {
      // fall back to the given class loader
      Class clas = Class.forName(v.getName(), false, cl);
      if (clas == null) {
        throw new ClassNotFoundException(v.getName());
      }
      return clas;
    }
  }

}
