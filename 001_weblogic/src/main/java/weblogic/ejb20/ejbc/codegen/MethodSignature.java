package weblogic.ejb20.ejbc.codegen; public class MethodSignature {}
