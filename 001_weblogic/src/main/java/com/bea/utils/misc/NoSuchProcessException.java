/*
 * Signals that no license matches a requested key, with the key or keys appended to the message
 * text.
 */
package com.bea.utils.misc;

/*
 * NoSuchProcessException.java -- thrown when no such license key.
 */

public final class NoSuchProcessException
    extends ProcessException
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/NoSuchProcessException.java,v 1.5 2000/07/12 22:53:32 jdoe Exp $";

    public NoSuchProcessException() {
        super("No such license");
    }

    public NoSuchProcessException(String key) {
        super("No such license: " + key);
    }

    /**
     * With "a", "b" and "c", the message reads "No such license: a b, c".
     */
    public NoSuchProcessException(String key1, String key2, String key3) {
         super("No such license: " + key1 + " " + key2 + ", " + key3);
     }
}
