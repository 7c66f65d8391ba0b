/*
 * Static helpers that each log one configuration message through MessageLogger. Each helper passes
 * a fixed message id, the caller's arguments as an ordered array, and the localizer class name. It
 * then returns that same id, so callers can refer to the message just logged.
 */
package weblogic.management.internal;

import java.net.URL;

import javax.management.ObjectName;

import weblogic.logging.MessageLogger;

public class ConfigLogger
{
    public static String logErrorConnectingAdminServerForHome(String adminUrl, Exception err)
    {
	    // The array order must match the placeholders of this message id in the localizer;
	    // reordering the arguments changes the logged text.
	    MessageLogger.log("150000", new Object[] {adminUrl, err}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150000";
    }

    public static String logErrorConnectionAdminServerForBootstrap(URL serverURL, String wlHome, Exception err)
    {
	    MessageLogger.log("150001", new Object[] {serverURL, wlHome, err}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150001";
    }

    public static String logMustChooseADifferentAdminHost(String serverAddress, String newHost)
    {
	    MessageLogger.log("150002", new Object[] {serverAddress, newHost}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150002";
    }

    /**
     * Takes the same arguments as the non-dynamic variant below; the two differ only in message
     * id.
     */
    public static String logDynamicConfigurationChange(ObjectName objectName, String attribute, Object oldValue, Object newValue)
    {
	    MessageLogger.log("150003", new Object[] {objectName, attribute, oldValue, newValue}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150003";
    }

    public static String logNonDynamicConfigurationChange(ObjectName objectName, String attribute, Object oldValue, Object newValue)
    {
	    MessageLogger.log("150004", new Object[] {objectName, attribute, oldValue, newValue}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150004";
    }

    public static String logConfigurationAction(ObjectName objectName, String connection, String adminServerName, String currentTransactionid)
    {
	    MessageLogger.log("150005", new Object[] {objectName, connection, adminServerName, currentTransactionid}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150005";
    }

    /**
     * The Throwable goes last in the argument array, after the directory and history values.
     */
    public static String logErrorBackingUpConfiguration(String backupDir, String history, Throwable t)
    {
	    MessageLogger.log("150006", new Object[] {backupDir, history, t}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150006";
    }

    public static String logBackedUpConfiguration(String backupDirs, String adminServerName)
    {
	    MessageLogger.log("150007", new Object[] {backupDirs, adminServerName}, "weblogic.i18n.ConfigLogLocalizer");
	    return "150007";
    }
}
