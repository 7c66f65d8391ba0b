package weblogic.jms.common;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This is the WebLogic implementation of the JMS exception class.  It has the ability to associate a
 * Throwable with this exception.
 **/

public class JMSException extends javax.jms.JMSException
{
    private Throwable throwable;


    /**
     * Constructs a JMSException with the specified reason, and the
     * WebLogic implementation.
     *
     * @param reason Describes the exception
     **/
    public JMSException(String reason) 
    {
        super(reason);
        throwable = null;
    }

    /**
     * Constructs a JMSException with the specified reason and
     * errorCode, and the WebLogic implementation.
     *
     * @param reason Describes the exception
     * @param errorCode Identifies the exception
     **/
    public JMSException(String reason, String errorCode)
    {
        super(reason,errorCode);
        throwable = null;
    }

    /**
     * Constructs a JMSException with the specified reason, errorCode,
     * and Throwable.
     *
     * @param reason Describes the exception
     * @param errorCode Identifies the exception
     * @param t A Throwable object that's associated with this exception
     **/
    public JMSException(String reason, String errorCode,
                        Throwable t)
    {
        super(reason,errorCode);
        throwable = t;
    }

    /**
     * Constructs a JMSException with the specified reason and
     * Throwable.
     *
     * @param reason Describes the exception
     * @param t A Throwable object that's associated with this exception
     **/
    public JMSException (String reason, Throwable t)
    {
        super(reason);
        throwable = t;
    }

    /**
     * Get a reference to the linked exception
     *
     * @return The linked Exception object, if one exists.
     **/
    public Exception getLinkedException ()
    {
        if ( throwable == null )  {
            return super.getLinkedException();
        }

        if (throwable instanceof Exception) {
            return (Exception) throwable;
        } else {
            StringWriter sw = new StringWriter();
            this.throwable.printStackTrace(new PrintWriter(sw));
            JMSException ex = new JMSException(this.throwable.getMessage());
            ex.setLinkedException( new Exception(sw.toString()) );
            return (ex);
        }
    }

    /**
     * Print the stack trace for this exception.
     **/
    public void printStackTrace() 
    {
        super.printStackTrace();
        printWLJMSStackTrace(throwable);
    }

    /**
     * Print the stack trace to the specified
     * PrintStream
     *
     * @param s PrintStream
     **/
    public void printStackTrace(PrintStream s) 
    {
        super.printStackTrace(s);
        printWLJMSStackTrace(throwable, s);
    }

    /**
     * Print the stack trace to the specified
     * PrintWriter
     *
     * @param w PrintWriter
     **/
    public void printStackTrace(PrintWriter w)
    {
        super.printStackTrace(w);
        printWLJMSStackTrace(throwable, w);
    }

    static void printWLJMSStackTrace(Throwable t) 
    {
        if (t != null) {
            System.out.println("----------- Linked Exception -----------");
            t.printStackTrace();
        }
    }

    static void printWLJMSStackTrace(Throwable t, PrintStream s)
    {
        if (t != null) {
            s.println("----------- Linked Exception -----------");
            t.printStackTrace(s);
        }
    }

    static void printWLJMSStackTrace(Throwable t, PrintWriter w)
    {
        if (t != null) {
            w.println("----------- Linked Exception -----------");
            t.printStackTrace(w);
        }
    }

    /**
     * Set the linked exception.
     *
     * @param ex the Exception to link to this exception
     **/
    public synchronized void setLinkedException(Exception ex)
    {
        throwable = ex;
    }


    public synchronized void setLinkedThrowable(Throwable t)
    {
        throwable = t;
    }
}
