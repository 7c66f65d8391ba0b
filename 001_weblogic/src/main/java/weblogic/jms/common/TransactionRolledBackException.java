/*
 * Extends the JMS transaction-rolled-back exception with a cause held in its own throwable field,
 * which may be an Error or any other Throwable. The two setters fill that field,
 * getLinkedException reads it back, and each printStackTrace overload prints the normal trace
 * followed by JMSException.printWLJMSStackTrace on the field.
 */
package weblogic.jms.common;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class TransactionRolledBackException 
    extends javax.jms.TransactionRolledBackException {

    private Throwable throwable = null;
	
    public TransactionRolledBackException(String str) {
        super(str);
    }

    public TransactionRolledBackException(String str, String id) {
        super(str, id);
    }

    public TransactionRolledBackException(String msg, String id, Throwable t) {
	super(msg, id);
	throwable = t;
    }
	
    public TransactionRolledBackException(String str, Throwable t) {
	super(str);
        throwable = t;
    }

    public Exception getLinkedException() {
        if (throwable == null) {
            // Falls back to the superclass's linked exception only when no throwable has been set
            // here.
            return super.getLinkedException();
        } else {
            if (throwable instanceof Exception) {
                return (Exception)throwable;
            } else {
                // A cause that is not an Exception is wrapped in a new instance with the cause's
                // message, linked to an Exception whose message is the cause's printed stack
                // trace.
                StringWriter writer = new StringWriter();
                throwable.printStackTrace(new PrintWriter(writer));
                TransactionRolledBackException newEx =
                    new TransactionRolledBackException(throwable.getMessage());
                newEx.setLinkedException(new Exception(writer.toString()));
                return newEx;
            }
        }
    }

    public void printStackTrace() {
        super.printStackTrace();
        JMSException.printWLJMSStackTrace(this.throwable);
    }		

    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        JMSException.printWLJMSStackTrace(this.throwable, s);
    }		

    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        JMSException.printWLJMSStackTrace(this.throwable, s);
    }		

    public synchronized void setLinkedException(Exception ex) {
	// Replaces the superclass setter, so the linked exception is stored in throwable rather than
	// in the superclass field.
	throwable = ex;
    }

    public synchronized void setLinkedThrowable(Throwable t) {
        throwable = t;
    }

}
