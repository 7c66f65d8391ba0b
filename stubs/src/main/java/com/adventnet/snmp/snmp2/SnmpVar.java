package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * a value of a variable binding.
 */
public abstract class SnmpVar {

  /** The value as a Java object (Integer, String, int[]). */
  public abstract Object getVarObject();

  /** The value in its internal form. */
  public Object toValue() {
    return getVarObject();
  }

  public String toString() {
    return String.valueOf(getVarObject());
  }

  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && toString().equals(o.toString());
  }

  public int hashCode() {
    return toString().hashCode();
  }
}
