/*
 * Reads an EJB RDBMS persistence descriptor in the 5.1.0 DTD format and loads its contents into an
 * EJB 2.0 RDBMSBean. A ProcessorDriver parses the document and calls preProc and postProc for each
 * element. Both look up the element's full dot-delimited path in the static paths table and
 * dispatch to a numbered __pre or __post method. Only the __post methods do work: they validate
 * the element text and store it in shared loader state such as rdbmsBean, the current field, and
 * the current finder's name, parameters and query. A Finder is built when a finder element ends,
 * and options the target bean has no place for are logged as warnings instead.
 */
package weblogic.ejb20.utils.ddconverter;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.codegen.ClassUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.InvalidFinderException;
import weblogic.ejb20.cmp11.rdbms.finders.WLQLtoEJBQL;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

public final class WebLogicCmp20Loader_WLS510 extends CMPLoader
  implements XMLProcessor, InProcessor 
{
    private static final boolean debug = true;
    private static final boolean verbose = true;

    /**
     * Maps a full element path to the case number used by both preProc and postProc. Elements
     * whose paths are absent, including all enclosing elements, are silently skipped.
     */
    private static final Map paths = new HashMap();

    /**
     * Parser front end that resolves the DTD from the local resource named by these identifiers
     * and calls back into this object. Each process method simply delegates to it.
     */
    private ProcessorDriver driver =
        new ProcessorDriver( (InProcessor) this,
        "-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN",
        "/weblogic/ejb20/cmp11/rdbms/weblogic-rdbms-persistence.dtd"
        );

    static {
        paths.put(".weblogic-rdbms-bean.attribute-map.object-link.dbms-column.",
            new Integer(1));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.finder-query.",
            new Integer(2));
        paths.put(".weblogic-rdbms-bean.options.use-quoted-names.",
            new Integer(3));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.",
            new Integer(4));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.finder-expression.",
            new Integer(5));
        paths.put(".weblogic-rdbms-bean.pool-name.",
            new Integer(6));
        paths.put(".weblogic-rdbms-bean.attribute-map.object-link.bean-field.",
            new Integer(7));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.method-params.method-param.",
            new Integer(8));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.finder-options.find-for-update.",
            new Integer(9));
        paths.put(".weblogic-rdbms-bean.options.transaction-isolation.",
            new Integer(10));
        paths.put(".weblogic-rdbms-bean.table-name.",
            new Integer(11));
        paths.put(".weblogic-rdbms-bean.schema-name.",
            new Integer(12));
        paths.put(".weblogic-rdbms-bean.finder-list.finder.method-name.",
            new Integer(13));
    }

    private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN";
    private static final String localDTDResourceName = "/weblogic/ejb20/cmp11/rdbms/weblogic-rdbms-persistence.dtd";

    /**
     * Runs at the end of dbms-column and pairs the column with the field that __post_7 recorded
     * from bean-field. It therefore relies on bean-field having been processed earlier in the same
     * object-link.
     */
    private void __post_1 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        // Empty text is rejected here, as in the other value handlers, with a message naming the
        // element path.
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.attribute-map.object-link.dbms-column." + 
                " must be a non-empty string");
        }

        rdbmsBean.addFieldColumnMapping(getCurrentField(),  value);

    }

    private void __post_10 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.options.transaction-isolation." + 
                " must be a non-empty string");
        }

        // Accepts only the four isolation names, compared case-sensitively. Anything else, such as
        // transaction_read_committed in lower case, fails validation.
        if (! ("TRANSACTION_SERIALIZABLE".equals(value) ||
               "TRANSACTION_READ_COMMITTED".equals(value) ||
               "TRANSACTION_READ_UNCOMMITTED".equals(value) ||
               "TRANSACTION_REPEATABLE_READ".equals(value))) {
          throw new SAXValidationException(".weblogic-rdbms-bean.options.transaction-isolation." + 
            " must be one of the values: TRANSACTION_SERIALIZABLE,TRANSACTION_READ_COMMITTED,TRANSACTION_READ_UNCOMMITTED,TRANSACTION_REPEATABLE_READ");
        }

        setIsolationlevel(value);

    }

    private void __post_11 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.table-name." + 
                " must be a non-empty string");
        }

        // If __post_12 stored a schema name first, the table is appended to it, so schema S then
        // table T gives S.T; otherwise the table name is stored as is.
        String tablename = rdbmsBean.getTableName();
        if (tablename == null || tablename.length() == 0) {
          rdbmsBean.setTableName(value);
        } else {
          rdbmsBean.setTableName(tablename + "." + value);
        }

    }

    private void __post_12 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.schema-name." + 
                " must be a non-empty string");
        }

        // The schema is held in the table-name slot so that __post_11 can append the table to it.
        rdbmsBean.setTableName(value);

    }

    private void __post_13 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.finder-list.finder.method-name." + 
                " must be a non-empty string");
        }

            // Kept until the enclosing finder element ends, where __post_4 uses it to build the
            // Finder.
            currentMethodName = value;

    }

    private void __post_2 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.finder-list.finder.finder-query." + 
                " must be a non-empty string");
        }

                // Converts the finder query from WLQL to EJB QL. On failure the error is logged
                // and currentQueryText becomes null, so __post_4 skips this finder without
                // stopping the load.
                String wlql = value;

            try {
                currentQueryText = WLQLtoEJBQL.doWLQLtoEJBQL(wlql);
            }
            catch (RDBMSException rdbmse) {
                log.logError( CMPLoader.fmt.qlConversion(wlql, rdbmse.toString()) );
                currentQueryText = null;      // Make finder unusable
            }             

    }

    /**
     * use-quoted-names is not carried into the loaded bean; its presence only produces a warning.
     */
    private void __post_3 (ProcessingContext context) 
	throws SAXProcessorException 
    {
           log.logWarning( CMPLoader.fmt.useQuotedNames() );

    }

    /**
     * Runs when a finder element ends, after its method-name, method-param and finder-query
     * children have been handled. It turns the accumulated values into a Finder added to
     * rdbmsBean.
     */
    private void __post_4 (ProcessingContext context) 
	throws SAXProcessorException 
    {
        try {

	  // A null query marks a conversion failure in __post_2. Such a finder is skipped, but the
	  // accumulated values are still reset below.
	  if (currentQueryText != null) {
            Finder finder = new Finder(currentMethodName,  currentQueryText);

            /**
             * Set parameter types
             */
            Class[] params = new Class[currentMethodParams.size()];
            // Resolves each parameter type name in the order the method-param elements appeared. A
            // name that ClassUtils cannot resolve aborts with AssertionError.
            Iterator p = currentMethodParams.iterator();
            for (int i=0; i<params.length; i++) {
                String paramName = (String) p.next();
                try {
                  params[i] =  ClassUtils.nameToClass(paramName, null);
                }
                catch (ClassNotFoundException cnfe) {
                  throw new weblogic.utils.AssertionError("Class not found: "
                       + paramName);
                }
            }
            finder.setParameterClassTypes(params);

            rdbmsBean.addFinder(finder);
          }

            // reset for the next finder
            resetFinderParams();

        }
        catch (InvalidFinderException ife) {
            // An invalid finder is logged together with its stack trace and then dropped; loading
            // continues with the next finder.
            log.logError(CMPLoader.fmt
            .invalidFinderDecl(currentMethodName, currentQueryText, 
              StackTraceUtils.throwable2StackTrace(ife)));
            // reset for the next finder
            resetFinderParams();
        }

    }

    /**
     * finder-expression is not converted; its presence only logs a warning.
     */
    private void __post_5 (ProcessingContext context) 
	throws SAXProcessorException 
    {
           log.logWarning( CMPLoader.fmt.noFinderExpression() );

    }

    private void __post_6 (ProcessingContext context) 
	throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.pool-name." + 
                " must be a non-empty string");
        }

      // Creates the bean if none exists yet, so pool-name can be the first element to use it.
      if (rdbmsBean == null) {
        rdbmsBean = new RDBMSBean();
      }
      
      // The pool name is stored as the data source name, and a warning reports that mapping.
      log.logWarning( CMPLoader.fmt.dataSource(value) );
      rdbmsBean.setDataSourceName(value);

    }

    private void __post_7 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.attribute-map.object-link.bean-field." + 
                " must be a non-empty string");
        }

                // Remembered so that the following dbms-column in the same object-link can be
                // paired with it by __post_1.
                setCurrentField(value);

    }

    private void __post_8 (ProcessingContext context) 
            throws SAXProcessorException, SAXValidationException 
    {
        String value = Functions.value(context);
        if (value.length() == 0) {
            throw new SAXValidationException(".weblogic-rdbms-bean.finder-list.finder.method-params.method-param." + 
                " must be a non-empty string");
        }

            // Appended in document order, so a value's position in the list becomes its parameter
            // position in __post_4.
            currentMethodParams.add(value);

    }

    private void __post_9 (ProcessingContext context) 
	throws SAXProcessorException 
    {
                // Boolean.valueOf yields true only for the text true, ignoring case. Any other
                // text, including empty text, yields false without raising a validation error.
                currentFinderOption = Boolean.valueOf(Functions.value(context));

    }

    /**
     * The __pre hooks are all empty. Nothing happens when a matched element starts, because each
     * handler works on the element's complete text at its end.
     */
    private void __pre_1 (ProcessingContext context) 

    {

    }

    private void __pre_10 (ProcessingContext context) 

    {

    }

    private void __pre_11 (ProcessingContext context) 

    {

    }

    private void __pre_12 (ProcessingContext context) 

    {

    }

    private void __pre_13 (ProcessingContext context) 

    {

    }

    private void __pre_2 (ProcessingContext context) 

    {

    }

    private void __pre_3 (ProcessingContext context) 

    {

    }

    private void __pre_4 (ProcessingContext context) 

    {

    }

    private void __pre_5 (ProcessingContext context) 

    {

    }

    private void __pre_6 (ProcessingContext context) 

    {

    }

    private void __pre_7 (ProcessingContext context) 

    {

    }

    private void __pre_8 (ProcessingContext context) 

    {

    }

    private void __pre_9 (ProcessingContext context) 

    {

    }

    /**
     * Called as each element ends. Unknown paths are ignored, and a known path runs its handler,
     * whose exceptions propagate back to the driver.
     */
    public void postProc (ProcessingContext context) 
            throws SAXProcessorException 
    {
        Debug.assert_(context != null);
        String path = context.getPath();
        Debug.assert_(path != null);
        Integer i = (Integer) paths.get(path);
        if (i == null) {
            return;
        }

        switch (i.intValue()) {
        case 1:
            __post_1(context);
            break;

        case 2:
            __post_2(context);
            break;

        case 3:
            __post_3(context);
            break;

        case 4:
            __post_4(context);
            break;

        case 5:
            __post_5(context);
            break;

        case 6:
            __post_6(context);
            break;

        case 7:
            __post_7(context);
            break;

        case 8:
            __post_8(context);
            break;

        case 9:
            __post_9(context);
            break;

        case 10:
            __post_10(context);
            break;

        case 11:
            __post_11(context);
            break;

        case 12:
            __post_12(context);
            break;

        case 13:
            __post_13(context);
            break;

        // Reached only if paths holds a number that has no case in this switch.
        default:
            throw new weblogic.utils.AssertionError(
                i.toString());

        }

    }

    /**
     * Mirrors postProc for element starts. Because every __pre hook is empty, its only effect is
     * the assertions on the context and its path.
     */
    public void preProc (ProcessingContext context)
      throws SAXProcessorException 
    {
        Debug.assert_(context != null);
        String path = context.getPath();
        Debug.assert_(path != null);
        Integer i = (Integer) paths.get(path);
        if (i == null) {
            return;
        }

        switch (i.intValue()) {
        case 1:
            __pre_1(context);
            break;

        case 2:
            __pre_2(context);
            break;

        case 3:
            __pre_3(context);
            break;

        case 4:
            __pre_4(context);
            break;

        case 5:
            __pre_5(context);
            break;

        case 6:
            __pre_6(context);
            break;

        case 7:
            __pre_7(context);
            break;

        case 8:
            __pre_8(context);
            break;

        case 9:
            __pre_9(context);
            break;

        case 10:
            __pre_10(context);
            break;

        case 11:
            __pre_11(context);
            break;

        case 12:
            __pre_12(context);
            break;

        case 13:
            __pre_13(context);
            break;

        default:
            throw new weblogic.utils.AssertionError(i.toString());

        }

    }


  /**
   * Parses the descriptor from a file. The results accumulate in rdbmsBean and the related loader
   * state rather than being returned.
   */
  public void process(File file) 
    throws IOException, XMLParsingException, XMLProcessingException 
  {
    driver.process(file);
  }

  public void process(Reader reader) 
    throws IOException, XMLParsingException, XMLProcessingException 
  {
    driver.process(reader);
  }

  public void process(String string) 
    throws IOException, XMLParsingException, XMLProcessingException 
  {
    driver.process(string);
  }
}
