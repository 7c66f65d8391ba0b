package weblogic.management.xml;

import weblogic.xml.process.XMLProcessor;

/**
 * Base of the readers of the running-managed-servers file: they fill the
 * descriptor set with setDD.
 */
public abstract class ManagedServerDescriptorReader implements XMLProcessor {

  protected ManagedServerDescriptor dd;

  public void setDD(ManagedServerDescriptor dd) {
    this.dd = dd;
  }
}
