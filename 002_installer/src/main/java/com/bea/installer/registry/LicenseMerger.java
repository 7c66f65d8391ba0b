package com.bea.installer.registry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Notation;

// Read in the two input files and merge the licenses into the OLD license file
public final class LicenseMerger
{
    /**
     * These element names are matched in both files; LICENSE_ also switches printNode to writing
     * one attribute per line.
     */
    private static final String LICENSE_GROUP_       = "license-group";
    private static final String LICENSE_             = "license";
    private static final String TAB_                 = "    ";
    private static final String SIGNATURE_           = "signature";

    private XmlParser           oldLic_              = null;
    private XmlParser           newLic_              = null;
    private String              oldFileName_         = null;
    private String              newFileName_         = null;

    /** Constructor sets up the input file data structure */
    public LicenseMerger( String oldName , String newName )
        throws Throwable
    {
        // Remember file names
        oldFileName_ = new String( oldName );
        // The old file name is kept because close(true) rewrites that same file by name.
        newFileName_ = new String( newName );
        // Parse the input files and store them in memory
        oldLic_ =  new XmlParser( oldName, true  );
        newLic_ =  new XmlParser( newName, false );
    }

    /** Copy the license elements from the new file into the old file. */
    public void merge()
        throws Throwable
    {
        // Get a list of all the license group elements
        Iterator it = null;
        // Groups and licenses are only ever added to the old file; nothing in it is removed, and a
        // license that already has a match is left exactly as it is.
        List list = newLic_.getAllNodesWithTag( LICENSE_GROUP_ );
        // New elements start with no attributes so that addProps alone sets their attribute order;
        // this object is shared across all calls and is never filled.
        Properties emptyProps = new Properties(); // for the addElement() calls
        // For each license-group in the new file
        for (it=list.iterator(); it.hasNext(); )
        {
            Object o = it.next();
            String licenseGroupName = newLic_.getNodeName(o);
            Properties newProps = newLic_.getAttributes(o);
            // Find or add a corresponding license group in the old file
            Iterator it2 = oldLic_.findElements(licenseGroupName, newProps).iterator();
            // Only the first match is used
            Object oldLicenseGroup = null; // the node to add licenses to
            // The lookup is by element name plus every attribute of the new group. When several
            // old groups match, only the first receives licenses.
            if (it2.hasNext())
            {
                oldLicenseGroup = it2.next();
            }
            else // Need to create a new license group node in the old file
            {
                oldLicenseGroup = oldLic_.addElement(licenseGroupName, emptyProps, true, true );
                // Copy the attributes one at a time, in sorted order
                addProps(oldLic_, oldLicenseGroup, newProps);
            }
            // Get all the license nodes under this license group in the new file
            List list2 = newLic_.getAllNodesWithTag(o, LICENSE_);
            // The search is limited to the current new group o, and each of its licenses is looked
            // up only inside the matching old group.
            for (it2=list2.iterator(); it2.hasNext(); )
            {
                Object o2 = it2.next();
                String licenseName = newLic_.getNodeName(o2);
                Properties newProps2 = newLic_.getAttributes(o2);
                // Find the correspondng license node in the old file, if possible
                Iterator it3 = oldLic_.findElements( oldLicenseGroup, licenseName, newProps2).iterator() ;
                // Only the first match is used
                Object oldLicenseNode = null;
                // A new license that differs from an old one in any attribute, including its
                // signature, does not match and is added as a further node.
                if (it3.hasNext())
                {
                    oldLicenseNode = it3.next();
                }
                else // Need to add license node
                {
                    oldLicenseNode = oldLic_.addElement( oldLicenseGroup, licenseName, emptyProps, true, true );
                    addProps(oldLic_, oldLicenseNode, newProps2);
                }
            }
        }
    }

    /**
        Close the files.
        @param doWrite if true re-write the old license file. and close.
    */
    public final synchronized void close(boolean doWrite)
    {
        // Failures are printed and not rethrown, so a caller cannot tell whether the old file was
        // written.
        try
        {
            // With no charset argument, OutputStreamWriter uses the platform default encoding, and
            // the prolog written by printNode declares no encoding.
            if (doWrite)
            {
                // Write the document to the file in a pretty format.
                Writer oldLicFile = new OutputStreamWriter(new FileOutputStream(oldFileName_));
                printNode((Document)oldLic_.getDocument(), oldLicFile, 0 /*tabs*/);
                oldLicFile.flush();
                oldLicFile.close();
            }
            oldLic_.close(false);
            newLic_.close(false);
        }
        catch (Throwable x)
        {
            x.printStackTrace();
        }
        finally
        {
            try
            {
                oldLic_.close(false);
            }
            catch (Throwable x)
            {
                x.printStackTrace();
            }
        }
    }

    /** Insert the properties into the element in sorted order, with the signature last.
     *  Deal with any random ordering issues in the properties.
     */
    private final static void addProps( XmlParser xmlFile,
                                        Object element,
                                        Properties props )
      throws Throwable
    {
        // Insert the properties in sorted order
        TreeSet tree = new TreeSet(); // used to order the properties
        // propertyNames() also returns names from any defaults. TreeSet orders them by
        // case-sensitive String order, so the output is the same whatever the hash order of
        // Properties. Example: {signature, id, Component} gives Component, id, signature.
        for (Enumeration e = props.propertyNames() ; e.hasMoreElements() ;)
        {
            tree.add( e.nextElement() );
        }

        // Add the attributes in sorted order; the signature is added after all the others
        String signatureProp = null;
        for (Iterator keys = tree.iterator(); keys.hasNext(); )
        {
            String propName = (String) keys.next();
            // Only the exact name "signature" is held back; a differently cased "Signature" is
            // sorted with the rest.
            if (propName.equals(SIGNATURE_)) // signature goes last
            {
                signatureProp = propName;
            }
            else
            {
                xmlFile.setAttribute(element, propName, props.getProperty(propName));
            }
        }
        if (signatureProp != null)
        {
          xmlFile.setAttribute(element, signatureProp, props.getProperty(signatureProp) );
        }
    }

    /**
     * Each level writes TAB_, which is four spaces, so tabs = 2 writes eight spaces.
     */
    private static void printTabs(Writer out, int tabs)
        throws  Throwable
    {
        try
        {
            for (int i = 0; i < tabs; i++) out.write(TAB_);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Writes the DOM tree recursively, one indent level deeper per element. Text and CDATA nodes
     * fall to the default case and are not written.
     */
    private static void printNode(Node node, Writer out, int tabs)
        throws  Throwable
    {
        try
        {
            switch (node.getNodeType())
            {
                case Node.DOCUMENT_NODE:
                    {
                        printTabs(out, tabs);
                        out.write("<?xml version=\"1.0\"?>\n"); // Write the prolog
                        NodeList nodeList = node.getChildNodes();
                        if (nodeList != null)
                        {
                            for (int i = 0; i < nodeList.getLength(); i++)
                            {
                                printNode (nodeList.item(i), out, tabs);
                            }
                        }
                    }
                    break;
                case Node.ELEMENT_NODE:
                    {
                        // Boolean to indicate that breaklines are important for
                        // easier viewing and editing of the file. This is because a
                        // long attribute string can break some simple editors
                        boolean parseAttr = false;
                        // A license element puts each attribute on its own line, indented one
                        // level deeper, with the closing bracket on a line at the element's own
                        // level.
                        if (node.getNodeName().equals(LICENSE_))
                        {
                            parseAttr = true;
                        }

                        printTabs(out, tabs);
                        out.write("<" + node.getNodeName());
                        NamedNodeMap attrs = node.getAttributes();

                        // An element with attributes or children opens here. For an element with
                        // neither, the else branch writes only "/>", giving "<name/>".
                        if (node.getFirstChild() != null  ||  attrs.getLength() > 0 )
                        {
                            if (parseAttr) out.write("\n"); // Start print on new line
                            for (int i = 0; i < attrs.getLength(); i++)
                            {
                                if (parseAttr)
                                {
                                    printTabs(out, tabs+1/* extra tab*/);
                                }
                                else
                                {
                                    out.write(" ");
                                }
                                out.write(attrs.item(i).getNodeName() + "=" + "\""+ attrs.item(i).getNodeValue() +"\"");
                                if (parseAttr) out.write("\n");
                            }
                            if (parseAttr) printTabs(out, tabs); // indent on new line

                            // An element that has attributes but no children closes itself;
                            // otherwise its children are written one level deeper, followed by a
                            // separate end tag.
                            if (node.getFirstChild() == null)
                            {
                                out.write("/>\n");
                            }
                            else
                            {
                                out.write(">\n");
                                NodeList nodeList = node.getChildNodes();
                                if (nodeList != null)
                                {
                                    for (int i = 0; i < nodeList.getLength(); i++)
                                    {
                                        printNode (nodeList.item(i), out, tabs+1);
                                    }
                                }
                                printTabs(out, tabs);
                                out.write("</" + node.getNodeName() + ">\n");
                            }
                        }
                        else  // If no children and no attributes, just print a singular element.
                        {
                            out.write("/>\n");
                        }
                    }
                    break;
                case Node.ENTITY_REFERENCE_NODE:
                    printTabs(out, tabs);
                    out.write("&"+node.getNodeValue()+";\n");
                    break;
                case Node.COMMENT_NODE:
                    printTabs(out, tabs);
                    out.write("<!--");
                    out.write(node.getNodeValue());
                    out.write("-->\n");
                    break;
                case Node.PROCESSING_INSTRUCTION_NODE:
                    printTabs(out, tabs);
                    out.write("<?" + node.getNodeName() + " " + node.getNodeValue() + "?>\n");
                    break;
                case Node.DOCUMENT_TYPE_NODE:
                    DocumentType doctype = (DocumentType) node;
                    printTabs(out, tabs);
                    out.write("<!DOCTYPE " + doctype.getName());
                    NamedNodeMap nodemap = doctype.getNotations();
                    if (nodemap.getLength() > 0)
                    {
                        if (((Notation) nodemap.item(0)).getPublicId() != null)
                        {
                            out.write(" PUBLIC \"" + ((Notation) nodemap.item(0)).getPublicId() + "\" ");
                        }
                        else
                        {
                            out.write("SYSTEM");
                        }
                        out.write("\"" + ((Notation) nodemap.item(0)).getSystemId() + ";\n");
                    }
                    break;
                default: // ignore other node types
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The first argument is the old file, which is rewritten. The second is the new file, which is
     * only read.
     */
    public static void main (String[] args)
    {
        // Insist on exactly 2 arguments
        if (args.length != 2)
        {
            System.err.println("Incorrect number of arguments, ");
            System.err.println("Usage: oldLicence   newLicense");
            System.exit(1);
        }
        // Insist the file names are different
        if (args[0].equals(args[1]))
        {
            System.err.println("old license file Name  = '" + args[0] + "' is identical to new license file Name ");
            System.exit(1);
        }
        LicenseMerger lm = null;
        try
        {
            lm = new LicenseMerger(args[0], args[1]);
            lm.merge();
            lm.close(true);
        }
        catch (Throwable x)
        {
            x.printStackTrace();
            // This return still runs the finally block below.
            return;
        }
        finally
        {
            if (lm != null) lm.close(false);
        }
    }
}
