package weblogic.common;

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

  public ParamSet() {
  }

  public void setParam(String name, Object value) {
    if (!values.containsKey(name)) names.addElement(name);
    values.put(name, value);
  }

  public void setParam(String name, String value) {
    setParam(name, (Object) value);
  }

  public void setParam(String name, int value) {
    setParam(name, new Integer(value));
  }

  public Object getParam(String name) {
    return values.get(name);
  }

  public String getString(String name) {
    Object o = values.get(name);
    return o == null ? null : o.toString();
  }

  public Enumeration getParamNames() {
    return names.elements();
  }

  public int size() {
    return names.size();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("{");
    for (int i = 0; i < names.size(); i++) {
      if (i > 0) sb.append(", ");
      sb.append(names.elementAt(i)).append('=').append(values.get(names.elementAt(i)));
    }
    return sb.append('}').toString();
  }
}
