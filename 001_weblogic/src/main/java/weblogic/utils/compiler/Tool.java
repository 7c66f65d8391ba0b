package weblogic.utils.compiler;

import java.io.Serializable;

import weblogic.utils.Getopt2;

/**
 * A command line tool: a subclass declares its options in prepare() and does its work in
 * runBody(); run() reads the command line between the two. An unreadable command line prints
 * the reason and the usage, and exits. A tool travels by value with the objects of its inner
 * classes (such as a notification filter sent to a server).
 */
public abstract class Tool implements Serializable {
   protected final Getopt2 opts = new Getopt2();
   private final String[] args;

   protected Tool(String[] args) {
      this.args = args;
   }

   public abstract void prepare();

   public abstract void runBody() throws Exception;

   public void run() throws Exception {
      prepare();
      try {
         opts.grok(args);
      } catch (IllegalArgumentException e) {
         System.out.println(e.getMessage());
         opts.usageAndExit(getClass().getName());
      }
      runBody();
   }
}
