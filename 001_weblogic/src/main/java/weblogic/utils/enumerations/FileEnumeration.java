package weblogic.utils.enumerations;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Every file below a directory (not the directories themselves), depth first, each directory's
 * entries in name order. The directory is read lazily.
 */
public class FileEnumeration implements Enumeration {
  private final LinkedList pending = new LinkedList();
  private File next = null;

  public FileEnumeration(File directory) throws FileNotFoundException {
    if (!directory.isDirectory()) throw new FileNotFoundException(directory + " is not a directory");
    pending.add(directory);
  }

  private void advance() {
    while (next == null && !pending.isEmpty()) {
      File f = (File) pending.removeFirst();
      if (f.isDirectory()) {
        File[] list = f.listFiles();
        if (list == null) continue;
        Arrays.sort(list);
        for (int i = list.length - 1; i >= 0; i--) pending.addFirst(list[i]);
      } else {
        next = f;
      }
    }
  }

  public boolean hasMoreElements() {
    advance();
    return next != null;
  }

  public Object nextElement() {
    advance();
    if (next == null) throw new NoSuchElementException();
    File f = next;
    next = null;
    return f;
  }
}
