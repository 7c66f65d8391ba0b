/*
 * Splits a byte stream into packets that carry their own length. Each packet starts with a 4-byte
 * big-endian length that counts those 4 bytes too, so a packet of size n carries n-4 further
 * bytes. buf holds the bytes read so far, and end counts how many are valid. nextMessage fills buf
 * up to one whole packet, returns its body, and moves any surplus bytes to the front of a fresh
 * buffer for the next call.
 */
package weblogic.interop;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;

/**
 * Packet-reading input stream.
 */
public class PacketInputStream
{
  private static final int MAX_PACKET = 1024 * 1024 * 16;
  private static final int MIN_BUF = 2048;

  private InputStream is;
  private byte [] buf = new byte [MIN_BUF];
  private int end = 0;

  PacketInputStream (InputStream is)
  {
    this.is = is;
  }

  public void close ()
  {
    try
    {
    is.close ();
    }
    catch (IOException ignore)
    {
    }
  }

  /**
   * Moves bytes start..end-1 to the front of to and lowers end to match; to must hold at least
   * end-start bytes.
   */
  private byte [] copy (int start, byte [] to)
  {
    System.arraycopy (buf, start, to, 0, end - start);
    end -= start;
    return to;
  }

  /**
   * Blocks until at least howMuch bytes are buffered. buf.length must be at least howMuch, and
   * nextMessage grows buf before the second call to ensure this.
   */
  private void fill (int howMuch) throws java.io.IOException
  {
    while (end < howMuch)
    {
      int count = is.read (buf, end, buf.length - end);
      if (count < 0)
	throw new EOFException ();
      end += count;
    }
  }

  private int getNextPacket () throws ProtocolException
  {
    // For example, the bytes 00 00 01 00 give 256, a packet with 252 bytes after the length. Sizes
    // below 8 are rejected because the next 4 bytes must hold the header int that RJVMImpl reads.
    // Sizes above 16 MiB are rejected so that a bad length cannot force a huge allocation.
    int count =
      (buf [0] & 0xff) << 24 |
      (buf [1] & 0xff) << 16 |
      (buf [2] & 0xff) << 8 |
      (buf [3] & 0xff);

    if (count < 8)
    {
      throw new java.net.ProtocolException ("Packet size smaller than 8: " + count);
    }

    if (count > MAX_PACKET)
    {
      throw new java.net.ProtocolException ("Packet size exceeds " + MAX_PACKET);
    }

    return count;
  }

  public InputStream nextMessage () throws java.io.IOException
  {
    fill (4);

    int size = getNextPacket ();

    // Grows buf to exactly the packet size and keeps the bytes already read.
    if (size > buf.length)
    {
      buf = copy (0, new byte [size]);
    }

    fill (size);

    byte [] data = buf;

    // Keep any bytes past this packet for the next call.
    int extra = end - size;
    // data now belongs to the returned stream, so buf is replaced in both branches, never reused.
    if (extra == 0)
    {
      buf = new byte [MIN_BUF];
      end = 0;
    }
    else
    {
      buf = copy (size, new byte [extra < MIN_BUF ? MIN_BUF : extra]);
    }
    // Skips the 4-byte length; the stream covers the header int and the body.
    return new ByteArrayInputStream (data, 4, size - 4);
  }
}
