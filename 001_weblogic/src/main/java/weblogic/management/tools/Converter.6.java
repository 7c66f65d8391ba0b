package weblogic.management.tools;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import weblogic.management.configuration.ConfigurationException;

/**
 * Builds a weblogic.xml document from weblogic.httpd.* properties. Each property value is copied
 * into the document as text, unchanged and without parsing or checking.
 */
public class Converter {

    /**
     * These three fields are replaced on every call, so one Converter instance must not run two
     * conversions at the same time.
     */
    private DocumentBuilderFactory factoryName;
    private DocumentBuilder docBuilder;
    private Document document;


    /**
     * Assembles a weblogic-web-app tree and hands it to createWebXML with the name "weblogic.xml"
     * and psFile. Nothing is written unless at least one session property or the JSP init-args
     * property is set.
     */
    private void convertWebLogicXml(String psFile)
    throws ConfigurationException {
        // This is never assigned, so createWebXML always receives null for the schema search path.
        String schemaSearchPath = null;
        Set tags = new HashSet();
        HashMap jsp = null;
        HashMap sess = null;
        String tmpStr = null;
        boolean writeIt = false;
        Node appNode = null;

        //Get a DocumentBuilderFactory to get a factory name
        factoryName = DocumentBuilderFactory.newInstance();

        //Get a DocumentBuilder with this builder factory
        try {
            // A parser that cannot be configured surfaces as a ConfigurationException wrapping the
            // cause, before any node is built.
            docBuilder = factoryName.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new ConfigurationException(e);
        }
        //Get an empty DOM document
        document = docBuilder.newDocument();

        //Get a WebDom to organize the document
        WebDom dom = new WebDom(document);

        // This is the root element. session-descriptor and, when present, jsp-descriptor are
        // appended to it.
        appNode = dom.createNode("weblogic-web-app");
        int sessionFlag = 0; // set when there is anything to write
        // Created up front and filled only through tags, which collects every session-param made
        // below.
        Node sessionWebElement = dom.createNode("session-descriptor");
        //start outputting stuff out here.
        tmpStr = getProperty("weblogic.httpd.session.cookie.domain");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            // The param-name text is a fixed literal, not derived from the property key. Several
            // names differ from the key suffix, so they must be kept as written.
            Text textNodeVal = dom.createTextNode("CookieDomain");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            // The name is appended before the value, so every session-param lists param-name first
            // and param-value second.
            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            // Each block creates fresh nodes, so no two session-params share a child. A HashSet
            // keeps no insertion order, so tags does not hold them in the order the properties are
            // read here.
            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.comment");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieComment");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.maxAgeSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieMaxAgeSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.name");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookieName");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookie.path");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookiePath");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cookies.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("CookiesEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("TrackingEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.invalidationIntervalSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("InvalidationIntervalSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreDir");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            // The key says persistentStore but the param name is PersistenceStore. The same holds
            // for the Pool, Type and Shared entries.
            Text textNodeVal = dom.createTextNode("PersistenceStoreDir");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStorePool");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStorePool");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreType");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStoreType");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.persistentStoreShared");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("PersistenceStoreShared");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.swapIntervalSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("SwapIntervalSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        // For example, weblogic.httpd.session.timeoutSecs=3600 becomes a session-param whose
        // param-name is TimeoutSecs and whose param-value is 3600.
        tmpStr = getProperty("weblogic.httpd.session.timeoutSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("TimeoutSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.URLRewriting.enable");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("URLRewritingEnabled");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.cacheEntries");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            // The key is cacheEntries but the param name is CacheSize.
            Text textNodeVal = dom.createTextNode("CacheSize");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.sessionIDLength");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            // The key is sessionIDLength but the param name is IDLength.
            Text textNodeVal = dom.createTextNode("IDLength");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }
        tmpStr = getProperty("weblogic.httpd.session.jdbc.connTimeoutSecs");
        if (tmpStr != null) {
            sessionFlag = 1;
            Node sessionParamWebElement = dom.createNode("session-param");
            Node paramNameWebElement = dom.createNode("param-name");
            Node paramValueWebElement = dom.createNode("param-value");
            Text textNodeVal = dom.createTextNode("JDBCConnectionTimeoutSecs");
            Text textNodeDataVal = dom.createTextNode(tmpStr);
            dom.appendChild(paramNameWebElement, textNodeVal);
            dom.appendChild(paramValueWebElement, textNodeDataVal);

            dom.appendChild(sessionParamWebElement, paramNameWebElement);
            dom.appendChild(sessionParamWebElement, paramValueWebElement);

            tags.add(sessionParamWebElement);
        }

        // done with session-descriptor
        sess = new HashMap();
        sess.put("session-descriptor", tags);
        dom.addNodes(sessionWebElement, sess); 
        // The session-descriptor is appended even when no session property was found. Whether the
        // file gets written is decided only by sessionFlag.
        dom.appendChild(appNode, sessionWebElement); 

        // A new set is made here rather than calling clear(), so the set already stored under
        // "session-descriptor" in sess keeps only the session params. The JSP params go only into
        // the new set.
        tags = new HashSet();
        jsp = null;
        tmpStr = getProperty("weblogic.httpd.register.*.jsp");
        tmpStr = getProperty("weblogic.httpd.initArgs.*.jsp");
        // Setting sessionFlag in this branch means the JSP init args alone are enough to get
        // weblogic.xml written, even with no session property set.
        if (tmpStr != null) {
            // each JSP init argument becomes a jsp-param
            sessionFlag = 1;
            // The property value is passed to makeProps with "," as the separator. Every key and
            // value in the returned table is cast to String below, so a non-String entry would
            // throw ClassCastException.
            Hashtable t = makeProps("weblogic.httpd.initArgs.*.jsp", tmpStr, ",");
            // Unlike session-descriptor, this element is created and appended only when the
            // init-args property is set.
            Node jspWebElement = dom.createNode("jsp-descriptor");

            // Hashtable keys come back in no set order, so the jsp-params are not added in the
            // order they appear in the property value.
            Set kee = t.keySet();
            Iterator fiter = kee.iterator();
            while (fiter.hasNext()) {
                String whichFile = (String) fiter.next();
                String nw = (String) t.get(whichFile);
                Node initArgWebElement = dom.createNode("jsp-param");
                Node initArgValWebElement = dom.createNode("param-name");
                Node initArgValDatWebElement = dom.createNode("param-value");
                Text textNode = dom.createTextNode(whichFile);
                Text textNode2 = dom.createTextNode(nw);
                dom.appendChild(initArgValWebElement, textNode);
                dom.appendChild(initArgValDatWebElement, textNode2);

                dom.appendChild(initArgWebElement, initArgValWebElement);
                dom.appendChild(initArgWebElement, initArgValDatWebElement);

                tags.add(initArgWebElement);
            }
            jsp = new HashMap();
            jsp.put("jsp-descriptor", tags);
            dom.addNodes(jspWebElement, jsp);
            dom.appendChild(appNode, jspWebElement);
        }

        tags = null;
        tmpStr = null;

        // When sessionFlag is still 0, createWebXML is not called and this call writes nothing for
        // psFile.
        if (sessionFlag == 1)
            createWebXML(appNode, schemaSearchPath, "weblogic.xml", psFile);

        int kottest = 0;
    }
}
