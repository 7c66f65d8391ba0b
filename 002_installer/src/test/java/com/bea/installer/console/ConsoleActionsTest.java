package com.bea.installer.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.installer.registry.Registry;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each console step run by ConsoleHost with the answers typed on standard input. */
public class ConsoleActionsTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private String console;

    private InstallerProxy run(CustomCodeConsoleAction action, InstallerProxy proxy, String answers)
        throws Exception
    {
        InputStream in = System.in;
        PrintStream out = IASys.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(answers.getBytes()));
            IASys.out = new PrintStream(bytes, true);
            return ConsoleHost.run(action, proxy);
        } finally {
            System.setIn(in);
            IASys.out = out;
            console = bytes.toString();
        }
    }

    @Test
    public void homeChooserRefusesAPathUnderAFileAndTakesANewHome() throws Throwable
    {
        File file = tmp.newFile("plain");
        String home = new File(tmp.getRoot(), "newhome").getPath();
        InstallerProxy p = new InstallerProxy();
        p.setVariable("PRODUCT_DIR", "server");
        run(new HomeChooser(), p, "1\n" + file + "/home\n" + home + "\n");
        assertTrue(console, console.contains("The path is not a directory that can be used"));
        assertEquals(home, p.getVariable("BEAHOME"));
        assertEquals(home + ";", p.getVariable("BEAHOMES_NEW"));
        assertEquals("true", p.getVariable("C_CHOOSE_PRODUCT_DIRECTORY"));
    }

    @Test
    public void homeChooserOffersTheRecordedInstallationOfAnExistingHome() throws Throwable
    {
        File home = tmp.newFolder("home");
        String installDir = new File(home, "server").getPath();
        Registry r = new Registry(home.getPath(), true);
        Object release = r.openRelease(r.openProduct(r.openHost(Registry.getLocalHostName()), "Prod", "1.0"), "2.0");
        r.setAttribute(release, "InstallDir", installDir);
        r.setAttribute(release, "Status", "installed");
        r.close(true);

        InstallerProxy p = new InstallerProxy();
        p.setVariable("BEAHOMES", "/elsewhere;" + home);
        p.setVariable("PRODUCT_NAME", "Prod");
        p.setVariable("PRODUCT_VERSION", "2.0");
        run(new HomeChooser(), p, "2\n2\n1\n");
        assertTrue(console, console.contains("Prod 2.0 is already installed in " + installDir));
        assertEquals(home.getPath(), p.getVariable("BEAHOME"));
        assertEquals(installDir, p.getVariable("USER_INSTALL_DIR"));
        assertEquals("false", p.getVariable("C_CHOOSE_PRODUCT_DIRECTORY"));
    }

    @Test
    public void homeChooserShownAgainTakesAHomeThatPrefixesAnotherAlone() throws Throwable
    {
        File home = tmp.newFolder("home");
        Registry r = new Registry(home.getPath(), true);
        Object release = r.openRelease(r.openProduct(r.openHost(Registry.getLocalHostName()), "Prod", "1.0"), "2.0");
        r.setAttribute(release, "InstallDir", new File(home, "server").getPath());
        r.setAttribute(release, "Status", "installed");
        r.close(true);

        InstallerProxy p = new InstallerProxy();
        p.setVariable("BEAHOMES", home + "2;" + home);
        p.setVariable("PRODUCT_NAME", "Prod");
        p.setVariable("PRODUCT_VERSION", "2.0");
        HomeChooser chooser = new HomeChooser();
        // The host's console reads on from the same input when the step is shown again.
        run(chooser, p, "2\n2\n1\n" + "2\n1\n");
        assertEquals(home + ";" + home + "2;", p.getVariable("BEAHOMES_NEW"));
        // Back to the step: the other home, with no installation, has its product directory chosen.
        run(chooser, p, "");
        assertEquals(home + "2", p.getVariable("BEAHOME"));
        assertEquals("true", p.getVariable("C_CHOOSE_PRODUCT_DIRECTORY"));
    }

    @Test
    public void productDirectoryChooserAcceptsOnlyAUsableDirectory() throws Throwable
    {
        File file = tmp.newFile("plain");
        String dir = new File(tmp.getRoot(), "product").getPath();
        InstallerProxy p = new InstallerProxy();
        run(new ProductDirectoryChooser(), p, "1\n" + file + "/x\n2\n1\n" + dir + "\n2\n");
        assertTrue(console, console.contains("The path is not a directory that can be used"));
        assertEquals(dir, p.getVariable("USER_INSTALL_DIR"));
    }

    @Test
    public void getPasswordAsksAgainUntilThePasswordIsLongEnough() throws Throwable
    {
        InstallerProxy p = new InstallerProxy();
        run(new GetPassword(), p, "\nshort\nsecret123\n");
        assertTrue(console, console.contains("A password is required"));
        assertTrue(console, console.contains("at least 8 characters..."));
        assertEquals("secret123", p.getVariable("SYSTEM_PASSWORD"));
        assertEquals("secret123", p.getVariable("C_password"));
    }

    @Test
    public void passwordIniFileRecordsTheChoice() throws Throwable
    {
        InstallerProxy p = new InstallerProxy();
        run(new PasswordIniFile(), p, "2\n");
        assertEquals("true", p.getVariable("C_savePassword"));
    }

    /**
     * An install folder whose config holds one domain with one server.
     */
    private File installWithDomain(String name) throws IOException
    {
        File install = tmp.newFolder("server");
        File domain = new File(install, "config/" + name);
        domain.mkdirs();
        FileWriter w = new FileWriter(new File(domain, "config.xml"));
        w.write("<Domain Name=\"" + name + "\">\n <Server Name=\"myserver\" ListenPort=\"7101\">\n"
                + "  <SSL Name=\"myserver\" ListenPort=\"7102\"/>\n </Server>\n</Domain>\n");
        w.close();
        return install;
    }

    @Test
    public void configureStandaloneStartsFromTheNewestDomainAndTakesValidValues() throws Throwable
    {
        File install = installWithDomain("mydomain");
        File domain = new File(install, "config/mydomain");
        InstallerProxy p = new InstallerProxy();
        p.setVariable("USER_INSTALL_DIR", install.getPath());
        run(new ConfigureStandalone(), p, "2\nmy server\n2\nadmin\n3\n8001\n5\n");
        assertTrue(console, console.contains("Invalid value"));
        assertEquals(new File(domain, "config.xml").getPath(), p.getVariable("C_configFilePath"));
        assertEquals("mydomain", p.getVariable("C_domainName"));
        assertEquals("admin", p.getVariable("C_serverName"));
        assertEquals("8001", p.getVariable("C_serverListenPort"));
        assertEquals("7102", p.getVariable("C_serverSSLListenPort"));
    }

    @Test
    public void configureStandaloneShownAgainKeepsTheDomainAndTheEdits() throws Throwable
    {
        File install = installWithDomain("otherdomain");
        InstallerProxy p = new InstallerProxy();
        p.setVariable("USER_INSTALL_DIR", install.getPath());
        ConfigureStandalone action = new ConfigureStandalone();
        // The host's console reads on from the same input when the step is shown again.
        run(action, p, "3\n8001\n5\n" + "5\n");
        p.setVariable("C_serverListenPort", null);  // published again by the second visit
        run(action, p, "");
        assertEquals("otherdomain", p.getVariable("C_domainName"));
        assertEquals("8001", p.getVariable("C_serverListenPort"));
        assertEquals("7102", p.getVariable("C_serverSSLListenPort"));
    }
}
