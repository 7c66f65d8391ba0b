package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;

/**
 * The I/O side of a JMS store (a set of files or a pair of database tables). JMSStore calls it
 * from its single I/O task only.
 */
public interface StoreIOStream {
   void open(String serverName) throws IOException;

   StoreEntry recover() throws IOException;

   Externalizable read(long handle) throws IOException;

   long write(Externalizable object, int state, long code) throws IOException;

   void changeState(long handle, int state) throws IOException;

   void delete(long handle) throws IOException;

   void flush() throws IOException;

   void close() throws IOException;

   void throwIOException(String message) throws IOException;
}
