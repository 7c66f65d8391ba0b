package weblogic.ejb20.ejbc;

import weblogic.utils.Getopt2;

/**
 * Makes the EJB compiler for a set of options.
 */
public final class EJBCFactory {
  private EJBCFactory() {
  }

  public static EJBC createEJBC(Getopt2 opts) {
    return new EJBC(opts);
  }
}
