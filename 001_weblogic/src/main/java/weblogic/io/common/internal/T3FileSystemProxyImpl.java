package weblogic.io.common.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Path;

import weblogic.common.T3Exception;

/**
 * The server side of a file system that clients reach by name: a folder of the server. Paths are
 * taken relative to that folder, except in the absolute* calls, which take a path of the server as
 * it is.
 */
public class T3FileSystemProxyImpl implements T3FileSystemProxy {
  private final String name;
  private final String root;

  public T3FileSystemProxyImpl(String name, String root) {
    this.name = name;
    this.root = root;
  }

  private File file(String path) {
    File f = new File(root, path);
    Path base = new File(root).toPath().toAbsolutePath().normalize();
    if (!f.toPath().toAbsolutePath().normalize().startsWith(base)) {
      throw new SecurityException("Path " + path + " is outside file system " + name);
    }
    return f;
  }

  public boolean absoluteExists(String path) { return new File(path).exists(); }
  public boolean isAbsoluteDirectory(String path) { return new File(path).isDirectory(); }
  public boolean canRead(String path) { return file(path).canRead(); }
  public boolean canWrite(String path) { return file(path).canWrite(); }
  public boolean delete(String path) { return file(path).delete(); }
  public boolean exists(String path) { return file(path).exists(); }
  public String getCanonicalPath(String path) throws IOException { return file(path).getCanonicalPath(); }
  public String getName() { return name; }
  public String getName(String path) { return file(path).getName(); }
  public String getParent(String path) { return file(path).getParent(); }
  public boolean isDirectory(String path) { return file(path).isDirectory(); }
  public boolean isFile(String path) { return file(path).isFile(); }
  public long lastModified(String path) { return file(path).lastModified(); }
  public long length(String path) { return file(path).length(); }
  public String[] list(String path) { return file(path).list(); }
  public String[] list(String path, FilenameFilter filter) { return file(path).list(filter); }
  public boolean mkdir(String path) { return file(path).mkdir(); }
  public boolean mkdirs(String path) { return file(path).mkdirs(); }
  public String pathSeparator() { return File.pathSeparator; }
  public boolean renameTo(String from, String to) { return file(from).renameTo(file(to)); }
  public String separator() { return File.separator; }

  /**
   * Opens the file for reading on the server; a file that cannot be read is refused. The stream's
   * id and sizes name the client's end of the stream, which nothing here carries data to.
   */
  public void createInputStream(String path, String id, int bufferSize, int readAhead) throws T3Exception {
    try {
      new FileInputStream(file(path)).close();
    } catch (IOException e) {
      throw new T3Exception("Cannot open " + path + " of file system " + name + " for reading", e);
    }
  }

  /**
   * Opens the file for writing on the server, making it or emptying it (the id and size as above).
   */
  public void createOutputStream(String path, String id, int bufferSize) throws T3Exception {
    try {
      new FileOutputStream(file(path)).close();
    } catch (IOException e) {
      throw new T3Exception("Cannot open " + path + " of file system " + name + " for writing", e);
    }
  }
}
