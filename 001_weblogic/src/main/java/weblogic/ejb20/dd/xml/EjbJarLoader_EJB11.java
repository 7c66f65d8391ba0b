/*
 * Builds the inherited dd descriptor from an EJB 1.1 ejb-jar XML document by reacting to element
 * paths during a parse run by a ProcessorDriver. The static paths map gives each handled element
 * path a number, and preProc and postProc look up the current path and call the matching __pre_N
 * or __post_N method; paths not in the map are ignored. Pre handlers of container elements bind
 * new descriptor objects (session bean, entity bean with CMP descriptor, references, entries,
 * method descriptors) into the ProcessingContext under short keys. Nested post handlers check
 * element text and fill those objects, and the post handler of the binding element attaches the
 * finished object to its parent or to dd. A post handler finds its objects only if the pre handler
 * of an enclosing element ran first, so the order of element events from the driver matters.
 */
package weblogic.ejb20.dd.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.ContainerTransaction;
import weblogic.ejb20.dd.EJBReference;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.dd.EnvironmentEntry;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.MethodDescriptor;
import weblogic.ejb20.dd.MethodPermission;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.ejb20.dd.RoleDescriptor;
import weblogic.ejb20.dd.SecurityRoleReference;
import weblogic.ejb20.dd.SessionBean;
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
 * Serves both as the XMLProcessor the driver is built around and as the InProcessor with preProc
 * and postProc, which read the current element path from the context; each instance owns one
 * driver, and the three process overloads are the entry points.
 */
public final class EjbJarLoader_EJB11 extends DDLoader implements XMLProcessor, InProcessor
{
	// statics
	private final static boolean debug = true;
	private final static boolean verbose = true;

	/**
	 * Maps each handled element path, written with a dot before and after every element name, to
	 * the number that selects its handler in both preProc and postProc; it is filled once in the
	 * static initializer and only read afterwards, and a path absent from it gets no processing.
	 */
	private final static Map paths;
	static
	{
		// Keys are matched against context.getPath() by exact HashMap lookup, so a new element
		// needs a key here plus a case in both switch statements; a key ending right after an
		// element name, such as the session key, names that element itself, while longer keys name
		// its children.
		paths = new HashMap();

		// The number is only a selector: the same value picks __pre_1 in preProc and __post_1 in
		// postProc, and the order of these put calls has no effect on lookup.
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.", new Integer(1));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.", new Integer(2));
		paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.", new Integer(3));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.", new Integer(4));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.", new Integer(5));
		paths.put(".ejb-jar.enterprise-beans.entity.home.", new Integer(6));
		// Number 7 binds a ContainerTransaction as ct before its children and hands it to dd
		// afterwards; the method, description and trans-attribute handlers below it all write into
		// that one object.
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.", new Integer(7));
		paths.put(".ejb-jar.description.", new Integer(8));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.", new Integer(9));
		paths.put(".ejb-jar.display-name.", new Integer(10));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.", new Integer(11));
		paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.", new Integer(12));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.", new Integer(13));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.", new Integer(14));
		paths.put(".ejb-jar.enterprise-beans.session.display-name.", new Integer(15));
		// The session element itself: number 16 binds a new SessionBean as sb before its children
		// and adds it to dd afterwards, so the session child handlers read that object.
		paths.put(".ejb-jar.enterprise-beans.session.", new Integer(16));
		paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.", new Integer(17));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.", new Integer(18));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.", new Integer(19));
		// The entity element itself: number 20 binds an EntityBean and a CMPDescriptor, and its
		// post handler decides at the end whether the CMP descriptor is attached.
		paths.put(".ejb-jar.enterprise-beans.entity.", new Integer(20));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.", new Integer(21));
		// Each method entry under a container-transaction gets its own MethodDescriptor and
		// MethodSig, bound by number 22 as md and sig and combined when that method element ends.
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.", new Integer(22));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.", new Integer(23));
		paths.put(".ejb-jar.assembly-descriptor.security-role.description.", new Integer(24));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.", new Integer(25));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.", new Integer(26));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.", new Integer(27));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.", new Integer(28));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.", new Integer(29));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.", new Integer(30));
		paths.put(".ejb-jar.enterprise-beans.session.transaction-type.", new Integer(31));
		paths.put(".ejb-jar.enterprise-beans.session.large-icon.", new Integer(32));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.", new Integer(33));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.", new Integer(34));
		paths.put(".ejb-jar.enterprise-beans.entity.large-icon.", new Integer(35));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.", new Integer(36));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.", new Integer(37));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.", new Integer(38));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.", new Integer(39));
		paths.put(".ejb-jar.enterprise-beans.session.session-type.", new Integer(40));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.", new Integer(41));
		paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.", new Integer(42));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.", new Integer(43));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.", new Integer(44));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.", new Integer(45));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.", new Integer(46));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.", new Integer(47));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.", new Integer(48));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.", new Integer(49));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.", new Integer(50));
		// The root element: only its post handler acts, stamping dd with the EJB version string.
		paths.put(".ejb-jar.", new Integer(51));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.", new Integer(52));
		paths.put(".ejb-jar.enterprise-beans.entity.remote.", new Integer(53));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.", new Integer(54));
		paths.put(".ejb-jar.enterprise-beans.session.small-icon.", new Integer(55));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.", new Integer(56));
		paths.put(".ejb-jar.enterprise-beans.entity.small-icon.", new Integer(57));
		paths.put(".ejb-jar.enterprise-beans.entity.reentrant.", new Integer(58));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-name.", new Integer(59));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.", new Integer(60));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.", new Integer(61));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.", new Integer(62));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.", new Integer(63));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-class.", new Integer(64));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.", new Integer(65));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.", new Integer(66));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.", new Integer(67));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.", new Integer(68));
		paths.put(".ejb-jar.ejb-client-jar.", new Integer(69));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.", new Integer(70));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.", new Integer(71));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.", new Integer(72));
		paths.put(".ejb-jar.large-icon.", new Integer(73));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.", new Integer(74));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.", new Integer(75));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.", new Integer(76));
		paths.put(".ejb-jar.enterprise-beans.session.description.", new Integer(77));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.", new Integer(78));
		paths.put(".ejb-jar.enterprise-beans.entity.display-name.", new Integer(79));
		paths.put(".ejb-jar.enterprise-beans.entity.description.", new Integer(80));
		paths.put(".ejb-jar.enterprise-beans.session.remote.", new Integer(81));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.", new Integer(82));
		paths.put(".ejb-jar.enterprise-beans.session.home.", new Integer(83));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.", new Integer(84));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.", new Integer(85));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.", new Integer(86));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.", new Integer(87));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.", new Integer(88));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.", new Integer(89));
		paths.put(".ejb-jar.assembly-descriptor.security-role.", new Integer(90));
		paths.put(".ejb-jar.small-icon.", new Integer(91));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.", new Integer(92));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.", new Integer(93));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.", new Integer(94));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.description.", new Integer(95));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.", new Integer(96));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.", new Integer(97));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.", new Integer(98));
	}

	// instance attributes
	private ProcessorDriver driver;

	public EjbJarLoader_EJB11()
	{
		// Hands this object to the driver as its processor, together with the DTD public id and
		// the DTD resource path; both are static constants, so they are set during class
		// initialization and ready here even though they are declared at the end of the class.
		driver = new ProcessorDriver(this, publicId, localDTDResourceName);
	}

	
	//
	// Processors
	//

	private void __post_1(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// A session security-role-ref needs a non-empty role name, and it is stored both as the
		// role name and as the referenced role. The referenced role so defaults to the same name,
		// and a role-link handled later in the same reference overwrites it through __post_52;
		// with role-name manager and no role-link, both values stay manager.
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.security-role-ref.role-name. must be a non-empty string");

		srr.setRoleName(str);
		srr.setReferencedRole(str);
	}


	/**
	 * Copies the top-level display-name text into dd; there is no emptiness check here, so
	 * whatever Functions.value returns is stored.
	 */
	private void __post_10(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		dd.setDisplayName(str);
	}


	/**
	 * Puts the container-transaction method name into the shared MethodSig rather than into md;
	 * the name only reaches md when __post_22 runs at the end of the enclosing method element,
	 * together with any parameters collected by then. An empty name throws SAXValidationException.
	 */
	private void __post_11(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.method.method-name. must be a non-empty string");

		sig.methodName = str;
	}


	/**
	 * Accepts only the exact, case-sensitive values Bean and Container and stores the choice as a
	 * boolean: Bean gives true, Container gives false, and anything else, such as bean, throws
	 * SAXValidationException. __post_20 reads this flag when the entity element ends to decide
	 * what happens to the CMP descriptor.
	 */
	private void __post_12(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.persistence-type. must be a non-empty string");

		if (!"Bean".equals(str) && !"Container".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.persistence-type. must be one of the values: Bean,Container");

		eb.setBeanManagedPersistence(str.equals("Bean"));
	}


	/**
	 * Sets the entity's required ejb-name; the call goes through the EJBean type, the same call
	 * shape the session handler __post_59 uses.
	 */
	private void __post_13(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-name. must be a non-empty string");

		eb.setEJBName(str);
	}


	/**
	 * Stores optional description text on the session EJB reference bound as er by __pre_27; no
	 * validation applies.
	 */
	private void __post_14(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		er.setDescription(str);
	}


	/**
	 * Session display name, stored on sb without any check.
	 */
	private void __post_15(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.setDisplayName(str);
	}


	/**
	 * Runs at the end of a session element, after the child handlers have filled sb, and adds that
	 * bean to dd; the bean joins dd only here, so a session element whose end is never processed
	 * adds nothing.
	 */
	private void __post_16(ProcessingContext context)
		throws	SAXProcessorException
	{
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		dd.addBean(sb);
	}


	/**
	 * Requires a non-empty primary key class name and stores it on the entity as text; the class
	 * is neither loaded nor checked here.
	 */
	private void __post_17(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.prim-key-class. must be a non-empty string");

		eb.setPrimaryKeyClassName(str);
	}


	/**
	 * Adds the method permission bound by __pre_18 to dd; by this point it holds the role names
	 * from __post_2 and the method descriptors added by __post_48.
	 */
	private void __post_18(ProcessingContext context)
		throws	SAXProcessorException
	{
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		dd.addMethodPermission(mp);
	}


	/**
	 * Entity env-entry value must be non-empty; it is stored as text, with no check that it parses
	 * as the type named by env-entry-type.
	 */
	private void __post_19(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value. must be a non-empty string");

		env.setValue(str);
	}


	private void __post_2(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Each role-name inside a method-permission appends one role, so a permission listing
		// manager and then clerk ends with two role names; an empty name throws before anything is
		// added.
		String str = Functions.value(context);

		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.method-permission.role-name. must be a non-empty string");

		mp.addRoleName(str);
	}


	/**
	 * Finishes an entity: when the flag from __post_12 says the bean is not bean-managed, the
	 * CMPDescriptor that gathered primkey-field and cmp-field data is attached and marked CMP
	 * version 1.x, otherwise it stays unattached. Either way the bean is then added to dd. Because
	 * the decision waits until here, persistence-type may come before or after the cmp-field
	 * elements without changing the result.
	 */
	private void __post_20(ProcessingContext context)
		throws	SAXProcessorException
	{
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (!eb.isBeanManagedPersistence()) {
			eb.setCMPDescriptor(cmp);
			cmp.setCMPVersion("1.x");
		}
		dd.addBean(eb);
	}


	/**
	 * Appends one method-permission parameter type in document order, so int followed by
	 * java.lang.String gives the list [int, java.lang.String]. The enclosing method-params ends
	 * after its children, so this handler normally creates the list and __post_87 only supplies
	 * one when no parameter appeared.
	 */
	private void __post_21(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (sig.methodParams == null)
			sig.methodParams = new ArrayList();
		sig.methodParams.add(str);
	}


	/**
	 * Ends a container-transaction method: the collected parameter list becomes an array, name and
	 * parameters go into md, and md is added to ct. With no method-params element the list is null
	 * and null is passed; with an empty method-params __post_36 left an empty list and a
	 * zero-length array is passed; with two method-param entries the array has length 2, so the
	 * three cases reach setMethodSignature as different values.
	 */
	private void __post_22(ProcessingContext context)
		throws	SAXProcessorException
	{
		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		String[] methodParams = null;
		if (sig.methodParams != null)
			methodParams = (String[]) sig.methodParams.toArray(new String[0]);
		md.setMethodSignature(sig.methodName, methodParams);
		ct.addMethodDescriptor(md);
	}


	/**
	 * Names the CMP field bound as f by __pre_44; the name must be non-empty, and the field joins
	 * the CMP descriptor only when __post_44 runs at the end of cmp-field.
	 */
	private void __post_23(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		FieldDescriptor f = (FieldDescriptor) context.getBoundObject("f");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.cmp-field.field-name. must be a non-empty string");

		f.setName(str);
	}


	/**
	 * Security role description, stored on rd without validation.
	 */
	private void __post_24(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		RoleDescriptor rd = (RoleDescriptor) context.getBoundObject("rd");

		rd.setDescription(str);
	}


	/**
	 * A method-permission method description goes straight onto md, unlike its name and
	 * parameters, which pass through sig first and reach md only in __post_48.
	 */
	private void __post_25(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		md.setDescription(str);
	}


	/**
	 * Required ejb-name of a method-permission method, set directly on md.
	 */
	private void __post_26(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name. must be a non-empty string");

		md.setEjbName(str);
	}


	/**
	 * Adds the finished EJB reference to the session bean when the ejb-ref element ends, after its
	 * name, type, home, remote and link handlers have run.
	 */
	private void __post_27(ProcessingContext context)
		throws	SAXProcessorException
	{
		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.addEJBReference(er);
	}


	/**
	 * Session security-role-ref description, stored on srr with no checks.
	 */
	private void __post_28(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		srr.setDescription(str);
	}


	/**
	 * Entity env-entry name; an empty name throws SAXValidationException.
	 */
	private void __post_29(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name. must be a non-empty string");

		env.setName(str);
	}


	private void __post_3(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// The primary key field name goes onto the CMP descriptor, not onto the entity, so it is
		// kept only if __post_20 later attaches that descriptor; it must be non-empty.
		String str = Functions.value(context);

		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.primkey-field. must be a non-empty string");

		cmp.setCMPrimaryKeyFieldName(str);
	}


	/**
	 * Home interface name of a session ejb-ref, required to be non-empty and stored as text.
	 */
	private void __post_30(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-ref.home. must be a non-empty string");

		er.setHomeInterfaceName(str);
	}


	/**
	 * Session transaction-type must be exactly Bean or Container; Bean turns bean-managed
	 * transactions on, Container turns them off, and other spellings such as container fail
	 * validation.
	 */
	private void __post_31(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.transaction-type. must be a non-empty string");

		if (!"Bean".equals(str) && !"Container".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.transaction-type. must be one of the values: Bean,Container");

		sb.setUseBeanManagedTx("Bean".equals(str));
	}


	/**
	 * Session large icon file name, stored without checks.
	 */
	private void __post_32(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.setLargeIconFileName(str);
	}


	/**
	 * Adds the session env entry bound by __pre_33 to the bean once its name, type, value and
	 * description handlers have run.
	 */
	private void __post_33(ProcessingContext context)
		throws	SAXProcessorException
	{
		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.addEnvironmentEntry(env);
	}


	/**
	 * An entity role-link replaces the referenced role that __post_82 defaulted to the role name,
	 * pointing the reference at the linked role instead.
	 */
	private void __post_34(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link. must be a non-empty string");

		srr.setReferencedRole(str);
	}


	/**
	 * Entity large icon file name, stored on the bean with no check.
	 */
	private void __post_35(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.setLargeIconFileName(str);
	}


	/**
	 * Runs when a container-transaction method-params element ends; its method-param children have
	 * already run, so this only matters when there were none, and it leaves an empty list instead
	 * of null so __post_22 passes a zero-length array.
	 */
	private void __post_36(ProcessingContext context)
		throws	SAXProcessorException
	{
		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (sig.methodParams == null)
			sig.methodParams = new ArrayList();
	}


	/**
	 * Session ejb-ref type must be exactly Entity or Session and is stored as that text, not as a
	 * flag.
	 */
	private void __post_37(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type. must be a non-empty string");

		if (!"Entity".equals(str) && !"Session".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type. must be one of the values: Entity,Session");

		er.setRefType(str);
	}


	/**
	 * Session env-entry description, stored on env without checks.
	 */
	private void __post_38(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		env.setDescription(str);
	}


	/**
	 * Adds the session security role reference to sb after its role name, link and description
	 * have been handled.
	 */
	private void __post_39(ProcessingContext context)
		throws	SAXProcessorException
	{
		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.addSecurityRoleReference(srr);
	}


	private void __post_4(ProcessingContext context)
		throws	SAXProcessorException
	{
		// CMP field description, stored on the field bound as f.
		String str = Functions.value(context);

		FieldDescriptor f = (FieldDescriptor) context.getBoundObject("f");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		f.setDescription(str);
	}


	/**
	 * session-type must be exactly Stateful or Stateless; Stateful sets the stateful flag true,
	 * Stateless sets it false, and any other text fails validation.
	 */
	private void __post_40(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.session-type. must be a non-empty string");

		if (!"Stateful".equals(str) && !"Stateless".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.session-type. must be one of the values: Stateful,Stateless");

		sb.setStateful("Stateful".equals(str));
	}


	/**
	 * Entity env-entry description, stored on env with no validation.
	 */
	private void __post_41(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		env.setDescription(str);
	}


	/**
	 * Security role name must be non-empty; the role reaches dd only through __post_90 when the
	 * security-role element ends.
	 */
	private void __post_42(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		RoleDescriptor rd = (RoleDescriptor) context.getBoundObject("rd");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.security-role.role-name. must be a non-empty string");

		rd.setName(str);
	}


	/**
	 * Entity ejb-ref name, stored on er without an emptiness check.
	 */
	private void __post_43(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		er.setName(str);
	}


	/**
	 * Adds the CMP field to the descriptor bound with the entity; this happens for bean-managed
	 * entities too, whose descriptor __post_20 does not attach.
	 */
	private void __post_44(ProcessingContext context)
		throws	SAXProcessorException
	{
		FieldDescriptor f = (FieldDescriptor) context.getBoundObject("f");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		cmp.addContainerManagedField(f);
	}


	/**
	 * Adds the entity env entry bound by __pre_45 to the bean bound as eb.
	 */
	private void __post_45(ProcessingContext context)
		throws	SAXProcessorException
	{
		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.addEnvironmentEntry(env);
	}


	private void __post_46(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session env-entry name must be non-empty before it is stored on env.
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name. must be a non-empty string");

		env.setName(str);
	}


	private void __post_47(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity security-role-ref description, stored on srr without checks.
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		srr.setDescription(str);
	}


	/**
	 * Counterpart of __post_22 for method-permission methods: name and parameters move from sig
	 * into md, and md joins the permission bound as mp. Null versus zero-length parameter arrays
	 * follow the same rule, with __post_87 supplying the empty list.
	 */
	private void __post_48(ProcessingContext context)
		throws	SAXProcessorException
	{
		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		String[] methodParams = null;
		if (sig.methodParams != null)
			methodParams = (String[]) sig.methodParams.toArray(new String[0]);
		md.setMethodSignature(sig.methodName, methodParams);
		mp.addMethodDescriptor(md);
	}


	/**
	 * Remote interface name of a session ejb-ref, required to be non-empty.
	 */
	private void __post_49(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-ref.remote. must be a non-empty string");

		er.setRemoteInterfaceName(str);
	}


	private void __post_5(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session resource-ref name must be non-empty before it is stored on rr.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name. must be a non-empty string");

		rr.setName(str);
	}


	/**
	 * Description of a container-transaction method, stored directly on md.
	 */
	private void __post_50(ProcessingContext context)
		throws	SAXProcessorException
	{
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		md.setDescription(str);
	}


	/**
	 * Stamps dd with EJB version 1.1 when the root element's post step runs; the value is fixed in
	 * this loader and does not depend on document content.
	 */
	private void __post_51(ProcessingContext context)
		throws	SAXProcessorException
	{
		dd.setEjbVersion("1.1");
	}


	private void __post_52(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// A session role-link overrides the referenced role that __post_1 defaulted to the role
		// name.
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.security-role-ref.role-link. must be a non-empty string");

		srr.setReferencedRole(str);
	}


	private void __post_53(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity remote interface name, required to be non-empty.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.remote. must be a non-empty string");

		eb.setRemoteInterfaceName(str);
	}


	private void __post_54(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity resource-ref name must be non-empty before it is stored on rr.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name. must be a non-empty string");

		rr.setName(str);
	}


	private void __post_55(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Session small icon file name, stored without checks.
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.setSmallIconFileName(str);
	}


	private void __post_56(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Appends one container-transaction parameter in document order; the list is created here
		// on the first parameter because the enclosing method-params handler __post_36 runs only
		// after its children.
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (sig.methodParams == null)
			sig.methodParams = new ArrayList();
		sig.methodParams.add(str);
	}


	private void __post_57(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity small icon file name, stored with no checks.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.setSmallIconFileName(str);
	}


	private void __post_58(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// reentrant must be exactly True or False; True marks the entity reentrant, False clears
		// it, and lower-case true fails validation.
		String str = Functions.value(context);

		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.reentrant. must be a non-empty string");

		if (!"True".equals(str) && !"False".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.reentrant. must be one of the values: True,False");

		eb.setReentrant(str.equals("True"));
	}


	private void __post_59(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session ejb-name must be non-empty; it is set through the EJBean type like the entity
		// name in __post_13.
		String str = Functions.value(context);

		EJBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-name. must be a non-empty string");

		sb.setEJBName(str);
	}


	private void __post_6(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity home interface name, required to be non-empty.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.home. must be a non-empty string");

		eb.setHomeInterfaceName(str);
	}


	private void __post_60(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Required ejb-name of a container-transaction method, set directly on md.
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name. must be a non-empty string");

		md.setEjbName(str);
	}


	private void __post_61(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Remote interface name of an entity ejb-ref, required to be non-empty.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-ref.remote. must be a non-empty string");

		er.setRemoteInterfaceName(str);
	}


	private void __post_62(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// method-intf of a permission method must be exactly Home or Remote and is stored on md as
		// that text.
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.method-permission.method.method-intf. must be a non-empty string");

		if (!"Home".equals(str) && !"Remote".equals(str))
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.method-permission.method.method-intf. must be one of the values: Home,Remote");

		md.setMethodIntf(str);
	}


	private void __post_63(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session res-auth must be exactly Application or Container and is stored as that text.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.resource-ref.res-auth. must be a non-empty string");

		if (!"Application".equals(str) && !"Container".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.resource-ref.res-auth. must be one of the values: Application,Container");

		rr.setResourceAuthMode(str);
	}


	private void __post_64(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session bean class name must be non-empty; it is kept as text and not loaded here.
		String str = Functions.value(context);

		EJBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-class. must be a non-empty string");

		sb.setBeanClassName(str);
	}


	private void __post_65(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity ejb-link names the linked bean and must be non-empty.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link. must be a non-empty string");

		er.setLinkedEjbName(str);
	}


	private void __post_66(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity res-auth accepts the same two values as the session handler, Application and
		// Container.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth. must be a non-empty string");

		if (!"Application".equals(str) && !"Container".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth. must be one of the values: Application,Container");

		rr.setResourceAuthMode(str);
	}


	private void __post_67(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// env-entry-type must be one of eight fully qualified class names (String and seven
		// java.lang wrappers); short forms such as Integer and primitive names such as int are
		// rejected.
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type. must be a non-empty string");

		if (!"java.lang.String".equals(str) && !"java.lang.Integer".equals(str) && !"java.lang.Double".equals(str) && !"java.lang.Byte".equals(str) && !"java.lang.Short".equals(str) && !"java.lang.Long".equals(str) && !"java.lang.Float".equals(str) && !"java.lang.Boolean".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type. must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");

		env.setType(str);
	}


	/**
	 * Adds the entity EJB reference bound by __pre_68 to the bean when the ejb-ref element ends.
	 */
	private void __post_68(ProcessingContext context)
		throws	SAXProcessorException
	{
		EJBReference er = (EJBReference) context.getBoundObject("er");
		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.addEJBReference(er);
	}


	private void __post_69(ProcessingContext context)
		throws	SAXProcessorException
	{
		// ejb-client-jar text goes onto dd as the client jar name, unvalidated.
		String str = Functions.value(context);

		dd.setClientJarName(str);
	}


	private void __post_7(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Adds the container transaction, holding the method descriptors from __post_22 and the
		// attribute from __post_93, to dd.
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		dd.addContainerTransaction(ct);
	}


	private void __post_70(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity resource-ref description, stored on rr with no checks.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		rr.setDescription(str);
	}


	private void __post_71(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session env-entry value must be non-empty and is stored as text, not converted to the
		// declared type.
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value. must be a non-empty string");

		env.setValue(str);
	}


	private void __post_72(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Adds the entity security role reference, bound by __pre_72, to the bean.
		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.addSecurityRoleReference(srr);
	}


	private void __post_73(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Top-level large icon file name, stored on dd.
		String str = Functions.value(context);

		dd.setLargeIconFileName(str);
	}


	private void __post_74(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Container-transaction description, stored on ct without checks.
		String str = Functions.value(context);

		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		ct.setDescription(str);
	}


	private void __post_75(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Adds the entity resource reference, bound by __pre_75, to the bean once its children are
		// handled.
		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.addResourceReference(rr);
	}


	private void __post_76(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity bean class name must be non-empty; it is kept as text only.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-class. must be a non-empty string");

		eb.setBeanClassName(str);
	}


	private void __post_77(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Session description, stored on sb with no validation.
		String str = Functions.value(context);

		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.setDescription(str);
	}


	private void __post_78(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Method-permission method name goes into sig and reaches md only when __post_48 runs; an
		// empty name throws.
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.method-permission.method.method-name. must be a non-empty string");

		sig.methodName = str;
	}


	private void __post_79(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity display name, stored on the bean with no checks.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.setDisplayName(str);
	}


	private void __post_8(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Top-level description text, stored on dd.
		String str = Functions.value(context);

		dd.setDescription(str);
	}


	private void __post_80(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity description, stored on the bean without validation.
		String str = Functions.value(context);

		EJBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		eb.setDescription(str);
	}


	private void __post_81(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session remote interface name, required to be non-empty.
		String str = Functions.value(context);

		EJBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.remote. must be a non-empty string");

		sb.setRemoteInterfaceName(str);
	}


	private void __post_82(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity role name gets the same treatment as __post_1: it is stored as role name and as
		// default referenced role, which an entity role-link handled later replaces through
		// __post_34.
		String str = Functions.value(context);

		SecurityRoleReference srr = (SecurityRoleReference) context.getBoundObject("srr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name. must be a non-empty string");

		srr.setRoleName(str);
		srr.setReferencedRole(str);
	}


	private void __post_83(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session home interface name, required to be non-empty.
		String str = Functions.value(context);

		EJBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.home. must be a non-empty string");

		sb.setHomeInterfaceName(str);
	}


	private void __post_84(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session res-type must be one of five fully qualified type names, matched exactly; any
		// other resource type, even a valid class name, fails validation.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.resource-ref.res-type. must be a non-empty string");

		if (!"javax.sql.DataSource".equals(str) && !"javax.jms.QueueConnectionFactory".equals(str) && !"javax.jms.TopicConnectionFactory".equals(str) && !"java.net.URL".equals(str) && !"javax.mail.Session".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.resource-ref.res-type. must be one of the values: javax.sql.DataSource,javax.jms.QueueConnectionFactory,javax.jms.TopicConnectionFactory,java.net.URL,javax.mail.Session");

		rr.setResourceType(str);
	}


	private void __post_85(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity res-type accepts the same five names as the session handler __post_84.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.resource-ref.res-type. must be a non-empty string");

		if (!"javax.sql.DataSource".equals(str) && !"javax.jms.QueueConnectionFactory".equals(str) && !"javax.jms.TopicConnectionFactory".equals(str) && !"java.net.URL".equals(str) && !"javax.mail.Session".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.resource-ref.res-type. must be one of the values: javax.sql.DataSource,javax.jms.QueueConnectionFactory,javax.jms.TopicConnectionFactory,java.net.URL,javax.mail.Session");

		rr.setResourceType(str);
	}


	private void __post_86(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Entity ejb-ref type must be exactly Entity or Session, stored as text.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type. must be a non-empty string");

		if (!"Entity".equals(str) && !"Session".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type. must be one of the values: Entity,Session");

		er.setRefType(str);
	}


	private void __post_87(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Runs when a method-permission method-params element ends; if no method-param preceded
		// it, it leaves an empty list so __post_48 passes a zero-length array rather than null.
		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		if (sig.methodParams == null)
			sig.methodParams = new ArrayList();
	}


	private void __post_88(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session env-entry-type accepts the same eight class names as the entity handler
		// __post_67.
		String str = Functions.value(context);

		EnvironmentEntry env = (EnvironmentEntry) context.getBoundObject("env");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type. must be a non-empty string");

		if (!"java.lang.String".equals(str) && !"java.lang.Integer".equals(str) && !"java.lang.Double".equals(str) && !"java.lang.Byte".equals(str) && !"java.lang.Short".equals(str) && !"java.lang.Long".equals(str) && !"java.lang.Float".equals(str) && !"java.lang.Boolean".equals(str))
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type. must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");

		env.setType(str);
	}


	private void __post_89(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Session ejb-link must be non-empty before it is stored on er.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link. must be a non-empty string");

		er.setLinkedEjbName(str);
	}


	private void __post_9(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// Home interface name of an entity ejb-ref, required to be non-empty.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.enterprise-beans.entity.ejb-ref.home. must be a non-empty string");

		er.setHomeInterfaceName(str);
	}


	private void __post_90(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Adds the security role bound by __pre_90, with its name and description, to dd.
		RoleDescriptor rd = (RoleDescriptor) context.getBoundObject("rd");

		dd.addRoleDescriptor(rd);
	}


	private void __post_91(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Top-level small icon file name, stored on dd.
		String str = Functions.value(context);

		dd.setSmallIconFileName(str);
	}


	private void __post_92(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Session resource-ref description, stored on rr without checks.
		String str = Functions.value(context);

		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		rr.setDescription(str);
	}


	private void __post_93(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// trans-attribute must be one of six exact, case-sensitive values (NotSupported, Supports,
		// Required, RequiresNew, Mandatory, Never); required in lower case fails validation.
		String str = Functions.value(context);

		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute. must be a non-empty string");

		if (!"NotSupported".equals(str) && !"Supports".equals(str) && !"Required".equals(str) && !"RequiresNew".equals(str) && !"Mandatory".equals(str) && !"Never".equals(str))
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute. must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");

		ct.setTransactionAttribute(str);
	}


	private void __post_94(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Entity ejb-ref description, stored on er with no validation.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		EntityBean eb = (EntityBean) context.getBoundObject("eb");
		CMPDescriptor cmp = (CMPDescriptor) context.getBoundObject("cmp");

		er.setDescription(str);
	}


	private void __post_95(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Method-permission description, stored on mp.
		String str = Functions.value(context);

		MethodPermission mp = (MethodPermission) context.getBoundObject("mp");

		mp.setDescription(str);
	}


	private void __post_96(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Adds the session resource reference bound by __pre_96 to sb.
		ResourceReference rr = (ResourceReference) context.getBoundObject("rr");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		sb.addResourceReference(rr);
	}


	private void __post_97(ProcessingContext context)
		throws	SAXProcessorException,
				SAXValidationException
	{
		// method-intf of a container-transaction method must be exactly Home or Remote, stored on
		// md as text.
		String str = Functions.value(context);

		MethodDescriptor md = (MethodDescriptor) context.getBoundObject("md");
		MethodSig sig = (MethodSig) context.getBoundObject("sig");
		ContainerTransaction ct = (ContainerTransaction) context.getBoundObject("ct");

		if (str.length() == 0)
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf. must be a non-empty string");

		if (!"Home".equals(str) && !"Remote".equals(str))
			throw new SAXValidationException(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf. must be one of the values: Home,Remote");

		md.setMethodIntf(str);
	}


	private void __post_98(ProcessingContext context)
		throws	SAXProcessorException
	{
		// Session ejb-ref name, stored on er without an emptiness check.
		String str = Functions.value(context);

		EJBReference er = (EJBReference) context.getBoundObject("er");
		SessionBean sb = (SessionBean) context.getBoundObject("sb");

		er.setName(str);
	}




	/**
	 * Looks the current element path up in paths and calls the numbered post handler; a path with
	 * no entry returns at once. For the path .ejb-jar.enterprise-beans.session.ejb-name. the map
	 * yields 59, so __post_59 stores the session name. Validation exceptions from a handler leave
	 * this method unchanged and reach the caller.
	 */
	public void postProc(ProcessingContext context) throws SAXProcessorException
	{	
		// A null context or path is treated as a programming error through Debug.assert_ rather
		// than being skipped.
		Debug.assert_(context != null);

		String path = context.getPath();
		Debug.assert_(path != null);
		Integer which = (Integer) paths.get(path);
		if (which == null)
			return;	// no processing necessary for element

		switch (which.intValue()) {
		case 1:
			__post_1(context);
			break;
		case 2:
			__post_2(context);
			break;
		case 3:
			__post_3(context);
			break;
		case 4:
			__post_4(context);
			break;
		case 5:
			__post_5(context);
			break;
		case 6:
			__post_6(context);
			break;
		case 7:
			__post_7(context);
			break;
		case 8:
			__post_8(context);
			break;
		case 9:
			__post_9(context);
			break;
		case 10:
			__post_10(context);
			break;
		case 11:
			__post_11(context);
			break;
		case 12:
			__post_12(context);
			break;
		case 13:
			__post_13(context);
			break;
		case 14:
			__post_14(context);
			break;
		case 15:
			__post_15(context);
			break;
		case 16:
			__post_16(context);
			break;
		case 17:
			__post_17(context);
			break;
		case 18:
			__post_18(context);
			break;
		case 19:
			__post_19(context);
			break;
		case 20:
			__post_20(context);
			break;
		case 21:
			__post_21(context);
			break;
		case 22:
			__post_22(context);
			break;
		case 23:
			__post_23(context);
			break;
		case 24:
			__post_24(context);
			break;
		case 25:
			__post_25(context);
			break;
		case 26:
			__post_26(context);
			break;
		case 27:
			__post_27(context);
			break;
		case 28:
			__post_28(context);
			break;
		case 29:
			__post_29(context);
			break;
		case 30:
			__post_30(context);
			break;
		case 31:
			__post_31(context);
			break;
		case 32:
			__post_32(context);
			break;
		case 33:
			__post_33(context);
			break;
		case 34:
			__post_34(context);
			break;
		case 35:
			__post_35(context);
			break;
		case 36:
			__post_36(context);
			break;
		case 37:
			__post_37(context);
			break;
		case 38:
			__post_38(context);
			break;
		case 39:
			__post_39(context);
			break;
		case 40:
			__post_40(context);
			break;
		case 41:
			__post_41(context);
			break;
		case 42:
			__post_42(context);
			break;
		case 43:
			__post_43(context);
			break;
		case 44:
			__post_44(context);
			break;
		case 45:
			__post_45(context);
			break;
		case 46:
			__post_46(context);
			break;
		case 47:
			__post_47(context);
			break;
		case 48:
			__post_48(context);
			break;
		case 49:
			__post_49(context);
			break;
		case 50:
			__post_50(context);
			break;
		case 51:
			__post_51(context);
			break;
		case 52:
			__post_52(context);
			break;
		case 53:
			__post_53(context);
			break;
		case 54:
			__post_54(context);
			break;
		case 55:
			__post_55(context);
			break;
		case 56:
			__post_56(context);
			break;
		case 57:
			__post_57(context);
			break;
		case 58:
			__post_58(context);
			break;
		case 59:
			__post_59(context);
			break;
		case 60:
			__post_60(context);
			break;
		case 61:
			__post_61(context);
			break;
		case 62:
			__post_62(context);
			break;
		case 63:
			__post_63(context);
			break;
		case 64:
			__post_64(context);
			break;
		case 65:
			__post_65(context);
			break;
		case 66:
			__post_66(context);
			break;
		case 67:
			__post_67(context);
			break;
		case 68:
			__post_68(context);
			break;
		case 69:
			__post_69(context);
			break;
		case 70:
			__post_70(context);
			break;
		case 71:
			__post_71(context);
			break;
		case 72:
			__post_72(context);
			break;
		case 73:
			__post_73(context);
			break;
		case 74:
			__post_74(context);
			break;
		case 75:
			__post_75(context);
			break;
		case 76:
			__post_76(context);
			break;
		case 77:
			__post_77(context);
			break;
		case 78:
			__post_78(context);
			break;
		case 79:
			__post_79(context);
			break;
		case 80:
			__post_80(context);
			break;
		case 81:
			__post_81(context);
			break;
		case 82:
			__post_82(context);
			break;
		case 83:
			__post_83(context);
			break;
		case 84:
			__post_84(context);
			break;
		case 85:
			__post_85(context);
			break;
		case 86:
			__post_86(context);
			break;
		case 87:
			__post_87(context);
			break;
		case 88:
			__post_88(context);
			break;
		case 89:
			__post_89(context);
			break;
		case 90:
			__post_90(context);
			break;
		case 91:
			__post_91(context);
			break;
		case 92:
			__post_92(context);
			break;
		case 93:
			__post_93(context);
			break;
		case 94:
			__post_94(context);
			break;
		case 95:
			__post_95(context);
			break;
		case 96:
			__post_96(context);
			break;
		case 97:
			__post_97(context);
			break;
		case 98:
			__post_98(context);
			break;
		// Reached only if the map holds a number with no case here, as happens when a key is added
		// without a matching case; it throws an AssertionError carrying that number.
		default:
			throw new weblogic.utils.AssertionError(which.toString());
		}
	}
			

	//
	// Preprocessors
	//

	private void __pre_1(ProcessingContext context) 
	{
	}


	/**
	 * Most pre handlers, like this one, do nothing: their elements only supply text to objects
	 * bound by an enclosing element.
	 */
	private void __pre_10(ProcessingContext context) 
	{
	}


	private void __pre_11(ProcessingContext context) 
	{
	}


	private void __pre_12(ProcessingContext context) 
	{
	}


	private void __pre_13(ProcessingContext context) 
	{
	}


	private void __pre_14(ProcessingContext context) 
	{
	}


	private void __pre_15(ProcessingContext context) 
	{
	}


	/**
	 * Binds a new SessionBean as sb for each session element, so values from one session never
	 * carry into the next; the session child handlers and __post_16 read this object.
	 */
	private void __pre_16(ProcessingContext context) 
	{
		context.addBoundObject(new SessionBean(), "sb");
	}


	private void __pre_17(ProcessingContext context) 
	{
	}


	private void __pre_18(ProcessingContext context) 
	{
		// Each method-permission gets a new MethodPermission, filled by role-name and method
		// handlers and handed to dd by __post_18.
		context.addBoundObject(new MethodPermission(), "mp");
	}


	private void __pre_19(ProcessingContext context) 
	{
	}


	private void __pre_2(ProcessingContext context) 
	{
	}


	/**
	 * Binds both an EntityBean and a CMPDescriptor for each entity; the descriptor is created
	 * before persistence-type is known, and __post_20 decides at the end whether it is attached.
	 */
	private void __pre_20(ProcessingContext context) 
	{
		context.addBoundObject(new EntityBean(), "eb");
		context.addBoundObject(new CMPDescriptor(), "cmp");
	}


	private void __pre_21(ProcessingContext context) 
	{
	}


	/**
	 * Each container-transaction method gets a new MethodDescriptor and MethodSig; __post_11,
	 * __post_56 and __post_36 build the signature in sig, and __post_22 copies it into md.
	 */
	private void __pre_22(ProcessingContext context) 
	{
		context.addBoundObject(new MethodDescriptor(), "md");
		context.addBoundObject(new MethodSig(), "sig");
	}


	private void __pre_23(ProcessingContext context) 
	{
	}


	private void __pre_24(ProcessingContext context) 
	{
	}


	private void __pre_25(ProcessingContext context) 
	{
	}


	private void __pre_26(ProcessingContext context) 
	{
	}


	private void __pre_27(ProcessingContext context) 
	{
		// Binds a new EJBReference as er for a session ejb-ref; __post_27 adds it to sb once its
		// fields are set.
		context.addBoundObject(new EJBReference(), "er");
	}


	private void __pre_28(ProcessingContext context) 
	{
	}


	private void __pre_29(ProcessingContext context) 
	{
	}


	private void __pre_3(ProcessingContext context) 
	{
	}


	private void __pre_30(ProcessingContext context) 
	{
	}


	private void __pre_31(ProcessingContext context) 
	{
	}


	private void __pre_32(ProcessingContext context) 
	{
	}


	private void __pre_33(ProcessingContext context) 
	{
		// Binds a new EnvironmentEntry under the key env for a session env-entry; the entity path
		// uses the same key through __pre_45, so the handlers for both paths read env.
		context.addBoundObject(new EnvironmentEntry(), "env");
	}


	private void __pre_34(ProcessingContext context) 
	{
	}


	private void __pre_35(ProcessingContext context) 
	{
	}


	private void __pre_36(ProcessingContext context) 
	{
	}


	private void __pre_37(ProcessingContext context) 
	{
	}


	private void __pre_38(ProcessingContext context) 
	{
	}


	private void __pre_39(ProcessingContext context) 
	{
		// Binds a new SecurityRoleReference as srr for a session security-role-ref, later added by
		// __post_39.
		context.addBoundObject(new SecurityRoleReference(), "srr");
	}


	private void __pre_4(ProcessingContext context) 
	{
	}


	private void __pre_40(ProcessingContext context) 
	{
	}


	private void __pre_41(ProcessingContext context) 
	{
	}


	private void __pre_42(ProcessingContext context) 
	{
	}


	private void __pre_43(ProcessingContext context) 
	{
	}


	private void __pre_44(ProcessingContext context) 
	{
		// Binds a new FieldDescriptor as f for each cmp-field; __post_23 and __post_4 fill it and
		// __post_44 adds it to the CMP descriptor.
		context.addBoundObject(new FieldDescriptor(), "f");
	}


	private void __pre_45(ProcessingContext context) 
	{
		// Binds a new EnvironmentEntry as env for an entity env-entry, later added to the bean by
		// __post_45.
		context.addBoundObject(new EnvironmentEntry(), "env");
	}


	private void __pre_46(ProcessingContext context) 
	{
	}


	private void __pre_47(ProcessingContext context) 
	{
	}


	private void __pre_48(ProcessingContext context) 
	{
		// Each method-permission method gets a new MethodDescriptor and MethodSig, combined by
		// __post_48 when the method element ends.
		context.addBoundObject(new MethodDescriptor(), "md");
		context.addBoundObject(new MethodSig(), "sig");
	}


	private void __pre_49(ProcessingContext context) 
	{
	}


	private void __pre_5(ProcessingContext context) 
	{
	}


	private void __pre_50(ProcessingContext context) 
	{
	}


	private void __pre_51(ProcessingContext context) 
	{
	}


	private void __pre_52(ProcessingContext context) 
	{
	}


	private void __pre_53(ProcessingContext context) 
	{
	}


	private void __pre_54(ProcessingContext context) 
	{
	}


	private void __pre_55(ProcessingContext context) 
	{
	}


	private void __pre_56(ProcessingContext context) 
	{
	}


	private void __pre_57(ProcessingContext context) 
	{
	}


	private void __pre_58(ProcessingContext context) 
	{
	}


	private void __pre_59(ProcessingContext context) 
	{
	}


	private void __pre_6(ProcessingContext context) 
	{
	}


	private void __pre_60(ProcessingContext context) 
	{
	}


	private void __pre_61(ProcessingContext context) 
	{
	}


	private void __pre_62(ProcessingContext context) 
	{
	}


	private void __pre_63(ProcessingContext context) 
	{
	}


	private void __pre_64(ProcessingContext context) 
	{
	}


	private void __pre_65(ProcessingContext context) 
	{
	}


	private void __pre_66(ProcessingContext context) 
	{
	}


	private void __pre_67(ProcessingContext context) 
	{
	}


	private void __pre_68(ProcessingContext context) 
	{
		// Binds a new EJBReference as er for an entity ejb-ref, the same key the session path
		// uses.
		context.addBoundObject(new EJBReference(), "er");
	}


	private void __pre_69(ProcessingContext context) 
	{
	}


	private void __pre_7(ProcessingContext context) 
	{
		// Binds a new ContainerTransaction as ct; its methods, description and attribute are
		// collected before __post_7 hands it to dd.
		context.addBoundObject(new ContainerTransaction(), "ct");
	}


	private void __pre_70(ProcessingContext context) 
	{
	}


	private void __pre_71(ProcessingContext context) 
	{
	}


	private void __pre_72(ProcessingContext context) 
	{
		// Binds a new SecurityRoleReference as srr for an entity security-role-ref, added to the
		// bean by __post_72.
		context.addBoundObject(new SecurityRoleReference(), "srr");
	}


	private void __pre_73(ProcessingContext context) 
	{
	}


	private void __pre_74(ProcessingContext context) 
	{
	}


	private void __pre_75(ProcessingContext context) 
	{
		// Binds a new ResourceReference as rr for an entity resource-ref, added to the bean by
		// __post_75.
		context.addBoundObject(new ResourceReference(), "rr");
	}


	private void __pre_76(ProcessingContext context) 
	{
	}


	private void __pre_77(ProcessingContext context) 
	{
	}


	private void __pre_78(ProcessingContext context) 
	{
	}


	private void __pre_79(ProcessingContext context) 
	{
	}


	private void __pre_8(ProcessingContext context) 
	{
	}


	private void __pre_80(ProcessingContext context) 
	{
	}


	private void __pre_81(ProcessingContext context) 
	{
	}


	private void __pre_82(ProcessingContext context) 
	{
	}


	private void __pre_83(ProcessingContext context) 
	{
	}


	private void __pre_84(ProcessingContext context) 
	{
	}


	private void __pre_85(ProcessingContext context) 
	{
	}


	private void __pre_86(ProcessingContext context) 
	{
	}


	private void __pre_87(ProcessingContext context) 
	{
	}


	private void __pre_88(ProcessingContext context) 
	{
	}


	private void __pre_89(ProcessingContext context) 
	{
	}


	private void __pre_9(ProcessingContext context) 
	{
	}


	private void __pre_90(ProcessingContext context) 
	{
		// Binds a new RoleDescriptor as rd for each security-role, added to dd by __post_90.
		context.addBoundObject(new RoleDescriptor(), "rd");
	}


	private void __pre_91(ProcessingContext context) 
	{
	}


	private void __pre_92(ProcessingContext context) 
	{
	}


	private void __pre_93(ProcessingContext context) 
	{
	}


	private void __pre_94(ProcessingContext context) 
	{
	}


	private void __pre_95(ProcessingContext context) 
	{
	}


	private void __pre_96(ProcessingContext context) 
	{
		// Binds a new ResourceReference as rr for a session resource-ref, added to sb by
		// __post_96.
		context.addBoundObject(new ResourceReference(), "rr");
	}


	private void __pre_97(ProcessingContext context) 
	{
	}


	private void __pre_98(ProcessingContext context) 
	{
	}





	/**
	 * Mirrors postProc with the same lookup and numbering but calls the __pre_N handler, which for
	 * container elements binds new objects into the context before their children are handled;
	 * paths missing from the map return without action.
	 */
	public void preProc(ProcessingContext context) throws SAXProcessorException
	{
		Debug.assert_(context != null);
		String path = context.getPath();
		Debug.assert_(path != null);
		Integer which = (Integer) paths.get(path);
		if (which == null)
			return;	// no processing necessary for element
		switch (which.intValue()) {
		case 1:
			__pre_1(context);
			break;
		case 2:
			__pre_2(context);
			break;
		case 3:
			__pre_3(context);
			break;
		case 4:
			__pre_4(context);
			break;
		case 5:
			__pre_5(context);
			break;
		case 6:
			__pre_6(context);
			break;
		case 7:
			__pre_7(context);
			break;
		case 8:
			__pre_8(context);
			break;
		case 9:
			__pre_9(context);
			break;
		case 10:
			__pre_10(context);
			break;
		case 11:
			__pre_11(context);
			break;
		case 12:
			__pre_12(context);
			break;
		case 13:
			__pre_13(context);
			break;
		case 14:
			__pre_14(context);
			break;
		case 15:
			__pre_15(context);
			break;
		case 16:
			__pre_16(context);
			break;
		case 17:
			__pre_17(context);
			break;
		case 18:
			__pre_18(context);
			break;
		case 19:
			__pre_19(context);
			break;
		case 20:
			__pre_20(context);
			break;
		case 21:
			__pre_21(context);
			break;
		case 22:
			__pre_22(context);
			break;
		case 23:
			__pre_23(context);
			break;
		case 24:
			__pre_24(context);
			break;
		case 25:
			__pre_25(context);
			break;
		case 26:
			__pre_26(context);
			break;
		case 27:
			__pre_27(context);
			break;
		case 28:
			__pre_28(context);
			break;
		case 29:
			__pre_29(context);
			break;
		case 30:
			__pre_30(context);
			break;
		case 31:
			__pre_31(context);
			break;
		case 32:
			__pre_32(context);
			break;
		case 33:
			__pre_33(context);
			break;
		case 34:
			__pre_34(context);
			break;
		case 35:
			__pre_35(context);
			break;
		case 36:
			__pre_36(context);
			break;
		case 37:
			__pre_37(context);
			break;
		case 38:
			__pre_38(context);
			break;
		case 39:
			__pre_39(context);
			break;
		case 40:
			__pre_40(context);
			break;
		case 41:
			__pre_41(context);
			break;
		case 42:
			__pre_42(context);
			break;
		case 43:
			__pre_43(context);
			break;
		case 44:
			__pre_44(context);
			break;
		case 45:
			__pre_45(context);
			break;
		case 46:
			__pre_46(context);
			break;
		case 47:
			__pre_47(context);
			break;
		case 48:
			__pre_48(context);
			break;
		case 49:
			__pre_49(context);
			break;
		case 50:
			__pre_50(context);
			break;
		case 51:
			__pre_51(context);
			break;
		case 52:
			__pre_52(context);
			break;
		case 53:
			__pre_53(context);
			break;
		case 54:
			__pre_54(context);
			break;
		case 55:
			__pre_55(context);
			break;
		case 56:
			__pre_56(context);
			break;
		case 57:
			__pre_57(context);
			break;
		case 58:
			__pre_58(context);
			break;
		case 59:
			__pre_59(context);
			break;
		case 60:
			__pre_60(context);
			break;
		case 61:
			__pre_61(context);
			break;
		case 62:
			__pre_62(context);
			break;
		case 63:
			__pre_63(context);
			break;
		case 64:
			__pre_64(context);
			break;
		case 65:
			__pre_65(context);
			break;
		case 66:
			__pre_66(context);
			break;
		case 67:
			__pre_67(context);
			break;
		case 68:
			__pre_68(context);
			break;
		case 69:
			__pre_69(context);
			break;
		case 70:
			__pre_70(context);
			break;
		case 71:
			__pre_71(context);
			break;
		case 72:
			__pre_72(context);
			break;
		case 73:
			__pre_73(context);
			break;
		case 74:
			__pre_74(context);
			break;
		case 75:
			__pre_75(context);
			break;
		case 76:
			__pre_76(context);
			break;
		case 77:
			__pre_77(context);
			break;
		case 78:
			__pre_78(context);
			break;
		case 79:
			__pre_79(context);
			break;
		case 80:
			__pre_80(context);
			break;
		case 81:
			__pre_81(context);
			break;
		case 82:
			__pre_82(context);
			break;
		case 83:
			__pre_83(context);
			break;
		case 84:
			__pre_84(context);
			break;
		case 85:
			__pre_85(context);
			break;
		case 86:
			__pre_86(context);
			break;
		case 87:
			__pre_87(context);
			break;
		case 88:
			__pre_88(context);
			break;
		case 89:
			__pre_89(context);
			break;
		case 90:
			__pre_90(context);
			break;
		case 91:
			__pre_91(context);
			break;
		case 92:
			__pre_92(context);
			break;
		case 93:
			__pre_93(context);
			break;
		case 94:
			__pre_94(context);
			break;
		case 95:
			__pre_95(context);
			break;
		case 96:
			__pre_96(context);
			break;
		case 97:
			__pre_97(context);
			break;
		case 98:
			__pre_98(context);
			break;
		default:
			// Reached only when a number from the map has no case in this switch, and reports that
			// number in an AssertionError.
			throw new weblogic.utils.AssertionError(which.toString());
		}
	}

	/**
	 * Parses the given file through the driver, which was built with this object as its processor;
	 * results land in the inherited dd, and nothing in this class resets dd between calls.
	 */
	public void process(java.io.File f)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(f);
	}


	/**
	 * Same as the File overload, reading the document from the given Reader.
	 */
	public void process(java.io.Reader r)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		// Any parsing or validation failure surfaces here as the declared IOException,
		// XMLParsingException or XMLProcessingException from the driver.
		driver.process(r);
	}


	/**
	 * Same delegation for a String argument; how the driver reads the string is decided by
	 * ProcessorDriver.
	 */
	public void process(String s)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(s);
	}


	/**
	 * DTD public identifier passed to the driver in the constructor, naming the EJB 1.1 descriptor
	 * DTD.
	 */
	private static final String publicId = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";
	/**
	 * Resource path of a DTD copy, passed to the driver alongside the public id.
	 */
	private static final String localDTDResourceName = "/weblogic/ejb20/dd/xml/ejb11-jar.dtd";
}
