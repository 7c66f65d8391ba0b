package weblogic.management.xml;

import java.io.IOException;

import weblogic.xml.process.XMLProcessingException;

/**
 * Base of the writers of the running-managed-servers file: they write the
 * descriptor set with setDD.
 */
public abstract class ManagedServerDescriptorWriter {

  protected ManagedServerDescriptor dd;

  public void setDD(ManagedServerDescriptor dd) {
    this.dd = dd;
  }

  public abstract void generate(String root, Object[] args) throws IOException, XMLProcessingException;
}
