/*
 * A Ref whose flush also removes its key from the caller-supplied Hashtable; reconstitute always
 * returns null.
 */
package weblogic.t3.srvr;

import java.util.Hashtable;

import weblogic.common.internal.Ref;
import weblogic.common.internal.RefManager;

class LongRef extends Ref {
    Hashtable table;
    Long key;

    public LongRef(RefManager manager,Long keyArg,Hashtable tableArg) {
	super(manager);
	this.table = tableArg;
	this.key = keyArg;
    }

    public void flush() {
	super.flush();
	table.remove(key);
    }

    public Object reconstitute() {
	return null;
    }
}
