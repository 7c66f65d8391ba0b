package weblogic.transaction.internal;

import java.util.ArrayList;

/**
 * Book keeping of one participant of a transaction: its name and the
 * subcoordinators through which it is reached.
 */
abstract class ResourceInfo {

  private String name;
  private ArrayList scInfoList;

  ResourceInfo() {
  }

  ResourceInfo(String name) {
    this.name = name;
  }

  String getName() {
    return name;
  }

  void setName(String name) {
    this.name = name;
  }

  ArrayList getOrCreateSCInfoList() {
    if (scInfoList == null) scInfoList = new ArrayList(3);
    return scInfoList;
  }
}
