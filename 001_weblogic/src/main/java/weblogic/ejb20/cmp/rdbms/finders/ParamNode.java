package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.List;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * One parameter of the SQL of a finder: a plain method parameter, a bean parameter that stands
 * for one SQL parameter per primary key field (its sub list), or the key of the bean an ejbSelect
 * runs in.
 */
public class ParamNode {
   private final RDBMSBean bean;
   private final String paramName;
   private final int variableNumber;
   private final Class paramClass;
   private final String id;
   private final String remoteHomeName;
   private final boolean beanParam;
   private final boolean selectInEntity;
   private final Class primaryKeyClass;
   private final boolean compoundKey;
   private final List subList = new ArrayList();

   /**
    * @param variableNumber the position of the parameter in the method signature, counting from
    *        1, or -1 for a sub parameter
    */
   public ParamNode(RDBMSBean bean, String paramName, int variableNumber, Class paramClass,
                    String id, String remoteHomeName, boolean beanParam, boolean selectInEntity,
                    Class primaryKeyClass, boolean compoundKey) {
      this.bean = bean;
      this.paramName = paramName;
      this.variableNumber = variableNumber;
      this.paramClass = paramClass;
      this.id = id;
      this.remoteHomeName = remoteHomeName;
      this.beanParam = beanParam;
      this.selectInEntity = selectInEntity;
      this.primaryKeyClass = primaryKeyClass;
      this.compoundKey = compoundKey;
   }

   public RDBMSBean getRDBMSBean() {
      return bean;
   }

   public String getParamName() {
      return paramName;
   }

   public int getVariableNumber() {
      return variableNumber;
   }

   public Class getParamClass() {
      return paramClass;
   }

   public String getId() {
      return id;
   }

   public String getRemoteHomeName() {
      return remoteHomeName;
   }

   public boolean isBeanParam() {
      return beanParam;
   }

   public boolean isSelectInEntity() {
      return selectInEntity;
   }

   public Class getPrimaryKeyClass() {
      return primaryKeyClass;
   }

   public boolean hasCompoundKey() {
      return compoundKey;
   }

   public void addParamSubList(ParamNode sub) {
      subList.add(sub);
   }

   public List getParamSubList() {
      return subList;
   }

   public String toString() {
      return "ParamNode(" + paramName + ", ?" + variableNumber + ", "
         + (paramClass == null ? "null" : paramClass.getName()) + ", id '" + id + "'"
         + (subList.isEmpty() ? "" : ", sub " + subList) + ")";
   }
}
