package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.InstallerProxy;

/**
 Example of the host's part for the console steps, as the installer-builder's runtime plays it:
 the locale is set, the proxy holding the installer variables is handed to the steps, and the
 step runs, reading its answers from standard input.
 <pre>java ConsoleHost com.bea.installer.console.HomeChooser PRODUCT_DIR=server ...</pre>
 prints the variables that the steps set.
*/
public class ConsoleHost
{
    static final String[] RESULTS = { "BEAHOME", "BEAHOMES_NEW", "USER_INSTALL_DIR", "C_CHOOSE_PRODUCT_DIRECTORY",
        "SYSTEM_PASSWORD", "C_savePassword", "C_configFilePath", "C_domainName", "C_serverName",
        "C_serverListenPort", "C_serverSSLListenPort" };

    public static InstallerProxy run(CustomCodeConsoleAction action, InstallerProxy proxy)
        throws Exception
    {
        InstallerUtils.setLocale("en");
        CustomCodeConsoleAction.cccp = proxy;
        action.executeConsoleAction();
        return proxy;
    }

    public static void main(String[] args)
        throws Exception
    {
        InstallerProxy proxy = new InstallerProxy();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            proxy.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        run((CustomCodeConsoleAction)Class.forName(args[0]).newInstance(), proxy);
        for (int i = 0; i < RESULTS.length; i++) {
            if (proxy.getVariable(RESULTS[i]) != null) System.out.println(RESULTS[i] + "=" + proxy.getVariable(RESULTS[i]));
        }
    }
}
