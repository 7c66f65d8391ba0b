package weblogic.ejb20.ejbc.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The Java source of a method's declaration, for generated code that overrides it: toString
 * gives "public RT name(T0 arg0, T1 arg1) throws E1, E2".
 */
public class MethodSignature {
   private final Method method;

   public MethodSignature(Method m) {
      this.method = m;
   }

   private static String type(Class c) {
      return c.isArray() ? type(c.getComponentType()) + "[]" : c.getName().replace('$', '.');
   }

   public Class getReturnType() {
      return method.getReturnType();
   }

   /** "arg0, arg1" */
   public String getParametersAsArgs() {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < method.getParameterTypes().length; i++) {
         if (i > 0) sb.append(", ");
         sb.append("arg").append(i);
      }
      return sb.toString();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      int mod = method.getModifiers() & (Modifier.PUBLIC | Modifier.PROTECTED);
      sb.append(Modifier.toString(mod)).append(mod == 0 ? "" : " ");
      sb.append(type(method.getReturnType())).append(' ').append(method.getName()).append('(');
      Class[] p = method.getParameterTypes();
      for (int i = 0; i < p.length; i++) {
         if (i > 0) sb.append(", ");
         sb.append(type(p[i])).append(" arg").append(i);
      }
      sb.append(')');
      Class[] ex = method.getExceptionTypes();
      for (int i = 0; i < ex.length; i++) {
         sb.append(i == 0 ? " throws " : ", ").append(type(ex[i]));
      }
      return sb.toString();
   }
}
