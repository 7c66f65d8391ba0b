/*
 * Collects primitives, strings and objects into a growable byte array in big-endian order, the
 * layout that BufferDataInputStream reads back. count is both the next write index and the size of
 * the data. Each write first makes room through resizeBuf, which copies the used bytes into a
 * larger array. writeObject writes a 4-byte VERSION prefix and then hands the object to
 * ObjectIOBypass. reposition moves the write point, while reset, toByteArray and writeTo act on
 * the bytes below count.
 */
package weblogic.jms.store;

import java.io.OutputStream;

class BufferDataOutputStream extends OutputStream
    implements java.io.DataOutput, java.io.ObjectOutput
{

// FIELDS ------------------------------------------------------------------

    byte[] buf;
    /**
     * The first count bytes of buf hold data; everything from count upward is spare capacity.
     */
    int count;

    /**
     * Must equal the VERSION in BufferDataInputStream, which refuses objects with any other
     * prefix.
     */
    private static final int VERSION = 1234;


// CONSTRUCTOR -------------------------------------------------------------

    public BufferDataOutputStream() {
        buf = new byte[32];
        ObjectIOBypass.init();
    }

    public BufferDataOutputStream(int size) {
        buf = new byte[size];
        ObjectIOBypass.init();
    }


// METHODS -----------------------------------------------------------------

    // Reposition the stream to write at the designated position.
    final void reposition(int position) {
        // Enlarge the buffer if needed. Our slack value
        // is 1KB.
        if(position >= buf.length) {
            // Growing to position plus 1KB leaves slack for writes just after the new position.
            // Only the first count bytes are copied: with a 32-byte buf, count 10 and position 40,
            // resizeBuf(10, 1064) makes a 2128-byte array holding those 10 bytes.
            resizeBuf(count, position+(1024));
        }
        // Bytes between the old count and position are not written here: a grown array holds zeros
        // there, otherwise earlier contents remain. Moving to a smaller position drops the data
        // past it from size and toByteArray.
        count = position;
    }
    
    final public void reset() {
        count = 0;
    }

    private void resizeBuf(int oldUsed, int minSize) {
        // No growth happens when the used bytes already reach minSize.
        if(oldUsed >= minSize) return;
        byte[] newBuf;
        // Double small buffers; round larger ones up to 1MB or 8MB chunks.
        if(minSize < 2097152) {
            // Below 2MB the size doubles: a write at count 32 on a full 32-byte buffer calls
            // resizeBuf(32, 33) and gets 66 bytes.
            newBuf = new byte[minSize<<1];  // Double buffer size.
        } else if (minSize < 33554432) {
            newBuf = new byte[StoreUtil.roundUp(minSize,1048576)];
        } else if (minSize < 2139095038) {
            newBuf = new byte[StoreUtil.roundUp(minSize,8388608)];
        } else {
            // In the top range the array is as large as an int index allows.
            newBuf = new byte[Integer.MAX_VALUE];
        }

        // Only oldUsed bytes are carried over, and callers pass count, so nothing past count
        // survives the resize.
        System.arraycopy(buf,0,newBuf,0,oldUsed);
        buf = newBuf;
    }

    final public int size() {
        return count;
    }
    
    final public byte[] toByteArray() {
        // Returns a new array of exactly count bytes, so later writes do not change it.
        byte[] ret = new byte[count];
        System.arraycopy(buf,0,ret,0,count);
        return ret;
    }
    
    final public void write(int b) {
        if(count >= buf.length) {
            resizeBuf(count,count+1);
        }
        buf[count++] = (byte)b;
    }
    
    // Note: no checking done on arguments!
    final public void write(byte[] b, int off, int len) {
        if(len==0) return;
        int newCount = count+len;
        if(newCount > buf.length) resizeBuf(count,newCount);
        System.arraycopy(b,off,buf,count,len);
        count = newCount;
    }
    
    final public void writeBoolean(boolean v)
        throws java.io.IOException
    {
        if(count >= buf.length) {
            resizeBuf(count,count+1);
        }
        buf[count++]=(byte)(v?1:0);
    }
    
    final public void writeByte(int v)
        throws java.io.IOException
    {
        if(count >= buf.length) {
            resizeBuf(count,count+1);
        }
        buf[count++]=(byte)(v);
    }
    
    // this just drops the high 8 bits of each char
    final public void writeBytes(String s)
        throws java.io.IOException
    {
        int len = s.length();
        OutputStream o = this;
        for(int i=0;i<len;i++)
            o.write((byte)s.charAt(i));
    }
    
    // like writeShort, just with a char
    final public void writeChar(int v)
        throws java.io.IOException
    {
        if(count+2>buf.length) {
            resizeBuf(count,count+2);
        }
        buf[count++]=(byte)((v>>>8)&0xFF);
        buf[count++]=(byte)((v>>>0)&0xFF);
    }
    
    final public void writeChars(String s)
        throws java.io.IOException
    {
        int len = s.length();
        OutputStream o = this;
        for(int i=0;i<len;i++) {
            char c = s.charAt(i);
            // Each char goes out as two bytes, high byte first, through write(int), which grows
            // the buffer as needed.
            o.write((c>>>8)&0xff);
            o.write((c>>>0)&0xff);
        }
    }
    
    final public void writeDouble(double v)
        throws java.io.IOException
    {
        // The bit pattern from doubleToLongBits is stored the same way writeLong stores a long, so
        // readDouble rebuilds the exact value.
        long l = Double.doubleToLongBits(v);
        if(count+8>buf.length) {
            resizeBuf(count,count+8);
        }
        buf[count++]=(byte)((l>>>56)&0xFF);
        buf[count++]=(byte)((l>>>48)&0xFF);
        buf[count++]=(byte)((l>>>40)&0xFF);
        buf[count++]=(byte)((l>>>32)&0xFF);
        buf[count++]=(byte)((l>>>24)&0xFF);
        buf[count++]=(byte)((l>>>16)&0xFF);
        buf[count++]=(byte)((l>>>8)&0xFF);
        buf[count++]=(byte)((l>>>0)&0xFF);
    }
    
    final public void writeFloat(float v)
        throws java.io.IOException
    {
        int i = Float.floatToIntBits(v);
        if(count+4>buf.length) {
            resizeBuf(count,count+4);
        }
        buf[count++]=(byte)((i>>>24)&0xFF);
        buf[count++]=(byte)((i>>>16)&0xFF);
        buf[count++]=(byte)((i>>>8)&0xFF);
        buf[count++]=(byte)((i>>>0)&0xFF);
    }
    
    final public void writeInt(int v)
        throws java.io.IOException
    {
        if(count+4>buf.length) {
            resizeBuf(count,count+4);
        }
        buf[count++]=(byte)((v>>>24)&0xFF);
        buf[count++]=(byte)((v>>>16)&0xFF);
        buf[count++]=(byte)((v>>>8)&0xFF);
        buf[count++]=(byte)((v>>>0)&0xFF);
    }
    
    final public void writeLong(long v)
        throws java.io.IOException
    {
        if(count+8>buf.length) {
            resizeBuf(count,count+8);
        }
        buf[count++]=(byte)((v>>>56)&0xFF);
        buf[count++]=(byte)((v>>>48)&0xFF);
        buf[count++]=(byte)((v>>>40)&0xFF);
        buf[count++]=(byte)((v>>>32)&0xFF);
        buf[count++]=(byte)((v>>>24)&0xFF);
        buf[count++]=(byte)((v>>>16)&0xFF);
        buf[count++]=(byte)((v>>>8)&0xFF);
        buf[count++]=(byte)((v>>>0)&0xFF);
    }
    
    final public void writeObject(Object o)
        throws java.io.IOException
    {
        writeInt(VERSION);
        ObjectIOBypass.writeObject( this, o );
    }
    
    final public void writeShort(int v)
        throws java.io.IOException
    {
        if(count+2>buf.length) {
            resizeBuf(count,count+2);
        }
        buf[count++] = (byte)((v>>>8)&0xFF);
        buf[count++] = (byte)((v>>>0)&0xFF);
    }
    
    final public void writeTo(OutputStream out)
        throws java.io.IOException
    {
        // Only the used bytes are written, not the spare capacity.
        out.write(buf,0,count);
    }
    
    final public void writeUTF(String str)
        throws java.io.IOException
    {
        // first find out how long the encoded string is so we can
        // write the 2 byte length field
        int len = str.length();
        // Counts modified UTF-8 bytes: 1 for chars 0x01 to 0x7F, 2 for char 0 and for 0x80 to
        // 0x7FF, and 3 above 0x7FF.
        int encLen = 0;
        for(int i=0;i<len;i++) {
            char c = str.charAt(i);
            if(c>0 && c<=0x7f) {
                encLen++;
            } else if(c>0x7ff) {
                encLen += 3;
            } else {
                encLen += 2;
            }
        }
        // The 2-byte length field caps the encoded size at 65535. This check runs before anything
        // is written, so a failing string leaves the buffer unchanged.
        if(encLen>0xffff) {
            throw new java.io.UTFDataFormatException();
        }
        
        java.io.OutputStream o = this;
        o.write((encLen>>>8)&0xff);
        o.write((encLen>>>0)&0xff);
        for(int i=0;i<len;i++) {
            char c = str.charAt(i);
            if(c>0 && c<=0x7f) {
                o.write(c);
            } else if(c>0x7ff) {
                // Three-byte form: 0x20AC becomes 0xE2 0x82 0xAC.
                o.write(0xe0|((c>>12)&0xf));
                o.write(0x80|((c>>6)&0x3f));
                o.write(0x80|((c>>0)&0x3f));
            } else {
                // Two-byte form, also used for char 0 so that no zero byte appears: 0xE9 becomes
                // 0xC3 0xA9, and 0 becomes 0xC0 0x80.
                o.write(0xc0|((c>>6)&0x1f));
                o.write(0x80|((c>>0)&0x3f));
            }
        }
    }
}
