/*
 * Extends MibNode with agent-side data for one MIB node: the agent clause commands, a CommentClass
 * holding per-clause comment text, the stored instances, and table and index details.
 * currentInstance and nextInstance look up instances by comparing OIDs in Vector order. The static
 * getNodeFileString writes a node back out as MIB module text, in SMIv1 form for mibType 0 or
 * SMIv2 form for mibType 1. Table nodes go to getTableString, which writes the table, entry and
 * SEQUENCE and then calls getNodeFileString again for each column. Those nested calls share two
 * static flags: saveAgentClause, which carries the caller's choice on agent clauses, and
 * fromTable, which lets column nodes be written.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.mibs.agent.AgentClause;
import com.adventnet.snmp.mibs.agent.AgentClauseCommand;
import com.adventnet.snmp.mibs.agent.CommentClass;
import com.adventnet.snmp.mibs.agent.InstanceType;
import com.adventnet.snmp.snmp2.agent.AgentRuntimeException;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * <code>AgentMibNode</code> represents a node in the agent MIB database.
 * It contains informations that are specific to an agent, such as the
 * agent clauses, comments and instances of the node.
 */


public class AgentMibNode extends MibNode {


 
           /**
            * Defaults to false and is not assigned anywhere in this class; isLastNode only reports
            * it.
            */
           boolean isLastNode = false;
           /**
	    * Tells if the node is the last node in the MIB tree.
	    *
	    * @return   <CODE>true</CODE> if this is a leaf node, that is, it is 
	    * the last node in the tree, <CODE>false</CODE> otherwise.
	    */
           public boolean isLastNode(){
           return isLastNode;
           }

           /**
            * Clause commands for this node; getAgentClauseString reads this field directly, and
            * null there means no clause text is written.
            */
           AgentClause  commands;
           /**
	    * Gets the commands defined for this node in the module.
	    *
	    * @return   commands defined for the node in <CODE>AgentClause</CODE> form.
	    */
           public AgentClause  getCommands(){ return commands; }


           /**
	    * Set the <CODE>commands</CODE>
	    * @param     theCommands	The AgentClause structure.
	    */

           public void	setCommands( AgentClause theCommands ){
           commands = theCommands;
           }

           /**
            * Node that holds the data for a table column node; it is only stored and returned
            * here.
            */
           AgentMibNode tableDataNode;
           /**
	    * Get the table node that conatins the data related to the
	    * table's 'column' node.
	    *
	    * @return   table node in <CODE>AgentMibNode</CODE> form.
	    */
           public AgentMibNode getTableDataNode(){ return tableDataNode; }

           
           /**
	    * Set the <CODE>tableDataNode</CODE>
	    * @param     theTableDataNode	The <CODE>tableDataNode</CODE>.
	    */

           public void	setTableDataNode( AgentMibNode theTableDataNode ){
           tableDataNode = theTableDataNode;
           }
           

            
	    /**
	     * hasExIndex is a plain flag and exIndiceCount a counter starting at 0; the counter only
	     * grows through incExIndiceCount and is never reset in this class.
	     */
	    boolean    hasExIndex = false;
            int      exIndiceCount;
           /**
	    * Sets the value to say whether this node has an external index or not.
	    *
	    * @param	theExternalIndex     <code>true</code> if this node has an external index;
                                    <code>false</code>  otherwise.
	    */
           void setExternalIndex( boolean theExternalIndex ){
           hasExIndex = theExternalIndex;
           }
           /**
	    * Gets whether this node has an external index or not.
	    *
	    * @return <CODE>true</CODE> if this node has an external index;
                                    <CODE>false</CODE> otherwise.
	    */

           public boolean getExternalIndex(){ return hasExIndex; }
           

           /**
	    * Increments the external indiceCount
	    *
	    */
           public void  incExIndiceCount(){ exIndiceCount++; }

           
           /**
	    * Gets the number of external indices (if any).
	    *
	    * @return   number of external indices in <CODE>int</CODE> form.
	    */
           public int getExIndiceCount(){ return exIndiceCount; } 

            
            
	    /**
	     * augmentedTable is only read through getAugmentTable, and indexNode only through
	     * getIndexNode.
	     */
	    boolean  augmentedTable = false;
	    AgentMibNode indexNode;
           /**
            * Public list of index nodes, exposed directly rather than through accessors.
            */
           public Vector indexNodeVector; // this contains the index list of nodes.
	    String   longIndexNames;
            /**
             * Static and shared by all calls. getTableString sets it to true just before writing
             * each column, and the leaf branch of getNodeFileString resets it. This lets a column
             * whose parent has a rowName be written only when the call comes from getTableString.
             */
            static boolean fromTable = false;
            /**
             * Static copy of the last save argument given to getNodeFileString; getTableString
             * passes it on to the column calls so a whole table follows one choice.
             */
            private static boolean saveAgentClause;
            
            /**
	    * Sets whether this table is an augmented table or not.
	    *
	    * @param	theAugmentTable     <code>true</code> if this is an augmented table;
                                    <code>false</code>  otherwise.
	    */

           public void setAugmentTable( boolean theAugmentTable ){
           augmentedTable = theAugmentTable;
           }

           /**
	    * Get whether this table is an augmented table or not.
	    *
	    * @return   <CODE>true</CODE> if this is an augmented table,
                                    <CODE>false</CODE>  otherwise.
	    */

           public boolean getAugmentTable(){ return augmentedTable; }

	/**
	 * Comment text for the node and its clauses. getNodeFileString reads its node field and
	 * catches a NullPointerException when it is missing. getSubClauseComment reads it with no such
	 * check, so it must be non-null whenever that method gets an AgentMibNode.
	 */
	CommentClass comment;
           /**
	    * Converts the node attributes to a string.
	    *
	    * @return   string that denotes the node and its related attributes.
	    */

              public String toTagString(){
              // Starts from MibNode's tag string; String.valueOf turns a null result into the text
              // "null".
              StringBuffer htmlStrBuffer = new StringBuffer( String.valueOf( super.toTagString()));
              // getAgentClauseString returns null when there are no clauses, so the clause
              // text is appended only when present.
              String clauseStr = getAgentClauseString( this );
              // The clause text goes on its own line after the base tag string.
              if( clauseStr != null )
              htmlStrBuffer.append("\n").append( clauseStr );
              return htmlStrBuffer.toString();
              }

/*
 * The instances (values) held by this node.
 */

	    public Vector instances;
           /**
	    * Gets the first instance of a leaf node in the tree that represents the
            * MIB database.
	    * @return      first instance of the leaf node in <CODE>InstanceType</CODE> form,
            * or <CODE>null</CODE> if there is none.
	    */

           public InstanceType getFirstInstance() {
               // A node without syntax counts as a non-leaf here, so no instance is returned;
               // isLeafNode uses a different test, based on scalar or column status.
               if (syntax != null) {
                   if (instances != null) {
			 if( !instances.isEmpty() ) {
                           // Only an InstanceType first element is returned; anything else is
                           // traced and gives null rather than an exception.
                           if (instances.firstElement() instanceof InstanceType)
                           return (InstanceType)instances.firstElement();
                           utils_2.messageTrace("Node "+label+" has wrong instance type");
                           return null;
			 }
			 else
			    return null;
                    } {
                     // Reached only when instances is null; after these two utils_2 calls control
                     // falls through to the final return null.
                     utils_2.messageTrace("Node "+label+" doesn't have any instance");
                     utils_2.wait_in();
                   }
               } else {
                 utils_2.debugPrintMedium("Node "+label+" not leafNode, can't get instance");
                 return null;
               }
          return null;
          }

           /**
	    * Gets the current instance of a node in the tree that represents the
            * MIB database, whose OID is at the head of the OID list taken as an input.
	    * @param        oid    current OID of the corresponding node in an <CODE>int[]</CODE> form.
            *
            * @return      the current instance of the node in <CODE>InstanceType</CODE> form.
            *
            * @exception MibException if no instance with the given OID exists.
	    */

           public InstanceType currentInstance( int[] oid ) throws MibException {

              InstanceType inst;

              // A missing instance list gives null, while a list with no matching OID throws
              // MibException, so callers must handle both outcomes.
              if( instances == null ) {
                 utils_2.messageTrace(" Instances are null");
                 return null;
              }
              // Linear scan in Vector order, and the first instance whose OID matches wins. Every
              // element is cast to InstanceType, so a stored object of another type causes a
              // ClassCastException.
              for(
                             Enumeration e = instances.elements();
                             e.hasMoreElements();){
                  inst = (InstanceType)e.nextElement();
                  if(utils_2.OIDequals(inst.getInstanceOID(),oid)) {
                     return inst;
                  }
              }
              utils_2.messageTrace("returning null instance type\n");
              // The message joins this node's OID and the requested OID with no separator between
              // them.
              throw new MibException("No such instance exists: "+
                                                  utils_2.arrayToString(this.getOID())+
                                                   utils_2.arrayToString(oid));

              }
         
           /** 
	    * Gets the next instance of a node in the tree representing the
            * MIB database, whose OID is taken as an input.
	    * @param    oid       current OID of the corresponding node in an <CODE>int[]</CODE> form.
	    * @return      the next instance of the node in <CODE>InstanceType</CODE> form.
            *
            * @exception MibException if there is no next instance.
	    */

           public InstanceType nextInstance( int[] oid ) throws MibException {
           InstanceType inst;

           // As in currentInstance, a null list gives null, but a failed lookup throws.
           if( instances == null ){
              utils_2.messageTrace("This node: "+ label + "has no instances\n");
              return null;
           }
           // Finds the instance whose OID matches and returns the one stored after it, so the
           // Vector order is the walk order. Example: with stored OIDs [1], [2], [3], asking for
           // [2] returns the [3] instance. Asking for [3] reaches the break because nothing
           // follows, and an OID with no match ends the loop; both throw below.
           for(
                          Enumeration e = instances.elements();
                          e.hasMoreElements();){
               inst = (InstanceType)e.nextElement();
               if(utils_2.OIDequals(inst.getInstanceOID(),oid)) {
                   if( e.hasMoreElements() )
                       return (InstanceType)e.nextElement();
               else
                   break;
               }
           }
           throw new MibException("No such instance exists: "+
                                                  utils_2.arrayToString(this.getOID())+
                                                   utils_2.arrayToString(oid));

            }

        /**
         * Counter and Gauge syntaxes under the names of the MIB's version: SMIv1 (mibType 0)
         * Counter and Gauge, SMIv2 (mibType 1) Counter32 and Gauge32.
         */
        private static String versionSyntax(String syntax, int mibType)
        {
                   // Renames Counter and Gauge types for the target version. For mibType 0,
                   // Counter32 and Counter64 both become Counter and Gauge32 becomes Gauge. For
                   // mibType 1, Counter becomes Counter32 and Gauge becomes Gauge32. Any other
                   // name, or any other mibType, is returned unchanged, so "INTEGER" stays
                   // "INTEGER".
                   if( mibType == 0 ) {
                        if((syntax.equals("Counter32")) || (syntax.equals("Counter64"))){
                            return "Counter";
                        }  
                        else if(syntax.equals("Gauge32")){
                           return "Gauge";
                        }
                   } else if ( mibType == 1 ) {
                          if(syntax.equals("Counter")){
                              return "Counter32";
                          }
                          else if(syntax.equals("Gauge")){
                               return "Gauge32";
                          } 
                    }
                   return syntax;
        }

	/**
 	 * Returns the File Format for a particular MibNode
 	 */

           public static String getNodeFileString(MibNode node,int mibType)
           {
              // Always includes agent clause text, by passing save as true.
              return getNodeFileString(node, mibType, true);
           }
        /**
         * Returns the File Format String for a particular MibNode 
         * depending upon the attribut,i.e.save the agent clause for this
         * node or not.
         * @param     node        <CODE>MibNode</CODE>.
         * @param     mibType     type of mib (0 for SMIv1, 1 for SMIv2). <CODE>int</CODE>
         * @param     save        Whether or not to save the agent clause for this node
         *
         * @return    a String representation of the file format representing a tree
         * starting from the node given.
         */
         
        public static String getNodeFileString(MibNode node,int mibType,boolean save)
           {
               // Stored statically so that the nested getTableString calls reuse the same choice
               // without receiving it as an argument.
               saveAgentClause = save; 
               String         programStr   = null;
               String objTypeComment = null;

           
           // programStr stays null for a plain MibNode or when save is false, and every later use
           // checks for null before appending it.
           if( node instanceof AgentMibNode){ 
             if(saveAgentClause)  
               programStr =  getAgentClauseString((AgentMibNode)node);}

           StringBuffer nodeStrBuffer = new StringBuffer();
           String oidVal = null;

           // Three cases. A node with tableSequence set is written as a table. A node without
           // syntax is written as an OID or macro node. A node with syntax is written as
           // OBJECT-TYPE. A column reached directly, with a parent rowName set and fromTable
           // false, matches none of them and yields just "\n", because its table writes it.
           if(( node.tableSequence != null )) { 
                 return getTableString(node,programStr,mibType);
            } else if( node.syntax == null ) {
              // The node's comment text goes first. A missing comment (NullPointerException) or a
              // plain MibNode (ClassCastException) is skipped silently.
              try{
              String nodeCommStr = null;
              nodeCommStr =((AgentMibNode)node).comment.node;
              if( nodeCommStr != null )
              nodeStrBuffer.append( nodeCommStr );
           }catch(NullPointerException nullPointerException){/* comments may not be available */}
            catch(ClassCastException classCastException){/* comments may not be available */}
            catch(Exception exception){
              utils_2.debugPrintMedium( "exception in getting comment of node: " + node+"\n"+exception );
            } 


             // SMIv2 macros other than OBJECT-TYPE write their own clauses. A macro type not
             // listed here still gets the ::= line below. Among these macros only OBJECT-IDENTITY
             // includes the agent clause text.
             if(mibType == 1){ // SMIv2
                 if((node.macroType!= null)&&(!(node.macroType.trim().equals("OBJECT-TYPE")))){
                     if(node.macroType.equals("MODULE-IDENTITY")){
                          nodeStrBuffer.append(node.label + "\t" + "MODULE-IDENTITY"); 
                          nodeStrBuffer.append("\n\tLAST-UPDATED\t\"" + node.lastupdated + "\"");
                          nodeStrBuffer.append("\n\tORGANIZATION\t\"" + node.organization + "\"");
                          nodeStrBuffer.append("\n\tCONTACT-INFO\t\"" + node.contactinfo + "\"");
                          nodeStrBuffer.append("\n\tDESCRIPTION\n\t\t\"" + node.description + "\"");
                          // REVISION and its DESCRIPTION are optional and written only when set;
                          // the other MODULE-IDENTITY fields are always written, even when they
                          // are null.
                          if (node.revision != null) {
                              nodeStrBuffer.append("\n\tREVISION\t\"" + node.revision + "\"");
                          }
                          if (node.revdescription != null) {
                              nodeStrBuffer.append("\n\tDESCRIPTION\n\t\t\"" + node.revdescription + "\"");
                          }
                          nodeStrBuffer.append("\n");
                     }
                     else if(node.macroType.equals("NOTIFICATION-TYPE")){
                           nodeStrBuffer.append(node.label+"\t"+"NOTIFICATION-TYPE");
                           if (node.objectNames != null){
                           nodeStrBuffer.append("\n\tOBJECTS\t{ "+node.objectNames+" }");
                           }
                           nodeStrBuffer.append("\n\tSTATUS\t"+ node.status);  
                           nodeStrBuffer.append("\n\tDESCRIPTION\t\"" + node.description + "\"");
                           if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                           }
                           nodeStrBuffer.append("\n");
                     }
                     else if(node.macroType.equals("OBJECT-GROUP")){
                           nodeStrBuffer.append(node.label+"\t"+"OBJECT-GROUP");
                           nodeStrBuffer.append("\n\tOBJECTS\t{ "+node.objectNames+" }");
                           nodeStrBuffer.append("\n\tSTATUS\t"+ node.status);           
                           nodeStrBuffer.append("\n\tDESCRIPTION\t\"" + node.description + "\"");
                           if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                           }
                           nodeStrBuffer.append("\n");
                     }
                     else if(node.macroType.equals("NOTIFICATION-GROUP")){
                           nodeStrBuffer.append(node.label+"\t"+"NOTIFICATION-GROUP");
                           nodeStrBuffer.append("\n\tNOTIFICATIONS\t{ "+node.notificationsNames+" }");
                           nodeStrBuffer.append("\n\tSTATUS\t"+ node.status);
                           nodeStrBuffer.append("\n\tDESCRIPTION\t\"" + node.description + "\"");
                           if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                           }
                           nodeStrBuffer.append("\n");
                     }
                     else if(node.macroType.equals("MODULE-COMPLIANCE")){
                           nodeStrBuffer.append(node.label+"\t"+"MODULE-COMPLIANCE");
                           nodeStrBuffer.append("\n\tSTATUS\t"+ node.status);
                           nodeStrBuffer.append("\n\tDESCRIPTION\t\"" + node.description + "\"");
                           if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                           }
                           // getModuleComplianceString returns null for a missing or empty list,
                           // so the MODULE part is left out.
                           String compString = getModuleComplianceString(node.moduleCompliance);                                                                   
                           if (compString != null)    
                           nodeStrBuffer.append("\n\tMODULE\n"+ compString);
                           nodeStrBuffer.append("\n");
                     }
                     else if(node.macroType.equals("OBJECT-IDENTITY")){
                           nodeStrBuffer.append(node.label+"\t"+"OBJECT-IDENTITY");
                           nodeStrBuffer.append("\n\tSTATUS\t"+ node.status);
                           nodeStrBuffer.append("\n\tDESCRIPTION\t");
                           nodeStrBuffer.append("\n\t\t\"" + node.description + "\"" + "\n");
                           if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                           }
                           if(programStr != null) {
                               nodeStrBuffer.append("\n"+programStr+"\n\t");
                           }
                     }
                     // One line shared by all these macro types. For example, parent label "bar"
                     // and subid 3 give "  ::=  {  bar  3  }". The parent must be non-null here.
                     nodeStrBuffer.append("  ::=  {  "+ node.parent.label+"  "+node.subid+ "  }\n");
                 }
                 //This is an OID node
                  else if(node.rowName==null){
                       nodeStrBuffer.append(node.label+"\t"+"OBJECT IDENTIFIER");
                       if(programStr != null) {
                           nodeStrBuffer.append("\n"+programStr+"\n\t");
                       }
                       nodeStrBuffer.append("  ::=  {  "+ node.parent.label+"  "+node.subid+ "  }\n");
                  }
            } 
            else if ( mibType == 0 ) { // SMIv1
                  // SMIv1 branch. Only MODULE-IDENTITY and NOTIFICATION-TYPE are written; any
                  // other non-null macroType, OBJECT-TYPE included, adds nothing.
                  if((node.macroType != null)){
                      // SMIv1 has no MODULE-IDENTITY macro, so the node becomes an OBJECT
                      // IDENTIFIER. Its details follow as "-- " comment lines, and replaceNewLine
                      // keeps multi-line values inside the comment.
                      if(node.macroType.equals("MODULE-IDENTITY")){
                           nodeStrBuffer.append(node.label+"\t"+"OBJECT IDENTIFIER"+"\t");
                           nodeStrBuffer.append("  ::=  {  "+ node.parent.label+"  "+node.subid+ "  }\n");
                           nodeStrBuffer.append("-- MODULE-IDENTITY\n");
                           // replaceNewLine builds a StringBuffer from its argument, so
                           // lastupdated, organization, contactinfo and description must be
                           // non-null on this path.
                           String tempStr = replaceNewLine(node.lastupdated);
                           nodeStrBuffer.append("-- LAST-UPDATED\n-- " + tempStr + "\n");
                           tempStr = replaceNewLine(node.organization);
                           nodeStrBuffer.append("-- ORGANIZATION\n-- " + tempStr + "\n");
                           tempStr = replaceNewLine(node.contactinfo);
                           nodeStrBuffer.append("-- CONTACT-INFO\n-- " + tempStr + "\n");
                           tempStr = replaceNewLine(node.description);
                           nodeStrBuffer.append("-- DESCRIPTION\n-- " + tempStr + "\n");
                           if (node.revision != null) {
                                   tempStr = replaceNewLine(node.revision);
                                   nodeStrBuffer.append("-- REVISION\n-- "+ tempStr + "\n");
                           }
                           if (node.revdescription != null) {
                                   tempStr = replaceNewLine(node.revdescription);
                                   nodeStrBuffer.append("-- DESCRIPTION\n-- "+ tempStr + "\n");
                           }
                           nodeStrBuffer.append("\n");
                      }
                      else if(node.macroType.equals("NOTIFICATION-TYPE")){
                          // Written as an SMIv1 TRAP-TYPE. ENTERPRISE is the parent's label, and
                          // the ::= value is the bare subid, for example "::=  6", not an OID in
                          // braces.
                          nodeStrBuffer.append(node.label+"\t"+"TRAP-TYPE"+"\n\t");
                          nodeStrBuffer.append("ENTERPRISE\t"+ node.parent.label );
                          if (node.objectNames != null){   
                           nodeStrBuffer.append("\n\tVARIABLES\t{ "+node.objectNames+" }");
                          }
                          nodeStrBuffer.append("\n\tDESCRIPTION\n\t\"" + node.description + "\"");
                          if(node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\t\"" + node.reference + "\"");
                          }
                          nodeStrBuffer.append("\n  ::=  "+ node.subid);
                          nodeStrBuffer.append("\n");
                      }
                    }
                  else if(node.rowName==null){
                       nodeStrBuffer.append(node.label+"\t"+"OBJECT IDENTIFIER");
                       if(programStr != null){
                       nodeStrBuffer.append("\n"+programStr+"\n\t");
                       }
                       nodeStrBuffer.append("  ::=  {  "+ node.parent.label+"  "+node.subid+ "  }\n");
                  }
            }
            } else if( (node.syntax != null)  && ((node.parent.rowName == null) || (fromTable))) {
                    // Resetting here uses up the flag that getTableString set, so a later direct
                    // call on a column is again skipped.
                    fromTable = false;
                    try{
                        String nodeCommStr = null;
                        nodeCommStr =((AgentMibNode)node).comment.node;
                        if( nodeCommStr != null )
                        nodeStrBuffer.append( nodeCommStr );
                    }catch(NullPointerException nullPointerException){/* comments may not be available */}
                     catch(ClassCastException classCastException){/* comments may not be available */}
                     catch(Exception exception){
                         utils_2.debugPrintMedium( "exception in getting comment of node: " + node+"\n"+exception );
                     } 
      
       
                    objTypeComment = null;

                    // Each clause from here on is followed either by its comment from
                    // getSubClauseComment and a tab, or by "\n\t" to start the next clause.
                    nodeStrBuffer.append(node.label+"\t"+"OBJECT-TYPE ");
                     
                    objTypeComment = getSubClauseComment("objType",node);
                    if(objTypeComment != null )  {
                        nodeStrBuffer.append(objTypeComment+"\t");
                    } else {
                        nodeStrBuffer.append("\n\t");
                    }
/* syntax names qualified with a module prefix are written as they are */
            
                    int index = node.syntax.name.indexOf('.');
          
                    String prefixModuleName = "";
                    if(index != -1){                
                        String tempstring=node.syntax.name.substring(0,index);
                        String tmps=tempstring + prefixModuleName; 
                        tempstring=tmps+node.syntax.name.substring(index,node.syntax.name.length());
                        nodeStrBuffer.append("SYNTAX\t"+tempstring+" ");                     
                    }
            else if ( mibType == 1 ) {
                if((node.syntax != null)&&(!node.syntax.name.equals("Counter"))){
                    if(!node.syntax.name.equals("Gauge")){
                        nodeStrBuffer.append("SYNTAX\t"+ node.syntax.name +" ");
                    }else {
                         nodeStrBuffer.append("SYNTAX\t"+ "Gauge32" +" ");
                    }
                }
                else {
                         nodeStrBuffer.append("SYNTAX\t"+ "Counter32" +" ");
                }            
            }
            else if ( mibType == 0 ) {
                    if((node.syntax.name.equals("Counter32")) || (node.syntax.name.equals("Counter64"))){
                        nodeStrBuffer.append("SYNTAX\t"+ "Counter" +" ");
                    }
                    else if(node.syntax.name.equals("Gauge32")){
                        nodeStrBuffer.append("SYNTAX\t"+ "Gauge" +" ");
                    } 
                    else  
                        nodeStrBuffer.append("SYNTAX\t"+ node.syntax.name +" ");
            }

                    String syntaxComment = null;
                    syntaxComment = getSubClauseComment("syntax",node);
                    if(syntaxComment != null )  {
                           nodeStrBuffer.append(syntaxComment+"\t");
                    } else {
                           nodeStrBuffer.append("\n\t");
                    }
             
                    // SMIv1 has no read-create, so it is written as read-write plus a line break.
                    // SMIv2 names the clause MAX-ACCESS and keeps the value as is.
                    String access = node.printAccess();
            if( mibType == 0 ) {
                    String accessField = "ACCESS";
                    if(!access.equals("read-create")) {
                           nodeStrBuffer.append(accessField+"\t"+ access +" ");
                    }
                    else {
                           nodeStrBuffer.append(accessField+"\t"+ "read-write\n" +" ");
                    }
            }
            else if(mibType == 1){
                    nodeStrBuffer.append("MAX-ACCESS"+"\t"+ access +" ");
            }
                    String accessComment = null;
                    accessComment = getSubClauseComment("access",node);
                    if(accessComment != null )  {
                           nodeStrBuffer.append(accessComment+"\t");
                    } else {
                           nodeStrBuffer.append("\n\t");
                    }
            // Status words are translated between versions: current becomes mandatory for SMIv1
            // and mandatory becomes current for SMIv2, with other values as stored. The status
            // must be non-null.
            if( mibType == 0 ) {
                    if (!node.status.equals("current")){
                           nodeStrBuffer.append("STATUS\t"+node.status+"\n ");
                    } 
                    else {
                           nodeStrBuffer.append("STATUS\tmandatory\n ");
                    }
            }
            else if(mibType == 1){
                    if (!node.status.equals("mandatory")){
                           nodeStrBuffer.append("STATUS\t"+node.status+"\n ");
                    }
                    else {
                           nodeStrBuffer.append("STATUS\tcurrent\n ");
                    }
            }
                    String statusComment;
                    statusComment = null;
                    statusComment = getSubClauseComment("status",node);
                    if(statusComment != null )  {
                           nodeStrBuffer.append(statusComment+"\t");
                    } else {
                           nodeStrBuffer.append("\n\t");
                    }
                     String descComment ; 
                     // DESCRIPTION and REFERENCE appear only when set, with the stored text
                     // written as is. The reference comment reuses the descComment variable.
                     if (node.description != null){
                           nodeStrBuffer.append("\n\tDESCRIPTION\n\t\t"+node.description);
                           descComment = getSubClauseComment("description",node);
                          if(descComment != null )  {
                             nodeStrBuffer.append("\n"+descComment+"\t");
                          } else {
                             nodeStrBuffer.append("\n\t");
                          }
                     }
                    if (node.reference != null){
                           nodeStrBuffer.append("\n\tREFERENCE\n\t\t"+node.reference);
                             descComment = getSubClauseComment("reference",node);
                          if(descComment != null )  {
                             nodeStrBuffer.append("\n"+descComment+"\t");
                          } else {
                             nodeStrBuffer.append("\n\t");
                          }

                    }
                    // Adds any missing brace: "5" becomes "{5}", "{5" becomes "{5}" and "{5}"
                    // stays "{5}". getSubClauseComment has no "defval" case, so it returns null
                    // here and "\n\t" follows.
                    if (node.defval != null) {
                     String Defval = node.defval;
                     if ( !node.defval.startsWith("{"))
                        Defval = "{" + node.defval;
                     if ( !node.defval.endsWith("}"))
                        Defval += "}";
                           nodeStrBuffer.append("\n\tDEFVAL\t"+Defval);
                           descComment = getSubClauseComment("defval",node);
                          if(descComment != null )  {
                             nodeStrBuffer.append(" "+descComment+"\t");
                          } else {
                             nodeStrBuffer.append("\n\t");
                          }

                    }
                    // Agent clause text goes just before the ::= line, which ends the OBJECT-TYPE.
                    if( programStr != null )
                    nodeStrBuffer.append("\n"+programStr);
                    nodeStrBuffer.append("\n\t::=  {  "+ node.parent.label+"  "+node.subid+ "  }\n");
          } 
          // The extra newline leaves a blank line between nodes when results are joined.
          return nodeStrBuffer.toString()+"\n";
          } 
          /**
           * Inserts "-- " after every newline, so "a\nb" becomes "a\n-- b". The loop bound is read
           * again on each pass as the buffer grows, and the inserted characters are not newlines,
           * so the scan passes over them. The argument must be non-null.
           */
          private static String replaceNewLine(String str){
                  StringBuffer strbuffer = new StringBuffer(str);
                  for(int i=0;i<strbuffer.length();i++){
                        if(strbuffer.charAt(i) == '\n'){
                             strbuffer.insert(i+1,'-');
                             strbuffer.insert(i+2,'-');
                             strbuffer.insert(i+3,' ');
                        }
                  }
                return strbuffer.toString();
          }
          /**
           * Writes each MibModuleCompliance in turn: MANDATORY-GROUPS when present, then each
           * GROUP with its description, then each OBJECT with its optional SYNTAX, WRITE-SYNTAX
           * and MIN-ACCESS and its DESCRIPTION. A null or empty list gives null.
           */
          private static String getModuleComplianceString(Vector input){                                                                   
            if((input == null) || (input.size() == 0)){return (null); }
            StringBuffer strbuffer = new StringBuffer();
            MibModuleCompliance compliance; 
            for(int i=0; i<input.size(); i++){
                   compliance = (MibModuleCompliance)input.elementAt(i); 
                   strbuffer.append("\n");
                if(compliance.mandatoryGroups != null){  
                   strbuffer.append("MANDATORY-GROUPS {"); 
                   strbuffer.append(compliance.mandatoryGroups);
                   strbuffer.append("} \n");
                }
                // group and groupDescription are read at the same index, so groupDescription needs
                // at least as many entries as group.
                if((compliance.group != null)&&(compliance.group.size() > 0)){
                   for(int j=0;j<compliance.group.size();j++){
                          strbuffer.append("\n\nGROUP\t");
                          strbuffer.append(compliance.group.elementAt(j));
                          strbuffer.append(" \n");
                          strbuffer.append("DESCRIPTION\n");
                          strbuffer.append("\""); 
                          strbuffer.append(compliance.groupDescription.elementAt(j));
                          strbuffer.append("\"");
                   }
                }
                if((compliance.object != null)&&(compliance.object.size() > 0)){
                   for(int j=0;j<compliance.object.size();j++){
                         strbuffer.append("\n\nOBJECT\t");
                         strbuffer.append(compliance.object.elementAt(j));
                         strbuffer.append(" \n");
                         // objectSyntax and objectWriteSyntax are parallel to object. A shorter
                         // list, or an entry equal to " ", means the clause is left out for that
                         // object.
                         if((compliance.objectSyntax != null)&&(compliance.objectSyntax.size() > j)&&
                             (!(compliance.objectSyntax.elementAt(j).equals(" ")))) {
                               strbuffer.append("SYNTAX\t");
                               strbuffer.append(compliance.objectSyntax.elementAt(j));
                               strbuffer.append(" \n");
                           }
                         if((compliance.objectWriteSyntax != null)&&(compliance.objectWriteSyntax.size() > j)&&
                             (!(compliance.objectWriteSyntax.elementAt(j).equals(" ")))){
                              strbuffer.append("WRITE-SYNTAX\t");
                              strbuffer.append(compliance.objectWriteSyntax.elementAt(j)); 
                              strbuffer.append(" \n");
                         } 
                         // 777 marks an object without MIN-ACCESS
                         if((compliance.objectAccess != null)&&(compliance.objectAccess.size() > j)&&
                             (Integer.parseInt(compliance.objectAccess.elementAt(j).toString()) != 777)){
                              strbuffer.append("MIN-ACCESS\t");
                              String accessString = null;
                              // Read through toString, so entries may be Integers or numeric
                              // Strings; a non-numeric entry throws NumberFormatException. Values
                              // are compared with MibNode's access constants, and an unmatched
                              // value writes a single space.
                              int accessVal = Integer.parseInt(compliance.objectAccess.elementAt(j).toString());
                              if(accessVal == READ_ONLY){
                                      accessString = "read-only";
                              } else if (accessVal == READ_WRITE){
                                       accessString = "read-write";
                              } else if (accessVal == NOT_ACCESSIBLE){
                                       accessString = "not-accessible";
                              } else if (accessVal == READ_CREATE){
                                       accessString = "read-create";
                              } else {accessString = " ";}
                              strbuffer.append(accessString); 
                              strbuffer.append(" \n");
                         }
                         // objectDescription is read for every object with no size check, so it
                         // must have an entry for each one.
                         strbuffer.append("DESCRIPTION\n");
                         strbuffer.append("\""); 
                         strbuffer.append(compliance.objectDescription.elementAt(j)); 
                         strbuffer.append("\"");
                         strbuffer.append(" \n");
                  }
                }
            }
       return strbuffer.toString();
          }

/* this is a private static method used by the getNodeFileString static method when it encounters
 * a table node; it writes the table, its entry, the entry sequence and the columns.
 */
          private static String getTableString(MibNode node,String programStr,int mibType){
              // Writes, in order: the table OBJECT-TYPE, the entry OBJECT-TYPE (the first child),
              // the SEQUENCE type listing each column, and then every column through
              // getNodeFileString. Only the table node's agent clause text (programStr) appears in
              // the table part.
              String nodeCommStr = null;
              StringBuffer tableStrBuffer = new StringBuffer();
              StringBuffer tableStrBuffer2 = new StringBuffer();
              // The table's comment is handled like a plain node's: a missing comment or a plain
              // MibNode is skipped.
              try{
                  nodeCommStr =((AgentMibNode)node).comment.node;
                  if( nodeCommStr != null )
                  tableStrBuffer2.append( nodeCommStr );
              }catch(NullPointerException nullPointerException){/* comments may not be available */}
               catch(ClassCastException classCastException){/* comments may not be available */}
               catch(Exception exception){
                   utils_2.debugPrintMedium( "exception in getting comment of tableNode: " + node+"\n"+exception );
               } 

              MibNode tableEntryNode; 
              tableStrBuffer2.append("\n"+node.label+"\t"+"OBJECT-TYPE"+"\n");
              tableStrBuffer2.append("\tSYNTAX\tSEQUENCE  OF  "+ node.tableSequence+"\n");
              String accessField = "ACCESS";
              // Tables and entries are always not-accessible; only the clause name changes with
              // version.
              if(mibType == 1){
                   accessField = "MAX-ACCESS";
              }

              tableStrBuffer2.append("\t"+ accessField +"\t"+ "not-accessible"+"\n");
              // Here any mibType other than 0 follows SMIv2 status rules, while getNodeFileString
              // checks for 1 exactly.
              if( mibType != 0 ) {
                     if (!node.status.equals("mandatory")){
                            tableStrBuffer2.append("\tSTATUS\t"+node.status+"\n ");
                     }
                     else {
                            tableStrBuffer2.append("\tSTATUS\tcurrent\n ");
                     }
              } else {
                         if(!node.status.equals("current")){
                             tableStrBuffer2.append("STATUS\t"+node.status+"\n ");
                         }
                         else {
                             tableStrBuffer2.append("STATUS\tmandatory\n ");
                         }
              }
              // Only values longer than 2 characters are written, so shorter descriptions or
              // references are dropped. The entry node below uses a null check only.
              if(node.description != null && node.description.length() > 2) {
                  tableStrBuffer2.append("\tDESCRIPTION\n\t\t"+node.description+"\n");
              }
              if(node.reference != null && node.reference.length() > 2) {
                  tableStrBuffer2.append("\tREFERENCE\n\t\t"+node.reference+"\n");
              }
              // Clause text of one character or less is dropped.
              if(programStr != null && programStr.length() > 1) {
                  tableStrBuffer2.append(programStr+"\n");
              }       
          
              tableStrBuffer2.append("\t::=  { "+node.parent.label + "  "+ node.subid +" }\n");
              // The entry must be the first child, so childList must be non-empty. The entry's
              // SYNTAX is the sequence name, and its ::= places it under the table's label.
              tableEntryNode = (MibNode)node.childList.elementAt(0); 
              tableStrBuffer2.append("\n"+tableEntryNode.label+"\t"+"OBJECT-TYPE"+"\n");
              tableStrBuffer2.append("\tSYNTAX\t"+ node.tableSequence+"\n");
              tableStrBuffer2.append("\t"+ accessField + "\t"+ "not-accessible"+"\n");
              if ( mibType != 0 ) {
                    if (!tableEntryNode.status.equals("mandatory")){
                           tableStrBuffer2.append("\tSTATUS\t"+tableEntryNode.status+"\n ");
                    }
                    else {
                           tableStrBuffer2.append("\tSTATUS\tcurrent\n ");
                    }
              } else {
                      if(!tableEntryNode.status.equals("current")){
                             tableStrBuffer2.append("\tSTATUS\t"+tableEntryNode.status+"\n ");
                      }
                      else {
                             tableStrBuffer2.append("\tSTATUS\tmandatory\n ");
                      }
              }
              if(tableEntryNode.description != null) {                     
                  tableStrBuffer2.append("\tDESCRIPTION\n\t\t"+tableEntryNode.description+"\n");
              }
              if(tableEntryNode.reference != null) {
                  tableStrBuffer2.append("\tREFERENCE\n\t\t"+tableEntryNode.reference+"\n");
              }

              StringBuffer tempStrBuf = new StringBuffer();  
              int j;
              // Joins the index names with ", ", adding the last one after the loop with no comma:
              // [a, b, c] gives "a, b, c". indexNames must hold at least one name, or elementAt(0)
              // throws.
              for( j=0;j<(tableEntryNode.indexNames.size()-1);j++){
                     tempStrBuf.append(tableEntryNode.indexNames.elementAt(j)+", ");
              }
              tempStrBuf.append(tableEntryNode.indexNames.elementAt(j));
              tableStrBuffer2.append("\tINDEX\t{  "+tempStrBuf.toString()+"  }\n");
              tableStrBuffer2.append("\t::=  { "+ node.label +" "+ tableEntryNode.subid + " }\n");
              tableStrBuffer2.append("\n"+node.tableSequence+"  "+"::=  "+"SEQUENCE {\n");
              
              MibNode tableColumnNode=null;
              String syntax=null;
              // Every column except the last ends with ",\n" in the SEQUENCE. Only the first
              // whitespace-separated token of the syntax name is kept. "OCTET STRING
              // (SIZE(0..255))" becomes "OCTET", which is expanded back to "OCTET STRING".
              // "INTEGER { up(1) }" becomes "INTEGER". A missing syntax writes INVALIDSYNTAX.
              for( j=0; j<(tableEntryNode.childList.size()-1); j++) {
                   tableColumnNode = (MibNode)tableEntryNode.childList.elementAt(j);
                   tableStrBuffer2.append("\t"+tableColumnNode.label+"  ");
                   if ((tableColumnNode.syntax == null) || (tableColumnNode.syntax.name == null)) {
                         utils_2.messageTrace("Invalid Syntax Name at "+tableColumnNode.label);
                         syntax = "INVALIDSYNTAX";
                   } else {
                         StringTokenizer st = new StringTokenizer(tableColumnNode.syntax.name);
                         syntax = (st.nextToken()).trim();
                   }
                   if (syntax.equals("OCTET")){
                         syntax = "OCTET STRING";
                   }
                   else if (syntax.equals("OBJECT")){
                         syntax = "OBJECT IDENTIFIER";
                   }
                   syntax = versionSyntax(syntax, mibType);
                   tableStrBuffer2.append(syntax+",\n");
              }
              // After the loop j equals size minus 1, which is the last column; the entry must
              // have at least one child. An exception from reading the syntax here, such as an
              // all-blank name with no token, is rethrown as AgentRuntimeException.
              tableColumnNode = (MibNode)tableEntryNode.childList.elementAt(j);
                   try{
                   if ((tableColumnNode.syntax == null) || (tableColumnNode.syntax.name == null)) {
                         utils_2.messageTrace("Invalid Syntax Name at "+tableColumnNode.label);
                         syntax = "INVALIDSYNTAX";
                   } else {
                         StringTokenizer st = new StringTokenizer(tableColumnNode.syntax.name);
                         syntax = (st.nextToken()).trim();
                         if (syntax.equals("OCTET")){
                               syntax = "OCTET STRING";
                         }
                         else if (syntax.equals("OBJECT")){
                               syntax = "OBJECT IDENTIFIER";
                         }
                   }
                  }catch(Exception ex)
                  {
                    throw new AgentRuntimeException("Node "+tableColumnNode+" has null syntax\n");
                  }

                   // The last column gets the same version renaming but no comma, which closes the
                   // SEQUENCE.
                   syntax = versionSyntax(syntax, mibType);
             tableStrBuffer2.append("\t"+tableColumnNode.label+"  "+ syntax+"\n");
             tableStrBuffer2.append("\t}\n");
               // fromTable is set before each column call because the called method clears it.
               // saveAgentClause is passed back in, so the static value stays the same for the
               // whole table.
               for( j=0;j<tableEntryNode.childList.size();j++){
                  fromTable = true;
                  tableStrBuffer2.append( getNodeFileString((MibNode)tableEntryNode.childList.elementAt(j),mibType,saveAgentClause) );
               } 
               return tableStrBuffer2.toString();
    }

 
    
      /**
       * Returns null when there are no commands or the command table is empty. Otherwise it joins
       * each AgentClauseCommand's text in the order Hashtable enumerates its keys, which is not
       * insertion order.
       */
      public static String getAgentClauseString( AgentMibNode agentNode ){
	AgentClause command = agentNode.commands;
	if(command == null)  
           return null;
        Hashtable ht = command.getCommandTable();
	if( ht.isEmpty()) // No table - No Table elements printed
	    return null;

        StringBuffer strBuf = new StringBuffer();
        for( Enumeration en = ht.keys(); en.hasMoreElements(); ){
                 AgentClauseCommand cmd = (AgentClauseCommand)ht.get((String)en.nextElement());
                 strBuf.append( cmd.getAgentClauseString());
        }
        return strBuf.toString();
    }

      /**
       * Gives the comment text stored for one clause name, or null for a plain MibNode or an
       * unknown name such as "defval". For an AgentMibNode the comment field must be non-null.
       */
      static String getSubClauseComment(String clause,MibNode node){
             if (!(node instanceof AgentMibNode))
             return null;
             AgentMibNode amibNode = (AgentMibNode)node;
             String value = null ;
             if(clause.equals("syntax")){
                       value = amibNode.comment.syntax;           
             }
             else if(clause.equals("units")){
                       value = amibNode.comment.units;
             }
             else if(clause.equals("access")){
                       value = amibNode.comment.access;
             }
             else if(clause.equals("status")){
                       value = amibNode.comment.status;
             }
             else if(clause.equals("description")){
                       value = amibNode.comment.description;
             }
             else if(clause.equals("reference")){
                       value = amibNode.comment.reference;
             }
             else if(clause.equals("objType")){
                       value = amibNode.comment.objType;
             }
             return value;
    }
           
    public AgentMibNode getIndexNode(){
          return indexNode;
     }

    public String getMacroType(){
           return macroType;
    }
     /**
      * True only for a table column whose label is among its parent entry's index names: with
      * parent indexNames ["ifIndex"], the column "ifIndex" is an index and "ifDescr" is not.
      */
     public boolean isIndex() {
        if(! isTableColumn()) return false;
        Vector indexNames = (this.getParent()).getIndexNames();
        if(indexNames == null) return false;
        if(indexNames.contains(this.getLabel())) {
            return true;
        }
        return false;
    }
    /**
     * A scalar or a table column counts as a leaf.
     */
    public boolean isLeafNode() {
          if (isScalar() || isTableColumn() ) {
               return true;
          }
          return false;
    }
    public void setModuleName(String value) {
          moduleName = value;
           }
    public void setLabel(String value) {
          label = value;
          }
    public void setSubid(int value) {
          subid = value;
          }
    /**
     * getTableString treats the first element of a table's child list as its entry and that
     * entry's children as the columns.
     */
    public void setChildList(Vector value) {
        childList = value;
        }
    public void setParent(MibNode value) {
        parent = value;
        }
    public void setSyntax(LeafSyntax value) {
        syntax = value;
        }
    /**
     * Builds a new LeafSyntax named s, taking only the type from the given syntax.
     */
    public void setSyntax(String s,LeafSyntax value) {
        syntax = new LeafSyntax(s,value.getType());
        }
    /**
     * If building the new LeafSyntax throws MibException, the given syntax is stored unchanged.
     */
    public void setSyntax(String s,Vector v,LeafSyntax value) {
      try{
        syntax = new LeafSyntax(s, v, value);
      }catch(MibException ex)  {
         syntax = value;
         }
        }
    public void setAccess(int value) {
        access = value;
        }
    public void setStatus(String value) {
        status = value;
        }
    public void setDescription(String value) {
        description = value;
        }
    public void setReference(String value) {
        reference = value;
    }
    /**
     * Read by getTableString for the INDEX clause and, on the parent entry, by isIndex.
     */
    public void setIndexNames(Vector value) {
        indexNames =value;
     }
    /**
     * Stored as given; getNodeFileString adds the surrounding braces when writing DEFVAL.
     */
    public void setDefval(String value) {
        defval =value;
    }
    /**
     * A non-null value makes getNodeFileString write this node as a table.
     */
    public void setTableSequence(String value) {
        tableSequence = value;
    }
     /**
      * With rowName set, a node without syntax is not written as an OID node, and a child with
      * syntax is written only from getTableString.
      */
     public void setRowName(String value) {
        rowName=value;
    }
    public void setTableItems(Vector value) {
        tableItems =value;
    }
    public void setUnits(String value) {
        units =value;
    }
    public void setLastupdated(String value) {
        lastupdated = value;
    }
   public void setOrganization(String value) {
        organization = value;
    }
    public void setContactinfo(String value) {
        contactinfo = value;
    }

    public void setRevision(String value) {
        revision = value;
    }
    public void setRevdescription(String value) {
        revdescription = value;
    }
    /**
     * Read as a list of MibModuleCompliance by getModuleComplianceString for MODULE-COMPLIANCE
     * output.
     */
    public void setModuleCompliance(Vector value) {
        moduleCompliance = value;
   }
    public void setObjectNames(String value) {
        objectNames = value;
    }
    public void setNotificationsNames(String value) {
        notificationsNames = value;
    }
    public void setProductrelease(String value ) {
        productrelease = value;
    }
}
