package weblogic.jms.store;

import java.io.IOException;
import java.io.StreamCorruptedException;

/**
 * The 50-byte header in front of each file store record: the magic that recovery scans for, the
 * state (biased, 8 bytes in, where changeState rewrites it), the version, the record length
 * (header included), the body's Adler-32 checksum and a header checksum over the body checksum,
 * length and version. The remaining bytes are zero.
 */
final class FileIOHeader {
   static final long MAGIC = 1370321247807281150L;
   static final int SIZE = 50;
   private static final int STATE_BIAS = 123456789;
   int version;
   int state;
   int length;
   long bodyChecksum;
   long headerChecksum;

   void read(BufferDataInputStream in) throws IOException {
      if (in.available() < SIZE) {
         throw new StreamCorruptedException("short header");
      }

      if (in.readLong() != MAGIC) {
         throw new StreamCorruptedException("bad magic");
      }

      this.state = in.readInt() + STATE_BIAS;
      this.version = in.readInt();
      this.length = in.readInt();
      this.bodyChecksum = in.readLong();
      this.headerChecksum = in.readLong();
      in.skipBytes(SIZE - 36);
      if (this.headerChecksum != this.bodyChecksum + (long)this.length + (long)this.version) {
         throw new StreamCorruptedException("header checksum error");
      }

      if (this.length < SIZE) {
         throw new StreamCorruptedException("bad record length " + this.length);
      }
   }

   void write(BufferDataOutputStream out) throws IOException {
      out.writeLong(MAGIC);
      out.writeInt(this.state - STATE_BIAS);
      out.writeInt(this.version);
      out.writeInt(this.length);
      out.writeLong(this.bodyChecksum);
      out.writeLong(this.headerChecksum);

      for(int i = 36; i < SIZE; ++i) {
         out.writeByte(0);
      }
   }
}
