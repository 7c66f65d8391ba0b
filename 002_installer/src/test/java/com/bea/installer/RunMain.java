package com.bea.installer;

import java.io.File;
import java.nio.file.Files;

/** Runs a class's main in a new JVM in a given working directory, as from a command line. */
public class RunMain
{
    public int exitCode;
    public String output;

    public static RunMain run(File dir, String className, String... args) throws Exception
    {
        String[] cmd = new String[args.length + 5];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-Djava.awt.headless=true";
        cmd[2] = "-cp";
        cmd[3] = System.getProperty("java.class.path");
        cmd[4] = className;
        System.arraycopy(args, 0, cmd, 5, args.length);
        File out = new File(dir, "output.txt");
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        RunMain r = new RunMain();
        r.exitCode = p.waitFor();
        r.output = new String(Files.readAllBytes(out.toPath()));
        out.delete();
        return r;
    }
}
