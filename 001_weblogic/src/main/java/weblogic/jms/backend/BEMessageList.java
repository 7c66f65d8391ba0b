/*
 * Keeps message references in a doubly linked list with a head, a tail and a count, ordered by a
 * destination's keys. add and addToHead link a reference at either end. insertMsg places a
 * reference by msgCmp, scanning from the tail for a FIFO destination and from the head otherwise.
 * sortList merge sorts the chain by next links, then rebuilds the prev links and the tail.
 * messages hands the current head to a BEMessageListEnumerator.
 */
package weblogic.jms.backend;

import java.lang.reflect.Array;
import java.util.Enumeration;

import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageListRemote;

class BEMessageList implements MessageListRemote
{
    /**
     * Both are null when the list is empty, and count must equal the number of linked references.
     */
    private BEMessageReference first;
    private BEMessageReference last;
    private int count;

    BEMessageList() {
	first = last = null;
	count = 0;
    }

    synchronized void add(BEMessageReference mr) {
	mr.setPrev(last);
	mr.setNext(null);
	if (last == null) {
	    first = mr;
	}
	else {
	    last.setNext(mr);
	}
	last = mr;
	count ++;
    }

    synchronized void addToHead(BEMessageReference mr) {
	mr.setPrev(null);
	mr.setNext(first);
	if (first == null) {
	    last = mr;
	}
	else {
	    first.setPrev(mr);
	}
	first = mr;
	count ++;
    }

    /**
     *  Caller may only traverse link list outside of synchronized
     *  block.
     */
    BEMessageReference getFirst() {
	return first;
    }

    /**
     *  Caller may only traverse link list outside of synchronized
     *  block.
     */
    BEMessageReference getLast() {
	return last;
    }

    int getSize() {
	return count;
    }

    synchronized void insertMsg(BEMessageReference mr, BEDestination dest) {

	if (first == null || last == null) {
	    addToHead(mr);
	    return;
	}

	BEDestinationKey[] keys = dest.getDestinationKeys();

	if (dest.isFifo()) {
	    BEMessageReference current_mr = this.getLast();
	    while(true) {
                // Scanning back from the tail, mr goes right after the first reference that msgCmp
                // ranks before it, so it lands ahead of any reference it ties with. If compareKey
                // ranks by one ascending value, with 1,3,5 and mr 4, 5 is passed over and 3 ranks
                // first, giving 1,3,4,5.
                if (msgCmp(keys, current_mr, mr, false) < 0) {
                    BEMessageReference next = current_mr.getNext();
                    mr.setNext(next);
                    current_mr.setNext(mr);
                    mr.setPrev(current_mr);
                    if (next != null) {
                        next.setPrev(mr);
                    }
                    else {
                        last = mr;
                    }
                    ++count;
                    return;
                }

                BEMessageReference prev = current_mr.getPrev();
                if (prev == null) {
                    addToHead(mr);
                    return;
                }
                current_mr = prev;
	    }
	}
	else {
	    BEMessageReference current_mr = this.getFirst();
	    while (true) {
                // From the head, mr goes before the first reference for which msgCmp(mr, current)
                // is positive, with unseen_top true. If no such reference exists, mr is appended.
                if (msgCmp(keys, mr, current_mr, true) > 0) {

                    BEMessageReference prev = current_mr.getPrev();
                    mr.setNext(current_mr);
                    if (prev != null) {
                        prev.setNext(mr);
                    }
                    else {
                        first = mr;
                    }
                    mr.setPrev(prev);
                    current_mr.setPrev(mr);
                    ++count;
                    return;
                }

                BEMessageReference next = current_mr.getNext();
                if (next == null) {
                    this.add(mr);
                    return;
                }
                current_mr = next;
	    }
	}
    }

    boolean isEmpty() {
	return first == null;
    }

    /**
     * Merges two non-null sorted chains by next links. The field first serves as the cursor at the
     * merged tail and is restored to the merged head at the end. A positive comparison takes
     * list2, so ties keep list1 first.
     */
    BEMessageReference mergeLists(BEDestinationKey[] keysInOrder,
			    BEMessageReference list1, BEMessageReference list2) {
	BEMessageReference head;
	long result = msgCmp(keysInOrder, list1, list2, false);
	/* When we get mesages with the same order, we want
	 * to maintain original order. Using > instead of
	 * > = ensure that list1 is before list2 when entries
	 * have the same value. This helps FIFO order.
	 */
	if (result > 0) {
	    first = list2;
	    head = first;
	    list2 = list2.getNext();
	}
	else {
	    first = list1;
	    head = first;
	    list1 = list1.getNext();
	}

	while (list1 != null && list2 != null) {
	    result = msgCmp(keysInOrder, list1, list2, false);
	    if (result > 0) {
		first.setNext(list2);
		first = list2;
		list2 = list2.getNext();
	    }
	    else {
		first.setNext(list1);
		first = list1;
		list1 = list1.getNext();
	    }
	}
	if (list2 != null) {
	    first.setNext(list2);
	}
	else if (list1 != null) {
	    first.setNext(list1);
	}

	// Prev links and last are set only from the tail cursor onward, and sortList rewrites them
	// over the whole chain.
	BEMessageReference mr = first;
	if (mr != null) {
	    mr.setPrev(null);
	    BEMessageReference next;
	    do {
		next = mr.getNext();
		if (next != null) {
		    next.setPrev(mr);
		    mr = next;
		}
	    } while (next != null);
	    last = mr;
	}
	first = head;
	return head;
    }

    /**
     *  Return the first item in a new list given a starting input list.
     */
    BEMessageReference mergeSort(BEMessageReference start, BEDestinationKey[] keysInOrder) {
	if (start == null || start.getNext() == null) {
	    return start;
	}

	// fast starts three nodes ahead and moves two per step while mid moves one, so mid ends the
	// front half. For a to e, fast starts at d and mid moves to b, giving a,b and c,d,e.
	BEMessageReference mid = start;
	BEMessageReference head = mid;
	BEMessageReference fast = mid.getNext();

	if (fast != null) {
	    fast = fast.getNext();
	    if (fast != null) {
		fast = fast.getNext();
	    }
	}

	while (fast != null) {
	    mid = mid.getNext();

	    fast = fast.getNext();
	    if (fast == null) {
		break;
	    }

	    fast = fast.getNext();
	}

	// With two or more nodes mid always has a successor, so mergeLists never gets a null half.
	BEMessageReference second = mergeSort(mid.getNext(), keysInOrder);
	mid.setNext(null);
	return mergeLists(keysInOrder, mergeSort(head, keysInOrder), second);
    }

    public Enumeration messages() {
	return new BEMessageListEnumerator(first);
    }

    /**
     * Takes the first nonzero result from the non-null keys in order. With an empty array or only
     * null keys it returns -1, which ranks mr1 first.
     */
    private long msgCmp(BEDestinationKey[] keys,
			 BEMessageReference mr1, BEMessageReference mr2, boolean unseen_top)
    {
        long ret = -1;
        MessageImpl m1 = mr1.getMessage();
        MessageImpl m2 = mr2.getMessage();

        for (int i=0; i<Array.getLength(keys); i++) {
            BEDestinationKey key = keys[i];
            if (key == null) {
                continue;
            }
            ret = key.compareKey(m1, m2, unseen_top);

            if (ret != 0) {
                break;
            }
        }

        return ret;
    }

    /**
     * mr must be in this list. Its own links are cleared and count drops by one.
     */
    synchronized void remove(BEMessageReference mr) {
	if (mr.getPrev() == null) {
	    first = mr.getNext();
	}
	else {
	    mr.getPrev().setNext(mr.getNext());
	}

	if (mr.getNext() == null) {
	    last = mr.getPrev();
	}
	else {
	    mr.getNext().setPrev(mr.getPrev());
	}
	mr.setNext(null);
	mr.setPrev(null);
	count--;
    }

    /**
     * Detaches the chain and returns its head, and the returned nodes keep their links to each
     * other.
     */
    synchronized BEMessageReference removeAll() {
	BEMessageReference mr = first;
	first = null;
	last = null;
	count = 0;
	return mr;
    }

    /**
     * Walking back from the tail, finds the reference whose id equals mid and cuts it and
     * everything before it off. It returns that reference with next cleared, and the nodes after
     * it remain in the list.
     */
    synchronized BEMessageReference removeBeforeMessageId(JMSMessageId mid) {

	BEMessageReference mr = last;
	// count becomes the number of references passed before the match, which are the ones left in
	// the list. With no match the links stay as they were, null is returned and count is the
	// number visited.
	count = 0;
	while (mr != null) {
	    if (mid.equals(mr.getMessageId())) {
		first = mr.getNext();
		if (first == null) {
		    last = null;
		}
		else {
		    first.setPrev(null);
		}
		mr.setNext(null);
		break;
	    }
	    count++;
	    mr = mr.getPrev();
	}
	return mr;
    }

    void sortList(BEDestinationKey[] keysInOrder) {
	first = mergeSort(first, keysInOrder);
	BEMessageReference mr = first;
	if (mr != null) {
	    mr.setPrev(null);
	    BEMessageReference next;
	    do {
		next = mr.getNext();
		if (next != null) {
		    next.setPrev(mr);
		    mr = next;
		}
	    } while (next != null);
	    this.last = mr;
	}
    }
}
