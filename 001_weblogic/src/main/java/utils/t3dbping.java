/*
 * Command-line check that a database can be reached through a WebLogic server using the WebLogic
 * t3 JDBC driver, which then prints Java source showing how to make the same connection. The
 * argument count selects one of four forms: 6 or 8 arguments name the server URL, the credentials
 * and the target driver class and URL, while 3 or 5 arguments supply a complete JDBC URL instead.
 * main builds the connection properties for the chosen form, loads the t3 driver, and opens one
 * connection. On success it hands the same arguments to the matching print helper, which pastes
 * them into a sample program, and the finally block closes the connection.
 */
package utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

public class t3dbping {
  /**
   * Printed after a successful connection as the place to read further.
   */
  private final static String DOCURL="http://docs.example";

  public static void main(String [] args) throws Exception {

    // Any count other than 3, 5, 6 or 8 prints the usage text below and returns without
    // connecting.
    if (args.length != 8 && args.length != 6 && args.length != 5 &&
        args.length != 3)
    {
      System.out.println("Usage: java utils.t3dbping weblogicURL Username " +
        "passwd DBMS driverClass driverURL\n");

      System.out.println("Oracle V2 Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott " +
        "tiger DEMO " +
        "weblogic.jdbc.oci.Driver jdbc:weblogic:oracle\n");

      System.out.println("Sybase Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 sa " +
        "secret DEMODB " +
        "weblogic.jdbc.dblib.Driver jdbc:weblogic:sybase\n");

      System.out.println("MSSQLServer Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 sa " +
        "secret DEMODB " +
        "weblogic.jdbc.dblib.Driver jdbc:weblogic:mssqlserver\n");

      System.out.println("ODBC Bridge Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott " +
        "tiger \"\" " +
        "jdbc.odbc.JdbcOdbcDriver jdbc:odbc:VISIORA73\n");

      System.out.println("Oracle Thin Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 scott " +
        "tiger \"\" " +
        "oracle.jdbc.driver.OracleDriver jdbc:oracle:thin:@bigbox:1521:DEMOSID\n");

      System.out.println("Informix Example:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 user " +
        "secret database@serverhost:portnumber " +
        "weblogic.jdbc.informix4.Driver jdbc:weblogic:informix4");
      
      System.out.println(" or:");
      System.out.println("  java utils.t3dbping t3://localhost:7001 user " +
        "secret database serverhost portnumber " +
        "weblogic.jdbc.informix4.Driver jdbc:weblogic:informix4");
      
      System.out.println("\nOR");

      System.out.println("Usage: java utils.t3dbping username password longURL");
      System.out.println("Example:");
      System.out.println("  java utils.t3dbping scott tiger jdbc:weblogic:t3:oracle:demo?weblogic.t3.serverURL=t3://localhost:7001");

      System.out.println("Informix Example:");
      System.out.println("  java utils.t3dbping user secret database port jdbc:weblogic:t3:informix4:serverhost?weblogic.t3.serverURL=t3://localhost:7001");

      return;
    }
    // Stays null until getConnection succeeds, which the finally block has to tolerate.
    Connection conn = null;
    boolean defaultServer = false;

    // Set only when a fourth argument exists and is non-empty. Only the 6-argument path and its
    // printed sample read it, and there args[3] is the DBMS name, so passing "" as in the ODBC and
    // Oracle Thin examples keeps the server property out.
    if (args.length > 3 && args[3] != null && args[3].length() > 0)
      defaultServer = true;
    
    try {
      String weburl = "";
      // A Properties typed as Hashtable. In the 5, 6 and 8 argument forms it is nested as a single
      // value inside t3props under weblogic.t3.dbprops, not merged into it.
      Hashtable dbprops = new Properties();
      Properties t3props  = new Properties();
      String jdbcurl;
      
      if (args.length == 6) {
  
        dbprops.put("user",     args[1]);
        dbprops.put("password", args[2]);

        // Oracle Thin URLs get no server entry even when a DBMS name was given; such a URL carries
        // host, port and SID itself, as in jdbc:oracle:thin:@bigbox:1521:DEMOSID.
        if (defaultServer && ! args[5].startsWith("jdbc:oracle:thin")) {
          dbprops.put("server",   args[3]);
        }

        t3props.put("weblogic.t3.dbprops",         dbprops);
        t3props.put("weblogic.t3.serverURL",       args[0]);
        t3props.put("weblogic.t3.driverClassName", args[4]);
        t3props.put("weblogic.t3.driverURL",       args[5]);

        // The fixed t3 URL is paired with t3props, which carry the server URL plus the target
        // driver class and target driver URL.
        jdbcurl = "jdbc:weblogic:t3";

      } else if (args.length == 8) {
        dbprops.put("user",     args[1]);
        dbprops.put("password", args[2]);
        dbprops.put("db",       args[3]);
        dbprops.put("server",   args[4]);
        dbprops.put("port",     args[5]); 
        t3props.put("weblogic.t3.dbprops",         dbprops);
        t3props.put("weblogic.t3.serverURL",       args[0]);
        t3props.put("weblogic.t3.driverClassName", args[6]);
        t3props.put("weblogic.t3.driverURL",       args[7]);

        jdbcurl = "jdbc:weblogic:t3";
        
      } else if (args.length == 5){
        dbprops.put("user",     args[0]);
        dbprops.put("password", args[1]);
        dbprops.put("db",       args[2]);
        dbprops.put("port",       args[3]);
        t3props.put("weblogic.t3.dbprops", dbprops);
        jdbcurl = args[4];
      }
      else {
        // Only the 3-argument form reaches here: user and password go straight into t3props with
        // no nested dbprops, and args[2] is the complete URL.
        t3props.put("user", args[0]);
        t3props.put("password", args[1]);
        jdbcurl = args[2];
      }

      System.out.println("Connecting to WebLogic " +
                "with the WebLogic JDBC Driver");
      
      try {
        // Instantiating the driver class makes the t3 driver available to DriverManager before
        // getConnection. A missing class ends the process with status -1, while other reflection
        // failures propagate out of main.
        Class.forName("weblogic.jdbc.t3.Driver").newInstance();
      }
      catch (ClassNotFoundException e) {
        System.out.println("Missing class: " + e.getMessage());
        System.out.println("Are you sure your CLASSPATH is set properly?");
        // System.exit halts the JVM without running the finally block below.
        System.exit(-1);
      }

      try {
        conn   = DriverManager.getConnection(jdbcurl, t3props);
      }
      catch (SQLException e) {
        System.out.println("Can't connect with the WebLogic JDBC driver:\n  " + 
        e.getMessage());
        System.exit(-1);
      }

      System.out.println("\nSuccess!!!\n");

      System.out.println("You can connect to the database " +
        "in your WebLogic JDBC program using:\n");

      // Repeats the argument-count test used to build the properties, so each form gets the sample
      // that matches how it connected; the last branch covers the 3-argument form, the only count
      // left.
      if (args.length == 8) print8ArgProgram(args);
      else if (args.length == 6) print6ArgProgram(args, defaultServer);
      else if (args.length == 5) print5ArgProgram(args);
      else print3ArgProgram(args);

      System.out.println("For more information, please see: \n"+DOCURL);
    }
    finally {
      // conn is null when an exception left main before getConnection returned; the resulting
      // NullPointerException, like any failure in close, is discarded by the empty catch.
      try { conn.close(); } catch (Exception ex) {;} 
    }
  }

  /**
   * The printed code passes user and password directly to DriverManager with the long URL,
   * mirroring the 3-argument connection. Each argument is pasted between quotes as a Java string
   * literal.
   */
  private static void print3ArgProgram(String [] args) {
    System.out.println(
      "import java.sql.*;\n" +
      "import java.util.Properties;\n" +
      "import weblogic.common.*;\n" +
      "\n" +
      "Connection conn = null;\n" +
      "\n" +
      "try {\n" +
      "  Properties dbprops = new Properties();\n" +
      "  dbprops.put(\"user\",     \"" + args[0] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[1] + "\");\n" +
      "\n" +
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n" +
      "  conn = DriverManager.getConnection\n" +
      "           (\"" + args[2] + "\",\n" +
      "            dbprops);\n\n" +
      "  // Do something with the database connection\n" +
      "  // and then close and disconnect in try blocks\n\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n"+
      "}\n");
  }

  /**
   * Same sample as the 3-argument form plus db and port entries, with args[4] used as the URL.
   */
  private static void print5ArgProgram(String [] args) {
    System.out.println(
      "import java.sql.*;\n" +
      "import java.util.Properties;\n" +
      "import weblogic.common.*;\n" +
      "\n" +
      "Connection conn = null;\n" +
      "\n" +
      "try {\n" +
      "  Properties dbprops = new Properties();\n" +
      "  dbprops.put(\"user\",     \"" + args[0] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[1] + "\");\n" +
      "  dbprops.put(\"db\",       \"" + args[2] + "\");\n" +
      "  dbprops.put(\"port\",     \"" + args[3] + "\");\n" +
      "\n" +
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n" +
      "  conn = DriverManager.getConnection\n" +
      "           (\"" + args[4] + "\",\n" +
      "            dbprops);\n\n" +
      "  // Do something with the database connection\n" +
      "  // and then close and disconnect in try blocks\n\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n"+
      "}\n");
  }
  
  /**
   * Unlike the 3- and 5-argument samples, the printed code opens a T3Client on args[0] and stores
   * that object under weblogic.t3 rather than a server URL string. It also disconnects the client
   * in its finally block.
   */
  private static void print6ArgProgram(String [] args, boolean defaultServer) {
    System.out.println(
      "import java.sql.*;\n" +
      "import java.util.Properties;\n" +
      "import weblogic.common.*;\n" +
      "\n" +
      "T3Client   t3   = null;\n" +
      "Connection conn = null;\n" +
      "\n" +
      "try {\n" +
      "  t3 = new T3Client(\"" + args[0] + "\");\n" +
      "  t3.connect();\n\n" +
      "  Properties dbprops = new Properties();\n" +
      "  dbprops.put(\"user\",     \"" + args[1] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[2] + "\");\n"
      );
      // The sample is split across three println calls so that this server line can be left out.
      // Each call adds its own line break.
      if (defaultServer) System.out.println(
         "  dbprops.put(\"server\",   \"" + args[3] + "\");\n");
      
     System.out.println(
      "\n" +
      "  Properties t3props = new Properties();\n" +
      "  t3props.put(\"weblogic.t3.dbprops\",         dbprops);\n" +
      "  t3props.put(\"weblogic.t3\",                 t3);\n" +
      "  t3props.put(\"weblogic.t3.driverClassName\", \""+args[4]+"\");\n"+
      "  t3props.put(\"weblogic.t3.driverURL\",       \""+args[5]        +"\");\n" +
      "\n" +
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n" +
      "  conn = DriverManager.getConnection(\"jdbc:weblogic:t3\", t3props);\n" +
      "\n" +
      "  // Do something with the database connection\n" +
      "  // and then close and disconnect in try blocks\n\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n" +
      "  try {t3.disconnect();} catch (Exception e) {;}\n" +
      "}\n\n");
  }

  /**
   * Same shape as the 6-argument sample, with db, server and port taken from args[3] to args[5]
   * and the driver class and URL from args[6] and args[7].
   */
  private static void print8ArgProgram(String [] args) {
    System.out.println(
      "import java.sql.*;\n" +
      "import java.util.Properties;\n" +
      "import weblogic.common.*;\n" +
      "\n" +
      "T3Client   t3   = null;\n" +
      "Connection conn = null;\n" +
      "\n" +
      "try {\n" +
      "  t3 = new T3Client(\"" + args[0] + "\");\n" +
      "  t3.connect();\n\n" +
      "  Properties dbprops = new Properties();\n" +
      "  dbprops.put(\"user\",     \"" + args[1] + "\");\n" +
      "  dbprops.put(\"password\", \"" + args[2] + "\");\n" +
      "  dbprops.put(\"db\",       \"" + args[3] + "\");\n" +
      "  dbprops.put(\"server\",   \"" + args[4] + "\");\n" +
      "  dbprops.put(\"port\",     \"" + args[5] + "\");\n");
     System.out.println(
      "\n" +
      "  Properties t3props = new Properties();\n" +
      "  t3props.put(\"weblogic.t3.dbprops\",         dbprops);\n" +
      "  t3props.put(\"weblogic.t3\",                 t3);\n" +
      "  t3props.put(\"weblogic.t3.driverClassName\", \""+args[6]+"\");\n"+
      "  t3props.put(\"weblogic.t3.driverURL\",       \""+args[7]        +"\");\n" +
      "\n" +
      "  Class.forName(\"weblogic.jdbc.t3.Driver\").newInstance();\n" +
      "  conn = DriverManager.getConnection(\"jdbc:weblogic:t3\", t3props);\n" +
      "\n" +
      "  // Do something with the database connection\n" +
      "  // and then close and disconnect in try blocks\n\n" +
      "} finally {\n" +
      "  try {conn.close();}    catch (Exception e) {;}\n" +
      "  try {t3.disconnect();} catch (Exception e) {;}\n" +
      "}\n\n");

  }
}
