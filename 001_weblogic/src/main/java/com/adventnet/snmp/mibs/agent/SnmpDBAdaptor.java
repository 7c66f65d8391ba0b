/*
 * Answers SNMP get, get-next and set requests from a relational database through a JDBCAdapter,
 * using loaded MIB modules to tell scalars from table columns and to find a table's index columns.
 * Scalars are read and written with SQL text supplied by the caller, with $value substituted on
 * set. Table columns map to an SQL table named after the MIB table (or a name set explicitly),
 * with columns named by MIB labels and rows chosen by decoding the OID instance into index values.
 * All SQL runs through getResultString, which returns only the first cell of the first row and
 * records in getNextFlag whether a row came back; get-next relies on that flag to stay in a
 * column, move to the next column, or move to the next table through handleNextTable. Handlers
 * share the fields version, tableName, getNextFlag and isVarInteger, and each one looks nodes up
 * in mibOps, so MIBs must be loaded first and requests on one instance must run one at a time.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.RegistrationEvent;
import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.swing.JDBCAdapter;
import com.adventnet.utils.agent.utils_2;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Overrides processGetRequest, processGetNextRequest and processSetRequest of SimpleRequestHandler
 * to answer each varbind from SQL, keeping per-request state in instance fields rather than
 * locals.
 */
public class SnmpDBAdaptor extends SimpleRequestHandler {
    /**
     * Modes for getResultString: _QUERY returns the first cell of a result, _UPDATE runs a
     * statement and returns an empty string.
     */
    static final int _QUERY = 1;
    static final int _UPDATE = 2;

    /**
     * OID subtree reported to registration listeners; it must be set before
     * addRegistrationListener, because the listener is told only once, at that moment.
     */
    String registeredOid = ".1.3.6"; // registered by default
    JDBCAdapter jdbc = null;

    /**
     * The adapter is created here so the connection setters below can delegate to it at once; the
     * adaptor itself stores no URL, driver, user or password.
     */
    public SnmpDBAdaptor() {
        jdbc = new JDBCAdapter();
    }

    //implementation of Setter and Getter methods 
    public void setRegisteredOid(String OID) {
        this.registeredOid = OID;
    }

    public String getRegisteredOid() {
        return this.registeredOid;
    }

    /**
     * SQL table used for table columns; setTableName fixes it, otherwise execute and
     * processSetRequest rebuild it from the MIB on each request.
     */
    private String tableName;

    public void setTableName(String tName) {
        tableName = tName;
        // Turns off deriving the name from the MIB, which also stops get-next from crossing into
        // the next table; that path then reports no such instance.
        tableNameIsNull = false;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Statement run unchanged for a get or get-next on any scalar; its first cell becomes the
     * value of whichever scalar was requested, so one statement serves all scalars.
     */
    private String sqlGetForScalar;

    public void setSqlGetForScalar(String s) {
        sqlGetForScalar = s;
    }

    //setter for sqlSetForScalar
    private String sqlSetForScalar;

    /**
     * Statement for a scalar set; replaceForSet swaps its first $value for the new value, quoted
     * unless the value is an integer.
     */
    public void setSqlSetForScalar(String s) {
        sqlSetForScalar = s;
    }

    //URL list setter and getter
    public String[] getUrlList() {
        // Connection settings live only in the JDBCAdapter, so these accessors just pass through
        // to it.
        return jdbc.getUrlList();
    }

    public void setUrlList(String[] keepAlives) {
        jdbc.setUrlList(keepAlives);
    }

    public String getDriverName() {
        return jdbc.getDriverName();
    }

    public void setDriverName(String driverName) {
        jdbc.setDriverName(driverName);
    }

    //getter and setter for User
    public String getUserName() {
        return jdbc.getUserName();
    }

    public void setUserName(String user) {
        jdbc.setUserName(user);
    }

    //Password setter and getter
    public String getPassword() {
        return jdbc.getPassword();
    }

    public void setPassword(String pwd) {
        jdbc.setPassword(pwd);
    }

    /**
     * MIB lookup used by all three request handlers; it must be non-null before a request arrives,
     * which setMibFiles guarantees by creating one when absent.
     */
    AgentMibOperations mibOps;

    public AgentMibOperations getAgentMibOperations() {
        return mibOps;
    }

    public void setAgentMibOperations(AgentMibOperations agentMbOps) {
        mibOps = agentMbOps;
    }

    private String mibFiles;

    public String getMibFiles() {
        // Rebuilt from the loaded modules on every call, overwriting what setMibFiles stored; each
        // file name is followed by a space, so two modules give "a.mib b.mib ", and no MIB
        // operations give an empty string.
        mibFiles = "";
        utils_2.messageTrace("inside getMibModules");
        if (mibOps != null) {
            Enumeration enumm = mibOps.getMibModules();
            while (enumm.hasMoreElements()) {
                MibModule mbModule = (MibModule) enumm.nextElement();
                mibFiles += mbModule.getFileName() + " ";
                utils_2.messageTrace("mibModule = " + mibFiles);
            }
        }
        return mibFiles;
    }

    /**
     * Splits path at backslashes and rejoins the pieces with slash, the separator chosen by
     * setMibFiles.
     */
    private String convBackSlash(String path, String slash) {
        // The delimiter string holds a single backslash character, so each backslash separates
        // tokens and runs of backslashes collapse into one separator.
        StringTokenizer st = new StringTokenizer(path, "\\\\");
        String path2 = "";
        while (st.hasMoreTokens()) {
            String str1 = st.nextToken();
            path2 = path2 + slash + str1;
        }
        // Drops the separator added before the first token; e.g. mibs\x.mib with "/" builds
        // "/mibs/x.mib" and returns "mibs/x.mib". An empty path leaves path2 empty, and
        // substring(1, 0) then throws.
        return path2.substring(1, path2.length());
    }

    public void setMibFiles(String mib) {
        // The path is rebuilt for the running OS: on Windows backslashes stay, elsewhere they
        // become forward slashes.
        String osName = System.getProperty("os.name");
        String temp;
        if (osName.startsWith("Windows")) {
            temp = convBackSlash(mib,"\\");
        } else{
            temp = convBackSlash(mib,"/");
        }
        // Stores the converted path; getMibFiles later replaces it with the names of the modules
        // actually loaded.
        mibFiles = temp;
        if (mibOps == null)
            mibOps = new AgentMibOperations();
        // A failed load is only logged, with a stack trace at debug level 3, so the exception
        // never reaches the caller.
        try {
            mibOps.loadMibModule(temp);
        } catch (Exception ex) {
            utils_2.debugPrintMedium("Exception ocurred in setMibFiles");
            if (utils_2.debugLevel == 3)
                ex.printStackTrace();

        }
    }

    public void addRegistrationListener(RegistrationListener rl) {
        // Notifies the listener once, immediately, with this handler and registeredOid; nothing is
        // stored, so removeRegistrationListener has nothing to undo and later OID changes are not
        // reported.
        rl.registrationPerformed(new RegistrationEvent(this, this.registeredOid, null));
    }

    public void removeRegistrationListener(RegistrationListener rl) {
    }

    /**
     * SNMP version of the current request, kept so helpers without the request event can pass it
     * to the AgentUtil error calls.
     */
    private int version;

    protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent request) throws AgentSnmpException {
        utils_2.messageTrace("inside process get request");
        // Recorded first because execute, reached below, reports its errors with this field.
        version = request.getVersion();
        MibNode temp = mibOps.getMibNode(var.getObjectID());
        if (temp == null) {
            // An OID unknown to the loaded MIBs goes to AgentUtil.throwNoSuchInstance before the
            // node is dereferenced.
            AgentUtil.throwNoSuchInstance(request.getVersion());
        }
        // OID of the node's parent; its length is where AgentUtil.getInstance starts reading the
        // request OID below.
        int[] parent = temp.getParent().getOID();
        String toRet = null;

        if (temp.isScalar()) {
            utils_2.messageTrace("node is scalar node = " + temp.getLabel());
            if (temp == null) {
                // throw NO such instance 
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }
            int[] instanceOid = AgentUtil.getInstance((int[]) var.getObjectID().toValue(), parent.length);
            // Only a result with fewer than two elements, or with 0 as its second element, goes on
            // to the query; any other instance is reported as no such instance.
            if (instanceOid.length >= 2 && instanceOid[1] != 0) {
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }
            // -96 is the request type processGetRequest passes to execute, which for a scalar runs
            // sqlGetForScalar as it stands.
            toRet = execute(false, -96, var);
        } else if (temp.isTableColumn()) {
            utils_2.messageTrace("node is table node = " + temp.getLabel());
            // For a table column, execute decodes the instance part of the OID into index values
            // and selects that row.
            toRet = execute(true, -96, var);
        } else {
            utils_2.messageTrace("node is unidentifible = " + temp.getLabel());
            AgentUtil.throwNoSuchInstance(request.getVersion());

        }
        // Syntax codes are the ones getSnmpVar handles: 2 SnmpInt, 4 SnmpString, 6 SnmpOID, 64
        // SnmpIpAddress.
        byte syntax = temp.getSyntax().getType();
        // An integer column with no row or no configured query becomes no such instance, since
        // Integer.parseInt(null) in getSnmpVar would otherwise throw NumberFormatException.
        if (syntax == 2 && toRet == null) {
            AgentUtil.throwNoSuchInstance(request.getVersion());
        }
        // Other syntaxes hand a null result on to the SnmpVar constructors, and a syntax outside
        // the four cases sets a null variable.
        var.setVariable(getSnmpVar(syntax, toRet));
    }

    /**
     * Turns the first SQL cell, already text, into the SnmpVar for the column's syntax; e.g.
     * syntax 2 with "42" gives SnmpInt 42, syntax 4 with "eth0" gives SnmpString eth0.
     */
    private SnmpVar getSnmpVar(byte syntax, String toRet) {
        switch (syntax) {
            case 2:
                return new SnmpInt(Integer.parseInt(toRet));
            case 4:
                return new SnmpString(toRet);
            case 6:
                return new SnmpOID(toRet);
            case 64:
                return new SnmpIpAddress(toRet);
        }
        return null;
    }

    protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent request) throws AgentSnmpException {
        utils_2.messageTrace("inside process get next request");
        version = request.getVersion();
        // Unlike processGetRequest, the node is used without a null check, so the requested OID
        // must resolve in the loaded MIBs.
        MibNode temp = mibOps.getMibNode(var.getObjectID());
        String toRet = null;
        MibNode nextNode = null;
        MibNode theNode = null;
        if (temp.isScalar()) {
            utils_2.messageTrace("node is scalar node = " + temp.getLabel());
            // -95 is the get-next request type; for a scalar, execute answers with the .0 instance
            // or reports no next object.
            toRet = execute(false, -95, var);
        } else if (temp.isTableColumn()) {
            utils_2.messageTrace("node is table node = " + temp.getLabel());
            toRet = execute(true, -95, var);
        } else if (temp.isTableEntry()) {
            utils_2.messageTrace("node is table entry = " + temp.getLabel());
            // A table entry is replaced by its first column with no instance, so execute sees an
            // empty instance and returns the first row.
            theNode = (MibNode) (temp.getChildList().elementAt(0));
            var.setObjectID(new SnmpOID(theNode.getOID()));
            toRet = execute(true, -95, var);
        } else if (temp.isTable()) {
            utils_2.messageTrace("node is table= " + temp.getLabel());
            // A table descends two levels, table to entry to first column, and then takes the same
            // empty-instance path.
            theNode = (MibNode) temp.getChildList().elementAt(0);
            theNode = (MibNode) theNode.getChildList().elementAt(0);
            var.setObjectID(new SnmpOID(theNode.getOID()));
            toRet = execute(true, -95, var);
        } else {
            utils_2.messageTrace("" + "node is unidentifible = " + temp.getLabel());
            // Any other node, such as a group, moves to the next leaf node; with none left the
            // walk ends with no next object.
            nextNode = temp.getNextLeafNode();
            if (nextNode == null) {
                AgentUtil.throwNoNextObject();
            }
            utils_2.messageTrace("unidentifible = " + nextNode.getLabel());
            var.setObjectID(new SnmpOID(nextNode.getOID()));
            // The next leaf decides the path: a scalar goes to the scalar branch of execute,
            // anything else to the table branch.
            if (nextNode.isScalar()) {
                toRet = execute(false, -95, var);
            } else {
                toRet = execute(true, -95, var);
            }
        }
        // Looked up again because execute may have rewritten the varbind OID to another column or
        // table, and the value must be encoded with the syntax of the node actually answered.
        temp = mibOps.getMibNode(var.getObjectID());
        byte syntax = temp.getSyntax().getType();
        var.setVariable(getSnmpVar(syntax, toRet));
    }

    /**
     * True until setTableName is called; while true the table name is recomputed from the MIB per
     * request and get-next may continue into the next table.
     */
    boolean tableNameIsNull = true;

    private String getNameOfTheTable(MibNode node) {
        // The column's grandparent is the table node; its label is cut at the last
        // case-insensitive "table", so ifTable gives if, and a label without "table" is used
        // whole.
        String tempName = node.getParent().getParent().getLabel();
        int index1 = 0;
        if ((index1 = tempName.trim().toLowerCase().lastIndexOf("table")) != -1) {
            //drop the trailing "table" from the name
            tempName = tempName.substring(0, index1);
        }
        utils_2.messageTrace("returnng table name = " + tempName);
        return tempName;
    }

    /**
     * Returns the text value for var and, on get-next, rewrites var's OID to the instance it
     * actually answered. isTable selects the scalar or table path; requestType is -96 from
     * processGetRequest or -95 from processGetNextRequest. Columns and index columns are addressed
     * by their MIB labels.
     */
    private String execute(boolean isTable, int requestType, SnmpVarBind var) throws AgentSnmpException {
        utils_2.messageTrace("inside process excecte");
        String toRet = null;
        String sqlQuery = null;
        MibNode temp = mibOps.getMibNode(var.getObjectID());
        if (!isTable) {
            try {
                // Scalar get: with no configured query the result is null, and processGetRequest
                // decides what null means for the syntax.
                if (requestType == -96) {
                    if (sqlGetForScalar == null)
                        return null;
                    sqlQuery = sqlGetForScalar;
                    utils_2.messageTrace("1 " + sqlQuery);
                    toRet = getResultString(sqlQuery, _QUERY);
                    return toRet;
                }

                // Part of the requested OID beyond the scalar's OID; a leading 0 means the request
                // already named the .0 instance, so this scalar has no later instance.
                int[] instance = utils_2.diffOfIntArrays((int[]) var.getObjectID().toValue(), temp.getOID());
                if (instance.length > 0 && instance[0] == 0) {
                    AgentUtil.throwNoNextObject();
                }
                // Otherwise the answer is the .0 instance: the OID becomes the scalar's OID plus
                // one 0 subidentifier, and the same query as a get runs.
                sqlQuery = sqlGetForScalar;
                utils_2.messageTrace("2 " + sqlQuery);
                // the scalar instance is .0
                var.setObjectID(AgentUtil.getColumnarOid(temp.getOID(), new int[1]));

                toRet = getResultString(sqlQuery, _QUERY);
                return toRet;
            } catch (Exception ex) {
                // Errors from the query or the OID rewrite end as no such instance, using the
                // version stored by the caller.
                if (utils_2.debugLevel == 3)
                    ex.printStackTrace();
                AgentUtil.throwNoSuchInstance(version);
            }
        }
        // Instance part of the OID after the column's OID; empty when get-next starts at a column,
        // an entry or a table.
        int instanceOid[] = utils_2.diffOfIntArrays((int[]) var.getObjectID().toValue(), temp.getOID());
        // Recomputed per request while no fixed name is set, because handleNextTable may have left
        // another table's name in the field.
        if (tableNameIsNull)
            tableName = getNameOfTheTable(temp);
        MibNode parent = temp.getParent();
        // Index columns of the row in MIB order; every array below is sized from this vector.
        Vector indexVector = temp.getIndexes(mibOps);
        if (indexVector == null) {
            utils_2.messageTrace("indexVector is null+++++");
        }
        // Name of the entry's first index, looked up only for the trace below; its syntax does not
        // affect any query.
        String oidOfIdent = parent.getIndexNames().elementAt(0).toString();
        MibNode id = mibOps.getMibNode(oidOfIdent);
        LeafSyntax snxt = id.getSyntax();
        if (snxt != null) {
            utils_2.messageTrace("System is not null ");
        }
        utils_2.messageTrace(" Instance Oid is " + utils_2.arrayToString(instanceOid));

        {
            MibNode[] myNode = new MibNode[indexVector.size()];
            byte[] type = new byte[indexVector.size()];
            StringBuffer indexTypes = new StringBuffer();
            StringBuffer nextConditions = new StringBuffer();
            StringBuffer conditions = new StringBuffer();
            int i = 0;
            for (i = 0; i < indexVector.size(); i++) {
                myNode[i] = (MibNode) indexVector.elementAt(i);
                type[i] = myNode[i].getSyntax().getType();
                // Only the first index label is kept: get-next orders and steps rows by this
                // column alone, so with several indexes the row chosen is the one with the
                // smallest, or next larger, first index.
                if (i == 0) {
                    indexTypes.append(myNode[i].getLabel());
                }
            }
            SnmpVar sVar[] = new SnmpVar[indexVector.size()];
            String retVal[] = new String[indexVector.size()];
            // Decodes the instance subidentifiers into one value per index by syntax; the null
            // checks below leave retVal null when nothing is decoded, as with an empty instance.
            sVar = AgentUtil.resolveIndex(instanceOid, type);
            for (i = 0; i < indexVector.size(); i++) {
                // Integer indexes go into SQL bare, e.g. a decoded ifIndex of 3 gives ifIndex=3
                // for a get and ifIndex>3 for get-next; other syntaxes are quote-escaped and
                // wrapped in quotes.
                if (type[i] == 2) {
                    utils_2.messageTrace("111111        " + indexVector.size());
                    if (sVar != null) {
                        retVal[i] = ((Integer) sVar[i].getVarObject()).toString();
                    }
                    if (i == 0) {
                        nextConditions.append(myNode[i].getLabel() + ">" + retVal[i]);
                    }
                    // conditions joins every index with AND to pick one row, while nextConditions
                    // tests only the first index with > to find later rows.
                    conditions.append((i > 0 ? " AND " : "") + myNode[i].getLabel() + "=" + retVal[i]);
                } else {
                    utils_2.messageTrace("222222");
                    if (sVar != null)
                        retVal[i] = escapeQuotes((String) sVar[i].getVarObject());
                    if (i == 0) {
                        nextConditions.append(myNode[i].getLabel() + ">'" + retVal[i] + "'");
                    }
                    conditions.append((i > 0 ? " AND " : "") + myNode[i].getLabel() + "=" + "'" + retVal[i] + "'");

                }
                utils_2.messageTrace("Decoded Index Value = " + retVal[i]);
            }

            String inlineTemp = null;
            if (requestType == -95) { //get next request
                if (instanceOid.length <= 0) {
                    utils_2.messageTrace("333333333");
                    // Empty instance: the target OID starts as the column OID and receives the
                    // index values of the first row in first-index order.
                    int targetOid[] = utils_2.addIntArrays(temp.getParent().getOID(), new int[]{temp.getSubid()});
                    for (i = 0; i < indexVector.size(); i++) {
                        //get all resultset for indexes belonging to myNode[i] 
                        sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
                        try {
                            // The ordered query's first cell is the smallest first-index value in
                            // the table.
                            inlineTemp = getResultString(sqlQuery, _QUERY);
                        } catch (Exception ex) {
                            utils_2.messageTrace("problem at 100");
                        }
                        if (inlineTemp != null) {
                            sVar = null;
                            String strCond = null;
                            // Quoting follows the first index's syntax because the row condition
                            // always tests the first index column.
                            if (type[0] == 2) {
                                strCond = indexTypes.toString() + "=" + inlineTemp;
                            } else {
                                strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                            }
                            // Reads index column i from the row found above, so every index value
                            // appended to the OID comes from that same row.
                            sqlQuery = "select " + myNode[i].getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                            utils_2.messageTrace("3 " + sqlQuery);
                            try {
                                inlineTemp = null;
                                inlineTemp = getResultString(sqlQuery, _QUERY);
                            } catch (Exception ex) {
                                utils_2.messageTrace("problem at 100");
                            }

                        }
                        if (inlineTemp != null) {
                            // getOid appends the encoded index value; when no value was read the
                            // OID is left unchanged for this index.
                            targetOid = getOid(targetOid, type[i], inlineTemp).toIntArray();
                        } else {
                            utils_2.messageTrace("3.  toRet is null ");
                        }
                    }
                    // The varbind now names the first instance, and the value is then read from
                    // that same row.
                    var.setObjectID(new SnmpOID(targetOid));
                    sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
                    try {
                        inlineTemp = null;
                        inlineTemp = getResultString(sqlQuery, _QUERY);
                    } catch (Exception ex) {
                        utils_2.messageTrace("problem at 100");
                    }
                    if (inlineTemp != null) {
                        sVar = null;
                        String strCond = null;
                        if (type[0] == 2) {
                            strCond = indexTypes.toString() + "=" + inlineTemp;
                        } else {
                            strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                        }
                        sqlQuery = "select " + temp.getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                        utils_2.messageTrace("3 " + sqlQuery);
                        try {

                            return getResultString(sqlQuery, _QUERY);
                        } catch (Exception ex) {
                            utils_2.messageTrace("problem at 100");
                        }

                    }
                    // An empty table reaches here with null, and processGetNextRequest encodes
                    // whatever comes back.
                    return inlineTemp;
                } else {
                    utils_2.messageTrace("44444444");
                    // Non-empty instance: search for the row whose first index is the next larger
                    // than the current one.
                    int targetOid[] = temp.getOID();
                    for (i = 0; i < indexVector.size(); i++) {
                        //get all resultset for indexes belonging to myNode[i] 
                        sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " where( " + nextConditions.toString() + ")" + " order by " + indexTypes.toString();
                        try {
                            inlineTemp = null;
                            inlineTemp = getResultString(sqlQuery, _QUERY);
                        } catch (Exception ex) {
                            utils_2.messageTrace("problem at 100");
                        }
                        if (inlineTemp != null) {
                            sVar = null;
                            String strCond = null;
                            if (type[0] == 2) {
                                strCond = indexTypes.toString() + "=" + inlineTemp;
                            } else {
                                strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                            }
                            sqlQuery = "select " + myNode[i].getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                            utils_2.messageTrace("3 " + sqlQuery);
                            try {
                                inlineTemp = getResultString(sqlQuery, _QUERY);
                            } catch (Exception ex) {
                                utils_2.messageTrace("problem at 100");
                            }
                        }
                        // Appends the next row's index values to the column OID.
                        if (inlineTemp != null) {
                            targetOid = getOid(targetOid, type[i], inlineTemp).toIntArray();
                        } else {
                            utils_2.messageTrace("1.  toRet is null ");
                        }
                    }
                    var.setObjectID(new SnmpOID(targetOid));
                    // getNextFlag comes from the last getResultString call in the loop: false
                    // means a row with a larger first index exists, so the value is read from that
                    // row in the same column.
                    if (!getNextFlag) {
                        //conditions to get the next property value instance
                        sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " where( " + nextConditions.toString() + ")" + " order by " + indexTypes.toString();
                        try {
                            inlineTemp = null;
                            inlineTemp = getResultString(sqlQuery, _QUERY);
                        } catch (Exception ex) {
                            utils_2.messageTrace("problem at 100");
                        }
                        if (inlineTemp != null) {
                            sVar = null;
                            String strCond = null;
                            if (type[0] == 2) {
                                strCond = indexTypes.toString() + "=" + inlineTemp;
                            } else {
                                strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                            }
                            sqlQuery = "select " + temp.getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                            utils_2.messageTrace("3 " + sqlQuery);
                            try {
                                return getResultString(sqlQuery, _QUERY);
                            } catch (Exception ex) {
                                utils_2.messageTrace("problem at 100");
                            }
                        }
                        return inlineTemp;
                    } else {
                        utils_2.messageTrace("5555555");
                        // last column of the table: continue with the next table
                        if (((MibNode) temp.getParent().getChildList().lastElement()).getSubid() == (temp.getSubid())) {
                            // Crossing into the next table happens only while the table name comes
                            // from the MIB; a fixed name ends the walk with no such instance.
                            if (tableNameIsNull)
                                return handleNextTable(temp, var);
                            else {
                                AgentUtil.throwNoSuchInstance(version);
                                return inlineTemp;
                            }
                        } else {
                            // temp now refers to the next leaf node, whose label names the column
                            // read below and whose OID starts the target.
                            temp = temp.getNextLeafNode();
                            //target next node label
                            targetOid = utils_2.addIntArrays(temp.getParent().getOID(), new int[]{temp.getSubid()});

                            for (i = 0; i < indexVector.size(); i++) {
                                //get all resultset for indexes belonging to myNode[i] 
                                sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
                                try {
                                    inlineTemp = getResultString(sqlQuery, _QUERY);
                                } catch (Exception ex) {
                                    utils_2.messageTrace("problem at 100");
                                }
                                if (inlineTemp != null) {
                                    sVar = null;
                                    String strCond = null;
                                    if (type[0] == 2) {
                                        strCond = indexTypes.toString() + "=" + inlineTemp;
                                    } else {
                                        strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                                    }

                                    sqlQuery = "select " + myNode[i].getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                                    utils_2.messageTrace("3 " + sqlQuery);
                                    try {
                                        inlineTemp = null;
                                        inlineTemp = getResultString(sqlQuery, _QUERY);
                                    } catch (Exception ex) {
                                        utils_2.messageTrace("problem at 100");
                                    }

                                }
                                if (inlineTemp != null) {
                                    targetOid = getOid(targetOid, type[i], inlineTemp).toIntArray();
                                } else {
                                    utils_2.messageTrace("2.  toRet is null ");
                                }
                            }
                            // The varbind is moved to the first instance of the new column before
                            // its value is read.
                            var.setObjectID(new SnmpOID(targetOid));
                            sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
                            try {
                                inlineTemp = getResultString(sqlQuery, _QUERY);
                            } catch (Exception ex) {
                                utils_2.messageTrace("problem at 100");
                            }
                            if (inlineTemp != null) {
                                sVar = null;
                                String strCond = null;
                                if (type[0] == 2) {
                                    strCond = indexTypes.toString() + "=" + inlineTemp;
                                } else {
                                    strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                                }

                                sqlQuery = "select " + temp.getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                                utils_2.messageTrace("3 " + sqlQuery);
                                try {
                                    inlineTemp = null;
                                    // inlineTemp is cleared before the read, so a failing read
                                    // falls through to the null toRet returned at the end.
                                    return getResultString(sqlQuery, _QUERY);
                                } catch (Exception ex) {
                                    utils_2.messageTrace("problem at 100");
                                }

                            } else {
                                return inlineTemp;
                            }
                        }
                    }
                }
            } else if (requestType == -96) {
                // Get on a table column chooses the row by all index values, e.g. select ifDescr
                // FROM if where( ifIndex=3).
                sqlQuery = "select " + temp.getLabel() + " FROM " + tableName + " where( " + conditions.toString() + ")";
                utils_2.messageTrace("9 " + sqlQuery);
                try {
                    toRet = getResultString(sqlQuery, _QUERY);
                } catch (Exception e) {
                    // A failed read leaves toRet null, which processGetRequest turns into no such
                    // instance for integer columns.
                    if (utils_2.debugLevel == 3)
                        e.printStackTrace();
                    utils_2.messageTrace("problem in getting the response");
                }
            }
        }
        return toRet;
    }

    /**
     * Answers a get-next that ran past a table's last column by moving to the next leaf node and
     * returning the value of its first row, with var's OID set to that instance. It overwrites the
     * shared tableName with the new table's name; this path runs only while tableNameIsNull is
     * true, so the next request recomputes the name.
     */
    private String handleNextTable(MibNode temp, SnmpVarBind var) throws AgentSnmpException {
        String toRet = null;
        String sqlQuery = null;
        // No further leaf node means the walk has reached the end of the loaded MIBs.
        temp = temp.getNextLeafNode();
        if (temp == null) {
            AgentUtil.throwNoSuchInstance(version);
            return null;
        }
        // The new table name comes from the new column's table node, by the same rule as in
        // execute.
        tableName = getNameOfTheTable(temp);
        Vector indexVector = temp.getIndexes(mibOps);
        String inlineTemp = null;
        // Syntax of the first index, 2 until the loop reads it; it decides whether row conditions
        // quote the value.
        byte type = 2;
        if (temp.isScalar()) {
            // A scalar after the last table is not walked into here; the request ends with no such
            // instance.
            AgentUtil.throwNoSuchInstance(version);
        }
        LeafSyntax snxt;
        int i = 0;
        StringBuffer indexTypes = new StringBuffer();
        // As in execute, only the first index label is used for ordering and row conditions.
        for (i = 0; i < indexVector.size(); i++) {
            if (i == 0) {
                indexTypes.append(((MibNode) indexVector.elementAt(i)).getLabel());
            }
        }
        // Target starts as the new column's OID, built from its parent entry's OID and its own
        // subidentifier.
        int targetOid[] = utils_2.addIntArrays(temp.getParent().getOID(), new int[]{temp.getSubid()});
        for (i = 0; i < indexVector.size(); i++) {
            snxt = ((MibNode) indexVector.elementAt(i)).getSyntax();
            if (i == 0) {
                type = snxt.getType();
            }

            //get all resultset for indexes of the next table
            sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
            try {
                inlineTemp = getResultString(sqlQuery, _QUERY);
            } catch (Exception ex) {
                utils_2.messageTrace("problem at 100");
            }
            if (inlineTemp != null) {
                String strCond = null;
                if (type == 2) {
                    strCond = indexTypes.toString() + "=" + inlineTemp;
                } else {
                    strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
                }

                sqlQuery = "select " + ((MibNode) indexVector.elementAt(i)).getLabel() + " FROM " + tableName + " where (" + strCond + ")";
                utils_2.messageTrace("3 " + sqlQuery);
                try {
                    inlineTemp = null;
                    inlineTemp = getResultString(sqlQuery, _QUERY);
                } catch (Exception ex) {
                    utils_2.messageTrace("problem at 100");
                }

            }
            if (inlineTemp != null) {
                // Each index value is encoded with its own syntax, while the row condition above
                // uses the first index's.
                targetOid = getOid(targetOid, snxt.getType(), inlineTemp).toIntArray();
            } else {
                utils_2.messageTrace("13.  toRet is null ");
            }
        }
        // The varbind names the new table's first instance before its value is read.
        var.setObjectID(new SnmpOID(targetOid));
        sqlQuery = "select " + indexTypes.toString() + " FROM " + tableName + " order by " + indexTypes.toString();
        try {
            inlineTemp = getResultString(sqlQuery, _QUERY);
        } catch (Exception ex) {
            utils_2.messageTrace("problem at 100");
        }
        if (inlineTemp != null) {
            String strCond = null;
            if (type == 2) {
                strCond = indexTypes.toString() + "=" + inlineTemp;
            } else {
                strCond = indexTypes.toString() + "=" + "'" + escapeQuotes(inlineTemp) + "'";
            }

            sqlQuery = "select " + temp.getLabel() + " FROM " + tableName + " where (" + strCond + ")";
            utils_2.messageTrace("3 " + sqlQuery);
            try {
                inlineTemp = null;
                inlineTemp = getResultString(sqlQuery, _QUERY);

            } catch (Exception ex) {
                utils_2.messageTrace("problem at 100");
            }

        } else {
            return inlineTemp;
        }

        // Returns the new column's value for that first row; null when the table is empty or the
        // read fails.
        return inlineTemp;
    }

    /**
     * Appends an index value to an OID: integer (2) and IP address (64) syntaxes convert the text
     * straight into subidentifiers, other syntaxes pass the text's length along with its converted
     * values.
     */
    private SnmpOID getOid(int[] oid, byte syntax, String str) {
        SnmpOID toRet = null;
        if (syntax == 2 || syntax == 64) {
            toRet = AgentUtil.getColumnarOid(oid, utils_2.stringToIntArray(str));
        } else {
            toRet = AgentUtil.getColumnarOid(oid, str.length(), utils_2.stringToIntegerArray(str));
        }
        return toRet;
    }

    /**
     * Written by every getResultString call: true when the query returned no cell, false when it
     * did; execute reads it right after its query loops to choose where get-next goes.
     */
    boolean getNextFlag = true;
    /**
     * Rows of the last query, held only while the first cell is read and then cleared.
     */
    private Vector rows;

    /**
     * @desc     returns the string resultset of querying
     * @param    query sql query to be executed by the jdbc server
     *           mode to decide whether this is get or set request (_QUERY --get,or _UPDATE ---set)
     * @return   the string value of resultset 
     */
    private String getResultString(String query, int i) throws Exception {
        // Reset first, so any path without a result, an exception included, leaves the flag
        // meaning no row.
        getNextFlag = true;
        String toRet = null;
        try {
            if (i == _QUERY) {
                try {
                    jdbc.executeQuery(query);
                    rows = jdbc.getRows();
                    if (rows.size() > 0) {
                        // Only the first column of the first row is used; e.g. rows (3, 'a') and
                        // (5, 'b') yield "3".
                        if (((Vector) rows.elementAt(0)).size() > 0) {
                            getNextFlag = false;
                            toRet = ((Vector) rows.elementAt(0)).elementAt(0).toString();
                            utils_2.messageTrace("resltset is not null");
                        }
                    }
                    rows = null;
                } catch (Exception ex) {
                    utils_2.debugPrintMedium("closing the resuktset : " + query);
                    throw ex;
                }
            } else if (i == _UPDATE) {
                // Statements that change data go through the same executeQuery call; the empty
                // string signals success, and a mode other than the two constants returns null.
                jdbc.executeQuery(query);
                return "";
            }

        } catch (SQLException ex) {
            // SQL errors are logged with the statement and rethrown, leaving each caller to turn
            // them into an SNMP error or a trace.
            utils_2.debugPrintMedium("Error in following sqlstatement: " + query);
            throw ex;
        }
        return toRet;
    }

    // doubles single quotes so a value cannot end its SQL string literal
    private String escapeQuotes(String value) {
        // Null passes through unchanged; otherwise every single quote is doubled, e.g. it's
        // becomes it''s.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Set by processSetRequest from the type of the incoming value and read later by replaceForSet
     * to choose quoting, so both must run within one request.
     */
    private boolean isVarInteger = true;

    protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent request) throws AgentSnmpException {
        utils_2.messageTrace("inside process set request");
        version = request.getVersion();
        String sqlQuery;
        
        String temp1;
        // Integer values are written as decimal text; any other value is cast to String and
        // quote-escaped so later code can wrap it in quotes.
        if (var.getVariable() instanceof SnmpInt) {
            isVarInteger = true;
            utils_2.messageTrace("inside the sting type");
            temp1 = ((Integer) var.getVariable().getVarObject()).toString();
            utils_2.messageTrace("var = " + temp1);
        } else {
            isVarInteger = false;
            utils_2.messageTrace("inside the sting type");
            temp1 = escapeQuotes((String) var.getVariable().getVarObject());
            utils_2.messageTrace("var = " + temp1);
        }
        MibNode temp = mibOps.getMibNode(var.getObjectID());
        if (temp == null) {
            AgentUtil.throwNoSuchInstance(version);
        }
        // Read-only and not-accessible nodes refuse the write before any SQL runs.
        if (temp.getAccess() == MibNode.READ_ONLY || temp.getAccess() == MibNode.NOT_ACCESSIBLE) {
            AgentUtil.throwNoAccess(version);
        }
        int[] parent = temp.getParent().getOID();
        String toRet = null;
        if (temp.isScalar()) {
            utils_2.messageTrace("temp is scalar temp = " + temp.getLabel());
            if (temp == null) {
                // throw NO such instance 
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }
            int[] instanceOid = AgentUtil.getInstance((int[]) var.getObjectID().toValue(), parent.length);

            // Same instance rule as a scalar get: only a second element of 0, or none, is
            // accepted.
            if (instanceOid.length >= 2 && instanceOid[1] != 0) {
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }
            // Scalar set runs the configured statement with the value substituted; a SQL failure
            // is reported as no access.
            sqlQuery = replaceForSet(sqlSetForScalar, temp1);
            utils_2.messageTrace("10 " + sqlQuery);

            try {
                toRet = getResultString(sqlQuery, _UPDATE);
            } catch (Exception e) {
                utils_2.messageTrace("Exception in set ");
                AgentUtil.throwNoAccess(version);
            }
            return;
        }
        // Anything that is neither a scalar nor a table column cannot be written.
        if (!temp.isTableColumn()) {
            utils_2.messageTrace("node is unidentifible = " + temp.getLabel());
            AgentUtil.throwNoSuchInstance(version);

        }
        Vector indexVector = temp.getIndexes(mibOps);
        int[] tempOid = (int[]) var.getObjectID().toValue();
        int[] instanceOid = utils_2.diffOfIntArrays(tempOid, temp.getOID());

        MibNode[] myNode = new MibNode[indexVector.size()];
        byte[] type = new byte[indexVector.size()];
        int i = 0;
        for (i = 0; i < indexVector.size(); i++) {
            myNode[i] = (MibNode) indexVector.elementAt(i);
            type[i] = myNode[i].getSyntax().getType();
        }
        SnmpVar sVar[] = new SnmpVar[indexVector.size()];
        String retVal[] = new String[indexVector.size()];
        StringBuffer conditions = new StringBuffer();
        // Unlike the get-next path, every index joins the condition with AND, e.g. integer indexes
        // a and b with values 1 and 2 give a=1 AND b=2.
        sVar = AgentUtil.resolveIndex(instanceOid, type);
        for (i = 0; i < indexVector.size(); i++) {
            myNode[i] = (MibNode) indexVector.elementAt(i);
            type[i] = myNode[i].getSyntax().getType();
            if (type[i] == 2) {
                utils_2.messageTrace("4444444        " + indexVector.size());
                if (sVar != null) {
                    retVal[i] = ((Integer) sVar[i].getVarObject()).toString();
                }
                conditions.append(myNode[i].getLabel() + "=" + retVal[i]);
            } else {
                utils_2.messageTrace("5555");
                if (sVar != null) {
                    retVal[i] = escapeQuotes((String) sVar[i].getVarObject());
                }
                conditions.append(myNode[i].getLabel() + "=" + "'" + retVal[i] + "'");
            }
            if (i < indexVector.size() - 1) {
                conditions.append(" AND ");
            }
            utils_2.messageTrace("Decoded Index Value = " + retVal[i]);
        }
        if (tableNameIsNull)
            tableName = getNameOfTheTable(temp);
        // Reads the current cell to choose between update and insert.
        sqlQuery = "select " + temp.getLabel() + " from " + tableName + " where " + conditions.toString();
        utils_2.messageTrace("sql Query toret " + sqlQuery);
        try {
            toRet = getResultString(sqlQuery, _QUERY);
            utils_2.messageTrace("toRet value " + toRet);
        } catch (Exception e) {
            utils_2.messageTrace("Exception in set ");
            AgentUtil.throwNoAccess(version);
        }

        // No value came back, so a new row is inserted with a value for every column of the entry;
        // otherwise only the requested column of the matching row is updated.
        if (toRet == null) {
            utils_2.messageTrace("***inside insert");
            String values = getValues(temp, temp1, myNode, retVal);
            sqlQuery = "insert into " + tableName + " values( " + values + ")";
        } else {
            String inte = temp1;
            // String values were escaped above and are quoted here; integers stay bare.
            if (!isVarInteger) {
                inte = "'" + temp1 + "'";
            }
            sqlQuery = "update " + tableName + " set " + temp.getLabel() + " = " + inte + " where " + conditions.toString();
        }
        utils_2.messageTrace("9 " + sqlQuery);
        try {
            // Any SQL failure in the write is reported as no access.
            toRet = getResultString(sqlQuery, _UPDATE);

        } catch (Exception e) {
            utils_2.messageTrace("Exception in set ");
            AgentUtil.throwNoAccess(version);
        }

    }

    /**
     * Builds the VALUES list for an insert without a column list, so the entry's child columns
     * must match the SQL table's column order. Index columns take the decoded index values, the
     * column being set takes the new value, and the others get a random 0 to 255; e.g. idx
     * (integer index), name (string), count (integer) with name set to x at idx 4 give 4, 'x',
     * 137.
     */
    private String getValues(MibNode temp, String insertValue, MibNode[] myNode, String[] retVal) {
        //temp is the node to insert
        MibNode parentNode = temp.getParent();
        StringBuffer buff = new StringBuffer();
        int i = 0;
        boolean isCommon = false;
        String oidOfIdent = parentNode.getIndexNames().elementAt(0).toString();
        mibOps.getMibNode(oidOfIdent);

        int sz = parentNode.getChildList().size();
        for (i = 0; i < sz; i++) {
            MibNode curChild = (MibNode) parentNode.getChildList().elementAt(i);
            LeafSyntax snxt = curChild.getSyntax();
            isCommon = false;
            // Integer columns (syntax 2) receive bare values; every other syntax receives a quoted
            // one.
            if (snxt.getType() == 2) {
                int j = 0;
                for (j = 0; j < myNode.length; j++) {
                    if (curChild.getLabel().equals(myNode[j].getLabel())) //index column: use the decoded index value
                    {
                        buff.append(retVal[j]);
                        isCommon = true;
                    }
                }
                if (!isCommon) {
                    if (curChild.getLabel().equals(temp.getLabel())) {
                        buff.append(insertValue);
                    } else {
                        buff.append(getRandomValue((byte) 2));
                    }
                }
            } else {
                int j = 0;
                for (j = 0; j < myNode.length; j++) {
                    if (curChild.getLabel().equals(myNode[j].getLabel())) //index column: use the decoded index value
                    {
                        buff.append("'" + retVal[j] + "'");
                        isCommon = true;
                    }
                }
                if (!isCommon) {
                    if (curChild.getLabel().equals(temp.getLabel())) {
                        buff.append("'" + insertValue + "'");
                    } else {
                        buff.append("'" + getRandomValue((byte) 4) + "'");
                    }
                }
            }
            // A comma follows each value but the last, keeping the list in entry child order.
            if (i < sz - 1) //not the last one
            {
                buff.append(", ");
            }
            utils_2.messageTrace("buff.append " + buff.toString());
        }
        return buff.toString();
    }

    private String getRandomValue(byte syntax) {
        Random num = new Random();
        // nextInt() & 255 keeps the low eight bits, so the text is a number from 0 to 255.
        return new Integer(num.nextInt() & 255).toString();
    }

    /**
     * Replaces only the first $value; e.g. update sys set name=$value with non-integer value x
     * gives update sys set name='x'. A command without $value comes back unchanged, and command
     * must not be null, since new String(null) throws.
     */
    private String replaceForSet(String command, String value) {
        String replacedStr = new String(command);
        String replaceMeStr = new String("$value");
        utils_2.messageTrace("inside replacegorset");
        if (replacedStr.indexOf(replaceMeStr) != (-1)) {
            utils_2.messageTrace("!= -1 replacegorset");
            int beginIndex = replacedStr.indexOf(replaceMeStr);
            String subStr = replacedStr.substring(0, beginIndex);
            int endIndex = beginIndex + replaceMeStr.length();
            String restStr = replacedStr.substring(endIndex);
            String realValue = value;
            // isVarInteger was set by processSetRequest for this same request and decides whether
            // the value is quoted.
            if (isVarInteger) {
                replacedStr = subStr + realValue + restStr;
            } else {
                replacedStr = subStr + "'" + realValue + "'" + restStr;
            }
            utils_2.messageTrace("writecommand =" + replacedStr);
        }
        return replacedStr;
    }
}
