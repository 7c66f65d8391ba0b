package weblogic.management.runtime;

public interface JMSSessionPoolRuntimeMBean {
}
