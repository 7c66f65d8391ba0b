package weblogic.jms.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import weblogic.jms.common.TextMessageImpl;

/**
 * Rules of message selectors: three-valued logic, arithmetic, IN, LIKE with escape, IS NULL and
 * header fields.
 */
public class SelectorTest {
   private static boolean matches(String selector, TextMessageImpl m) throws Exception {
      return BESelector.parse(selector).evaluate(m);
   }

   private static TextMessageImpl message() throws Exception {
      TextMessageImpl m = new TextMessageImpl("x");
      m.setIntProperty("n", 5);
      m.setDoubleProperty("d", 2.5D);
      m.setStringProperty("s", "a_b%c");
      m.setJMSPriority(7);
      m.setJMSType("order");
      return m;
   }

   @Test
   public void comparesArithmeticAndHeaderFields() throws Exception {
      TextMessageImpl m = message();
      assertTrue(matches("n * 2 + 1 = 11 AND d / 2 < 2", m));
      assertTrue(matches("JMSPriority >= 7 AND JMSType = 'order' AND JMSDeliveryMode = 'PERSISTENT'", m));
      assertFalse(matches("-n > 0", m));
   }

   @Test
   public void missingPropertyIsUnknownSoNeitherItNorItsNegationMatches() throws Exception {
      TextMessageImpl m = message();
      assertFalse(matches("missing = 1", m));
      assertFalse(matches("NOT (missing = 1)", m));
      assertTrue(matches("missing = 1 OR n = 5", m));
      assertTrue(matches("missing IS NULL AND s IS NOT NULL", m));
   }

   @Test
   public void inLikeAndEscape() throws Exception {
      TextMessageImpl m = message();
      assertTrue(matches("JMSType IN ('a', 'order')", m));
      assertTrue(matches("JMSType NOT IN ('a', 'b')", m));
      assertTrue(matches("s LIKE 'a!_b!%_' ESCAPE '!'", m));
      assertFalse(matches("s LIKE 'a!_b!%' ESCAPE '!'", m));
      assertTrue(matches("s NOT LIKE 'z%'", m));
   }

   @Test
   public void stringAndNumberNeverEqual() throws Exception {
      TextMessageImpl m = message();
      assertFalse(matches("n = '5'", m));
      assertTrue(matches("n <> '5'", m));
   }

   @Test
   public void emptySelectorSelectsAll() throws Exception {
      assertNull(BESelector.parse("  "));
      assertEquals(null, BESelector.parse(null));
   }
}
