/*
 * Builds chunks that carry their own length in one growable buffer and writes them out together.
 * pos is the write position, and start is the offset of the current chunk's 8-byte slot (length,
 * then header). Writes land after that slot. patch fills the slot in and opens a new one, and send
 * writes everything except the last, still-empty slot.
 */
package weblogic.interop;

import java.io.IOException;
import java.io.OutputStream;

public class PacketOutputStream extends OutputStream
{
  private static int BUF_UNIT = 2048;
  private OutputStream out;
  private byte [] buf = new byte [BUF_UNIT];
  private int pos = 8, start = 0;
  
  public PacketOutputStream (OutputStream out)
  {
    this.out = out;
  }

  /**
   * Rounds needed up to a multiple of BUF_UNIT (for example, 2049 becomes 4096) and keeps the
   * first pos bytes.
   */
  private byte [] grow (int needed)
  {
    byte [] newbuf = new byte [((needed + BUF_UNIT - 1) / BUF_UNIT) * BUF_UNIT];
    System.arraycopy (buf, 0, newbuf, 0, pos);
    return newbuf;
  }

  // Pre-condition: on last chunk
  // Post-condition: on new chunk with limit of zero
  public void patch (int header)
  {
    // The length counts the whole chunk including its 8-byte slot, so 100 body bytes give 108.
    // patchInt advances start, so the header lands right after the length.
    patchInt (pos - start);
    patchInt (header);
    start = pos;
    if (pos + 8 > buf.length) buf = grow (pos + 8);
    pos += 8;
  }

  private void patchInt (int x)
  {
    buf [start++] = (byte) (x >> 24);
    buf [start++] = (byte) (x >> 16);
    buf [start++] = (byte) (x >> 8);
    buf [start++] = (byte) x;
  }

  /**
   * Discards what was written to the current chunk and keeps the chunks already patched.
   */
  public void reset ()
  {
    pos = start + 8;
  }

  public void send () throws IOException
  {
    // pos is 8 when only the empty leading slot exists. Otherwise the open trailing slot of 8
    // bytes is left out of the write.
    if (pos > 8)
    {
      out.write (buf, 0, pos - 8);

      pos = 8;
      start = 0;
    }
  }

  public void write (int b) throws IOException
  {
    if (pos == buf.length) buf = grow (pos + 1);

    buf [pos++] = (byte) b;
  }

  public void write (byte [] b, int off, int len)
  {
    int newPos = pos + len;
    if (newPos > buf.length) buf = grow (newPos);
    System.arraycopy (b, off, buf, pos, len);
    pos = newPos;
  }
}
