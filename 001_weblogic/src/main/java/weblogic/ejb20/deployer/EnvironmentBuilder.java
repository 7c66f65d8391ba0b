package weblogic.ejb20.deployer;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import weblogic.deployment.EnvironmentException;
import weblogic.ejb20.dd.EJBReference;
import weblogic.ejb20.dd.EnvironmentEntry;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.ejb20.persistence.spi.EjbEntityRef;

/**
 * Fills a bean's java:comp context: env-entries as their values, resource-refs and ejb-refs as
 * links to the JNDI names the server-specific descriptor gives them, all under "env", and
 * "UserTransaction".
 */
public class EnvironmentBuilder {
  private final Context root;
  private Context env;

  public EnvironmentBuilder(Context root) {
    this.root = root;
  }

  private Context env() throws NamingException {
    if (env == null) {
      try {
        env = (Context) root.lookup("env");
      } catch (NameNotFoundException e) {
        env = root.createSubcontext("env");
      }
    }
    return env;
  }

  /** An env-entry's value is made by its type's String constructor (java.lang.Integer, ...). */
  public void addEnvironmentEntries(Collection entries) throws NamingException, EnvironmentException {
    for (Iterator i = entries.iterator(); i.hasNext();) {
      EnvironmentEntry e = (EnvironmentEntry) i.next();
      Object value;
      try {
        Class c = Class.forName(e.getType());
        Constructor k = c.getConstructor(new Class[] {String.class});
        value = k.newInstance(new Object[] {e.getValueString()});
      } catch (Exception x) {
        throw new EnvironmentException("env-entry " + e.getName() + ": cannot make a " + e.getType()
                                       + " of '" + e.getValueString() + "': " + x);
      }
      env().bind(e.getName(), value);
    }
  }

  public void addResourceReferences(Collection refs) throws NamingException, EnvironmentException {
    for (Iterator i = refs.iterator(); i.hasNext();) {
      ResourceReference r = (ResourceReference) i.next();
      if (r.getJNDIName() == null) {
        throw new EnvironmentException("resource-ref " + r.getName() + " has no JNDI name");
      }
      env().bind(r.getName(), new LinkRef(r.getJNDIName()));
    }
  }

  public void addEJBReferences(Collection refs) throws NamingException, EnvironmentException {
    for (Iterator i = refs.iterator(); i.hasNext();) {
      EJBReference r = (EJBReference) i.next();
      if (r.getJNDIName() == null) {
        throw new EnvironmentException("ejb-ref " + r.getName() + " has no JNDI name");
      }
      env().bind(r.getName(), new LinkRef(r.getJNDIName()));
    }
  }

  /** Each bean outside the jar that a relationship names, under its ejb-ref-name. */
  public void addEJBEntityRefs(Collection refs) throws NamingException {
    for (Iterator i = refs.iterator(); i.hasNext();) {
      EjbEntityRef r = (EjbEntityRef) i.next();
      env().bind(r.getEjbRefName(), new LinkRef(r.getRemoteEjbName()));
    }
  }

  public void addUserTransaction() throws NamingException {
    root.bind("UserTransaction", new LinkRef("javax.transaction.UserTransaction"));
  }

  public Context getContext() {
    return root;
  }
}
