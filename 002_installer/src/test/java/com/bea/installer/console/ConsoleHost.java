package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 Example of the host's part for the console steps, as the installer-builder's runtime plays it:
 the locale is set, the proxy holding the installer variables is handed to the steps, and the
 step runs, reading its answers from standard input.
 <pre>java ConsoleHost com.bea.installer.console.HomeChooser PRODUCT_DIR=server ...</pre>
 prints the variables that the steps set. For a custom code action the host calls install, or
 with -uninstall first uninstall, keeping what install writes for the uninstaller in uninstall.dat
 of the working folder; it prints the install log too.
*/
public class ConsoleHost
{
    static final String[] RESULTS = { "BEAHOME", "BEAHOMES_NEW", "USER_INSTALL_DIR", "C_CHOOSE_PRODUCT_DIRECTORY",
        "SYSTEM_PASSWORD", "C_savePassword", "C_configFilePath", "C_domainName", "C_serverName",
        "C_serverListenPort", "C_serverSSLListenPort", "INSTALLATION_RESULT", "FINAL_MESSAGE", "LOG_FILE_PATH" };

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
        int a = args[0].equals("-uninstall") ? 1 : 0;
        Object action = Class.forName(args[a]).newInstance();
        InstallerProxy proxy = a == 0 && action instanceof CustomCodeAction ? new InstallerProxy(new FileOutputStream("uninstall.dat")) : new InstallerProxy();
        for (int i = a + 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            proxy.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        InstallerUtils.setLocale("en");
        if (a == 1) ((CustomCodeAction)action).uninstall(new UninstallerProxy(new FileInputStream("uninstall.dat")));
        else if (action instanceof CustomCodeAction) ((CustomCodeAction)action).install(proxy);
        else run((CustomCodeConsoleAction)action, proxy);
        for (int i = 0; i < RESULTS.length; i++) {
            if (proxy.getVariable(RESULTS[i]) != null) System.out.println(RESULTS[i] + "=" + proxy.getVariable(RESULTS[i]));
        }
        if (proxy.getVariable("LOG_FILE_PATH") != null) System.out.write(Files.readAllBytes(Paths.get((String)proxy.getVariable("LOG_FILE_PATH"))));
        System.out.flush();
    }
}
