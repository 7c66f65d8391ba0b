package weblogic.security.SSL;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A protocol message that writes its wire form.
 */
public interface SSLMessage {
  void output(OutputStream out) throws IOException;
}
