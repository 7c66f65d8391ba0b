package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

/**
 * Configuration of a deployed web application: where it is mounted and how its servlets and
 * sessions behave.
 */
public interface WebAppComponentMBean {
  String getName();

  String getContextPath();
  void setContextPath(String path) throws InvalidAttributeValueException, DistributedManagementException;

  String getDefaultServlet();
  int getServletReloadCheckSecs();
  int getSingleThreadedServletPoolSize();
  boolean isSessionDebuggable();

  int getSessionIDLength();
  void setSessionIDLength(int len) throws InvalidAttributeValueException;
  boolean isSessionURLRewritingEnabled();
  void setSessionURLRewritingEnabled(boolean b) throws InvalidAttributeValueException;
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
  void setSessionTrackingEnabled(boolean b) throws InvalidAttributeValueException;
  boolean isSessionPersistentStoreShared();
  void setSessionPersistentStoreShared(boolean b) throws InvalidAttributeValueException;
  int getSessionSwapIntervalSecs();
  void setSessionSwapIntervalSecs(int secs) throws InvalidAttributeValueException;
  int getSessionTimeoutSecs();
  void setSessionTimeoutSecs(int secs) throws InvalidAttributeValueException;
  String getSessionMainAttribute();
  void setSessionMainAttribute(String s) throws InvalidAttributeValueException;
}
