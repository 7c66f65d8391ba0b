package weblogic.kernel;

/**
 * Work handed to the kernel's execute threads.
 */
public interface ExecuteRequest {

  public void execute(ExecuteThread thread) throws Exception;
}
