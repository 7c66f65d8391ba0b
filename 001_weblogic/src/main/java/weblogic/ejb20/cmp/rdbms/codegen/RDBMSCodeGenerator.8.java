package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.ejb.CreateException;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.string.Sprintf;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {
   /**
    * Both flags are read once, at class load, and are on whenever the system property is present,
    * whatever its value.
    */
   private static final boolean debug = System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null;

   private static final boolean verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null;

   private RDBMSBean bean = null;

   private List cmpFieldNames = null;

   private List pkFieldNames = null;

   private Map variableToClass = null;

   private Map variableToField = null;

   private Map fieldNameToNum = null;

   private List finderList = null;

   private Map beanMap = null;

   private List ejbSelectInternalList = null;

   private Map ejbSelectBeanTargetMap = null;

   private List primaryKeyFieldList = null;

   private Finder curFinder = null;

   private String curField = null;

   private int preparedStatementParamIndex = -1;

   private Map parameterMap = null;

   private int level = 0;

   /**
    * Generates the call of the remote finder that returns a single EJBObject.
    */
   public String remoteFinderSingle()
      throws CodeGenerationException {
      StringBuffer buf = new StringBuffer();

      String remHome = getRemoteHomeVarForFinder();
      String thisFinder = getRemoteFinderMethodName();

      // The finder result is narrowed to javax.ejb.EJBObject and assigned to the generated
      // variable remoteEo.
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
      return (bd.getRemoteInterfaceClass().getName());
   }


   /**
    * Resets the prepared statement parameter number to one and returns
    * a comment line for the generated code.
    */
   public String resetParams() {
      // The returned text is written into the generated source as a comment line.
      this.preparedStatementParamIndex = 1;
      return "// preparedStatementParamIndex reset.";
   }


   private String resultSetToVariable(int col, Class javaClass) {
      String cast = "(" + javaCodeForType(javaClass) + ")";
      String expr = getFromResultSet(col, javaClass);

      // Wrapper types are rebuilt from the result set expression; every type not listed here is
      // cast directly.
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


   public String resultVar() {
      StringBuffer buf = new StringBuffer();

      // Multi finders return a set or a collection variable; a single finder returns the bean
      // itself if it loads one, and its key otherwise.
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


   public String rsVar() {
      return varPrefix() + "rs";
   }


   public String selectInEntityPKVar() {
      return (varPrefix() + "selectInEntityPK");
   }


   public String setBeanParams() {
      // Binding order is every CMP field first and then every foreign key column, so the generated
      // SQL must list its columns in the same order.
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
               // The column name is escaped before the variable name is looked up for it.
               fkCol = RDBMSUtils.escQuotedID(fkCol);
               String fkVar = bean.variableForField(fkField, fkCol);
               params.add(fkVar);
            }
         }
      }

      return (preparedStatementBindings((String[]) params.toArray(new String[0]), "this", true, false));
   }


   public void setCMPBeanDescriptor(CMPBeanDescriptor _bd) {
      super.setCMPBeanDescriptor(_bd);
   }


   public void setEjbSelectInternalList(List ejbSelectList) {
      if (verbose)
         Debug.say("RDBMSCodeGenerator.setEjbSelectInternalList(" + ejbSelectList + ")");
      this.ejbSelectInternalList = ejbSelectList;
   }


   public void setFinderList(List finderList) {
      if (verbose)
         Debug.say("RDBMSCodeGenerator.setFinderList(" + finderList + ")");
      this.finderList = finderList;
      // The map acts as a set of target EJB names and is rebuilt on every call; a finder with no
      // select target adds nothing.
      this.ejbSelectBeanTargetMap = new HashMap();

      Iterator iList = finderList.iterator();
      while (iList.hasNext()) {
         Finder f = (Finder) iList.next();
         // check for Select in Entity bean returns
         if (f.getQueryType() == 4) {
            RDBMSBean target = f.getSelectBeanTarget();
            if (target != null) {
               String beanName = target.getEjbName();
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

      // The finder must be selected through curFinder before this is called; the checks below run
      // only in debug mode.
      Finder f = curFinder;

      if (debug)
         Debug.assert_(f != null);
      if (debug)
         Debug.assert_(f.getSQLQuery() != null);

      // Start walking the tree.
      int finderType = f.getQueryType();
      // i counts top-level parameter nodes and becomes the JDBC parameter index of each, so the
      // first node is bound at 1.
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
         parameterList = new ArrayList();
         RDBMSBean targetBean = f.getKeyBean();
         CMPBeanDescriptor targetBd = targetBean.getCMPBeanDescriptor();

         String[] pkFields = (String[]) targetBd.getPrimaryKeyFieldNames().toArray(new String[0]);
         Class[] pkFieldClasses = new Class[pkFields.length];
         String[] pkParamNames = new String[pkFields.length];
         for (int idx = 0; idx < pkFieldClasses.length; idx++) {
            pkFieldClasses[idx] = targetBd.getFieldClass(pkFields[idx]);
            pkParamNames[idx] = "param0." + pkFields[idx];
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
         parameterList = f.getInternalParmAndInEntityParmList();
      }

      if (verbose)
         Debug.say("\n  prepStmt setXX processing, parameterList is: " + parameterList);

      for (paramIter = parameterList.iterator(); paramIter.hasNext();) {
         node = (ParamNode) paramIter.next();
         i++;

         if (node.isBeanParam()) {
            // Query type 4 gets no bean key initialisation; only its sub-nodes are bound.
            if (finderType != 4) {
               try {
                  out.append(init_beanpk_parm(node));
               } catch (CodeGenerationException ce) {
                  throw new EJBCException(ce.toString());
               }
            }

            // Every sub-node of one bean parameter is bound with the same index i.
            for (subParamIter = node.getParamSubList().iterator(); subParamIter.hasNext();) {
               subNode = (ParamNode) subParamIter.next();
               if (verbose)
                  Debug.say(" process Bean param node: " + subNode.toString());
               writePrepStmtSet(out, i, subNode.getParamName(), subNode.getParamClass());
            }

         } else if (node.isSelectInEntity()) {

            subParamIter = node.getParamSubList().iterator();

            // For selects returning a field, each key value is first copied
            // into a local variable of the generated method and then bound.

            if ((finderType == 5) || (finderType == 3)) {

               for ( ; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();

                  if (verbose)
                     Debug.say(
                        " process Select In Entity returning Field  param node: "
                           + subNode.toString());

                  String cmpField = subNode.getId();
                  Class cmpClass = subNode.getParamClass();
                  // The local variable below is declared with this class, so a missing class stops
                  // code generation here rather than producing uncompilable source.
                  if (cmpClass == null)
                     throw new EJBCException(
                        " setting selectInEntity PSTMT params for finder: "
                           + curFinder.getName()
                           + ", could not get Class for cmpField: "
                           + cmpField);

                  // assign value of CMR pk or part thereof to local variable
                  String fkVar = varPrefix() + cmpField;
                  out.append(lvl(2) + cmpClass.getName() + " ");
                  out.append(fkVar + " = ");
                  out.append(MethodUtils.getMethodName(cmpField) + "();");
                  out.append(PlatformConstants.EOL);

                  // now we can process the local method vars for the PSTMT sets
                  writePrepStmtSet(out, i, fkVar, cmpClass);
               }

            } else {

               for ( ; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();

                  if (verbose)
                     Debug.say(
                        " process Select In Entity returning Bean  param node: "
                           + subNode.toString());

                  writePrepStmtSet(out, i, subNode.getParamName(), subNode.getParamClass());
               }

            }

         } else // it's a normal param node.
         {
            if (verbose)
               Debug.say(" process param node: " + node.toString());
            writePrepStmtSet(out, i, node.getParamName(), node.getParamClass());
         }

      } // while more nodes to process.

      return (out.toString());
   }


   public String setMethodNameForField() {
      return (MethodUtils.setMethodName(curField));

   }


   public void setParameterMap(Map m) {
      this.parameterMap = m;
   }


   public void setPrimaryKeyFields(List pkFields) {
      this.primaryKeyFieldList = pkFields;
   }


   public String setPrimaryKeyParams() {
      return (preparedStatementBindings((String[]) pkFieldNames.toArray(new String[0]),
         pkVar(),
         bd.hasComplexPrimaryKey(),
         false));
   }


   public String setPrimaryKeyParamsUsingNum() {
      // Same as setPrimaryKeyParams except that the last argument to preparedStatementBindings is
      // true.
      return (preparedStatementBindings((String[]) pkFieldNames.toArray(new String[0]),
         pkVar(),
         bd.hasComplexPrimaryKey(),
         true));
   }


   public void setRDBMSBean(RDBMSBean bean) {
      if (debug)
         Debug.assert_(bean != null);
      if (debug)
         Debug.assert_(this.bd != null);
      // bd must already be set through setCMPBeanDescriptor, because field classes are read from
      // it below.
      this.bean = bean;
      variableToClass = new HashMap();
      variableToField = new HashMap();
      cmpFieldNames = bean.getCmpFieldNames();

      for (Iterator iter = cmpFieldNames.iterator(); iter.hasNext();) {
         String fieldName = (String) iter.next();
         variableToClass.put(fieldName, bd.getFieldClass(fieldName));
         // CMP fields map to themselves; foreign key variables further down map to their
         // relationship field instead.
         variableToField.put(fieldName, fieldName);
      }
      // A copy of the descriptor's list is taken, so this generator holds its own list.
      pkFieldNames = new ArrayList(this.bd.getPrimaryKeyFieldNames());

      // Add the FK Fields to the mapping as well.
      List fks = bean.getForeignKeyFieldNames();

      for (Iterator keys = fks.iterator(); keys.hasNext();) {
         String field = (String) keys.next();
         if (bean.containsFkField(field)) {
            List fkCols = bean.getForeignKeyColNames(field);

            for (Iterator cols = fkCols.iterator(); cols.hasNext();) {
               String fkCol = (String) cols.next();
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

               // A foreign key variable takes the class of its column, not of the relationship
               // field.
               variableToClass.put(fkVar, fkClass);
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
      this.beanMap = bean.getBeanMap();
   }


   /**
    * Given the name of the field, the name of its generated setRest method
    * is returned.
    */
   private String setRestMethodName(String fieldName) {
      // Example: field "price" gives "__WL_setRestPrice". An empty field name makes substring(0,
      // 1) throw StringIndexOutOfBoundsException.
      return (varPrefix()
         + "setRest"
         + fieldName.substring(0, 1).toUpperCase()
         + fieldName.substring(1));
   }


   public String setRestMethodNameForField() {
      if (debug)
         Debug.assert_(curField != null);
      return (setRestMethodName(curField));
   }


   /**
    * Generates the bindings of the modified fields for the update statement.
    */
   public String setUpdateBeanParams() {
      // The update statement looks like...
      // UPDATE table SET col1 = ?, col2 = ?, ... WHERE (pk1 = ?) AND
      String[] fields = (String[]) cmpFieldNames.toArray(new String[0]);

      StringBuffer out = new StringBuffer();

      // Only modified fields are bound. The generated counter advances only inside each if block,
      // so parameter numbers stay contiguous whichever fields changed.
      for (int i = 0; i < fields.length; i++) {
         out.append(
            lvl(1)
               + "if ("
               + isModifiedVar()
               + "["
               + fieldNameToNum.get(fields[i])
               + "]) {"
               + PlatformConstants.EOL);
         // upLvl raises the indent level and the dnLvl call below lowers it again. The two must
         // stay paired or the indentation of all later generated code drifts.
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
         addPreparedStatementBinding(out, fields[i], "this", numVar(), true);
         out.append(lvl() + numVar() + "++;" + PlatformConstants.EOL);
         out.append(dnLvl() + "};" + PlatformConstants.EOL);
      }

      // We also need to add the Foreign Key fields to the end of the list.
      List fks = bean.getForeignKeyFieldNames();

      for (Iterator keys = fks.iterator(); keys.hasNext();) {
         String field = (String) keys.next();
         if (bean.containsFkField(field)) {
            List fkCols = bean.getForeignKeyColNames(field);

            for (Iterator cols = fkCols.iterator(); cols.hasNext();) {
               String fkCol = (String) cols.next();
               String fkVar = bean.variableForField(field, fkCol);
               // The modified flag tested is the relationship field's, so all columns of one
               // foreign key are written together or not at all.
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
               addPreparedStatementBinding(out, fkVar, "this", numVar(), true);
               out.append(lvl() + numVar() + "++;" + PlatformConstants.EOL);
               out.append(dnLvl() + "};" + PlatformConstants.EOL);
            }
         }
      }

      return (out.toString());
   }


   public String setVar() {
      return (varPrefix() + "set");
   }


   public String setterMethodNameForField() {
      // Example: curField "price" gives "setPrice". curField must be set and non-empty.
      return "set" + curField.substring(0, 1).toUpperCase() + curField.substring(1);
   }


   public String stmtVar() {
      return (varPrefix() + "stmt");
   }


   public String tableName() {
      return (bean.getQuotedTableName());
   }


   private boolean throwsCreateException(Method m) {
      Class[] exceptions = m.getExceptionTypes();

      for (int i = 0; i < exceptions.length; i++) {
         // True when a declared exception is CreateException or one of its supertypes, so a method
         // declaring Exception also counts.
         if (exceptions[i].isAssignableFrom(CreateException.class))
            return true;
      }
      return false;
   }


   /**
    * Returns the list of templates specific to RDBMS beans.
    */
   protected List typeSpecificTemplates() {
      List tempss = new ArrayList();

      tempss.add("weblogic/ejb20/cmp/rdbms/codegen/bean.j");
      tempss.add("weblogic/ejb20/cmp/rdbms/codegen/relationship.j");

      return tempss;
   }


   /**
    * Increments first, so the returned indent is one level deeper than before the call.
    */
   private String upLvl() {
      level++;
      return lvl();
   }


   public String updateBeanColumnsSql() {
      if (debug)
         Debug.assert_(nonKeyFieldNames != null);
      return (attrsAsColumnsAsParams(nonKeyFieldNames, ", "));
   }


   /**
    * Every type is accepted.
    */
   public boolean validateEjbSelectFieldCollReturnType(String itype) {
      return true;
   }


   /**
    * Every type is accepted.
    */
   public boolean validateEjbSelectFieldReturnType(String rtype) {
      return true;
   }


   /**
    * Every generated variable and helper name starts with this prefix. Example: rsVar() returns
    * "__WL_rs".
    */
   public static String varPrefix() {
      return "__WL_";
   }


   public String verboseVar() {
      return varPrefix() + "verbose";
   }


   private String wrapped_param(String pkClassName, String pkParam) {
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

      StringBuffer paramBuf = new StringBuffer();
      String pkClassName = null;

      // Every parameter is followed by ", ", so a non-empty result always ends with a trailing
      // separator and an empty list gives "".
      for (Iterator paramIter = nodeList.iterator(); paramIter.hasNext();) {
         node = (ParamNode) paramIter.next();

         // Check to see if the target class is a compound key class
         if (node.isBeanParam()) {

            // Add wrapped primitive subelements for compound key.
            for (subParamIter = node.getParamSubList().iterator(); subParamIter.hasNext();) {
               subNode = (ParamNode) subParamIter.next();
               paramBuf.append(
                  wrapped_param(subNode.getParamClass().getName(), subNode.getParamName()));
               paramBuf.append(", ");
            }

         } else if (node.isSelectInEntity()) {

            // check for compound key class and handle accordingly
            subParamIter = node.getParamSubList().iterator();

            // With a compound key each sub-node reads its own field from the cast select-in-entity
            // key variable.
            if (node.hasCompoundKey()) {
               // Add wrapped primitive subelements for compound key.
               pkClassName = node.getPrimaryKeyClass().getName();
               for (; subParamIter.hasNext();) {
                  subNode = (ParamNode) subParamIter.next();
                  paramBuf.append(
                     wrapped_param(
                        subNode.getParamClass().getName(),
                        "((" + pkClassName + ")" + selectInEntityPKVar() + ")." + subNode.getId()));
                  paramBuf.append(", ");
               }
            } else
               // use primitive pk field as the Fk param for select bean
               if (subParamIter.hasNext()) {
                  subNode = (ParamNode) subParamIter.next();
                  paramBuf.append(
                     wrapped_param(subNode.getParamClass().getName(), selectInEntityPKVar()));
                  paramBuf.append(", ");
               }

         } else {

            // Not a compound key, just trace the one parameter
            paramBuf.append(
               wrapped_param(node.getParamClass().getName(), node.getParamName()));
            paramBuf.append(", ");
         }
      }
      return paramBuf.toString();
   }


   private void writePrepStmtSet(StringBuffer out, int paramIndex, String paramName, Class fieldType) {
      Object[] arg = new Object[3];

      // Object-typed values get a null check written before the set call; primitives cannot be
      // null and get none.
      if (!fieldType.isPrimitive()) {
         addNullCheck(
            out,
            paramName,
            ClassUtils.getSQLTypeForClass(fieldType),
            paramIndex);
      }

      arg[0] = MethodUtils.getPreparedStatementMethodPostfix(fieldType);
      arg[1] = new Integer(paramIndex);
      arg[2] = MethodUtils.convertToPrimitive(fieldType, paramName);

      // Produces "__WL_stmt.set<postfix>(<index>, <value>);", with the postfix and value
      // conversion chosen by MethodUtils from the field type.
      String template = stmtVar() + ".set%s(%d, %s);" + PlatformConstants.EOL;
      Sprintf.sprintf(template, arg, out);
   }
}
