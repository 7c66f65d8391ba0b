package weblogic.rmi.internal;

import java.io.IOException;

import weblogic.utils.io.ChunkedDataInputStream;

/**
 * An extension of CBVInputStream that reads primitives and immutable
 * objects from a prepared array instead of the underlying stream.
 *
 */
public class CBVInputV12 extends CBVInputStream
{
   /**
    * Which item in the array we are looking at
    */
   private int imPos = 0;

   /**
    * A list of immutable objects and their positions
    */
   private Object[] immutables;

   CBVInputV12(ChunkedDataInputStream cdis, Object[] imms) {
      super(cdis, null);
      this.immutables = imms;
   }

   public boolean readBoolean() throws IOException {
      return ((Boolean)immutables[imPos++]).booleanValue();
   }

   public byte readByte() throws IOException {
      return ((Byte)immutables[imPos++]).byteValue();
   }

   public char readChar() throws IOException {
      return ((Character)immutables[imPos++]).charValue();
   }

   public double readDouble() throws IOException {
      return ((Double)immutables[imPos++]).doubleValue();
   }

   public float readFloat() throws IOException {
      return ((Float)immutables[imPos++]).floatValue();
   }

   public int readInt() throws IOException {
      return ((Integer)immutables[imPos++]).intValue();
   }

   public long readLong() throws IOException {
      return ((Long)immutables[imPos++]).longValue();
   }

   /**
    * Reads a serializable object.
    */
   public Object readObject() throws ClassNotFoundException, IOException {
      if (immutables[imPos]==null) {
         imPos++;
         return null;
      }
      else if (immutables[imPos]==(cbvOutputStreamClass!=null?cbvOutputStreamClass:(cbvOutputStreamClass=classForName("weblogic.rmi.internal.CBVOutputStream"))))
      {
         // marker: the object was written to the underlying stream
         imPos++;
         return readObjectInternal();
      }
      else {
         return immutables[imPos++];
      }
   }

   public short readShort() throws IOException {
      return ((Short)immutables[imPos++]).shortValue();
   }

   static Class cbvOutputStreamClass;

   static Class classForName(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
   }

}
