/*
 * Runnable that starts StartUpActivity from the splash activity; it does not finish the splash
 * activity itself.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;

final class StartUpLauncher implements Runnable {
    final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        splashActivity.startActivity(new Intent(splashActivity, StartUpActivity.class));
    }

    StartUpLauncher(SplashActivity activity) {
        this.activity = activity;
    }
}
