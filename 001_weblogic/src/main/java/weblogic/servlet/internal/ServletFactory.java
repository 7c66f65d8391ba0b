package weblogic.servlet.internal;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.Servlet;

import weblogic.security.utils.Factory;

/**
 * Makes the instances of a single-thread-model servlet for its pool.
 */
final class ServletFactory implements Factory {
  private final ServletStubImpl stub;

  ServletFactory(ServletStubImpl stub) {
    this.stub = stub;
  }

  public Object newInstance() throws InvocationTargetException {
    try {
      return stub.createServlet();
    } catch (Exception e) {
      throw new InvocationTargetException(e);
    }
  }

  public void destroyInstance(Object o) {
    ((Servlet) o).destroy();
  }
}
