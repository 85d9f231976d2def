/*
 * Applies the outcome of a profile name change to the profile screen. Idle shows the progress bar.
 * Success returns the edit button to its "edit" tag and icon, locks the name field, hides the
 * progress bar, copies the stored user's name into the Firebase profile and shows the result
 * message. Any other result only hides the progress bar and shows its message.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.Result;

import kotlin.jvm.internal.Intrinsics;

import unnamed.User;

final class ProfileStateObserver<T> implements Observer<Result<String>> {
    final ProfileActivity activity;

    @Override
    public final void onChanged(Result<String> resource) {
        if (!(resource instanceof Result.Idle)) {
            if (resource instanceof Result.Success) {
                ImageButton editButton = this.activity.getBinding().editNameButton;
                Intrinsics.checkNotNullExpressionValue(editButton, "binding.editNameButton");
                // The "edit" tag marks the button's mode, and the icon is reset to match it.
                editButton.setTag("edit");
                this.activity.getBinding().editNameButton.setImageResource(R.drawable.ic_edit);
                EditText nameText = this.activity.getBinding().name;
                Intrinsics.checkNotNullExpressionValue(nameText, "binding.name");
                // The field is locked again once the change has gone through.
                nameText.setEnabled(false);
                ProgressBar progress = this.activity.getBinding().loginProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
                progress.setVisibility(View.INVISIBLE);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                FirebaseUser firebaseUser = auth.getCurrentUser();
                if (firebaseUser != null) {
                    UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
                    // The name is taken from the user held in the app prefs, not from the field.
                    // With no stored user the display name is set to null. The update's result is
                    // not observed.
                    User user = App.Companion.getPrefs().getUser();
                    builder.setDisplayName(user != null ? user.getName() : null);
                    firebaseUser.updateProfile(builder.a());
                }

                // Success and failure both show the result's own message in a long snackbar over
                // the content root.
                Snackbar.make(this.activity.findViewById(android.R.id.content), resource.getMessage(), Snackbar.LENGTH_LONG).show();
            } else {
                ProgressBar progress = this.activity.getBinding().loginProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
                progress.setVisibility(View.INVISIBLE);
                Snackbar.make(this.activity.findViewById(android.R.id.content), resource.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        } else {
            ProgressBar progress = this.activity.getBinding().loginProgress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.loginProgress");
            progress.setVisibility(View.VISIBLE);
        }
    }

    ProfileStateObserver(ProfileActivity activity) {
        this.activity = activity;
    }
}
