package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.ejbc.EJBCException;

/**
 * One finder (or ejbSelect) of an RDBMS CMP bean: its name, its EJB-QL query and its method's
 * parameter and return types, and what SQLQueryExpander learns of it while translating the query
 * (parameters, table aliases, correlation variables, the select target). getSQLQuery gives the
 * SQL that the generated persister runs.
 */
public class Finder {
   /** What a correlation variable of the query (an AS, IN or FOR declaration) stands for. */
   public static class CorrelationVarInfo {
      private final String name;
      private final String path;
      private final boolean join;
      private boolean remoteInterfaceRef;

      CorrelationVarInfo(String name, String path, boolean join) {
         this.name = name;
         this.path = path;
         this.join = join;
      }

      public String getPath() {
         return path;
      }

      public void setIsRemoteInterfaceRef(boolean b) {
         remoteInterfaceRef = b;
      }

      public String toString() {
         return name + " -> " + path + (join ? " (IN)" : "") + (remoteInterfaceRef ? " (remote)" : "");
      }
   }

   private final String name;
   private final String ejbQL;
   private RDBMSBean bean;
   private Class[] parameterTypes = new Class[0];
   private Class returnClassType;
   private String groupName;
   private int queryType = 0;
   private String sqlQuery;

   private final Map asMap = new LinkedHashMap();
   private final Map corrVarMap = new HashMap();
   private final List externalParms = new ArrayList();
   private final List internalParms = new ArrayList();
   private final List remoteBeanParms = new ArrayList();
   private final List remoteFinderNodes = new ArrayList();
   private final List aliasExclusions = new ArrayList();
   private final List subQueryColumns = new ArrayList();
   private int remoteBeanCommand = -1;
   private String targetTableAlias;
   private boolean selectDistinct;
   private boolean selectDistinctUsingSQL;
   private RDBMSBean selectBeanTarget;
   private Class selectFieldClass;
   private String selectFieldColumn;
   private String orderbyColBuf = "";
   private String orderbySql = "";

   public Finder(String name, String ejbQL) throws InvalidFinderException {
      if (name == null || name.length() == 0 || ejbQL == null) {
         throw new InvalidFinderException("A finder needs a method name and a query; got " + name + ", " + ejbQL);
      }
      this.name = name;
      this.ejbQL = ejbQL;
   }

   public String getName() {
      return name;
   }

   public String getEJBQLQuery() {
      return ejbQL;
   }

   public void setRDBMSBean(RDBMSBean bean) {
      this.bean = bean;
   }

   public void setParameterClassTypes(Class[] types) {
      this.parameterTypes = types;
   }

   /** The type of the parameter at index i (from 0), or null past the last one. */
   public Class getParameterTypeAt(int i) {
      return i >= 0 && i < parameterTypes.length ? parameterTypes[i] : null;
   }

   public void setReturnClassType(Class c) {
      this.returnClassType = c;
   }

   public Class getReturnClassType() {
      return returnClassType;
   }

   /** A finder's name starts with "find"; an ejbSelect's does not. */
   public boolean isFinder() {
      return name.startsWith("find") || name.startsWith("ejbFind");
   }

   public boolean isKeyFinder() {
      return name.equals("findByPrimaryKey") || name.equals("ejbFindByPrimaryKey");
   }

   /** The bean whose primary key a key finder looks for. */
   public RDBMSBean getKeyBean() {
      return bean;
   }

   /** Returns many results: its return type is a Collection or an Enumeration. */
   public boolean isMultiFinder() {
      return returnClassType != null
         && (Collection.class.isAssignableFrom(returnClassType) || Enumeration.class.isAssignableFrom(returnClassType));
   }

   public boolean isSetFinder() {
      return returnClassType != null && Set.class.isAssignableFrom(returnClassType);
   }

   /** The field group this finder loads with the keys; null when it loads keys only. */
   public void setGroupName(String g) {
      this.groupName = g;
   }

   public String getGroupName() {
      return groupName;
   }

   public boolean finderLoadsBean() {
      return groupName != null;
   }

   /** Columns the SELECT reads: the primary key, then the fields of the group it loads. */
   public int getGroupColumnCount() {
      List cols = new ArrayList();
      for (Iterator i = bean.getPrimaryKeyFields().iterator(); i.hasNext();) {
         cols.add(bean.getCmpColumnForField((String) i.next()));
      }
      if (groupName != null && bean.getFieldGroup(groupName) != null) {
         for (Iterator i = bean.getFieldGroup(groupName).getCmpFields().iterator(); i.hasNext();) {
            String c = bean.getCmpColumnForField((String) i.next());
            if (!cols.contains(c)) cols.add(c);
         }
      }
      return cols.size();
   }

   /** An ejbSelect that runs for one bean, whose key is a hidden parameter. */
   public boolean isSelectInEntity() {
      return !isFinder() && name.startsWith("ejbSelectInEntity");
   }

   // ---- filled in by SQLQueryExpander ----

   public int getQueryType() {
      translated();
      return queryType;
   }

   public void setQueryType(int t) {
      queryType = t;
   }

   public int ASMapSize() {
      return asMap.size();
   }

   public void addASMap(String var, String abstractSchemaName) throws InvalidFinderException {
      if (asMap.containsKey(var)) {
         throw new InvalidFinderException("Finder " + name + ": the variable '" + var + "' is declared twice");
      }
      asMap.put(var, abstractSchemaName);
   }

   public String getASMap(String var) {
      return (String) asMap.get(var);
   }

   public CorrelationVarInfo newCorrelationVarInfo(String var, String path, boolean isJoin) {
      return new CorrelationVarInfo(var, path, isJoin);
   }

   public void addToCorrVarMap(String var, CorrelationVarInfo cvi) {
      corrVarMap.put(var, cvi);
   }

   /**
    * Replaces a correlation variable at the head of a path by the path it stands for: with
    * "l" declared IN o.lineItems, "l.price" gives "o.lineItems.price".
    */
   public String replaceCorrVars(String id) {
      int dot = id.indexOf('.');
      String head = dot == -1 ? id : id.substring(0, dot);
      CorrelationVarInfo cvi = (CorrelationVarInfo) corrVarMap.get(head);
      if (cvi == null || cvi.path.equals(head)) {
         return id;
      }
      return cvi.path + (dot == -1 ? "" : id.substring(dot));
   }

   public void addExternalParmList(ParamNode p) {
      externalParms.add(p);
   }

   public void addInternalParmList(ParamNode p) {
      internalParms.add(p);
   }

   /** The parameters in the order their '?' appear in the SQL. */
   public List getInternalParmList() {
      translated();
      return internalParms;
   }

   /** The parameters in the order of the method signature, each once. */
   public List getExternalParmListMethodOrder() {
      translated();
      List l = new ArrayList();
      List seen = new ArrayList();
      for (Iterator i = externalParms.iterator(); i.hasNext();) {
         ParamNode p = (ParamNode) i.next();
         Integer n = new Integer(p.getVariableNumber());
         if (!seen.contains(n)) {
            seen.add(n);
            l.add(p);
         }
      }
      Collections.sort(l, new Comparator() {
         public int compare(Object a, Object b) {
            return ((ParamNode) a).getVariableNumber() - ((ParamNode) b).getVariableNumber();
         }
      });
      return l;
   }

   /**
    * The SQL parameters, with the key of the bean an ejbSelect runs in after them when the
    * select runs in an entity.
    */
   public List getInternalParmAndInEntityParmList() {
      translated();
      List l = new ArrayList(internalParms);
      if (isSelectInEntity()) {
         List pk = bean.getPrimaryKeyFields();
         ParamNode key = new ParamNode(bean, "inEntityKey", -1, bean.getCMPBeanDescriptor().getPrimaryKeyClass(), "",
                                       "", false, true, bean.getCMPBeanDescriptor().getPrimaryKeyClass(),
                                       bean.getCMPBeanDescriptor().hasComplexPrimaryKey());
         for (Iterator i = pk.iterator(); i.hasNext();) {
            String f = (String) i.next();
            key.addParamSubList(new ParamNode(bean, f, -1, bean.getCMPBeanDescriptor().getFieldClass(f), f, "",
                                              false, false, null, false));
         }
         l.add(key);
      }
      return l;
   }

   /** As getInternalParmAndInEntityParmList, with each bean parameter replaced by its key fields. */
   public List getFlattenedInternalParmAndInEntityParmList() {
      List l = new ArrayList();
      for (Iterator i = getInternalParmAndInEntityParmList().iterator(); i.hasNext();) {
         ParamNode p = (ParamNode) i.next();
         if (p.getParamSubList().isEmpty()) {
            l.add(p);
         } else {
            l.addAll(p.getParamSubList());
         }
      }
      return l;
   }

   public void addRemoteBeanParamList(ParamNode p) {
      remoteBeanParms.add(p);
   }

   public boolean hasRemoteBeanParam() {
      translated();
      return !remoteBeanParms.isEmpty();
   }

   public ParamNode getRemoteBeanParam() {
      translated();
      return remoteBeanParms.isEmpty() ? null : (ParamNode) remoteBeanParms.get(0);
   }

   /** 0 IN and 1 NOT IN over a remote finder; 2 = and 3 <> on a remote bean parameter. */
   public void setRemoteBeanCommand(int c) {
      remoteBeanCommand = c;
   }

   public int getRemoteBeanCommand() {
      translated();
      return remoteBeanCommand;
   }

   public void addRemoteFinderNode(RemoteFinderNode n) {
      remoteFinderNodes.add(n);
   }

   public boolean hasRemoteFinderNode() {
      translated();
      return !remoteFinderNodes.isEmpty();
   }

   public List getRemoteFinderNodes() {
      translated();
      return remoteFinderNodes;
   }

   /** Table aliases that belong to subqueries, kept out of the outer FROM list. */
   public void addTableAliasExclusionList(String alias) {
      if (!aliasExclusions.contains(alias)) aliasExclusions.add(alias);
   }

   public void addSubQueryColumnBuf(String column) {
      subQueryColumns.add(column);
   }

   public String getTargetTableAlias() {
      return targetTableAlias;
   }

   public void setTargetTableAlias(String alias) {
      targetTableAlias = alias;
   }

   public void setSelectDistinct(boolean b) {
      selectDistinct = b;
   }

   public boolean isSelectDistinct() {
      translated();
      return selectDistinct;
   }

   public void setSelectDistinctUsingSQL(boolean b) {
      selectDistinctUsingSQL = b;
   }

   public boolean isSelectDistinctUsingSQL() {
      translated();
      return selectDistinctUsingSQL;
   }

   public void setSelectBeanTarget(RDBMSBean b) {
      selectBeanTarget = b;
   }

   public RDBMSBean getSelectBeanTarget() {
      translated();
      return selectBeanTarget;
   }

   public void setSelectFieldClass(Class c) {
      selectFieldClass = c;
   }

   public Class getSelectFieldClass() {
      translated();
      return selectFieldClass;
   }

   public void setSelectFieldColumn(String c) {
      selectFieldColumn = c;
   }

   public void setOrderbyColBuf(String s) {
      orderbyColBuf = s;
   }

   public void setOrderbySql(String s) {
      orderbySql = s;
   }

   /**
    * The SQL of this finder, made from its EJB-QL on first use: the columns of the select target
    * (the primary key, and the group's fields when the finder loads beans; or the selected field),
    * the tables of the query under their aliases, the translated WHERE clause with the joins of
    * its paths, and the ORDER BY.
    */
   public String getSQLQuery() {
      if (sqlQuery == null) {
         try {
            sqlQuery = makeSQL();
         } catch (Exception e) {
            throw new IllegalStateException("Finder " + name + ": could not translate '" + ejbQL + "' to SQL: " + e);
         }
      }
      return sqlQuery;
   }

   /**
    * What the translation of the query tells (its parameters, query type, select target) is
    * known once the query was translated; the getters of those translate it on first use.
    */
   private void translated() {
      if (sqlQuery == null && !translating) getSQLQuery();
   }

   private boolean translating;

   private String makeSQL() throws EJBCException, IllegalExpressionException {
      // a translation starts from nothing, so that translating again gives the same result
      asMap.clear();
      corrVarMap.clear();
      externalParms.clear();
      internalParms.clear();
      remoteBeanParms.clear();
      remoteFinderNodes.clear();
      aliasExclusions.clear();
      subQueryColumns.clear();
      remoteBeanCommand = -1;
      queryType = 0;
      selectDistinct = false;
      selectDistinctUsingSQL = false;
      selectBeanTarget = null;
      selectFieldClass = null;
      selectFieldColumn = null;
      orderbySql = "";
      translating = true;
      try {
         return translate();
      } finally {
         translating = false;
      }
   }

   private String translate() throws EJBCException, IllegalExpressionException {
      Expression expr = new ExpressionParser().parse(ejbQL);
      SQLQueryExpander expander = new SQLQueryExpander(this, expr, bean);
      String where = expander.toSQL().trim();
      expander.postprocessSelect();
      String joins = expander.getJoinBuffer();
      StringBuffer sb = new StringBuffer("SELECT ");
      if (selectDistinctUsingSQL) sb.append("DISTINCT ");
      if (selectFieldColumn != null) {
         sb.append(selectFieldColumn);
      } else {
         RDBMSBean target = selectBeanTarget != null ? selectBeanTarget : bean;
         List cols = new ArrayList();
         for (Iterator i = target.getPrimaryKeyFields().iterator(); i.hasNext();) {
            cols.add(target.getCmpColumnForField((String) i.next()));
         }
         if (groupName != null && target.getFieldGroup(groupName) != null) {
            for (Iterator i = target.getFieldGroup(groupName).getCmpFields().iterator(); i.hasNext();) {
               String c = target.getCmpColumnForField((String) i.next());
               if (!cols.contains(c)) cols.add(c);
            }
         }
         for (Iterator i = cols.iterator(); i.hasNext();) {
            sb.append(targetTableAlias).append('.').append(i.next());
            if (i.hasNext()) sb.append(", ");
         }
      }
      sb.append(" FROM ");
      Map aliases = expander.getTableAliasMap();
      List names = new ArrayList(aliases.keySet());
      Collections.sort(names);
      boolean first = true;
      for (Iterator i = names.iterator(); i.hasNext();) {
         String alias = (String) i.next();
         if (aliasExclusions.contains(alias)) continue;
         if (!first) sb.append(", ");
         sb.append(aliases.get(alias)).append(' ').append(alias);
         first = false;
      }
      if (where.length() > 0) sb.append(' ').append(where);
      if (joins.length() > 0) sb.append(where.length() > 0 ? " AND " : " WHERE ").append(joins);
      if (orderbySql.length() > 0) sb.append(orderbySql.replaceAll("\\s+$", ""));
      return sb.toString();
   }
}
