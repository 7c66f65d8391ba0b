/*
 * Serializes an in-memory EJB deployment descriptor into an ejb-jar XML document that declares the
 * version 1.1 DTD. The public generate method writes the DOCTYPE line, builds a root
 * GeneratingContext for the given root name, and dispatches through the __paths table to the
 * __gen_N method bound to that context's path. Each __gen_N method gets a context already opened
 * for its element and turns off delayed writing. Container methods emit each child by opening a
 * child context, calling the __gen_N for that child, then releasing it. Leaf methods emit one text
 * node. The only instance state is the output writer, which falls back to buffered standard output
 * when none has been set.
 */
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
import weblogic.xml.process.GeneratingContext;
import weblogic.xml.process.InvalidPathException;
import weblogic.xml.process.OutProcessor;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLProcessingException;

/**
 * Acts both as the XMLGenerator entry point and as the OutProcessor whose __gen_N methods emit
 * each element. It extends DDWriter, which supplies the dd field and the isEmpty check used
 * throughout.
 */
public final
class EjbJarWriter_EJB11 extends DDWriter implements XMLGenerator, OutProcessor {

  private static final boolean __debug = false;
  private static final boolean __verbose = false;
  // element path -> index of the __gen_N method that writes it
  private static Map __paths = new HashMap ();
  static {
    // Keys are element names wrapped in a leading and a trailing dot, and they must match what
    // GeneratingContext.getPath returns exactly; a path missing here makes generate throw
    // InvalidPathException. Every number added here also needs a matching case in the switch in
    // generate, or the default branch raises an AssertionError.
    __paths.put(".res-type.", new Integer(1));
    __paths.put(".ejb-class.", new Integer(2));
    __paths.put(".res-ref-name.", new Integer(3));
    __paths.put(".ejb-ref-type.", new Integer(4));
    __paths.put(".session-type.", new Integer(5));
    __paths.put(".res-auth.", new Integer(6));
    __paths.put(".ejb-ref-name.", new Integer(7));
    __paths.put(".method-name.", new Integer(8));
    __paths.put(".method-permission.", new Integer(9));
    __paths.put(".resource-ref.", new Integer(10));
    __paths.put(".transaction-type.", new Integer(11));
    __paths.put(".security-role-ref.", new Integer(12));
    __paths.put(".ejb-ref.", new Integer(13));
    __paths.put(".role-link.", new Integer(14));
    __paths.put(".trans-attribute.", new Integer(15));
    __paths.put(".description.", new Integer(16));
    __paths.put(".reentrant.", new Integer(17));
    __paths.put(".display-name.", new Integer(18));
    __paths.put(".primkey-field.", new Integer(19));
    __paths.put(".env-entry-type.", new Integer(20));
    __paths.put(".small-icon.", new Integer(21));
    __paths.put(".entity.", new Integer(22));
    __paths.put(".session.", new Integer(23));
    __paths.put(".env-entry-value.", new Integer(24));
    __paths.put(".role-name.", new Integer(25));
    __paths.put(".method-param.", new Integer(26));
    __paths.put(".ejb-jar.", new Integer(27));
    __paths.put(".env-entry-name.", new Integer(28));
    __paths.put(".security-role.", new Integer(29));
    __paths.put(".assembly-descriptor.", new Integer(30));
    __paths.put(".prim-key-class.", new Integer(31));
    __paths.put(".cmp-field.", new Integer(32));
    __paths.put(".field-name.", new Integer(33));
    __paths.put(".ejb-link.", new Integer(34));
    __paths.put(".container-transaction.", new Integer(35));
    __paths.put(".env-entry.", new Integer(36));
    __paths.put(".home.", new Integer(37));
    __paths.put(".method-intf.", new Integer(38));
    __paths.put(".method-params.", new Integer(39));
    __paths.put(".large-icon.", new Integer(40));
    __paths.put(".remote.", new Integer(41));
    __paths.put(".persistence-type.", new Integer(42));
    __paths.put(".enterprise-beans.", new Integer(43));
    __paths.put(".method.", new Integer(44));
    __paths.put(".ejb-client-jar.", new Integer(45));
    __paths.put(".ejb-name.", new Integer(46));
  }

  /**
   * Leaf writers like this one cast the value to String before touching the context, so a value of
   * the wrong type fails with ClassCastException and nothing is written for the element.
   */
  public void __gen_1(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Writes the bean implementation class name under ejb-class; both __gen_22 and __gen_23 call it.
   */
  public void __gen_2(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of res-ref-name, filled by __gen_10 from ResourceReference.getName().
   */
  public void __gen_3(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of ejb-ref-type, copied from EJBReference.getRefType() without any mapping or checking.
   */
  public void __gen_4(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Maps the flag to session-type text. For example, isStateful() returning false writes
   * <session-type>Stateless</session-type>. Callers wrap a primitive in new Boolean, and the if
   * unboxes it.
   */
  public void __gen_5(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Boolean data = (Boolean)value;
    c.setDelayedWrite(false);

    if (data)
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Stateful");
      txt_0.release();

    }
    else
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Stateless");
      txt_0.release();

    }
  }

  /**
   * Text of res-auth, copied verbatim from getResourceAuthMode(); unlike the Boolean writers, no
   * value mapping happens here.
   */
  public void __gen_6(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  public void __gen_7(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of method-name, written by __gen_44 for each method descriptor.
   */
  public void __gen_8(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Writes one method-permission body: an optional description, then one role-name per role, then
   * one method per descriptor. Reordering these blocks changes the order of the children in the
   * output.
   */
  public void __gen_9(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    MethodPermission data = (MethodPermission)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      // Each role name gets its own role-name element through __gen_25; an empty role collection
      // writes no role-name at all.
      for (Iterator iter = data.getAllRoleNames().iterator(); iter.hasNext(); )
      {
        GeneratingContext e_0 = c.newElementNode("role-name");
        __gen_25(e_0, (String) iter.next());
        e_0.release();

      }

      // Each MethodDescriptor is expanded by __gen_44 into a full method element with its own
      // ejb-name, method-name and optional params.
      for (Iterator iter = data.getAllMethodDescriptors().iterator(); iter.hasNext(); )
      {
        GeneratingContext e_0 = c.newElementNode("method");
        __gen_44(e_0, (MethodDescriptor) iter.next());
        e_0.release();

      }

  }

  /**
   * Writes one resource-ref: optional description, then res-ref-name, res-type and res-auth, all
   * three written unconditionally and in that order.
   */
  public void __gen_10(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    ResourceReference data = (ResourceReference)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      // The three required children share one context variable. This works because each context is
      // released before the variable is reassigned to the next sibling.
      GeneratingContext e_0 = c.newElementNode("res-ref-name");
      __gen_3(e_0, data.getName());
      e_0.release();

      e_0 = c.newElementNode("res-type");
      __gen_1(e_0, data.getResourceType());
      e_0.release();

      e_0 = c.newElementNode("res-auth");
      __gen_6(e_0, data.getResourceAuthMode());
      e_0.release();

  }

  /**
   * Maps the flag to transaction-type text: true writes Bean and false writes Container. __gen_23
   * passes useBeanManagedTx(), so a bean-managed session bean yields
   * <transaction-type>Bean</transaction-type>.
   */
  public void __gen_11(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Boolean data = (Boolean)value;
    c.setDelayedWrite(false);

    if (data)
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Bean");
      txt_0.release();

    }
    else
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Container");
      txt_0.release();

    }
  }

  /**
   * Writes one security-role-ref: optional description, the role-name, and a role-link that may be
   * omitted.
   */
  public void __gen_12(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    SecurityRoleReference data = (SecurityRoleReference)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

    String roleName = data.getRoleName();
      GeneratingContext e_0 = c.newElementNode("role-name");
      __gen_25(e_0, roleName);
      e_0.release();

    // role-link is only written when it differs from the role name
    String roleLinkDescription = data.getReferencedRole();
    // Example: role name "admin" with referenced role "admin" writes only role-name, while
    // referenced role "manager" adds <role-link>manager</role-link> after it.
    if (!roleName.equals(roleLinkDescription)) {
      e_0 = c.newElementNode("role-link");
      __gen_14(e_0, roleLinkDescription);
      e_0.release();
    }

  }

  /**
   * Writes one ejb-ref: optional description, then ejb-ref-name, ejb-ref-type, home and remote
   * unconditionally, then ejb-link only if a linked bean name is set.
   */
  public void __gen_13(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    EJBReference data = (EJBReference)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      GeneratingContext e_0 = c.newElementNode("ejb-ref-name");
      __gen_7(e_0, data.getName());
      e_0.release();

      e_0 = c.newElementNode("ejb-ref-type");
      __gen_4(e_0, data.getRefType());
      e_0.release();

      e_0 = c.newElementNode("home");
      __gen_37(e_0, data.getHomeInterfaceName());
      e_0.release();

      e_0 = c.newElementNode("remote");
      __gen_41(e_0, data.getRemoteInterfaceName());
      e_0.release();

    // ejb-link is appended last, after remote, and is skipped when isEmpty reports the linked name
    // empty.
    String linked = data.getLinkedEjbName();
    if(!isEmpty(linked))
    {
      e_0 = c.newElementNode("ejb-link");
      __gen_34(e_0, linked);
      e_0.release();

    }

  }

  public void __gen_14(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of trans-attribute, passed through as given by
   * ContainerTransaction.getTransactionAttribute().
   */
  public void __gen_15(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Shared description writer; every element with an optional description routes through here, and
   * only after its caller has checked the text with isEmpty.
   */
  public void __gen_16(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Maps the reentrant flag to text: true writes True and false writes False, so isReentrant()
   * false gives <reentrant>False</reentrant>.
   */
  public void __gen_17(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Boolean data = (Boolean)value;
    c.setDelayedWrite(false);

    if (data)
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("True");
      txt_0.release();

    }
    else
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("False");
      txt_0.release();

    }
  }

  /**
   * Text of display-name; __gen_22, __gen_23 and __gen_27 call it only when the display name is
   * not empty.
   */
  public void __gen_18(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  public void __gen_19(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  public void __gen_20(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Text of small-icon, which holds the icon file name from getSmallIconFileName().
   */
  public void __gen_21(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Writes one entity element. Optional description, display-name and icons come first, then the
   * fixed identity and class children, then CMP details, then the four reference lists.
   */
  public void __gen_22(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    EntityBean data = (EntityBean)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

    String displayName = data.getDisplayName();
    if(!isEmpty(displayName))
    {
      GeneratingContext e_0 = c.newElementNode("display-name");
      __gen_18(e_0, displayName);
      e_0.release();

    }

    String smallIcon = data.getSmallIconFileName();
    if(!isEmpty(smallIcon))
    {
      GeneratingContext e_0 = c.newElementNode("small-icon");
      __gen_21(e_0, smallIcon);
      e_0.release();

    }

    String largeIcon = data.getLargeIconFileName();
    if(!isEmpty(largeIcon))
    {
      GeneratingContext e_0 = c.newElementNode("large-icon");
      __gen_40(e_0, largeIcon);
      e_0.release();

    }

      GeneratingContext e_0 = c.newElementNode("ejb-name");
      __gen_46(e_0, data.getEJBName());
      e_0.release();

      e_0 = c.newElementNode("home");
      __gen_37(e_0, data.getHomeInterfaceName());
      e_0.release();

      e_0 = c.newElementNode("remote");
      __gen_41(e_0, data.getRemoteInterfaceName());
      e_0.release();

      e_0 = c.newElementNode("ejb-class");
      __gen_2(e_0, data.getBeanClassName());
      e_0.release();

    // The persistence flag is read once and used twice: __gen_42 turns it into persistence-type
    // text (true gives Bean, false gives Container), and it later decides whether CMP fields are
    // written.
    boolean bmp = data.isBeanManagedPersistence();
      e_0 = c.newElementNode("persistence-type");
      __gen_42(e_0, new Boolean(bmp));
      e_0.release();

      e_0 = c.newElementNode("prim-key-class");
      __gen_31(e_0, data.getPrimaryKeyClassName());
      e_0.release();

      e_0 = c.newElementNode("reentrant");
      __gen_17(e_0, new Boolean(data.isReentrant()));
      e_0.release();


    // For container-managed persistence, each managed field becomes a cmp-field. A primkey-field
    // follows when the CMP primary key field name is not empty, for example one cmp-field per
    // field, then <primkey-field>id</primkey-field>.
    CMPDescriptor cmpInfo = data.getCMPDescriptor();
    if (!bmp) {

      for (Iterator i = cmpInfo.getAllContainerManagedFields().iterator(); i.hasNext();)
      {
        GeneratingContext tmp_0 = c.newElementNode("cmp-field");
        __gen_32(tmp_0, (FieldDescriptor) i.next());
        tmp_0.release();

      }
      String pkField = cmpInfo.getCMPrimaryKeyFieldName();
      if(!isEmpty(pkField))
      {
        GeneratingContext tmp_1 = c.newElementNode("primkey-field");
        __gen_19(tmp_1, pkField);
        tmp_1.release();

      }


    }

      // The four reference lists are written in a fixed order: env-entry, ejb-ref,
      // security-role-ref, resource-ref. __gen_23 uses the same order for session beans.
      for (Iterator iter = data.getAllEnvironmentEntries().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("env-entry");
        __gen_36(x_0, (EnvironmentEntry) iter.next());
        x_0.release();

      }

      for (Iterator iter = data.getAllEJBReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("ejb-ref");
        __gen_13(x_0, (EJBReference) iter.next());
        x_0.release();

      }

      for (Iterator iter = data.getAllSecurityRoleReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("security-role-ref");
        __gen_12(x_0, (SecurityRoleReference) iter.next());
        x_0.release();

      }
      for (Iterator iter = data.getAllResourceReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("resource-ref");
        __gen_10(x_0, (ResourceReference) iter.next());
        x_0.release();

      }


  }

  /**
   * Writes one session element. Its layout mirrors __gen_22, except that session-type and
   * transaction-type replace the persistence, primary key, reentrant and CMP children.
   */
  public void __gen_23(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    SessionBean data = (SessionBean)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

    String displayName = data.getDisplayName();
    if(!isEmpty(displayName))
    {

      GeneratingContext e_0 = c.newElementNode("display-name");
      __gen_18(e_0, displayName);
      e_0.release();

    }

    String smallIcon = data.getSmallIconFileName();
    if(!isEmpty(smallIcon))
    {
      GeneratingContext e_0 = c.newElementNode("small-icon");
      __gen_21(e_0, smallIcon);
      e_0.release();

    }

    String largeIcon = data.getLargeIconFileName();
    if(!isEmpty(largeIcon))
    {
      GeneratingContext e_0 = c.newElementNode("large-icon");
      __gen_40(e_0, largeIcon);
      e_0.release();

    }
      GeneratingContext e_0 = c.newElementNode("ejb-name");
      __gen_46(e_0, data.getEJBName());
      e_0.release();

      e_0 = c.newElementNode("home");
      __gen_37(e_0, data.getHomeInterfaceName());
      e_0.release();

      e_0 = c.newElementNode("remote");
      __gen_41(e_0, data.getRemoteInterfaceName());
      e_0.release();

      e_0 = c.newElementNode("ejb-class");
      __gen_2(e_0, data.getBeanClassName());
      e_0.release();

      // session-type and transaction-type both come from booleans boxed here and are mapped to
      // text by __gen_5 and __gen_11.
      e_0 = c.newElementNode("session-type");
      __gen_5(e_0, new Boolean(data.isStateful()));
      e_0.release();

      e_0 = c.newElementNode("transaction-type");
      __gen_11(e_0, new Boolean(data.useBeanManagedTx()));
      e_0.release();

      // The reference lists follow transaction-type, in the same env-entry, ejb-ref,
      // security-role-ref, resource-ref order as for entities.
      for (Iterator iter = data.getAllEnvironmentEntries().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("env-entry");
        __gen_36(x_0, (EnvironmentEntry) iter.next());
        x_0.release();

      }

      for (Iterator iter = data.getAllEJBReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("ejb-ref");
        __gen_13(x_0, (EJBReference) iter.next());
        x_0.release();

      }

      for (Iterator iter = data.getAllSecurityRoleReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("security-role-ref");
        __gen_12(x_0, (SecurityRoleReference) iter.next());
        x_0.release();

      }
      for (Iterator iter = data.getAllResourceReferences().iterator(); iter.hasNext(); )
      {
        GeneratingContext x_0 = c.newElementNode("resource-ref");
        __gen_10(x_0, (ResourceReference) iter.next());
        x_0.release();

      }



  }

  /**
   * Text of env-entry-value; __gen_36 calls it only when the value string is not empty.
   */
  public void __gen_24(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Shared role-name writer, used by method permissions (__gen_9), security role references
   * (__gen_12) and security roles (__gen_29).
   */
  public void __gen_25(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of one method-param, called by __gen_39 once per parameter type string.
   */
  public void __gen_26(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Root element writer. It takes no value and reads every child from the inherited dd field:
   * optional description, display-name and icons, then enterprise-beans, assembly-descriptor and
   * ejb-client-jar.
   */
  public void __gen_27(GeneratingContext c)
    throws XMLProcessingException
  {
    c.setDelayedWrite(false);

    String dValue = dd.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

    String displayName = dd.getDisplayName();
    if(!isEmpty(displayName))
    {
      GeneratingContext e_0 = c.newElementNode("display-name");
      __gen_18(e_0, displayName);
      e_0.release();

    }

    String smallIcon = dd.getSmallIconFileName();
    if(!isEmpty(smallIcon))
    {
      GeneratingContext e_0 = c.newElementNode("small-icon");
      __gen_21(e_0, smallIcon);
      e_0.release();

    }

    String largeIcon = dd.getLargeIconFileName();
    if(!isEmpty(largeIcon))
    {
      GeneratingContext e_0 = c.newElementNode("large-icon");
      __gen_40(e_0, largeIcon);
      e_0.release();

    }


      // enterprise-beans is written unconditionally; __gen_43 decides per bean whether it becomes
      // entity or session.
      GeneratingContext e_0 = c.newElementNode("enterprise-beans");
      __gen_43(e_0, dd.getAllBeans());
      e_0.release();

    // assembly-descriptor is opened when any one of the three collections is non-null, and
    // __gen_30 then iterates all three of them.
    if (dd.getAllRoleDescriptors() != null ||
        dd.getAllMethodPermissions() != null ||
        dd.getAllContainerTransactions() != null)
    {
      e_0 = c.newElementNode("assembly-descriptor");
      __gen_30(e_0,
          dd.getAllRoleDescriptors(), dd.getAllMethodPermissions(),
          dd.getAllContainerTransactions());
      e_0.release();

    }

    // ejb-client-jar comes last among the root's children and is omitted when isEmpty reports the
    // client jar name empty.
    String clientJar = dd.getClientJarName();
    if(!isEmpty(clientJar))
    {
      e_0 = c.newElementNode("ejb-client-jar");
      __gen_45(e_0, clientJar);
      e_0.release();

    }

  }
  /**
   * Text of env-entry-name, taken from EnvironmentEntry.getName().
   */
  public void __gen_28(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Writes one security-role: optional description followed by its role-name.
   */
  public void __gen_29(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    RoleDescriptor data = (RoleDescriptor)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();
    }

      GeneratingContext e_0 = c.newElementNode("role-name");
      __gen_25(e_0, data.getName());
      e_0.release();

  }

  /**
   * This is the only generator that takes three values; for index 30, generate passes args[0],
   * args[1] and args[2], so args must hold at least three elements on that path.
   */
  public void __gen_30(GeneratingContext c, Object value,
      Object value1, Object value2)
    throws XMLProcessingException
  {
    Collection securityRoles = (Collection)value;
    Collection methodPermissions = (Collection)value1;
    Collection containerTransactions = (Collection)value2;

    c.setDelayedWrite(false);

      // Security roles come first, then method permissions, then container transactions. Within
      // each group, the collection's iteration order sets the element order.
      for (Iterator iter2 = securityRoles.iterator(); iter2.hasNext(); )
      {
      GeneratingContext tmp_0 = c.newElementNode("security-role");
      __gen_29(tmp_0, (RoleDescriptor) iter2.next());
      tmp_0.release();

      }

      for (Iterator iter3 = methodPermissions.iterator(); iter3.hasNext(); )
      {
        GeneratingContext tmp_0 = c.newElementNode("method-permission");
        __gen_9(tmp_0, (MethodPermission) iter3.next());
        tmp_0.release();

      }

      for (Iterator iter4 = containerTransactions.iterator(); iter4.hasNext(); )
      {
        GeneratingContext tmp_0 = c.newElementNode("container-transaction");
        __gen_35(tmp_0, (ContainerTransaction) iter4.next());
        tmp_0.release();

      }

  }

  /**
   * Text of prim-key-class, written by __gen_22 for every entity whatever its persistence type.
   */
  public void __gen_31(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Writes one cmp-field: optional description, then field-name from FieldDescriptor.getName().
   */
  public void __gen_32(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    FieldDescriptor data = (FieldDescriptor)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      GeneratingContext e_0 = c.newElementNode("field-name");
      __gen_33(e_0, data.getName());
      e_0.release();

  }

  public void __gen_33(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of ejb-link, written only when __gen_13 finds a linked bean name.
   */
  public void __gen_34(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Writes one container-transaction: optional description, then each method, then trans-attribute
   * last.
   */
  public void __gen_35(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    ContainerTransaction data = (ContainerTransaction)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      for (Iterator iter = data.getAllMethodDescriptors().iterator(); iter.hasNext(); )
      {
        GeneratingContext e_0 = c.newElementNode("method");
        __gen_44(e_0, (MethodDescriptor) iter.next());
        e_0.release();

      }

      GeneratingContext e_0 = c.newElementNode("trans-attribute");
      __gen_15(e_0, data.getTransactionAttribute());
      e_0.release();


  }

  /**
   * Writes one env-entry. Name and type are written unconditionally, while the value is omitted
   * when getValueString() is empty.
   */
  public void __gen_36(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    EnvironmentEntry data = (EnvironmentEntry)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();

    }

      GeneratingContext e_0 = c.newElementNode("env-entry-name");
      __gen_28(e_0, data.getName());
      e_0.release();

      e_0 = c.newElementNode("env-entry-type");
      __gen_20(e_0, data.getType());
      e_0.release();

    String eValue = data.getValueString();
    if(!isEmpty(eValue))
    {
      e_0 = c.newElementNode("env-entry-value");
      __gen_24(e_0, eValue);
      e_0.release();

    }

  }

  /**
   * Shared home writer, used for bean declarations (__gen_22, __gen_23) and for EJB references
   * (__gen_13).
   */
  public void __gen_37(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Text of method-intf, which __gen_44 writes only when the interface value is not empty.
   */
  public void __gen_38(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Receives the List that __gen_44 built from the parameter array. For example, {"int",
   * "java.lang.String"} yields two method-param children, and a zero-length list leaves
   * method-params with no children.
   */
  public void __gen_39(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Collection data = (Collection)value;
    c.setDelayedWrite(false);

      for (Iterator iter = data.iterator(); iter.hasNext(); )
      {
        GeneratingContext e_0 = c.newElementNode("method-param");
        __gen_26(e_0, (String) iter.next());
        e_0.release();

      }

  }

  public void __gen_40(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Shared remote writer, used alongside __gen_37 wherever a home interface is written.
   */
  public void __gen_41(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Maps the persistence flag to text: true writes Bean and false writes Container, so
   * isBeanManagedPersistence() true gives <persistence-type>Bean</persistence-type>.
   */
  public void __gen_42(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Boolean data = (Boolean)value;
    c.setDelayedWrite(false);

    if (data)
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Bean");
      txt_0.release();

    }
    else
    {
      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue("Container");
      txt_0.release();

    }
  }

  /**
   * Each element must be an EJBean. The EntityBean test runs first, so an object that is both
   * types is written as entity, and one that is neither produces no element.
   */
  public void __gen_43(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    Collection data = (Collection)value;
    c.setDelayedWrite(false);

      for (Iterator iter = data.iterator(); iter.hasNext(); )
      {
        EJBean ejb = (EJBean) iter.next();
        if (ejb instanceof EntityBean) {
          GeneratingContext e_0 = c.newElementNode("entity");
          __gen_22(e_0, (EntityBean) ejb);
          e_0.release();

        } else if (ejb instanceof SessionBean) {
          GeneratingContext e_0 = c.newElementNode("session");
          __gen_23(e_0, (SessionBean) ejb);
          e_0.release();

        }
      }

  }

  /**
   * Writes one method element: optional description, ejb-name, optional method-intf, method-name,
   * then method-params only when a parameter array exists.
   */
  public void __gen_44(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    MethodDescriptor data = (MethodDescriptor)value;
    c.setDelayedWrite(false);

    String dValue = data.getDescription();
    if(!isEmpty(dValue))
    {
      GeneratingContext e_0 = c.newElementNode("description");
      __gen_16(e_0, dValue);
      e_0.release();
    }

      GeneratingContext e_0 = c.newElementNode("ejb-name");
      __gen_46(e_0, data.getEjbName());
      e_0.release();

    // getMethodIntf() is called twice, once for the test and once for the value, so both calls
    // must return the same text.
    if (!isEmpty(data.getMethodIntf())) {
      e_0 = c.newElementNode("method-intf");
      __gen_38(e_0, data.getMethodIntf());
      e_0.release();
    }

      e_0 = c.newElementNode("method-name");
      __gen_8(e_0, data.getMethodName());
      e_0.release();

    // A null array omits method-params entirely, while an empty array still writes an empty
    // method-params element; Arrays.asList wraps the array as a List so __gen_39 can iterate it.
    String[] mParams = data.getMethodParams();
    if(mParams != null)
    {
      List params = Arrays.asList(mParams);
      e_0 = c.newElementNode("method-params");
      __gen_39(e_0, params);
      e_0.release();
    }

  }

  /**
   * Text of ejb-client-jar, written by __gen_27 only when a client jar name is set.
   */
  public void __gen_45(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }

  /**
   * Shared ejb-name writer, used for entity and session declarations and for each method reference
   * in __gen_44.
   */
  public void __gen_46(GeneratingContext c, Object value)
    throws XMLProcessingException
  {
    String data = (String)value;
    c.setDelayedWrite(false);

      GeneratingContext txt_0 = c.newTextNode();
      txt_0.setValue(data);
      txt_0.release();

  }


  /**
   * Public identifier written into the DOCTYPE line; __sysId below supplies the system identifier
   * that follows it.
   */
  private static final String __publicId = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";
  private static final String __sysId = "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd";

  /**
   * Writes the DOCTYPE line for rootName. For example, rootName ejb-jar gives <!DOCTYPE ejb-jar
   * PUBLIC "<publicId>" "<sysId>"> followed by a newline.
   */
  private static void docTypeHeader(Writer output, String rootName) throws IOException
  {
    output.write(new StringBuffer("<!DOCTYPE ").append(rootName).append(" PUBLIC \"").append(__publicId).append("\" \"").append(__sysId).append("\">\n").toString());
  }

  /**
   * Destination for all output; it stays null until setWriter is called or generate installs the
   * default.
   */
  private Writer __out;

  /**
   * The DOCTYPE is written to __out before the root context is created and handed the writer, so
   * the header precedes the root element. args go unchanged to the dispatcher; when the root path
   * maps to index 27, they are not read.
   */
  public void generate(String rootName, Object[] args) throws IOException, XMLProcessingException
  {

    // Falls back to standard output wrapped in a BufferedWriter with the platform default
    // encoding. The writer is kept in __out, so later calls reuse it.
    if (__out == null)  __out = new BufferedWriter(new OutputStreamWriter(System.out));
    docTypeHeader(__out, rootName);

    GeneratingContext c = new GeneratingContext(rootName);
    c.setWriter(__out);
    generate(c, args);
    // The root context is released only after the dispatched method has generated the whole tree
    // through it.
    c.release();
  }

  /**
   * Dispatcher: it looks up the context's path in __paths and calls the matching __gen_N method
   * with values taken from args.
   */
  private void generate(GeneratingContext c, Object[] args) throws IOException, XMLProcessingException
  {

    String path = c.getPath();
    Integer methodIndex = (Integer) __paths.get(path);
    // An unmapped path, such as a root name missing from __paths, throws here after docTypeHeader
    // has already written the DOCTYPE line to __out.
    if (methodIndex == null) {
      throw new InvalidPathException(new StringBuffer("No generating instructions exist for element with path = ").append(path).toString());
    }
    // Every case passes args[0], except case 27, which takes no value, and case 30, which takes
    // three.
    switch (methodIndex.intValue()) {
      case 1: { __gen_1(c, args[0]); break; }
      case 2: { __gen_2(c, args[0]); break; }
      case 3: { __gen_3(c, args[0]); break; }
      case 4: { __gen_4(c, args[0]); break; }
      case 5: { __gen_5(c, args[0]); break; }
      case 6: { __gen_6(c, args[0]); break; }
      case 7: { __gen_7(c, args[0]); break; }
      case 8: { __gen_8(c, args[0]); break; }
      case 9: { __gen_9(c, args[0]); break; }
      case 10: { __gen_10(c, args[0]); break; }
      case 11: { __gen_11(c, args[0]); break; }
      case 12: { __gen_12(c, args[0]); break; }
      case 13: { __gen_13(c, args[0]); break; }
      case 14: { __gen_14(c, args[0]); break; }
      case 15: { __gen_15(c, args[0]); break; }
      case 16: { __gen_16(c, args[0]); break; }
      case 17: { __gen_17(c, args[0]); break; }
      case 18: { __gen_18(c, args[0]); break; }
      case 19: { __gen_19(c, args[0]); break; }
      case 20: { __gen_20(c, args[0]); break; }
      case 21: { __gen_21(c, args[0]); break; }
      case 22: { __gen_22(c, args[0]); break; }
      case 23: { __gen_23(c, args[0]); break; }
      case 24: { __gen_24(c, args[0]); break; }
      case 25: { __gen_25(c, args[0]); break; }
      case 26: { __gen_26(c, args[0]); break; }
      case 27: { __gen_27(c); break; }
      case 28: { __gen_28(c, args[0]); break; }
      case 29: { __gen_29(c, args[0]); break; }
      case 30: { __gen_30(c, args[0], args[1], args[2]); break; }
      case 31: { __gen_31(c, args[0]); break; }
      case 32: { __gen_32(c, args[0]); break; }
      case 33: { __gen_33(c, args[0]); break; }
      case 34: { __gen_34(c, args[0]); break; }
      case 35: { __gen_35(c, args[0]); break; }
      case 36: { __gen_36(c, args[0]); break; }
      case 37: { __gen_37(c, args[0]); break; }
      case 38: { __gen_38(c, args[0]); break; }
      case 39: { __gen_39(c, args[0]); break; }
      case 40: { __gen_40(c, args[0]); break; }
      case 41: { __gen_41(c, args[0]); break; }
      case 42: { __gen_42(c, args[0]); break; }
      case 43: { __gen_43(c, args[0]); break; }
      case 44: { __gen_44(c, args[0]); break; }
      case 45: { __gen_45(c, args[0]); break; }
      case 46: { __gen_46(c, args[0]); break; }
      // Reached when __paths maps a path to a number that has no case in this switch.
      default: throw new weblogic.utils.AssertionError(methodIndex.toString());
    }


  }

  /**
   * Returns the current writer, which is null before setWriter or the first generate call.
   */
  public Writer getWriter() {
    return __out;
  }

  /**
   * Calling this before generate directs output somewhere other than standard output; setting it
   * between calls changes where the next document goes.
   */
  public void setWriter(Writer __w) {
    this.__out = __w;
  }

}
