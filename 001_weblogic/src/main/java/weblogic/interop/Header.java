package weblogic.interop;

import java.io.Serializable;

/**
 * The contexts of the calling thread that travel at the head of each request.
 */
public class Header implements Serializable {
  private static final long serialVersionUID = 1L;
}
