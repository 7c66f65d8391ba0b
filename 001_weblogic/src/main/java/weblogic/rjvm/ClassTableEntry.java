/*
 * Describes one serialized class by name, serialVersionUID and annotation, and resolves it to a
 * stream descriptor. getDescriptor loads the class through ApplicationManager with the annotation
 * and application name, then rejects it if its UID differs from the recorded one. equals and
 * hashCode let entries act as map keys: equality compares all three fields, while the hash uses
 * only the UID.
 */
package weblogic.rjvm;

import java.io.ObjectStreamClass;

import weblogic.j2ee.ApplicationManager;

class ClassTableEntry {
    String classname;
    long UID;
    String annotation;

    ClassTableEntry(String classname, long uid, String annotation) {
        this.classname = classname;
        this.UID = uid;
        this.annotation = annotation;
    }

    public boolean equals(Object o) {
        if ( !(o instanceof ClassTableEntry))
            return false;
        ClassTableEntry e = (ClassTableEntry) o;
        if ((e.UID == UID) && e.classname.equals(classname) &&
            e.annotation.equals(annotation))
            return true;
        return false;
    }

    ObjectStreamClass getDescriptor(String appName)
        throws java.io.IOException, ClassNotFoundException {
        ObjectStreamClass osc = null;

        // do the normal lookup
        osc = ObjectStreamClass.lookup(ApplicationManager.loadClass(classname,
                                                                    annotation,
                                                                    appName));

        // A mismatch throws InvalidClassException naming both UIDs, so a loaded class whose UID
        // differs from the recorded one is never returned.
        if (osc.getSerialVersionUID() != UID) {
            String message = new StringBuffer("Expected uid: '")
                .append(UID)
                .append(", found uid: '")
                .append(osc.getSerialVersionUID())
                .append("'")
                .toString();

            throw new java.io.InvalidClassException(classname, message);
        }

        return osc;
    }

    public int hashCode() {
        // The cast keeps only the low 32 bits of the UID. Entries that are equal share a UID, so
        // they also share a hash.
        return (int) UID;
    }

    public String toString() {
        return new StringBuffer()
            .append("class=")
            .append(classname)
            .append(":serialVersionUID=")
            .append(UID)
            .append(":annotation=")
            .append(annotation)
            .toString();
    }
}
