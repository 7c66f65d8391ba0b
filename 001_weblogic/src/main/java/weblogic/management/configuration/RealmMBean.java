package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * The realm of the domain and its caching.
 */
public interface RealmMBean extends ConfigurationMBean {

  FileRealmMBean getFileRealm();

  void setFileRealm(FileRealmMBean value) throws InvalidAttributeValueException;

  void setCachingRealm(CachingRealmMBean value) throws InvalidAttributeValueException;

}
