package weblogic.servlet.jsp;

import javax.servlet.ServletException;

import weblogic.servlet.internal.ServletStubImpl;

/**
 * Thrown by a servlet that wants a request pattern mapped to another servlet stub (a page found
 * on first request); the engine maps it and runs that stub for the request.
 */
public class AddToMapException extends ServletException {
  public String pattern;
  public ServletStubImpl sstub;

  public AddToMapException(String pattern, ServletStubImpl sstub) {
    super("map " + pattern);
    this.pattern = pattern;
    this.sstub = sstub;
  }
}
