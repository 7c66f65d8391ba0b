package com.bea.installer.servicepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.installer.RunMain;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.IUList;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.HeadlessException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A service pack installed over a product home recorded in the registry, and taken back. */
public class ServicePackTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    File home, product, uninstallerDir;
    InstallerProxy ip = new InstallerProxy();

    @Before
    public void setUp() throws Throwable
    {
        InstallerUtils.setLocale("en");
        // Each install runs in a new installer process, which starts with no proxy remembered.
        Field f = ServicePack.class.getDeclaredField("m_ip");
        f.setAccessible(true);
        f.set(null, null);

        home = tmp.newFolder("home");
        product = new File(home, "server");
        uninstallerDir = new File(product, "uninstaller_sp1");
        uninstallerDir.mkdirs();
        write(new File(product, "lib/a.txt"), "a from the release");
        write(new File(product, "bin/b.txt"), "b from the release");
        Registry r = new Registry(home.getPath(), true);
        Object release = r.openRelease(r.openProduct(r.openHost(Registry.getLocalHostName()), "Prod", "1.0"), "2.0");
        r.setAttribute(release, "InstallDir", product.getPath());
        r.setAttribute(release, "Status", "installed");
        r.close(true);

        ip.setVariable("BEAHOME", home.getPath());
        ip.setVariable("PRODUCT_NAME", "Prod");
        ip.setVariable("PRODUCT_VERSION", "2.0");
        ip.setVariable("ServicePackLevel", "1");
        ip.setVariable("ProductDirName", "server");
        ip.setVariable("UninstallerDirectory", uninstallerDir.getPath());
    }

    static void write(File f, String text) throws Exception
    {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
    }

    static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()));
    }

    void makeSpJar(String[] names) throws Exception
    {
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(product, "sp.jar")));
        for (int i = 0; i < names.length; i++) {
            jar.putNextEntry(new JarEntry(names[i]));
            if (!names[i].endsWith("/")) jar.write((names[i] + " from sp1").getBytes());
        }
        jar.close();
    }

    String level() throws Throwable
    {
        ReleaseEntry.setRegistry(new Registry(home.getPath(), false));
        return new ReleaseEntry("Prod", "2.0").getAttribute("ServicePackLevel");
    }

    @Test
    public void installAppliesTheJarAndUninstallTakesItBack() throws Throwable
    {
        // Through the example host, as the README's command runs it; "bin/" as the jar tool writes folders.
        makeSpJar(new String[] { "lib/a.txt", "lib/new.txt", "bin/" });
        RunMain r = RunMain.run(tmp.getRoot(), "com.bea.installer.console.ConsoleHost", "com.bea.installer.servicepack.ServicePack",
            "BEAHOME=" + home, "PRODUCT_NAME=Prod", "PRODUCT_VERSION=2.0", "ServicePackLevel=1", "ProductDirName=server",
            "UninstallerDirectory=" + uninstallerDir);
        assertTrue(r.output, r.output.contains("INSTALLATION_RESULT=succeeded"));
        assertTrue(r.output, r.output.contains("Service Pack 1 successfully installed for Prod 2.0"));
        assertEquals("lib/a.txt from sp1", read(new File(product, "lib/a.txt")));
        assertEquals("lib/new.txt from sp1", read(new File(product, "lib/new.txt")));
        assertEquals("b from the release", read(new File(product, "bin/b.txt")));
        assertFalse(new File(product, "sp.jar").exists());
        assertFalse(new File(home, "backup.jar").exists());
        assertEquals("1", level());
        assertTrue(read(new File(home, "registry.xml")).contains("ServicePack_1"));

        r = RunMain.run(tmp.getRoot(), "com.bea.installer.console.ConsoleHost", "-uninstall", "com.bea.installer.servicepack.ServicePack");
        assertEquals(r.output, 0, r.exitCode);
        assertEquals("a from the release", read(new File(product, "lib/a.txt")));
        assertFalse(new File(product, "lib/new.txt").exists());
        assertEquals("b from the release", read(new File(product, "bin/b.txt")));
        assertFalse(new File(uninstallerDir, "baseRest.jar").exists());
        assertFalse(new File(uninstallerDir, "IUListOfLastSP.data").exists());
        assertEquals("none", level());
        assertTrue(read(new File(home, "logs/server/uninstall_sp1.log")).contains("Cleanup finished successfully!"));
    }

    @Test
    public void aFailedExtractionPutsTheFilesAndTheRegistryBack() throws Throwable
    {
        // bin/b.txt is a file, so nothing can be written below it.
        makeSpJar(new String[] { "lib/a.txt", "bin/b.txt/c.txt" });
        try {
            new ServicePack().install(ip);
            fail("the failure message is a dialog");
        } catch (HeadlessException e) {
        }
        assertEquals("failed", ip.getVariable("INSTALLATION_RESULT"));
        assertEquals("a from the release", read(new File(product, "lib/a.txt")));
        assertNull(level());
        assertTrue(read(new File(home, "logs/server/install_sp1.log")).contains("Service pack file extraction failed"));
    }

    @Test
    public void aFailedRegistryUpdatePutsThePreviousServicePacksListBack() throws Throwable
    {
        makeSpJar(new String[] { "lib/a.txt" });
        new ServicePack().install(ip);
        makeSpJar(new String[] { "bin/b.txt" });
        // Another installer holds the registry.
        new File(home, "registry.xml.lock").createNewFile();
        try {
            new ServicePack().install(ip);
            fail("the failure message is a dialog");
        } catch (HeadlessException e) {
        }
        assertEquals("failed", ip.getVariable("INSTALLATION_RESULT"));
        assertEquals("[lib/a.txt]", IUList.deserialize(new File(uninstallerDir, "IUListOfLastSP.data").getPath()).getSet().toString());
    }

    @Test
    public void anUninstallThatCannotUpdateTheRegistryKeepsWhatARepeatNeeds() throws Throwable
    {
        makeSpJar(new String[] { "lib/a.txt", "lib/new.txt" });
        String[] install = { "com.bea.installer.servicepack.ServicePack", "BEAHOME=" + home, "PRODUCT_NAME=Prod",
            "PRODUCT_VERSION=2.0", "ServicePackLevel=1", "ProductDirName=server", "UninstallerDirectory=" + uninstallerDir };
        RunMain.run(tmp.getRoot(), "com.bea.installer.console.ConsoleHost", install);
        File lock = new File(home, "registry.xml.lock");
        lock.createNewFile();
        RunMain.run(tmp.getRoot(), "com.bea.installer.console.ConsoleHost", "-uninstall", "com.bea.installer.servicepack.ServicePack");
        assertEquals("a from the release", read(new File(product, "lib/a.txt")));
        assertTrue(new File(uninstallerDir, "baseRest.jar").exists());
        assertTrue(new File(uninstallerDir, "IUListOfLastSP.data").exists());

        lock.delete();
        RunMain.run(tmp.getRoot(), "com.bea.installer.console.ConsoleHost", "-uninstall", "com.bea.installer.servicepack.ServicePack");
        assertEquals("a from the release", read(new File(product, "lib/a.txt")));
        assertFalse(new File(product, "lib/new.txt").exists());
        assertEquals("none", level());
    }

    @Test
    public void whichOneToInstallLeavesTheInstallAloneAndEndsAnUninstall() throws Throwable
    {
        new WhichOneToInstall().install(ip);
        assertNull(ip.getVariable("INSTALLATION_RESULT"));
        try {
            new WhichOneToInstall().uninstall(new UninstallerProxy(new ByteArrayInputStream(new byte[0])));
            fail("the selection message is a dialog that ends the uninstall");
        } catch (HeadlessException e) {
        }
    }
}
