package com.bea.installer;

import com.bea.installer.registry.XmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Document;

/**
 A domain's config.xml: a Domain root element whose Name is the domain's name, holding elements
 (Server, and under a Server its SSL, ...) each identified by its Name attribute.
*/
public class ConfigXml extends XmlParser
{
    private static final String DOMAIN_ = "Domain";
    private static final String NAME_   = "Name";

    /** Opens the file. When create, a missing file is started with an empty Domain (written on
        save) and the file may be changed; otherwise it must exist and is only read. */
    public ConfigXml(String path, boolean create)
        throws Throwable
    {
        super(new File(path).getAbsoluteFile().getParent(), new File(path).getName(), DOMAIN_, create);
    }

    public String getDomainName()
    {
        return getOneAttribute(((Document)getDocument()).getDocumentElement(), NAME_);
    }

    /** The names of all elements of the type, in document order. */
    public Object[] getAllNamesOfElementType(String type)
    {
        List names = new ArrayList();
        for (Iterator it = getAllNodesWithTag(type).iterator(); it.hasNext(); )
        {
            String name = getOneAttribute(it.next(), NAME_);
            if (name != null) names.add(name);
        }
        return names.toArray();
    }

    /** Finds the element of the type with the name, or adds it (a file opened to create only). */
    public Object openElement(String type, String name)
        throws Throwable
    {
        return openElement(((Document)getDocument()).getDocumentElement(), type, name);
    }

    public Object openElement(Object parent, String type, String name)
        throws Throwable
    {
        Properties key = new Properties();
        key.setProperty(NAME_, name);
        Object o = findElement(parent, type, key);
        if (o == null) o = addElement(parent, type, key, false);
        return o;
    }
}
