package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * A file name extension and its MIME type.
 */
public class MimeMappingDescriptor {
  private String extension;
  private String mimeType;

  public MimeMappingDescriptor(Element e) {
    extension = DDUtils.text(e, "extension");
    mimeType = DDUtils.text(e, "mime-type");
  }

  public String getExtension() { return extension; }
  public String getMimeType() { return mimeType; }

  void toXML(ServletXMLWriter w) {
    w.start("mime-mapping");
    w.element("extension", extension);
    w.element("mime-type", mimeType);
    w.end("mime-mapping");
  }
}
