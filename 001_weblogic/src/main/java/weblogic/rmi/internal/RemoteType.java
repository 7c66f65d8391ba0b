/*
 * Set of interfaces that describes a remote object's type. The set is kept sorted, so two sets
 * listing the same interfaces in different orders compare equal and hash alike.
 */
package weblogic.rmi.internal;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.Arrays;
import java.util.Comparator;

public class RemoteType implements Serializable
{
  private Class[] interfaces;

  /**
   * Sorts the caller's own array in place by each Class's toString, e.g. "interface a.B" before
   * "interface a.C", so equals can compare slot by slot.
   */
  RemoteType(Class[] interfaces)
  {
    this.interfaces = interfaces;
    Comparator c = new Comparator() {
      public int compare(Object o1, Object o2) {
        return o1.toString().compareTo(o2.toString());
      }
    };
    Arrays.sort(this.interfaces, c);
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof RemoteType)) {
      return false;
    }
    if (this.interfaces.length != ((RemoteType)obj).interfaces.length)
    {
      return false;
    }
    Class[] otherInterfaces = ((RemoteType)obj).interfaces;
    for (int i = 0; i < this.interfaces.length; ++i) {
      if (this.interfaces[i] != otherInterfaces[i])
      {
        return false;
      }
    }
    return true;
  }

  public int hashCode()
  {
    return Arrays.hashCode(this.interfaces);
  }

  public Class[] getInterfaces() {
    return this.interfaces;
  }

  /**
   * True when every interface here is the same as, or a supertype of, at least one interface in
   * obj; an empty set is assignable from anything.
   */
  public boolean isAssignableFrom(RemoteType obj) {
    boolean success = true;
    for (int i = 0; (success) && (i < this.interfaces.length); ++i) {
      success = false;
      Class thisClass = this.interfaces[i];
      for (int j = 0; j < obj.interfaces.length; ++j) {
        if (thisClass.isAssignableFrom(obj.interfaces[j])) {
          success = true;
          break;
        }
      }
    }
    return success;
  }

  /**
   * True only if obj implements every interface in the set; an empty set returns true.
   */
  public boolean isInstance(Remote obj) {
    for (int i = 0; i < this.interfaces.length; ++i) {
      if (!(this.interfaces[i].isInstance(obj))) {
        return false;
      }
    }
    return true;
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[");
    for (int i = 0; i < this.interfaces.length; ++i) {
      if (i > 0) buf.append("+");
      buf.append(this.interfaces[i].getName());
    }
    buf.append("]");
    return buf.toString();
  }
}
