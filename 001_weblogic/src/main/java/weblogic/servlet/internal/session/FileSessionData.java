package weblogic.servlet.internal.session;

import java.io.Externalizable;

public class FileSessionData
    extends SessionData
    implements Externalizable
{
    protected transient int refCnt;

    /**
     * Invalidates the session through its context, then marks it invalid.
     */
    public void invalidate() {
        ((SessionContext)getSessionContext()).
            invalidateSession(getId(),Long.MAX_VALUE);

        // Long.MAX_VALUE exceeds any access time, so the context removes the session whatever its
        // last access.
        setValid(false);
    }

    static final long serialVersionUID = -5661400803410758287L;
}
