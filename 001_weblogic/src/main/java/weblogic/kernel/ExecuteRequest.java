package weblogic.kernel;

/**
 * A unit of work that the kernel runs on one of its execute threads.
 */
public interface ExecuteRequest {
   void execute(ExecuteThread thread) throws Exception;
}
