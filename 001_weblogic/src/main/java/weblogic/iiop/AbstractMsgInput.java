/*
 * Reads Java-style primitive, string and object values from an IIOP stream by turning each read
 * into a CORBA CDR call on the wrapped IIOPInputStream. Each public read catches a CORBA
 * SystemException and rethrows it as a NestedIOException built from it, so callers only have to
 * handle IOException. readObject picks the decoding from the requested class: remote references
 * become IOR reads resolved through IIOPReplacer, Object and interface types go through
 * Util.readAny, NameComponent arrays get a hand-written decoder, and other classes use read_value.
 * The Class objects used in that dispatch are looked up once and cached in static fields.
 */
package weblogic.iiop;

import com.sun.corba.se.internal.core.IOR;
import com.sun.corba.se.internal.iiop.CDRInputStream;

import java.io.IOException;
import java.util.ArrayList;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.NameComponent;

import weblogic.rmi.spi.MsgInput;

public abstract class AbstractMsgInput implements MsgInput {

    /**
     * All reads draw from this stream. Primitive reads cast it to CDRInputStream, so at runtime it
     * must be one or those calls throw ClassCastException.
     */
    IIOPInputStream delegate;

    public AbstractMsgInput(IIOPInputStream delegate) {
        this.delegate = delegate;
    }

    private void p(String s) {
        System.out.println("<AbstractInputStream>: " + s);
    }

    /**
     * Decodes a CORBA any via Util.readAny; readObject uses this for java.lang.Object and for
     * interfaces that do not extend Remote.
     */
    Object readAbstractInterface() throws IOException {
        return Util.readAny(delegate);
    }

    public boolean readBoolean()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_boolean();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public byte readByte()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_octet();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public char readChar()  throws IOException {
        try {
            // Reads a CDR wide char, which pairs with writeChar on the output side.
            return ((CDRInputStream)delegate).read_wchar();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public double readDouble()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_double();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public float readFloat()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_float();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        try {
            ((CDRInputStream)delegate).read_octet_array(buffer, offset, length);
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public void readFully(byte[] buffer) throws IOException {
        readFully(buffer, 0, buffer.length);
    }

    public int readInt()  throws IOException {
        try {
            // A CDR long is 32 bits, so it maps to a Java int; readLong uses longlong for 64 bits.
            return ((CDRInputStream)delegate).read_long();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public String readLine() throws IOException {
        try {
            // Reads a whole String value, not a newline-terminated line. readUTF does the same,
            // and both decode what writeUTF, writeBytes or writeChars on the output side produce.
            return (String)delegate.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public long readLong()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_longlong();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * Reads a 32-bit count, then an id string and a kind string for each NameComponent, so a count
     * of 2 consumes four strings. A count of zero yields an empty array. A negative count raises
     * MARSHAL, which readObject rethrows as NestedIOException because this method has no catch of
     * its own.
     */
    Object readNameComponentArray() {
        int length = ((CDRInputStream)delegate).read_long();
        if (length < 0) {
            throw new MARSHAL("Invalid NameComponent array length: " + length);
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < length; i++) {
            list.add(new NameComponent(((CDRInputStream)delegate).read_string(), ((CDRInputStream)delegate).read_string()));
        }
        return (NameComponent[])list.toArray(new NameComponent[list.size()]);
    }

    public Object readObject(Class cl) throws ClassNotFoundException, IOException {
        try {
            // Remote is tested first, so an interface extending Remote is read as a remote
            // reference, not as an abstract interface.
            if ((remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))).isAssignableFrom(cl)) {
                return readRemote(cl);
            } else if (cl.equals(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))) {
                return readAbstractInterface();
            } else if (cl.isInterface()) {
                return readAbstractInterface();
            } else if (cl.equals(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")))) {
                return readNameComponentArray();
            } else {
                return delegate.read_value(cl);
            }
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    Object readRemote(Class expected) throws IOException {
        // The IOR is built with the stream's secure flag before its fields are read from the
        // stream. The caller gets whatever object IIOPReplacer resolves from it.
        IOR ior = new SecurableIOR(ConnectionManager.getORB(), delegate.isSecure());
        ior.read(delegate);
        return IIOPReplacer.getIIOPReplacer().resolveObject(ior);
    }

    public short readShort()  throws IOException {
        try {
            return ((CDRInputStream)delegate).read_short();
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public String readUTF()  throws IOException {
        try {
            return (String)delegate.read_value(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public int readUnsignedByte()  throws IOException {
        try {
            // Masking removes sign extension: an octet read as -1 is returned as 255.
            return ((CDRInputStream)delegate).read_octet() & 0xFF;
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    public int readUnsignedShort()  throws IOException {
        try {
            // Masking gives the unsigned value: a ushort that comes back as -1 is returned as
            // 65535.
            return ((CDRInputStream)delegate).read_ushort() & 0xFFFF;
        } catch (SystemException e) {
            throw new NestedIOException(e);
        }
    }

    /**
     * Reports zero bytes skipped and does not advance the stream.
     */
    public int skipBytes(int bytes) throws IOException {
        return 0;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside expressions in methods that do not declare it.
     */
    static Class classForName(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each field stays null until its first use, when the conditional expressions above fill it;
     * later calls reuse the cached Class.
     */
    static Class stringClass;
    static Class remoteClass;
    static Class objectClass;
    static Class nameComponentArrayClass;

}
