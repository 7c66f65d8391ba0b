/*
 * Builds the deployment-wide view of a parsed descriptor: one bean info per EJB name, a security
 * role mapping, and persistence and relationship wiring for CMP entity beans. The constructor
 * fills this in a fixed order: roles, then bean infos, then method permissions, transaction
 * attributes and isolation levels. The last three are applied to method infos found through the
 * bean map. Each is applied in three passes: type 1 (default method), then type 2 (all methods of
 * a bean), then type 3 (a specific method). Transaction attributes and isolation levels are set,
 * so a later, narrower pass replaces the value from an earlier one, while permissions accumulate.
 */
package weblogic.ejb20.deployer;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.dd.ContainerTransaction;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.DDConstants;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.IsolationLevel;
import weblogic.ejb20.dd.MethodDescriptor;
import weblogic.ejb20.dd.MethodPermission;
import weblogic.ejb20.dd.RoleDescriptor;
import weblogic.ejb20.ejbc.BadClasspathException;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.CMPInfo;
import weblogic.ejb20.interfaces.ClientDrivenBeanInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.interfaces.MessageDrivenBeanInfo;
import weblogic.ejb20.interfaces.MethodInfo;
import weblogic.ejb20.interfaces.PersistenceTypeUse;
import weblogic.ejb20.persistence.CMPBeanDescriptorImpl;
import weblogic.ejb20.persistence.InstalledPersistence;
import weblogic.ejb20.persistence.PersistenceException;
import weblogic.ejb20.persistence.PersistenceType;
import weblogic.ejb20.persistence.spi.Dependents;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.persistence.spi.EjbRelation;
import weblogic.ejb20.persistence.spi.EjbRelationshipRole;
import weblogic.ejb20.persistence.spi.Relationships;
import weblogic.ejb20.persistence.spi.RoleSource;
import weblogic.ejb20.utils.MultiIterator;
import weblogic.utils.Debug;

public class DeploymentInfoImpl
  implements DeploymentInfo
{

  // members
  // ----------------------------------------------------------------------------

  private static final boolean debug = System.getProperty("weblogic.ejb.deployer.debug") != null;
  private static final boolean verbose = System.getProperty("weblogic.ejb.deployer.verbose") != null;
  private final String ejbVersion;
  private final String wlsVersion;
  private final String jarFileName;
  private ClassLoader classLoader;


  /**
   * Keyed by EJB name; values are the BeanInfoImpl instances built in initializeBeanInfos.
   */
  private Map beanInfos = null;
  private SecurityRoleMapping deploymentRoles = null;
  private Relationships relationships = null;
  private Dependents dependents;

  /**
   * Created lazily by openInstalledPersistence and used by getPersistenceType to resolve each CMP
   * bean's declared type.
   */
  private InstalledPersistence installedPersistence = null;


  // constructors
  //--------------------------------------------------------------------------
  public DeploymentInfoImpl(DD dd, ClassLoader cl)
    throws PersistenceException, DeploymentDescriptorException, ClassNotFoundException,
           BadClasspathException
  {
	// Both containers must exist before the initialize calls below, which write into them.
	deploymentRoles = new SecurityRoleMapping();
	beanInfos = new HashMap();
	setClassLoader(cl);

	ejbVersion = dd.getEjbVersion();
	wlsVersion = dd.getWeblogicVersion();
	jarFileName = dd.getJarFileName();

	// Fields assigned before initializeBeanInfos because it reads the dependents field when wiring
	// CMP 2.0 beans.
	relationships = dd.getRelationships();
	dependents = dd.getDependents();
	initializeRoles(dd.getAllRoleDescriptors());
	// Bean infos must be built before the next three steps, which resolve method descriptors by
	// EJB name through beanInfos; an unknown name throws DeploymentDescriptorException.
	initializeBeanInfos(dd.getAllBeans(), cl, dd);
	initializeMethodPermissions(dd);
	initializeTransactionAttributes(dd.getAllContainerTransactions());
	initializeIsolationLevels(dd.getAllIsolationLevels());
  }

  // private methods
  //--------------------------------------------------------------------------

  private Iterator getAllMethodInfosIterator() {
	// Chains each bean's method-info iterator into one sequence; initializeMethodPermissions uses
	// it to reach every method when no permissions are declared.
	MultiIterator ret = new MultiIterator();

	for (Iterator it = getBeanInfos().iterator(); it.hasNext();) {
	  BeanInfoImpl bih = (BeanInfoImpl) it.next();
	  ret.addIterator(bih.getAllMethodInfosIterator());
	}
	return ret;
  }

  public BeanInfo getBeanInfo(String name)
  {
	// Returns null for a name not in this deployment; lookupMethodInfos and processRole both check
	// for that.
	return (BeanInfo) beanInfos.get(name);
  }

  public Collection getBeanInfos()
  {
	// A view over the map values, in HashMap order.
	return beanInfos.values();
  }

  public ClassLoader getClassLoader()
  {
	return classLoader;
  }

  public Dependents getDependents()
  {
	return dependents;
  } // end of getDependents


  public SecurityRoleMapping getDeploymentRoles()
  {
	return deploymentRoles;
  }


  public String getEJBVersion()
  {
	return ejbVersion;
  }

  public String getJarFileName()
  {
	return jarFileName;
  }

  private Collection getMatchingHomeMethods(BeanInfo bi, String methodName) {
	return getMatchingMethods(bi, false, methodName);
  }

  /**
   * With "*", every method of the chosen interface is copied. Otherwise a method matches if the
   * name equals its signature string or its bare method name, so a bare name selects every
   * overload of that name. Debug assertions run only when debug is on; otherwise a
   * non-client-driven bean fails at the cast below with ClassCastException.
   */
  private Collection getMatchingMethods(BeanInfo bi, boolean remote, String methodName) {
	if(debug) {
		Debug.assert_(bi != null);
		Debug.assert_(methodName != null);
		Debug.assert_(bi instanceof ClientDrivenBeanInfo);
	}
	Collection methodInfos = new ArrayList();

	// Holds either the remote or the home method infos, depending on the remote flag.
	Collection remoteMethodInfos = null;

	ClientDrivenBeanInfo cdbi = (ClientDrivenBeanInfo) bi;
	if(remote)
		remoteMethodInfos = cdbi.getAllRemoteMethodInfos();
	else
		remoteMethodInfos = cdbi.getAllHomeMethodInfos();
	
	if(methodName.equals("*")) {
		methodInfos.addAll(remoteMethodInfos);
	} else {
		for (Iterator i = remoteMethodInfos.iterator(); i.hasNext();) {
			MethodInfo mi = (MethodInfo) i.next();
			if (methodName.equals(mi.getSignature()) ||
				methodName.equals(mi.getMethodName())) {
				methodInfos.add(mi);

			}

		}
	}

	return methodInfos;
  }

  private Collection getMatchingRemoteMethods(BeanInfo bi, String methodName) {
	return getMatchingMethods(bi, true, methodName);
  }

  /**
   * Resolves and validates the persistence type a CMP entity bean declares. It throws
   * PersistenceException if no persistence use is declared or the (identifier, version) pair is
   * not installed. It also throws if the type's CMP version differs from the bean's, or if the
   * type's WebLogic version is not "6"; both comparisons ignore case. installedPersistence must
   * already be open, which initializeBeanInfos ensures.
   */
  private PersistenceType getPersistenceType(EntityBeanInfo bi)
    throws PersistenceException
  {
	CMPInfo cmpInfo = bi.getCMPInfo();

	if (debug) Debug.assert_(cmpInfo != null);

	PersistenceTypeUse pu = cmpInfo.getPersistenceUse();

	if (pu == null) {
	  String msg = "Bean '" + bi.getEJBName() + "' is a CMP 1.1 entity bean, but does not declare the persistence " +
		"type that it uses.  Cannot deploy the bean.";
	  throw new PersistenceException(msg);
	}


	if (debug) Debug.assert_(pu != null);
	if (debug) Debug.assert_(pu.getIdentifier() != null);
	if (debug) Debug.assert_(pu.getVersion() != null);

	PersistenceType pt = installedPersistence.getInstalledType(pu.getIdentifier(), pu.getVersion());


	if (pt == null) {
	  StringBuffer installedPTStr = new StringBuffer();
	  installedPTStr.append("Persistence type '" + pu.getIdentifier() + "' with version '" +
							pu.getVersion() + " which is referenced in bean '" +
							bi.getEJBName() + "' is not installed.  The installed persistence types are: ");

	  // The message lists every installed type, e.g. two installed types give "(id1, v1), (id2,
	  // v2)."; with none installed it ends with a placeholder note instead.
	  Collection installed = installedPersistence.getInstalledTypes();
	  Iterator instIt = installed.iterator();
	  if (instIt.hasNext()) {
		while (instIt.hasNext()) {
		  PersistenceType ptd = (PersistenceType) instIt.next();
		  installedPTStr.append("("+ptd.getIdentifier()+", "+ptd.getVersion()+")");
		  if (instIt.hasNext()) installedPTStr.append(", ");
		}
		installedPTStr.append(".");
	  } else {
		installedPTStr.append("<No persistence types installed.>");
	  } // end-if
	  throw new PersistenceException(installedPTStr.toString());
	} // end-if

	// make sure the CMP version of the bean matches the CMP version of the type that the bean declares.
	if (!pt.getCmpVersion().equalsIgnoreCase(bi.getCMPInfo().getCMPVersion())) {
	  String errStr = "Error while deploying EJB '" + bi.getEJBName() + "'.  The bean is using container managed persistence version " +
					bi.getCMPInfo().getCMPVersion()+", but the bean's persistence type is using version " + pt.getCmpVersion() +
					".  The types must be the same.";
	  throw new PersistenceException(errStr);

	} // end-if

	// make sure that the persistence type is meant for Weblogic version 6
	if (!pt.getWeblogicVersion().equalsIgnoreCase("6")) {
	  String errStr = "Error while deploying EJB '" + bi.getEJBName() + "'.  The bean is using a persistence type that is compatible with " +
					"version " + pt.getWeblogicVersion()+"of Weblogic Server, but version " + "6" + " is in use.";
	  throw new PersistenceException(errStr);
	} // end-if

	return pt;
  } // end of getPersistenceType


  public Relationships getRelationships()
  {
	return relationships;
  } // end of getRelationships

  /**
   * Role names with no descriptor are skipped, and reported only when debug is on. A permission
   * whose roles all fail to resolve therefore adds no mapping.
   */
  private Collection getRoleDescriptors(DD dd, Collection roleNames) {
	if(debug) Debug.assert_(roleNames != null);
	List<RoleDescriptor> list = new ArrayList<RoleDescriptor>();
	for (Iterator i = roleNames.iterator(); i.hasNext();) {
	  String rn = (String) i.next();
	  RoleDescriptor rd = dd.getRoleDescriptor(rn);

	  if(rd == null) {
		if(debug) System.out.println("Unresolved role name = "+rn);
		continue;
	  }
	  list.add(rd);
	}
	return list;
  }
  public String getWLSVersion()
  {
	return wlsVersion;
  }


  void initializeBeanInfos(Collection ejbs, ClassLoader cl, DD dd) throws
	 PersistenceException, ClassNotFoundException, BadClasspathException {

	// Must run before getPersistenceType is called in the loop below.
	openInstalledPersistence();

	Map beanMap = new HashMap();
	List<EntityBeanInfoImpl> entityBeans = new ArrayList<EntityBeanInfoImpl>();

	for (Iterator loop = ejbs.iterator(); loop.hasNext();) {
	  EJBean bean = (EJBean) loop.next();

	  BeanInfoImpl bi = null;
	  bi = BeanInfoImpl.createBeanInfoImpl(bean, cl, dd);
	  // If two beans share an EJB name, the later one replaces the earlier in the map.
	  beanInfos.put(bean.getEJBName(), bi);
	  if (bi instanceof EntityBeanInfoImpl) {
		EntityBeanInfoImpl ebi = (EntityBeanInfoImpl) bi;

		// Bean-managed entity beans get no persistence setup. Every CMP bean, 1.1 or 2.0, gets a
		// persistence type. Only 2.0 beans get a descriptor in beanMap and relationship wiring.
		if (!ebi.getIsBeanManagedPersistence()) {

		  CMPInfoImpl cmpi = (CMPInfoImpl) ebi.getCMPInfo();
		  if (cmpi.uses20CMP()) {
			beanMap.put(ebi.getEJBName(), new CMPBeanDescriptorImpl(ebi));
			entityBeans.add(ebi);
		  }
		  // set the PersistenceType for every CMP entity bean
		  cmpi.setPersistenceType(getPersistenceType(ebi));
		}
	  }
	}

	Relationships ejbRelations = dd.getRelationships();

	// A second pass is needed because beanMap must hold every CMP 2.0 bean before it is handed
	// out. Each of these beans receives the same map instance and the same Relationships.
	Iterator j = entityBeans.iterator();

	while (j.hasNext()) {
	  EntityBeanInfoImpl ebi = (EntityBeanInfoImpl) j.next();
	  CMPInfoImpl cmpInfo2 = (CMPInfoImpl) ebi.getCMPInfo();
	  cmpInfo2.setBeanMap(beanMap);
	  cmpInfo2.setRelationships(ejbRelations);
	  // Dependents may be absent from the descriptor, in which case no dependent map is set.
	  if (dependents != null) {
		cmpInfo2.setDependentMap(dependents.getDependentMap());
	  }
	}


	// each relation has two roles; process both directions
	if (ejbRelations != null) {
	  Collection relationships = ejbRelations.getAllEjbRelations().values();
	  Iterator iterator = relationships.iterator();

	  while (iterator.hasNext()) {
		EjbRelation er = (EjbRelation) iterator.next();
		Collection ejbRoles = er.getAllEjbRelationshipRoles();
		Iterator roleIterator = ejbRoles.iterator();
		// Takes the first two roles of the relation and processes each with the other as its
		// counterpart. This lets either side be the remote EJB reference.
		EjbRelationshipRole er1 = (EjbRelationshipRole) roleIterator.next();
		EjbRelationshipRole er2 = (EjbRelationshipRole) roleIterator.next();
		processRole(er1, er2, ejbRelations);
		processRole(er2, er1, ejbRelations);
	  }
	}


  } // end of initializeBeanInfos



  /**
   * Runs default, then bean-wide, then method-specific passes so the narrowest declaration sets
   * the final isolation level.
   */
  private void initializeIsolationLevels(Collection ils)
	 throws DeploymentDescriptorException {
	processDefaultMethodISOs(ils);
	processGenericMethodISOs(ils);
	processSpecificMethodISOs(ils);
  }

  private void initializeMethodPermissions(DD dd) throws
	 DeploymentDescriptorException
  {
	Collection mps = dd.getAllMethodPermissions();

	// With no method-permission elements at all, every method of every bean maps role "everyone"
	// to the principal "everyone".
	if (mps.size() == 0) {
	  Iterator iter = getAllMethodInfosIterator();
	  while (iter.hasNext()) {
		MethodInfoImpl mi = (MethodInfoImpl) iter.next();
		mi.getAccessControlList().addRoleToPrincipalsMapping("everyone",
		  Arrays.asList(new String[]{"everyone"}));
	  }
	}
	else {

	  // Passes run from broad to narrow; because addRoleMapping adds, a method ends with the roles
	  // of every permission that matches it.
	  processDefaultMethodMPs(dd, mps);
	  processGenericMethodMPs(dd, mps);
	  processSpecificMethodMPs(dd, mps);
	}
  }

  private void initializeRoles(Collection roleDescriptors) {

	// Not gated by the debug flag, so it always runs.
	Debug.assert_(roleDescriptors != null);

	for (Iterator iter = roleDescriptors.iterator(); iter.hasNext();) {

	  RoleDescriptor roleDesc = (RoleDescriptor) iter.next();

	  deploymentRoles.addRoleToPrincipalsMapping(roleDesc.getName(),
		roleDesc.getAllSecurityPrincipals());

	}
  }

  private void initializeTransactionAttributes(Collection cts)
	 throws DeploymentDescriptorException {
	processDefaultMethodCTs(cts);
	processGenericMethodCTs(cts);
	processSpecificMethodCTs(cts);
  }

  /**
   * Matching ignores case. READ_COMMITTED_FOR_UPDATE yields the same JDBC level as READ_COMMITTED;
   * the for-update part is carried separately by selectForUpdateFromIsoLevel. Any other string
   * throws weblogic.utils.AssertionError rather than DeploymentDescriptorException.
   */
  private int isoStringToInt(String iso) {

	if(iso.equalsIgnoreCase("TRANSACTION_SERIALIZABLE")) {
		return Connection.TRANSACTION_SERIALIZABLE;
	} else if(iso.equalsIgnoreCase("TRANSACTION_REPEATABLE_READ")) {
		return Connection.TRANSACTION_REPEATABLE_READ;
	} else if(iso.equalsIgnoreCase("TRANSACTION_READ_COMMITTED")) {
		return Connection.TRANSACTION_READ_COMMITTED;
	} else if(iso.equalsIgnoreCase("TRANSACTION_READ_COMMITTED_FOR_UPDATE")) {
		return Connection.TRANSACTION_READ_COMMITTED;
	} else if(iso.equalsIgnoreCase("TRANSACTION_READ_UNCOMMITTED")) {
		return Connection.TRANSACTION_READ_UNCOMMITTED;
	} else if(iso.equalsIgnoreCase("TRANSACTION_NONE")) {
		return Connection.TRANSACTION_NONE;
	} else {
		throw new weblogic.utils.AssertionError("Bad isolation level: " + iso);
	}
  }

  private Collection lookupMethodInfos(MethodDescriptor md) throws
	 DeploymentDescriptorException {

	BeanInfo bi = getBeanInfo(md.getEjbName());

	if (bi == null) {
	  throw new DeploymentDescriptorException("Could not find an EJB " +
		"named " + md.getEjbName() + " while parsing the assembly-descriptor");
	}

	List methodInfos = new ArrayList();

	String methodName = md.getMethodSignature();

	// Message-driven beans ignore the method name and interface and always resolve to their
	// onMessage method info.
	if (bi instanceof MessageDrivenBeanInfo) {
	  MessageDrivenBeanInfo mdbi = (MessageDrivenBeanInfo) bi;
	  MethodInfo mi = mdbi.getOnMessageMethodInfo();
	  if (debug) Debug.assert_(mi != null);
	  methodInfos.add(mi);
	} else {
	  if (debug) Debug.assert_(bi instanceof ClientDrivenBeanInfo);
	  String methodIntf = md.getMethodIntf();
	  // Any interface value other than "Remote" or "Home", including null, searches both. For
	  // example, a null interface with "*" returns every remote method followed by every home
	  // method.
	  if ("Remote".equals(methodIntf)) {
		methodInfos.addAll(getMatchingRemoteMethods(bi, methodName));
	  } else if ("Home".equals(methodIntf)) {
		methodInfos.addAll(getMatchingHomeMethods(bi, methodName));
	  } else
	  {
		methodInfos.addAll(getMatchingRemoteMethods(bi, methodName));
		methodInfos.addAll(getMatchingHomeMethods(bi, methodName));
	  }
	}
	return methodInfos;
  }


  private void openInstalledPersistence()
  {
	// Idempotent: later calls reuse the first instance.
	if (installedPersistence == null) {
	  installedPersistence = new InstalledPersistence();
	}
  }

  // type: 1 = default method, 2 = all methods of the bean, 3 = specific method
  private void processCTs(Collection cts, short type)
	 throws DeploymentDescriptorException {

	// type is compared with each descriptor's method type, so one call handles only descriptors of
	// that kind.
	if(debug) Debug.assert_(type == 1 ||
		type == 2 ||
			type == 3);

	for (Iterator iter = cts.iterator(); iter.hasNext();) {

	  ContainerTransaction ct = (ContainerTransaction) iter.next();

	  for (Iterator methIter = ct.getAllMethodDescriptors().iterator();
		methIter.hasNext();) {

		MethodDescriptor md = (MethodDescriptor) methIter.next();

		if (md.getMethodType() == type) {

		  Collection methodInfos = lookupMethodInfos(md);
		  Iterator methIter2 = methodInfos.iterator();

		  while (methIter2.hasNext()) {

			MethodInfoImpl mi = (MethodInfoImpl) methIter2.next();
			String attr = ct.getTransactionAttribute();
			// The transaction-attribute string is converted to its code through the
			// DDConstants.VALID_TX_ATTRIBUTES lookup.
			Short attrCode = (Short)
			 DDConstants.VALID_TX_ATTRIBUTES.get(attr);
			mi.setTransactionAttribute(attrCode);
		  }
		}
	  }
	}
  }

	private void processDefaultMethodCTs(Collection cts) throws
	   DeploymentDescriptorException {
	processCTs(cts, (short) 1);
  }


  private void processDefaultMethodISOs(Collection isos)
	 throws DeploymentDescriptorException {
	processISOs(isos, (short) 1);
  }


private void processDefaultMethodMPs(DD dd, Collection mps)
	 throws DeploymentDescriptorException {
	processMPs(dd, mps, (short) 1);
  }

  private void processGenericMethodCTs(Collection cts) throws
	 DeploymentDescriptorException {
	processCTs(cts, (short) 2);
  }


  private void processGenericMethodISOs(Collection isos) throws
	 DeploymentDescriptorException {
	processISOs(isos, (short) 2);
  }


  private void processGenericMethodMPs(DD dd, Collection mps)
	 throws DeploymentDescriptorException {
	processMPs(dd, mps, (short) 2);
  }

  private void processISOs(Collection cts, short type)
	 throws DeploymentDescriptorException {

	if(debug) Debug.assert_(type == 1 ||
		type == 2 ||
		type == 3);

	for (Iterator iter = cts.iterator(); iter.hasNext();) {

	  IsolationLevel ct = (IsolationLevel) iter.next();

	  for (Iterator methIter = ct.getAllMethodDescriptors().iterator();
		methIter.hasNext();) {

		MethodDescriptor md = (MethodDescriptor) methIter.next();

		if (md.getMethodType() == type) {

		  Collection methodInfos = lookupMethodInfos(md);
		  Iterator methIter2 = methodInfos.iterator();

		  while (methIter2.hasNext()) {

			MethodInfoImpl mi = (MethodInfoImpl) methIter2.next();
			// Both settings come from the same string. TRANSACTION_READ_COMMITTED_FOR_UPDATE gives
			// select-for-update true with level READ_COMMITTED; every other valid value gives
			// false.
			String isoLevel = ct.getIsolationLevel();
			mi.setSelectForUpdate(selectForUpdateFromIsoLevel(isoLevel));
			mi.setTxIsolationLevel(isoStringToInt(isoLevel));
		  }
		}
	  }
	}
  }

  private void processMPs(DD dd, Collection mps, short type)
	 throws DeploymentDescriptorException {

	// Unlike the CT and ISO variants, this assertion always runs.
	Debug.assert_(type == 1 ||
		   type == 2 ||
		   type == 3);

	for (Iterator iter = mps.iterator(); iter.hasNext();) {

	  MethodPermission mp = (MethodPermission) iter.next();

	  Collection mds = mp.getAllMethodDescriptors();

	  // Roles are resolved once per permission and applied to every method its descriptors match.
	  Collection roleDescriptors = getRoleDescriptors(dd, mp.getAllRoleNames());

	  for (Iterator mdIter = mds.iterator(); mdIter.hasNext();) {

		MethodDescriptor md = (MethodDescriptor) mdIter.next();

			if (md.getMethodType() == type) {

		  Collection methodInfos = lookupMethodInfos(md);
		  Iterator methIter = methodInfos.iterator();

		  while (methIter.hasNext()) {

			MethodInfoImpl mi = (MethodInfoImpl) methIter.next();

			for (Iterator rdsIter = roleDescriptors.iterator();
			  rdsIter.hasNext();) {


			  RoleDescriptor rd = (RoleDescriptor) rdsIter.next();

			  mi.addRoleMapping(rd.getName(), rd.getAllSecurityPrincipals());
			}
		  }
		}
	  }
	}
  }

  /**
   * Acts only when er1's source is a remote EJB name. It then attaches the entity ref with that
   * name to the local bean named by er2's source. It returns without change if that bean is not in
   * this deployment, is not an entity bean, or the entity ref is not declared.
   */
  private void processRole(EjbRelationshipRole er1, EjbRelationshipRole er2, Relationships ejbRelations) {
	RoleSource rs1 = er1.getRoleSource();
	RoleSource rs2 = er2.getRoleSource();

	if (rs1.isRemoteEjbName()) {
	  if (debug) Debug.assert_(rs2.isEjbName());
	  String reName = rs2.getName();
	  BeanInfo bi = (BeanInfo) beanInfos.get(reName);
	  EjbEntityRef eer = ejbRelations.getEjbEntityRef(rs1.getName());

	  if (bi == null) return;  // the bean is not in this deployment

	  if (eer == null) return;
	  if (! (bi instanceof EntityBeanInfo)) return;

	  EntityBeanInfo ebi = (EntityBeanInfo) bi;
	  if (debug) Debug.assert_(ebi != null);
	  if (debug) Debug.assert_(eer != null);
	  if (verbose) Debug.say("adding entity ref- " + eer.getRemoteEjbName() + " to bean- " + ebi.getEJBName());

	  // Assumes the entity bean's CMP info is a CMPInfoImpl.
	  CMPInfoImpl cmpInfo = (CMPInfoImpl) ebi.getCMPInfo();
	  cmpInfo.addEjbEntityRef(eer);

	}

  }

  private void processSpecificMethodCTs(Collection cts) throws
	 DeploymentDescriptorException {
	processCTs(cts, (short) 3);
  }


  private void processSpecificMethodISOs(Collection isos) throws
	 DeploymentDescriptorException {
	processISOs(isos, (short) 3);
  }


  private void processSpecificMethodMPs(DD dd, Collection mps)
	 throws DeploymentDescriptorException {
	processMPs(dd, mps, (short) 3);
  }


  private boolean selectForUpdateFromIsoLevel(String isoLevel)
  {
	// Case-insensitive; true for the FOR_UPDATE variant of read-committed and false for any other
	// value.
	if (isoLevel.equalsIgnoreCase("TRANSACTION_READ_COMMITTED_FOR_UPDATE")) {
	  return true;
	}
	else {
	  return false;
	}
  }

  /**
   * The constructor calls this first. initializeBeanInfos receives the loader as an argument
   * rather than reading this field.
   */
  public void setClassLoader(ClassLoader cl) {
	classLoader = cl;
  }

  

}
