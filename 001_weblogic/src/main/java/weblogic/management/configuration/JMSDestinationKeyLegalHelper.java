/*
 * Checks an ordered array of destination key names against the rule that a key whose Property
 * attribute is JMSMessageID must come last, reading each Property through the admin MBean server.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;

public class JMSDestinationKeyLegalHelper
{
   //JMSMessageID is only allowed as the last key for a destination
   public static boolean legalOrder(WebLogicObjectName [] keys)
   {
      // Stops one short of the end, so JMSMessageID in the last slot passes. With three keys only
      // indexes 0 and 1 are checked, and an empty array returns true.
      for(int i=0;i<keys.length-1;i++)
      {
         try
         {
            if(((String)Admin.getMBeanHome().getMBeanServer().getAttribute(keys[i],"Property")).equals("JMSMessageID"))
            {
               throw new InvalidAttributeValueException("JMSMessageID may only be the last key for a destination");
            }
         }
         catch(Exception e)
         {
            // The catch also takes the exception thrown just above, so both a rule break and a
            // failed lookup print a trace and return false.
            e.printStackTrace();
            return false;
         }
      }
      return true;
   }
   //no keys may be added after a JMSMessageID key
   public static boolean legalToAdd(WebLogicObjectName [] keys)
   {
      // Checks every key, the last included: any existing JMSMessageID key forbids adding more.
      for(int i=0;i<keys.length;i++)
      {
         try
         {
            if(Admin.getMBeanHome().getMBeanServer().getAttribute(keys[i],"Property").equals("JMSMessageID"))
            {
               throw new InvalidAttributeValueException("Cannot add any keys after JMSMessageID");
            }
         }
         catch(Exception e)
         {
            e.printStackTrace();
            return false;
         }
      }
      return true;
   }

}
