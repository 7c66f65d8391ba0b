/*
 * Converts a value read from a message body to the requested Java type. Among boxed numbers it
 * accepts only widenings that lose nothing, and it parses Strings. A value of a type outside those
 * accepted ends in MessageFormatException, and so does a String that does not parse, with the
 * NumberFormatException attached as the cause.
 */
package weblogic.jms.common;

public class TypeConverter {

	/**
	 * Converts a <CODE>String</CODE> or a <CODE>Boolean</CODE> to the
	 * <CODE>boolean</CODE> representation.
	 */
	public static boolean toBoolean(Object value) 
        throws javax.jms.MessageFormatException {
        if (value instanceof Boolean) { 
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof String) {
            // Boolean.valueOf gives true only for "true" in any letter case; every other string,
            // such as "yes" or "1", gives false rather than an error.
            return Boolean.valueOf((String) value).booleanValue();
        }
		// A null value fails both instanceof tests and ends here.
		throw new MessageFormatException("Cannot convert to boolean: " + value);
	}
					     
	/**
	 * Converts a <CODE>String</CODE> or a <CODE>Byte</CODE> to the 
	 * <CODE>byte</CODE> representation.
	 */
	public static byte toByte(Object value) 
        throws javax.jms.MessageFormatException {
		if (value instanceof Byte) {
            return ((Byte) value).byteValue();
		}
		if (value instanceof String) {
			try {
                // The string must parse within -128 to 127; "200" raises NumberFormatException,
                // which is turned into a MessageFormatException.
                return Byte.parseByte((String) value);
			} catch (NumberFormatException e2) {
                throw JMSUtilities.messageFormatException("String not a byte", e2);
            }
		}
		throw new MessageFormatException("Cannot convert to byte: " + value);
	}
        
	public static byte[] toByteArray(Object value) 
        throws javax.jms.MessageFormatException {
		try {
			// The cast succeeds for any byte[] and for null, which is returned as is; any other
			// type throws ClassCastException and falls through to the error below.
			return (byte[]) value;
		} catch (ClassCastException e) {
		}
		throw new MessageFormatException("Cannot convert to byte[]: " + value);
	}
	
	/**
	 * Converts a <CODE>Character</CODE> or a <CODE>String</CODE> to the 
	 * <CODE>char</CODE> representation. 
	 */
	public static char toChar(Object value) 
        throws javax.jms.MessageFormatException {
		try {
			return ((Character) value).charValue();
		} catch (ClassCastException e1) {
			try {
				String val = (String) value;
				// A String converts only when it holds exactly one character: "a" gives 'a', while
				// "ab" and "" are rejected.
				if (val.length() == 1) { 
					return val.charAt(0);
				}
			} catch (ClassCastException e2) {
			}
		}
		throw new MessageFormatException("Cannot convert to char: " + value);
	}

    /**
     * Converts a <CODE>String</CODE>, <CODE>Double</CODE> or
	 * <CODE>Float</CODE> to the <CODE>double</CODE> representation.
     */
    public static double toDouble(Object value) 
        throws javax.jms.MessageFormatException {
        // Only Double and Float are accepted among numbers, so integer types are rejected. A Float
        // widens exactly, so 0.1f gives 0.10000000149011612, not 0.1.
        if (value instanceof Double || value instanceof Float) {
			return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value).doubleValue();
            } catch (NumberFormatException e2) {
                throw JMSUtilities.messageFormatException("String not a double", e2);
            }
        }
        throw new MessageFormatException("Cannot convert to double: " + value);
    }  

	/**
	 * Converts a <CODE>String</CODE> or a <CODE>Float</CODE> to the
	 * <CODE>float</CODE> representation. 
	 */
	public static float toFloat(Object value)
        throws javax.jms.MessageFormatException {
        // Float is the only number type accepted, so a Double, even 1.0, is rejected rather than
        // narrowed.
        if (value instanceof Float) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.valueOf((String) value).floatValue();
            } catch (NumberFormatException e2) {
                throw JMSUtilities.messageFormatException("String not a float", e2);
            }
        }
        throw new MessageFormatException("Cannot convert to float: " + value);
    }

	/**
     * Converts a <CODE>String</CODE>, <CODE>Integer</CODE>,
	 * <CODE>Short</CODE> or <CODE>Byte</CODE> to the <CODE>int</CODE>
	 * representation.
     */
    public static int toInt(Object value) 
        throws javax.jms.MessageFormatException {
        // Integer, Short and Byte widen to int without loss; Long, Float and Double are rejected.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e2) {
                throw JMSUtilities.messageFormatException("String not an int", e2);
            }
        }
        throw new MessageFormatException("Cannot convert to int: " + value);
    }
	
	/**
	 * Converts a <CODE>String</CODE>, <CODE>Long</CODE>,
	 * <CODE>Integer</CODE>, <CODE>Short</CODE> or <CODE>Byte</CODE>
	 * to the <CODE>long</CODE>representation.
	 */
	public static long toLong(Object value) 
        throws javax.jms.MessageFormatException {
		// Long joins the smaller integer types; Float and Double are rejected even when they hold
		// whole values.
		if (value instanceof Long || value instanceof Integer
			|| value instanceof Short || value instanceof Byte) {
			return ((Number) value).longValue();
		}
		if (value instanceof String) {
			try {
				return Long.parseLong((String) value);
			} catch (NumberFormatException e2) {
				throw JMSUtilities.messageFormatException("String not a long:" + value, e2);
			}
		}
		throw new MessageFormatException("Cannot convert to long: " + value);
	}
	
	/**
	 * Converts a <CODE>String</CODE>, <CODE>Byte</CODE> or a <CODE>Short</CODE>
	 * to the <CODE>short</CODE> representation.
	 */
	public static short toShort(Object value) 
        throws javax.jms.MessageFormatException {
		// Only Byte and Short are accepted, so an Integer is rejected even when its value fits in
		// a short.
		if (value instanceof Byte || value instanceof Short) {
			return ((Number) value).shortValue();
		}
		if (value instanceof String) {
			try {
				return Short.parseShort((String) value);
			} catch (NumberFormatException e2) {
				throw JMSUtilities.messageFormatException("String not a short", e2);
			}
		}
        throw new MessageFormatException("Cannot convert to short: " + value);
	}
	
    /**
     * Converts any of the primitive types to a String.
     */
    public static String toString(Object value) 
        throws javax.jms.MessageFormatException {
		// Arrays are refused; any other value becomes its toString form, so Integer 5 gives "5",
		// Boolean true gives "true" and Character 'x' gives "x".
		if (value instanceof byte[]) {
			throw new MessageFormatException("Cannot convert to byte[] to string");
		}
		// A null value, such as one written by writeString(null), comes back as null rather than
		// the text "null".
		if (value == null) {
			return null;
		}
		return value.toString();
    }  
}
