package weblogic.ejb20.dd.xml;

import java.util.List;

/**
 * The name and parameter types of a method element, gathered while its children are read.
 */
final class MethodSig {
   String methodName;
   List methodParams;
}
