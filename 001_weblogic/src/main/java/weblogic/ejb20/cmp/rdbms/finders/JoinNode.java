package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;

/**
 * The join tree of an EJB-QL query. The root stands for the finder's bean; each correlation
 * variable declared by AS is a child of the root, over the same bean; each relationship field
 * that a path walks through (o.customer.address) adds a node for the related bean under its own
 * table alias. A path ends either in a cmp-field of the last bean, in a relationship with a bean
 * reached through its remote interface, or in a bean.
 */
public class JoinNode {
   private final JoinNode prevNode;
   private final String prevCMRField;
   private final RDBMSBean bean;
   private final String tableAlias;
   private final boolean remoteInterface;
   private final boolean throughJoinTable;
   private final String joinTableAlias;
   private final SQLQueryExpander expander;
   private final String remoteField;
   private final Map children = new LinkedHashMap();

   public JoinNode(JoinNode prevNode, String prevCMRField, RDBMSBean bean, String tableAlias,
                   boolean remoteInterface, boolean throughJoinTable, String joinTableAlias,
                   SQLQueryExpander expander, String remoteField) {
      this.prevNode = prevNode;
      this.prevCMRField = prevCMRField;
      this.bean = bean;
      this.tableAlias = tableAlias;
      this.remoteInterface = remoteInterface;
      this.throughJoinTable = throughJoinTable;
      this.joinTableAlias = joinTableAlias;
      this.expander = expander;
      this.remoteField = remoteField;
   }

   public JoinNode getPrevNode() {
      return prevNode;
   }

   public String getPrevCMRField() {
      return prevCMRField;
   }

   public RDBMSBean getRDBMSBean() {
      return bean;
   }

   public String getTableAlias() {
      return tableAlias;
   }

   public JoinNode getChild(String name) {
      return (JoinNode) children.get(name);
   }

   public void putChild(String name, JoinNode node) {
      children.put(name, node);
   }

   /**
    * The names of a path. A path whose first name is no declared variable (a query without FROM,
    * "balance") is taken relative to the finder's bean, under the name "".
    */
   private String[] names(String path) {
      String[] names = split(path);
      if (prevNode == null && getChild(names[0]) == null && getChild("") == null) {
         putChild("", new JoinNode(this, "", bean, tableAlias, false, false, "", expander, ""));
      }
      if (prevNode == null && getChild(names[0]) == null) {
         String[] n = new String[names.length + 1];
         n[0] = "";
         System.arraycopy(names, 0, n, 1, names.length);
         return n;
      }
      return names;
   }

   private static String[] split(String path) {
      List l = new ArrayList();
      int start = 0;
      for (int i = 0; i <= path.length(); i++) {
         if (i == path.length() || path.charAt(i) == '.') {
            l.add(path.substring(start, i));
            start = i + 1;
         } else if (path.startsWith("=>", i)) {
            l.add(path.substring(start, i));
            start = i + 2;
            i++;
         }
      }
      return (String[]) l.toArray(new String[l.size()]);
   }

   /**
    * Walks a path from this (root) node, adding a node for each relationship field it goes
    * through. The first name must be a correlation variable.
    */
   public void parseJoin(String path) throws IllegalExpressionException {
      String[] names = names(path);
      JoinNode node = getChild(names[0]);
      if (node == null) {
         throw new IllegalExpressionException(1, "'" + names[0] + "' in path '" + path
                                              + "' is not declared as an identification variable");
      }
      for (int i = 1; i < names.length; i++) {
         String f = names[i];
         RDBMSBean b = node.bean;
         boolean last = i == names.length - 1;
         if (b.getCmpColumnForField(f) != null) {
            if (!last) {
               throw new IllegalExpressionException(1, "<cmp-field> '" + f + "' of path '" + path
                                                    + "' must be the last element");
            }
            return;
         }
         if (b.isRemoteField(f)) {
            if (!last) {
               throw new IllegalExpressionException(1, "remote relationship '" + f + "' of path '" + path
                                                    + "' must be the last element");
            }
            return;
         }
         RDBMSBean related = b.getRelatedRDBMSBean(f);
         if (related == null) {
            throw new IllegalExpressionException(1, "'" + f + "' in path '" + path + "' is neither a <cmp-field> nor a <cmr-field> of bean "
                                                 + b.getEjbName());
         }
         JoinNode child = node.getChild(f);
         if (child == null) {
            boolean viaJoinTable = b.getJoinTableName(f) != null;
            String jtAlias = viaJoinTable ? expander.registerTable(b.getJoinTableName(f)) : "";
            String alias = expander.registerTable(related.getTableName());
            child = new JoinNode(node, f, related, alias, false, viaJoinTable, jtAlias, expander, "");
            node.putChild(f, child);
         }
         node = child;
      }
   }

   private static JoinNode walk(JoinNode root, String[] names, int count) throws IllegalExpressionException {
      JoinNode node = root.getChild(names[0]);
      for (int i = 1; node != null && i < count; i++) {
         node = node.getChild(names[i]);
      }
      if (node == null) {
         throw new IllegalExpressionException(1, "path element '" + names[count - 1] + "' has not been parsed into the join tree");
      }
      return node;
   }

   /** True when the path ends in a field or remote relationship rather than a bean. */
   private static boolean endsBeyondNode(JoinNode root, String[] names) throws IllegalExpressionException {
      if (names.length < 2) return false;
      JoinNode holder = walk(root, names, names.length - 1);
      String last = names[names.length - 1];
      return holder.bean.getCmpColumnForField(last) != null || holder.bean.isRemoteField(last);
   }

   public static boolean endsInField(JoinNode root, String path) throws IllegalExpressionException {
      String[] names = root.names(path);
      if (names.length < 2) return false;
      JoinNode holder = walk(root, names, names.length - 1);
      return holder.bean.getCmpColumnForField(names[names.length - 1]) != null;
   }

   public static boolean endsInRemoteInterface(JoinNode root, String path) throws IllegalExpressionException {
      String[] names = root.names(path);
      if (names.length < 2) return false;
      JoinNode holder = walk(root, names, names.length - 1);
      return holder.bean.isRemoteField(names[names.length - 1]);
   }

   /**
    * The node of the bean a path reaches; for a path that ends in a field or a remote
    * relationship, the node of the bean that has it.
    */
   public static JoinNode getNode(JoinNode root, String path) throws IllegalExpressionException {
      String[] names = root.names(path);
      return walk(root, names, endsBeyondNode(root, names) ? names.length - 1 : names.length);
   }

   public static RDBMSBean getTerminalBean(JoinNode root, String path) throws IllegalExpressionException {
      return getNode(root, path).getRDBMSBean();
   }

   /** "WL1.COLUMN" for a path that ends in a cmp-field. */
   public static String getTableAndField(JoinNode root, String path) throws IllegalExpressionException {
      String[] names = root.names(path);
      if (!endsInField(root, path)) {
         throw new IllegalExpressionException(1, "path '" + path + "' does not end in a <cmp-field>");
      }
      JoinNode holder = walk(root, names, names.length - 1);
      return holder.tableAlias + "." + RDBMSUtils.escQuotedID(holder.bean.getCmpColumnForField(names[names.length - 1]));
   }

   /** The table aliases of a node and of the nodes under it, join tables included. */
   public static List getTableAliasList(JoinNode node) throws RDBMSException {
      List l = new ArrayList();
      if (node == null) throw new RDBMSException("no join node");
      if (node.throughJoinTable) l.add(node.joinTableAlias);
      if (!l.contains(node.tableAlias)) l.add(node.tableAlias);
      for (Iterator i = node.children.values().iterator(); i.hasNext();) {
         List sub = getTableAliasList((JoinNode) i.next());
         for (Iterator j = sub.iterator(); j.hasNext();) {
            Object a = j.next();
            if (!l.contains(a)) l.add(a);
         }
      }
      return l;
   }

   /**
    * The join conditions of the relationship fields under a node, joined by AND. Conditions
    * already in the given list are left out, and the new ones are added to it.
    */
   public static String getJoinSQLString(JoinNode node, List done) {
      List conds = new ArrayList();
      collectJoins(node, conds);
      StringBuffer sb = new StringBuffer();
      for (Iterator i = conds.iterator(); i.hasNext();) {
         String c = (String) i.next();
         if (done != null) {
            if (done.contains(c)) continue;
            done.add(c);
         }
         if (sb.length() > 0) sb.append(" AND ");
         sb.append(c);
      }
      return sb.toString();
   }

   private static void collectJoins(JoinNode node, List conds) {
      for (Iterator i = node.children.values().iterator(); i.hasNext();) {
         JoinNode child = (JoinNode) i.next();
         // children of the root are the correlation variables: the same bean, no join
         if (node.prevNode != null) joinCondition(node, child, conds);
         collectJoins(child, conds);
      }
   }

   private static void joinCondition(JoinNode prev, JoinNode node, List conds) {
      RDBMSBean pb = prev.bean;
      RDBMSBean nb = node.bean;
      String f = node.prevCMRField;
      if (node.throughJoinTable) {
         String jt = node.joinTableAlias;
         for (Iterator i = pb.getForeignKeyColNames(f).iterator(); i.hasNext();) {
            String col = (String) i.next();
            conds.add(jt + "." + RDBMSUtils.escQuotedID(col) + " = " + prev.tableAlias + "."
                      + RDBMSUtils.escQuotedID(pb.getCmpColumnForField(pb.getRelatedPkFieldName(f, col))));
         }
         String rf = pb.getRelatedFieldName(f);
         for (Iterator i = nb.getForeignKeyColNames(rf).iterator(); i.hasNext();) {
            String col = (String) i.next();
            conds.add(jt + "." + RDBMSUtils.escQuotedID(col) + " = " + node.tableAlias + "."
                      + RDBMSUtils.escQuotedID(nb.getCmpColumnForField(nb.getRelatedPkFieldName(rf, col))));
         }
      } else if (pb.containsFkField(f)) {
         for (Iterator i = pb.getForeignKeyColNames(f).iterator(); i.hasNext();) {
            String col = (String) i.next();
            conds.add(prev.tableAlias + "." + RDBMSUtils.escQuotedID(col) + " = " + node.tableAlias + "."
                      + RDBMSUtils.escQuotedID(nb.getCmpColumnForField(pb.getRelatedPkFieldName(f, col))));
         }
      } else {
         String rf = pb.getRelatedFieldName(f);
         for (Iterator i = nb.getForeignKeyColNames(rf).iterator(); i.hasNext();) {
            String col = (String) i.next();
            conds.add(node.tableAlias + "." + RDBMSUtils.escQuotedID(col) + " = " + prev.tableAlias + "."
                      + RDBMSUtils.escQuotedID(pb.getCmpColumnForField(nb.getRelatedPkFieldName(rf, col))));
         }
      }
   }

   public String toString() {
      return "JoinNode(" + prevCMRField + " " + tableAlias + " " + (bean == null ? "" : bean.getEjbName())
         + (remoteInterface ? " remote " + remoteField : "") + ")";
   }
}
