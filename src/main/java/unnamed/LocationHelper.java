/*
 * Wraps the fused location provider and the location settings client for one context. The
 * constructor builds a request, turns it into a settings request and then creates both clients, so
 * every public method can rely on them. checkLocationSettings checks the device settings. On
 * success it stores the last known location in the app preferences, and on a resolvable failure it
 * starts the resolution dialog. requestLocationUpdates replaces any earlier callback with a new
 * one that uses its own request, and removeLocationUpdates stops it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import androidx.core.content.ContextCompat;
import com.bridevel.fleeksoft.swmccitizen.App;

public class LocationHelper {

    Context context;
    LocationRequest locationRequest;
    private SettingsClient settingsClient;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private LocationSettingsRequest settingsRequest;

    /**
     * Order matters here. buildSettingsRequest reads locationRequest, so createLocationRequest
     * must run first.
     */
    public LocationHelper(Context context) {
        this.context = context;
        createLocationRequest();
        buildSettingsRequest();
        initClients();
    }

    private void initClients() {
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);
    }

    private void createLocationRequest() {
        LocationRequest lr = new LocationRequest();
        // Priority 100 with a 1000 ms interval and a 3000 ms fastest interval. This request is
        // used only for the settings check, since requestLocationUpdates builds its own.
        lr.setPriority(100);
        lr.setInterval(1000L);
        lr.setFastestInterval(3000L);
        this.locationRequest = lr;
    }

    private void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        builder.setAlwaysShow(true);
        this.settingsRequest = builder.build();
    }

    // ============================
    // دریافت آخرین لوکیشن
    // ============================
    public void getLastLocation(final OnSuccessListener<Location> callback) {
        // The last known location can be null when none is cached, so the callback must handle
        // null, as checkLocationSettings does. Failures are only logged.
        Task<Location> task = locationClient.getLastLocation();

        // موفقیت
        task.addOnSuccessListener(callback);

        // خطا
        task.addOnFailureListener((OnFailureListener) e -> Log.d("GmsLocationHelper", "onFailure: " + e.getMessage()));
    }

    public void requestLocationUpdates(LocationListener listener) {
        // Removing the previous callback first keeps at most one active subscription from this
        // helper. Calling this twice replaces the listener rather than adding a second one.
        if (locationCallback != null && locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }

        // ساخت LocationRequest داخل همین متد
        LocationRequest localRequest = new LocationRequest();
        // Priority 102 with 2000 ms and 6000 ms intervals, independent of the locationRequest
        // field.
        localRequest.setPriority(102);
        localRequest.setInterval(2000L);
        localRequest.setFastestInterval(6000L);

        // چک کردن دسترسی
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse permission granted, it returns silently. The old
            // callback was already removed above, so nothing is delivered until this is called
            // again with permission.
            return;
        }

        // ساخت callback و درخواست دریافت لوکیشن
        locationCallback = new LocationCallbackAdapter(this, listener);
        // A null looper delivers callbacks on the calling thread's looper. This method must
        // therefore be called from a thread that has a Looper, such as the main thread.
        locationClient.requestLocationUpdates(localRequest, locationCallback, null);
    }


    public void checkLocationSettings(Activity activity) {

        // Checks the settings request built in the constructor, not the request used for updates.
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(this.settingsRequest);

        task.addOnSuccessListener((OnSuccessListener<LocationSettingsResponse>) response -> {
            // موفقیت‌آمیز بود
            getLastLocation(location -> {
                if (location != null) {
                    App.Companion.getPrefs().setLastLocation(location);
                }
            });
        });

        task.addOnFailureListener((OnFailureListener) e -> {
            // مشکلی در تنظیمات لوکیشن بود

            int statusCode = ((ApiException) e).getStatusCode();
            // Status codes other than the two handled below are ignored without logging.
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Shows the resolution dialog. The outcome comes back to the activity's
                        // onActivityResult with request code 322.
                        rae.startResolutionForResult(activity, 322);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Log.i("GmsLocationHelper", "PendingIntent unable to execute request.");
                    }
                    break;

                // Code 8502 is only logged, as settings that cannot be fixed from this dialog.
                case 8502:
                    Log.e("GmsLocationHelper", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                    break;
            }
        });
    }

    public void removeLocationUpdates() {
        // Does nothing until requestLocationUpdates has created a callback. The reference is kept
        // after removal, so a later call removes the same callback again.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Receiver for location updates. requestLocationUpdates wraps it, together with this helper,
     * in a LocationCallbackAdapter.
     */
    public interface LocationListener {
        void onLocation(Location location);
    }
}
