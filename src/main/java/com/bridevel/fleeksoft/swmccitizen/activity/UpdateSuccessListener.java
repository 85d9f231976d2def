/*
 * Handles the result of MainActivity's in-app update check. When a flexible update is available,
 * it starts the update flow with the activity's update request code. It then re-registers the
 * activity's install-state listener on the update manager, so the listener receives install-state
 * changes. Each step reads the manager again and is skipped if the manager is null.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

final class UpdateSuccessListener<TResult> implements OnSuccessListener<AppUpdateInfo> {
   final MainActivity activity;

   UpdateSuccessListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(AppUpdateInfo updateInfo) {
      try {
         // An availability of 2 means an update is available. Any other value leaves this listener
         // doing nothing. Type 0 is a flexible update, which the install listener follows.
         if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
            AppUpdateManager manager = MainActivity.accessAppUpdateManager(this.activity);
            if (manager != null) {
               MainActivity hostActivity = this.activity;
               manager.startUpdateFlowForResult(updateInfo, 0, hostActivity, hostActivity.getUpdateRequestCode());
            }

            // Unregistering first drops any earlier registration of the same listener before it is
            // added again.
            manager = MainActivity.accessAppUpdateManager(this.activity);
            if (manager != null) {
               manager.unregisterListener(MainActivity.accessInstallStateListener(this.activity));
            }

            manager = MainActivity.accessAppUpdateManager(this.activity);
            if (manager != null) {
               manager.registerListener(MainActivity.accessInstallStateListener(this.activity));
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves onSuccess as the original object, not wrapped,
         // even though onSuccess declares no exceptions.
         throw rethrow(thrown);
      }

   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
