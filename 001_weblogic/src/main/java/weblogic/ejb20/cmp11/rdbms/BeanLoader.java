package weblogic.ejb20.cmp11.rdbms;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import weblogic.ejb20.cmp11.rdbms.finders.Finder;
import weblogic.ejb20.cmp11.rdbms.finders.InvalidFinderException;
import weblogic.utils.Debug;
import weblogic.xml.dom.DOMProcessingException;

/**
 * <p>Load RDBMS data from a <code>ejb-rdbms-jar.xml</code>
 * input stream.  This is a very simple DOM parser using JAXP;
 * reading of the individual DOM elements is delegated to
 * <code>DOMReader</code>.
 *
 */

public class BeanLoader {

  /*
   * Defining this property will turn on certain assertions
   */
  private static final boolean debug =
  (System.getProperty("weblogic.ejb20.cmp11.rdbms.debug")!=null)?true:false;

  /*
   * Defining this property will turn on logging
   */
  private static final boolean verbose =
  System.getProperty("weblogic.ejb20.cmp11.rdbms.verbose")!=null;

  /**
   * The constructor
   */
  public BeanLoader() {
    // The debug and verbose flags are read once, when the class loads, so setting either property
    // later has no effect.
    if (verbose) {
      Debug.say("BeanLoader.BeanLoader()");
    }
  }

  /**
   * Get the RDBMSBean from an input stream
   * @param is An input stream containing a <code>ejb-rdbms-jar.xml</code>
   * @return The populated <code>RDBMSBean</code>
   * @exception InvalidBeanException if errors were detected
   */
  public RDBMSBean getRDBMSBean(InputStream is)
  throws InvalidBeanException {
    // Each stage collects its problems in an InvalidBeanException and throws once at the end. A
    // single parse then reports every descriptor error it can find, not only the first.
    if (verbose) {
      Debug.say("BeanLoader.getRDBMSBean("+is+") debug="+debug);
    }

    // Debug.assert_ checks run only when the debug property is set. Otherwise a null stream fails
    // later, when it is read.
    if (debug) Debug.assert_(is != null);

    InvalidBeanException ece = new InvalidBeanException();

    InputStreamReader isr = new InputStreamReader(is);

    DocumentBuilderFactory f = null;
    DocumentBuilder builder = null;

    try  {
      // A parser configuration failure is fatal. There is no builder to go on with, so this throws
      // at once.
      f = DocumentBuilderFactory.newInstance();
      // external general entities are not needed in the descriptor
      f.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder = f.newDocumentBuilder();
    } catch (ParserConfigurationException pce) {
      if (debug) {
        pce.printStackTrace();
      }
      ece.add(pce);
      throw ece;
    }

    // When a document refers to an external entity such as its DTD, the parser asks this resolver
    // for it.
    builder.setEntityResolver(new BeanEntityResolver());

    if (debug) Debug.assert_(builder != null);

    Document document = null;
    Element root = null;        // root element

    try {
      document = builder.parse(new InputSource(is));
      root = document.getDocumentElement();
    } catch (Exception e) {
      // Some parse failures carry no message. Those are replaced by a readable one so the
      // collected report says something useful. Their stack trace is printed only in debug mode,
      // because the replacement loses it.
      if (e.getMessage() == null) {
        if (debug) {
          e.printStackTrace();
        }
        e = new Exception("An unknown error occurred while parsing " +
          "the Weblogic CMP RDBMS deployment descriptor.  " +
          "Check that the deployment descriptor contains well-formed " +
          "and valid XML.");
      }
      // The document did not parse, so there is no tree to walk and this throws at once.
      ece.add(e);
      throw ece;
    }

    RDBMSBean bean = null;

    try {
      // If walkDOMTree throws, its errors are merged into ece. The bean is returned only when
      // walkDOMTree returned normally and nothing was collected.
      bean = walkDOMTree(root);
    } catch (InvalidBeanException ibe) {
      ece.addCollection(ibe);
    }

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }

    return bean;
  }

  /**
   * <p>Process the attribute map of an RDBMS bean.
   *
   * @param bean an <code>RDBMSBean</code> which has already been created.
   * @param aMap a parsed DOM element representing the attribute map for an
   * <code>RDBMSBean</code>.
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processAttributeMap(RDBMSBean bean, Element aMap)
    throws InvalidBeanException {
      if (debug) Debug.assert_(bean != null);
      if (debug) Debug.assert_(aMap != null);

      if (verbose) {
        Debug.say("BeanLoader.processAttributeMap("+bean+" , "+aMap+")");
      }

      // A failure to read the link list aborts. A bad individual link is recorded and skipped, so
      // the other links are still added. Links added before a later error stay on the bean.
      InvalidBeanException ece = new InvalidBeanException();

      List objectLinks = null;

      try {
        objectLinks = DOMReader.getObjectLinks(aMap);
      } catch (DOMProcessingException dpe) {
        ece.add(dpe);
        throw ece;
      }

      if (debug) Debug.assert_(objectLinks != null);

      for (int i=0; i<objectLinks.size(); i++) {

        Element link = (Element) objectLinks.get(i);

        if (debug) Debug.assert_(link != null);

        String beanField = null;
        String dbmsColumn = null;

        try {
          beanField = DOMReader.getBeanField(link);
          dbmsColumn = DOMReader.getDBMSColumn(link);
        } catch (DOMProcessingException dpe) {
          ece.add(dpe);
          continue;
        }

        if (debug) Debug.assert_(beanField != null);
        if (debug) Debug.assert_(dbmsColumn != null);

        if (verbose) {
          Debug.say("Created new Object Link from field '"+
            beanField+"' to column '"+dbmsColumn+"'" );
        }

        bean.addObjectLink(beanField,dbmsColumn);
      }

      // throw ece here if any exceptions were caught
      if (ece.getExceptions().size() > 0) {
        throw ece;
      }
  }

  /**
   * Process bean options
   * @param b An <code>RDBMSBean</code> whose options have not yet been set
   * @param options A parsed DOM element representing the <code>options</code> tag
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processBeanOptions(RDBMSBean b, Element options)
  throws InvalidBeanException {
    if (debug) Debug.assert_(b != null);
    if (debug) Debug.assert_(options != null);

    InvalidBeanException ece = new InvalidBeanException();

    // 1. Quoted names
    String quotedNames = null;

    try {
      // A null value means the option is absent, and the bean keeps its existing setting.
      quotedNames = DOMReader.getUseQuotedNames(options);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    if (quotedNames != null) {
      // Only "true" or "false", in any case, is accepted. Boolean.valueOf also ignores case, so
      // "TRUE" sets true.
      if (quotedNames.equalsIgnoreCase("true") ||
        quotedNames.equalsIgnoreCase("false")) {
          b.setUseQuotedNames(Boolean.valueOf(quotedNames).booleanValue());
        } else {
          ece.add(new IllegalOptionException("use-quoted-names",quotedNames));
        }
    }

    // 2. Transaction Isolation Level
    String txIsolationID = null;

    try {
      txIsolationID = DOMReader.getTransactionIsolation(options);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    if (txIsolationID != null) {
      // The names are matched without regard to case and mapped onto the java.sql.Connection
      // isolation constants.
      if (txIsolationID.equalsIgnoreCase("TRANSACTION_READ_UNCOMMITTED") ||
           txIsolationID.equalsIgnoreCase("TRANSACTION_READ_COMMITTED") ||
           txIsolationID.equalsIgnoreCase("TRANSACTION_REPEATABLE_READ") ||
           txIsolationID.equalsIgnoreCase("TRANSACTION_READ_COMMITTED") ||
           txIsolationID.equalsIgnoreCase("TRANSACTION_SERIALIZABLE")) {
             Integer txID = null;

             if (txIsolationID.equalsIgnoreCase("TRANSACTION_READ_UNCOMMITTED")) {
               txID = new Integer(Connection.TRANSACTION_READ_UNCOMMITTED);
             } else if (txIsolationID.equalsIgnoreCase("TRANSACTION_READ_COMMITTED")) {
               txID = new Integer(Connection.TRANSACTION_READ_COMMITTED);
             } else if (txIsolationID.equalsIgnoreCase("TRANSACTION_REPEATABLE_READ")) {
               txID = new Integer(Connection.TRANSACTION_REPEATABLE_READ);
             } else if (txIsolationID.equalsIgnoreCase("TRANSACTION_SERIALIZABLE")) {
               txID = new Integer(Connection.TRANSACTION_SERIALIZABLE);
             } else {
               // This branch cannot be reached while this name list matches the one in the check
               // above. Keep the two lists in step.
               throw new weblogic.utils.AssertionError(
                 "Unable to find a valid transaction isolation level."
               );
             }

             b.setTransactionIsolation(txID);
           } else {
             ece.add(new IllegalOptionException("transaction-isolation",
               txIsolationID));
           }
    }

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }
  }

  /**
   * <p>Process finder expressions for a particular finder</p>
   *
   * @param finder The finder. At the very least, it must have its
   *               name and query set.
   * @param finder_expressions A list of all of the parsed
   *               finder expression elements for the
   *               specified finder.
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processFinderExpressions(Finder finder,
    List finder_expressions)
  throws InvalidBeanException {
    if (debug) Debug.assert_(finder != null);
    if (debug) Debug.assert_(finder_expressions != null);

    InvalidBeanException ece = new InvalidBeanException();

    for (Iterator i = finder_expressions.iterator(); i.hasNext();) {
      Element expression = (Element) i.next();

      if (debug) Debug.assert_(expression != null);

      // A failure on one expression is recorded, and the next expression is still processed.
      String expr_id = null;
      String expr_path = null;
      String expr_type = null;

      try {
        expr_id = DOMReader.getExpressionNumber(expression);
        if (debug) Debug.assert_(expr_id != null);
        expr_path = DOMReader.getExpressionText(expression);
        if (debug) Debug.assert_(expr_path != null);
        expr_type = DOMReader.getExpressionType(expression);
        if (debug) Debug.assert_(expr_type != null);
      } catch (DOMProcessingException dpe) {
        ece.add(dpe);
        continue;
      }

      int n=-1;

      try {
        // The expression number must parse as an int. For example, "2" gives n = 2, while "two" is
        // recorded as an error and the expression is skipped. The -1 value is never passed on.
        n = Integer.parseInt(expr_id);
      } catch (NumberFormatException nfe) {
        ece.add(
          new InvalidFinderException(
            5,
            expr_id
          )
        );
        continue;
      }

      try {
        finder.addFinderExpression(n,expr_path,expr_type);
      } catch (InvalidFinderException ife) {
        ece.add(ife);
      }
    }

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }
  }

  /**
   * <p>Process the list of finder elements inside a DOM element.
   *
   * @param b An RDBMS bean which already has a populated DBMS
   *          table, schema, object link, name, etc.
   * @param connection_pool the DOM element representing all of the
   *          <code>finder</code> elements for this RDBMS bean.
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processFinderList(RDBMSBean b, Element connection_pool)
  throws InvalidBeanException {
    if (debug) Debug.assert_(b != null);
    if (debug) Debug.assert_(connection_pool != null);

    if (verbose) {
      Debug.say("BeanLoader.processFinderList("+b+" , "+connection_pool+")");
    }

    InvalidBeanException ece = new InvalidBeanException();

    List finders = null;        // a list of finders

    try {
      finders = DOMReader.getFinders(connection_pool);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
      throw ece;
    }

    if (debug) Debug.assert_(finders != null);

    // A bad finder is recorded and skipped, and the later finders are still read.
    for (int i=0; i<finders.size(); i++) {
      Element f = (Element) finders.get(i);

      if (debug) Debug.assert_(f != null);

      String finder_name = null;        // the finder name
      String finder_query = null;       // the finder query

      try {
        finder_name = DOMReader.getFinderMethodName(f);
        finder_query = DOMReader.getFinderQuery(f);
      } catch (DOMProcessingException dpe) {
        ece.add(dpe);
        continue;
      }

      if (debug) Debug.assert_(finder_name != null);
      if (debug) Debug.assert_(finder_query != null);

      Finder finder;

      // Finder construction validates the name and query. If it fails, nothing else of this finder
      // is read.
      try {
        finder = new Finder(finder_name,finder_query);
      } catch (InvalidFinderException ife) {
        ece.add(ife);
        continue;
      }

      try {
        Element finder_params = DOMReader.getFinderMethodParams(f);

        if (finder_params != null) {
          processFinderMethodParams(finder,finder_params);
        }

        List finder_expressions = DOMReader.getFinderExpressions(f);

        processFinderExpressions(finder,finder_expressions);

        Element finder_options = DOMReader.getFinderOptions(f);

        if (finder_options != null) {
          processFinderOptions(finder,finder_options);
        }
      } catch (DOMProcessingException dpe) {
        ece.add(dpe);
        continue;
      } catch (InvalidBeanException ibe) {
        ece.addCollection(ibe);
        continue;
      }

      // A finder reaches the bean only when its parameters, expressions and options all processed
      // without error.
      b.addFinder(finder);
    }

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }
  }

  /**
   * <p>Process the list of method parameters inside a <code>finder</code>
   * element.</p>
   * @param finder a previously created <code>Finder</code> relating to
   * the current RDBMS bean element.
   * @param finder_params the DOM element representing the parameter
   * list to be parsed.
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processFinderMethodParams(Finder finder,
                                         Element finder_params)
  throws InvalidBeanException {
    if (debug) Debug.assert_(finder != null);
    if (debug) Debug.assert_(finder_params != null);

    if (verbose) {
      Debug.say("BeanLoader.processFinderMethodParams("+finder+" , "+finder_params+")");
    }

    InvalidBeanException ece = new InvalidBeanException();

    List params = null;

    try {
      params = DOMReader.getFinderParams(finder_params);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
      throw ece;
    }

    if (debug) Debug.assert_(params != null);

    // Parameter types are added in document order, one per parameter element.
    for (int i=0; i<params.size(); i++)
      finder.addParameterType((String)params.get(i));

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }
  }

  /**
   * <p>Process finder options</p>
   *
   * @param finder The finder. At the very least, it must
   *               have its name and query set.
   * @param options DOM element representing the finder
   *                options.
   * @throws InvalidBeanException if the input XML is invalid.
   */
  private void processFinderOptions(Finder finder, Element options)
  throws InvalidBeanException {
    if (debug) Debug.assert_(finder != null);
    if (debug) Debug.assert_(options != null);

    InvalidBeanException ece = new InvalidBeanException();

    Finder.FinderOptions finder_options = new Finder.FinderOptions();
    String tempBoolean = null;

    try {
      // An absent find-for-update leaves that option as FinderOptions was constructed. new
      // Boolean(String) yields true only for "true" in any case; any other text yields false.
      tempBoolean = DOMReader.getFindForUpdate(options);
      if (tempBoolean != null)
        finder_options.setFindForUpdate(new Boolean(tempBoolean));
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    // The options object is attached whether or not find-for-update was present.
    finder.setFinderOptions(finder_options);

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }
  }

  /**
   * Walk a DOM tree and build an RDBMSBean from it
   * @param root The top level of the DOM tree
   * @return A fully populated <code>RDBMSBean</code>
   * @exception InvalidBeanException if errors were detected
   */
  private RDBMSBean walkDOMTree(Element root)
  throws InvalidBeanException {

    if (verbose) {
      Debug.say("BeanLoader.walkDOMTree("+root+")");
    }

    if (debug) Debug.assert_(root != null);

    RDBMSBean b = new RDBMSBean();
    InvalidBeanException ece = new InvalidBeanException();

    // The root tag is checked against "weblogic-rdbms-bean" before any field is read.
    DOMReader.validate(root.getTagName(),"weblogic-rdbms-bean");

    try {
      // Each section has its own try, so one missing or invalid part does not hide errors in the
      // others.
      b.setPoolName(DOMReader.getPoolName(root));
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    try {
      b.setSchemaName(DOMReader.getSchemaName(root));
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    try {
      b.setTableName(DOMReader.getTableName(root));
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    }

    try {
      Element aMap = DOMReader.getAttributeMap(root);
      processAttributeMap(b,aMap);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    } catch (InvalidBeanException ibe) {
      ece.addCollection(ibe);
    }

    try {
      Element connectionPool = DOMReader.getFinderList(root);
      // Finders are processed after pool, schema, table and attribute map. processFinderList
      // expects those to be set on the bean already.
      processFinderList(b,connectionPool);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    } catch (InvalidBeanException ibe) {
      ece.addCollection(ibe);
    }

    try {
      Element options = DOMReader.getOptions(root);
      processBeanOptions(b,options);
    } catch (DOMProcessingException dpe) {
      ece.add(dpe);
    } catch (InvalidBeanException ibe) {
      ece.addCollection(ibe);
    }

    if (verbose) {
      Debug.say("BeanLoader created new RDBMSBean "+b);
    }

    // throw ece here if any exceptions were caught
    if (ece.getExceptions().size() > 0) {
      throw ece;
    }

    return b;
  }
}
