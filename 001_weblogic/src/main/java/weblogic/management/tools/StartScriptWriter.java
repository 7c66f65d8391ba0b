package weblogic.management.tools;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the scripts that start the administration server of a converted
 * domain: startWebLogic.sh (UNIX shell) and startWebLogic.cmd (Windows) in
 * the result folder. Each script runs weblogic.Server with the domain and the
 * server name, the folder it was converted from on the class path, and the
 * home folders as given.
 */
public class StartScriptWriter {

  static final String SH_FILE = "startWebLogic.sh";
  static final String CMD_FILE = "startWebLogic.cmd";

  public static void writeShFile(String resultDir, String domainName, String serverName,
                                 String beaHome, String currentDir, String javaHome)
    throws IOException
  {
    File f = new File(resultDir, SH_FILE);
    PrintWriter out = new PrintWriter(new FileWriter(f));
    try {
      out.println("#!/bin/sh");
      out.println("# Starts the administration server " + serverName + " of the domain " + domainName + ".");
      out.println("JAVA_HOME=\"" + javaHome + "\"");
      out.println("BEA_HOME=\"" + beaHome + "\"");
      out.println("CLASSPATH=\"" + currentDir + "/lib/weblogic.jar:$CLASSPATH\"");
      out.println("export JAVA_HOME BEA_HOME CLASSPATH");
      out.println("cd \"" + currentDir + "\"");
      out.println("\"$JAVA_HOME/bin/java\" -classpath \"$CLASSPATH\" -Dbea.home=\"$BEA_HOME\" "
                  + "-Dweblogic.Domain=" + domainName + " -Dweblogic.Name=" + serverName
                  + " weblogic.Server \"$@\"");
    } finally {
      out.close();
    }
    f.setExecutable(true);
  }

  public static void writeCmdFile(String resultDir, String domainName, String serverName,
                                  String beaHome, String currentDir, String javaHome)
    throws IOException
  {
    PrintWriter out = new PrintWriter(new FileWriter(new File(resultDir, CMD_FILE)));
    try {
      out.print("@rem Starts the administration server " + serverName + " of the domain " + domainName + ".\r\n");
      out.print("@echo off\r\n");
      out.print("set JAVA_HOME=" + javaHome + "\r\n");
      out.print("set BEA_HOME=" + beaHome + "\r\n");
      out.print("set CLASSPATH=" + currentDir + "\\lib\\weblogic.jar;%CLASSPATH%\r\n");
      out.print("cd /d \"" + currentDir + "\"\r\n");
      out.print("\"%JAVA_HOME%\\bin\\java\" -classpath \"%CLASSPATH%\" -Dbea.home=\"%BEA_HOME%\" "
                + "-Dweblogic.Domain=" + domainName + " -Dweblogic.Name=" + serverName
                + " weblogic.Server %*\r\n");
    } finally {
      out.close();
    }
  }
}
