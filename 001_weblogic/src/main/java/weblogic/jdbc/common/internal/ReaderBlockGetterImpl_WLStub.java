package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;

/**
 * Client-side stub of a ReaderBlockGetterImpl: method 0 getBlock, 1 close,
 * 2 register, each sent through the remote reference.
 */
public final class ReaderBlockGetterImpl_WLStub extends AbstractStub
  implements ReaderBlockGetter, java.rmi.Remote, java.io.Externalizable, Stub
{
  static final Method[] methods = methods();

  static Method[] methods() {
    try {
      return new Method[] {
        ReaderBlockGetter.class.getMethod("getBlock", new Class[] { Integer.TYPE }),
        ReaderBlockGetter.class.getMethod("close", new Class[] { Integer.TYPE }),
        ReaderBlockGetter.class.getMethod("register", new Class[] { Reader.class, Integer.TYPE }) };
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError(e.getMessage());
    }
  }

  public ReaderBlockGetterImpl_WLStub() {
  }

  public ReaderBlockGetterImpl_WLStub(RemoteReference ror) throws RemoteException {
    super(ror);
  }

  protected final int get_weblogic_template_version() {
    return 4;
  }

  public Method[] wl_getMethods() {
    return methods;
  }

  private Object call(int index, Object[] args) throws RemoteException {
    try {
      return ror.invoke(this, methods[index], args, index);
    } catch (RemoteException e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Error e) {
      throw e;
    } catch (Throwable t) {
      throw new RemoteRuntimeException("Undeclared checked exception", t);
    }
  }

  public char[] getBlock(int id) throws RemoteException {
    return (char[])call(0, new Object[] { new Integer(id) });
  }

  public void close(int id) throws RemoteException {
    call(1, new Object[] { new Integer(id) });
  }

  public int register(Reader r, int block_size) throws RemoteException {
    return ((Integer)call(2, new Object[] { r, new Integer(block_size) })).intValue();
  }
}
