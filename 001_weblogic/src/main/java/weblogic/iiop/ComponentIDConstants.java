/*
 * Numeric IOR tagged-component IDs shared by the IIOP code.
 */
package weblogic.iiop;

public interface ComponentIDConstants {

    int TAG_ORB_TYPE = 0;
    int TAG_CODE_SETS = 1;
    int TAG_POLICIES = 2;
    int TAG_SSL_SEC_TRANS  = 20;
    int TAG_JAVA_CODEBASE = 25;

}
