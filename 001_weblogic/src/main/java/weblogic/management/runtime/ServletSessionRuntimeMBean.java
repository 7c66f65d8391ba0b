package weblogic.management.runtime;

/**
 * Run-time view of one servlet session.
 */
public interface ServletSessionRuntimeMBean {
  String getName();

  long getTimeLastAccessed();
}
