package weblogic.management.runtime;

public interface JMSServerRuntimeMBean {
}
