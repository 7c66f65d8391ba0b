package weblogic.rjvm;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * Mapping from class table entry (class name, uid, annotation) to index,
 * and table of entries by index.
 *
 */
class ClassTable {
    private HashMap indexByEntry;
    private ArrayList entries;
    static final int NOTFOUND = -1;

    ClassTable() {
        indexByEntry = new HashMap();
        entries = new ArrayList();
    }

    void add(ClassTableEntry entry) {
        indexByEntry.put(entry, new Integer(entries.size()));
        entries.add(entry);
    }

    ClassTableEntry lookup(int index) {
        return (ClassTableEntry) entries.get(index);
    }

    int lookup(ClassTableEntry entry) {
        Integer index = (Integer) indexByEntry.get(entry);
        if (index == null)
            return NOTFOUND;
        return index.intValue();
    }
}
