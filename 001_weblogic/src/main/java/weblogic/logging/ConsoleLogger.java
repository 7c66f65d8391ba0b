package weblogic.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.application.Util;
import weblogic.management.configuration.KernelMBean;

/**
 * Responsible for logging messages to the console (stdout). Which messages
 * are written is controlled by the stdout settings of the KernelMBean.
 * It also formats the notices about the console severity level that go out
 * to the console and to the server log.
 */
public class ConsoleLogger extends TextStreamLogger
{
	/**
	 * Constructor when given the kernel configuration. When 
	 * ConsoleLogger is initialized, this information will be used
	 * to determine whether to log informational messages and debug 
	 * messages.
	 */
	public ConsoleLogger(KernelMBean kmb)
	{
		this.kmb = kmb;
	}
	
	/*
	 * Calls flush(). There is nothing to close - System.out and
	 * System.err do not go away.
	 */
	public void close()
	{
		flush();
	}

	/**
	 * Prints the current stdout severity level to stdout. Also logs to the 
	 * server log at severity Info.
	 */
	void informUsersOfSeverityLevel(boolean clinit)
	{
		// lform is created only in initialize and only on a server, so clients and loggers not yet
		// initialized print no severity notice.
		if( lform == null ) return;

		String consoleSeverity = null;
		String cons2Log;
		String cons2Console;

		// The control hint is appended only to the notice printed at startup. Notices triggered by
		// configuration changes omit it.
		if( clinit )
		{
			String dom = Admin.getDomainName();
			String svr = Util.getLocalServerName();
			consoleSeverity = lform.consoleSeverityControlHint(dom, svr);
		}
		
		if( kmb.isStdoutEnabled() )
		{
			int kmbSev = kmb.getStdoutSeverityLevel();
			// Lower numbers are more severe, so a level below 64 (Info) means only some severities
			// reach stdout. A level of 64 or more lets every non-debug message through.
			if( kmbSev < 64 )
			{
				String sev = SeverityI18N.severityNumToString( kmbSev,
				 TextStreamLogger.myLocale );
				cons2Console = lform.someConsoleSeverity2Console(sev);
				printSimilarToLog( cons2Console, consoleSeverity );
				cons2Log = lform.someConsoleSeverity2Log(sev);
				// printSimilarToLog has already put this notice on stdout. The flag makes isLog
				// reject it, so it reaches only the other loggers.
				internalNoLogToConsole = true;
					Kernel.getLogManager().log(Severities.INFO,
					 "Logging", cons2Log);
				internalNoLogToConsole = false;
			}
			else
			{
				cons2Console = lform.everyConsoleSeverity2Console();
				printSimilarToLog( cons2Console, consoleSeverity );
				cons2Log = lform.everyConsoleSeverity2Log();
				internalNoLogToConsole = true;
					Kernel.getLogManager().log(Severities.INFO,
					 "Logging", cons2Log);
				internalNoLogToConsole = false;
			}
		}
		else
		{
			cons2Console = lform.noConsoleSeverity2Console();
			printSimilarToLog( cons2Console, consoleSeverity );
			cons2Log = lform.noConsoleSeverity2Log();
			internalNoLogToConsole = true;
				Kernel.getLogManager().log(Severities.INFO,
				 "Logging", cons2Log);
			internalNoLogToConsole = false;
		}
	}

	public void initialize(KernelMBean kmb)	
	{
		this.kmb = kmb;
		if( Kernel.isServer() )
		{
			lform = new LoggingTextFormatter();
		}
		// Later changes to the stdout settings re-announce the level through
		// ConsoleLoggerListener.
		this.kmb.addNotificationListener( new ConsoleLoggerListener(this), 
		 null, null);
		informUsersOfSeverityLevel(true);
	}

	private final boolean isLog(int severity)
	{
		if( kmb.isStdoutEnabled() )
		{
			if (internalNoLogToConsole)
			{
				return false;
			}
			// Debug (128) is gated by its own flag rather than the threshold. Any other message
			// passes when its number is at most the level, e.g. level 32 passes 16 and 32 but not
			// 64.
			if( severity != Severities.DEBUG &&
			 severity <= kmb.getStdoutSeverityLevel() )
			{
				return true;
			}
			else if( severity == Severities.DEBUG &&
			 kmb.isStdoutDebugEnabled() )
			{
				return true;
			}
		}
		return false;
	}

	public void log(int severity, String source, long and,
	 String m) throws IOException
	{
		if( isLog(severity) ) 
			super.log(severity, source, and, m);
	}

	public void log(int severity, String source, long and, String m, 
	 Throwable t) throws IOException
	{
		if( isLog(severity) ) 
			super.log(severity, source, and, m, t);
	}
	
	public void log(String id, int severity, String subsystem, Date date, 
	  Object[] args, String text, Throwable[] traces) throws IOException
	{
		if( isLog(severity) ) 
			super.log(id, severity, subsystem, date, args, text, 
			 traces);
	}

	public void open()
	{
		out = new PrintWriter(System.out, true);
	}

	/* print a line to stdout formatted like a log entry, with an optional
	   hint appended to the message */
	private void printSimilarToLog(String s, String consSev)
	{
		// Writes straight to System.out and bypasses isLog, so the line appears even when stdout
		// is disabled. Severity is always Info and the subsystem is Logging.
		String now = formatDate( new Date() );	
		StringBuffer sb = new StringBuffer(FIELD_PREFIX + now + FIELD_SUFFIX);
		sb.append( FIELD_PREFIX );
		sb.append( SeverityI18N.severityNumToString( Severities.INFO,
		 TextStreamLogger.myLocale ) );
		sb.append( FIELD_SUFFIX );
		sb.append( FIELD_PREFIX );
		sb.append( "Logging" );
		sb.append( FIELD_SUFFIX );
		sb.append( FIELD_PREFIX );
		sb.append( s );
		if( consSev != null )
		{
			sb.append(" ");
			sb.append(consSev);
		}
		sb.append( FIELD_SUFFIX );
		System.out.println( sb.toString() );
	}

	private KernelMBean kmb;
	private LoggingTextFormatter lform;
	private boolean internalNoLogToConsole;
}
