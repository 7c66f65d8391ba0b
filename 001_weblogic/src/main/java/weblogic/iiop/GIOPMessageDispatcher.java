package weblogic.iiop;

import java.io.IOException;
import java.io.OutputStream;
import java.rmi.Remote;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.InvalidNameHelper;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundHelper;

import com.sun.corba.se.internal.core.IOR;

import weblogic.cos.naming.NamingContextImpl;
import weblogic.rjvm.MessageDispatcher;
import weblogic.rjvm.MsgAbbrevJVMConnection;
import weblogic.utils.io.ChunkedDataInputStream;

/**
 * Answers the GIOP 1.0 and 1.1 messages of IIOP connections. The server's object here is its
 * naming service (object key "NameService"): a locate request for it is answered OBJECT_HERE,
 * and its "resolve" request reads its name through the server's message input and writes the
 * object or the naming exception through its message output. Other keys are unknown objects;
 * other GIOP versions get a MessageError.
 */
public class GIOPMessageDispatcher implements MessageDispatcher {
  static final int REQUEST = 0, REPLY = 1, CANCEL_REQUEST = 2, LOCATE_REQUEST = 3, LOCATE_REPLY = 4,
      CLOSE_CONNECTION = 5, MESSAGE_ERROR = 6;
  static final int NO_EXCEPTION = 0, USER_EXCEPTION = 1, SYSTEM_EXCEPTION = 2;
  static final int UNKNOWN_OBJECT = 0, OBJECT_HERE = 1;
  static final String NAME_SERVICE = "NameService";
  private static final int HEADER = 12;

  public void dispatch(MsgAbbrevJVMConnection connection, ChunkedDataInputStream message) {
    IIOPJVMConnection c = (IIOPJVMConnection) connection;
    try {
      byte[] m = new byte[message.available()];
      message.readFully(m);
      int minor = m[5];
      boolean little = (m[6] & 1) != 0;
      int type = m[7];
      if (m[4] != 1 || minor > 1) {
        send(c, new Out(minor), MESSAGE_ERROR);
        return;
      }
      In in = new In(m, little, c.getSocket() instanceof weblogic.security.SSL.SSLSocket);
      if (type == LOCATE_REQUEST) {
        int id = in.read_long();
        String key = key(in);
        Out out = new Out(minor);
        out.write_long(id);
        out.write_long(NAME_SERVICE.equals(key) ? OBJECT_HERE : UNKNOWN_OBJECT);
        send(c, out, LOCATE_REPLY);
      } else if (type == REQUEST) {
        skipServiceContexts(in);
        int id = in.read_long();
        boolean responseExpected = in.read_boolean();
        if (minor == 1) in.read_octet_array(new byte[3], 0, 3);
        String key = key(in);
        String op = in.read_string();
        octets(in);
        Out out = new Out(minor);
        request(key, op, new MsgIn(in), id, out);
        if (responseExpected) send(c, out, REPLY);
      } else if (type == CLOSE_CONNECTION) {
        c.close();
      } else if (type != CANCEL_REQUEST) {
        send(c, new Out(minor), MESSAGE_ERROR);
      }
    } catch (IOException e) {
      c.close();
    } catch (SystemException e) {
      c.close();
    }
  }

  private static String key(In in) {
    byte[] k = octets(in);
    char[] s = new char[k.length];
    for (int i = 0; i < k.length; i++) s[i] = (char) (k[i] & 0xFF);
    return new String(s);
  }

  private static byte[] octets(In in) {
    int n = in.read_long();
    if (n < 0 || n > in.size) throw new MARSHAL("Bad sequence length " + n, 0, CompletionStatus.COMPLETED_NO);
    byte[] b = new byte[n];
    in.read_octet_array(b, 0, b.length);
    return b;
  }

  private static void skipServiceContexts(In in) {
    int n = in.read_long();
    for (int i = 0; i < n; i++) {
      in.read_long();
      octets(in);
    }
  }

  /** Calls the operation and writes the reply header and body. */
  private void request(String key, String op, MsgIn args, int id, Out out) throws IOException {
    MsgOut result = new MsgOut(out);
    try {
      if (!NAME_SERVICE.equals(key)) throw new OBJECT_NOT_EXIST(key, 0, CompletionStatus.COMPLETED_NO);
      if (!"resolve".equals(op)) throw new BAD_OPERATION(op, 0, CompletionStatus.COMPLETED_NO);
      NameComponent[] n;
      try {
        n = (NameComponent[]) args.readObject(NameComponent[].class);
      } catch (ClassNotFoundException e) {
        throw new MARSHAL(e.toString());
      }
      Remote r;
      try {
        r = NamingContextImpl.getRootContext().resolve(n);
      } catch (NotFound e) {
        replyHeader(out, id, USER_EXCEPTION);
        NotFoundHelper.write(out, e);
        return;
      } catch (InvalidName e) {
        replyHeader(out, id, USER_EXCEPTION);
        InvalidNameHelper.write(out, e);
        return;
      } catch (Exception e) {
        throw new UNKNOWN(e.toString(), 0, CompletionStatus.COMPLETED_MAYBE);
      }
      replyHeader(out, id, NO_EXCEPTION);
      result.writeObject(r, Remote.class);
    } catch (SystemException e) {
      out.reset();
      replyHeader(out, id, SYSTEM_EXCEPTION);
      out.write_string("IDL:omg.org/CORBA/" + e.getClass().getName().substring(e.getClass().getName().lastIndexOf('.') + 1) + ":1.0");
      out.write_long(e.minor);
      out.write_long(e.completed.value());
    }
  }

  private static void replyHeader(Out out, int id, int status) {
    out.write_long(0);
    out.write_long(id);
    out.write_long(status);
  }

  /** Sends the GIOP header of the type, then the body written so far. */
  private static void send(IIOPJVMConnection c, Out out, int type) throws IOException {
    byte[] b = out.toByteArray();
    int size = b.length - HEADER;
    b[0] = 'G';
    b[1] = 'I';
    b[2] = 'O';
    b[3] = 'P';
    b[4] = 1;
    b[5] = (byte) out.minor;
    b[6] = 0;
    b[7] = (byte) type;
    b[8] = (byte) (size >>> 24);
    b[9] = (byte) (size >>> 16);
    b[10] = (byte) (size >>> 8);
    b[11] = (byte) size;
    synchronized (c) {
      OutputStream os = c.getSocket().getOutputStream();
      os.write(b);
      os.flush();
    }
  }

  public void gotExceptionReceiving(MsgAbbrevJVMConnection connection, Throwable t) {
  }

  /** The body of a received message, aligned from the message's start. */
  static final class In extends IIOPInputStream {
    private final boolean secure;
    final int size;

    In(byte[] m, boolean little, boolean secure) {
      super(m, HEADER, m.length, little);
      this.secure = secure;
      this.size = m.length - HEADER;
    }

    public boolean isSecure() {
      return secure;
    }
  }

  /** The body of a reply, after room for its header. */
  static final class Out extends IIOPOutputStream {
    final int minor;

    Out(int minor) {
      this.minor = minor;
      reset();
    }

    void reset() {
      out.reset();
      out.write(new byte[HEADER], 0, HEADER);
    }

    /** Object references go out as IORs: those read from a stream, and the naming service's. */
    public void writeRemote(Object remote) {
      if (remote == NamingContextImpl.getRootContext()) remote = NamingContextImpl.getIOR();
      if (!(remote instanceof IOR)) throw new MARSHAL("No object key for " + remote);
      ((IOR) remote).write(this);
    }
  }

  static final class MsgIn extends AbstractMsgInput {
    MsgIn(IIOPInputStream in) {
      super(in);
    }
  }

  static final class MsgOut extends AbstractMsgOutput {
    MsgOut(IIOPOutputStream out) {
      super(out);
    }
  }
}
