package weblogic.kernel;

/**
 * A kernel worker thread: takes requests from its execute queue and runs them one after another.
 */
public class ExecuteThread extends Thread {
   private final Kernel.ExecuteQueue queue;

   ExecuteThread(Kernel.ExecuteQueue queue, String name) {
      super(name);
      this.queue = queue;
      this.setDaemon(true);
   }

   public String getExecuteQueueName() {
      return this.queue.name;
   }

   public void run() {
      while(true) {
         ExecuteRequest request;
         try {
            request = this.queue.take();
         } catch (InterruptedException e) {
            return;
         }

         try {
            request.execute(this);
         } catch (Throwable t) {
            t.printStackTrace();
         }
      }
   }
}
