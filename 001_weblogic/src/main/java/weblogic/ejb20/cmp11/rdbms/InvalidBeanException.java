package weblogic.ejb20.cmp11.rdbms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All the errors found in one RDBMS descriptor, gathered so that one read reports them all.
 */
public class InvalidBeanException extends Exception {
   private final List exceptions = new ArrayList();

   public InvalidBeanException() {
      super("Invalid RDBMS bean descriptor");
   }

   public void add(Exception e) {
      exceptions.add(e);
   }

   public void addCollection(InvalidBeanException ibe) {
      exceptions.addAll(ibe.exceptions);
   }

   public List getExceptions() {
      return exceptions;
   }

   public String getMessage() {
      StringBuffer sb = new StringBuffer(super.getMessage());
      for (Iterator i = exceptions.iterator(); i.hasNext();) {
         sb.append("\n  ").append(i.next());
      }
      return sb.toString();
   }
}
