package weblogic.ejb20.persistence.spi; public abstract class CMPCodeGenerator {}
