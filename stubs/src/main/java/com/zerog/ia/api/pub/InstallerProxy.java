// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// What the host hands to custom code: the installer variables, their substitution in text
// ("$NAME$" gives the variable's value, "$/$" the file separator, an unknown name nothing),
// the services (the console) and the output that the uninstaller later reads back.
package com.zerog.ia.api.pub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class InstallerProxy {
    private final Map variables = new HashMap();
    private final DataOutputStream logOutput;
    private ConsoleUtils console;
    private InstallerResources resources;

    public InstallerProxy() {
        this(new ByteArrayOutputStream());
    }

    /** log receives what getLogOutput() is given, for the uninstaller's getLogInput(). */
    public InstallerProxy(OutputStream log) {
        logOutput = new DataOutputStream(log);
    }

    public synchronized Object getVariable(String name) {
        return variables.get(name);
    }

    /** Returns the value the variable had before. */
    public synchronized Object setVariable(String name, Object value) {
        return variables.put(name, value);
    }

    public synchronized String substitute(String text) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < text.length()) {
            int start = text.indexOf('$', i);
            int end = start < 0 ? -1 : text.indexOf('$', start + 1);
            if (end < 0) {
                sb.append(text.substring(i));
                break;
            }
            sb.append(text.substring(i, start));
            String name = text.substring(start + 1, end);
            if (name.equals("/")) {
                sb.append(File.separator);
            } else {
                Object value = variables.get(name);
                if (value != null) {
                    sb.append(value);
                }
            }
            i = end + 1;
        }
        return sb.toString();
    }

    public synchronized Object getService(Class type) {
        if (type == ConsoleUtils.class) {
            if (console == null) {
                console = new ConsoleUtils(System.in, IASys.out);
            }
            return console;
        }
        if (type == InstallerResources.class) {
            if (resources == null) {
                resources = new InstallerResources();
            }
            return resources;
        }
        return null;
    }

    public DataOutput getLogOutput() {
        return logOutput;
    }
}
