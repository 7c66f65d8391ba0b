package com.sun.corba.se.internal.iiop;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.Object;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.Any;

/**
 * Stand-in for the JDK 1.3 ORB's internal CDR input stream, the base of the server's IIOP input
 * stream: the portable CORBA 2.3 input stream over the bytes of one GIOP message. Primitives are
 * aligned on their size from the start of the message, in the byte order the message gives.
 * Object references, type codes and anys need an ORB, which this stand-in has not.
 */
public class CDRInputStream extends org.omg.CORBA_2_3.portable.InputStream {
  protected final byte[] buf;
  protected int pos;
  protected final int end;
  protected boolean little;

  public CDRInputStream(byte[] buf, int pos, int end, boolean little) {
    this.buf = buf;
    this.pos = pos;
    this.end = end;
    this.little = little;
  }

  public int getPosition() {
    return pos;
  }

  private void align(int n) {
    pos += (n - pos % n) % n;
  }

  private void need(int n) {
    if (pos + n > end) throw new MARSHAL("Read past the end of the message");
  }

  private long bytes(int n) {
    align(n);
    need(n);
    long v = 0;
    for (int i = 0; i < n; i++) {
      int b = buf[pos + (little ? n - 1 - i : i)] & 0xFF;
      v = (v << 8) | b;
    }
    pos += n;
    return v;
  }

  public int read() {
    return pos < end ? buf[pos++] & 0xFF : -1;
  }

  public boolean read_boolean() {
    return read_octet() != 0;
  }

  public char read_char() {
    return (char) (read_octet() & 0xFF);
  }

  public char read_wchar() {
    return (char) bytes(2);
  }

  public byte read_octet() {
    need(1);
    return buf[pos++];
  }

  public short read_short() {
    return (short) bytes(2);
  }

  public short read_ushort() {
    return (short) bytes(2);
  }

  public int read_long() {
    return (int) bytes(4);
  }

  public int read_ulong() {
    return (int) bytes(4);
  }

  public long read_longlong() {
    return bytes(8);
  }

  public long read_ulonglong() {
    return bytes(8);
  }

  public float read_float() {
    return Float.intBitsToFloat(read_long());
  }

  public double read_double() {
    return Double.longBitsToDouble(read_longlong());
  }

  /** A string: its length with the closing NUL, then its ISO Latin-1 bytes. */
  public String read_string() {
    int len = read_long();
    if (len < 1) throw new MARSHAL("Invalid string length: " + len);
    need(len);
    char[] c = new char[len - 1];
    for (int i = 0; i < c.length; i++) c[i] = (char) (buf[pos + i] & 0xFF);
    pos += len;
    return new String(c);
  }

  public String read_wstring() {
    int len = read_long();
    char[] c = new char[Math.max(len - 1, 0)];
    for (int i = 0; i < c.length; i++) c[i] = read_wchar();
    if (len > 0) read_wchar();
    return new String(c);
  }

  public void read_boolean_array(boolean[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_boolean();
  }

  public void read_char_array(char[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_char();
  }

  public void read_wchar_array(char[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_wchar();
  }

  public void read_octet_array(byte[] v, int off, int len) {
    need(len);
    System.arraycopy(buf, pos, v, off, len);
    pos += len;
  }

  public void read_short_array(short[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_short();
  }

  public void read_ushort_array(short[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_ushort();
  }

  public void read_long_array(int[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_long();
  }

  public void read_ulong_array(int[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_ulong();
  }

  public void read_longlong_array(long[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_longlong();
  }

  public void read_ulonglong_array(long[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_ulonglong();
  }

  public void read_float_array(float[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_float();
  }

  public void read_double_array(double[] v, int off, int len) {
    for (int i = 0; i < len; i++) v[off + i] = read_double();
  }

  public Object read_Object() {
    throw new NO_IMPLEMENT("Object references are read by the server's IOR");
  }

  public TypeCode read_TypeCode() {
    throw new NO_IMPLEMENT("Type codes need an ORB");
  }

  public Any read_any() {
    throw new NO_IMPLEMENT("Anys need an ORB");
  }
}
