package weblogic.rjvm;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;

import weblogic.rmi.extensions.HostID;

/**
 * Identity of a virtual machine taking part in remote calls: a random differentiator, the
 * address it is reached at, and its listen port for each protocol (-1 where it has none).
 */
public final class JVMID implements Externalizable, HostID {
   private static final long serialVersionUID = 1L;
   private static JVMID localID;
   /** Protocol.NUM_PROTOCOLS */
   private static final int NUM_PROTOCOLS = 7;
   private long differentiator;
   private String hostAddress;
   private int[] ports;

   public JVMID() {
   }

   private JVMID(long differentiator) {
      this.differentiator = differentiator;
   }

   private JVMID(long differentiator, String hostAddress, int[] ports) {
      this.differentiator = differentiator;
      this.hostAddress = hostAddress;
      this.ports = ports;
   }

   public static synchronized JVMID localID() {
      if (localID == null) {
         localID = new JVMID(new java.security.SecureRandom().nextLong(), null, noPorts());
      }
      return localID;
   }

   /**
    * Gives this JVM its listen address (null or empty: the loopback address) and ports, indexed
    * by protocol number. Its differentiator stays what it was.
    */
   public static synchronized void setLocalID(String listenAddress, int[] ports) {
      long d = localID().differentiator;
      String host = listenAddress == null || listenAddress.length() == 0 ? "127.0.0.1" : listenAddress;
      localID = new JVMID(d, host, ports == null ? noPorts() : ports.clone());
   }

   private static int[] noPorts() {
      int[] p = new int[NUM_PROTOCOLS];
      java.util.Arrays.fill(p, -1);
      return p;
   }

   /**
    * Whether this JVM listens on any port, that is serves others.
    */
   public boolean isServer() {
      if (ports == null) return false;
      for (int i = 0; i < ports.length; i++) {
         if (ports[i] > 0) return true;
      }
      return false;
   }

   public InetAddress address() {
      try {
         return InetAddress.getByName(getHostAddress());
      } catch (UnknownHostException e) {
         return InetAddress.getLoopbackAddress();
      }
   }

   public String getHostAddress() {
      return hostAddress == null ? "127.0.0.1" : hostAddress;
   }

   /**
    * The listen port for a protocol, -1 where there is none. The protocol is taken as an Object
    * and known by its hash code, which Protocol defines as its protocol number; this keeps
    * Protocol's connection classes (and the SSL ones behind them) out of what JVMID needs.
    */
   public int getPort(Object protocol) {
      int i = protocol.hashCode();
      return ports == null || i < 0 || i >= ports.length ? -1 : ports[i];
   }

   /**
    * The identity as text, its parts joined by sep: the differentiator, the address (as an int
    * for an IPv4 address), then the listen port of each protocol named, in order (-1 where there
    * is none); an HTTP server gives {T3, HTTP, T3S, HTTPS} for "id/address/port/secure port"
    * and only keeps the first port of each pair that is set.
    */
   public String getFormattedID(byte[] protocols, char sep) {
      StringBuffer sb = new StringBuffer().append(differentiator).append(sep);
      byte[] a = address().getAddress();
      if (a.length == 4) {
         sb.append(((a[0] & 0xff) << 24) | ((a[1] & 0xff) << 16) | ((a[2] & 0xff) << 8) | (a[3] & 0xff));
      } else {
         sb.append(getHostAddress());
      }
      for (int i = 0; i + 1 < protocols.length; i += 2) {
         int p = getPort(new Integer(protocols[i]));
         if (p <= 0) p = getPort(new Integer(protocols[i + 1]));
         sb.append(sep).append(p);
      }
      return sb.toString();
   }

   public boolean equals(Object other) {
      return other instanceof JVMID && ((JVMID)other).differentiator == this.differentiator;
   }

   public int hashCode() {
      return (int)(this.differentiator ^ this.differentiator >>> 32);
   }

   public String toString() {
      return Long.toString(this.differentiator) + "/" + getHostAddress();
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeLong(this.differentiator);
      out.writeUTF(getHostAddress());
      int[] p = ports == null ? noPorts() : ports;
      out.writeByte(p.length);
      for (int i = 0; i < p.length; i++) out.writeInt(p[i]);
   }

   public void readExternal(ObjectInput in) throws IOException {
      this.differentiator = in.readLong();
      this.hostAddress = in.readUTF();
      int n = in.readByte();
      this.ports = new int[n];
      for (int i = 0; i < n; i++) this.ports[i] = in.readInt();
   }
}
