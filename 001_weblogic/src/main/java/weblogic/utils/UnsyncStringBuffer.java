package weblogic.utils;

/**
 * A string buffer for use by one thread at a time.
 */
public final class UnsyncStringBuffer {
  private final StringBuilder sb = new StringBuilder();

  public UnsyncStringBuffer append(Object o) { sb.append(o); return this; }
  public UnsyncStringBuffer append(String s) { sb.append(s); return this; }
  public UnsyncStringBuffer append(char c) { sb.append(c); return this; }
  public UnsyncStringBuffer append(int i) { sb.append(i); return this; }
  public int length() { return sb.length(); }
  public String toString() { return sb.toString(); }
}
