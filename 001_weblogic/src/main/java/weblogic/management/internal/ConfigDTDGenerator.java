/*
 * Builds a config.dtd file that describes the configuration MBean types by reading their MBean
 * metadata through reflection. The constructor loads metadata for each interface in the
 * configuration package directory that extends the configuration MBean root. It keys that metadata
 * by MBean type and seeds a work stack with the Domain type. generate runs printElements, which
 * pops types off the stack and writes an ELEMENT and an ATTLIST declaration for each one via
 * printElement. printElement pushes the embedded and child types it finds, so types are printed
 * depth-first from Domain, and a printed list keeps any type from being written twice.
 */
package weblogic.management.internal;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeSet;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.utils.Getopt2;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StringUtils;

public class ConfigDTDGenerator
{  
     /**
      * Root configuration MBean interface. It decides which scanned classes become DTD elements
      * and which attribute types count as embedded or child MBeans.
      */
     private static final Class CLASS_CONFIGURATION;
     static {
          try {
               CLASS_CONFIGURATION =
                    Class.forName("weblogic.management.configuration.ConfigurationMBean");
          }
          catch (ClassNotFoundException classNotFoundException) {
               // A static initializer cannot throw a checked exception, so a failed load is
               // wrapped and class initialization fails.
               throw new NestedRuntimeException(classNotFoundException);
          }
     }

     // These types will be sprinkled into the domain.  If something
     // is missed, then the only result is that the dtd won't know
     // about that element.
     private static final String[] TOPLEVEL_TYPES = {
          "Server", "Cluster", "Machine",
          "UnixMachine", "Application",
          "FileRealm", "NTRealm", "UnixRealm",
          "JMSServer", "JMSConnectionFactory",
          "JMSFileStore", "JMSJDBCStore",
          "JMSTemplate", "JMSJDBCStore",
          "JDBCTxDataSource",  "XMLRegistry", "StartupClass", "ShutdownClass", "DomainLogFilter",
          "VirtualHost", "CachingRealm", "CustomRealm", "LDAPRealm",  "RDBMSRealm",
	  "WLECConnectionPool", "JoltConnectionPool", "XMLRegistryEntry",
	  "JMSFileStore", "JDBCConnectionPool", "JDBCDataSource",
          "JDBCMultiPool",
          "FileT3",
          "MailSession"

     };

     // These are the names of attributes that are always -- even when
     // they aren't excluded in the MBeanInfo -- to be excluded from
     // processing.
     private static final String[] SKIP_ATTS = {
          "Parent", "Registered", "Type", "ObjectName", "CachingDisabled", "MBeanInfo"
     };

     /**
      * Options are parsed by the constructor, and generate writes the file and closes it.
      */
     public static void main(String[] args) throws Exception {
          new ConfigDTDGenerator(args).generate();
     }

     /**
      * Relative path, so new File resolves it against the current working directory; the tool must
      * run from the directory above this source tree.
      */
     private static final String MBEAN_SRC = "weblogic/management/configuration";

     /////////////////////////////////////////////////////////////////
     private boolean mVerbose;
     /**
      * Opened by the constructor and closed by generate, so each instance can produce only one
      * DTD.
      */
     private PrintWriter out;
     private File mFile;
     /**
      * ExtendedInfo entries still to print, in LIFO order: the entry pushed last is printed next.
      */
     private Stack mInfoStack;
     /**
      * MBean type name to its MBeanInfo; getInfo reads from here and throws when a type is
      * missing.
      */
     private Map mInfos;

     // c'tor ////////////////////////////////////////////////////////
     public ConfigDTDGenerator(String[] args)
          throws IOException
     {
          Getopt2 opts = new Getopt2();
          opts.addOption("d", "directory", "Directory in which to place config.dtd");
          opts.addFlag("help", "Show this message");
          opts.addFlag("verbose", "Verbose output");
          opts.grok(args);

          if (opts.hasOption("help")) {
               opts.usageAndExit("weblogic.management.internal.ConfigDTDGenerator");
          }

          mVerbose = opts.hasOption("verbose");
          // With no -d the file goes to the current directory; "-d build" gives build/config.dtd,
          // and the file name is always config.dtd.
          mFile = new File(opts.getOption("d", "."), "config.dtd");
          // FileWriter truncates any existing config.dtd here, before any metadata has been
          // loaded.
          out = new PrintWriter(new FileWriter(mFile));
          // Must run before the push below, because getInfo("Domain") needs the map filled or it
          // throws.
          mInfos = getMBeanInfos(new File(MBEAN_SRC));
          mInfoStack = new Stack();
          // Domain is the only root; a type appears in the DTD only if it can be reached from
          // Domain through attributes, adders or the special cases in analyzeAtts.
          mInfoStack.push(getInfo("Domain"));
     }

     private void alwaysSay(String m) {
          System.out.println(m);
     }


     /**
      * Sorts each attribute of info that is neither excluded nor in SKIP_ATTS into one of three
      * collections: atts for plain ATTLIST entries, attcollected for embedded MBeans, or children
      * for repeatable child types. It returns the longest name among those sorted attributes, or
      * -1 if there are none, and that value is used as the padding width. Embedded and child names
      * also count toward that width.
      */
     private int analyzeAtts(ExtendedInfo info, Collection atts, Collection attcollected, Collection children) {
          MBeanAttributeInfo[] ainfos = info.getAttributes();
          int max = -1;
          for (int i = 0; i < ainfos.length; i++) {
               ExtendedAttributeInfo ai = (ExtendedAttributeInfo) ainfos[i];
               say("  checking "+info.getClassName()+"."+ai.getName());
               // Excluded attributes are dropped before the SKIP_ATTS check, so they never affect
               // the padding width.
               if (ai.isExcluded()) continue;
               // If it's not been excluded, use it.
               String name = ai.getName();
               // ...unless it's in the SKIP_ATTS array
               if (!arrayContains(SKIP_ATTS, name)) {
                    // What's the max length of any attribute?  This is
                    // for padding the attribute names.
                    int len = name.length();
                    if (len > max) max = len;
                    // Which attributes in the current context are
                    // embedded types, or children?  Those are
                    // processed later.
                    if (isEmbedded(info, ai)) {
                         // The embedded test runs before the child test, and the attribute's own
                         // name is used as the MBean type key, so that name must exist in mInfos
                         // or getInfo throws.
                         attcollected.add(getInfo(ainfos[i].getName())); // leave it for processing later
                    }
                    else if (isChild(info, ai)) {
                         // isChild only passes array types, so getComponentType is non-null here.
                         String childType = Helper.mbeanType(ai.getTypeClass().getComponentType().getName());
                         // Special cases: Target children stay plain attributes,
                         // JMSDestination children expand to topics and queues.
                         if (childType.equals("Target")) {
                              atts.add(ainfos[i]);
                         } else if (childType.equals("JMSDestination")) {
                              children.add(getInfo("JMSTopic"));
                              children.add(getInfo("JMSQueue"));
                         } else {
                              children.add(getInfo(childType));
                         }
                    }
                    // Okay, not a child, so its just an attribute.
                    else {
                         atts.add(ainfos[i]); // process attribute immediately
                    }
               }
          }

          // Special cases:
          String className = Helper.mbeanType(info.getClassName());
          // Domain also gets every TOPLEVEL_TYPES entry, appended after children found through
          // attributes. A type listed twice is printed once, because printElements skips entries
          // it has already printed.
          if (className.equals("Domain")) {
               for (int i = 0; i < TOPLEVEL_TYPES.length; i++) {
                    children.add(getInfo(TOPLEVEL_TYPES[i]));
               }
          } else if (className.equals("Application")) {
               children.add(getInfo("EJBComponent"));
               children.add(getInfo("WebAppComponent"));
          }
          return max;
     }

     // arrayContains
     private boolean arrayContains(String[] list, String element) {
          // Exact, case-sensitive match by linear scan; list entries must be non-null.
          for (int i = 0; i < list.length; i++) {
               if (list[i].equals(element)) return true;
          }
          return false;
     }

     // generate - make the DTD /////////////////////////////////////
     public void generate()
          throws IOException
     {
          // The whole DTD is written before close flushes the file. The completion message is
          // printed even without -verbose.
          printElements();
          out.close();
          alwaysSay("Generated "+mFile);
     }
     
     /**
      * Returns the first operation whose name starts with "add", takes exactly one parameter, and
      * has a declared parameter type that is childClass or one of its supertypes. When
      * checkConfigurable is set, the text after "add" is passed through Helper.makePlural and
      * looked up as an attribute of the parent. A matching adder counts only if that attribute is
      * configurable; otherwise the search goes on. Returns null when nothing matches.
      */
     public static MBeanOperationInfo getAdder(Class childClass, ExtendedInfo parentInfo, boolean checkConfigurable) {
          MBeanOperationInfo result = null;
          MBeanOperationInfo[] opInfos = parentInfo.getOperations();
          for (int i = 0; i < opInfos.length; i++) {
               // find the adder
               MBeanOperationInfo opInfo = opInfos[i];
               String opName = opInfo.getName();

               if (opName.startsWith("add")) {
                    MBeanParameterInfo[] mParams = opInfo.getSignature();
                    if (mParams.length == 1) {
                         Class parameterClass = null;
                         try {
                              // A parameter type that cannot be loaded stops the whole run with an
                              // unchecked exception instead of skipping that operation.
                              parameterClass = Class.forName(mParams[0].getType());
                         }
                         catch (ClassNotFoundException e) {
                              throw new NestedRuntimeException(e);
                         }

                         // Matches by assignability, so an adder that takes a general supertype
                         // also matches each subtype passed as childClass.
                         if (parameterClass.isAssignableFrom(childClass)) {
                              if (!checkConfigurable) {
                                   result = opInfo;
                                   break;
                              } else {
                                   // check that it's okay to call it
                                   String attName = opName.substring(3, opName.length());
                                   attName = Helper.makePlural(attName); // ### hack
                                   ExtendedAttributeInfo ai = getAttributeInfo(parentInfo, attName);
                                   if (ai.isConfigurable()) {
                                        result = opInfo;
                                        break;
                                   }
                              }
                         }
                    }
               }
          }
          return result;
     }

     /**
      * Linear search for the attribute with exactly this name; returns null if there is none.
      */
     private static ExtendedAttributeInfo getAttributeInfo(ExtendedInfo info, String getterName) {
          ExtendedAttributeInfo result = null;
          ExtendedAttributeInfo[] ais = (ExtendedAttributeInfo[]) info.getAttributes();
          for (int i = 0; i < ais.length; i++) {
               if (ais[i].getName().equals(getterName)) {
                    result = ais[i];
                    break;
               }
          }
          return result;
     }

     /**
      * Throws instead of returning null, so every type named by an attribute, an adder or a
      * special case must have been loaded from MBEAN_SRC.
      */
     private ExtendedInfo getInfo(String typeName) {
          ExtendedInfo result = (ExtendedInfo) mInfos.get(typeName);
          if (result == null) {
               throw new RuntimeException("No info for "+typeName);
          }
          return result;
     }

     // getMBeanInfos - look in src location and get the MBeanInfos
     private Map getMBeanInfos(File dir) {
          Map result = new HashMap();
          say("Looking in "+dir);
          String[] files = dir.list();
          for (int i = 0; i < files.length; i++) {
               int endex = files[i].indexOf(".java");
               if (endex == -1) continue;
               String className = files[i].substring(0, endex);

               // Get the MBeanInfo, map on the mbean type
               Class clazz = null;
               try {
                    clazz = Class.forName("weblogic.management.configuration."+className);
                    if (clazz.isInterface() && CLASS_CONFIGURATION.isAssignableFrom(clazz)) {
                         MBeanInfo info = Helper.getMBeanInfo(clazz);
                         String mbeanName = Helper.mbeanType(info.getClassName());
                         result.put(mbeanName, info);
                         say("added "+clazz);
                    } else {
                         say("skipped "+clazz);
                    }
               }
               catch (ClassNotFoundException e) {
                    e.printStackTrace();
               }
               catch (ConfigurationException e) {
                    e.printStackTrace();
               }
          }
          return result;
     }
     
     /**
      * Loads target by name and reports whether getMethod finds a public method, including
      * inherited ones, with that name and either exactly one parameter of type param or no
      * parameters when param is null.
      */
     private boolean hasMethod(String target, String methName, Class param) {
          boolean result = false;

          Class[] params = null;
          if (param != null) {
               params = new Class[1];
               params[0] = param;
          }

          Class clazz = null;
          try {
               clazz = Class.forName(target);
          }
          catch (ClassNotFoundException e) {
               throw new NestedRuntimeException(e);
          }

          try {
               clazz.getMethod(methName, params);
               result = true;
          }
          catch (NoSuchMethodException e) {
          }

          return result;
     }

     // Is this a child?
     private boolean isChild(ExtendedInfo current, ExtendedAttributeInfo ai) 
     {
          boolean result = false;

          Class attType = ai.getTypeClass();
          if (!attType.isArray()) {
               return result; // stop processing -- not an array
          } 
          // It's an array, now is it a configuration mbean?
          Class cType = attType.getComponentType();
          if (!CLASS_CONFIGURATION.isAssignableFrom(cType)) {
               return result; // not a configuration mbean
          }
          // okay, this thing is definitely an MBean, and is
          // definitely an array, but is it a child?  The
          // existence of an adder method in the parent signals
          // a child.
          MBeanOperationInfo adder = getAdder(cType, current, false); // don't check configurable
          if (adder != null) {
               result = true;
          }
          
          if (result == true) {
               say("#########"+current.getClassName()+"."+ai.getName()+" is a child.");
          }
          return result;
     }

     /**
      * Only non-array configuration MBean attributes can qualify, because an array class is never
      * assignable to the root interface. Security.PasswordPolicy is always embedded. Otherwise an
      * attribute is embedded when the parent interface has no public setter for it.
      */
     private boolean isEmbedded(ExtendedInfo current, ExtendedAttributeInfo ai) {
          boolean result = true;

          Class attType = ai.getTypeClass();
          if (!CLASS_CONFIGURATION.isAssignableFrom(attType)) {
               return false;
          }

          // Special Case: Password Policy is embedded, but always created
          String className = Helper.mbeanType(current.getClassName());
          if (className.equals("Security") &&
              ai.getName().equals("PasswordPolicy")) {
               return true;
          }

          // Here's the check to see if it is embedded -- if it can not
          // be set, it's created and thus embedded...
          String setterName = "set"+ai.getName();
          // The setter's parameter must be exactly the attribute type; a setter taking any other
          // type does not count, and the attribute is then treated as embedded.
          result = !hasMethod(current.getClassName(), setterName, ai.getTypeClass());
          if (result == true) {
               say("#########"+current.getClassName()+"."+ai.getName()+" is a embedded.");
          }
          return result;
     }

     // printAttlist
     private void printAttlist(ExtendedInfo current, Collection atts, int maxAttNameLength) {
          // Writes one line per attribute, in the iteration order of atts, with the name padded to
          // maxAttNameLength. The type is an enumeration when legal values exist, for example
          // values A and B give (A|B). A primitive boolean gives (true|false), and anything else,
          // including the Boolean wrapper, gives CDATA.
          out.print("<!ATTLIST ");
          String mbeanType = Helper.mbeanType(current.getClassName());
          out.print(mbeanType);
          out.print("\n");
          Iterator iter = atts.iterator();
          while (iter.hasNext()) {
               ExtendedAttributeInfo ai = (ExtendedAttributeInfo) iter.next();
               String name = ai.getName();
               out.print("  ");
               out.print(StringUtils.padStringWidth(name, maxAttNameLength));
               out.print("  ");
               // Possible values of the attribute...
               Object[] legalValues = ai.getLegalValues();
               if (legalValues != null && legalValues.length > 0) {
                    out.print("(");
                    for (int i = 0; i < legalValues.length; i++) {
                         out.print(legalValues[i].toString());
                         if (i < legalValues.length - 1) {
                              out.print("|");
                         }
                    }
                    out.print(")");
               }
               else if (ai.getTypeClass().equals(boolean.class)) {
                    out.print("(true|false)");
               }
               else {
                    out.print("CDATA       ");
               }
               out.print("     ");
               // Attributes without a default are IMPLIED, except Name
               // and attributes that may not be null
               Object defaultValue = ai.getDefaultValue();
               // With no default, Name and attributes that may not be null are #REQUIRED, and the
               // rest are #IMPLIED.
               if (defaultValue == null) {
                    if (name.equals("Name") || !ai.getLegalNull() ) {
                         out.print("#REQUIRED");
                    } else {
                         out.print("#IMPLIED");
                    }
               } else if (defaultValue instanceof WebLogicMBean) {
                    out.print("'");
                    out.print(((WebLogicMBean)defaultValue).getName());
                    out.print("'");
               } else if (defaultValue.getClass().isArray()) {
                    // ### Hack -- only supports String and MBean arrays
                    Object[] defaultArray = (Object[])defaultValue;

                    // An empty array default counts as having no default.
                    if (defaultArray.length == 0) {
                         out.print("#IMPLIED");
                    } else {
                         out.print("'");
                         for (int i = 0; i < defaultArray.length; ++i) {
                              if (defaultArray[i] instanceof WebLogicMBean) {
                                   out.print(((WebLogicMBean) defaultArray[i]).getName());
                              } else {
                                   out.print(defaultArray[i]);
                                   if (i < defaultArray.length - 1) {
                                        out.print(",");
                                   }
                              }
                         }
                         out.print("'");
                    } 
               } else {
                    out.print("'");
                    out.print(defaultValue);
                    out.print("'");
               }
               out.print("\n");
          }
          // The closing bracket has no newline; printElements adds the blank lines that separate
          // declarations.
          out.print(">");
     }

     // printElement : given an mbean's metadata, print the related element
     // to the DTD.  This method collects attributes, processes children
     // and processes embedded children elements.
     public void printElement(ExtendedInfo current)
          throws IOException
     {
          // collect and print attributes and embedded/children
          TreeSet atts = new TreeSet(new InfoComparator());
          ArrayList attsCollected = new ArrayList();
          ArrayList children = new ArrayList();
          int max = analyzeAtts(current, atts, attsCollected, children);

          //////////////////////////////
          out.print("<!ELEMENT ");
          // The content model is the embedded types as optional (T?) followed by the child types
          // as repeatable (T*), joined by commas, for example "<!ELEMENT Foo (A?),(B*)>". A type
          // with neither gets no content model at all.
          out.print(Helper.mbeanType(current.getClassName()));
          
          // Print the attributes that are embedded
          if (attsCollected.size() > 0 ||
              children.size() > 0) {
               // if any collected attributes, print space
               out.print(" ");
          }
          for (Iterator it = attsCollected.iterator(); it.hasNext(); ) {
               ExtendedInfo attCollecter = (ExtendedInfo) it.next();
               out.print("(");
               out.print(Helper.mbeanType(attCollecter.getClassName()));
               out.print("?)");
               if (it.hasNext() || children.size() > 0) {
                    out.print(",");
               }
          }
          // Print the attributes that are children
          for (Iterator it = children.iterator(); it.hasNext();) {
               ExtendedInfo childInfo = (ExtendedInfo)it.next();
               out.print("(");
               out.print(Helper.mbeanType(childInfo.getClassName()));
               out.print("*)");
               if (it.hasNext()) {
                    out.print(",");
               }
          }
          // Now place the children infos on the stack for processing
          for (int i = children.size() - 1; i >= 0; i--) {
               ExtendedInfo child = (ExtendedInfo) children.get(i);
               mInfoStack.push(child);
          }
          // push atts which will be in embedded elements
          for (int i = attsCollected.size() - 1; i >= 0; i--) {
               ExtendedInfo attCollector = (ExtendedInfo) attsCollected.get(i);
               mInfoStack.push(attCollector);
          }
          
          /////////////////////////////
          // Now, end the ELEMENT
          out.print(">\n");

          // The ATTLIST is written after the ELEMENT line even when atts is empty, which gives a
          // declaration holding only the type name.
          printAttlist(current, atts, max);
     }
     
     // printElements
     public void printElements()
          throws IOException
     {
          // Checked with contains, a linear scan by equals, so every pop costs time proportional
          // to the number of types already printed.
          Collection printed = new ArrayList();
          while (!mInfoStack.empty()) {
               ExtendedInfo info = (ExtendedInfo) mInfoStack.pop();
               if (printed.contains(info)) {
                    continue;
               }
               printed.add(info);
               say("----------------\nprocessing "+info.getClassName());
               printElement(info);
               out.print("\n\n");
          }

          // Find any infos that might have been missed -- anything in
          // mInfos that doesn't exist in the printed collection.
          if (mVerbose) {
               say("\n\n The following MBeans were not represented in the DTD:");
               // values() is a view backed by mInfos, so removeAll also deletes the printed types
               // from mInfos; this report must therefore run after all printing.
               Collection remaining = mInfos.values();
               remaining.removeAll(printed);
               TreeSet sorted = new TreeSet(new InfoComparator());
               sorted.addAll(remaining);
               Iterator it = sorted.iterator();
               while (it.hasNext()) {
                    ExtendedInfo info = (ExtendedInfo) it.next();
                    say(info.getClassName());
               }
          }
     }

     /**
      * Orders attributes by name and MBean infos by class name. A pair that mixes the two kinds,
      * or includes anything else, throws.
      */
     private class InfoComparator implements Comparator {
          public int compare(Object o1, Object o2) {
               int result = 0;
               String s1 = null;
               String s2 = null;
               if (o1 instanceof ExtendedAttributeInfo &&
                   o2 instanceof ExtendedAttributeInfo) {
                    s1 = ((ExtendedAttributeInfo)o1).getName();
                    s2 = ((ExtendedAttributeInfo)o2).getName();
                    result = s1.compareTo(s2);
               } else if (o1 instanceof ExtendedInfo &&
                          o2 instanceof ExtendedInfo) {
                    s1 = ((ExtendedInfo)o1).getClassName();
                    s2 = ((ExtendedInfo)o2).getClassName();
                    result = s1.compareTo(s2);
               } else {
                    throw new RuntimeException("internal error: not info?");
               }
               return result;
          }
     }

     // say()
     private void say(String s) {
          // Diagnostics appear only with -verbose.
          if (mVerbose) {
               System.out.println(s);
          }
     }
}
