package weblogic.osd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import weblogic.xml.util.XMLOutputStream;

/**
 * A software package described in the Open Software Description format (an
 * .osd file): its name, version, title and abstract, where it is published,
 * how it is started and its implementations.
 */
public class Pakage {

  private String packageName;
  private String title;
  private String abstractText;
  private String url;
  private String packageType;
  private int major, minor, micro;
  private CodeBase codeBase;
  private Parameters parameters;
  private SystemProps systemProps;
  private final List implementations = new ArrayList();

  public void setPackageName(String packageName) { this.packageName = packageName; }

  public void setTitle(String title) { this.title = title; }

  public void setAbstract(String abstractText) { this.abstractText = abstractText; }

  public void setURL(String url) { this.url = url; }

  public void setPackageType(String packageType) { this.packageType = packageType; }

  public void setVersion(int major, int minor, int micro) {
    this.major = major;
    this.minor = minor;
    this.micro = micro;
  }

  public void setCodeBase(CodeBase codeBase) { this.codeBase = codeBase; }

  public void setParameters(Parameters parameters) { this.parameters = parameters; }

  public void setSystemProps(SystemProps systemProps) { this.systemProps = systemProps; }

  public void addImplementation(Implementation impl) { implementations.add(impl); }

  /** Writes the package as an OSD document. */
  public void save(XMLOutputStream out) throws IOException {
    out.startElement("SOFTPKG", new String[] {
      "NAME", packageName, "VERSION", major + "," + minor + "," + micro + ",0",
      "HREF", url, "TYPE", packageType });
    if (title != null) out.textElement("TITLE", title);
    if (abstractText != null) out.textElement("ABSTRACT", abstractText);
    if (codeBase != null) codeBase.save(out);
    if (parameters != null) parameters.save(out, "PARAMETERS");
    if (systemProps != null) systemProps.save(out, "SYSTEMPROPS");
    for (int i = 0; i < implementations.size(); i++) ((Implementation) implementations.get(i)).save(out);
    out.endElement("SOFTPKG");
    out.flush();
  }
}
