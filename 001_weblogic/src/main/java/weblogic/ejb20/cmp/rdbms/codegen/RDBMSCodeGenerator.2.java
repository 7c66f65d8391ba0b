package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {
   /**
    * Any value of this system property turns on debug checks; it is read once when the class
    * loads.
    */
   private static final boolean debug = System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null;
   private RDBMSBean bean = null;
   private List pkFieldNames = null;
   private Map variableToField = null;
   private List finderList = null;
   private Map beanMap = null;
   /**
    * Maps a return name to the bean manager name used as the bmMap key in the generated code.
    */
   private Map declaredManagerVars = new HashMap();
   /**
    * Finder that assignResultVar generates code for; it must be set before that call.
    */
   private Finder curFinder = null;
   /**
    * Non-null only while assignResultVar is generating the column assignments for a bean-loading
    * finder.
    */
   private FieldGroup curGroup = null;
   /**
    * Filled in on first use by assignToVars and reused after that.
    */
   static Class class$javax$ejb$EJBHome;
   static Class class$javax$ejb$EJBObject;

   public String assignHomeVars() throws CodeGenerationException {
      StringBuffer code = new StringBuffer();
      boolean tryCatch = false;
      Iterator rfieldIter = this.bean.getRemoteFieldNames().iterator();
      // The try block is opened only when at least one remote field exists, so standardCatch is
      // appended only to match it. hasNext does not advance the iterator, so the loop below still
      // sees the first reference.
      if (rfieldIter.hasNext()) {
         code.append(this.lvl(2) + "try {");
         tryCatch = true;
         // In verbose mode the generated code lists java:comp/env first, so the names really bound
         // there can be compared with the lookups below.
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

      while(rfieldIter.hasNext()) {
         String refName = (String)rfieldIter.next();
         EjbEntityRef entityRef = this.bean.getEjbEntityRef(refName);
         code.append(this.lvl(2) + "if (" + this.verboseVar() + ") {" + PlatformConstants.EOL);
         code.append(this.upLvl() + "Debug.say(\"Looking up name- " + entityRef.getEjbRefName() + "\");" + PlatformConstants.EOL);
         code.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         // Each remote home is looked up under java:comp/env/ plus its ejb-ref name and cast to
         // the home type named by that reference.
         code.append(this.lvl(2) + this.homeVar(refName) + " = (" + entityRef.getHome() + ")");
         code.append(this.jctxVar() + ".lookup(\"java:comp/env/");
         code.append(entityRef.getEjbRefName() + "\");" + PlatformConstants.EOL);
      }

      if (tryCatch) {
         code.append(parse(this.getProductionRule("standardCatch")));
      }

      return code.toString();
   }

   public String assignManagerVars() throws CodeGenerationException {
      StringBuffer code = new StringBuffer();
      boolean tryCatch = false;
      List fieldNames = this.bean.getAllFieldNames();
      Iterator fnameIter = fieldNames.iterator();

      while(fnameIter.hasNext()) {
         String fieldName = (String)fnameIter.next();
         if (this.bean.needCodeForField(fieldName)) {
            boolean local = !this.bean.isRemoteField(fieldName);
            // Local one-to-one and one-to-many fields always get a finder Method. Local
            // many-to-many fields get one only when the field is declared on this bean.
            boolean ourFinder = local && (this.bean.isOneToOneRelation(fieldName) || this.bean.isOneToManyRelation(fieldName));
            ourFinder |= local && this.bean.isManyToManyRelation(fieldName) && this.bean.isDeclaredField(fieldName);
            if (ourFinder) {
               String relatedBeanName = this.bean.getRelatedBeanClassName(fieldName);
               String finderName = this.bean.finderMethodName(this.bd, fieldName);
               String searchName;
               // Many-to-many fields resolve to the internal ejbSelect name; the other relations
               // resolve to the finder name.
               if (this.bean.isManyToManyRelation(fieldName)) {
                  searchName = MethodUtils.convertToEjbSelectInternalName(finderName);
               } else {
                  searchName = MethodUtils.convertToFinderName(finderName);
               }

               code.append(this.finderVarName(fieldName) + " = ");
               code.append(relatedBeanName + ".class.getMethod(\"" + searchName + "\", ");
               code.append(this.primaryFieldClassesArray(fieldName) + ");" + PlatformConstants.EOL);
               tryCatch = true;
            }
         }
      }

      Iterator listIter = this.finderList.iterator();

      RDBMSBean selBm;
      while(listIter.hasNext()) {
         Finder finder = (Finder)listIter.next();
         if (finder.getQueryType() == 4) {
            selBm = finder.getSelectBeanTarget();
            // Missing select targets or beanMap entries fail here with CodeGenerationException,
            // instead of producing generated code that cannot resolve the Method.
            if (selBm == null) {
               throw new CodeGenerationException("Expected to getSelectBeanTarget for finder " + finder + ", but we got null instead");
            }

            CMPBeanDescriptor selectBmd = (CMPBeanDescriptor)this.beanMap.get(selBm.getEjbName());
            if (selectBmd == null) {
               throw new CodeGenerationException("Expected to get entry in beanMap for " + selBm.getEjbName() + ", but got null instead");
            }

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
            StringBuffer parmList = new StringBuffer();
            Iterator iter = finder.getFlattenedInternalParmAndInEntityParmList().iterator();

            while(iter.hasNext()) {
               ParamNode node = (ParamNode)iter.next();
               parmList.append(node.getParamClass().getName());
               parmList.append(".class ");
               parmList.append(", ");
               parmList.append(PlatformConstants.EOL);
            }

            // A finder with no parameters leaves the list empty, which yields "new Class[] { }".
            if (parmList.length() > 2) {
               parmList.setLength(parmList.length() - 2);
            }

            code.append(parmList.toString());
            code.append("} ");
            code.append(");");
            code.append(PlatformConstants.EOL);
         }
      }

      // Each declared manager variable is fetched from bmMap by name. With debug on, the generated
      // code asserts that the entry exists.
      listIter = this.declaredManagerVars.keySet().iterator();

      while(listIter.hasNext()) {
         String returnName = (String)listIter.next();
         String managerName = (String)this.declaredManagerVars.get(returnName);
         code.append(this.lvl() + this.bmVar(returnName) + " = ");
         code.append("(CMPBeanManager)bmMap.get(\"");
         code.append(managerName);
         code.append("\");" + PlatformConstants.EOL);
         code.append("if (" + this.debugVar() + ") Debug.assert(bmMap.get(\"");
         code.append(managerName);
         code.append("\")!=null);" + PlatformConstants.EOL + PlatformConstants.EOL);
         tryCatch = true;
      }

      if (tryCatch) {
         // Whether any lookup was emitted is known only at the end, so "try {" is inserted at the
         // front afterwards to pair with standardCatch.
         code.insert(0, this.lvl(2) + "try {");
         code.append(parse(this.getProductionRule("standardCatch")));
      }

      return code.toString();
   }

   public String assignPkFieldToVariable(String varName, String dataObject, Field f) {
      Class fType = f.getType();
      String rhs = dataObject + "." + f.getName();
      // Primitive fields are boxed into their wrapper, so the right-hand side is an Object.
      // Reference types are used as they are.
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
            // Short is the last primitive handled. Any other primitive type raises an
            // AssertionError.
            if (fType != Short.TYPE) {
               throw new weblogic.utils.AssertionError("Missing primitive in CommonRules.assignPkFieldToVariable");
            }

            rhs = "new Short(" + rhs + ")";
         }
      }

      return this.lvl() + dataObject + " = " + rhs + ";" + PlatformConstants.EOL;
   }

   public String assignPkFieldsToPkVar() {
      StringBuffer buf = new StringBuffer();
      Iterator iter = this.bd.getPrimaryKeyFieldNames().iterator();
      String fName;
      if (this.bd.hasComplexPrimaryKey()) {
         while(iter.hasNext()) {
            fName = (String)iter.next();
            buf.append(this.lvl(3) + this.pkVar() + "." + fName + " = " + "this." + fName + ";");
         }
      } else {
         // A simple key uses only the first primary key field name, so at least one name must
         // exist.
         fName = (String)iter.next();
         buf.append(this.lvl(3) + this.pkVar() + " = " + "this." + fName + ";");
      }

      return buf.toString();
   }

   public String assignResultVar() {
      if (debug) {
         // Checked only when debug is on; otherwise a null finder fails on the next line.
         Debug.assert_(this.curFinder != null);
      }

      StringBuffer code = new StringBuffer();
      if (this.curFinder.finderLoadsBean()) {
         String groupName = this.curFinder.getGroupName();
         // The group is held in curGroup only while its columns are assigned, and it is cleared
         // after that.
         this.curGroup = this.bean.getFieldGroup(groupName);
         code.append(this.allocateBeanVar() + PlatformConstants.EOL);
         code.append(this.assignGroupColumnsToBean() + PlatformConstants.EOL);
         code.append(this.lvl() + "if (" + this.verboseVar() + ") Debug.say(\"bean after finder load: \" + __WL_bean);" + PlatformConstants.EOL);
         if (this.curFinder.isMultiFinder()) {
            if (!this.curFinder.isSetFinder()) {
               // For distinct non-set finders, setVar holds the primary keys already seen, so a
               // bean is added only the first time its key appears.
               if (this.curFinder.isSelectDistinct()) {
                  code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.beanVar() + ".__WL_getPrimaryKey())) {" + PlatformConstants.EOL);
                  code.append(this.lvl(4) + this.colVar() + ".add(" + this.beanVar() + ");" + PlatformConstants.EOL);
                  code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
               } else {
                  code.append(this.lvl(3) + this.colVar() + ".add(" + this.beanVar() + ");");
               }
            } else if (this.curFinder.isSelectDistinctUsingSQL()) {
               code.append(this.lvl(3) + this.orderedSetVar() + ".add(" + this.beanVar() + ");");
            } else {
               code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.beanVar() + ".__WL_getPrimaryKey())) {" + PlatformConstants.EOL);
               code.append(this.lvl(4) + this.orderedSetVar() + ".add(" + this.beanVar() + ");" + PlatformConstants.EOL);
               code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
            }
         }

         this.curGroup = null;
      } else {
         // Without a bean load, only the primary key is read, starting at result set column 1. A
         // single-object finder emits nothing after that assignment.
         this.assignToVars(code, this.pkVar(), this.bd.hasComplexPrimaryKey(), this.pkFieldNames, 1, false);
         if (this.curFinder.isMultiFinder()) {
            if (this.curFinder.isSetFinder()) {
               if (this.curFinder.isSelectDistinctUsingSQL()) {
                  code.append(this.lvl(3) + this.orderedSetVar() + ".add(" + this.pkVar() + ");");
               } else {
                  code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.pkVar() + ")) {" + PlatformConstants.EOL);
                  code.append(this.lvl(4) + this.orderedSetVar() + ".add(" + this.pkVar() + ");" + PlatformConstants.EOL);
                  code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
               }
            } else if (this.curFinder.isSelectDistinct()) {
               code.append(this.lvl(3) + "if (" + this.setVar() + ".add(" + this.pkVar() + ")) {" + PlatformConstants.EOL);
               code.append(this.lvl(4) + this.colVar() + ".add(" + this.pkVar() + ");" + PlatformConstants.EOL);
               code.append(this.lvl(3) + "}" + PlatformConstants.EOL);
            } else {
               code.append(this.lvl(3) + this.colVar() + ".add(" + this.pkVar() + ");");
            }
         }
      }

      return code.toString();
   }

   /**
    * i is the 1-based result set column of the first field, and it advances by one per field. For
    * example, fields [a, b] with i = 1 read columns 1 and 2.
    */
   private void assignToVars(StringBuffer buf, String variable, boolean complexPK, List fields, int i, boolean fromPK) {
      Iterator iter = fields.iterator();
      fields.size();

      while(iter.hasNext()) {
         String fname = (String)iter.next();
         Class fieldType = this.getVariableClass(fname);
         String var;
         // A complex key assigns each field to variable.field; a simple key assigns to the
         // variable itself.
         if (complexPK) {
            var = variable + "." + fname;
         } else {
            var = variable;
         }

         String value = this.getFromResultSet(i, fieldType);
         if (fromPK) {
            buf.append(this.checkFieldNotModifiedOrLoaded(variable, (String)this.variableToField.get(fname)));
         }

         String colExpr;
         // Types that are not SQL types are stored as serialized bytes. SQL NULL, a null array or
         // an empty array all yield null.
         if (!ClassUtils.isValidSQLType(fieldType)) {
            buf.append(this.lvl() + "byte[] byteArray = " + value + ";" + PlatformConstants.EOL);
            buf.append(this.lvl() + "if (" + this.verboseVar() + ") {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + "Debug.say(\"returned bytes\" + byteArray " + ");" + PlatformConstants.EOL);
            buf.append(this.lvl() + "if (byteArray!=null) {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + "Debug.say(\"length- \" + byteArray.length);" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            buf.append(this.lvl() + "if (" + this.rsVar() + ".wasNull() || byteArray==null || byteArray.length==0) { " + PlatformConstants.EOL);
            buf.append(this.upLvl() + var + " = null;" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            colExpr = "(" + javaCodeForType(fieldType) + ")";
            buf.append(this.lvl() + "else { " + PlatformConstants.EOL);
            buf.append(this.upLvl() + "ByteArrayInputStream bstr = " + "new java.io.ByteArrayInputStream(byteArray);" + PlatformConstants.EOL);
            buf.append(this.lvl() + "ObjectInputStream ostr = " + "new ObjectInputStream(bstr);" + PlatformConstants.EOL);
            // EJBHome and EJBObject values are stored as handles, so the generated code reads the
            // handle and asks it for the home or object.
            if ((class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).isAssignableFrom(fieldType)) {
               buf.append(this.lvl() + "HomeHandle handle = (HomeHandle)ostr.readObject();" + PlatformConstants.EOL);
               buf.append(this.lvl() + var + " = " + colExpr + "handle.getEJBHome();" + PlatformConstants.EOL);
            } else if ((class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).isAssignableFrom(fieldType)) {
               buf.append(this.lvl() + "Handle handle = (Handle)ostr.readObject();" + PlatformConstants.EOL);
               buf.append(this.lvl() + var + " = " + colExpr + "handle.getEJBObject();" + PlatformConstants.EOL);
            } else {
               buf.append(this.lvl() + var + " = " + colExpr + "ostr.readObject();" + PlatformConstants.EOL);
            }

            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         } else {
            colExpr = this.resultSetToVariable(i, fieldType);
            buf.append(this.lvl() + var + " = " + colExpr + ";" + PlatformConstants.EOL);
            // Primitive fields cannot hold null, so the wasNull check is emitted only for
            // reference types.
            if (!fieldType.isPrimitive()) {
               buf.append(this.lvl() + "if (" + this.rsVar() + ".wasNull()) { " + PlatformConstants.EOL);
               buf.append(this.upLvl() + var + " = null;" + PlatformConstants.EOL);
               buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            }
         }

         if (fromPK) {
            // Closes the block opened by the check emitted above. When that check fails, the else
            // branch still emits the column read as a bare statement.
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
            buf.append(this.lvl() + "else {" + PlatformConstants.EOL);
            buf.append(this.upLvl() + value + ";" + PlatformConstants.EOL);
            buf.append(this.dnLvl() + "}" + PlatformConstants.EOL);
         }

         ++i;
      }

   }

   /**
    * Builds "col = ?" for each attribute, joined by tail with none after the last. For example,
    * [x, y] with " AND " gives "X = ? AND Y = ?" using the escaped column names. An empty array
    * gives "".
    */
   private String attrsAsColumnsAsParams(String[] attrs, String tail) {
      StringBuffer buf = new StringBuffer();
      int sz = attrs.length;

      for(int i = 0; i < sz; ++i) {
         buf.append(RDBMSUtils.escQuotedID(this.bean.getCmpColumnForField(attrs[i])));
         buf.append(" = ?");
         if (i < sz - 1) {
            buf.append(tail);
         }
      }

      return buf.toString();
   }

   public String beanVar() {
      return varPrefix() + "bean";
   }

   private String bmVar(String name) {
      return varPrefix() + name + "_bm";
   }
}
