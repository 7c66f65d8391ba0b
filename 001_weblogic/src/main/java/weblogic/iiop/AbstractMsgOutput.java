/*
 * Writes Java-style primitive, string and object values to an IIOP stream by mapping each one onto
 * a CORBA CDR call on the wrapped IIOPOutputStream, mirroring the input-side reader. Each public
 * write converts a CORBA SystemException into a NestedIOException. writeObject chooses the
 * encoding from the declared class: remote references go to the stream's writeRemote, Object and
 * interface types go through Util.writeAny, and anything else goes through write_value. The Class
 * objects for that dispatch are looked up once and cached in static fields.
 */
package weblogic.iiop;

import com.sun.corba.se.internal.iiop.CDROutputStream;

import java.io.IOException;
import java.io.Serializable;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;

import weblogic.rmi.spi.MsgOutput;

public abstract class AbstractMsgOutput implements MsgOutput {

    /**
     * When true, writeObject logs each class it writes by value through p.
     */
    private static boolean debug = false;

    /**
     * Target of all writes. Primitive writes cast it to CDROutputStream, so it must be one at
     * runtime.
     */
    IIOPOutputStream delegate;

    public AbstractMsgOutput(IIOPOutputStream delegate) {
        this.delegate = delegate;
    }

    private void p(String s) {
        System.out.println("<AbstractOutputStream>: " + s);
    }

    /**
     * Only the low 8 bits of b are written, via writeByte.
     */
    public void write(int b) throws IOException {
        writeByte(b);
    }

    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            ((CDROutputStream)delegate).write_octet_array(buffer, offset, length);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    void writeAbstractInterface(Object value, Class cl) {
        Util.writeAny(delegate, value);
    }

    public void writeBoolean(boolean b)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_boolean(b);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * The cast keeps the low 8 bits, so 0x1FF is written as the octet 0xFF.
     */
    public void writeByte(int b)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_octet((byte)b);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeBytes(String s) throws IOException {
        try {
            // Writes the whole string as a single String value, not one byte per char. writeChars
            // and writeUTF encode it the same way, so the reader's readUTF or readLine can decode
            // any of them.
            delegate.write_value(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * Only the low 16 bits of c survive the cast, and they are written as a CDR wide char.
     */
    public void writeChar(int c)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_wchar((char)c);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeChars(String s) throws IOException {
        try {
            delegate.write_value(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeDouble(double d)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_double(d);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeFloat(float f)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_float(f);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * A CDR long is 32 bits, which matches a Java int.
     */
    public void writeInt(int i)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_long(i);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeLong(long l)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_longlong(l);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeObject(Object ob, Class cl) throws IOException {
        try {
            // Remote is checked before the interface test, so remote interfaces are written as
            // references rather than as anys.
            if ((remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))).isAssignableFrom(cl)) {
                writeRemote(ob);
            } else if (cl.isInterface() || cl.equals(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))) {
                writeAbstractInterface(ob, cl);
            } else {
                if (debug) p("writing " + cl.getName());
                // Classes that are neither Remote, interfaces nor Object are written by value, so
                // ob must be Serializable or the cast throws ClassCastException.
                delegate.write_value((Serializable)ob, cl);
            }
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    void writeRemote(Object ob) throws IOException {
        delegate.writeRemote(ob);
    }

    /**
     * The cast keeps the low 16 bits, so 65537 is written as 1.
     */
    public void writeShort(int i)  throws IOException {
        try {
            ((CDROutputStream)delegate).write_short((short)i);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void writeUTF(String s)  throws IOException {
        try {
            delegate.write_value(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * Rethrows a failed lookup as NoClassDefFoundError so callers need not declare
     * ClassNotFoundException.
     */
    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class stringClass;
    static Class remoteClass;
    static Class objectClass;

}
