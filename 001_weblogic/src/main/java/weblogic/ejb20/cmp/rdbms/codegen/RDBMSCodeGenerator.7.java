package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Manages the production rules for RDBMS
 * Container Managed Persistence.
 *
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {
    //
    // Constants
    //

    // Debug switches, read from Java system properties
    private static final boolean      debug = (System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null);
    private static final boolean    verbose = (System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null);

    //
    // Instance state
    //
    private RDBMSBean bean = null;
    private List pkFieldNames = null;
    private List finderList = null;
    private List primaryKeyFieldList = null;
    /**
     * The field currently being generated. Most of the *ForField and one-to-one/one-to-many
     * generators read it, so it must be set before they are called.
     */
    private String curField = null;
    /**
     * Starts at -1, so preparedStatementBindings must not use it in literal-index mode until a
     * caller sets it.
     */
    private int preparedStatementParamIndex = -1;
    private Map parameterMap = null;



    /***************************************************************************
     * Variable accessor methods.
     ***************************************************************************/

    public String orderedSetVar() {
        return varPrefix() + "orderedSet";
    }

    public String pkVar() {
        return varPrefix() + "pk";
    }

    public String otherPkVar() {
        return pkVar() + "_2";
    }

    public String pmVar() {
        return varPrefix() + "pm";
    }

    public String queryVar() {
        return varPrefix() + "query";
    }

    /**
     * With a simple key this returns the first name in pkFieldNames. An empty list makes
     * iterator().next() throw NoSuchElementException.
     */
    public String pkVarForField() {
        if (bd.hasComplexPrimaryKey()) {
            return pkVar();
        }
        return (String) pkFieldNames.iterator().next();
    }

    protected void prepare(CodeGenerator.Output output) throws EJBCException, ClassNotFoundException {
        // The base class is prepared first. The checks below run only when the debug property is
        // set.
        super.prepare(output);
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

    public String perhapsDeclarePkVar() {
        // Only a complex key needs a separate pk variable. For a simple key the template gets an
        // empty string and emits nothing.
        if (((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return declarePkVar();
        }
        return "";
    }

    public String perhapsCopyKeyValuesToPkVar() {
        // Same rule as perhapsDeclarePkVar, so the copy is emitted only when the variable exists.
        if (((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return copyKeyValuesToPkVar();
        }
        return "";
    }

    public String perhapsDeclareFkVar() {
        // isRemoteField is tested first, so getRelatedDescriptor is never called for a remote
        // field. This must stay in step with perhapsAssignFkVar, or the generated code would
        // assign a variable that was never declared.
        if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
            return declareFkVarForField();
        }
        return "";
    }

    public String perhapsAssignFkVar() {
        // Same condition as perhapsDeclareFkVar. Both must change together.
        if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
            return assignFkVarForField();
        }
        return "";
    }

    public String primaryFieldClassesArray(String fieldName) {
        CMPBeanDescriptor descriptor;
        // The related bean's key class is used only for a foreign-key field that the bean also
        // lists as an fk field. Otherwise this bean's own key class is used. For a key class named
        // a.BPK this yields "new Class[] {a.BPK.class }".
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
        // Container-managed beans reload through loadByPrimaryKey. Other beans call
        // ejbFindByPrimaryKey on the bean instance. Both rely on ctx, and the second also relies
        // on pk, being in scope in the generated code.
        if (isContainerManagedBean) {
            return "loadByPrimaryKey(ctx);";
        }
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
        StringBuffer tmp = new StringBuffer();
        int length = fieldNames.length;
        for (int i = 0; i < length; i++) {
            String fieldName = fieldNames[i];
            String paramIndex;
            if (useNumVar) {
                paramIndex = numVar();
            } else {
                paramIndex = String.valueOf(preparedStatementParamIndex);
            }
            lvl(2);
            addPreparedStatementBinding(tmp, fieldName, varName, paramIndex, bindOption);
            if (useNumVar) {
                tmp.append(lvl());
                tmp.append(numVar());
                tmp.append("++;");
                tmp.append(PlatformConstants.EOL);
            } else {
                preparedStatementParamIndex++;
            }
            // Fields are separated by EOL, with none after the last one, so the caller controls
            // the trailing line break.
            if (i < length - 1) {
                tmp.append(PlatformConstants.EOL);
            }
        }
        return tmp.toString();
    }

    // Maps a primitive type name to its wrapper class name.
    private String primConversion(String type) {
        // Only the eight exact lowercase primitive names are mapped. Any other name, such as
        // "String" or "int[]", is returned unchanged. For example, "int" becomes "Integer".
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
        // Every name other than the eight primitives, arrays included, gets "null". The char and
        // byte types get the constant 0x00, which Java accepts for both.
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
        StringBuffer fun = new StringBuffer();

        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();

        // The generated code assigns remoteEO and reads remotePKObject, so both must be declared
        // by the surrounding generated code. The result is narrowed because the remote home
        // returns an RMI-IIOP reference.
        fun.append(lvl(3));
        fun.append("remoteEO = (javax.ejb.EJBObject) ");
        fun.append(PlatformConstants.EOL);
        fun.append(lvl(4));
        fun.append("PortableRemoteObject.narrow( ");
        fun.append(remoteHomeVarForFinder + ".");
        fun.append("findByPrimaryKey( ");
        fun.append("(");
        fun.append(getRemotePKClassString());
        fun.append(") ");
        fun.append("remotePKObject), javax.ejb.EJBObject.class);");
        fun.append(PlatformConstants.EOL);

        return fun.toString();
    }


    public String remoteFinderCollection() throws CodeGenerationException {
        StringBuffer fun = new StringBuffer();
        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();
        String remoteFinderMethodName = getRemoteFinderMethodName();

        // The generated code assigns to c, which must already be declared as a Collection where
        // this is inserted.
        fun.append(lvl(3));
        fun.append("c = (java.util.Collection) ");
        fun.append(PlatformConstants.EOL);
        fun.append(lvl(4));
        fun.append("PortableRemoteObject.narrow( ");
        fun.append(remoteHomeVarForFinder + ".");
        fun.append(remoteFinderMethodName);
        fun.append("(");
        fun.append(getRemoteFinderParms());
        fun.append(") ");
        fun.append(", java.util.Collection.class);");
        fun.append(PlatformConstants.EOL);

        return fun.toString();
    }

    public String remoteFinderEnumeration() throws CodeGenerationException {
        StringBuffer fun = new StringBuffer();
        String remoteHomeVarForFinder = getRemoteHomeVarForFinder();
        String remoteFinderMethodName = getRemoteFinderMethodName();

        // The generated code assigns to e, which must already be declared as an Enumeration where
        // this is inserted.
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

    public String perhapsDeclareInitialContext() {
        String ret = "";

        // Must use the same test as perhapsAssignInitialContext. The variable starts as null so
        // the later assignment inside a try block compiles.
        if (bean.getRemoteFieldNames().size() > 0) {
            ret += lvl(1) + "Context " + jctxVar() + " = null;";
        }

        return ret;
    }

    public String perhapsAssignInitialContext() throws CodeGenerationException {
        String ret = "";

        if (bean.getRemoteFieldNames().size() > 0) {
            StringBuffer tmp = new StringBuffer();

            tmp.append(lvl(2));
            // The opening "try {" is closed by the standardCatch rule below. That rule must supply
            // the closing brace and the catch clause.
            tmp.append("try {");

            tmp.append(upLvl());
            tmp.append(jctxVar() + " = new InitialContext();");
            tmp.append(PlatformConstants.EOL);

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
        boolean canUseResultSetAsCollection = false;
        String tmpRuleResult = "";
        StringBuffer sb = null;

        // Checked when code is generated, not in the generated code. If the class cannot be
        // loaded, the rule is left out and an empty string is returned.
        try {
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


    public String relClassNameForField() {
        return bean.getRelatedBeanClassName(curField);
    }

    public String relatedDoSetForField() {

        return doSetMethodName(bean.getRelatedFieldName(curField));
    }

    public String relatedSetRestForField() {

        return setRestMethodName(bean.getRelatedFieldName(curField));
    }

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
        // Any multiplicity other than exactly "many" is treated as this side owning the foreign
        // key. The comparison is case-sensitive, and a null multiplicity throws
        // NullPointerException.
        if (!bean.getRelatedMultiplicity(curField).equals("many")) {
            tmp.append(oneToManySetBody_fkOwner());
        } else {
            tmp.append(parse(getProductionRule("oneToManySetBody")));
        }
        tmp.append(lvl());
        tmp.append("}");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);

        // Only the foreign-key-owning case gets a doSet method here.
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

    public String oneToOneDoSetBody() {
        StringBuffer tmp = new StringBuffer();

            // The cmr-loaded flag is set right after the field is assigned, in the same try, so
            // the two are updated together under the business-method state.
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
            tmp.append(fieldVarForField());
            tmp.append(" = ");
            tmp.append(curField);
            tmp.append(";");
            tmp.append(PlatformConstants.EOL);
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
            tmp.append(upLvl());
            tmp.append("__WL_method_state = oldState;");
            tmp.append(PlatformConstants.EOL);
            tmp.append(dnLvl());
            tmp.append("}");
            tmp.append(PlatformConstants.EOL);

        return tmp.toString();
    }

    public String oneToOneSetBody() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();

        // cmr setters are not allowed during ejbCreate
        tmp.append(lvl(2));
        // This check sits outside the try, so the exception is thrown before __WL_method_state is
        // saved or changed.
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
        // The caller's state is saved and then restored in finally, so the setter can run from any
        // state and the state is put back even if a check or doSet throws.
        tmp.append("int oldState = __WL_method_state;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(lvl());
        tmp.append("try {");
        tmp.append(PlatformConstants.EOL);
        tmp.append(upLvl());
        tmp.append("__WL_method_state = STATE_BUSINESS_METHOD;");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);
        // The pre-set and post-set checks wrap the doSet call. Their order relative to it matters
        // to whatever those rules emit.
        tmp.append(parse(getProductionRule("oneToOneSetBody_preSetCheck")));
        tmp.append(lvl(3));
        tmp.append(doSetMethodName(curField));
        tmp.append("(");
        tmp.append(curField);
        tmp.append(");");
        tmp.append(PlatformConstants.EOL);
        tmp.append(PlatformConstants.EOL);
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
        // Remote fields skip both the pre-set and post-set checks and only call doSet.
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

    private String oneToOneSetMethod() throws CodeGenerationException {
        StringBuffer tmp = new StringBuffer();
        String fieldType = ClassUtils.classToJavaSourceType(bean.getFieldClass(curField));

        // public setter, only for declared fields
        if (bean.isDeclaredField(curField)) {
            tmp.append(lvl());
            tmp.append("public void ");
            tmp.append(MethodUtils.setMethodName(curField));
            tmp.append("(");
            tmp.append(fieldType);
            tmp.append(" ");
            tmp.append(curField);
            tmp.append(") {");
            tmp.append(PlatformConstants.EOL);
            // Foreign-key fields use the fkOwner body, which logs in verbose mode and skips checks
            // for remote fields.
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

        tmp.append(lvl());
        tmp.append("public void ");
        tmp.append(doSetMethodName(curField));
        tmp.append("(");
        tmp.append(fieldType);
        tmp.append(" ");
        tmp.append(curField);
        tmp.append(") {");
        tmp.append(PlatformConstants.EOL);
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
}
