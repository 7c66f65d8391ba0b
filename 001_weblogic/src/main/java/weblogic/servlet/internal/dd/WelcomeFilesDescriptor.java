package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The welcome files of a web application, in order.
 */
public class WelcomeFilesDescriptor {
  private List files = new ArrayList();

  public WelcomeFilesDescriptor(Element e) {
    for (Iterator i = DDUtils.children(e, "welcome-file").iterator(); i.hasNext();)
      files.add(((Element) i.next()).getTextContent().trim());
  }

  public List getWelcomeFilesList() { return files; }

  void toXML(ServletXMLWriter w) {
    w.start("welcome-file-list");
    for (Iterator i = files.iterator(); i.hasNext();) w.element("welcome-file", i.next());
    w.end("welcome-file-list");
  }
}
