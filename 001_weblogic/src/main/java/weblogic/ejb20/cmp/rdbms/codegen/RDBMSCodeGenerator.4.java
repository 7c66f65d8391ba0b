package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {

  /**
   * These are read once when the class loads. Setting the property to any value, even an empty
   * one, turns the flag on.
   */
  private static final boolean debug   = (System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null);
  private static final boolean verbose = (System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null);
  


  private RDBMSBean bean = null; 

  private List cmpFieldNames = null;
  private List pkFieldNames = null;

  private Map ejbSelectBeanTargetMap = null;

  private Finder curFinder = null;
  private String curField = null;
  // Current indentation level of the generated code
  private int level = 0;

  /**
   * The persistence manager comes first, then one manager per non-remote field, then one per
   * ejbSelect target bean.
   */
  public String declareManagerVars() {
    StringBuffer retVal = new StringBuffer();

    retVal.append(lvl(0) + "private RDBMSPersistenceManager " 
		  + pmVar() + ";" + PlatformConstants.EOL);

    // Declare managers for CMR fields
    Iterator i = bean.getAllFieldNames().iterator();
    while (i.hasNext()) {
      String field = (String) i.next();
      // Remote fields get no manager variable.
      if (!bean.isRemoteField(field))
        retVal.append(declareManagerVarField(field));
    }

    // Declare managers for the ejbSelect bean targets
    i = ejbSelectBeanTargetMap.keySet().iterator();
    while (i.hasNext()) {
      String beanTarget = (String) i.next();
      retVal.append(declareManagerVarBean(beanTarget));
    }

    return retVal.toString();
  }



  public String declareOrderedSetVar() {
    return lvl(2) + "java.util.Set " + orderedSetVar() 
      + " = new weblogic.ejb20.utils.OrderedSet();";
  }

  public String declareOtherPkVar() {
    StringBuffer retVal = new StringBuffer();
    CMPBeanDescriptor cbd = ((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor();

    retVal.append(pk_class() + " " + otherPkVar() + " = ");

    // A compound key starts as a new instance so its fields can be filled in one by one. A simple
    // key starts as null and is assigned whole.
    if (cbd.hasComplexPrimaryKey()) {
      retVal.append("new " + pk_class() + "();");
    } else {
      retVal.append("null;");
    }

    return retVal.toString();
  }

  public String declarePkVar() {
    return lvl(2) + pk_class() + " " + pkVar() + " = null;";
  }

  public String declarePkVarIfLoadsBean() throws CodeGenerationException {
    if (curFinder.finderLoadsBean())
      return declarePkVar();
    else
      return "";
  }


  // Declares the subClass specific fields
  public String declareRelationFieldVars() {
    StringBuffer retVal = new StringBuffer();
    Iterator i = bean.getAllFieldNames().iterator();
    while (i.hasNext()) {
      String field = (String) i.next();
      String fieldVar = fieldVarName(field);
      String fieldClass = ClassUtils.classToJavaSourceType(bean.getFieldClass(field));

      // *** Only define fields that will be used in the generated classes
      if (bean.needCodeForField(field)) {
        retVal.append(lvl(2) + "public ");
        retVal.append(fieldClass + " ");
        retVal.append(fieldVar + ";");
        retVal.append(PlatformConstants.EOL);
      }
    }
    return retVal.toString();
  }

  /**
   * Declares the result variables of the current finder.
   */
  public String declareResultVar() {
    StringBuffer retVal = new StringBuffer();

    // A Set finder gets both a HashSet and an OrderedSet, and a Collection finder with SELECT
    // DISTINCT also gets a set. Single-result finders declare neither. The bean or primary-key
    // variable is always added last.
    if (curFinder.isMultiFinder()) {
      if (curFinder.isSetFinder()) {
        retVal.append(declareSetVar() + PlatformConstants.EOL);
        retVal.append(declareOrderedSetVar() + PlatformConstants.EOL);
      } else {
        retVal.append(declareColVar() + PlatformConstants.EOL);
        if (curFinder.isSelectDistinct()) {
          retVal.append(declareSetVar() + PlatformConstants.EOL);
        }
      }
    }

    if (curFinder.finderLoadsBean())
      retVal.append(declareBeanVar());
    else
      retVal.append(declarePkVar());

    return retVal.toString();
  }   

  public String declareSetEntityContextMethod() {
    return declareBeanMethod("setEntityContext",
       new Class[] {javax.ejb.EntityContext.class});
  }


  public String declareSetVar() {
    return lvl(2) + "java.util.Set " + setVar() 
      + " = new java.util.HashSet();";
  }

  /**
   * Decrements first and then returns the indentation for the new, lower level, so a closing brace
   * lines up with its opening line. Each call must be paired with an earlier upLvl or the level
   * drifts for all later output.
   */
  private String dnLvl() {
    level--;
    return lvl();
  }


  /* Generates code that appends FOR UPDATE to the query when the
     current transaction asks for select for update.
   */
  public String doSelectForUpdateMaybe() {
    StringBuffer retVal = new StringBuffer();
    retVal.append(lvl() + "tx = ");
    retVal.append("TxHelper.getTransactionManager().getTransaction();");
    retVal.append(PlatformConstants.EOL);

    retVal.append(lvl() + "selectForUpdate = (Boolean)");
    retVal.append("((weblogic.transaction.internal.TransactionImpl)tx).");
    retVal.append("getProperty(TxConstants.SELECT_FOR_UPDATE);");
    retVal.append(PlatformConstants.EOL);

    retVal.append(lvl() + "if (selectForUpdate != null) {");
    retVal.append(PlatformConstants.EOL);
    // upLvl raises the indentation by one for the inner test and dnLvl lowers it again before the
    // closing brace, so the level is the same after this method as before it. FOR UPDATE is
    // appended only when the transaction property is present and true; if it is absent, the query
    // is left as it is.
    retVal.append(upLvl() + "if (selectForUpdate.booleanValue()) {");
    retVal.append(lvl() + queryVar() + " = " + queryVar());
    retVal.append(" + \" FOR UPDATE \";");
    retVal.append(lvl() + "}");
    retVal.append(PlatformConstants.EOL);
    retVal.append(dnLvl() + "}");

    return retVal.toString();
  }

  ///////////////////////////////////////////////////////////
  public String doSetMethodNameForField() {
    return doSetMethodName(curField);
  }

  /**
   * Capitalizes only the first character; for example, "name" gives prefix + "doSetName". An empty
   * field name would make substring throw.
   */
  private String doSetMethodName(String fieldName) {
    return varPrefix() + "doSet" + 
      fieldName.substring(0,1).toUpperCase()+
      fieldName.substring(1);
  }

  public String ejbLoadExceptionList() {
    StringBuffer retVal = new StringBuffer();
    // getMethod finds only public methods, including inherited ones. A bean without a public
    // ejbLoad is treated as an internal error. With thrown types A and B this yields " throws A,
    // B"; with no declared exceptions it yields an empty string.
    Class beanClass = ((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().getBeanClass();

    try {
      Method m = beanClass.getMethod("ejbLoad");
      if (debug)
        Debug.assert_(m != null);
      Class [] ex = m.getExceptionTypes();
      if (ex.length > 0) {
        retVal.append(" throws ");
        for (int i = 0; i < ex.length; i++) {
          retVal.append(javaCodeForType(ex[i]));
          if (i < ex.length - 1) {
            retVal.append(", ");
          }
        }
      }
    } catch (NoSuchMethodException e) {
      throw new weblogic.utils.AssertionError("Unable to find ejbLoad on class '" + beanClass.getName() + "'.");
    }

    return retVal.toString();
  }
      
  public String ejbSelectFieldResultVar() {
    return varPrefix() + "retVal";
  }

  private String ejbSelectMDName(String targetBeanPK) throws CodeGenerationException {
    return MethodUtils.convertToEjbSelectInternalName(targetBeanPK);
  }

  /**
   * Finders return an empty string here. For an ejbSelect, the emitted code runs after one row has
   * been read, and any further row makes it throw a FinderException that includes the query text.
   */
  public String ejbSelectSingleGotMultiException() {
    if (curFinder.isFinder())
      return "";

    StringBuffer retVal = new StringBuffer();

    retVal.append("if (" + rsVar() + ".next()) {");
    retVal.append(PlatformConstants.EOL);
    retVal.append(lvl(4) 
                + "throw new javax.ejb.FinderException(\"");
    retVal.append("ejbSelect '" + finderMethodName() 
                  + "', has returned more than one value.\"+" + PlatformConstants.EOL);
    retVal.append(lvl(5) 
                  + "\"We were expecting only ONE value.  ");
    retVal.append("See EJB2.0 specification public draft section 9.8.8\"+" 
                  + PlatformConstants.EOL);
    retVal.append(lvl(5) 
                  + "\"query: \"+ " + queryVar() + " );");
    retVal.append(PlatformConstants.EOL);
    retVal.append(lvl(3) + "}");
    retVal.append(PlatformConstants.EOL);
    
    return retVal.toString();
  }


  ///////////////
  // We need to retrieve the result set from the ejbSelect query 
  // and insert the data into the return collection set.  
  // This takes place in the ejbSelect method only.  
  public String ejbSelect_result_set_to_collection_class() 
    throws CodeGenerationException {
    if (debug)
      Debug.assert_(curFinder != null);

    StringBuffer retVal = new StringBuffer();
    Class collType = curFinder.getReturnClassType();
  
    // An ejbSelect collection result may only be a Collection or a Set; any other type stops
    // generation.
    if (collType.equals(java.util.Collection.class)) {
      retVal.append(parse(getProductionRule("ejbSelectFieldToCollection")));
    } else if (collType.equals(java.util.Set.class)) {
      retVal.append(parse(getProductionRule("ejbSelectFieldToSet")));
    } else {
      throw new weblogic.utils.AssertionError("Invalid return type for ejbSelect.");
    }

    return retVal.toString();
  }

  /**
   * Using the return class of a remote finder, we decide how to
   * load the result
   */
  public String execRemoteFinderByReturnClass() throws CodeGenerationException {
    StringBuffer retVal = new StringBuffer();
    String returnClassName = getRemoteFinderReturnClass().getName();

    // Matching is by class name. Any return type other than Collection or Enumeration is handled
    // as a single-object finder.
    if (returnClassName.equals("java.util.Collection")) {
      retVal.append(parse(getProductionRule("remoteFinderExecCollection")));
    } else if (returnClassName.equals("java.util.Enumeration")) {
      retVal.append(parse(getProductionRule("remoteFinderExecEnumeration")));
    } else {
      // Must be single return
      retVal.append(parse(getProductionRule("remoteFinderExecSingle")));
    }
    return retVal.toString();
  }

  public String existsMethodName() {
    return varPrefix() + "exists";
  }



  public String fieldClassForCmpField() {
    return ClassUtils.classToJavaSourceType(bd.getFieldClass(curField));
  }

  public String fieldNameForField() {
    return curField;
  }

  public String fieldVarForField() {
    return fieldVarName(curField);
  }

  /**
   * For example, "age" gives prefix + "age_field_". The _finder_ name below follows the same
   * pattern, so the two never clash for the same field.
   */
  private String fieldVarName(String fieldName) {
    return varPrefix() + fieldName + "_field_";
  }


  /////////////
  public String findOrEjbSelectBeanNotFound() {
    StringBuffer retVal = new StringBuffer();
    retVal.append(lvl(2) + "throw new ");
    // Finders report a missing bean with ObjectNotFoundException, while ejbSelect methods use the
    // more general FinderException.
    if (curFinder.isFinder())
      retVal.append("javax.ejb.ObjectNotFoundException(");
    else
      retVal.append("javax.ejb.FinderException(");

    retVal.append("\"Bean not found in '");
    retVal.append(finderMethodName() + "'.\");");
    return retVal.toString();
  }



  // Comma separated list of the columns the finder selects
  public String finderColumnsSql() throws EJBCException {
    StringBuffer retVal = new StringBuffer();
    List fields = null;
    // Loading the bean needs every CMP column; otherwise only the primary-key columns are
    // selected.
    if (curFinder.finderLoadsBean()) {
      fields = cmpFieldNames;
    } else {
      fields = pkFieldNames;
    }

    // Writes a comma between columns but not after the last one. For example, fields x, y, z give
    // "X, Y, Z" using their escaped column names.
    int i = 0;
    Iterator iter = fields.iterator();
    while (iter.hasNext()) {
      String cmpField = (String) iter.next();
      String col = bean.getCmpColumnForField(cmpField);
      if (debug)
        Debug.assert_(col != null);

      retVal.append(RDBMSUtils.escQuotedID(col));
      if (i < fields.size() - 1) 
        retVal.append(", ");
      i++;
    }

    return retVal.toString();
  }

  public String finderInvokerForField() {
    // For remote fields the finder is called on the home. The parameter method below then adds no
    // leading finder argument, whereas local fields pass the finder variable followed by ", " so
    // the next argument fits after it.
    if (bean.isRemoteField(curField))
      return homeVarForField();
    else
      return bmVarForField();
  }

  public String finderMethodName() {
    if (debug)
      Debug.assert_(curFinder != null);
    return curFinder.getName();
  }

  public String finderParamForField() {
    if (bean.isRemoteField(curField))
      return "";
    else
      return finderVarForField() + ", ";
  }

  public String finderQuery() {
    if (verbose) {
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.finderQuery() called for method " + curFinder.getName());
    }
    if (debug) {
      Debug.assert_(curFinder != null);
      Debug.assert_(curFinder.getSQLQuery() != null);
    }
    return curFinder.getSQLQuery();
  }

  public String finderVarForField() {
    return finderVarName(curField);
  }

  private String finderVarName(String fieldName) {
    return varPrefix() + fieldName + "_finder_";
  }

  public String fkVar() {
    return varPrefix() + "fk";
  }

  /**
   * A remote relation or a target with a single-column key needs only one foreign-key variable, so
   * the first column's variable is used. A compound key is held in the shared fk variable instead.
   * The column list must not be empty, or next() throws.
   */
  public String fkVarForField() {
    if (bean.isRemoteField(curField) || 
	!bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {

      // Just use the single fk for remote or simple pk's
      String fkColName = (String) bean.getForeignKeyColNames(curField).iterator().next();
      String fkVarName = bean.variableForField(curField, fkColName);
      return "this." + fkVarName;

    } else {
      return fkVar();
    }
  }

  public String fkVarForFieldIsNull() {
    StringBuffer retVal = new StringBuffer();

    Iterator i = bean.getForeignKeyColNames(curField).iterator();

    // Produces a test that is true only when every foreign-key variable is null. For two columns a
    // and b, this gives "(a==null && b==null)".
    retVal.append("(");
    while (i.hasNext()) {
      String col = (String) i.next();
      String fieldVar = bean.variableForField(curField, col);
      retVal.append(fieldVar + "==null");
      if (i.hasNext())
        retVal.append(" && ");
    }
    retVal.append(")");
    return retVal.toString();
  }

  private List foreignKeyVarNames(String fieldName) {
    Iterator i = bean.getForeignKeyColNames(fieldName).iterator();
    List fkTargetVars = new ArrayList();
    while (i.hasNext()) {
      // target pk col name
      String targetCol = (String) i.next(); 
      String var = bean.variableForField(fieldName, targetCol);
      fkTargetVars.add(var);
    }

    return fkTargetVars;
  }
  /////////////////////////////
  ///
  ///  The following methods generate CMR methods
  ///


  // They use the production rules to generate the CMR methods.
  // These are the CMR getters for OneToOne, OneToMany, ManyToOne,
  // and ManyToMany relationships
  //
  // For relationships involving a remote Entity Bean, this method
  // will use the RemoteGenerator Class to generate the return
  // collection
  private String generateCmrGetterMethod() throws CodeGenerationException {
    StringBuffer retVal = new StringBuffer();

    String fieldClass = ClassUtils.classToJavaSourceType(bean.getFieldClass(curField));

    retVal.append(lvl() + "public ");
    retVal.append(fieldClass + " ");
    retVal.append(getMethodNameForField());
    retVal.append("() {");
    retVal.append(PlatformConstants.EOL);

    try {
      // Generate the body
      if (bean.isOneToOneRelation(curField)) {
        if (bean.isForeignKeyField(curField)) {
          retVal.append(parse(getProductionRule("oneToOneGetterBody_fkOwner")));
        } else {
          retVal.append(parse(getProductionRule("oneToOneGetterBody")));
        }
      } else if (bean.isOneToManyRelation(curField)) {  
        // When the related side has multiplicity "one", this bean holds the foreign key and needs
        // no separate collection class.
        if (bean.getRelatedMultiplicity(curField).equals("one")) {
          // the other guy is the 1
          retVal.append(
              parse(getProductionRule("oneToManyGetterBody_fkOwner")));
        } else { 
          // the other guy is the many
          retVal.append(parse(getProductionRule("oneToManyGetterBody")));
	  // The many-side getter also needs its own collection class, which is written as a separate
	  // source file.
	  if (bean.isRemoteField(curField)) {
		generateRemoteSet();
	  } else {
		generateOneToManyCollection();
	  }
        }
      } else if (bean.isManyToManyRelation(curField)) {
        retVal.append(parse(getProductionRule("ManyToManyGetterBody")));
	if (bean.isRemoteField(curField)) {
	  generateRemoteSet();
	} else {
	  generateManyToManyCollection();
	}
      } else {
        throw new weblogic.utils.AssertionError("Invalid "
                + " multiplicity for relation.");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new CodeGenerationException(
        "Error in RDBMSCodeGenerator.generateCmrGetterMethod: " + 
          StackTraceUtils.throwable2StackTrace(ex));
    }

    retVal.append(lvl() + "}");
    retVal.append(PlatformConstants.EOL);
    return retVal.toString();
  }

  private void generateManyToManyCollection() throws CodeGenerationException {
    if (verbose)
      Debug.say("called generateManyToManyCollection");
    try {
      ManyToManyGenerator generator = new ManyToManyGenerator();
      // The root and target directories are both set to the root directory.
      generator.setRootDirectoryName(getRootDirectoryName());
      generator.setTargetDirectory(getRootDirectoryName());

      generator.setRDBMSBean(bean);
      generator.setCMPBeanDescriptor(bd);
      generator.setCmrFieldName(curField);

      // An empty list is passed to generate.
      List emptyList = new ArrayList();
      generator.generate(emptyList);

    } catch (Exception e) {
        e.printStackTrace();
	throw new CodeGenerationException("Error while generating "
	  + "a One to Many Collection: " 
	  + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  private void generateOneToManyCollection() throws CodeGenerationException {
    try {
      OneToManyGenerator generator = new OneToManyGenerator();
      generator.setRootDirectoryName(getRootDirectoryName());
      generator.setTargetDirectory(getRootDirectoryName());

      generator.setRDBMSBean(bean);
      generator.setCMPBeanDescriptor(bd);
      generator.setCmrFieldName(curField);

      List emptyList=new ArrayList();
      generator.generate(emptyList);

    } catch (Exception e) {
        e.printStackTrace();
	throw new CodeGenerationException("Error while generating "
	  + "a One to Many Collection: " 
	  + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  private void generateRemoteSet() throws CodeGenerationException {

    if (verbose)
      Debug.say("called generateRemoteSet");

    try {
      RemoteGenerator generator = new RemoteGenerator();
      generator.setRootDirectoryName(getRootDirectoryName());
      generator.setTargetDirectory(getRootDirectoryName());

      generator.setRDBMSBean(bean);
      generator.setCMPBeanDescriptor(bd);
      generator.setCmrFieldName(curField);

      List emptyList=new ArrayList();
      generator.generate(emptyList);

    } catch (Exception ex) {
      // Unlike the other generators, this one prints the stack trace only in debug mode.
      if (debug) {
        ex.printStackTrace();
      }
      throw new CodeGenerationException("Error while generating "
	  + "a remote set: "
          + StackTraceUtils.throwable2StackTrace(ex));
    }
  }

  /**
   * The CMP field names come first, followed by the foreign-key variables of each foreign-key
   * field the bean contains.
   */
  private List getAllVarNames() {
    List retList = new ArrayList();

    // cmp variables
    retList.addAll(cmpFieldNames);

    // fk variables
    Iterator i = bean.getForeignKeyFieldNames().iterator();
    while (i.hasNext()) {
      String fieldName = (String) i.next();
      if (bean.containsFkField(fieldName)) {
        retList.addAll(foreignKeyVarNames(fieldName));
      }
    }

    return retList;
  }

  /**
   * BigDecimal columns are read with the two-argument getter and a scale of 35. For column 3 this
   * emits rsVar + ".get" + postfix + "(3, 35)". Every other type uses the one-argument form.
   */
  private String getFromResultSet(int colID, Class fieldClass) {
    if (fieldClass.equals(java.math.BigDecimal.class)) {
      return rsVar() + ".get" 
        + MethodUtils.getResultSetMethodPostfix(fieldClass) 
        + "(" + colID + ", 35)"; // scale of 35
    } else {
      return rsVar() + ".get" 
             + MethodUtils.getResultSetMethodPostfix(fieldClass) 
             + "(" + colID + ")";
    }

  }


  // Return the Generated classname
  public String getGeneratedBeanClassName() {
    return bd.getGeneratedBeanClassName();
  }

  public int getGroupColumnCount() {
    return curFinder.getGroupColumnCount();
  }

  public String getMethodNameForField() {
    return MethodUtils.getMethodName(curField);
  }

  /**
   * Returns the zero-based position of the first field group whose CMP or CMR fields contain the
   * name. For example, a field first found in the third group gives "group2". The single |
   * evaluates both contains calls, but the result is the same as with ||.
   */
  public String getMethodSuffix(String fieldName) {
    List fieldGroups = bean.getFieldGroups();
    Iterator fGups = fieldGroups.iterator();
    
    int number = 0;
    while (fGups.hasNext()) {
      FieldGroup tmp = (FieldGroup) fGups.next();		

      if (tmp.getCmpFields().contains(fieldName) 
        | tmp.getCmrFields().contains(fieldName)) {
        return new String("group" + number);
      }
      number ++;
    } 
    // Every field passed in must belong to some group; otherwise generation stops here.
    throw new weblogic.utils.AssertionError("RDBMSCOdeGenerator.getGroupName "
      + "didn\'t find a group for field \'" + fieldName + "\'.");

  }

  public String getRelatedMethodNameForField() {
    return MethodUtils.getMethodName(
		    			bean.getRelatedFieldName(curField));
  }

  public String getRemoteBeanParamName() throws CodeGenerationException {
      // From the remote finder node, get the parameter name for the remote
      // bean.
      ParamNode targetBeanNode = curFinder.getRemoteBeanParam();
      // The remote finder must declare a parameter for the remote bean; without it, generation
      // stops.
      if (targetBeanNode == null) {
	StringBuffer err = new StringBuffer();
	err.append("While processing Remote Finder for ");
	err.append(curFinder.getName());
	err.append(", could not get ParamNode for Remote Bean: ");
	throw new CodeGenerationException(err.toString());
      }
      return targetBeanNode.getParamName();
  }

  private Class getRemoteFinderHomeClass() throws CodeGenerationException {
	  return loadClass(getRemoteFinderHomeClassName());
  }

  private String getRemoteFinderHomeClassName() throws CodeGenerationException {
	String result = null;

	String temp = getRemoteFinderNode().getHomeName();

	// A null or empty home name is rejected rather than passed on to class loading.
	if (temp != null && temp.length() > 0) {
		result = temp;
	} else {
		String msg = " could not find any HomeClass Name for Finder Expression in ";
		msg += " Finder: " + curFinder.getName();
		throw new CodeGenerationException(msg);
	}

	return result;
  }

}
