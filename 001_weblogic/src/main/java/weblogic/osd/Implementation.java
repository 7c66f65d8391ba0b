package weblogic.osd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import weblogic.xml.util.XMLOutputStream;

/**
 * One implementation of a software package: its main class, class path,
 * applet code and document base, size on disk and code bases.
 */
public class Implementation {

  private int diskSize;
  private String classpath;
  private String mainClass;
  private String appletCodeBase;
  private String appletDocBase;
  private final List codeBases = new ArrayList();

  public void setDiskSize(int diskSize) { this.diskSize = diskSize; }

  public void setClasspath(String classpath) { this.classpath = classpath; }

  public void setMainClass(String mainClass) { this.mainClass = mainClass; }

  public void setAppletCodeBase(String appletCodeBase) { this.appletCodeBase = appletCodeBase; }

  public void setAppletDocBase(String appletDocBase) { this.appletDocBase = appletDocBase; }

  public void addCodeBase(CodeBase cb) { codeBases.add(cb); }

  void save(XMLOutputStream out) throws IOException {
    out.startElement("IMPLEMENTATION", null);
    out.startElement("DISKSIZE", new String[] { "VALUE", String.valueOf(diskSize) });
    out.endElement("DISKSIZE");
    if (classpath != null) out.textElement("CLASSPATH", classpath);
    if (mainClass != null) out.textElement("MAINCLASS", mainClass);
    if (appletCodeBase != null) out.textElement("APPLETCODEBASE", appletCodeBase);
    if (appletDocBase != null) out.textElement("APPLETDOCBASE", appletDocBase);
    for (int i = 0; i < codeBases.size(); i++) ((CodeBase) codeBases.get(i)).save(out);
    out.endElement("IMPLEMENTATION");
  }
}
