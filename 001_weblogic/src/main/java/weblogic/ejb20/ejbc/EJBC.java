package weblogic.ejb20.ejbc;

import java.util.Iterator;

import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.utils.ErrorCollectionException;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.utils.Getopt2;

/**
 * The EJB compiler run by the deployer on a jar that changed: it makes sure that the container
 * classes of each bean (its home, its remote object and, for CMP, the class its persistence type
 * generates) can be loaded with the jar's classes. This server takes them as they were generated
 * into the jar or the output directory (option "d"); a bean whose classes are missing is an error.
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
      check(errors, b, b.getBeanClassName() + "HomeImpl");
      check(errors, b, b.getBeanClassName() + "EOImpl");
      if (b instanceof EntityBean && !((EntityBean) b).isBeanManagedPersistence()
          && ((EntityBean) b).getCMPDescriptor().getPersistenceUse() != null) {
        check(errors, b, b.getBeanClassName() + "_"
              + ((EntityBean) b).getCMPDescriptor().getPersistenceUse().getIdentifier());
      }
    }
    if (!errors.getExceptions().isEmpty()) throw errors;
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
