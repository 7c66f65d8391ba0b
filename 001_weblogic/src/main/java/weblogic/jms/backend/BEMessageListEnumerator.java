/*
 * Walks a chain of message references by next links from the head given at construction and
 * returns each reference's message; calling nextElement past the end throws NullPointerException.
 */
package weblogic.jms.backend;

public class BEMessageListEnumerator implements RemoteEnumeration {

	private BEMessageReference head;

	public BEMessageListEnumerator(BEMessageReference head) {
		this.head = head;
	}

	/**
	 * Return true if enumeration contains more elements
	 **/
	public boolean hasMoreElements() {
		return head != null;
	}

	public Object nextElement() {
		BEMessageReference mr = head;
		head = head.getNext();
		return mr.getMessage();
	}
}
