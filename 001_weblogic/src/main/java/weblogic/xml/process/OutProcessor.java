package weblogic.xml.process;

/**
 * Marks a generator that writes a document out of objects.
 */
public interface OutProcessor {
}
