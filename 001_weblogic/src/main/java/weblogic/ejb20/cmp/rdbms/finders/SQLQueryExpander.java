/*
 * Translates an EJB QL parse tree of Expression nodes into SQL text for a CMP finder. toSQL
 * recurses through the tree and dispatches on each node's type to a handler that returns a SQL
 * fragment. Path expressions are resolved through one shared JoinNode tree rooted at the target
 * bean. Every table that tree touches gets an alias such as WL0 or WL1 from registerTable,
 * recorded in tableAliasMap. Handlers also write side results into the Finder: parameter nodes,
 * correlation variables, remote finder nodes, ORDER BY text and aliases to exclude. SELECT is only
 * recorded during toSQL, so postprocessSelect must run afterwards, and getJoinBuffer returns the
 * join conditions gathered along the way.
 */
package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.utils.Debug;

/**
 * <P>
 *
 * This class encapsulates the EJB QL Query represented in memory in a
 * set of binary parse trees rooted at objects of the
 * <code>Expression</code> class.  This class knows how to traverse
 * the binary tree and generate SQL, as well as any parameter
 * information that must be passed to the database at runtime.
 * <p>
 */

public class SQLQueryExpander implements ExpressionTypes {

    /**
     * Read once when the class loads; the system property only has to be present, with any value,
     * to switch on debug tracing and the debug-only checks in toSQL and select.
     */
    private static final boolean debug =
    (System.getProperty("weblogic.ejb20.cmp.rdbms.debug") != null);
    /**
     * Also read once at class load; when the property is present, AS, correlation and remote
     * finder processing are traced.
     */
    private static final boolean verbose =
    (System.getProperty("weblogic.ejb20.cmp.rdbms.verbose") != null);

    /**
     * Root of the parse tree translated by the no-argument toSQL.
     */
    private Expression query = null;
    /**
     * Copied in order into an int array by getVariableMap.
     */
    private List variableMap = null;
    /**
     * Counter behind nextParamName, so parameter names stay unique for this expander;
     * getParamCount reports how many names have been handed out.
     */
    private int paramCount = 0;
    /**
     * Receives every side result of translation: parameters, correlation variables, alias
     * exclusions, ORDER BY and select settings.
     */
    private Finder finder = null;
    private RDBMSBean rdbmsBean = null;
    private boolean hasSelectClause = false;
    /**
     * Set by select when the SELECT target is an ID and read later by postprocessSelect; a later
     * select call overwrites it.
     */
    private String selectId = null;
    /**
     * Set by select when the SELECT target is an entity object cast; postprocessSelect consults it
     * only when selectId is null.
     */
    private String entityObjectCast = null;
    private StringBuffer selectJoinBuf = null;
    /**
     * Next number used by registerTable; it only grows, so each call yields a new alias.
     */
    private int tableAliasCount = 0;
    /**
     * Maps each alias to its table name. Entries are only added, so an alias read back from a
     * JoinNode can always be looked up here.
     */
    private Map tableAliasMap;
    /**
     * Root of the join tree; AS declarations hang their correlation names off it as children, and
     * each parsed path extends it.
     */
    private JoinNode joinTree;


    /**
     * Construct an <code>SQLQueryExpander</code> object with the
     * specified query and registers the table of the target bean.
     */
    public SQLQueryExpander(Finder finder, Expression query, RDBMSBean bean) {
	this.finder = finder;
	this.query = query;
	// Create an empty variable map.
	this.variableMap = new LinkedList();
	this.rdbmsBean = bean;
        this.tableAliasMap = new HashMap();

        // Registered before anything else, so the target table always gets alias WL0. The first AS
        // declaration reuses this alias through finder.getTargetTableAlias.
        String alias = registerTable(this.rdbmsBean.getTableName());
	finder.setTargetTableAlias(alias);
 	// The root node has no parent and an empty name; paths that start at the bean itself resolve
 	// from here.
 	this.joinTree = new JoinNode(null, "", this.rdbmsBean, alias,
                                     false, false, "", this, "");
    }


    /**
     * process the AS expression for ejbql
     */
    private String as(Expression expr)
    throws IllegalExpressionException {
	// Top-level mode: no exclusion list is touched and no alias list is needed, so null is passed
	// for it.
	return as(expr, false, null);
    }

    /**
     * Processes an AS declaration, either at the top level or inside a SubQuery.
     *
     * When processed for a subquery, the table alias is added to the
     * exclusion list of the finder and the correlation variable is added
     * to the given alias list.
     */
    private String as(Expression expr, boolean modifyExclusions, List aliasList)
    throws IllegalExpressionException {

	// Both terms are required: term1 holds the abstract schema name and term2 holds the
	// correlation name.
	if (expr.term1 == null)
	    throw new IllegalExpressionException(3, " AS (or Implied AS) Expression has null term1: <abstract-schema-name> ");

	if (expr.term2 == null)
	    throw new IllegalExpressionException(3, " AS (or Implied AS) Expression has null term2: ID");

	String abstractSchemaName = expr.term1.getSval();
	String correlationBase = expr.term2.getSval();
       	if (verbose) Debug.say("+++ SQLExp: processing AS var: " + correlationBase + "  :  " + abstractSchemaName);

	// the first term may not be a Path Expression
	if (abstractSchemaName.indexOf(".") != -1) {
	    throw new IllegalExpressionException(3
	                                      , " First term of AS '" + abstractSchemaName + "', cannot be a Path Expression, "
	                                       + " it can only be " + "an Abstract_Schema_Name or a Dependent_Name"
	                                      );
	}

	String absName = this.rdbmsBean.getAbstractSchemaName();

	if (absName == null) {
	    throw new IllegalExpressionException(3
						    , " Could not get abstractSchemaName from ejb-jar.xml for comparison to input to AS declaration '"
						     + abstractSchemaName + "'.");
	}

	// Every AS in a finder must range over this expander's own bean, so no other bean can enter
	// through FROM.
	if (!abstractSchemaName.equals(absName)) {
	    throw new IllegalExpressionException(3
				    , " for a Finder, an AS declaration's abstractSchemaName '" + abstractSchemaName
				     + "' must match the abstractSchemaName of the Bean: '" + absName
				     + "'.  It does not."
						);
	}

	RDBMSBean currBean = this.rdbmsBean;
	String currAlias = null;

	// The first AS shares the target table alias WL0. Each later AS registers the same table again
	// under a fresh alias; for example, a second AS with no other tables registered gets WL1,
	// giving a self-join.
	if (finder.ASMapSize() == 0)
	    currAlias = finder.getTargetTableAlias();
	else
	    currAlias = registerTable(this.rdbmsBean.getTableName());

	try {
	    // Any InvalidFinderException from the finder is rethrown as IllegalExpressionException
	    // with its text, so callers only handle one exception type.
	    finder.addASMap(correlationBase, abstractSchemaName);
	} catch (InvalidFinderException ife) {
	    throw new IllegalExpressionException(3, ife.toString());
	}

        // add the pseudo-cmr field JoinNode ...
	JoinNode joinNode = new JoinNode(this.joinTree, correlationBase,
                                         currBean, currAlias, false, false, "",
                                         this, "");
	this.joinTree.putChild(correlationBase, joinNode);

	String sqlString = "";

	// The variable maps to itself, because a declared range variable needs no path substitution.
	Finder.CorrelationVarInfo cvi = finder.newCorrelationVarInfo(correlationBase
		                                                     , correlationBase
							     , false);

	if (abstractSchemaName.indexOf("=>") != -1)
	    cvi.setIsRemoteInterfaceRef(true);

	finder.addToCorrVarMap(correlationBase, cvi);

	// Neither mode produces SQL text; the declaration only changes the finder's maps and the join
	// tree.
	if (!modifyExclusions) { // toSQL mode
	    return sqlString;
	} else { // subquery mode
		finder.addTableAliasExclusionList(currAlias);
                aliasList.add(correlationBase);
		return sqlString;
	}
    }


    /**
     * perform special NOT_EQUAL processing on BeanPointer
     */
    private void checkNOT_EQUAL(Expression expr) throws IllegalExpressionException {
	// Correlation names are replaced first so the path parses from the root. The method returns
	// normally only when the path ends in a cmp-field; a path ending in a bean throws.
	String id = expr.term1.getSval();
	id = finder.replaceCorrVars(id);
	joinTree.parseJoin(id);
	if (JoinNode.endsInField(joinTree, id))
	    return;
	throw new IllegalExpressionException(3
	                                    , " currently no support for '<>'  on <cmr-fields>.");
    }


    /**
     * Process corr var. statement non-select clause.
     */
    private String corr(Expression expr, boolean isJoin)
    throws IllegalExpressionException {
	if (expr.term1 == null)
	    throw new IllegalExpressionException(3, " CORR Expression has null term1");
	if (expr.term2 == null)
	    throw new IllegalExpressionException(3, " CORR Expression has null term2");

	// term1 is the new correlation name and term2 the path it stands for.
	String correlationBase = expr.term1.getSval();
	String id = expr.term2.getSval();
	if (verbose) Debug.say("+++ SQLExp: processing Corr var: " + correlationBase + "  :  " + id);
	// The path is stored in its replaced form, so a variable built on an earlier one records the
	// path that finder.replaceCorrVars returns, not the earlier name.
	String updatedId = finder.replaceCorrVars(id);
	if (verbose) Debug.say("+++ SQLExp: replace    Corr var: " + correlationBase + "  :  " + updatedId);
	Finder.CorrelationVarInfo cvi = finder.newCorrelationVarInfo(correlationBase, updatedId, isJoin);
	// A "=>" in the resolved path marks the variable as reaching a remote interface.
	if (updatedId.indexOf("=>") != -1)
	    cvi.setIsRemoteInterfaceRef(true);
	// Like as(), a correlation declaration emits no SQL text.
	finder.addToCorrVarMap(correlationBase, cvi);
	return "";
    }


    /**
     * COUNT is not yet implemented.
     */
    private String count(Expression expr) throws IllegalExpressionException {
	return "NYI";
    }



    /**
     * This method processes an equality expression of the
     * form:  id = param, where the comparison can be equal to or not equal to,
     * and the ID points to a bean.  The expression,
     * such as: PartEditor.mod = ?1, is translated into one SQL parameter
     * per primary key field.
     *
     * @param   expr the binary <code>Equality</code> expression
     */
    private boolean doEQonBean(Expression expr, StringBuffer noteworthyBuf, boolean isEquality)
    throws IllegalExpressionException {
	// Returning false hands the comparison back to twoTerm; this happens when the left side is not
	// an ID or when its path ends in a cmp-field.
	if (expr.term1.type != ID)
	    return false;
	String id = expr.term1.getSval();
        id = finder.replaceCorrVars(id);
  	joinTree.parseJoin(id);
	if (JoinNode.endsInField(joinTree, id))
	    return false;
	// A bean-valued path can only be compared with a finder parameter, never with a literal or
	// another path.
	if (expr.term2.type != VARIABLE)
	    throw new IllegalExpressionException(3
					, " <cmr-field> " + id + " Bean can only be tested for EQUALITY "
					+ "against another Bean specified as a method Parameter");
        // EJB QL parameters are numbered from 1, while getParameterTypeAt is zero-based; for
        // example ?2 reads the type at index 1.
        int position = Integer.parseInt(expr.term2.getSval());
	Class clas = finder.getParameterTypeAt(position - 1);


	boolean isRemoteInterface = JoinNode.endsInRemoteInterface(joinTree, id);

	// Remote branch: nothing is written to noteworthyBuf, so toSQL returns an empty fragment. The
	// comparison is carried entirely by the ParamNode lists and the remote bean command.
	if (isRemoteInterface) {
		if (!clas.getName().equals("javax.ejb.EJBObject"))
		    throw new IllegalExpressionException(3
				, "<cmr-field> " + id + ", the input parameter to be "
				+ "tested against this field must be of type "
				+ "javax.ejb.EJBObject.  "
				+ "Instead, it is: " + clas.getName());

		RDBMSBean remoteBean = getRDBMSBeanForId(id);
                String lastId = getLastFieldFromId(id);

 		// The EjbEntityRef is looked up by the last field in the path, for example "owner" from
 		// "o.owner".
 		EjbEntityRef ejbRef = getEntityRefFromRDBMSBean(remoteBean, lastId);

		String ejbName = ejbRef.getHome();
		ParamNode currPN = new ParamNode(remoteBean, nextParamName(), position, clas, id,
				ejbName,
				true,
				false,
				null,
				false
					);

		this.finder.addExternalParmList(currPN);
		this.finder.addInternalParmList(currPN);
		this.finder.addRemoteBeanParamList(currPN);
 		// Remote bean command 2 is set for = and 3 for <>; processRemoteFinder uses 0 and 1 for IN
 		// and NOT IN.
 		if (isEquality)
		    this.finder.setRemoteBeanCommand(2);
		else
		    this.finder.setRemoteBeanCommand(3);
		return true;
	}

	// if getting here we're an entity bean pointer. (not a remoteRef)

	RDBMSBean currBean = getRDBMSBeanForId(id);
	CMPBeanDescriptor cmpDescriptor = currBean.getCMPBeanDescriptor();

	// The primary key class is passed to the ParamNode only when the key is compound; otherwise it
	// stays null.
	boolean hasComplexPrimaryKey = cmpDescriptor.hasComplexPrimaryKey();
	Class pkClass = null;
	if (hasComplexPrimaryKey) {
	    pkClass = cmpDescriptor.getPrimaryKeyClass();
	}

       	// The bean parameter keeps the finder position. Its per-field sub-parameters, added below,
       	// use position -1, so they are tied to it only through addParamSubList.
       	ParamNode currPN = new ParamNode(currBean, nextParamName(), position, clas, id,
			"",
			true,
			false,
			pkClass,
			hasComplexPrimaryKey
				);
	if (debug) Debug.say(" processing Bean Parameter Node: " + currPN);

	    // one sub parameter and one comparison per primary key field
	    String runId = id;
	    List pkFields = currBean.getPrimaryKeyFields();
	    int fieldsSize = pkFields.size();

	    // For a bean with key fields id and code on alias WL1, the loop builds "WL1.id = ?  AND
	    // WL1.code = ?  AND ". The trim below removes the final AND; the column text itself comes
	    // from tableAndField.
	    for (int k = 0; k < fieldsSize; k++) {
		String fieldTest = (String)pkFields.get(k);
                 Class fieldClass = cmpDescriptor.getFieldClass(fieldTest);
		// A key field without a class cannot be bound, so the whole finder fails here, not at run
		// time.
		if (fieldClass == null) {
		    Debug.say("  PK CLASS: " + fieldTest + " is NULL !!!!");
		    throw new IllegalExpressionException(3
					, "the EJB QL Finders:  Bean: "
					+ currBean.getEjbName()
					+ " could not get pkClass for pkField: "
					+ fieldTest
			);
		}
		// With an empty runId the path is just the field name; otherwise the field is appended
		// after a dot, for example "o.owner" becomes "o.owner.id".
		String fieldPath = runId + (runId.length()  > 0 ? "." : "") + fieldTest;

		ParamNode subParam = new ParamNode(currBean, nextParamName(), -1, fieldClass, fieldTest,
			"",
			false,
			false,
			fieldClass,
			false
				);
		if (debug) Debug.say(" added ParamNode: " + subParam.toString());
		currPN.addParamSubList(subParam);
		String equalStr = null;
		try {
		    equalStr = tableAndField(fieldPath);
		} catch (Exception e) {
		    throw new IllegalExpressionException(3
					, "In Bean Parameter processing.  Could not get table and Field for path expression: "
					+ id
			);
		}
		// <> on a bean compares every key column with !=, joined by AND like the equality case.
		if (isEquality)
		    noteworthyBuf.append(equalStr).append(" = ? ");
		else
		    noteworthyBuf.append(equalStr).append(" != ? ");
		noteworthyBuf.append(" AND ");
	    }
	    // cut last AND
	    if (noteworthyBuf.length() > 5)
		noteworthyBuf.setLength(noteworthyBuf.length() - 5);
	if (debug) Debug.say(" Bean Parameter SQL is: " + noteworthyBuf.toString());
	// Added only after all sub-parameters are attached, so the finder sees the complete parameter
	// with its sub-list.
	this.finder.addExternalParmList(currPN);
	this.finder.addInternalParmList(currPN);

	return true;
    }


    /**
     * Returns the text after the last dot, for example "c" for "a.b.c". An id without dots is
     * returned whole, and null gives "".
     */
    private String getLastFieldFromId(String id) {
	if (id == null)
	    return "";
	String target = id;
	int lastInd = id.lastIndexOf(".");
	if (lastInd != -1)
	    target = id.substring(lastInd + 1);
	return target;
    }

    /**
     * Handles IN on a path that ends in a Remote Relationship.
     */
    private boolean doINonRemoteFinder(Expression expr, StringBuffer beanInBuf)
    throws IllegalExpressionException {
	// Returns false, so the caller emits a plain SQL IN, when the left side is not an ID or its
	// path ends in a cmp-field.
	if (expr.term1.type != ID)
	    return false;
	String id = expr.term1.getSval();
        id = finder.replaceCorrVars(id);
  	joinTree.parseJoin(id);
	if (JoinNode.endsInField(joinTree, id))
	    return false;
	return processRemoteFinder(expr, id, joinTree, true);
    }


    /**
     * Generates a COUNT subquery for IS (NOT) EMPTY on a Collection_Valued_Path.
     */
    private String doISEMPTY(Expression expr, boolean isEmpty)
    throws IllegalExpressionException {
	// Correlation names are replaced and the path is parsed before any lookup, so the join tree
	// already holds every node the path names.
	String id = expr.term1.getSval();
	id = finder.replaceCorrVars(id);
  	joinTree.parseJoin(id);
	// IS (NOT) EMPTY only applies to paths ending in a relationship, never to a cmp-field.
	if (JoinNode.endsInField(joinTree, id))
	    throw new IllegalExpressionException (1
				, " <cmp-field>: " + id +
				" Error !  Attempt to call IS (NOT) EMPTY on a <cmp-field>. "
				+ " Can only run IS (NOT) EMPTY on Collection_Valued_Path"
				+ " involving One-To-Many or Many-To-Many Relationship."
					      );
	// Remote relationships have no local target table; the count runs against the join table named
	// for the last cmr-field.
	boolean isRemoteInterface = JoinNode.endsInRemoteInterface(joinTree, id);
	if (isRemoteInterface) {
	    JoinNode node = null;
	    RDBMSBean currBean = null;
	    try {
		node = JoinNode.getNode(joinTree, id);
		currBean = node.getRDBMSBean();
	    } catch (IllegalExpressionException ife) {
		throw new IllegalExpressionException (1
				, " Exception while trying to get last JoinNode in path for Remote "
				+ "Relationship. Path ID '" + id + "'"
				+ "  " + ife.toString());
	    }
	    String elementId = id;
	    // Keeps the last dot-separated token of the path as the cmr-field name.
	    StringTokenizer tokz = new StringTokenizer(id, ".");
	    while (tokz.hasMoreTokens())
		elementId = (String)tokz.nextElement();
	    // containsFkField marks a single-valued remote relationship, which holds its key in the
	    // bean's own table, so it cannot be tested for emptiness.
	    if (currBean.containsFkField(elementId))
		throw new IllegalExpressionException (1
 				, " Error.  Attempt to compile IS (NOT) EMPTY on a single-valued "
				+ "Remote Relationship.  <cmr-field>: '"
				+ elementId + "' in path Expression '"
				+ id + "'."
					      );

 	    String alias1 = node.getTableAlias();
	    String otherTable = currBean.getJoinTableName(elementId);
	    if (otherTable == null) {
		throw new IllegalExpressionException(3
				, " IS (NOT) EMPTY on '" + id + "', a Collection Valued "
				+ " Remote Relationship, could not get Join Table" );
	    }
	    if (!currBean.isForeignKeyField(elementId))
		throw new IllegalExpressionException (1
				, "Bean: " + currBean.getEjbName() + " <cmr-field>: '" + elementId
				+ "', Many to Many, or One to Many Remote Relationship, "
				+ "expected <cmr-field> to be a foreign key field "
				+ "but apparently it is not");
	    // Each foreign key column of the join table is matched back to the primary key column of
	    // the owning bean through getRelatedPkFieldName and the cmp-field column map.
	    Iterator it = currBean.getForeignKeyColNames(elementId).iterator();
	    Map colMap=currBean.getCmpFieldToColumnMap();

	    StringBuffer super_buf = new StringBuffer();

	    // The result has the form " ( 0 = (SELECT COUNT(*)  FROM JT WHERE WL0.id = JT.fk ) ) ":
	    // with = it holds when no rows match, and with < it holds when at least one does.
	    super_buf.append(" ( 0 ");
	    if (isEmpty) {
		super_buf.append("=");
	    }  else
		super_buf.append("<");
	    super_buf.append(" (SELECT COUNT(*)  FROM ").append(otherTable).append(" WHERE ");

            while (it.hasNext()) {
		String fkCol = (String)it.next();
		String finFK = currBean.getRelatedPkFieldName(elementId,fkCol);
	        String pkFieldName = (String) colMap.get(finFK);
		super_buf.append(alias1).append(".").append(RDBMSUtils.escQuotedID(pkFieldName))
		      .append(" = ").append(RDBMSUtils.escQuotedID(otherTable)).append(".")
		      .append(RDBMSUtils.escQuotedID(fkCol));
	        if ( it.hasNext()) super_buf.append(" AND ");
	        else super_buf.append(" ");
		// Each outer column used in the correlated subquery is reported to the finder.
		finder.addSubQueryColumnBuf(alias1 + "." + RDBMSUtils.escQuotedID(pkFieldName));
	    }
	    super_buf.append(") ) ");
	    // Only the IS EMPTY form puts the join table's alias on the exclusion list; IS NOT EMPTY
	    // leaves it alone.
	    if (isEmpty) {
		String otherTAlias = getAliasForTableName(otherTable);
		finder.addTableAliasExclusionList(otherTAlias);
	    }
	    return super_buf.toString();
	} // end of isRemoteInterface;


	// Local relationships: the node for the full path and the node before it define the
	// relationship between the last two beans.
	JoinNode node = JoinNode.getNode(joinTree, id);
	RDBMSBean currBean = node.getRDBMSBean();
	String currAlias =  node.getTableAlias();
	String currTable = (String) this.tableAliasMap.get(currAlias);

	JoinNode previousNode = node.getPrevNode();
	String prevField = node.getPrevCMRField();
	String prevAlias = previousNode.getTableAlias();
	String prevTable = (String) this.tableAliasMap.get(prevAlias);
        RDBMSBean previousBean = previousNode.getRDBMSBean();

	// Many-to-many paths count rows in the join table, correlated on the previous bean's key
	// columns.
	if (previousBean.isManyToManyRelation(prevField)) {
	    String otherTable = previousBean.getJoinTableName(prevField);
	    if (otherTable == null)
		throw new IllegalExpressionException(3, " IS NULL on '"
				+ id + "' is Many To Many relationship. "
				+ " Could not get Join Table" );
	    if (!previousBean.isForeignKeyField(prevField))
		throw new IllegalExpressionException (1
			, "Bean: " + previousBean.getEjbName() + " <cmr-field>: " + prevField
			+ " Many to Many Relationship, expected <cmr-field> to be a foreign key field "
			+ "but apparently it is not");
	    Iterator it = previousBean.getForeignKeyColNames(prevField).iterator();
	    Map colMap=previousBean.getCmpFieldToColumnMap();

	    StringBuffer super_buf = new StringBuffer();
	    super_buf.append(" ( 0 ");
	    if (isEmpty) {
		super_buf.append("=");
	    }  else
		super_buf.append("<");
	    super_buf.append(" (SELECT COUNT(*)  FROM ")
		     .append(otherTable).append(" WHERE ");

            while (it.hasNext()) {
		String fkCol = (String)it.next();
		String finFK = previousBean.getRelatedPkFieldName(prevField,fkCol);
	        String pkFieldName = (String) colMap.get(finFK);
		super_buf.append(prevAlias).append(".")
			 .append(RDBMSUtils.escQuotedID(pkFieldName)).append(" = ")
			 .append(RDBMSUtils.escQuotedID(otherTable))
			 .append(".").append(RDBMSUtils.escQuotedID(fkCol));
                if ( it.hasNext())
		    super_buf.append(" AND ");
                else
		    super_buf.append(" ");
		finder.addSubQueryColumnBuf(
		     prevAlias + "." + RDBMSUtils.escQuotedID(pkFieldName));
	    }
	    super_buf.append(") ) ");
	    if (isEmpty) {
		String otherTAlias = getAliasForTableName(otherTable);
		finder.addTableAliasExclusionList(otherTAlias);
		// For IS EMPTY the target bean's alias is excluded as well as the join table's.
		finder.addTableAliasExclusionList(currAlias);
	    }

	    return super_buf.toString();
	}

	// determine which side of the relationship holds the foreign key
	boolean prevIsForeignKey = false;
	String cardPrevField = null;
	boolean prevIsOneToMany = false;
	boolean currIsOneToMany = false;
	RDBMSBean cardPrevBean = null;
	Iterator fkIt = null;
	String fkIterAlias = null;
	Map nodeColMap = null;
	String nodeAlias = null;


	// Whichever bean holds the foreign key decides which side's key columns are iterated and which
	// side's column map supplies the matching primary key columns.
	if (previousBean.isForeignKeyField(prevField)) {
	    prevIsForeignKey = true;
	    cardPrevField = prevField;
	    if (previousBean.isOneToManyRelation(cardPrevField))
	       prevIsOneToMany = true;
	    else
	       prevIsOneToMany = false;
	    cardPrevBean = previousBean;
	    fkIt = previousBean.getForeignKeyColNames(cardPrevField).iterator();
	    fkIterAlias = prevAlias;
	    nodeColMap = currBean.getCmpFieldToColumnMap();
	    nodeAlias = currAlias;
        } else {
	    // When the previous bean does not hold the key, the relationship is read from the other
	    // side's cmr-field; an empty name means that side has none and the path cannot be counted.
	    String nodePrevField = previousBean.getRelatedFieldName(prevField);
	    if (nodePrevField.length() < 1)
		throw new IllegalExpressionException (1
		                  , "Could not find cmr-field in Bean: "
				  + currBean.getEjbName()
				  + " that points to EJBean: "
				  + previousBean.getEjbName()
				);
	    cardPrevField = nodePrevField;
	    if (currBean.isOneToManyRelation(nodePrevField))
	       currIsOneToMany = true;
	    else
	       currIsOneToMany = false;
	    cardPrevBean = currBean;
	    fkIt = currBean.getForeignKeyColNames(nodePrevField).iterator();
	    fkIterAlias = currAlias;
	    nodeColMap = previousBean.getCmpFieldToColumnMap();
	    nodeAlias = prevAlias;
	}

	// only a One-To-Many relationship seen from the "one" side is a collection
	if (! ( ((( currIsOneToMany && !prevIsOneToMany)) ||
 	       (currIsOneToMany && prevIsOneToMany)) ) )
	     throw new IllegalExpressionException(1
		                 , " <cmp-field>: " + id
                                 + " Error !  Attempt to call IS (NOT) EMPTY on a One-To-One "
				 + "or Many-To-One Relationship."
				 + " Can only run on Collection_Valued_Path"
				 + " involving One-To-Many or Many-To-Many Relationship."
				);

	// The count runs over the table that holds the foreign key, found through its alias in
	// tableAliasMap.
	String fkTable = (String) this.tableAliasMap.get(fkIterAlias);
	if (fkTable == null)
	    throw new IllegalExpressionException(1
			, "Could not get Foreign Key Table Name for Alias: " + fkIterAlias);

	StringBuffer super_buf = new StringBuffer();
	super_buf.append(" ( 0 ");
	if (isEmpty)
	    super_buf.append("=");
	else
	    super_buf.append("<");
	super_buf.append(" (SELECT COUNT(*)  FROM ").append(RDBMSUtils.escQuotedID(fkTable))
	         .append(" WHERE ");
	// Each foreign key column produces one equality with the matching key column on the other
	// alias, for example "WL0.id = ITEMS.order_id", joined by AND.
	while (fkIt.hasNext()) {
	    String fkCol = (String)fkIt.next();
            String finFK = cardPrevBean.getRelatedPkFieldName(cardPrevField,fkCol);
	    String pkFieldName  = (String) nodeColMap.get(finFK);
	    super_buf.append(nodeAlias)
		     .append(".").append(RDBMSUtils.escQuotedID(pkFieldName)).append(" = ")
		     .append(RDBMSUtils.escQuotedID(fkTable)).append(".")
		     .append(RDBMSUtils.escQuotedID(fkCol));
	    if (fkIt.hasNext())
		super_buf.append(" AND ");
	    else
		super_buf.append(" ");
	    finder.addSubQueryColumnBuf(nodeAlias + "." + RDBMSUtils.escQuotedID(pkFieldName));
	}
	super_buf.append(") ) ");
    	// As in the other branches, only IS EMPTY excludes the counted table's alias.
    	if (isEmpty) {
	    String fkTAlias = getAliasForTableName(fkTable);
	    finder.addTableAliasExclusionList(fkTAlias);
	}
	return super_buf.toString();
    }

    /**
     * Generates the SQL for IS (NOT) NULL on a <cmp-field> or a Single_Valued_Path.
     */
    private String doISNULL(Expression expr, boolean isNull)
    throws IllegalExpressionException {
	String id = expr.term1.getSval();
	id = finder.replaceCorrVars(id);
  	joinTree.parseJoin(id);
	// A cmp-field path becomes a plain column test, for example "WL0.name IS NULL".
	if (JoinNode.endsInField(joinTree, id))
	    return isNull ? (toSQL(expr.term1) + " IS NULL") : (toSQL(expr.term1) + " IS NOT NULL");
	boolean isRemoteInterface = JoinNode.endsInRemoteInterface(joinTree, id);
	// A remote relationship can only be tested when it is single-valued, through its one foreign
	// key column in the current bean's table.
	if (isRemoteInterface) {
	    JoinNode node = null;
	    RDBMSBean currBean = null;
	    try {
		node = JoinNode.getNode(joinTree, id);
		currBean = node.getRDBMSBean();
	    } catch (IllegalExpressionException ife) {
		throw new IllegalExpressionException (1
				, " Exception while trying to get last JoinNode in path for Remote "
				+ "Relationship. Path ID '" + id + "'"
				+ "  " + ife.toString());
	    }
	    String elementId = id;
	    StringTokenizer tokz = new StringTokenizer(id, ".");
	    while (tokz.hasMoreTokens())
		elementId = (String)tokz.nextElement();
	    // only single-valued remote relationships hold a foreign key column
	    if (currBean.containsFkField(elementId)) {
		String currAlias =  node.getTableAlias();
                List fkCols = currBean.getForeignKeyColNames(elementId);
                // Compound keys are rejected because the test below is written against one column.
                if (fkCols.size() > 1)
		   throw new IllegalExpressionException (1
				      , " Expected a single Foreign Key Column for Remote Relationship in "
					+ "path expression: '"
					+ id + ", instead we found: "
					+ fkCols.size() );
		String fkCol = (String) fkCols.iterator().next();
		// Produces text such as "WL2.owner_fk IS NULL", using the alias of the node that holds the
		// column.
		String fkColumn = currAlias + "." + fkCol;
		fkColumn  = isNull ? ( fkColumn + " IS NULL")
				     : (fkColumn + " IS NOT NULL");
		return fkColumn;
	    }
	    // Collection-valued remote relationships have no column to test and must use IS (NOT)
	    // EMPTY.
	    throw new IllegalExpressionException (1,
		  "Error.  Attempt to do IS (NOT) NULL  on a Remote Relationship "
	        +	"that is 1-N or M-N.  For these types of relationships, IS (NOT) EMPTY "
			+ "is the appropriate check to use");
	}

	// Local relationship: the test is made on the previous bean's foreign key column, so no join
	// to the target table is needed in the condition itself.
	JoinNode node = JoinNode.getNode(joinTree, id);
	RDBMSBean currBean = node.getRDBMSBean();
	String currAlias =  node.getTableAlias();
	String currTable = (String) this.tableAliasMap.get(currAlias);

	JoinNode previousNode = node.getPrevNode();
	String prevField = node.getPrevCMRField();
	String prevAlias = previousNode.getTableAlias();
	String prevTable = (String) this.tableAliasMap.get(prevAlias);
        RDBMSBean previousBean = previousNode.getRDBMSBean();

	// Many-to-many relationships are collections and cannot be tested for null.
	if (previousBean.isManyToManyRelation(prevField)) {
		throw new IllegalExpressionException (1
			, "Bean: " + previousBean.getEjbName() + " <cmr-field>: " + prevField
			+ " Error !  Attempt to call IS (NOT) NULL on a Collection_Valued_Path "
			+ "pointing to Many-To-Many relationship.  Can only run on One-To-One "
			+ " or Many-To-One Relationship.");
	}

	boolean prevIsForeignKey = false;
	String cardPrevField = null;
	boolean prevIsOneToMany = false;
	boolean currIsOneToMany = false;
	RDBMSBean cardPrevBean = null;
	Iterator fkIt = null;
	String fkIterAlias = null;
	Map nodeColMap = null;
	String nodeAlias = null;


	if (previousBean.isForeignKeyField(prevField)) {
	    prevIsForeignKey = true;
	    cardPrevField = prevField;
	    if (previousBean.isOneToManyRelation(cardPrevField))
	       prevIsOneToMany = true;
	    else
	       prevIsOneToMany = false;
	    cardPrevBean = previousBean;
	    fkIt = previousBean.getForeignKeyColNames(cardPrevField).iterator();
	    fkIterAlias = prevAlias;
	    nodeColMap = currBean.getCmpFieldToColumnMap();
	    nodeAlias = currAlias;
        } else {
	    String nodePrevField = previousBean.getRelatedFieldName(prevField);
	    if (nodePrevField.length() < 1)
		throw new IllegalExpressionException (1
		                  , "Could not find cmr-field in Bean: "
				  + currBean.getEjbName()
				  + " that points to EJBean: "
				  + previousBean.getEjbName()
				);
	    cardPrevField = nodePrevField;
	    if (currBean.isOneToManyRelation(nodePrevField))
	       currIsOneToMany = true;
	    else
	       currIsOneToMany = false;
	    cardPrevBean = currBean;
	    fkIt = currBean.getForeignKeyColNames(nodePrevField).iterator();
	    fkIterAlias = currAlias;
	    nodeColMap = previousBean.getCmpFieldToColumnMap();
	    nodeAlias = prevAlias;
	}

	// A one-to-many path read from the side that holds no key is a collection and is rejected.
	if (currIsOneToMany && !prevIsForeignKey)
	     throw new IllegalExpressionException(1
		                 , "Bean: " + previousBean.getEjbName() + " <cmr-field>: " + prevField
                                 + " Error !  Attempt to call IS (NOT) NULL on a Collection_Valued_Path "
				 + "pointing to One-To-Many relationship.  Can only run on Single_Valued_Path"
				 + " involving One-To-One or Many-To-One Relationship."
				);

	// From here on the previous bean must hold the key, because the null test is written against
	// its column.
	if (! previousBean.isForeignKeyField(prevField))
	    throw new IllegalExpressionException (1
			, "Bean: " + previousBean.getEjbName() + " <cmr-field>: " + prevField
			+ " 1 to 1 Relationship, expected <cmr-field> to be a foreign key field "
			+ "but apparently it is not");

	// the foreign key column of the previous bean decides the null test
	Iterator prevFkIt = previousBean.getForeignKeyColNames(prevField).iterator();
	// Only the first foreign key column is tested. For path o.customer with the key on alias WL0,
	// the result is " ( WL0.customer_fk IS NULL ) ".
	if (prevFkIt.hasNext()) {
	    String fkCol = (String)prevFkIt.next();
	    StringBuffer super_buf = new StringBuffer();
	    super_buf.append(" ( ").append(prevAlias)
		     .append(".");
	    super_buf.append(RDBMSUtils.escQuotedID(fkCol));
	    if (isNull)
		super_buf.append(" IS NULL ) ");
	    else
	        super_buf.append(" IS NOT NULL ) ");

	    // For IS NULL the target bean's alias is excluded, since no target row exists to join.
	    if (isNull)
		finder.addTableAliasExclusionList(currAlias);
	    return super_buf.toString();
	}
	throw new IllegalExpressionException(1
			, "1 to 1 Relationship.  Bean: "
					 + currBean.getEjbName()
					 + " <cmr-field> :"
				+ prevField
				+ " could not get Foreign Key Column Names for 'IS NULL' calculation "
					 );
    }


    /**
     * Processes an Expression involving a LIKE and an optional ESCAPE.
      */
    private String doLike(Expression expr) throws IllegalExpressionException {
	// Gives "(WL0.name LIKE 'A%' ESCAPE '!' )" with an escape term, or "(WL0.name LIKE 'A%'  )"
	// without one.
	StringBuffer buf = new StringBuffer();
	buf.append("(").append(toSQL(expr.term1)).append(" LIKE ");
	buf.append(toSQL(expr.term2)).append(" ");
	if (expr.term3 != null)
	    buf.append("ESCAPE ").append(toSQL(expr.term3));
	buf.append(" )");
	return buf.toString();
    }


    /**
     * Handles NOT IN on a path that ends in a Remote Relationship.
     */
    private boolean doNOTINonRemoteFinder(Expression expr, StringBuffer beanInBuf)
    throws IllegalExpressionException {
	// Only NOT applied to an IN is handled; any other NOT returns false and is emitted as "NOT "
	// plus its operand.
	if (expr.term1.type != IN)
	    return false;
	Expression notTerm1 = expr.term1;
	if (notTerm1.term1.type != ID)
	    return false;
	String id = notTerm1.term1.getSval();
        id = finder.replaceCorrVars(id);
  	joinTree.parseJoin(id);
	if (JoinNode.endsInField(joinTree, id))
	    return false;
	return processRemoteFinder(notTerm1, id, joinTree, false);
    }

    /**
     * Generates the SQL for a SubQuery: SELECT, FROM, optional WHERE and the joins.
     */
    private String doSubQuery(Expression expr) throws IllegalExpressionException {
	// The terms are fixed by position: term1 SELECT, term2 FROM, and an optional term3 WHERE.
	int count = expr.termCount;
	List listOfIds = new ArrayList();
	StringBuffer subSelectBuf = new StringBuffer();
	String where = "";
	if (count == 0)
	    throw new IllegalExpressionException(3
					    , " SubQuery in EJB QL is missing it's terms "
					    );
	if (count < 2)
	    throw new IllegalExpressionException(3
					    , " SubQuery in EJB QL is missing it's terms, it should have at least 2: SELECT and FROM."
					    );
	Expression t2 = expr.term2;
	if (t2.type != FROM)
	    throw new IllegalExpressionException(3
						     , " SubQuery in EJB QL is missing a FROM clause.  This is required. "
						 );
	// FROM is processed before WHERE and SELECT so their paths can use the subquery's correlation
	// names. listOfIds collects the names declared by AS.
	preprocessFromForSubQuery(t2, listOfIds); // adds FROM clause of SubQuery into MAP and JoinTree
	if (count > 2) {
	    Expression t3 = expr.term3;
	    if (t3.type == WHERE) {
		where = toSQL(t3);
	    }
        }
	Expression t1 = expr.term1;
	if (t1.type != SELECT)
	    throw new IllegalExpressionException(3
						     , " SubQuery in EJB QL is missing a SELECT clause.  This is required. "
							);

	// The selected path is translated after WHERE, and any path it extends adds nodes under the
	// declared ids, so those tables appear in the FROM list built next.
	subSelectBuf.append("(").append("SELECT ");
	subSelectBuf.append(toSQL(t1.term1));
	subSelectBuf.append(" ");

	subSelectBuf.append("FROM ");
	// For each declared id, every alias beneath its join node is listed as "TABLE alias" and put
	// on the finder's exclusion list.
	Iterator it = listOfIds.iterator();
	while (it.hasNext()) {
            String id = (String)it.next();
	    JoinNode node = this.joinTree.getChild(id);
	    if (node == null)
		throw new IllegalExpressionException(3, " SubQuery in EJB QL:"
                	+ " Could not get JoinNode for ID: '" + id + "'");
	    List tableAliasList = null;
	    try {
		tableAliasList = JoinNode.getTableAliasList(node);
	    } catch (RDBMSException re) {
		throw new IllegalExpressionException(3, " SubQuery in EJB QL:"
                	+ " Could not get TableAliasList from JoinNode for ID: '" + node.getPrevCMRField() + "'");
	    }
	    Iterator aliasIt = tableAliasList.iterator();
	    while (aliasIt.hasNext()) {
		String alias = (String)aliasIt.next();
		String tableName = (String) this.tableAliasMap.get(alias);
		if (tableName == null)
		    throw new IllegalExpressionException(3, " SubQuery in EJB QL:"
	                + " Could not get TableName for Alias: '" + alias + "'");
		subSelectBuf.append(tableName).append(" ").append(alias);
		finder.addTableAliasExclusionList(alias);
		// A comma follows every table except the last one across all ids, where a space is written
		// instead.
		if ( aliasIt.hasNext() || it.hasNext()) subSelectBuf.append(", ");
		else subSelectBuf.append(" ");
	    }
	}
	// where() already starts with "WHERE ", so the text is appended as is.
	if (where.length() > 0)
	    subSelectBuf.append(where);
	ArrayList params = new ArrayList();
	it = listOfIds.iterator();
	// Join conditions for each declared id's subtree are appended after the WHERE text, each
	// preceded by AND.
	while (it.hasNext()) {
	    String id = (String)it.next();
	    JoinNode node = this.joinTree.getChild(id);
	    if (node == null)
		throw new IllegalExpressionException(3, " SubQuery in EJB QL:"
                	+ " Could not get JoinNode for ID: '" + id + "'");
	    String appenda = JoinNode.getJoinSQLString(node,  params);
	    if (appenda.length() > 0) {
		subSelectBuf.append(" AND ");
		subSelectBuf.append(appenda);
	    }
	}

	// The finished text has the form "(SELECT WL3.x FROM T WL3 WHERE ... AND ...) ".
	subSelectBuf.append(") ");
	return subSelectBuf.toString();
    }


    /**
     * Processes the terms of the FROM clause.  The clause itself
     * produces no SQL text.
     */
    private String from(Expression expr) throws IllegalExpressionException {
	// Each declaration is translated only for its side effects on the finder and join tree; the
	// clause returns "" in both branches.
	if (expr.terms != null) {
	    Enumeration e = expr.terms.elements();
	    while (e.hasMoreElements()) {
		Expression idVar = (Expression)e.nextElement();
		toSQL(idVar);
	    }
	    return "";
	}
	return "";
    }


    /**
     * Linear search over the alias map. If several aliases map to the same table, which one is
     * returned depends on HashMap iteration order, and "" is returned when none match.
     */
    public String getAliasForTableName(String tableName) {
	Iterator it = this.tableAliasMap.keySet().iterator();
        int index = 0;
	while (it.hasNext()) {
	    String alias = (String)it.next();
            if ((((String) this.tableAliasMap.get(alias)).compareTo(tableName)) == 0)
	 	return alias;
	}
	return "";
    }

    /**
     * Throws instead of returning null, so callers can read the reference's home, remote and link
     * name directly.
     */
    private EjbEntityRef getEntityRefFromRDBMSBean(RDBMSBean currBean, String lastId)
    throws IllegalExpressionException {
	if (currBean == null)
	   throw new IllegalExpressionException(3
					       , " getEntityRefFromRDBMSBean passed NULL RDBMSBean ! ");
        EjbEntityRef ejbRef = currBean.getEjbEntityRef(lastId);
	if (ejbRef == null)
	   throw new IllegalExpressionException(3
				, " <cmr-field> " + lastId +
				" could not get EjbEntityRef from RDBMSBean: "
				+ currBean.getEjbName() + " ! "
		        );
	return ejbRef;
    }

    /**
     * Used for every ID in a condition and every ORDER BY term; parsing adds any joins the path
     * needs before the column text is taken from the tree.
     */
    private String getIdentifier(String identifier)
    throws IllegalExpressionException {
        identifier = finder.replaceCorrVars(identifier);
	if (debug) Debug.say("\n\n About to parse: " + identifier);
  	joinTree.parseJoin(identifier);
	if (!JoinNode.endsInField(joinTree, identifier))
	    throw new IllegalExpressionException(1, "ID: " + identifier +
	    " was expected to resolve to a <cmr-field>.  It seems "  +
	    " to be a Bean instead");
    	return JoinNode.getTableAndField(joinTree, identifier);
    }


    /**
     * Returns the join portion of the From clause.
     */
    public String getJoinBuffer() throws IllegalExpressionException {
	// Same as the list version with null, so no prior WHERE expression is supplied.
	return getJoinBuffer(null);
    }


    public String getJoinBuffer(List preexistingWhereExpr) throws IllegalExpressionException  {
	// Trimmed because the join SQL begins with blanks.
	return JoinNode.getJoinSQLString(joinTree, preexistingWhereExpr).trim();  // trim leading blanks
    }


    /**
     * Returns the number of parameters in the expression.
     *
     * @return  the number of parameters in the expression.
     */
    public int getParamCount() {
        return paramCount;
    }

    /**
     * Returns the bean reached by the end of the path, failing rather than returning null.
     */
    private RDBMSBean getRDBMSBeanForId(String id)
    throws IllegalExpressionException {
	RDBMSBean currBean = JoinNode.getTerminalBean(joinTree, id);
	if (currBean == null)
	   throw new IllegalExpressionException(3
					       , " <cmr-field> " + id +
				" could not get RDBMSBean ! "
		        );
	return currBean;
    }


    /**
     * Returns the live map, not a copy, so callers see aliases registered later.
     */
    public Map getTableAliasMap() {
	return this.tableAliasMap;
    }


    /**
     * Processes a parameter variable in the expression and returns the SQL
     * representation of the variable.
     *
     * @param   expr the <code>Expression</code> representing the parameter
     * @exception IllegalExpressionException
     */
    private String getVariable(Expression expr) throws IllegalExpressionException {
        // Positions below 1 are rejected because they cannot be turned into a zero-based parameter
        // index.
        int pos = Integer.parseInt(expr.getSval());

	if (pos < 1)
	    throw new IllegalExpressionException(1,
		          "Parameters in EJB QL must be numbered 1 or greater. " +
			  "Finder '" + finder.getName() + "' has a parameter numbered: '" +
	                   pos + "' this must be corrected.  "
		     );
	// For a finder named findByPrimaryKey, positions above 1 give a bare placeholder without a
	// ParamNode or a type check.
	if (finder.getName().startsWith("findByPrimaryKey")) {
	    if (pos > 1)
	        return "?";
	}

        Class clas = finder.getParameterTypeAt(pos - 1);
	if (clas == null)
            throw new IllegalExpressionException(1
		                     , "cannot find a ParameterEntry for finder method: "
				     + finder.getName()
				     + " in the method signature for the Finder at "
				     + "  position: '" + pos + "'.  Please double check your"
				     + " finder method signature and your EJB QL Parameter"
				     + " numbering."
				    );
	// add a parameter to finder set
	ParamNode currPN = new ParamNode(rdbmsBean, nextParamName(), pos, clas, "",
			"",
			false,
			false,
			null,
			false
	    );

	    // Registered in both lists. The placeholder "?" carries no number, so the order of these
	    // registrations has to follow the order of placeholders in the SQL.
	    finder.addExternalParmList(currPN);
	    finder.addInternalParmList(currPN);
	return "?";
    }

    /**
     * Returns an array of ints that map the location of each parameter in
     * the expression to the position of its corresponding variable in
     * the EJB method signature.
     *
     * @return  an array of parameters.
     */
    public int[] getVariableMap() {
        // Copies the Integer entries into an int array in list order, for example [2, 1] for a
        // list holding 2 then 1.
        int[] variables = new int[variableMap.size()];
        int i = 0;
	Iterator e = variableMap.iterator();

        while (e.hasNext())
            variables[i++] = ((Integer) e.next()).intValue();

        return variables;
    }


    /**
     * True once select has run, even when its target is an entity object cast.
     */
    boolean hasSelectClause() {
	return hasSelectClause;
    }

    /**
     * Joins the terms of an expression with the given connector (AND, OR)
     * and returns the SQL representation.
     *
     * @param   expr the <code>Expression</code> whose terms are joined
     */
    private String join(Expression expr, String connector)
    throws IllegalExpressionException {
	// Vector form: term1 comes first and each element of terms follows, for example term1 a with
	// terms [b, c] gives "(a AND b AND c)".
	if (expr.terms != null) {
	    int i;
	    int size = expr.terms.size();
	    if (size <= 0)
	        throw new IllegalExpressionException(3,
					    " Expression has wrong number of terms in Vector:  "
					    + size);
	    if (expr.term1 == null)
	        throw new IllegalExpressionException(3
					    , " Expression has null term1");
	    StringBuffer sb = new StringBuffer("(");
	    sb.append(toSQL(expr.term1)).append(" ").append(connector).append(" ");
	    for (i = 0; i < size; i++) {
	        sb.append(toSQL((Expression) expr.terms.elementAt(i)));
	        if (i < size - 1)
		    sb.append(" ").append(connector).append(" ");
	    }
	    return sb.append(")").toString();
	}
	// Three-term form: the connector goes between term2 and term3 only, giving "(t1 t2 AND t3)".
	if (expr.term3 != null) {
            StringBuffer sb = new StringBuffer("(");
	    sb.append(toSQL(expr.term1)).append(" ");
	    sb.append(toSQL(expr.term2)).append(" ");
	    sb.append(connector).append(" ").append(toSQL(expr.term3));
	    return sb.append(")").toString();
        }
        // With neither a vector nor term3, two terms are required; a lone term1 throws.
        if (expr.term2 != null)
	    return "(" + toSQL(expr.term1) + " " + connector + " " + toSQL(expr.term2) + ")";
	throw new IllegalExpressionException(3,
		    " Expression cannot decode terms for SQLQueryExpander join operation ");

    }



    /**
     * Return the next parameter variable name.
     *
     * @return  the next parameter variable name.
     */
    public String nextParamName() {
        // Post-increment: with paramCount 0 this returns "param0" and leaves the count at 1.
        return "param" + paramCount++;
    }

    /**
     * Processes an expression representing an orderby clause in the EJB QL
     * query and hands the resulting columns to the finder.
     *
     * @param   expr the <code>Expression</code> representing the orderby clause
     */
    private String orderby(Expression expr) throws IllegalExpressionException {
	// Each term must be an ID and is resolved to its column text through getIdentifier, which can
	// add joins.
	Enumeration e;
	StringBuffer sb = new StringBuffer();
	e = expr.terms.elements();
	while (e.hasMoreElements()) {
	    Expression term = (Expression)e.nextElement();
	    if (term.type() != ID)
		throw new IllegalExpressionException(3
		                      , "WL_ORDERBY must be accompanied by a list of IDs."
				    + "  Instead we found: " + term.toString());
	    String sval = getIdentifier(term.getSval());
	    sb.append(sval).append(", ");
	}
	// Drops the last ", " and adds a space, so two columns give "WL0.a, WL0.b ".
	sb.setLength(sb.length() - 2);
	sb.append(" ");

	String orderByColBuffer = sb.toString();
	// The columns go to the finder both on their own and as a full ORDER BY clause; the clause's
	// place in the WHERE text stays empty.
	finder.setOrderbyColBuf(orderByColBuffer);
	finder.setOrderbySql(" ORDER BY " + orderByColBuffer + " ");
	return ""; // ORDER BY is not meaningful in isolation.
    }


    /**
     * Resolves the target of the SELECT clause after the query has been
     * processed and sets the select information on the finder.
     */
    void postprocessSelect()
    throws IllegalExpressionException {
	// Must run after toSQL, because selectId and entityObjectCast are only set while the SELECT
	// expression is translated.
	StringBuffer selectFieldBuf = new StringBuffer();
        boolean foundAField = false;

        if (selectId != null) {
            String id = finder.replaceCorrVars(selectId);
	    if (debug) Debug.say("\n\n postprocessSelect:  About to joinTree.parseJoin the Select ID: "
                                + id + "\n");
	    // Parsing the select path adds any joins it needs to the shared tree before the table and
	    // field are read from it.
	    joinTree.parseJoin(id);
            foundAField = JoinNode.endsInField(joinTree, id);
	    if (foundAField) {
		if (debug) Debug.say("  EJB QL SELECT CLAUSE: " + id + "  is a field");
		String tableAndField = JoinNode.getTableAndField(joinTree, id);
		if (debug) Debug.say("  SELECT Table and Field : " + tableAndField);
		finder.setSelectFieldColumn(tableAndField);
		RDBMSBean lastBean = JoinNode.getNode(joinTree, id).getRDBMSBean();
                String cmpFieldName = "";
		// The cmp-field name is the last path token, for example "name" from "o.customer.name".
		int lastIndex = id.lastIndexOf(".");
                if (lastIndex == -1)
		    cmpFieldName = id;
		else
		    cmpFieldName = id.substring(lastIndex + 1);

		Class fieldClass = lastBean.getCMPBeanDescriptor().getFieldClass(cmpFieldName);
		if (fieldClass == null) {
		    throw new IllegalExpressionException(1
					    , "SELECT clause: could not get Class corresponding to <cmp-field>: "
					    + cmpFieldName + ", in path: " + id + ", for Bean: "
					    + lastBean.getEjbName()
					    );
		}
		finder.setSelectFieldClass(fieldClass);
   		// Query type 3 is set for a field with no path and 5 for a field reached through a path.
   		if (id.indexOf(".") == -1) {
   		    finder.setQueryType(3);
   		} else {
   		    finder.setQueryType(5);
   		}
    	    } else {
		if (debug) Debug.say("  EJB QL SELECT CLAUSE: " + id + "  is not a field");
		// A path ending in a bean makes that bean the select target, and its alias becomes the
		// finder's target alias; query type 4 is set.
		JoinNode jn = JoinNode.getNode(joinTree, id);
		RDBMSBean currBean = jn.getRDBMSBean();
		finder.setSelectBeanTarget(currBean);
		String currAlias =  jn.getTableAlias();
		finder.setTargetTableAlias(currAlias);
		finder.setQueryType(4);
		if (debug) Debug.say("  EJB QL SELECT LOCAL BEAN set to " + currBean);
	    }
	} else if (entityObjectCast != null) {
	    // The cast name must have been declared by AS, and its join node is a direct child of the
	    // root.
	    if (finder.getASMap(entityObjectCast) == null)
		throw new IllegalExpressionException(1,
			"SELECT @@ clause: specifies '" + entityObjectCast + "', but this "
			+ " symbol is not defined in any AS declaration");
	    JoinNode jn = joinTree.getChild(entityObjectCast);
	    if (jn == null)
		throw new IllegalExpressionException(1,
			"SELECT @@ clause processing, could NOT find JoinNode for '" + entityObjectCast
			+ "'" + ", in JoinTree ");
	    String currAlias =  jn.getTableAlias();
	    finder.setTargetTableAlias(currAlias);
        }
    }


    /**
     * Processes the declarations of the FROM clause of a SubQuery.
     */
    private void preprocessFromForSubQuery(Expression expr, List excl) throws IllegalExpressionException {
	// Only AS and the two correlation forms are allowed. AS runs in subquery mode so its alias is
	// excluded and its name added to excl; CORR_IN is recorded as a join and CORR_FOR is not.
	if (expr.terms != null) {
	    Enumeration e = expr.terms.elements();
	    while (e.hasMoreElements()) {
		Expression idVar = (Expression)e.nextElement();
		switch (idVar.type()) {
		    case AS:
			    as(idVar, true, excl);
			    break;
		    case CORR_IN:
			    corr(idVar, true);
			    break;
		    case CORR_FOR:
			    corr(idVar, false);
			    break;
		    default:
			    // The error names the token from TYPE_NAMES when its type is within the table, and
			    // gives the raw number otherwise.
			    throw new IllegalExpressionException(2,
				 ((idVar.type() > TYPE_NAMES.length - 1)
				  ? " preprocessFromforSubQuery: CAN'T PROCESS TOKEN " + idVar.type()
				  : TYPE_NAMES[idVar.type()]));
	        }  // end switch
	    } // end while
	}  // end if terms
    }


    /**
     * Registers a Remote Finder used in an IN or NOT IN clause on a
     * Remote Relationship with the finder.
     */
    private boolean processRemoteFinder(Expression expr, String id, JoinNode joinTree, boolean isIn)
    throws IllegalExpressionException {
	// Handles an IN whose first element is a remote finder call; any other first element returns
	// false so the caller emits a plain SQL IN.
	Vector termsVect = expr.terms;
	int numterms = termsVect.size();
	if (numterms <= 0)
	    throw new IllegalExpressionException(3
				    , " IN Clause is missing terms, please check your EJB QL Query ");
	Expression remoteStuff = (Expression)termsVect.get(0);
	if (remoteStuff.type != REMOTE_FINDER)
	    return false;
	Vector remoteFinderVect = remoteStuff.terms;
	int remoteTerms = remoteFinderVect.size();
	// The call needs at least two terms: the EJB name and the finder method name. The remaining
	// terms are the call's arguments.
	if (remoteTerms < 2)
	    throw new IllegalExpressionException(3
			, " Remote Finder in IN must contain an at least an EJBName and a finder Method name");
	String method = null;
	Enumeration e = remoteFinderVect.elements();
	// the first term (the EJBName) is not used
	((Expression)e.nextElement()).getSval();
	method = ((Expression)e.nextElement()).getSval();
	List eList = new ArrayList();
        Expression expr2 = null;
        // VARIABLE arguments are registered as parameters through getVariable, so they take
        // parameter names and places in the finder's lists; every argument, variable or not, is
        // kept in eList.
        while (e.hasMoreElements()) {
		expr2 = (Expression)e.nextElement();
		if (expr2.type() == VARIABLE) {
		    getVariable(expr2);
		}
		eList.add(expr2);
	}
	// The bean reached by the path and its last cmr-field give the EjbEntityRef whose link name,
	// home and remote are stored with the call.
	RDBMSBean currBean = getRDBMSBeanForId(id);

	String lastId = getLastFieldFromId(id);
 	EjbEntityRef ejbRef = getEntityRefFromRDBMSBean(currBean, lastId);
        String linkName = ejbRef.getEjbRefName();
        String home = ejbRef.getHome();
	String remote = ejbRef.getRemote();
        RemoteFinderNode rfn =
	new RemoteFinderNode(currBean,
		                  lastId,
				  id,
				  13,
				  linkName,
				  home,
       				  remote,
				  method,
				  eList);
	if (verbose) Debug.say("Adding new RemoteFinderNode to Finder: " + rfn.toString());
	finder.addRemoteFinderNode(rfn);

	// The finder gets remote bean command 0 for IN and 1 for NOT IN. No SQL text is produced; the
	// caller returns an empty fragment.
	if (isIn)
	    finder.setRemoteBeanCommand(0);
        else
	    finder.setRemoteBeanCommand(1);

	return true;
    }


    /**
     * Aliases are "WL" plus the counter, so successive calls give WL0, WL1 and so on, even for the
     * same table.
     */
    public String registerTable(String tableName) {
       String temp = "WL" + tableAliasCount++;
       tableAliasMap.put(temp, tableName);
       return temp;
    }


    /**
     * Processes the root expression of the query by translating up to four
     * terms and joining them with blanks.
     *
     * @param   expr the root <code>Expression</code> of the EJB QL query.
     */
    private String root(Expression expr) throws IllegalExpressionException {
	// Terms are joined by single spaces. Clauses that return "" still add their separator, so
	// SELECT, FROM, WHERE gives "  WHERE ..." with two leading blanks.
	int count = expr.numTerms();
	StringBuffer sb = new StringBuffer();
	if (count > 0)
	    sb.append(toSQL(expr.term1));
	if (count > 1) {
	    sb.append(" ");
	    sb.append(toSQL(expr.term2));
	}
	if (count > 2) {
	    sb.append(" ");
	    sb.append(toSQL(expr.term3));
	}
	if (count > 3) {
	    sb.append(" ");
	    sb.append(toSQL(expr.term4));
	}
	return sb.toString();
    }

    /**
     * Processes the SELECT clause.  It records the selected ID or Entity Object
     * Cast and any DISTINCT qualifier; the SELECT itself is built later in
     * postprocessSelect.
     */
    private String select(Expression expr) throws IllegalExpressionException {

	// A DISTINCT or DISTINCT_USING_SQL marker in term1 sets the matching finder flag and moves the
	// real target to term2.
	Expression selectTarget = expr.term1;
	if (expr.term1.type == DISTINCT) {
	    finder.setSelectDistinct(true);
	    selectTarget = expr.term2;
        } else if (expr.term1.type == DISTINCT_USING_SQL) {
	    finder.setSelectDistinctUsingSQL(true);
	    selectTarget = expr.term2;
	}
	if (selectTarget == null)
	    throw new IllegalExpressionException(1,
		  "SELECT clause is missing it's target: either a <cmr-field>, a <cmp-field>, "
		  + "or an '@@' Entity Object Cast");
        if (selectTarget.type == ID) {
            selectId = selectTarget.getSval();

            if (debug && (selectId == null))
		throw new IllegalExpressionException(1,
                     "SELECT clause missing it's ID specification");

        } else if (selectTarget.type == ENTITY_OBJECT_CAST) {

	    entityObjectCast = selectTarget.getSval();

            // Make sure they specified a cast
            if (debug && (entityObjectCast == null))
		throw new IllegalExpressionException(1,
                     "SELECT clause missing it's Entity Object Cast specification");
	}
	// Select produces no text here; postprocessSelect fills in the select details later.
	hasSelectClause = true;
	return "";
    }

    public String tableAndField(String path)
    throws IllegalExpressionException {
   	// Parses nothing itself, so the path must already be in the join tree, as it is after
   	// doEQonBean's parseJoin.
   	return JoinNode.getTableAndField(joinTree, path);
    }


    /**
     * Processes a multiplication; a factor of -1 becomes a negation.
     */
    private String times(Expression expr) throws IllegalExpressionException {
	// Two integers with a factor of -1 fold into a negated literal, for example -1 * 5 gives "-5";
	// other pairs give "(3 * 4)".
	if ( (expr.term1.type == INTEGER) &&
	     (expr.term2.type == INTEGER)) {
	    long i1 = expr.term1.getIval();
	    long i2 = expr.term2.getIval();
	    if (i1 == -1)
		return Long.toString(-1 * i2);
	    if (i2 == -1)
		return Long.toString(-1 * i1);
	    String l1 = Long.toString(i1);
	    String l2 = Long.toString(i2);
	    return "(" + l1 + " * " + l2 + ")";
	}
	// An integer -1 times a float becomes a minus sign before the float's text, for example
	// "-2.5".
	if ( (expr.term1.type == INTEGER) &&
	     (expr.term2.type == FLOAT) &&
             (expr.term1.getIval() == -1))
	    return "-" + expr.term2.getSval();
        // Other products are emitted without parentheses as "a * b".
        return toSQL(expr.term1) + " * " + toSQL(expr.term2);
    }


    /**
     * Translates the whole query from its root; postprocessSelect should run after this.
     */
    public String toSQL() throws IllegalExpressionException {
	return toSQL(query);
    }


    /**
     * Processes an expression representing one term of the parse tree
     * in the EJB QL query and returns the SQL representation of that term.
     *
     * @param   expr the <code>Expression</code> representing a portion of
     * the EJB QL query
     */
    public String toSQL(Expression expr)
    throws IllegalExpressionException {
	if (debug) Debug.assert_(expr != null, "SQLQueryExpander.toSQL: query expression is null");
	// Every case returns, so reaching the throw below means the node type has no handler.
	switch(expr.type()) {
	    case AND: return join(expr, "AND");
	    case OR:  return join(expr, "OR");
            case NOT:
	    {
		// A NOT IN over a remote finder is checked first; otherwise NOT prefixes its translated
		// operand.
		StringBuffer beanInBuf = new StringBuffer();
		if (doNOTINonRemoteFinder(expr, beanInBuf))
		    return beanInBuf.toString();
	        return "NOT " + toSQL(expr.term1);
            }
	    case ISNULL: return doISNULL(expr, true);  // isNull
 	    case ISNOTNULL: return doISNULL(expr, false);  // is not null
	    case EQ: // special handling if id is a bean pointer
	    {
                // Bean-valued paths are expanded into one comparison per key column before the
                // plain "(a = b)" form is tried.
                StringBuffer beanBuf = new StringBuffer();
		if (doEQonBean(expr, beanBuf, true))  // isEquality = true
		    return beanBuf.toString();
		return twoTerm(expr, "=");
	    }
	    case LT:
		         return twoTerm(expr, "<");
            case GT:
		         return twoTerm(expr, ">");
	    case LE:
		         return twoTerm(expr, "<=");
	    case GE:
		         return twoTerm(expr, ">=");
	    case NE:
	    {
                StringBuffer beanBufa = new StringBuffer();
		if (doEQonBean(expr, beanBufa, false))  //isEquality = false
		    return beanBufa.toString();
		else
		    return twoTerm(expr, "<>");
	    }
            case LIKE:
                         return doLike(expr);
            case BETWEEN:
                         return " BETWEEN " + toSQL(expr.term1) + " AND " +
		         toSQL(expr.term2);
	    case IN:  // "IN"
	    {
		// A remote-finder IN is checked first; otherwise the list form gives "(WL0.x IN ( 1, 2))".
		StringBuffer beanInBuf = new StringBuffer();
		if (doINonRemoteFinder(expr, beanInBuf))
		    return beanInBuf.toString();
		if (expr.terms != null) {
		    int i;
		    int size = expr.terms.size();
		    if (size <= 0)
			throw new IllegalExpressionException(3,
				      " IN Expression has wrong number of terms in Vector:  "
				      + size);
		    if (expr.term1 == null)
			throw new IllegalExpressionException(3
				      , " IN Expression has null term1");
	            beanInBuf.append("(");
		    beanInBuf.append(toSQL(expr.term1)).append(" IN ( ");
		    for (i = 0; i < size; i++) {
			beanInBuf.append(toSQL((Expression) expr.terms.elementAt(i)));
			if (i < size - 1)
			    beanInBuf.append(", ");
			else
		            beanInBuf.append(")");
		    }
		    return beanInBuf.append(")").toString();
		}
		throw new IllegalExpressionException(3
					       , " IN Expression requires a Vector");
	    }
	    case VARIABLE:
	     	     return getVariable(expr);
	    case INTEGER:
	         return Long.toString(expr.getIval());
	    case STRING:
		       // Single quotes are doubled for SQL, so O'Brien becomes 'O''Brien'.
		       return "'" + expr.getSval().replace("'", "''") + "'";
 	    case ROOT:
                         return root(expr);
	    case WHERE:
	             return where(expr);
	    case CORR_IN:
			 return corr(expr, true);
	    case CORR_FOR:
			 return corr(expr, false);
	    case FROM:
	             return from(expr);
	    case FLOAT:
	             return expr.getSval();
	    case ID:
	             return getIdentifier(expr.getSval());
	    case SELECT:
	             return select(expr);
	    case TIMES:
		     return times(expr);
	    case AS:
	             return as(expr);
	    case ORDERBY:
	             return orderby(expr);
	    case COUNT:
	             return count(expr);
	    case ISEMPTY:  // is empty
 			 return doISEMPTY(expr, true); // isEmpty = true
	    case ISNOTEMPTY: // is not empty
 			 return doISEMPTY(expr, false); // isEmpty = false
	    case SUBQUERY:
	    		 return doSubQuery(expr);
	    case NULL:
	             return " NULL ";
	    case MIN:
	    case MAX:
	    case AVG:
	    // MIN, MAX, AVG and SUM share one handler that writes the function name from the node
	    // type.
	    case SUM: return twoTermAggregate(expr);

	}
	// Unknown node types are named from TYPE_NAMES when in range, otherwise reported by number.
	throw new IllegalExpressionException(2,
		      ((expr.type() > TYPE_NAMES.length - 1)
		      ? "UNKNOWN TOKEN "+ expr.type()
		      : TYPE_NAMES[expr.type()]));
    }


    private String twoTerm(Expression expr, String operator) throws IllegalExpressionException {
       // Always parenthesised, for example "(WL0.age > 21)", so operator precedence never depends
       // on the surrounding text.
       return "(" + toSQL(expr.term1) + " " + operator + " " + toSQL(expr.term2) + ")";
    }


    /**
     * Produces text such as "MAX(WL0.price) ". The switch repeats toSQL's type check so the method
     * fails on its own if called for another type.
     */
    private String twoTermAggregate(Expression expr) throws IllegalExpressionException {
    	StringBuffer sb = new StringBuffer();
        switch(expr.type()) {
	    case MIN: sb.append("MIN("); break;
	    case MAX: sb.append("MAX("); break;
	    case AVG: sb.append("AVG("); break;
	    case SUM: sb.append("SUM("); break;
	    default:
		throw new IllegalExpressionException(2,
		  ((expr.type() > TYPE_NAMES.length - 1)
		  ? " twoTermAggregate: CAN'T PROCESS TOKEN " + expr.type()
		  : TYPE_NAMES[expr.type()]));
	    }
    	// With exactly two terms, term2 must be one of the two modifier types, and its keyword is
    	// written before the argument; any other modifier throws.
    	if (expr.termCount == 2 ) {
	    switch(expr.term2.type()) {
		case ANY: sb.append("ALL "); break;
	        case DISTINCT: sb.append("DISTINCT "); break;
		default:
			throw new IllegalExpressionException(2,
			  ((expr.term2.type() > TYPE_NAMES.length - 1)
			  ? " twoTermAggregate: CAN'T PROCESS MODIFIER TOKEN " + expr.term2.type()
			  : TYPE_NAMES[expr.term2.type()]));
	    }
	}
    	sb.append(toSQL(expr.term1));
	sb.append(") ");
    	return sb.toString();
    }


    private String where(Expression expr) throws IllegalExpressionException {
	// Only term1 is translated; the WHERE keyword lets the caller place the text directly after
	// FROM.
	return "WHERE " + toSQL(expr.term1);
    }
}
