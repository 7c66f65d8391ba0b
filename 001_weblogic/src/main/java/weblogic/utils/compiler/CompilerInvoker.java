package weblogic.utils.compiler;

import weblogic.utils.Getopt2;

/**
 * The options of a tool that runs the Java compiler on the sources it generates.
 */
public class CompilerInvoker {
  /** Registers the compiler options with opts. */
  public CompilerInvoker(Getopt2 opts) {
    opts.addOption("compiler", "javac", "Java compiler to use");
    opts.addOption("compilerclass", "class", "Compiler class to run in this JVM");
    opts.addOption("d", "dir", "Directory to put the compiled classes in");
    opts.addOption("classpath", "path", "Class path to compile with");
    opts.addOption("J", "option", "Option for the JVM of the compiler");
    opts.addFlag("O", "Compile with optimisation");
    opts.addFlag("g", "Compile with debug information");
    opts.addFlag("nowarn", "Compile without warnings");
    opts.addFlag("nowrite", "Generate the sources but do not compile them");
    opts.addFlag("commentary", "Print what is done");
    opts.addFlag("keepgenerated", "Keep the generated source files");
    opts.addFlag("noexit", "Do not exit the JVM when done");
  }
}
