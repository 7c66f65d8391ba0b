package weblogic.xml.util;

import java.io.PrintWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes a DOM document or element as indented XML text.
 */
public class DocumentWriter {

  public static void write(Node node, PrintWriter out) {
    write(node, out, 0);
    out.flush();
  }

  private static void write(Node node, PrintWriter out, int depth) {
    switch (node.getNodeType()) {
      case Node.DOCUMENT_NODE: {
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) write(children.item(i), out, depth);
        break;
      }
      case Node.DOCUMENT_TYPE_NODE: {
        DocumentType dt = (DocumentType) node;
        out.print("<!DOCTYPE " + dt.getName());
        if (dt.getPublicId() != null) {
          out.print(" PUBLIC \"" + dt.getPublicId() + "\" \"" + dt.getSystemId() + "\"");
        } else if (dt.getSystemId() != null) {
          out.print(" SYSTEM \"" + dt.getSystemId() + "\"");
        }
        out.println(">");
        break;
      }
      case Node.ELEMENT_NODE: {
        indent(out, depth);
        out.print("<" + node.getNodeName());
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
          Attr a = (Attr) attrs.item(i);
          out.print(" " + a.getName() + "=\"" + XMLOutputStream.escape(a.getValue()) + "\"");
        }
        NodeList children = node.getChildNodes();
        if (children.getLength() == 0) {
          out.println("/>");
        } else if (children.getLength() == 1 && children.item(0).getNodeType() == Node.TEXT_NODE) {
          out.println(">" + XMLOutputStream.escape(children.item(0).getNodeValue())
                      + "</" + node.getNodeName() + ">");
        } else if (children.getLength() == 1 && children.item(0).getNodeType() == Node.CDATA_SECTION_NODE) {
          out.println("><![CDATA[" + children.item(0).getNodeValue() + "]]></" + node.getNodeName() + ">");
        } else {
          out.println(">");
          for (int i = 0; i < children.getLength(); i++) write(children.item(i), out, depth + 1);
          indent(out, depth);
          out.println("</" + node.getNodeName() + ">");
        }
        break;
      }
      case Node.TEXT_NODE: {
        String text = node.getNodeValue().trim();
        if (text.length() > 0) {
          indent(out, depth);
          out.println(XMLOutputStream.escape(text));
        }
        break;
      }
      case Node.COMMENT_NODE:
        indent(out, depth);
        out.println("<!--" + node.getNodeValue() + "-->");
        break;
      case Node.CDATA_SECTION_NODE:
        indent(out, depth);
        out.println("<![CDATA[" + node.getNodeValue() + "]]>");
        break;
      default:
        break;
    }
  }

  private static void indent(PrintWriter out, int depth) {
    for (int i = 0; i < depth; i++) out.print("  ");
  }
}
