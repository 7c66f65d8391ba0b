package weblogic.management.internal;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one fixed message id from the weblogic.i18n.ManagementLogLocalizer catalog, passing
 * its arguments in array order, and returns that id.
 */
public class ManagementLogger
{
    public static String logAdminAttributeChange(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141000", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141000";
    }

    public static String logApplicationFileNotFound(Object arg0, Object arg1)
    {
	    MessageLogger.log("141001", new Object[] {arg0, arg1}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141001";
    }

    public static String logApplicationModuleInitializationError(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
    {
	    MessageLogger.log("141002", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141002";
    }

    public static String logClusterPropertyIgnoreBecauseNoClusterConfigured(Object arg0)
    {
	    MessageLogger.log("141003", new Object[] {arg0}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141003";
    }

    public static String logConfigFile(Object arg0)
    {
	    MessageLogger.log("141004", new Object[] {arg0}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141004";
    }

    public static String logDeploymentUpdateError(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141005", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141005";
    }

    public static String logDiscoverManagedServerNotAdminError()
    {
	    MessageLogger.log("141006", new Object[] {}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141006";
    }

    public static String logDiscoverManagedServerStarted()
    {
	    MessageLogger.log("141007", new Object[] {}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141007";
    }

    public static String logDiscoveringManagedServer(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("141008", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141008";
    }

    public static String logEmptyApplicationWarning(Object arg0)
    {
	    MessageLogger.log("141009", new Object[] {arg0}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141009";
    }

    public static String logErrorArchivingComponentForDistribution(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
    {
	    MessageLogger.log("141010", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141010";
    }

    public static String logErrorCleaningUpApplicationTempDir(Object arg0, Object arg1)
    {
	    MessageLogger.log("141011", new Object[] {arg0, arg1}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141011";
    }

    public static String logErrorCreatingDomainLogHandler(Object arg0)
    {
	    MessageLogger.log("141012", new Object[] {arg0}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141012";
    }

    public static String logErrorDeployingApplication(Object arg0, Object arg1)
    {
	    MessageLogger.log("141013", new Object[] {arg0, arg1}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141013";
    }

    public static String logErrorImportingAdminMBean(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("141014", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141014";
    }

    public static String logErrorParsingApplicationXML(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("141015", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141015";
    }

    public static String logErrorProcessingComponentDistributionRequest(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141016", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141016";
    }

    public static String logIOExceptionOpeningApplication(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("141017", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141017";
    }

    public static String logJavaSystemProperty(Object arg0, Object arg1)
    {
	    MessageLogger.log("141018", new Object[] {arg0, arg1}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141018";
    }

    public static String logMBeanGetAttributeInvocationTargetException(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141019", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141019";
    }

    public static String logMBeanGetAttributeThrowable(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141020", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141020";
    }

    public static String logMBeanSetAttributeInvocationTargetException(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
    {
	    MessageLogger.log("141021", new Object[] {arg0, arg1, arg2, arg3, arg4}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141021";
    }

    public static String logManagedJNDILookupFail(Object arg0, Object arg1, Object arg2, Object arg3)
    {
	    MessageLogger.log("141022", new Object[] {arg0, arg1, arg2, arg3}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141022";
    }

    public static String logManagedReconnectToAdminFail(Object arg0, Object arg1, Object arg2)
    {
	    MessageLogger.log("141023", new Object[] {arg0, arg1, arg2}, "weblogic.i18n.ManagementLogLocalizer");
	    return "141023";
    }
}
