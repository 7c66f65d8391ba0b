package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A realm that caches what it reads from another realm.
 */
public interface CachingRealmMBean extends ConfigurationMBean {

  void setACLCacheEnable(boolean value) throws InvalidAttributeValueException;

  void setACLCacheSize(int value) throws InvalidAttributeValueException;

  void setACLCacheTTLNegative(int value) throws InvalidAttributeValueException;

  void setACLCacheTTLPositive(int value) throws InvalidAttributeValueException;

  void setAuthenticationCacheEnable(boolean value) throws InvalidAttributeValueException;

  void setAuthenticationCacheSize(int value) throws InvalidAttributeValueException;

  void setAuthenticationCacheTTLNegative(int value) throws InvalidAttributeValueException;

  void setAuthenticationCacheTTLPositive(int value) throws InvalidAttributeValueException;

  void setBasicRealm(BasicRealmMBean value) throws InvalidAttributeValueException;

  void setCacheCaseSensitive(boolean value) throws InvalidAttributeValueException;

  void setGroupCacheEnable(boolean value) throws InvalidAttributeValueException;

  void setGroupCacheSize(int value) throws InvalidAttributeValueException;

  void setGroupCacheTTLNegative(int value) throws InvalidAttributeValueException;

  void setGroupCacheTTLPositive(int value) throws InvalidAttributeValueException;

  void setGroupMembershipCacheTTL(int value) throws InvalidAttributeValueException;

  void setPermissionCacheEnable(boolean value) throws InvalidAttributeValueException;

  void setPermissionCacheSize(int value) throws InvalidAttributeValueException;

  void setPermissionCacheTTLNegative(int value) throws InvalidAttributeValueException;

  void setPermissionCacheTTLPositive(int value) throws InvalidAttributeValueException;

  void setUserCacheEnable(boolean value) throws InvalidAttributeValueException;

  void setUserCacheSize(int value) throws InvalidAttributeValueException;

  void setUserCacheTTLNegative(int value) throws InvalidAttributeValueException;

  void setUserCacheTTLPositive(int value) throws InvalidAttributeValueException;

}
