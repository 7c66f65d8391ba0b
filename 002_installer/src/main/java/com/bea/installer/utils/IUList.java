/*
 * A set of names held in a HashSet, with set operations that return new lists and Java object
 * serialization to a stream or file. Union, intersect and both exclude variants work on copies.
 * getSet and getIterator expose the live set, so changes made through them alter this list.
 */
package com.bea.installer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class IUList {
  
  private HashSet hashSet_ = null;
  public IUList() throws Throwable {
    hashSet_ = new HashSet();
  }

  public IUList(Set data) throws Throwable {
    hashSet_ = new HashSet(data);
  }

  public IUList(IUList iulist) throws Throwable {
    hashSet_ = new HashSet(iulist.getSet());
  }

  /**
   * Adopts the given set without copying it; deserialize uses this.
   */
  private IUList(HashSet data) throws Throwable {
    hashSet_ = data;
  }

  public boolean add(String file) throws Throwable {
    return hashSet_.add(file);
  }

  public final Set getSet() throws Throwable {
    return hashSet_;
  }

  public IUList union(IUList iuList) throws Throwable {
    IUList iul = new IUList(this);
    iul.getSet().addAll(iuList.getSet() );
    return iul;
  }
  
  public IUList intersect(IUList iuList) throws Throwable {
    IUList iul = new IUList( this );
    iul.getSet().retainAll(iuList.getSet() );
    return iul;
  }
  
  public IUList exclude(IUList iuList) throws Throwable {
    IUList iul = new IUList(this);
    iul.getSet().removeAll(iuList.getSet() );
    return iul;
  }

  /**
   * Keeps only names that have no file under directory: with {"a", "b"} and only directory/a
   * present, the result is {"b"}. A path that is not a directory yields an unchanged copy.
   */
  public IUList exclude(String directory) throws Throwable {
    File dirFile = new File(directory);
    if ( dirFile.isDirectory() == false ) {
      return new IUList(this);
    }

    IUList iul = new IUList();
    Iterator it = this.getIterator();
    while ( it.hasNext() ) {
      String file = (String)it.next();
      String tmp = dirFile+File.separator+file;
      File tmpFile = new File(tmp);
      if ( tmpFile.exists() == false ) {
        iul.add(file);
      }
    }
    return iul;
  }
  
  public boolean remove(String file) throws Throwable {
    return hashSet_.remove(file);
  }
  
  public boolean exists(String file) throws Throwable {
    return hashSet_.contains(file);
  }
  
  public Iterator getIterator() throws Throwable {
    return getSet().iterator();
  }
  
  /**
   * Closes the given stream after writing, so each stream holds one list.
   */
  public void serialize(ObjectOutputStream oos) throws Throwable {
    oos.writeObject(hashSet_);
    oos.flush();
    oos.close();
  }
  
  /**
   * The stream must hold a HashSet, as serialize writes, or the cast fails with
   * ClassCastException.
   */
  public static IUList deserialize(ObjectInputStream ooi) throws Throwable {
    HashSet data=null;
    data = (HashSet)ooi.readObject();
    return new IUList(data);
  }
    
  public void serialize(String filename) throws Throwable {
    FileOutputStream fos = new FileOutputStream(filename);
    try {
      serialize(new ObjectOutputStream(fos) );
    } finally {
      fos.close();
    }
  }
    
  /**
   * The empty list created first is replaced by the one read, and the file stream is closed even
   * when reading fails.
   */
  public static IUList deserialize(String filename) throws Throwable {
    IUList iulRet = new IUList();
    FileInputStream fin = new FileInputStream(filename);
    try {
      ObjectInputStream ois = new ObjectInputStream(fin);
      iulRet = IUList.deserialize(ois);
      ois.close();
    } finally {
      fin.close();
    }
    return iulRet;
  }
}
