package weblogic.servlet.logging;

import weblogic.servlet.internal.ServletRequestImpl;

/**
 * One field of the extended access log format.
 */
public interface LogField {
  void logField(ServletRequestImpl request, FormatStringBuffer buf);
}
