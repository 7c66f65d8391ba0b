package weblogic.ejb20.cmp.rdbms.codegen;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * <p>The <code>RDBMSCodeGenerator</code> handles code generation for
 *    all of the methods we need to implement for WLS RDBMS CMP Beans.<p>
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {

  //-----------------------------------
  // Constants
  //-----------------------------------
  private static final boolean debug = 
    System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null;
  private static final boolean verbose =
    System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null;

  private RDBMSBean bean = null;

  private List cmpFieldNames          = null;
  private Map variableToClass         = null;
  private Map fieldNameToNum          = null;
  private List finderList             = null;
  private Finder curFinder            = null;
  private String curField             = null;
  private FieldGroup curGroup         = null;

  private int level=0;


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
    if (verbose)
      Debug.say("implementFinderMethod(" + curFinder +") called.");
    // The descriptor check runs only in debug mode.
    if (debug)
      Debug.assert_(bd != null);

    // Stored in the field because the production rules handed to parse() read the current finder
    // from this generator rather than from a parameter.
    this.curFinder = curFinder;
    // A null finder is rejected before any source is built, so nothing partial is returned.
    if (this.curFinder == null)
      throw new EJBCException("NULL finder Object passed to implementFinderMethod");

    StringBuffer sbuf = new StringBuffer();

    String finderDecl = null;

    // handle ejbSelect methods
    if (curFinder.getQueryType() == 4)
      finderDecl = MethodUtils.getEjbSelectInternalMethodDeclaration(curFinder, bd.getPrimaryKeyClass());
    else
      finderDecl = MethodUtils.getFinderMethodDeclaration(curFinder, bd.getPrimaryKeyClass());

    // The declaration comes first and the opening brace follows, so the production rules only
    // append statements to the method body.
    sbuf.append(finderDecl);

    sbuf.append("{").append(PlatformConstants.EOL);

    try {
      if (this.curFinder.hasRemoteFinderNode()) {

        // prepare the remote EJBObjectCollection Result
        sbuf.append(parse(getProductionRule("remoteReadAndGetEO")));
        // the remote Findervar
        sbuf.append(parse(getProductionRule("remoteFinderExec")));

        // reconciliation part
        if (curFinder.getRemoteBeanCommand() == 0)  {// EQ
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

      throw new EJBCException(
      "Could not produce production rule for this finder.");
    }

    sbuf.append(PlatformConstants.EOL)
      .append("}")
      .append(PlatformConstants.EOL);

    // Cleared only on a normal return; the throw paths leave the field pointing at this finder.
    this.curFinder = null;
    return sbuf.toString();
  }

  /**
   * <p>Generate all of the finder method implementations for this Bean
   *    and return them in the form of a Java Source String.</p>
   */
  public String implementFinderMethods() throws EJBCException {
    if (verbose)
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementFinderMethods() called.");

    StringBuffer finderMethods = new StringBuffer(100);

    for (Iterator i = finderList.iterator(); i.hasNext(); ) {

      Finder curFinder = (Finder)i.next();

      // only queries of type 0 get a finder method here
      if (curFinder.getQueryType() == 0) {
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

    StringBuffer method = new StringBuffer();
    // lvl(2) fixes the depth used by the following lvl() calls, so all four statements share one
    // indentation.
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
    StringBuffer methods = new StringBuffer();

    int groupnum = 0;
    for (Iterator i=bean.getFieldGroups().iterator(); i.hasNext(); ) {
      // After the loop curGroup still refers to the last group.
      curGroup = (FieldGroup)i.next();
      // Suffixes follow iteration order (group0, group1, ...), so a group's load method name
      // changes if the order of getFieldGroups() changes. The suffix is stored on the group
      // because loadMethodNameForGroup() and the body rule read it through curGroup.
      curGroup.setSuffix("group" + groupnum++);

      methods.append(lvl(2) + "// load method for the '" + 
                     curGroup.getName() + "' group." + PlatformConstants.EOL);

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

    // One setParam method is generated per cmp field, named after the field; an empty field list
    // yields an empty string.
    String[] cmpFNames = (String[]) cmpFieldNames.toArray(new String[0]);

    StringBuffer methods = new StringBuffer();

    for (int i=0; i<cmpFNames.length; i++) {
      methods.append(lvl(1) + "private void setParam" + cmpFNames[i]);
      methods.append("(PreparedStatement " + stmtVar() + ", ");
      methods.append("int " + numVar() + ", ");
      // The value parameter's type is taken from the bean descriptor's field class name.
      methods.append(bd.getFieldClass(cmpFNames[i]).getName() + 
                     " " + cmpFNames[i] + ") {" + PlatformConstants.EOL);

      // Raises the level for the binding body; dnLvl() afterwards supplies the indentation of the
      // closing brace.
      upLvl();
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

    StringBuffer code = new StringBuffer();

    // Parameters that are not bean parameters contribute an empty string.
    if (param.isBeanParam()) {
      // we have a BeanParam to deal with...

      // get our Base pk
      boolean isCompoundKey = param.hasCompoundKey();

      // The variable name is derived from the parameter name, so each bean parameter gets its own
      // key variable; e.g. a parameter "emp" gives "_WL_pk_emp".
      String pkParm = "_WL_pk_" + param.getParamName();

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

      if (isCompoundKey) {

        // set up BeanParam Stuff

        // create variables for each of the return fields in our 
        // pk object.
        for (Iterator iterator = param.getParamSubList().iterator();
             iterator.hasNext(); ) {

          ParamNode curParam = (ParamNode)iterator.next();

          // Variables are declared in a first pass, outside the try block, so they remain in scope
          // for the code generated after it.
          String fieldVar = "_WL_FIELD_" + curParam.getParamName();

          code.append(lvl(3)).append("java.lang.reflect.Field ")
            .append(fieldVar).append(";")
            .append(PlatformConstants.EOL);

            // get the class for the field...
            Class paramClass = curParam.getParamClass();

            code.append(lvl(3)).append(paramClass.getName())
                .append(" ").append(curParam.getParamName());

            // Only object types get an explicit null; primitives are assigned inside the try, and
            // the catch always throws, so they are definitely assigned afterwards.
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
        code.append(lvl(4)).append("Class ").append(classVar)
            .append(" = ").append(pkParm).append(".getClass();")
            .append(PlatformConstants.EOL);

        for (Iterator iterator = param.getParamSubList().iterator();
            iterator.hasNext(); ) {

          ParamNode curParam = (ParamNode)iterator.next();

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

        // Any reflection failure, including a missing or inaccessible field, becomes a
        // FinderException at run time of the generated code.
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

        // With no sub parameters only the primary key fetch is emitted and no field variable is
        // declared.
        if (fields.hasNext()) {

          // just grab the one field...
          ParamNode curParam = (ParamNode)fields.next();

          Class paramClass = curParam.getParamClass();

          code.append(lvl(2)).append(paramClass.getName())
              .append(" ").append(curParam.getParamName())
              .append(" = ");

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

          // A single field key must have exactly one sub parameter; a second one stops generation.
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
    
    return code.toString();

  } // init_beanpk_parm(ParamNode)

  private String init_beanpk_parms(List params)
    throws CodeGenerationException
  {

    StringBuffer code = new StringBuffer();

    // Output follows list order, one block per bean parameter.
    for (Iterator i = params.iterator(); i.hasNext(); ) {
      ParamNode param = (ParamNode)i.next();

      code.append(init_beanpk_parm((ParamNode)param));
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
    StringBuffer sb = new StringBuffer();
    // Assignments follow the map's key order, one default value per variable.
    for (Iterator i = variableToClass.keySet().iterator(); i.hasNext();) {
      String var = (String) i.next();
      Class dataType = (Class) variableToClass.get(var);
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

    StringBuffer sb = new StringBuffer();

    for (Iterator i = bean.getAllFieldNames().iterator(); i.hasNext(); ) {
      String var = (String)i.next();
      String varName = fieldVarName(var);
      Class dataType = bean.getFieldClass(var);
      
      // Only fields that need generated code get an initializer; the trailing blank line is
      // appended even when none do.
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
    // For a field "orders" this yields the prefix followed by "orders_isLoaded_".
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
    // The index comes from fieldNameToNum; if curField has no entry, Map.get returns null and the
    // text becomes "[null]".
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
    // Uses the same field index as the isLoaded array, so both arrays share one numbering.
    return isModifiedVar() + "[" + fieldNameToNum.get(curField) + "]";
  }

  /**
   * <p>return a String holding the name of the initial context variable.</p>
   */
  public String jctxVar() {
    return varPrefix() + "initialCtx";
  }

  /**
   * <p>return a String holding the name of the key variable.</p>
   */
  public String keyVar() {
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
      // Classes resolve through the bean descriptor's loader, not this generator's loader.
      retVal = bd.getClassLoader().loadClass(aClassName);
    } catch (ClassNotFoundException e) {
      // The ClassNotFoundException is not kept as a cause; only the class name is reported.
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
    // The name is the variable prefix, "load" and the capitalized group identifier.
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

  private String lvl() {
    StringBuffer buf = new StringBuffer();

    // Two spaces per level; level 0 gives an empty string.
    for (int i = 0; i < level; i++)
      buf.append("  ");
    return buf.toString();
  }

  /**
   * Sets the shared indentation level as a side effect, so every later lvl() call without an
   * argument keeps that depth; for example lvl(3) returns six spaces and leaves level at 3.
   */
  private String lvl(int l) {
    level = l;
    return lvl();
  }

  private String managerVar(String beanName) {
    // Resets the shared level to 2 for any output that follows.
    return lvl(2) + "private CMPBeanManager " + bmVar(beanName) +
           ";" + PlatformConstants.EOL;
  }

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
    // This many-to-many setter reuses the oneToManySetBody rule, which reads curField, so curField
    // must be set before the call.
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

  private Field nameToField(String name) throws NoSuchFieldException {
    // Class.getField searches public fields only, including inherited ones, and throws
    // NoSuchFieldException otherwise.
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
    return varPrefix() + "num";
  }

  public String oneToManySetBody_fkOwner() throws CodeGenerationException {
    StringBuffer code = new StringBuffer();

    // The generated setter rejects calls made during ejbCreate and tells the caller to use
    // ejbPostCreate.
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

    // The caller's state is saved so the finally block can restore it even when the set throws.
    code.append(lvl()
        + "int oldState = __WL_method_state;"
        + PlatformConstants.EOL);

    code.append(lvl()
        + "try {"
        + PlatformConstants.EOL);

    code.append(upLvl()
        + "__WL_method_state = STATE_BUSINESS_METHOD;"
        + PlatformConstants.EOL);

    code.append(PlatformConstants.EOL);


    // Remote fields are set directly, with neither the pre-set nor the post-set check.
    if (bean.isRemoteField(curField)) {
      // if we're remote, just shove it in without doing the
      // pre-set check
      code.append(lvl(3) + doSetMethodName(curField) +
                  "(" + curField + ");" + PlatformConstants.EOL);

    } else {

    // pre check for a potential removal
      boolean hasReference = bean.needCodeForRelatedField(curField);

      // The pre-set check is emitted before the set and the post-set check after it, and both only
      // when the related field needs generated code.
      if (hasReference) {
        // only needed when the related field needs code
        code.append(parse(getProductionRule("oneToManySetBody_fkOwner_preSetCheck")));
      }

      // Indentation is reset to level 3 to sit inside the generated try block.
      code.append(lvl(3) + doSetMethodName(curField) +
                  "(" + curField + ");" + PlatformConstants.EOL);

      if (hasReference) {
        code.append(parse(getProductionRule("oneToManySetBody_fkOwner_postSetCheck")));
      }
  }

    code.append(dnLvl()
        + "}"
        + PlatformConstants.EOL);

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
}
