/*
 * Publishes two demo packages for the DRP export service: an applet, ZUpdate, and an application,
 * ZSimple. Each is built as a Pakage, saved as an XML .osd file in the publish root, and mapped to
 * its classes directory in the publish properties. The compiled demo classes are then copied from
 * the server's clientclasses tree into the examples tree. run() must set the static HOST and the
 * version fields first, since both package builders read them into their URLs and versions;
 * failures other than ThreadDeath are printed and swallowed.
 */
package weblogic.release;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.StringTokenizer;

import weblogic.drp.admin.PublishProperties;
import weblogic.osd.CodeBase;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.osd.Parameters;
import weblogic.osd.SystemProps;
import weblogic.version;
import weblogic.xml.util.XMLOutputStream;

public class ZACDemoInstaller implements Runnable {
  /**
   * publishSave is the publish root, where the .osd files go; zacDir is installDir/examples/zac,
   * created by the constructor.
   */
  File installDir, publishSave, zacDir;
  int majorVersion, minorVersion, microVersion;
  final static String UPDATE_NAME = "ZUpdate";
  final static String UPDATE_CLASS = "examples.zac.update.UpdateApplet";
  final static String SIMPLE_NAME = "ZSimple";
  final static String SIMPLE_CLASS = "examples.zac.simple.ZSimple";		

  /**
   * Static and overwritten by run() with the local host name, so every URL built afterwards, in
   * any instance, uses that name.
   */
  static String HOST = "localhost";
  final static char sep = File.separatorChar;
  final static String DOC_URL = "http://docs.example";

  public ZACDemoInstaller(File installDir){
    this.installDir = installDir;
    publishSave = PublishProperties.getPublishRoot();
    zacDir = new File(this.installDir, "examples"+sep+"zac");
    zacDir.mkdirs();
  }

  /**
   * Copies only the plain files directly inside src and skips subdirectories. If src cannot be
   * listed, nothing is created, not even dst. One 2 KB buffer serves every file.
   */
  void copyDir(File src,File dst) throws IOException {
    String [] lst = src.list();
    if (lst == null) return;
    dst.mkdirs();
    byte buff[] = new byte[2048];
    for (int i=0; i < lst.length; i++){
      File cur = new File(src, lst[i]);
      if (cur.isDirectory()) continue;
      copyFile(cur, new File(dst, lst[i]), buff);
    }
  }

  /**
   * read returns -1 at end of file, which ends the loop; both streams are closed in finally even
   * if a copy fails.
   */
  void copyFile(File file, File dst, byte buff[]) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      OutputStream out = new FileOutputStream(dst);
      try {
        int cnt;
        while ((cnt = in.read(buff)) > 0){
          out.write(buff, 0, cnt);
        }
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
  }

  Pakage createSimplePackage() throws Exception {
    Pakage p = new Pakage();
    p.setPackageName(SIMPLE_NAME);
    p.setTitle("Simple ZAC GUI example");
    p.setAbstract(
	"Basic ZAC example showing how \n" +
	"parameters & system properties are passed.  \n\n" +
	"See "+ DOC_URL + "\n" +
	"for details on running the example."
	       );
    p.setURL("http://"+HOST+":7001/drp-exports/"+SIMPLE_NAME+'/');
    p.setVersion(majorVersion, minorVersion, microVersion);

    CodeBase cb = null;
    cb = new CodeBase(p, 20,
		      "http://"+HOST+":7001/drp-exports/"+SIMPLE_NAME+'/',
		      null);

    p.setCodeBase(cb);
    Parameters oParams = new Parameters();
    oParams.addParameter("hello");
    oParams.addParameter(HOST);
    oParams.addParameter("These");
    oParams.addParameter("are");
    oParams.addParameter("arguments");
    oParams.addParameter("to");
    oParams.addParameter("main");
    p.setParameters(oParams);	
    p.setPackageType("Application");

    Implementation impl = new Implementation();	
    impl.setDiskSize(34);
    impl.setClasspath(".");
    impl.setMainClass(SIMPLE_CLASS);
    String codeBase = "http://"+HOST+":7001/classes/";
    impl.setAppletCodeBase(codeBase);
    impl.setAppletDocBase(codeBase + "index.html");		
    impl.addCodeBase(cb);
    p.addImplementation(impl);

    SystemProps sProps = new SystemProps();	
    sProps.addParameter("ZAC", "Cool!!");
    p.setSystemProps(sProps);
    return p;	
  }

  /**
   * Unlike the simple package, the parameters here are name/value pairs and no system properties
   * are set.
   */
  Pakage createUpdatePackage() throws Exception {
    Pakage p = new Pakage();
    p.setPackageName(UPDATE_NAME);
    p.setTitle("ZAC Update Example");
    p.setAbstract(
	"ZAC example for dynamic updates.\n\n  " +
        "See "+ DOC_URL + "\n" +
	"for details on running the example."
    );
    p.setURL("http://"+HOST+":7001/drp-exports/"+UPDATE_NAME+'/');
    p.setVersion(majorVersion, minorVersion, microVersion);

    CodeBase cb = null;
    cb = new CodeBase(p, 20,
		      "http://"+HOST+":7001/drp-exports/"+UPDATE_NAME+'/',
		      null);

    p.setCodeBase(cb);
    Parameters oParams = new Parameters();
    oParams.addParameter("WIDTH","400");
    oParams.addParameter("HEIGHT", "400");
    oParams.addParameter("weblogic.zac.showAppletMenu", "false");
    oParams.addParameter("image","tyran.gif");
    oParams.addParameter("label", "Tyrannasaurus Rex!");
    p.setParameters(oParams);
    p.setPackageType("Applet");

    Implementation impl = new Implementation();	
    impl.setDiskSize(34);
    impl.setClasspath(".");
    impl.setMainClass(UPDATE_CLASS);
    String codeBase = "http://"+HOST+":7001/classes/";
    impl.setAppletCodeBase(codeBase);
    impl.setAppletDocBase(codeBase + "index.html");		
    impl.addCodeBase(cb);
    p.addImplementation(impl);
    return p;	
  }

  /**
   * Falls back to "localhost" when the local name cannot be resolved.
   */
  static String getLocalHostName(){
    try {
      return InetAddress.getLocalHost().getHostName();
    } catch (Exception e){
      return "localhost";
    }
  }

  /**
   * Starts from 1.0.0 and overwrites the fields in order from tokens split on dots and spaces. For
   * "6.0 beta", major becomes 6 and minor 0; then "beta" throws NumberFormatException, which is
   * swallowed, leaving micro at 0.
   */
  public void getWLVersion(){
    majorVersion=1;microVersion=0;minorVersion=0;
    String s = version.getBuildVersion();
    try {
      StringTokenizer st = new StringTokenizer(s,". ");
      if (st.hasMoreElements())
        majorVersion=Integer.parseInt(st.nextToken());
      if (st.hasMoreElements())
        minorVersion=Integer.parseInt(st.nextToken());
      if (st.hasMoreElements())
        microVersion=Integer.parseInt(st.nextToken());
    } catch (NumberFormatException nfe){
    }
  }

  static void p(String s){
    System.out.println("ZACDemoInstall: "+s);
  }

  /**
   * ThreadDeath is rethrown so a stopped thread still ends; anything else is printed and the
   * thread simply finishes.
   */
  public void run(){
    try {
      HOST = getLocalHostName();
      getWLVersion();
      run0();
    } catch (java.lang.ThreadDeath td){
      throw td;
    } catch (Throwable t){
      t.printStackTrace();
    }
  }


  void run0() throws Exception {
    // The publish root is created before the .osd files are written into it.
    publishSave.mkdirs();
    Pakage p = createUpdatePackage();
    OutputStream out =
      new FileOutputStream(new File(publishSave, "ZUpdate.osd"));

    p.save(new XMLOutputStream(out, XMLOutputStream.PRETTY));
    out.close();
    p = createSimplePackage();
    out =
      new FileOutputStream(new File(publishSave, "ZSimple.osd"));
    p.save(new XMLOutputStream(out, XMLOutputStream.PRETTY));
    out.close();
    // Each package name maps to the absolute path of its classes directory under zacDir, for
    // example ZSimple to installDir/examples/zac/simple/classes.
    PublishProperties pp = PublishProperties.getProperties();
    pp.setPackageDirectory(UPDATE_NAME,
                           (new File(zacDir, "update"+sep+"classes")).getAbsolutePath());
    pp.setPackageDirectory(SIMPLE_NAME,
                           (new File(zacDir, "simple"+sep+"classes")).getAbsolutePath());
    pp.saveProperties();

    // The examples/zac/simple package path is repeated beneath classes, so the copied files keep
    // their package path under the directory registered above.
    copyDir(new File(installDir, "myserver"+sep+"clientclasses"+sep+"examples"+sep+"zac"+sep+"simple"),
            new File(installDir, "examples"+sep+"zac"+sep+"simple"+sep+"classes"+sep+"examples"+sep+"zac"+sep+"simple"));
    copyDir(new File(installDir, "myserver"+sep+"clientclasses"+sep+"examples"+sep+"zac"+sep+"update"),
            new File(installDir, "examples"+sep+"zac"+sep+"update"+sep+"classes"+sep+"examples"+sep+"zac"+sep+"update"));
  }
}
