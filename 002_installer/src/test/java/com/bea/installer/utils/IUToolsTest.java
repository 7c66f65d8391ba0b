package com.bea.installer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.installer.RunMain;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IUToolsTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void iuJarMainExtractsTheJarAndCopiesIt() throws Throwable
    {
        File dir = tmp.getRoot();
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "t.jar")));
        jar.putNextEntry(new JarEntry("d/"));
        jar.putNextEntry(new JarEntry("d/one.txt"));
        jar.write("one".getBytes());
        jar.putNextEntry(new JarEntry("two.txt"));
        jar.write("two".getBytes());
        jar.close();
        RunMain r = RunMain.run(dir, "com.bea.installer.utils.IUJar", "t.jar");
        assertEquals(r.output, 0, r.exitCode);
        assertFalse(r.output, r.output.contains("Exception"));
        // The code's target folder, a Windows path, is one folder of that name here.
        File extracted = new File(dir, "d:\\java_pao\\TEST");
        assertEquals("one", new String(Files.readAllBytes(new File(extracted, "d/one.txt").toPath())));
        IUJar copy = new IUJar(new File(dir, "t.jar.copy").getPath(), IUJar.READ);
        assertEquals(new IUJar(new File(dir, "t.jar").getPath(), IUJar.READ).getIUList().getSet(), copy.getIUList().getSet());
        copy.extract(new File(dir, "x").getPath());
        assertEquals("two", new String(Files.readAllBytes(new File(dir, "x/two.txt").toPath())));
        copy.close();
    }

    @Test
    public void iuJarRefusesAMissingJarToReadAndAnExistingOneToWrite() throws Throwable
    {
        File missing = new File(tmp.getRoot(), "missing.jar");
        try {
            new IUJar(missing.getPath(), IUJar.READ);
            assertTrue("a missing jar was opened", false);
        } catch (java.io.FileNotFoundException expected) {
        }
        try {
            new IUJar(tmp.newFile("there.jar").getPath(), IUJar.WRITE);
            assertTrue("an existing jar was opened to write", false);
        } catch (Exception expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("already exist"));
        }
    }

    @Test
    public void iuFileMainMovesAFile() throws Throwable
    {
        File from = tmp.newFile("a.txt");
        Files.write(from.toPath(), "a".getBytes());
        File to = new File(tmp.newFolder("dir"), "b.txt");
        IUFile.main(new String[] { from.getPath(), to.getPath() });
        assertFalse(from.exists());
        assertEquals("a", new String(Files.readAllBytes(to.toPath())));
        assertFalse(IUFile.move(to.getPath(), to.getPath()));
    }

    @Test
    public void extractRefusesAnEntryOutsideTheFolder() throws Throwable
    {
        File dir = tmp.getRoot();
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, "bad.jar")));
        jar.putNextEntry(new JarEntry("../escaped.txt"));
        jar.write("x".getBytes());
        jar.close();
        try {
            new IUJar(new File(dir, "bad.jar").getPath(), IUJar.READ).extract(new File(dir, "in").getPath());
            assertTrue(false);
        } catch (java.io.IOException e) {
            assertTrue(e.getMessage().contains("is outside of"));
        }
        assertFalse(new File(dir, "escaped.txt").exists());
    }
}
