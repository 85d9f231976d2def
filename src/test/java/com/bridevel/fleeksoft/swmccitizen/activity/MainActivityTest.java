/*
 * Robolectric tests for MainActivity. They cover how it handles location permission and fixes,
 * which the activity stores in the app's prefs as the mock location, and the path from
 * SplashActivity to the location settings screen. They also cover the permission request and its
 * rationale snackbar, button navigation, the one-time city notice before the map, and the in-app
 * update flow. Each test sets up shadows of the application, the location manager and the main
 * looper, then builds the activity. The update object from AppUpdateManagerFactory.create(app) is
 * the one the activity sees, and its pending update is cleared after every test.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.User;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private User user;
    private Application app;

    @Before
    public void setUp() throws Exception {
        Backend.server();
        user = Backend.signIn("+923001234567", "Ali Raza");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void noUpdate() {
        // Clearing the update keeps a leftover update from reaching the next test's MainActivity.
        AppUpdateManagerFactory.create(app).setUpdate(null);
    }

    /**
     * Each fix is stamped with the current time.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private String snackbarText(MainActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void grantedLocationStoresTheFirstFixAndStopsUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known fix is what the activity stores right after starting.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(33.0, 73.0));
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the activity subscribes to a messaging topic named after the user's id.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("citizen-" + user.getUserId()));
        assertEquals(33.0, App.Companion.getPrefs().getMockLocation().getLatitude(), 1e-4);
        // Idling the looper delivers each simulated fix. The first one replaces the stored
        // latitude with 34.4461. The second, 31.5, is not stored because updates stop after the
        // first fix, so the assertion still reads 34.4461.
        locations.simulateLocation(fix(34.4461, 74.4461));
        ShadowLooper.idleMainLooper();
        locations.simulateLocation(fix(31.5, 74.3));
        ShadowLooper.idleMainLooper();
        assertEquals(34.4461, App.Companion.getPrefs().getMockLocation().getLatitude(), 1e-4);
    }

    @Test
    public void locationOffOpensItsSettingsFromTheLauncher() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With both GPS and network providers off, the activity has no location source.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The screen is entered through the launcher: SplashActivity's started intent builds
        // MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The check for location being off runs after posted work, so the looper is idled before
        // reading the started intent.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(322, settings.requestCode);
    }

    @Test
    public void deniedLocationAsksOrExplains() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a granted permission, the first start requests it with this request code.
        assertEquals(89, shadowOf(activity).getLastRequestedPermission().requestCode);
        // When the rationale is due, the next activity shows an explaining snackbar instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MainActivity explained = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("To help in getting your Union Council, Allow SWMC App location permission", snackbarText(explained));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The arrays are parallel: buttons[i] must start screens[i].
        int[] buttons = {R.id.profile_button, R.id.history_button, R.id.layout_my_complains, R.id.layout_post_feedback};
        Class<?>[] screens = {ProfileActivity.class, ComplainHistoryActivity.class, ComplainsActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.layout_share_app).performClick();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; its text
        // contains the app's package name.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void cityNoticeShowsOnceAndConfirmingOpensTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press shows the city notice and starts no screen.
        activity.findViewById(R.id.layout_post_complain).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        notice.findViewById(R.id.dialog_confirm_btn).performClick();
        // Confirming stores the shown flag and opens the map, so the second press below goes
        // straight to the map with no dialog.
        assertTrue(App.Companion.getPrefs().isCityRestrictShown());
        assertEquals(WasteLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_post_complain).performClick();
        assertEquals(WasteLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void availableUpdateIsDownloadedAndRestartCompletesIt() {
        AppUpdateManager updates = AppUpdateManagerFactory.create(app);
        // Setting an install status makes an update available to the activity.
        updates.setUpdate(InstallStatus.UNKNOWN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity started the update flow with its own request code.
        assertEquals(activity.getUpdateRequestCode(), updates.getFlowRequestCode());
        // Idling delivers the downloaded state, which shows the restart snackbar.
        ShadowLooper.idleMainLooper();
        assertEquals("An update has just been downloaded.", snackbarText(activity));
        // The snackbar's action completes the update, so the install status becomes INSTALLED.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(InstallStatus.INSTALLED, updates.getAppUpdateInfo().getResult().installStatus());
    }
}
