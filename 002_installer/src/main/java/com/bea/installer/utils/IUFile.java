/*
 * Static file helpers for the installer: copying or moving a file or a whole directory tree,
 * recursive deletion, and removing the names in an IUList under a base folder. Copies go through
 * copy(File, File), which recurses over directories and passes each regular file to copyFile.
 * Failures mostly come back as false plus a message on the error stream, and once one step fails,
 * the rest of that tree is skipped.
 */
package com.bea.installer.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.TreeSet;

public class IUFile {
  private IUFile() {

  }

  /**
   * Command-line entry: with at least two arguments it moves the first path to the second and
   * prints the result; any throwable is only printed.
   */
  public static void main(String [] argv) {
    try {
      if (argv.length > 1) {
        System.out.println( "moving: " + argv[0] +
                            " to " + argv[1] + " returns " +
                            IUFile.move(argv[0], argv[1])  );
      }
    }
    catch(Throwable toCatch) {
      toCatch.printStackTrace();
    }
  }

  /**
   * Returns false without touching anything when both names give equal File objects. Otherwise it
   * copies, and only after a successful copy deletes the source tree, so true means the copy
   * succeeded and the source is gone.
   */
  public static boolean move(String from, String to) throws Throwable {
    File fromFile = new File(from);
    File toFile = new File(to);
    boolean res = false;
    if ( fromFile.equals(toFile) )
    {
      System.err.println("from and to file names '"+from+
                         " are identical, not copying");
    }
    else {
      res = copy(fromFile, toFile);
      if (res == true) {
        res = deleteFile(fromFile);
      }
    }
    return res;
  }
  
  public static boolean copy(String from, String to) throws Throwable {
    File fromFile = new File(from);
    File toFile = new File(to);
    boolean res = false;
    if ( fromFile.equals(toFile) ) {
      System.err.println("from and to file names '"+from+
                         " are identical, not copying");
    }
    else {
      res = copy(fromFile, toFile);
    }
    return res;
  }

  private static boolean copy(File fromFile, File toFile) throws Throwable {
    boolean res = true;
    
    // A source directory is mirrored: a regular file at the target path is removed, the target
    // folder is created if missing, and each child is copied under its own name; after the first
    // failing child, later ones are skipped and false is returned.
    if(fromFile.isDirectory() ) {
      File [] entries = fromFile.listFiles();
      
      if( toFile.isFile() ) {
        if ( !toFile.delete() ) {
          System.err.println("unable to delete dir "+
                             toFile.getAbsolutePath());
        }
      }
    
      if( (toFile.exists() == false ) && (!toFile.mkdir()) ) {
        System.err.println("unable to create dir "+
                           toFile.getAbsolutePath());
      }

      for ( int i = 0; i < entries.length; i++ ) {
        File dirFile = null;
        if ( entries[i].isDirectory() ) {
          dirFile = new File(toFile.getAbsolutePath() + File.separator +
                                                entries[i].getName());
          if (res == true) 
            res = copy(entries[i], dirFile);

        }
        else {
          dirFile = new File(toFile.getAbsolutePath() + File.separator +
                                                entries[i].getName());
          if (res == true) 
            res = copyFile(entries[i], dirFile);
        }
      }
      toFile.setLastModified(fromFile.lastModified());
    } // isdirectory from
    else {
      // A file copied onto an existing directory lands inside it under its own name, so copying
      // "a.txt" to "out" writes out/a.txt.
      if( toFile.isDirectory() ) {
        File dirFile = new File(toFile.getAbsolutePath() + File.separator +
                                              fromFile.getName());
        res = copyFile(fromFile, dirFile);
      }
      else {
        res = copyFile(fromFile, toFile);
      }
    
    } // from is file
    return res;
  }
  
  private static boolean copyFile(File fromFile, File toFile) throws Throwable {
    boolean res = true;

    BufferedInputStream fis = new BufferedInputStream(new 
                                  FileInputStream(fromFile));
    try {
      BufferedOutputStream fos = new BufferedOutputStream(new 
                                     FileOutputStream(toFile));
      try {
        int b;
        while ((b = fis.read() ) != -1) {
          fos.write(b);
        }
        fos.flush();
      }
      finally {
        fos.close();
      }
    }
    finally {
      fis.close();
    }
    // The length comparison catches a short write; when the lengths match, the result is whether
    // the source's modification time could be applied.
    if (fromFile.length() != toFile.length()) {
      System.err.println("file size error "+
                         toFile.getAbsolutePath());
      res = false;
    }
    else {
      res = toFile.setLastModified(fromFile.lastModified() );
    }

    return res;
  }

  public static boolean deleteFile(String name) throws Throwable 
  { 
    return deleteFile(new File(name)); 
  }
  
  /**
   * Depth first: children are deleted before their folder, and after the first failure the
   * remaining children and the folder itself are left in place.
   */
  public static boolean deleteFile(File f) throws Throwable {
    boolean res = true;
    if(f.isDirectory() ) {
      File [] contents = f.listFiles();
      for(int i=0; i < contents.length; i++) {
        if (res == true) 
          res = deleteFile(contents[i]);
      }
    }
    if (res == true) {
      res = f.delete();
    }
    return res;
  }
  
  /**
   * Checks that the source is a directory and that the target exists or can be created, then only
   * prints the names in movedList; it returns null on every path.
   */
  public static IUList move(String from, String to, IUList movedList) throws Throwable {
    File fromFile = new File(from);
    File toFile = new File(to);

    if ( fromFile.equals(toFile) )
    {
      System.out.println("ERROR(IUList::name): "+from+" and "+to+
                         " are identical, not copying");
      return null;
    }
    else if(fromFile.isDirectory() == false) {
      System.out.println("ERROR(IUList::move): "+from+
                         " is not a directory");
      return null;
    }
    else if ( (toFile.isDirectory() == false) &&
              (toFile.mkdirs() == false) ) 
    {
      System.out.println("ERROR(IUList::move): "+
                         "Can not create directory "+to);
      return null;
    }
    else {// only lists the entries, nothing is moved
      Iterator it = movedList.getIterator();
      while ( it.hasNext() ) {
        String entry = (String)it.next();
        System.out.println("entry="+entry);
      }
    }
    return null;
  }
  
  /**
   * Each name is resolved under baseDir. A failure is logged for that entry and the rest are still
   * processed. A folder's entry ("lib/") goes after the entries in it, and the folder is removed only
   * when empty: other files of the product may stand in it.
   */
  public static void delete(String baseDir, IUList deletedList) throws Throwable {
    // Descending name order puts a folder's contents before the folder itself: "lib/a.jar" sorts
    // after "lib/", so it is reached first.
    Iterator it = new TreeSet(deletedList.getSet()).descendingIterator();
    while ( it.hasNext() ) {
      String strFileName = (String)it.next();
      String entry = baseDir + File.separator + strFileName;
      
      try {
        File f = new File(entry);
        // A folder is removed with a plain delete, which succeeds only when it is already empty; a
        // file goes through deleteFile.
        if ( (f.isDirectory() ? f.delete() : IUFile.deleteFile(f)) == false) {
          System.out.println(entry+" not deleted.");
        }
      }
      catch(Throwable toCatch) {
        System.out.println(entry+" not deleted.");
        toCatch.printStackTrace();
      }
    }
  }
}
