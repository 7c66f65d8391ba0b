package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectInput;

/**
 * Input of a remote message; objects are read as the type the signature declares.
 */
public interface MsgInput extends ObjectInput {
  Object readObject(Class declared) throws IOException, ClassNotFoundException;
}
