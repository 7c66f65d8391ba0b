/*
 * A remote reference tied to a DGC lease. Deserializing it enrolls it through
 * DGCClientHelper.findAndEnroll. Each serialization renews the lease. Finalization unenrolls it.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.rjvm.JVMID;
import weblogic.rmi.internal.dgc.DGCClientHelper;

public class LeasedRemoteRef extends BasicRemoteRef
{
    protected Enrollable enrollable;

    /**
     * enrollable stays null until readExternal runs, so the null checks in writeExternal and
     * finalize are required.
     */
    public LeasedRemoteRef()
    {
    }

    /**
     * Create a Ref
     */
    public LeasedRemoteRef(int oid, JVMID id)
    {
        super(oid, id);
    }

    protected void finalize() throws Throwable
    {
        if (enrollable != null) {
            enrollable.unenroll();
        }
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        super.readExternal(in);
        enrollable = DGCClientHelper.findAndEnroll(this);
    }

    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        super.writeExternal(out);

        if (enrollable != null) {
            enrollable.renewLease();
        }
    }
}
