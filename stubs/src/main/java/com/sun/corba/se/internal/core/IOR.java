package com.sun.corba.se.internal.core;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;

/**
 * Stand-in for the JDK 1.3 ORB's interoperable object reference: a repository type id and tagged
 * profiles, read from a CDR stream and written as the stringified "IOR:" form (a big-endian CDR
 * encapsulation in hex).
 */
public class IOR {
  protected final ORB orb;
  protected String typeId = "";
  protected final ArrayList tags = new ArrayList();
  protected final ArrayList profiles = new ArrayList();

  public IOR(ORB orb) {
    this.orb = orb;
  }

  public void read(InputStream in) {
    typeId = in.read_string();
    int n = in.read_long();
    for (int i = 0; i < n; i++) {
      tags.add(new Integer(in.read_long()));
      byte[] data = new byte[in.read_long()];
      in.read_octet_array(data, 0, data.length);
      profiles.add(data);
    }
  }

  public void write(org.omg.CORBA.portable.OutputStream out) {
    out.write_string(typeId);
    out.write_long(profiles.size());
    for (int i = 0; i < profiles.size(); i++) {
      out.write_long(((Integer) tags.get(i)).intValue());
      byte[] data = (byte[]) profiles.get(i);
      out.write_long(data.length);
      out.write_octet_array(data, 0, data.length);
    }
  }

  public String stringify() {
    Encapsulation e = new Encapsulation();
    e.octet(0);
    e.string(typeId);
    e.ulong(profiles.size());
    for (int i = 0; i < profiles.size(); i++) {
      e.ulong(((Integer) tags.get(i)).intValue());
      byte[] data = (byte[]) profiles.get(i);
      e.ulong(data.length);
      e.bytes(data);
    }
    byte[] b = e.toByteArray();
    StringBuffer sb = new StringBuffer("IOR:");
    for (int i = 0; i < b.length; i++) {
      sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
    }
    return sb.toString();
  }

  private static final class Encapsulation extends ByteArrayOutputStream {
    void octet(int b) {
      write(b);
    }

    void align(int n) {
      while (size() % n != 0) write(0);
    }

    void ulong(int v) {
      align(4);
      write(v >>> 24);
      write(v >>> 16);
      write(v >>> 8);
      write(v);
    }

    void bytes(byte[] b) {
      write(b, 0, b.length);
    }

    void string(String s) {
      byte[] b;
      try {
        b = s.getBytes("ISO-8859-1");
      } catch (java.io.UnsupportedEncodingException x) {
        throw new IllegalStateException(x.toString());
      }
      ulong(b.length + 1);
      bytes(b);
      write(0);
    }
  }
}
