package com.sun.corba.se.internal.iiop;

import java.io.ByteArrayOutputStream;

import org.omg.CORBA.Any;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.Object;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

/**
 * Stand-in for the JDK 1.3 ORB's internal CDR output stream, the base of the server's IIOP output
 * stream: the portable CORBA 2.3 output stream, writing big-endian CDR into a growing buffer.
 * Primitives are aligned on their size from the start of the stream (the start of the GIOP
 * message). Object references, type codes and anys need an ORB, which this stand-in has not.
 */
public class CDROutputStream extends org.omg.CORBA_2_3.portable.OutputStream {
  protected final ByteArrayOutputStream out = new ByteArrayOutputStream();

  public int size() {
    return out.size();
  }

  public byte[] toByteArray() {
    return out.toByteArray();
  }

  private void align(int n) {
    while (out.size() % n != 0) out.write(0);
  }

  private void bytes(long v, int n) {
    align(n);
    for (int i = n - 1; i >= 0; i--) out.write((int) (v >>> (8 * i)));
  }

  public void write(int b) {
    out.write(b);
  }

  public InputStream create_input_stream() {
    byte[] b = toByteArray();
    return new CDRInputStream(b, 0, b.length, false);
  }

  public void write_boolean(boolean v) {
    out.write(v ? 1 : 0);
  }

  public void write_char(char v) {
    out.write(v);
  }

  public void write_wchar(char v) {
    bytes(v, 2);
  }

  public void write_octet(byte v) {
    out.write(v);
  }

  public void write_short(short v) {
    bytes(v, 2);
  }

  public void write_ushort(short v) {
    bytes(v, 2);
  }

  public void write_long(int v) {
    bytes(v, 4);
  }

  public void write_ulong(int v) {
    bytes(v, 4);
  }

  public void write_longlong(long v) {
    bytes(v, 8);
  }

  public void write_ulonglong(long v) {
    bytes(v, 8);
  }

  public void write_float(float v) {
    write_long(Float.floatToIntBits(v));
  }

  public void write_double(double v) {
    write_longlong(Double.doubleToLongBits(v));
  }

  /** A string: its length with the closing NUL, then its ISO Latin-1 bytes. */
  public void write_string(String v) {
    write_long(v.length() + 1);
    for (int i = 0; i < v.length(); i++) out.write(v.charAt(i));
    out.write(0);
  }

  public void write_wstring(String v) {
    write_long(v.length() + 1);
    for (int i = 0; i < v.length(); i++) write_wchar(v.charAt(i));
    write_wchar((char) 0);
  }

  public void write_boolean_array(boolean[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_boolean(v[off + i]);
  }

  public void write_char_array(char[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_char(v[off + i]);
  }

  public void write_wchar_array(char[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_wchar(v[off + i]);
  }

  public void write_octet_array(byte[] v, int off, int len) {
    out.write(v, off, len);
  }

  public void write_short_array(short[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_short(v[off + i]);
  }

  public void write_ushort_array(short[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_ushort(v[off + i]);
  }

  public void write_long_array(int[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_long(v[off + i]);
  }

  public void write_ulong_array(int[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_ulong(v[off + i]);
  }

  public void write_longlong_array(long[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_longlong(v[off + i]);
  }

  public void write_ulonglong_array(long[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_ulonglong(v[off + i]);
  }

  public void write_float_array(float[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_float(v[off + i]);
  }

  public void write_double_array(double[] v, int off, int len) {
    for (int i = 0; i < len; i++) write_double(v[off + i]);
  }

  public void write_Object(Object v) {
    throw new NO_IMPLEMENT("Object references are written by the server's IOR");
  }

  public void write_TypeCode(TypeCode v) {
    throw new NO_IMPLEMENT("Type codes need an ORB");
  }

  public void write_any(Any v) {
    throw new NO_IMPLEMENT("Anys need an ORB");
  }
}
