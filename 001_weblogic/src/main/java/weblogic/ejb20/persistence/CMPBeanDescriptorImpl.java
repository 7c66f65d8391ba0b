package weblogic.ejb20.persistence;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.deployer.EntityBeanInfoImpl;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;

/**
 * What a persistence type learns of one CMP bean, read from the bean's info and its classes.
 */
public class CMPBeanDescriptorImpl implements CMPBeanDescriptor {
  private final EntityBeanInfoImpl bi;

  public CMPBeanDescriptorImpl(EntityBeanInfoImpl bi) {
    this.bi = bi;
  }

  public String getEJBName() {
    return bi.getEJBName();
  }

  public Class getBeanClass() {
    return bi.getBeanClass();
  }

  public Class getRemoteInterfaceClass() {
    return bi.getRemoteInterfaceClass();
  }

  public Class getPrimaryKeyClass() {
    return bi.getPrimaryKeyClass();
  }

  /** A key with no primkey-field is a class of its own holding several fields. */
  public boolean hasComplexPrimaryKey() {
    return bi.getCMPDescriptor().getCMPrimaryKeyFieldName() == null;
  }

  public List getPrimaryKeyFieldNames() {
    List l = new ArrayList();
    String pk = bi.getCMPDescriptor().getCMPrimaryKeyFieldName();
    if (pk != null) {
      l.add(pk);
    } else {
      Field[] f = getPrimaryKeyClass().getFields();
      for (int i = 0; i < f.length; i++) l.add(f[i].getName());
    }
    return l;
  }

  public Class getFieldClass(String fieldName) {
    if (!getCMPFieldNames().contains(fieldName)) return null;
    try {
      return getBeanClass().getField(fieldName).getType();
    } catch (NoSuchFieldException e) {
      // a 2.0 bean declares its fields as abstract accessors
      try {
        String n = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        return getBeanClass().getMethod("get" + n, new Class[0]).getReturnType();
      } catch (NoSuchMethodException e2) {
        return null;
      }
    }
  }

  public String getGeneratedBeanClassName() {
    return bi.getInstanceClassName();
  }

  public ClassLoader getClassLoader() {
    return bi.getClassLoader();
  }

  public List getCMPFieldNames() {
    List l = new ArrayList();
    Collection c = bi.getCMPDescriptor().getAllContainerManagedFields();
    for (Iterator i = c.iterator(); i.hasNext();) l.add(((FieldDescriptor) i.next()).getName());
    return l;
  }
}
