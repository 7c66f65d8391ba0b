/*
 * Runs a one-time usage check before file handles are set up. The check is skipped when a server
 * kernel reports isServer true, or when the current call stack passes through utils.dbping.main.
 * Otherwise the product, release, component and handle count go to ProcessManager.memCheck. A
 * static flag stops repeat checks after the first success.
 */
package weblogic.jdbc.common.internal;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.version;

public class FileProxy
{
    /**
     * Static, so one successful check covers every FileProxy in this class loader; it stays false
     * after a failure, so the next call tries again.
     */
    private static boolean l_did = false;

    /**
     * Prints a new Exception's stack trace into memory, giving the caller's call chain as text for
     * runningInDbPing to search.
     */
    private String getCurrentStack()
    {
        ByteArrayOutputStream byteArrayOutputStream;
        PrintWriter           printWriter;
        Exception             e;
        String                ret;

        byteArrayOutputStream = new ByteArrayOutputStream();
        printWriter           = new PrintWriter(byteArrayOutputStream);
        e                     = new Exception();

        e.printStackTrace(printWriter);
        printWriter.flush();
        ret = byteArrayOutputStream.toString();
        printWriter.close();

        try { byteArrayOutputStream.close(); } catch (IOException ioe) { }
        return ret;
    }

    /**
     * Cache for runningInTengah: the first field records that the probe has run, the second holds
     * its answer.
     */
    private boolean knowWhetherWeAreInTengah = false;
    private boolean inTengah = false;

    /**
     * Returns without checking when either probe is true. The reported count is one more than
     * i_fileHandles, so 4 handles are sent as units "5".
     */
    public void initFileHandles(int i_fileHandles, String o, String p_Comp, String co)
        throws SQLException
    {
        if ( runningInTengah() ) return;
        if ( runningInDbPing() ) return;

        int    totalFileHandles;
        String component;

        totalFileHandles = i_fileHandles + 1;

	if (! l_did) {
        component = p_Comp;

        Properties props = new Properties();

        props.put("product",   version.getPLInfo()[0]);
        props.put("release",   version.getPLInfo()[1]);
        props.put("component", component);
        props.put("ip",        "");
        props.put("units",     Integer.toString(totalFileHandles));

        try
        {
            ProcessManager.memCheck(props);
            // Set only after memCheck returns normally, so a failed check is not remembered.
            l_did = true;
        }
        catch (ProcessException pe)
        {
            // The ProcessException message goes out framed by marker lines inside a SQLException,
            // which is the only exception this method declares.
            StringBuffer buf = new StringBuffer();
            buf.append("$$$$$$$$$$$$$$$$ License Exception $$$$$$$$$$$$$$$$\n");
            buf.append(pe.getMessage()).append("\n");
            buf.append("$$$$$$$$$$$$$$$$ License Exception $$$$$$$$$$$$$$$$\n");
            throw new SQLException(buf.toString());
        }
	}
    }

    private boolean runningInDbPing()
    {

        String         currentStack;
        currentStack = getCurrentStack();
        // A plain substring test on the printed trace; any frame text containing this marker
        // counts as a match.
        if (currentStack.indexOf("at utils.dbping.main") == -1) return false;
        return true;
    }

    /**
     * Tries two kernel class names in turn and asks the one found whether this JVM is a server
     * through a static no-arg isServer. A missing class, a missing method or any failure during
     * the call gives false, and the answer is cached for later calls on this instance.
     */
    private boolean runningInTengah()
    {
        if (knowWhetherWeAreInTengah) return inTengah;
        knowWhetherWeAreInTengah = true;

        Class kernelClass = null;

        try
        {
            kernelClass = Class.forName("weblogic.kernel.Kernel");
        }
        catch (Exception e)
        {
            try
            {
                kernelClass = Class.forName("weblogic.rjvm.Kernel");
            }
            catch (Exception ee)
            {
            }
        }


        if (kernelClass == null)
        {
            inTengah = false;
        }
        else
        {
            try
            {
                Class[] params = {};
                Method isServerMethod = kernelClass.getMethod("isServer", params);
                Object  isServer;

                // Invoked with a null target, so isServer must be static; the Boolean result is
                // unboxed next.
                isServer = (Object) isServerMethod.invoke(null, params);
                inTengah = ((Boolean) isServer).booleanValue();
            }
            catch (Exception e)
            {
                inTengah = false;
            }
        }

        return inTengah;
    }
}
