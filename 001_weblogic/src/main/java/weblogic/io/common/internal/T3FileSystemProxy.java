package weblogic.io.common.internal;

import java.io.FilenameFilter;
import java.io.IOException;

import weblogic.common.T3Exception;

/**
 * The server's file system as a remote client sees it, by path name.
 */
public interface T3FileSystemProxy extends java.rmi.Remote {
  boolean absoluteExists(String path);
  boolean canRead(String path);
  boolean canWrite(String path);
  void createInputStream(String path, String id, int bufferSize, int readAhead) throws T3Exception;
  void createOutputStream(String path, String id, int bufferSize) throws T3Exception;
  boolean delete(String path);
  boolean exists(String path);
  String getCanonicalPath(String path) throws IOException;
  String getName();
  String getName(String path);
  String getParent(String path);
  boolean isAbsoluteDirectory(String path);
  boolean isDirectory(String path);
  boolean isFile(String path);
  long lastModified(String path);
  long length(String path);
  String[] list(String path);
  String[] list(String path, FilenameFilter filter);
  boolean mkdir(String path);
  boolean mkdirs(String path);
  String pathSeparator();
  boolean renameTo(String from, String to);
  String separator();
}
