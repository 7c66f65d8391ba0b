package weblogic.ejb20.ejbc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.deployer.EntityBeanInfoImpl;
import weblogic.ejb20.persistence.CMPBeanDescriptorImpl;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.ejb20.utils.ddconverter.WebLogicCmp20Loader_WLS510;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.utils.Executable;
import weblogic.utils.Getopt2;

/**
 * The EJB compiler run by the deployer on a jar that changed: it makes sure that the container
 * classes of each bean (its home, its remote object and, for CMP, the class its persistence type
 * generates) can be loaded with the jar's classes. The home and remote object are taken as the jar
 * or the output directory (option "d") brings them; the persister of a CMP bean that neither
 * brings is generated and compiled into the output directory. A bean whose classes are missing is
 * an error.
 */
public class EJBC {
  private final Getopt2 opts;
  private DD dd;
  private ClassLoader loader;
  private EJBComponentMBean mbean;

  EJBC(Getopt2 opts) {
    this.opts = opts;
  }

  public void setupEJB(DD dd, ClassLoader loader, EJBComponentMBean mbean) {
    this.dd = dd;
    this.loader = loader;
    this.mbean = mbean;
  }

  public void compileEJB() throws ErrorCollectionException {
    ErrorCollectionException errors = new ErrorCollectionException();
    for (Iterator i = dd.getAllBeans().iterator(); i.hasNext();) {
      EJBean b = (EJBean) i.next();
      if (b.getHomeInterfaceName() != null) {
        check(errors, b, b.getBeanClassName() + "HomeImpl");
        check(errors, b, b.getBeanClassName() + "EOImpl");
      }
      if (b instanceof EntityBean && !((EntityBean) b).isBeanManagedPersistence()
          && ((EntityBean) b).getCMPDescriptor().getPersistenceUse() != null) {
        String name = b.getBeanClassName() + "_"
              + ((EntityBean) b).getCMPDescriptor().getPersistenceUse().getIdentifier();
        try {
          Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
          generate(errors, (EntityBean) b, name);
        }
        check(errors, b, name);
      }
    }
    if (!errors.getExceptions().isEmpty()) throw errors;
  }

  /**
   * Generates the persister class of a CMP bean from its RDBMS descriptor (the type-storage of
   * the persistence type it uses) and compiles it into the output directory.
   */
  private void generate(ErrorCollectionException errors, EntityBean b, final String name) {
    String fail = "Bean '" + b.getEJBName() + "': cannot generate " + name + ": ";
    try {
      CMPDescriptor cmp = b.getCMPDescriptor();
      String storage = null;
      for (Iterator i = cmp.getPersistenceTypeAnnotations().iterator(); i.hasNext();) {
        CMPDescriptor.PersistenceTypeInfo t = (CMPDescriptor.PersistenceTypeInfo) i.next();
        if (t.getIdentifier().equals(cmp.getPersistenceUse().getIdentifier())) storage = t.getFileName();
      }
      WebLogicCmp20Loader_WLS510 l = new WebLogicCmp20Loader_WLS510();
      InputStreamReader r = new InputStreamReader(loader.getResourceAsStream(storage), "UTF-8");
      try {
        l.process(r);
      } finally {
        r.close();
      }
      for (Iterator i = l.getLog().getErrors().iterator(); i.hasNext();) errors.add(new EJBCException(fail + i.next()));
      if (!l.getLog().getErrors().isEmpty()) return;
      CMPBeanDescriptor bd = new CMPBeanDescriptorImpl(new EntityBeanInfoImpl(b, loader)) {
        public String getGeneratedBeanClassName() {
          return name;
        }
      };
      RDBMSBean rb = l.getRDBMSBean();
      rb.setEjbName(b.getEJBName());
      rb.setAbstractSchemaName(b.getEJBName());
      rb.setCMPBeanDescriptor(bd);
      // the home's finders give the finders' types; findByPrimaryKey looks for the key fields
      StringBuffer q = new StringBuffer("WHERE ");
      for (int i = 0; i < bd.getPrimaryKeyFieldNames().size(); i++) {
        q.append(i > 0 ? " AND " : "").append("(" + bd.getPrimaryKeyFieldNames().get(i) + " = ?" + (i + 1) + ")");
      }
      Finder byKey = new Finder("findByPrimaryKey", q.toString());
      byKey.setParameterClassTypes(new Class[] {bd.getPrimaryKeyClass()});
      rb.addFinder(byKey);
      Method[] ms = Class.forName(b.getHomeInterfaceName(), false, loader).getMethods();
      for (Iterator i = rb.getFinders().iterator(); i.hasNext();) {
        Finder f = (Finder) i.next();
        for (int j = 0; j < ms.length; j++) {
          if (!ms[j].getName().equals(f.getName())) continue;
          Class rt = ms[j].getReturnType();
          f.setReturnClassType(Enumeration.class.isAssignableFrom(rt) ? Collection.class : rt);
        }
      }
      String dir = opts.getOption("d");
      RDBMSCodeGenerator g = new RDBMSCodeGenerator(opts);
      g.setRootDirectoryName(dir);
      g.setTargetDirectory(dir);
      g.setCMPBeanDescriptor(bd);
      g.setRDBMSBean(rb);
      g.setFinderList(rb.getFinders());
      g.setPrimaryKeyFields(bd.getPrimaryKeyFieldNames());
      g.setParameterMap(new HashMap());
      g.setEjbSelectInternalList(new ArrayList());
      g.generate(new ArrayList());
      compile(errors, fail, g.getGeneratedFiles());
    } catch (Exception e) {
      errors.add(new EJBCException(fail + e));
    }
  }

  /** Runs the compiler of the options on the files; the sources stay when keepgenerated is set. */
  private void compile(ErrorCollectionException errors, String fail, List files) throws Exception {
    List cmd = new ArrayList();
    cmd.add(opts.getOption("compiler"));
    if (opts.getBooleanOption("nowarn", false)) cmd.add("-nowarn");
    cmd.add("-classpath");
    cmd.add(opts.getOption("classpath"));
    cmd.add("-d");
    cmd.add(opts.getOption("d"));
    for (Iterator i = files.iterator(); i.hasNext();) cmd.add(((File) i.next()).getPath());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (!new Executable(out, out).exec((String[]) cmd.toArray(new String[0])))
      errors.add(new EJBCException(fail + "the compiler failed: " + out));
    if (!opts.getBooleanOption("keepgenerated", false)) {
      for (Iterator i = files.iterator(); i.hasNext();) ((File) i.next()).delete();
    }
  }

  private void check(ErrorCollectionException errors, EJBean b, String className) {
    try {
      Class.forName(className, false, loader);
    } catch (ClassNotFoundException e) {
      errors.add(new EJBCException("Bean '" + b.getEJBName() + "': no container class " + className
                                   + " in the jar or in " + opts.getOption("d")));
    }
  }
}
