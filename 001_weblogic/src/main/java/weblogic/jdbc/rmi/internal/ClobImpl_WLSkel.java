package weblogic.jdbc.rmi.internal;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server-side skeleton of a ClobImpl: it reads the arguments of the method
 * whose number ClobImpl_WLStub sends (0 getAsciiStream, 1
 * getAsciiOutputStream, 2 getCharacterStream, 3 getCharacterOutputStream, 4
 * getSubString, 5 registerStream, 6 getBlockGetter, 7 getReaderBlockGetter, 8
 * length, 9 position(String, long), 10 position(Clob, long)) as the stub
 * writes them, calls the clob and writes the result back.
 */
public final class ClobImpl_WLSkel extends Skeleton {

  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  public OutboundResponse invoke(ServerReference ref, int method, InboundRequest request, OutboundResponse response)
    throws Throwable
  {
    Clob clob = (Clob)ref.getImplementation();
    MsgInput in = request.getMsgInput();
    Object[] args;
    try {
      switch (method) {
      case 4: args = new Object[] { new Long(in.readLong()), new Integer(in.readInt()) }; break;
      case 5: args = new Object[] { new Integer(in.readInt()) }; break;
      case 9: args = new Object[] { in.readObject(String.class), new Long(in.readLong()) }; break;
      case 10: args = new Object[] { in.readObject(java.sql.Clob.class), new Long(in.readLong()) }; break;
      default: args = null;
      }
    } catch (IOException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    }
    Object result;
    Class type;
    switch (method) {
    case 0: result = clob.getAsciiStream(); type = java.io.InputStream.class; break;
    case 1: result = clob.getAsciiOutputStream(); type = java.io.OutputStream.class; break;
    case 2: result = clob.getCharacterStream(); type = java.io.Reader.class; break;
    case 3: result = clob.getCharacterOutputStream(); type = java.io.Writer.class; break;
    case 4: result = clob.getSubString(((Long)args[0]).longValue(), ((Integer)args[1]).intValue()); type = String.class; break;
    case 5: result = new Integer(clob.registerStream(((Integer)args[0]).intValue())); type = Integer.TYPE; break;
    case 6: result = clob.getBlockGetter(); type = weblogic.jdbc.common.internal.BlockGetter.class; break;
    case 7: result = clob.getReaderBlockGetter(); type = weblogic.jdbc.common.internal.ReaderBlockGetter.class; break;
    case 8: result = new Long(clob.length()); type = Long.TYPE; break;
    case 9: result = new Long(clob.position((String)args[0], ((Long)args[1]).longValue())); type = Long.TYPE; break;
    case 10: result = new Long(clob.position((java.sql.Clob)args[0], ((Long)args[1]).longValue())); type = Long.TYPE; break;
    default: throw new UnmarshalException("Method identifier [" + method + "] out of range");
    }
    BasicServerAdapter.associateTxContext(request, response);
    MsgOutput out = response.getMsgOutput();
    try {
      if (type == Integer.TYPE) out.writeInt(((Integer)result).intValue());
      else if (type == Long.TYPE) out.writeLong(((Long)result).longValue());
      else out.writeObject(result, type);
    } catch (IOException e) {
      throw new MarshalException("error marshalling return", e);
    }
    return response;
  }
}
