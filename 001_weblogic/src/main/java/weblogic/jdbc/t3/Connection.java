package weblogic.jdbc.t3;

/**
 * A connection of the t3 driver: it works through a server, which holds the
 * database connection. Wrappers that bind a driver connection to a
 * transaction refuse it (the server side binds its own).
 */
public abstract class Connection implements java.sql.Connection {
}
