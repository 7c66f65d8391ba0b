/*
 * Converts a value to and from a message stream according to a declared Class. Reference types go
 * through the stream's object methods, with the type passed along. Each primitive type uses its
 * own typed read or write method, and reads come back boxed in the matching wrapper. A read only
 * lines up with the bytes when it uses the same type as the write that produced them.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;

public class ObjectIO
{
    public static Object readObject(MsgInput jos, Class type)
      throws IOException,ClassNotFoundException {

        // A void type reads nothing and yields null, as for a method with no return value;
        // writeObject has no such case, and since void.class is primitive it reaches the
        // AssertionError there.
        if(type == void.class)
            return null;

        // Primitive classes such as int.class report isPrimitive() true, so they take the typed
        // branch below instead of object serialization.
        if(!type.isPrimitive()) {
            return jos.readObject(type);
        } else {
            if(type == int.class) {
                return new Integer( jos.readInt() );
            } else if(type == boolean.class) {
                return new Boolean( jos.readBoolean() );
            } else if(type == byte.class) {
                return new Byte( jos.readByte() );
            } else if(type == char.class) {
                return new Character( jos.readChar() );
            } else if(type == short.class) {
                return new Short( jos.readShort() );
            } else if(type == long.class) {
                return new Long( jos.readLong() );
            } else if(type == float.class) {
                return new Float( jos.readFloat() );
            } else if(type == double.class) {
                return new Double( jos.readDouble() );
            } else {
                throw new weblogic.utils.AssertionError("Unexpected primitive type: " + type);
            }
        }
    }

    public static void writeObject(MsgOutput jos, Object obj, Class type)
      throws IOException {

        if(!type.isPrimitive()) {
            jos.writeObject(obj, type);
        } else {
            // obj must be the wrapper that matches type, for example an Integer for int.class; any
            // other object gives ClassCastException and null gives NullPointerException.
            if(type == int.class) {
                jos.writeInt(((Integer)obj).intValue());
            } else if(type == boolean.class) {
                jos.writeBoolean(((Boolean)obj).booleanValue());
            } else if(type == byte.class) {
                jos.writeByte(((Byte)obj).byteValue());
            } else if(type == char.class) {
                jos.writeChar(((Character)obj).charValue());
            } else if(type == short.class) {
                jos.writeShort(((Short)obj).shortValue());
            } else if(type == long.class) {
                jos.writeLong(((Long)obj).longValue());
            } else if(type == float.class) {
                jos.writeFloat(((Float)obj).floatValue());
            } else if(type == double.class) {
                jos.writeDouble(((Double)obj).doubleValue());
            } else {
                throw new weblogic.utils.AssertionError("Unexpected primitive type: " + type);
            }
        }
    }
}
