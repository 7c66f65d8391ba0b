package weblogic.jms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * Rules of the message types: body modes, property types, conversions and the external form.
 */
public class MessageTest {
   @Test
   public void streamMessageIsWrittenThenReadAfterReset() throws Exception {
      StreamMessageImpl m = new StreamMessageImpl();
      m.writeInt(7);
      m.writeString("12");
      try {
         m.readInt();
         fail();
      } catch (javax.jms.MessageNotReadableException expected) {
      }
      m.reset();
      assertEquals(7L, m.readLong());
      assertEquals(12, m.readInt());
      try {
         m.writeInt(1);
         fail();
      } catch (javax.jms.MessageNotWriteableException expected) {
      }
      try {
         m.readInt();
         fail();
      } catch (javax.jms.MessageEOFException expected) {
      }
   }

   @Test
   public void streamMessageBytesFieldIsReadInPieces() throws Exception {
      StreamMessageImpl m = new StreamMessageImpl();
      m.writeBytes(new byte[] {1, 2, 3});
      m.writeInt(4);
      m.reset();
      byte[] two = new byte[2];
      assertEquals(2, m.readBytes(two));
      assertEquals(1, m.readBytes(two));
      assertEquals(3, two[0]);
      assertEquals(4, m.readInt());
   }

   @Test
   public void propertiesConvertAndRefuseOtherTypes() throws Exception {
      TextMessageImpl m = new TextMessageImpl("t");
      m.setStringProperty("n", "41");
      assertEquals(41, m.getIntProperty("n"));
      try {
         m.setObjectProperty("o", new java.util.Date());
         fail();
      } catch (javax.jms.MessageFormatException expected) {
      }
      m.setStringProperty("x", "abc");
      try {
         m.getIntProperty("x");
         fail();
      } catch (javax.jms.MessageFormatException expected) {
      }
   }

   @Test
   public void externalFormKeepsHeadersPropertiesAndBody() throws Exception {
      TextMessageImpl m = new TextMessageImpl("body");
      m.setId();
      m.setJMSPriority(9);
      m.setJMSCorrelationID("c");
      m.setLongProperty("l", 5L);
      m.setJMSDestination(new DestinationImpl(1, "S", "Q", null, null));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      m.writeExternal(out);
      out.close();
      TextMessageImpl back = new TextMessageImpl();
      back.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      assertEquals("body", back.getText());
      assertEquals(9, back.getJMSPriority());
      assertEquals("c", back.getJMSCorrelationID());
      assertEquals(5L, back.getLongProperty("l"));
      assertEquals(m.getJMSMessageID(), back.getJMSMessageID());
      assertEquals(m.getJMSDestination(), back.getJMSDestination());
   }

   @Test
   public void emptyTextStaysEmptyInTheExternalForm() throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      new TextMessageImpl("").writeExternal(out);
      out.close();
      TextMessageImpl back = new TextMessageImpl();
      back.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      assertEquals("", back.getText());
   }

   @Test
   public void emptyXmlMessageKeepsItsNullTextInTheExternalForm() throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      new XMLMessageImpl().writeExternal(out);
      out.close();
      XMLMessageImpl back = new XMLMessageImpl();
      back.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      assertNull(back.getText());
   }

   @Test
   public void receivedPropertiesAreReadOnly() throws Exception {
      MapMessageImpl m = new MapMessageImpl();
      m.setInt("a", 1);
      m.setPropertiesWritable(false);
      try {
         m.setIntProperty("p", 1);
         fail();
      } catch (javax.jms.MessageNotWriteableException expected) {
      }
      assertEquals("1", m.getString("a"));
   }

   @Test
   public void mapMessageBodyReadsItsTypesAndRefusesOtherClasses() throws Exception {
      MapMessageImpl m = new MapMessageImpl();
      m.setInt("i", 1);
      m.setBytes("b", new byte[] {2});
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      m.writeExternal(out);
      out.close();
      MapMessageImpl back = new MapMessageImpl();
      back.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      assertEquals(1, back.getInt("i"));
      assertEquals(2, back.getBytes("b")[0]);
      java.lang.reflect.Field map = MapMessageImpl.class.getDeclaredField("map");
      map.setAccessible(true);
      ((java.util.HashMap)map.get(m)).put("d", new java.util.Date(0));
      bytes = new ByteArrayOutputStream();
      out = new ObjectOutputStream(bytes);
      m.writeExternal(out);
      out.close();
      try {
         new MapMessageImpl().readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
         fail("a Date read into a map message");
      } catch (java.io.InvalidClassException expected) {
      }
   }
}
