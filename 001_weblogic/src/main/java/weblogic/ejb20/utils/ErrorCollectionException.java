package weblogic.ejb20.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Gathers several errors so that they can be reported together.
 */
public class ErrorCollectionException extends Exception {
  private final Collection exceptions = new ArrayList();

  public ErrorCollectionException() {
  }

  public void add(Throwable t) {
    exceptions.add(t);
  }

  public Collection getExceptions() {
    return exceptions;
  }

  public String getMessage() {
    StringBuffer sb = new StringBuffer();
    for (Iterator it = exceptions.iterator(); it.hasNext();) {
      Throwable t = (Throwable) it.next();
      sb.append(t.getMessage()).append('\n');
    }
    return sb.toString();
  }
}
