package com.bea.utils.misc;

import java.util.Vector;

/*
 * ProcessGroup.java -- the licenses of one product release, as read from
 *     one license-group element of the license file.
 */

public final class ProcessGroup implements ProcessBase {

  private String m_product = null;
  private String m_release = null;
  private Vector m_procs   = new Vector();

  public ProcessGroup(String product, String release) {
    m_product = (product != null) ? product : "";
    m_release = (release != null) ? release : "";
  }

  public String getProduct() {
    return m_product;
  }

  public String getRelease() {
    return m_release;
  }

  /**
   * The product and release of the group are set on the license, as they take part in its signature.
   */
  public void addProcess(Process p) {
    p.setProduct(m_product);
    p.setRelease(m_release);
    m_procs.addElement(p);
  }

  public int size() {
    return m_procs.size();
  }

  public Process getProcess(int i) {
    return (Process) m_procs.elementAt(i);
  }
}
