package weblogic.utils.compiler;

/**
 * An error while generating source code from a template.
 */
public class CodeGenerationException extends Exception {
   public CodeGenerationException(String msg) {
      super(msg);
   }
}
