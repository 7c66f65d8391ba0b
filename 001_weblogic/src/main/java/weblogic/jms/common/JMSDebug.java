/*
 * Writes debug messages, tagged by category, to the JMS logger and/or standard out, as set by the
 * two static dump switches. debug formats the category code through flagToString. The locking
 * helpers go through debugLocking, which also needs debugJMSLocking. flagToString maps each
 * single-bit category constant to a short tag, and anything else, including OR-ed combinations, to
 * "MIX" plus the number.
 */
package weblogic.jms.common;

import weblogic.jms.JMSLogger;

/**
 * Collection of flags and utility methods for dumping debugging output
 * to the log and/or standard out.
 **/
public class JMSDebug
{
  /**
   * Each category is a separate bit, but flagToString only matches single values, so BE|FE (12)
   * prints as "MIX12".
   */
  public static final int BE = 0x4;
  public static final int FE = 0x8;
  public static final int COMMON = 0x10;
  public static final int CONFIG = 0x20;
  public static final int LOCKING = 0x40;
  public static final int XA = 0x80;
  public static final int STORE = 0x100;
  public static final int BOOT = 0x200;
  public static final int DURSUB = 0x400;

  /**
   * With these defaults, output goes to the log only; console output also has to be switched on.
   */
  public static boolean debugDumpTolog  = true;
  public static boolean debugDumpToConsole  = false;

  public static boolean debugJMSBackEnd  = false;
  public static boolean debugJMSFrontEnd = false;
  public static boolean debugJMSCommon   = false;
  public static boolean debugJMSConfig   = false;
  public static boolean debugJMSLocking  = false;
  public static boolean debugJMSXA       = false;
  public static boolean debugJMSStore    = false;
  public static boolean debugJMSBoot     = false;
  public static boolean debugJMSDurSub   = false;
  public static boolean jmsJDBCScavengeOnFlush = true;
  public static final boolean DEBUG = true;

  public static final void debug(int dimension, String msg) {
    if ( debugDumpTolog )
      JMSLogger.logDebugMsg( flagToString(dimension) + "! " + msg);
    if ( debugDumpToConsole )
      System.out.println( flagToString(dimension)+ "!" + msg);
  }

  public static final void debug(int dimension, String msg, Throwable ex)
  {
   Exception linkedException = null;
   
   // For a javax.jms.JMSException, the linked exception is fetched once and then printed as a
   // second trace tagged ":LinkedException", so both the outer and the inner cause appear.
   if(ex instanceof javax.jms.JMSException) 
       linkedException =((javax.jms.JMSException)ex).getLinkedException();
    if ( debugDumpTolog )
    {
      JMSLogger.logDebugMsgTrace( flagToString(dimension) + "!" +msg, ex );
      if (linkedException != null)
          JMSLogger.logDebugMsgTrace( flagToString(dimension) + ":LinkedException!" +msg, linkedException );
    }
    if ( debugDumpToConsole )
    {
      System.out.println( flagToString(dimension)+ "!" + msg);
      // Console output prints the trace of ex directly, so a null ex throws NullPointerException
      // here but not on the log path.
      ex.printStackTrace();            
      if (linkedException != null)
      {
          System.out.println(flagToString(dimension) + ":LinkedException!" 
               +msg);
          linkedException.printStackTrace();
      }
    }
  }

  /**
   * Only writes when debugJMSLocking is set; the current thread's name is added so that lock
   * events from different threads can be told apart.
   */
  private static final void debugLocking ( String msg) {
    if ( debugJMSLocking ) {
      if ( debugDumpTolog )
        JMSLogger.logDebugMsg( "LCK!"+Thread.currentThread().getName()+": " + msg);
      if ( debugDumpToConsole )
        System.out.println( "LCK!"+Thread.currentThread().getName()+": " + msg);
    }
  }

  private static String flagToString(int dimension){
    switch (dimension) {
      case BE:
             return "BE ";
      case FE:
            return "FE ";
      case COMMON:
            return "CMN";
      case CONFIG:
            return "CFG";
      case LOCKING:
            return "LCK";
      case XA:
            return "XA ";
      case STORE:
            return "STO";
      case BOOT:
            return "BT ";
      case DURSUB:
            return "DSB";
      default:
            return "MIX"+dimension;
    }
  }

  /* Locking debug utility */

  public static final void locked(String module, Object mutex)
  {
	  // String concatenation turns the mutex into text through its toString, or "null" if it is
	  // null.
	  debugLocking ( module+" : locked "+mutex );
  }

  public static final void locking(String module, Object mutex)
  {
	  debugLocking ( module+" : locking "+mutex );
  }

  public static final void unlocked(String module, Object mutex)
  {
	  debugLocking ( module+" : unlocked "+mutex );
  }

}
