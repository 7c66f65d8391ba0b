/*
 * Holds the constants shared by license handling: property names, file and XML tag names, and Java
 * security algorithm names. It also has a table that maps the one-letter algorithm codes stored in
 * licenses to digest, key-pair and signing algorithms. Classes reach these by implementing the
 * interface, as ProcessException and Process do.
 */
package com.bea.utils.misc;

/*
 * ProcessBase.java -- License Base Parameters
 */

public interface ProcessBase {

    final static String  ID =
        "@(#)$Header: /repos/wlis/com/bea/process/ProcessBase.java,v 1.11 2000/07/14 23:17:38 jdoe Exp $";

    final static String  COPYRIGHT =
            "Copyright \u00a92000, Example Corp., all rights reserved.\n";

    final static String  ENV_HOMEDIR        = "bea.home";
    final static String  LIC_HOMEDIR        = "/opt/bea";
    final static String  LIC_FILENAME       = "license.bea";

    //
    // XML considerations
    //
    final static String  TAG_TOP            = "bea-licenses";
    final static String  TAG_GROUP          = "license-group";
    final static String  TAG_COMP           = "license";

    //
    // Current notion of properties supported.
    //
    final static String  PROP_ALGORITHM     = "algorithm";
    /**
     * Process lowercases keys before sorting them, and getProperty compares names ignoring case,
     * so these lowercase names match license keys written in any case.
     */
    final static String  PROP_COMPONENT     = "component";
    final static String  PROP_EXPIRY        = "expiration";
    final static String  PROP_FORMAT        = "format";
    final static String  PROP_IDENT         = "id";
    final static String  PROP_IP            = "ip";
    final static String  PROP_OWNER         = "licensee";
    final static String  PROP_PRODUCT       = "product";
    final static String  PROP_RELEASE       = "release";
    /**
     * Process keeps the signature out of its sorted field array, so the signature is not among the
     * packed fields that are verified against it; product and release are always in that array,
     * defaulting to empty strings.
     */
    final static String  PROP_SIGNATURE     = "signature";
    final static String  PROP_TYPE          = "type";
    final static String  PROP_UNITS         = "units";

    //
    // Current format
    //
    final static String  FORMAT_VERS        = "1.0";
    final static String  FORMAT__DFL        = FORMAT_VERS;

    //
    // Random algorithms
    //
    final static String  RANDOM_ALG_SHA     = "SHA1PRNG";
    final static String  RANDOM_ALG__DFL    = RANDOM_ALG_SHA;

    //
    // Digest algorithms
    //
    final static String  DIG_ALG_SHA        = "SHA";
    final static String  DIG_ALG_MD2        = "MD2";
    final static String  DIG_ALG_MD5        = "MD5";
    final static String  DIG_ALG__DFL       = DIG_ALG_SHA;

    //
    // Key pair algorithms
    //
    final static String  KP_ALG_DSA         = "DSA";
    final static String  KP_ALG_RSA         = "RSA";
    final static String  KP_ALG__DFL        = KP_ALG_DSA;

    //
    // Signature algorithms
    //
    final static String  SIGN_ALG_SHA_DSA   = "SHA1withDSA";
    final static String  SIGN_ALG_MD2_RSA   = "MD2withRSA";
    final static String  SIGN_ALG_MD5_RSA   = "MD5withRSA";
    final static String  SIGN_ALG_SHA_RSA   = "SHA1withRSA";
    final static String  SIGN_ALG__DFL      = SIGN_ALG_SHA_DSA;
    /**
     * This is a table code, not an algorithm name. Process falls back to it when a license has no
     * algorithm field, and through the table below "A" selects SHA1withDSA.
     */
    final static String  SIGN_TYPE__DFL     = "A";

    //
    // Translation table between codes printed in the license files
    // (e.g., A, B, etc.) and algorithms in above.
    //
    final static int     ALG_NAME  = 0;
    /**
     * These indexes pick a column in an ALGORITHMS row; for example, ALGORITHMS[3][ALG_SIGNING] is
     * "SHA1withRSA" and ALGORITHMS[3][ALG_NAME] is "D".
     */
    final static int     ALG_DIGEST  = 1;
    final static int     ALG_KEYPAIR = 2;
    final static int     ALG_SIGNING = 3;
    final static String  ALGORITHMS[][] = {
                             { "A", DIG_ALG_SHA, KP_ALG_DSA, SIGN_ALG_SHA_DSA },
                             { "B", DIG_ALG_MD2, KP_ALG_RSA, SIGN_ALG_MD2_RSA },
                             { "C", DIG_ALG_MD5, KP_ALG_RSA, SIGN_ALG_MD5_RSA },
                             { "D", DIG_ALG_SHA, KP_ALG_RSA, SIGN_ALG_SHA_RSA }
                         };
}
