package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.compiler.CodeGenerationException;

// Emits Java source text for RDBMS CMP beans: statement binding, null checks,
// column lists and variable assignments.
public final class RDBMSCodeGenerator
  extends CMPCodeGenerator
{
  // Debug flag 
  private final static boolean debug = 
    (System.getProperty("weblogic.ejb20.cmp.rdbms.debug")) != null;

  /**
   * Both flags are read once at class load, and any value of the property turns them on.
   */
  private final static boolean verbose = 
    (System.getProperty("weblogic.ejb20.cmp.rdbms.verbose")) != null;

  private RDBMSBean bean   = null;

  private List cmpFieldNames = null;
  private List pkFieldNames = null;
  private Map  variableToClass = null;
  private Map  variableToField = null;
  private Map  fieldNameToNum = null;

  private List finderList = null;
  private Map  beanMap = null;

  // Context vars for ejbSelect processing:

    private List ejbSelectInternalList = null;
    private Map ejbSelectBeanTargetMap = null;
    
    private Map declaredManagerVars = new HashMap();

   private List primaryKeyFieldList = null;

   private Finder curFinder = null;
   private String curField = null;
   private FieldGroup curGroup = null;

   // Context vars for preparedStatement parameter binding (finder, etc):

     private int preparedStatementParamIndex = -1;
     private Map parameterMap = null;

  // Current indentation level
  private int level = 0;

  // Cached classes, looked up lazily through class$()
  static Class class$javax$ejb$EJBHome;

  static Class class$javax$ejb$EJBObject;

  static Class class$javax$ejb$EntityContext;

  static Class class$java$util$Collection;

  static Class class$java$util$Set;

  // wrapper and number classes
  static Class class$java$math$BigDecimal;
  static Class class$java$lang$Boolean;
  static Class class$java$lang$Byte;
  static Class class$java$lang$Character;
  static Class class$java$lang$Double;
  static Class class$java$lang$Float;
  static Class class$java$lang$Integer;
  static Class class$java$lang$Long;
  static Class class$java$lang$Short;

  static Class class$javax$ejb$CreateException;

  public RDBMSCodeGenerator() 		   { super(); }
  public RDBMSCodeGenerator(Getopt2 opts) { super(opts); }

  /**
   * Returns the generated bean class name if the current finder
   * loads beans, else the primary key class.
   *
   * @exception CodeGenerationException 
   */
  public String PkOrGenBeanClassName() throws CodeGenerationException {

    // curFinder must be set before this call; PkVarOrWLBean makes the same test, so the class name
    // and the variable name always agree.
    if (curFinder.finderLoadsBean()) {
      
      return getGeneratedBeanClassName();
      
    } else {
      
      return pk_class();
      
    }
  }

  /**
   * Returns the bean variable name if the current finder
   * loads beans, else the primary key variable name.
   *
   * @exception CodeGenerationException 
   */
  public String PkVarOrWLBean() throws CodeGenerationException {

    if (curFinder.finderLoadsBean()) {
      
      return beanVar();
      
    } else {
      
      return pkVar();
      
    }
  }

  /**
   * The else branch has no braces, so the caller must append exactly one statement right after
   * this, or only the first one is guarded.
   */
  private void addNullCheck(StringBuffer buf,
			    String var,
			    int sqlType,
			    int paramIdx)
  {
    buf.append(lvl()).append("if (").append(var).append(" == null) {")
       .append(PlatformConstants.EOL);
    buf.append(upLvl()).append(stmtVar()).append(".setNull(").append(paramIdx)
       .append(",").append(sqlType).append(");").append(PlatformConstants.EOL);
    buf.append(dnLvl()).append("} else ").append(PlatformConstants.EOL);
  }

  /**
   * The binding that follows runs only when setParamNull returns false; the caller must emit the
   * closing brace.
   */
  private void addNullCheck(StringBuffer buf, 
			    String field, 
			    String fieldName,
			    String paramIdx)
  {
    buf.append(lvl()).append("if(!")
       .append(pmVar())
       .append(".setParamNull(")
       .append(stmtVar())
       .append(", ").append(paramIdx)
       .append(", ").append(field)
       .append(", ")
       .append("\"")
       .append(fieldName)
       .append("\"")
       .append(")) {")
       .append(PlatformConstants.EOL);
  }
  
  /**
   * Opening and closing the null-check block both depend on c.isPrimitive(); keep the two tests in
   * step or the braces in the generated source will not balance.
   */
  private void addPreparedStatementBinding(StringBuffer buf,
					   String field, 
					   String obj,
					   String paramIdx,
					   boolean objIsCompound)
  {	
    if (verbose) {
      Debug.say("Adding a prepared statement binding: ");
      Debug.say("\t\tfield = "+field);
      Debug.say("\t\tobj = "+obj);
      Debug.say("\t\tparamIdx = "+paramIdx);
      Debug.say("\t\tobjIsCompound = "+objIsCompound);
    }

    String trueField=null;

    // For a compound obj, need "obj.field"
    if (objIsCompound) {
      // For obj "pk" and field "id" the bound value is "pk.id".
      trueField = obj+"."+field;
    } else {
      trueField = obj;
    }
	
    // Determine the field class
    Class c = getVariableClass(field);
    // Every field passed in must have a class in variableToClass; the assertion only runs in debug
    // mode, and otherwise a missing class fails at isPrimitive.
    if (debug) Debug.assert_(c != null);

    // For primitives, we don't do a null check
    if (!c.isPrimitive()) {
      addNullCheck(buf, trueField, 
		   field, paramIdx);
    } 

    // Classes JDBC can bind directly use the matching setXxx call; anything else is
    // Java-serialized and bound as bytes with setBytes.
    if (ClassUtils.isValidSQLType(c)) {
      String mname = StatementBinder.getStatementTypeNameForClass(c);
      buf.append(upLvl()).append(stmtVar()).toString();
      buf.append(".set").append(mname).append("(");
      buf.append(paramIdx).append(", ");
      if (objIsCompound) {
	buf.append(obj).append(".");
	buf.append(MethodUtils.convertToPrimitive(c, field));
      } else {
	buf.append(MethodUtils.convertToPrimitive(c, obj));
      }
      buf.append(");").append(PlatformConstants.EOL);
    } else {
      // We have a non-atomic field
      buf.append(upLvl())
         .append("ByteArrayOutputStream bstr = new ByteArrayOutputStream();")
		 .append(PlatformConstants.EOL);
      // bstr, ostr, handle and byteArray are declared in the generated source, so each such
      // binding needs its own block; for a non-primitive field the null-check braces provide it.
      buf.append(lvl())
         .append("ObjectOutputStream ostr = new ObjectOutputStream(bstr);")
		 .append(PlatformConstants.EOL);
      
      /* handle EJBHome & EJBObject */
      if ((class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).isAssignableFrom(c)) { 
	// Home and remote references are serialized as their handles, not as the references
	// themselves.
	buf.append(lvl()).append("HomeHandle handle = ").append(trueField).append(".getHomeHandle();").append(PlatformConstants.EOL);
	buf.append(lvl()).append("ostr.writeObject(handle);").append(PlatformConstants.EOL);
      } else if ((class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).isAssignableFrom(c)) {
	buf.append(lvl()).append("Handle handle = ").append(trueField).append(".getHandle();").append(PlatformConstants.EOL);
	buf.append(lvl()).append("ostr.writeObject(handle);").append(PlatformConstants.EOL);
      } else {
	buf.append(lvl()).append("ostr.writeObject(").append(trueField).append(");")
                         .append(PlatformConstants.EOL);
      }
      
      buf.append(lvl()).append("byte[] byteArray = bstr.toByteArray();")
		.append(PlatformConstants.EOL);

      buf.append(lvl()).append("if (").append(verboseVar()).append(") {")
		.append(PlatformConstants.EOL);
      
      buf.append(upLvl()).append("Debug.say(\"writing bytes: \" + byteArray);")
		.append(PlatformConstants.EOL);
      buf.append(lvl()).append("if (byteArray!=null) {").
		append(PlatformConstants.EOL);
      buf.append(upLvl()).
		append("Debug.say(\"bytes length: \" + byteArray.length);")
				.append(PlatformConstants.EOL);
	  buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
      
      buf.append(lvl()).append(stmtVar()).append(".setBytes(").
		append(paramIdx).append(", byteArray);")
				.append(PlatformConstants.EOL);
    }
    // If there was a null check, then close it with a curly brace
    if (!c.isPrimitive()) {
      buf.append(dnLvl()).append("}")
		.append(PlatformConstants.EOL);
    } 
  }

  /* ------------- methods needed for new ejbActivate/ejbPassivate -------- */

  public String allColumnsCount() {
    // Counts CMP and CMR field names alike, since both are keys of fieldNameToNum.
    return String.valueOf(fieldNameToNum.size());
  }
  
  /**
   * Builds a Java array initializer with key fields first: keys {"id"} and non-keys {"name",
   * "age"} give { "id", "name", "age" }.
   */
  public String allColumnsFieldNames() {
    StringBuffer result = new StringBuffer("{ ");
    int i, stop = keyFieldNames.length;
    for (i=0; i < stop; i++) {
      result.append("\"").append(keyFieldNames[i]).append("\"");
      if (i < stop-1) 
        result.append(", ");
    }
    if ( nonKeyFieldNames.length > 0 )
      result.append(", ");
    for (i=0, stop=nonKeyFieldNames.length; i < stop; i++){
      result.append("\"").append(nonKeyFieldNames[i]).append("\"");
      if (i < stop-1)
        result.append(", ");
    }
    result.append(" }");
    return result.toString();
  }

  /**
   * Must yield one placeholder per column of allColumnsSql, in the same order: CMP fields, then
   * each held foreign key's columns. Two CMP fields plus one foreign key over two columns give "?,
   * ?, ?, ?".
   */
  public String allColumnsQMs() {
    int fieldCount = cmpFieldNames.size();
    StringBuffer sb = new StringBuffer();

    for (int i=0; i<fieldCount; i++) {
      sb.append("?");
      if (i<fieldCount-1) sb.append(", ");
    }
    
    Iterator i = bean.getForeignKeyFieldNames().iterator();
    while (i.hasNext()) {
      String fieldName = (String)i.next();
      if (bean.containsFkField(fieldName)) {
	Iterator j = bean.getForeignKeyColNames(fieldName).iterator();
	sb.append(", ");
	while (j.hasNext()) {
	  sb.append("?");
	  j.next();
	  if (j.hasNext()) sb.append(", ");
	}
      }
    }
    return sb.toString();
  }

  public String allColumnsSql() {
    Iterator i;
    StringBuffer sb = new StringBuffer();
    i = cmpFieldNames.iterator();
    while (i.hasNext()) {
      String fieldName = (String)i.next();
      String colName   = RDBMSUtils.escQuotedID(
                             bean.getCmpColumnForField(fieldName));
      if (debug) Debug.assert_(colName != null);
      sb.append(colName);
      if (i.hasNext()) sb.append(", ");
    }

    // Only foreign key fields this bean holds add columns, the same filter allColumnsQMs applies.
    i = bean.getForeignKeyFieldNames().iterator();
    while (i.hasNext()) {
      String fieldName = (String)i.next();
      if (bean.containsFkField(fieldName)) {
	Iterator j = bean.getForeignKeyColNames(fieldName).iterator();
	// If there's at least one additional column, then add the
	// separator
      if (j.hasNext()) sb.append(", ");
      while (j.hasNext()) {
	sb.append(RDBMSUtils.escQuotedID((String)j.next()));
	if (j.hasNext()) sb.append(", ");
      }
      }
    }
    return sb.toString();
  }

  /**
   * Used by the ctor method of the Gen Bean
   */
  public String allocateBeanVar() {
    // The indent is fixed at three levels for its place in the generated constructor.
    return
      (new StringBuffer())
      .append(lvl(3)).append(beanVar()).append(" = new ")
      .append(getGeneratedBeanClassName()).append("(false);")
      .toString();
  }

  public String allocateManyToManySet()
  {
    StringBuffer sb = new StringBuffer();

    // A local relation gets the bean manager and finder variables; a remote one gets the home
    // variable instead.
    if (!bean.isRemoteField(curField))
    {
      sb
		.append(new StringBuffer("new ")
						.append(collectionClassForField()).append("(this, ")
						.append(bmVarForField()).append(", ")
						.append(finderVarForField()).append(", ")
						.append(pmVar()).append(");").append(PlatformConstants.EOL).toString());
    }
    else
    {
      sb
		.append(new StringBuffer("new ")
						.append(collectionClassForField()).append("(this, ")
						.append(homeVarForField()).append(", ")
						.append(pmVar()).append(");").append(PlatformConstants.EOL).toString());
    }

    return sb.toString();
  }

  public String allocateOneToManySet()
  {
    StringBuffer sb = new StringBuffer();

    // Unlike the many-to-many case, the local one-to-many set is built without the persistence
    // manager.
    if (!bean.isRemoteField(curField))
    {
      sb
		.append(new StringBuffer("new ")
						.append(collectionClassForField()).append("(this, ")
						.append(bmVarForField()).append(", ")
						.append(finderVarForField()).append(")").append(";").append(PlatformConstants.EOL).toString());
    }
    else
    {
      sb
		.append(new StringBuffer("new ")
						.append(collectionClassForField()).append("(this, ")
						.append(homeVarForField()).append(", ")
						.append(pmVar()).append(");").append(PlatformConstants.EOL).toString());
    }

    return sb.toString();
  }

  /**
   * Allocates the object holding a complex primary key.
   */
  public String allocatePkVar() {
    // A simple key needs no holder object, so nothing is emitted.
    if (bd.hasComplexPrimaryKey()) {
      return
	(new StringBuffer())
	.append(lvl(3)).append(pkVar()).append(" = new ")
	.append(pk_class()).append("();")
	.toString();
    }
    return "";
  } 

  public String assignCmrIsLoaded() {
    StringBuffer sb = new StringBuffer();

    String fieldName, cmrLoadedVar;
    Iterator iterator = bean.getAllFieldNames().iterator();
    while (iterator.hasNext())
    {
      fieldName = (String)iterator.next();
      if (bean.needCodeForField(fieldName))
      {
		cmrLoadedVar = isCmrLoadedVarName(fieldName);

		// The generated line reads a variable named isLoaded, which must be in scope wherever this
		// text is inserted.
		sb
		  .append(lvl(3)).append(cmrLoadedVar).append(" = isLoaded;");

		sb.append(PlatformConstants.EOL);
      }
    }

    return sb.toString();
  }

  public String assignCmrIsLoadedFalse() {
    StringBuffer sb = new StringBuffer();

    String fieldName, cmrLoadedVar;
    Iterator iterator = bean.getAllFieldNames().iterator();
    while (iterator.hasNext())
    {
      fieldName = (String)iterator.next();
      if (bean.needCodeForField(fieldName))
      {
		cmrLoadedVar = isCmrLoadedVarName(fieldName);

		sb
		 .append(lvl(3)).append(cmrLoadedVar).append(" = false;");

		sb.append(PlatformConstants.EOL);
      }
    }

    return sb.toString();
  }

  /**
   * Uses the wrapper class when the selected field is primitive,
   * since collection elements must be objects.
   */
  public String assignEjbSelectFieldCollResultVar() {
    Class c = curFinder.getSelectFieldClass();
    if (c.isPrimitive()) {
      c = ClassUtils.getObjectClass(c);
    }
    return assignEjbSelectFieldResultVar(c);
  }
    
  public String assignEjbSelectFieldResultVar() {
    Class c = curFinder.getReturnClassType();
    return assignEjbSelectFieldResultVar(c);
  }

  public String assignEjbSelectFieldResultVar(Class c) {

    StringBuffer sb = new StringBuffer();

    sb.append("    ");
    sb.append(ejbSelectFieldResultVar());
    sb.append(" = ");
    // The selected value is always read from result column 1.
    sb.append(resultSetToVariable(1, c));
    sb.append(";");
    
    // For primitives, we can't do a 'was null' check.
    if (!c.isPrimitive()) {
      sb.append("  ");
      // wasNull reports whether the column just read was SQL NULL; a non-primitive result is then
      // set to null.
      sb.append("if (").append(rsVar()).append(".wasNull()) { ");
      sb.append(ejbSelectFieldResultVar());
      sb.append(" = null; }")
      .append(PlatformConstants.EOL);
    }

    return sb.toString();
  }

  /**
   * Copies each foreign key column variable into the matching field of the related key object;
   * fkVar must already hold that object.
   */
  public String assignFkVarForField()
  {
    StringBuffer sb = new StringBuffer();

    List fkColNames = bean.getForeignKeyColNames(curField);
    for (Iterator i = fkColNames.iterator(); i.hasNext();)
    {
      String fkColName = (String) i.next();
      // field name in the related primary key class
      String pkField = bean.getRelatedPkFieldName(curField, fkColName);

      sb.append(fkVar()).append(".").append(pkField);
      sb.append(" = ").append("this").append(".");
      sb.append(bean.variableForField(curField, fkColName)).append(";");
      sb.append(PlatformConstants.EOL);
    }
    return sb.toString();
  }
  
  public String assignFkVarsFkField_forField()
  {
    StringBuffer sb = new StringBuffer();

    boolean handled = false;
    // Remote fields, and related beans with a simple key, go to the single-column branch below.
    if (!bean.getRemoteFieldNames().contains(curField))
    {
      // remote fields are not handled here
      CMPBeanDescriptor bd = bean.getRelatedDescriptor(curField);
      // This bd is the related bean's descriptor and hides the inherited bd.
      Class relatedPkClass = bd.getPrimaryKeyClass();
      String relatedPkClassName = relatedPkClass.getName();

      if (bd.hasComplexPrimaryKey()) {
        handled = true;

	sb
	.append(lvl())
	.append(declareFkVarForField())
	.append(lvl())
	.append(fkVar())
	.append(" = (").append(relatedPkClassName).append(")")
	.append(lvl())
	.append(fieldVarForField())
	.append(".getPrimaryKey();")
	.append(PlatformConstants.EOL);
	// Now, iterate over essential fields, and extract each one
	for (Iterator i = bean.getForeignKeyColNames(curField).iterator(); 
	     i.hasNext(); ) {
	  String fkColName = (String) i.next();
	  String var  = bean.variableForField(curField, fkColName);
	  String pkField  = bean.getRelatedPkFieldName(curField, fkColName);
	  Field f = null;
	  try {
	    // getField only finds public fields, so each related key field must be public; a failed
	    // lookup stops code generation with the stack trace in the message.
	    f = relatedPkClass.getField(pkField);
	  } catch (Exception e) {
	    throw new weblogic.utils.AssertionError(
	      "Unable to access field '" +
	      pkField + "' in class '" +
	      relatedPkClassName + "'. " +
	      StackTraceUtils.throwable2StackTrace(e));
	  }
	  sb.append(assignPkFieldToVariable(var, fkVar(), f));
	}
      } 
    }
    if (!handled) {
      // simple key: only the first foreign key column is used
      String fkColName = (String) bean.getForeignKeyColNames(curField).iterator().next();
      String var  = bean.variableForField(curField, fkColName);
      // The variable must have a class in variableToClass; its Java source spelling is used for
      // the cast, which also covers primitives.
      Class vc = (Class)variableToClass.get(var);
      // Use java source type check to work w/ primitives
      String clsName = ClassUtils.classToJavaSourceType(vc);

      // Assign the field, then cast it
      sb
	.append(lvl())
	.append(var)
	.append(" = ")
	.append(lvl())
	.append("(")
	.append(clsName)
	.append(")")
	.append(lvl())
	.append(fieldVarForField())
	.append(".getPrimaryKey();")
	.append(PlatformConstants.EOL);
    }

    return sb.toString();
  }

  public String assignFkVarsNull_forField()
  {
    StringBuffer sb = new StringBuffer();

    List fkColNames = bean.getForeignKeyColNames(curField);
    for (Iterator i = fkColNames.iterator(); i.hasNext();)
    {
      String fkColName = (String) i.next();
      // Every foreign key variable is set to null, so each must have a reference type in the
      // generated class.
      String fkFieldName = bean.variableForField(curField, fkColName);

      sb
		.append(lvl())
		.append(fkFieldName)
		.append(" = null;");
      sb.append(PlatformConstants.EOL);
    }

    return sb.toString();
  }

  /**
   * <p>Assigns all columns of a group to variables.<p>
   *
   */
  public String assignGroupColumns(String beanVarName, boolean includePK) {
    StringBuffer sb = new StringBuffer();
    List vars = new ArrayList();

    // First, assign the columns
    Set cmps = new TreeSet(curGroup.getCmpFields());
    // The TreeSet sorts the names and drops a key field that is also in the group, so no column is
    // assigned twice.
    if (includePK) cmps.addAll(bd.getPrimaryKeyFieldNames());
    // The order of vars is the column order: sorted CMP and key fields, then each CMR field's
    // foreign key variables in group order.
    vars.addAll(cmps);
    Iterator i = curGroup.getCmrFields().iterator();
    while (i.hasNext()) {
      String cmrField = (String) i.next();
      vars.addAll(foreignKeyVarNames(cmrField));
    }

    boolean includeFields = true;
    // Column indexes start at 1.
    assignToVars(sb, beanVarName, true, vars, 1, includeFields);

    // Populate the isLoadedArray
    i = cmps.iterator();
    while (i.hasNext()) {
      // populate the isLoaded[] array
      String cmpField = (String) i.next();
      // Indexes come from fieldNameToNum, so every CMP and CMR field of the group must be numbered
      // there.
      sb.append(lvl()).append(beanVarName).append(".").append(isLoadedVar())
	.append("[").append(fieldNameToNum.get(cmpField)).append("]")
	.toString();
      sb.append(" = true;").append(PlatformConstants.EOL); 
    }

    i = curGroup.getCmrFields().iterator();
    while (i.hasNext()) {
      String cmrField = (String)i.next();
      // populate the isLoaded[] array for the CMR field
      sb.append(lvl()).append(beanVarName).append(".").append(isLoadedVar())
	.append("[").append(fieldNameToNum.get(cmrField)).append("]")
	.toString();
      sb.append(" = true;").append(PlatformConstants.EOL); 
    }
    return sb.toString();
  }

  /**
   * <p>Assigns all columns of a group, including the primary key,
   * to the bean variable.<p>
   *
   */
  public String assignGroupColumnsToBean() {
    return assignGroupColumns(beanVar(), true);
  }
  
  /**
   * <p>Assigns all columns of a group to <code>this</code>.<p>
   *
   */
  public String assignGroupColumnsToThis() {
    return assignGroupColumns("this", false);
  }

}
