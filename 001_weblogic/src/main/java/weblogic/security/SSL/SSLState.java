package weblogic.security.SSL;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Hashtable;

import javax.crypto.Cipher;

import weblogic.security.MD5RandomBitsSource;
import weblogic.security.RandomBitsSource;

/**
 * The state of one SSL 3 connection: the handshake in progress (randoms,
 * hashes, certificates, secrets), the session, and the read and write cipher
 * states with their sequence numbers.
 */
final class SSLState {
  static boolean debug = Boolean.getBoolean("ssl.debug") ||
    Boolean.getBoolean("weblogic.security.SSL.verbose") ||
    Boolean.getBoolean("weblogic.security.ssl.verbose");

  static void println(String s) {
    System.out.println("<SSL> " + s);
  }

  private static final byte PAD1 = 0x36;
  private static final byte PAD2 = 0x5c;

  SSLSocket socket;
  boolean client;
  SSLParams params;
  RandomBitsSource rng;
  Hashtable sessionCacheRef;

  boolean handshakeInProgress;
  boolean finishedReceived;
  boolean renegotiated;
  boolean closed;
  boolean closeSent;

  MessageDigest md5Handshake;
  MessageDigest shaHandshake;
  // the hashes at the last change of cipher spec, for the finished messages
  private MessageDigest md5Finished;
  private MessageDigest shaFinished;

  SessionID sessionID;
  byte[] clientRandom;
  byte[] serverRandom;
  byte[] preMasterSecret;
  byte[] masterSecret;
  CipherSpec currentCS;
  SSLCertificate serverCert;
  SSLCertificate clientCert;
  ServerKeyExchange skx;

  long inSeqNum;
  long outSeqNum;

  // keys of the pending cipher spec, made by computeSecrets
  private CipherSpec pendingCS;
  private byte[] clientMacSecret, serverMacSecret;
  private byte[] clientKey, serverKey;
  private byte[] clientIV, serverIV;

  CipherSpec readCS;
  byte[] readMacSecret;
  Cipher readCipher;
  CipherSpec writeCS;
  byte[] writeMacSecret;
  Cipher writeCipher;

  SSLState(SSLSocket socket, boolean client, SSLParams params) throws IOException {
    this.socket = socket;
    this.client = client;
    try {
      md5Handshake = MessageDigest.getInstance("MD5");
      shaHandshake = MessageDigest.getInstance("SHA");
    } catch (GeneralSecurityException e) {
      throw new IOException("No MD5 or SHA: " + e);
    }
    currentCS = new CipherSpec(SSLParams.SSL_NULL_WITH_NULL_NULL);
    setParams(params);
    if (client && params.sessionParams != null) setSessionParams(params.sessionParams);
  }

  void setParams(SSLParams params) {
    this.params = params;
    if (params.rng == null) {
      MD5RandomBitsSource r = new MD5RandomBitsSource();
      r.seed();
      params.setRNG(r);
    }
    rng = params.rng;
    sessionCacheRef = params.sessionCache;
    if (client) clientCert = params.clientCert;
  }

  SessionParams getSessionParams() {
    return new SessionParams(sessionID, currentCS.cipherSuite, masterSecret, serverCert, clientCert);
  }

  void setSessionParams(SessionParams sp) throws IOException {
    sessionID = sp.sessionID;
    currentCS = new CipherSpec(sp.cipherSuite);
    masterSecret = sp.masterSecret.clone();
    if (client) serverCert = sp.serverCert;
    else clientCert = sp.clientCert;
  }

  boolean resumableSession(SessionID id) {
    return (id != null) && (id.id.length > 0) && (sessionCacheRef != null) &&
      sessionCacheRef.containsKey(id);
  }

  void cacheSession() {
    if ((sessionCacheRef != null) && (sessionID != null) && (sessionID.id.length > 0))
      sessionCacheRef.put(sessionID, getSessionParams());
  }

  void removeSession() {
    if ((sessionCacheRef != null) && (sessionID != null))
      sessionCacheRef.remove(sessionID);
  }

  void eraseSecrets() {
    if (preMasterSecret != null) Arrays.fill(preMasterSecret, (byte)0);
    if (masterSecret != null) Arrays.fill(masterSecret, (byte)0);
    if (clientKey != null) Arrays.fill(clientKey, (byte)0);
    if (serverKey != null) Arrays.fill(serverKey, (byte)0);
    if (clientMacSecret != null) Arrays.fill(clientMacSecret, (byte)0);
    if (serverMacSecret != null) Arrays.fill(serverMacSecret, (byte)0);
  }

  /**
   * master_secret = MD5(pms + SHA("A" + pms + client random + server random))
   * + the same with "BB" and "CCC".
   */
  void computeMasterSecret() throws IOException {
    masterSecret = derive(preMasterSecret, clientRandom, serverRandom, 48);
    Arrays.fill(preMasterSecret, (byte)0);
  }

  /**
   * Cuts the key block (made as the master secret, with the randoms swapped)
   * into the MAC secrets, keys and IVs of the current cipher spec.
   * Exportable keys are expanded with MD5 over the randoms, and their IVs are
   * MD5 hashes of the randoms.
   */
  void computeSecrets() throws IOException {
    CipherSpec cs = currentCS;
    int ivs = cs.isExportable ? 0 : cs.ivSize;
    byte[] block = derive(masterSecret, serverRandom, clientRandom,
                          2 * (cs.macSize + cs.keyMaterial + ivs));
    int p = 0;
    clientMacSecret = slice(block, p, cs.macSize); p += cs.macSize;
    serverMacSecret = slice(block, p, cs.macSize); p += cs.macSize;
    clientKey = slice(block, p, cs.keyMaterial); p += cs.keyMaterial;
    serverKey = slice(block, p, cs.keyMaterial); p += cs.keyMaterial;
    if (cs.isExportable) {
      clientKey = slice(md5(clientKey, clientRandom, serverRandom), 0, cs.expandedKey);
      serverKey = slice(md5(serverKey, serverRandom, clientRandom), 0, cs.expandedKey);
      clientIV = slice(md5(clientRandom, serverRandom, new byte[0]), 0, cs.ivSize);
      serverIV = slice(md5(serverRandom, clientRandom, new byte[0]), 0, cs.ivSize);
    } else {
      clientIV = slice(block, p, ivs); p += ivs;
      serverIV = slice(block, p, ivs);
    }
    Arrays.fill(block, (byte)0);
    pendingCS = cs;
  }

  void enableReadCipher() throws IOException {
    readCS = pendingCS;
    readMacSecret = client ? serverMacSecret : clientMacSecret;
    readCipher = readCS.makeCipher(client ? serverKey : clientKey,
                                   client ? serverIV : clientIV, false);
  }

  void enableWriteCipher() throws IOException {
    writeCS = pendingCS;
    writeMacSecret = client ? clientMacSecret : serverMacSecret;
    writeCipher = writeCS.makeCipher(client ? clientKey : serverKey,
                                     client ? clientIV : serverIV, true);
  }

  /**
   * Keeps the handshake hashes as they stand, for the finished message that follows.
   */
  void finishHandshake() throws IOException {
    md5Finished = clone(md5Handshake);
    shaFinished = clone(shaHandshake);
  }

  /**
   * MD5(master + pad2 + MD5(handshake + sender + master + pad1)) and the same
   * with SHA, over the hashes kept by finishHandshake (finished) or the current ones.
   */
  byte[] handshakeHash(byte[] sender, boolean finished) throws IOException {
    MessageDigest md5 = clone(finished ? md5Finished : md5Handshake);
    MessageDigest sha = clone(finished ? shaFinished : shaHandshake);
    byte[] out = new byte[36];
    System.arraycopy(ssl3Hash(md5, sender, 48), 0, out, 0, 16);
    System.arraycopy(ssl3Hash(sha, sender, 40), 0, out, 16, 20);
    return out;
  }

  private byte[] ssl3Hash(MessageDigest md, byte[] sender, int padLength) throws IOException {
    if (sender != null) md.update(sender);
    md.update(masterSecret);
    md.update(pad(PAD1, padLength));
    byte[] inner = md.digest();
    md.update(masterSecret);
    md.update(pad(PAD2, padLength));
    md.update(inner);
    return md.digest();
  }

  /**
   * MD5(client random + server random + params) followed by SHA of the same,
   * as signed in a server key exchange.
   */
  byte[] paramsHash(byte[] params) throws IOException {
    byte[] m = md5(clientRandom, serverRandom, params);
    MessageDigest sha = newDigest("SHA");
    sha.update(clientRandom);
    sha.update(serverRandom);
    sha.update(params);
    byte[] s = sha.digest();
    byte[] out = new byte[36];
    System.arraycopy(m, 0, out, 0, 16);
    System.arraycopy(s, 0, out, 16, 20);
    return out;
  }

  /**
   * The record MAC: hash(secret + pad2 + hash(secret + pad1 + seq + type + length + data)).
   */
  byte[] mac(CipherSpec cs, byte[] secret, long seq, int type, byte[] data, int off, int len)
    throws IOException
  {
    MessageDigest md = newDigest(cs.macAlgorithm);
    int padLength = cs.macAlgorithm.equals("MD5") ? 48 : 40;
    md.update(secret);
    md.update(pad(PAD1, padLength));
    for (int i = 7; i >= 0; i--) md.update((byte)(seq >>> (i * 8)));
    md.update((byte)type);
    md.update((byte)(len >>> 8));
    md.update((byte)len);
    md.update(data, off, len);
    byte[] inner = md.digest();
    md.update(secret);
    md.update(pad(PAD2, padLength));
    md.update(inner);
    return md.digest();
  }

  private static byte[] derive(byte[] secret, byte[] r1, byte[] r2, int length) throws IOException {
    byte[] out = new byte[length];
    MessageDigest md5 = newDigest("MD5");
    MessageDigest sha = newDigest("SHA");
    for (int i = 0, off = 0; off < length; i++) {
      for (int j = 0; j <= i; j++) sha.update((byte)('A' + i));
      sha.update(secret);
      sha.update(r1);
      sha.update(r2);
      md5.update(secret);
      md5.update(sha.digest());
      byte[] b = md5.digest();
      int n = Math.min(b.length, length - off);
      System.arraycopy(b, 0, out, off, n);
      off += n;
    }
    return out;
  }

  private static byte[] md5(byte[] a, byte[] b, byte[] c) throws IOException {
    MessageDigest md = newDigest("MD5");
    md.update(a);
    md.update(b);
    md.update(c);
    return md.digest();
  }

  private static MessageDigest newDigest(String algorithm) throws IOException {
    try {
      return MessageDigest.getInstance(algorithm);
    } catch (GeneralSecurityException e) {
      throw new IOException("No " + algorithm + ": " + e);
    }
  }

  private static MessageDigest clone(MessageDigest md) throws IOException {
    try {
      return (MessageDigest)md.clone();
    } catch (CloneNotSupportedException e) {
      throw new IOException("Cannot copy handshake hash");
    }
  }

  private static byte[] pad(byte b, int n) {
    byte[] p = new byte[n];
    Arrays.fill(p, b);
    return p;
  }

  private static byte[] slice(byte[] b, int off, int len) {
    byte[] s = new byte[len];
    System.arraycopy(b, off, s, 0, len);
    return s;
  }
}
