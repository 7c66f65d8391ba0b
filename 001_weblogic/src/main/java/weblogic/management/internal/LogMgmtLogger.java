package weblogic.management.internal;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one fixed message id from the weblogic.i18n.LogMgmtLogLocalizer catalog, passing
 * its arguments in array order, and returns that id.
 */
public class LogMgmtLogger
{
    public static String logCannotCreateDefaultFilter()
    {
	    MessageLogger.log("170000", new Object[] {}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170000";
    }

    public static String logCannotFindManagedServer(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("170001", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170001";
    }

    public static String logCannotLogMessage(Object arg0)
    {
	    MessageLogger.log("170002", new Object[] {arg0}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170002";
    }

    public static String logCannotOpenDomainLogfile(Object arg0, Object arg1)
    {
	    MessageLogger.log("170003", new Object[] {arg0, arg1}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170003";
    }

    public static String logCannotSetDomainLogfileName(Object arg0)
    {
	    MessageLogger.log("170004", new Object[] {arg0}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170004";
    }

    public static String logCloseStartupFile()
    {
	    MessageLogger.log("170005", new Object[] {}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170005";
    }

    public static String logErrorCreatingLogBroadcaster(Object arg0)
    {
	    MessageLogger.log("170006", new Object[] {arg0}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170006";
    }

    public static String logFileLoggerInitialized(Object arg0)
    {
	    MessageLogger.log("170007", new Object[] {arg0}, "weblogic.i18n.LogMgmtLogLocalizer");
	    return "170007";
    }
}
