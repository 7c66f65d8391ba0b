package weblogic.management.internal.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;

/**
 * Writes the administration MBeans of a domain as its config.xml document:
 * the Domain element holds the element of every other MBean of the domain,
 * and a child MBean's element goes inside its parent's. Each MBean writes its
 * own element (ConfigurationMBean.getXml). Elements come in the order of
 * their type and name. The repository that holds the file is not part of it.
 */
public class ConfigurationGenerator {

  public Node getXml(MBeanServer mbs, String domainName)
    throws InstanceNotFoundException, ConfigurationException
  {
    Document doc;
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new ConfigurationException(e);
    }
    WebLogicObjectName domain;
    List names = new ArrayList();
    try {
      domain = new WebLogicObjectName(domainName, "Domain", domainName);
      for (Iterator it = mbs.queryNames(new ObjectName(domainName + ":*"), null).iterator(); it.hasNext(); ) {
        ObjectName on = (ObjectName) it.next();
        // copies held by servers (Location) and runtime MBeans are not configuration
        if (on.getKeyProperty("Location") != null) continue;
        String type = on.getKeyProperty("Type");
        if (type == null || type.endsWith("Runtime") || type.equals("Domain")
            || type.equals("Repository")) continue;
        names.add(new WebLogicObjectName(on));
      }
    } catch (javax.management.MalformedObjectNameException e) {
      throw new ConfigurationException(e);
    }
    if (!mbs.isRegistered(domain)) throw new InstanceNotFoundException(domain.toString());
    Collections.sort(names, new Comparator() {
      public int compare(Object a, Object b) {
        WebLogicObjectName x = (WebLogicObjectName) a, y = (WebLogicObjectName) b;
        int c = x.getType().compareTo(y.getType());
        return c != 0 ? c : String.valueOf(x.getName()).compareTo(String.valueOf(y.getName()));
      }
    });
    Element root = element(mbs, domain, doc);
    doc.appendChild(root);
    Map elements = new HashMap();
    for (int i = 0; i < names.size(); i++) {
      WebLogicObjectName on = (WebLogicObjectName) names.get(i);
      Element e = element(mbs, on, doc);
      if (e != null) elements.put(on, e);
    }
    for (int i = 0; i < names.size(); i++) {
      WebLogicObjectName on = (WebLogicObjectName) names.get(i);
      Element e = (Element) elements.get(on);
      if (e == null) continue;
      WebLogicObjectName parent = on.getParent();
      Element pe = parent == null ? null : (Element) elements.get(parent);
      (pe != null ? pe : root).appendChild(e);
    }
    return doc;
  }

  private static Element element(MBeanServer mbs, ObjectName on, Document doc)
    throws InstanceNotFoundException, ConfigurationException
  {
    try {
      return (Element) mbs.invoke(on, "getXml", new Object[] { doc },
                                  new String[] { Document.class.getName() });
    } catch (InstanceNotFoundException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationException("writing " + on, e);
    }
  }
}
