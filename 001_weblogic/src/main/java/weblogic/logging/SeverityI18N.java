/*
 * Converts severity numbers to display names and back. Locales whose language is "en" use fixed
 * English names. Other locales use texts from a shared LoggingTextFormatter. An unrecognised
 * number gives "Unknown", and an unrecognised name gives 0.
 */
package weblogic.logging;

import java.util.Locale;

/**
 * Severity level management for International use
 */
public final class SeverityI18N extends Severities
{
	/**
	 * One formatter instance serves every call of both static methods.
	 */
	private static final LoggingTextFormatter tform = 
	 new LoggingTextFormatter();
	public static String severityNumToString( int sn, Locale l )
	{
		// Only the language code is checked, so en_US and en_GB both take the literal branch.
		if ("en".equals(l.getLanguage()) )
		{
			switch( sn )
			{
			case DEBUG: return "Debug"; 
			case INFO: return "Info"; 
			case WARNING: return "Warning"; 
			case ERROR: return "Error"; 
			case NOTICE: return "Notice"; 
			case CRITICAL: return "Critical"; 
			case ALERT: return "Alert"; 
			case EMERGENCY: return "Emergency"; 
			default: return "Unknown";
			}
		}

		switch( sn )
		{
		case DEBUG: return tform.getTextDebug();
		case INFO: return tform.getTextInfo();
		case WARNING: return tform.getTextWarning();
		case ERROR: return tform.getTextError();
		case NOTICE: return tform.getTextNotice();
		case CRITICAL: return tform.getTextCritical();
		case ALERT: return tform.getTextAlert();
		case EMERGENCY: return tform.getTextEmergency();
		default: return "Unknown";
		}
	}

	/**
	 * Matching ignores case, so "WARNING" and "warning" both give WARNING; the first matching name
	 * wins.
	 */
	public static int severityStringToNum( String ss, Locale l )
	{
		if ("en".equals(l.getLanguage()) )
		{
			if( ss.equalsIgnoreCase("Debug") )
				return DEBUG;
			if( ss.equalsIgnoreCase("Info") )
				return INFO;
			if( ss.equalsIgnoreCase("Warning") )
				return WARNING;
			if( ss.equalsIgnoreCase("Error") )
				return ERROR;
			if( ss.equalsIgnoreCase("Notice") )
				return NOTICE;
			if( ss.equalsIgnoreCase("Critical") )
				return CRITICAL;
			if( ss.equalsIgnoreCase("Alert") )
				return ALERT;
			if( ss.equalsIgnoreCase("Emergency") )
				return EMERGENCY;
			// 0 means no name matched, for example "Fatal".
			return 0;
		}

		if( ss.equalsIgnoreCase(tform.getTextDebug()))
			return DEBUG;
		if( ss.equalsIgnoreCase(tform.getTextInfo()) )
			return INFO;
		if( ss.equalsIgnoreCase(tform.getTextWarning()) )
			return WARNING;
		if( ss.equalsIgnoreCase(tform.getTextError()) )
			return ERROR;
		if( ss.equalsIgnoreCase(tform.getTextNotice()) )
			return NOTICE;
		if( ss.equalsIgnoreCase(tform.getTextCritical()) )
			return CRITICAL;
		if( ss.equalsIgnoreCase(tform.getTextAlert()) )
			return ALERT;
		if( ss.equalsIgnoreCase(tform.getTextEmergency()) )
			return EMERGENCY;
		return 0;
	}
}
