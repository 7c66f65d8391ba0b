package weblogic.ejb20.cmp.rdbms.codegen; public class ClassUtils {}
