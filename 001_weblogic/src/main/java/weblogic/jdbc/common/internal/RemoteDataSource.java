package weblogic.jdbc.common.internal;

import java.rmi.Remote;

/**
 * A data source of the server that clients call remotely.
 */
public interface RemoteDataSource extends Remote, javax.sql.DataSource {
}
