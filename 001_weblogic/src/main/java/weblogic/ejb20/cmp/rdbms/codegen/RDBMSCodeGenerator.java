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
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import weblogic.ejb20.ejbc.codegen.MethodSignature;
import weblogic.ejb20.ejbc.EJBCException;
import java.util.Collection;
import weblogic.ejb20.cmp.rdbms.finders.Expression;
import weblogic.ejb20.cmp.rdbms.finders.RemoteFinderNode;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.CodeGenerator;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import weblogic.utils.string.Sprintf;

// Emits Java source text for RDBMS CMP beans: statement binding, null checks,
// column lists and variable assignments.
public final class RDBMSCodeGenerator
  extends CMPCodeGenerator
{
  // Debug flag 
  private final static boolean debug = 
    (System.getProperty("weblogic.ejb20.cmp.rdbms.debug")) != null;

  /**
   * Set when the weblogic.ejb20.cmp.rdbms.verbose system property is present at all, whatever its
   * value; it only turns on Debug.say tracing while generating, and is separate from the verbose
   * variable tested inside the generated code.
   */
  private final static boolean verbose = 
    (System.getProperty("weblogic.ejb20.cmp.rdbms.verbose")) != null;

  /**
   * RDBMS view of the bean being generated, assigned only by setRDBMSBean; nearly every generation
   * method dereferences it, so nothing else can run before that setter.
   */
  private RDBMSBean bean   = null;

  /**
   * CMP field names in the order bean.getCmpFieldNames returns them; this order gives the
   * isLoaded/isModified indexes, the insert column order and the order of the setParam helper
   * methods.
   */
  private List cmpFieldNames = null;
  /**
   * Copy of the descriptor's primary key field names, made in setRDBMSBean; the pk finder column
   * list, pk result reads and pk bindings all walk it in the same order.
   */
  private List pkFieldNames = null;
  /**
   * Maps each persistent variable name, a CMP field name or a foreign key column variable, to its
   * Java class; getVariableClass looks up binding and reading types here, so a name missing from
   * it yields null.
   */
  private Map  variableToClass = null;
  /**
   * Maps each persistent variable to the field whose load flags cover it: a CMP field maps to
   * itself, a foreign key column variable to its CMR field, so all columns of one foreign key
   * share one flag.
   */
  private Map  variableToField = null;
  /**
   * Field name to Integer index into the generated isLoaded and isModified arrays; null until
   * declareContainerManagedFieldVars runs. With CMP fields a, b and one held foreign key field
   * owner, a=0, b=1, owner=2 and both arrays get length 3.
   */
  private Map  fieldNameToNum = null;

  /**
   * Finders and ejbSelect queries of the bean, set by setFinderList; their query type picks the
   * generation path (0 finder, 4 bean select, 3 and 5 field select).
   */
  private List finderList = null;
  /**
   * EJB name to CMPBeanDescriptor for the beans in the deployment, taken from bean.getBeanMap();
   * assignManagerVars uses it to find the generated class of an ejbSelect target bean.
   */
  private Map  beanMap = null;

  // Context vars for ejbSelect processing:

    private List ejbSelectInternalList = null;
    /**
     * Distinct EJB names of the target beans of query type 4 selects, stored as name to name;
     * rebuilt by setFinderList and read by declareManagerVars, which fails while it is still null.
     */
    private Map ejbSelectBeanTargetMap = null;
    
    /**
     * Key to EJB name of every CMPBeanManager field already declared; keys are CMR field names or
     * select target EJB names. It stops duplicate declarations, drives the bmMap assignments in
     * assignManagerVars, and gives implementEjbSelectMethods the manager variable for a target.
     */
    private Map declaredManagerVars = new HashMap();

   /**
    * Stored by setPrimaryKeyFields; the debug check in prepare requires it to be set before
    * generation.
    */
   private List primaryKeyFieldList = null;

   /**
    * Finder whose method is being generated; implementFinderMethod and implementEJBSelectField set
    * it before parsing their rules and clear it to null after a successful run.
    */
   private Finder curFinder = null;
   /**
    * Field whose accessors are being generated; the rule-facing ...ForField methods all read it,
    * so it must be assigned before those rules are parsed.
    */
   private String curField = null;
   /**
    * Field group whose load code is being generated; set by implementGroupLoadMethods and briefly
    * by assignResultVar, and read by assignGroupColumns, groupColumnsSql and
    * loadMethodNameForGroup.
    */
   private FieldGroup curGroup = null;

   // Context vars for preparedStatement parameter binding (finder, etc):

     private int preparedStatementParamIndex = -1;
     /**
      * Stored by setParameterMap; the debug check in prepare requires it to be set before
      * generation.
      */
     private Map parameterMap = null;

  // Current indentation level
  private int level = 0;

  public RDBMSCodeGenerator() 		   { super(); }
  /**
   * Hands the command-line options to the base generator; the descriptor, bean and finder list
   * still have to be supplied through the setters before any generation.
   */
  public RDBMSCodeGenerator(Getopt2 opts) { super(opts); }

  /**
   * Returns the generated bean class name if the current finder
   * loads beans, else the primary key class.
   *
   * @exception CodeGenerationException 
   */
  public String PkOrGenBeanClassName() throws CodeGenerationException {

    // A bean-loading finder produces generated bean instances while the others produce only keys;
    // curFinder must be set or this dereference fails.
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

    // Follows the same finderLoadsBean switch as PkOrGenBeanClassName, so the declared type and
    // the variable name in generated code always agree.
    if (curFinder.finderLoadsBean()) {
      
      return beanVar();
      
    } else {
      
      return pkVar();
      
    }
  }

  /**
   * Emits a null test for a finder or select parameter: "if (var == null) {
   * stmt.setNull(idx,type); } else " with the else left open; the indentation level ends where it
   * started.
   */
  private void addNullCheck(StringBuffer buf,
			    String var,
			    int sqlType,
			    int paramIdx)
  {
    buf.append(lvl()).append("if (").append(var).append(" == null) {")
       .append(PlatformConstants.EOL);
    // setNull needs an explicit SQL type code because JDBC cannot infer one from a null value;
    // writePrepStmtSet supplies it from ClassUtils.getSQLTypeForClass.
    buf.append(upLvl()).append(stmtVar()).append(".setNull(").append(paramIdx)
       .append(",").append(sqlType).append(");").append(PlatformConstants.EOL);
    // No brace follows the else, so only the single setter statement writePrepStmtSet appends next
    // becomes the else branch.
    buf.append(dnLvl()).append("} else ").append(PlatformConstants.EOL);
  }

  /**
   * Emits an open block entered only when the persistence manager's setParamNull returns false,
   * that is when it did not bind the field as null; the caller must close the block with a brace.
   */
  private void addNullCheck(StringBuffer buf, 
			    String field, 
			    String fieldName,
			    String paramIdx)
  {
    // The quoted field name is passed as text to setParamNull, and the level is not raised here;
    // the caller's upLvl indents the binding and its final dnLvl closes the block.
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
   * Emits code that binds one persistent value to parameter paramIdx. Object values go inside a
   * setParamNull block; SQL-mappable classes use a typed setter, anything else is serialized to
   * bytes and bound with setBytes. paramIdx is source text, either a literal number or the runtime
   * counter name.
   */
  private void addPreparedStatementBinding(StringBuffer buf,
					   String field, 
					   String obj,
					   String paramIdx,
					   boolean objIsCompound)
  {	
    // Generation-time trace only; nothing from this block goes into the emitted code.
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
      // Compound target: the field is reached through the object, so obj "this" and field "age"
      // give the expression this.age.
      trueField = obj+"."+field;
    } else {
      // Simple target: the object expression itself is the value, as in the setParam helpers where
      // the method parameter carries the field value.
      trueField = obj;
    }
	
    // Determine the field class
    Class c = getVariableClass(field);
    // The class comes from variableToClass by field name, so field must be a CMP field or a
    // foreign key column variable; any other name yields null here.
    if (debug) Debug.assert_(c != null);

    // For primitives, we don't do a null check
    if (!c.isPrimitive()) {
      // Primitive values cannot be null, so only object types get the setParamNull block that the
      // closing brace further down ends.
      addNullCheck(buf, trueField, 
		   field, paramIdx);
    } 

    // SQL-mappable classes bind directly; every other class takes the serialization branch below.
    if (ClassUtils.isValidSQLType(c)) {
      // Suffix of the JDBC setter for this class, producing stmt.set<Suffix>(index, value).
      String mname = StatementBinder.getStatementTypeNameForClass(c);
      // Raises the level into the null-check block before writing the setter call.
      buf.append(upLvl()).append(stmtVar()).toString();
      buf.append(".set").append(mname).append("(");
      buf.append(paramIdx).append(", ");
      // For a compound target only the field part passes through convertToPrimitive, and obj is
      // prefixed, giving this.<converted age> for obj "this" and field "age".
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
      buf.append(lvl())
         .append("ObjectOutputStream ostr = new ObjectOutputStream(bstr);")
		 .append(PlatformConstants.EOL);
      
      /* handle EJBHome & EJBObject */
      if (EJBHome.class.isAssignableFrom(c)) { 
	// Remote homes and remote objects are stored as their handles; assignToVars reads them back
	// with getEJBHome and getEJBObject, so the write and read sides must change together.
	buf.append(lvl()).append("HomeHandle handle = ").append(trueField).append(".getHomeHandle();").append(PlatformConstants.EOL);
	buf.append(lvl()).append("ostr.writeObject(handle);").append(PlatformConstants.EOL);
      } else if (EJBObject.class.isAssignableFrom(c)) {
	buf.append(lvl()).append("Handle handle = ").append(trueField).append(".getHandle();").append(PlatformConstants.EOL);
	buf.append(lvl()).append("ostr.writeObject(handle);").append(PlatformConstants.EOL);
      } else {
	// Any other class is written as is, so its runtime value must be serializable or writeObject
	// throws when the binding runs.
	buf.append(lvl()).append("ostr.writeObject(").append(trueField).append(");")
                         .append(PlatformConstants.EOL);
      }
      
      // The whole serialized form is copied into one array and bound in one call, so the column
      // must accept binary data of that size.
      buf.append(lvl()).append("byte[] byteArray = bstr.toByteArray();")
		.append(PlatformConstants.EOL);

      // Emitted trace guarded by the generated verbose flag; it prints the array and its length
      // only when the flag is on.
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
      
      // Binds the serialized bytes at the same parameter index that the null check would have
      // used.
      buf.append(lvl()).append(stmtVar()).append(".setBytes(").
		append(paramIdx).append(", byteArray);")
				.append(PlatformConstants.EOL);
    }
    // If there was a null check, then close it with a curly brace
    if (!c.isPrimitive()) {
      // Closes the setParamNull block opened for object types.
      buf.append(dnLvl()).append("}")
		.append(PlatformConstants.EOL);
    } 
  }

  /* ------------- methods needed for new ejbActivate/ejbPassivate -------- */

  public String allColumnsCount() {
    // Counts CMP fields plus held foreign key fields, so it is only complete after
    // declareForeignKeyFieldVars; with 3 CMP fields and one held foreign key it returns "3" before
    // and "4" after.
    return String.valueOf(fieldNameToNum.size());
  }
  
  /**
   * Builds a Java array initializer of the inherited key then non-key field names, e.g. { "id",
   * "name", "age" } for key id and non-keys name, age.
   */
  public String allColumnsFieldNames() {
    StringBuffer result = new StringBuffer("{ ");
    int i, stop = keyFieldNames.length;
    for (i=0; i < stop; i++) {
      result.append("\"").append(keyFieldNames[i]).append("\"");
      if (i < stop-1) 
        result.append(", ");
    }
    // Adds the comma between the two lists only when non-key names follow.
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
   * Placeholder list for an insert: one mark per CMP field, then one per foreign key column; 3 CMP
   * fields and one held foreign key of 2 columns give "?, ?, ?, ?, ?". It walks the same fields in
   * the same order as allColumnsSql.
   */
  public String allColumnsQMs() {
    int fieldCount = cmpFieldNames.size();
    StringBuffer sb = new StringBuffer();

    for (int i=0; i<fieldCount; i++) {
      sb.append("?");
      if (i<fieldCount-1) sb.append(", ");
    }
    
    // Only foreign keys whose columns this bean holds (containsFkField) get placeholders, matching
    // allColumnsSql and setBeanParams.
    Iterator i = bean.getForeignKeyFieldNames().iterator();
    while (i.hasNext()) {
      String fieldName = (String)i.next();
      if (bean.containsFkField(fieldName)) {
	Iterator j = bean.getForeignKeyColNames(fieldName).iterator();
	// Each held foreign key adds a comma and then one mark per column, joined by commas.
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

  /**
   * Column list for an insert: escaped CMP columns in cmpFieldNames order, then the held foreign
   * key columns; setBeanParams binds variables in this same order, so the n-th column meets the
   * n-th value.
   */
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

    // Foreign key columns come after all CMP columns, mirroring the numbering in
    // declareForeignKeyFieldVars.
    i = bean.getForeignKeyFieldNames().iterator();
    while (i.hasNext()) {
      String fieldName = (String)i.next();
      if (bean.containsFkField(fieldName)) {
	Iterator j = bean.getForeignKeyColNames(fieldName).iterator();
	// If there's at least one additional column, then add the
	// separator
      if (j.hasNext()) sb.append(", ");
      // Column names come straight from getForeignKeyColNames and are escaped like CMP columns.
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
    // Resets the level to 3 and emits beanVar = new <generated class>(false);.
    return
      (new StringBuffer())
      .append(lvl(3)).append(beanVar()).append(" = new ")
      .append(getGeneratedBeanClassName()).append("(false);")
      .toString();
  }

  /**
   * Emits the allocation expression for a many-to-many collection: a local field gets the bean
   * manager, finder Method and persistence manager, a remote field the home variable and
   * persistence manager.
   */
  public String allocateManyToManySet()
  {
    StringBuffer sb = new StringBuffer();

    // Remote fields have no local finder Method or bean manager, so the home variable takes their
    // place.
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

  /**
   * Same as the many-to-many allocation, except a local one-to-many collection takes no
   * persistence manager argument.
   */
  public String allocateOneToManySet()
  {
    StringBuffer sb = new StringBuffer();

    // Remote fields get the home-based constructor with the persistence manager.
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
    // Only a complex key needs a key object created before its fields are copied in; a simple key
    // is assigned directly.
    if (bd.hasComplexPrimaryKey()) {
      return
	(new StringBuffer())
	.append(lvl(3)).append(pkVar()).append(" = new ")
	.append(pk_class()).append("();")
	.toString();
    }
    // Simple keys get no allocation, so the template line expands to nothing.
    return "";
  } 

  /**
   * Emits one assignment of the generated local isLoaded to each CMR loaded flag, so the
   * surrounding generated code must define isLoaded.
   */
  public String assignCmrIsLoaded() {
    StringBuffer sb = new StringBuffer();

    String fieldName, cmrLoadedVar;
    Iterator iterator = bean.getAllFieldNames().iterator();
    while (iterator.hasNext())
    {
      fieldName = (String)iterator.next();
      // Only relationship fields that need code have a flag; declareCmrIsLoadedVars uses the same
      // test, so every assignment has a declared target.
      if (bean.needCodeForField(fieldName))
      {
		cmrLoadedVar = isCmrLoadedVarName(fieldName);

		sb
		  .append(lvl(3)).append(cmrLoadedVar).append(" = isLoaded;");

		sb.append(PlatformConstants.EOL);
      }
    }

    return sb.toString();
  }

  /**
   * Same walk as assignCmrIsLoaded, clearing every CMR loaded flag instead.
   */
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
    // Shares the Class overload, so a collection select of a primitive field reads and stores the
    // wrapper type, e.g. int becomes Integer.
    return assignEjbSelectFieldResultVar(c);
  }
    
  public String assignEjbSelectFieldResultVar() {
    // A scalar select keeps its declared return class, so a primitive return reads straight into a
    // primitive variable with no wasNull test.
    Class c = curFinder.getReturnClassType();
    return assignEjbSelectFieldResultVar(c);
  }

  /**
   * Emits the read of the single select column into the result variable, followed by a wasNull
   * reset for object types.
   */
  public String assignEjbSelectFieldResultVar(Class c) {

    StringBuffer sb = new StringBuffer();

    // Fixed four-space indent, independent of the shared level.
    sb.append("    ");
    sb.append(ejbSelectFieldResultVar());
    sb.append(" = ");
    // Always column 1, since a field select returns one column; resultSetToVariable boxes wrapper
    // types, e.g. Long.class gives new Long(rs.get<X>(1)).
    sb.append(resultSetToVariable(1, c));
    sb.append(";");
    
    // For primitives, we can't do a 'was null' check.
    if (!c.isPrimitive()) {
      // A SQL NULL read through a primitive getter gives a default value, so wasNull restores null
      // for the wrapper.
      sb.append("  ");
      sb.append("if (").append(rsVar()).append(".wasNull()) { ");
      sb.append(ejbSelectFieldResultVar());
      sb.append(" = null; }")
      .append(PlatformConstants.EOL);
    }

    return sb.toString();
  }

  /**
   * Emits assignments copying each foreign key column variable of curField into the matching
   * public field of the composite key object fkVar.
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

      // getRelatedPkFieldName maps a column to the related key class field, e.g. column OWNER_ID
      // may land in fk.id; the right side is the bean's column variable.
      sb.append(fkVar()).append(".").append(pkField);
      sb.append(" = ").append("this").append(".");
      sb.append(bean.variableForField(curField, fkColName)).append(";");
      sb.append(PlatformConstants.EOL);
    }
    return sb.toString();
  }
  
  /**
   * Emits code that copies the primary key of the related bean held in the CMR field into the
   * foreign key column variables.
   */
  public String assignFkVarsFkField_forField()
  {
    StringBuffer sb = new StringBuffer();

    boolean handled = false;
    // A remote field never enters the composite branch and always falls through to the
    // single-column path below.
    if (!bean.getRemoteFieldNames().contains(curField))
    {
      // remote fields are not handled here
      CMPBeanDescriptor bd = bean.getRelatedDescriptor(curField);
      // The related key class is inspected here, while generating, to find its public fields.
      Class relatedPkClass = bd.getPrimaryKeyClass();
      String relatedPkClassName = relatedPkClass.getName();

      // A composite related key is cast from getPrimaryKey into fkVar and copied field by field.
      if (bd.hasComplexPrimaryKey()) {
        handled = true;

	// lvl() is appended inside the statement text as well, which only adds spaces to the emitted
	// line.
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
	    // getField finds public fields only; a missing or hidden key field stops generation with
	    // an AssertionError holding the stack trace.
	    f = relatedPkClass.getField(pkField);
	  } catch (Exception e) {
	    throw new weblogic.utils.AssertionError(
	      "Unable to access field '" +
	      pkField + "' in class '" +
	      relatedPkClassName + "'. " +
	      StackTraceUtils.throwable2StackTrace(e));
	  }
	  // assignPkFieldToVariable boxes primitive key fields so the value fits the object-typed
	  // column variable.
	  sb.append(assignPkFieldToVariable(var, fkVar(), f));
	}
      } 
    }
    // Reached for remote fields and for local fields with a simple related key.
    if (!handled) {
      // simple key: only the first foreign key column is used
      String fkColName = (String) bean.getForeignKeyColNames(curField).iterator().next();
      String var  = bean.variableForField(curField, fkColName);
      // The cast uses the variable's class from variableToClass, written as Java source text so
      // primitive classes print as keywords.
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

  /**
   * Emits one null assignment for each foreign key column variable of curField, clearing the
   * stored reference column by column.
   */
  public String assignFkVarsNull_forField()
  {
    StringBuffer sb = new StringBuffer();

    List fkColNames = bean.getForeignKeyColNames(curField);
    for (Iterator i = fkColNames.iterator(); i.hasNext();)
    {
      String fkColName = (String) i.next();
      // Variable names come from bean.variableForField, the same mapping used when the variables
      // were declared.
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
    // Emits code reading one group's columns from the current result set row into a bean and
    // marking them loaded; curGroup must be set. Columns are read from index 1 in the order sorted
    // CMP fields (with key fields merged in when includePK), then each CMR field's foreign key
    // variables.
    StringBuffer sb = new StringBuffer();
    List vars = new ArrayList();

    // First, assign the columns
    Set cmps = new TreeSet(curGroup.getCmpFields());
    // The TreeSet keeps the names sorted and drops key fields already in the group, so no column
    // is read twice.
    if (includePK) cmps.addAll(bd.getPrimaryKeyFieldNames());
    // This read order must match the select list; without includePK it is the same order
    // groupColumnsSql writes.
    vars.addAll(cmps);
    Iterator i = curGroup.getCmrFields().iterator();
    while (i.hasNext()) {
      String cmrField = (String) i.next();
      vars.addAll(foreignKeyVarNames(cmrField));
    }

    boolean includeFields = true;
    // With the last flag true, every read is wrapped in a not-loaded-and-not-modified test, so
    // values already in the bean are not overwritten.
    assignToVars(sb, beanVarName, true, vars, 1, includeFields);

    // Populate the isLoadedArray
    i = cmps.iterator();
    // Marks each CMP field of the group loaded, which the tests from checkFieldNotModifiedOrLoaded
    // and copyFromMethodBody then respect.
    while (i.hasNext()) {
      // populate the isLoaded[] array
      String cmpField = (String) i.next();
      sb.append(lvl()).append(beanVarName).append(".").append(isLoadedVar())
	.append("[").append(fieldNameToNum.get(cmpField)).append("]")
	.toString();
      sb.append(" = true;").append(PlatformConstants.EOL); 
    }

    // CMR fields are flagged by their own fieldNameToNum index, so the foreign key field names
    // need entries there.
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
    // Bean-loading finders fill the freshly allocated bean, key fields included, since no other
    // code sets them on that instance.
    return assignGroupColumns(beanVar(), true);
  }
  
  /**
   * <p>Assigns all columns of a group to <code>this</code>.<p>
   *
   */
  public String assignGroupColumnsToThis() {
    // Group load methods fill the current instance, whose key fields are already known, so the key
    // is left out of the read.
    return assignGroupColumns("this", false);
  }


   /**
    * Emits, only when the bean has remote CMR fields, a try block that looks up each remote home
    * in java:comp/env and casts it to the home interface; the initial context variable must
    * already be assigned.
    */
   public String assignHomeVars() throws CodeGenerationException {
      StringBuffer code = new StringBuffer();
      boolean tryCatch = false;
      Iterator rfieldIter = this.bean.getRemoteFieldNames().iterator();
      // tryCatch is set only here, so the standardCatch below always pairs with this opening try.
      if (rfieldIter.hasNext()) {
         code.append(this.lvl(2) + "try {");
         tryCatch = true;
         // Emitted verbose block listing every name bound under java:comp/env, to show which
         // references exist.
         code.append(this.lvl() + "if (" + this.verboseVar() + ") {" + PlatformConstants.EOL);
         code.append(this.upLvl() + "Context ctx = (Context)" + this.jctxVar() + ".lookup(\"java:comp/env\");" + PlatformConstants.EOL);
         code.append(this.lvl() + "Debug.assert(ctx!=null);" + PlatformConstants.EOL);
         code.append(this.lvl() + "Debug.say(\"Listing contents of java:comp/env\");" + PlatformConstants.EOL);
         code.append(this.lvl() + "NamingEnumeration nenum = ctx.list(\"\");" + PlatformConstants.EOL);
         code.append(this.lvl() + "while (nenum.hasMore()) {" + PlatformConstants.EOL);
         code.append(this.upLvl() + "NameClassPair ncp = (NameClassPair)nenum.next();" + PlatformConstants.EOL);
         code.append(this.lvl() + "Debug.say(\"name bound- \" + ncp.getName());" + PlatformConstants.EOL);
         code.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         code.append(this.dnLvl() + "}" + PlatformConstants.EOL);
      }

      // One lookup per remote field, into the home variable declared by declareHomeVars.
      while(rfieldIter.hasNext()) {
         String refName = (String)rfieldIter.next();
         EjbEntityRef entityRef = this.bean.getEjbEntityRef(refName);
         code.append(this.lvl(2) + "if (" + this.verboseVar() + ") {" + PlatformConstants.EOL);
         code.append(this.upLvl() + "Debug.say(\"Looking up name- " + entityRef.getEjbRefName() + "\");" + PlatformConstants.EOL);
         code.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         // The cast target is the home interface named in the field's EjbEntityRef.
         code.append(this.lvl(2) + this.homeVar(refName) + " = (" + entityRef.getHome() + ")");
         code.append(this.jctxVar() + ".lookup(\"java:comp/env/");
         code.append(entityRef.getEjbRefName() + "\");" + PlatformConstants.EOL);
      }

      // Closes the try opened above with the shared catch rule.
      if (tryCatch) {
         code.append(parse(this.getProductionRule("standardCatch")));
      }

      return code.toString();
   }

   /**
    * Emits the body that fills the Method and manager fields: finder Methods for local
    * relationships, ejbSelect Methods for bean selects, and bean managers from bmMap for every
    * declaredManagerVars entry. It wraps everything in one try only when something was emitted,
    * and needs declareManagerVars and setFinderList to have run.
    */
   public String assignManagerVars() throws CodeGenerationException {
      StringBuffer code = new StringBuffer();
      boolean tryCatch = false;
      List fieldNames = this.bean.getAllFieldNames();
      Iterator fnameIter = fieldNames.iterator();

      // Walks every relationship field, but only those needing code get a finder Method.
      while(fnameIter.hasNext()) {
         String fieldName = (String)fnameIter.next();
         if (this.bean.needCodeForField(fieldName)) {
            boolean local = !this.bean.isRemoteField(fieldName);
            // Local one-to-one and one-to-many fields always use a finder; many-to-many ones only
            // when the field is declared on this bean.
            boolean ourFinder = local && (this.bean.isOneToOneRelation(fieldName) || this.bean.isOneToManyRelation(fieldName));
            ourFinder |= local && this.bean.isManyToManyRelation(fieldName) && this.bean.isDeclaredField(fieldName);
            if (ourFinder) {
               String relatedBeanName = this.bean.getRelatedBeanClassName(fieldName);
               String finderName = this.bean.finderMethodName(this.bd, fieldName);
               String searchName;
               // Many-to-many fields reach the related bean through its internal ejbSelect method,
               // the others through its finder name.
               if (this.bean.isManyToManyRelation(fieldName)) {
                  searchName = MethodUtils.convertToEjbSelectInternalName(finderName);
               } else {
                  searchName = MethodUtils.convertToFinderName(finderName);
               }

               // Emits finderVar = <RelatedBean>.class.getMethod("name", new Class[] {Pk.class});
               // with the key class from primaryFieldClassesArray.
               code.append(this.finderVarName(fieldName) + " = ");
               code.append(relatedBeanName + ".class.getMethod(\"" + searchName + "\", ");
               code.append(this.primaryFieldClassesArray(fieldName) + ");" + PlatformConstants.EOL);
               tryCatch = true;
            }
         }
      }

      // Second part: Method lookups for query type 4 selects.
      Iterator listIter = this.finderList.iterator();

      RDBMSBean selBm;
      while(listIter.hasNext()) {
         Finder finder = (Finder)listIter.next();
         // Type 4 selects return beans and run through the target's bean manager.
         if (finder.getQueryType() == 4) {
            selBm = finder.getSelectBeanTarget();
            if (selBm == null) {
               // A type 4 select without a target bean stops generation here rather than emitting
               // broken code.
               throw new CodeGenerationException("Expected to getSelectBeanTarget for finder " + finder + ", but we got null instead");
            }

            // The target must also be present in beanMap, since the Method is looked up on its
            // generated class.
            CMPBeanDescriptor selectBmd = (CMPBeanDescriptor)this.beanMap.get(selBm.getEjbName());
            if (selectBmd == null) {
               throw new CodeGenerationException("Expected to get entry in beanMap for " + selBm.getEjbName() + ", but got null instead");
            }

            // The Method lives on the target's generated class, not on the target's bean class.
            String methodBeanClassName = selectBmd.getGeneratedBeanClassName();
            tryCatch = true;
            code.append("  ");
            code.append(this.ejbSelectMDName(finder.getName()));
            code.append(" = ");
            code.append(PlatformConstants.EOL);
            code.append("    ");
            code.append(methodBeanClassName);
            code.append(".class.getMethod(\"");
            code.append(this.ejbSelectMDName(finder.getName()));
            code.append("\", ");
            code.append(PlatformConstants.EOL);
            code.append("         ");
            code.append("new Class[] { ");
            // The parameter types follow getFlattenedInternalParmAndInEntityParmList, the order of
            // the internal method's parameters.
            StringBuffer parmList = new StringBuffer();
            Iterator iter = finder.getFlattenedInternalParmAndInEntityParmList().iterator();

            while(iter.hasNext()) {
               ParamNode node = (ParamNode)iter.next();
               parmList.append(node.getParamClass().getName());
               parmList.append(".class ");
               parmList.append(", ");
               parmList.append(PlatformConstants.EOL);
            }

            if (parmList.length() > 2) {
               parmList.setLength(parmList.length() - 2);
            }

            code.append(parmList.toString());
            code.append("} ");
            code.append(");");
            code.append(PlatformConstants.EOL);
         }
      }

      // Third part: each declared manager field is assigned from the generated bmMap, keyed by the
      // EJB name stored as the entry's value.
      listIter = this.declaredManagerVars.keySet().iterator();

      while(listIter.hasNext()) {
         String returnName = (String)listIter.next();
         String managerName = (String)this.declaredManagerVars.get(returnName);
         // The variable uses the map key, a CMR field or select target name, while bmMap is
         // indexed by the stored EJB name.
         code.append(this.lvl() + this.bmVar(returnName) + " = ");
         code.append("(CMPBeanManager)bmMap.get(\"");
         code.append(managerName);
         code.append("\");" + PlatformConstants.EOL);
         // Emitted debug assertion that bmMap held the manager.
         code.append("if (" + this.debugVar() + ") Debug.assert(bmMap.get(\"");
         code.append(managerName);
         code.append("\")!=null);" + PlatformConstants.EOL + PlatformConstants.EOL);
         tryCatch = true;
      }

      // insert(0) opens the try ahead of everything already emitted, so one catch covers all three
      // parts.
      if (tryCatch) {
         code.insert(0, this.lvl(2) + "try {");
         code.append(parse(this.getProductionRule("standardCatch")));
      }

      return code.toString();
   }

   /**
    * Emits varName = dataObject.field;, boxing a primitive key field into its wrapper, since the
    * receiving variables are objects. An int field id read from __WL_fk gives x = new
    * Integer(__WL_fk.id);.
    */
   public String assignPkFieldToVariable(String varName, String dataObject, Field f) {
      Class fType = f.getType();
      String rhs = dataObject + "." + f.getName();
      // Object fields are copied unchanged; only primitives get a wrapper constructor.
      if (fType.isPrimitive()) {
         if (fType == Boolean.TYPE) {
            rhs = "new Boolean(" + rhs + ")";
         } else if (fType == Byte.TYPE) {
            rhs = "new Byte(" + rhs + ")";
         } else if (fType == Character.TYPE) {
            rhs = "new Character(" + rhs + ")";
         } else if (fType == Double.TYPE) {
            rhs = "new Double(" + rhs + ")";
         } else if (fType == Float.TYPE) {
            rhs = "new Float(" + rhs + ")";
         } else if (fType == Integer.TYPE) {
            rhs = "new Integer(" + rhs + ")";
         } else if (fType == Long.TYPE) {
            rhs = "new Long(" + rhs + ")";
         } else {
            // Short is the last primitive checked; any other primitive type such as void ends
            // generation with an AssertionError.
            if (fType != Short.TYPE) {
               throw new weblogic.utils.AssertionError("Missing primitive in CommonRules.assignPkFieldToVariable");
            }

            rhs = "new Short(" + rhs + ")";
         }
      }

      // Indented at the shared level and ended with a line break.
      return this.lvl() + varName + " = " + rhs + ";" + PlatformConstants.EOL;
   }

   /**
    * Emits the copy of the bean's key fields into the key variable: field by field for a complex
    * key, or the first key field alone for a simple key.
    */
   public String assignPkFieldsToPkVar() {
      StringBuffer buf = new StringBuffer();
      Iterator iter = this.bd.getPrimaryKeyFieldNames().iterator();
      String fName;
      // A complex key object must already be allocated, see allocatePkVar.
      if (this.bd.hasComplexPrimaryKey()) {
         while(iter.hasNext()) {
            fName = (String)iter.next();
            buf.append(this.lvl(3) + this.pkVar() + "." + fName + " = " + "this." + fName + ";");
         }
      } else {
         // A simple key has exactly one field, so only the first name is read; an empty key list
         // would throw here.
         fName = (String)iter.next();
         buf.append(this.lvl(3) + this.pkVar() + " = " + "this." + fName + ";");
      }

      return buf.toString();
   }

   /**
    * Emits the per-row handling for a finder result: either allocate a bean and fill its group
    * columns, or read the key columns into the key variable, then add the value to the result
    * collection according to the finder's multiplicity and distinct mode.
    */
   public String assignResultVar() {
      if (debug) {
         Debug.assert_(this.curFinder != null);
      }

      StringBuffer code = new StringBuffer();
      // Bean-loading path; the finder's field group decides which columns each row carries.
      if (this.curFinder.finderLoadsBean()) {
         String groupName = this.curFinder.getGroupName();
         // curGroup is set only around assignGroupColumnsToBean, which needs it, and cleared
         // afterwards.
         this.curGroup = this.bean.getFieldGroup(groupName);
         code.append(this.allocateBeanVar() + PlatformConstants.EOL);
         code.append(this.assignGroupColumnsToBean() + PlatformConstants.EOL);
         // The emitted trace uses the literal __WL_bean, which equals beanVar() only while
         // varPrefix stays "__WL_".
         code.append(this.lvl() + "if (" + this.verboseVar() + ") Debug.say(\"bean after finder load: \" + __WL_bean);" + PlatformConstants.EOL);
         // Single-value finders add nothing here; the bean variable itself is the result.
         if (this.curFinder.isMultiFinder()) {
            // Plain collection finder: duplicates are dropped only when the finder is
            // select-distinct.
            if (!this.curFinder.isSetFinder()) {
               // Distinct in memory: a bean is added only if its key was not yet in the HashSet,
               // so repeated rows for one key yield one entry.
               if (this.curFinder.isSelectDistinct()) {
                  code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.beanVar() + ".__WL_getPrimaryKey())) {" + PlatformConstants.EOL);
                  code.append(this.lvl(4) + this.colVar() + ".add(" + this.beanVar() + ");" + PlatformConstants.EOL);
                  code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
               } else {
                  code.append(this.lvl(3) + this.colVar() + ".add(" + this.beanVar() + ");");
               }
            } else if (this.curFinder.isSelectDistinctUsingSQL()) {
               // The database already removed duplicates, so each bean goes straight into the
               // ordered set.
               code.append(this.lvl(3) + this.orderedSetVar() + ".add(" + this.beanVar() + ");");
            } else {
               // Set finder without SQL distinct: the key HashSet filters duplicates while the
               // ordered set keeps row order.
               code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.beanVar() + ".__WL_getPrimaryKey())) {" + PlatformConstants.EOL);
               code.append(this.lvl(4) + this.orderedSetVar() + ".add(" + this.beanVar() + ");" + PlatformConstants.EOL);
               code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
            }
         }

         // Cleared so later rules do not see this finder's group.
         this.curGroup = null;
      } else {
         // Key path: key columns are read from index 1 in pkFieldNames order, into fields of pkVar
         // for a complex key or into pkVar itself.
         this.assignToVars(code, this.pkVar(), this.bd.hasComplexPrimaryKey(), this.pkFieldNames, 1, false);
         // The same multiplicity switch as the bean path, applied to key values.
         if (this.curFinder.isMultiFinder()) {
            if (this.curFinder.isSetFinder()) {
               if (this.curFinder.isSelectDistinctUsingSQL()) {
                  code.append(this.lvl(3) + this.orderedSetVar() + ".add(" + this.pkVar() + ");");
               } else {
                  // Set finder without SQL distinct: keys pass the HashSet test before entering
                  // the ordered set.
                  code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.pkVar() + ")) {" + PlatformConstants.EOL);
                  code.append(this.lvl(4) + this.orderedSetVar() + ".add(" + this.pkVar() + ");" + PlatformConstants.EOL);
                  code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
               }
            } else if (this.curFinder.isSelectDistinct()) {
               // Distinct collection finder: a key enters the collection only the first time it is
               // seen.
               code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.pkVar() + ")) {" + PlatformConstants.EOL);
               code.append(this.lvl(4) + this.colVar() + ".add(" + this.pkVar() + ");" + PlatformConstants.EOL);
               code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
            } else {
               // Non-distinct collection finder keeps every row, duplicates included.
               code.append(this.lvl(3) + this.colVar() + ".add(" + this.pkVar() + ");");
            }
         }
      }

      return code.toString();
   }

   /**
    * Emits reads of consecutive result-set columns starting at i into variables, one per name in
    * fields; with complexPK each name is a field of variable, otherwise variable itself receives
    * each value. With fromPK true each read sits inside a not-loaded-and-not-modified test.
    */
   private void assignToVars(StringBuffer buf, String variable, boolean complexPK, List fields, int i, boolean fromPK) {
      Iterator iter = fields.iterator();
      fields.size();

      while(iter.hasNext()) {
         // Name of a persistent variable; its type comes from variableToClass.
         String fname = (String)iter.next();
         // An unknown name yields null and the isValidSQLType test below would then fail.
         Class fieldType = this.getVariableClass(fname);
         String var;
         // A simple target has one variable, so only a one-field list gives meaningful code there.
         if (complexPK) {
            var = variable + "." + fname;
         } else {
            var = variable;
         }

         // The getter call text, e.g. rs.get<X>(3); used for the assignment and for the
         // skipped-column else branch.
         String value = this.getFromResultSet(i, fieldType);
         if (fromPK) {
            // Opens the guard and raises the level; the closing code further down lowers it again.
            buf.append(this.checkFieldNotModifiedOrLoaded(variable, (String)this.variableToField.get(fname)));
         }

         String colExpr;
         // Non-SQL values were stored serialized, so they are read as bytes and deserialized.
         if (!ClassUtils.isValidSQLType(fieldType)) {
            buf.append(this.lvl() + "byte[] byteArray = " + value + ";" + PlatformConstants.EOL);
            buf.append(this.lvl() + "if (" + this.verboseVar() + ") {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + "Debug.say(\"returned bytes\" + byteArray " + ");" + PlatformConstants.EOL);
            buf.append(this.lvl() + "if (byteArray!=null) {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + "Debug.say(\"length- \" + byteArray.length);" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            // A SQL NULL, a null array and an empty array all become a null field.
            buf.append(this.lvl() + "if (" + this.rsVar() + ".wasNull() || byteArray==null || byteArray.length==0) { " + PlatformConstants.EOL);
            buf.append(this.upLvl() + var + " = null;" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            // Cast to the field's declared type, applied to the deserialized object or the
            // handle's result.
            colExpr = "(" + javaCodeForType(fieldType) + ")";
            buf.append(this.lvl() + "else { " + PlatformConstants.EOL);
            // Mirrors the serialization in addPreparedStatementBinding: an ObjectInputStream over
            // the stored bytes.
            buf.append(this.upLvl() + "ByteArrayInputStream bstr = " + "new java.io.ByteArrayInputStream(byteArray);" + PlatformConstants.EOL);
            buf.append(this.lvl() + "ObjectInputStream ostr = " + "new ObjectInputStream(bstr);" + PlatformConstants.EOL);
            // Homes and remote objects were stored as handles and are turned back into live
            // references here.
            if (EJBHome.class.isAssignableFrom(fieldType)) {
               buf.append(this.lvl() + "HomeHandle handle = (HomeHandle)ostr.readObject();" + PlatformConstants.EOL);
               buf.append(this.lvl() + var + " = " + colExpr + "handle.getEJBHome();" + PlatformConstants.EOL);
            } else if (EJBObject.class.isAssignableFrom(fieldType)) {
               buf.append(this.lvl() + "Handle handle = (Handle)ostr.readObject();" + PlatformConstants.EOL);
               buf.append(this.lvl() + var + " = " + colExpr + "handle.getEJBObject();" + PlatformConstants.EOL);
            } else {
               // Any other class is deserialized directly and cast.
               buf.append(this.lvl() + var + " = " + colExpr + "ostr.readObject();" + PlatformConstants.EOL);
            }

            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         } else {
            // SQL-mappable values are read with the typed getter and boxed by resultSetToVariable
            // when a wrapper type.
            colExpr = this.resultSetToVariable(i, fieldType);
            buf.append(this.lvl() + var + " = " + colExpr + ";" + PlatformConstants.EOL);
            // wasNull resets wrapper and object values to null; primitives keep the getter's
            // default.
            if (!fieldType.isPrimitive()) {
               buf.append(this.lvl() + "if (" + this.rsVar() + ".wasNull()) { " + PlatformConstants.EOL);
               buf.append(this.upLvl() + var + " = null;" + PlatformConstants.EOL);
               buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            }
         }

         // Closes the guard and adds an else that still calls the getter, discarding its value,
         // when the field is already loaded or modified.
         if (fromPK) {
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            buf.append(this.lvl() + "else {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + value + ";" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         }

         // One column per name, so the next field reads the next column.
         ++i;
      }

   }

   /**
    * Joins "column = ?" pairs with tail, mapping field names to escaped columns; fields id and
    * code with " AND " give ID = ? AND CODE = ? when those are their mapped columns, and an empty
    * array gives "".
    */
   private String attrsAsColumnsAsParams(String[] attrs, String tail) {
      StringBuffer buf = new StringBuffer();
      int sz = attrs.length;

      for(int i = 0; i < sz; ++i) {
         // Each name must be a CMP field, since the column comes from getCmpColumnForField.
         buf.append(RDBMSUtils.escQuotedID(this.bean.getCmpColumnForField(attrs[i])));
         buf.append(" = ?");
         if (i < sz - 1) {
            buf.append(tail);
         }
      }

      return buf.toString();
   }

   /**
    * All generated identifiers share the varPrefix prefix, giving __WL_bean here.
    */
   public String beanVar() {
      return varPrefix() + "bean";
   }

   /**
    * Manager field name for a CMR field or select target, e.g. __WL_owner_bm; managerVar declares
    * it and assignManagerVars fills it.
    */
   private String bmVar(String name) {
      return varPrefix() + name + "_bm";
   }










  /*----------------------------------------------------------------------
  ---------------- GENERATION METHODS ----------------------------------
  ----------------------------------------------------------------------*/

  public String bmVarForField() {
    // Manager variable of curField, as declared by declareManagerVarField.
    return bmVar(curField);
  }

  /**
   * Calls the load method of the group holding curField; a field in the second group gives
   * __WL_loadGroup1();.
   */
  public String callLoadMethodForField() {
    // getMethodSuffix numbers groups exactly as implementGroupLoadMethods does, so the call names
    // a method that exists.
    String methodSuffix = getMethodSuffix(curField);
    return loadMethodName(methodSuffix) + "();";
  }

  /**
   * Helper method to capitalize the first letter of a name.
   */
  private String capitalize(String str) {
    // This assertion runs even when debug is off; an empty string would fail the substring below
    // anyway.
    Debug.assert_(str.length() > 0);
    return str.substring(0,1).toUpperCase() + str.substring(1);
  }

  public void checkCurFinder() throws CodeGenerationException {
    // Guard used by methods that need a finder context before rules read it.
    if (curFinder == null) {
      throw new CodeGenerationException(" finderMethodInfo is NULL");
    }
  }

  /**
   * Gen code that opens an if block entered only when the field has
   * neither been modified (isModified) nor had its value loaded from
   * persistence (isLoaded).
   * Note that this method also increments the indent level once, to one
   * position inside the open if block.
   */
  private String checkFieldNotModifiedOrLoaded(String beanName, 
                                               String fieldName) 
  {
    // Emits if (!(b.isLoaded[n] || b.isModified[n])) { with n from fieldNameToNum; for this and
    // index 2 this gives if (!(this.__WL_isLoaded[2] || this.__WL_isModified[2])) {. The caller
    // must close the block and lower the level.
    StringBuffer buf = new StringBuffer();
    // check to see if this field has already been loaded or changed

    buf.append(lvl()).append("if (!(").append(beanName).append(".").
      append(isLoadedVar()).append("[").
      append(fieldNameToNum.get(fieldName)).
      append("] || ").append(beanName).append(".").
      append(isModifiedVar()).append("[").
      append(fieldNameToNum.get(fieldName)).
      append("]")
      .append(")) {").append(PlatformConstants.EOL);
    // Only the level change matters; the returned indent text is dropped.
    upLvl();
    return buf.toString();
  }

  /**
   * Fully qualified class name of curField's declared type, from the RDBMS bean.
   */
  public String classNameForField() {
    return bean.getFieldClass(curField).getName();
  }

  /**
   * Holds the results of collection finders.
   */
  public String colVar() {
    return varPrefix() + "collection";
  }

  /**
   * Fetches the qualified Set/List collection class name that has been
   * assigned to hold the values of the current multi-valued field.
   */
  public String collectionClassForField() {
     return ClassUtils.setClassName(bd, curField);
  }

  public String conVar() {
    return varPrefix() + "con";
  }

  /**
   * Builds " throws A, B" from the bean class's public no-argument constructor, or "" when it
   * declares no exceptions.
   */
  public String constructorExceptionList() {
    StringBuffer sb = new StringBuffer();

    // The bean class comes from the descriptor of the output currently being generated.
    Class beanClass = 
      ((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor().getBeanClass();

    try {
      // getConstructor with no argument types finds the public no-argument constructor only.
      Constructor constructor = beanClass.getConstructor();
      if (debug) Debug.assert_(constructor != null);
      Class[] exceptions = constructor.getExceptionTypes();
      if (exceptions.length > 0) {
        sb.append(" throws ");
        for (int j = 0; j < exceptions.length; j++) {
          Class exception = exceptions[j];
          // Exception types are written as Java source names through javaCodeForType.
          String exceptionName = javaCodeForType(exception);
          sb.append(exceptionName);
          if (j < exceptions.length-1) {
            sb.append(", ");
          }
        }
      }
    }
    catch (NoSuchMethodException nsme) {
      // A bean class without a public no-argument constructor stops generation.
      throw new weblogic.utils.AssertionError("Unable to find constructor on class '" +
                               beanClass.getName() + "'.");
    }
    return sb.toString();
  }

  /**
   * Emits the same copies as assignFkVarForField: each foreign key column variable into the
   * matching field of the composite key fkVar.
   */
  public String copyBeanToComplexFk_forField() {
    StringBuffer buf = new StringBuffer();
    List fkColNames = bean.getForeignKeyColNames(curField);
    for (Iterator i = fkColNames.iterator(); i.hasNext();) {
      String fkColName = (String)i.next();
      String pkFieldName = bean.getRelatedPkFieldName(curField, fkColName);
      buf.append(fkVar()).append(".").append(pkFieldName);
      buf.append(" = ").append("this").append(".").
        append(bean.variableForField(curField, fkColName)).append(";");
      buf.append(PlatformConstants.EOL);
    }
    return buf.toString();
  }

  public String copyFromMethodBody() throws CodeGenerationException {
    // Emits a body that merges fields from otherBean into this one: each CMP field and each held
    // foreign key that this bean has neither loaded nor modified, and that the other bean has
    // loaded, is copied and marked loaded.
    StringBuffer buf = new StringBuffer();
    // Declared before the try so the variable stays visible after the catch rule.
    buf.append(lvl(2)).append(cmpBeanClassName()).append(" ").
      append(beanVar()).append(" = null;").append(PlatformConstants.EOL);
    buf.append(lvl()).append("try {").append(PlatformConstants.EOL);
    buf.append(upLvl()).append(beanVar()).append(" = (").
      append(cmpBeanClassName()).append(")otherBean;").append(PlatformConstants.EOL);
    // The cast sits inside the standard try/catch rule.
    buf.append(parse(getProductionRule("standardCatch")));   
    
    // go through each normal field, checking to see if it's set and modifying
    // this bean's corresponding field if necessary
    for (Iterator i=cmpFieldNames.iterator(); i.hasNext(); ) {
      String fieldName = (String)i.next();

      // Skip fields this bean already holds or has changed, so local edits are never replaced.
      buf.append(checkFieldNotModifiedOrLoaded("this", fieldName));

      // Copy only what the other bean actually loaded.
      buf.append(lvl()).append("if (").append(beanVar()).append(".").
        append(isLoadedVar()).append("[").
        append(fieldNameToNum.get(fieldName)).
        append("]==true) {").
        append(PlatformConstants.EOL);

      buf.append(upLvl()).append("if (").append(verboseVar()).append(") {").
        append(PlatformConstants.EOL);
      buf.append(upLvl()).append("Debug.say(\"copying field '").
        append(fieldName).append("' to bean '\" +").append(PlatformConstants.EOL);
      buf.append(upLvl()).append(beanVar()). 
        append(".__WL_getPrimaryKey() + \"'.\");").append(PlatformConstants.EOL);
      // Drops back from the continuation line's indent so the closing brace sits at the verbose
      // block's level.
      dnLvl();
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);

      // CMP fields are public variables of the generated class, so the copy reads them directly.
      buf.append(lvl()).append("this.").append(fieldName).append(" = ").
        append(beanVar()).append(".").append(fieldName).append(";").append(PlatformConstants.EOL);

      // The copied value counts as loaded here too.
      buf.append(lvl()).append("this.").append(isLoadedVar()).append("[").
        append(fieldNameToNum.get(fieldName)).append("]");
      buf.append(" = true;").append(PlatformConstants.EOL);

      // Two closings: the other-bean isLoaded test, then the not-loaded-or-modified guard.
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
    }
    
    // go through each foreign key field

    for (Iterator i=bean.getForeignKeyFieldNames().iterator(); i.hasNext();) {
      // Same merge for foreign keys; all columns of one foreign key move together under its one
      // flag.
      String fkFieldName = (String)i.next();
      if (bean.containsFkField(fkFieldName)) {
        buf.append(checkFieldNotModifiedOrLoaded("this", fkFieldName));
  
        buf.append(lvl()).append("if (").append(beanVar()).append(".").
          append(isLoadedVar()).append("[").
          append(fieldNameToNum.get(fkFieldName)).
          append("]==true) {").
          append(PlatformConstants.EOL);

        buf.append(upLvl()).append("if (").append(verboseVar()).append(") {").
          append(PlatformConstants.EOL);
        buf.append(upLvl()).append("Debug.say(\"copying field '").
          append(fkFieldName).append("' to bean '\" +").append(PlatformConstants.EOL);
        buf.append(upLvl()).append(beanVar()). 
          append(".__WL_getPrimaryKey() + \"'.\");").append(PlatformConstants.EOL);
        dnLvl();
        buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);

        // Copies every column variable of the foreign key, e.g. both columns of a two-column key.
        List fkColNames = bean.getForeignKeyColNames(fkFieldName);
        for (Iterator j = fkColNames.iterator(); j.hasNext();) {
          String variableName = bean.variableForField(fkFieldName, 
                                                      (String)j.next());
  
          buf.append(lvl()).append("this.").append(variableName).append(" = ").
            append(beanVar()).append(".").append(variableName).append(";").
            append(PlatformConstants.EOL);
        }

        // A single flag, indexed by the foreign key field, marks all its columns loaded.
        buf.append(lvl()).append("this.").append(isLoadedVar()).append("[").
          append(fieldNameToNum.get(fkFieldName)).append("]");
        buf.append(" = true;").append(PlatformConstants.EOL);
  
        buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
        // Closes both guards and leaves a blank line between fields.
        buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
      }
    }
    return buf.toString();
  }

  public String copyKeyValuesToPkVar() {
    StringBuffer sb = new StringBuffer();

    // Emits the copy of this bean's key fields into the key variable, using a line per key field.
    String[] keyFieldArray = (String[]) pkFieldNames.toArray(new String[0]);
    int length = keyFieldArray.length;
    
    for (int i=0; i<length; i++) {
      String fieldName = keyFieldArray[i];

      // A key class that is a wrapper of a primitive type has exactly one field, which is assigned
      // to pkVar directly.
      if (ClassUtils.isObjectPrimitive(bd.getPrimaryKeyClass())) {
        if (debug) Debug.assert_(i==0,
           "Too many fields for an object primitive PK class");
        bd.getFieldClass(keyFieldArray[i]);
        sb.append(pkVar());
        sb.append(" = ");
        sb.append("this").append(".").append(keyFieldArray[i]).append(";");
      }
      else if (bd.hasComplexPrimaryKey()) {
        // Composite key: each key field of this bean goes into the same-named field of the key
        // object.
        sb.append(pkVar()).append(".").append(fieldName);
        sb.append(" = ").append("this").append(".").append(fieldName).append(";");
      }
      else {
        // Any other simple key is also a direct assignment of its single field.
        sb.append(pkVar());
        sb.append(" = ").append("this").append(".").append(fieldName).append(";");
      }
      sb.append(PlatformConstants.EOL);
    }
    return sb.toString();
  }

  public String countVar() {
    return varPrefix() + "count";
  }

  public String createMethodName() {
    return varPrefix() + "create";
  }
  
  public String ctxVar() {
    return varPrefix() + "ctx";
  }

  public String currentFinderName() throws CodeGenerationException {
    checkCurFinder();
    return curFinder.getName ();
  }

  public String debugVar() {
    return varPrefix() + "debug";
  }

  /**
   * Returns the bean class's public method signature as text at level 1, without a body; callers
   * append the braces and body.
   */
  public String declareBeanMethod(String methodName, Class[] methodParams) {
    StringBuffer buf = new StringBuffer();
    // find the method on the bean class with the given name and parameters
    Class beanClass = bd.getBeanClass();

    try {
      // getMethod finds public methods only, inherited ones included; the parameter types must
      // match exactly.
      Method beanMethod = beanClass.getMethod(methodName, methodParams);
      if (debug) Debug.assert_(beanMethod != null);
      MethodSignature sig = new MethodSignature(beanMethod);
      // MethodSignature renders modifiers, return type, parameters and throws clause of the found
      // method.
      buf.append(lvl(1) + sig.toString());
    }
    catch (NoSuchMethodException nsme) {
      // A missing callback method stops generation with an AssertionError.
      throw new weblogic.utils.AssertionError("Unable to find '" + methodName +
                               "' method on class '" +
                               beanClass.getName() + "'.");
    }
    return buf.toString();
  }

  /**
   * Declares the generated bean variable, null until a finder row allocates it.
   */
  public String declareBeanVar() {
    return lvl(2) + getGeneratedBeanClassName() + " " + beanVar() + 
      " = null;" + PlatformConstants.EOL;
  }

  public String declareCmpGettersAndSetters()
    throws CodeGenerationException
  {
    // Emits the get and set methods of every CMP field through the cmpGetMethod and cmpSetMethod
    // rules.
    StringBuffer buf = new StringBuffer();
    for (Iterator i=cmpFieldNames.iterator(); i.hasNext(); ) {
      String fieldName = (String) i.next();

      // The rules read curField, so it is set before parsing; it stays at the last field
      // afterwards.
      curField = fieldName;

      buf.append(parse(getProductionRule("cmpGetMethod")));
      buf.append(parse(getProductionRule("cmpSetMethod")));

      buf.append(PlatformConstants.EOL);
    }

    return buf.toString();
  }

  /**
   * Declares and defines the local get/set methods (though by local, 
   * I only mean not found in the EJBObject class) for the container 
   * managed relationship fields of this bean that point to other beans.
   */
  public String declareCmrGettersAndSetters() 
    throws CodeGenerationException
  {
    // Emits a getter and the setters for every relationship field that needs code, choosing the
    // setter family by multiplicity.
    StringBuffer buf = new StringBuffer();
    for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
      String fieldName = (String)i.next();
      // Set before the needCodeForField test, so curField ends at the last field even when that
      // field is skipped.
      curField = fieldName;
      if (bean.needCodeForField(fieldName)) {
        // The getter may also start the generation of a separate collection class, see
        // generateCmrGetterMethod.
        buf.append(generateCmrGetterMethod());
        if (bean.isOneToOneRelation(fieldName)) {
          buf.append(oneToOneSetMethod());
        } else if (bean.isOneToManyRelation(fieldName)) {
          buf.append(oneToManySetMethod());
        } else if (bean.isManyToManyRelation(fieldName)) {
          buf.append(manyToManySetMethod());
        } else {
          // A field that is none of the three multiplicities stops generation.
          throw new weblogic.utils.AssertionError("Invalid " +
            " multiplicity for relation.");
        }
      }
    }
    return buf.toString();
  }

  /**
   * Declares the boolean used to track whether the CMRs for a given
   * container managed relationship field are loaded.
   */
  public String declareCmrIsLoadedVars() {
    // Declares one public boolean per relationship field that needs code, false until its value is
    // loaded.
    StringBuffer buf = new StringBuffer();
    for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
      String fieldName = (String)i.next();
      if (bean.needCodeForField(fieldName)) {
        String varName = isCmrLoadedVarName(fieldName);
        buf.append(lvl(0)).append("public ").toString();
        buf.append("boolean ");
        buf.append(varName + " = false;").toString();
        buf.append(PlatformConstants.EOL);
      }
    }
    return buf.toString();
  }

  /** 
   * Declares and defines all the variable getter methods
   */
  public String declareCmrVariableGetters() throws CodeGenerationException {
    // Emits, for one-to-many relationships where this bean owns the foreign key, a public getter
    // per foreign key column that runs the load check before returning the variable.
    StringBuffer buf = new StringBuffer();
    
    try {
      // generate variable getter methods that check that the
      // field is loaded before returning the variable
      for (Iterator i = bean.getForeignKeyFieldNames().iterator(); i.hasNext(); ){
        String fieldName = (String)i.next();
        // Skipped: fields that are not one-to-many, not foreign key owners, remote, or whose
        // related side needs no code.
        if (!bean.isOneToManyRelation(fieldName) ||
            !bean.isForeignKeyField(fieldName)   || 
            bean.isRemoteField(fieldName)        || 
            !bean.needCodeForRelatedField(fieldName)) 
        {
          continue;
        }
        // loadCheckForField reads curField, so it must name the relationship field while its
        // getters are emitted.
        curField = fieldName;
        List fkColNames = bean.getForeignKeyColNames(fieldName);
        // One getter per foreign key column variable.
        for (Iterator j = fkColNames.iterator(); j.hasNext(); ) {
          String colName = (String)j.next();
          String variableName = bean.variableForField(fieldName, colName);
          // The variable's class is written as Java source text so primitives print as keywords.
          Class variableClass = bean.getForeignKeyColClass(fieldName, colName);
          String variableClassName = 
            ClassUtils.classToJavaSourceType(variableClass);
          // first handle the variable's getter
          buf.append(lvl()).append("public ").toString();
          buf.append(variableClassName + " ").toString();
          // The getter name comes from MethodUtils.getMethodName applied to the variable name.
          buf.append(MethodUtils.getMethodName(variableName));
          buf.append("() {");
          buf.append(PlatformConstants.EOL);
  
          // reuse the loadCheckForField rule, which relies on the naming
          // conventions used by the template
          buf.append(parse(getProductionRule("loadCheckForField")));
  
          // Indents the return one level inside the method body.
          buf.append(upLvl()).append("return ").append(variableName).append(";").append(PlatformConstants.EOL);
  
          buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
        }
        // Cleared after each field so no later rule sees a stale field.
        curField = null;
      }
    } catch (CodeGenerationException cge) {
      throw cge;
    } catch (Exception ex) {
      // Any other failure is wrapped in a CodeGenerationException carrying the stack trace;
      // CodeGenerationException itself passes through unchanged.
      if (debug) ex.printStackTrace();
      throw new CodeGenerationException("Error in RDBMSCodeGenerator.generateCmrVariableGetterMethods: " + 
        StackTraceUtils.throwable2StackTrace(ex));
    }
    return buf.toString();
  }

  /**
   * An ArrayList keeps the row order and allows duplicates; the distinct modes filter through the
   * separate HashSet.
   */
  public String declareColVar() {
    return lvl(2) + "java.util.Collection " + colVar() + 
      " = new java.util.ArrayList();";
  }

  /**
   * Declares a public variable for each container managed field and
   * assigns each field the number that indexes it in the isLoaded and
   * isModified arrays.
   */
  public String declareContainerManagedFieldVars() {
    // Declares a public variable per CMP field that the bean class does not declare itself, and
    // assigns every CMP field its flag index.
    StringBuffer buf = new StringBuffer();

    cmpFieldNames.size ();
    Iterator it = cmpFieldNames.iterator();
    
    // Recreated each call, so this must run before declareForeignKeyFieldVars, which appends to
    // it.
    fieldNameToNum = new HashMap();
    int i=0;
    
    for (; it.hasNext(); i++) {
      String fieldName = (String) it.next();
      // Every CMP field gets an index, including those the bean declares, so the flag arrays cover
      // all fields.
      fieldNameToNum.put(fieldName, new Integer(i));
      // an EJB 1.1 bean declares its container-managed fields itself
      if (declaredByBean(fieldName)) continue;

      buf.append(lvl(1)).append("public ").toString ();
      buf.append(new StringBuffer().
        append(ClassUtils.classToJavaSourceType(bd.getFieldClass(fieldName))).
        append(" ").toString());
      // The variable name equals the CMP field name, which the generated getters and setters refer
      // to.
      buf.append(fieldName + ";").toString();
      buf.append(PlatformConstants.EOL);
    }
    return buf.toString();
  }

  /**
   * True when the bean class has a public field of this name, the EJB 1.1 style of
   * container-managed fields.
   */
  private boolean declaredByBean(String fieldName) {
    try {
      // getField either returns a Field or throws, so the null test always succeeds when reached.
      return bd.getBeanClass().getField(fieldName) != null;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }

  /**
   * The fields of an EJB 1.1 bean are changed by the bean itself, unseen by the setters: all
   * of them are written.
   */
  public String markBeanFieldsModified() {
    // The first CMP field decides for all: if the bean declares it, every field is treated as
    // bean-declared; an empty CMP list yields "".
    if (cmpFieldNames.isEmpty() || !declaredByBean((String) cmpFieldNames.get(0))) return "";
    // Marks every flag modified, so every CMP field is written when the bean is stored.
    return lvl(2) + "java.util.Arrays.fill(" + isModifiedVar() + ", true);";
  }

  /**
   * Signature of the bean's own ejbLoad, taken by reflection.
   */
  public String declareEjbLoadMethod() {
    return declareBeanMethod("ejbLoad", new Class[0]);
  }

  public String declareEjbPassivateMethod() {
    return declareBeanMethod("ejbPassivate", new Class[0]);
  }

  public String declareEjbSelectFieldCollResultVar() {
    // A primitive select field class is converted to its object
    // wrapper class before it is validated as the element type
    // of the returned collection.
    Class fieldCollClass = curFinder.getSelectFieldClass();
    if (fieldCollClass.isPrimitive()) {
      fieldCollClass = ClassUtils.getObjectClass(fieldCollClass);
    }
    // The validation hook always returns true and its result is not used.
    validateEjbSelectFieldCollReturnType(fieldCollClass.getName());
    return declareEjbSelectFieldResultVar(fieldCollClass);
  }

  public String declareEjbSelectFieldResultVar() {
    Class fieldClass = curFinder.getReturnClassType();
    // Same hook for scalar selects; it always returns true.
    validateEjbSelectFieldReturnType(fieldClass.getName()); 
    return declareEjbSelectFieldResultVar(fieldClass);
  }

  /**
   * Declares the select result variable with its zero value: ClassUtils.getDefaultValue for
   * primitives, null for objects.
   */
  public String declareEjbSelectFieldResultVar(Class rtnClass) {
    StringBuffer buf = new StringBuffer();
    String rtnClassName = rtnClass.getName();
    buf.append("    ");
    buf.append(rtnClassName);
    buf.append(" ");
    buf.append(ejbSelectFieldResultVar());
    // A primitive cannot be null, so it starts at its type's default.
    if (rtnClass.isPrimitive()) {
      buf.append(" = ");
      buf.append(ClassUtils.getDefaultValue(rtnClass));
      buf.append(";");
    }
    else {
      buf.append(" = null;");
    }
    buf.append(PlatformConstants.EOL);
    return buf.toString();
  }

  /**
   * Declares a public static Method field per type 4 select; assignManagerVars fills it by
   * getMethod on the target's generated class.
   */
  public String declareEjbSelectMethods() throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();
    for (Iterator it = finderList.iterator(); it.hasNext(); ) {
      Finder finder = (Finder) it.next ();
      // query type of the ejbSelect finders
      if (finder.getQueryType() == 4) {
        // The field name is the internal ejbSelect name, the same name used in the lookup and in
        // the manager call.
        buf.append("\n  public static java.lang.reflect.Method ");
        buf.append(ejbSelectMDName(finder.getName()));
        buf.append(";");
        buf.append(PlatformConstants.EOL);
      }
    }
    return buf.toString();
  }

  /**
   * Declares a variable to hold a reference to the entity context for this bean.
   */
  public String declareEntityContextVar() {
    // The entity context variable, declared private at level 0.
    StringBuffer buf = new StringBuffer();

    buf.append(lvl(0)).append("private EntityContext ").
      append(ctxVar()).append(";");

    return buf.toString();
  }

  /**
   * Declares a java.lang.reflect.Method variable for the finder of each
   * relationship field that this bean needs code for.
   */
  public String declareFinderVars() {
    // Declares a public Method variable for every relationship field needing code;
    // assignManagerVars fills only those for local finders, so the others keep their default null.
    StringBuffer buf = new StringBuffer();
    for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
      String fieldName = (String)i.next();
      if (bean.needCodeForField(fieldName)) {
        String varName = finderVarName(fieldName);
        buf.append(lvl(0)).append("public ").toString();
        buf.append("java.lang.reflect.Method ");
        buf.append(varName + ";").toString();
        buf.append(PlatformConstants.EOL);
      }
    }
    return buf.toString();
  }

  /**
   * Declares fkVar typed as the related bean's primary key class; curField must be a local
   * relationship field with a related descriptor.
   */
  public String declareFkVarForField() {
    String pkClassName =
      bean.getRelatedDescriptor(curField).getPrimaryKeyClass().getName();
    return pkClassName + " " + fkVar() + ";" + PlatformConstants.EOL;
  }

  /**
   * Declares a public variable for each column of the foreign keys
   * contained in this bean and numbers those foreign key fields after
   * the container managed fields.
   */
  public String declareForeignKeyFieldVars() {
    // Declares a public variable per column of every held foreign key and gives each foreign key
    // field the next flag index after the CMP fields. With 3 CMP fields, the first held foreign
    // key gets index 3 and the next 4.
    StringBuffer buf = new StringBuffer();

    // note that the foreign keys are added to the same bitmaps as
    // the normal fields
    Iterator it = bean.getForeignKeyFieldNames().iterator();
    // Continues numbering where declareContainerManagedFieldVars stopped, so this must run after
    // it and before the flag arrays are declared.
    int i = fieldNameToNum.size();
    while (it.hasNext()) {

      String fieldName = (String) it.next();

      if (bean.containsFkField(fieldName)) {
        // One index per foreign key field, shared by all of its columns.
        fieldNameToNum.put(fieldName, new Integer(i++));
  
        // declare the field        
  
        List fkColNames = bean.getForeignKeyColNames(fieldName);
        // One variable per column, named by bean.variableForField and typed by
        // getForeignKeyColClass.
        for (Iterator j=fkColNames.iterator(); j.hasNext(); ) {
  
          String colName = (String)j.next();
          Class fieldClass = bean.getForeignKeyColClass(fieldName, colName);
  
          String classCode = ClassUtils.classToJavaSourceType(fieldClass);
          String varName = bean.variableForField(fieldName, colName);
          
          buf.append(lvl(2)).append("public ").toString();
          buf.append(classCode + " ").toString() ;
          buf.append(varName + ";").toString();
          buf.append(PlatformConstants.EOL);
        }
      }
    }
    return buf.toString();
  }

  /**
   * This just declares the vars to hold the interfaces of the homes for
   * related beans.
   */
  public String declareHomeVars() {
    // Declares one home variable per remote relationship field, typed with the home interface from
    // its EjbEntityRef; assignHomeVars assigns them.
    StringBuffer buf = new StringBuffer();
    for (Iterator i=bean.getRemoteFieldNames().iterator(); i.hasNext(); ) {
      String fieldName = (String)i.next();
      EjbEntityRef ref = bean.getEjbEntityRef(fieldName);
      buf.append(lvl(2)).append(ref.getHome()).append(" ").
        append(homeVar(fieldName)).append(";").append(PlatformConstants.EOL);
    }
    return buf.toString();
  }

  /**
   * We keep an array of booleans to tell us whether or not we're
   * loaded from persistence already, or whether or not we've been
   * modified.
   */
  public String declareIsLoadedVar() {
    // The array length is fieldNameToNum's size at this moment, so both numbering methods must run
    // first.
    StringBuffer buf = new StringBuffer();

    buf.append(lvl(0)).append("private boolean[] ");
    buf.append(isLoadedVar());
    buf.append(" = new boolean[");
    // Same length as the isModified array, since both are indexed by fieldNameToNum.
    buf.append(fieldNameToNum.size());
    buf.append("];");
    buf.append(PlatformConstants.EOL);

    return buf.toString();
  }

  /**
   * Tracks which fields changed since loading; setUpdateBeanParams binds only flagged fields.
   */
  public String declareIsModifiedVar() {
    StringBuffer buf = new StringBuffer();

    buf.append(lvl(0)).append("private boolean[] ");
    buf.append(isModifiedVar());
    buf.append(" = new boolean[");
    buf.append(fieldNameToNum.size());
    buf.append("];");
    buf.append(PlatformConstants.EOL);
    return buf.toString();
  }

  /**
   * Declares a manager for a select target once; the key and the value are both the EJB name.
   */
  private String declareManagerVarBean(String fieldName) {
    if (!declaredManagerVars.containsKey(fieldName)) {
      declaredManagerVars.put(fieldName, fieldName);
      return managerVar(fieldName);
    }
    return "";
  }

  /**
   * Declares a manager for a CMR field once, recording the related EJB name that assignManagerVars
   * uses as the bmMap key.
   */
  private String declareManagerVarField(String fieldName) {
    // The related bean is resolved before the duplicate and needCode tests, so it is done for
    // every local field.
    String relatedEjbName = bean.getRelatedRDBMSBean(fieldName).getEjbName();
    if (!declaredManagerVars.containsKey(fieldName) && 
        bean.needCodeForField(fieldName))
    {
      declaredManagerVars.put(fieldName, relatedEjbName);
      return managerVar(fieldName);
    }
    return "";
  }


  






  /**
   * Emits the persistence manager field, then one bean manager per local CMR field needing code,
   * then one per select target bean; setFinderList must run first or the target map is null.
   */
  public String declareManagerVars() {
    StringBuffer retVal = new StringBuffer();

    // The RDBMS persistence manager field used by the generated code for null binding and
    // collections.
    retVal.append(lvl(0) + "private RDBMSPersistenceManager " 
		  + pmVar() + ";" + PlatformConstants.EOL);

    // Declare managers for CMR fields
    Iterator i = bean.getAllFieldNames().iterator();
    while (i.hasNext()) {
      String field = (String) i.next();
      // Remote fields have homes instead of bean managers.
      if (!bean.isRemoteField(field))
        retVal.append(declareManagerVarField(field));
    }

    // Declare managers for the ejbSelect bean targets
    i = ejbSelectBeanTargetMap.keySet().iterator();
    // A select target whose name equals an already recorded key reuses that manager instead of
    // declaring another.
    while (i.hasNext()) {
      String beanTarget = (String) i.next();
      retVal.append(declareManagerVarBean(beanTarget));
    }

    return retVal.toString();
  }



  /**
   * OrderedSet keeps first-insertion order while rejecting duplicates, used by set finders.
   */
  public String declareOrderedSetVar() {
    return lvl(2) + "java.util.Set " + orderedSetVar() 
      + " = new weblogic.ejb20.utils.OrderedSet();";
  }

  /**
   * Declares a second key variable: a new instance for a complex key, null otherwise.
   */
  public String declareOtherPkVar() {
    StringBuffer retVal = new StringBuffer();
    CMPBeanDescriptor cbd = ((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor();

    retVal.append(pk_class() + " " + otherPkVar() + " = ");

    // The complex-key decision comes from the descriptor of the current output.
    if (cbd.hasComplexPrimaryKey()) {
      retVal.append("new " + pk_class() + "();");
    } else {
      retVal.append("null;");
    }

    return retVal.toString();
  }

  /**
   * The key variable starts as null; allocatePkVar or a finder row assigns it.
   */
  public String declarePkVar() {
    return lvl(2) + pk_class() + " " + pkVar() + " = null;";
  }

  /**
   * Bean-loading finders need a key variable besides the bean variable; for key finders the result
   * declaration already includes one.
   */
  public String declarePkVarIfLoadsBean() throws CodeGenerationException {
    if (curFinder.finderLoadsBean())
      return declarePkVar();
    else
      return "";
  }


  // Declares the subClass specific fields
  public String declareRelationFieldVars() {
    // Declares one public variable per relationship field that needs code, named by fieldVarName
    // and typed by the field's declared class.
    StringBuffer retVal = new StringBuffer();
    Iterator i = bean.getAllFieldNames().iterator();
    while (i.hasNext()) {
      String field = (String) i.next();
      String fieldVar = fieldVarName(field);
      // Computed for every field, though only fields needing code use it.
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
    // Declares the finder's result containers and its value variable, matching resultVar and
    // assignResultVar.
    StringBuffer retVal = new StringBuffer();

    // Set finders get a HashSet of keys plus an ordered set; other multi finders get a collection,
    // plus the HashSet only when distinct.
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

    // Then the per-row variable: the bean for bean-loading finders, else the key.
    if (curFinder.finderLoadsBean())
      retVal.append(declareBeanVar());
    else
      retVal.append(declarePkVar());

    return retVal.toString();
  }   

  /**
   * Signature of the bean's setEntityContext(EntityContext), taken by reflection.
   */
  public String declareSetEntityContextMethod() {
    return declareBeanMethod("setEntityContext",
       new Class[] {javax.ejb.EntityContext.class});
  }


  /**
   * Holds keys already seen, for duplicate filtering in assignResultVar.
   */
  public String declareSetVar() {
    return lvl(2) + "java.util.Set " + setVar() 
      + " = new java.util.HashSet();";
  }

  /**
   * Lowers the shared level, then returns the indent; a call whose result is dropped still changes
   * later indentation. At level 0 or below lvl() returns "".
   */
  private String dnLvl() {
    level--;
    return lvl();
  }


  /* Generates code that appends FOR UPDATE to the query when the
     current transaction asks for select for update.
   */
  public String doSelectForUpdateMaybe() {
    // Emits code that reads the current transaction's select-for-update property and appends " FOR
    // UPDATE " to the query variable when it is true; tx and selectForUpdate must be declared in
    // the generated method.
    StringBuffer retVal = new StringBuffer();
    retVal.append(lvl() + "tx = ");
    retVal.append("TxHelper.getTransactionManager().getTransaction();");
    retVal.append(PlatformConstants.EOL);

    // The property is read through the TransactionImpl cast with TxConstants.SELECT_FOR_UPDATE; a
    // missing property leaves the query unchanged.
    retVal.append(lvl() + "selectForUpdate = (Boolean)");
    retVal.append("((weblogic.transaction.internal.TransactionImpl)tx).");
    retVal.append("getProperty(TxConstants.SELECT_FOR_UPDATE);");
    retVal.append(PlatformConstants.EOL);

    // Null means the transaction never set the property.
    retVal.append(lvl() + "if (selectForUpdate != null) {");
    retVal.append(PlatformConstants.EOL);
    retVal.append(upLvl() + "if (selectForUpdate.booleanValue()) {");
    retVal.append(lvl() + queryVar() + " = " + queryVar());
    retVal.append(" + \" FOR UPDATE \";");
    retVal.append(lvl() + "}");
    retVal.append(PlatformConstants.EOL);
    // Returns to the starting level after the nested if.
    retVal.append(dnLvl() + "}");

    return retVal.toString();
  }

  ///////////////////////////////////////////////////////////
  public String doSetMethodNameForField() {
    return doSetMethodName(curField);
  }

  /**
   * __WL_doSet plus the capitalized field name, e.g. owner gives __WL_doSetOwner; the name must
   * not be empty.
   */
  private String doSetMethodName(String fieldName) {
    return varPrefix() + "doSet" + 
      fieldName.substring(0,1).toUpperCase()+
      fieldName.substring(1);
  }

  /**
   * Builds " throws A, B" from the bean's public ejbLoad, or "" when it declares none.
   */
  public String ejbLoadExceptionList() {
    StringBuffer retVal = new StringBuffer();
    Class beanClass = ((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().getBeanClass();

    try {
      Method m = beanClass.getMethod("ejbLoad");
      if (debug)
        Debug.assert_(m != null);
      // Exception types are written as Java source names.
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
      
  /**
   * Result variable of field selects, __WL_retVal.
   */
  public String ejbSelectFieldResultVar() {
    return varPrefix() + "retVal";
  }

  /**
   * Converts a finder name into the internal ejbSelect name shared by the static Method field, its
   * getMethod lookup and the manager call.
   */
  private String ejbSelectMDName(String targetBeanPK) throws CodeGenerationException {
    return MethodUtils.convertToEjbSelectInternalName(targetBeanPK);
  }

  /**
   * For a scalar ejbSelect, emits a check after the first row that a second row raises
   * FinderException with the query text; finders get "" instead.
   */
  public String ejbSelectSingleGotMultiException() {
    if (curFinder.isFinder())
      return "";

    StringBuffer retVal = new StringBuffer();

    // The text starts without indentation, so the rule places it.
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
    // The query variable's value is appended to the message at run time.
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
    // Emits the loading of a select result into its return collection, choosing the rule by the
    // declared return type.
    if (debug)
      Debug.assert_(curFinder != null);

    StringBuffer retVal = new StringBuffer();
    Class collType = curFinder.getReturnClassType();
  
    // Exact type match: Collection and Set each have their own rule, so a subtype such as List is
    // rejected.
    if (collType.equals(java.util.Collection.class)) {
      retVal.append(parse(getProductionRule("ejbSelectFieldToCollection")));
    } else if (collType.equals(java.util.Set.class)) {
      retVal.append(parse(getProductionRule("ejbSelectFieldToSet")));
    } else {
      // Any other return type stops generation.
      throw new weblogic.utils.AssertionError("Invalid return type for ejbSelect.");
    }

    return retVal.toString();
  }

  /**
   * Using the return class of a remote finder, we decide how to
   * load the result
   */
  public String execRemoteFinderByReturnClass() throws CodeGenerationException {
    // Chooses the rule for calling a remote finder from its reflected return type: Collection,
    // Enumeration, or a single object.
    StringBuffer retVal = new StringBuffer();
    String returnClassName = getRemoteFinderReturnClass().getName();

    // Compared by class name; anything that is neither Collection nor Enumeration takes the
    // single-result rule.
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



  /**
   * Java source type of curField's CMP class, primitives written as keywords.
   */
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
   * Variable holding a relationship value, e.g. owner gives __WL_owner_field_.
   */
  private String fieldVarName(String fieldName) {
    return varPrefix() + fieldName + "_field_";
  }


  /////////////
  public String findOrEjbSelectBeanNotFound() {
    // Emits the throw used when no row was found: ObjectNotFoundException for finders,
    // FinderException for ejbSelect methods.
    StringBuffer retVal = new StringBuffer();
    retVal.append(lvl(2) + "throw new ");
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
    // Comma-separated escaped columns selected by the current finder: all CMP columns for
    // bean-loading finders, only key columns otherwise. Their order must match the reads in
    // assignResultVar.
    StringBuffer retVal = new StringBuffer();
    List fields = null;
    // The field list mirrors the columns assignResultVar reads back.
    if (curFinder.finderLoadsBean()) {
      fields = cmpFieldNames;
    } else {
      fields = pkFieldNames;
    }

    int i = 0;
    Iterator iter = fields.iterator();
    while (iter.hasNext()) {
      String cmpField = (String) iter.next();
      String col = bean.getCmpColumnForField(cmpField);
      if (debug)
        Debug.assert_(col != null);

      // Columns come from getCmpColumnForField and are escaped; a comma follows all but the last.
      retVal.append(RDBMSUtils.escQuotedID(col));
      if (i < fields.size() - 1) 
        retVal.append(", ");
      i++;
    }

    return retVal.toString();
  }

  /**
   * Remote relationships call through the home, local ones through the bean manager.
   */
  public String finderInvokerForField() {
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

  /**
   * Local relationships pass the finder Method followed by ", " as a leading argument; remote ones
   * pass nothing.
   */
  public String finderParamForField() {
    if (bean.isRemoteField(curField))
      return "";
    else
      return finderVarForField() + ", ";
  }

  /**
   * Returns the finder's prepared SQL text; curFinder must be set.
   */
  public String finderQuery() {
    if (verbose) {
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.finderQuery() called for method " + curFinder.getName());
    }
    if (debug) {
      Debug.assert_(curFinder != null);
      Debug.assert_(curFinder.getSQLQuery() != null);
    }
    // The SQL comes from the finder already built; only debug mode asserts it is present.
    return curFinder.getSQLQuery();
  }

  public String finderVarForField() {
    return finderVarName(curField);
  }

  /**
   * Variable holding a finder Method, e.g. owner gives __WL_owner_finder_.
   */
  private String finderVarName(String fieldName) {
    return varPrefix() + fieldName + "_finder_";
  }

  /**
   * Composite foreign key object variable, __WL_fk.
   */
  public String fkVar() {
    return varPrefix() + "fk";
  }

  /**
   * Expression naming the foreign key value of curField: the first column variable for remote
   * fields or simple related keys, fkVar for composite local keys.
   */
  public String fkVarForField() {
    // The remote test comes first, so getRelatedDescriptor is never called for a remote field.
    if (bean.isRemoteField(curField) || 
	!bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {

      // Just use the single fk for remote or simple pk's
      String fkColName = (String) bean.getForeignKeyColNames(curField).iterator().next();
      // A simple or remote key has one column, so this. plus its variable is the whole value.
      String fkVarName = bean.variableForField(curField, fkColName);
      return "this." + fkVarName;

    } else {
      // The composite object must be declared and filled, see perhapsDeclareFkVar and
      // perhapsAssignFkVar.
      return fkVar();
    }
  }

  /**
   * Emits a test that every foreign key column variable of curField is null, e.g. (a==null &&
   * b==null) for two columns.
   */
  public String fkVarForFieldIsNull() {
    StringBuffer retVal = new StringBuffer();

    Iterator i = bean.getForeignKeyColNames(curField).iterator();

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

  /**
   * Foreign key column variables of one field, in getForeignKeyColNames order; assignGroupColumns
   * and getAllVarNames rely on this order.
   */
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
    // Emits a CMR getter whose body rule depends on multiplicity and on which side owns the
    // foreign key; collection-valued sides also trigger generation of their collection class.
    StringBuffer retVal = new StringBuffer();

    // Declared return type as Java source text.
    String fieldClass = ClassUtils.classToJavaSourceType(bean.getFieldClass(curField));

    retVal.append(lvl() + "public ");
    retVal.append(fieldClass + " ");
    retVal.append(getMethodNameForField());
    retVal.append("() {");
    retVal.append(PlatformConstants.EOL);

    try {
      // Generate the body
      if (bean.isOneToOneRelation(curField)) {
        // One-to-one: the side holding the foreign key gets its own body rule.
        if (bean.isForeignKeyField(curField)) {
          retVal.append(parse(getProductionRule("oneToOneGetterBody_fkOwner")));
        } else {
          retVal.append(parse(getProductionRule("oneToOneGetterBody")));
        }
      } else if (bean.isOneToManyRelation(curField)) {  
        // A related multiplicity of "one" means this side is the many side and holds the foreign
        // key.
        if (bean.getRelatedMultiplicity(curField).equals("one")) {
          // the other guy is the 1
          retVal.append(
              parse(getProductionRule("oneToManyGetterBody_fkOwner")));
        } else { 
          // the other guy is the many
          retVal.append(parse(getProductionRule("oneToManyGetterBody")));
	  // The collection class comes from a different generator for remote and local relationships.
	  if (bean.isRemoteField(curField)) {
		generateRemoteSet();
	  } else {
		generateOneToManyCollection();
	  }
        }
      } else if (bean.isManyToManyRelation(curField)) {
        // Many-to-many getters share one body rule; the collection class differs by remote or
        // local.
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
      // Any failure is printed and rethrown as CodeGenerationException carrying its stack trace.
      ex.printStackTrace();
      throw new CodeGenerationException(
        "Error in RDBMSCodeGenerator.generateCmrGetterMethod: " + 
          StackTraceUtils.throwable2StackTrace(ex));
    }

    // Closes the getter at the current level.
    retVal.append(lvl() + "}");
    retVal.append(PlatformConstants.EOL);
    return retVal.toString();
  }

  /**
   * Writes the many-to-many collection class of curField into the root directory with a separate
   * generator.
   */
  private void generateManyToManyCollection() throws CodeGenerationException {
    if (verbose)
      Debug.say("called generateManyToManyCollection");
    try {
      // A new generator per call, configured with this bean, descriptor and field.
      ManyToManyGenerator generator = new ManyToManyGenerator();
      // The root directory doubles as the target, so the class sits beside the other outputs.
      generator.setRootDirectoryName(getRootDirectoryName());
      generator.setTargetDirectory(getRootDirectoryName());

      generator.setRDBMSBean(bean);
      generator.setCMPBeanDescriptor(bd);
      generator.setCmrFieldName(curField);

      List emptyList = new ArrayList();
      // The generator's input list is empty; what it writes comes from the bean, descriptor and
      // field set above.
      generator.generate(emptyList);

    } catch (Exception e) {
        e.printStackTrace();
	throw new CodeGenerationException("Error while generating "
	  + "a One to Many Collection: " 
	  + StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Writes the one-to-many collection class of curField the same way.
   */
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

  /**
   * Writes the collection class for a remote relationship field; the stack trace is printed only
   * in debug mode.
   */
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
      if (debug) {
        ex.printStackTrace();
      }
      throw new CodeGenerationException("Error while generating "
	  + "a remote set: "
          + StackTraceUtils.throwable2StackTrace(ex));
    }
  }

  /**
   * All persistent variable names: CMP fields, then the column variables of held foreign keys, in
   * the order used elsewhere for insert columns.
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
   * Returns getter text for column colID of the result set, rs.get<Suffix>(colID).
   */
  private String getFromResultSet(int colID, Class fieldClass) {
    // BigDecimal uses the two-argument getter with a scale of 35.
    if (fieldClass.equals(java.math.BigDecimal.class)) {
      return rsVar() + ".get" 
        + MethodUtils.getResultSetMethodPostfix(fieldClass) 
        + "(" + colID + ", 35)"; // scale of 35
    } else {
      // Every other class uses the one-argument getter.
      return rsVar() + ".get" 
             + MethodUtils.getResultSetMethodPostfix(fieldClass) 
             + "(" + colID + ")";
    }

  }


  // Return the Generated classname
  public String getGeneratedBeanClassName() {
    // Class name of the generated bean, taken from the descriptor.
    return bd.getGeneratedBeanClassName();
  }

  /**
   * Column count of the current finder's group, from the finder itself.
   */
  public int getGroupColumnCount() {
    return curFinder.getGroupColumnCount();
  }

  /**
   * Getter name of curField, from MethodUtils.getMethodName.
   */
  public String getMethodNameForField() {
    return MethodUtils.getMethodName(curField);
  }

  /**
   * Returns "groupN" for the first field group containing the field as CMP or CMR, N being the
   * group's position; implementGroupLoadMethods numbers groups the same way, so the two names
   * match.
   */
  public String getMethodSuffix(String fieldName) {
    List fieldGroups = bean.getFieldGroups();
    Iterator fGups = fieldGroups.iterator();
    
    int number = 0;
    while (fGups.hasNext()) {
      FieldGroup tmp = (FieldGroup) fGups.next();		

      // The single | evaluates both contains calls; either match selects the group.
      if (tmp.getCmpFields().contains(fieldName) 
        | tmp.getCmrFields().contains(fieldName)) {
        return new String("group" + number);
      }
      number ++;
    } 
    // A field in no group stops generation.
    throw new weblogic.utils.AssertionError("RDBMSCOdeGenerator.getGroupName "
      + "didn\'t find a group for field \'" + fieldName + "\'.");

  }

  /**
   * Getter name of the field on the related side of curField.
   */
  public String getRelatedMethodNameForField() {
    return MethodUtils.getMethodName(
		    			bean.getRelatedFieldName(curField));
  }

  /**
   * Returns the parameter name of the remote bean parameter of the current finder.
   */
  public String getRemoteBeanParamName() throws CodeGenerationException {
      // From the remote finder node, get the parameter name for the remote
      // bean.
      ParamNode targetBeanNode = curFinder.getRemoteBeanParam();
      // A finder without a remote bean parameter stops generation.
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
	  // Loads the remote home class through the descriptor's class loader.
	  return loadClass(getRemoteFinderHomeClassName());
  }

  /**
   * The home class name comes from the first remote finder node; null or empty stops generation.
   */
  private String getRemoteFinderHomeClassName() throws CodeGenerationException {
	String result = null;

	String temp = getRemoteFinderNode().getHomeName();

	// Only a non-empty name is accepted.
	if (temp != null && temp.length() > 0) {
		result = temp;
	} else {
		String msg = " could not find any HomeClass Name for Finder Expression in ";
		msg += " Finder: " + curFinder.getName();
		throw new CodeGenerationException(msg);
	}

	return result;
  }







	


	// return the remote Finder Method, if we have a valid one.   Otherwise throw error
	private Method getRemoteFinderMethod()
	throws CodeGenerationException
	{
		// Returns the first public method of the remote home whose name matches; overloads are not
		// told apart, and getMethods returns methods in no set order.
		String methodName = getRemoteFinderMethodName();
		Class homeClass = getRemoteFinderHomeClass();
		Method [] methods = null;
		Method remoteFinderMethod = null;

		methods = homeClass.getMethods();
		
		for (int i  = 0; i < methods.length; i++) {
			// Compares only by name, ignoring parameter types.
			if (methodName.compareTo(methods[i].getName()) == 0) {
				remoteFinderMethod = methods[i]; 
				break;
			}
		}
	
		// No method of that name stops generation.
		if (remoteFinderMethod== null) {
			throw new CodeGenerationException
				(" could not finder Method: "+
				methodName+ " for Finder Expression in "+
				" Finder: "+curFinder.getName());
		}
		return remoteFinderMethod;
	}

	///////////////////////////////////////////////////////////////////////////
	// REMOTE HOME and Interface Getters and Setters for Finder Information
	///////////////////////////////////////////////////////////////////////////

	public String getRemoteFinderMethodName()
	throws CodeGenerationException
	{
		// Finder name of the first remote finder node.
		String methodName = getRemoteFinderNode().getFinderName();

		// A null or empty name stops generation.
		if (methodName==null || methodName.length() <= 0) {
			throw new CodeGenerationException("Remote Finder for "+curFinder.getName()+" is empty !");
		} 	
		return methodName;
	}

	// Gets the first remote finder node of the current finder.
	private RemoteFinderNode getRemoteFinderNode()
	throws CodeGenerationException
	{
	// Only the first remote finder node of the current finder is ever used.
	java.util.List list = null;

		checkCurFinder();

		list = curFinder.getRemoteFinderNodes();
		Iterator it = list.iterator();
	
		// An empty list or a null first element both end in the exception below.
		if (it.hasNext()) {
			RemoteFinderNode rn = (RemoteFinderNode)it.next();
		
			// if we found it, return it
			if (rn != null) {
				return rn;
			}		
		}

		// No node means the finder is not a remote finder.
		throw new CodeGenerationException
		(" could not find any Remote Finder Node  for Finder: "+
			curFinder.getName());
	}

	// Return a list of the Expression parameters
	private List getRemoteFinderParameters()
	throws CodeGenerationException
	{
		// Expression parameters of the first remote finder node.
		RemoteFinderNode rn =getRemoteFinderNode();
		return rn.getParams();
	}

	/**
	 * Builds the argument list for the remote finder call: strings quoted, integers and floats
	 * written out, variables replaced by the matching finder parameter name. A string x and
	 * variable 2, where internal parameter 2 is named age, give "x", age.
	 */
	private String getRemoteFinderParms() throws CodeGenerationException {
		StringBuffer s = new StringBuffer();
		Expression expr=null;
		List parms = getRemoteFinderParameters();
		
		// No parameters give "", so the call has an empty argument list.
		if (!parms.isEmpty()) {

			// track list of Parms for Lookup of Variables
			Iterator it		  = parms.iterator();
			ParamNode pn   = null;				
			// Internal parameters are searched to resolve variable references.
			List parmslist = curFinder.getInternalParmList();

			while (it.hasNext()) {
				expr = (Expression)it.next();
				// Each expression type maps to one textual form; any other type stops generation.
				switch(expr.type()) {
					case Expression.STRING:
						// The string value is wrapped in double quotes as is.
						s.append("\"").append(expr.getSval()).append("\"");
					break;
				
					case Expression.INTEGER:
						// Integers are written with Long.toString.
						s.append(Long.toString(expr.getIval()));
					break;
				
					case Expression.FLOAT:
						// Floats keep their source text.
						s.append(expr.getSval());
					break;
				
					// for methods, this resolves to a local variable
					case Expression.VARIABLE:
						// get internal Parms list from finder
						int varId = Integer.parseInt(expr.getSval());

						// find a parmNode with the correct variableNumber
						pn  =null;
						// Linear search for the parameter whose variable number equals the
						// reference.
						Iterator pit = parmslist.iterator();
						while (pit.hasNext()) {
							pn = (ParamNode)pit.next();
							
							// A match leaves pn set; without one the loop ends with pn null.
							if (pn.getVariableNumber()==varId) {
								break;
							}

							// Clearing pn when it does not match means a failed search leaves
							// null.
							pn=null;
						}

						// The matching parameter's name becomes the call argument.
						if (pn != null) {
							s.append(pn.getParamName());
							pn=null;
						}
						else {
							throw new CodeGenerationException
							("While processing Remote Finder for "+
								curFinder.getName()+", could not get Finders Param Node for "+
								"VARIABLE Parameter number: "+varId);
						}
					break;

					default:
					// Unknown expression types are rejected.
					throw new CodeGenerationException
							("While processing Remote Finder for "+
                   		 	curFinder.getName()+" UNKNOWN Parameter Expression: "+
                    	  	 	expr.toString());	
				} // end of switch

			   // Commas between arguments only.
			   if (it.hasNext()) {
					s.append(", ");
				}
		}
		} // end of non-empty Parms
		return s.toString();
	}

	// For The Remote Finder at Runtime, return the Class
	// of the Return type
	//
	public Class getRemoteFinderReturnClass()
	throws CodeGenerationException
	{
		// Return type of the reflected remote finder method.
		Method m = getRemoteFinderMethod();
		return m.getReturnType();
	}

	// For The Remote Finder at Runtime, return the Class
	// of the Return type
	//
	public String getRemoteFinderReturnClassName()
	throws CodeGenerationException
	{

		// Name of that return type.
		Class returnClass = getRemoteFinderReturnClass();
		return returnClass.getName();
	}

	// for a cmp Query (Finder), this returns the variable
	// that is assumed to have the proper Home assigned
	// to it for a remote finder.
	public String getRemoteHomeVarForFinder()
	throws CodeGenerationException
	{
		// Returns the home variable for the current remote finder: from the remote finder node's
		// CMR field, else from the remote bean parameter's id, e.g. owner gives __WL_owner_home.
		String fieldName = null;
		ParamNode pn = null;

		// A remote finder node takes priority over a bean parameter.
		if (curFinder.hasRemoteFinderNode()) {
			fieldName = getRemoteFinderNode().getCMRField();
		} 
		else {
			// The parameter's id is used as the CMR field name.
			if (curFinder.hasRemoteBeanParam()) {
				pn = curFinder.getRemoteBeanParam();	
				if (pn != null) {
					fieldName = pn.getId();
				}
			}
		}

		if (fieldName == null) {
			throw new CodeGenerationException(
			" could not find <cmr-field> for Remote Relationship "+
			"Bean involved in Query.   Could not find it in "+
			"either Bean Param for Remote Bean "+
			"or RemoteFinderNode: "+
			curFinder.getName()); 
		}
		// Same naming as declareHomeVars, so the variable exists in the generated class.
		return homeVar(fieldName);
	}

	// For The HomeClass name in the Query Finder 'find by PrimaryKey'
	// Method, determine the Type of the PKClass
	public Class getRemotePKClass()
	throws CodeGenerationException
	{
	// Returns the parameter type of findByPrimaryKey on the remote home, whose name comes from the
	// remote finder node or else the remote bean parameter.
	String homeTypeName=null;

		// A remote finder node takes priority, as in getRemoteHomeVarForFinder.
		if (curFinder.hasRemoteFinderNode()) {
			homeTypeName = getRemoteFinderNode().getHomeName();
		} 
		else {

			if (!curFinder.hasRemoteBeanParam()) {
				throw new CodeGenerationException
				(" could not find any RemoteHomeName  checked "+
				"for RemoteFinderNode or  Remote ParamNode  "+
				"and found neither  "+
				" for Finder: "+
				curFinder.getName());
			}
			homeTypeName = curFinder.getRemoteBeanParam().getRemoteHomeName();
		}
	
		Method []methods=null;
		Method method_i, ejbSelectMethod = null;
		Class c = null;
		// Loaded through the descriptor's class loader.
		c = loadClass(homeTypeName);

		methods = c.getMethods();
		for (int i  = 0; i < methods.length; i++) {
			method_i = methods[i];
			// The first method named findByPrimaryKey is taken.
			if ("findByPrimaryKey".compareTo(method_i.getName()) == 0) {
				ejbSelectMethod = method_i; 
				break;
			}
		}

		if (ejbSelectMethod== null) {
			throw new CodeGenerationException
				("Could not locate method named: 'findByPrimaryKey'  in HomeClass "+
					homeTypeName);								
		}

		Class[] declParams = (Class[]) ejbSelectMethod.getParameterTypes();			
		
		// More than one parameter stops generation.
		if (declParams.length > 1) {
			throw new CodeGenerationException
				("Method 'findByPrimaryKey'  in HomeClass "+
					homeTypeName+" has more than one Parameter, expected 1");
		}

		// The single parameter type is the remote key class.
		Class pkClass = declParams[0];
		String pkClassName = declParams[0].getName();
		return pkClass;
	}

	// For The HomeClass name in the Query Finder 'find by PrimaryKey'
	// Method, determine the Type of the PKClass
	public String getRemotePKClassString()
	throws CodeGenerationException
	{
		return getRemotePKClass().getName();
	}
	
	// returns the string needed to access the primary key object from disk.
	public String getRemotePKObject ()
	throws CodeGenerationException
	{
		// Picks the column read rule by key class: java.lang types use one rule, all others the
		// object rule.
		StringBuffer s = new StringBuffer();
		Class pkClass = getRemotePKClass();

		// Decided by class name prefix.
		if (pkClass.getName().startsWith("java.lang.")) {
			s.append(parse(getProductionRule("remoteReadJavaLangEOColumn")));
		}
		else {
			s.append(parse(getProductionRule("remoteReadJavaObjectEOColumn")));
		}
		return s.toString();
	}
  
   /**
    * Class of a persistent variable; null for names not in variableToClass.
    */
   private Class getVariableClass(String variable) {
	  return (Class)variableToClass.get(variable);
   }
 
   /**
    * Needs curGroup set. Lists CMP columns first, sorted by field name, then the foreign-key
    * columns of each CMR field in group order. CMP columns A, B and CMR foreign-key columns X, Y give "A, B, X, Y". All
    * names go through escQuotedID.
    */
   public String groupColumnsSql() {              
      StringBuffer s = new StringBuffer();

      // in the order assignGroupColumns reads them back
      Iterator it = new TreeSet(curGroup.getCmpFields()).iterator();
      
      while (it.hasNext()) {
         String fieldName = (String)it.next();
         // Columns come from getCmpColumnForField and are escaped.
         String colName = RDBMSUtils.escQuotedID(bean.getCmpColumnForField(fieldName));
		 
			if (debug) {
				Debug.assert_(colName != null);
			}

			s.append(colName);
         
			if (it.hasNext()) {
				s.append (", ");
			}   
			      
      } // end of iteration of fields for loop

      // Each CMR field adds its foreign key columns in getForeignKeyColNames order, the same order
      // foreignKeyVarNames gives assignGroupColumns.
      Iterator it2 = curGroup.getCmrFields().iterator();
      while (it2.hasNext())
      {
         String cmrfieldName = (String)it2.next();
            
         // we have a group of fk column names for the given cmrField
         Iterator it3 = bean.getForeignKeyColNames(cmrfieldName).iterator();
         // A comma precedes each CMR field's column run.
         s.append (", ");  
     
			while (it3.hasNext()) {
				s.append(RDBMSUtils.escQuotedID((String)it3.next()));
         
				if (it3.hasNext()) {
					s.append(", ");
				}
         } // end of while
      } // end of while
		      
      return s.toString();

   } 
    
    // add prefix and name, and add _home suffix for cmr.
    private String homeVar(String cmrFieldName)
    {
        // Home variable name, e.g. owner gives __WL_owner_home.
        return varPrefix() + cmrFieldName+"_home";
    }
  
    // home variable for the current field
    public String homeVarForField() {
        return homeVar(curField);               
    }

	/**
	 * Loop index variable name, __WL_i.
	 */
	public String iVar() {
		return varPrefix() + "i";
	}

	// comma separated list of the primary key fields
	public String idColumnsSql() {
		// Joins the key field names themselves with ", ", not their mapped columns.
		String[] pkFields = (String[])pkFieldNames.toArray(new String[0]);

		if (debug) {
			Debug.assert_(pkFields != null);
		}
		// StringUtils.join places the separator between names only.
		return StringUtils.join(pkFields, ", ");
	}

	// primary key columns as prepared statement params joined with AND
	public String idParamsSql() {
		// Key columns as "col = ?" joined with " AND ", in pkFieldNames order; setPrimaryKeyParams
		// binds in the same order.
		String[] pkFields = (String[])pkFieldNames.toArray(new String[0]);

		if (debug) {
			Debug.assert_(pkFields != null);
		}
		return attrsAsColumnsAsParams(pkFields, " AND ");
	}

	// generates an ejbSelect method that returns a cmp field;
	// generation errors of the body are passed on
	private String implementEJBSelectField(Finder curFinder)
	throws CodeGenerationException
	{
		// Emits a whole ejbSelect method returning a CMP field value, using the multi or scalar
		// body rule; the parameter shadows the field and is copied into it for the rules.
		if (verbose) {
			Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementEJBSelectField("+
				curFinder+") called.");
		}
		if (debug) {
			Debug.assert_(bd != null);
		}

		// Assigned before the null test so the rules below see it.
		this.curFinder = curFinder;
		if (this.curFinder == null) {
			throw new CodeGenerationException("NULL finder Object passed to implementEJBSelectField");
		}

		StringBuffer s = new StringBuffer();
		// Declaration with the finder's declared return class.
		s.append(MethodUtils.getFinderMethodDeclaration(curFinder, curFinder.getReturnClassType()));
		s.append("{" + PlatformConstants.EOL);

		try {
			// Multi-valued selects fill a collection, scalar ones a single value.
			if (curFinder.isMultiFinder()) {
				s.append(parse(getProductionRule("ejbSelectFieldBodyMulti")));
			}
			else {
				s.append(parse(getProductionRule("ejbSelectFieldBodyScalar")));
			}
		}
		catch (CodeGenerationException e) {
			if (verbose) {
				Debug.say("finderMethod cought CodeGenerationException : "+e);
			}
			throw e;
		}

		s.append(PlatformConstants.EOL + "}" + PlatformConstants.EOL);
		// Cleared only after success; a thrown exception leaves curFinder set.
		this.curFinder = null;
		return s.toString();
	}

	// one ejbCreate implementation per ejbCreate method of the bean class
	public String implementEjbCreateMethods()
	throws CodeGenerationException
	{
		// Emits, for each public ejbCreate of the bean class, an override that saves the method
		// state, sets STATE_EJB_CREATE, calls super.ejbCreate with the same arguments, returns the
		// cast result of __WL_create(), and restores the state in finally.
		StringBuffer s = new StringBuffer();
		Method[] methods = bd.getBeanClass().getMethods();

		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			// Matched by name, so every overload gets its own override.
			if (m.getName().equals("ejbCreate")) {
				MethodSignature sig = new MethodSignature(m);

				s.append(lvl(1) + sig.toString() + " {" + PlatformConstants.EOL);
				// The saved state is restored in finally, whether create succeeds or throws.
				s.append("int oldState = __WL_method_state;" + PlatformConstants.EOL +
					"try {" + PlatformConstants.EOL);
				s.append("__WL_method_state = STATE_EJB_CREATE;" + PlatformConstants.EOL);
				// The bean's own ejbCreate runs first, then the container create.
				s.append(upLvl() + "super.ejbCreate(");
				s.append(sig.getParametersAsArgs());
				s.append(");" + PlatformConstants.EOL + PlatformConstants.EOL);

				Class returnType = sig.getReturnType();
				s.append(lvl(2) + "try {");
				// The create result is cast to the declared ejbCreate return type.
				s.append(upLvl() + "return (" + ClassUtils.classToJavaSourceType(returnType) + ")" +
					createMethodName() + "();" + PlatformConstants.EOL);

				// When the method declares CreateException or a supertype, a catch rethrowing it
				// as is is placed ahead of the standard catch clauses.
				if (throwsCreateException(m)) {
					s.append(dnLvl() + "} catch (javax.ejb.CreateException ce) {" + PlatformConstants.EOL);
					s.append(upLvl() + "throw ce;" + PlatformConstants.EOL);
				}

				// The shared catch rule closes the inner try.
				s.append(parse(getProductionRule("standardCatch")));
				// Restores the previous method state whatever happens.
				s.append("} finally { __WL_method_state = oldState; }" + PlatformConstants.EOL);
				s.append(dnLvl() + "}" + PlatformConstants.EOL + PlatformConstants.EOL);
			}
		}
		return s.toString();
	}

	public String implementEjbRemoveMethod()
	throws CodeGenerationException
	{
		// ejbRemove signature from the bean class plus the body rule.
		StringBuffer s = new StringBuffer();
		s.append(lvl(1) + declareBeanMethod("ejbRemove", new Class[0]) + " {" + PlatformConstants.EOL);
		s.append(parse(getProductionRule("implementEjbRemoveMethodBody")));
		s.append(lvl(1) + "}");
		return s.toString();
	}

	public String implementEjbSelectInternalMethods()
	throws CodeGenerationException
	{
		// Without a list there are no internal selects, so nothing is emitted.
		if (ejbSelectInternalList == null) {
			return "";
		}

		StringBuffer s = new StringBuffer();
		Iterator it = ejbSelectInternalList.iterator();
		while (it.hasNext()) {
			Finder finder = (Finder)it.next();
			try {
				if (verbose) {
					Debug.say("generating ejbSelectInternal Finder: "+finder);
				}
				// implementFinderMethod emits the internal declaration for type 4 queries.
				s.append(implementFinderMethod(finder));
			}
			catch (EJBCException e) {
				throw new CodeGenerationException
					("Could not generate ejbSelectInternal Finder method code for finder "+
					finder+" due to EJBCException: "+e.toString());
			}
		}
		return s.toString();
	}

	// query type 4 selects beans through the manager of the target bean,
	// types 3 and 5 select cmp fields
	public String implementEjbSelectMethods()
	throws CodeGenerationException
	{
		// Emits ejbSelect methods: type 4 returns beans through the target's manager, types 3 and
		// 5 return field values via implementEJBSelectField; other types emit nothing here.
		Iterator it = finderList.iterator();
		StringBuffer s = new StringBuffer();

		if (it.hasNext()) {
			s = new StringBuffer();
		}

		while (it.hasNext()) {
			Finder finder = (Finder)it.next();
			// The query type selects the generation path.
			int queryType = finder.getQueryType();

			// Type 4: the result comes from the target bean manager's finder call.
			if (queryType == 4) {
				Class returnClass = finder.getReturnClassType();
				String retVar = varPrefix() + "ret";
				String ejbName = finder.getSelectBeanTarget().getEjbName();
				// The manager variable is found by target EJB name in declaredManagerVars, filled
				// by declareManagerVars.
				String managerVar = bmVar((String)declaredManagerVars.get(ejbName));

				String finderKind = "scalarFinder";
				// The manager call depends on the return type: collectionFinder, setFinder or
				// scalarFinder.
				if (returnClass.equals(Collection.class)) {
					finderKind = "collectionFinder";
				}
				else if (returnClass.equals(Set.class)) {
					finderKind = "setFinder";
				}

				s.append("  ");
				List parms = finder.getExternalParmListMethodOrder();
				s.append(MethodUtils.getFinderMethodDeclaration(finder, finder.getReturnClassType().getName(),
					finder.getName(), parms));
				s.append("  {" + PlatformConstants.EOL);
				s.append("    ");
				s.append(returnClass.getName());
				s.append(" " + retVar + " = null;");
				s.append(PlatformConstants.EOL);

				// A select-in-entity query needs this bean's key, read from the entity context.
				if (finder.isSelectInEntity()) {
					s.append("Object ").append(selectInEntityPKVar()).append(" = ");
					s.append(" __WL_ctx.getPrimaryKey();");
					s.append(PlatformConstants.EOL);
				}

				s.append("try {");
				// Extracts key fields of bean parameters into locals before the call.
				s.append(init_beanpk_parms(finder.getInternalParmList()));
				s.append("      ");
				s.append(retVar + " = " + "(" + returnClass.getName() + ")" + PlatformConstants.EOL);
				s.append("        ");
				s.append(managerVar);
				s.append(".");
				s.append(finderKind + "(");
				// The static Method filled in assignManagerVars identifies the internal select.
				s.append(ejbSelectMDName(finder.getName()) + "," + PlatformConstants.EOL);
				s.append("        ");
				s.append("                    ");
				s.append("new Object[] { ");
				// wrapped_params ends every argument with ", "; Java accepts that trailing comma
				// inside an array initializer.
				s.append(wrapped_params(finder.getInternalParmAndInEntityParmList()));
				s.append(" } ");
				s.append(" ); " + PlatformConstants.EOL);
				s.append(parse(getProductionRule("standardCatch")));
				s.append("    ");
				s.append("return " + retVar + ";" + PlatformConstants.EOL);
				s.append("  ");
				s.append("}");
				s.append(PlatformConstants.EOL);
			}
			else if (queryType == 3 || queryType == 5) {
				// Field selects get a full method from implementEJBSelectField.
				s.append(implementEJBSelectField(finder));
			}
		}
		return s.toString();
	}

	public String implementEjbStoreMethod()
	throws CodeGenerationException
	{
		StringBuffer s = new StringBuffer();
		// ejbStore signature from the bean class plus the body rule.
		s.append(lvl(1) + declareBeanMethod("ejbStore", new Class[0]) + " {" + PlatformConstants.EOL);
		s.append(parse(getProductionRule("implementEjbStoreMethodBody")));
		s.append(lvl(1) + "}");
		return s.toString();
	}







  /**
   * <p>Generate the code source for a "finder" method.  This
   *    includes the finder method implementation.  It delegates
   *    the various segments of the implementation, such as local
   *    finder bodies and Remote Finder call evaluation, to
   *    production rules.</p>
   */
  private String implementFinderMethod(Finder curFinder)
    throws EJBCException, CodeGenerationException
  {
    // Emits a finder or internal ejbSelect method: declaration, then a body built from rules for a
    // remote finder node, a remote bean parameter, or a local query.
    if (verbose)
      Debug.say("implementFinderMethod(" + curFinder +") called.");
    if (debug)
      Debug.assert_(bd != null);

    // The rules read curFinder, so the parameter is copied into the field first.
    this.curFinder = curFinder;
    if (this.curFinder == null)
      throw new EJBCException("NULL finder Object passed to implementFinderMethod");

    StringBuffer sbuf = new StringBuffer();

    String finderDecl = null;

    // handle ejbSelect methods
    if (curFinder.getQueryType() == 4)
      finderDecl = MethodUtils.getEjbSelectInternalMethodDeclaration(curFinder, bd.getPrimaryKeyClass());
    else
      finderDecl = MethodUtils.getFinderMethodDeclaration(curFinder, bd.getPrimaryKeyClass());

    // Type 4 queries get the internal declaration, others the finder declaration, both using this
    // bean's key class.
    sbuf.append(finderDecl);

    sbuf.append("{").append(PlatformConstants.EOL);

    try {
      // A remote finder node means the remote finder is called and its result reconciled.
      if (this.curFinder.hasRemoteFinderNode()) {

        // prepare the remote EJBObjectCollection Result
        sbuf.append(parse(getProductionRule("remoteReadAndGetEO")));
        // the remote Findervar
        sbuf.append(parse(getProductionRule("remoteFinderExec")));

        // reconciliation part
        if (curFinder.getRemoteBeanCommand() == 0)  {// EQ
          // Command 0 keeps the equal matches, 1 the non-equal ones; anything else stops
          // generation.
          sbuf.append(parse(getProductionRule("reconcileEOListsEQ")));
        } else if (curFinder.getRemoteBeanCommand() == 1) { // NOTEQ
          sbuf.append(parse(getProductionRule("reconcileEOListsNOTEQ")));
        } else {
          throw new CodeGenerationException(
              "Error while compiling Query with Remote Finder unknown Remote Finder Command: " +
              curFinder.getRemoteBeanCommand());
        }

        // now the result variable
        if (this.curFinder.isMultiFinder()) {
          sbuf.append(parse(getProductionRule("finderMethodRemoteBodyCollection")));
        } else {
          sbuf.append(parse(getProductionRule("finderMethodRemoteBodyScalar")));
        }
      } else if (this.curFinder.hasRemoteBeanParam()) {

        // prepare the remote EJBObjectCollection Result
        sbuf.append(parse(getProductionRule("remoteReadAndGetEO")));
        // parm to remoteEOList
        sbuf.append(parse(getProductionRule("remoteParmToRemoteEOList")));

        // reconciliation part
        if (curFinder.getRemoteBeanCommand() == 2)  {// EQ
          // For a remote bean parameter the commands are 2 for equal and 3 for non-equal.
          sbuf.append(parse(getProductionRule("reconcileEOListsEQ")));
        } else if (curFinder.getRemoteBeanCommand() == 3) { // NOTEQ
          sbuf.append(parse(getProductionRule("reconcileEOListsNOTEQ")));
        } else {
          throw new CodeGenerationException(
              "Error while compiling Query with Remote Finder unknown Remote Finder Command: " +
              curFinder.getRemoteBeanCommand());
        }

        // now the result variable
        if (this.curFinder.isMultiFinder()) {
          sbuf.append(parse(getProductionRule("finderMethodRemoteBodyCollection")));
        } else {
          sbuf.append(parse(getProductionRule("finderMethodRemoteBodyScalar")));
        }
      } else {
        // Local finders get a multi or scalar body.
        if (this.curFinder.isMultiFinder()) {
          // a local PK finder that returns a collection
          sbuf.append(parse(getProductionRule("finderMethodBodyMulti")));
        } else {
          // a local PK finder that returns a single PK
          sbuf.append(parse(getProductionRule("finderMethodBodyScalar")));
        }
      }

    } catch (CodeGenerationException cge) {
      if (verbose)
        Debug.say("finderMethod cought CodeGenerationException : " + cge);
      if (verbose)
        cge.printStackTrace();

      // A rule failure becomes an EJBCException with a generic message, and curFinder stays set.
      throw new EJBCException(
      "Could not produce production rule for this finder.");
    }

    sbuf.append(PlatformConstants.EOL)
      .append("}")
      .append(PlatformConstants.EOL);

    // Cleared after a successful method.
    this.curFinder = null;
    return sbuf.toString();
  }

  /**
   * <p>Generate all of the finder method implementations for this Bean
   *    and return them in the form of a Java Source String.</p>
   */
  public String implementFinderMethods() throws EJBCException {
    // Emits finder methods for type 0 queries of finderList, then for the bean's relation finders.
    if (verbose)
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementFinderMethods() called.");

    StringBuffer finderMethods = new StringBuffer(100);

    for (Iterator i = finderList.iterator(); i.hasNext(); ) {

      Finder curFinder = (Finder)i.next();

      // only queries of type 0 get a finder method here
      if (curFinder.getQueryType() == 0) {
        // Any rule failure names the finder in the EJBCException.
        try {
          if (verbose)
            Debug.say("generating finder: " + curFinder);

          finderMethods.append(implementFinderMethod(curFinder));
        } catch (CodeGenerationException cge) {
          throw new EJBCException(
              "Could not generate finder method code for finder " + curFinder +
              " due to CodeGenerationException: " + cge.getMessage());
        }
      }
    }

    // now if there are relation caching finders...
    for (Iterator i = bean.getRelationFinders(); i.hasNext(); ) {

      // Relation finders come from the bean's iterator and go through the same finder path.
      Finder curFinder = (Finder)i.next();

      if (curFinder.getQueryType() == 0) {
        try {
          finderMethods.append(implementFinderMethod(curFinder));
        } catch (CodeGenerationException cge) {
          throw new EJBCException(
              "Could not generate finder method code for relation finder " +
              curFinder + " due to CodeGenerationException: " + cge.getMessage());
        }
      }
    }


      return finderMethods.toString();
  }

  /**
   * <p>Implement the body of the getPrimaryKey() method.</p>
   */
  public String implementGetPrimaryKey() {

    // Emits the body of getPrimaryKey: declare the key variable, allocate it for a complex key,
    // copy the key fields, return it.
    StringBuffer method = new StringBuffer();
    method.append(lvl(2) + declarePkVar() + PlatformConstants.EOL);
    method.append(lvl() + allocatePkVar() + PlatformConstants.EOL);
    method.append(lvl() + assignPkFieldsToPkVar() + PlatformConstants.EOL);
    method.append(lvl() + "return " + pkVar() + ";" + PlatformConstants.EOL);

    return method.toString();

  }

  /**
   * <p>Produce the Java Source for load methods for all of the 
   *    member FieldGroups of this bean.</p>
   *
   * @return a <code>String</code> containing a single loadMethod for
   *         each Group Defined for the Bean.
   *
   * @exception CodeGenerationException - If a problem is encountered
   *            while trying to assemble the necessary Java Source
   *            code representation of the load methods.
   */
  public String implementGroupLoadMethods() throws CodeGenerationException {
    // Emits one load method per field group, named by the group's position, e.g. __WL_loadGroup0
    // for the first group.
    StringBuffer methods = new StringBuffer();

    int groupnum = 0;
    for (Iterator i=bean.getFieldGroups().iterator(); i.hasNext(); ) {
      curGroup = (FieldGroup)i.next();
      // The suffix is set before the body rule parses, so loadMethodNameForGroup and
      // getMethodSuffix agree.
      curGroup.setSuffix("group" + groupnum++);

      methods.append(lvl(2) + "// load method for the '" + 
                     curGroup.getName() + "' group." + PlatformConstants.EOL);

      // Group load methods declare throws Exception.
      methods.append(lvl() + "public void " +
                     loadMethodName(curGroup.getSuffix()) +"() ");

      methods.append("throws Exception {" + PlatformConstants.EOL);

      // implement the body of the method
      methods.append(parse(getProductionRule("implementGroupLoadMethodBody")));

      methods.append(lvl() + "}" + PlatformConstants.EOL);
    }

    return methods.toString();
  }

  /**
   * <p>Implement a setParam helper method for each cmp field of the
   *    bean, which binds the field's value to a PreparedStatement
   *    parameter.</p>
   *
   * @return a <code>String</code> containing the Java Source text for
   *         all of the setParam helper methods for the Bean.
   */
  public String implementStoreUtilities() {

    // Emits a private setParam<field> method per CMP field that binds its argument to a statement
    // parameter, e.g. setParamname(PreparedStatement __WL_stmt, int __WL_num, java.lang.String
    // name).
    String[] cmpFNames = (String[]) cmpFieldNames.toArray(new String[0]);

    StringBuffer methods = new StringBuffer();

    for (int i=0; i<cmpFNames.length; i++) {
      // The method name is setParam followed by the field name unchanged.
      methods.append(lvl(1) + "private void setParam" + cmpFNames[i]);
      methods.append("(PreparedStatement " + stmtVar() + ", ");
      methods.append("int " + numVar() + ", ");
      methods.append(bd.getFieldClass(cmpFNames[i]).getName() + 
                     " " + cmpFNames[i] + ") {" + PlatformConstants.EOL);

      // Raises the level for the body; the dnLvl before the brace undoes it.
      upLvl();
      // Non-compound: the method parameter itself is the value.
      addPreparedStatementBinding(methods, cmpFNames[i], cmpFNames[i], numVar(),
                          false);

      methods.append(PlatformConstants.EOL);
      methods.append(dnLvl() + "}" +
                     PlatformConstants.EOL + PlatformConstants.EOL);
    }

    return methods.toString();
  }

  /**
   * <p>Produce inline code that gets the Primary Key of the given
   *    bean parameter and declares a local variable for each of its
   *    PK fields.  For a compound key the field values are read by
   *    reflection; for a single field key the PK itself is used.</p>
   */
  private String init_beanpk_parm(ParamNode param)
    throws CodeGenerationException
  {

    // For a bean parameter, emits code that gets its primary key and declares a local per key
    // field; other parameters produce nothing. Composite keys are read field by field by
    // reflection, simple keys are cast directly.
    StringBuffer code = new StringBuffer();

    if (param.isBeanParam()) {
      // we have a BeanParam to deal with...

      // get our Base pk
      boolean isCompoundKey = param.hasCompoundKey();

      // Key variable name, e.g. parameter emp gives _WL_pk_emp.
      String pkParm = "_WL_pk_" + param.getParamName();

      // A RemoteException from getPrimaryKey becomes a FinderException naming the bean.
      code.append(PlatformConstants.EOL)
        .append(lvl(3) + "Object ").append(pkParm).append(" = null;")
        .append(PlatformConstants.EOL)
        .append(lvl(3) + "try {")
        .append(PlatformConstants.EOL)
        .append(lvl(4)).append(pkParm)
        .append(" = ((javax.ejb.EJBObject)")
        .append(param.getParamName())
        .append(").getPrimaryKey();")
        .append(PlatformConstants.EOL)
        .append(lvl(3) + "} catch (java.rmi.RemoteException re) {")
        .append(PlatformConstants.EOL)
        .append(lvl(4) + "throw new javax.ejb.FinderException(")
        .append("\"Could not get PrimaryKey Class for Bean: ")
        .append(param.getRDBMSBean().getEjbName()).append(". \"+ re.toString() + ")
        .append("RDBMSUtils.throwable2StackTrace(re));")
        .append(PlatformConstants.EOL)
        .append(lvl(3) + "}")
        .append(PlatformConstants.EOL);

      // Composite key: declare the locals first, then fill them inside one try.
      if (isCompoundKey) {

        // set up BeanParam Stuff

        // create variables for each of the return fields in our 
        // pk object.
        for (Iterator iterator = param.getParamSubList().iterator();
             iterator.hasNext(); ) {

          ParamNode curParam = (ParamNode)iterator.next();

          // Reflection handle per key field, e.g. _WL_FIELD_emp_id.
          String fieldVar = "_WL_FIELD_" + curParam.getParamName();

          code.append(lvl(3)).append("java.lang.reflect.Field ")
            .append(fieldVar).append(";")
            .append(PlatformConstants.EOL);

            // get the class for the field...
            Class paramClass = curParam.getParamClass();

            // Locals are typed by the parameter's class.
            code.append(lvl(3)).append(paramClass.getName())
                .append(" ").append(curParam.getParamName());

            // Object locals start as null; primitives are assigned in the try below.
            if (!paramClass.isPrimitive())
              code.append(" = null");

            code.append(";").append(PlatformConstants.EOL)
                .append(PlatformConstants.EOL);
        } // for (List.iterator())

        // now we loop again, initializing...
        code.append(lvl(3)).append("try {")
            .append(PlatformConstants.EOL);

        // the class of the pk object
        String classVar =  "_WL_CLASS_" + param.getParamName();
        // The key's runtime class, e.g. _WL_CLASS_emp, is used for the field lookups.
        code.append(lvl(4)).append("Class ").append(classVar)
            .append(" = ").append(pkParm).append(".getClass();")
            .append(PlatformConstants.EOL);

        for (Iterator iterator = param.getParamSubList().iterator();
            iterator.hasNext(); ) {

          ParamNode curParam = (ParamNode)iterator.next();

          // Each key field is found by the sub-parameter's id through getField, so the key class
          // must expose it publicly.
          String fieldVar = "_WL_FIELD_" + curParam.getParamName();

          // look up the pk field by its id
            code.append(lvl(4)) .append(fieldVar).append(" = ")
                .append(classVar).append(".getField(\"")
                .append(curParam.getId()).append("\");")
                .append(PlatformConstants.EOL);


          // read the field value from the pk object
            Class paramClass = curParam.getParamClass();

            code.append(lvl(4)).append(" ")
                .append(curParam.getParamName()).append(" = ");

            // Objects use Field.get and a cast; primitives use the typed getter such as getInt.
            if (!paramClass.isPrimitive()) {

              code.append("(")
                  .append(paramClass.getName()).append(")")
                  .append(fieldVar).append(".get(")
                  .append(pkParm).append(");")
                  .append(PlatformConstants.EOL)
                  .append(PlatformConstants.EOL);

            } else {
              // conversion...

              code.append(fieldVar).append(".get")
                  .append(MethodUtils.getMethodPostfix(paramClass))
                  .append("(").append(pkParm).append(");")
                  .append(PlatformConstants.EOL)
                  .append(PlatformConstants.EOL);
            }

        } // for (List.iterator())

        // Any reflection failure becomes a FinderException naming the bean.
        code.append(lvl(3)).append("} catch (java.lang.Exception e) {")
            .append(PlatformConstants.EOL)
            .append(lvl(4)).append("throw new javax.ejb.FinderException(")
            .append("\"Exception getting PK field Info for Bean: ")
            .append(param.getRDBMSBean().getEjbName())
            .append(".\"+ e.toString() + ")
            .append("RDBMSUtils.throwable2StackTrace(e));")
            .append(PlatformConstants.EOL)
            .append(lvl(3)).append("}")
            .append(PlatformConstants.EOL)
            .append(PlatformConstants.EOL);

      } else {
        // it's a single field BeanKey...

        Iterator fields = param.getParamSubList().iterator();

        // Single-field key: the one sub-parameter takes the whole key value.
        if (fields.hasNext()) {

          // just grab the one field...
          ParamNode curParam = (ParamNode)fields.next();

          Class paramClass = curParam.getParamClass();

          // Level 2, unlike the composite branch at level 3.
          code.append(lvl(2)).append(paramClass.getName())
              .append(" ").append(curParam.getParamName())
              .append(" = ");

          // Object fields cast the key; primitive fields use it as is.
          if (!paramClass.isPrimitive()) {
            // it's an object...
            code.append("(")
                .append(paramClass.getName()).append(") ")
                .append(pkParm).append(";")
                .append(PlatformConstants.EOL);

          } else {
            // it's a primitive
            code.append(pkParm).append(";")
                .append(PlatformConstants.EOL);
          }

          // More than one sub-parameter contradicts the single-field key and stops generation.
          if (fields.hasNext()) {
            throw new CodeGenerationException(
  "  ParamNode for Bean: " + curParam.getRDBMSBean().getEjbName() +
  ", indicates a single field Primary Key, " +
  " but the ParamNode for the Bean has more than one " +
  "PK Parameter.  BeanParam Node: " + param.toString());
          }


        } // if (fields.hasNext())

      }

    } // if (param.isBeanParam())
    
    // Non-bean parameters return "".
    return code.toString();

  } // init_beanpk_parm(ParamNode)

  /**
   * Concatenates init_beanpk_parm for every parameter in list order.
   */
  private String init_beanpk_parms(List params)
    throws CodeGenerationException
  {

    StringBuffer code = new StringBuffer();

    for (Iterator i = params.iterator(); i.hasNext(); ) {
      ParamNode param = (ParamNode)i.next();

      code.append(init_beanpk_parm(param));
    } // for (List.iterator)

    return code.toString();
  } // init_beanpk_parms


  /**
   * <p>Generate a list of assignments that initialize all of the
   *    persistent variables to their default values.</p>
   *
   * @returns a block of Java Source Code as a String to implement the
   *          described functionality.
   */
  public String initializePersistentVars() {
    // Emits a default assignment for every persistent variable in variableToClass, CMP fields and
    // foreign key columns alike; HashMap order is unspecified, which does not matter since each
    // assignment stands alone.
    StringBuffer sb = new StringBuffer();
    for (Iterator i = variableToClass.keySet().iterator(); i.hasNext();) {
      String var = (String) i.next();
      Class dataType = (Class) variableToClass.get(var);
      // Default from ClassUtils.getDefaultValue for the variable's class.
      sb.append(lvl(2) + var + " = " + ClassUtils.getDefaultValue(dataType)
          + ";"
          + PlatformConstants.EOL);
    }
    return sb.toString();
  }

  /**
   * <p>Construct Code to default initalize all of the relation fields
   *    for the bean.</p>
   *
   * @returns A String holding Java Source Code to initialize the
   *          relation fields for the bean.
   */
  public String initializeRelationVars() {

    // Emits a default assignment for every relationship field variable that needs code, followed
    // by a blank line.
    StringBuffer sb = new StringBuffer();

    for (Iterator i = bean.getAllFieldNames().iterator(); i.hasNext(); ) {
      String var = (String)i.next();
      String varName = fieldVarName(var);
      Class dataType = bean.getFieldClass(var);
      
      // Same needCodeForField test as declareRelationFieldVars, so each assigned variable is
      // declared.
      if (bean.needCodeForField(var)) {
        sb.append(lvl(2) + varName + " = " + 
                  ClassUtils.getDefaultValue(dataType) + ";" +
                  PlatformConstants.EOL);
      }
      
    }

    sb.append(PlatformConstants.EOL);

    return sb.toString();
  }

  /**
   * <p>return a String holding the name of the is Loaded variable
   *    for the given cmr Field by Name.</p>
   *
   * @returns - a String holding the name of the is Loaded variable
   *            for the given field.
   */
  public String isCmrLoadedVarName(String fieldName) {
    // CMR loaded flag name, e.g. owner gives __WL_owner_isLoaded_.
    return varPrefix() + fieldName + "_isLoaded_";
  }

  /**
   * <p>Return a String holding the name of the is Loaded variable
   *    for the current field.<p>
   *
   * @returns - a String holding the name of the is Loaded variable
   *            for the current field.
   */
  public String isCmrLoadedVarNameForField() {
    return isCmrLoadedVarName(curField);
  }

  /**
   * <p>Return a String holding the name of the is loaded variable.<p>
   *
   * @returns - a String holding the name of the is loaded var.
   */
  public String isLoadedVar() {
    return varPrefix() + "isLoaded";
  }

  /**
   * <p>Return a String holding the element of the is loaded variable
   *    for the current field.</p>
   *
   * @returns - a String holding the name of the is loaded variable
   *            for the current field.
   */
  public String isLoadedVarForField() {
    // Element of isLoaded for curField; curField must be a key of fieldNameToNum.
    return isLoadedVar() + "[" + fieldNameToNum.get(curField) + "]";
  }

  /**
   * <p>Return a String holding the name of the variable holding the
   *    flags denoting whether or not a field has been modified.</p>
   *
   * @returns - a String holding the name of the is modified variable
   *            for this bean.
   */
  public String isModifiedVar() {
    return varPrefix() + "isModified";
  }

  /**
   * <p>Return a String holding the element of the is modified
   *    variable for the current field.</p>
   *
   * @return - a String holding the name of the is modified flag for
   *           the current field of the bean.
   */
  public String isModifiedVarForField() {
    // Element of isModified for curField, indexed the same way.
    return isModifiedVar() + "[" + fieldNameToNum.get(curField) + "]";
  }

  /**
   * <p>return a String holding the name of the initial context variable.</p>
   */
  public String jctxVar() {
    // Initial context variable name, used for remote home lookups.
    return varPrefix() + "initialCtx";
  }

  /**
   * <p>return a String holding the name of the key variable.</p>
   */
  public String keyVar() {
    // Key variable name, __WL_key.
    return varPrefix() + "key";
  }

  /**
   * <p>Utility Routine that attempts to load a class with the name
   *    given from the ClassLoader of the bean descriptor.</p>
   *
   * @param aClassName - the name of the Class we're attempting to load.
   *
   * @return the loaded Class
   *
   * @exception CodeGenerationException iff unable to load the class
   *            with the given name.
   */
  private Class loadClass(String aClassName) throws CodeGenerationException {
    Class retVal = null;

    try {
      // The descriptor's class loader is used so that deployment classes resolve.
      retVal = bd.getClassLoader().loadClass(aClassName);
    } catch (ClassNotFoundException e) {
      throw new CodeGenerationException(
        "Unable to load class '" + aClassName + "'.");
    }

    return retVal;
  }

  /**
   * <p>Produce the name of the Load Method for the given Group Identifier
   *    as a String.</p>
   *
   * @param aGroupIdentifier - the group identifier for the group
   *                           we want to generate a load method
   *                           name for.
   *
   * @return - a String Holding the Name of the Load Method for the
   *                 given Group Identifier
   */
  public String loadMethodName(String aGroupIdentifier) {
    // __WL_load plus the capitalized group identifier, e.g. group2 gives __WL_loadGroup2.
    return varPrefix() + "load" + capitalize(aGroupIdentifier);
  }

  /**
   * <p>produce a String Holding the Name of the Load Method for the
   *    current group.</p>
   *
   * @returns - a String Holding the name of the load method for the
   *            current group
   */
  public String loadMethodNameForGroup() {
    return loadMethodName(curGroup.getSuffix());
  }

  /**
   * Two spaces per level; zero or a negative level gives "".
   */
  private String lvl() {
    StringBuffer buf = new StringBuffer();

    for (int i = 0; i < level; i++)
      buf.append("  ");
    return buf.toString();
  }

  private String lvl(int l) {
    // Sets the level absolutely, which also changes every later lvl, upLvl and dnLvl.
    level = l;
    return lvl();
  }

  private String managerVar(String beanName) {
    // Declares a private bean manager field at level 2.
    return lvl(2) + "private CMPBeanManager " + bmVar(beanName) +
           ";" + PlatformConstants.EOL;
  }

  /**
   * Emits a many-to-many setter whose body reuses the one-to-many rule.
   */
  private String manyToManySetMethod() throws CodeGenerationException {
    StringBuffer code = new StringBuffer();
    String type = ClassUtils.classToJavaSourceType(
      bean.getFieldClass(curField));

    code.append(lvl() + "public void ");
    code.append(MethodUtils.setMethodName(curField));
    code.append("(");
    code.append(type);
    code.append(" ");
    code.append(curField);
    code.append(") {");
    code.append(PlatformConstants.EOL);
    // The one-to-many body rule also serves many-to-many setters.
    code.append(parse(getProductionRule("oneToManySetBody")));
    code.append(lvl() + "}");
    code.append(PlatformConstants.EOL);
    code.append(PlatformConstants.EOL);
    return code.toString();
  }

  /**
   * <p>return a String holding the name of the map variable.</p>
   */
  public String mapVar() {
    return varPrefix() + "map";
  }

  /**
   * Public field of the inherited ejbClass by name.
   */
  private Field nameToField(String name) throws NoSuchFieldException {
    return ejbClass.getField(name);
  }

  /**
   * <p>produce the name of the variable that holds the statement
   *    parameter index.</p>
   *
   * @returns - The Name that should be used for the parameter index
   *            variable.
   */
  public String numVar() {
    // Runtime parameter counter name, __WL_num.
    return varPrefix() + "num";
  }

  /**
   * Body of a one-to-many setter on the side holding the foreign key: rejects calls during
   * ejbCreate, switches the method state for the call and restores it in finally.
   */
  public String oneToManySetBody_fkOwner() throws CodeGenerationException {
    StringBuffer code = new StringBuffer();

    // Relationship setters are not allowed during ejbCreate.
    code.append(lvl(2)
        + "if (__WL_method_state==STATE_EJB_CREATE) {"
        + PlatformConstants.EOL);

    code.append(upLvl()
        + "throw new IllegalStateException(\""
        + "The setXXX method for a cmr-field may not be called during "
        + "ejbCreate.  The setXXX method should be called during "
        + "ejbPostCreate instead.\");"
        + PlatformConstants.EOL);

    code.append(dnLvl()
        + "}"
        + PlatformConstants.EOL);

    // Saves the state so the finally can restore it.
    code.append(lvl()
        + "int oldState = __WL_method_state;"
        + PlatformConstants.EOL);

    code.append(lvl()
        + "try {"
        + PlatformConstants.EOL);

    // The set runs in business-method state.
    code.append(upLvl()
        + "__WL_method_state = STATE_BUSINESS_METHOD;"
        + PlatformConstants.EOL);

    code.append(PlatformConstants.EOL);


    // Remote fields are set directly, without the pre and post checks.
    if (bean.isRemoteField(curField)) {
      // if we're remote, just shove it in without doing the
      // pre-set check
      code.append(lvl(3) + doSetMethodName(curField) +
                  "(" + curField + ");" + PlatformConstants.EOL);

    } else {

    // pre check for a potential removal
      boolean hasReference = bean.needCodeForRelatedField(curField);

      // The checks are emitted only when the related side needs code.
      if (hasReference) {
        // only needed when the related field needs code
        code.append(parse(getProductionRule("oneToManySetBody_fkOwner_preSetCheck")));
      }

      // The doSet method does the actual assignment.
      code.append(lvl(3) + doSetMethodName(curField) +
                  "(" + curField + ");" + PlatformConstants.EOL);

      if (hasReference) {
        code.append(parse(getProductionRule("oneToManySetBody_fkOwner_postSetCheck")));
      }
  }

    code.append(dnLvl()
        + "}"
        + PlatformConstants.EOL);

    // Restores the saved method state whatever happens.
    code.append(lvl()
        + "finally {"
        + PlatformConstants.EOL);

    code.append(upLvl()
        + "__WL_method_state = oldState;"
        + PlatformConstants.EOL);

    code.append(dnLvl()
        + "}"
        + PlatformConstants.EOL);

    return code.toString();

  }

    //
    // Constants
    //





    /***************************************************************************
     * Variable accessor methods.
     ***************************************************************************/

    public String orderedSetVar() {
        // Ordered result set variable name, __WL_orderedSet.
        return varPrefix() + "orderedSet";
    }

    public String pkVar() {
        // Key variable name, __WL_pk.
        return varPrefix() + "pk";
    }

    public String otherPkVar() {
        // Second key variable, __WL_pk_2.
        return pkVar() + "_2";
    }

    public String pmVar() {
        // Persistence manager variable name, __WL_pm.
        return varPrefix() + "pm";
    }

    public String queryVar() {
        return varPrefix() + "query";
    }

    /**
     * Key expression: pkVar for a complex key, else the single key field's name.
     */
    public String pkVarForField() {
        if (bd.hasComplexPrimaryKey()) {
            return pkVar();
        }
        // A simple key is held in the bean's own field.
        return (String) pkFieldNames.iterator().next();
    }

    protected void prepare(CodeGenerator.Output output) throws EJBCException, ClassNotFoundException {
        // Base preparation runs first; the checks below only run in debug mode.
        super.prepare(output);
        // Requires the bean, finder list, key field list and parameter map to be set before
        // prepare.
        if (debug) {
            Debug.assert_(bean != null);
            Debug.assert_(finderList != null);
            Debug.assert_(primaryKeyFieldList != null);
            Debug.assert_(parameterMap != null);
        }
        if (verbose) {
            Debug.say("cmp.rdbms.codegen.RDBMSCodeGenerator.prepare() called");
        }
    }

    /**
     * Declares the key variable only for a complex key.
     */
    public String perhapsDeclarePkVar() {
        if (((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return declarePkVar();
        }
        return "";
    }

    public String perhapsCopyKeyValuesToPkVar() {
        if (((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return copyKeyValuesToPkVar();
        }
        return "";
    }

    public String perhapsDeclareFkVar() {
        // Only local relationships with a composite related key need fkVar.
        if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
            return declareFkVarForField();
        }
        return "";
    }

    /**
     * Fills fkVar under the same condition it is declared.
     */
    public String perhapsAssignFkVar() {
        if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
            return assignFkVarForField();
        }
        return "";
    }

    /**
     * Key class array for getMethod: the related bean's key class when this bean holds the foreign
     * key, otherwise this bean's own, e.g. new Class[] {com.x.Pk.class }.
     */
    public String primaryFieldClassesArray(String fieldName) {
        CMPBeanDescriptor descriptor;
        // Held foreign keys point at the related bean's key.
        if (bean.isForeignKeyField(fieldName) && bean.containsFkField(fieldName)) {
            descriptor = bean.getRelatedDescriptor(fieldName);
        } else {
            descriptor = bd;
        }
        StringBuffer tmp = new StringBuffer("new Class[] {");
        tmp.append(descriptor.getPrimaryKeyClass().getName());
        tmp.append(".class }");
        return tmp.toString();
    }

    public String refresh_bean_from_key() {
        // Container-managed beans reload by key; others call the bean's ejbFindByPrimaryKey.
        if (isContainerManagedBean) {
            return "loadByPrimaryKey(ctx);";
        }
        // Casts the context's bean to the inherited ejbClass before calling its finder.
        StringBuffer tmp = new StringBuffer("((");
        tmp.append(ejbClass.getName());
        tmp.append(")(ctx.getBean())).ejbFindByPrimaryKey(pk);");
        return tmp.toString();
    }

    /**
     * Generates the bindings of the given fields to the prepared statement.
     * The parameter index is either the generated counter variable or the
     * current preparedStatementParamIndex.
     */
    private String preparedStatementBindings(String[] fieldNames, String varName, boolean bindOption,
            boolean useNumVar) {
        // Emits bindings for the given fields one after another, starting at level 2 for each.
        StringBuffer tmp = new StringBuffer();
        int length = fieldNames.length;
        for (int i = 0; i < length; i++) {
            String fieldName = fieldNames[i];
            String paramIndex;
            // With useNumVar the runtime counter supplies the index; otherwise the generation-time
            // index does.
            if (useNumVar) {
                paramIndex = numVar();
            } else {
                paramIndex = String.valueOf(preparedStatementParamIndex);
            }
            // Resets indentation before each binding, since bindings move the level.
            lvl(2);
            addPreparedStatementBinding(tmp, fieldName, varName, paramIndex, bindOption);
            // The runtime counter advances after each binding.
            if (useNumVar) {
                tmp.append(lvl());
                tmp.append(numVar());
                tmp.append("++;");
                tmp.append(PlatformConstants.EOL);
            } else {
                // The generation-time index advances per field; after resetParams, binding two
                // fields uses 1 and 2 and leaves 3.
                preparedStatementParamIndex++;
            }
            if (i < length - 1) {
                tmp.append(PlatformConstants.EOL);
            }
        }
        return tmp.toString();
    }

    // Maps a primitive type name to its wrapper class name.
    private String primConversion(String type) {
        // Maps a primitive name to its wrapper name; any other name comes back unchanged, which
        // wrapped_param uses to spot primitives.
        String ret = type;
        if (type.equals("boolean")) {
            ret = "Boolean";
        }
        if (type.equals("int")) {
            ret = "Integer";
        }
        if (type.equals("short")) {
            ret = "Short";
        }
        if (type.equals("long")) {
            ret = "Long";
        }
        if (type.equals("double")) {
            ret = "Double";
        }
        if (type.equals("float")) {
            ret = "Float";
        }
        if (type.equals("char")) {
            ret = "Character";
        }
        if (type.equals("byte")) {
            ret = "Byte";
        }
        return ret;
    }

    // Default initializer source for a type; "null" for non-primitives.
    private String primInitialization(String type) {
        // Default initializer text by type name: false, 0, 0.0 or 0x00 for primitives, null for
        // everything else.
        String ret = "null";
        if (type.equals("boolean")) {
            ret = "false";
        }
        if (type.equals("int")) {
            ret = "0";
        }
        if (type.equals("short")) {
            ret = "0";
        }
        if (type.equals("long")) {
            ret = "0";
        }
        if (type.equals("double")) {
            ret = "0.0";
        }
        if (type.equals("float")) {
            ret = "0.0";
        }
        if (type.equals("char")) {
            ret = "0x00";
        }
        if (type.equals("byte")) {
            ret = "0x00";
        }
        return ret;
    }

    /**
     * This method is responsible for generating the actual call to find an
     * EJBObject for an entity bean sitting on a different server.
     */
    public String remoteFindByPKExec() throws CodeGenerationException {
        // Emits remoteEO = narrowed home.findByPrimaryKey((PkClass) remotePKObject); the variables
        // remoteEO and remotePKObject come from the surrounding rule.
        StringBuffer fun = new StringBuffer();

        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();

        fun.append(lvl(3));
        // Narrowing is required for references obtained over RMI-IIOP.
        fun.append("remoteEO = (javax.ejb.EJBObject) ");
        fun.append(PlatformConstants.EOL);
        fun.append(lvl(4));
        fun.append("PortableRemoteObject.narrow( ");
        fun.append(remoteHomeVarForFinder + ".");
        fun.append("findByPrimaryKey( ");
        fun.append("(");
        // The cast uses the key class found on the remote home.
        fun.append(getRemotePKClassString());
        fun.append(") ");
        fun.append("remotePKObject), javax.ejb.EJBObject.class);");
        fun.append(PlatformConstants.EOL);

        return fun.toString();
    }


    /**
     * Emits c = (Collection) narrow(home.<finder>(args), Collection.class); for a
     * collection-returning remote finder.
     */
    public String remoteFinderCollection() throws CodeGenerationException {
        StringBuffer fun = new StringBuffer();
        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();
        String remoteFinderMethodName = getRemoteFinderMethodName();

        fun.append(lvl(3));
        // c is declared by the surrounding rule.
        fun.append("c = (java.util.Collection) ");
        fun.append(PlatformConstants.EOL);
        fun.append(lvl(4));
        fun.append("PortableRemoteObject.narrow( ");
        fun.append(remoteHomeVarForFinder + ".");
        fun.append(remoteFinderMethodName);
        fun.append("(");
        // Arguments from getRemoteFinderParms.
        fun.append(getRemoteFinderParms());
        fun.append(") ");
        fun.append(", java.util.Collection.class);");
        fun.append(PlatformConstants.EOL);

        return fun.toString();
    }

    /**
     * Same for an Enumeration-returning remote finder, into e.
     */
    public String remoteFinderEnumeration() throws CodeGenerationException {
        StringBuffer fun = new StringBuffer();
        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();
        String remoteFinderMethodName = getRemoteFinderMethodName();

        fun.append(lvl(3));
        fun.append("e = (java.util.Enumeration) ");
        fun.append(PlatformConstants.EOL);
        fun.append(lvl(4));
        fun.append("PortableRemoteObject.narrow( ");
        fun.append(remoteHomeVarForFinder + ".");
        fun.append(remoteFinderMethodName);
        fun.append("(");
        fun.append(getRemoteFinderParms());
        fun.append(") ");
        fun.append(", java.util.Enumeration.class);");
        fun.append(PlatformConstants.EOL);

        return fun.toString();
    }

    /**
     * Declares the initial context only when the bean has remote relationships, the same condition
     * as perhapsAssignInitialContext.
     */
    public String perhapsDeclareInitialContext() {
        String ret = "";

        // Decided by the count of remote field names.
        if (bean.getRemoteFieldNames().size() > 0) {
            ret += lvl(1) + "Context " + jctxVar() + " = null;";
        }

        return ret;
    }

    /**
     * Emits creation of the initial context in a try with the standard catch, only for beans with
     * remote relationships.
     */
    public String perhapsAssignInitialContext() throws CodeGenerationException {
        String ret = "";

        if (bean.getRemoteFieldNames().size() > 0) {
            StringBuffer tmp = new StringBuffer();

            tmp.append(lvl(2));
            tmp.append("try {");

            tmp.append(upLvl());
            tmp.append(jctxVar() + " = new InitialContext();");
            tmp.append(PlatformConstants.EOL);

            // The shared catch rule closes the try.
            tmp.append(parse(getProductionRule("standardCatch")));

            ret = tmp.toString();
        }

        return ret;
    }

    /**
     * Return the resultSetToCollection production rule when
     * java.util.Collection is available, otherwise an empty String.
     */
    public String perhaps_include_result_set_to_collection()
            throws CodeGenerationException {
        // Includes the resultSetToCollection rule only when java.util.Collection loads.
        boolean canUseResultSetAsCollection = false;
        String tmpRuleResult = "";
        StringBuffer sb = null;

        try {
            // Class.forName is used just to test availability.
            Class.forName("java.util.Collection");
            canUseResultSetAsCollection = true;
        } catch (ClassNotFoundException cnfe) {
            canUseResultSetAsCollection = false;
        }

        sb = new StringBuffer();

        if (canUseResultSetAsCollection) {
            tmpRuleResult =
                parse(getProductionRule("resultSetToCollection"));
            sb.append(tmpRuleResult);
        }

        return sb.toString();
    }


    /**
     * Class name of the related bean.
     */
    public String relClassNameForField() {
        return bean.getRelatedBeanClassName(curField);
    }

    public String relatedDoSetForField() {

        // doSet method of the related field, e.g. related field employees gives
        // __WL_doSetEmployees.
        return doSetMethodName(bean.getRelatedFieldName(curField));
    }

    public String relatedSetRestForField() {

        // setRest method of the related field.
        return setRestMethodName(bean.getRelatedFieldName(curField));
    }

    /**
     * Emits the public setter of a one-to-many field; when the related side is not many, this side
     * holds the foreign key and also gets a doSet method.
     */
    private String oneToManySetMethod() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();
        String fieldType = ClassUtils.classToJavaSourceType(bean.getFieldClass(curField));

        tmp.append(lvl());
        tmp.append("public void ");
        tmp.append(MethodUtils.setMethodName(curField));
        tmp.append("(");
        tmp.append(fieldType);
        tmp.append(" ");
        tmp.append(curField);
        tmp.append(") {");
        tmp.append(PlatformConstants.EOL);
        // Foreign key owner body, built in code, versus the shared rule.
        if (!bean.getRelatedMultiplicity(curField).equals("many")) {
            tmp.append(oneToManySetBody_fkOwner());
        } else {
            tmp.append(parse(getProductionRule("oneToManySetBody")));
        }
        tmp.append(lvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);

        // Only the foreign key owner gets a doSet method here.
        if (!bean.getRelatedMultiplicity(curField).equals("many")) {
            tmp.append(lvl());
            tmp.append("public void ");
            tmp.append(doSetMethodName(curField));
            tmp.append("(");
            tmp.append(fieldType);
            tmp.append(" ");
            tmp.append(curField);
            tmp.append(") {");
            tmp.append(PlatformConstants.EOL);
            tmp.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
            tmp.append(lvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);
            tmp.append(PlatformConstants.EOL);
        }

        return tmp.toString();
    }

    /**
     * doSet body for the non-owning side of a one-to-one: stores the value and marks the CMR
     * loaded, in business-method state.
     */
    public String oneToOneDoSetBody() {
        StringBuffer tmp = new StringBuffer();

            // Starts at level 2.
            tmp.append(lvl(2));
            tmp.append("int oldState = __WL_method_state;");
            tmp.append(PlatformConstants.EOL);
            tmp.append(lvl());
            tmp.append("try {");
            tmp.append(PlatformConstants.EOL);
            tmp.append(upLvl());
            tmp.append("__WL_method_state = STATE_BUSINESS_METHOD;");
            tmp.append(PlatformConstants.EOL);
            tmp.append(PlatformConstants.EOL);
            tmp.append(lvl());
            // The value goes into the relationship field variable.
            tmp.append(fieldVarForField());
            tmp.append(" = ");
            tmp.append(curField);
            tmp.append(";");
            tmp.append(PlatformConstants.EOL);
            // Marks the CMR loaded.
            tmp.append(lvl());
            tmp.append(isCmrLoadedVarName(curField));
            tmp.append(" = true;");
            tmp.append(PlatformConstants.EOL);
            tmp.append(dnLvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);
            tmp.append(lvl());
            tmp.append("finally {");
            tmp.append(PlatformConstants.EOL);
            // Restores the saved state.
            tmp.append(upLvl());
            tmp.append("__WL_method_state = oldState;");
            tmp.append(PlatformConstants.EOL);
            tmp.append(dnLvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);

        return tmp.toString();
    }

    /**
     * Setter body for a one-to-one without the foreign key: rejects ejbCreate calls, runs
     * pre-check, doSet and post-check in business-method state.
     */
    public String oneToOneSetBody() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();

        // cmr setters are not allowed during ejbCreate
        tmp.append(lvl(2));
        // Setters are not allowed during ejbCreate.
        tmp.append("if (__WL_method_state==STATE_EJB_CREATE) {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("throw new IllegalStateException(\"");
        tmp.append("The setXXX method for a cmr-field may not be called during ");
        tmp.append("ejbCreate.  The setXXX method should be called during ");
        tmp.append("ejbPostCreate instead.\");");
        tmp.append(PlatformConstants.EOL);
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("int oldState = __WL_method_state;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("try {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("__WL_method_state = STATE_BUSINESS_METHOD;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);
        // Pre-check rule before the set.
        tmp.append(parse(getProductionRule("oneToOneSetBody_preSetCheck")));
        // Level 3 for the doSet call.
        tmp.append(lvl(3));
        tmp.append(doSetMethodName(curField));
        tmp.append("(");
        tmp.append(curField);
        tmp.append(");");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);
        // Post-check rule after the set.
        tmp.append(parse(getProductionRule("oneToOneSetBody_postSetCheck")));
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("finally {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("__WL_method_state = oldState;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);

        return tmp.toString();
    }

    /**
     * Setter body for a one-to-one that holds the foreign key: same state handling plus a verbose
     * trace, with checks only for local fields.
     */
    public String oneToOneSetBody_fkOwner() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();

        // cmr setters are not allowed during ejbCreate
        tmp.append(lvl(2));
        tmp.append("if (__WL_method_state==STATE_EJB_CREATE) {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("throw new IllegalStateException(\"");
        tmp.append("The setXXX method for a cmr-field may not be called during ");
        tmp.append("ejbCreate.  The setXXX method should be called during ");
        tmp.append("ejbPostCreate instead.\");");
        tmp.append(PlatformConstants.EOL);
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("int oldState = __WL_method_state;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("try {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("__WL_method_state = STATE_BUSINESS_METHOD;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);
        // Trace showing the bean key and the setter name.
        tmp.append(lvl());
        tmp.append("if (");
        tmp.append(verboseVar());
        tmp.append(") {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("Debug.say(\"[\" + ");
        tmp.append(ctxVar());
        tmp.append(".getPrimaryKey() + \"]called ");
        tmp.append(MethodUtils.setMethodName(curField));
        tmp.append("...\");");
        tmp.append(PlatformConstants.EOL);
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        // Remote fields skip the checks.
        if (!bean.isRemoteField(curField)) {
            tmp.append(parse(getProductionRule("oneToOneSetBody_fkOwner_preSetCheck")));
        }
        tmp.append(lvl(3));
        tmp.append(doSetMethodName(curField));
        tmp.append("(");
        tmp.append(curField);
        tmp.append(");");
        tmp.append(PlatformConstants.EOL);
        if (!bean.isRemoteField(curField)) {
            tmp.append(parse(getProductionRule("oneToOneSetBody_fkOwner_postSetCheck")));
        }
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("finally {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("__WL_method_state = oldState;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(dnLvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);

        return tmp.toString();
    }

    /**
     * Emits the one-to-one setter family: a public setter for declared fields, a doSet method, and
     * a setRest method for local fields.
     */
    private String oneToOneSetMethod() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();
        String fieldType = ClassUtils.classToJavaSourceType(bean.getFieldClass(curField));

        // public setter, only for declared fields
        if (bean.isDeclaredField(curField)) {
            // The public setter exists only when the field is declared on this bean.
            tmp.append(lvl());
            tmp.append("public void ");
            tmp.append(MethodUtils.setMethodName(curField));
            tmp.append("(");
            tmp.append(fieldType);
            tmp.append(" ");
            tmp.append(curField);
            tmp.append(") {");
            tmp.append(PlatformConstants.EOL);
            // Owner or non-owner body.
            if (bean.isForeignKeyField(curField)) {
                tmp.append(oneToOneSetBody_fkOwner());
            } else {
                tmp.append(oneToOneSetBody());
            }
            tmp.append(lvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);
            tmp.append(PlatformConstants.EOL);
        }

        // doSet is always emitted.
        tmp.append(lvl());
        tmp.append("public void ");
        tmp.append(doSetMethodName(curField));
        tmp.append("(");
        tmp.append(fieldType);
        tmp.append(" ");
        tmp.append(curField);
        tmp.append(") {");
        tmp.append(PlatformConstants.EOL);
        // The owner's doSet comes from a rule, the other side from oneToOneDoSetBody.
        if (bean.isForeignKeyField(curField)) {
            tmp.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
        } else {
            tmp.append(oneToOneDoSetBody());
        }
        tmp.append(lvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);

        // remote fields get no setRest method
        if (!bean.isRemoteField(curField)) {
            // Local fields get a setRest method.
            tmp.append(lvl());
            tmp.append("public void ");
            tmp.append(setRestMethodName(curField));
            tmp.append("(");
            tmp.append(fieldType);
            tmp.append(" ");
            tmp.append(curField);
            tmp.append(") {");
            tmp.append(PlatformConstants.EOL);
            if (bean.isForeignKeyField(curField)) {
                tmp.append(parse(getProductionRule("oneToOneSetRestBody_fkOwner")));
            } else {
                tmp.append(parse(getProductionRule("oneToOneSetRestBody")));
            }
            tmp.append(lvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);
            tmp.append(PlatformConstants.EOL);
        }

        return tmp.toString();
    }



















   /**
    * Generates the call of the remote finder that returns a single EJBObject.
    */
   public String remoteFinderSingle()
      throws CodeGenerationException {
      // Emits remoteEo = narrowed home.<finder>(args); for a remote finder returning one object.
      StringBuffer buf = new StringBuffer();

      String remHome = getRemoteHomeVarForFinder();
      String thisFinder = getRemoteFinderMethodName();

      // remoteEo is declared by the surrounding rule.
      buf.append(lvl(3) + "remoteEo = (javax.ejb.EJBObject) ");
      buf.append(PlatformConstants.EOL);
      buf.append(lvl(4) + "PortableRemoteObject.narrow( ");
      buf.append(remHome + ".");
      buf.append(thisFinder);
      buf.append("(");
      buf.append(getRemoteFinderParms());
      buf.append(") ");
      buf.append(", javax.ejb.EJBObject.class);");
      buf.append(PlatformConstants.EOL);
      return (buf.toString());
   }


   /**
    * Returns the name of the remote interface of the bean being worked on.
    */
   public String remoteInterfaceForBean() {
      // Remote interface class name from the descriptor.
      return (bd.getRemoteInterfaceClass().getName());
   }


   /**
    * Resets the prepared statement parameter number to one and returns
    * a comment line for the generated code.
    */
   public String resetParams() {
      // Resets the generation-time index to 1 and returns comment text, so a template can call it
      // inline.
      this.preparedStatementParamIndex = 1;
      return "// preparedStatementParamIndex reset.";
   }


   /**
    * Returns value text for a column: wrapper classes wrap the getter in a constructor, Character
    * takes the first char of the value, others are cast. Long.class at column 2 gives new
    * Long(rs.get<X>(2)).
    */
   private String resultSetToVariable(int col, Class javaClass) {
      // Cast used for classes with no wrapper case.
      String cast = "(" + javaCodeForType(javaClass) + ")";
      String expr = getFromResultSet(col, javaClass);

      // Wrappers build from the primitive getter; callers add a wasNull reset for SQL NULL.
      if (javaClass == Boolean.class) {
         return "new Boolean(" + expr + ")";
      } else if (javaClass == Byte.class) {
         return "new Byte(" + expr + ")";
      } else if (javaClass == Character.class) {
         // Null-safe conversion of the column value to a Character.
         return "((" + expr + " == null) ? " + "null : (new Character(" + expr + ".charAt(0))))";
      } else if (javaClass == Double.class) {
         return "new Double(" + expr + ")";
      } else if (javaClass == Float.class) {
         return "new Float(" + expr + ")";
      } else if (javaClass == Integer.class) {
         return "new Integer(" + expr + ")";
      } else if (javaClass == Long.class) {
         return "new Long(" + expr + ")";
      } else if (javaClass == Short.class) {
         return "new Short(" + expr + ")";
         // all remaining objects should be directly assignable...
      } else
         return cast + expr;
   }


   /**
    * Result variable name: ordered set for set finders, collection for other multi finders, bean
    * or key for single ones.
    */
   public String resultVar() {
      StringBuffer buf = new StringBuffer();

      // Matches the containers declared by declareResultVar.
      if (curFinder.isMultiFinder()) {
         if (curFinder.isSetFinder()) {
            buf.append(orderedSetVar());
         } else {
            buf.append(colVar());
         }
      } else if (curFinder.finderLoadsBean()) {
         buf.append(beanVar());
      } else {
         buf.append(pkVar());
      }
      return buf.toString();
   }


   /**
    * Result set variable name, __WL_rs.
    */
   public String rsVar() {
      return varPrefix() + "rs";
   }


   /**
    * Select-in-entity key variable, __WL_selectInEntityPK.
    */
   public String selectInEntityPKVar() {
      return (varPrefix() + "selectInEntityPK");
   }


   public String setBeanParams() {
      // Emits insert bindings for CMP fields, then held foreign key column variables, all from
      // this and at the generation-time index; the order matches allColumnsSql, e.g. after
      // resetParams two CMP fields and one column bind at 1, 2 and 3.
      List params = new ArrayList(cmpFieldNames);

      // Add the Foreign Key fields to the end of the list.
      List fks = bean.getForeignKeyFieldNames();
      Iterator keys = fks.iterator();

      while (keys.hasNext()) {
         String fkField = (String) keys.next();
         if (bean.containsFkField(fkField)) {
            List fkCols = bean.getForeignKeyColNames(fkField);
            Iterator cols = fkCols.iterator();
            while (cols.hasNext()) {
               String fkCol = (String) cols.next();
               // The column name is used as it is to look up the variable name, as in setRDBMSBean.
               String fkVar = bean.variableForField(fkField, fkCol);
               params.add(fkVar);
            }
         }
      }

      // Compound on this, without the runtime counter.
      return (preparedStatementBindings((String[]) params.toArray(new String[0]), "this", true, false));
   }


   /**
    * Delegates to the base generator.
    */
   public void setCMPBeanDescriptor(CMPBeanDescriptor _bd) {
      super.setCMPBeanDescriptor(_bd);
   }


   public void setEjbSelectInternalList(List ejbSelectList) {
      if (verbose)
         Debug.say("RDBMSCodeGenerator.setEjbSelectInternalList(" + ejbSelectList + ")");
      // Stores the internal select list; null means no internal methods.
      this.ejbSelectInternalList = ejbSelectList;
   }


   public void setFinderList(List finderList) {
      if (verbose)
         Debug.say("RDBMSCodeGenerator.setFinderList(" + finderList + ")");
      // The map is rebuilt from scratch on each call.
      this.finderList = finderList;
      // Rebuilt so declareManagerVars sees only the current finders' targets.
      this.ejbSelectBeanTargetMap = new HashMap();

      Iterator iList = finderList.iterator();
      while (iList.hasNext()) {
         Finder f = (Finder) iList.next();
         // check for Select in Entity bean returns
         if (f.getQueryType() == 4) {
            // Only type 4 selects with a target are recorded.
            RDBMSBean target = f.getSelectBeanTarget();
            if (target != null) {
               String beanName = target.getEjbName();
               // Duplicates are recorded once.
               if (!ejbSelectBeanTargetMap.containsKey(beanName)) {
                  ejbSelectBeanTargetMap.put(beanName, beanName);
               }
            }
         }
      }
   }


   /**
    * The parameterList is the list of the finder meth args + the bean pk fields
    * Walk through each of the ParamNodes and generate the correct pstStmt
    * bindings.
    */
   public String setFinderQueryParams()
      throws EJBCException {

      StringBuffer out = new StringBuffer();

      // curFinder must be set.
      Finder f = curFinder;

      if (debug)
         Debug.assert_(f != null);
      if (debug)
         Debug.assert_(f.getSQLQuery() != null);

      // Start walking the tree.
      int finderType = f.getQueryType();
      // i is the JDBC parameter index; it advances per top-level node and per further bean key
      // field, so the first node is bound at 1.
      int i = 0;
      List parameterList = null;
      ParamNode node = null, subNode = null;
      Iterator paramIter, subParamIter;
      String pk_field = null, pk_class = null, pk_prefix = null;

      // if isKeyFinder is true, it means the finder is used to find records
      // by keys, not by conditions, therefore the passed in parameters are
      // the primary keys. The condition judges if the primary key class is a
      // complex key class.
      if (f.isKeyFinder() && f.getKeyBean().getCMPBeanDescriptor().hasComplexPrimaryKey()) {
         // For a composite-key key finder, synthetic parameters param0.<field> bind the key
         // argument field by field.
         parameterList = new ArrayList();
         RDBMSBean targetBean = f.getKeyBean();
         CMPBeanDescriptor targetBd = targetBean.getCMPBeanDescriptor();

         // Key field order from the target descriptor gives the binding order.
         String[] pkFields = (String[]) targetBd.getPrimaryKeyFieldNames().toArray(new String[0]);
         Class[] pkFieldClasses = new Class[pkFields.length];
         String[] pkParamNames = new String[pkFields.length];
         for (int idx = 0; idx < pkFieldClasses.length; idx++) {
            pkFieldClasses[idx] = targetBd.getFieldClass(pkFields[idx]);
            // Each argument expression reads a field of the first method parameter, named param0.
            pkParamNames[idx] = "param0." + pkFields[idx];
            // The synthetic node carries the variable number idx+1, the field class, and false
            // flags.
            ParamNode pNode =
               new ParamNode(
                  targetBean,
                  pkParamNames[idx],
                  idx + 1,
                  pkFieldClasses[idx],
                  "",
                  "",
                  false,
                  false,
                  null,
                  false);
            parameterList.add(pNode);
         }
      } else {
         // Otherwise the finder's own parameters, including select-in-entity ones.
         parameterList = f.getInternalParmAndInEntityParmList();
      }

      if (verbose)
         Debug.say("\n  prepStmt setXX processing, parameterList is: " + parameterList);

      for (paramIter = parameterList.iterator(); paramIter.hasNext();) {
         node = (ParamNode) paramIter.next();
         // i is the JDBC index; each top-level node starts at the next one.
         i++;

         if (node.isBeanParam()) {
            // Type 4 methods get no extraction here; implementEjbSelectMethods emits
            // init_beanpk_parms in the calling method.
            if (finderType != 4) {
               try {
                  out.append(init_beanpk_parm(node));
               } catch (CodeGenerationException ce) {
                  throw new EJBCException(ce.toString());
               }
            }

            // Each sub-node of one bean parameter is bound at its own index, starting at i.
            for (subParamIter = node.getParamSubList().iterator(); subParamIter.hasNext();) {
               subNode = (ParamNode) subParamIter.next();
               if (verbose)
                  Debug.say(" process Bean param node: " + subNode.toString());
               // A bean parameter binds each key field at its own index, e.g. nodes a, bean b with
               // two fields, c bind at 1, 2, 3, 4.
               writePrepStmtSet(out, i, subNode.getParamName(), subNode.getParamClass());
               // The index advances between fields, not after the last.
               if (subParamIter.hasNext())
                  i++;
            }

         } else if (node.isSelectInEntity()) {

            // Select-in-entity values come from this bean's key fields.
            subParamIter = node.getParamSubList().iterator();

            // For selects returning a field, each key value is first copied
            // into a local variable of the generated method and then bound.

            if ((finderType == 5) || (finderType == 3)) {

               // Field selects copy each key value into a local via its getter, then bind it.
               for ( ; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();

                  if (verbose)
                     Debug.say(
                        " process Select In Entity returning Field  param node: "
                           + subNode.toString());

                  String cmpField = subNode.getId();
                  Class cmpClass = subNode.getParamClass();
                  // A missing class stops generation.
                  if (cmpClass == null)
                     throw new EJBCException(
                        " setting selectInEntity PSTMT params for finder: "
                           + curFinder.getName()
                           + ", could not get Class for cmpField: "
                           + cmpField);

                  // assign value of CMR pk or part thereof to local variable
                  String fkVar = varPrefix() + cmpField;
                  // Local __WL_<field> assigned from the bean's getter.
                  out.append(lvl(2) + cmpClass.getName() + " ");
                  out.append(fkVar + " = ");
                  out.append(MethodUtils.getMethodName(cmpField) + "();");
                  out.append(PlatformConstants.EOL);

                  // now we can process the local method vars for the PSTMT sets
                  writePrepStmtSet(out, i, fkVar, cmpClass);
               }

            } else {

               // Bean selects bind the sub-parameter names directly.
               for ( ; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();

                  if (verbose)
                     Debug.say(
                        " process Select In Entity returning Bean  param node: "
                           + subNode.toString());

                  // Each sub-parameter uses writePrepStmtSet with the current index.
                  writePrepStmtSet(out, i, subNode.getParamName(), subNode.getParamClass());
               }

            }

         } else // it's a normal param node.
         {
            if (verbose)
               Debug.say(" process param node: " + node.toString());
            // Plain parameters bind by name.
            writePrepStmtSet(out, i, node.getParamName(), node.getParamClass());
         }

      } // while more nodes to process.

      return (out.toString());
   }


   public String setMethodNameForField() {
      // Setter name of curField from MethodUtils.
      return (MethodUtils.setMethodName(curField));

   }


   public void setParameterMap(Map m) {
      // Stored for the debug check in prepare.
      this.parameterMap = m;
   }


   public void setPrimaryKeyFields(List pkFields) {
      // Stored for the debug check in prepare.
      this.primaryKeyFieldList = pkFields;
   }


   /**
    * Binds key fields at the generation-time index; compound for a complex key.
    */
   public String setPrimaryKeyParams() {
      return (preparedStatementBindings((String[]) pkFieldNames.toArray(new String[0]),
         pkVar(),
         bd.hasComplexPrimaryKey(),
         false));
   }


   /**
    * Same, using the runtime counter.
    */
   public String setPrimaryKeyParamsUsingNum() {
      return (preparedStatementBindings((String[]) pkFieldNames.toArray(new String[0]),
         pkVar(),
         bd.hasComplexPrimaryKey(),
         true));
   }


   /**
    * Stores the bean and builds the variable maps from CMP fields and held foreign key columns;
    * the descriptor must be set first. A bean with no field groups gets one default group holding
    * all CMP fields.
    */
   public void setRDBMSBean(RDBMSBean bean) {
      if (debug)
         Debug.assert_(bean != null);
      if (debug)
         Debug.assert_(this.bd != null);
      this.bean = bean;
      // Rebuilt so a new bean does not inherit old entries.
      variableToClass = new HashMap();
      variableToField = new HashMap();
      // CMP names are variables and map to themselves.
      cmpFieldNames = bean.getCmpFieldNames();

      for (Iterator iter = cmpFieldNames.iterator(); iter.hasNext();) {
         String fieldName = (String) iter.next();
         variableToClass.put(fieldName, bd.getFieldClass(fieldName));
         variableToField.put(fieldName, fieldName);
      }
      // Copy, so later edits do not change the descriptor's list.
      pkFieldNames = new ArrayList(this.bd.getPrimaryKeyFieldNames());

      // Add the FK Fields to the mapping as well.
      List fks = bean.getForeignKeyFieldNames();

      for (Iterator keys = fks.iterator(); keys.hasNext();) {
         String field = (String) keys.next();
         // Only held foreign keys get variables.
         if (bean.containsFkField(field)) {
            List fkCols = bean.getForeignKeyColNames(field);

            for (Iterator cols = fkCols.iterator(); cols.hasNext();) {
               String fkCol = (String) cols.next();
               // Variable name for the column from bean.variableForField.
               String fkVar = bean.variableForField(field, fkCol);
               Class fkClass = bean.getForeignKeyColClass(field, fkCol);

               if (verbose)
                  Debug.say(
                     "fkField: "
                        + field
                        + " fkColumn: "
                        + fkCol
                        + " fkVar: "
                        + fkVar
                        + " fkClass: "
                        + fkClass.getName());

               // Foreign key variables carry the column class.
               variableToClass.put(fkVar, fkClass);
               // Maps to the foreign key field, whose flag covers it.
               variableToField.put(fkVar, field);
            }
         }
      }
      if (verbose) {
         Debug.say("Variable to Class Map--------------------");
         for (Iterator it = variableToClass.keySet().iterator(); it.hasNext();) {
            String s = (String) it.next();
            Debug.say("(" + s + ", \t" + ((Class) variableToClass.get(s)).getName());
         }
      }
      // Deployment bean map for select targets.
      this.beanMap = bean.getBeanMap();
      // a bean that names no field groups loads all its fields together
      if (bean.getFieldGroups().isEmpty()) {
         // A default group makes every bean loadable through a group method.
         FieldGroup all = new FieldGroup("defaultGroup");
         all.getCmpFields().addAll(cmpFieldNames);
         bean.addFieldGroup(all);
      }
   }


   /**
    * Given the name of the field, the name of its generated setRest method
    * is returned.
    */
   private String setRestMethodName(String fieldName) {
      // __WL_setRest plus the capitalized field name.
      return (varPrefix()
         + "setRest"
         + fieldName.substring(0, 1).toUpperCase()
         + fieldName.substring(1));
   }


   public String setRestMethodNameForField() {
      if (debug)
         Debug.assert_(curField != null);
      // setRest name of curField; debug checks it is set.
      return (setRestMethodName(curField));
   }


   /**
    * Generates the bindings of the modified fields for the update statement.
    */
   public String setUpdateBeanParams() {
      // The update statement looks like...
      // UPDATE table SET col1 = ?, col2 = ?, ... WHERE (pk1 = ?) AND
      String[] fields = (String[]) cmpFieldNames.toArray(new String[0]);

      // Emits update bindings: each modified CMP field, then modified foreign key columns, bound
      // with the runtime counter that advances only for bound fields.
      StringBuffer out = new StringBuffer();

      // In cmpFieldNames order, which should match the column list built for the update.
      for (int i = 0; i < fields.length; i++) {
         // Binding happens only when the field's modified flag is set.
         out.append(
            lvl(1)
               + "if ("
               + isModifiedVar()
               + "["
               + fieldNameToNum.get(fields[i])
               + "]) {"
               + PlatformConstants.EOL);
         // Trace showing the field and the index used.
         out.append(
            upLvl()
               + "if("
               + verboseVar()
               + ") Debug.say(\"setting '"
               + fields[i]
               + "' using column \" +"
               + numVar()
               + ");"
               + PlatformConstants.EOL);
         // Compound on this with the runtime counter.
         addPreparedStatementBinding(out, fields[i], "this", numVar(), true);
         // The counter advances only past bound fields.
         out.append(lvl() + numVar() + "++;" + PlatformConstants.EOL);
         // Closes the modified test; the trailing ; is an empty statement.
         out.append(dnLvl() + "};" + PlatformConstants.EOL);
      }

      // We also need to add the Foreign Key fields to the end of the list.
      List fks = bean.getForeignKeyFieldNames();

      // Foreign key columns follow the CMP fields.
      for (Iterator keys = fks.iterator(); keys.hasNext();) {
         String field = (String) keys.next();
         if (bean.containsFkField(field)) {
            List fkCols = bean.getForeignKeyColNames(field);

            for (Iterator cols = fkCols.iterator(); cols.hasNext();) {
               String fkCol = (String) cols.next();
               String fkVar = bean.variableForField(field, fkCol);
               // All columns of one foreign key share its field's modified flag.
               out.append(
                  lvl(1)
                     + "if ("
                     + isModifiedVar()
                     + "["
                     + fieldNameToNum.get(field)
                     + "]) {"
                     + PlatformConstants.EOL);
               out.append(
                  upLvl()
                     + "if("
                     + verboseVar()
                     + ") Debug.say(\"setting '"
                     + fkVar
                     + "' using column \" +"
                     + numVar()
                     + ");"
                     + PlatformConstants.EOL);
               // Binds the column variable through this.
               addPreparedStatementBinding(out, fkVar, "this", numVar(), true);
               out.append(lvl() + numVar() + "++;" + PlatformConstants.EOL);
               out.append(dnLvl() + "};" + PlatformConstants.EOL);
            }
         }
      }

      return (out.toString());
   }


   /**
    * Key set variable name, __WL_set.
    */
   public String setVar() {
      return (varPrefix() + "set");
   }


   /**
    * Setter name: set plus the capitalized curField.
    */
   public String setterMethodNameForField() {
      return "set" + curField.substring(0, 1).toUpperCase() + curField.substring(1);
   }


   /**
    * Statement variable name, __WL_stmt.
    */
   public String stmtVar() {
      return (varPrefix() + "stmt");
   }


   /**
    * Quoted table name from the bean.
    */
   public String tableName() {
      return (bean.getQuotedTableName());
   }


   private boolean throwsCreateException(Method m) {
      // True when a declared exception is CreateException or a supertype, so throws Exception also
      // counts.
      Class[] exceptions = m.getExceptionTypes();

      for (int i = 0; i < exceptions.length; i++) {
         // isAssignableFrom checks whether the declared type can hold a CreateException.
         if (exceptions[i].isAssignableFrom(CreateException.class))
            return true;
      }
      return false;
   }


   /**
    * Returns the list of templates specific to RDBMS beans.
    */
   protected List typeSpecificTemplates() {
      // The two RDBMS templates, bean.j and relationship.j.
      List tempss = new ArrayList();

      tempss.add("weblogic/ejb20/cmp/rdbms/codegen/bean.j");
      tempss.add("weblogic/ejb20/cmp/rdbms/codegen/relationship.j");

      return tempss;
   }


   private String upLvl() {
      // Raises the level, then returns the indent.
      level++;
      return lvl();
   }


   /**
    * Update set list for the inherited non-key field names, e.g. NAME = ?, AGE = ?.
    */
   public String updateBeanColumnsSql() {
      if (debug)
         Debug.assert_(nonKeyFieldNames != null);
      return (attrsAsColumnsAsParams(nonKeyFieldNames, ", "));
   }


   /**
    * Always accepts; declareEjbSelectFieldCollResultVar ignores the result.
    */
   public boolean validateEjbSelectFieldCollReturnType(String itype) {
      return true;
   }


   /**
    * Always accepts.
    */
   public boolean validateEjbSelectFieldReturnType(String rtype) {
      return true;
   }


   /**
    * Shared prefix; assignResultVar hard-codes __WL_bean and implementEjbSelectMethods __WL_ctx,
    * so those must change with it.
    */
   public static String varPrefix() {
      return "__WL_";
   }


   /**
    * Verbose flag variable name inside generated code.
    */
   public String verboseVar() {
      return varPrefix() + "verbose";
   }


   private String wrapped_param(String pkClassName, String pkParam) {
      // Wraps a primitive argument in its wrapper constructor, e.g. int and id give new Integer(
      // id ) ; other types give the name with spaces.
      StringBuffer paramBuf = new StringBuffer();
      boolean isHandlingPrims = false;

      // Check to see if we have an object consistent with a primitive
      if (primConversion(pkClassName).equals(pkClassName)) {
         // no conversion
         // assert: !isHandlingPrims
      } else {
         // we will need to reconstruct a wrapped primitive object
         paramBuf.append("new " + primConversion(pkClassName) + "(");
         isHandlingPrims = true;
      }

      // The argument text with a leading space.
      paramBuf.append(" " + pkParam);

      if (isHandlingPrims) {
         paramBuf.append(" )");
      }

      paramBuf.append(" ");

      return paramBuf.toString();
   }


   private String wrapped_params(List nodeList) {
      ParamNode node;
      ParamNode subNode;
      Iterator subParamIter;

      // Builds the Object[] argument text for a manager call, each argument followed by ", ".
      StringBuffer paramBuf = new StringBuffer();
      String pkClassName = null;

      // Bean parameters, select-in-entity parameters and plain ones take different shapes.
      for (Iterator paramIter = nodeList.iterator(); paramIter.hasNext();) {
         node = (ParamNode) paramIter.next();

         // Check to see if the target class is a compound key class
         if (node.isBeanParam()) {

            // Add wrapped primitive subelements for compound key.
            for (subParamIter = node.getParamSubList().iterator(); subParamIter.hasNext();) {
               // Each key field of a bean parameter is passed separately.
               subNode = (ParamNode) subParamIter.next();
               paramBuf.append(
                  wrapped_param(subNode.getParamClass().getName(), subNode.getParamName()));
               paramBuf.append(", ");
            }

         } else if (node.isSelectInEntity()) {

            // check for compound key class and handle accordingly
            subParamIter = node.getParamSubList().iterator();

            // Composite key: each field is read from the cast select-in-entity key.
            if (node.hasCompoundKey()) {
               // Add wrapped primitive subelements for compound key.
               pkClassName = node.getPrimaryKeyClass().getName();
               for (; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();
                  // Reads ((PkClass)__WL_selectInEntityPK).<id>.
                  paramBuf.append(
                     wrapped_param(
                        subNode.getParamClass().getName(),
                        "((" + pkClassName + ")" + selectInEntityPKVar() + ")." + subNode.getId()));
                  paramBuf.append(", ");
               }
            } else
               // use primitive pk field as the Fk param for select bean
               if (subParamIter.hasNext()) {
                  // Simple key: only the first sub-parameter's class matters and the key itself is
                  // passed.
                  subNode = (ParamNode) subParamIter.next();
                  paramBuf.append(
                     wrapped_param(subNode.getParamClass().getName(), selectInEntityPKVar()));
                  paramBuf.append(", ");
               }

         } else {

            // Not a compound key, just trace the one parameter
            paramBuf.append(
               wrapped_param(node.getParamClass().getName(), node.getParamName()));
            // Plain parameters pass by name.
            paramBuf.append(", ");
         }
      }
      return paramBuf.toString();
   }


   private void writePrepStmtSet(StringBuffer out, int paramIndex, String paramName, Class fieldType) {
      // Emits a binding of one parameter: a null check for object types, then
      // stmt.set<Suffix>(index, value).
      Object[] arg = new Object[3];

      // Objects get the setNull branch from addNullCheck; primitives cannot be null.
      if (!fieldType.isPrimitive()) {
         addNullCheck(
            out,
            paramName,
            ClassUtils.getSQLTypeForClass(fieldType),
            paramIndex);
      }

      // Format arguments for the setter suffix, the index, and the converted value expression.
      arg[0] = MethodUtils.getPreparedStatementMethodPostfix(fieldType);
      arg[1] = new Integer(paramIndex);
      arg[2] = MethodUtils.convertToPrimitive(fieldType, paramName);

      // Sprintf fills the pattern, e.g. index 2 and parameter name give __WL_stmt.set<X>(2,
      // <converted name>);.
      String template = stmtVar() + ".set%s(%d, %s);" + PlatformConstants.EOL;
      Sprintf.sprintf(template, arg, out);
   }
}
