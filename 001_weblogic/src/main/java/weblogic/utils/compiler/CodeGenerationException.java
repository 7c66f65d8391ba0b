package weblogic.utils.compiler; public class CodeGenerationException extends Exception {}
