/*
 * Turns strings into URL-safe form and back, and builds or parses query strings, Basic
 * authorization headers and GMT date strings. escape and isUnsafe feed buildQueryString and
 * makeURI, while unescape feeds the query parsers. All methods are static, and the only shared
 * state is the fixed GMT zone and the weekday and month name tables.
 */
package weblogic.utils.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import weblogic.utils.Hex;
import weblogic.utils.StringUtils;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.encoders.BASE64Decoder;

/*
 * Helpers for escaping and parsing parts of an HTTP request: URL escaping,
 * query strings, Basic authorization headers and HTTP date strings.
 */
public final class HttpParsing
{
    /**
     * Every date string is formatted in this single zone, whatever the default zone of the host.
     */
    private static TimeZone gmt = TimeZone.getTimeZone("GMT");
    /**
     * Weekdays
     */
    private static final String[] weekdays = {
        "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
    };

    /**
     * Months
     */
    private static final String[] months = {
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    /**
     * All members are static, so no instance is ever needed.
     */
    private HttpParsing() {}

    public static String buildQueryString(Map map) {
        StringBuffer buf = new StringBuffer();
        Iterator i = map.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            String value = (String) me.getValue();
            // Each key and value is escaped on its own, so an '=' or '&' inside them becomes %3D
            // or %26 and can't break the pair structure.
            buf.append(escape(key) + "=" + escape(value));
            if (i.hasNext()) {
                buf.append("&");
            }
        }
        return buf.toString().replace(' ','+');
    }

    public static String currentDateString() {
        return httpDateString(new Date().getTime());
    }

    /**
     * Escapes an HTTP request string into safe ASCII characters,
     * using {@link #isUnsafe(int)} to decide which bytes get a
     * %XX escape.
     * @return The request, escaped according to HTTP mandate.
     */
    public static String escape(String in) {
        // use only 1 assumption: + means the space char.
        int l = in.length();
        byte[] bytes = new byte[l];
        // This older getBytes keeps only the low 8 bits of each char, so bytes[i] always lines up
        // with in.charAt(i).
        in.getBytes(0,l,bytes,0);
        StringBuffer b = new StringBuffer(bytes.length + 16);
        for (int i=0; i<bytes.length; i++) {
            byte bite = bytes[i];
            if (isUnsafe(bite & 0xff))
                b.append("%" + Hex.asHex(bite));
            else
                b.append(in.charAt(i));
        }
        // A space is not unsafe, so it passes through above and only becomes '+' here, e.g. "a
        // b&c" gives "a+b%26c".
        return b.toString().replace(' ', '+');
    }

    public static String[] getAuthInfo(String auth) {
        if (auth == null)
            return null;
        String[] s = StringUtils.split(auth, ' ');
        // Expects exactly the form "Basic <base64>". Any other scheme, or a missing second token,
        // yields null.
        if (s.length < 2 || !"Basic".equals(s[0]) || s[1] == null) {
            return null;
        }
        byte[] b = null;
        try {
            b = (new BASE64Decoder()).decodeBuffer(s[1]);
        } catch (IOException ioe) {
            return null;
        }
        int i=0;
        // Stops at the first ':', so a password may itself contain colons.
        while (i<b.length && b[i] != ':')
            i++;
        if (i >= b.length-1) // no ':' found, or nothing after it
            return null;
        s = new String[2];
        // Each byte becomes one char with a zero high byte. For a decoded "u:p", i is 1, giving
        // "u" and "p".
        s[0] = new String(b, 0, 0, i);
        s[1] = new String(b, 0, (i+1), b.length - (i+1));
        return s;
    }

    public static String httpDateString(long day) {
        return httpDateString(new Date(day), day);
    }

    public static String httpDateString(Calendar c, Date date, long day) {
        date.setTime(day);
        c.setTimeZone(gmt);
        c.setTime(date);
        UnsyncStringBuffer b = new UnsyncStringBuffer();
        // DAY_OF_WEEK starts at 1 for Sunday, hence the -1, while MONTH is already 0-based. The
        // output has the form "Www, DD Mon YYYY HH:MM:SS GMT".
        b.append(weekdays[c.get(Calendar.DAY_OF_WEEK)-1])
         .append(", ")
         .append(twoDigit(c.get(Calendar.DAY_OF_MONTH)))
         .append(' ')
         .append(months[c.get(Calendar.MONTH)])
         .append(' ')
         .append(c.get(Calendar.YEAR))
         .append(' ')
         .append(twoDigit(c.get(Calendar.HOUR_OF_DAY)))
         .append(':')
         .append(twoDigit(c.get(Calendar.MINUTE)))
         .append(':')
         .append(twoDigit(c.get(Calendar.SECOND)))
         .append(' ')
         .append("GMT");
        return b.toString();
    }

    public static String httpDateString(Date date, long day) {
        return httpDateString(new GregorianCalendar(), date, day);
    }

    /**
     * Returns true if that character (from 0-255) has to be escaped.
     */
    public static final boolean isUnsafe(int i) {

        // Control chars below space and everything from DEL through 255 are escaped. '~' is not
        // caught by this range and is handled by the switch below.
        if ((i >= 0 && i < ' ') || (i > '~' && i <= 255)) {
            return true;
        }
        switch (i) {
            case '"' :
            case '#' :
            case '%' :
            case '&' :
            case '+' :
            case ';' :
            case '<' :
            case '=' :
            case '>' :
            case '?' :
            case '[' :
            case '\\' :
            case ']' :
            case '^' :
            case '`' :
            case '{' :
            case '|' :
            case '}' :
            case '~' :
                return true;
        }
        return false;
    }

    /**
     * Makes a URI with the given header and arguments.  The parameters
     * are made by two string array (<name>=<value>[&<name>=<value>]>>
     * Note that the parameters will be automatically URI-encoded.
     */
    public static String makeURI(String uri, String[][] params) {
        UnsyncStringBuffer b = new UnsyncStringBuffer(uri);
        int i = uri.indexOf('?');
        // With no '?' one is added. With a '?' that isn't the last char, '&' joins the new pairs
        // to the existing ones, so "/a?x=1" becomes "/a?x=1&y=2". A trailing '?' needs neither.
        if (i < 0) {
            b.append('?');
        }
        else if ( i < uri.length() - 1 ) {
            b.append('&');
        }
        int l = params.length;
        for (i = 0; i<l; i++) {
            b.append(escape(params[i][0]));
            b.append('=');
            b.append(escape(params[i][1]));
            if (i < l-1)
                b.append('&');
        }
        return b.toString();
    }


    public static Map parseQueryString(String query) {
        Map map = new HashMap();
        parseQueryString(query, map);
        return map;
    }

    public static void parseQueryString(String str, Map map) {
        parseQueryString(str, map, null);
    }

    public static void parseQueryString(String str, Map map, String encoding) {
        // '+' is turned into a space before splitting and before %XX decoding, so an escaped %2B
        // still decodes to a literal '+'.
        StringTokenizer st = new StringTokenizer(str.replace('+', ' '), "&");
        while (st.hasMoreTokens()) {
            String[] pair = StringUtils.split(st.nextToken(), '=');
            unescape(pair[1],encoding);
            map.put(unescape(pair[0],encoding), unescape(pair[1],encoding));
        }
    }

    public static void prependQueryString(String str, QueryParams params) {
        StringTokenizer st = new StringTokenizer(str.replace('+', ' '), "&");
        while (st.hasMoreTokens()) {
            String[] pair = StringUtils.split(st.nextToken(), '=');
            // Each pair is pushed to the front of its key's list, so several values for one key
            // end up in reverse order of appearance.
            params.prepend(unescape(pair[0]), unescape(pair[1]));
        }
    }

    /**
     * Fast int-to-String for only two digits.
     * @param i assumed to be lower than 100.
     */
    private static String twoDigit(int i) {
        // For example 5 gives "05" and 12 gives "12".
        return (i < 10) ? "0" + i : String.valueOf(i);
    }

    /**
     * Decodes the %XX escapes of an HTTP request string, turning the
     * resulting bytes into a String with the platform default encoding.
     */
    public static String unescape(String in) {
        return unescape(in, null);
    }

    public static String unescape(String in, String encoding) {
        int l = in.length();
        int y = 0;
        byte[] orig = new byte[l];
        in.getBytes(0,l,orig,0);
        for (int i=0; i<l; i++) {
            // A '%' needs two hex digits after it to count as an escape. Otherwise, as in "50%" or
            // "%zz", it is copied as a plain byte.
            if (orig[i] == '%' && i+2 < l &&
                Hex.isHexChar(orig[i+1]) && Hex.isHexChar(orig[i+2])) {
                // Decoding happens in place. y never passes i, so no byte is overwritten before it
                // is read, e.g. "a%41b" leaves the bytes a, 0x41, b with y equal to 3.
                orig[y] =
                (byte) ((Hex.hexValueOf(orig[i+1]) << 4) + Hex.hexValueOf(orig[i+2]));
                i += 2;
            }
            else {
                orig[y] = orig[i];
            }
            y++;
        }
        if (encoding == null) {
            return new String(orig, 0, y);
        } else {
            try {
                return new String(orig, 0, y, encoding);
            } catch (java.io.UnsupportedEncodingException usee) {
                // An unknown encoding name falls back to the platform default instead of failing.
                return new String(orig, 0, y);
            }
        }
    }
}
