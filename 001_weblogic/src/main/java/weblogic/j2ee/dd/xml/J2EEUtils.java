package weblogic.j2ee.dd.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads the descriptor of an application, META-INF/application.xml.
 */
public class J2EEUtils {

  public static final String APPLICATION_DD = "META-INF/application.xml";

  public static J2EEDeploymentDescriptor loadDeploymentDescriptor(VirtualJarFile jar)
    throws IOException, XMLParsingException, XMLProcessingException
  {
    ZipEntry entry = jar.getEntry(APPLICATION_DD);
    if (entry == null) throw new XMLProcessingException(jar.getName() + " has no " + APPLICATION_DD);
    Document doc;
    InputStream in = jar.getInputStream(entry);
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setValidating(false);
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      doc = f.newDocumentBuilder().parse(in);
    } catch (ParserConfigurationException e) {
      throw new XMLParsingException(e);
    } catch (SAXException e) {
      throw new XMLParsingException(APPLICATION_DD + " of " + jar.getName(), e);
    } finally {
      in.close();
    }
    Element root = doc.getDocumentElement();
    if (!root.getTagName().equals("application")) {
      throw new XMLProcessingException(APPLICATION_DD + " is not an application descriptor");
    }
    J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor();
    String display = text(root, "display-name");
    if (display != null) dd.setDisplayName(display);
    NodeList modules = root.getElementsByTagName("module");
    for (int i = 0; i < modules.getLength(); i++) {
      Element m = (Element) modules.item(i);
      String ejb = text(m, "ejb");
      if (ejb != null) {
        dd.addModuleDescriptor(new EJBModuleDescriptor(ejb));
        continue;
      }
      NodeList webs = m.getElementsByTagName("web");
      if (webs.getLength() > 0) {
        Element w = (Element) webs.item(0);
        String uri = text(w, "web-uri");
        if (uri == null) throw new XMLProcessingException("a web module without web-uri");
        dd.addModuleDescriptor(new WebModuleDescriptor(uri, text(w, "context-root")));
      }
    }
    return dd;
  }

  private static String text(Element e, String tag) {
    NodeList l = e.getElementsByTagName(tag);
    if (l.getLength() == 0) return null;
    Node n = l.item(0);
    return n.getTextContent() == null ? null : n.getTextContent().trim();
  }
}
