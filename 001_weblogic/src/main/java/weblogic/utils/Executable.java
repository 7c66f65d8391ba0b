package weblogic.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;

/**
 * A class that represents an executable.  Once created you use the
 * various methods to set options, etc. and then use <code>exec</code> to
 * actually cause the program to run.
 *
 */

public class Executable {

    private static final boolean debug = false;

    private static final boolean verbose = false;

    private Process process;
    private OutputStream stdout = System.out;
    private OutputStream stderr = System.out;
    private InputStream stdin = null;
    private CharArrayWriter outwriter;
    private CharArrayWriter errwriter;
    private boolean streamIsUsed;

    /**
     * Construct an Executable
     */
    public Executable() {
	streamIsUsed = true;
    }
    
    /**
     * Construct an Executable
     * @param stdout the stdout that the executable will use
     */
    public Executable(OutputStream stdout) {
	streamIsUsed = true;
	this.stdout = stdout;
	this.stderr = stdout;
    }
    
    /**
     * Construct an Executable
     * @param stdout the stdout that the executable will use
     */
    public Executable(OutputStream stdout, OutputStream stderr) {
	streamIsUsed = true;
	this.stdout = stdout;
	this.stderr = stderr;
    }
    
    /**
     * Run the executable
     * @param cmds An array of Strings, the first argument is the name of the
     * executable.
     * @return <code>true</code> if the execution succeeded
     */
    public final synchronized boolean exec(String[] cmds) {
	return exec(cmds, null);
    }

    /**
     * Run the executable
     * @param cmds An array of Strings, the first argument is the name of the
     * executable.
     * @return <code>true</code> if the execution succeeded
     */
    public final synchronized boolean exec(String[] cmds, String[] envp) {
	try {
	    // Replaces the first element in place, so the caller's array ends up holding the resolved
	    // path.
	    cmds[0] = resolveExecutable(cmds[0]);
            if (envp != null) process = Runtime.getRuntime().exec(cmds, envp);
	    else process = Runtime.getRuntime().exec(cmds);
	} catch (IOException ee) {
	    try {
		// A launch failure writes its stack trace to stdout or to the out writer and makes exec
		// return false. Errors while writing it are ignored.
		if (streamIsUsed) {
		    ByteArrayOutputStream buf = new ByteArrayOutputStream();
		    ee.printStackTrace(new PrintStream(buf));
		    stdout.write(buf.toByteArray());
		}
		else {
		    CharArrayWriter buf = new CharArrayWriter();
		    ee.printStackTrace(new PrintWriter(buf));
		    outwriter.write(buf.toString());
		}
	    } catch (IOException e) {}
	    return false;
	}
	Thread outD;
	Thread errD;
	// Process stdout and stderr are drained on two separate threads, each to its own target.
	if (streamIsUsed) {
	    outD = new Drainer(this, process.getInputStream(), stdout);
	    errD = new Drainer(this, process.getErrorStream(), stderr);
	}
	else {
	    outD = new Drainer(this, process.getInputStream(), outwriter);
	    errD = new Drainer(this, process.getErrorStream(), errwriter);
	}
	outD.start();
	errD.start();

	// All of stdin is copied to the process after the drainer threads start.
	if (stdin != null) {
	    OutputStream out = process.getOutputStream();
	    int ii;
	    try {
		while ((ii = stdin.read()) != -1) {
		    out.write(ii);
		}
		out.flush();
	    } catch (IOException e) {
		handleIOException(e);
	    } finally {
		try { out.close(); } catch (IOException e) {}
	    }
	}

	boolean result = false;

	try {
	    // Only exit code zero counts as success. The drainers are joined after waitFor so that all
	    // output is written before exec returns.
	    int rc = process.waitFor();
	    result = (rc == 0);
	    outD.join();
	    errD.join();
	} catch (InterruptedException e) {
	    System.out.println(e);
	    process.destroy();
	    Thread.currentThread().interrupt();
	    result = false;
	}

	return result;
    }

    /**
     * handle any IO exceptions from the executable.  The default is
     * to print a stack trace.
     */
    protected void handleIOException(IOException ioe) {
	ioe.printStackTrace();
    }

    /**
     * Searches each java.library.path entry for the name, then for the name plus ".exe". With
     * entries "/a:/b" and name "tool", it checks /a/tool, /a/tool.exe, /b/tool, then /b/tool.exe.
     * The first that exists is returned as an absolute path; otherwise the name is returned
     * unchanged.
     */
    private static String resolveExecutable(String path) {
	StringTokenizer st = new StringTokenizer(System.getProperty("java.library.path"),System.getProperty("path.separator"));
	while (st.hasMoreTokens()) {
	    File dir = new File(st.nextToken());
	    File exec = new File(dir, path);
	    if (exec.exists())
		return exec.getAbsolutePath();
	    exec = new File(dir, path + ".exe");
	    if (exec.exists())
		return exec.getAbsolutePath();
	}
	return path;
    }

    /**
     * A class that reads data and sends to out
     */
    private static class Drainer extends Thread {
	private final Executable owner;
	private OutputStream out;
	private InputStream in;
	private CharArrayWriter writer;

	//Used by charwriter case
	Drainer(Executable owner, InputStream is, CharArrayWriter writer) {
	    this.owner = owner;
	    this.in = is;
	    this.writer = writer;
	}
	
	//Used by outputstream case
	Drainer(Executable owner, InputStream is, OutputStream os) {
	    this.owner = owner;
	    this.in = is;
	    this.out = os;
	}

	public void run() {
	    // Stream mode copies line by line and flushes after each line, so line endings become the
	    // platform separator. Writer mode copies characters decoded with the default charset.
	    if (owner.streamIsUsed) {
		BufferedReader din = new BufferedReader(new InputStreamReader(in));
		PrintWriter pout = new PrintWriter(out);
		try {
		    String line;
		    while ((line = din.readLine()) != null) {
			pout.println(line);
			pout.flush();
		    }
		} catch (IOException e) {
		    owner.handleIOException(e);
		}
	    }
	    else {
		InputStreamReader ir = new InputStreamReader(in);
		try {
		    int k;
		    while ((k = ir.read()) != -1)
			writer.write(k);
		} catch (IOException e) {
		    owner.handleIOException(e);
		}
	    }
	}
    }

    //Public methods for filling in info about stdout, stderr,
    //stdin, our outputstream, etc...
    public final void setStderr(OutputStream os) {
	stderr = os;
    }
    
    public final void setStdin(InputStream in) {
	stdin = in;
    }
    
    public final void setStdout(OutputStream os) {
	stdout = os;
    }
    
    /**
     * After this call, exec sends output and launch errors to these writers. Nothing here switches
     * back to stream mode.
     */
    public final void setUseCharWriter(CharArrayWriter outwriter, CharArrayWriter errwriter) {
	this.outwriter = outwriter;
	this.errwriter = errwriter;
	streamIsUsed = false;
    }

}
