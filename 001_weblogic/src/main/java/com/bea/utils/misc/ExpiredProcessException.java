/*
 * Reports an expired license and may carry the offending Process through ProcessException2. Every
 * constructor ends in super(message, process), with the Process possibly null, so callers can
 * identify it.
 */
package com.bea.utils.misc;

/*
 * ExpiredProcessException.java --  Exception thrown when license is expired.
 */
public final class ExpiredProcessException
    extends ProcessException2
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/ExpiredProcessException.java,v 1.5 2000/07/12 22:53:27 jdoe Exp $";

    public ExpiredProcessException() { this((Process) null); }
    public ExpiredProcessException(String s) { super(s, null); }
    public ExpiredProcessException(Process m) { super("Expired software license", m); }
    public ExpiredProcessException(String s, Process m) { super(s, m); }
}
