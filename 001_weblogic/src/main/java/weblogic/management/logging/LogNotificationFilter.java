package weblogic.management.logging;

import java.io.Serializable;
import java.util.List;

import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.management.configuration.DomainLogFilterMBean;

/**
 * Lets through the log notifications that one of the domain log filters
 * accepts: severity at or above the filter's level (lower numbers are more
 * severe), and, where the filter names them, one of its subsystems and one
 * of its users.
 */
public class LogNotificationFilter implements NotificationFilter, Serializable {

  private final int[] severityLevels;
  private final String[][] subsystems;
  private final String[][] userIds;
  private final String name;

  public LogNotificationFilter(List filters) {
    int n = filters.size();
    severityLevels = new int[n];
    subsystems = new String[n][];
    userIds = new String[n][];
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < n; i++) {
      DomainLogFilterMBean f = (DomainLogFilterMBean) filters.get(i);
      severityLevels[i] = f.getSeverityLevel();
      subsystems[i] = f.getSubsystemNames();
      userIds[i] = f.getUserIds();
      if (i > 0) sb.append(',');
      sb.append(f.getName());
    }
    name = sb.toString();
  }

  public String getFilterName() {
    return name;
  }

  public boolean isNotificationEnabled(Notification n) {
    if (!(n instanceof WebLogicLogNotification)) return false;
    WebLogicLogNotification ln = (WebLogicLogNotification) n;
    String type = ln.getType();
    int split = type.lastIndexOf('.');
    String subsystem = type.substring(type.lastIndexOf('.', split - 1) + 1, split);
    for (int i = 0; i < severityLevels.length; i++) {
      if (ln.getSeverity() > severityLevels[i]) continue;
      if (!listed(subsystems[i], subsystem)) continue;
      if (!listed(userIds[i], ln.getUserId())) continue;
      return true;
    }
    return false;
  }

  private static boolean listed(String[] names, String name) {
    if (names == null || names.length == 0) return true;
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(name)) return true;
    }
    return false;
  }
}
