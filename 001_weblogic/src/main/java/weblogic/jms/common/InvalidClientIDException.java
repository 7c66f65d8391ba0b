package weblogic.jms.common;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This is the WebLogic implementation of the required JMS exception
 * InvalidClientIDException.
 * <P>
 * This exception must be thrown when a connection is attempted
 * with an ID that is being used concurrently by another connection.
 * Has the ability to associate a Throwable with
 * this exception.
 **/

public class InvalidClientIDException
  extends javax.jms.InvalidClientIDException
{
  private Throwable throwable;

  /**
   * Constructs a JMSException with the specified reason,
   * and the WebLogic implementation.
   * @param reason Describes the exception
   **/
  public InvalidClientIDException (String reason)
  {
    super (reason);
  }

  /**
   * Constructs a JMSException with the specified reason and errorCode,
   * and the WebLogic implementation.
   * @param reason Describes the exception
   * @param errorCode Identifies the exception
   **/
  public InvalidClientIDException(String reason, String errorCode)
  {
    super(reason,errorCode);
  }

  /**
   * Constructs a JMSException with the specified reason, errorCode,
   * and Throwable.
   * @param reason Describes the exception
   * @param errorCode Identifies the exception
   * @param t A Throwable object that's associated with this exception
   **/
  public InvalidClientIDException(String reason, String errorCode,
                          Throwable t)
  {
    super(reason,errorCode);
    throwable = t;
  }

  /**
   * Constructs a JMSException with the specified reason and
   * Throwable.
   * @param reason Describes the exception
   * @param t A Throwable object that's associated with this exception
   **/
  public InvalidClientIDException (String reason, Throwable t)
  {
    super (reason);
    throwable = t;
  }

  /**
   * Get a reference to the linked exception
   * @return The linked Exception object, if one exists.
   **/
  public Exception getLinkedException ()
  {

    if ( throwable == null )
      return super.getLinkedException();

    if (throwable instanceof Exception)
      return (Exception) throwable;
    else {
      StringWriter sw = new StringWriter();
      this.throwable.printStackTrace(new PrintWriter(sw));
      InvalidClientIDException ex = new InvalidClientIDException(this.throwable.getMessage());
      ex.setLinkedException( new Exception(sw.toString()) );
      return (ex);
    }//else
  }//getLinkedException

  /**
   * Print the stack trace for this exception.
   **/
  public void printStackTrace()
  {
    super.printStackTrace();
    JMSException.printWLJMSStackTrace(throwable);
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
    JMSException.printWLJMSStackTrace(throwable, s);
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
    JMSException.printWLJMSStackTrace(throwable, w);
  }


  /**
   * Set the linked exception.
   * @param ex the Exception to link to this exception
   **/
  public synchronized void setLinkedException(Exception ex)
  {
    throwable = ex;
  }

  /** 
   * Set the linked exception as Throwable.
   **/
  public synchronized void setLinkedThrowable(Throwable t)
  {
    throwable = t;
  }

}
