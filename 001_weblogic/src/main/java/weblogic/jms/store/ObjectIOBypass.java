/*
 * Writes and reads a fixed set of JMS classes as a two-byte class code followed by the object's
 * own writeExternal data, so stored records carry no class names. classClass lists the classes,
 * and each one's position is its code. init inverts that array into classToId, which writeObject
 * and getCode use to look up codes. readObject maps a code back to a class, creates an instance
 * with its no-argument constructor and calls readExternal on it. init must have run before getCode
 * or writeObject, since both read classToId directly.
 */
package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public class ObjectIOBypass {
   /**
    * Each class's position is its code; slots 0 and 2 are empty, and the public constants equal
    * positions, for example BEConsumer at 1 and BEDurableTopicMessageInfo at 17, so moving an
    * entry changes how existing stored data is read back.
    */
   private static final Class[] classClass;
   public static final short JMSSUBSCRIBER = 1;
   public static final short JMSBEXAXID = 3;
   public static final short JMSBEXATRANENTRYRECEIVE = 4;
   public static final short JMSBYTESMESSAGE = 5;
   public static final short JMSHDRMESSAGE = 6;
   public static final short JMSMAPMESSAGE = 7;
   public static final short JMSOBJECTMESSAGE = 8;
   public static final short JMSSTREAMMESSAGE = 9;
   public static final short JMSTEXTMESSAGE = 10;
   public static final short JMSXMLMESSAGE = 11;
   public static final short DURABLETOPICMESSAGEINFO = 17;
   private static HashMap classToId;
   /**
    * Written in place of a null object; getCode returns -3 for a class that is not listed.
    */
   private static final short CODE_NULL = -1;
   static Class beConsumerClass;
   static Class beXAXidClass;
   static Class beXATranEntryReceiveClass;
   static Class bytesMessageImplClass;
   static Class hdrMessageImplClass;
   static Class mapMessageImplClass;
   static Class objectMessageImplClass;
   static Class streamMessageImplClass;
   static Class textMessageImplClass;
   static Class xmlMessageImplClass;
   static Class destinationImplClass;
   static Class jmsIdClass;
   static Class jmsMessageIdClass;
   static Class jmsServerIdClass;
   static Class testElementClass;
   static Class beDurableTopicMessageInfoClass;

   public static final short getCode(Object object) {
      if (object == null) {
         return CODE_NULL;
      } else {
         // The lookup uses the exact runtime class, so a subclass of a listed class gets -3.
         Short code = (Short)classToId.get(object.getClass());
         return code == null ? -3 : code;
      }
   }

   static final void init() {
      // Locks on the array; the map is built once, and later calls find it already set and return.
      synchronized(classClass) {
         if (classToId == null) {
            classToId = new HashMap();
            short code = 0;

            // Each non-empty slot maps its class to its index; for example BytesMessageImpl at
            // position 5 is stored as Short 5.
            while(code < classClass.length) {
               if (classClass[code] != null) {
                  classToId.put(classClass[code], new Short(code));
               }

               ++code;
            }

         }
      }
   }

   static final Object readObject(ObjectInput input) throws ClassNotFoundException, IOException {
      short code = input.readShort();
      if (code == CODE_NULL) {
         return null;
      } else if (code >= 0 && code < classClass.length && classClass[code] != null) {
         Class objectClass = classClass[code];

         Externalizable object;
         try {
            // Needs an accessible no-argument constructor; reflection failures are reported as
            // ClassNotFoundException naming the class.
            object = (Externalizable)objectClass.newInstance();
         } catch (InstantiationException e) {
            throw new ClassNotFoundException(e.toString() + ", " + objectClass.getName());
         } catch (IllegalAccessException e) {
            throw new ClassNotFoundException(e.toString() + ", " + objectClass.getName());
         } catch (SecurityException e) {
            throw new ClassNotFoundException(e.toString() + ", " + objectClass.getName());
         }

         object.readExternal(input);
         return object;
      } else {
         throw new IOException("Unrecognized class code " + code);
      }
   }

   static final void writeObject(ObjectOutput output, Object object) throws IOException {
      if (object == null) {
         output.writeShort(CODE_NULL);
      } else {
         Short code = (Short)classToId.get(object.getClass());
         // An unlisted class fails before anything is written, so the output gets no partial
         // record.
         if (code == null) {
            throw new IOException("Can't serialize class, type=" + object.getClass().getName());
         } else {
            // The code comes first and then the object's own fields, the order readObject expects.
            output.writeShort(code);
            ((Externalizable)object).writeExternal(output);
         }
      }
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A class that cannot be found becomes NoClassDefFoundError, which makes the static
         // initializer, and so ObjectIOBypass itself, fail to load.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The cached class fields are still null when this runs, so each slot loads its class by
      // name.
      classClass = new Class[]{null, beConsumerClass != null ? beConsumerClass : (beConsumerClass = loadClass("weblogic.jms.backend.BEConsumer")), null, beXAXidClass != null ? beXAXidClass : (beXAXidClass = loadClass("weblogic.jms.backend.BEXAXid")), beXATranEntryReceiveClass != null ? beXATranEntryReceiveClass : (beXATranEntryReceiveClass = loadClass("weblogic.jms.backend.BEXATranEntryReceive")), bytesMessageImplClass != null ? bytesMessageImplClass : (bytesMessageImplClass = loadClass("weblogic.jms.common.BytesMessageImpl")), hdrMessageImplClass != null ? hdrMessageImplClass : (hdrMessageImplClass = loadClass("weblogic.jms.common.HdrMessageImpl")), mapMessageImplClass != null ? mapMessageImplClass : (mapMessageImplClass = loadClass("weblogic.jms.common.MapMessageImpl")), objectMessageImplClass != null ? objectMessageImplClass : (objectMessageImplClass = loadClass("weblogic.jms.common.ObjectMessageImpl")), streamMessageImplClass != null ? streamMessageImplClass : (streamMessageImplClass = loadClass("weblogic.jms.common.StreamMessageImpl")), textMessageImplClass != null ? textMessageImplClass : (textMessageImplClass = loadClass("weblogic.jms.common.TextMessageImpl")), xmlMessageImplClass != null ? xmlMessageImplClass : (xmlMessageImplClass = loadClass("weblogic.jms.common.XMLMessageImpl")), destinationImplClass != null ? destinationImplClass : (destinationImplClass = loadClass("weblogic.jms.common.DestinationImpl")), jmsIdClass != null ? jmsIdClass : (jmsIdClass = loadClass("weblogic.jms.common.JMSID")), jmsMessageIdClass != null ? jmsMessageIdClass : (jmsMessageIdClass = loadClass("weblogic.jms.common.JMSMessageId")), jmsServerIdClass != null ? jmsServerIdClass : (jmsServerIdClass = loadClass("weblogic.jms.common.JMSServerId")), testElementClass != null ? testElementClass : (testElementClass = loadClass("weblogic.jms.store.TestElement")), beDurableTopicMessageInfoClass != null ? beDurableTopicMessageInfoClass : (beDurableTopicMessageInfoClass = loadClass("weblogic.jms.backend.BEDurableTopicMessageInfo"))};
   }
}
