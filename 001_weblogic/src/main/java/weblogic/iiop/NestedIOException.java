package weblogic.iiop;

import java.io.IOException;

/**
 * An I/O failure caused by a CORBA exception of the stream.
 */
public class NestedIOException extends IOException {
  public NestedIOException(Throwable cause) {
    super(cause.toString(), cause);
  }
}
