/*
 * Turns EJB 2.x compliance-check exceptions into English error text. The main getMessage reads the
 * code, bean name, section, method name and arguments from the exception. It builds a bracketed
 * prefix naming either the bean or the relation, then switches on the code to pick the sentence.
 * Codes with no case here are handed to the superclass's getMessage. A second overload formats
 * security-role exceptions with a jar-file prefix. No state is kept between calls.
 */
package weblogic.ejb20.compliance;

/**
 * Package-private subclass of the base English message table; it only adds or replaces texts for
 * the codes in its switch and relies on the parent for every other code.
 */
class ComplianceErrorMessage20_ENUS extends ComplianceErrorMessage_ENUS
{

    private static final boolean debug = false;

    /**
     * Builds the message by string concatenation: prefix plus a fixed sentence, with the method
     * name or signature spliced in for method-related codes. For example, section "9.4.1", bean
     * "Order" and code 104 give "[9.4.1] In EJB Order, CMP Fields must NOT be defined in the
     * BeanClass".
     */
    public String getMessage( ComplianceBaseException be )
    {
	int			errorCode	= be.getErrorCode();
	String		ejbName		= be.getEJBName();

    // Starts empty so the relation prefix below can be built for any exception type; only a
    // Compliance20Exception supplies a relation name, and for other types that slot in the prefix
    // stays blank instead of failing.
    String relationName = "";
    
    if (be instanceof Compliance20Exception)
        relationName = ((Compliance20Exception) be).getRelationName();

	// Both prefixes are built up front even though each case uses just one. Relationship codes
	// 2000-2023 mostly use the relation prefix, while 2020 and 2024 use the bean prefix.
	String ejbPrefix			= "[" + be.getSection() + "] In EJB " + ejbName + ", ";
	String relationshipPrefix	= "[" + be.getSection() + "] In relation " + relationName + ", ";

	// Read once for all cases. Only codes 100 and 101 pass the argument types to methodSig. The
	// other method-related codes print the bare name, so overloads are not told apart in their
	// text.
	String	methodName	= be.getMethodName();
	Class[]	methodArgs	= be.getMethodArgs();
        // Codes fall into three bands: below 1000 for entity and CMP checks, 1000-1020 for
        // message-driven beans, and 2000-2024 for relationships and related CMP rules. Every
        // matched case returns at once, so there is no fall-through between cases.
        switch(errorCode) {

        case 66:	
	    return ejbPrefix + "the primary key class or its base class must implements java.io.Serializable.";

        case 100 :
            // With method "ejbHomeCount" and no arguments, the text names that signature and says
            // the home lacks a matching method.
            return ejbPrefix + "the method " + methodSig(methodName, methodArgs) + " was defined in the bean but no corresponding method was found on the home";
        case 101 : 
            return ejbPrefix + "the method " + methodSig(methodName, methodArgs) + " was defined in the home interface.  The home interface " +
                                    "may only define create, find or home methods.";

        case 102:
            return ejbPrefix + "Container can only run EJB2.x CMP Beans. Check ejb-jar.xml <cmp-version> == 2.x ?";
        case 103:
            // Here methodName carries the expected accessor name for the CMP field, so the text
            // reports the missing getter or setter directly.
            return ejbPrefix + "Abstract get and set methods must be defined for each CMP Field.  method: '" + 
                    methodName + "' is missing.";
        case 104:
            return ejbPrefix + "CMP Fields must NOT be defined in the BeanClass";
        case 105:
            return ejbPrefix + "For each find method in the home class, you must define an abstract ejbFind " +
                        "method in the Bean class that returns either the PrimaryKeyClass or Collection/Enumeration";
        case 106 :
            return ejbPrefix + "setXXX method '" + methodName + "' does not take a single parameter";
        case 107 :
            return ejbPrefix + "the parameter type of method '" + methodName + 
                                "' must match the return type of the corresponding getXXX method for this cmp field";
        case 108:
            return ejbPrefix + " ejbSelect Methods cannot return java.util.Enumeration.  Please examine ejbSelect Method: " + methodName;
        case 200:
            // The bean name appears twice, once in the prefix and again inside the sentence.
            return ejbPrefix + "a non-transient field in the bean " + ejbName + " is not a legal RMI-IIOP type.";

        // ----------------------------- [Message Driven beans]
        case 1000:
            return ejbPrefix + "The Message-driven bean class must implement the " +
                    " javax.ejb.MessageDrivenBean interface";
        case 1001:
            return ejbPrefix + "The onMessage method must be declared public";
        case 1002:
            return ejbPrefix + "The onMessage method must NOT be declared final";
        case 1003:
            return ejbPrefix + "The onMessage method must NOT be declared static";
        case 1004:
            // Code 1004 covers more than one onMessage method, while 1008 below covers none being
            // defined; the two are reported separately.
            return ejbPrefix + "There must be a single onMessage method decfined in" +
                    " a Message-driven bean class.";
        case 1005:
            return ejbPrefix + "The onMessage method must have a single parameter " +
                    " of type javax.jms.Message";
        case 1006:
            return ejbPrefix + "The onMessage method must return void.";
        case 1007:
            return ejbPrefix + "The onMessage method must NOT define any application" +
                    " exceptions.";
        case 1008:
            return ejbPrefix + "A Message-driven bean class must define an onMessage" +
                    " method.";
        case 1009:
            // 1009 reports an ejbCreate that has parameters; 1011 reports that no no-argument
            // ejbCreate exists at all.
            return ejbPrefix + "The ejbCreate method of a Message-driven bean " + 
                    "must take no parameters.";
        case 1010:
            return ejbPrefix + "The ejbCreate method of a Message-driven bean " + 
                    " can NOT throw an application exception";
        case 1011:
            return ejbPrefix + "A Message-driven EJB must define an ejbCreate method " +
                    "that takes no parameters.";
        case 1012:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "must be public.";
        case 1013:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "must NOT be final.";
        case 1014:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "must NOT be static.";
        case 1015:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "must return void.";
        case 1016:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "must take no parameters.";
        case 1017:
            return ejbPrefix + "The ejbRemove method of a Message-driven bean " + 
                    "may not throw an application exception.";
        case 1018:
            return ejbPrefix + "A Message-driven EJB must define an ejbRemove method " +
                    "that takes no parameters.";
        case 1019:
            // The text allows only Required or NotSupported on onMessage; which attribute was
            // found is not included in the message.
            return ejbPrefix + "Illegal transaction attribute for the onMessage() method : " +
                    "only Required or NotSupported can be used";
        case 1020:
            return ejbPrefix + "the bean class must implement javax.jms.MessageListener.";


        // ---------------------------------------
        //    RELATIONSHIP

        case 2000:
            return relationshipPrefix + "role-source contains an invalid dependent-name element.  " +
                    "No dependent object could be found with that name.";
        case 2001:
            // For this code ejbName holds the value from the role-source element rather than a
            // validated bean, and it is quoted so that a blank or misspelled name is visible.
            return relationshipPrefix + "role-source contains an invalid ejb-name element '" + ejbName +
                                        "'.  No bean could be found with that name.";
        case 2002:
            return relationshipPrefix + "role-source contains an invalid ejb-name element.  " +
                    "The bean is not an entity bean.";
        case 2003:
            return relationshipPrefix + "role-source contains an invalid ejb-name element.  " +
                    "The bean is using bean managed persistence, but it must use EJB 2.0 container managed persistence.";
        case 2004:
            return relationshipPrefix + "role-source contains an invalid ejb-name element.  " +
                    "The bean is using EJB 1.1 container managed persistence, but it must use EJB 2.0 container managed persistence.";
        case 2005:
            return relationshipPrefix + "role-source contains an invalid remote-ejb-name element.  " +
                    "An ejb-entity-ref element for the remote bean could not be found.";
        case 2006:
            return relationshipPrefix + "at least one cmr-field must be defined for the relationship.";
        case 2007:
            return relationshipPrefix + "a cmr-field may not be defined on a remote bean.";
        case 2008:
            return relationshipPrefix + "both of the entity beans in a relationship cannot be remote.";
        case 2009:
            // Codes 2009 and 2010 produce identical text, as do the pairs 2011/2012, 2013/2015 and
            // 2014/2016. Callers can tell them apart by code, but users see the same sentence.
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " for a cmr-field is not defined on the bean class, or the parameter types are incorrect.";
        case 2010:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " for a cmr-field is not defined on the bean class, or the parameter types are incorrect.";
        case 2011:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship has the wrong return type.";
        case 2012:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship has the wrong return type.";
        case 2013:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship is not an abstract method.  It must be declared abstract.";
        case 2014:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship is not public or protected.  It must be declared with public or protected access.";
        case 2015:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship is not an abstract method.  It must be declared abstract.";
        case 2016:
            return relationshipPrefix + "Bean: " + ejbName + "  method: " + methodName + " defined on a bean that participates in this relationship is not public or protected.  It must be declared with public or protected access.";
        case 2017:
            // Applies when the cmr-field is collection-valued but declares no type; 2021 below
            // covers the reverse, a type given where the other role's multiplicity is one.
            return relationshipPrefix + "a collection valued cmr-field does not declare a cmr-field-type.  " +
                    "The type must be either java.util.Collection or java.util.Set.";
        case 2018:
            return relationshipPrefix + "a cmr-field for a CMP entity bean or dependent object is " +
                    "being used in multiple relationships.  A particular cmr-field " +
                    "may only be used by a single relationship.";
        case 2019:
            return relationshipPrefix + "in a one to many relationship on the same Bean, the <cmr-field> " +
                    "for each role must be distinct.";

        case 2020:
            // Although it sits among the relationship codes, this uses the bean prefix because the
            // mismatch is between ejb-jar.xml and one bean's key accessors.
            return ejbPrefix + "in ejb-jar.xml, the <prim-key-class> must match the Class used by " +
                                "the Primary Key Field get/set Methods in the Bean Class";

        case 2021:
            return relationshipPrefix + "a cmr-field element contains a cmr-field-type element when it should not.  " +
                    "The related role has a multiplicity of 'one' which prevents the cmr-field from having a Collection-valued type.";

        case 2022:
            return relationshipPrefix + "a cmr-field and a cmp-field on the bean are using the same name.  The names of cmr and cmp fields must be unique.";	

        case 2023:
            return relationshipPrefix + "setters for a cmp/cmr-fields must return void.  At least one of them does not.";

        case 2024 :
            // A jar-wide rule that is reported under the bean prefix of whichever bean's exception
            // carries this code.
            return ejbPrefix + "all entity beans in the same jar must use the same persistence type.";

    default:
	    // Any code not matched above, including unknown ones, is resolved by the parent table, so
	    // new codes here must not reuse numbers the parent already formats unless they are meant
	    // to replace them.
	    return super.getMessage( be );
	}
    }

    /**
     * Overload chosen at compile time by the argument's static type. A
     * SecurityRoleCheckerException passed as a ComplianceBaseException would go to the method
     * above instead. With jar "app.jar" and role "admin", the text reads "[section] In jar file
     * app.jar, No principals were mapped for the security role admin".
     */
    public String getMessage( SecurityRoleCheckerException be )
    {
        String jarPrefix = "[" + be.getSection() + "] In jar file " + be.getJarFileName() + ", ";

        return jarPrefix + "No principals were mapped for the security role " + be.getRoleName();
    }
}
