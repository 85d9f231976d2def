/*
 * Drives the sign-in flow with Robolectric. Robolectric records the activities a screen starts
 * instead of launching them, so each test builds the next screen from the recorded intent and
 * hands results back by hand. introDoneAndSignedIn goes from the splash to the intro and pages to
 * the end, then presses done, types a phone and returns the sign-in result to StartUpActivity. The
 * tests then check where the flow goes next: main for a known phone or an already stored user,
 * profile entry for a new phone, and a retry prompt after a cancelled sign-in.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.firebase.ui.auth.PhoneSignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() throws Exception {
        // Called before every test; the returned server is not kept, since these tests act only
        // through the screens.
        Backend.server();
    }

    /** From the launcher through the intro to the sign-in screen, where the phone is typed. */
    private StartUpActivity introDoneAndSignedIn(String phone, int[] resultCode, Intent[] result) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks queued on the main thread, so the splash has recorded its start of the
        // intro before it is read.
        ShadowLooper.idleMainLooper();
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartUpActivity.class.getName(), intro.getComponent().getClassName());
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, intro).setup().get();
        ViewPager pager = startUp.pager;
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages; the done button is checked to be visible once
        // that page is current.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, startUp.doneButton.getVisibility());
        startUp.doneButton.performClick();
        // The done press starts sign-in for a result; reusing its intent gives the sign-in screen
        // exactly the extras StartUpActivity sent.
        Intent signIn = shadowOf(startUp).getNextStartedActivityForResult().intent;
        PhoneSignInActivity screen = Robolectric.buildActivity(PhoneSignInActivity.class, signIn).setup().get();
        screen.phone.setText(phone);
        screen.verify.performClick();
        // No result travels between activities here. The code and intent are copied out through
        // the one-element arrays for the caller, then delivered to StartUpActivity by
        // receiveResult.
        resultCode[0] = shadowOf(screen).getResultCode();
        result[0] = shadowOf(screen).getResultIntent();
        shadowOf(startUp).receiveResult(signIn, resultCode[0], result[0]);
        return startUp;
    }

    @Test
    public void knownPhoneEndsOnMainWithTheUserStored() throws Exception {
        // Creates an account for the phone with a display name and then signs out, so the sign-in
        // below meets an existing profile; the helper types the same number in local form.
        FirebaseAuth.getInstance().signInWithPhoneNumber("+923001234567")
                .updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ali Raza").a());
        FirebaseAuth.getInstance().signOut();
        int[] code = new int[1];
        Intent[] data = new Intent[1];
        StartUpActivity startUp = introDoneAndSignedIn("03001234567", code, data);
        assertEquals(Activity.RESULT_OK, code[0]);
        // Polls because the move to main follows the backend's answer instead of happening within
        // the click.
        Backend.until(() -> startUp.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+923001234567", App.Companion.getPrefs().getUser().getPhone());
        assertTrue(App.Companion.getPrefs().getUser().getUserId() > 1);
    }

    @Test
    public void newPhoneEndsOnNameEntry() throws Exception {
        int[] code = new int[1];
        Intent[] data = new Intent[1];
        // No account was made for this phone, so isFinishing is checked at once, without the
        // polling the known phone needs.
        StartUpActivity startUp = introDoneAndSignedIn("03007654321", code, data);
        assertEquals(ProfileEntryActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startUp.isFinishing());
    }

    @Test
    public void cancelledSignInAsksToTryAgain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Calls onDonePressed directly with an unattached Fragment, skipping the paging the helper
        // does.
        startUp.onDonePressed(new androidx.fragment.app.Fragment());
        Intent signIn = shadowOf(startUp).getNextStartedActivityForResult().intent;
        // A cancelled result with no data intent; the snackbar and a re-enabled done button are
        // then read after the looper idles.
        shadowOf(startUp).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        TextView snackbarText = startUp.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("Unknown error Try again later", snackbarText.getText().toString());
        assertTrue(startUp.doneButton.isEnabled());
    }

    @Test
    public void storedUserGoesStraightToMain() throws Exception {
        // The splash must start main during setup itself, because the check follows without idling
        // the looper.
        Backend.signIn("+923001112223", "Sana Malik");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
