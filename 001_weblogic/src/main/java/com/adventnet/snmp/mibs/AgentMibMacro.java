/*
 * Parses the body of an OBJECT-TYPE macro in an agent MIB into an AgentMibNode, reading tokens
 * from the module's tokenizer until "::=". Each clause keyword stores its value on the node. The
 * module's commentIsSignificant flag is switched on just long enough to catch a trailing "-- "
 * comment into a CommentClass attached to the node. parseOTSyntax resolves the syntax and scans
 * every node already in the module to link this node to the table that lists it and to tables
 * indexed by it. After the clauses, missing parts clear the module's success flag, and at run time
 * makeInstances fills the node's instance list.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.AgentClause;
import com.adventnet.snmp.mibs.agent.AgentClauseCommand;
import com.adventnet.snmp.mibs.agent.AgentMibException;
import com.adventnet.snmp.mibs.agent.CommentClass;
import com.adventnet.snmp.mibs.agent.InstanceType;
import com.adventnet.utils.agent.utils_2;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Vector;

/**
* Provides support for parsing the agentable macro definitions. Extends
* MibMacro class and its methods.
* It has agentable support for OBEJCT-TYPE macro
* 
*<P>AgentMibMacro extends MibMacro<P>
* 
*
* <TABLE>
* <TR>
* <TD><B>Macro</B></TD>
* <TD>Node</TD>
* </TR>
* <TR>
* <TD>OBJECT-TYPE </TD><TD> AgentMibNode</TD>
* </TR>
* </TABLE>
*/

public class AgentMibMacro extends MibMacro{
    /**
     * Constructor Method
     *@param label Macro Label
     * @param tok Token Vector
     */
    AgentMibMacro ( String label, Vector tok) {
        super(label,tok);
    }

	boolean runTime=true;
	
  	 
	/**
	* parses the OBJECT-TYPE macro
	*/
	public MibNode parseObjectType(String label, MibModule module, StreamTokenizer st) throws MibException,IOException {

        // Create and populate a MibMacro...
        AgentMibNode node = new AgentMibNode();
	// Collects the "-- " comment that follows each clause, one field per clause kind, so the
	// comments can be kept with the node.
	CommentClass comment=new CommentClass();
        node.label = label;
        String tok;

        Vector tab = null;
        Object instance = null;

        tok = ((AgentMibModule)module).getToken(st);
        if (tok == null) {
            ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
        }

        // Every branch below must leave tok holding the next unread token before it continues,
        // because the loop tests that token against "::=" and the keywords.
        while (!tok.equals("::=")) {
				// A comment that does not follow a clause value is stored as objType; a later one
				// replaces an earlier one.
				if(tok.startsWith("-- "))
				{
					comment.objType=tok;
					tok=((AgentMibModule)module).getToken(st);
					continue;
				}
            if (tok.equals("UNITS")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                node.units = tok;
				((AgentMibModule)module).commentIsSignificant=true;
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.units=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
            // SYNTAX keeps comments off while the syntax is parsed, then reads its trailing
            // comment the same way.
            if (tok.equals("SYNTAX")) {
				((AgentMibModule)module).commentIsSignificant=false;
                parseOTSyntax((AgentMibModule)module,st,node);
				((AgentMibModule)module).commentIsSignificant=true;
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.syntax=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
            if (tok.equals("ACCESS") || tok.equals("MAX-ACCESS")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                    ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                // parseACCESS returns -1 for a word it does not know, and that value is reported
                // as an error.
                node.access = parseACCESS(tok);
                if (node.access == -1) {
                    ((AgentMibModule)module).errorToken("OBJECT-TYPE, ACCESS, unrecognized.", st);
                }
				((AgentMibModule)module).commentIsSignificant=true;
								tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.access=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
            if (tok.equals("STATUS")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                node.status = tok;
				((AgentMibModule)module).commentIsSignificant=true;
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.status=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
            if (tok.equals("DESCRIPTION")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                
                node.description = tok;
                
                // Quotes are added when the tokenizer returned the text without them, so a value
                // abc is stored as "abc".
                if(!node.description.startsWith("\""))
					node.description = "\""+node.description+ "\"";

				((AgentMibModule)module).commentIsSignificant=true;
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.description=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                
                continue;
            }
            // The agent clause....
            if (tok.equals("AGENTCLAUSE")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                
                try {
					if(module instanceof AgentMibModule)
						node.commands = new AgentClause(tok,node,((AgentMibModule)module).isRunTime());
					else 
						node.commands = new AgentClause(tok,node);
                    node.commands.parseClause();
                }
                catch(MibException ex) {
                    if (utils_2.getDebug()) {
                        ex.printStackTrace();
                    }
                    ((AgentMibModule)module).errorToken("Error while parsing AgentClause: "+ex,st);
                }
                
                tok= ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                  continue;
                }
				// This branch leaves commentIsSignificant as it is, so a trailing comment is
				// caught only if the flag is already on.
				if(tok.startsWith("-- "))
				{
					comment.agentclause=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
                continue;
            }

            if (tok.equals("REFERENCE")) {
                tok = ((AgentMibModule)module).getToken(st);
                if (tok == null) {
                  ((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
                }
                node.reference = tok;
                
                if(!node.reference.startsWith("\""))
					node.reference = "\""+node.reference+ "\"";

				((AgentMibModule)module).commentIsSignificant=true;
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.reference=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                
                continue;
            }
            
            // AUGMENTS is parsed like INDEX; the only difference is the augment-table flag set on
            // the node.
            if (tok.equals("INDEX")|| tok.equals("AUGMENTS")) {
				((AgentMibModule)module).commentIsSignificant=true;
                node.indexNames = parseINDEX((AgentMibModule)module,st);
                if (tok.equals("AUGMENTS")) {
                    node.setAugmentTable(true);
                }

                // Index names are joined with no separator, so the names ifIndex and ipAddr give
                // longIndexNames "ifIndexipAddr".
                StringBuffer appName = new StringBuffer();
                Enumeration e = node.indexNames.elements();
                while (e.hasMoreElements()) {
                    appName.append(e.nextElement());
                }
                node.longIndexNames = appName.toString();

				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.index=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
            if (tok.equals("DEFVAL")) {
				((AgentMibModule)module).commentIsSignificant=true;
                // Setting instances here also makes makeInstances take its DEFVAL branch later.
                node.instances = parseDEFVAL((AgentMibModule)module,st);
                node.defval = "";
                for( int i  = 0 ; i < node.instances.size() ; i++ )
                {
                	
                	// The parsed DEFVAL pieces are joined into one string, and then one outer pair
                	// of braces is stripped, so "{abc}" becomes "abc".
                	node.defval = node.defval.concat( (String)node.instances.elementAt(i));
                }

                if ((node.defval != null) && (node.defval.startsWith("{"))) {
                    node.defval = node.defval.substring(1,node.defval.length());
                }
                if ((node.defval != null) && (node.defval.endsWith("}"))) {
                    node.defval = node.defval.substring(0,node.defval.length()-1);
                }
				tok=((AgentMibModule)module).getToken(st);
				if (tok == null) {
					((AgentMibModule)module).errorToken("OBJECT-TYPE: Unexpected end of data", st);
				}
				else if(tok.startsWith("-- "))
				{
					comment.defval=tok;
					tok=((AgentMibModule)module).getToken(st);
				}
				((AgentMibModule)module).commentIsSignificant=false;
                continue;
            }
                       
            ((AgentMibModule)module).errorToken(tok+" : Unexpected word in macro", st);
        }

	// The node is placed before the checks below, which read node.parent for row objects.
	updateChildlist(label, module, st, node);
    if (node.syntax != null ) {
		
	// Instances are built only when the module is in run-time mode and the syntax resolved to a
	// leaf type.
	if ( module != null && ((AgentMibModule)module).isRunTime() ) {
		node.instances=makeInstances(node);
	}
    }
    else {
    	// Without a leaf syntax the node is either a table (tableSequence set) or a row (rowName
    	// set). A row whose parent has no SEQUENCE OF is an error and ends parsing with an
    	// exception.
    	if ( node.syntax == null && ( node.rowName != null ||  node.tableSequence != null))
    	{
   	    if(node.rowName != null && node.parent.tableSequence == null)
        {
            ((AgentMibModule)module).success =false;
            throw new AgentMibException ("Unknown Syntax '"+node.rowName+"' defined for OBJECT-TYE "+node.label+" Line : "+st.lineno());
        }
	    
    	}
    	else 
		{
    		// Any other node without syntax is only reported, and parsing goes on.
    		System.err.println("SYNTAX Should not be null for OBJECT-TYE "+node.label+" Line: "+st.lineno());
        	((AgentMibModule)module).success =false;
		}
    }
    // These checks apply to every node, so a missing ACCESS, STATUS or INDEX is
    // reported whatever the syntax.
    if ( node.access == -999) {
		System.err.println("ACCESS Should not be null for OBJECT-TYE "+node.label+" Line: "+st.lineno());
        ((AgentMibModule)module).success =false;
    }
    if(node.status ==  null) {
		System.err.println("STATUS Should not be null for OBJECT-TYE "+node.label+" Line: "+st.lineno());
        ((AgentMibModule)module).success =false;
    }
    // A row object must carry INDEX or AUGMENTS.
    if (node.rowName != null && node.indexNames == null) {
		System.err.println("INDEX should not be null for RowObjects "+node.label+" Line: "+st.lineno());
        ((AgentMibModule)module).success =false;
    }
	// The comment is attached and changeRoot is called only after the checks, so a node that fails
	// a check is still recorded.
	node.comment=comment;
	((AgentMibModule)module).changeRoot(node,st);

	return node;
    }

    /**
     * Resolves the node's SYNTAX. Leaf syntaxes then wire table links. SEQUENCE OF and unknown
     * type names return early and skip that wiring.
     */
    void parseOTSyntax( AgentMibModule m, StreamTokenizer st, AgentMibNode node)
                            throws MibException,IOException {
         Vector v = m.parseSyntax(st);
         String s = (String) v.firstElement();

         String tok;
         // For "SEQUENCE OF" the following token names the entry type, and the node is marked as a
         // table.
         if (s.equals("SEQUENCE OF")) {
            tok = m.getToken(st);
            if (tok == null) {
                m.errorToken("OBJECT-TYPE: Unexpected end of data", st);
            }
            node.tableSequence = tok;
            return;
         }

         LeafSyntax parent = (LeafSyntax)m.syntaxList.get(s);
         // A syntax name missing from syntaxList is taken as a row entry type and stored in
         // rowName.
         if (parent == null) {
            node.rowName = s;
            return;
         }


         // Extra elements from parseSyntax, such as constraints, need a new LeafSyntax derived
         // from the base one. A bare type name reuses the shared base syntax object.
         if (v.size() > 1) {
            node.syntax = new LeafSyntax("Node", v , parent);
         }
         else {
            node.syntax= parent;
         }

         Object o = null;
         boolean tableDataFound = false;
         // Every node in the module is scanned each time a leaf is parsed, so links can form in
         // either order of definition.
         Enumeration e = m.nodeList.elements();
         while (e.hasMoreElements()) {
             MibNode mn = (MibNode)e.nextElement();
             // The node labelled "mgmt" is skipped. Any other node whose tableItems lists this
             // label becomes its tableDataNode, which makeInstances reads later.
             if ((mn.tableItems != null) && !mn.label.equals("mgmt")) {
                 Enumeration e1 = mn.tableItems.elements();
                 while (e1.hasMoreElements()) {
					Object theItem = e1.nextElement();
					
                     if (theItem.equals(node.label) ){
						 try{
	    						node.tableDataNode = (AgentMibNode)mn;
						 }
						 catch(ClassCastException ex)
						 {
							// The cast failure is rethrown with both nodes named, so the bad
							// pairing shows in the message.
							throw new ClassCastException(""+node+"'s tabledata can't be "+mn+"\n");
						}
                         tableDataFound = true;
 					}
				 }
             }
             // Each table that declares index names gets its index list updated for this node.
             if ( mn.indexNames != null ) {
                 AgentMibNode imn;
                 try {
                     imn = (AgentMibNode)mn;
                     if (imn.indexNodeVector == null) imn.indexNodeVector =
                                                        new Vector();

                     Enumeration indexNamesEnum = mn.indexNames.elements();
                     while (indexNamesEnum.hasMoreElements()) {
                         String oneIndexName = (String) indexNamesEnum.nextElement();
                         // Names are trimmed before the match. A match means this leaf is one of
                         // the table's own index columns, so it is recorded as indexNode and
                         // appended to the vector.
                         if (oneIndexName != null && oneIndexName.trim().equals(node.label)) {
                             // if this matches then this is an internal indice, set this node as fixed indice node
                             imn.indexNode = node;

                             imn.indexNodeVector.addElement(node);

                         }
                         else {
							 MibNode nd = null;
							
							 AgentMibNode externalNode;
                             try {
								 // Any other index name is looked up as a node, so a table can be
								 // indexed by a column of another table.
								 nd = m.getMibNode(oneIndexName);

                                 externalNode = (AgentMibNode) nd;
                             }
                             catch (ClassCastException ex) {
                                 utils_2.debugPrintLow("Error in getting the node instance of the Node: " + oneIndexName);
                                 externalNode = null;
                             }
                             
                                // A name not found as an AgentMibNode stops the scan of that
                                // table's remaining index names in this pass.
                                if (externalNode == null) {
                                     // should we print a wanring message saying that something is not found in the indicenodeVector?
                                     break;
                                 }
							/*
							otherwise add the node to the vector
							and increment the external indice count.
							*/
                                
                                 // if the table is AUGMENTS table then all the nodes are treated as part of fixed indice part
                                 // but the only distiction is that it is not part of the particular table
                                 if (imn.getAugmentTable()) {
                                     // An augmenting table takes the indexed table's vector
                                     // itself, not a copy. Both tables then see the same elements,
                                     // and the external count becomes its size.
                                     imn.indexNodeVector = externalNode.indexNodeVector;
                                     imn.setExternalIndex(true);
									 imn.exIndiceCount=imn.indexNodeVector.size();
                                     continue;
                                 }
                                 

                                 Vector foreignFixedIndices = imn.indexNodeVector;
                                 // make sure that no duplicates are added to the imn.indexNodeVector
                                 if (foreignFixedIndices.indexOf(externalNode) == -1) {
                                     foreignFixedIndices.addElement(externalNode);
                                     imn.setExternalIndex(true);
                                     imn.incExIndiceCount();
                                 }
                         }
                     }
                 }
                 catch (ClassCastException ex) {
                     utils_2.debugPrintLow("Error in getting the indexNames of the Node: " + mn);
                 }
             }
         }
    }

/**
* Create the instances for this AgentMibNode
*@param node AgentMibNode
*
*/

    public static Vector makeInstances(AgentMibNode node)
    throws MibException {
		// Builds the instance list in one of three ways: from DEFVAL values, from the table's
		// agent clause, or as one default instance.
		Vector temp=new Vector();
		String value=null;
		Object syn=null;
		if((node.instances) != null) {
			int i=0;
			// Each DEFVAL entry yields one InstanceType whose value is the string from
			// decodeDefval. Decode errors are rethrown as AgentMibException.
			Enumeration e=node.instances.elements();
			while(e.hasMoreElements())
			{
				String s=(String) e.nextElement();
					try {
						value=node.decodeDefval().toString();
					}
					catch(Exception ex)
					{
						throw new com.adventnet.snmp.mibs.agent.AgentMibException(ex.toString());
					}
			
					if(value==null)
					{
						// Lowering i cancels the increment below, so a null value uses up no
						// index: with null then non-null, the non-null one gets index 0.
						i--;
					}
					else
					{
						int[] temp0={i};
						temp.addElement(new InstanceType(temp0,value));
					}
					i++;
			}
			return temp;
		}
		else
			if(node.tableDataNode!=null && node.tableDataNode.commands!=null)
			{
				// The row entry's agent clause command builds the instances. With no command the
				// list stays empty, and it is still stored on the node.
				if(node.tableDataNode!=null && node.tableDataNode.commands!=null)
				{
					AgentClause agnClause=null;
					agnClause=node.tableDataNode.commands;
					AgentClauseCommand agentClauseCommand = agnClause.getAgentClauseCommand();
					if(agentClauseCommand!=null)
				  		temp=agentClauseCommand.makeInstances(node);
				}
				node.instances=temp;
				return temp;
			}
         else
       {
		// Otherwise there is one instance at index 0 holding a copy of defval, or null when no
		// DEFVAL was given.
		int[] temp0={0};
		if(node.defval != null)
			value=new String(node.defval);
		temp.addElement(new InstanceType(temp0,value));
		node.instances=temp;
		return temp;
	   }
    }

/**
* Parses the DEFVAL part of the OBJECT-TYPE macro.It invokes the super class
* method to do the parsing 
*
*@param m MibModule
*@param st Stream Tokenizer
*@exception IOException Signals that an I/O exception 
*@exception MibException Indicates an MIB exception
*/

    Vector parseDEFVAL(AgentMibModule m,
    StreamTokenizer st) throws IOException, MibException {
	// A new vector is handed to the superclass parser to fill with the DEFVAL pieces, which
	// parseObjectType then joins.
	Vector values = new Vector();
	super.parseDEFVAL(m,st,values);
	return values;
    }

    /**
     *  Parses the ACCESS given to a symbol.
     *  @param s Access in string format
     *@see  MibNode#NOT_ACCESSIBLE
     *@see    MibNode#ACCESSIBLE_FOR_NOTIFY
     */
    public static int parseACCESS(String s) { 
		// Delegates to the base parser. Callers treat -1 as an unrecognized access word.
		return MibMacro.parseACCESS(s);
	}
}
