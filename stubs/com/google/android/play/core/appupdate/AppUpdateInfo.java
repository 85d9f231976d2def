// Stand-in for Play Core: what the store says of an update (availability 1 none, 2 available).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** Both flexible (0) and immediate (1) updates are allowed when one is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UPDATE_AVAILABLE && (appUpdateType == 0 || appUpdateType == 1);
    }

    static AppUpdateInfo none() {
        return new AppUpdateInfo(UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
    }
}
