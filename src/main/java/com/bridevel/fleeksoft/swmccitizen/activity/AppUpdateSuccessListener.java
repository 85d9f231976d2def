/*
 * Reacts to the result of an update-info query. When the update is already downloaded, it asks the
 * main activity to show the snackbar that offers a restart.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    final MainActivity activity;

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Any other install state is ignored, so the snackbar appears only once the download has
        // finished.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            MainActivity.accessShowUpdateDownloadedSnackbar(activity);
        }
    }

    AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }
}
