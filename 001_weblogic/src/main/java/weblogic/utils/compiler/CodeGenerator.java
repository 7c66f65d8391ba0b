package weblogic.utils.compiler; public abstract class CodeGenerator {}
