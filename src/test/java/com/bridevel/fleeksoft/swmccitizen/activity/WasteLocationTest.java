/*
 * Exercises WasteLocationActivity, where a signed-in user picks the spot of a waste complaint on a
 * map. The tests use a test server and Robolectric's location, permission, dialog and toast
 * shadows. setUp grants location permissions, opens the screen through open() with a stored last
 * fix, sends a live GPS fix and waits until the view model's state is a success. The tests then
 * drag the map camera and read the status views, pin and next button, or walk the path from
 * confirm through the notice dialog and camera to review. That path is also run with the activity
 * recreated while the camera is out. The server is kept so a test can make it fail.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Backend;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.Result;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CardItem;
import unnamed.PermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class WasteLocationTest {
    /** Inside UC-1 Saddar of the stand-in's data. */
    private static final double LAT = 34.445454;
    /**
     * Tests move only the latitude, so every spot used here shares this longitude.
     */
    private static final double LNG = 74.44546;
    /**
     * Returned by Backend.server() in setUp; a test calls setFailure on it to make later requests
     * fail.
     */
    private backend.BackendServer server;
    private Application app;
    /**
     * Kept so a test can push a later fix after setUp.
     */
    private ShadowLocationManager locations;
    /**
     * Kept so a test can drive pause, stop, save and destroy on the screen opened in setUp.
     */
    private ActivityController<WasteLocationActivity> controller;
    private WasteLocationActivity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Backend.signIn("+923001234567", "Ali Raza");
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the screen is built, so it can take fixes
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Enabled before the screen opens, since the fix below is sent on this provider.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controller = open(LAT, LNG);
        activity = controller.get();
        // The live fix arrives only after setup, and idling the main looper delivers it before the
        // map is read.
        locations.simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        map = WasteLocationActivity.getMap(activity);
        // Waits for a settled success so each test starts from the same state instead of racing
        // the server.
        Backend.until(() -> activity.getWasteLocationViewModel().getState().getValue() instanceof Result.Success);
    }

    /** Opens the screen with the device's last known fix there; waits for the councils and that spot. */
    private static ActivityController<WasteLocationActivity> open(double lat, double lng) throws Exception {
        Location known = new Location(LocationManager.GPS_PROVIDER);
        known.setLatitude(lat);
        known.setLongitude(lng);
        App.Companion.getPrefs().setLastLocation(known);
        ActivityController<WasteLocationActivity> screen = Robolectric.buildActivity(WasteLocationActivity.class).setup();
        // Backend.until polls until both hold. The state check is "not Idle" rather than
        // "Success", so the wait also ends on a refused or unknown spot.
        Backend.until(() -> screen.get().getWasteLocationViewModel().getResultLiveData().getValue() instanceof Result.Success
                && !(screen.get().getWasteLocationViewModel().getState().getValue() instanceof Result.Idle));
        return screen;
    }

    @Test
    public void spotPickedWhileTheCouncilsLoadWaitsForThem() throws Exception {
        // setUp opened the screen inside UC-1 while the councils came from the server.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // From here the server fails, yet the assertions below expect both new screens to place
        // the spot without an error dialog.
        server.setFailure("Server is down");
        assertEquals("UC-1 Saddar", open(LAT, LNG).get().getBinding().statusTitleUc.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // About 0.0055 degrees of latitude north of LAT, a spot the test expects no council to
        // cover.
        WasteLocationActivity outside = open(34.4510, LNG).get();
        assertEquals("No union council of the city covers this location", outside.getBinding().statusTitle.getText().toString());
    }

    /**
     * Moves the map camera to target and polls until the state leaves Idle, so callers read the
     * views only after the new spot has been evaluated.
     */
    private void dragTo(LatLng target) throws Exception {
        map.drag(target);
        Backend.until(() -> !(activity.getWasteLocationViewModel().getState().getValue() instanceof Result.Idle));
    }

    @Test
    public void idleCameraAtTheFixShowsTheCouncilAndSupervisor() throws Exception {
        // Opening centres the camera on the fix at zoom 19; only the latitude is compared, to
        // within 1e-6.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(19f, map.getCameraPosition().zoom, 0f);
        java.util.Set<String> titles = new java.util.HashSet<>();
        // Collecting titles into a set ignores marker order and repeats; both councils are
        // expected to be drawn, though the fix lies in only one.
        map.getMarkers().forEach(marker -> titles.add(marker.getTitle()));
        assertEquals(java.util.Set.of("UC-1 Saddar", "UC-2 Gulberg"), titles);
        // 0.0003 degrees of latitude is about 33 m north of the fix; the test expects it inside
        // UC-1 and close enough to be accepted.
        dragTo(new LatLng(LAT + 0.0003, LNG));
        assertEquals("UC-1 Saddar", activity.getBinding().statusTitleUc.getText().toString());
        assertEquals("Asif Khan", activity.getBinding().statusTitleSupervisor.getText().toString());
        // The supervisor's phone is carried as the call button's tag rather than as visible text.
        assertEquals("03001234567", activity.getBinding().fabPhone.getTag());
        assertTrue(activity.getBinding().buttonNext.isEnabled());
        // The supervisor's id is expected in the complaint model as well as on screen.
        assertEquals(11, activity.getComplainModel().getSupervisorId());
        // The expected address is the two coordinates joined by a comma and a space, in Java's
        // default double formatting.
        assertEquals((LAT + 0.0003) + ", " + LNG, activity.getBinding().textAddressDetail.getText().toString());
    }

    @Test
    public void farTargetIsRefusedWithTheRedPin() throws Exception {
        // 0.00135 degrees of latitude is about 150 m, which the test expects to be refused, while
        // 0.0003 (about 33 m) is accepted.
        dragTo(new LatLng(LAT + 0.00135, LNG));
        assertEquals("You can complain only for nearby waste", activity.getBinding().statusTitle.getText().toString());
        // getCreatedFromResId tells which drawable resource the pin image was made from, so the
        // red marker is checked by its id.
        assertEquals(R.drawable.ic_marker_red, shadowOf(activity.getBinding().imageViewPin.getDrawable()).getCreatedFromResId());
        assertTrue(!activity.getBinding().buttonNext.isEnabled());
    }

    /** Picks a spot, confirms it with a landmark and opens the camera; returns its intent. */
    private Intent takePhoto() throws Exception {
        dragTo(new LatLng(LAT + 0.0003, LNG));
        // Camera and storage are granted just before confirming, so confirm goes to the notice
        // dialog; without them it opens a permission request, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Next opens the detail entry; the landmark typed here is expected to reach the review
        // screen's model.
        activity.getBinding().buttonNext.performClick();
        activity.getBinding().editAdditionalDetail.setText("Near the mosque");
        activity.getBinding().btnConfirmLocation.performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please take clear image of the waste and make sure you have a separate container to shift the waste",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // The neutral button closes the notice; after the looper idles, the image-capture intent
        // has been started for a result.
        notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        return capture;
    }

    /** The review screen that the photo opened, with the spot picked on the map. */
    private static void reviewed(WasteLocationActivity screen) {
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComplainReviewActivity.class.getName(), review.getComponent().getClassName());
        // The model travels as a Parcelable under EXTRA_TEXT; its latitude must be the dragged
        // spot to within 1e-9, not any device fix.
        CardItem model = review.getParcelableExtra(Intent.EXTRA_TEXT);
        assertEquals("UC-1 Saddar", model.getUcName());
        assertEquals("Near the mosque", model.getLandmark());
        assertEquals(LAT + 0.0003, model.getLatitude(), 1e-9);
    }

    @Test
    public void confirmTakesThePhotoAndOpensTheReview() throws Exception {
        Intent capture = takePhoto();
        // A later fix of the device leaves the spot picked on the map.
        Location later = new Location(LocationManager.GPS_PROVIDER);
        later.setLatitude(LAT - 0.0002);
        later.setLongitude(LNG);
        // Both the wall-clock time and the elapsed realtime are set one minute ahead, making this
        // fix newer than the setUp fix by either clock.
        later.setTime(System.currentTimeMillis() + 60000);
        later.setElapsedRealtimeNanos(60_000_000_000L);
        locations.simulateLocation(later);
        ShadowLooper.idleMainLooper();
        // The camera answers success with no data intent; the review must still hold the spot
        // 0.0003 north, not this fix 0.0002 south.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        reviewed(activity);
    }

    @Test
    public void screenRecreatedWhileTheCameraIsOpenKeepsThePhotoAndSpot() throws Exception {
        Intent capture = takePhoto();
        // The system ends the screen while the camera is open and creates it again for the result.
        android.os.Bundle saved = new android.os.Bundle();
        // Runs the lifecycle down in the system's order, saving state before destroy, so the
        // Bundle holds what the screen writes in onSaveInstanceState.
        controller.pause().stop().saveInstanceState(saved).destroy();
        // A new activity is created from the saved Bundle and only started, not resumed, before
        // the camera result reaches it.
        WasteLocationActivity recreated = Robolectric.buildActivity(WasteLocationActivity.class).create(saved).start().get();
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null);
        reviewed(recreated);
    }

    @Test
    public void deniedPermissionsShowTheToast() throws Exception {
        dragTo(new LatLng(LAT + 0.0003, LNG));
        activity.getBinding().btnConfirmLocation.performClick();
        // Without the camera grant, confirm adds a fragment tagged permission_request instead of
        // showing the notice.
        PermissionRequest request = (PermissionRequest) activity.getSupportFragmentManager().findFragmentByTag("permission_request");
        // The result is fed straight to that fragment, with both permissions denied.
        request.onRequestPermissionsResult(4242, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please give complete permissions for CAMERA, LOCATION and EXTERNAL STORAGE then try again", ShadowToast.getTextOfLatestToast());
    }
}
