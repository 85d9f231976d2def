/*
 * Runnable that asks the file manager to roll over, cancels the roll over when rollOver returns
 * false, and logs any thrown exception instead of propagating it.
 */
package unnamed;

import android.content.Context;

public class FileRollOverTask implements Runnable {
   private final Context context;
   private final RollOverFileManager fileManager;

   public FileRollOverTask(Context context, RollOverFileManager fileManager) {
      this.context = context;
      this.fileManager = fileManager;
   }

   public void run() {
      try {
         Context logContext = this.context;
         ControlledLog.log(logContext, "Performing time based file roll over.");
         if(!this.fileManager.rollOver()) {
            this.fileManager.cancelRollOver();
            return;
         }
      } catch (Exception e) {
         // The exception is logged, not rethrown, so the thread running this task never sees it.
         Context logContext = this.context;
         ControlledLog.logError(logContext, "Failed to roll over file", e);
         return;
      }

   }
}
