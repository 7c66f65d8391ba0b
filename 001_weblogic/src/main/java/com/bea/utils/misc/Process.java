package com.bea.utils.misc;

import java.net.InetAddress;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/*
 * Process.java --  Object representing a license object, with
 * checking for signature, expiry and IP address.
 */

public class Process
    implements ProcessBase
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/ProcessImpl.java,v 1.22 2000/07/13 18:27:47 jdoe Exp $";


    /** m_props
     * All fields from the properties object that was passed to me,
     * sorted by name.
     */
    private ProcessProperty[]  m_props = null;


    /** m_sig
     * The digital signature, part of properties, but treat it specially.
     */
    private String          m_sig  = null;


    /** m_alg
     * The signing algorithm code. Is also in m_props[].
     */
    private String          m_alg  = null;


    /** m_pub
     * The public key used to check the signature in m_sig against
     * the fields in m_props.
     */
    private PublicKey       m_pub  = null;


    /** m_drt
     * Value derived from the seed passed to setPublicKey().
     */
    private long            m_drt  = 0L;

    /** Constructor.
     */
    public Process() {}


    /** Constructor (with Properties).
     */
    public Process(Properties props)
        throws InvalidProcessException
    {
        setProperties(props);
    }


    /** setProperties
     * Set the fields of the license object from a Properties object.
     * No processing is done here excepted for sorting the fields that
     * we'll need to do the hash later on.
     */
    public final synchronized void setProperties(Properties props)
        throws InvalidProcessException
    {
        ProcessProperty  newProp;

        if (props == null) {
            throw new InvalidProcessException("Empty license", this);
        }
        synchronized(props) {
            //
            // First initialize local information
            //
            m_props = null;
            m_sig   = null;
            m_alg   = null;
            m_pub   = null;

            //
            // Compute how big we need the array to be.
            // Note: add 2 to include the product and release.
            //
            int size = 0;
            Enumeration names = props.propertyNames();
            while (names.hasMoreElements()) {
                String key = (String) names.nextElement();
                if (     !key.equalsIgnoreCase(PROP_SIGNATURE)
                      && !key.equalsIgnoreCase(PROP_PRODUCT)
                      && !key.equalsIgnoreCase(PROP_RELEASE))
                    size++;
            }
            size += 2;
            m_props = new ProcessProperty[size];

            //
            // Make sure we have default values for product and release
            //
            size = 0;
            m_props[size++] = new ProcessProperty(PROP_PRODUCT, "");
            m_props[size++] = new ProcessProperty(PROP_RELEASE, "");

            //
            // Read the properties and form our arrays in sort order,
            // using an insertion sort.
            //
            names = props.propertyNames();
            while (names.hasMoreElements()) {
                String key   = (String) names.nextElement();
                String value = props.getProperty(key);
                if (value == null)
                    value = "";

                //
                // The signature is kept apart from the other fields.
                //
                if (key.equalsIgnoreCase(PROP_SIGNATURE)) {
                    m_sig = value;
                    continue;
                }

                //
                // Convert key to lower case and insert it in sort order.
                //
                int idx = 0;
                int cmp = 0;
                key = key.toLowerCase();
                newProp = new ProcessProperty(key, value);
                m_props[size] = newProp;
                for (idx = 0; idx < size; idx++) {
                    if ((cmp = key.compareTo(m_props[idx].getName())) <= 0)
                        break;
                }
                if (cmp != 0) {
                    //
                    // Not a dupe, shift the array up.
                    //
                    size++;
                    int jdx = idx;
                    for (idx = jdx; idx < size; idx++) {
                        ProcessProperty old = m_props[idx];
                        m_props[idx] = newProp;
                        newProp    = old;
                    }
                } else {
                    //
                    // A dupe, replace the entry.
                    //
                    m_props[idx] = newProp;
                }
                if (key.equalsIgnoreCase(PROP_ALGORITHM))
                    m_alg = value;
            }
        }

        if (m_alg == null)
            m_alg = SIGN_TYPE__DFL;


        //
        // Throws early if the signature is missing.
        //
        getSignature();
    }


    /** setProduct
     * Set the product field of the license object. This value must be
     * set prior to checking the signature.
     */
    public void setProduct(String value) {
        for (int idx = 0; idx < m_props.length; idx++) {
            if (PROP_PRODUCT.equalsIgnoreCase(m_props[idx].getName())) {
                m_props[idx] = new ProcessProperty(PROP_PRODUCT, value);
                return;
            }
        }
        throw new IllegalStateException(
            "Process.setProperties() not called yet");
    }


    /** setRelease
     * Set the release field of the license object (e.g., "4.5.1"). The
     * release must be set prior to checking the signature.
     */
    public void setRelease(String value) {
        for (int idx = 0; idx < m_props.length; idx++) {
            if (PROP_RELEASE.equalsIgnoreCase(m_props[idx].getName())) {
                m_props[idx] = new ProcessProperty(PROP_RELEASE, value);
                return;
            }
        }
        throw new IllegalStateException(
            "Process.setProperties() not called yet");
    }


    /** setPublicKey (short version)
     * Set the public key that will be later used in checking my signature,
     * with a zero seed.
     */
    public final synchronized void setPublicKey(PublicKey publickey)
        throws InvalidProcessException, ExpiredProcessException
    {
        setPublicKey(0L, publickey);
    }


    /** setPublicKey (long version)
     * Set the public key that will be later used in checking my
     * signature, and derive the DRT value from the given seed.
     */
    public final synchronized void setPublicKey(
        long     seed,
        PublicKey  publickey)
        throws InvalidProcessException, ExpiredProcessException
    {
        if (publickey == null) {
            throw new InvalidProcessException("Null public key", this);
        }
        synchronized(publickey) {
            m_pub = publickey;

            m_drt = (seed ^ 0xFBEABEABEABEABEAL) + 54324596431567550L;

            if (m_props == null) {
                throw new InvalidProcessException("Empty license", this);
            }
        }
    }


    /** isValidSignature
     * Tells whether we have a valid signature or not.
     */
    public final boolean isValidSignature() {
        try {
          validate();
          return true;
        } catch (ProcessException dummy) {
        }
        return false;
    }


    /** hasExpired
     * Check whether the license has expired or not. A license without
     * a readable expiry counts as expired.
     */
    public final boolean hasExpired() {
        Date now = new Date();
        Date exp = getExpiry();

        if (exp == null)
            return true;
        return now.after(exp);
    }


    /** isValidIP
     * Check whether the licensed address is one of the IP addresses
     * of the machine or not. Also accept the keyword "any". IP addresses to
     * check against can be of the form "123.45.67.89-99" (inclusive range)
     * or "123.45.67.89", and are matched against all IP addresses returned by
     * the operating system for the local machine name.
     */
    public boolean isValidIP() {

        boolean             valid    = false;
        InetAddress []      names    = null;
        byte []             address  = null;
        byte []             licIP    = new byte[4];
        byte []             licRange = new byte[5];

        //
        // Parse IP from license file and make sure it is the right type
        //
        licRange = ipParse(getIP());
        if (licRange == null)
            return false;

        //
        // Handle "any"
        //
        if (ipIsAny(licRange)) {
          return true;
        }
        //
        //  Get the IP addresses assigned to the local host name.
        //
        try {
            InetAddress lch = null;
            lch = InetAddress.getLocalHost();
            names = InetAddress.getAllByName(lch.getHostName());
            //
            // If we have just one and it's the loopback, then replace it
            // with the local host address.
            //
            if (names.length == 1 && (  (int) names[0].getAddress()[0]&0xFF)==127)
                names[0] = lch;
        } catch (Exception e) {
            System.out.println("Failed to find host: " + e);
        }
        if (names == null)
            return false;
        for (int idx = 0; idx < names.length; idx++) {
            address = names[idx].getAddress();
            //
            // Match the first three bytes exactly and the last one
            // against the licensed range.
            //
            valid = (
                        (address[0] != licRange[0] ? 1 : 0)
                      | (address[1] != licRange[1] ? 1 : 0)
                      | (address[2] != licRange[2] ? 1 : 0)
                      | (((int) address[3]&0xFF)  < ((int) licRange[3]&0xFF) ? 1 : 0)
                      | (((int) address[3]&0xFF)  > ((int) licRange[4]&0xFF) ? 1 : 0)
                    ) == 0;
            if (valid)
                break;
        }
        return valid;
    }


    //
    // Some helper routines for the ip address.
    //
    static final byte[] ANYIP = {-1};
    static final String ANYIPSTR = "any";
    static boolean ipIsAny(byte[] ip) {
      int count = 0;
      if (ip.length != ANYIP.length)
        return false;
      for (int idx = 0; idx < ip.length; idx++)
        if (ip[idx] == ANYIP[idx])
          count++;
      return
        (count == ip.length);
    }
    static String ipString(byte[] ip) {
      if (ipIsAny(ip)) {
        return ANYIPSTR;
      }
      String buf = "";
      for (int idx = 0, size = Math.min(ip.length, 4); idx < size; idx++)
        buf += "." + Integer.toString(((int) ip[idx]&0xFF));
      if (ip.length > 4 && ip[3] != ip[4])
        buf += "-" + Integer.toString(((int) ip[4]&0xFF));
      return buf.substring(1);
    }
    private static byte[] ipParse(String ipstr) {
      if (!ipstr.equalsIgnoreCase("any") && !ipstr.equals("*")) {
        Vector dsh = new Vector();
        Vector ths = ProcessUtil.split("-", ipstr);
        String ipfld = (String) ths.elementAt(0);
        String rngfld = null;
        if (ipstr.indexOf('-') > 0)
          rngfld = (String) ths.elementAt(1);
        ProcessUtil.split(".", ipfld);
        Vector dtv = ProcessUtil.split(".", ipfld);
        Object [] dta = dtv.toArray();
        if (dta.length != 4)
          return null;
        byte [] ip = new byte[5];
        try {
          ip[0] = (byte) (Integer.parseInt((String) dta[0])&0xFF);
          ip[1] = (byte) (Integer.parseInt((String) dta[1])&0xFF);
          ip[2] = (byte) (Integer.parseInt((String) dta[2])&0xFF);
          ip[3] = (byte) (Integer.parseInt((String) dta[3])&0xFF);
        } catch (Exception e) {
          return null;
        }
        // if we don't have a range, use the base.
        try {
          ip[4] = (byte) (Integer.parseInt(rngfld)&0xFF);
        } catch (Exception e) {
          ip[4] = ip[3];
        }
        return ip;
      } else {
        return ANYIP;
      }
    }


    /** isValidUnits
     * Check whether the given number of units (e.g., number of server
     * instances) is valid for this license.
     */
    public final boolean isValidUnits(int units) {
        if (getUnits().equals("unlimited") || getUnits().equals("*"))
            return true;

        //
        // Prepare the comparands...
        //
        int limit;

        try {
          limit = Integer.parseInt(getUnits());
        } catch (Exception e) {
          limit = 0;
        }
        return (units <= limit)?true:false;
    }


    /** willExpire
     * Check whether the license will expire within a given number
     * of days.
     */
    public final boolean willExpire(int days) {
        Date exp = getExpiry();

        if (exp == null)
            return true;
        Date now = new Date();
        ProcessUtil.addDays(now, days);
        return now.after(exp);
    }


    /** getExpiry
     * Return when the license expires.
     */
    public final Date getExpiry() {
        String tmp = getProperty(PROP_EXPIRY);
        if ("never".equals(tmp))
            tmp = "2099-09-09";
        if (tmp == null)
            return null;
        try {
            return ProcessUtil.stringToDate(tmp);
        } catch (Exception dummy) {
            return null;
        }
    }


    /** getProduct
     * @return the product.
     */
    public final String getProduct() {
        return getProperty(PROP_PRODUCT);
    }


    /** getRelease
     * @return the release.
     */
    public final String getRelease() {
        return getProperty(PROP_RELEASE);
    }


    /** getComponent
     * @return the component the license applies to.
     */
    public final String getComponent() {
        return getProperty(PROP_COMPONENT);
    }


    /** getOwner
     * @return the licensee.
     */
    public final String getOwner() {
        return getProperty(PROP_OWNER);
    }

    /** getIP
     * @return the IP address to check for against this machine.
     */
    public final String getIP() {
        return getProperty(PROP_IP);
    }

    /** getUnits
     * @return the number of licensed units.
     */
    public final String getUnits() {
        return getProperty(PROP_UNITS);
    }

    /** getIdentity
     * @return the "identity" of this license.
     */
    public final String getIdentity() {
        return getProperty(PROP_IDENT);
    }

    /** getType
     * @return the license type.
     */
    public final String getType() {
        return getProperty(PROP_TYPE);
    }


    /** getAlgorithm
     * @return the signing algorithm code, defaulting to SIGN_TYPE__DFL.
     */
    public final String getAlgorithm() {
        if (m_alg == null) {
            m_alg = SIGN_TYPE__DFL;
        }
        return m_alg;
    }


    /** getDRT
     * @return the value derived in setPublicKey(); not part of the properties.
     */
    public final long getDRT() {
        return m_drt;
    }


    /** getProperty
     * Fetch a value from the information stored in the private array.
     */
    public final String getProperty(String key) {

    if (key.equalsIgnoreCase(PROP_ALGORITHM))
      return getAlgorithm();
    for (int idx = 0; idx < m_props.length; idx++)
        if (key.equalsIgnoreCase(m_props[idx].getName()))
          return m_props[idx].getValue();
    return null;

    }


    /** getProperties
     * Return all the properties in a Properties object.
     */
    public final Properties getProperties() {

    Properties  props = new Properties();
    props.put(PROP_ALGORITHM, m_alg);
    for (int idx = 0; idx < m_props.length; idx++)
        props.put(m_props[idx].getName(), m_props[idx].getValue());
    return props;

    }


    /** dump
     * DEBUGING ONLY. Dump internal field values.
     */
    void dump() {
        for (int idx = 0; idx < m_props.length; idx++) {
            ProcessProperty prop = m_props[idx];
            if (prop != null) {
                String pn = prop.getName();
                String pv = prop.getValue();
                System.out.print("  " + pn + " ");
                for (int jdx = pn.length(); jdx < 12; jdx++)
                    System.out.print('.');
                System.out.println(" \"" + pv + "\"");
            }
        }
        System.out.println("  DRT ......... " + m_drt);
        System.out.println("  algorithm ... \"" + m_alg + "\"");
        System.out.println("  signature ... \"" + m_sig + "\"");
        System.out.println(
            "  public key .. " + (m_pub == null ? "(not set)" : "(is set)"));
    }


    /** getSignature
     * Return the signature string, which is kept apart from the
     * other properties.
     */
    public final String getSignature() throws InvalidProcessException {

    if (m_sig == null) {
        throw new InvalidProcessException("Missing license signature", this);
    }
    return m_sig;

    }


    /** validate
     * Use the signing algorithm and the signature to check that nobody
     * has tampered with the license. A corresponding exception is thrown
     * in case of trouble.
     */
    private final void validate() throws InvalidProcessException
    {
        try {
            byte[] binsig = ProcessUtil.base64ToBytes(m_sig);
            Signature sign = Signature.getInstance(
                    ProcessUtil.getSigningAlgorithm(m_alg));
            sign.initVerify(m_pub);
            sign.update(ProcessUtil.pack(m_props));
            boolean valid = sign.verify(binsig);
            //
            // Reset the verifier.
            //
            sign.initVerify(m_pub);
            sign = null;
            if (!valid) {
                throw new InvalidProcessException("Invalid software license: verification failed", this);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidProcessException("Invalid software license: bad algorithm", this);
        } catch (InvalidKeyException e) {
            throw new InvalidProcessException("Invalid software license: bad key", this);
        } catch (SignatureException e) {
            throw new InvalidProcessException("Invalid software license: corrupt signature", this);
        }
    }
}
