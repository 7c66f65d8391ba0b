/*
 * Keeps the set of loggers and passes each log call to all of them, newest first, with one
 * timestamp per call. open() creates the file logger and the console logger. The file logger is
 * skipped on a client that uses the default client file name. initialize() then reconfigures them
 * and, on a server, adds a LogBroadcaster. initialize() casts the console field without a null
 * check, so it throws a NullPointerException unless open() has set that field first. Any logger
 * whose log call throws IOException is removed, and a critical message about it goes to the
 * loggers that remain.
 */
package weblogic.logging;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.MissingResourceException;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.Kernel;
import weblogic.management.ManagementException;
import weblogic.management.configuration.KernelMBean;
import weblogic.management.internal.LogMgmtLogger;
import weblogic.management.logging.LogBroadcaster;

/**
 * A class that contains all the loggers in the server and allows users to
 * add new loggers to the server.
 *
 */
public class LogManager 
{
	/**
	 * The array is never changed in place: add and remove build a new array and swap it in.
	 */
	private Logger[] loggers = new Logger[0];

	/**
	 * The type of logger that will be logging to stdout
	 */
	private Logger console;

	/**
	 * The type of logger that will be logging to the logfile
	 */
	private FileStreamLogger fileLogger;

	/**
	 * Our link to the system configuration
	 */
	private KernelMBean config;

	/**
	 * The log broadcaster; only created on a server.
	 */
	private Logger jmxLogger = null;

	public static final String CLIENT_DFLT_FILENAME="wl-client.log";

	/**
	 * Starts with three names; addSubsystem skips duplicates, but the addAll in initialize does
	 * not check.
	 */
	private ArrayList allSubsystems = new ArrayList();

	/**
	 * Creates a new LogManager for the given configuration.
	 */
	public LogManager( KernelMBean kmb )
	{
		this.config = kmb;
		allSubsystems.add("Unknown");
		allSubsystems.add("Logging");
		allSubsystems.add("NT Performance Pack");
	}

	/**
	 * Adds a new logger to our set of loggers
	 */
	public synchronized void addLogger(Logger l)
	{
		// Grows by one, so the newest logger sits at the highest index and is called first by the
		// fan-out loops.
		Logger[] kin = new Logger[loggers.length + 1];
		System.arraycopy(loggers, 0, kin, 0, loggers.length);
		kin[loggers.length] = l;
		loggers = kin;
	}

	/**
	 * Adds a new subsystem that will be known by this server
	 */
	public synchronized void addSubsystem(String sub)
	{
		if( !allSubsystems.contains(sub))
			allSubsystems.add(sub);
	}

	/**
	 * Closes the log
	 */
	public synchronized void close() throws IOException
	{
		int i = loggers.length;

		IOException failure = null;
		// Every logger is closed even if some fail; only the first IOException is kept, and it is
		// thrown after the list has been emptied.
		while( --i >= 0 )
		{
			try { loggers[i].close(); }
			catch( IOException e ) { if( failure == null ) failure = e; }
		}

		loggers = new Logger[0];
		if( failure != null ) throw failure;
	}

	/**
	 * Flushes all buffered data to disk.
	 */
	public synchronized void flush() throws IOException
	{
		int i = loggers.length;

		while( --i >= 0 ) { loggers[i].flush(); }
	}

	public List getAllSubsystems()
	{
		// Returns the internal list itself, so changes a caller makes show up here.
		return allSubsystems;
	}

	public Logger getJMXLogger()
	{
		return jmxLogger;
	}

	/**
	 * Reinitialization of operational parameters
	 */
	public synchronized void initialize(KernelMBean kmb)
	{
		this.config = kmb;

		// build up the list of subsystems
		allSubsystems.addAll( L10nLookup.getL10n().getSubSystems() );

		try
		{
			// fileLogger is still null when open() skipped it for a client, so only an existing
			// file logger is reinitialized.
			if( fileLogger != null ) fileLogger.initialize( config.getLog() );
		}
		catch(java.io.IOException e)
		{
			removeLogger(fileLogger);

			// The file logger was removed just before, so this message reaches only the loggers
			// that remain.
			log(Severities.CRITICAL, "Logging", "Logger: '" +
			  fileLogger + "' raised exception, shutting it down.",
			  e);
		}

		((ConsoleLogger) console).initialize( config );

		if (Kernel.isServer())
		{					
			try
			{
				jmxLogger = new LogBroadcaster();
				jmxLogger.open();
				addLogger(jmxLogger);
			}
			catch( ManagementException me )
			{
				LogMgmtLogger.logErrorCreatingLogBroadcaster(me);
			}
			catch( java.io.IOException me )
			{
				me.printStackTrace();
			}
		}
	}

	public synchronized void log(int level, String source, String message)
	{
		long t = System.currentTimeMillis();

		int i = loggers.length;

		// Counting down keeps the loop valid when removeLogger drops entry i: only entries above i
		// shift, and those have already been visited.
		while( --i >= 0 )
		{
			try 
			{ 
				loggers[i].log(level, source, t, message); 
			}
			catch(java.io.IOException e)
			{
				Logger failed = loggers[i];
				removeLogger(failed);

				// The failed logger is already out of the array, so this nested call reaches only
				// the remaining loggers; the lock is reentrant, so the call does not block.
				log(Severities.CRITICAL, "Logging", "Logger: '" +
				  failed + "' raised exception, shutting it down.",
				  e);
			}
                }
	}	

	public synchronized void log(int level, String source, String message,
	 Throwable e)
	{
		long t = System.currentTimeMillis();

		int i = loggers.length;

		while( --i >= 0 )
		{
			try
			{ 
				loggers[i].log(level, source, t, message, e); 
			}
			catch(java.io.IOException ec)
			{
				Logger failed = loggers[i];
				removeLogger(failed);

				log(Severities.CRITICAL, "Logging", "Logger: '" +
				  failed + "' raised exception, shutting it down.",
				  ec);
			}
		}
	}

	public void log( String messageID, Object[] args, 
	 String catalog )
	{
		// At most 10 Throwable arguments can be passed on as traces.
		int MAX_ERRORS = 10;
		Throwable[] tlist = new Throwable[ MAX_ERRORS ];

		Localizer myLocalizer = null;
		String msg = null;	
		String subsystem = null;

		int severity = 0;
		try
		{
			myLocalizer = L10nLookup.getLocalizer(
			 TextStreamLogger.myLocale, catalog);
			severity = myLocalizer.getSeverity(messageID);
			subsystem = myLocalizer.getSubSystem();
			msg = MessageFormat.format(myLocalizer.getBody(messageID), args);	
		}
		catch( MissingResourceException mre )
		{
			// If a lookup fails, severity stays 0 and the text names the missing resource;
			// myLocalizer stays null only when getLocalizer itself threw.
			subsystem = "Unknown";
			msg = "Message text not found - " + mre.getMessage();	
		}

		int idx = 0;

		// Traces are collected when the catalog could not be loaded or the message asks for them.
		// For example, args {"a", ioEx, "b"} gives theThrowables {ioEx}.
		if( myLocalizer == null || myLocalizer.getStackTrace(messageID) )
		{
			for( int p = 0; p < args.length && p < MAX_ERRORS; p++ )
			{
				if( args[p] instanceof Throwable )
					tlist[idx++] = (Throwable) args[p];
			}
		}

		Throwable[] theThrowables = new Throwable[ idx ];
		if( idx != 0 )
		{
			System.arraycopy(tlist, 0, theThrowables, 0, idx);
		}

		Date d = new Date();

		// Lookup and formatting run outside the lock; only the fan-out holds it.
		synchronized(this)
		{
			for(int i=loggers.length-1; i>=0; i--)
			{
				try 
				{ 
					loggers[i].log(messageID, severity, subsystem, 
					 d, args, msg, theThrowables);
				}
				catch(java.io.IOException e)
				{
					Logger failed = loggers[i];
					removeLogger(failed);
					log(Severities.CRITICAL, "Logging", "Logger: '" +
					  failed + "' raised exception, shutting it down.",
					  e);
				}
			}
		}
	} 
		 
	/**
	 *	Opens the logging mechanism: the file logger (unless this is a
	 *	client using the default client log file name) and the console
	 *	logger.
	 */
	public synchronized void open() throws IOException
	{
		try
		{
			// A client whose log file name equals CLIENT_DFLT_FILENAME gets no file logger.
			if (Kernel.isServer() || 
			 !config.getLog().getFileName().equals(CLIENT_DFLT_FILENAME) )
			{
				try
				{
					fileLogger = new FileStreamLogger( config.getLog() );
					fileLogger.open();
					addLogger(fileLogger);
				}
				catch(java.io.IOException e)
				{
					// A file that cannot be opened becomes an AssertionError instead of an
					// IOException.
					throw new weblogic.utils.AssertionError(
					  "Failed to open error logfile.", e);
				}
				log(Severities.INFO, "Logging", 
				 "FileLogger Opened.");
			}
			try
			{
				console = new ConsoleLogger( config );
				console.open();
				addLogger(console);
			}
			catch( java.io.IOException ioe )
			{
				throw new weblogic.utils.AssertionError(
				 "Console log failed to open", ioe);
			}
		}
		catch( NullPointerException npe )
		{
			// The NullPointerException is printed and not rethrown, so open() returns normally and
			// may leave console unset.
			npe.printStackTrace();
		}
	}
		
	/**
	 * Removes a logger
	 */
	public synchronized void removeLogger(Logger l)
	{
		// Removes only the first match found scanning from the end.
		Logger[] kin = new Logger[loggers.length - 1];

		int i = loggers.length;

		while( --i >= 0 )
		{
			if( loggers[i] == l )
			{
				System.arraycopy(loggers, 0, kin, 0, i);
				System.arraycopy(loggers, i + 1, kin, i, 
				  loggers.length - i - 1);
				loggers = kin;
				break;
			}
		}
	}
};
