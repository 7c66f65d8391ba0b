package weblogic.ejb20.dd.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.dd.RoleDescriptor;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads the descriptors of an ejb-jar into one DD: META-INF/ejb-jar.xml, then what
 * META-INF/weblogic-ejb-jar.xml adds to its beans (JNDI names, persistence types) and its security roles (principals).
 */
public final class DDUtils {
  static final String EJB_JAR = "META-INF/ejb-jar.xml";
  static final String WL_EJB_JAR = "META-INF/weblogic-ejb-jar.xml";
  private static final Pattern WL_VERSION = Pattern.compile("WebLogic (\\d+\\.\\d+\\.\\d+) EJB");

  private DDUtils() {
  }

  public static DD loadDeploymentDescriptor(JarFile jar)
    throws IOException, XMLParsingException, XMLProcessingException
  {
    ZipEntry e = jar.getEntry(EJB_JAR);
    if (e == null) throw new XMLProcessingException(jar.getName() + " has no " + EJB_JAR);
    InputStream in = jar.getInputStream(e);
    DD dd;
    try {
      EjbJarLoader_EJB11 loader = new EjbJarLoader_EJB11();
      loader.process(new InputStreamReader(in, "UTF-8"));
      dd = loader.getDD();
    } finally {
      in.close();
    }
    dd.setJarFileName(jar.getName());
    e = jar.getEntry(WL_EJB_JAR);
    if (e != null) {
      in = jar.getInputStream(e);
      try {
        addWeblogicDescriptor(dd, in);
      } finally {
        in.close();
      }
    }
    return dd;
  }

  private static String text(Element parent, String tag) {
    NodeList l = parent.getElementsByTagName(tag);
    return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
  }

  private static void addWeblogicDescriptor(DD dd, InputStream in)
    throws IOException, XMLParsingException, XMLProcessingException
  {
    Document doc;
    try {
      DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      // the DTD is named for validating editors; the reader needs only the elements
      b.setEntityResolver(new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
          return new InputSource(new StringReader(""));
        }
      });
      doc = b.parse(new InputSource(in));
    } catch (ParserConfigurationException x) {
      throw new XMLProcessingException(x);
    } catch (SAXException x) {
      throw new XMLParsingException("Failed to parse " + WL_EJB_JAR, x);
    }
    if (doc.getDoctype() != null && doc.getDoctype().getPublicId() != null) {
      Matcher m = WL_VERSION.matcher(doc.getDoctype().getPublicId());
      if (m.find()) dd.setWeblogicVersion(m.group(1));
    }
    NodeList beans = doc.getElementsByTagName("weblogic-enterprise-bean");
    for (int i = 0; i < beans.getLength(); i++) {
      Element wb = (Element) beans.item(i);
      String name = text(wb, "ejb-name");
      EJBean bean = null;
      for (Iterator it = dd.getAllBeans().iterator(); it.hasNext();) {
        EJBean b = (EJBean) it.next();
        if (b.getEJBName().equals(name)) bean = b;
      }
      if (bean == null) {
        throw new XMLProcessingException(WL_EJB_JAR + " names bean '" + name + "', which ejb-jar.xml does not declare");
      }
      // jndi-name is the last child of the bean; resource and ejb refs have their own
      NodeList kids = wb.getChildNodes();
      for (int k = 0; k < kids.getLength(); k++) {
        if (kids.item(k) instanceof Element && ((Element) kids.item(k)).getTagName().equals("jndi-name")) {
          bean.setJNDIName(kids.item(k).getTextContent().trim());
        }
      }
      // the caching descriptor (entity-cache in later versions): its cache size and concurrency
      if (text(wb, "max-beans-in-cache") != null) {
        bean.getCachingDescriptor().setMaxBeansInCache(Integer.parseInt(text(wb, "max-beans-in-cache")));
      }
      bean.getCachingDescriptor().setConcurrencyStrategy(text(wb, "concurrency-strategy"));
      if (text(wb, "trans-timeout-seconds") != null) {
        bean.setTransactionTimeoutSeconds(Integer.parseInt(text(wb, "trans-timeout-seconds")));
      }
      if (bean instanceof EntityBean && !((EntityBean) bean).isBeanManagedPersistence()) {
        CMPDescriptor cmp = ((EntityBean) bean).getCMPDescriptor();
        NodeList types = wb.getElementsByTagName("persistence-type");
        for (int t = 0; t < types.getLength(); t++) {
          Element pt = (Element) types.item(t);
          cmp.addPersistenceTypeAnnotation(new CMPDescriptor.PersistenceTypeInfo(
            text(pt, "type-identifier"), text(pt, "type-version"), text(pt, "type-storage")));
        }
        NodeList uses = wb.getElementsByTagName("persistence-use");
        if (uses.getLength() > 0) {
          Element pu = (Element) uses.item(0);
          cmp.setPersistenceUse(new CMPDescriptor.PersistenceTypeUse(text(pu, "type-identifier"), text(pu, "type-version")));
        }
      }
    }
    // the principals that each security role of ejb-jar.xml is given to
    NodeList assignments = doc.getElementsByTagName("security-role-assignment");
    for (int i = 0; i < assignments.getLength(); i++) {
      Element a = (Element) assignments.item(i);
      RoleDescriptor rd = dd.getRoleDescriptor(text(a, "role-name"));
      NodeList principals = a.getElementsByTagName("principal-name");
      for (int p = 0; rd != null && p < principals.getLength(); p++) {
        rd.addSecurityPrincipal(principals.item(p).getTextContent().trim());
      }
    }
  }
}
