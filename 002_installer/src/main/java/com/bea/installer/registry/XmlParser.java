package com.bea.installer.registry;

import com.bea.installer.utils.InstallerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 An XML file held in memory as a DOM document. Elements are found by tag and by the values of
 some of their attributes, added, removed and given attributes; the file is written back by save.
 A parser opened writable holds a lock file (the file's name plus ".lock") from the open until
 save or close, and a second writable open of the same file fails while it stands. A read-only
 parser can be read but not changed. Every failure is a RegistryException.
*/
public class XmlParser
{
    private static final String LOCK_ = ".lock";

    private File     file_     = null;
    private File     lockFile_ = null;
    private Document document_ = null;
    private boolean  writable_ = false;
    private boolean  locked_   = false;

    /** Opens an existing XML file. */
    public XmlParser(String fileName, boolean writable)
        throws Throwable
    {
        open(new File(fileName), null, writable);
    }

    /** Opens dirName/fileName, whose root element must be rootName. A missing file is created
        (on save) when writable, and is an error otherwise. */
    public XmlParser(String dirName, String fileName, String rootName, boolean writable)
        throws Throwable
    {
        open(new File(dirName, fileName), rootName, writable);
    }

    private void open(File file, String rootName, boolean writable)
        throws Throwable
    {
        file_ = file;
        lockFile_ = new File(file.getPath() + LOCK_);
        writable_ = writable;
        if (!file.isFile() && (!writable || rootName == null)) fail(file.getPath() + " does not exist");
        if (writable) lock();
        try
        {
            if (file.isFile())
            {
                try
                {
                    document_ = newBuilder().parse(file);
                }
                catch (Exception x)
                {
                    fail("cannot read " + file.getPath() + ": " + x.getMessage());
                }
                removeBlankText(document_.getDocumentElement());
                if (rootName != null && !rootName.equals(document_.getDocumentElement().getTagName()))
                    fail(file.getPath() + " has no " + rootName + " root element");
            }
            else
            {
                document_ = newBuilder().newDocument();
                document_.appendChild(document_.createElement(rootName));
            }
        }
        catch (Throwable x)
        {
            unlock();
            throw x;
        }
    }

    private static DocumentBuilder newBuilder()
        throws Throwable
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        factory.setNamespaceAware(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // A DOCTYPE is kept but its DTD is not fetched.
        builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        return builder;
    }

    /** Indentation in the file is dropped on reading; save indents again. */
    private static void removeBlankText(Node node)
    {
        Node child = node.getFirstChild();
        while (child != null)
        {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
                node.removeChild(child);
            else if (child.getNodeType() == Node.ELEMENT_NODE)
                removeBlankText(child);
            child = next;
        }
    }

    private void lock()
        throws Throwable
    {
        if (!lockFile_.createNewFile())
            fail(file_.getPath() + " is locked (remove " + lockFile_.getPath() + " if no installer is running)");
        locked_ = true;
    }

    private void unlock()
    {
        if (locked_) lockFile_.delete();
        locked_ = false;
    }

    private void checkWritable()
        throws Throwable
    {
        if (!writable_) fail(file_.getPath() + " is opened read-only");
    }

    protected static void fail(String message)
        throws RegistryException
    {
        throw new RegistryException(message);
    }

    public static String getLocalHostName()
        throws Throwable
    {
        return InstallerUtils.getLocalHostName();
    }

    public Object getDocument()
    {
        return document_;
    }

    public String getNodeName(Object node)
    {
        return ((Node)node).getNodeName();
    }

    /** Returns the attribute's value, or null when the element has no such attribute. */
    public String getOneAttribute(Object node, String name)
    {
        Element e = (Element)node;
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    public Properties getAttributes(Object node)
    {
        Properties props = new Properties();
        NamedNodeMap attrs = ((Node)node).getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
            props.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        return props;
    }

    /** All elements with the tag in the document, in document order. */
    public List getAllNodesWithTag(String tag)
    {
        return getAllNodesWithTag(document_.getDocumentElement(), tag);
    }

    /** All elements with the tag below the node, in document order. */
    public List getAllNodesWithTag(Object node, String tag)
    {
        List list = new ArrayList();
        NodeList nodes = ((Element)node).getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) list.add(nodes.item(i));
        return list;
    }

    /** The elements with the tag whose attributes include every one of keys. */
    public List findElements(String tag, Properties keys)
    {
        return findElements(document_.getDocumentElement(), tag, keys);
    }

    public List findElements(Object node, String tag, Properties keys)
    {
        List list = new ArrayList();
        for (Iterator it = getAllNodesWithTag(node, tag).iterator(); it.hasNext(); )
        {
            Element e = (Element)it.next();
            boolean match = true;
            for (Enumeration en = keys.propertyNames(); match && en.hasMoreElements(); )
            {
                String name = (String)en.nextElement();
                match = keys.getProperty(name).equals(getOneAttribute(e, name));
            }
            if (match) list.add(e);
        }
        return list;
    }

    /** The first of findElements, or null. */
    public Object findElement(String tag, Properties keys)
    {
        return findElement(document_.getDocumentElement(), tag, keys);
    }

    public Object findElement(Object node, String tag, Properties keys)
    {
        List list = findElements(node, tag, keys);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds an element with the attributes under the root element. */
    public Object addElement(String tag, Properties attrs, boolean allowDuplicate)
        throws Throwable
    {
        return addElement(document_.getDocumentElement(), tag, attrs, allowDuplicate, true);
    }

    public Object addElement(Object node, String tag, Properties attrs, boolean allowDuplicate)
        throws Throwable
    {
        return addElement(node, tag, attrs, allowDuplicate, true);
    }

    public Object addElement(String tag, Properties attrs, boolean allowDuplicate, boolean last)
        throws Throwable
    {
        return addElement(document_.getDocumentElement(), tag, attrs, allowDuplicate, last);
    }

    /**
     Adds an element with the attributes under node, as its last child or else its first.
     Unless allowDuplicate, an element that findElement already finds there is an error.
    */
    public Object addElement(Object node, String tag, Properties attrs, boolean allowDuplicate, boolean last)
        throws Throwable
    {
        checkWritable();
        if (!allowDuplicate && findElement(node, tag, attrs) != null)
            fail(tag + " " + attrs + " already exists");
        Element e = document_.createElement(tag);
        for (Enumeration en = attrs.propertyNames(); en.hasMoreElements(); )
        {
            String name = (String)en.nextElement();
            e.setAttribute(name, attrs.getProperty(name));
        }
        Node parent = (Node)node;
        if (last || parent.getFirstChild() == null) parent.appendChild(e);
        else parent.insertBefore(e, parent.getFirstChild());
        return e;
    }

    /** Removes every element that findElements gives. */
    public void removeElement(String tag, Properties keys)
        throws Throwable
    {
        removeElement(document_.getDocumentElement(), tag, keys);
    }

    public void removeElement(Object node, String tag, Properties keys)
        throws Throwable
    {
        checkWritable();
        for (Iterator it = findElements(node, tag, keys).iterator(); it.hasNext(); )
        {
            Node e = (Node)it.next();
            e.getParentNode().removeChild(e);
        }
    }

    public void setAttribute(Object node, String name, String value)
        throws Throwable
    {
        setAttribute(node, null, name, value);
    }

    /** Sets an attribute. A key attribute (one of keys) identifies its element and keeps its value. */
    public void setAttribute(Object node, Set keys, String name, String value)
        throws Throwable
    {
        checkWritable();
        String old = getOneAttribute(node, name);
        if (keys != null && keys.contains(name) && old != null && !old.equals(value))
            fail("key attribute " + name + " of " + getNodeName(node) + " cannot be changed");
        ((Element)node).setAttribute(name, value);
    }

    public void setAttributes(Object node, Set keys, Properties props)
        throws Throwable
    {
        for (Enumeration en = props.propertyNames(); en.hasMoreElements(); )
        {
            String name = (String)en.nextElement();
            setAttribute(node, keys, name, props.getProperty(name));
        }
    }

    /** Removes an attribute; a key attribute (one of keys) cannot be removed. */
    public void deleteAttribute(Object node, Set keys, String name)
        throws Throwable
    {
        checkWritable();
        if (keys != null && keys.contains(name))
            fail("key attribute " + name + " of " + getNodeName(node) + " cannot be removed");
        ((Element)node).removeAttribute(name);
    }

    /** Removes the attributes named in props. */
    public void deleteAttributes(Object node, Set keys, Properties props)
        throws Throwable
    {
        for (Enumeration en = props.propertyNames(); en.hasMoreElements(); )
            deleteAttribute(node, keys, (String)en.nextElement());
    }

    /** Writes the document to the file and gives up the lock. */
    public synchronized void save()
        throws Throwable
    {
        checkWritable();
        if (!locked_) lock();
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            if (document_.getDoctype() != null)
            {
                if (document_.getDoctype().getPublicId() != null)
                    t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, document_.getDoctype().getPublicId());
                if (document_.getDoctype().getSystemId() != null)
                    t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, document_.getDoctype().getSystemId());
            }
            FileOutputStream out = new FileOutputStream(file_);
            try
            {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes("UTF-8"));
                t.transform(new DOMSource(document_), new StreamResult(out));
            }
            finally
            {
                out.close();
            }
        }
        catch (Exception x)
        {
            fail("cannot write " + file_.getPath() + ": " + x);
        }
        finally
        {
            unlock();
        }
    }

    /** Saves first if doWrite, then gives up the lock. */
    public synchronized void close(boolean doWrite)
        throws Throwable
    {
        try
        {
            if (doWrite) save();
        }
        finally
        {
            unlock();
        }
    }

    /** Removes the lock file, also one left behind by an installer that stopped. */
    public synchronized void removeLockFile()
    {
        lockFile_.delete();
        locked_ = false;
    }

    public String toString()
    {
        return "XmlParser[file:" + file_.getPath() + " writable:" + writable_ + "]";
    }
}
