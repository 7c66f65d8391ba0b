package weblogic.ejb20.persistence.spi;

import java.util.ArrayList;
import java.util.List;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Base of the code generators of persistence plugins: it generates, for one CMP bean, the class
 * named by the descriptor's generated bean class name, from the templates the plugin names.
 */
public abstract class CMPCodeGenerator extends CodeGenerator {
   /** An output that knows the bean it is generated for. */
   public static class Output extends CodeGenerator.Output {
      private final CMPBeanDescriptor bd;

      public Output(String packageName, String className, List templates, CMPBeanDescriptor bd) {
         super(packageName, className, templates);
         this.bd = bd;
      }

      public CMPBeanDescriptor getCMPBeanDescriptor() {
         return bd;
      }
   }

   protected CMPBeanDescriptor bd;
   protected Class ejbClass;
   protected boolean isContainerManagedBean = true;
   protected String[] keyFieldNames;
   protected String[] nonKeyFieldNames;

   public CMPCodeGenerator() {
      super();
   }

   public CMPCodeGenerator(Getopt2 opts) {
      super(opts);
   }

   public void setCMPBeanDescriptor(CMPBeanDescriptor bd) {
      this.bd = bd;
      this.ejbClass = bd.getBeanClass();
      List keys = bd.getPrimaryKeyFieldNames();
      keyFieldNames = (String[]) keys.toArray(new String[keys.size()]);
      List nonKeys = new ArrayList(bd.getCMPFieldNames());
      nonKeys.removeAll(keys);
      nonKeyFieldNames = (String[]) nonKeys.toArray(new String[nonKeys.size()]);
   }

   /** The templates of the plugin, as class path resources. */
   protected abstract List typeSpecificTemplates();

   protected List outputs(List inputs) {
      String name = bd.getGeneratedBeanClassName();
      int dot = name.lastIndexOf('.');
      List l = new ArrayList();
      l.add(new Output(dot == -1 ? "" : name.substring(0, dot), name.substring(dot + 1), typeSpecificTemplates(), bd));
      return l;
   }

   /** Reads the templates of the output; a missing or broken template is an EJBCException. */
   protected void prepare(CodeGenerator.Output output) throws EJBCException, ClassNotFoundException {
      try {
         super.prepare(output);
      } catch (EJBCException e) {
         throw e;
      } catch (ClassNotFoundException e) {
         throw e;
      } catch (Exception e) {
         throw new EJBCException("Cannot read the templates of " + output.getClassName() + ": " + e);
      }
   }

   /** The package of the generated class. */
   public String packageName() {
      String name = bd.getGeneratedBeanClassName();
      return name.lastIndexOf('.') == -1 ? "" : name.substring(0, name.lastIndexOf('.'));
   }

   /** The bean class the generated class extends. */
   public String beanClassName() {
      return javaCodeForType(bd.getBeanClass());
   }

   /** Simple name of the generated class. */
   public String cmpBeanClassName() {
      String name = bd.getGeneratedBeanClassName();
      return name.substring(name.lastIndexOf('.') + 1);
   }

   public String pk_class() {
      return javaCodeForType(bd.getPrimaryKeyClass());
   }

   /** The Java source name of a type. */
   protected String javaCodeForType(Class c) {
      return c.isArray() ? javaCodeForType(c.getComponentType()) + "[]" : c.getName().replace('$', '.');
   }
}
