package weblogic.jms.extensions;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * A message whose body is an XML document held as text.
 */
public interface XMLMessage extends Message {
   String getText() throws JMSException;

   void setText(String text) throws JMSException;
}
