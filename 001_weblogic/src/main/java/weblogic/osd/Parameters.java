package weblogic.osd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import weblogic.xml.util.XMLOutputStream;

/**
 * The parameters a software package is started with: plain arguments or
 * name, value pairs.
 */
public class Parameters {

  private final List params = new ArrayList();   // String[] {name, value}; name null for a plain argument

  public void addParameter(String value) {
    params.add(new String[] { null, value });
  }

  public void addParameter(String name, String value) {
    params.add(new String[] { name, value });
  }

  void save(XMLOutputStream out, String element) throws IOException {
    out.startElement(element, null);
    for (int i = 0; i < params.size(); i++) {
      String[] p = (String[]) params.get(i);
      out.startElement("PARAM", new String[] { "NAME", p[0], "VALUE", p[1] });
      out.endElement("PARAM");
    }
    out.endElement(element);
  }
}
