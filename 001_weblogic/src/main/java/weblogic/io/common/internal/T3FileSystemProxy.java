package weblogic.io.common.internal;

import java.io.FilenameFilter;
import java.io.IOException;

import weblogic.common.T3Exception;

/**
 * The server's file system as a remote client sees it, by path name.
 */
public interface T3FileSystemProxy extends java.rmi.Remote {
  boolean absoluteExists(String p0);
  boolean canRead(String p0);
  boolean canWrite(String p0);
  void createInputStream(String p0, String p1, int p2, int p3) throws T3Exception;
  void createOutputStream(String p0, String p1, int p2) throws T3Exception;
  boolean delete(String p0);
  boolean exists(String p0);
  String getCanonicalPath(String p0) throws IOException;
  String getName();
  String getName(String p0);
  String getParent(String p0);
  boolean isAbsoluteDirectory(String p0);
  boolean isDirectory(String p0);
  boolean isFile(String p0);
  long lastModified(String p0);
  long length(String p0);
  String[] list(String p0);
  String[] list(String p0, FilenameFilter p1);
  boolean mkdir(String p0);
  boolean mkdirs(String p0);
  String pathSeparator();
  boolean renameTo(String p0, String p1);
  String separator();
}
