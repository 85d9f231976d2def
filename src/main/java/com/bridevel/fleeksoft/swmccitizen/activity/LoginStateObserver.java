/*
 * Drives the profile-entry screen from the login request's Result. Idle switches the form into its
 * busy look: the progress bar is shown, the login button is disabled and dimmed, and the name
 * field is locked. Every other state restores the form first. On Success the user is saved to the
 * app prefs, the name is pushed as the Firebase display name, ProfileLoadCoroutine is launched and
 * the main screen replaces this one. A failure shows its message in a snackbar.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.AppPrefs;
import com.bridevel.fleeksoft.swmccitizen.Result;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.User;

final class LoginStateObserver<T> implements Observer<Result<User>> {
    final ProfileEntryActivity activity;

    @Override
    public final void onChanged(Result<User> resource) {
        if (resource instanceof Result.Idle) {
            // Each view lookup is checked and throws if the cached lookup returns null, so all
            // four views must exist in the layout.
            ProgressBar progress = (SmoothProgressBar) this.activity.findCachedViewById(ViewIds.login_progress);
            Intrinsics.checkNotNullExpressionValue(progress, "login_progress");
            progress.setVisibility(View.VISIBLE);
            Button loginButton = (Button) this.activity.findCachedViewById(ViewIds.login_button);
            Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
            loginButton.setEnabled(false);
            // The same button is fetched again; an alpha of 0.5 is the dimmed look that
            // NameTextWatcher also gives a disabled button.
            Button fadedButton = (Button) this.activity.findCachedViewById(ViewIds.login_button);
            Intrinsics.checkNotNullExpressionValue(fadedButton, "login_button");
            fadedButton.setAlpha(0.5F);
            EditText nameText = (TextInputEditText) this.activity.findCachedViewById(ViewIds.edit_name);
            Intrinsics.checkNotNullExpressionValue(nameText, "edit_name");
            nameText.setEnabled(false);
        } else {
            // The form is restored before the outcome is examined, so both Success and error leave
            // it usable again.
            ProgressBar progress = (SmoothProgressBar) this.activity.findCachedViewById(ViewIds.login_progress);
            Intrinsics.checkNotNullExpressionValue(progress, "login_progress");
            progress.setVisibility(View.INVISIBLE);
            Button loginButton = (Button) this.activity.findCachedViewById(ViewIds.login_button);
            Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
            loginButton.setEnabled(true);
            loginButton = (Button) this.activity.findCachedViewById(ViewIds.login_button);
            Intrinsics.checkNotNullExpressionValue(loginButton, "login_button");
            loginButton.setAlpha(1.0F);
            EditText nameText = (TextInputEditText) this.activity.findCachedViewById(ViewIds.edit_name);
            Intrinsics.checkNotNullExpressionValue(nameText, "edit_name");
            nameText.setEnabled(true);
            if (resource instanceof Result.Success) {
                // The Success value is the user that gets stored, and it also supplies the display
                // name below.
                AppPrefs repository = App.Companion.getPrefs();
                Result.Success<User> success = (Result.Success<User>) resource;
                repository.setUser(success.getValue());
                FirebaseAuth auth = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                FirebaseUser firebaseUser = auth.getCurrentUser();
                // Without a signed-in Firebase user no profile update is sent. The update's result
                // is neither awaited nor checked.
                if (firebaseUser != null) {
                    UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
                    builder.setDisplayName(success.getValue().getName());
                    firebaseUser.updateProfile(builder.a());
                }

                // The coroutine is launched in the activity's lifecycle scope with default start,
                // before startActivity and finish run.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoadCoroutine(null));
                ProfileEntryActivity entryActivity = this.activity;
                // Calling finish after starting MainActivity removes the entry screen from the
                // back stack.
                entryActivity.startActivity(new Intent(entryActivity, MainActivity.class));
                this.activity.finish();
            } else {
                // The message is shown against the window's content root for the long duration.
                Snackbar.make(this.activity.findViewById(android.R.id.content), resource.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        }

    }

    LoginStateObserver(ProfileEntryActivity activity) {
        this.activity = activity;
    }
}
