package weblogic.logging;

import java.io.IOException;
import java.util.Date;

/**
 * A destination of log records that the LogManager writes to.
 */
public interface Logger {
  void open() throws IOException;

  void close() throws IOException;

  void flush() throws IOException;

  void log(int severity, String source, long time, String message) throws IOException;

  void log(int severity, String source, long time, String message, Throwable t) throws IOException;

  void log(String id, int severity, String subsystem, Date date, Object[] args, String text,
      Throwable[] traces) throws IOException;
}
