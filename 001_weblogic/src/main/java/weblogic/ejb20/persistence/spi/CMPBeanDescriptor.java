package weblogic.ejb20.persistence.spi;

import java.util.List;

/**
 * What a persistence plugin learns of one container-managed entity bean: its classes, its
 * container-managed fields and its primary key.
 */
public interface CMPBeanDescriptor {
   String getEJBName();

   Class getBeanClass();

   Class getRemoteInterfaceClass();

   Class getPrimaryKeyClass();

   boolean hasComplexPrimaryKey();

   /** The names of the fields that make up the primary key. */
   List getPrimaryKeyFieldNames();

   /** The type of a container-managed field, or null if the bean has no such field. */
   Class getFieldClass(String fieldName);

   /** Full name of the class the container generates from the bean class. */
   String getGeneratedBeanClassName();

   ClassLoader getClassLoader();

   /** The names of all container-managed fields, primary key fields included. */
   List getCMPFieldNames();
}
