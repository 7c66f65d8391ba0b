/*
 * Reads serialized JMX MBeanInfo objects from the files named on the command line and prints each
 * one to standard output. main hands each path to dumpMBI, which deserializes the object and
 * passes it to dumpInfo. dumpInfo prints the class name and description between separator lines,
 * then the attribute, operation and notification sections in that order. All output goes through
 * the shared out stream.
 */
package weblogic.management.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanParameterInfo;

import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedOperationInfo;

public class dumpmbi {

  /**
   * Every section writes here, so sending the dump somewhere else means changing only this field.
   */
  private static final PrintStream out = System.out;

  private static void dumpAttributes(MBeanInfo mbi) throws Exception {
    // The cast needs the runtime type of the array itself to be ExtendedAttributeInfo[]; an
    // MBeanInfo holding a plain MBeanAttributeInfo[] makes it throw ClassCastException, which ends
    // the run.
    ExtendedAttributeInfo[] attributes =
      (ExtendedAttributeInfo[])mbi.getAttributes();
    // A null array is treated as empty, so the count line still prints, as "0 Attributes".
    if (attributes == null) 
      attributes = new ExtendedAttributeInfo[0];
    out.println(new StringBuffer().append(attributes.length)
                .append(" Attributes").toString());
    for (int i=0; i< attributes.length; i++) {
      out.println(new StringBuffer().append("\t").append(attributes[i].getName())
                  .append(", type: ").append(attributes[i].getType())
                  .append(", readable: ").append(attributes[i].isReadable())
                  .append(", writable: ").append(attributes[i].isWritable())
                  .append(", dynamic: ").append(attributes[i].isDynamic())
                  .append(", configurable: ").append(attributes[i].isConfigurable())
                  .toString());
    }
  }

  /**
   * The separator lines bracket one MBean, so several dumps in one run can be told apart.
   */
  public static void dumpInfo(MBeanInfo mbi) throws Exception {
    out.println("----------------------------------------------");
    out.println(new StringBuffer().append("Class Name: ").append(mbi.getClassName())
                .toString());
    out.println(new StringBuffer().append("Description: ").append(mbi.getDescription())
                .toString());
    dumpAttributes(mbi);
    dumpOperations(mbi);
    dumpNotifications(mbi);
    out.println("----------------------------------------------");
  }

  private static void dumpMBI(String filename) throws Exception {
    File file = new File(filename);
    // A missing file is reported and skipped rather than thrown, so main moves on to the next
    // argument; a file that exists but is unreadable or holds something else still throws and
    // stops the run.
    if (!file.exists())
      out.println(new StringBuffer().append(filename).append(" not found")
                  .toString());
    else {
      MBeanInfo myMBeanInfo = null;
      ObjectInputStream in = 
        new ObjectInputStream(new FileInputStream(file));

      // readObject returns whatever was serialized, and the cast throws ClassCastException if that
      // is not an MBeanInfo.
      myMBeanInfo = (MBeanInfo)in.readObject();
      out.println(new StringBuffer().append("MBI file: ").append(filename)
                  .toString());
      dumpInfo(myMBeanInfo);
      in.close();
    }
  }

  private static void dumpNotifications(MBeanInfo mbi) throws Exception {
    MBeanNotificationInfo[] notifications =
      mbi.getNotifications();
    if (notifications == null) 
      notifications = new MBeanNotificationInfo[0];
    out.println(new StringBuffer().append(notifications.length)
                .append(" Notifications").toString());
    for (int i=0; i< notifications.length; i++) {
      String[] notifTypes = notifications[i].getNotifTypes();
      String list = "[ ";
      for (int j=0; j<notifTypes.length; j++)
        list = new StringBuffer().append(list).append(notifTypes[j]).toString();
      list = new StringBuffer().append(list).append(" ]").toString();
      out.println(new StringBuffer().append("\t").append(notifications[i].getName())
                  .append(", notifs: ").append(list)
                  .toString());
    }
  }

  private static void dumpOperations(MBeanInfo mbi) throws Exception {
    // Same rule as for attributes: the array's runtime type must be ExtendedOperationInfo[] or the
    // cast fails.
    ExtendedOperationInfo[] operations =
      (ExtendedOperationInfo[])mbi.getOperations();
    if (operations == null) 
      operations = new ExtendedOperationInfo[0];
    out.println(new StringBuffer().append(operations.length)
                .append(" Operations").toString());
    for (int i=0; i< operations.length; i++) {
      // Each parameter name is followed by a space, so parameters x and y give "[ x y ]" and an
      // operation with no parameters gives "[ ]".
      String list = "[ ";
      MBeanParameterInfo[] signature = operations[i].getSignature();
      for (int j=0; j< signature.length; j++)
        list = new StringBuffer().append(list).append(signature[j].getName())
          .append(" ").toString();
      list = new StringBuffer().append(list).append("]").toString();

      out.println(new StringBuffer().append("\t").append(operations[i].getName())
                  .append(", return type: ").append(operations[i].getReturnType())
                  .append(", signature: ").append(list)
                  .append(", impact: ").append(operations[i].getImpact())
                  .append(", dynamic: ").append(operations[i].isDynamic())
                  .toString());
    }
  }

  public static void main(String[] args) throws Exception {
    // With no arguments the tool exits with status 0 without printing anything.
    if (args == null || args.length == 0)
      System.exit(0);
    for (int i=0; i< args.length; i++)
      dumpMBI(args[i]);
  }
}
