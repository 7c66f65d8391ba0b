package weblogic.ejb20.cmp.rdbms.finders;

import java.util.List;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * An IN (or NOT IN) over a relationship with a bean reached through its remote home: the finder
 * of that home to call, and its arguments.
 */
public class RemoteFinderNode {
   private final RDBMSBean bean;
   private final String cmrField;
   private final String id;
   private final int type;
   private final String linkName;
   private final String homeName;
   private final String remoteName;
   private final String finderName;
   private final List params;

   public RemoteFinderNode(RDBMSBean bean, String cmrField, String id, int type, String linkName,
                           String homeName, String remoteName, String finderName, List params) {
      this.bean = bean;
      this.cmrField = cmrField;
      this.id = id;
      this.type = type;
      this.linkName = linkName;
      this.homeName = homeName;
      this.remoteName = remoteName;
      this.finderName = finderName;
      this.params = params;
   }

   public String getCMRField() {
      return cmrField;
   }

   public String getHomeName() {
      return homeName;
   }

   public String getFinderName() {
      return finderName;
   }

   /** The arguments of the finder, as Expression nodes. */
   public List getParams() {
      return params;
   }

   public String toString() {
      return "RemoteFinderNode(" + id + " " + Expression.TYPE_NAMES[type] + " " + linkName + ": "
         + homeName + "/" + remoteName + "." + finderName + params + ")";
   }
}
