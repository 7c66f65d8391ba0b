package com.bea.utils.misc;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * ProcessFile.java -- the license file (bea-licenses / license-group /
 *     license elements, one attribute per license property), loaded for
 *     one product and release.
 */

public final class ProcessFile implements ProcessBase {

  private String         m_fname   = null;
  private String         m_product = null;
  private String         m_release = null;
  private ProcessGroup[] m_grp     = null;

  private ProcessFile() { }

  /**
   * Reads the license file and keeps the groups of the given product and release; an empty
   * product or release matches every group.
   */
  public static ProcessFile load(String product, String release) throws ProcessException {
    File f = ProcessUtil.getProcessPathName(product, release);
    if (!f.isFile()) {
      throw new ProcessFileNotFoundException("Unable to find the license file", f.getPath());
    }
    Document doc = null;
    try {
      DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      doc = db.parse(f);
    } catch (Exception e) {
      throw new BadProcessFileException(e.toString(), f.getPath());
    }
    Element top = doc.getDocumentElement();
    if (top == null || !TAG_TOP.equals(top.getTagName())) {
      throw new BadProcessFileException(f.getPath());
    }
    ProcessFile pf = new ProcessFile();
    pf.m_fname = f.getPath();
    pf.m_product = product;
    pf.m_release = release;
    Vector grps = new Vector();
    NodeList gl = top.getElementsByTagName(TAG_GROUP);
    for (int i = 0; i < gl.getLength(); i++) {
      Element ge = (Element) gl.item(i);
      String gprod = ge.getAttribute(PROP_PRODUCT);
      String grel  = ge.getAttribute(PROP_RELEASE);
      if ((product.length() > 0 && !product.equals(gprod))
          || (release.length() > 0 && !release.equals(grel)))
        continue;
      ProcessGroup grp = new ProcessGroup(gprod, grel);
      NodeList ll = ge.getElementsByTagName(TAG_COMP);
      for (int j = 0; j < ll.getLength(); j++) {
        grp.addProcess(new Process(attributes(ll.item(j))));
      }
      grps.addElement(grp);
    }
    pf.m_grp = new ProcessGroup[grps.size()];
    grps.copyInto(pf.m_grp);
    return pf;
  }

  private static Properties attributes(Node n) {
    Properties props = new Properties();
    NamedNodeMap attrs = n.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      props.put(a.getNodeName(), a.getNodeValue());
    }
    return props;
  }

  public ProcessGroup[] getgrp() {
    return m_grp;
  }

  public String getFileName() {
    return m_fname;
  }

  /**
   * Every license of the component in the loaded groups, in file order.
   */
  public Vector vgetProcess(String component) throws ProcessException {
    Vector vp = new Vector();
    for (int i = 0; i < m_grp.length; i++) {
      for (int j = 0; j < m_grp[i].size(); j++) {
        Process p = m_grp[i].getProcess(j);
        if (component.equals(p.getComponent()))
          vp.addElement(p);
      }
    }
    if (vp.size() == 0) {
      throw new NoSuchProcessException(m_product, m_release, component);
    }
    return vp;
  }

  public Process getProcess(String component) throws ProcessException {
    return (Process) vgetProcess(component).elementAt(0);
  }
}
