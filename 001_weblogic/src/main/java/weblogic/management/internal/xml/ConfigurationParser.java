package weblogic.management.internal.xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.internal.Helper;

/**
 * Reads a domain's config.xml into administration MBeans. The root element
 * is the Domain; each element inside it is an MBean whose type is the
 * element's name and whose name is its Name attribute, and an element inside
 * an MBean's element is a child of that MBean (a part that the MBean made
 * itself, such as a server's Log, is the one it made). The other attributes of an
 * element are the MBean's attribute values in their string form. All MBeans
 * are made before any value is set, so that values may name MBeans that come
 * later in the file.
 */
public class ConfigurationParser {

  private final RepositoryMBean repository;
  private final String domainName;

  public ConfigurationParser(RepositoryMBean repository, String domainName) {
    this.repository = repository;
    this.domainName = domainName;
  }

  public void parse(Reader in) throws IOException, ConfigurationException {
    Document doc;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setValidating(false);
      doc = f.newDocumentBuilder().parse(new InputSource(in));
    } catch (ParserConfigurationException e) {
      throw new ConfigurationException(e);
    } catch (SAXException e) {
      throw new ConfigurationException("config.xml of domain " + domainName + " is not well formed", e);
    } finally {
      in.close();
    }
    Element root = doc.getDocumentElement();
    if (!root.getTagName().equals("Domain")) {
      throw new ConfigurationException("the root element of config.xml must be Domain, not " + root.getTagName());
    }
    String name = root.getAttribute("Name");
    if (name.length() > 0 && !name.equals(domainName)) {
      throw new ConfigurationException("config.xml is the domain " + name + ", not " + domainName);
    }
    List made = new ArrayList();   // {Element, WebLogicObjectName}
    try {
      WebLogicObjectName domain = new WebLogicObjectName(domainName, "Domain", domainName);
      MBeanServer mbs = Admin.getAdminMBeanHome().getMBeanServer();
      if (!mbs.isRegistered(domain)) {
        Helper.createAdminMBean(domainName, "Domain", domainName, null);
      }
      made.add(new Object[] { root, domain });
      createChildren(root, null, domain, made);
    } catch (MBeanCreationException e) {
      throw new ConfigurationException(e);
    } catch (javax.management.MalformedObjectNameException e) {
      throw new ConfigurationException(e);
    }
    for (int i = 0; i < made.size(); i++) {
      Object[] m = (Object[]) made.get(i);
      setAttributes((Element) m[0], (WebLogicObjectName) m[1]);
    }
  }

  private void createChildren(Element parent, WebLogicObjectName parentName,
                              WebLogicObjectName owner, List made)
    throws MBeanCreationException
  {
    NodeList children = parent.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node n = children.item(i);
      if (n.getNodeType() != Node.ELEMENT_NODE) continue;
      Element e = (Element) n;
      String name = e.getAttribute("Name");
      WebLogicObjectName on = null;
      {
        // the parts of an MBean that it makes itself (a server's Log, SSL..., the domain's
        // Log, JTA...) carry its name
        try {
          WebLogicObjectName part = new WebLogicObjectName(name.length() == 0 ? owner.getName() : name,
                                                           e.getTagName(), domainName, owner);
          if (Admin.getAdminMBeanHome().getMBeanServer().isRegistered(part)) on = part;
        } catch (javax.management.MalformedObjectNameException ex) {
          throw new MBeanCreationException(ex);
        }
      }
      if (on == null) {
        if (name.length() == 0) name = Helper.assignAutoName(e.getTagName());
        on = Helper.createAdminMBean(name, e.getTagName(), domainName, parentName);
      }
      made.add(new Object[] { e, on });
      createChildren(e, on, on, made);
    }
  }

  private void setAttributes(Element e, WebLogicObjectName on) throws ConfigurationException {
    MBeanServer mbs = Admin.getAdminMBeanHome().getMBeanServer();
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      String attr = a.getNodeName();
      if (attr.equals("Name")) continue;
      try {
        MBeanAttributeInfo info = Helper.getWriteAttribute(attr, mbs.getMBeanInfo(on));
        if (info == null) {
          Helper.warning("Ignoring unknown attribute " + attr + " of " + on);
          continue;
        }
        Object value = Helper.getTypedValue(info, a.getNodeValue(), domainName, true);
        mbs.setAttribute(on, new Attribute(info.getName(), value));
      } catch (Exception ex) {
        throw new ConfigurationException("setting " + attr + "=\"" + a.getNodeValue() + "\" on " + on, ex);
      }
    }
  }
}
