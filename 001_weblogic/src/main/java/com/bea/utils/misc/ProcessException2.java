package com.bea.utils.misc;

/*
 * ProcessException2.java --  Abstract Exception that is (maybe)
 *     thrown on a particular license object. This object can be
 *     used for identifying the bad object.
 */
public abstract class ProcessException2
    extends ProcessException
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/ProcessException2.java,v 1.5 2000/07/12 22:53:28 jdoe Exp $";

    /**
     * m_lic -- is null if not set.
     */
    protected Process m_lic = null;

    public ProcessException2() { super(); }
    public ProcessException2(String s) { super(s); }
    public ProcessException2(Process lic) {
        this();
        m_lic = lic;
    }
    public ProcessException2(String s, Process lic) {
        this(s);
        m_lic = lic;
    }

    public void setProcess(Process lic) {
        m_lic = lic;
    }
    public Process getProcess() {
        return m_lic;
    }
}
