/*
 * Serializes a collection of RDBMSBean objects into an EJB 1.1 RDBMS persistence XML document.
 * generate(root, args) writes a DOCTYPE line, wraps the shared Writer in a GeneratingContext, and
 * dispatches on the context path through the static __paths table to one of the __gen_N methods.
 * Element-level methods open child nodes in document order and recurse. __gen_9 emits one
 * weblogic-rdbms-bean per bean through __gen_3, which writes names, the table, field maps
 * (__gen_2) and finders (__gen_12), while leaf methods write a single text node. The Writer is the
 * only instance state; it is set by setWriter or defaulted on the first generate.
 */
package weblogic.ejb20.utils.ddconverter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.ejb20.cmp11.rdbms.RDBMSBean;
import weblogic.ejb20.cmp11.rdbms.finders.Finder;
import weblogic.utils.Debug;
import weblogic.xml.process.GeneratingContext;
import weblogic.xml.process.InvalidPathException;
import weblogic.xml.process.OutProcessor;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLProcessingException;

/**
 * This class generates an XML document from an in-memory tree of
 * Java objects.
 */  
public final class WebLogicCmp11Writer_WLS600 
        extends CMPWriter 
        implements XMLGenerator, OutProcessor {

    // DEBUGGING
    private static final boolean __debug = false;
    private static final boolean __verbose = false;


    /**
     * Maps an element path to the case number of its __gen method in generate(context, args);
     * paths are element names with a leading and a trailing dot. A path missing from this table
     * makes generation fail with InvalidPathException. Adding an element therefore needs a key
     * here, a case in the switch and the matching method.
     */
    private static Map __paths = new HashMap();

    /**
     * Output target shared by every generate call on this instance. It stays null until setWriter
     * or the first generate, which then defaults it.
     */
    private Writer __out;

    static {
        __paths.put(".ejb-name.", new Integer(1));
        __paths.put(".field-map.", new Integer(2));
        __paths.put(".weblogic-rdbms-bean.", new Integer(3));
        __paths.put(".finder-query.", new Integer(4));
        __paths.put(".pool-name.", new Integer(5));
        __paths.put(".finder-param.", new Integer(6));
        __paths.put(".table-name.", new Integer(7));
        __paths.put(".find-for-update.", new Integer(8));
        __paths.put(".weblogic-rdbms-jar.", new Integer(9));
        __paths.put(".cmp-field.", new Integer(10));
        __paths.put(".finder-name.", new Integer(11));
        __paths.put(".finder.", new Integer(12));
        __paths.put(".dbms-column.", new Integer(13));
    }

    /**
     * Writes the ejb-name string as the text content of the enclosing ejb-name element. Like the
     * other single-string methods it casts its argument, so a non-String value raises
     * ClassCastException.
     */
    public void __gen_1 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Text content for cmp-field, which is the bean field name passed in by __gen_2.
     */
    public void __gen_10 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element cmp-field


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    public void __gen_11 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Writes one finder's children in a fixed order: finder-name, one finder-param per entry of
     * getParameterTypes, finder-query from getWeblogicQuery, and then find-for-update only when
     * getFinderOptions is non-null. For example, a finder with two parameter types and no options
     * yields four child elements.
     */
    public void __gen_12 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        Finder o = (Finder) ___o;

        context.setDelayedWrite(false);


        // element finder-name
        GeneratingContext node;

        node = context.newElementNode("finder-name");

        __gen_11(node, o.getName());


        node.release();


        // element finder-param

        for (Iterator it = o.getParameterTypes(); it.hasNext(); ) {
            // Parameter types are read as strings, and each becomes its own finder-param element,
            // so a finder with zero types writes no finder-param at all.
            String ___val = (String) it.next();
            node = context.newElementNode("finder-param");

            __gen_6(node, ___val);


            node.release();

        }

        // element finder-query
        node = context.newElementNode("finder-query");

        __gen_4(node, o.getWeblogicQuery());


        node.release();


        // element find-for-update
        Finder.FinderOptions ___fo = o.getFinderOptions();
        // Without options, the find-for-update element is left out entirely rather than written as
        // false.
        if (___fo != null) {

        node = context.newElementNode("find-for-update");

        __gen_8(node, ___fo);


        node.release();


        }
    }

    /**
     * Text content for dbms-column, which is the column paired with the field in __gen_2.
     */
    public void __gen_13 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Writes the two children of one field-map: cmp-field with the bean field (o1), then
     * dbms-column with the column (o2). It is the only generator here that takes two arguments.
     */
    public void __gen_2 (GeneratingContext context, 
                Object ___o1, Object ___o2) throws XMLProcessingException 
    {


        String o1 = (String) ___o1;

        String o2 = (String) ___o2;

        context.setDelayedWrite(false);


        // element cmp-field
        GeneratingContext node;

        node = context.newElementNode("cmp-field");

        __gen_10(node, o1);


        node.release();


        // element dbms-column
        node = context.newElementNode("dbms-column");

        __gen_13(node, o2);


        node.release();

    }

    /**
     * Writes the contents of one weblogic-rdbms-bean element in this order: ejb-name, pool-name,
     * table-name, one field-map per object link, then one finder per finder.
     */
    public void __gen_3 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        RDBMSBean o = (RDBMSBean) ___o;

        context.setDelayedWrite(false);


        // element ejb-name
        GeneratingContext node;

        node = context.newElementNode("ejb-name");

        __gen_1(node, o.getEjbName());


        node.release();


        // element pool-name
        node = context.newElementNode("pool-name");

        __gen_5(node, o.getPoolName());


        node.release();


        // element table-name
        String ___qualifiedTableName = "";
        // Qualifies the table with the schema when one is set. Schema S and table T give S.T,
        // while a schema that isEmpty reports as empty gives just T.
        String ___schemaName = o.getSchemaName();
        if (! isEmpty(___schemaName)) {
            ___qualifiedTableName += ___schemaName + ".";
        }
        ___qualifiedTableName += o.getTableName();
        node = context.newElementNode("table-name");

        __gen_7(node, ___qualifiedTableName);


        node.release();


        // element field-map

        for (Iterator it = o.getObjectLinks(); it.hasNext(); ) {
            RDBMSBean.ObjectLink ___val = (RDBMSBean.ObjectLink) it.next();

            String ___beanField = ___val.getBeanField();
            // Both sides of the mapping are asserted non-null before the field-map node is opened,
            // so an incomplete link fails before any part of its element is written.
            Debug.assert_(___beanField != null);

            String ___dbmsColumn = ___val.getDBMSColumn();
            Debug.assert_(___dbmsColumn != null);

            node = context.newElementNode("field-map");

            __gen_2(node, ___beanField, ___dbmsColumn);


            node.release();

        }

        // element finder

        for (Iterator it = o.getFinders(); it.hasNext(); ) {
            Finder ___val = (Finder) it.next();
            node = context.newElementNode("finder");

            __gen_12(node, ___val);


            node.release();

        }
    }

    /**
     * Text content for finder-query.
     */
    public void __gen_4 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Text content for pool-name.
     */
    public void __gen_5 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Text content for one finder-param.
     */
    public void __gen_6 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Text content for table-name, which __gen_3 has already qualified with the schema.
     */
    public void __gen_7 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        String o = (String) ___o;

        context.setDelayedWrite(false);


        // element value


        GeneratingContext node = context.newTextNode();
        node.setValue(o);
        node.release();
    }

    /**
     * Turns the find-for-update option into the literal text true or false.
     */
    public void __gen_8 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        Finder.FinderOptions o = (Finder.FinderOptions) ___o;

        context.setDelayedWrite(false);


        // element value


        if (o.getFindForUpdate()) {
            GeneratingContext node = context.newTextNode();
            node.setValue(true + "");
            node.release();
        } else {
            GeneratingContext node = context.newTextNode();
            node.setValue(false + "");
            node.release();
        }  
    }

    /**
     * Root content: the argument must be a Collection of RDBMSBean. Each bean becomes one
     * weblogic-rdbms-bean element in iteration order, and an empty collection leaves the root with
     * no children.
     */
    public void __gen_9 (GeneratingContext context, 
                Object ___o) throws XMLProcessingException 
    {


        Collection o = (Collection) ___o;

        context.setDelayedWrite(false);


        // element weblogic-rdbms-bean

        for (Iterator __it = o.iterator(); __it.hasNext(); ) {
            RDBMSBean ___val = (RDBMSBean) __it.next();
            GeneratingContext node = context.newElementNode("weblogic-rdbms-bean");

            __gen_3(node, ___val);


            node.release();

        }
    }

    /**
     * Public and system identifiers that docTypeHeader writes into the DOCTYPE line.
     */
    private static final String __publicId =
        "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB 1.1 RDBMS Persistence//EN";
    private static final String __sysId =
        "http://www.bea.com/servers/wls600/dtd/weblogic-rdbms11-persistence-600.dtd";

    /**
     * Writes a single DOCTYPE line naming root as the document element, ending with a newline.
     */
    private static void docTypeHeader(Writer out, String root) throws IOException {
        out.write("<!DOCTYPE " + root + " PUBLIC \"" + __publicId 
            + "\" \"" + __sysId + "\">" + "\n");

    }


    /**
     * Generate an XML deployment document from data structure.
     */

    public void generate (String root, Object[] args) 
            throws IOException, XMLProcessingException {
        // The default target is standard output wrapped in a buffered writer. Once assigned, it is
        // kept for later calls and returned by getWriter.
        if (__out == null) {
            __out = new BufferedWriter(new OutputStreamWriter(System.out));
        }
        // The header goes straight to the writer before the context exists, so it precedes the
        // root element in the output.
        docTypeHeader(__out, root);
        GeneratingContext context = new GeneratingContext(root);
        context.setWriter(__out);
        // The root context's path selects the top-level generator. For root weblogic-rdbms-jar,
        // args[0] must be the bean collection handled by __gen_9.
        generate(context, args);
        context.release();
}

    /**
     * Dispatches to the generator registered for the context's path.
     */

    private void generate (GeneratingContext context, Object[] args) 
            throws IOException, XMLProcessingException 
    {
        String path = context.getPath();
        // Looks up the case number for this path. For example, .field-map. gives 2, which reads
        // both args[0] and args[1].
        Integer i = (Integer) __paths.get(path);
        if (i == null) {
            throw new InvalidPathException(
                "No generating instructions exist for element with path = " + path);
        }
        switch (i.intValue()) {
        case 1:
            __gen_1(context, args[0]);
            break;

        // Only this case reads two arguments; a one-element args array here raises
        // ArrayIndexOutOfBoundsException.
        case 2:
            __gen_2(context, args[0], args[1]);
            break;

        case 3:
            __gen_3(context, args[0]);
            break;

        case 4:
            __gen_4(context, args[0]);
            break;

        case 5:
            __gen_5(context, args[0]);
            break;

        case 6:
            __gen_6(context, args[0]);
            break;

        case 7:
            __gen_7(context, args[0]);
            break;

        case 8:
            __gen_8(context, args[0]);
            break;

        case 9:
            __gen_9(context, args[0]);
            break;

        case 10:
            __gen_10(context, args[0]);
            break;

        case 11:
            __gen_11(context, args[0]);
            break;

        case 12:
            __gen_12(context, args[0]);
            break;

        case 13:
            __gen_13(context, args[0]);
            break;

        // Reached only if __paths holds a number that has no case in this switch.
        default:
            throw new weblogic.utils.AssertionError(
                i.toString());

        }

    }


    public Writer getWriter() {
        return __out;
    }


    /**
     * Replaces the output target. Call it before generate to avoid the standard-output default.
     */
    public void setWriter(Writer out) {
        __out = out;
    }

}
