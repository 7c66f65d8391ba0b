/*
 * Writes a descriptor model out as an XML document. The public generate writes a DOCTYPE header
 * and opens a root GeneratingContext on the shared writer. It then looks up that context's path in
 * the static __paths table and calls the matching numbered __gen method. Those methods walk the
 * descriptor objects top-down: each opens child contexts with newElementNode, hands the child's
 * content to another __gen method, and releases the child before opening the next; leaf methods
 * add a single text node. Optional elements are skipped through isEmpty, null or size checks, and
 * booleans are written as the words True or False.
 */
package weblogic.ejb20.dd.xml;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.CachingDescriptor;
import weblogic.ejb20.dd.ClusteringDescriptor;
import weblogic.ejb20.dd.EJBReference;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.dd.IsolationLevel;
import weblogic.ejb20.dd.MessageDrivenBean;
import weblogic.ejb20.dd.MethodDescriptor;
import weblogic.ejb20.dd.ResourceEnvironmentReference;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.ejb20.dd.RoleDescriptor;
import weblogic.ejb20.dd.SecurityIdentity;
import weblogic.ejb20.dd.SessionBean;
import weblogic.xml.process.GeneratingContext;
import weblogic.xml.process.InvalidPathException;
import weblogic.xml.process.OutProcessor;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLProcessingException;

/**
 * Acts as both the XMLGenerator and the OutProcessor. To send output somewhere other than standard
 * output, call setWriter before generate.
 */
public final class WebLogicEjbJarWriter_WLS600
   extends weblogic.ejb20.dd.xml.DDWriter
   implements XMLGenerator, OutProcessor
{
   public WebLogicEjbJarWriter_WLS600()
   {
      super();
   }

   /**
    * Public entry point. elementName names the DOCTYPE root and is also passed to the root
    * context, whose getPath result selects the handler. For the root body the dispatcher reaches
    * __gen_36, which never reads args, so args may be empty there; every other handler reads
    * args[0], and reference-descriptor also reads args[1] and args[2].
    */
   public void generate(String elementName, Object[] args)
      throws java.io.IOException, XMLProcessingException
   {
      // Standard output is only the fallback when no writer has been set. The wrapper is stored in
      // __out, so later calls on the same instance reuse it rather than wrapping again.
      if (__out == null)
         __out = new java.io.BufferedWriter(
               new java.io.OutputStreamWriter(System.out));

      // The DOCTYPE line is written before the root context exists, so it precedes all element
      // content on the writer.
      docTypeHeader(__out, elementName);
      GeneratingContext rootCtx = new GeneratingContext(elementName);
      // The root context writes to the same writer that received the header, so the document comes
      // out as one continuous stream.
      rootCtx.setWriter(__out);

      generate(rootCtx, args);

      // The root is released only after the whole tree below it has been produced by the dispatch
      // call.
      rootCtx.release();
   }

   /**
    * Dispatches on the context's path. It is reached only from the public generate, so only the
    * root context's path is ever looked up; nested elements are produced by direct __gen calls,
    * not through this switch.
    */
   private void generate(GeneratingContext ctx, Object[] args)
      throws java.io.IOException, XMLProcessingException
   {
      String path = ctx.getPath();
      Integer idObj = (Integer) __paths.get(path);

      // A path with no entry in __paths fails here with InvalidPathException, before any handler
      // runs.
      if (idObj == null)
         throw new InvalidPathException("No generating instructions exist " +
            "for element with path = " + path);

      // The order of the cases has no effect; only the number taken from __paths matters.
      switch(idObj.intValue())
      {
         case 1:
            __gen_1(ctx, args[0]);
            break;

         case 3:
            __gen_3(ctx, args[0]);
            break;

         case 5:
            __gen_5(ctx, args[0]);
            break;

         case 2:
            __gen_2(ctx, args[0]);
            break;

         case 4:
            __gen_4(ctx, args[0]);
            break;

         case 6:
            __gen_6(ctx, args[0]);
            break;

         case 7:
            __gen_7(ctx, args[0]);
            break;

         case 8:
            __gen_8(ctx, args[0]);
            break;

         case 9:
            __gen_9(ctx, args[0]);
            break;

         case 10:
            __gen_10(ctx, args[0]);
            break;

         case 11:
            __gen_11(ctx, args[0]);
            break;

         case 12:
            __gen_12(ctx, args[0]);
            break;

         case 13:
            __gen_13(ctx, args[0]);
            break;

         case 14:
            __gen_14(ctx, args[0]);
            break;

         case 15:
            __gen_15(ctx, args[0]);
            break;

         case 16:
            __gen_16(ctx, args[0]);
            break;

         case 17:
            __gen_17(ctx, args[0]);
            break;

         case 18:
            __gen_18(ctx, args[0]);
            break;

         case 19:
            __gen_19(ctx, args[0]);
            break;

         case 20:
            __gen_20(ctx, args[0]);
            break;

         // The only handler that takes three arguments. args must hold, in this order, the
         // resource references, the resource environment references and the EJB references,
         // matching the order __gen_33 uses.
         case 21:
            __gen_21(ctx, args[0], args[1], args[2]);
            break;

         case 23:
            __gen_23(ctx, args[0]);
            break;

         case 22:
            __gen_22(ctx, args[0]);
            break;

         case 25:
            __gen_25(ctx, args[0]);
            break;

         case 24:
            __gen_24(ctx, args[0]);
            break;

         case 26:
            __gen_26(ctx, args[0]);
            break;

         case 27:
            __gen_27(ctx, args[0]);
            break;

         case 28:
            __gen_28(ctx, args[0]);
            break;

         case 29:
            __gen_29(ctx, args[0]);
            break;

         case 30:
            __gen_30(ctx, args[0]);
            break;

         case 32:
            __gen_32(ctx, args[0]);
            break;

         case 31:
            __gen_31(ctx, args[0]);
            break;

         case 33:
            __gen_33(ctx, args[0]);
            break;

         case 34:
            __gen_34(ctx, args[0]);
            break;

         case 35:
            __gen_35(ctx, args[0]);
            break;

         // The root body reads its data through the inherited dd rather than from args, so this
         // case works even with an empty or null args array.
         case 36:
            __gen_36(ctx);
            break;

         case 38:
            __gen_38(ctx, args[0]);
            break;

         case 37:
            __gen_37(ctx, args[0]);
            break;

         case 41:
            __gen_41(ctx, args[0]);
            break;

         case 39:
            __gen_39(ctx, args[0]);
            break;

         case 43:
            __gen_43(ctx, args[0]);
            break;

         case 42:
            __gen_42(ctx, args[0]);
            break;

         case 45:
            __gen_45(ctx, args[0]);
            break;

         case 44:
            __gen_44(ctx, args[0]);
            break;

         case 40:
            __gen_40(ctx, args[0]);
            break;

         case 46:
            __gen_46(ctx, args[0]);
            break;

         case 47:
            __gen_47(ctx, args[0]);
            break;

         case 48:
            __gen_48(ctx, args[0]);
            break;

         case 49:
            __gen_49(ctx, args[0]);
            break;

         case 50:
            __gen_50(ctx, args[0]);
            break;

         case 51:
            __gen_51(ctx, args[0]);
            break;

         case 53:
            __gen_53(ctx, args[0]);
            break;

         case 52:
            __gen_52(ctx, args[0]);
            break;

         case 55:
            __gen_55(ctx, args[0]);
            break;

         case 54:
            __gen_54(ctx, args[0]);
            break;

         case 56:
            __gen_56(ctx, args[0]);
            break;

         case 58:
            __gen_58(ctx, args[0]);
            break;

         case 57:
            __gen_57(ctx, args[0]);
            break;

         case 59:
            __gen_59(ctx, args[0]);
            break;

         case 60:
            __gen_60(ctx, args[0]);
            break;

         case 61:
            __gen_61(ctx, args[0]);
            break;

         case 64:
            __gen_64(ctx, args[0]);
            break;

         case 62:
            __gen_62(ctx, args[0]);
            break;

         case 63:
            __gen_63(ctx, args[0]);
            break;

         // Reached when __paths holds a number that has no case here, so every new table entry
         // needs a matching case.
         default:
            throw new weblogic.utils.AssertionError(idObj.toString());
      }
   }

   /**
    * Returns the writer set here or created by generate; it is null until one of those has run.
    */
   public java.io.Writer getWriter()
   {
      return __out;
   }

   /**
    * Setting null makes the next generate fall back to a fresh standard-output writer.
    */
   public void setWriter(java.io.Writer out)
   {
      __out = out;
   }

   /**
    * Builds the header from the root name and the two static identifiers. For example,
    * rootElemName weblogic-ejb-jar gives <!DOCTYPE weblogic-ejb-jar PUBLIC "publicId" "sysId">
    * followed by a newline, with both quoted values taken from the fields.
    */
   private static final void docTypeHeader(java.io.Writer out,
      String rootElemName)
      throws java.io.IOException
   {
      out.write("<!DOCTYPE " + rootElemName + " PUBLIC \"" +
         __publicId + "\" \"" + __sysId + "\">\n");
   }

   /**
    * Writes a security-role-assignment body: one role-name, then the role's principals.
    */
   public void __gen_1(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      RoleDescriptor val = (RoleDescriptor) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("role-name");
      __gen_35(ctx, val.getName());
      ctx.release();

      // One principal-name element per principal. __gen_36 calls this only for roles with at least
      // one principal, so from there the loop always runs at least once.
      Collection c = val.getAllSecurityPrincipals();
      Iterator i = c.iterator();

      while (i.hasNext())
      {
         ctx = parentCtx.newElementNode("principal-name");
         __gen_18(ctx, (String) i.next());
         ctx.release();
      }
   }

   /**
    * Text leaf for type-identifier, used by both persistence-use (__gen_19) and persistence-type
    * (__gen_55).
    */
   public void __gen_2(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for the res-ref-name of a resource reference.
    */
   public void __gen_3(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes stateless-clustering for a stateless session bean from its clustering descriptor.
    */
   public void __gen_4(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      ClusteringDescriptor val = (ClusteringDescriptor) data;

      parentCtx.setDelayedWrite(false);

      // The clusterable and idempotent flags are always written, wrapped as Boolean for the shared
      // True/False writers. The two string settings between them appear only when isEmpty reports
      // that they hold a value.
      GeneratingContext ctx = parentCtx.newElementNode("stateless-bean-is-clusterable");
      __gen_52(ctx, new Boolean(val.getStatelessBeanIsClusterable()));
      ctx.release();

      String attr = val.getStatelessBeanLoadAlgorithm();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("stateless-bean-load-algorithm");
         __gen_16(ctx, attr);
         ctx.release();
      }
      attr = val.getStatelessBeanCallRouterClassName();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("stateless-bean-call-router-class-name");
         __gen_28(ctx, attr);
         ctx.release();
      }
      ctx = parentCtx.newElementNode("stateless-bean-methods-are-idempotent");
      __gen_31(ctx, new Boolean(val.getStatelessBeanMethodsAreIdempotent()));
      ctx.release();
   }

   /**
    * Writes a pool body. It serves both stateless session beans (__gen_45) and message-driven
    * beans (__gen_44). Counts pass through Integer.toString with no range check here, so 0 is
    * written as 0 and -1 as -1.
    */
   public void __gen_5(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      CachingDescriptor val = (CachingDescriptor) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("max-beans-in-free-pool");
      __gen_23(ctx, Integer.toString(val.getMaxBeansInFreePool()));
      ctx.release();

      ctx = parentCtx.newElementNode("initial-beans-in-free-pool");
      __gen_61(ctx, Integer.toString(val.getInitialBeansInFreePool()));
      ctx.release();
   }

   /**
    * Text leaf for home-load-algorithm, shared by entity clustering (__gen_50) and stateful
    * clustering (__gen_30).
    */
   public void __gen_6(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes an ejb-reference-description body: the reference name, then its JNDI name.
    */
   public void __gen_7(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      EJBReference val = (EJBReference) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("ejb-ref-name");
      __gen_17(ctx, val.getName());
      ctx.release();

      ctx = parentCtx.newElementNode("jndi-name");
      __gen_57(ctx, val.getJNDIName());
      ctx.release();
   }

   public void __gen_8(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Boolean leaf for enable-call-by-reference. A true value writes the text True and a false
    * value writes False, with a capital first letter in both cases.
    */
   public void __gen_9(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Text leaf for home-call-router-class-name, shared by __gen_30 and __gen_50.
    */
   public void __gen_10(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes entity-descriptor in a fixed child order: entity-cache, lifecycle, persistence,
    * entity-clustering.
    */
   public void __gen_11(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      // Declared as EJBean but cast to EntityBean, so a bean of any other type fails here with
      // ClassCastException. __gen_33 calls this only after an instanceof EntityBean check.
      EJBean val = (EntityBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("entity-cache");
      // entity-cache goes through __gen_43, which unlike the stateful cache also writes
      // concurrency-strategy.
      __gen_43(ctx, val.getCachingDescriptor());
      ctx.release();

      ctx = parentCtx.newElementNode("lifecycle");
      // An entity's lifecycle carries only the passivation strategy, read from the same caching
      // descriptor as entity-cache.
      __gen_15(ctx, val.getCachingDescriptor().getPassivationStrategy());
      ctx.release();

      ctx = parentCtx.newElementNode("persistence");
      // persistence receives the bean itself rather than a sub-descriptor, because __gen_22 needs
      // both bean-level flags and the CMP descriptor.
      __gen_22(ctx, val);
      ctx.release();

      ctx = parentCtx.newElementNode("entity-clustering");
      __gen_50(ctx, val.getClusteringDescriptor());
      ctx.release();
   }

   /**
    * Writes a resource-description body: the res-ref-name, then the JNDI name.
    */
   public void __gen_12(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      ResourceReference val = (ResourceReference) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("res-ref-name");
      __gen_3(ctx, val.getName());
      ctx.release();

      ctx = parentCtx.newElementNode("jndi-name");
      __gen_57(ctx, val.getJNDIName());
      ctx.release();
   }

   /**
    * Writes a resource-env-description body. The name comes from getResourceEnvironmentRefName
    * rather than getName.
    */
   public void __gen_13(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      ResourceEnvironmentReference val = (ResourceEnvironmentReference) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("res-env-ref-name");
      __gen_41(ctx, val.getResourceEnvironmentRefName());
      ctx.release();

      ctx = parentCtx.newElementNode("jndi-name");
      __gen_57(ctx, val.getJNDIName());
      ctx.release();
   }

   public void __gen_14(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Shared by the entity and stateful session lifecycle elements. It wraps the strategy string in
    * a passivation-strategy child instead of writing it as text directly.
    */
   public void __gen_15(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("passivation-strategy");
      __gen_38(ctx, val);
      ctx.release();
   }

   public void __gen_16(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_17(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_18(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes persistence-use. Compared with __gen_55 (persistence-type), it writes the identifier
    * and version but no type-storage.
    */
   public void __gen_19(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      CMPDescriptor.PersistenceTypeUse val = (CMPDescriptor.PersistenceTypeUse) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("type-identifier");
      __gen_2(ctx, val.getIdentifier());
      ctx.release();

      ctx = parentCtx.newElementNode("type-version");
      __gen_47(ctx, val.getVersion());
      ctx.release();
   }

   public void __gen_20(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes the references grouped by kind: every resource reference first, then every resource
    * environment reference, then every EJB reference, whatever order the caller gathered them in.
    * For example, 1 EJB reference and 2 resource references give two resource-description elements
    * followed by one ejb-reference-description. An element of an unexpected type fails at its cast
    * with ClassCastException.
    */
   public void __gen_21(GeneratingContext parentCtx, Object data1,
      Object data2, Object data3)
      throws XMLProcessingException
   {
      Collection val1 = (Collection) data1;
      Collection val2 = (Collection) data2;
      Collection val3 = (Collection) data3;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx;
      Iterator i = val1.iterator();

      while (i.hasNext())
      {
         ctx = parentCtx.newElementNode("resource-description");
         __gen_12(ctx, (ResourceReference) i.next());
         ctx.release();
      }
      i = val2.iterator();

      while (i.hasNext())
      {
         ctx = parentCtx.newElementNode("resource-env-description");
         __gen_13(ctx, (ResourceEnvironmentReference) i.next());
         ctx.release();
      }
      i = val3.iterator();

      while (i.hasNext())
      {
         ctx = parentCtx.newElementNode("ejb-reference-description");
         __gen_7(ctx, (EJBReference) i.next());
         ctx.release();
      }
   }

   /**
    * Writes the persistence body of an entity bean. For a bean-managed bean the output is at most
    * is-modified-method-name, delay-updates-until-end-of-tx and db-is-shared.
    */
   public void __gen_22(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      EntityBean val = (EntityBean) data;

      parentCtx.setDelayedWrite(false);

      String attr = val.getIsModifiedMethodName();

      if (!isEmpty(attr))
      {
         GeneratingContext ctx = parentCtx.newElementNode("is-modified-method-name");
         __gen_56(ctx, attr);
         ctx.release();
      }
      GeneratingContext ctx = parentCtx.newElementNode("delay-updates-until-end-of-tx");
      __gen_27(ctx, new Boolean(val.delayUpdatesUntilEndOfTx()));
      ctx.release();

      // The bean-managed check appears twice so that db-is-shared, which every entity gets, sits
      // between the CMP-only finders-load-bean and persistence-type elements and the CMP-only
      // persistence-use element.
      if (!val.isBeanManagedPersistence())
      {
         // getCMPDescriptor is called only for container-managed beans.
         CMPDescriptor dd = val.getCMPDescriptor();

         ctx = parentCtx.newElementNode("finders-load-bean");
         __gen_54(ctx, new Boolean(dd.findersLoadBean()));
         ctx.release();
         // One persistence-type element per annotation; an empty collection writes none.
         Collection c = dd.getPersistenceTypeAnnotations();
         Iterator i = c.iterator();

         while (i.hasNext())
         {
            ctx = parentCtx.newElementNode("persistence-type");
            __gen_55(ctx, (CMPDescriptor.PersistenceTypeInfo) i.next());
            ctx.release();
         }
      }
      ctx = parentCtx.newElementNode("db-is-shared");
      __gen_46(ctx, new Boolean(val.dbIsShared()));
      ctx.release();

      if (!val.isBeanManagedPersistence())
      {
         CMPDescriptor dd = val.getCMPDescriptor();

         ctx = parentCtx.newElementNode("persistence-use");
         __gen_19(ctx, dd.getPersistenceUse());
         ctx.release();
      }
   }

   /**
    * Text leaf for max-beans-in-free-pool; the caller has already converted the count with
    * Integer.toString.
    */
   public void __gen_23(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_24(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_25(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_26(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Boolean leaf for delay-updates-until-end-of-tx, writing True or False.
    */
   public void __gen_27(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   public void __gen_28(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes transaction-isolation: the level string, then one method element per method
    * descriptor. __gen_36 skips levels that have no descriptors.
    */
   public void __gen_29(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      IsolationLevel val = (IsolationLevel) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("isolation-level");
      __gen_63(ctx, val.getIsolationLevel());
      ctx.release();

      Collection c = val.getAllMethodDescriptors();
      Iterator i = c.iterator();

      while (i.hasNext())
      {
         ctx = parentCtx.newElementNode("method");
         __gen_59(ctx, (MethodDescriptor) i.next());
         ctx.release();
      }
   }

   /**
    * Takes the session bean rather than its clustering descriptor because replication-type comes
    * from the bean itself. The home-* part matches __gen_50 element for element.
    */
   public void __gen_30(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      SessionBean val = (SessionBean) data;

      parentCtx.setDelayedWrite(false);

      ClusteringDescriptor dd = val.getClusteringDescriptor();
      GeneratingContext ctx = parentCtx.newElementNode("home-is-clusterable");
      __gen_40(ctx, new Boolean(dd.getHomeIsClusterable()));
      ctx.release();

      String attr = dd.getHomeLoadAlgorithm();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("home-load-algorithm");
         __gen_6(ctx, attr);
         ctx.release();
      }
      attr = dd.getHomeCallRouterClassName();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("home-call-router-class-name");
         __gen_10(ctx, attr);
         ctx.release();
      }
      ctx = parentCtx.newElementNode("replication-type");
      __gen_14(ctx, val.getReplicationType());
      ctx.release();
   }

   /**
    * Boolean leaf for stateless-bean-methods-are-idempotent.
    */
   public void __gen_31(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Text leaf for a message-driven bean's destination-jndi-name.
    */
   public void __gen_32(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes one weblogic-enterprise-bean body. The child order is ejb-name, a type-specific
    * descriptor, transaction-descriptor, an optional reference-descriptor,
    * enable-call-by-reference, an optional run-as-identity-principal and an optional jndi-name.
    */
   public void __gen_33(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      EJBean val = (EJBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("ejb-name");
      __gen_60(ctx, val.getEJBName());
      ctx.release();

      // At most one descriptor element is chosen, by runtime type, with stateful versus stateless
      // decided by isStateful. A bean matching none of the three types gets no descriptor element
      // but still gets every later element.
      if (val instanceof EntityBean)
      {
         ctx = parentCtx.newElementNode("entity-descriptor");
         __gen_11(ctx, (EntityBean) val);
         ctx.release();
      }
      else if (val instanceof SessionBean)
      {
         SessionBean tyVal = ((SessionBean) val);

         if ((tyVal).isStateful())
         {
            ctx = parentCtx.newElementNode("stateful-session-descriptor");
            __gen_42(ctx, tyVal);
            ctx.release();
         }
         else
         {
            ctx = parentCtx.newElementNode("stateless-session-descriptor");
            __gen_45(ctx, tyVal);
            ctx.release();
         }
      }
      else if (val instanceof MessageDrivenBean)
      {
         ctx = parentCtx.newElementNode("message-driven-descriptor");
         __gen_44(ctx, (MessageDrivenBean) val);
         ctx.release();
      }
      ctx = parentCtx.newElementNode("transaction-descriptor");
      __gen_39(ctx, val);
      ctx.release();

      // All three collections are fetched up front so that their combined size decides whether
      // reference-descriptor appears. For example, 0 EJB, 2 resource and 0 environment references
      // sum to 2, so the element is written; a sum of 0 omits it.
      Collection ejbRefs = val.getAllEJBReferences();
      Collection resRefs = val.getAllResourceReferences();
      Collection envRefs = val.getAllResourceEnvironmentReferences();

      if (ejbRefs.size() + resRefs.size() + envRefs.size() > 0)
      {
         ctx = parentCtx.newElementNode("reference-descriptor");
         // The arguments are passed as resource, environment, then EJB references, which is the
         // order __gen_21 writes them in.
         __gen_21(ctx, resRefs, envRefs, ejbRefs);
         ctx.release();
      }
      ctx = parentCtx.newElementNode("enable-call-by-reference");
      __gen_9(ctx, new Boolean(val.useCallByReference()));
      ctx.release();

      SecurityIdentity securityId = val.getSecurityIdentity();

      // Both null checks are needed: the element is written only when an identity exists and it
      // names a run-as principal. Unlike the other optional strings this uses a null test rather
      // than isEmpty, so an empty string is still written.
      if (securityId != null)
      {
         String attr = securityId.getRunAsIdentity();

         if (attr != null)
         {
            ctx = parentCtx.newElementNode("run-as-identity-principal");
            __gen_8(ctx, attr);
            ctx.release();
         }
      }

      // jndi-name comes last and is written only when isEmpty reports that the bean has one.
      String attr = val.getJNDIName();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("jndi-name");
         __gen_57(ctx, attr);
         ctx.release();
      }
   }

   /**
    * Text leaf for a single method-param, called once per parameter by __gen_51.
    */
   public void __gen_34(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for the role-name inside security-role-assignment.
    */
   public void __gen_35(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes the body of the root element from the inherited dd rather than from arguments. The
    * order is description, all beans, role assignments, then transaction isolations.
    */
   public void __gen_36(GeneratingContext parentCtx)
      throws XMLProcessingException
   {
      parentCtx.setDelayedWrite(false);

      // The top-level description appears only when isEmpty reports that getWLDescription returned
      // a value.
      String attr = dd.getWLDescription();

      if (!isEmpty(attr))
      {
         GeneratingContext ctx = parentCtx.newElementNode("description");
         __gen_25(ctx, attr);
         ctx.release();
      }

      Collection c = dd.getAllBeans();
      Iterator i = c.iterator();

      // Each bean becomes one weblogic-enterprise-bean, in the iteration order of getAllBeans.
      while (i.hasNext())
      {
         GeneratingContext ctx = parentCtx.newElementNode("weblogic-enterprise-bean");
         __gen_33(ctx, (EJBean) i.next());
         ctx.release();
      }
      c = dd.getAllRoleDescriptors();
      i = c.iterator();

      while (i.hasNext())
      {
         RoleDescriptor desc = (RoleDescriptor) i.next();

         // Roles with no principals are skipped. For example, of three roles where one has zero
         // principals, only two security-role-assignment elements are written.
         if (desc.getAllSecurityPrincipals().size() > 0)
         {
            GeneratingContext ctx = parentCtx.newElementNode("security-role-assignment");
            __gen_1(ctx, desc);
            ctx.release();
         }
      }
      c = dd.getAllIsolationLevels();
      i = c.iterator();

      while (i.hasNext())
      {
         IsolationLevel level = (IsolationLevel) i.next();

         // Isolation levels with no method descriptors are skipped, so no transaction-isolation
         // element is ever empty of methods.
         if (level.getAllMethodDescriptors().size() > 0)
         {
            GeneratingContext ctx = parentCtx.newElementNode("transaction-isolation");
            __gen_29(ctx, level);
            ctx.release();
         }
      }
   }

   public void __gen_37(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf holding the passivation strategy string inside passivation-strategy.
    */
   public void __gen_38(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes transaction-descriptor, which holds only the timeout. The int goes through
    * Integer.toString, so 30 becomes 30 and a negative value keeps its sign.
    */
   public void __gen_39(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      EJBean val = (EJBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("trans-timeout-seconds");
      __gen_48(ctx, Integer.toString(val.getTransactionTimeoutSeconds()));
      ctx.release();
   }

   /**
    * Boolean leaf for home-is-clusterable, shared by entity and stateful clustering.
    */
   public void __gen_40(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Text leaf for res-env-ref-name.
    */
   public void __gen_41(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes stateful-session-descriptor in the order cache, lifecycle, optional
    * persistent-store-dir, clustering.
    */
   public void __gen_42(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      SessionBean val = (SessionBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("stateful-session-cache");
      // The stateful cache uses __gen_53, which writes the same three values as __gen_43 but no
      // concurrency-strategy.
      __gen_53(ctx, val.getCachingDescriptor());
      ctx.release();

      ctx = parentCtx.newElementNode("lifecycle");
      __gen_15(ctx, val.getCachingDescriptor().getPassivationStrategy());
      ctx.release();

      String attr = val.getStatefulSessionPersistentStoreDir();

      // persistent-store-dir is written only when isEmpty reports a value.
      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("persistent-store-dir");
         __gen_64(ctx, attr);
         ctx.release();
      }
      ctx = parentCtx.newElementNode("stateful-session-clustering");
      // Passes the whole bean, because __gen_30 also needs the bean's replication type.
      __gen_30(ctx, val);
      ctx.release();
   }

   /**
    * Writes entity-cache: three numeric settings converted with Integer.toString, then the
    * concurrency strategy string.
    */
   public void __gen_43(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      CachingDescriptor val = (CachingDescriptor) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("max-beans-in-cache");
      __gen_37(ctx, Integer.toString(val.getMaxBeansInCache()));
      ctx.release();

      ctx = parentCtx.newElementNode("idle-timeout-seconds");
      __gen_24(ctx, Integer.toString(val.getIdleTimeoutSeconds()));
      ctx.release();

      ctx = parentCtx.newElementNode("read-timeout-seconds");
      __gen_26(ctx, Integer.toString(val.getReadTimeoutSeconds()));
      ctx.release();

      ctx = parentCtx.newElementNode("concurrency-strategy");
      __gen_62(ctx, val.getConcurrencyStrategy());
      ctx.release();
   }

   /**
    * Writes message-driven-descriptor: a pool from the caching descriptor, then
    * destination-jndi-name when one is set.
    */
   public void __gen_44(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      MessageDrivenBean val = (MessageDrivenBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("pool");
      __gen_5(ctx, val.getCachingDescriptor());
      ctx.release();

      String attr = val.getDestinationName();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("destination-jndi-name");
         __gen_32(ctx, attr);
         ctx.release();
      }
   }

   /**
    * Writes stateless-session-descriptor: the pool, then stateless clustering from the clustering
    * descriptor.
    */
   public void __gen_45(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      SessionBean val = (SessionBean) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("pool");
      __gen_5(ctx, val.getCachingDescriptor());
      ctx.release();

      ctx = parentCtx.newElementNode("stateless-clustering");
      __gen_4(ctx, val.getClusteringDescriptor());
      ctx.release();
   }

   /**
    * Boolean leaf for db-is-shared.
    */
   public void __gen_46(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Text leaf for type-version, shared by persistence-use and persistence-type.
    */
   public void __gen_47(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_48(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_49(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes entity-clustering from a clustering descriptor. It matches the first part of __gen_30
    * but has no replication-type.
    */
   public void __gen_50(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      ClusteringDescriptor val = (ClusteringDescriptor) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("home-is-clusterable");
      __gen_40(ctx, new Boolean(val.getHomeIsClusterable()));
      ctx.release();

      String attr = val.getHomeLoadAlgorithm();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("home-load-algorithm");
         __gen_6(ctx, attr);
         ctx.release();
      }
      attr = val.getHomeCallRouterClassName();

      if (!isEmpty(attr))
      {
         ctx = parentCtx.newElementNode("home-call-router-class-name");
         __gen_10(ctx, attr);
         ctx.release();
      }
   }

   /**
    * Writes one method-param per string, in the collection's iteration order; an empty collection
    * yields no children.
    */
   public void __gen_51(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Collection val = (Collection) data;

      parentCtx.setDelayedWrite(false);

      Iterator i = val.iterator();

      while (i.hasNext())
      {
         GeneratingContext ctx = parentCtx.newElementNode("method-param");
         __gen_34(ctx, (String) i.next());
         ctx.release();
      }
   }

   /**
    * Boolean leaf for stateless-bean-is-clusterable.
    */
   public void __gen_52(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Writes stateful-session-cache with the same three numeric settings as entity-cache, without
    * concurrency-strategy.
    */
   public void __gen_53(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      CachingDescriptor val = (CachingDescriptor) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("max-beans-in-cache");
      __gen_37(ctx, Integer.toString(val.getMaxBeansInCache()));
      ctx.release();

      ctx = parentCtx.newElementNode("idle-timeout-seconds");
      __gen_24(ctx, Integer.toString(val.getIdleTimeoutSeconds()));
      ctx.release();

      ctx = parentCtx.newElementNode("read-timeout-seconds");
      __gen_26(ctx, Integer.toString(val.getReadTimeoutSeconds()));
      ctx.release();
   }

   /**
    * Boolean leaf for finders-load-bean, written only for container-managed entities.
    */
   public void __gen_54(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      Boolean val = (Boolean) data;

      parentCtx.setDelayedWrite(false);

      if (val.booleanValue())
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("True");
         ctx.release();
      }
      else
      {
         GeneratingContext ctx = parentCtx.newTextNode();
         ctx.setValue("False");
         ctx.release();
      }
   }

   /**
    * Writes one persistence-type: identifier, version, then type-storage taken from getFileName.
    */
   public void __gen_55(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      CMPDescriptor.PersistenceTypeInfo val = (CMPDescriptor.PersistenceTypeInfo) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newElementNode("type-identifier");
      __gen_2(ctx, val.getIdentifier());
      ctx.release();

      ctx = parentCtx.newElementNode("type-version");
      __gen_47(ctx, val.getVersion());
      ctx.release();

      ctx = parentCtx.newElementNode("type-storage");
      __gen_58(ctx, val.getFileName());
      ctx.release();
   }

   public void __gen_56(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_57(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for type-storage, holding the value returned by getFileName.
    */
   public void __gen_58(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Writes one method element. The order is optional description, ejb-name, optional method-intf,
    * method-name, then optional method-params.
    */
   public void __gen_59(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      MethodDescriptor val = (MethodDescriptor) data;

      parentCtx.setDelayedWrite(false);

      String attr = val.getDescription();

      if (!isEmpty(attr))
      {
         GeneratingContext ctx = parentCtx.newElementNode("description");
         __gen_25(ctx, attr);
         ctx.release();
      }
      GeneratingContext ctx = parentCtx.newElementNode("ejb-name");
      __gen_60(ctx, val.getEjbName());
      ctx.release();

      // method-intf is omitted whenever isEmpty reports no interface value.
      if (!isEmpty(val.getMethodIntf()))
      {
         ctx = parentCtx.newElementNode("method-intf");
         __gen_49(ctx, val.getMethodIntf());
         ctx.release();
      }
      ctx = parentCtx.newElementNode("method-name");
      __gen_20(ctx, val.getMethodName());
      ctx.release();

      String[] sa = val.getMethodParams();

      // Only a null array suppresses method-params. A zero-length array still yields an empty
      // method-params element, because __gen_51 then writes no children. For example, {"int",
      // "java.lang.String"} yields two method-param elements in array order.
      if (sa != null)
      {
         // Arrays.asList lets __gen_51 treat the array as a Collection and iterate it in array
         // order.
         List c = Arrays.asList(sa);

         ctx = parentCtx.newElementNode("method-params");
         __gen_51(ctx, c);
         ctx.release();
      }
   }

   /**
    * Text leaf for ejb-name, shared by bean entries and method entries.
    */
   public void __gen_60(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   public void __gen_61(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for the concurrency-strategy string of an entity cache.
    */
   public void __gen_62(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for the isolation-level string.
    */
   public void __gen_63(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   /**
    * Text leaf for persistent-store-dir.
    */
   public void __gen_64(GeneratingContext parentCtx, Object data)
      throws XMLProcessingException
   {
      String val = (String) data;

      parentCtx.setDelayedWrite(false);

      GeneratingContext ctx = parentCtx.newTextNode();
      ctx.setValue(val);
      ctx.release();
   }

   private static final boolean __debug = false;

   private static final boolean __verbose = false;

   /**
    * Maps element names written between dots to the handler numbers used by the dispatch switch.
    * It is static, so every instance shares it; it is filled once in the static initializer and
    * only read afterwards.
    */
   private static java.util.Map __paths = new java.util.HashMap();

   /**
    * The output writer, shared by every generate call on this instance until replaced through
    * setWriter.
    */
   private java.io.Writer __out; 

   /**
    * Written into every DOCTYPE line by docTypeHeader, together with __sysId.
    */
   private static final String __publicId = 
      "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN";

   private static final String __sysId = 
      "http://www.bea.com/servers/wls600/dtd/weblogic-ejb-jar.dtd";

   /**
    * Only the entry matching the root context's path is consulted, because nested __gen methods
    * call each other directly. An element such as jndi-name, used under several parents, therefore
    * needs just one entry. Adding a key here without a matching case in the switch leads to the
    * AssertionError in its default branch.
    */
   static
   {
      __paths.put(".security-role-assignment.", new Integer(1));
      __paths.put(".type-identifier.", new Integer(2));
      __paths.put(".res-ref-name.", new Integer(3));
      __paths.put(".stateless-clustering.", new Integer(4));
      __paths.put(".pool.", new Integer(5));
      __paths.put(".home-load-algorithm.", new Integer(6));
      __paths.put(".ejb-reference-description.", new Integer(7));
      __paths.put(".run-as-identity-principal.", new Integer(8));
      __paths.put(".enable-call-by-reference.", new Integer(9));
      __paths.put(".home-call-router-class-name.", new Integer(10));
      __paths.put(".entity-descriptor.", new Integer(11));
      __paths.put(".resource-description.", new Integer(12));
      __paths.put(".resource-env-description.", new Integer(13));
      __paths.put(".replication-type.", new Integer(14));
      __paths.put(".lifecycle.", new Integer(15));
      __paths.put(".stateless-bean-load-algorithm.", new Integer(16));
      __paths.put(".ejb-ref-name.", new Integer(17));
      __paths.put(".principal-name.", new Integer(18));
      __paths.put(".persistence-use.", new Integer(19));
      __paths.put(".method-name.", new Integer(20));
      __paths.put(".reference-descriptor.", new Integer(21));
      __paths.put(".persistence.", new Integer(22));
      __paths.put(".max-beans-in-free-pool.", new Integer(23));
      __paths.put(".idle-timeout-seconds.", new Integer(24));
      __paths.put(".description.", new Integer(25));
      __paths.put(".read-timeout-seconds.", new Integer(26));
      __paths.put(".delay-updates-until-end-of-tx.", new Integer(27));
      __paths.put(".stateless-bean-call-router-class-name.", new Integer(28));
      __paths.put(".transaction-isolation.", new Integer(29));
      __paths.put(".stateful-session-clustering.", new Integer(30));
      __paths.put(".stateless-bean-methods-are-idempotent.", new Integer(31));
      __paths.put(".destination-jndi-name.", new Integer(32));
      __paths.put(".weblogic-enterprise-bean.", new Integer(33));
      __paths.put(".method-param.", new Integer(34));
      __paths.put(".role-name.", new Integer(35));
      __paths.put(".weblogic-ejb-jar.", new Integer(36));
      __paths.put(".max-beans-in-cache.", new Integer(37));
      __paths.put(".passivation-strategy.", new Integer(38));
      __paths.put(".transaction-descriptor.", new Integer(39));
      __paths.put(".home-is-clusterable.", new Integer(40));
      __paths.put(".res-env-ref-name.", new Integer(41));
      __paths.put(".stateful-session-descriptor.", new Integer(42));
      __paths.put(".entity-cache.", new Integer(43));
      __paths.put(".message-driven-descriptor.", new Integer(44));
      __paths.put(".stateless-session-descriptor.", new Integer(45));
      __paths.put(".db-is-shared.", new Integer(46));
      __paths.put(".type-version.", new Integer(47));
      __paths.put(".trans-timeout-seconds.", new Integer(48));
      __paths.put(".method-intf.", new Integer(49));
      __paths.put(".entity-clustering.", new Integer(50));
      __paths.put(".method-params.", new Integer(51));
      __paths.put(".stateless-bean-is-clusterable.", new Integer(52));
      __paths.put(".stateful-session-cache.", new Integer(53));
      __paths.put(".finders-load-bean.", new Integer(54));
      __paths.put(".persistence-type.", new Integer(55));
      __paths.put(".is-modified-method-name.", new Integer(56));
      __paths.put(".jndi-name.", new Integer(57));
      __paths.put(".type-storage.", new Integer(58));
      __paths.put(".method.", new Integer(59));
      __paths.put(".ejb-name.", new Integer(60));
      __paths.put(".initial-beans-in-free-pool.", new Integer(61));
      __paths.put(".concurrency-strategy.", new Integer(62));
      __paths.put(".isolation-level.", new Integer(63));
      __paths.put(".persistent-store-dir.", new Integer(64));
   }
}
