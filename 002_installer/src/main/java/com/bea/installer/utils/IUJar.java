/*
 * Reads and writes jar archives while keeping, in an IUList, the names of the entries read from
 * the archive or written to it. READ mode loads the entry names of an existing jar, which can then
 * be extracted into a folder. WRITE mode creates a new jar, and entries are appended to it from
 * another IUJar or from files under a folder. A name already in the list is skipped, so each name
 * is written once, and close() finishes a written archive and releases a read one.
 */
package com.bea.installer.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class IUJar {
  public static final int READ = 0;
  public static final int WRITE = 1;
  
  /**
   * Manual test: reads the jar named by the argument, extracts it to a fixed folder and builds
   * "<name>.copy" from the extracted files; the two later appends find every name already listed
   * and only log them as ignored.
   */
  public static void main(String [] argv) {
    try {
      if (argv.length > 0) {
        IUJar orig = new IUJar(argv[0], IUJar.READ);
        IUJar test = new IUJar(argv[0]+".copy", IUJar.WRITE);
        orig.extract("d:\\java_pao\\TEST");
        test.append("d:\\java_pao\\TEST", orig.getIUList());
        test.append(orig);
        test.append(orig, orig.getIUList());
        test.close();
      }
    }
    catch(Throwable toTest) {
      toTest.printStackTrace();
    }
  }

  /**
   * Working directory, or "." when the property is unset; extract() with no arguments writes here.
   */
  private static final String DIRNAME_ = System.getProperty("user.dir", ".");

  /**
   * Open only in READ mode; close() sets it to null again.
   */
  private JarFile jar_ = null;
  /**
   * In READ mode, every entry name of the jar. In WRITE mode, each name an append accepted; the
   * name is added before its data is looked up, so a name that failed still counts as present.
   */
  private IUList iuList_ = null;
  private String fileName_ = null;
  private File aFile_ = null;
  private int mode_;
  private JarOutputStream jarOutStream_ = null;
  /**
   * Set only when the WRITE constructor created the output stream; both appends check it.
   */
  private boolean okToWrite_ = false;
  private boolean addedAtLeastOneEntry_ = false;
  
  /**
   * Every failure, including a missing input, an existing output or a bad mode, is printed here
   * and thrown on to the caller, which gets no half-made object. An existing jar that cannot be
   * opened as a zip, such as the empty file close() leaves when nothing was written, is read as
   * one with no entries.
   */
  public IUJar(String fileName, int mode) throws Throwable {
    try {
      fileName_ = fileName;
      mode_ = mode;
      aFile_ = new File(fileName_);
      iuList_ = new IUList();
      okToWrite_ = false;
      switch(mode_) {
        case READ:
          if (aFile_.exists() ) {
            jar_ = new JarFile(fileName_);
            Enumeration en = jar_.entries();
  
            while(en.hasMoreElements() ) {
              iuList_.add(new String ( ((JarEntry)en.nextElement()).getName()) );
            }
          }
          else {
            throw new FileNotFoundException(fileName_);
          }
          break;
        case WRITE:
          if (aFile_.exists() == false) {
            System.out.print("creating");
            FileOutputStream fos = new FileOutputStream(fileName_);
            jarOutStream_ = new JarOutputStream(fos);
            okToWrite_ = true;
          }
          else {
            // An existing output file is never overwritten; the exception from fail reaches the
            // catch below and is thrown on.
            IUJar.fail("file:"+fileName_+" already exist");
          }
          break;
        default:
          throw new IllegalArgumentException(mode_+"");
      }
    }
    catch(Throwable toCatch) {
      toCatch.printStackTrace();
      // Only a zip format error is absorbed, leaving jar_ null and the list empty, so extract has
      // no names to look up.
      if (!(toCatch instanceof java.util.zip.ZipException)) {
        throw toCatch;
      }
    }
  }

  public IUList getIUList() throws Throwable {
    return iuList_;
  }

  public final JarFile getJar() throws Throwable {
    return jar_;
  }

  public void append(IUJar jarPtr) throws Throwable {
    append(jarPtr, jarPtr.getIUList());
  }

  /**
   * Copies the named entries of jarPtr into this archive, in set order; jarPtr must be in READ
   * mode so that its jar is open. A name missing from the source throws, and the entries written
   * before it stay in the archive.
   */
  public void append(IUJar jarPtr, IUList appendedList) throws Throwable {
    if (mode_ != IUJar.WRITE) {
      IUJar.fail("Not in write Mode");
    }
    if (okToWrite_ == false) {
      IUJar.fail("is Not ok write");
    }
    
    System.out.println("appending from IUJar "+fileName_);
    Iterator it = appendedList.getIterator();
    while ( it.hasNext() ) {
      String entry = (String)it.next();
      if ( iuList_.exists(entry) ) {
        System.out.println("ignoring entry "+entry+
                           "already exists"); 
      }
      else {
        iuList_.add(entry);
        JarEntry ent = jarPtr.getJar().getJarEntry(entry);
        if (ent == null) {
          System.err.println("jar Entry "+entry+" was not found");
          throw new FileNotFoundException(entry);
        }
        else {
          addedAtLeastOneEntry_ = true;
          System.out.println(ent.getName());
          // The new entry copies the source entry's metadata, except the compressed size,
          // which is recomputed on write.
          JarEntry newEnt = new JarEntry(ent);
          newEnt.setCompressedSize(-1);
          jarOutStream_.putNextEntry(newEnt);
          BufferedInputStream bis = new BufferedInputStream(jarPtr.getJar().getInputStream(ent));
          // The buffered wrapper is flushed but never closed, because closing it would close
          // jarOutStream_ and end the archive after one entry.
          BufferedOutputStream bos = new BufferedOutputStream(jarOutStream_);
          
          int b;

          try {
            while ((b = bis.read() ) != -1) {
              bos.write(b);
            }
            // Flushing before the next putNextEntry keeps this entry's bytes inside this entry.
            bos.flush();
          }
          finally {
            bis.close();
          }
        }
      }
    }
  }

  /**
   * Same as the jar-to-jar append, but each name is read as a file under baseDir: "lib/a.jar" with
   * baseDir "/tmp/x" reads /tmp/x/lib/a.jar on a Unix-like system.
   */
  public void append(String baseDir, IUList appendedList) throws Throwable {
    if (mode_ != IUJar.WRITE) {
      IUJar.fail("Not in write Mode");
    }
    if (okToWrite_ == false) {
      IUJar.fail("is Not ok write");
    }
    
    System.out.println("appending from PATH "+baseDir);
    Iterator it = appendedList.getIterator();
    while ( it.hasNext() ) {
      String entry = (String)it.next();
      if ( iuList_.exists(entry) ) {
        System.out.println("ignoring entry "+entry+
                           "already exists"); 
      }
      else {
        iuList_.add(entry);
        String fullName = baseDir + File.separator + entry;
        File ent = new File(fullName);
        if (ent.exists() == false) {
          System.err.println("dir Entry "+fullName+" was not found");
          throw new FileNotFoundException(entry);
        }
        else {
          JarEntry jarEnt = new JarEntry(entry);
          System.out.println(jarEnt.getName());
          jarOutStream_.putNextEntry(jarEnt);
          addedAtLeastOneEntry_ = true;
          // A directory gets an entry with no data; only regular files are streamed.
          if ( ent.isDirectory() == true) {
            continue;
          }

          BufferedInputStream bis = new BufferedInputStream(new FileInputStream(ent));
          BufferedOutputStream bos = new BufferedOutputStream(jarOutStream_);
          
          int b;

          try {
            while ((b = bis.read() ) != -1) {
              bos.write(b);
            }
            bos.flush();
          }
          finally {
            bis.close();
          }
        }
      }
    }
  }
  
  public void close() throws Throwable {
    // Nothing reaches the output file until an entry is written, so with no entries the file
    // created by the constructor stays empty.
    if(addedAtLeastOneEntry_ == true && jarOutStream_ != null) {
      jarOutStream_.close();
    }
    if (jar_ != null) {
      jar_.close();
      jar_ = null;
    }
  }
  
  public void extract(String baseDir) throws Throwable {
    extract(baseDir, iuList_);
  }

  public void extract() throws Throwable {
    extract(IUJar.DIRNAME_, iuList_);
  }
  
  /**
   * An empty baseDir extracts relative to the working directory. Each name must exist in the open
   * jar, or FileNotFoundException is thrown; files already extracted stay on disk.
   */
  public void extract(String baseDir, IUList extractedList) throws Throwable {
    System.out.println("Extracting to "+baseDir);
    try {
      if (baseDir.length() > 0) {
        File dirFile = new File(baseDir);
        if ( (dirFile.exists() == false) && (dirFile.mkdirs() == false) ) {
          System.err.println("unable to mkdir "+baseDir);
        }
      }

      Iterator it = extractedList.getIterator();
      while ( it.hasNext() ) {
        String entry = (String)it.next();
        ZipEntry ent = jar_.getJarEntry(entry);
        if (ent == null) {
          System.err.println("jar Entry "+entry+" was not found");
          throw new FileNotFoundException(entry);
        }
        else {
          System.out.println(ent.getName());
          String fullName = null;
          if (baseDir.length() > 0) {
            fullName = baseDir + File.separator + ent.getName();
          }
          else {
            fullName = ent.getName();
          }
          File outFile = new File(fullName);
          File baseFile = (baseDir.length() > 0) ? new File(baseDir) : new File(".");
          // Rejects any name that resolves outside the base, such as "../x", before any file is
          // created for it.
          if ( isWithin(baseFile, outFile) == false ) {
            System.err.println("jar Entry "+ent.getName()+" is outside of "+baseDir);
            throw new IOException("jar Entry "+ent.getName()+" is outside of "+baseDir);
          }
          // Missing parent folders are created first, because set order can bring a file before
          // the directory entry that holds it, or there may be no such entry.
          File parent = outFile.getParentFile();
          if ( (parent != null) &&(parent.exists() == false) &&
               (parent.mkdirs() == false) ) {
            System.err.println("unable to mkdir "+ent.getName() );
          }
            
          if ( ent.isDirectory() == false ) {
            FileOutputStream fos = new FileOutputStream(outFile);
            BufferedInputStream bis = null;
            try {
              BufferedOutputStream bos = new BufferedOutputStream(fos);
              bis = new BufferedInputStream(jar_.getInputStream(ent));
              int b;
              while ( (b = bis.read() ) != -1) {
                bos.write(b);
              }
              fos.flush();
              bos.flush();
            }
            finally {
              if (bis != null) {
                bis.close();
              }
              fos.close();
            }
      
            // The written length must equal the size recorded in the jar, or extraction stops with
            // an IOException.
            if (outFile.length() != ent.getSize() ) {
              System.err.println("file size error for "+fullName);
              throw new IOException("file size error for"+fullName);
            }
          }
          else if ( (ent.isDirectory() == true) && 
                    (outFile.exists() == false) &&
                    (outFile.mkdirs() == false) ) {
            System.err.println("unable to mkdir "+ent.getName() );
          }
        }
      } //while
    } // try
    catch(Exception e) {
      e.printStackTrace();
      throw e;
    }
  } // method

  /**
   * Compares canonical paths, which resolve ".." and links, and counts the base itself as inside.
   * The separator appended to the base keeps "/opt/app2" from counting as inside "/opt/app".
   */
  private static boolean isWithin(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    if (targetPath.equals(basePath)) {
      return true;
    }
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.startsWith(prefix);
  }

  private static void fail(String msg) throws Throwable {
    throw new Exception(msg);
  }
} // class
