package weblogic.logging;

import java.util.Locale;

/**
 * Severity level management for International use
 */
public final class SeverityI18N extends Severities
{
	private static final LoggingTextFormatter tform = 
	 new LoggingTextFormatter();
	public static String severityNumToString( int sn, Locale l )
	{
		// English locales use fixed names; others use the formatter's localized texts. Levels are
		// powers of two from 1 (Emergency) to 128 (Debug), and any other number gives Unknown.
		if ("en".equals(l.getLanguage()) )
		{
			switch( sn )
			{
			case 128: return "Debug"; 
			case 64: return "Info"; 
			case 32: return "Warning"; 
			case 16: return "Error"; 
			case 8: return "Notice"; 
			case 4: return "Critical"; 
			case 2: return "Alert"; 
			case 1: return "Emergency"; 
			default: return "Unknown";
			}
		}

		switch( sn )
		{
		case 128: return tform.getTextDebug();
		case 64: return tform.getTextInfo();
		case 32: return tform.getTextWarning();
		case 16: return tform.getTextError();
		case 8: return tform.getTextNotice();
		case 4: return tform.getTextCritical();
		case 2: return tform.getTextAlert();
		case 1: return tform.getTextEmergency();
		default: return "Unknown";
		}
	}

	public static int severityStringToNum( String ss, Locale l )
	{
		// The inverse of severityNumToString, matched ignoring case. Unrecognized text, including
		// Unknown, gives 0.
		if ("en".equals(l.getLanguage()) )
		{
			if( ss.equalsIgnoreCase("Debug") )
				return 128;
			if( ss.equalsIgnoreCase("Info") )
				return 64;
			if( ss.equalsIgnoreCase("Warning") )
				return 32;
			if( ss.equalsIgnoreCase("Error") )
				return 16;
			if( ss.equalsIgnoreCase("Notice") )
				return 8;
			if( ss.equalsIgnoreCase("Critical") )
				return 4;
			if( ss.equalsIgnoreCase("Alert") )
				return 2;
			if( ss.equalsIgnoreCase("Emergency") )
				return 1;
			return 0;
		}

		// Non-English text is matched against the formatter's localized names.
		if( ss.equalsIgnoreCase(tform.getTextDebug()))
			return 128;
		if( ss.equalsIgnoreCase(tform.getTextInfo()) )
			return 64;
		if( ss.equalsIgnoreCase(tform.getTextWarning()) )
			return 32;
		if( ss.equalsIgnoreCase(tform.getTextError()) )
			return 16;
		if( ss.equalsIgnoreCase(tform.getTextNotice()) )
			return 8;
		if( ss.equalsIgnoreCase(tform.getTextCritical()) )
			return 4;
		if( ss.equalsIgnoreCase(tform.getTextAlert()) )
			return 2;
		if( ss.equalsIgnoreCase(tform.getTextEmergency()) )
			return 1;
		return 0;
	}
}
