package weblogic.jdbc.common.internal;

/**
 * A request of the t3 JDBC driver, or a part of the driver that sends them.
 */
public interface Msg {
}
