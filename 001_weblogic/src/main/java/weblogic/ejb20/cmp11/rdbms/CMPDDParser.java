package weblogic.ejb20.cmp11.rdbms;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * <p>Abstract class CMPDDParser provides a common set of
 *    methods to parsers of the CMP deployment descriptor,
 * so that each has a common way to get access to the
 * parsed descriptor objects.
 * </p>
 * 
 */

public abstract class CMPDDParser {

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
 
  // The CMP descriptor is parsed into a Map of RDBMSBeans
  /** The parsed RDBMSBeans, keyed by EJB name */
  private static Map beans = new HashMap();
  /**
   * The field name last set by setCurrentField. It is null until then.
   */
  private String currentField = null;
  /** EJBName used for the RDBMSBean being traversed */
  private String currentEJBName = null;
  /** Name of the table of the RDBMSBean being traversed */
  private String currentTableName = null;
  /** Current relation name */
  private String currentRelationName = null;
  /** The column map object being contructed */
  private RDBMSBean.ObjectLink currentColumnMap = null;

  // Finder building stuff
  /** The name of the finder being traversed */
  protected String currentFinderName;
  /** The parameter collection for the finder being traversed */
  protected Collection currentFinderParams;
  /**
   * The query text of the finder being traversed.
   */
  protected String currentQueryText;
  /** A flag indicating whether to do "select for update" or not */
  protected boolean currentFinderOption;
  /** Sql generation information for finder expressions */
  protected Collection currentFinderExpresssions;
  /**
   * -1 means no expression number has been read yet.
   */
  protected int currentExpressionNumber;
  protected String currentExpressionText;
  protected String currentExpressionType; // allows finder expressions
  // of different types

  // The static RDBMSBeanHolder inner class holds the RDBMSBean
  // currently being processed
 
  static class RDBMSBeanHolder {
    /** To hold the RDBMSBean being traversed */
    public static RDBMSBean bean;
  }
  
  /**
   * Starting from non-null values means the getters and the finder fields hold values before the
   * first bean is traversed.
   */
  public CMPDDParser() {
    currentEJBName = new String();
    resetFinderParams();
  }

  /** Add an RDBMSBean to the map of EJBNames to RDBMSBeans */
  public void addRDBMSBean(RDBMSBean RDBMSbean) {
    // The map is static, so every parser instance shares it. A bean whose EJB name is already
    // present replaces the earlier entry.
    beans.put(RDBMSbean.getEjbName(), RDBMSbean);
  }

  private RDBMSBean findBeanWithRelationNamed(String relationName) {
    return new RDBMSBean(); 
  }

  public RDBMSBean.ObjectLink getCurrentColumnMap() {
    return currentColumnMap;
  }

  protected String getCurrentEJBName() { return currentEJBName; }

  public String getCurrentField() { return currentField; }

  /** Get the RDBMSBean corresponding to the named EJB */
  public static RDBMSBean getRDBMSBean(String ejbName) {
    // Returns null when no bean was added under this name.
    return (RDBMSBean)beans.get(ejbName);
   }

  /** Return the map of RDBMSBeans parsed from the XML deployment descriptor */
  public static Map getRDBMSBeanMap() {
    // Returns the shared map itself. Changes made through it are seen by all parsers.
    return beans;
  }

  /** Print a message to standard output */
  private static void log(String msg) {
    System.out.println("***<CMPDDParser> " + msg);
  }
  
  public abstract void process(Reader src) throws IOException, 
						  XMLParsingException,
						  XMLProcessingException;
    
  /**
   * This clears only the expression being built. The collected expressions are kept.
   */
  protected void resetFinderExpression() {
    currentExpressionNumber = -1;
    currentExpressionText = new String();
    currentExpressionType = new String();
  }

  /**
   * Fresh collections are created so that one finder's parameters and expressions never carry over
   * to the next.
   */
  protected void resetFinderParams() {
    currentFinderName = new String();
    currentFinderParams = new ArrayList();
    currentQueryText = new String();
    currentFinderOption = false;
    currentFinderExpresssions = new ArrayList();
    resetFinderExpression();
  }

  /**
   * Set the currentColumnMap variable
   * @param link the currentColumnMap
   */
  public void setCurrentColumnMap(RDBMSBean.ObjectLink link) {
    currentColumnMap = link;
  }

  public void setCurrentEJBName(String ejbName) {
    currentEJBName = ejbName;
  }

  public void setCurrentField(String fieldName) {
    currentField = fieldName;
  }

  public void setCurrentTableName(String tableName) {
    currentTableName = tableName;
  }

}
