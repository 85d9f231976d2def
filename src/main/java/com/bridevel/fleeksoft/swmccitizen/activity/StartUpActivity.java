/*
 * Shows the intro slides and then runs the phone sign-in flow. The constructor builds one sign-in
 * intent from the phone provider config, logo, theme and terms links. onDonePressed launches that
 * intent with request code 345 and records that the intro was shown. onActivityResult then takes
 * one of three paths: a user who has a display name goes through updateDisplayName, which shows
 * the loading dialog and passes the ID token request to PhoneAuthCompleteListener; a user without
 * a name goes to ProfileEntryActivity; anything else is reported as a failure. The loading dialog
 * is created in onCreate and exposed through getDialog for the listener's callbacks.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.github.paolorotolo.appintro.AppIntro;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.R;

import java.util.List;

import unnamed.ColorResolver;
import unnamed.IntroSlides;
import unnamed.LoadingDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StartUpActivity extends AppIntro {
    /**
     * Built once in the constructor and reused for every press of the done button.
     */
    private final Intent signInIntent;

    /**
     * Created in onCreate; reading it before that throws the uninitialized-property exception.
     */
    private LoadingDialog dialog;
    /**
     * Holds the single phone provider config that is handed to the sign-in builder.
     */
    private final List<AuthUI.IdpConfig> authProviders;

    public StartUpActivity() {
        AuthUI.IdpConfig.PhoneBuilder providerBuilder = new AuthUI.IdpConfig.PhoneBuilder();
        providerBuilder.a(CollectionsKt.listOf("PK"));
        this.authProviders = CollectionsKt.listOf(providerBuilder.a());
        AuthUI.SignInIntentBuilder uiBuilder = AuthUI.getInstance().createSignInIntentBuilder();
        uiBuilder.a(R.drawable.logo_round3x);
        uiBuilder.setAvailableProviders(this.authProviders);
        uiBuilder.a(false);
        uiBuilder.b(R.style.AppThemeWithToolbar);
        String termsUrl = "https://citizen-app.example/terms.html";
        uiBuilder.setTosAndPrivacyPolicyUrls(termsUrl, "https://citizen-app.example/privacy.html");
        // The resulting intent must be non-null, or the check throws while the activity is being
        // constructed.
        Intent intent = uiBuilder.a();
        Intrinsics.checkNotNullExpressionValue(intent, "AuthUI.getInstance()\n   \u2026\n                .build()");
        this.signInIntent = intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The done button is re-enabled before anything else, so every outcome, failed or not,
        // lets the user start sign-in again.
        View doneButton = this.doneButton;
        Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");
        doneButton.setEnabled(true);
        // The response may be null; the error branch handles that case and falls back to a generic
        // message.
        IdpResponse response = IdpResponse.fromResultIntent(data);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
        FirebaseUser user = auth.getCurrentUser();

        // 345 is the request code of the sign-in flow started in onDonePressed
        if (resultCode == RESULT_OK && requestCode == 345 && user != null) {
            String currentName = user.getDisplayName();
            // Null or whitespace-only names count as missing.
            boolean missingName = currentName == null || StringsKt.isBlank(currentName);

            if (!missingName) {
                String displayName = user.getDisplayName();
                if (displayName == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(displayName, "user.displayName!!");
                // A user who already has a name skips the profile entry screen and goes straight
                // to the server update.
                this.updateDisplayName(user, displayName);
            } else {
                // A user without a name is sent to enter one, and this screen finishes so it is
                // not returned to.
                ProfileEntryActivity.Companion.startProfileEntryActivity(this);
                this.finish();
            }
        } else {
            View content = this.findViewById(android.R.id.content);
            StringBuilder builder = new StringBuilder();
            String message = null;
            // The message comes from the Exception returned by response.d() when there is one;
            // otherwise "Unknown error" is used, giving "Unknown error Try again later".
            if (response != null) {
                Exception error = response.d();
                if (error != null) {
                    message = error.getMessage();
                }
            }

            if (message == null) {
                message = "Unknown error";
            }
            Snackbar.make(content, builder.append(message).append(" Try again later").toString(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists before any slide is added, so later lookups through getDialog succeed.
        this.dialog = new LoadingDialog(this);
        this.addSlide(IntroSlides.Factory.newInstance(R.drawable.mobile_main, "Welcome to CleanCity", "No more waste in Sialkot, Help us in cleaning the city in few steps"));
        this.addSlide(IntroSlides.Factory.newInstance(R.drawable.mobile_location, "Step 1", "Provide location of waste along with any street# or building# etc nearby to waste site"));
        this.addSlide(IntroSlides.Factory.newInstance(R.drawable.mobile_image, "Step 2", "Capture a photo of waste site and verify the complain details."));
        this.addSlide(IntroSlides.Factory.newInstance(R.drawable.mobile_success, "Final Step", "Your complain will be delivered to CleanCity, Prior to use the app We need to verify your phone number."));
        // With skipping turned off, the done button, and so sign-in, is the only way forward.
        this.showSkipButton(false);
        this.setSeparatorColor(ColorResolver.resolve(this, android.R.color.transparent));
        this.setBarColor(ColorResolver.resolve(this, R.color.grayTransparent));
        this.setColorDoneText(ColorResolver.resolve(this, R.color.white));
        this.setNextArrowColor(ColorResolver.resolve(this, R.color.white));
        this.setIndicatorColor(ColorResolver.resolve(this, R.color.colorAccent), ColorResolver.resolve(this, R.color.white));
        this.setDoneText("OK");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down so the dialog is not left showing when the
        // activity goes away.
        LoadingDialog loadingDialog = this.dialog;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        Intrinsics.checkNotNullParameter(currentFragment, "currentFragment");
        View doneButton = this.doneButton;
        Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");
        // Disabled so a second tap cannot launch the flow twice while sign-in is open;
        // onActivityResult enables it again.
        doneButton.setEnabled(false);
        this.startActivityForResult(this.signInIntent, 345);
        // The flag is set as soon as sign-in starts, whatever the result turns out to be.
        App.Companion.getPrefs().setIntroShown(true);
    }

    private final void updateDisplayName(FirebaseUser user, String name) {
        LoadingDialog loadingDialog = this.dialog;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        // Shown before the token request so the user waits while the update runs. UpdateCallback
        // dismisses it on failure, and onDestroy dismisses it otherwise.
        LoadingDialog.show$default(loadingDialog, "Please wait!", null, false, 6, null);

        // getIdToken(false) does not force a token refresh. The listener receives this activity,
        // the user and the name.
        user.getIdToken(false).addOnCompleteListener(new PhoneAuthCompleteListener(this, user, name));
    }

    /**
     * Static accessor that the sign-in callbacks use to reach the dialog. It throws if onCreate
     * has not run.
     */
    public static final LoadingDialog getDialog(StartUpActivity activity) {
        LoadingDialog loadingDialog = activity.dialog;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        return loadingDialog;
    }
}
