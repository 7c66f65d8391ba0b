package weblogic.ejb20.cmp.rdbms.codegen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.ejbc.codegen.MethodSignature;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Generates the RDBMS specific code for a CMP entity bean from the
 * production rules of its templates.
 */
public final class RDBMSCodeGenerator
  extends CMPCodeGenerator
{
  /**
   * Whether or not debug mode is on.
   */
  private static final boolean debug = 
    System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null;

  /**
   * Contains data about the bean that we're generating code for.
   */
  private RDBMSBean bean = null;

  /**
   * List of the names of the container managed fields in this bean.
   */
  private List cmpFieldNames = null;

  /**
   * List of the names of the fields that make up the primary key in
   * this CMP bean.
   */
  private List pkFieldNames = null;

  /**
   * A map of field names to some unique integer value for that field.
   */
  private Map fieldNameToNum = null;

  /**
   * List of the finders that exist on this bean.
   */
  private List finderList = null;

  /**
   * Map of the manager variables that we've already declared
   * while generating the code for this bean, so that none is
   * declared twice.
   */
  private Map declaredManagerVars = new HashMap();

  /**
   * Finder that we're generating code for.
   */
  private Finder curFinder = null;

  /**
   * Field that we're generating code for.
   */
  private String curField = null;

  /*----------------------------------------------------------------------
  ---------------- GENERATION METHODS ----------------------------------
  ----------------------------------------------------------------------*/

  public String bmVarForField() {
    // curField must already be set; the result names the variable for that field.
    return bmVar(curField);
  }

  public String callLoadMethodForField() {
    // The generated call uses the load method name derived from the current field's method suffix.
    String methodSuffix = getMethodSuffix(curField);
    return loadMethodName(methodSuffix) + "();";
  }

  /**
   * Helper method to capitalize the first letter of a name.
   */
  private String capitalize(String str) {
    // An empty name fails the assertion. "name" becomes "Name".
    Debug.assert_(str.length() > 0);
    return str.substring(0,1).toUpperCase() + str.substring(1);
  }

  public void checkCurFinder() throws CodeGenerationException {
    // Finder-based rules depend on curFinder being set before they are parsed; without it they
    // fail here with a clear message.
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
    // The caller owns the open brace: it must emit the matching "}" and call dnLvl once more to
    // return to the starting level.
    upLvl();
    return buf.toString();
  }

  public String classNameForField() {
    return bean.getFieldClass(curField).getName();
  }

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

  public String constructorExceptionList() {
    StringBuffer sb = new StringBuffer();

    Class beanClass = 
      ((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor().getBeanClass();

    try {
      // Only a public no-argument constructor is found. Without one, generation stops with an
      // AssertionError instead of a CodeGenerationException.
      Constructor constructor = beanClass.getConstructor();
      if (debug) Debug.assert_(constructor != null);
      Class[] exceptions = constructor.getExceptionTypes();
      if (exceptions.length > 0) {
        sb.append(" throws ");
        for (int j = 0; j < exceptions.length; j++) {
          Class exception = exceptions[j];
          String exceptionName = javaCodeForType(exception);
          sb.append(exceptionName);
          // The separator goes only between names, giving for example " throws A, B"; no
          // exceptions yields an empty string.
          if (j < exceptions.length-1) {
            sb.append(", ");
          }
        }
      }
    }
    catch (NoSuchMethodException nsme) {
      throw new weblogic.utils.AssertionError("Unable to find constructor on class '" +
                               beanClass.getName() + "'.");
    }
    return sb.toString();
  }

  public String copyBeanToComplexFk_forField() {
    StringBuffer buf = new StringBuffer();
    List fkColNames = bean.getForeignKeyColNames(curField);
    for (Iterator i = fkColNames.iterator(); i.hasNext();) {
      String fkColName = (String)i.next();
      String pkFieldName = bean.getRelatedPkFieldName(curField, fkColName);
      // Each foreign key column of this bean is written into the matching primary key field of the
      // related bean's key, held in fkVar.
      buf.append(fkVar()).append(".").append(pkFieldName);
      buf.append(" = ").append("this").append(".").
        append(bean.variableForField(curField, fkColName)).append(";");
      buf.append(PlatformConstants.EOL);
    }
    return buf.toString();
  }

  public String copyFromMethodBody() throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();
    // The variable is declared before the try so that it stays in scope for the field copies
    // generated after it. The try itself is closed by the standardCatch rule.
    buf.append(lvl(2)).append(cmpBeanClassName()).append(" ").
      append(beanVar()).append(" = null;").append(PlatformConstants.EOL);
    buf.append(lvl()).append("try {").append(PlatformConstants.EOL);
    buf.append(upLvl()).append(beanVar()).append(" = (").
      append(cmpBeanClassName()).append(")otherBean;").append(PlatformConstants.EOL);
    buf.append(parse(getProductionRule("standardCatch")));   
    
    // go through each normal field, checking to see if it's set and modifying
    // this bean's corresponding field if necessary
    for (Iterator i=cmpFieldNames.iterator(); i.hasNext(); ) {
      String fieldName = (String)i.next();

      // A field is copied from the other bean only when this bean has neither loaded nor modified
      // it and the other bean has loaded it. A local change is therefore never overwritten. The
      // copy is marked loaded but not modified.
      buf.append(checkFieldNotModifiedOrLoaded("this", fieldName));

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
      // The first dnLvl undoes the continuation indent of the Debug.say line. The second brings
      // the closing brace back to the level of the verbose if.
      dnLvl();
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);

      buf.append(lvl()).append("this.").append(fieldName).append(" = ").
        append(beanVar()).append(".").append(fieldName).append(";").append(PlatformConstants.EOL);

      buf.append(lvl()).append("this.").append(isLoadedVar()).append("[").
        append(fieldNameToNum.get(fieldName)).append("]");
      buf.append(" = true;").append(PlatformConstants.EOL);

      // These two braces close the other bean's loaded check and the block opened by
      // checkFieldNotModifiedOrLoaded. Each iteration thus ends at the indent level it started at.
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
      buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
    }
    
    // go through each foreign key field

    for (Iterator i=bean.getForeignKeyFieldNames().iterator(); i.hasNext();) {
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

        List fkColNames = bean.getForeignKeyColNames(fkFieldName);
        // Every column variable of the foreign key is copied, but the loaded flag set afterwards
        // is the single one shared by the whole foreign key field.
        for (Iterator j = fkColNames.iterator(); j.hasNext();) {
          String variableName = bean.variableForField(fkFieldName, 
                                                      (String)j.next());
  
          buf.append(lvl()).append("this.").append(variableName).append(" = ").
            append(beanVar()).append(".").append(variableName).append(";").
            append(PlatformConstants.EOL);
        }

        buf.append(lvl()).append("this.").append(isLoadedVar()).append("[").
          append(fieldNameToNum.get(fkFieldName)).append("]");
        buf.append(" = true;").append(PlatformConstants.EOL);
  
        buf.append(dnLvl()).append("}").append(PlatformConstants.EOL);
        buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
      }
    }
    return buf.toString();
  }

  public String copyKeyValuesToPkVar() {
    StringBuffer sb = new StringBuffer();

    String[] keyFieldArray = (String[]) pkFieldNames.toArray(new String[0]);
    int length = keyFieldArray.length;
    
    for (int i=0; i<length; i++) {
      String fieldName = keyFieldArray[i];

      // A primary key class that is an object primitive allows just one key field, which is
      // assigned to pkVar directly. A complex key assigns each field to pkVar.<field>. Any other
      // key assigns its field directly.
      if (ClassUtils.isObjectPrimitive(bd.getPrimaryKeyClass())) {
        if (debug) Debug.assert__2(i==0,
           "Too many fields for an object primitive PK class");
        bd.getFieldClass(keyFieldArray[i]);
        sb.append(pkVar());
        sb.append(" = ");
        sb.append("this").append(".").append(keyFieldArray[i]).append(";");
      }
      else if (bd.hasComplexPrimaryKey()) {
        sb.append(pkVar()).append(".").append(fieldName);
        sb.append(" = ").append("this").append(".").append(fieldName).append(";");
      }
      else {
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

  public String declareBeanMethod(String methodName, Class[] methodParams) {
    StringBuffer buf = new StringBuffer();
    // find the method on the bean class with the given name and parameters
    Class beanClass = bd.getBeanClass();

    try {
      Method beanMethod = beanClass.getMethod(methodName, methodParams);
      if (debug) Debug.assert_(beanMethod != null);
      MethodSignature sig = new MethodSignature(beanMethod);
      buf.append(lvl(1) + sig.toString());
    }
    catch (NoSuchMethodException nsme) {
      throw new weblogic.utils.AssertionError("Unable to find '" + methodName +
                               "' method on class '" +
                               beanClass.getName() + "'.");
    }
    return buf.toString();
  }

  public String declareBeanVar() {
    return lvl(2) + getGeneratedBeanClassName() + " " + beanVar() + 
      " = null;" + PlatformConstants.EOL;
  }

  public String declareCmpGettersAndSetters()
    throws CodeGenerationException
  {
    StringBuffer buf = new StringBuffer();
    for (Iterator i=cmpFieldNames.iterator(); i.hasNext(); ) {
      String fieldName = (String) i.next();

      // The cmpGetMethod and cmpSetMethod rules generate code for whatever curField holds, so it
      // must be set before they are parsed.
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
    StringBuffer buf = new StringBuffer();
    for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
      String fieldName = (String)i.next();
      // curField is set before the needCodeForField check because the getter and setter generators
      // below read it.
      curField = fieldName;
      if (bean.needCodeForField(fieldName)) {
        buf.append(generateCmrGetterMethod());
        if (bean.isOneToOneRelation(fieldName)) {
          buf.append(oneToOneSetMethod());
        } else if (bean.isOneToManyRelation(fieldName)) {
          buf.append(oneToManySetMethod());
        } else if (bean.isManyToManyRelation(fieldName)) {
          buf.append(manyToManySetMethod());
        } else {
          // Every field that needs code must be one-to-one, one-to-many or many-to-many; anything
          // else stops generation.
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
    StringBuffer buf = new StringBuffer();
    
    try {
      // generate variable getter methods that check that the
      // field is loaded before returning the variable
      for (Iterator i = bean.getForeignKeyFieldNames().iterator(); i.hasNext(); ){
        String fieldName = (String)i.next();
        // Variable getters are generated only for one-to-many foreign key fields that are not
        // remote and whose related field needs code. Every other field is skipped.
        if (!bean.isOneToManyRelation(fieldName) ||
            !bean.isForeignKeyField(fieldName)   || 
            bean.isRemoteField(fieldName)        || 
            !bean.needCodeForRelatedField(fieldName)) 
        {
          continue;
        }
        curField = fieldName;
        List fkColNames = bean.getForeignKeyColNames(fieldName);
        for (Iterator j = fkColNames.iterator(); j.hasNext(); ) {
          String colName = (String)j.next();
          String variableName = bean.variableForField(fieldName, colName);
          Class variableClass = bean.getForeignKeyColClass(fieldName, colName);
          String variableClassName = 
            ClassUtils.classToJavaSourceType(variableClass);
          // first handle the variable's getter
          buf.append(lvl()).append("public ").toString();
          buf.append(variableClassName + " ").toString();
          buf.append(MethodUtils.getMethodName(variableName));
          buf.append("() {");
          buf.append(PlatformConstants.EOL);
  
          // reuse the loadCheckForField rule, which relies on the naming
          // conventions used by the template
          buf.append(parse(getProductionRule("loadCheckForField")));
  
          // The return sits one level inside the getter; the following dnLvl brings the closing
          // brace back to the method's level.
          buf.append(upLvl()).append("return ").append(variableName).append(";").append(PlatformConstants.EOL);
  
          buf.append(dnLvl()).append("}").append(PlatformConstants.EOL).append(PlatformConstants.EOL);
        }
        // curField is cleared after each field so that no later rule picks up a stale field.
        curField = null;
      }
    } catch (CodeGenerationException cge) {
      throw cge;
    } catch (Exception ex) {
      if (debug) ex.printStackTrace();
      throw new CodeGenerationException("Error in RDBMSCodeGenerator.generateCmrVariableGetterMethods: " + 
        StackTraceUtils.throwable2StackTrace(ex));
    }
    return buf.toString();
  }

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
    StringBuffer buf = new StringBuffer();

    cmpFieldNames.size ();
    Iterator it = cmpFieldNames.iterator();
    
    // The map is rebuilt from scratch here, so calling this again drops the numbers that
    // declareForeignKeyFieldVars added.
    fieldNameToNum = new HashMap();
    int i=0;
    
    for (; it.hasNext(); i++) {
      String fieldName = (String) it.next();

      buf.append(lvl(1)).append("public ").toString ();
      buf.append(new StringBuffer().
        append(ClassUtils.classToJavaSourceType(bd.getFieldClass(fieldName))).
        append(" ").toString());
      buf.append(fieldName + ";").toString();
      buf.append(PlatformConstants.EOL);
      fieldNameToNum.put(fieldName, new Integer(i));
    }
    return buf.toString();
  }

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
    validateEjbSelectFieldCollReturnType(fieldCollClass.getName());
    return declareEjbSelectFieldResultVar(fieldCollClass);
  }

  public String declareEjbSelectFieldResultVar() {
    Class fieldClass = curFinder.getReturnClassType();
    validateEjbSelectFieldReturnType(fieldClass.getName()); 
    return declareEjbSelectFieldResultVar(fieldClass);
  }

  public String declareEjbSelectFieldResultVar(Class rtnClass) {
    StringBuffer buf = new StringBuffer();
    String rtnClassName = rtnClass.getName();
    buf.append("    ");
    buf.append(rtnClassName);
    buf.append(" ");
    buf.append(ejbSelectFieldResultVar());
    // A primitive result variable cannot be initialised to null, so it starts at the type's
    // default value.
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

  public String declareEjbSelectMethods() throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();
    for (Iterator it = finderList.iterator(); it.hasNext(); ) {
      Finder finder = (Finder) it.next ();
      // query type of the ejbSelect finders
      if (finder.getQueryType() == 4) {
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
    StringBuffer buf = new StringBuffer();

    // note that the foreign keys are added to the same bitmaps as
    // the normal fields
    Iterator it = bean.getForeignKeyFieldNames().iterator();
    // Foreign key fields are numbered after the container managed fields, continuing from the
    // current map size, so declareContainerManagedFieldVars must run first or fieldNameToNum is
    // still null. With three cmp fields numbered 0 to 2, the first foreign key field gets 3. Each
    // foreign key field takes one number, however many column variables it declares.
    int i = fieldNameToNum.size();
    while (it.hasNext()) {

      String fieldName = (String) it.next();

      if (bean.containsFkField(fieldName)) {
        // Only foreign key fields that this bean contains get a number and column variables; the
        // others are skipped entirely.
        fieldNameToNum.put(fieldName, new Integer(i++));
  
        // declare the field        
  
        List fkColNames = bean.getForeignKeyColNames(fieldName);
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
    StringBuffer buf = new StringBuffer();
    // Home variables are declared only for remote relationship fields.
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
    StringBuffer buf = new StringBuffer();

    buf.append(lvl(0)).append("private boolean[] ");
    buf.append(isLoadedVar());
    buf.append(" = new boolean[");
    // The array length is the number of fields numbered so far. It must be generated after both
    // the cmp and the foreign key numbering, or the indexes written into the generated code would
    // fall outside it. Three cmp fields and two foreign key fields give new boolean[5].
    buf.append(fieldNameToNum.size());
    buf.append("];");
    buf.append(PlatformConstants.EOL);

    return buf.toString();
  }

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

  private String declareManagerVarBean(String fieldName) {
    // The same name yields a declaration only on its first call; later calls return "".
    // declareManagerVarBean and declareManagerVarField share this map, so a name declared through
    // one is not declared again through the other.
    if (!declaredManagerVars.containsKey(fieldName)) {
      declaredManagerVars.put(fieldName, fieldName);
      return managerVar(fieldName);
    }
    return "";
  }

  private String declareManagerVarField(String fieldName) {
    String relatedEjbName = bean.getRelatedRDBMSBean(fieldName).getEjbName();
    // A field that needs no code is not recorded, so a later call for the same field is checked
    // again.
    if (!declaredManagerVars.containsKey(fieldName) && 
        bean.needCodeForField(fieldName))
    {
      declaredManagerVars.put(fieldName, relatedEjbName);
      return managerVar(fieldName);
    }
    return "";
  }
}
