/*
 * Presents either a JAR archive or an unpacked directory through one JAR-like interface for entry
 * lookup, iteration, input streams, manifest, name and modification time. Each method branches on
 * whether jarFile is set. In directory mode, entries are VirtualJarEntry objects backed by files
 * under directory, and getEntry caches the ones it finds in entryCache. getInputStream in
 * directory mode needs an entry created by this class.
 */
package weblogic.utils.jars;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.zip.ZipEntry;

import weblogic.utils.enumerations.EmptyEnumerator;
import weblogic.utils.enumerations.FileEnumeration;

public class VirtualJarFile {

    java.util.jar.JarFile jarFile;
    File directory;
    java.util.jar.Manifest manifest;
    Map entryCache;


    /**
     * A path that is not a directory is opened as a JAR file. A directory sets directory and
     * entryCache and leaves jarFile null, which is the mode every other method tests.
     */
    public VirtualJarFile(File baseDirectory) throws IOException {
	if (!baseDirectory.isDirectory()) {
            jarFile = new java.util.jar.JarFile(baseDirectory);
	} else {
            directory = baseDirectory;
	    entryCache = new HashMap();
	}
    }

    public VirtualJarFile(java.util.jar.JarFile jf) {
	jarFile = jf;
    }

    public void close() throws IOException {
	if (jarFile != null)
	    jarFile.close();
    }

    public Iterator entries() {
	if (jarFile != null) {
            return new Iterator() {
		Enumeration enumeration = jarFile.entries();
		public boolean hasNext() {
		    return enumeration.hasMoreElements();
		}
		public Object next() {
		    return enumeration.nextElement();
		}
		public void remove() {
		    throw new UnsupportedOperationException();
		}
            };
	}

        // The directory enumeration is created lazily on the first hasNext or next. A missing
        // directory gives an empty enumeration instead of an exception.
        return new Iterator() {
	    Enumeration enumeration = null;
	    public boolean hasNext() {
		init();
		return enumeration.hasMoreElements();
	    }
	    private void init() {
		if (enumeration != null) {
		    return;
		}

		try {
		    enumeration = new FileEnumeration(directory);
		} catch (FileNotFoundException fnf) {
		    enumeration = new EmptyEnumerator();
		}
            }
	    public Object next() {
		init();
		String name = enumeration.nextElement().toString();
		// Separators are normalized to '/' before the prefix is cut off. Each separator is one
		// character, so the prefix length taken from directory.toString() still matches.
		name = name.replace(File.separatorChar, '/');
		name = name.substring(directory.toString().length());
		return new VirtualJarEntry(VirtualJarFile.this, name);
	    }
	    public void remove() {
	        throw new UnsupportedOperationException();
	    }
        };
    }

    public ZipEntry getEntry(String entryName) {
	if (jarFile != null) {
	    return jarFile.getEntry(entryName);
	} else {
	    // A cache hit returns the entry without checking again that its file still exists.
	    VirtualJarEntry vje = (VirtualJarEntry) entryCache.get(entryName);
	    if (vje != null) {
		return vje;
	    }
	    File f = new File(directory, entryName.replace('/',File.separatorChar));
	    vje = new VirtualJarEntry(this, entryName);
	    // Only names whose file exists are cached. A missing name returns null and is not cached,
	    // so a file created later is still found.
	    if (f.exists()) {
		entryCache.put(entryName, vje);
		return vje;
	    }
	}
        return null;
    }

    public InputStream getInputStream(ZipEntry zipEntry) throws IOException {
	if (jarFile != null) {
	    return jarFile.getInputStream(zipEntry);
	} else {
            // The cast throws ClassCastException if the entry did not come from this class in
            // directory mode.
            VirtualJarEntry vje = (VirtualJarEntry) zipEntry;
            return new FileInputStream(vje.getFile());
	}
    }

    private static long getLastModified(File base) {
	return getLastModifiedRecursively(base, 0);
    }

    /**
     * Takes the newest lastModified of base and every nested subdirectory; plain files are not
     * read individually. For example, base at 100 with a subdirectory at 250 gives 250.
     */
    private static long getLastModifiedRecursively(File base, long currentBest) {
	long other = base.lastModified();
	if (other > currentBest)
	    currentBest = other;

	String[] names = base.list();
        for (int i=0; i<names.length; i++) {
	    File f = new File(base, names[i]);
	    if (f.isDirectory()) {
		currentBest = getLastModifiedRecursively(f, currentBest);
            }
	}
	return currentBest;
    }

    public long getLastModifiedTime() {
	if (jarFile != null) {
            return new File(jarFile.getName()).lastModified();
	} else {
	    return getLastModified(directory);
	}
    }

    public java.util.jar.Manifest getManifest() throws IOException {
	if (jarFile != null) {
            return jarFile.getManifest();
	} else {
            // The manifest is parsed once and cached. If it is absent, null is returned and the
            // lookup is retried on the next call.
            if (manifest == null) {
		VirtualJarEntry vje = (VirtualJarEntry) getEntry("META-INF/MANIFEST.MF");
		if (vje != null) {
		    File f = vje.getFile();
		    if (f.exists()) {
                        InputStream in = new FileInputStream(f);
                        try {
                            manifest = new java.util.jar.Manifest(in);
                        } finally {
                            in.close();
                        }
		    }
		}
	    }
	    return manifest;
	}
    }

    public String getName() {
	if (jarFile != null) {
	    return jarFile.getName();
	} else {
	    return directory.toString();
	}
    }

    public boolean isDirectory() {
	return directory != null;
    }

    /**
     * Takes size and time from the backing file when its owner is a directory. When the owner is a
     * JAR, file is null and every call falls through to JarEntry.
     */
    static class VirtualJarEntry extends JarEntry {

        private final VirtualJarFile owner;

        private File file;

        VirtualJarEntry(VirtualJarFile owner, String name) {
            super(name);
            this.owner = owner;
            if (owner.directory != null) {
                file = new File(owner.directory, name);
            }
        }

        public long getCompressedSize() {
            return (file == null) ? super.getCompressedSize() : file.length();
        }

        public long getCrc() {
	    // No checksum is computed for plain files, so -1 is reported.
	    return (file == null) ? super.getCrc() : -1L;
        }

        File getFile() {
            return file;
        }

        public long getSize() {
            return (file == null) ? super.getSize() : file.length();
        }

        public long getTime() {
            return (file == null) ? super.getTime() : file.lastModified();
        }

        /**
         * In directory mode the size and CRC setters are ignored. setTime instead changes the
         * file's modification time on disk.
         */
        public void setCompressedSize(long size) {
            if (file == null) {
                super.setCompressedSize(size);
            }
        }

        public void setCrc(long crc) {
            if (file == null) {
                super.setCrc(crc);
            }
        }

        public void setSize(long size) {
            if (file == null) {
                super.setSize(size);
            }
        }

        public void setTime(long time) {
            if (file == null) {
                super.setTime(time);
            } else {
                file.setLastModified(time);
            }
        }
    }
}
