/*
 * Checks AppPrefs and App's companion accessors. App must hand out the same instances on each
 * call, and a stored user reads back only when its id, phone and token pass the read rules.
 * Clearing the user resets the token and id parameters, and values must not appear as plain text
 * in the package's "_secure" shared preferences. A saved last location replaces the fixed default
 * that getMockLocation returns.
 */
package com.bridevel.fleeksoft.swmccitizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.User;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    /**
     * Fixed name for every user; callers vary only the fields that the read-back rules check.
     */
    private static User user(long id, String phone, String token) {
        User user = new User();
        user.setUserId(id);
        user.setName("Ali Raza");
        user.setPhone(phone);
        user.setAuthToken(token);
        return user;
    }

    @Test
    public void appStartsWithItsObjectsReachable() {
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
        assertSame(App.Companion.getPrefs(), App.Companion.getPrefs());
        assertNotNull(App.Companion.getComponent());
        // The companion's getRepo and the static getRepository must return the same repository
        // instance.
        assertSame(App.Companion.getRepo(), App.getRepository());
    }

    @Test
    public void storedUserReadsBackOnlyUnderItsRules() {
        AppPrefs prefs = App.Companion.getPrefs();
        prefs.setUser(user(7, "+923001234567", "token-1"));
        User read = prefs.getUser();
        assertEquals("Ali Raza", read.getName());
        assertEquals("+923001234567", read.getPhone());
        assertEquals(7, read.getUserId());
        // The auth parameters carry the id as a string, so 7 becomes "7".
        assertEquals("7", prefs.getAuthParams().get("user_id"));

        // Each save below breaks one rule (an id of 1, a blank phone, an empty token) and each
        // must read back as null.
        prefs.setUser(user(1, "+923001234567", "token-1"));
        assertNull(prefs.getUser());
        prefs.setUser(user(7, " ", "token-1"));
        assertNull(prefs.getUser());
        prefs.setUser(user(7, "+923001234567", ""));
        assertNull(prefs.getUser());

        // After clearing, the token reads as an empty string and the id parameter as "0", not
        // null.
        prefs.setUser(null);
        assertNull(prefs.getUser());
        assertEquals("", prefs.getAuthToken());
        assertEquals("0", prefs.getAuthParams().get("user_id"));
    }

    @Test
    public void storedFileHoldsNoPlainValue() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPrefs(context).setUser(user(7, "+923001234567", "secret-token"));
        // Reads the raw stored map from the preferences file named after the package plus
        // "_secure".
        String text = context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE).getAll().toString();
        // The user_id key may appear, but the token, name and phone digits must not, so values are
        // stored in a transformed form.
        assertTrue(text, text.contains("user_id"));
        assertFalse(text, text.contains("secret-token") || text.contains("Ali Raza") || text.contains("3001234567"));
    }

    @Test
    public void lastLocationRoundTripsAfterTheDefault() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        // Before any location is saved, getMockLocation returns a fixed default point.
        assertEquals(34.445454, prefs.getMockLocation().getLatitude(), 1e-5);
        Location location = new Location("gps");
        location.setLatitude(31.5204);
        location.setLongitude(74.3587);
        // Once saved, the same getter returns the saved point, matched within 1e-5 degrees.
        prefs.setLastLocation(location);
        assertEquals(31.5204, prefs.getMockLocation().getLatitude(), 1e-5);
        assertEquals(74.3587, prefs.getMockLocation().getLongitude(), 1e-5);
    }
}
