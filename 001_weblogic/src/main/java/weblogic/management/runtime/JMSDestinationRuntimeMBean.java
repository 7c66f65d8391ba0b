package weblogic.management.runtime;

public interface JMSDestinationRuntimeMBean {
}
