/*
 * Robolectric tests for the profile screen of a signed-in user, using its view binding. The name
 * field is edited through one button whose tag tracks the mode: the first press unlocks the field
 * and a later press validates and saves it. The tests check the displayed phone number, that
 * invalid or unchanged names send nothing, and that a new name reaches the server, the prefs and
 * the Firebase display name. They also check that logout clears the stored user and the server
 * token, then restarts at SplashActivity, which sends a signed-out user to StartUpActivity.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.firebase.auth.FirebaseAuth;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityProfileBinding;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private BackendServer server;
    private ProfileActivity activity;
    private ActivityProfileBinding binding;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Backend.signIn("+923001234567", "Ali Raza");
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        binding = activity.getBinding();
    }

    @Test
    public void showsTheNameAndTheLocalPhone() {
        assertEquals("Ali Raza", binding.tvUsername.getText().toString());
        // The stored international number is shown in local form, with a leading zero in place of
        // the country prefix.
        assertEquals("03001234567", binding.tvPhoneNumber.getText().toString());
    }

    @Test
    public void shortOrUnchangedNamesMakeNoRequest() {
        // The first press unlocks the field for editing.
        binding.editNameButton.performClick();
        assertTrue(binding.name.isEnabled());
        // Four characters are under the five-character minimum, so the press shows the error and
        // the field stays editable.
        binding.name.setText("Abcd");
        binding.editNameButton.performClick();
        assertEquals("Please enter minimum 5 character Full Name", binding.inputLayoutName.getError().toString());
        // A name equal to the stored one is not sent: the button returns to "edit", the field
        // locks and the server keeps the old value.
        binding.name.setText("Ali Raza");
        binding.editNameButton.performClick();
        assertEquals("edit", binding.editNameButton.getTag());
        assertFalse(binding.name.isEnabled());
        assertEquals("Ali Raza", server.users.get("+923001234567").get("name"));
    }

    @Test
    public void newNameIsSavedAndTheFieldLocks() throws Exception {
        binding.editNameButton.performClick();
        // A change of case alone is a new name too.
        binding.name.setText("ALI RAZA");
        binding.editNameButton.performClick();
        // The tag returns to "edit" only when the save has finished, so the test waits on it.
        Backend.until(() -> "edit".equals(binding.editNameButton.getTag()));
        assertFalse(binding.name.isEnabled());
        assertEquals("ALI RAZA", server.users.get("+923001234567").get("name"));
        assertEquals("ALI RAZA", App.Companion.getPrefs().getUser().getName());
        assertEquals("ALI RAZA", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void logoutClearsTheUserAndTheLauncherShowsTheIntro() throws Exception {
        // Calling onOptionsItemSelected with the logout id runs the same handler a menu tap would.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.logout));
        // The progress bar shows at once and no snackbar appears, since the logout has not failed.
        assertEquals(android.view.View.VISIBLE, binding.loginProgress.getVisibility());
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        Backend.until(() -> activity.isFinishing());
        assertNull(App.Companion.getPrefs().getUser());
        // Logging out removes the user's authToken on the server.
        assertFalse(server.users.get("+923001234567").containsKey("authToken"));
        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Idling the looper runs the splash screen's routing; with no stored user it opens
        // StartUpActivity.
        ShadowLooper.idleMainLooper();
        assertEquals(StartUpActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
