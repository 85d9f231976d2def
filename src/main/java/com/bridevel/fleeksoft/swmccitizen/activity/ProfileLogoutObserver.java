/*
 * Follows the logout request on the profile screen. Idle shows the progress bar. Success hides it,
 * finishes this activity together with the activities below it that share its affinity, and starts
 * the splash screen. Any other result hides the progress bar and shows the result's message in a
 * snackbar.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.bridevel.fleeksoft.swmccitizen.Result;

import kotlin.jvm.internal.Intrinsics;

final class ProfileLogoutObserver<T> implements Observer<Result<String>> {
    final ProfileActivity activity;

    @Override
    public final void onChanged(Result<String> resource) {
        if (resource instanceof Result.Idle) {
            ProgressBar progress = this.activity.getBinding().loginProgress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
            progress.setVisibility(View.VISIBLE);
        } else if (resource instanceof Result.Success) {
            ProgressBar progress = this.activity.getBinding().loginProgress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
            progress.setVisibility(View.INVISIBLE);
            // finishAffinity runs first so that no earlier screen stays behind the splash. The
            // finishing activity can still launch the new one.
            this.activity.finishAffinity();
            Activity profileActivity = this.activity;
            profileActivity.startActivity(new Intent(profileActivity, SplashActivity.class));
        } else {
            ProgressBar progress = this.activity.getBinding().loginProgress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
            progress.setVisibility(View.INVISIBLE);
            // Errors leave the user on the profile screen, and the progress bar is already hidden.
            Snackbar.make(this.activity.findViewById(android.R.id.content), resource.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    ProfileLogoutObserver(ProfileActivity activity) {
        this.activity = activity;
    }
}
