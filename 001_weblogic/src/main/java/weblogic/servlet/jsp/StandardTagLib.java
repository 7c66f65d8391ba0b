/*
 * Reads a tag library descriptor (TLD) and turns it into tag metadata, then writes the Java
 * scriptlet source that runs each custom tag in a JSP page. The constructor parses the XML into a
 * Taglib tree and builds one MyTagInfo per tag, using bean introspection of the handler class to
 * find its attributes. At page translation time, processStartTag and processEndTag must be called
 * in matching pairs, while processTag handles a tag with no body in a single call. They share
 * state held in the JspContext: a stack of open tags, a pool of int variable names and the scope
 * stack. getVarDeclarations and getIntVariableDeclarations then emit declarations for every
 * variable name the generated code used.
 */
package weblogic.servlet.jsp;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

import javax.servlet.jsp.tagext.TagAttributeInfo;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagInfo;
import javax.servlet.jsp.tagext.TagLibraryInfo;
import javax.servlet.jsp.tagext.VariableInfo;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

import weblogic.servlet.jsp.stdtag.Attribute;
import weblogic.servlet.jsp.stdtag.Tag;
import weblogic.servlet.jsp.stdtag.Taglib;
import weblogic.servlet.jsp.stdtag.TaglibParser;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.xml.dtdc.DataElement;
import weblogic.xml.dtdc.Handler;
import weblogic.xml.dtdc.XmlElement;

/**
 * Tag library metadata filled from one TLD, and a code generator for that library's tags; the
 * inherited tags array is filled by processTagElements.
 */
public class StandardTagLib extends TagLibraryInfo implements TagLib {
	/**
	 * Suffix added to a body tag's name to name the scope pushed for its doAfterBody loop;
	 * processEndTag expects that scope to be on top when the tag closes.
	 */
	public static final String NESTED_BODY = "-&lt;nested-body&gt;";
	/**
	 * Marker written at the start of generated scriptlet blocks.
	 */
	public static final String WL_GENERATED_BEGIN = "//^%$__TAG_CODEGEN ";
	/**
	 * JspContext attribute key for the stack of open-tag ContextHelpers; the methods below use the
	 * same literal, so both must stay equal.
	 */
	private static final String VAR_CONTEXT_NAME = "_jsp.taglib.varcontext";
	/**
	 * JspContext attribute key for the IntVariableState pool of generated int variables; the
	 * literal is repeated in the methods below.
	 */
	private static final String INT_VARS_NAME = "_jsp.taglib.internal-int-vars";
	/**
	 * Top-level parsed TLD element, set once by the constructor.
	 */
	Taglib dd;
	/**
	 * Tag name to MyTagInfo, filled by processTag(Tag, ClassLoader).
	 */
	UnsyncHashtable tagtable;
	JspContext jspc;
	/**
	 * Highest jspversion a TLD may require; processVersionElements compares against it as a
	 * string.
	 */
	private static final String JSP_VERSION = "1.1";

	/**
	 * Parses the stream first and then reads tags before the library-level elements, so a bad tag
	 * aborts construction. The stream is closed in the finally block even when parsing fails.
	 */
	public StandardTagLib(String prefix, String uri, InputStream is, ClassLoader classLoader, JspContext jspc)
			throws IOException, SAXException, JspException {
		super(prefix, uri);
		tagtable = new UnsyncHashtable();
		this.jspc = jspc;
		try {
			Parser parser = new TaglibParser();
			Handler handler = new Handler("weblogic.servlet.jsp.stdtag",
					false);
			parser.setDocumentHandler(handler);
			parser.parse(new InputSource(new InputStreamReader(is)));

			this.dd = ((Taglib) handler.getTopLevel());

			processTagElements(classLoader);
			processShortnameElements();
			processTlibVersionElements();
			processInfoElements();
			processVersionElements();
		} finally {
			is.close();
		}
	}

	/**
	 * Appends one setter call per attribute, for example "_t.setName(...);". Keys are already
	 * lowercased, matching the lowercased names used when the MyAttInfo entries were built;
	 * attributes with no entry are skipped silently.
	 */
	private void addAllSetters(MyTagInfo ti, Properties atts,
			String tagVariableName, UnsyncStringBuffer sb) {
		Enumeration props = atts.keys();
		while (props.hasMoreElements()) {
			String att = (String) props.nextElement();
			String val = atts.getProperty(att);
			MyAttInfo ai = ti.getAttInfo(att);
			if (ai == null) {
				continue;
			}
			sb.append(tagVariableName);
			sb.append('.');
			sb.append(ai.pd.getWriteMethod().getName());
			sb.append('(');

			// Only rtexprvalue attributes treat "<%=...%>" as an expression. For attributes that
			// are not rtexprvalue, such text is converted like any literal.
			if (ai.canBeRequestTime()) {
				int len = val.length();
				// Example: "<%= foo %>" has length 11; cutting the last two characters and the
				// first three leaves " foo ", which trims to "foo". The len > 5 check rejects a
				// bare "<%=%>".
				if (val.startsWith("<%=") && val.endsWith("%>") && len > 5) {
					sb.append(val.substring(0, len - 2).substring(3).trim());
				} else {
					// A literal can only be used when BeanUtils can convert a string to the
					// setter's parameter type; otherwise the page must supply an expression.
					if (!ai.isStringConvertible) {
						jspException("for tag '"
								+ ti.getTagName()
								+ "', property '"
								+ ai.getName()
								+ "' of tag handler class '"
								+ ti.getTagClassName()
								+ "', the property value must "
								+ "be a runtime expression \"&lt;%=...%&gt;\", since we cannot "
								+ "do an automatic convertion from \"" + val
								+ "\" to type '" + ai.type.getName() + "'");
					} else {
						// The value is passed as a quoted Java string literal, and the returned
						// source text becomes the setter argument.
						sb.append(BeanUtils.convert(ai.type, '"' + val + '"'));
					}
				}
			} else if (!ai.isStringConvertible) {
				jspException("for tag '"
						+ ti.getTagName()
						+ "', property '"
						+ ai.getName()
						+ "' of tag handler class '"
						+ ti.getTagClassName()
						+ "', the property value must "
						+ "be a runtime expression \"&lt;%=...%&gt;\", since we cannot "
						+ "do an automatic convertion from \"" + val
						+ "\" to type '" + ai.type.getName() + "'");
			} else {
				sb.append(BeanUtils.convert(ai.type, '"' + val + '"'));
			}
			sb.append(");\n");
		}
	}

	/**
	 * Records the variable in the innermost scope, so getVisibleUserVariableType sees it until
	 * that scope is popped.
	 */
	private void addUserVariableToScope(String varName, String type) {
		getCurrentScope().vars.put(varName, type);
	}

	/**
	 * Emits "Type name = null;" for each TagExtraInfo variable in the given VariableInfo scope (0
	 * NESTED, 1 AT_BEGIN, 2 AT_END) that asks to be declared. A name already visible with the same
	 * type is reused, and a different type is an error.
	 */
	private void declareTagExtra(MyTagInfo ti, int scope,
			UnsyncStringBuffer sb, Hashtable attrs) throws JspException {
		TagExtraInfo tei = ti.getTagExtraInfo();

		if (tei == null) {
			return;
		}

		VariableInfo[] vars = tei.getVariableInfo(makeTagData(attrs));
		if (vars == null) {
			return;
		}
		for (int i = 0; i < vars.length; i++) {
			if (scope != vars[i].getScope()) {
				continue;
			}
			if (!vars[i].getDeclare()) {
				continue;
			}
			// Looks through every scope on the stack, not just the current one, so an outer
			// declaration blocks a redeclaration here.
			String oldType = getVisibleUserVariableType(vars[i].getVarName());
			if (oldType != null) {
				if (!vars[i].getClassName().equals(oldType)) {
					jspException("variable '" + vars[i].getVarName()
							+ "' previously declared as type " + oldType
							+ ", now declared as type "
							+ vars[i].getClassName());
				}
			} else {
				sb.append(vars[i].getClassName() + ' ' + vars[i].getVarName()
						+ " = null;\n");
				addUserVariableToScope(vars[i].getVarName(),
						vars[i].getClassName());
			}
		}
	}

	/**
	 * Shared prologue for start and empty tags. It emits code that declares AT_BEGIN variables,
	 * opens the try block that processEndTag or processTag later closes, sets up the handler,
	 * calls doStartTag and checks its code. Returns the variable names the caller needs.
	 */
	private ArgHelper genericStartBegin(String tagname, Properties attsIn,
			boolean addContext) throws JspExtensionException {
		Properties atts = attsIn;

		// Lowercased copy used for setters and the required check, while attsIn keeps the page's
		// spelling for TagData. If two keys differ only in case, the one enumerated later wins.
		Properties tmpAtts = new Properties();
		Enumeration e = atts.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			String val = atts.getProperty(key);
			tmpAtts.put(key.toLowerCase(), val);
		}
		atts = tmpAtts;

		ArgHelper ah = new ArgHelper();
		MyTagInfo ti = getTI(tagname);

		verifyAttributes(ti, atts, attsIn);

		UnsyncStringBuffer sb = ah.sb;

		sb.append("<%//^%$__TAG_CODEGEN : begin " + tagname
				+ " custom tag block...\n");
		// The handler variable is returned to the tag's pool when the tag is finished, either
		// below or in processEndTag.
		String varname1 = ti.getAvailableVariableName();

		sb.append("/*** declare AT_BEGIN TagExtra Vars here ***/\n");
		// AT_BEGIN variables are declared before the try opens, so they stay in scope after the
		// try block closes.
		declareTagExtra(ti, 1, sb, attsIn);

		// start new try block:
		sb.append("try { // begin instantiate/release try/catch/finally block...\n");
		// Handler variables are declared once per page as null by getVarDeclarations, so the
		// instance is created on first use and reused after that.
		sb.append("if (" + varname1 + " == null) " + varname1 + " = new "
				+ ti.getTagClassName() + "();\n");
		sb.append(varname1 + ".setPageContext(pageContext);\n");
		// The parent is the innermost open tag's handler variable, or the literal text "null" at
		// top level.
		sb.append(varname1 + ".setParent(" + getParentVarName() + ");\n");
		addAllSetters(ti, atts, varname1, sb);

		String varIntRc = getAvailableIntVariableName();
		sb.append(varIntRc + " = " + varname1 + ".doStartTag();\n");

		// Generated runtime checks: a BodyTag may not return EVAL_BODY_INCLUDE, and a plain Tag
		// may not return EVAL_BODY_TAG.
		if (ti.isBodyTag) {
			sb.append("if (" + varIntRc + " == Tag.EVAL_BODY_INCLUDE) {\n");
			sb.append("throw new JspTagException(\"Since tag class "
					+ ti.getTagClassName()
					+ " implements BodyTag, "
					+ "it cannot return Tag.EVAL_BODY_INCLUDE\");\n}\n");
		} else {
			sb.append("if (" + varIntRc + " == BodyTag.EVAL_BODY_TAG) {\n");
			sb.append("throw new JspTagException(\"Since tag class "
					+ ti.getTagClassName() + " does not implements "
					+ "BodyTag, it cannot return BodyTag.EVAL_BODY_TAG\");\n}\n");
		}

		sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
		syncTagExtra(ti, 1, sb, attsIn);

		ah.ti = ti;
		ah.varName = varname1;
		ah.intVarName = varIntRc;

		// An opening tag pushes its names so processEndTag can find them. An empty tag is finished
		// within this same generation pass, so its names go straight back to the pools.
		if (addContext) {
			ContextHelper ch = new ContextHelper();
			ch.tagName = tagname;
			ch.varName = varname1;
			ch.intVarName = varIntRc;
			ch.tagAtts = attsIn;
			pushVariableContext(ch);
		} else {
			ti.releaseAvailableVariableName(varname1);
			releaseIntVariableName(varIntRc);
		}

		return ah;
	}

	/**
	 * Exactly one <name> is required; the result is null if the element holds only whitespace.
	 */
	private String getAttributeName(Attribute a) throws JspException {
		Iterator iter = a.getNameElements().iterator();
		if (!iter.hasNext()) {
			tld_jspException("<attribute> description in TLD has no <name> element");
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<attribute> description in TLD defines <name> element multiple times");
		}

		return getPCData(name);
	}

	/**
	 * Absent means false; only "true" or "yes", in any case, mean true.
	 */
	private boolean getAttributeRequired(Attribute a) throws JspException {
		Iterator iter = a.getRequiredElements().iterator();
		if (!iter.hasNext()) {
			return false;
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<attribute> description in TLD defines <required> element multiple times");
		}

		String val = getPCData(name);
		if (("true".equalsIgnoreCase(val)) || ("yes".equalsIgnoreCase(val))) {
			return true;
		}

		return false;
	}

	/**
	 * Same rule as getAttributeRequired, applied to <rtexprvalue>.
	 */
	private boolean getAttributeRtValue(Attribute a) throws JspException {
		Iterator iter = a.getRtexprvalueElements().iterator();
		if (!iter.hasNext()) {
			return false;
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<attribute> description in TLD defines <rtexprvalue> element multiple times");
		}

		String val = getPCData(name);
		if (("true".equalsIgnoreCase(val)) || ("yes".equalsIgnoreCase(val))) {
			return true;
		}
		return false;
	}

	/**
	 * Reuses a released name first, taking it from the front of the list; otherwise it makes a new
	 * one. Example: the first two calls give "_int0" and "_int1"; after "_int0" is released, the
	 * next call gives "_int0" again. allIntNames keeps every name ever made, for the declarations.
	 */
	private String getAvailableIntVariableName() {
		String ret = null;
		IntVariableState intvs = (IntVariableState) jspc
				.getAttribute("_jsp.taglib.internal-int-vars");
		if (intvs == null) {
			intvs = new IntVariableState();
			jspc.setAttribute("_jsp.taglib.internal-int-vars", intvs);
		}

		if (intvs.availableIntNames.size() == 0) {
			ret = "_int" + intvs.intVarCount++;
			intvs.allIntNames.add(ret);
		} else {
			ret = (String) intvs.availableIntNames.remove(0);
		}

		return ret;
	}

	private Scope getCurrentScope() {
		return jspc.getCurrentScope();
	}

	/**
	 * Emits one line such as "int _int0 = 0, _int1 = 0;\n", or "" when no tag has used the pool.
	 */
	public static String getIntVariableDeclarations(JspContext jspc) {
		IntVariableState intvs = (IntVariableState) jspc
				.getAttribute("_jsp.taglib.internal-int-vars");
		if (intvs == null) {
			return "";
		}

		List intv = intvs.allIntNames;
		UnsyncStringBuffer sb = new UnsyncStringBuffer();
		if (intv.size() > 0) {
			sb.append("int ");
			for (Iterator i = intv.iterator(); i.hasNext();) {
				sb.append((String) i.next());
				sb.append(" = 0");
				if (i.hasNext()) {
					sb.append(", ");
				}
			}
			sb.append(";\n");
		}

		return sb.toString();
	}

	/**
	 * Uses only the first data element, trimmed, and returns null when there is none or it is
	 * blank.
	 */
	private String getPCData(XmlElement e) throws JspException {
		Iterator iter = e.getDataElements().iterator();
		if (!iter.hasNext()) {
			return null;
		}

		DataElement de = (DataElement) iter.next();
		String text = de.getValue().trim();
		if (text.length() == 0) {
			text = null;
		}

		return text;
	}

	/**
	 * Matches without regard to case because TLD attribute names are lowercased, while bean
	 * property names keep their case.
	 */
	private PropertyDescriptor getPD(BeanInfo bi, String propName)
			throws JspException {
		PropertyDescriptor[] pds = bi.getPropertyDescriptors();

		for (int i = 0; i < pds.length; i++) {
			if (!propName.equalsIgnoreCase(pds[i].getName())) {
				continue;
			}

			return pds[i];
		}

		return null;
	}

	/**
	 * Returns source text for the setParent argument.
	 */
	private String getParentVarName() {
		Stack s = (Stack) jspc.getAttribute("_jsp.taglib.varcontext");
		if (s != null && !s.isEmpty()) {
			ContextHelper ch = (ContextHelper) s.peek();
			return ch.varName;
		}

		return "null";
	}

	/**
	 * Example: prefix "x" and tag "loop" give "tag:x:loop".
	 */
	private String getScopeName(String nestedTagName) {
		return "tag:" + getPrefixString() + ':' + nestedTagName;
	}

	private Stack getScopeStack() {
		return jspc.getScopeStack();
	}

	/**
	 * Exact, case-sensitive match on tag names. jspException always throws, so the final return
	 * only satisfies the compiler.
	 */
	private MyTagInfo getTI(String tagName) throws JspException {
		for (int i = 0; (tags != null) && (i < tags.length); i++) {
			if (!tagName.equals(tags[i].getTagName())) {
				continue;
			}

			return (MyTagInfo) tags[i];
		}

		jspException("no handler for tagname='" + tagName + "'");

		return null;
	}

	/**
	 * Returns null when the element is missing or blank, and the caller then defaults to "JSP".
	 * The three accepted values match without regard to case and are returned as written.
	 */
	private String getTagBodyContent(Tag t) throws JspException {
		Iterator iter = t.getBodycontentElements().iterator();
		if (!iter.hasNext()) {
			return null;
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<tag> description in TLD defines <bodycontent> element multiple times");
		}

		if (name.isEmpty()) {
			return null;
		}
		String val = getPCData(name);
		if (val == null) {
			return null;
		}
		val = val.trim();
		if (val.length() == 0) {
			return null;
		}
		if ((val.equalsIgnoreCase("tagdependent"))
				|| (val.equalsIgnoreCase("JSP"))
				|| (val.equalsIgnoreCase("empty"))) {

			return val;
		}

		tld_jspException("illegal value for <bodycontent>: '" + val + "'");

		return null;
	}

	/**
	 * Exactly one <tagclass> is required.
	 */
	private String getTagClassName(Tag t) throws JspException {
		Iterator iter = t.getTagclassElements().iterator();
		if (!iter.hasNext()) {
			tld_jspException("<tag> description in TLD has no <tagclass> element");
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<tag> description in TLD defines <tagclass> element multiple times");
		}

		return getPCData(name);
	}

	/**
	 * <teiclass> is optional but may appear at most once.
	 */
	private String getTagExtraInfoClassName(Tag t) throws JspException {
		Iterator iter = t.getTeiclassElements().iterator();
		if (!iter.hasNext()) {
			return null;
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<tag> description in TLD defines <teiclass> element multiple times");
		}

		return getPCData(name);
	}

	/**
	 * Optional, and only the first <info> element is read.
	 */
	private String getTagInfo(Tag t) throws JspException {
		Iterator iter = t.getInfoElements().iterator();
		if (!iter.hasNext()) {
			return null;
		}

		return getPCData((XmlElement) iter.next());
	}

	/**
	 * Exactly one <name> is required.
	 */
	private String getTagName(Tag t) throws JspException {
		Iterator iter = t.getNameElements().iterator();
		if (!iter.hasNext()) {
			tld_jspException("<tag> description in TLD has no <name> element");
		}

		XmlElement name = (XmlElement) iter.next();

		if (iter.hasNext()) {
			tld_jspException("<tag> description in TLD defines <name> element multiple times");
		}

		return getPCData(name);
	}

	/**
	 * Emits one declaration per tag type whose handler variables were handed out, for example "a.B
	 * _x0 = null, _x1 = null;". The order follows hashtable enumeration.
	 */
	public String getVarDeclarations() {
		UnsyncStringBuffer sb = new UnsyncStringBuffer();
		Enumeration e = this.tagtable.elements();
		while (e.hasMoreElements()) {
			MyTagInfo myti = (MyTagInfo) e.nextElement();
			if (myti.allVariableNames.size() > 0) {
				sb.append(myti.getTagClassName());
				sb.append(' ');
				for (Iterator iter = myti.allVariableNames.iterator(); iter
						.hasNext();) {
					sb.append((String) iter.next());
					sb.append(" = null");
					if (iter.hasNext()) {
						sb.append(", ");
					}
				}
				sb.append(";\n");
			}
		}

		return sb.toString();
	}

	/**
	 * Walks the scope Vector from index 0, the bottom of the stack, and returns the first type
	 * found.
	 */
	private String getVisibleUserVariableType(String name) {
		Vector v = getScopeStack();

		for (int i = 0, cnt = v.size(); i < cnt; i++) {
			Scope scope = (Scope) v.elementAt(i);

			String ret = (String) scope.vars.get(name);
			if (ret != null) {
				return ret;
			}

		}

		return null;
	}

	/**
	 * Every translation error carries the current source line and URI.
	 */
	private void jspException(String msg) throws JspException {
		throw new JspException(msg, jspc.getLine(), jspc.getURI());
	}

	/**
	 * TagData holds both the page's spelling and a lowercased copy of each key. Example:
	 * {"Name"="x"} yields "Name" and "name". An existing lowercase key is never overwritten.
	 */
	private TagData makeTagData(Hashtable atts) {
		Hashtable h = (Hashtable) atts.clone();
		TagData td = new TagData(h);

		Enumeration e = atts.keys();
		while (e.hasMoreElements()) {
			String key = (String) e.nextElement();
			Object val = atts.get(key);
			String key2 = key.toLowerCase();
			if (td.getAttribute(key2) != null) {
				continue;
			}

			td.setAttribute(key2, val);
		}

		return td;
	}

	/**
	 * Example: "a.b" becomes "_a_b".
	 */
	private String name2varname(String name) {
		return ("_" + name).replace('.', '_');
	}

	static void logDebug(String msg) {
		System.err.println("*StdTagLib: " + msg);
	}

	/**
	 * A close tag with no open tag on the stack is an error.
	 */
	private ContextHelper popVarContext() throws JspException {
		Stack s = (Stack) jspc.getAttribute("_jsp.taglib.varcontext");
		if (s == null || s.isEmpty()) {
			jspException("close tag appears to be invalid, no matching open tag");
		}

		return (ContextHelper) s.pop();
	}

	/**
	 * Closes what processStartTag opened, in reverse order: the doAfterBody loop and pushBody try
	 * for body tags, the !SKIP_BODY block, then the handler's try with doEndTag and release. Each
	 * closed block's scope is popped and checked by name so unbalanced scriptlet braces are
	 * reported.
	 */
	public String processEndTag(String tagName, Properties atts,
			JspContext jspc) throws JspExtensionException {
		ContextHelper ch = popVarContext();
		if (!tagName.equals(ch.tagName)) {
			jspException("wrong close tag: opening was '" + ch.tagName
					+ "' close now is '" + tagName + "'");
		}

		UnsyncStringBuffer sb = new UnsyncStringBuffer();
		String varname1 = ch.varName;
		String intVarname = ch.intVarName;
		MyTagInfo ti = getTI(tagName);

		sb.append("<%" + WL_GENERATED_BEGIN + "\n");

		if (ti.isBodyTag) {
			// close the do { ... } while (doAfterBody() == EVAL_BODY_TAG) loop
			sb.append("} while (" + varname1
					+ ".doAfterBody() == BodyTag.EVAL_BODY_TAG);\n");

			// pop the body:
			sb.append("} finally { // end pushBody try/finally\n");
			// This tests the doStartTag result saved at the start tag, so popBody runs only when
			// pushBody ran.
			sb.append("if (" + intVarname + " != Tag.EVAL_BODY_INCLUDE)\n");
			sb.append("out = pageContext.popBody();\n}\n");

			// Pops the nested-body scope pushed last by processStartTag; it must be on top here.
			Scope scope = jspc.popScope();
			if (scope == null) {
				throw new JspException(
						"scoping for tag generated code broken: perhaps a scriptlet in the body uses an unbalanced brace '}'?",
						jspc.getLine(), jspc.getURI());
			}
			if (!getScopeName(tagName + NESTED_BODY).equals(scope.name)) {
				// A leftover scriptlet scope means a '{' in the body was never closed, so the
				// error points at that brace's line.
				if (scope.isScriptlet) {
					throw new JspException("scriptlet open brace '{' at line "
							+ scope.lineno
							+ " is unbalanced before end of tag body at "
							+ jspc.getLine(), scope.lineno, jspc.getURI());
				}

				throw new JspException("got scope " + scope + " expected "
						+ tagName + NESTED_BODY + ", perhaps a "
						+ "scriptlet in the tag body uses unbalanced braces "
						+ "{ or }?", jspc.getLine(), jspc.getURI());
			}
		}

		// end of !SKIP_BODY block:
		sb.append("} // end !SKIP_BODY\n");

		// rest of generated code (after jsp:startTag block):
		sb.append("if (" + varname1 + ".doEndTag() == Tag.SKIP_PAGE) return;\n");

		String catchVar = "_tagException";
		// Runtime exceptions pass through unchanged; checked exceptions are wrapped in
		// ServletException naming the tag.
		sb.append("} catch (java.lang.RuntimeException " + catchVar
				+ ") { // instantiate/release try/catch/finally\n");
		sb.append("throw " + catchVar + ";\n");

		sb.append("} catch (java.lang.Exception " + catchVar
				+ ") { // instantiate/release try/catch/finally\n");
		sb.append("throw new ServletException(\"runtime failure in custom tag '"
				+ tagName + "'\", " + catchVar + ");\n");

		sb.append("} finally { // instantiate/release try/catch/finally block...\n");
		sb.append("if (" + varname1 + " != null) " + varname1
				+ ".release();\n");
		sb.append("}\n");
		sb.append("//end " + tagName + " custom....\n");

		// Pops the tag's own scope, pushed by processStartTag before the body code.
		Scope scope = jspc.popScope();
		if (scope == null) {
			throw new JspException(
					"scoping for tag generated code broken: perhaps a scriptlet in the body uses an unbalanced brace '}'?",
					jspc.getLine(), jspc.getURI());
		}
		if (!getScopeName(tagName).equals(scope.name)) {
			if (scope.isScriptlet) {
				throw new JspException("scriptlet open brace '{' at line "
						+ scope.lineno
						+ " is unbalanced before end of tag body at "
						+ jspc.getLine(), scope.lineno, jspc.getURI());
			}

			throw new JspException("got scope " + scope + " expected "
					+ tagName + NESTED_BODY + ", perhaps a "
					+ "scriptlet in the tag body uses unbalanced braces "
					+ "{ or }?", jspc.getLine(), jspc.getURI());
		}

		sb.append("/*** declare & sync AT_END TagExtra Vars here ***/\n");
		// AT_END variables are declared after the try block has closed, so they are visible to the
		// rest of the page; AT_BEGIN variables are re-read as the tag may have changed them.
		declareTagExtra(ti, 2, sb, ch.tagAtts);
		syncTagExtra(ti, 2, sb, ch.tagAtts);

		sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
		syncTagExtra(ti, 1, sb, ch.tagAtts);
		sb.append("%>");
		// Names are released only once all code using them has been generated.
		ti.releaseAvailableVariableName(varname1);
		releaseIntVariableName(intVarname);

		return sb.toString();
	}

	/**
	 * Defaults to "" when absent; an empty element still gives null.
	 */
	private void processInfoElements() throws SAXException, JspException {
		Iterator iter = this.dd.getInfoElements().iterator();
		if (iter.hasNext()) {
			this.info = getPCData((XmlElement) iter.next());
		} else {
			this.info = "";
		}
	}

	/**
	 * shortname stays unset when the TLD has no <shortname>.
	 */
	private void processShortnameElements() throws SAXException, JspException {
		Iterator iter = this.dd.getShortnameElements().iterator();
		if (iter.hasNext()) {
			this.shortname = getPCData((XmlElement) iter.next());
		}
	}

	/**
	 * Emits the code up to the start of the body, leaving the try, the !SKIP_BODY block and, for
	 * body tags, the pushBody try and the do loop open for processEndTag to close. The scopes
	 * pushed here must be popped in reverse by processEndTag.
	 */
	public String processStartTag(String tagname, Properties atts,
			JspContext jspc) throws JspExtensionException {
		ArgHelper ah = genericStartBegin(tagname, atts, true);
		MyTagInfo ti = ah.ti;

		if ("empty".equalsIgnoreCase(ti.getBodyContent())) {
			jspException("The TLD description for tag '" + ti.getTagName()
					+ "' requires that the body be empty.");
		}

		UnsyncStringBuffer sb = ah.sb;

		// open the !SKIP_BODY block:
		sb.append("if (" + ah.intVarName + " != Tag.SKIP_BODY) { "
				+ "// begin !SKIP_BODY...\n");

		// The tag scope is pushed before the NESTED declarations, so those variables belong to it
		// and outlive each loop pass.
		pushScope(ti.getTagName());

		// body tags: push the body and start the doAfterBody loop
		if (ti.isBodyTag) {
			sb.append("if (" + ah.intVarName
					+ " != Tag.EVAL_BODY_INCLUDE) {\n");
			sb.append("out = pageContext.pushBody();\n" + ah.varName
					+ ".setBodyContent((BodyContent)out);\n}\n");
			sb.append("try { // begin pushBody try/finally \n");
			sb.append(ah.varName + ".doInitBody();\n");
			sb.append("do {\n");
			sb.append("/*** declare & sync NESTED TagExtra Vars here ***/\n");

			declareTagExtra(ti, 0, sb, atts);
			// The nested-body scope is pushed after the declarations and checked by name in
			// processEndTag.
			pushScope(ti.getTagName() + NESTED_BODY);
			syncTagExtra(ti, 0, sb, atts);
		}
		sb.append("%>");
		return sb.toString();
	}

	/**
	 * Generates the complete code for a tag with no body in one pass. doStartTag's result is
	 * checked, but no body block is opened before doEndTag runs.
	 */
	public String processTag(String tagname, Properties attsIn,
			JspContext jspc) throws JspExtensionException {
		Properties atts = attsIn;
		ArgHelper ah = genericStartBegin(tagname, atts, false);
		UnsyncStringBuffer sb = ah.sb;
		MyTagInfo ti = ah.ti;
		String varIntRc = ah.intVarName;
		String varname1 = ah.varName;

		// now add rest of code:
		sb.append(varIntRc + " = " + varname1 + ".doEndTag();\n");

		sb.append("if (" + varIntRc + " == Tag.SKIP_PAGE) return; \n");

		String catchVar = "_tagException";
		sb.append("} catch (java.lang.RuntimeException " + catchVar
				+ ") { // instantiate/release try/catch/finally\n");
		sb.append("throw " + catchVar + ";\n");

		sb.append("} catch (java.lang.Exception " + catchVar
				+ ") { // instantiate/release try/catch/finally\n");
		sb.append("throw new ServletException(\"runtime failure in custom tag '"
				+ tagname + "'\", " + catchVar + ");\n");

		sb.append("} finally { // instantiate/release try/catch/finally block\n"
				+ "if (" + varname1 + " != null) ");
		sb.append(varname1 + ".release();\n}");

		sb.append("/*** sync AT_BEGIN TagExtra Vars here ***/\n");
		// getTI returns the same MyTagInfo as ah.ti for this name.
		syncTagExtra(getTI(tagname), 1, sb, atts);

		sb.append("/*** declare & sync AT_END TagExtra Vars here ***/\n");
		declareTagExtra(getTI(tagname), 2, sb, atts);
		syncTagExtra(getTI(tagname), 2, sb, attsIn);

		sb.append("%>");
		return sb.toString();
	}

	/**
	 * Builds the MyTagInfo for one <tag>: it loads the TagExtraInfo and handler classes,
	 * introspects the handler, and maps each TLD attribute to a one-argument setter. It then adds
	 * every other writable one-argument property as an optional attribute that does not take
	 * runtime expressions. A later tag with the same name replaces an earlier one in tagtable.
	 */
	private void processTag(Tag tag, ClassLoader cl) throws SAXException,
			JspException {
		String tagName = null;
		String tagClassName = null;
		String tagBodyContent = null;
		Class tagClass = null;
		TagExtraInfo tei = null;

		BeanInfo bi = null;

		boolean isBodyTag = false;

		if ((tagName = getTagName(tag)) == null) {
			tld_jspException("the <name> attribute of a <tag> description may not be empty");
		}

		if ((tagClassName = getTagClassName(tag)) == null) {
			tld_jspException("the <tagclass> attribute of a <tag> description may not be empty");
		}

		String teiName;
		if ((teiName = getTagExtraInfoClassName(tag)) != null) {
			try {
				// Beans.instantiate uses the given loader, so TEI classes resolve the same way as
				// the handler class.
				tei = (TagExtraInfo) Beans.instantiate(cl, teiName);
			} catch (ClassNotFoundException x) {
				tld_jspException("For tag '" + tagName
						+ "', cannot load " + "extra info class '" + teiName
						+ "'");
			} catch (ClassCastException x) {
				tld_jspException("For tag '" + tagName + "', extra info class '"
						+ teiName + "' does not extend "
						+ "javax.servlet.jsp.tagext.TagExtraInfo");
			} catch (IOException x) {
				tld_jspException("For tag '" + tagName
						+ "', cannot load " + "extra info class '" + teiName
						+ "': " + x);
			}
		}

		if ((tagBodyContent = getTagBodyContent(tag)) == null) {
			tagBodyContent = "JSP";
		}

		try {
			// A null loader falls back to Class.forName.
			if (cl == null)
				tagClass = Class.forName(tagClassName);
			else {
				tagClass = cl.loadClass(tagClassName);
			}
		} catch (ClassNotFoundException x) {
			tld_jspException("cannot find tag class: '" + tagClassName + "'");
		}

		try {
			// Using Object as the stop class leaves out properties inherited from Object.
			bi = Introspector.getBeanInfo(tagClass, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));

			isBodyTag = BeanUtils.implementsInterface(tagClass,
					"javax.servlet.jsp.tagext.BodyTag");

			if ((!isBodyTag)
					&& (!BeanUtils.implementsInterface(tagClass,
							"javax.servlet.jsp.tagext.Tag"))) {
				tld_jspException("class " + tagClass.getName()
						+ " doesn't implement "
						+ "javax.servlet.jsp.tagext.Tag");
			}
		} catch (Exception x) {
			tld_jspException("error introspecting class: '" + tagClassName
					+ "': " + x);
		}

		Iterator iter = tag.getAttributeElements().iterator();
		UnsyncHashtable hm = new UnsyncHashtable();
		PropertyDescriptor pd = null;
		for (; iter.hasNext();) {
			Attribute a = (Attribute) iter.next();
			String attName = null;
			boolean required = false;
			boolean ok = false;
			boolean rtValue = false;
			Class attType = null;
			if ((attName = getAttributeName(a)) == null) {
				tld_jspException("the <name> attribute of an <attribute> description may not be empty");
			}
			// Attribute names are lowercased here; the setter generation and required checks
			// depend on this.
			attName = attName.toLowerCase();
			required = getAttributeRequired(a);
			rtValue = getAttributeRtValue(a);
			if ((pd = getPD(bi, attName)) == null) {
				tld_jspException("The Tag class '"
						+ tagClassName
						+ "' has no setter method "
						+ " corresponding to TLD declared attribute '"
						+ attName + "', " + "(JSP 1.1 spec, 5.4.1)");
			}

			if (pd.getWriteMethod() == null) {
				tld_jspException("There is no setter method for property '"
						+ attName + "', for Tag class '" + tagClassName + "'");
			}

			Class[] paramTypes = pd.getWriteMethod().getParameterTypes();
			if ((paramTypes == null) || (paramTypes.length != 1)) {
				tld_jspException("The setter method for property '" + attName
						+ "', for Tag class '" + tagClassName
						+ "' doesn\'t take one parameter");
			}

			attType = paramTypes[0];
			ok = BeanUtils.isStringConvertible(attType);
			hm.put(attName, new MyAttInfo(attName, required, rtValue, attType,
					pd, ok));
		}

		PropertyDescriptor[] pds = bi.getPropertyDescriptors();

		for (int i = 0; (pds != null) && (i < pds.length); i++) {
			// TLD-declared attributes were stored first, so their required and rtexprvalue flags
			// win over these defaults.
			if (hm.get(pds[i].getName().toLowerCase()) == null) {
				if (pds[i].getWriteMethod() == null) {
					continue;
				}

				String attName = null;
				boolean ok = false;
				Class attType = null;
				attName = pds[i].getName().toLowerCase();
				Class[] paramTypes = pds[i].getWriteMethod().getParameterTypes();
				if ((paramTypes == null) || (paramTypes.length != 1)) {
					continue;
				}
				attType = paramTypes[0];
				ok = BeanUtils.isStringConvertible(attType);
				hm.put(attName, new MyAttInfo(attName, false, false, attType,
						pds[i], ok));
			}
		}

		// Array order follows hashtable enumeration, not TLD order.
		TagAttributeInfo[] tai = new TagAttributeInfo[hm.size()];

		int cnt3 = 0;
		Enumeration ee = hm.keys();
		while (ee.hasMoreElements()) {
			tai[cnt3] = ((TagAttributeInfo) hm.get(ee.nextElement()));
			cnt3++;
		}
		MyTagInfo myti = new MyTagInfo(tagName, tagClassName, tagBodyContent,
				getTagInfo(tag), this, tei, tai);
		myti.isBodyTag = isBodyTag;
		this.tagtable.put(tagName, myti);
	}

	/**
	 * Each tag is counted and then processed in the loop's update step. The tags array is copied
	 * from tagtable, so duplicate names leave it shorter than the count.
	 */
	private void processTagElements(ClassLoader classLoader)
			throws SAXException, JspException {
		Tag tag;
		int cnt = 0;
		for (Iterator localIterator = this.dd.getTagElements().iterator(); localIterator
				.hasNext(); processTag(tag, classLoader)) {
			tag = (Tag) localIterator.next();
			cnt++;
		}
		if (cnt == 0)
			tld_jspException("Tag Library Descriptor contains no Tag descriptions");
		this.tags = new TagInfo[this.tagtable.size()];
		Enumeration e = this.tagtable.keys();
		int cnt2 = 0;
		while (e.hasMoreElements())
			this.tags[(cnt2++)] = ((TagInfo) this.tagtable.get(e
					.nextElement()));
	}

	private void processTlibVersionElements() throws SAXException, JspException {
		Iterator iter = this.dd.getTlibversionElements().iterator();
		if (iter.hasNext()) {
			this.tlibversion = getPCData((XmlElement) iter.next());
		}
	}

	private void processUriElements() throws SAXException, JspException {
	}

	/**
	 * A missing or blank version defaults to "1.1". The check is a string comparison: "1.0" passes
	 * and "1.2" is rejected.
	 */
	private void processVersionElements() throws SAXException, JspException {
		Iterator iter = this.dd.getJspversionElements().iterator();

		if (iter.hasNext()) {
			this.jspversion = getPCData((XmlElement) iter.next());
		}

		if ((this.jspversion == null) || ((this.jspversion = this.jspversion
				.trim()).length() == 0)) {
			this.jspversion = "1.1";
		}

		if (this.jspversion.compareTo(JSP_VERSION) > 0) {
			tld_jspException("incompatible version: taglib requires version '"
					+ this.jspversion + "', this implementation is version '"
					+ JSP_VERSION + "'");
		}
	}

	/**
	 * Scope names built by getScopeName are what processEndTag later checks against.
	 */
	private void pushScope(String normalizedTagName) {
		Scope scope = new Scope(getScopeName(normalizedTagName),
				jspc.getLine(), jspc.getURI(), false);

		jspc.pushScope(scope);
	}

	/**
	 * The open-tag stack is created on first use and kept in the JspContext.
	 */
	private void pushVariableContext(ContextHelper ch) {
		Stack s = (Stack) jspc.getAttribute("_jsp.taglib.varcontext");
		if (s == null) {
			s = new Stack();
			jspc.setAttribute("_jsp.taglib.varcontext", s);
		}

		s.push(ch);
	}

	/**
	 * Expects the pool to exist from an earlier getAvailableIntVariableName call. A name already
	 * free is not added twice, so it can never be handed out twice.
	 */
	private void releaseIntVariableName(String v) {
		IntVariableState intvs = (IntVariableState) jspc
				.getAttribute("_jsp.taglib.internal-int-vars");
		if (!intvs.availableIntNames.contains(v))
			intvs.availableIntNames.add(v);
	}

	/**
	 * Emits "name = (Type)pageContext.getAttribute(\"name\");" for every TagExtraInfo variable in
	 * the given scope, whether or not it asked to be declared.
	 */
	private void syncTagExtra(MyTagInfo ti, int scope, UnsyncStringBuffer sb,
			Hashtable attrs) {
		TagExtraInfo tei = ti.getTagExtraInfo();

		if (tei == null) {
			return;
		}

		VariableInfo[] vars = tei.getVariableInfo(makeTagData(attrs));
		if (vars == null) {
			return;
		}
		for (int i = 0; i < vars.length; i++) {
			if (scope != vars[i].getScope()) {
				continue;
			}
			sb.append(vars[i].getVarName() + " = ("
					+ vars[i].getClassName() + ")" + "pageContext.getAttribute"
					+ "(\"" + vars[i].getVarName() + "\");\n");
		}
	}

	/**
	 * Adds the library's uri and prefix to TLD errors.
	 */
	private void tld_jspException(String msg) throws JspException {
		throw new JspException("Error in using tag library uri='" + uri
				+ "' prefix='" + getPrefixString() + "': " + msg,
				jspc.getLine(), jspc.getURI());
	}

	/**
	 * The required check uses the lowercased map, while TagExtraInfo.isValid sees TagData built
	 * from the original attributes. Attributes the tag does not define are not rejected here.
	 */
	private void verifyAttributes(TagInfo ti, Properties atts,
			Properties attsIn) throws JspException {
		TagAttributeInfo[] tai = ti.getAttributes();
		for (int i = 0; (tai != null) && (i < tai.length); i++) {
			if (!tai[i].isRequired()) {
				continue;
			}

			if (atts.get(tai[i].getName().toLowerCase()) == null) {
				jspException("required attribute '" + tai[i].getName()
						+ "' not specified for tag '" + ti.getTagName() + "'");
			}
		}

		TagExtraInfo tei = ti.getTagExtraInfo();
		if ((tei != null) && (!tei.isValid(makeTagData(attsIn)))) {
			jspException("extra info class "
					+ tei.getClass().getName()
					+ " rejected the attributes for "
					+ "this instance of tag " + ti.getTagName());
		}
	}

	/**
	 * Cached Object class, set on first use by processTag.
	 */
	static Class objectClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
