package com.bea.installer.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bea.installer.RunMain;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseMergerTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mergesTheNewEntriesIntoTheOldFile() throws Exception
    {
        File dir = tmp.getRoot();
        Files.write(new File(dir, "old.xml").toPath(), ("<license-list>\n"
            + " <license-group product=\"A\" release=\"1\">\n  <license component=\"core\" units=\"1\" signature=\"s1\"/>\n </license-group>\n"
            + "</license-list>\n").getBytes());
        Files.write(new File(dir, "new.xml").toPath(), ("<license-list>\n"
            + " <license-group product=\"A\" release=\"1\">\n  <license component=\"core\" units=\"1\" signature=\"s1\"/>\n"
            + "  <license component=\"tools\" units=\"5\" signature=\"s2\"/>\n </license-group>\n"
            + " <license-group product=\"B\" release=\"2\">\n  <license component=\"core\" units=\"2\" signature=\"s3\"/>\n </license-group>\n"
            + "</license-list>\n").getBytes());
        RunMain r = RunMain.run(dir, "com.bea.installer.registry.LicenseMerger", "old.xml", "new.xml");
        assertEquals(r.output, 0, r.exitCode);
        assertEquals("<?xml version=\"1.0\"?>\n"
            + "<license-list>\n"
            + "    <license-group product=\"A\" release=\"1\">\n"
            + "        <license\n            component=\"core\"\n            signature=\"s1\"\n            units=\"1\"\n        />\n"
            + "        <license\n            component=\"tools\"\n            signature=\"s2\"\n            units=\"5\"\n        />\n"
            + "    </license-group>\n"
            + "    <license-group product=\"B\" release=\"2\">\n"
            + "        <license\n            component=\"core\"\n            signature=\"s3\"\n            units=\"2\"\n        />\n"
            + "    </license-group>\n"
            + "</license-list>\n", new String(Files.readAllBytes(new File(dir, "old.xml").toPath())));
        assertTrue(!new File(dir, "old.xml.lock").exists());
    }

    @Test
    public void wrongArgumentsPrintTheUsageAndExit1() throws Exception
    {
        RunMain r = RunMain.run(tmp.getRoot(), "com.bea.installer.registry.LicenseMerger", "old.xml");
        assertEquals(1, r.exitCode);
        assertTrue(r.output, r.output.contains("Usage: oldLicence   newLicense"));
        r = RunMain.run(tmp.getRoot(), "com.bea.installer.registry.LicenseMerger", "a.xml", "a.xml");
        assertEquals(1, r.exitCode);
        assertTrue(r.output, r.output.contains("is identical to new license file Name"));
    }
}
