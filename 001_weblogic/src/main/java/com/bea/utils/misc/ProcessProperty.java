package com.bea.utils.misc;

/**
 * A single name/value pair from a license file. It cannot be changed after construction because
 * there are no setters.
 */
public final class ProcessProperty implements ProcessBase {

  //*********************************************************************
  // Class ProcessProperty Constants
  //*********************************************************************

  private static final String ID = "@(#)$Header: /repos/wlis/com/bea/process/ProcessProperty.java,v 1.7 2000/07/12 22:53:31 devuser Exp $";

  //*********************************************************************
  // Class ProcessProperty Data
  //*********************************************************************

  private String m_name = null;
  private String m_val  = null;
  
  //*********************************************************************
  // Class ProcessProperty Methods
  //*********************************************************************

  public ProcessProperty(String name, String val) {
    // A name is required, and a null value is stored as "" so getValue never returns null.
    if (name == null) {
      throw new NullPointerException("Null license property name");
    }
    m_name = name;
    m_val  = (val != null) ? val : ""; 
  }

  public String getName() {
    return m_name;
  }

  public String getValue() {
    return m_val;
  }

  /**
   * Keeps every instance going through the checking constructor.
   */
  private ProcessProperty() { } // private constructor!
}

/**
* The ProcessProperty represents a property of a license file, consisting
* of a name and a value, both of which are strings.
*/
