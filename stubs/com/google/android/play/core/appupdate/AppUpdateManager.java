// Stand-in for Play Core's in-app updates (the app store is not on this machine): it answers "no
// update" unless a test's own call to setUpdate offers one; a started flow records its request
// code; a flexible one (type 0) downloads the update at once, telling the registered listeners,
// while an immediate one (type 1) is the store's own screen; completeUpdate installs it.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    static final AppUpdateManager INSTANCE = new AppUpdateManager();

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private AppUpdateInfo info = AppUpdateInfo.none();
    private int flowRequestCode = -1;

    /** A test's own call: offers an update in the given install state, or none with null. */
    public void setUpdate(Integer installStatus) {
        info = installStatus == null ? AppUpdateInfo.none()
                : new AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, installStatus);
        flowRequestCode = -1;
    }

    public int getFlowRequestCode() {
        return flowRequestCode;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.of(info);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo updateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (!updateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        flowRequestCode = requestCode;
        if (appUpdateType != 0) {
            return true;
        }
        // The update counts as downloaded at once, and listeners hear only DOWNLOADED, whereas
        // Play Core first asks the user and reports download progress.
        info = new AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, InstallStatus.DOWNLOADED);
        activity.getWindow().getDecorView().post(() -> {
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
            }
        });
        return true;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<Void> completeUpdate() {
        // Only the stored info changes here, whereas the public completeUpdate installs the update
        // and restarts the app.
        info = new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, InstallStatus.INSTALLED);
        return Task.of(null);
    }
}
