/*
 * Static helpers that read values and child elements out of a parsed DOM tree for an RDBMS-mapped
 * bean: its table, pool and schema names, attribute-map object links, finders with their
 * parameters and expressions, and options. Callers walk the tree from the top. They start at a
 * weblogic-rdbms-bean element, fetch its attribute-map or finder-list, then go through the
 * object-links or finders and read their children. When the debug flag is set, each getter first
 * asserts the element's tag name and, for required children, that the child is present. Required
 * values go through getValueByTagName and optional ones through the getOptional variants. The only
 * shared state is two flags read once when the class loads.
 */
package weblogic.ejb20.cmp11.rdbms;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.utils.Debug;
import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

public class DOMReader
{
    /* ---------------- Static Initializers ---------------- */

    private static final boolean debug =
            (System.getProperty("weblogic.ejb20.cmp11.rdbms.debug") != null);

    private static final boolean verbose =
            (System.getProperty("weblogic.ejb20.cmp11.rdbms.verbose") != null);

    /* ---------------- Static Methods ---------------- */

    public static Element getAttributeMap(Element beanProps)
            throws DOMProcessingException
    {
        // These assertions run only in debug mode. In normal runs a wrong element type is not
        // checked here, and the DOMUtils lookup alone decides the outcome.
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
            Debug.assert_(DOMUtils.elementHas(beanProps, "attribute-map"));
        }

        // Uses the required-element lookup, unlike getFinderParams and getFinderOptions, which use
        // the optional variant.
        return DOMUtils.getElementByTagName(beanProps, "attribute-map");
    }

    public static String getBeanField(Element objectLink)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(objectLink,
                    new String[] { "object-link" }));
            Debug.assert_(DOMUtils.elementHas(objectLink, "bean-field"));
        }

        return DOMUtils.getValueByTagName(objectLink, "bean-field");
    }

    public static String getDBMSColumn(Element objectLink)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(objectLink,
                    new String[] { "object-link" }));
            Debug.assert_(DOMUtils.elementHas(objectLink, "dbms-column"));
        }

        return DOMUtils.getValueByTagName(objectLink, "dbms-column");
    }

    /**
     * The optional lookup is used here, so debug mode checks only the tag name and not that
     * expression-number exists.
     */
    public static String getExpressionNumber(Element finderExpr)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderExpr,
                    new String[] { "finder-expression" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderExpr,
                "expression-number");
    }

    public static String getExpressionText(Element finderExpr)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderExpr,
                    new String[] { "finder-expression" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderExpr, "expression-text");
    }

    public static String getExpressionType(Element finderExpr)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderExpr,
                    new String[] { "finder-expression" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderExpr, "expression-type");
    }

    /**
     * Expects the finder-options element returned by getFinderOptions, not the bean-level options
     * element.
     */
    public static String getFindForUpdate(Element finderOptions)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderOptions,
                    new String[] { "finder-options" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderOptions,
                "find-for-update");
    }

    public static List getFinderExpressions(Element finderMethod)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderMethod,
                    new String[] { "finder" }));
        }

        // DOM getElementsByTagName matches every descendant in document order, not only direct
        // children, so a finder-expression nested deeper below the finder is also collected.
        NodeList methodExprList = finderMethod
                .getElementsByTagName("finder-expression");
        // Copying into a LinkedList gives the caller an ordinary modifiable list that is detached
        // from the live NodeList. If no finder-expression exists, the list is empty.
        List finderExpressionList = new LinkedList();
        for (int i = 0; i < methodExprList.getLength(); i++) {
            finderExpressionList.add((Element) methodExprList.item(i));
        }

        return finderExpressionList;
    }

    public static Element getFinderList(Element beanProps)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
            Debug.assert_(DOMUtils.elementHas(beanProps, "finder-list"));
        }

        return DOMUtils.getElementByTagName(beanProps, "finder-list");
    }

    public static String getFinderMethodName(Element finderMethod)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderMethod,
                    new String[] { "finder" }));
            Debug.assert_(DOMUtils.elementHas(finderMethod, "method-name"));
        }

        return DOMUtils.getValueByTagName(finderMethod, "method-name");
    }

    /**
     * method-params is optional, so the optional lookup is used. Callers pass the result to
     * getFinderParams only when the finder actually declares parameters.
     */
    public static Element getFinderMethodParams(Element finderMethod)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderMethod,
                    new String[] { "finder" }));
        }

        return DOMUtils.getOptionalElementByTagName(finderMethod,
                "method-params");
    }

    public static Element getFinderOptions(Element finderMethod)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderMethod,
                    new String[] { "finder" }));
        }

        return DOMUtils.getOptionalElementByTagName(finderMethod,
                "finder-options");
    }

    public static List getFinderParams(Element methodParams)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(methodParams,
                    new String[] { "method-params" }));
        }

        // Each method-param contributes its text content, in document order. For example, two
        // params "int" then "java.lang.String" give the list [int, java.lang.String]. The null
        // check on each entry runs only in debug mode.
        NodeList typeNames = methodParams.getElementsByTagName("method-param");
        List finderParamTypes = new LinkedList();
        for (int i = 0; i < typeNames.getLength(); i++) {
            String type = DOMUtils.getTextData((Element) typeNames.item(i));
            if (debug) {
                Debug.assert_(type != null);
            }

            finderParamTypes.add(type);
        }

        return finderParamTypes;
    }

    /**
     * finder-query is required for a finder, so debug mode asserts that it is present before the
     * value lookup.
     */
    public static String getFinderQuery(Element finderMethod)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderMethod,
                    new String[] { "finder" }));
            Debug.assert_(DOMUtils.elementHas(finderMethod, "finder-query"));
        }

        return DOMUtils.getValueByTagName(finderMethod, "finder-query");
    }

    public static List getFinders(Element finderList)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderList,
                    new String[] { "finder-list" }));
        }

        // Collects every finder descendant in document order into a new list. An empty finder-list
        // yields an empty list, with no assertion against it.
        NodeList findersArray = finderList.getElementsByTagName("finder");
        List finderArrayList = new LinkedList();
        for (int i = 0; i < findersArray.getLength(); i++) {
            finderArrayList.add((Element) findersArray.item(i));
        }

        return finderArrayList;
    }

    public static List getObjectLinks(Element attributeMap)
            throws DOMProcessingException
    {
        // Unlike getFinders, debug mode here requires at least one object-link, so an empty
        // attribute-map fails the assertion.
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(attributeMap,
                    new String[] { "attribute-map" }));
            Debug.assert_(DOMUtils.elementHas(attributeMap, "object-link"));
        }

        NodeList links = attributeMap.getElementsByTagName("object-link");
        List linksArray = new LinkedList();
        for (int i = 0; i < links.getLength(); i++) {
            linksArray.add((Element) links.item(i));
        }

        return linksArray;
    }

    public static Element getOptions(Element beanProps)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
            Debug.assert_(DOMUtils.elementHas(beanProps, "options"));
        }

        return DOMUtils.getElementByTagName(beanProps, "options");
    }

    /**
     * pool-name and table-name are required values, while schema-name below goes through the
     * optional lookup.
     */
    public static String getPoolName(Element beanProps)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
            Debug.assert_(DOMUtils.elementHas(beanProps, "pool-name"));
        }

        return DOMUtils.getValueByTagName(beanProps, "pool-name");
    }

    public static String getSchemaName(Element beanProps)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
        }

        return DOMUtils.getOptionalValueByTagName(beanProps, "schema-name");
    }

    public static String getTableName(Element beanProps)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(beanProps,
                    new String[] { "weblogic-rdbms-bean" }));
            Debug.assert_(DOMUtils.elementHas(beanProps, "table-name"));
        }

        return DOMUtils.getValueByTagName(beanProps, "table-name");
    }

    /**
     * Despite the parameter name, the debug check expects an "options" element, the one returned
     * by getOptions, not finder-options.
     */
    public static String getTransactionIsolation(Element finderOptions)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderOptions,
                    new String[] { "options" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderOptions,
                "transaction-isolation");
    }

    /**
     * Same element type as getTransactionIsolation. The value comes back as the raw string, and
     * any conversion to a boolean is left to the caller.
     */
    public static String getUseQuotedNames(Element finderOptions)
            throws DOMProcessingException
    {
        if (debug) {
            Debug.assert_(DOMUtils.elementIsOneOf(finderOptions,
                    new String[] { "options" }));
        }

        return DOMUtils.getOptionalValueByTagName(finderOptions,
                "use-quoted-names");
    }

    /**
     * Returns true only when the query, with leading and trailing whitespace trimmed, equals
     * finderName exactly and case-sensitively. For example, "  findByName " against "findByName"
     * gives true, while "findbyname" gives false. A null query throws NullPointerException at
     * trim.
     */
    public static boolean validate(String query, String finderName)
    {
        String methodName = query.trim();

        if (!methodName.equals(finderName))
            return false;

        return true;
    }
}
