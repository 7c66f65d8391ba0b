package com.bea.installer.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.installer.RunMain;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegistryTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWritesTheTestRegistryAndReleaseEntryChangesIt() throws Throwable
    {
        File dir = tmp.getRoot();
        RunMain r = RunMain.run(dir, "com.bea.installer.registry.Registry");
        assertEquals(r.output, 0, r.exitCode);
        assertEquals("", r.output);
        assertTrue(new File(dir, "registry.xml").isFile());

        Registry registry = new Registry(dir.getPath(), true);
        String product = registry.getOneAttribute(registry.getAllProducts(registry.getAllHosts().get(0)).get(0), "name");
        ReleaseEntry.setRegistry(registry);
        ReleaseEntry release = new ReleaseEntry(product, "6.2");
        assertEquals("/home/prod/wls62", release.getAttribute("directory"));
        release.setAttribute("Status", "installed");
        release.deleteComponent("Examples");
        registry.closeRegistry();

        registry = new Registry(dir.getPath(), false);
        Object host = registry.getAllHosts().get(0);
        List releases = registry.getAllReleases(registry.getAllProducts(host).get(0));
        assertEquals(2, releases.size());
        assertNull(registry.getOneAttribute(releases.get(0), "Status"));
        assertEquals("installed", registry.getOneAttribute(releases.get(1), "Status"));
        assertEquals(2, registry.getAllComponents(releases.get(1)).size());
        assertEquals(3, registry.getAllComponents(releases.get(0)).size());
    }

    @Test
    public void aMissingOrBrokenFileOrALockedOneIsARegistryException() throws Throwable
    {
        File dir = tmp.getRoot();
        expectFailure(dir, false, "does not exist");
        Files.write(new File(dir, "registry.xml").toPath(), "<bea-product-information><host".getBytes());
        expectFailure(dir, false, "cannot read");
        Files.write(new File(dir, "registry.xml").toPath(), "<other/>".getBytes());
        expectFailure(dir, false, "no bea-product-information root");

        new File(dir, "registry.xml").delete();
        Registry writer = new Registry(dir.getPath(), true);
        expectFailure(dir, true, "is locked");
        writer.close(true);
        Registry reader = new Registry(dir.getPath(), false);
        try {
            reader.openHost("nohost");
            fail();
        } catch (RegistryException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("is opened read-only"));
        }
    }

    private void expectFailure(File dir, boolean writable, String message) throws Throwable
    {
        try {
            new Registry(dir.getPath(), writable);
            fail(message);
        } catch (RegistryException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
