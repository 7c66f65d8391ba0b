package weblogic.osd;

import java.io.IOException;

import weblogic.xml.util.XMLOutputStream;

/**
 * Where the files of a software package are fetched from, and their size in
 * kilobytes.
 */
public class CodeBase {

  private final Pakage pakage;
  private final int size;
  private final String href;
  private final String filename;

  public CodeBase(Pakage pakage, int size, String href, String filename) {
    this.pakage = pakage;
    this.size = size;
    this.href = href;
    this.filename = filename;
  }

  void save(XMLOutputStream out) throws IOException {
    out.startElement("CODEBASE", new String[] {
      "HREF", href, "SIZE", String.valueOf(size), "FILENAME", filename });
    out.endElement("CODEBASE");
  }
}
