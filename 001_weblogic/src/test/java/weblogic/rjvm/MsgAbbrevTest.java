package weblogic.rjvm;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.Hashtable;

import org.junit.Test;

import weblogic.utils.BubblingAbbrever;
import weblogic.utils.io.ChunkedDataInputStream;
import weblogic.utils.io.ChunkedDataOutputStream;

/**
 * Message abbreviations: the class descriptors and strings of a message body travel ahead of it,
 * in full the first time and as table indexes after that, and the body reads back with them.
 */
public class MsgAbbrevTest {
  private final ClassTable sentClasses = new ClassTable();
  private final ClassTable receivedClasses = new ClassTable();
  private final BubblingAbbrever sentStrings = new BubblingAbbrever(8);
  private final BubblingAbbrever receivedStrings = new BubblingAbbrever(8);

  /** Sends one message with obj and the strings; returns the size of its abbreviations. */
  private int roundTrip(Object obj, String[] strings) throws Exception {
    ChunkedDataOutputStream body = new ChunkedDataOutputStream();
    OutboundMsgAbbrev out = new OutboundMsgAbbrev();
    MsgAbbrevOutputStream mos = new MsgAbbrevOutputStream(body, out);
    mos.writeObject(obj);
    for (int i = 0; i < strings.length; i++) mos.writeAbbrevString(strings[i]);
    mos.flush();
    ChunkedDataOutputStream msg = new ChunkedDataOutputStream();
    out.write(msg, sentStrings, sentClasses);
    int abbrevSize = msg.size();
    msg.write(body.toByteArray());

    ChunkedDataInputStream in = msg.makeChunkedDataInputStream();
    MsgAbbrevInputStream mis = new MsgAbbrevInputStream(in, null);
    mis.getAbbrev().read(in, receivedStrings, receivedClasses);
    assertEquals(obj, mis.readObject());
    for (int i = 0; i < strings.length; i++) assertEquals(strings[i], mis.readAbbrevString());
    return abbrevSize;
  }

  @Test
  public void classesAndStringsAbbreviatedAfterFirstUse() throws Exception {
    Hashtable h = new Hashtable();
    h.put("when", new Date(5));
    String[] strings = { "weblogic.jndi.WLContext", "t3://localhost:7001", "weblogic.jndi.WLContext" };
    int first = roundTrip(h, strings);
    int second = roundTrip(h, strings);
    assertTrue(first + " > " + second, second < first / 4);
    // The tables stay in step as entries move and new ones come in.
    for (int i = 0; i < 20; i++) roundTrip(new Date(i), new String[] { "s" + (i % 11), "t3://localhost:7001" });
    assertEquals(second, roundTrip(h, strings));
  }

  @Test
  public void aPlatformClassOutsideTheCallTypesIsRefused() throws Exception {
    try {
      roundTrip(new java.awt.Point(1, 2), new String[0]);
      fail("java.awt.Point read from a peer");
    } catch (java.io.InvalidClassException e) {
      assertEquals("java.awt.Point", e.classname);
    }
  }
}
