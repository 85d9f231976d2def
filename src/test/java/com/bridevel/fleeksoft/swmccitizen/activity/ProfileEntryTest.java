/*
 * Robolectric tests for the name entry screen shown after a phone sign-in. setUp signs in only
 * through FirebaseAuth, so no user is stored in the prefs, and then finds the name field, its
 * layout and the submit button. The tests check that short or empty names show an error and save
 * nothing. They also check that a valid name is saved to the prefs, the server and the Firebase
 * display name before MainActivity opens, and that a server failure leaves the form usable.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileEntryTest {
    private backend.BackendServer server;
    private ProfileEntryActivity activity;
    private TextInputEditText name;
    private TextInputLayout layout;
    private Button button;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        FirebaseAuth.getInstance().signInWithPhoneNumber("+923005556667");
        activity = Robolectric.buildActivity(ProfileEntryActivity.class).setup().get();
        name = activity.findViewById(R.id.edit_name);
        layout = activity.findViewById(R.id.input_layout_name);
        button = activity.findViewById(R.id.login_button);
    }

    @Test
    public void shortOrEmptyNamesShowTheError() {
        // Three characters are under the five-character minimum, so the button is disabled and the
        // error appears while typing.
        name.setText("Ali");
        assertFalse(button.isEnabled());
        assertEquals("Please enter minimum 5 character Name", layout.getError().toString());
        name.setText("");
        // The error is cleared first, so the assertion below shows that pressing GO on the
        // keyboard runs the check again for the empty name.
        layout.setError(null);
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("Please enter minimum 5 character Name", layout.getError().toString());
        // No user is stored in the prefs when validation fails.
        assertEquals(null, App.Companion.getPrefs().getUser());
    }

    @Test
    public void validNameIsSavedAndMainOpens() throws Exception {
        name.setText("Ali Raza");
        assertTrue(button.isEnabled());
        button.performClick();
        // Finishing marks the end of the save. The server keeps users keyed by the signed-in phone
        // number.
        Backend.until(() -> activity.isFinishing());
        assertEquals("Ali Raza", App.Companion.getPrefs().getUser().getName());
        assertEquals("Ali Raza", server.users.get("+923005556667").get("name"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ali Raza", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void serverFailureShowsItsMessageAndUnlocksTheForm() throws Exception {
        // The failure makes the save request return this message.
        server.setFailure("Server is down");
        name.setText("Ali Raza");
        button.performClick();
        Backend.until(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Server is down", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the failure, the button and field are enabled again and the screen stays open, so
        // the user can retry.
        assertTrue(button.isEnabled());
        assertTrue(name.isEnabled());
        assertFalse(activity.isFinishing());
    }
}
