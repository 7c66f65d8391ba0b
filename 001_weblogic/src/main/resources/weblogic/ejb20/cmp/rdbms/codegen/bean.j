Templates of the RDBMS CMP code generator. Each rule runs between its "@start rule:" and
"@end rule:" lines; <%name%> is replaced by what the generator's method name() returns, or by the
rule of that name. The rule main gives the whole persister class of a bean.

@start rule: main
package <%packageName%>;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.utils.Debug;

public final class <%cmpBeanClassName%> extends <%beanClassName%> implements weblogic.ejb20.persistence.spi.CMPBean {
  private static final int STATE_EJB_CREATE = 4;
  private static final boolean <%debugVar%> = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;
  private static final boolean <%verboseVar%> = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;
  private int __WL_method_state;
  private PersistenceManagerImpl <%pmVar%>;
<%declareEntityContextVar%>
<%declareContainerManagedFieldVars%>
<%declareIsModifiedVar%>
<%declareIsLoadedVar%>

<%declareCmpGettersAndSetters%>
  /** Hands the instance the store of its home. */
  public void __WL_setup(java.util.Map p, weblogic.ejb20.persistence.spi.PersistenceManager pm) {
    <%pmVar%> = (PersistenceManagerImpl) pm;
  }

  private javax.ejb.EJBContext __WL_EJBContext;
  private boolean __WL_busy;
  public javax.ejb.EJBContext __WL_getEJBContext() { return __WL_EJBContext; }
  public void __WL_setEJBContext(javax.ejb.EJBContext c) { __WL_EJBContext = c; }
  public EntityContext __WL_getEntityContext() { return <%ctxVar%>; }
  public int __WL_getMethodState() { return __WL_method_state; }
  public boolean __WL_isBusy() { return __WL_busy; }
  public void __WL_setBusy(boolean b) { __WL_busy = b; }
  public void __WL_superEjbLoad() { super.ejbLoad(); }

<%declareSetEntityContextMethod%> {
    super.setEntityContext(arg0);
    <%ctxVar%> = arg0;
  }

  public Object __WL_getPrimaryKey() {
<%implementGetPrimaryKey%>
  }

  private Object <%createMethodName%>() throws Exception {
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    try {
      <%conVar%> = <%pmVar%>.getConnection();
      <%stmtVar%> = <%conVar%>.prepareStatement("INSERT INTO <%tableName%> (<%allColumnsSql%>) VALUES (<%allColumnsQMs%>)");
      <%resetParams%>
<%setBeanParams%>
      if (<%stmtVar%>.executeUpdate() != 1) {
        throw new javax.ejb.CreateException("No row was inserted for " + __WL_getPrimaryKey());
      }
      return __WL_getPrimaryKey();
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, null);
    }
  }

<%implementEjbCreateMethods%>

<%implementGroupLoadMethods%>

<%declareEjbLoadMethod%> {
    try {
      <%loadMethodNameForGroup%>();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EJBException(e);
    }
    super.ejbLoad();
  }

<%implementEjbStoreMethod%>

<%implementEjbRemoveMethod%>

<%implementFinderMethods%>
}
@end rule: main

@start rule: standardCatch
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new EJBException(e);
      }
@end rule: standardCatch

@start rule: cmpGetMethod
  public <%fieldClassForCmpField%> <%getMethodNameForField%>() {
    return <%fieldNameForField%>;
  }
@end rule: cmpGetMethod

@start rule: cmpSetMethod
  public void <%setMethodNameForField%>(<%fieldClassForCmpField%> v) {
    <%fieldNameForField%> = v;
    <%isModifiedVarForField%> = true;
  }
@end rule: cmpSetMethod

@start rule: implementEjbStoreMethodBody
    super.ejbStore();
<%markBeanFieldsModified%>
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    try {
      <%pk_class%> <%pkVar%> = (<%pk_class%>) <%ctxVar%>.getPrimaryKey();
      <%conVar%> = <%pmVar%>.getConnection();
      // only the modified columns are written
      String[] columns = "<%allColumnsSql%>".split(", ");
      StringBuffer sql = new StringBuffer();
      for (int i = 0; i < columns.length; i++) {
        if (<%isModifiedVar%>[i]) sql.append(sql.length() == 0 ? "" : ", ").append(columns[i]).append(" = ?");
      }
      if (sql.length() == 0) return;
      <%stmtVar%> = <%conVar%>.prepareStatement("UPDATE <%tableName%> SET " + sql + " WHERE <%idParamsSql%>");
      int <%numVar%> = 1;
<%setUpdateBeanParams%>
<%setPrimaryKeyParamsUsingNum%>
      java.util.Arrays.fill(<%isModifiedVar%>, false);
      if (<%stmtVar%>.executeUpdate() == 0) {
        throw new javax.ejb.NoSuchEntityException("No row for primary key " + <%pkVar%>);
      }
    } catch (SQLException e) {
      throw new EJBException(e);
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, null);
    }
@end rule: implementEjbStoreMethodBody

@start rule: implementEjbRemoveMethodBody
    super.ejbRemove();
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    try {
      <%pk_class%> <%pkVar%> = (<%pk_class%>) <%ctxVar%>.getPrimaryKey();
      <%conVar%> = <%pmVar%>.getConnection();
      <%stmtVar%> = <%conVar%>.prepareStatement("DELETE FROM <%tableName%> WHERE <%idParamsSql%>");
      <%resetParams%>
<%setPrimaryKeyParams%>
      if (<%stmtVar%>.executeUpdate() == 0) {
        throw new javax.ejb.NoSuchEntityException("No row for primary key " + <%pkVar%>);
      }
    } catch (SQLException e) {
      throw new EJBException(e);
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, null);
    }
@end rule: implementEjbRemoveMethodBody

@start rule: finderMethodBodyMulti
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    ResultSet <%rsVar%> = null;
    try {
      <%conVar%> = <%pmVar%>.getConnection();
      <%stmtVar%> = <%conVar%>.prepareStatement("<%finderQuery%>");
<%setFinderQueryParams%>
      <%rsVar%> = <%stmtVar%>.executeQuery();
      Collection <%colVar%> = new ArrayList();
      while (<%rsVar%>.next()) {
        <%colVar%>.add(<%rsVar%>.getObject(1));
      }
      return <%colVar%>;
    } catch (SQLException e) {
      throw new javax.ejb.FinderException("<%currentFinderName%>: " + e);
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, <%rsVar%>);
    }
@end rule: finderMethodBodyMulti

@start rule: finderMethodBodyScalar
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    ResultSet <%rsVar%> = null;
    try {
      <%conVar%> = <%pmVar%>.getConnection();
      <%stmtVar%> = <%conVar%>.prepareStatement("<%finderQuery%>");
<%setFinderQueryParams%>
      <%rsVar%> = <%stmtVar%>.executeQuery();
      if (!<%rsVar%>.next()) {
        throw new javax.ejb.ObjectNotFoundException("<%currentFinderName%> found no bean");
      }
      return (<%pk_class%>) <%rsVar%>.getObject(1);
    } catch (SQLException e) {
      throw new javax.ejb.FinderException("<%currentFinderName%>: " + e);
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, <%rsVar%>);
    }
@end rule: finderMethodBodyScalar

@start rule: implementGroupLoadMethodBody
    Connection <%conVar%> = null;
    PreparedStatement <%stmtVar%> = null;
    ResultSet <%rsVar%> = null;
    try {
      <%pk_class%> <%pkVar%> = (<%pk_class%>) <%ctxVar%>.getPrimaryKey();
      <%conVar%> = <%pmVar%>.getConnection();
      <%stmtVar%> = <%conVar%>.prepareStatement("SELECT <%groupColumnsSql%> FROM <%tableName%> WHERE <%idParamsSql%>");
      <%resetParams%>
<%setPrimaryKeyParams%>
      <%rsVar%> = <%stmtVar%>.executeQuery();
      if (!<%rsVar%>.next()) {
        throw new javax.ejb.NoSuchEntityException("No row for primary key " + <%pkVar%>);
      }
<%assignGroupColumnsToThis%>
    } finally {
      <%pmVar%>.releaseResources(<%conVar%>, <%stmtVar%>, <%rsVar%>);
    }
@end rule: implementGroupLoadMethodBody
