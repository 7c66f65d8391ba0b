/*
 * Acts as the client-side proxy for a CLOB held elsewhere: each supported call becomes an outbound
 * request tagged with a reflected Method and its index, is sent synchronously, and the reply is
 * decoded into the declared return type. A static table of Method objects is built lazily and
 * shared by all instances, and both constructors fill it before any call can read the Method
 * fields. Every forwarded method takes the same path: get a request from ror, write the arguments,
 * sendReceive, read the result, and close the response in finally. Checked failures other than
 * SQLException come back wrapped in RemoteRuntimeException, and the newer Clob mutators throw
 * SQLFeatureNotSupportedException locally without any remote call.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetter;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

public class ClobImpl_WLStub extends AbstractStub implements Clob, Remote, Externalizable, Stub
{
  /**
   * Each Method field starts null and is only set inside ensureInitialized(); the remote methods
   * read these fields directly, which works only because every constructor runs the initializer
   * first.
   */
  private static Method getAsciiStreamMethod;
  private static Method getAsciiOutputStreamMethod;
  private static Method getCharacterStreamMethod;
  private static Method getCharacterOutputStreamMethod;
  private static Method getSubStringMethod;
  private static Method registerStreamMethod;
  private static Method getBlockGetterMethod;
  private static Method getReaderBlockGetterMethod;
  private static Method lengthMethod;
  private static Method positionStringMethod;
  private static Method positionClobMethod;
  // Indexed by the method number sent with each outbound request; filled in by ensureInitialized().
  private static Method[] methods = { getAsciiStreamMethod, getAsciiOutputStreamMethod, getCharacterStreamMethod, getCharacterOutputStreamMethod, getSubStringMethod, registerStreamMethod, getBlockGetterMethod, getReaderBlockGetterMethod, lengthMethod, positionStringMethod, positionClobMethod };
  /**
   * Guards the one-time fill of the Method fields and the methods array so two threads building
   * the first stubs do not fill the table at the same time.
   */
  private static volatile Object lock = new Object();

  /**
   * Volatile so that a thread seeing true also sees the Method fields and array slots written
   * before it was set, which lets the fast path in ensureInitialized() skip the lock.
   */
  private static volatile boolean initialized = false;

  private static final boolean verbose_methods = false;
  /**
   * get_weblogic_template_version() returns the same value 4 as a literal rather than reading this
   * constant.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Class objects cached on first use by class$(); each use site loads the class only if the field
   * is still null, and a race between threads just stores the same Class twice.
   */
  static Class sqlClobClass;
  static Class rmiClobClass;
  static Class stringClass;
  static Class outputStreamClass;
  static Class inputStreamClass;
  static Class blockGetterClass;
  static Class writerClass;
  static Class readerClass;
  static Class readerBlockGetterClass;

  /**
   * No-argument form, used for instance when the stub is rebuilt as an Externalizable; it still
   * builds the method table so later calls find non-null Method fields.
   */
  public ClobImpl_WLStub()
  {
    ensureInitialized();
  }

  /**
   * The reference is handed to the superclass before the method table is checked, so a failing
   * super constructor leaves the static state untouched.
   */
  public ClobImpl_WLStub(RemoteReference reference)
    throws RemoteException
  {
    super(reference);
    ensureInitialized();
  }

  /**
   * Uses double-checked locking: a cheap volatile read first, then a second check under the lock,
   * so the reflective lookups run once per class loader at most.
   */
  private static void ensureInitialized()
  {
    if (initialized)
      return;
    try
    {
      synchronized (lock)
      {
        // Re-checked under the lock because another thread may have finished the fill between the
        // unlocked check and acquiring the lock.
        if (initialized)
          return;
      // The slot index written here must equal the number passed to getOutboundRequest by the
      // matching method, e.g. getAsciiStream sends 0 and is stored in methods[0]; reordering
      // either side would pair requests with the wrong Method.
      getAsciiStreamMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("getAsciiStream", new Class[0]);
      methods[0] = getAsciiStreamMethod;
      // getAsciiOutputStream, registerStream and the two block-getter methods are looked up on
      // weblogic.jdbc.rmi.internal.Clob, while the standard operations come from java.sql.Clob.
      getAsciiOutputStreamMethod = (rmiClobClass != null ? rmiClobClass : (rmiClobClass = class$("weblogic.jdbc.rmi.internal.Clob"))).getMethod("getAsciiOutputStream", new Class[0]);
      methods[1] = getAsciiOutputStreamMethod;
      getCharacterStreamMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("getCharacterStream", new Class[0]);
      methods[2] = getCharacterStreamMethod;
      getCharacterOutputStreamMethod = (rmiClobClass != null ? rmiClobClass : (rmiClobClass = class$("weblogic.jdbc.rmi.internal.Clob"))).getMethod("getCharacterOutputStream", new Class[0]);
      methods[3] = getCharacterOutputStreamMethod;
      // The parameter list long, int must match getSubString exactly or getMethod throws
      // NoSuchMethodException.
      getSubStringMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("getSubString", new Class[] { Long.TYPE, Integer.TYPE });
      methods[4] = getSubStringMethod;
      registerStreamMethod = (rmiClobClass != null ? rmiClobClass : (rmiClobClass = class$("weblogic.jdbc.rmi.internal.Clob"))).getMethod("registerStream", new Class[] { Integer.TYPE });
      methods[5] = registerStreamMethod;
      getBlockGetterMethod = (rmiClobClass != null ? rmiClobClass : (rmiClobClass = class$("weblogic.jdbc.rmi.internal.Clob"))).getMethod("getBlockGetter", new Class[0]);
      methods[6] = getBlockGetterMethod;
      getReaderBlockGetterMethod = (rmiClobClass != null ? rmiClobClass : (rmiClobClass = class$("weblogic.jdbc.rmi.internal.Clob"))).getMethod("getReaderBlockGetter", new Class[0]);
      methods[7] = getReaderBlockGetterMethod;
      lengthMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("length", new Class[0]);
      methods[8] = lengthMethod;
      // The two position overloads differ only in their first parameter type, String here and
      // java.sql.Clob at index 10, so the argument Class arrays are what tell them apart.
      positionStringMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("position", new Class[] { stringClass != null ? stringClass : (stringClass = class$("java.lang.String")), Long.TYPE });
      methods[9] = positionStringMethod;
      positionClobMethod = (sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob"))).getMethod("position", new Class[] { sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob")), Long.TYPE });
      methods[10] = positionClobMethod;
        // Set only after all eleven slots are filled, so a lookup that fails part way leaves it
        // false and the next constructor call retries the whole fill.
        initialized = true;
      }
    }
    catch (NoSuchMethodException e)
    {
      // The checked NoSuchMethodException is turned into an Error so constructors need not declare
      // it; it escapes any code that calls ensureInitialized().
      throw new NoSuchMethodError(e.toString());
    }
  }

  /**
   * Sends request number 1 with no arguments and decodes the reply as an OutputStream; the finally
   * block closes the response whether decoding succeeds or fails.
   */
  public OutputStream getAsciiOutputStream() throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getAsciiOutputStreamMethod, 1);
      }
      catch (RemoteException e)
      {
        // RemoteException is an IOException, so it is caught first and rethrown unchanged instead
        // of being wrapped as a MarshalException by the next handler.
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // Blocks until the reply arrives; response is assigned only here, so if the request could
      // not be built the finally block sees null and skips close().
      response = request.sendReceive();
      OutputStream result;
      try {
        // The expected class is passed to readObject, and an IOException or ClassNotFoundException
        // while reading is reported as UnmarshalException.
        result = (OutputStream)response.getMsgInput().readObject(outputStreamClass != null ? outputStreamClass : (outputStreamClass = class$("java.io.OutputStream")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      // Errors, unchecked exceptions and SQLException pass through as they are because the
      // signature allows them; any other checked exception, such as MarshalException or
      // UnmarshalException, reaches the caller wrapped in RemoteRuntimeException.
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        // An IOException from close() is swallowed so it cannot hide the result being returned or
        // the exception already in flight.
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Same request and reply pattern as getAsciiOutputStream, using index 0 and decoding the reply
   * as an InputStream.
   */
  public InputStream getAsciiStream()
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getAsciiStreamMethod, 0);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      InputStream result;
      try {
        result = (InputStream)response.getMsgInput().readObject(inputStreamClass != null ? inputStreamClass : (inputStreamClass = class$("java.io.InputStream")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 6, no arguments; the reply is decoded as a BlockGetter object rather than a stream.
   */
  public BlockGetter getBlockGetter()
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getBlockGetterMethod, 6);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      BlockGetter result;
      try {
        result = (BlockGetter)response.getMsgInput().readObject(blockGetterClass != null ? blockGetterClass : (blockGetterClass = class$("weblogic.jdbc.common.internal.BlockGetter")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 3, no arguments; the reply is decoded as a Writer.
   */
  public Writer getCharacterOutputStream()
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getCharacterOutputStreamMethod, 3);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      Writer result;
      try {
        result = (Writer)response.getMsgInput().readObject(writerClass != null ? writerClass : (writerClass = class$("java.io.Writer")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 2, no arguments; the reply is decoded as a Reader.
   */
  public Reader getCharacterStream()
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getCharacterStreamMethod, 2);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      Reader result;
      try {
        result = (Reader)response.getMsgInput().readObject(readerClass != null ? readerClass : (readerClass = class$("java.io.Reader")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 7, no arguments; the reply is decoded as a ReaderBlockGetter.
   */
  public ReaderBlockGetter getReaderBlockGetter()
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getReaderBlockGetterMethod, 7);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      ReaderBlockGetter result;
      try {
        result = (ReaderBlockGetter)response.getMsgInput().readObject(readerBlockGetterClass != null ? readerBlockGetterClass : (readerBlockGetterClass = class$("weblogic.jdbc.common.internal.ReaderBlockGetter")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 4; the two primitive arguments are written directly to the request body, and a null
   * String reply is passed back as it is.
   */
  public String getSubString(long pos, int length)
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(getSubStringMethod, 4);
        DataOutput output = request.getMsgOutput();
        // Written as long then int in the order the Method's parameters are declared, e.g. pos 1
        // and length 10 go out as 8 bytes and then 4 bytes; the receiving side has to read them in
        // that order.
        output.writeLong(pos);
        output.writeInt(length);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      String result;
      try {
        result = (String)response.getMsgInput().readObject(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Returns the literal 4, the same value as WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version() {
    return 4;
  }

  /**
   * Index 8, no arguments; the reply is read as a primitive long, so only an IOException, not a
   * ClassNotFoundException, can occur while decoding.
   */
  public long length() throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(lengthMethod, 8);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      long result;
      try {
        result = response.getMsgInput().readLong();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 9; the search string is written as an object with its declared class and the start
   * offset follows as a long, and the long reply is returned as it is.
   */
  public long position(String searchString, long start) throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(positionStringMethod, 9);
        MsgOutput output = request.getMsgOutput();
        output.writeObject(searchString, stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
        output.writeLong(start);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      long result;
      try {
        result = response.getMsgInput().readLong();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 10; the search Clob is written through writeObject with java.sql.Clob as its declared
   * type, and how a stub or local Clob is encoded depends on MsgOutput.
   */
  public long position(java.sql.Clob searchClob, long start) throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(positionClobMethod, 10);
        MsgOutput output = request.getMsgOutput();
        output.writeObject(searchClob, sqlClobClass != null ? sqlClobClass : (sqlClobClass = class$("java.sql.Clob")));
        output.writeLong(start);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      long result;
      try {
        result = response.getMsgInput().readLong();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Index 5; a single int goes out and a single int comes back, both as raw primitives.
   */
  public int registerStream(int value)
    throws SQLException
  {
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = this.ror.getOutboundRequest(registerStreamMethod, 5);
        request.getMsgOutput().writeInt(value);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      int result;
      try {
        result = response.getMsgInput().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (t instanceof Error)
        throw ((Error)t);
      if (t instanceof RuntimeException)
        throw ((RuntimeException)t);
      if (t instanceof SQLException)
        throw ((SQLException)t);
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException e)
      {
      }
    }
  }

  /**
   * Calls ensureInitialized() first so the array is filled even on a path that skipped the
   * constructors.
   */
  public Method[] wl_getMethods()
  {
    ensureInitialized();
    // Returns the shared static array itself, so anything the caller writes into it changes the
    // table for every stub of this class.
    return methods;
  }

  /**
   * Loads a class by name with Class.forName and turns ClassNotFoundException into
   * NoClassDefFoundError so the lazy Class lookups at each call site need no checked handling.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These operations are not sent to the remote object; each one throws
   * SQLFeatureNotSupportedException at once and ignores its arguments.
   */
  public void free() throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Reader getCharacterStream(long a0, long a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.OutputStream setAsciiStream(long a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public java.io.Writer setCharacterStream(long a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setString(long a0, java.lang.String a1, int a2, int a3) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public int setString(long a0, java.lang.String a1) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
  public void truncate(long a0) throws java.sql.SQLException { throw new java.sql.SQLFeatureNotSupportedException(); }
}
