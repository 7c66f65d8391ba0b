package weblogic.server;

/**
 * A subsystem of the server that it initializes, starts, suspends and shuts down in turn.
 */
public interface ServerService {
   void initialize() throws ServiceFailureException;

   void start() throws ServiceFailureException;

   void suspend() throws ServiceFailureException;

   void shutdown();
}
