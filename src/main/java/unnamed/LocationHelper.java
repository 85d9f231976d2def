package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.bridevel.fleeksoft.swmccitizen.App;

/**
 * Wraps the location and settings clients. The field request is used only by the settings check,
 * and update requests build their own.
 */
public class LocationHelper {

    Context context;
    LocationRequest locationRequest;
    private com.google.android.gms.location.l settingsClient;
    private com.google.android.gms.location.b locationClient;
    private com.google.android.gms.location.d locationCallback;
    private com.google.android.gms.location.g settingsRequest;

    /**
     * Order matters: buildSettingsRequest reads locationRequest, so createLocationRequest has to
     * run first or a null request is added.
     */
    public LocationHelper(Context context) {
        this.context = context;
        createLocationRequest();
        buildSettingsRequest();
        initClients();
    }

    private void initClients() {
        locationClient = com.google.android.gms.location.f.a(context);
        settingsClient = com.google.android.gms.location.f.b(context);
    }

    private void createLocationRequest() {
        LocationRequest lr = new LocationRequest();
        lr.e(100);
        lr.b(1000L);
        lr.c(3000L);
        this.locationRequest = lr;
    }

    private void buildSettingsRequest() {
        com.google.android.gms.location.g.a builder = new com.google.android.gms.location.g.a();
        builder.a(this.locationRequest);
        builder.a(true);
        this.settingsRequest = builder.a();
    }

    // ============================
    // دریافت آخرین لوکیشن
    // ============================
    public void getLastLocation(final com.google.android.gms.tasks.e<Location> callback) {
        // Failures are only logged, so the callback runs only on success.
        com.google.android.gms.tasks.g task = locationClient.i();

        // موفقیت
        task.a(callback);

        // خطا
        task.a((com.google.android.gms.tasks.d) e -> Log.d("GmsLocationHelper", "onFailure: " + e.getMessage()));
    }

    /**
     * At most one callback stays registered, because any previous callback is removed before a new
     * one is added.
     */
    public void requestLocationUpdates(LocationListener listener) {
        if (locationCallback != null && locationClient != null) {
            locationClient.a(locationCallback);
        }

        // ساخت LocationRequest داخل همین متد
        LocationRequest localRequest = new LocationRequest();
        localRequest.e(102);
        localRequest.b(2000L);
        localRequest.c(6000L);

        // چک کردن دسترسی
        if (PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // ساخت callback و درخواست دریافت لوکیشن
        locationCallback = new LocationCallbackAdapter(this, listener);
        locationClient.a(localRequest, locationCallback, null);
    }


    public void checkLocationSettings(Activity activity) {

        // A passing check fetches the last known location. Only a non-null result is passed to the
        // repository.
        com.google.android.gms.tasks.g task = settingsClient.a(this.settingsRequest);

        task.a((com.google.android.gms.tasks.e<com.google.android.gms.location.h>) response -> {
            // موفقیت‌آمیز بود
            getLastLocation(location -> {
                if (location != null) {
                    App.Companion.getRepoLazy().updateLocation(location);
                }
            });
        });

        task.a((com.google.android.gms.tasks.d) e -> {
            // مشکلی در تنظیمات لوکیشن بود

            int statusCode = ((ApiException) e).a();
            switch (statusCode) {
                // Only this code is cast to ResolvableApiException and resolved against the given
                // activity.
                case 6:
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        rae.a(activity, 322);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Log.i("GmsLocationHelper", "PendingIntent unable to execute request.");
                    }
                    break;

                // Any other status code is ignored without logging.
                case 8502:
                    Log.e("GmsLocationHelper", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                    break;
            }
        });
    }

    /**
     * Safe to call before any request, because both references are null-checked.
     */
    public void removeLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.a(locationCallback);
        }
    }

    public interface LocationListener {
        void onLocation(Location location);
    }
}
