package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

/**
 * A web application component.
 */
public interface WebAppComponentMBean extends ComponentMBean, WebDeploymentMBean {

  void setAuthRealmName(String value) throws InvalidAttributeValueException;

  String getContextPath();

  void setContextPath(String value) throws InvalidAttributeValueException, DistributedManagementException;

  void setDebugEnabled(boolean value) throws InvalidAttributeValueException;

  String getDefaultServlet();

  void setDefaultServlet(String value) throws InvalidAttributeValueException;

  void setIndexDirectoryEnabled(boolean value) throws InvalidAttributeValueException;

  void setIndexFiles(String[] value) throws InvalidAttributeValueException;

  void setMimeTypeDefault(String value) throws InvalidAttributeValueException;

  void setServletClasspath(String value) throws InvalidAttributeValueException;

  void setServletExtensionCaseSensitive(boolean value) throws InvalidAttributeValueException;

  void setServletReloadCheckSecs(int value) throws InvalidAttributeValueException;

  void setSessionTrackingEnabled(boolean value) throws InvalidAttributeValueException;

  void setSessionURLRewritingEnabled(boolean value) throws InvalidAttributeValueException;

  void setSingleThreadedServletPoolSize(int value) throws InvalidAttributeValueException;

  int getServletReloadCheckSecs();

  int getSingleThreadedServletPoolSize();

  boolean isSessionDebuggable();

  int getSessionIDLength();

  void setSessionIDLength(int len) throws InvalidAttributeValueException;

  boolean isSessionURLRewritingEnabled();

  int getSessionCacheSize();

  void setSessionCacheSize(int size) throws InvalidAttributeValueException;

  String getSessionCookieComment();

  void setSessionCookieComment(String s) throws InvalidAttributeValueException;

  String getSessionCookieDomain();

  void setSessionCookieDomain(String s) throws InvalidAttributeValueException;

  int getSessionCookieMaxAgeSecs();

  void setSessionCookieMaxAgeSecs(int secs) throws InvalidAttributeValueException;

  String getSessionCookieName();

  void setSessionCookieName(String s) throws InvalidAttributeValueException;

  String getSessionCookiePath();

  void setSessionCookiePath(String s) throws InvalidAttributeValueException;

  int getSessionInvalidationIntervalSecs();

  void setSessionInvalidationIntervalSecs(int secs) throws InvalidAttributeValueException;

  int getSessionJDBCConnectionTimeoutSecs();

  void setSessionJDBCConnectionTimeoutSecs(int secs) throws InvalidAttributeValueException;

  String getSessionPersistentStoreDir();

  void setSessionPersistentStoreDir(String dir) throws InvalidAttributeValueException;

  String getSessionPersistentStorePool();

  void setSessionPersistentStorePool(String pool) throws InvalidAttributeValueException;

  String getSessionPersistentStoreType();

  void setSessionPersistentStoreType(String type) throws InvalidAttributeValueException;

  boolean isSessionCookiesEnabled();

  void setSessionCookiesEnabled(boolean b) throws InvalidAttributeValueException;

  boolean isSessionTrackingEnabled();

  boolean isSessionPersistentStoreShared();

  void setSessionPersistentStoreShared(boolean b) throws InvalidAttributeValueException;

  int getSessionSwapIntervalSecs();

  void setSessionSwapIntervalSecs(int secs) throws InvalidAttributeValueException;

  int getSessionTimeoutSecs();

  void setSessionTimeoutSecs(int secs) throws InvalidAttributeValueException;

  String getSessionMainAttribute();

  void setSessionMainAttribute(String s) throws InvalidAttributeValueException;
}
