package weblogic.utils.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weblogic.utils.StringUtils;

/**
 * A QueryParams object represents a map of lists. QueryParams extends
 * to HashMap, so the methods of HashMap are exposed.
 */

public class QueryParams extends HashMap {

    /**
     * Returns a string value of values matching a key.  The
     * get() methods joins into a single string separated by
     * commas any values that were set for the specified key.
     *
     * @param key - the key
     */
    public Object get(Object key) {
        // Each key maps to a List; a missing key reaches the catch and yields null. Values must be
        // Strings or the array copy throws. Example: after put("a","1") and put("a","2"), get("a")
        // returns "1,2".
        Object v=null;
        List multiValues = null;
        try {
            multiValues = (List)super.get(key);
            multiValues.size();
        } catch (NullPointerException np) {
            return null;
        }
        // obtaining single entry from multi entry, use this comma
        // separated string
        v = StringUtils.join((String[])multiValues.toArray(
                new String[multiValues.size()]), ",");
    
        return v;
    }


    /**
     * Returns the first value matching a key.  The
     * getValue() methods returns the first value that was set
     * for the specified key.
     *
     * @param key - the key
     */
    public String getValue(Object key) {
        // Lists are only created with a value in them, so a non-null array has at least one
        // element.
        String[] v = getValues(key);
        if (v!=null)
            return v[0];
        else
            return null;
    }


    /**
     * Returns all the values matching a key.  The getValues()
     * methods returns all the values that were set for the
     * specified key.
     *
     * @param key - the key
     */
    public String[] getValues(Object key) {
        Object v=null;
        List multiValues = null;
        try {
            if ((multiValues = (List)super.get(key)) == null)
                return null;
            v = (String[])multiValues.toArray(new String[multiValues.size()]);
        } catch (NullPointerException np) {
            return null;
        }

        return (String[]) v;
    }


    /**
     * Inserts a value at the front of the list for a key, creating
     * the list if the key does not yet exist.  Returns the second
     * value of the list once it holds more than two values, otherwise
     * null.
     * <br>
     * NOTE: Once values are created, these will NOT be removed once
     * they are read, so double reading a parameter may cause unexpected
     * results.  Values are not removed unless cleared by {@link #clear()}.
     * @param key - the key
     * @param value - the value
     */
    public Object prepend(Object key, Object value) {
        List tempList = (List)super.get(key);
        if (tempList == null) {
            tempList = new ArrayList();
            super.put(key,tempList);
        }
        // Example: with [b, a] held, prepending c gives [c, b, a] and returns b.
        tempList.add(0, value);
        if (tempList.size() > 2)
            return tempList.get(1);
        else
            return null;
    }


    /**
     * Sets a value for a key. If the key already exists in
     * the map, the value is appended to the list for
     * the key and the first value is returned.  If the key
     * does not yet exist, it is created, and put() will return
     * null.
     * <br>
     * NOTE: Once values are created, these will NOT be removed once
     * they are read, so double reading a parameter may cause unexpected
     * results.  Values are kept in the order they were added and are
     * not removed unless cleared by {@link #clear()}.
     * @param key - the key
     * @param value - the value
     */
    public Object put(Object key, Object value) {
        // Returns the first stored value, not the one replaced: three puts of "1", "2", "3" under
        // one key return null, "1", "1". Inherited views such as values() and entrySet() show
        // these Lists, not Strings.
        List tempList = (List)super.get(key);
        if (tempList == null) {
            tempList = new ArrayList();
            super.put(key,tempList);
        }
        tempList.add(value);
        if (tempList.size() > 1)
            return tempList.get(0);
        else
            return null;
    }

}
