/*
 * Reacts to Play Core in-app update progress for MainActivity. Once the update has downloaded, it
 * asks the activity to show its downloaded-update snackbar, unless the activity is finishing.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

final class InstallUpdateListener implements InstallStateUpdatedListener {
   final MainActivity activity;

   InstallUpdateListener(MainActivity activity) {
      this.activity = activity;
   }

   // Status 11 means the update has been downloaded.
   @Override
   public final void onStateUpdate(InstallState state) {
      if (state.installStatus() == 11 && !this.activity.isFinishing()) {
         MainActivity.accessShowUpdateDownloadedSnackbar(this.activity);
      }

   }
}
