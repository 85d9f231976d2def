/*
 * Handles the restart action of the update snackbar by asking the activity's update manager to
 * finish installing the downloaded update.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

final class CompleteUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    @Override
    public final void onClick(View view) {
        AppUpdateManager manager = MainActivity.accessAppUpdateManager(activity);
        // The manager is null until checkForAppUpdate has run, so a click does nothing then.
        if (manager != null) {
            manager.completeUpdate();
        }
    }

    CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
