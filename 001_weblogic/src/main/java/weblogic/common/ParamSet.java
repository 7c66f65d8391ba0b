package weblogic.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Named parameters of an event or request, kept in the order they were first set.
 */
public class ParamSet implements Serializable {
  private final Hashtable values = new Hashtable();
  private final Vector names = new Vector();
  private static final String NONE = new String("");

  public ParamSet() {
  }

  /**
   * A null value is kept as a parameter without value; a null name is refused.
   */
  public void setParam(String name, Object value) throws ParamSetException {
    if (name == null) throw new ParamSetException("Parameter without a name");
    if (!values.containsKey(name)) names.addElement(name);
    values.put(name, value == null ? NONE : value);
  }

  public void setParam(String name, String value) throws ParamSetException {
    setParam(name, (Object) value);
  }

  public void setParam(String name, int value) throws ParamSetException {
    setParam(name, new Integer(value));
  }

  public Object getParam(String name) {
    Object o = values.get(name);
    return o == NONE ? null : o;
  }

  public String getString(String name) {
    Object o = getParam(name);
    return o == null ? null : o.toString();
  }

  public Enumeration getParamNames() {
    return names.elements();
  }

  public int size() {
    return names.size();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    Vector none = new Vector();
    for (int i = 0; i < names.size(); i++) {
      if (values.get(names.elementAt(i)) == NONE) none.addElement(names.elementAt(i));
    }
    out.writeObject(none);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    Vector none;
    try {
      none = (Vector) in.readObject();
    } catch (OptionalDataException e) {
      return;
    }
    for (int i = 0; i < none.size(); i++) {
      values.put(none.elementAt(i), NONE);
    }
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("{");
    for (int i = 0; i < names.size(); i++) {
      if (i > 0) sb.append(", ");
      sb.append(names.elementAt(i)).append('=').append(getParam((String) names.elementAt(i)));
    }
    return sb.append('}').toString();
  }
}
