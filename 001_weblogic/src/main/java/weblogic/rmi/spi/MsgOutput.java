package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * Output of a remote message; objects are written with the type the signature declares.
 */
public interface MsgOutput extends ObjectOutput {
  void writeObject(Object obj, Class declared) throws IOException;
}
