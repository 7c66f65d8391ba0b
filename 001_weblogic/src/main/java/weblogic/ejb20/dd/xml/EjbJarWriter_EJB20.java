package weblogic.ejb20.dd.xml;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.ContainerTransaction;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.MessageDrivenBean;
import weblogic.ejb20.dd.MethodDescriptor;
import weblogic.ejb20.dd.MethodPermission;
import weblogic.ejb20.dd.QueryDescriptor;
import weblogic.ejb20.dd.ResourceEnvironmentReference;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.ejb20.dd.RoleDescriptor;
import weblogic.ejb20.dd.SecurityIdentity;
import weblogic.ejb20.dd.SecurityRoleReference;
import weblogic.ejb20.dd.SessionBean;
import weblogic.xml.process.GeneratingContext;
import weblogic.xml.process.InvalidPathException;
import weblogic.xml.process.OutProcessor;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLProcessingException;

/**
 * A stream-based output processor for generating an XML document.<br>
 */
public final class EjbJarWriter_EJB20
  extends DDWriter
  implements XMLGenerator, OutProcessor
{

  // ************************************************************************
  // Debugging constants
  // ************************************************************************

  private static final boolean __debug = false;
  private static final boolean __verbose = false;
  
  // ************************************************************************
  // Member variables
  // ************************************************************************

  private static Map __paths = null;
  /**
   * Stays null until setWriter is called or generate creates the standard output default. generate
   * checks it on every call, so a null set later brings the default back.
   */
  private Writer __out;

  // ************************************************************************
  // Constants
  // ************************************************************************

  private static final String __publicId =
    "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";
  /**
   * Together with __publicId, this is written verbatim into every document type declaration this
   * class produces. Both identifiers name the EJB 2.0 deployment descriptor DTD, and the element
   * names used by the generator methods are those of that DTD.
   */
  private static final String __sysId =
    "http://java.sun.com/j2ee/dtds/ejb-jar_2_0.dtd";

  // ************************************************************************
  // Constructors
  // ************************************************************************

  /**
   * Constructor.<br>
   */
  public EjbJarWriter_EJB20() { }

  // ************************************************************************
  // XMLGenerator methods for the following XPaths
  // ************************************************************************

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .query-method.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  methodNameValue  Value representing the method name.
   * @param  paramsValue  Value representing the params.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_1(GeneratingContext context,
                      Object methodNameValue,
                      Object paramsValue)
    throws XMLProcessingException
  {
    // method-name and method-params are both always written, in that order. The params collection
    // must contain only Strings.
    String methodName = (String) methodNameValue;
    Collection methodParams = (Collection) paramsValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;

    ctxt1 = context.newElementNode("method-name");
    __gen_12(ctxt1, methodName);
    ctxt1.release();
    ctxt2 = context.newElementNode("method-params");
    __gen_54(ctxt2, methodParams);
    ctxt2.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .security-identity.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  si  Value representing the si.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_10(GeneratingContext context,
                       Object si)
    throws XMLProcessingException
  {
    // Writes an optional description, then exactly one of use-caller-identity or
    // run-as-specified-identity, chosen by useCallerIdentity. The two are never written together.
    SecurityIdentity securityIdentity = (SecurityIdentity) si;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    String temp = null;

    // WriteSecurityIdentity
    temp = securityIdentity.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }
    // use-caller-identity is written as an empty element. Its presence alone carries the meaning.
    if (securityIdentity.useCallerIdentity()) {
      ctxt1 = context.newElementNode("use-caller-identity");
      __gen_25(ctxt1);
      ctxt1.release();
    }
    else {
      // The whole SecurityIdentity is handed down, because the run-as description and role name
      // are read from it one level lower.
      ctxt1 = context.newElementNode("run-as-specified-identity");
      __gen_18(ctxt1, securityIdentity);
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method-permission.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  mp  Value representing the mp.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_11(GeneratingContext context,
                       Object mp)
    throws XMLProcessingException
  {
    // Role names are written before methods. Each role name becomes its own role-name element and
    // each method descriptor its own method element, in collection order. An empty collection
    // writes nothing of that kind.
    MethodPermission methodPermission = (MethodPermission) mp;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    String temp = null;

    // write out MethodPermission elements
    temp = methodPermission.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    // Each entry must be a String, as the cast in the loop requires.
    Collection roleNames = methodPermission.getAllRoleNames();
    for (Iterator iterator = roleNames.iterator(); iterator.hasNext(); ) {
      String roleName = (String) iterator.next();
      ctxt1 = context.newElementNode("role-name");
      __gen_35(ctxt1, roleName);
      ctxt1.release();
    }

    Collection methodDescriptors = methodPermission.getAllMethodDescriptors();
    for (Iterator iterator = methodDescriptors.iterator(); iterator.hasNext(); ) {
      MethodDescriptor methodDescriptor = (MethodDescriptor) iterator.next();
      ctxt1 = context.newElementNode("method");
      __gen_64(ctxt1, methodDescriptor);
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_12(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // The name becomes the element's only text node. No emptiness check is made here, so any check
    // belongs to the caller.
    String methodName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteMethodName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(methodName);
    ctxt1.release();

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .resource-env-ref.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  ere  Value representing the ere.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_13(GeneratingContext context,
                       Object ere)
    throws XMLProcessingException
  {
    // Writes an optional description, then resource-env-ref-name and resource-env-ref-type, both
    // always written.
    ResourceEnvironmentReference resourceEnvReference = (ResourceEnvironmentReference) ere;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;

    // WriteResourceEnvRef
    String temp = resourceEnvReference.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("resource-env-ref-name");
    __gen_62(ctxt1, resourceEnvReference.getResourceEnvironmentRefName());
    ctxt1.release();

    ctxt2 = context.newElementNode("resource-env-ref-type");
    __gen_50(ctxt2,
             resourceEnvReference.getResourceEnvironmentRefType());
    ctxt2.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .resource-ref.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  rr  Value representing the rr.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_14(GeneratingContext context,
                       Object rr)
    throws XMLProcessingException
  {
    // Writes an optional description, then res-ref-name, res-type and res-auth. These three are
    // written with no emptiness check, in that fixed order.
    ResourceReference resourceReference = (ResourceReference) rr;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // Write out Resource Reference Node
    String temp = resourceReference.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("res-ref-name");
    __gen_4(ctxt1, resourceReference.getName());
    ctxt1.release();

    ctxt2 = context.newElementNode("res-type");
    __gen_2(ctxt2, resourceReference.getResourceType());
    ctxt2.release();

    ctxt3 = context.newElementNode("res-auth");
    __gen_8(ctxt3, resourceReference.getResourceAuthMode());
    ctxt3.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .transaction-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_15(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // true (bean-managed transactions) writes "Bean" and false writes "Container". A null Boolean
    // throws NullPointerException at booleanValue.
    Boolean tt = (Boolean) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;


    // write Transaction Type node
    if (tt.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Bean");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Container");
      ctxt1.release();
    }

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .cmp-version.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_16(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Called only after the caller has checked that the version is not empty. The text is written
    // unchanged.
    String cmpVersion = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // Write CmpVersion Node
    ctxt1 = context.newTextNode();
    ctxt1.setValue(cmpVersion);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .security-role-ref.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  srr  Value representing the srr.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_17(GeneratingContext context,
                       Object srr)
    throws XMLProcessingException
  {
    // Writes an optional description, then role-name, then role-link only when it is needed.
    SecurityRoleReference securityRoleReference = (SecurityRoleReference) srr;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // WriteSecurityRoleRef
    String temp = securityRoleReference.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    // equals is called on this value, so the role name must be non-null.
    String roleName = securityRoleReference.getRoleName();
    ctxt2 = context.newElementNode("role-name");
    __gen_35(ctxt2, roleName);
    ctxt2.release();
    String temp2 = securityRoleReference.getReferencedRole();
    // role-link is written only when the referenced role differs from the role name. When the two
    // are equal, the element is left out of the written document.
    if (!roleName.equals(temp2)) {
      ctxt3 = context.newElementNode("role-link");
      __gen_20(ctxt3, temp2);
      ctxt3.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .run-as-specified-identity.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  securityIdentity  Value representing the si.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_18(GeneratingContext context,
                       Object securityIdentity)
    throws XMLProcessingException
  {
    // The description here comes from getRunAsIdentityDescription, not getDescription. It is
    // written inside run-as-specified-identity, so both descriptions can appear in the same
    // security-identity.
    SecurityIdentity si = (SecurityIdentity) securityIdentity;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // Write Run As Identity, Role Name Node
    String temp = si.getRunAsIdentityDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }
    // role-name is written with no emptiness check, so it is always present in
    // run-as-specified-identity.
    ctxt1 = context.newElementNode("role-name");
    __gen_35(ctxt1, si.getRunAsIdentityRoleName());
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-ref.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  er  Value representing the er.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_19(GeneratingContext context,
                       Object er)
    throws XMLProcessingException
  {
    // Writes an optional description, then ejb-ref-name, ejb-ref-type, home and remote with no
    // emptiness checks. ejb-link comes last and only when it is non-empty.
    weblogic.ejb20.dd.EJBReference ejbReference = (weblogic.ejb20.dd.EJBReference) er;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;
    GeneratingContext ctxt4;
    GeneratingContext ctxt5;

    // WriteEJBRef
    String temp = ejbReference.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("ejb-ref-name");
    __gen_9(ctxt1, ejbReference.getName());
    ctxt1.release();

    ctxt2 = context.newElementNode("ejb-ref-type");
    __gen_5(ctxt2, ejbReference.getRefType());
    ctxt2.release();

    ctxt3 = context.newElementNode("home");
    __gen_49(ctxt3, ejbReference.getHomeInterfaceName());
    ctxt3.release();

    ctxt4 = context.newElementNode("remote");
    __gen_56(ctxt4, ejbReference.getRemoteInterfaceName());
    ctxt4.release();

    // temp is reused for the linked bean name, so the earlier description value is no longer
    // needed at this point.
    temp = ejbReference.getLinkedEjbName();
    if (!isEmpty(temp)) {
      ctxt5 = context.newElementNode("ejb-link");
      __gen_47(ctxt5, temp);
      ctxt5.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .res-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_2(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    String resourceType = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteResType
    ctxt1 = context.newTextNode();
    ctxt1.setValue(resourceType);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .role-link.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_20(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String roleLink = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteRoleLink
    ctxt1 = context.newTextNode();
    ctxt1.setValue(roleLink);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .trans-attribute.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_21(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String attribute = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteTransAttribute
    ctxt1 = context.newTextNode();
    ctxt1.setValue(attribute);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .description.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_22(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Every description in the document is written through this method. Each caller checks
    // emptiness first, so this method writes whatever it receives.
    String description = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteDescription
    ctxt1 = context.newTextNode();
    ctxt1.setValue(description);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-ql.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_23(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String qlString = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEJBQL
    ctxt1 = context.newTextNode();
    ctxt1.setValue(qlString);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .reentrant.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_24(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // true writes "True" and false writes "False", capitalized. A null Boolean throws
    // NullPointerException at booleanValue.
    Boolean reentrant = (Boolean) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteReentrant
    if (reentrant.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("True");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("False");
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .use-caller-identity.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_25(GeneratingContext context)
    throws XMLProcessingException
  {
    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .jms-acknowledge-mode.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_26(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the acknowledge mode is empty.
    String jmsAcknowledgeMode = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteJMSAcknowledgeMode
    ctxt1 = context.newTextNode();
    ctxt1.setValue(jmsAcknowledgeMode);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .display-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_27(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the display name is empty. The value is written unchanged.
    String displayName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteDisplayName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(displayName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .primkey-field.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_28(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Reached only for container-managed entities with a non-empty key field name.
    String primkeyField = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WritePrimkeyField
    ctxt1 = context.newTextNode();
    ctxt1.setValue(primkeyField);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .env-entry-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_29(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String envEntryType = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEnvEntryType
    ctxt1 = context.newTextNode();
    ctxt1.setValue(envEntryType);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-class.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_3(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    // The bean class name is written unchanged for every bean type.
    String ejbClass = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEjbClass
    ctxt1 = context.newTextNode();
    ctxt1.setValue(ejbClass);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .message-driven-destination.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  destinationType  Value representing the type.
   * @param  durable  Value representing the durability.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_30(GeneratingContext context,
                       Object destinationType,
                       Object durable)
    throws XMLProcessingException
  {
    // Both values must be present. type becomes jms-destination-type, and durability becomes
    // subscription-durability; durability must be a non-null Boolean.
    String type = (String) destinationType;
    Boolean durability = (Boolean) durable;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;

    // WriteMessageDrivenDestination
    ctxt1 = context.newElementNode("jms-destination-type");
    __gen_52(ctxt1, type);
    ctxt1.release();
    ctxt2 = context.newElementNode("subscription-durability");
    __gen_59(ctxt2, durability);
    ctxt2.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .small-icon.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_31(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the icon file name is empty. The value is written as the
    // element's text.
    String smallIcon = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteSmallIcon
    ctxt1 = context.newTextNode();
    ctxt1.setValue(smallIcon);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .entity.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  e  Value representing the e.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_32(GeneratingContext context,
                       Object e)
    throws XMLProcessingException
  {
    // Children are written in a fixed order: description, display-name, icons, ejb-name, home,
    // remote, ejb-class, persistence-type, prim-key-class, reentrant, the container-managed
    // elements, transaction-scope, env-entry, ejb-ref, security-role-ref, security-identity,
    // resource-ref, resource-env-ref, and then queries. Moving a block changes the order of the
    // written document.
    EntityBean entityBean = (EntityBean) e;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;
    GeneratingContext ctxt4;
    GeneratingContext ctxt5;
    GeneratingContext ctxt6;
    GeneratingContext ctxt7;
    GeneratingContext ctxt8;

    // 1 - write Entity Bean Node
    String temp = entityBean.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    temp = entityBean.getDisplayName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("display-name");
      __gen_27(ctxt1, temp);
      ctxt1.release();

    }

    temp = entityBean.getSmallIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("small-icon");
      __gen_31(ctxt1, temp);
      ctxt1.release();
    }

    temp = entityBean.getLargeIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("large-icon");
      __gen_55(ctxt1, temp);
      ctxt1.release();
    }

    // ejb-name through reentrant are written with no emptiness check. Each of these elements is
    // always present for an entity bean.
    ctxt1 = context.newElementNode("ejb-name");
    __gen_65(ctxt1, entityBean.getEJBName());
    ctxt1.release();

    ctxt2 = context.newElementNode("home");
    __gen_49(ctxt2, entityBean.getHomeInterfaceName());
    ctxt2.release();

    ctxt3 = context.newElementNode("remote");
    __gen_56(ctxt3, entityBean.getRemoteInterfaceName());
    ctxt3.release();

    ctxt4 = context.newElementNode("ejb-class");
    __gen_3(ctxt4, entityBean.getBeanClassName());
    ctxt4.release();

    // bmp is read once and drives three things. It sets the persistence-type text ("Bean" when
    // true, "Container" when false). It decides whether the container-managed block below is
    // written. It decides whether queries are written at the end.
    boolean bmp = entityBean.isBeanManagedPersistence();
    ctxt5 = context.newElementNode("persistence-type");
    __gen_58(ctxt5, new Boolean(bmp));
    ctxt5.release();

    ctxt6 = context.newElementNode("prim-key-class");
    __gen_42(ctxt6, entityBean.getPrimaryKeyClassName());
    ctxt6.release();

    ctxt7 = context.newElementNode("reentrant");
    __gen_24(ctxt7, new Boolean(entityBean.isReentrant()));
    ctxt7.release();

    // The descriptor is fetched for every entity but used only when bmp is false, both here and in
    // the query block at the end.
    CMPDescriptor cmpDescriptor = entityBean.getCMPDescriptor();
    // Only for container-managed persistence. cmp-version, abstract-schema-name and primkey-field
    // each drop out when empty. Every container-managed field gets its own cmp-field element, in
    // collection order; an empty collection writes none.
    if (!bmp) {
      String cmpVersion = cmpDescriptor.getCMPVersion();
      if (!isEmpty(cmpVersion)) {
        ctxt1 = context.newElementNode("cmp-version");
        __gen_16(ctxt1, cmpVersion);
        ctxt1.release();
      }

      String abstractSchemaName = cmpDescriptor.getAbstractSchemaName();
      if (!isEmpty(abstractSchemaName)) {
        ctxt1 = context.newElementNode("abstract-schema-name");
        __gen_57(ctxt1, abstractSchemaName);
        ctxt1.release();
      }

      // Each element must be a FieldDescriptor, as the cast in the loop requires.
      Collection fieldDescriptors = cmpDescriptor.getAllContainerManagedFields();
      for (Iterator iterator = fieldDescriptors.iterator(); iterator.hasNext(); ) {
        FieldDescriptor fieldDescriptor = (FieldDescriptor) iterator.next();
        ctxt1 = context.newElementNode("cmp-field");
        __gen_44(ctxt1, fieldDescriptor);
        ctxt1.release();
      }

      String prim = cmpDescriptor.getCMPrimaryKeyFieldName();
      if (!isEmpty(prim)) {
        ctxt1 = context.newElementNode("primkey-field");
        __gen_28(ctxt1, prim);
        ctxt1.release();
      }
    }

    // Written for every entity, whatever bmp is: "Distributed" when useDistributedTx is true,
    // otherwise "Local". It sits after the container-managed elements and before the reference
    // lists.
    ctxt8 = context.newElementNode("transaction-scope");
    __gen_51(ctxt8, new Boolean(entityBean.useDistributedTx()));
    ctxt8.release();

    // 2 - Write Entity Bean, Env Entry Node
    Collection environments = entityBean.getAllEnvironmentEntries();
    for (Iterator iterator = environments.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EnvironmentEntry environment = (weblogic.ejb20.dd.EnvironmentEntry) iterator.next();
      ctxt1 = context.newElementNode("env-entry");
      __gen_48(ctxt1, environment);
      ctxt1.release();
    }

    // 3 - Write Entity Bean, Ejb Reference Node
    Collection ejbReferences = entityBean.getAllEJBReferences();
    for (Iterator iterator = ejbReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EJBReference ejbReference = (weblogic.ejb20.dd.EJBReference) iterator.next();
      ctxt1 = context.newElementNode("ejb-ref");
      __gen_19(ctxt1, ejbReference);
      ctxt1.release();
    }

    // 4 - Write Entity Bean, Security Role Ref Node
    Collection securityRoleRefs = entityBean.getAllSecurityRoleReferences();
    for (Iterator iterator = securityRoleRefs.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.SecurityRoleReference securityRoleRef = (weblogic.ejb20.dd.SecurityRoleReference) iterator.next();
      ctxt1 = context.newElementNode("security-role-ref");
      __gen_17(ctxt1, securityRoleRef);
      ctxt1.release();
    }

    // 5 - Write Entity Bean, Security Identity Node
    SecurityIdentity securityIdentity = entityBean.getSecurityIdentity();
    // A null identity writes no security-identity element. A non-null one always writes the
    // element, even when it has no description.
    if (securityIdentity != null) {
      ctxt1 = context.newElementNode("security-identity");
      __gen_10(ctxt1, securityIdentity);
      ctxt1.release();
    }

    // 6 - Write Resource Refs
    Collection resourceReferences = entityBean.getAllResourceReferences();
    for (Iterator iterator = resourceReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceReference resourceReference = (weblogic.ejb20.dd.ResourceReference) iterator.next();
      ctxt1 = context.newElementNode("resource-ref");
      __gen_14(ctxt1, resourceReference);
      ctxt1.release();
    }
    Collection resourceEnvReferences;

    // (next) 7 - Write Resource Env Refs
    resourceEnvReferences = entityBean.getAllResourceEnvironmentReferences();
    for (Iterator iterator = resourceEnvReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceEnvironmentReference resourceEnvReference = (weblogic.ejb20.dd.ResourceEnvironmentReference) iterator.next();
      ctxt1 = context.newElementNode("resource-env-ref");
      __gen_13(ctxt1, resourceEnvReference);
      ctxt1.release();
    }

    // (this should be last) 8 - Write Ejb Query Node
    if (!bmp) {
      // One query element per descriptor, in collection order. Each must be a QueryDescriptor.
      Collection queryDescriptors = cmpDescriptor.getAllQueries();
      for (Iterator iterator = queryDescriptors.iterator(); iterator.hasNext(); ) {
        QueryDescriptor queryDescriptor = (QueryDescriptor) iterator.next();
        ctxt1 = context.newElementNode("query");
        __gen_43(ctxt1, queryDescriptor);
        ctxt1.release();
      }
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .session.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  s  Value representing the s.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_33(GeneratingContext context,
                       Object s)
    throws XMLProcessingException
  {
    // Same layout as an entity, without persistence-type, prim-key-class, reentrant or any
    // container-managed data. session-type, transaction-type and transaction-scope are always
    // written, between ejb-class and the reference lists.
    SessionBean sessionBean = (SessionBean) s;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;
    GeneratingContext ctxt4;
    GeneratingContext ctxt5;
    GeneratingContext ctxt6;
    GeneratingContext ctxt7;
    GeneratingContext ctxt8;

    // 1 - write Session Bean
    String temp = sessionBean.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    temp = sessionBean.getDisplayName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("display-name");
      __gen_27(ctxt1, temp);
      ctxt1.release();

    }

    temp = sessionBean.getSmallIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("small-icon");
      __gen_31(ctxt1, temp);
      ctxt1.release();
    }

    temp = sessionBean.getLargeIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("large-icon");
      __gen_55(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("ejb-name");
    __gen_65(ctxt1, sessionBean.getEJBName());
    ctxt1.release();

    ctxt2 = context.newElementNode("home");
    __gen_49(ctxt2, sessionBean.getHomeInterfaceName());
    ctxt2.release();

    ctxt3 = context.newElementNode("remote");
    __gen_56(ctxt3, sessionBean.getRemoteInterfaceName());
    ctxt3.release();

    ctxt4 = context.newElementNode("ejb-class");
    __gen_3(ctxt4, sessionBean.getBeanClassName());
    ctxt4.release();

    // isStateful true writes "Stateful", false writes "Stateless".
    ctxt5 = context.newElementNode("session-type");
    __gen_6(ctxt5, new Boolean(sessionBean.isStateful()));
    ctxt5.release();

    // useBeanManagedTx true writes "Bean", false writes "Container".
    ctxt6 = context.newElementNode("transaction-type");
    __gen_15(ctxt6, new Boolean(sessionBean.useBeanManagedTx()));
    ctxt6.release();

    // useDistributedTx true writes "Distributed", false writes "Local".
    ctxt7 = context.newElementNode("transaction-scope");
    __gen_51(ctxt7, new Boolean(sessionBean.useDistributedTx()));
    ctxt7.release();

    // 2 - Write Session Bean, Env Entry Node
    Collection environments = sessionBean.getAllEnvironmentEntries();
    for (Iterator iterator = environments.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EnvironmentEntry environment = (weblogic.ejb20.dd.EnvironmentEntry) iterator.next();
      // ctxt8 serves every list entry in turn. Each child is released before the next sibling is
      // opened, so only one child context is open at a time.
      ctxt8 = context.newElementNode("env-entry");
      __gen_48(ctxt8, environment);
      ctxt8.release();
    }

    // 3 - Write Session Bean, EJB Reference Nodes
    Collection ejbReferences = sessionBean.getAllEJBReferences();
    for (Iterator iterator = ejbReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EJBReference ejbReference = (weblogic.ejb20.dd.EJBReference) iterator.next();
      ctxt8 = context.newElementNode("ejb-ref");
      __gen_19(ctxt8, ejbReference);
      ctxt8.release();
    }

    // 4 - Write Session Bean, Security Role Ref Node
    Collection securityRoleRefs = sessionBean.getAllSecurityRoleReferences();
    for (Iterator iterator = securityRoleRefs.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.SecurityRoleReference securityRoleRef = (weblogic.ejb20.dd.SecurityRoleReference) iterator.next();
      ctxt8 = context.newElementNode("security-role-ref");
      __gen_17(ctxt8, securityRoleRef);
      ctxt8.release();
    }

    // 5 - Write Session Bean, Security Identity Node
    SecurityIdentity securityIdentity = sessionBean.getSecurityIdentity();
    // As for entities, the security-identity element appears only for a non-null identity.
    if (securityIdentity != null) {
      ctxt8 = context.newElementNode("security-identity");
      __gen_10(ctxt8, securityIdentity);
      ctxt8.release();
    }

    // 6 - Write Session Bean, Resource Refs
    Collection resourceReferences = sessionBean.getAllResourceReferences();
    for (Iterator iterator = resourceReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceReference resourceReference = (weblogic.ejb20.dd.ResourceReference) iterator.next();
      ctxt8 = context.newElementNode("resource-ref");
      __gen_14(ctxt8, resourceReference);
      ctxt8.release();
    }

    // (this should be last) 7 - Write Session Bean, Resource Env Refs
    Collection resourceEnvReferences = sessionBean.getAllResourceEnvironmentReferences();
    for (Iterator iterator = resourceEnvReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceEnvironmentReference resourceEnvReference = (weblogic.ejb20.dd.ResourceEnvironmentReference) iterator.next();
      ctxt8 = context.newElementNode("resource-env-ref");
      __gen_13(ctxt8, resourceEnvReference);
      ctxt8.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .env-entry-value.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_34(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the value string is empty, so the text here is never empty in
    // practice.
    String envEntryValue = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEnvEntryValue
    ctxt1 = context.newTextNode();
    ctxt1.setValue(envEntryValue);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .role-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_35(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Shared by security-role, security-role-ref, method-permission and run-as-specified-identity.
    // It writes the role name as given.
    String roleName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteRoleName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(roleName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method-param.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_36(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // One call per parameter, in parameter order. Each value must be a String.
    String methodParam = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteMethodParam
    ctxt1 = context.newTextNode();
    ctxt1.setValue(methodParam);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-jar.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_37(GeneratingContext context)
    throws XMLProcessingException
  {
    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // WriteEJBJar
    String temp = dd.getDescription();
    // description, display-name and the two icons come first and each is optional. The same order
    // and the same emptiness tests are repeated for every bean type.
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    temp = dd.getDisplayName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("display-name");
      __gen_27(ctxt1, temp);
      ctxt1.release();
    }

    temp = dd.getSmallIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("small-icon");
      __gen_31(ctxt1, temp);
      ctxt1.release();
    }

    temp = dd.getLargeIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("large-icon");
      __gen_55(ctxt1, temp);
      ctxt1.release();
    }

    // enterprise-beans is written with no emptiness check. With no beans in the collection it is
    // written with no children.
    Collection ejbBeans = dd.getAllBeans();
    ctxt2 = context.newElementNode("enterprise-beans");
    __gen_61(ctxt2, ejbBeans);
    ctxt2.release();

    Collection roleDescriptors = dd.getAllRoleDescriptors();
    Collection methodPermissions = dd.getAllMethodPermissions();
    Collection containerTransactions = dd.getAllContainerTransactions();
    // The element is written when any one of the three collections is non-null. An empty but
    // non-null collection still produces an assembly-descriptor element.
    if ((roleDescriptors != null) || (methodPermissions != null) || (containerTransactions != null)) {
      ctxt3 = context.newElementNode("assembly-descriptor");
      __gen_40(ctxt3, roleDescriptors, methodPermissions, containerTransactions);
      ctxt3.release();
    }

    // ejb-client-jar follows assembly-descriptor, so it is always the last child of the root. It
    // is left out when isEmpty is true for the name.
    temp = dd.getClientJarName();
    if (!isEmpty(temp)) {
      GeneratingContext ctxt4 = context.newElementNode("ejb-client-jar");
      __gen_63(ctxt4, temp);
      ctxt4.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .env-entry-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_38(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String envEntryName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEnvEntryName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(envEntryName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .security-role.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  roleDescriptorValue  Value representing the role descriptor.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_39(GeneratingContext context,
                       Object roleDescriptorValue)
    throws XMLProcessingException
  {
    // Writes an optional description, then role-name, which is always written.
    RoleDescriptor roleDescriptor = (RoleDescriptor) roleDescriptorValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;

    // WriteSecurityRole
    String temp = roleDescriptor.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt2 = context.newElementNode("role-name");
    __gen_35(ctxt2, roleDescriptor.getName());
    ctxt2.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .res-ref-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_4(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    String resRefName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteResRefName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(resRefName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .assembly-descriptor.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  roleDescriptorsValue  Value representing the role descriptors.
   * @param  methodPermissionsValue  Value representing the method persmissions.
   * @param  containerTransactionsValue  Value representing the container transactions.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_40(GeneratingContext context,
                       Object roleDescriptorsValue,
                       Object methodPermissionsValue,
                       Object containerTransactionsValue)
    throws XMLProcessingException
  {
    // Writes all security-role elements, then all method-permission elements, then all
    // container-transaction elements. Each group keeps its collection order.
    Collection roleDescriptors = (Collection) roleDescriptorsValue;
    Collection methodPermissions = (Collection) methodPermissionsValue;
    Collection containerTransactions = (Collection) containerTransactionsValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // Will write out all security roles which is the role descriptor for
    // the deployment descriptor.
    for (Iterator iterator = roleDescriptors.iterator(); iterator.hasNext(); ) {
      RoleDescriptor roleDescriptor = (RoleDescriptor) iterator.next();
      ctxt1 = context.newElementNode("security-role");
      __gen_39(ctxt1, roleDescriptor);
      ctxt1.release();
    }

    // write out all MethodPermissions from the deployment descriptor.
    for (Iterator iterator = methodPermissions.iterator(); iterator.hasNext(); ) {
      MethodPermission methodPermission = (MethodPermission) iterator.next();
      ctxt2 = context.newElementNode("method-permission");
      __gen_11(ctxt2, methodPermission);
      ctxt2.release();
    }

    // write out container transactions
    for (Iterator iterator = containerTransactions.iterator(); iterator.hasNext(); ) {
      ContainerTransaction containerTransaction = (ContainerTransaction) iterator.next();
      ctxt3 = context.newElementNode("container-transaction");
      __gen_46(ctxt3, containerTransaction);
      ctxt3.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .jms-message-selector.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_41(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the selector is empty.
    String jmsMessageSelector = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteJMSMessageSelector
    ctxt1 = context.newTextNode();
    ctxt1.setValue(jmsMessageSelector);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .prim-key-class.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_42(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String primaryKeyClassName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WritePrimKeyClass
    ctxt1 = context.newTextNode();
    ctxt1.setValue(primaryKeyClassName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .query.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  qd  Value representing the qd.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_43(GeneratingContext context,
                       Object qd)
    throws XMLProcessingException
  {
    // Writes an optional description, then query-method holding the method name and parameters,
    // then ejb-ql holding the query text.
    QueryDescriptor queryDescriptor = (QueryDescriptor) qd;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // Write Query Node
    String temp = queryDescriptor.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    // Unlike __gen_64, there is no null test here. query-method therefore always carries a
    // method-params element, which is empty when the array has no entries.
    List methodParams = Arrays.asList(queryDescriptor.getMethodParams());

    ctxt2 = context.newElementNode("query-method");
    __gen_1(ctxt2, queryDescriptor.getMethodName(), methodParams);
    ctxt2.release();

    ctxt3 = context.newElementNode("ejb-ql");
    // The query text is written unchanged as the content of ejb-ql.
    __gen_23(ctxt3, queryDescriptor.getQueryText());
    ctxt3.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .cmp-field.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  cmpField  Value representing the field.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_44(GeneratingContext context,
                       Object cmpField)
    throws XMLProcessingException
  {
    // Writes an optional description, then field-name, which is always written.
    FieldDescriptor fieldDescriptor = (FieldDescriptor) cmpField;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;

    // WriteCmpField
    String temp = fieldDescriptor.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt2 = context.newElementNode("field-name");
    __gen_45(ctxt2, fieldDescriptor.getName());
    ctxt2.release();

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .field-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_45(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String fieldName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteFieldName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(fieldName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .container-transaction.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the container transaction.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_46(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Writes an optional description, one method element per descriptor, then trans-attribute.
    // trans-attribute is always written last, even when there are no methods.
    ContainerTransaction containerTransaction = (ContainerTransaction) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // WriteContainerTransaction
    String temp = containerTransaction.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    Collection methodDescriptors = containerTransaction.getAllMethodDescriptors();
    for (Iterator iterator = methodDescriptors.iterator(); iterator.hasNext(); ) {
      MethodDescriptor methodDescriptor = (MethodDescriptor) iterator.next();
      ctxt2 = context.newElementNode("method");
      __gen_64(ctxt2, methodDescriptor);
      ctxt2.release();
    }

    // The attribute text is passed through unchanged from getTransactionAttribute.
    ctxt3 = context.newElementNode("trans-attribute");
    __gen_21(ctxt3, containerTransaction.getTransactionAttribute());
    ctxt3.release();

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-link.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the ejb link.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_47(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers write ejb-link only when the linked name is not empty.
    String ejbLink = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEjbLink
    ctxt1 = context.newTextNode();
    ctxt1.setValue(ejbLink);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .env-entry.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  e  Value representing the e.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_48(GeneratingContext context,
                       Object e)
    throws XMLProcessingException
  {
    // env-entry-name and env-entry-type are always written. env-entry-value is written only when
    // the value string is not empty, so an entry with an empty value has no value element at all.
    weblogic.ejb20.dd.EnvironmentEntry environmentEntry = (weblogic.ejb20.dd.EnvironmentEntry) e;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;

    // Write Env Entry
    String temp = environmentEntry.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("env-entry-name");
    __gen_38(ctxt1, environmentEntry.getName());
    ctxt1.release();

    ctxt2 = context.newElementNode("env-entry-type");
    __gen_29(ctxt2, environmentEntry.getType());
    ctxt2.release();

    // The value is read as a string from getValueString.
    temp = environmentEntry.getValueString();
    if (!isEmpty(temp)) {
      ctxt3 = context.newElementNode("env-entry-value");
      __gen_34(ctxt3, temp);
      ctxt3.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .home.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_49(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Shared by entity, session and ejb-ref elements. The interface name is written with no
    // emptiness check.
    String homeInterfaceName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteHome
    ctxt1 = context.newTextNode();
    ctxt1.setValue(homeInterfaceName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-ref-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_5(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    String type = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEjbRefType
    ctxt1 = context.newTextNode();
    ctxt1.setValue(type);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .resource-env-ref-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_50(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String resRefType = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteResourceEnvRefType
    ctxt1 = context.newTextNode();
    ctxt1.setValue(resRefType);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .transaction-scope.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_51(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // true writes "Distributed" and false writes "Local". The argument must be a non-null Boolean.
    Boolean b = (Boolean) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteTransactionScope
    if (b.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Distributed");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Local");
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .jms-destination-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_52(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // The destination type is written unchanged; the caller has already checked that it is not
    // empty.
    String type = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteJMSDestinationType
    ctxt1 = context.newTextNode();
    ctxt1.setValue(type);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method-intf.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_53(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the interface name is empty.
    String methodInterface = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteMethodIntf
    ctxt1 = context.newTextNode();
    ctxt1.setValue(methodInterface);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method-params.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  mpValue  Value representing the method params.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_54(GeneratingContext context,
                       Object mpValue)
    throws XMLProcessingException
  {
    // One method-param element per entry, in the iteration order of the collection. A List keeps
    // the order of the source array. An empty collection leaves the method-params element with no
    // children.
    Collection methodParams = (Collection) mpValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteMethodParams
    for (Iterator iterator = methodParams.iterator(); iterator.hasNext(); ) {
      String methodParam = (String) iterator.next();
      ctxt1 = context.newElementNode("method-param");
      __gen_36(ctxt1, methodParam);
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .large-icon.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_55(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Callers skip this method when the icon file name is empty. The value is written as the
    // element's text.
    String largeIcon = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteLargeIcon
    ctxt1 = context.newTextNode();
    ctxt1.setValue(largeIcon);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .remote.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_56(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Shared by entity, session and ejb-ref elements. The interface name is written with no
    // emptiness check.
    String remoteInterfaceName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteRemote
    ctxt1 = context.newTextNode();
    ctxt1.setValue(remoteInterfaceName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .abstract-schema-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_57(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Reached only for container-managed entities whose schema name is not empty.
    String schemaName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteAbstractSchemaName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(schemaName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .persistence-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_58(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // true writes "Bean" and false writes "Container"; it takes the same bmp flag that gates the
    // container-managed elements in __gen_32.
    Boolean persistenceType = (Boolean) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    if (persistenceType.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Bean");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Container");
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .subscription-durability.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  durable  Value representing the durability boolean.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_59(GeneratingContext context,
                       Object durable)
    throws XMLProcessingException
  {
    Boolean durability = (Boolean) durable;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // true writes "Durable" and false writes "NonDurable", capitalized like the text of the other
    // flag elements. A null Boolean throws NullPointerException here.
    if (durability.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Durable");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("NonDurable");
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .session-type.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_6(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    // true writes "Stateful" and false writes "Stateless". The argument must be a non-null
    // Boolean.
    Boolean stateful = (Boolean) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteSessionType
    if (stateful.booleanValue()) {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Stateful");
      ctxt1.release();
    }
    else {
      ctxt1 = context.newTextNode();
      ctxt1.setValue("Stateless");
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .query-spec.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_60(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Writes the value as text. The value must be a String, as the cast requires.
    String querySpec = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteQuerySpec
    ctxt1 = context.newTextNode();
    ctxt1.setValue(querySpec);
    ctxt1.release();

  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .enterprise-beans.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  beansValue  Value representing the ejb beans.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_61(GeneratingContext context,
                       Object beansValue)
    throws XMLProcessingException
  {
    // Each element of the collection must be an EJBean; anything else throws ClassCastException at
    // the cast in the loop.
    Collection beans = (Collection) beansValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEnterpriseBeans
    for (Iterator iterator = beans.iterator(); iterator.hasNext(); ) {
      // Each bean yields exactly one child element, chosen by its runtime type, in the iteration
      // order of the collection. A bean that is none of the three handled types is skipped and
      // writes nothing.
      EJBean ejbBean = (EJBean) iterator.next();
      // The continue after each branch stops a bean from matching a later test. If a bean type
      // satisfied more than one instanceof check, the first one listed here would decide its
      // element.
      if (ejbBean instanceof EntityBean) {
        ctxt1 = context.newElementNode("entity");
        __gen_32(ctxt1, (EntityBean) ejbBean);
        ctxt1.release();
        continue;
      }

      if (ejbBean instanceof SessionBean) {
        ctxt1 = context.newElementNode("session");
        __gen_33(ctxt1, (SessionBean) ejbBean);
        ctxt1.release();
        continue;
      }

      if (ejbBean instanceof MessageDrivenBean) {
        ctxt1 = context.newElementNode("message-driven");
        __gen_7(ctxt1, (MessageDrivenBean) ejbBean);
        ctxt1.release();
        continue;
      }
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .resource-env-ref-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_62(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    String refName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteResourceEnvRefName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(refName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-client-jar.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_63(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Reached only from the root generator, when the client jar name is not empty.
    String clientJarName = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEJBClientJar
    ctxt1 = context.newTextNode();
    ctxt1.setValue(clientJarName);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .method.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  methodDescriptorValue  Value representing the method descriptor.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_64(GeneratingContext context,
                       Object methodDescriptorValue)
    throws XMLProcessingException
  {
    // ejb-name and method-name are always written. description and method-intf are optional.
    // method-params depends on the parameter array.
    MethodDescriptor methodDescriptor = (MethodDescriptor) methodDescriptorValue;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;
    GeneratingContext ctxt4;

    String temp = methodDescriptor.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    ctxt1 = context.newElementNode("ejb-name");
    __gen_65(ctxt1, methodDescriptor.getEjbName());
    ctxt1.release();

    temp = methodDescriptor.getMethodIntf();
    // method-intf is left out when empty. It comes between ejb-name and method-name.
    if (!isEmpty(temp)) {
      ctxt2 = context.newElementNode("method-intf");
      __gen_53(ctxt2, methodDescriptor.getMethodIntf());
      ctxt2.release();
    }

    ctxt3 = context.newElementNode("method-name");
    __gen_12(ctxt3, methodDescriptor.getMethodName());
    ctxt3.release();

    String[] params = methodDescriptor.getMethodParams();
    // A null array writes no method-params element. An empty array writes an empty method-params
    // element, so the two cases give different output.
    if (params != null) {
      // Arrays.asList wraps the array as a fixed-size list view, without copying it.
      List methodParams = Arrays.asList(params);
      ctxt4 = context.newElementNode("method-params");
      __gen_54(ctxt4, methodParams);
      ctxt4.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_65(GeneratingContext context,
                       Object value)
    throws XMLProcessingException
  {
    // Used for the ejb-name of beans and of method descriptors alike. Entity, session and method
    // callers pass the name with no emptiness check.
    String name = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEjbName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(name);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .message-driven.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  mdb  mdb
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_7(GeneratingContext context,
                      Object mdb)
    throws XMLProcessingException
  {
    // Unlike entity and session beans, a message-driven bean writes no home, remote or
    // security-role-ref elements. Its ejb-name is optional here.
    MessageDrivenBean messageDrivenBean = (MessageDrivenBean) mdb;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;
    GeneratingContext ctxt2;
    GeneratingContext ctxt3;
    GeneratingContext ctxt4;
    GeneratingContext ctxt5;
    GeneratingContext ctxt6;
    GeneratingContext ctxt7;

    // 1 - write Message Driven Bean
    String temp = messageDrivenBean.getDescription();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("description");
      __gen_22(ctxt1, temp);
      ctxt1.release();
    }

    temp = messageDrivenBean.getDisplayName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("display-name");
      __gen_27(ctxt1, temp);
      ctxt1.release();

    }

    temp = messageDrivenBean.getSmallIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("small-icon");
      __gen_31(ctxt1, temp);
      ctxt1.release();
    }

    temp = messageDrivenBean.getLargeIconFileName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("large-icon");
      __gen_55(ctxt1, temp);
      ctxt1.release();
    }

    // ejb-name is left out when empty. Entity and session beans always write it.
    temp = messageDrivenBean.getEJBName();
    if (!isEmpty(temp)) {
      ctxt1 = context.newElementNode("ejb-name");
      __gen_65(ctxt1, temp);
      ctxt1.release();
    }

    // ejb-class, transaction-type and transaction-scope are always written. The two flags use the
    // same text mapping as for session beans.
    ctxt2 = context.newElementNode("ejb-class");
    __gen_3(ctxt2, messageDrivenBean.getBeanClassName());
    ctxt2.release();

    ctxt3 = context.newElementNode("transaction-type");
    __gen_15(ctxt3, new Boolean(messageDrivenBean.useBeanManagedTx()));
    ctxt3.release();

    ctxt4 = context.newElementNode("transaction-scope");
    __gen_51(ctxt4, new Boolean(messageDrivenBean.useDistributedTx()));
    ctxt4.release();

    // The selector, acknowledge mode and destination are each optional. When present they are
    // written in that order, after transaction-scope.
    temp = messageDrivenBean.getMessageSelector();
    if (!isEmpty(temp)) {
      ctxt5 = context.newElementNode("jms-message-selector");
      __gen_41(ctxt5, temp);
      ctxt5.release();
    }

    temp = messageDrivenBean.getAcknowledgementSemantics();
    if (!isEmpty(temp)) {
      ctxt6 = context.newElementNode("jms-acknowledge-mode");
      __gen_26(ctxt6, temp);
      ctxt6.release();
    }

    // The durability flag is written only inside message-driven-destination. It is therefore
    // dropped along with that element when the destination type is empty.
    temp = messageDrivenBean.getDestinationType();
    if (!isEmpty(temp)) {
      ctxt7 = context.newElementNode("message-driven-destination");
      __gen_30(ctxt7, temp, new Boolean(messageDrivenBean.isDurableDestination()));
      ctxt7.release();
    }

    // 2 - Write Message Driven Bean, Env Entry Node
    Collection environments = messageDrivenBean.getAllEnvironmentEntries();
    for (Iterator iterator = environments.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EnvironmentEntry environment = (weblogic.ejb20.dd.EnvironmentEntry) iterator.next();
      ctxt1 = context.newElementNode("env-entry");
      __gen_48(ctxt1, environment);
      ctxt1.release();
    }

    // 3 - Write Message Driven Bean, EjbReference Node
    Collection ejbReferences = messageDrivenBean.getAllEJBReferences();
    for (Iterator iterator = ejbReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.EJBReference ejbReference = (weblogic.ejb20.dd.EJBReference) iterator.next();
      ctxt1 = context.newElementNode("ejb-ref");
      __gen_19(ctxt1, ejbReference);
      ctxt1.release();
    }

    // 4- Write Message Driven Bean Security Identity Node
    SecurityIdentity securityIdentity = messageDrivenBean.getSecurityIdentity();
    // A null identity writes no security-identity element.
    if (securityIdentity != null) {
      ctxt1 = context.newElementNode("security-identity");
      __gen_10(ctxt1, securityIdentity);
      ctxt1.release();
    }

    // 5 - Write Message Driven Bean Resource Refs
    Collection resourceReferences = messageDrivenBean.getAllResourceReferences();
    for (Iterator iterator = resourceReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceReference resourceReference = (weblogic.ejb20.dd.ResourceReference) iterator.next();
      ctxt1 = context.newElementNode("resource-ref");
      __gen_14(ctxt1, resourceReference);
      ctxt1.release();
    }

    // (this should be last) 6 Write Resource Env References
    Collection resourceEnvReferences = messageDrivenBean.getAllResourceEnvironmentReferences();
    // Resource environment references are the last children of a message-driven bean.
    for (Iterator iterator = resourceEnvReferences.iterator(); iterator.hasNext(); ) {
      weblogic.ejb20.dd.ResourceEnvironmentReference resourceEnvReference = (weblogic.ejb20.dd.ResourceEnvironmentReference) iterator.next();
      ctxt1 = context.newElementNode("resource-env-ref");
      __gen_13(ctxt1, resourceEnvReference);
      ctxt1.release();
    }
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .res-auth.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_8(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    String resourceAuthorization = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteResAuth
    ctxt1 = context.newTextNode();
    ctxt1.setValue(resourceAuthorization);
    ctxt1.release();
  }

  /**
   * Generates groups of XML elements corresponding to the
   * following xpath expression:<br>
   *
   * <pre>
   * .ejb-ref-name.
   * </pre>
   *
   * @param  context  The context to use for setting text
   *                  and attribute values and generating
   *                  child elements.
   * @param  value  Value representing the text, attributes,
   *                and/or child elements to generate.
   *
   * @exception  XMLProcessingException  if an incorrect number
   *             of values were specified for the XPath,
   *             or if an error occurs trying to generate
   *             the elements.
   */
  public void __gen_9(GeneratingContext context,
                      Object value)
    throws XMLProcessingException
  {
    String name = (String) value;

    // Ensure that any subsequent calls to context.newElementNode()
    // results in the newly generated child XMLNode being appended
    // at the end of the current child node list.

    context.setDelayedWrite(false);

    // Generate the elements corresponding to the XPath.

    GeneratingContext ctxt1;

    // WriteEjbRefName
    ctxt1 = context.newTextNode();
    ctxt1.setValue(name);
    ctxt1.release();
  }

  // ************************************************************************
  // Static initialization
  // ************************************************************************

  static {
    // Maps each supported element path to the number of its __gen_ method. The number is only a
    // switch label in generate, so each id must be unique and must match the case that calls the
    // method it names. Adding an element therefore takes a put here and a case there. The map is
    // filled once at class load and only read afterwards.
    __paths = new HashMap();

    __paths.put(".query-method.", new Integer(1));
    __paths.put(".res-type.", new Integer(2));
    __paths.put(".ejb-class.", new Integer(3));
    __paths.put(".res-ref-name.", new Integer(4));
    __paths.put(".ejb-ref-type.", new Integer(5));
    __paths.put(".session-type.", new Integer(6));
    __paths.put(".message-driven.", new Integer(7));
    __paths.put(".res-auth.", new Integer(8));
    __paths.put(".ejb-ref-name.", new Integer(9));
    __paths.put(".security-identity.", new Integer(10));
    __paths.put(".method-permission.", new Integer(11));
    __paths.put(".method-name.", new Integer(12));
    __paths.put(".resource-env-ref.", new Integer(13));
    __paths.put(".resource-ref.", new Integer(14));
    __paths.put(".transaction-type.", new Integer(15));
    __paths.put(".cmp-version.", new Integer(16));
    __paths.put(".security-role-ref.", new Integer(17));
    __paths.put(".run-as-specified-identity.", new Integer(18));
    __paths.put(".ejb-ref.", new Integer(19));
    __paths.put(".role-link.", new Integer(20));
    __paths.put(".trans-attribute.", new Integer(21));
    __paths.put(".description.", new Integer(22));
    __paths.put(".ejb-ql.", new Integer(23));
    __paths.put(".reentrant.", new Integer(24));
    __paths.put(".use-caller-identity.", new Integer(25));
    __paths.put(".jms-acknowledge-mode.", new Integer(26));
    __paths.put(".display-name.", new Integer(27));
    __paths.put(".primkey-field.", new Integer(28));
    __paths.put(".env-entry-type.", new Integer(29));
    __paths.put(".message-driven-destination.", new Integer(30));
    __paths.put(".small-icon.", new Integer(31));
    __paths.put(".entity.", new Integer(32));
    __paths.put(".session.", new Integer(33));
    __paths.put(".env-entry-value.", new Integer(34));
    __paths.put(".role-name.", new Integer(35));
    __paths.put(".method-param.", new Integer(36));
    __paths.put(".ejb-jar.", new Integer(37));
    __paths.put(".env-entry-name.", new Integer(38));
    __paths.put(".security-role.", new Integer(39));
    __paths.put(".assembly-descriptor.", new Integer(40));
    __paths.put(".jms-message-selector.", new Integer(41));
    __paths.put(".prim-key-class.", new Integer(42));
    __paths.put(".query.", new Integer(43));
    __paths.put(".cmp-field.", new Integer(44));
    __paths.put(".field-name.", new Integer(45));
    __paths.put(".container-transaction.", new Integer(46));
    __paths.put(".ejb-link.", new Integer(47));
    __paths.put(".env-entry.", new Integer(48));
    __paths.put(".home.", new Integer(49));
    __paths.put(".resource-env-ref-type.", new Integer(50));
    __paths.put(".transaction-scope.", new Integer(51));
    __paths.put(".jms-destination-type.", new Integer(52));
    __paths.put(".method-intf.", new Integer(53));
    __paths.put(".method-params.", new Integer(54));
    __paths.put(".large-icon.", new Integer(55));
    __paths.put(".remote.", new Integer(56));
    __paths.put(".abstract-schema-name.", new Integer(57));
    __paths.put(".persistence-type.", new Integer(58));
    __paths.put(".subscription-durability.", new Integer(59));
    __paths.put(".query-spec.", new Integer(60));
    __paths.put(".enterprise-beans.", new Integer(61));
    __paths.put(".resource-env-ref-name.", new Integer(62));
    __paths.put(".ejb-client-jar.", new Integer(63));
    __paths.put(".method.", new Integer(64));
    __paths.put(".ejb-name.", new Integer(65));
  }

  // ************************************************************************
  // Common generator methods
  // ************************************************************************

  /**
   * Writes the document type declaration for the given root
   * element.<br>
   */
  private static void docTypeHeader(Writer w, String root)
    throws IOException
  {
    // For root "ejb-jar" this writes one line: <!DOCTYPE ejb-jar PUBLIC "public id" "system id">,
    // followed by a newline, with both identifiers taken from the constants above. The root is
    // inserted as given, so it must be a plain element name.
    w.write("<!DOCTYPE " + root + " PUBLIC \"" + __publicId + "\" \"" + __sysId + "\">\n");
  }

  /**
   * Generates an XML document using the specified root
   * element and an array of generic values.<br>
   *
   * @param  root  The root XML element name
   * @param  values  Specifies generic values to be used
   *                 for setting attribute values, text
   *                 values, and values to be passed along
   *                 to nested XMLGenerator instances
   *                 registered as child elements.
   *
   * @exception  IOException  if an error occurs writing
   *             to the output device.
   * @exception  XMLProcessingException  if an error occurs
   *             generating the new XML document.
   */
  public void generate(String root, Object[] values)
    throws IOException, XMLProcessingException
  {
    // Create a default output writer if necessary.

    if (__out == null) {
      // No writer was supplied, so output goes to standard output using the platform default
      // character encoding. The new BufferedWriter is stored in __out, and later calls reuse it
      // instead of creating another.
      OutputStreamWriter out = new OutputStreamWriter(System.out);
      __out = new BufferedWriter(out);
    }

    // Generate the document type header information.

    docTypeHeader(__out, root);

    // Establish the generating context.

    GeneratingContext context = new GeneratingContext(root);
    // The header was written straight to __out before this context existed, so it always precedes
    // everything the context writes.
    context.setWriter(__out);

    // Generate the new XML document.

    generate(context, values);

    // Release the generating context.

    context.release();
  }

  /**
   * Generates an XML document using the specified
   * generating context and set of generic values.<br>
   *
   * @param  context  The generating context.
   * @param  values  Specifies generic values to be used
   *                 for setting attribute values, text
   *                 values, and values to be passed along
   *                 to nested XMLGenerator instances
   *                 registered as child elements.
   *
   * @exception  IOException  if an error occurs writing
   *             to the output device.
   * @exception  XMLProcessingException  if an error occurs
   *             generating the new XML document.
   */
  private void generate(GeneratingContext context, Object[] values)
    throws IOException, XMLProcessingException
  {
    // The path has the form ".element-name.", with a dot on each side; for example, ".ejb-jar."
    // for the root. It is the key into __paths, so a key registered without both dots is never
    // found.
    String path = context.getPath();
    Integer id = (Integer) __paths.get(path);

    // An unknown path fails here before any content is added for the element. When called from the
    // public generate, the document type header has already gone to the writer.
    if (id == null) {
      throw new InvalidPathException("No generating instructions exist for element with path = " + path);
    }

    // Decide on which method to invoke for generating
    // the current XML document element.

    int idValue = id.intValue();

    // Each case must read exactly as many entries of values as its generator takes. Ids 1 and 30
    // read two entries, id 40 reads three, and ids 25 and 37 read none. Every other id reads one.
    // A shorter array throws ArrayIndexOutOfBoundsException here, and extra entries are ignored.
    // For ids 25 and 37 the array is never touched, so it may even be null.
    switch (idValue) {
      case 1 :
        // Id 1 takes the method name as a String in values[0] and the parameters as a Collection
        // of Strings in values[1].
        __gen_1(context, values[0], values[1]);
        break;
      case 2 :
        __gen_2(context, values[0]);
        break;
      case 3 :
        __gen_3(context, values[0]);
        break;
      case 4 :
        __gen_4(context, values[0]);
        break;
      case 5 :
        __gen_5(context, values[0]);
        break;
      case 6 :
        __gen_6(context, values[0]);
        break;
      case 7 :
        __gen_7(context, values[0]);
        break;
      case 8 :
        __gen_8(context, values[0]);
        break;
      case 9 :
        __gen_9(context, values[0]);
        break;
      case 10 :
        __gen_10(context, values[0]);
        break;
      case 11 :
        __gen_11(context, values[0]);
        break;
      case 12 :
        __gen_12(context, values[0]);
        break;
      case 13 :
        __gen_13(context, values[0]);
        break;
      case 14 :
        __gen_14(context, values[0]);
        break;
      case 15 :
        __gen_15(context, values[0]);
        break;
      case 16 :
        __gen_16(context, values[0]);
        break;
      case 17 :
        __gen_17(context, values[0]);
        break;
      case 18 :
        __gen_18(context, values[0]);
        break;
      case 19 :
        __gen_19(context, values[0]);
        break;
      case 20 :
        __gen_20(context, values[0]);
        break;
      case 21 :
        __gen_21(context, values[0]);
        break;
      case 22 :
        __gen_22(context, values[0]);
        break;
      case 23 :
        __gen_23(context, values[0]);
        break;
      case 24 :
        __gen_24(context, values[0]);
        break;
      case 25 :
        // use-caller-identity carries no value, so no entry of values is read.
        __gen_25(context);
        break;
      case 26 :
        __gen_26(context, values[0]);
        break;
      case 27 :
        __gen_27(context, values[0]);
        break;
      case 28 :
        __gen_28(context, values[0]);
        break;
      case 29 :
        __gen_29(context, values[0]);
        break;
      case 30 :
        // Id 30 takes the destination type as a String and the durability as a Boolean, in that
        // order.
        __gen_30(context, values[0], values[1]);
        break;
      case 31 :
        __gen_31(context, values[0]);
        break;
      case 32 :
        __gen_32(context, values[0]);
        break;
      case 33 :
        __gen_33(context, values[0]);
        break;
      case 34 :
        __gen_34(context, values[0]);
        break;
      case 35 :
        __gen_35(context, values[0]);
        break;
      case 36 :
        __gen_36(context, values[0]);
        break;
      case 37 :
        // The root element reads nothing from values. All of its content comes from the getters
        // called inside __gen_37.
        __gen_37(context);
        break;
      case 38 :
        __gen_38(context, values[0]);
        break;
      case 39 :
        __gen_39(context, values[0]);
        break;
      case 40 :
        // Id 40 takes the role descriptors, the method permissions and the container transactions,
        // in that order. That is also the order in which their elements are written.
        __gen_40(context, values[0], values[1], values[2]);
        break;
      case 41 :
        __gen_41(context, values[0]);
        break;
      case 42 :
        __gen_42(context, values[0]);
        break;
      case 43 :
        __gen_43(context, values[0]);
        break;
      case 44 :
        __gen_44(context, values[0]);
        break;
      case 45 :
        __gen_45(context, values[0]);
        break;
      case 46 :
        __gen_46(context, values[0]);
        break;
      case 47 :
        __gen_47(context, values[0]);
        break;
      case 48 :
        __gen_48(context, values[0]);
        break;
      case 49 :
        __gen_49(context, values[0]);
        break;
      case 50 :
        __gen_50(context, values[0]);
        break;
      case 51 :
        __gen_51(context, values[0]);
        break;
      case 52 :
        __gen_52(context, values[0]);
        break;
      case 53 :
        __gen_53(context, values[0]);
        break;
      case 54 :
        __gen_54(context, values[0]);
        break;
      case 55 :
        __gen_55(context, values[0]);
        break;
      case 56 :
        __gen_56(context, values[0]);
        break;
      case 57 :
        __gen_57(context, values[0]);
        break;
      case 58 :
        __gen_58(context, values[0]);
        break;
      case 59 :
        __gen_59(context, values[0]);
        break;
      case 60 :
        __gen_60(context, values[0]);
        break;
      case 61 :
        __gen_61(context, values[0]);
        break;
      case 62 :
        __gen_62(context, values[0]);
        break;
      case 63 :
        __gen_63(context, values[0]);
        break;
      case 64 :
        __gen_64(context, values[0]);
        break;
      case 65 :
        __gen_65(context, values[0]);
        break;
      // Reached only when __paths holds an id with no case above. It is a consistency check
      // between the static block and this switch, not an input error.
      default :
        throw new weblogic.utils.AssertionError(Integer.toString(idValue));
    }
  }

  // ************************************************************************
  // Getters/setters for the __out property
  // ************************************************************************

  public Writer getWriter() {
    // Returns null until a writer has been set or generate has created its default.
    return __out;
  }

  /**
   * Must be called before generate for output to go anywhere but standard output. The writer is
   * used as given, and this class never closes it.
   */
  public void setWriter(Writer w) {
    __out = w;
  }



}
