package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Expression;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.cmp.rdbms.finders.RemoteFinderNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.ejbc.codegen.MethodSignature;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.utils.Debug;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StringUtils;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Code generator for RDBMS CMP beans. The finder, field and group being generated are kept in
 * instance fields, so one instance serves one generation pass at a time. Methods that read
 * curFinder or curGroup need them set first.
 */
public final class RDBMSCodeGenerator
extends CMPCodeGenerator {

	/**
	 * Read once when the class loads. Any value, even an empty one or "false", turns the flag on,
	 * and changing the property later has no effect.
	 */
	private static final boolean debug   = System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null;
	private static final boolean verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null;

	private RDBMSBean bean = null;
	private List pkFieldNames = null;
	private Map   variableToClass = null;

	private java.util.List finderList = null;
	private java.util.List ejbSelectInternalList = null;
	private Map   declaredManagerVars =  new HashMap();

	// the current finder, if we are doing one, null otherwise
	private Finder curFinder = null;

	// the current field being defined, possibly a CMR field
	private String curField = null;

	// current group, if we are in one, null otherwise
	private FieldGroup curGroup = null;
	


	// return the remote Finder Method, if we have a valid one.   Otherwise throw error
	private Method getRemoteFinderMethod()
	throws CodeGenerationException
	{
		String methodName = getRemoteFinderMethodName();
		Class homeClass = getRemoteFinderHomeClass();
		Method [] methods = null;
		Method remoteFinderMethod = null;

		methods = homeClass.getMethods();
		
		// Matches on name only; parameter types are not compared. For an overloaded finder,
		// whichever overload getMethods() lists first is used.
		for (int i  = 0; i < methods.length; i++) {
			if (methodName.compareTo(methods[i].getName()) == 0) {
				remoteFinderMethod = methods[i]; 
				break;
			}
		}
	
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
		String methodName = getRemoteFinderNode().getFinderName();

		if (methodName==null || methodName.length() <= 0) {
			throw new CodeGenerationException("Remote Finder for "+curFinder.getName()+" is empty !");
		} 	
		return methodName;
	}

	// Gets the first remote finder node of the current finder.
	private RemoteFinderNode getRemoteFinderNode()
	throws CodeGenerationException
	{
	java.util.List list = null;

		checkCurFinder();

		list = curFinder.getRemoteFinderNodes();
		Iterator it = list.iterator();
	
		// Only the first remote finder node is examined. A null first entry throws even if later
		// entries are non-null.
		if (it.hasNext()) {
			RemoteFinderNode rn = (RemoteFinderNode)it.next();
		
			// if we found it, return it
			if (rn != null) {
				return rn;
			}		
		}

		throw new CodeGenerationException
		(" could not find any Remote Finder Node  for Finder: "+
			curFinder.getName());
	}

	// Return a list of the Expression parameters
	private List getRemoteFinderParameters()
	throws CodeGenerationException
	{
		RemoteFinderNode rn =getRemoteFinderNode();
		List parms = rn.getParams();
		return parms;
	}

	private String getRemoteFinderParms() throws CodeGenerationException {
		StringBuffer s = new StringBuffer();
		Expression expr=null;
		List parms = getRemoteFinderParameters();
		
		// An empty parameter list yields "", i.e. a call with no arguments.
		if (!parms.isEmpty()) {

			// track list of Parms for Lookup of Variables
			Iterator it		  = parms.iterator();
			ParamNode pn   = null;				
			List parmslist = curFinder.getInternalParmList();

			while (it.hasNext()) {
				expr = (Expression)it.next();
				switch(expr.type()) {
					// The string value is wrapped in double quotes as it stands, with no escaping.
					case 18:
						s.append("\"").append(expr.getSval()).append("\"");
					break;
				
					case 19:
						// The integer value is written as a decimal long, e.g. 42 gives "42".
						s.append(Long.toString(expr.getIval()));
					break;
				
					case 20:
						s.append(expr.getSval());
					break;
				
					// for methods, this resolves to a local variable
					case 25:
						// get internal Parms list from finder
						int varId = Integer.parseInt(expr.getSval());

						// find a parmNode with the correct variableNumber
						pn  =null;
						Iterator pit = parmslist.iterator();
						while (pit.hasNext()) {
							pn = (ParamNode)pit.next();
							
							// The first ParamNode with this variable number wins.
							if (pn.getVariableNumber()==varId) {
								break;
							}

							// pn is cleared on every miss, so after the loop it is non-null only
							// when a match was found.
							pn=null;
						}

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
					throw new CodeGenerationException
							("While processing Remote Finder for "+
                   		 	curFinder.getName()+" UNKNOWN Parameter Expression: "+
                    	  	 	expr.toString());	
				} // end of switch

			   // The separator goes only between arguments. Three parameters give "a, b, c".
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
		Method m = getRemoteFinderMethod();
		Class returnClass = m.getReturnType();	
		return returnClass;
	}

	// For The Remote Finder at Runtime, return the Class
	// of the Return type
	//
	public String getRemoteFinderReturnClassName()
	throws CodeGenerationException
	{

		Class returnClass = getRemoteFinderReturnClass();
		String s = returnClass.getName();	
		return s;
	}

	// for a cmp Query (Finder), this returns the variable
	// that is assumed to have the proper Home assigned
	// to it for a remote finder.
	public String getRemoteHomeVarForFinder()
	throws CodeGenerationException
	{
		String fieldName = null;
		ParamNode pn = null;

		// A remote finder node takes precedence over a remote bean parameter when both exist.
		if (curFinder.hasRemoteFinderNode()) {
			fieldName = getRemoteFinderNode().getCMRField();
		} 
		else {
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
		// For CMR field "orders" this gives varPrefix() + "orders_home".
		return homeVar(fieldName);
	}

	// For The HomeClass name in the Query Finder 'find by PrimaryKey'
	// Method, determine the Type of the PKClass
	public Class getRemotePKClass()
	throws CodeGenerationException
	{
	String homeTypeName=null;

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
		c = loadClass(homeTypeName);

		methods = c.getMethods();
		for (int i  = 0; i < methods.length; i++) {
			method_i = methods[i];
			// The first method named findByPrimaryKey is used, whatever its parameters.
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
		
		if (declParams.length > 1) {
			throw new CodeGenerationException
				("Method 'findByPrimaryKey'  in HomeClass "+
					homeTypeName+" has more than one Parameter, expected 1");
		}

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
		StringBuffer s = new StringBuffer();
		Class pkClass = getRemotePKClass();

		// Chooses the read rule by package prefix. java.lang.Integer takes the java-lang rule, a
		// user key class takes the object rule. Subpackages such as java.lang.reflect also match
		// the prefix.
		if (pkClass.getName().startsWith("java.lang.")) {
			s.append(parse(getProductionRule("remoteReadJavaLangEOColumn")));
		}
		else {
			s.append(parse(getProductionRule("remoteReadJavaObjectEOColumn")));
		}
		return s.toString();
	}
  
   private Class getVariableClass(String variable) {
	  Class c = (Class)variableToClass.get(variable);
	  return c;
   }
 
   /**
    * Needs curGroup set. Lists CMP columns first, then the foreign-key columns of each CMR field
    * in group order. CMP columns A, B and CMR foreign-key columns X, Y give "A, B, X, Y". All
    * names go through escQuotedID.
    */
   public String groupColumnsSql() {              
      StringBuffer s = new StringBuffer();

      Iterator it = curGroup.getCmpFields().iterator();
      
      while (it.hasNext()) {
         String fieldName = (String)it.next();
         String colName = RDBMSUtils.escQuotedID(bean.getCmpColumnForField(fieldName));
		 
			// Checked only when the debug property is set. Otherwise a null column name is
			// appended as "null".
			if (debug) {
				Debug.assert_(colName != null);
			}

			s.append(colName);
         
			if (it.hasNext()) {
				s.append (", ");
			}   
			      
      } // end of iteration of fields for loop

      Iterator it2 = curGroup.getCmrFields().iterator();
      while (it2.hasNext())
      {
         String cmrfieldName = (String)it2.next();
            
         // we have a group of fk column names for the given cmrField
         Iterator it3 = bean.getForeignKeyColNames(cmrfieldName).iterator();
         // Separates this CMR field's columns from whatever precedes them in the list.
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
        return varPrefix() + cmrFieldName+"_home";
    }
  
    // home variable for the current field
    public String homeVarForField() {
        return homeVar(curField);               
    }

	public String iVar() {
		return varPrefix() + "i";
	}

	// comma separated list of the primary key fields
	public String idColumnsSql() {
		// pkFieldNames ["id", "ver"] gives "id, ver".
		String[] pkFields = (String[])pkFieldNames.toArray(new String[0]);

		if (debug) {
			Debug.assert_(pkFields != null);
		}
		return StringUtils.join(pkFields, ", ");
	}

	// primary key columns as prepared statement params joined with AND
	public String idParamsSql() {
		String[] pkFields = (String[])pkFieldNames.toArray(new String[0]);

		if (debug) {
			Debug.assert_(pkFields != null);
		}
		// Same fields as idColumnsSql, each rendered as a column parameter and joined with " AND
		// ".
		return attrsAsColumnsAsParams(pkFields, " AND ");
	}

	// generates an ejbSelect method that returns a cmp field;
	// generation errors of the body are swallowed
	private String implementEJBSelectField(Finder curFinder)
	throws CodeGenerationException
	{
		if (verbose) {
			Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementEJBSelectField("+
				curFinder+") called.");
		}
		if (debug) {
			Debug.assert_(bd != null);
		}

		// Set before parsing so the production rules below can read the finder, and reset at the
		// end. If the declaration step throws, it stays set.
		this.curFinder = curFinder;
		if (this.curFinder == null) {
			throw new CodeGenerationException("NULL finder Object passed to implementEJBSelectField");
		}

		StringBuffer s = new StringBuffer();
		s.append(MethodUtils.getFinderMethodDeclaration(curFinder, curFinder.getReturnClassType()));
		s.append("{" + PlatformConstants.EOL);

		try {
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
		}

		s.append(PlatformConstants.EOL + "}" + PlatformConstants.EOL);
		this.curFinder = null;
		return s.toString();
	}

	// one ejbCreate implementation per ejbCreate method of the bean class
	public String implementEjbCreateMethods()
	throws CodeGenerationException
	{
		StringBuffer s = new StringBuffer();
		// getMethods() returns public methods, inherited ones included. Each public ejbCreate
		// overload gets its own wrapper.
		Method[] methods = bd.getBeanClass().getMethods();

		for (int i = 0; i < methods.length; i++) {
			Method m = methods[i];
			if (m.getName().equals("ejbCreate")) {
				MethodSignature sig = new MethodSignature(m);

				s.append(lvl(1) + sig.toString() + " {" + PlatformConstants.EOL);
				// The previous __WL_method_state is saved and restored in finally, so it reverts
				// even when creation throws.
				s.append("int oldState = __WL_method_state;" + PlatformConstants.EOL +
					"try {" + PlatformConstants.EOL);
				s.append("__WL_method_state = STATE_EJB_CREATE;" + PlatformConstants.EOL);
				s.append(upLvl() + "super.ejbCreate(");
				s.append(sig.getParametersAsArgs());
				s.append(");" + PlatformConstants.EOL + PlatformConstants.EOL);

				Class returnType = sig.getReturnType();
				s.append(lvl(2) + "try {");
				s.append(upLvl() + "return (" + ClassUtils.classToJavaSourceType(returnType) + ")" +
					createMethodName() + "();" + PlatformConstants.EOL);

				// Emitted only when the bean's ejbCreate declares CreateException. The generated
				// method reuses that signature, so the rethrow is then legal.
				if (throwsCreateException(m)) {
					s.append(dnLvl() + "} catch (javax.ejb.CreateException ce) {" + PlatformConstants.EOL);
					s.append(upLvl() + "throw ce;" + PlatformConstants.EOL);
				}

				s.append(parse(getProductionRule("standardCatch")));
				s.append("} finally { __WL_method_state = oldState; }" + PlatformConstants.EOL);
				s.append(dnLvl() + "}" + PlatformConstants.EOL + PlatformConstants.EOL);
			}
		}
		return s.toString();
	}

	public String implementEjbRemoveMethod()
	throws CodeGenerationException
	{
		StringBuffer s = new StringBuffer();
		s.append(lvl(1) + declareBeanMethod("ejbRemove", new Class[0]) + " {" + PlatformConstants.EOL);
		s.append(parse(getProductionRule("implementEjbRemoveMethodBody")));
		s.append(lvl(1) + "}");
		return s.toString();
	}

	public String implementEjbSelectInternalMethods()
	throws CodeGenerationException
	{
		// With no ejbSelectInternal finders the result is an empty string.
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
				s.append(implementFinderMethod(finder));
			}
			catch (EJBCException e) {
				// EJBCException is rewrapped so the message carries the finder that failed.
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
		// finderList must be set before this is called.
		Iterator it = finderList.iterator();
		StringBuffer s = null;

		if (it.hasNext()) {
			s = new StringBuffer();
		}

		while (it.hasNext()) {
			Finder finder = (Finder)it.next();
			int queryType = finder.getQueryType();

			if (queryType == 4) {
				Class returnClass = finder.getReturnClassType();
				String retVar = varPrefix() + "ret";
				String ejbName = finder.getSelectBeanTarget().getEjbName();
				// The bean manager variable is looked up by the target bean's ejb name in
				// declaredManagerVars.
				String managerVar = bmVar((String)declaredManagerVars.get(ejbName));

				String finderKind = "scalarFinder";
				// Exact class match. Only Collection and Set pick the collection and set finders,
				// so subtypes such as List fall through to scalarFinder.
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

				// Captures the current entity's primary key into a variable so the in-entity
				// parameter list can pass it on.
				if (finder.isSelectInEntity()) {
					s.append("Object ").append(selectInEntityPKVar()).append(" = ");
					s.append(" __WL_ctx.getPrimaryKey();");
					s.append(PlatformConstants.EOL);
				}

				s.append("try {");
				s.append(init_beanpk_parms(finder.getInternalParmList()));
				s.append("      ");
				s.append(retVar + " = " + "(" + returnClass.getName() + ")" + PlatformConstants.EOL);
				s.append("        ");
				s.append(managerVar);
				s.append(".");
				s.append(finderKind + "(");
				s.append(ejbSelectMDName(finder.getName()) + "," + PlatformConstants.EOL);
				s.append("        ");
				s.append("                    ");
				s.append("new Object[] { ");
				// The parameters in this array follow the internal order plus the in-entity
				// parameters. The declaration above uses the external method order.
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
				s.append(implementEJBSelectField(finder));
			}
		}
		return s.toString();
	}

	public String implementEjbStoreMethod()
	throws CodeGenerationException
	{
		StringBuffer s = new StringBuffer();
		s.append(lvl(1) + declareBeanMethod("ejbStore", new Class[0]) + " {" + PlatformConstants.EOL);
		s.append(parse(getProductionRule("implementEjbStoreMethodBody")));
		s.append(lvl(1) + "}");
		return s.toString();
	}

    }
