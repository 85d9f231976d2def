// Stand-in for Play Core: hands out the app's update manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return AppUpdateManager.INSTANCE;
    }
}
