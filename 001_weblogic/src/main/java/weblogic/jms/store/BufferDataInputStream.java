/*
 * Reads primitives, strings and objects from a byte array in big-endian order, matching the layout
 * BufferDataOutputStream writes. The readable region runs from pos up to count, and offset records
 * where reading began so reset can return there. Fixed-size reads check that enough bytes remain
 * and throw EOFException otherwise, while the InputStream-style read and skip methods clamp to the
 * bytes left. For page-file scanning, setMagic records an 8-byte marker and a block size, and
 * scanForMagic then moves pos to the next block that starts with that marker.
 */
package weblogic.jms.store;

import java.io.InputStream;

class BufferDataInputStream extends InputStream
    implements java.io.DataInput, java.io.ObjectInput
{

// FIELDS ------------------------------------------------------------------

    byte[] buf;
    /**
     * pos is the index of the next byte to read, and count is the exclusive end of readable data,
     * so every read keeps pos at or below count.
     */
    int pos;
    /**
     * offset is the start position given at construction, and reset restores it.
     */
    int offset;
    int count;

    private static final int VERSION = 1234;

    private byte magic0;  // Current magic bytes for this pageFile.
    private byte magic1;
    private byte magic2;
    private byte magic3;
    private byte magic4;
    private byte magic5;
    private byte magic6;
    private byte magic7;

    private int blockSize;  // Current blockSize for this pageFile.


// CONSTRUCTOR -------------------------------------------------------------

    BufferDataInputStream(int maxLength) {
        // count starts at 0, so every read fails or returns -1 until setCount raises it.
        this.buf            = new byte[maxLength];
        pos                 = 0;
        count               = 0;
        offset              = 0;
        ObjectIOBypass.init();
    }

    public BufferDataInputStream(byte[] buf) {
        this.buf            = buf;
        pos                 = 0;
        count               = buf.length;
        offset              = 0;
        ObjectIOBypass.init();
    }

    // Note: no checking done on arguments!
    public BufferDataInputStream(byte[] buf, int offset, int length) {
        this.buf            = buf;
        pos                 = offset;
        // count is clipped to the array length: with a 100-byte buf, offset 90 and length 20,
        // count becomes 100, not 110.
        count               = Math.min(offset+length, buf.length);
        this.offset         = offset;
        ObjectIOBypass.init();
    }


// METHODS -----------------------------------------------------------------

    public int available() {
        return count-pos;
    }

    synchronized public void close()
        throws java.io.IOException
    {
        // no resources to free here
    }

    void ensureCapacity(int minCapacity) {
        // The larger array replaces buf without copying the old bytes, and pos and count keep
        // their values.
        if (minCapacity > buf.length)
            buf = new byte[minCapacity];
    }

    public void mark(int readLimit) {
        // somebody should override this if it needs to
    }

    public boolean markSupported() {
        return false;
    }

    public int read() {
        return pos<count ? (buf[pos++]&0xff) : -1;
    }

    public int read(byte[] b,int off,int len) {
        if(pos>=count) {
            return -1;
        }
        // Clamps len to the bytes left: with pos 8, count 10 and len 5, two bytes are copied and 2
        // is returned.
        if(pos+len > count) len = count-pos;
        if(len<=0) return 0;

        System.arraycopy(buf,pos,b,off,len);
        pos+=len;
        return len;
    }

    final public boolean readBoolean()
        throws java.io.IOException
    {
        if(pos==count)
            throw new java.io.EOFException();
        return buf[pos++]!=0;
    }

    final public byte readByte()
        throws java.io.IOException
    {
        if(pos==count)
            throw new java.io.EOFException();
        return buf[pos++];
    }

    final public char readChar()
        throws java.io.IOException
    {
        if(pos+2>count)
            throw new java.io.EOFException();

        // Big-endian: the bytes 0x00 0x41 give 0x0041, the char 'A'.
        int ret = ((buf[pos  ]&0xff)<<8);
        ret    += (buf[pos+1]&0xff);
        pos    += 2;
        return (char)ret;
    }

    final public double readDouble()
        throws java.io.IOException
    {
        return Double.longBitsToDouble(readLong());
    }

    final public float readFloat()
        throws java.io.IOException
    {
        return Float.intBitsToFloat(readInt());
    }

    final public void readFully(byte[] b)
        throws java.io.IOException
    {
        readFully(b,0,b.length);
    }

    final public void readFully(byte[] b, int off, int len)
        throws java.io.IOException
    {
        if(pos+len>count)
            throw new java.io.EOFException();
        System.arraycopy(buf,pos,b,off,len);
        pos+=len;
    }

    final public int readInt()
        throws java.io.IOException
    {
        if(pos+4>count)
            throw new java.io.EOFException();
        int ret = ((buf[pos]  &0xff)<<24);
        ret    += ((buf[pos+1]&0xff)<<16);
        ret    += ((buf[pos+2]&0xff)<<8);
        ret    += (buf[pos+3]&0xff);
        pos    += 4;
        return ret;
    }

    final public String readLine()
        throws java.io.IOException
    {
        throw new java.io.IOException("not implemented");
    }

    final public long readLong()
        throws java.io.IOException
    {
        // Checking all 8 bytes up front means both readInt calls succeed. The low word is masked
        // so its sign bit does not spill into the high word: a high word of 1 and a low word of -1
        // give 0x1FFFFFFFF.
        if(pos+8>count)
            throw new java.io.EOFException();
        return (((long)readInt())<<32)
          +(((long)readInt())&0xffffffffL);
    }

    final public Object readObject()
        throws java.io.IOException, ClassNotFoundException
    {
        // The 4-byte prefix must equal the VERSION that BufferDataOutputStream.writeObject writes.
        // Any other value is rejected with StreamCorruptedException before ObjectIOBypass reads
        // anything.
        int version = readInt();
        if(version!=VERSION) {
            throw new java.io.StreamCorruptedException("Unknown object stream version. "+version);
        }
        return ObjectIOBypass.readObject( this );
    }

    final public short readShort()
        throws java.io.IOException
    {
        if(pos+2>count)
            throw new java.io.EOFException();
        // The bytes 0xFF 0xFE combine to 0xFFFE, and the final cast turns that into -2.
        int ret = ((short)(buf[pos]&0xff)<<8);
        ret    += (short)(buf[pos+1]&0xff);
        pos    += 2;
        return (short)ret;
    }

    final public String readUTF()
        throws java.io.IOException
    {
        // DataInputStream.readUTF reads the 2-byte length and the encoded bytes back through this
        // stream's own DataInput methods.
        return java.io.DataInputStream.readUTF(this);
    }

    final public int readUnsignedByte()
        throws java.io.IOException
    {
        if(pos==count)
            throw new java.io.EOFException();
        return (buf[pos++]&0xff);
    }

    final public int readUnsignedShort()
        throws java.io.IOException
    {
        if(pos+2>count)
            throw new java.io.EOFException();
        int ret = ((buf[pos]&0xff)<<8);
        ret    += (buf[pos+1]&0xff);
        pos    += 2;
        return ret;
    }

    public void reset() {
        // Returns to the construction-time offset rather than to a mark, because mark does nothing
        // here.
        pos = offset;
    }

    void resizeCapacity(int newCapacity) {
        buf = new byte[newCapacity];
    }

    // Scans buffer looking for magic bytes.  Returns true if magic bytes found.
    final boolean scanForMagic() {
        // Candidates start at StoreUtil.roundUp(pos, blockSize) and advance one blockSize at a
        // time, so only block starts are compared. setMagic must have set the marker and a
        // positive blockSize first.
        pos = StoreUtil.roundUp(pos, blockSize);
        while(true) {
            // When fewer than 8 bytes remain, no whole marker fits, and pos is left at count so
            // later reads see end of data. For example, blockSize 512 and count 1024 check
            // positions 0 and 512, then stop at 1024.
            if(pos+8 > count) { pos = count; return false; }
            if( (buf[pos  ]==magic0) &&
                (buf[pos+1]==magic1) &&
                (buf[pos+2]==magic2) &&
                (buf[pos+3]==magic3) &&
                (buf[pos+4]==magic4) &&
                (buf[pos+5]==magic5) &&
                (buf[pos+6]==magic6) &&
                (buf[pos+7]==magic7)
               ) return true;
            pos+=blockSize;
        }
    }

    void setCount(int newCount) {
        count = newCount;
    }

    final void setMagic(long magic, int blockSize) {
        // Split the magic value into its 8 bytes, most significant first.
        magic0 = (byte)((magic >>> 56) & 0xFF);
        magic1 = (byte)((magic >>> 48) & 0xFF);
        magic2 = (byte)((magic >>> 40) & 0xFF);
        magic3 = (byte)((magic >>> 32) & 0xFF);
        magic4 = (byte)((magic >>> 24L) & 0xFF);
        magic5 = (byte)((magic >>> 16L) & 0xFF);
        magic6 = (byte)((magic >>> 8L) & 0xFF);
        magic7 = (byte)((magic >>> 0L) & 0xFF);
        this.blockSize = blockSize;
    }

    void setPos(int newPos) {
        pos = newPos;
    }

    public long skip(long skipCount) {
        // Clamps to the bytes left, and returns 0 for a negative count instead of moving pos
        // backwards.
        if(pos+skipCount > count) {
            skipCount = count-pos;
        }
        if(skipCount < 0) return 0;
        pos += (int) skipCount;
        return skipCount;
    }

    final public int skipBytes(int n) throws java.io.IOException {
        // Returns the number of bytes actually skipped, capped at count-pos.
        int bytesToSkip = Math.min(count-pos, n);
        pos += bytesToSkip;
        return bytesToSkip;
    }
}
