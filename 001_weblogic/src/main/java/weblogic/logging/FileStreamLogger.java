package weblogic.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import javax.management.InvalidAttributeValueException;
import javax.transaction.xa.Xid;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.LogMBean;
import weblogic.management.internal.LogMgmtLogger;
import weblogic.security.acl.Security;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

/**
 * Logs records to a file, with optional rotation by size or by time.
 */
public class FileStreamLogger extends TextStreamLogger
{
	public static final String BEGIN_MARKER = "####";
	/**
	 * Read once at class load, so a server name set later does not change it.
	 */
	public static final String STARTUP_FILENAME = System.getProperty( 
	 Admin.SERVER_NAME_PROP, "myserver" ) + "-startup.log";
	/**
	 * Five digits, so rotated suffixes run from 00001 to 99999.
	 */
	static final int NUM_OF_DIGITS_IN_SUFFIX = String.valueOf(99999).length();

	public static final Boolean debug = new Boolean(System.getProperty(
	 "weblogic.management.debug.logging"));

	private String serverName = "";
	private String machineName = "";
	
	private String filename;
	private File logfile;
	/**
	 * When the current log file was opened.
	 */
	private long fileCreationTime;
	private int curNumFiles;
	/**
	 * The configuration of the log file.
	 */
	private LogMBean log;
	/**
	 * Identifies what style of file rotation should be used. Valid values:
	 * 		none, bySize, byTime
	 */
	private String rotationType = "none";

	public FileStreamLogger(LogMBean log)
	{
		this.log = log;
		// Before Admin is initialized, a server writes to the startup file without rotation.
		// initialize later switches to the configured file.
		if( Kernel.isServer() && !Admin.isInitialized() )
		{
			logfile = new File(STARTUP_FILENAME);
			rotationType = "none";
		}
		else
		{
			logfile = new File( log.getFileName() );
			rotationType = log.getRotationType();
		}
		
		if( Kernel.isServer() )
			serverName = System.getProperty( Admin.SERVER_NAME_PROP,
			 "unknown");
		try
		{
			machineName = InetAddress.getLocalHost().getHostName();
		}
		catch( UnknownHostException uhe)
		{
			machineName = "unknown";
		}
	}

	void debug(String s)
	{
		System.out.println(s);
	}

	/**
	 * Counts the existing rotated logfiles in the logfiles directory into
	 * curNumFiles and returns the suffix number following the one of the
	 * most recently modified file, wrapping to 1 after 99999. Returns 1
	 * if there are none.
	 */
	private final int getNextFileNumber(File logfilesDir, String filename)
	{
		long timestamp = 0;
		File newest = null;

		// Look for files that start with the filename chosen by user
		String[] fnames = logfilesDir.list(new WeblogicLogfileFilter(filename));

		curNumFiles = fnames.length;

		if( curNumFiles > 0 )
		{
			// Find newest file
			timestamp = new File(logfilesDir, fnames[0]).lastModified();
			String newest_s = fnames[0];
			for( int i=0; i < fnames.length; i++)
			{
				if( new File(logfilesDir, fnames[i]).lastModified() > timestamp  )
				{
					newest_s = fnames[i];
					timestamp = new File(logfilesDir, fnames[i]).lastModified();
				}
			}

			// The last five characters are the number, e.g. myserver.log00042 gives 42 and the
			// next file is 43.
			int i = new Integer( newest_s.substring( newest_s.length()- 
			 NUM_OF_DIGITS_IN_SUFFIX) ).intValue();
			if( i == 99999 )
				return 1;
			else
				return i + 1;
		}
		else
		{
			curNumFiles = 0;
			return 1;
		}
	}

	/**
	 * Closes the current (startup) log and opens the file configured in
	 * the given LogMBean. The default name "weblogic.log" is replaced by
	 * the server name followed by ".log".
	 */
	public void initialize(LogMBean log) throws IOException
	{
		String oldfname = filename;
		LogMgmtLogger.logCloseStartupFile();
		// Close failures are ignored so that switching files still proceeds.
		try{ out.close(); } 
		catch(Exception e){}

		if( log.getFileName().equals("weblogic.log") )
		{
			String name = Admin.getServerName();
			// Drops the 13-character wl_bootstrap_ prefix, e.g. wl_bootstrap_myserver becomes
			// myserver.log.
			if( name.startsWith("wl_bootstrap_") )
				name = name.substring(13);
			try{ log.setFileName( name + ".log"); }
			catch(InvalidAttributeValueException iave)
			{
				debug( 
				 StackTraceUtils.throwable2StackTrace(iave) );
			}
			catch(NullPointerException npe)
			{
				debug( 
				 StackTraceUtils.throwable2StackTrace(npe) );
			}
		}
			
		// The lock is held while file and configuration are swapped, so the synchronized log
		// method never writes through a half-switched state.
		synchronized(this)
		{
			logfile = new File( log.getFileName() );
			this.log = log;
			rotationType = log.getRotationType();
			if( Kernel.isServer() )
		 		serverName = Admin.getServerName();
			open();
		}
		LogMgmtLogger.logFileLoggerInitialized(oldfname);
	}

	public void log(int severity, String source, long and,
	 String m) throws IOException
	{
		log( severity, source, and, m, (Throwable)null);
	}
	
	/**
	 * Logs a timestamp, a severity level, a subsystem and a message to 
	 * file and, if necessary, the stack trace. 
	 */
	public void log(int severity, String source, long and,
	 String m, Throwable t) throws IOException
	{
		Throwable[] throwables = new Throwable[ (t == null) ? 0 : 1 ];
		if( t != null)
			throwables[0] = t;
			
		// Records without a message id are written with id 000000. An empty Throwable array means
		// no stack trace follows.
		log( "000000", severity, source, new Date(and), 
		 new Object[0], m, throwables);
	}
	
	/**
	 * Write a log record
	 */
	public void log(String id, int severity, String subsystem, Date date,
	 Object[] parms, String text, Throwable[] traces)
	  throws IOException
	{
		String userId = "";
		String txId = "";
		Xid xid = null;
		Transaction tx = TxHelper.getTransaction();
		if( tx != null ) xid = tx.getXID();
		if( xid != null ) txId = xid.toString();
		userId = Security.getThreadCurrentUserName();
		if( userId == null )
			userId = "";
		log(id, severity, subsystem, date, parms, text, 
		 traces, machineName, serverName, "", 
		 userId, txId);
	}

	/**
	 * Log a record with extra programmatic information
	 */
	public synchronized void log(String id, int severity, String subsystem, Date date,
	 Object[] parms, String text, Throwable[] traces,	
	 String machine, String server, String context, 
	 String user, String txId) throws IOException
	{
		String msgIdStr = "";
		// Rotation is checked before writing, so the record that crosses the limit starts the new
		// file. bySize compares the size in kilobytes with FileMinSize. byTime compares whole
		// hours between the record's date and the last open with FileTimeSpan, e.g. with a 2-hour
		// span a file opened at 10:00 rotates at the first record dated 12:00 or later.
		int limit = log.getFileTimeSpan();
		if( !rotationType.equalsIgnoreCase("none") )
		{
			if( rotationType.equalsIgnoreCase("bySize") && 
			 (logfile.length()/1024) >= log.getFileMinSize() )
				rotateLog();	
			if( rotationType.equalsIgnoreCase("byTime") && 
			 (((date.getTime()-fileCreationTime)/(1000*60*60))) >= limit)
				rotateLog();	
		}

		String answer;

		// Server records add the server name and thread name fields; client records omit both.
		if( Kernel.isServer() )
		{
		answer = BEGIN_MARKER + 
		 FIELD_PREFIX + formatDate(date) + FIELD_SUFFIX +
		 FIELD_PREFIX + getHeader(severity) + FIELD_SUFFIX +
		 FIELD_PREFIX + subsystem + FIELD_SUFFIX +
		 FIELD_PREFIX + machine + FIELD_SUFFIX +
		 FIELD_PREFIX + server + FIELD_SUFFIX + 
		 FIELD_PREFIX + Thread.currentThread().getName() + FIELD_SUFFIX +
		 FIELD_PREFIX + user + FIELD_SUFFIX +
		 FIELD_PREFIX + txId + FIELD_SUFFIX +
		 FIELD_PREFIX + id + FIELD_SUFFIX +
		 FIELD_PREFIX + text + FIELD_SUFFIX;
		}
		else
		{
		answer = BEGIN_MARKER + 
		 FIELD_PREFIX + formatDate(date) + FIELD_SUFFIX +
		 FIELD_PREFIX + getHeader(severity) + FIELD_SUFFIX +
		 FIELD_PREFIX + subsystem + FIELD_SUFFIX +
		 FIELD_PREFIX + machine + FIELD_SUFFIX +
		 FIELD_PREFIX + user + FIELD_SUFFIX +
		 FIELD_PREFIX + txId + FIELD_SUFFIX +
		 FIELD_PREFIX + id + FIELD_SUFFIX +
		 FIELD_PREFIX + text + FIELD_SUFFIX;
		}
				
		out.println(answer);


		for(int i=0; i<traces.length; i++)
		{
			out.print( StackTraceUtils.
			 throwable2StackTrace(traces[i]) );
		}
		// Flushed after every record because print, unlike println, does not trigger the writer's
		// autoflush, so traces would stay buffered.
		out.flush();
	}

	/**
	 *	Opens a Stream to the logfile. 
	 */
	public void open() throws IOException
	{
		// Opens in append mode, so an existing file is continued. fileCreationTime is reset on
		// every open, so byTime measures from the last open, not from when the file was made.
		filename = logfile.getCanonicalPath();
		FileOutputStream fout = new FileOutputStream(filename, true);
		out = new PrintWriter(fout, true);
		fileCreationTime = (new Date()).getTime();
	}

	/**
	 * Rotates the weblogic log file.
	 */
	private final void rotateLog() throws IOException
	{
		int high = 0;

		boolean limited = log.isNumberOfFilesLimited();
		int limit = log.getFileCount();

		String dirStr = logfile.getParent();
		String filename = logfile.getName();
		// A bare file name has no parent, so the working directory is used.
		if(dirStr == null)
			dirStr = System.getProperty("user.dir");

		// getNextFileNumber() returns the suffix number for the rotated
		// file and counts the existing rotated logfiles into curNumFiles.
		File logfilesDir = new File(dirStr);
		int next = getNextFileNumber(logfilesDir, filename);

		String filename_high = StringUtils.padNumberWidth(next,
		 NUM_OF_DIGITS_IN_SUFFIX);

		// The writer is closed first so nothing more is written to the file being renamed.
		close();

		if( logfile.renameTo( new File(dirStr, filename + filename_high)) )
		{
			curNumFiles++;
			high = next;
		}

		// If there are too many log files, delete extraneous log files.
		if( limited )
		{
			if( curNumFiles > limit )
			{
				int numToDelete = curNumFiles - limit;

				for(int i=numToDelete-1; i>=0; i--)
				{
					// Keeps the newest limit rotated files by deleting the oldest first, e.g. high
					// 10, limit 3 and five files deletes 6 then 7. Numbers at or below zero wrap,
					// e.g. -1 becomes 99998. Deletion stops at the first failed delete.
					int deleteFileNo = high - (limit + i);
					if (deleteFileNo <= 0)
					{
						deleteFileNo = deleteFileNo + 99999;
					}
					File file_to_delete = new File(dirStr,
					 filename + StringUtils.padNumberWidth(deleteFileNo,
					 NUM_OF_DIGITS_IN_SUFFIX));
					if( !file_to_delete.delete() )
						break;
				}
			}
		}
		// Reopens the configured name as a fresh file.
		open();	
	}
}
