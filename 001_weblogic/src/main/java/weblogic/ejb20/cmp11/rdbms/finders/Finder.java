package weblogic.ejb20.cmp11.rdbms.finders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A finder of an EJB 1.1 RDBMS descriptor: its method name, parameter types, its query in the
 * server's prefix query language (WLQL), the finder expressions that query refers to by number,
 * and its options.
 */
public class Finder {
   /** The finder-options element. */
   public static class FinderOptions {
      private boolean findForUpdate;

      public FinderOptions() {
      }

      public boolean getFindForUpdate() {
         return findForUpdate;
      }

      public void setFindForUpdate(Boolean b) {
         findForUpdate = b.booleanValue();
      }
   }

   private final String name;
   private final String weblogicQuery;
   private final List parameterTypes = new ArrayList();
   private final Map expressions = new TreeMap();
   private FinderOptions options;

   public Finder(String name, String weblogicQuery) throws InvalidFinderException {
      if (name == null || name.length() == 0) {
         throw new InvalidFinderException(1, String.valueOf(weblogicQuery));
      }
      if (weblogicQuery == null || weblogicQuery.trim().length() == 0) {
         throw new InvalidFinderException(2, name);
      }
      this.name = name;
      this.weblogicQuery = weblogicQuery;
   }

   public String getName() {
      return name;
   }

   public String getWeblogicQuery() {
      return weblogicQuery;
   }

   public void addParameterType(String type) {
      parameterTypes.add(type);
   }

   public Iterator getParameterTypes() {
      return parameterTypes.iterator();
   }

   /** A finder-expression: the text and Java type of the expression numbered n ($n in the query). */
   public void addFinderExpression(int n, String text, String type) throws InvalidFinderException {
      Integer key = new Integer(n);
      if (expressions.containsKey(key)) {
         throw new InvalidFinderException(4, name + ": " + n);
      }
      expressions.put(key, new String[] {text, type});
   }

   public FinderOptions getFinderOptions() {
      return options;
   }

   public void setFinderOptions(FinderOptions o) {
      options = o;
   }

   public String toString() {
      return "Finder(" + name + ", " + weblogicQuery + ")";
   }
}
