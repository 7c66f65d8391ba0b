package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A UNIX machine: the user and group a server switches to after binding its ports.
 */
public interface UnixMachineMBean extends MachineMBean {

  String getPostBindGID();

  String getPostBindUID();

  int getStartdPort();

  boolean isPostBindGIDEnabled();

  boolean isPostBindUIDEnabled();

  void setPostBindGID(String newPostBindGID) throws InvalidAttributeValueException;

  void setPostBindGIDEnabled(boolean enabled);

  void setPostBindUID(String newPostBindUID) throws InvalidAttributeValueException;

  void setPostBindUIDEnabled(boolean enabled);

  void setStartdPort(int port) throws InvalidAttributeValueException;

}
