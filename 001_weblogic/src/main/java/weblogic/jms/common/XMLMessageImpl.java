package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.jms.extensions.XMLMessage;

final public class XMLMessageImpl extends MessageImpl
	implements XMLMessage, Externalizable {

	private static final byte EXTVERSION = 0x01;
	/* written in place of EXTVERSION for a message without text, which has no text after it */
	private static final byte NOTEXT_EXTVERSION = 0x02;

	static final long serialVersionUID = -7021112875012439613L;

	private String text;
	private transient Document document;

	public XMLMessageImpl() {
		/* Externalizable requires a public no-arg ctor */
	}
	
	public XMLMessageImpl(String newText) {
		this.text = newText;
	}

	public XMLMessageImpl(XMLMessage message)
		throws javax.jms.JMSException { 
		super(message);
		this.text = message.getText();
	}

	public void clearBody()	{
            text = null;
            setDocument(null);
	}
	
	/**
	 * Returns a copy of this <CODE>XMLMessage</CODE>.
	 *
	 * @return a copy of this <CODE>XMLMessage</CODE>.
	 */
	public MessageImpl copy() { 
		XMLMessageImpl newImpl = new XMLMessageImpl(this.text);
		copy( newImpl );
		newImpl.document = this.document;
		newImpl.text = this.text;
		return newImpl;
	}
	
	Document getDocument() {
		return document;
	}

	public long getPayloadSize() {
		if (text != null) {
			return text.length();
		}
		return 0L;
	}

	public String getText() { 
		return text; 
	}

	/**
	 * Parse a DOM tree from the text of this XML message. The parsed
	 * document is kept and returned on later calls.
	 *
	 * @return  received DOM document
	 *
	 * @throws		javax.xml.parsers.ParserConfigurationException
	 *			if we cannot find XML factory, or XML factory was not
	 *			configured properly
	 * @throws		org.xml.sax.SAXException
	 *			if the input buffer or the document is not a valid
	 *			XML document
 	 * @throws		IOException
	 *			if the message text cannot be read
	 */
	public synchronized Object parse() throws ParserConfigurationException, 
						  SAXException, IOException 
	{
		if (JMSDebug.debugJMSCommon)  {
        	JMSDebug.debug(JMSDebug.COMMON, "Entering XMLMessageImpl.parse()");
        }

		Document existing = getDocument();
		if (existing != null) {
			return existing;
		}

		if (JMSDebug.debugJMSCommon)  {
        	JMSDebug.debug(JMSDebug.COMMON, "XMLMessageImpl.parse(): DOM document is null");
        }

		// DOM document is not set -  get it from saved XML message

		DocumentBuilderFactory factory;

		// first try to create a factory

		try {
			 factory = DocumentBuilderFactory.newInstance();
		} catch (FactoryConfigurationError ex) {
			if (JMSDebug.debugJMSCommon)  {
				JMSDebug.debug(JMSDebug.COMMON, "XML Factory Configuration Error: " + ex.getMessage());
			}
			throw ex;
		}

		// keep the parser from resolving external entities and DTDs
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException ex) {
			// the parser does not support these features
		}

		// then create a builder
		DocumentBuilder builder;

		try {
			 builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException ex) {
			if (JMSDebug.debugJMSCommon)  {
				JMSDebug.debug(JMSDebug.COMMON, "Can not create XML Document Builder: " + ex.getMessage());
			}
			throw ex;
		}

		// wrap the message text so the parser can read it

		InputSource newsrc = new InputSource();
		newsrc.setCharacterStream(new StringReader(getText()));

		if (JMSDebug.debugJMSCommon)  {
			JMSDebug.debug(JMSDebug.COMMON, "XMLMessageImpl.parse(): message to parse:");
			JMSDebug.debug(JMSDebug.COMMON, getText());
		}		

		Document newdoc;

		try {
			newdoc = builder.parse(newsrc);
		} catch (SAXException ex) {
			if (JMSDebug.debugJMSCommon)  {
				JMSDebug.debug(JMSDebug.COMMON, "Input message is not a well-formed XML message: " + ex.getMessage());
			}
			throw ex;
		}

		if (JMSDebug.debugJMSCommon)  {
			JMSDebug.debug(JMSDebug.COMMON, "Parsed DOM document is -" + newdoc + "-");
		}		
		setDocument(newdoc);

		// success ! return DOM document

        return newdoc;
	}
	
	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException {
		super.readExternal(in);
		byte version = in.readByte(); 
		if (version != EXTVERSION && version != NOTEXT_EXTVERSION) {
            throw JMSUtilities.versionIOException(version, EXTVERSION, NOTEXT_EXTVERSION);
		}
		this.text = version == EXTVERSION ? in.readUTF() : null;
	}
	
	private synchronized void setDocument(Document value) {
		this.document = value; 
	}
	
	public void setText(String value) {
		text = value; 
		setDocument(null);
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("XMLMessage");
		buf.append("[");
		buf.append("id=").append(this.getJMSMessageID());
		buf.append(",");
		buf.append("text=");
		if (text == null) {
			buf.append("null");
		}
		else if (text.length() < 40) {
			buf.append(text);
		}
		else {
			buf.append(text.substring(0,30)).append("...");
		}
		buf.append("]");
		return buf.toString();
	}

	public void writeExternal(ObjectOutput out) 
		throws IOException {
		super.writeExternal(out);
		if (text == null) {
			out.writeByte(NOTEXT_EXTVERSION);
		}
		else {
			out.writeByte(EXTVERSION);
			out.writeUTF(text);
		}
	}
}
