/*
 * Validates licenses for a product, release and component given as Properties, and reports license
 * data. memCheck builds a cache key from the properties and returns an already accepted Process
 * when one exists. Otherwise it loads candidate Process objects through vloadProcess and accepts
 * the first one that has not expired, passes the extra property checks in otherItemCheck_wrapper
 * and carries a valid signature after getting the embedded public key. Two static Hashtables hold
 * shared state: one maps property keys to accepted Process objects, the other maps product plus
 * release to loaded Process vectors. getProperties and vgetProperties read license properties
 * without validating them, and toDisplay formats the loaded licenses as text.
 */
package com.bea.utils.misc;

import java.security.PublicKey;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
* license manager interface for clients checking product licenses.
*
* @see java.util.Properties
* @see Process
* @see ProcessException
*
*/
public final class ProcessManager implements ProcessBase  {

  //*********************************************************************
  // Class ProcessManager Constants
  //*********************************************************************

  private static final String ID = "@(#)$Header: /repos/wlis/com/bea/process/ProcessManager.java,v 1.15 2000/07/14 21:15:06 devuser Exp $";
  /**
   * Serialized public key text; getPublicKey turns it into a PublicKey through ProcessUtil
   * whenever a signature is to be checked.
   */
  private static final String PUBKEY = "\u00ac\u00ed\u0100\u0105sr\u0100\u0122sun.security.provider.DSAPublicKey\u00d6r}\u010d\u0104\u0119\u00eb{\u0102\u0100\u0101L\u0100\u0101yt\u0100\u0116Ljava/math/BigInteger;xr\u0100\u0119sun.security.x509.X509Key\u00b5\u00a0\u011d\u00bed\u019ar\u00a6\u0103\u0100\u0103L\u0100\u0105algidt\u0100\u011fLsun/security/x509/AlgorithmId;[\u0100\u010aencodedKeyt\u0100\u0102[B[\u0100\u0103keyq\u0100~\u0100\u0104xpz\u0100\u0100\u0101\u00bb0\u0182\u0101\u00b70\u0182\u0101+\u0106\u0107*\u0186H\u00ce8\u0104\u01010\u0182\u0101\u011e\u0102\u0181\u0181\u0100\u00fe\u0122-r6\u00d9\u0196\u007fN\u0105\u00c2\u00f0\u00f1n(]}Y\u010b%\u00e6q\u0192\u00e0G\u00fb{t\u0196\u00f8<\u019ad\u00aa\u00bf\u00b7\u011aW\u00bdK-\u0199\u00ca\u00e1\u0105\u019cpc*?\u00f8\u018e\u011c\u0115\u00da\u00f00\u00a1,M8\u00fdD3/\u00c3\u0102mA\u0184\u018b\u00f6o\u00ff\u00d5\u0199\u0198H\u00b1x\u0183\u00b8\u00c6\u0195\u00f4\u00fe\u011d\u01806\u00ef\u0195\u00a19M,\u00ed\u00a7\u0118\u0116\u00b1\u00b5szD\u00ca\u00fd5\u00d0\u00b4\u00f5\u0116\u00eb\u0188\u00d35\u00b8f(\u0198UD\u00a7S\u00beE\u00b3Z\u0103\u0102\u0115\u0100\u00e4W\u00b0\u00c0i\u00c1\u00a5\u00ef\u00e9\u0110:\u00ce\u00fe\u00c7\u00d5\u00f7{u\u00d1w\u0102\u0181\u01807$h\u0197\u00ff+\u0105EM^\u00eb\u011a!\u0184\u00b6\u00cdzB\u00fd\u0115\u00d5P\u0188'\u0113.G\u0112Y\u00ad]\u00cd\u019a4Y\u00c2We\u00f6\u00d3S\u0122\u011f|J\u00b6\u00e1t\u0111\u010c\u018a=\u00e3\u0105\u00fccuL\u019e\u00fd#\u019c\u018a\u00b4z\u00b4w\u0197c\u0191\u00c6\u00e1\u0109.\u00f4r3-\u00a8\u00f3r\u00b3:\u00a7\u00f7 \u00ba\u00f9Xr\u0181\u0117\u018f\u00df&\u0112\u00db\u0117K\u00a8\u0110:f\u00a4\u010d<[\u00ef>U\u00ab^\u011f\u019fr\u010a\u00a4\u01970G\u0115\u00b4`\u00e8e\u0194\u0104\u0184\u0103\u0181\u0185\u0100\u0102\u0181\u0181\u0100\u0183\u00e8\u0194\u011c@\u010d>\u00fc\u0118d\u00c4\u00b6n\u00ceZ;\u00bf\u00c4J\u00b7\u00c2\u00b9?N\u00eb\u00ca)\u0184\u00f9\u00dcLQ\u018d4\u0181\u00c2\u0193\u00cb\u00d1\u00de\u00b9\u0108\u0113\u0181\u00e4\u00c7t\u00b8`\u00f1\u00f5\u0113\u011c\u00ac\u00d4\u00e2\u010br\u00ef\u011e0\u00c6c\u0184\u0198\u00df\u00e9'+]P\u010d\u0181\u00cb\u0114\u00a3N\u0196[\u0192\u00d7.\u01030\u00fbWy-\u0108~\u0111>\u00ea\u018b+ \u0191\u010e\u00e1\u018d\u00d3j(f\u0108\u00b2\u00f6u\u0187}\u0107\u0107nd\u0107\u0103*-\u00d0\u00f4\u00f5_\u00df3\u011bG\u0184\u00e2xsr\u0100\u0114java.math.BigInteger\u018c\u00fc\u019f\u011f\u00a9;\u00fb\u011d\u0102\u0100\u0106I\u0100\u0108bitCountI\u0100\u0109bitLengthI\u0100\u0113firstNonzeroByteNumI\u0100\u010clowestSetBitI\u0100\u0106signum[\u0100\u0109magnitudeq\u0100~\u0100\u0104xr\u0100\u0110java.lang.Number\u0186\u00ac\u0195\u011d\u010b\u0194\u00e0\u018b\u0102\u0100\u0100xp\u00ff\u00ff\u00ff\u00ff\u0100\u0100\u0104\u0100\u00ff\u00ff\u00ff\u00fe\u00ff\u00ff\u00ff\u00fe\u0100\u0100\u0100\u0101ur\u0100\u0102[B\u00ac\u00f3\u0117\u00f8\u0106\u0108T\u00e0\u0102\u0100\u0100xp\u0100\u0100\u0100\u0180\u0183\u00e8\u0194\u011c@\u010d>\u00fc\u0118d\u00c4\u00b6n\u00ceZ;\u00bf\u00c4J\u00b7\u00c2\u00b9?N\u00eb\u00ca)\u0184\u00f9\u00dcLQ\u018d4\u0181\u00c2\u0193\u00cb\u00d1\u00de\u00b9\u0108\u0113\u0181\u00e4\u00c7t\u00b8`\u00f1\u00f5\u0113\u011c\u00ac\u00d4\u00e2\u010br\u00ef\u011e0\u00c6c\u0184\u0198\u00df\u00e9'+]P\u010d\u0181\u00cb\u0114\u00a3N\u0196[\u0192\u00d7.\u01030\u00fbWy-\u0108~\u0111>\u00ea\u018b+ \u0191\u010e\u00e1\u018d\u00d3j(f\u0108\u00b2\u00f6u\u0187}\u0107\u0107nd\u0107\u0103*-\u00d0\u00f4\u00f5_\u00df3\u011bG\u0184\u00e2";
  
  /**
   * Keeps callers from creating instances; every member of the class is static.
   */
  private ProcessManager() {} // private constructor!

  //*********************************************************************
  // Class ProcessManager Data
  //*********************************************************************

  private static Hashtable ch = new Hashtable();

  /**
   * Returns an accepted Process or throws InvalidProcessException with a message that starts with
   * the component name. synchronized guards the shared cache ch while it is read and filled. code
   * goes to setPublicKey together with the embedded key.
   */
  public static synchronized Process memCheck  (long code, Properties props) throws ProcessException {
    Process p = null;
    Vector vp = new Vector();

    // Both flags start as failures and each loop pass overwrites them, so after the loop they
    // describe the last candidate examined.
    boolean signature_failed  = true;
    boolean expired_failed    = true;
    String  failure           = null;
    
    String     component = props.getProperty("component");

    // The cache key is the string ProcessUtil.sortProps builds from the whole Properties object,
    // not only from product, release and component.
    String key = ProcessUtil.sortProps(props);
    Process c_p = (Process) ch.get(key);
    // A cached Process already passed every check, so it is returned without checking expiry,
    // extra properties or signature again.
    if (c_p != null) { // found cached process!
      // a zero code leaves the cached process's key untouched
      if(code != 0)
        c_p.setPublicKey(code, getPublicKey());
      return c_p;
    } else {

      String product = props.getProperty("product");
      String release = props.getProperty("release");

      try {

        // The wildcard release "*" is tried first. The requested release is loaded only if that
        // throws ProcessException, and a failure there propagates to the caller.
        vp  = vloadProcess     (product, "*",     component);
      } catch (ProcessException e) { 
        vp  = vloadProcess     (product, release, component);
      }
      // Candidates are tried in order. The first that is unexpired, passes the extra checks and
      // has a valid signature is cached under key and returned, so later candidates are not
      // examined.
      for (int i = 0; i < vp.size(); i++) {
        p = (Process) vp.get(i);

        expired_failed = p.hasExpired();
        if (!expired_failed) {
          failure = otherItemCheck_wrapper(props, p); 
          if (failure == null) { 
            // On this path setPublicKey runs even when code is 0, unlike the cached path, and it
            // always runs before isValidSignature.
            p.setPublicKey(code, getPublicKey());
            signature_failed =  !(p.isValidSignature());
            if (!signature_failed) {
              ch.put(key,p);
              return p;
            }
          }
        }
      }

    }

    // Expiry takes priority in the message. For example, an unexpired last candidate whose units
    // check failed yields component + ": license error, license unit validation failed!".
    String m = null;
    if (expired_failed && (p.getExpiry() != null)) 
      m = component + ": license has expired on " + p.getExpiry() + "!";
    else if (expired_failed)
      m = component + ": license has expired!";
    else if (failure!=null)
      m = component + ": license error, " + failure;
    else if (signature_failed)
      m = component + ": license signature validation error!";

    // Any failure flag still set turns the chosen message into an InvalidProcessException.
    if (expired_failed || (failure!=null) || signature_failed){
      throw new InvalidProcessException(m);
    } else {
      return p;
    }
  }

  /**
   * Checks each property other than product, component and release against the Process and stops
   * at the first failure message. Returns null when all pass. A null or empty value selects the
   * one-argument check, and any other value selects the check that uses it. Enumeration order
   * decides which failure is reported when several would fail.
   */
  private static String otherItemCheck_wrapper(Properties props, Process p){ // other item checks 
    String failure = null;
    Enumeration e = props.keys();
    while (e.hasMoreElements()){
      String key = (String) e.nextElement();
      String val = (String) props.get(key);

      if (!((key.equals("product")) || (key.equals("component")) || (key.equals("release")))) {
        if (val == null || val.equals("")) 
          failure = ProcessManager.otherItemCheck(key, p);
        else 
          failure = ProcessManager.otherItemCheck(key, val, p);

        if (failure != null)
          break;
      }
    }
    return failure;
  }
  
  /**
   * Checks a property given without a value. ip and expiration are checked only when the license
   * itself defines them, and units is checked against 0. Any other key passes.
   */
  private static String otherItemCheck(String key, Process p){ 
    String failure = null;
    if (key.equals("ip") && p.getProperty("ip") != null && !(p.isValidIP())){
      failure = "Invalid host IP";
    } else if (key.equals("units") && !(p.isValidUnits(0))) {
      failure = "license unit validation failed!"; 
    } else if (key.equals("expiration") && p.getProperty("expiration") != null && p.hasExpired()) {
      failure = "Expired license";
    }

    return failure;
  }

 
  /**
   * Only units uses the supplied value; every other key with a value passes. A non-numeric value
   * such as "abc" sets the failure and leaves u at 0. isValidUnits(0) can then only set the same
   * message again, so the failure stands.
   */
  private static String otherItemCheck(String key, String val, Process p){
    String failure = null;

    if (key.equals("units")){
      int u = 0;
      try { u = Integer.parseInt(val); }
      catch (Exception e) { failure = "license unit validation failed!"; }

      if (!(p.isValidUnits(u))) 
        failure = "license unit validation failed!";
    }
    return failure; 
  }

  /**
   * Equivalent to memCheck with code 0, which leaves the key of a cached Process untouched.
   */
  public static synchronized Process memCheck  (        Properties props) throws ProcessException {
    return memCheck(0,props);
  }

  /**
   * Returns the properties of one matching license for the exact release. It runs no expiry,
   * property or signature checks and skips the load cache. Product, release and component are all
   * required and are checked in that order.
   */
  public static Properties getProperties(Properties props) throws ProcessException {

    String     component = null;
    // licensed products ...
    String     product   = props.getProperty("product");
    String     release   = props.getProperty("release");
    component = props.getProperty("component");

    if (product == null) {
      throw new ProcessFileNotFoundException("Missing license product name");
    } else if (release == null) {
      throw new ProcessFileNotFoundException("Missing license release number", product);
    } else if (component == null) {
      throw new ProcessFileNotFoundException("Missing license component title", product + " " + release);
    }
    return loadProcess(product, release, component).getProperties();
  }

  /**
   * Unlike getProperties, loads through the cache and collects the properties of every matching
   * license into a Vector. The exact release is tried first and "*" only after a ProcessException,
   * the reverse of the order memCheck uses.
   */
  public static Vector vgetProperties(Properties props) throws ProcessException {
      // licensed products ...
    String     component = null;
    Vector     vp        = new Vector(); 
    Vector	 vp_release = new Vector();

    String     product   = props.getProperty("product");
    String     release   = props.getProperty("release");
    component = props.getProperty("component");

    if (product == null) {
      throw new ProcessFileNotFoundException("Missing license product name");
    } else if (release == null) {
      throw new ProcessFileNotFoundException("Missing license release number", product);
    } else if (component == null) {
      throw new ProcessFileNotFoundException("Missing license component title", product + " " + release);
    }
    try{
	  vp  = vloadProcess(product, release, component);
  } catch (ProcessException e) {
	  vp = vloadProcess(product, "*", component);
  }
    for(int i=0; i<vp.size(); i++){
	vp_release.addElement((((Process)vp.get(i)).getProperties()));
     }
     return vp_release;

  }

  /**
   * Prints the loaded licenses with inval false, so no entry is filtered by IP.
   */
  public static void main(String[] args) { 
    System.out.print(toDisplay(false));
  }

  public static String toDisplay() {
     return toDisplay(false);
  }

  /**
   * If loading fails, pf stays null and the result is a lone newline. An exception while reading a
   * license ends that entry, possibly after some of its lines were already appended. With inval
   * true, entries failing isValidIP are left out.
   */
  public static String toDisplay(boolean inval) { //Returns a string of all the loaded licenses; inval keeps only those with a valid IP
     ProcessGroup[] pf  = null;
     Process px = null;
     String s = "\n";
     boolean f = true;

     try {
        pf = ProcessFile.load("","").getgrp();
     }
     catch (Exception e) { ; }

     for (int i = 0; pf != null && i < pf.length; i++) {
        if (pf[i] != null) {
           int size    = pf[i].size();
           for (int j = 0; j < size; j++) {
              try {
                 px = pf[i].getProcess(j);
                 // Without the IP filter f is forced true, so every license that can be read is
                 // printed.
                 f = inval ? px.isValidIP() : true;
                 if (f) {
                    s += ("Product Name    : "+pf[i].getProduct())          +"\n";
                    s += (" Component      : "+px.getComponent())         +"\n";
                    s += (" Release        : "+pf[i].getRelease())          +"\n";
                    s += (" IP Address     : "+px.getIP())  +"\n";
                    s += (" Expiration Date: "+px.getProperty("expiration"))+"\n";
                    s += (" Licensee       : "+px.getOwner())               +"\n";
                    s += (" Signature      : "+px.getSignature())           +"\n";
                 }
              }
              catch (Exception e) { ; }   
           }
        }
     }
     return s;
  }
 
//loaded process vectors, keyed by product + release
  private static Hashtable ch_process = new Hashtable();

  /**
   * Returns the cached Vector for product+release, or else loads it from ProcessFile and stores
   * it. A load that throws stores nothing, so the same lookup is tried again on the next call.
   */
  private static Vector vloadProcess(String product, String release, String component) throws ProcessException {
	  Vector vp = null;
      String key = product+release;

    vp = (Vector) ch_process.get(key);
	  if (vp != null) { // found cached process!
		return vp;
	  }
    vp = ProcessFile.load(product, release).vgetProcess(component);
    ch_process.put(key, vp);
    return vp;
  }

  /**
   * Loads on every call, with no caching, and returns the single Process for the component.
   */
  private static Process loadProcess(String product, String release, String component) throws ProcessException {
    return ProcessFile.load(product, release).getProcess(component);
  }
  
  /**
   * Decodes PUBKEY again on every call; nothing keeps the resulting key.
   */
  private static PublicKey getPublicKey() {
    return ProcessUtil.decodePublicKey(ProcessUtil.objectStringToBytes(PUBKEY));
  }

}
