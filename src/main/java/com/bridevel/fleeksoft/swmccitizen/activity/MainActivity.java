/*
 * Home screen activity that wires the main menu buttons to their screens, requests fine location
 * permission so location updates can start, subscribes the stored user to a per-user push topic,
 * and checks for app updates. onCreate sets the order: the permission check first, then the topic
 * subscription and button listeners, and last the update manager. The update manager is shared
 * state: checkForAppUpdate sets it, onResume queries it again, and the restart action uses it.
 * Helper listener classes reach private members through the static access methods, and views are
 * found through a lazily built id-to-view cache.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.R;
import com.bridevel.fleeksoft.swmccitizen.ViewIds;

import java.util.HashMap;

import unnamed.DialogRef;
import androidx.core.content.ContextCompat;
import unnamed.StringExtensions;
import unnamed.User;

public final class MainActivity extends ToolbarActivity {

    /**
     * Null until checkForAppUpdate runs from onCreate, so every reader checks for null.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Maps a view id to its found view; it is created on the first lookup.
     */
    private HashMap viewCache;
    /**
     * Fixed at 322 in the constructor and read through getUpdateRequestCode.
     */
    private final int updateRequestCode;

    /**
     * Built once per activity instance and handed out through accessInstallStateListener.
     */
    private InstallStateUpdatedListener installStateListener;

    public MainActivity() {
        updateRequestCode = 322;
        installStateListener = new InstallUpdateListener(this);
    }

    /**
     * These static bridges let the separate listener classes call this activity's private members.
     */
    public static final boolean accessCheckLocationPermission(MainActivity activity) {
        return activity.checkLocationPermission();
    }

    public static final InstallStateUpdatedListener accessInstallStateListener(MainActivity activity) {
        return activity.installStateListener;
    }

    public static final AppUpdateManager accessAppUpdateManager(MainActivity activity) {
        return activity.appUpdateManager;
    }

    public static final void accessShowUpdateDownloadedSnackbar(MainActivity activity) {
        activity.showUpdateDownloadedSnackbar();
    }

    /**
     * Checks the fine location permission and starts getting the location when it is granted.
     *
     * @return whether can get location immediately or need permission request and wait.
     */
    private final boolean checkLocationPermission() {
        //checking if fine location permission is allowed by application or not.
        int fineLocationPermissionStatus =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // When permission is granted, it checks the device location settings, starts updates with
        // the shared LocationUpdateListener, and returns true.
        if (fineLocationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            App.Companion.getComponent().checkLocationSettings(this);
            App.Companion.getComponent().requestLocationUpdates(LocationUpdateListener.instance);
            return true;
        }
        // When permission is denied, it either shows an indefinite explanation snackbar whose
        // Allow action goes to RequestLocationPermissionListener, or requests the permission
        // directly with request code 89. Both paths return false, and a direct request answers
        // through onRequestPermissionsResult.
        if (fineLocationPermissionStatus == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                //show reason snackbar
                Snackbar snackbar = Snackbar.make((RelativeLayout) findCachedViewById(ViewIds.main),
                        "To help in getting your Union Council, Allow SWMC App location permission",
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Allow", new RequestLocationPermissionListener(this));
                snackbar.show();
            } else {
                //permission not granted and rationale dialog also not shown.
                //we will now request for permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 89);
            }
            return false;
        }
        //permission is to be requested from android application setting page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reached for any status other than granted or denied; this dialog sends the user to the
        // app settings page through OpenAppSettingsListener.
        builder.setTitle("Location permission is required");
        builder.setMessage("Please Enable location permission from app setting.");
        builder.setPositiveButton("Ok", new OpenAppSettingsListener(this));
        builder.setNegativeButton("Cancel", CancelDialogListener.INSTANCE);
        builder.show();
        return false;
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps RESTART, which completes the
     * pending update through the update manager.
     */
    private final void showUpdateDownloadedSnackbar() {
        Snackbar snackBar = Snackbar.make((RelativeLayout) findCachedViewById(ViewIds.main),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction("RESTART", new CompleteUpdateClickListener(this));
        snackBar.show();
    }

    /**
     * Builds the custom city restriction dialog. The DialogRef starts empty and goes to both
     * button listeners before the dialog exists. It is filled once create() returns, so each
     * listener dismisses the right dialog when clicked.
     */
    public final void showCityRestrictDialog() {
        DialogRef dialogRef = new DialogRef<>();
        dialogRef.dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_city_restrict, null);
        view.findViewById(R.id.dialog_cencel_btn).setOnClickListener(new DismissDialogClickListener(dialogRef));
        view.findViewById(R.id.dialog_confirm_btn).setOnClickListener(new ConfirmCityClickListener(this, dialogRef));
        builder.setView(view);
        AlertDialog cityRestrictDialog = builder.create();
        dialogRef.dialog = cityRestrictDialog;
        Window window = ((AlertDialog) dialogRef.dialog).getWindow();
        // getWindow can return null; in that case the background is left as is. A ColorDrawable of
        // 0 is fully transparent, so only the custom layout shows.
        if (window != null) {
            // transparent background for the custom dialog layout
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ((AlertDialog) dialogRef.dialog).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The boolean result is ignored here; when permission is missing, the outcome of a direct
        // request arrives later in onRequestPermissionsResult.
        checkLocationPermission();

        User currentUser = App.Companion.getPrefs().getUser();
        String userId;
        if (currentUser != null) {
            userId = String.valueOf(currentUser.getUserId());
        } else {
            userId = null;
        }
        // A topic is subscribed only for a stored user whose id text is not blank; for example,
        // user id 42 subscribes to the topic citizen-42.
        if (userId != null && !StringExtensions.isBlank(userId)) {
            //for providing direct notifications.
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            StringBuilder builder = new StringBuilder().append("citizen-");
            User user = App.Companion.getPrefs().getUser();
            // The user is read from preferences a second time, so this throw is hit only if it is
            // gone since the first read.
            if (user == null) {
                throw new NullPointerException();
            }
            firebaseMessaging.subscribeToTopic(builder.append(String.valueOf(user.getUserId())).toString());
        }

        ((ImageButton) findCachedViewById(ViewIds.profile_button)).setOnClickListener(new OpenProfileListener(this));

        ((ImageButton) findCachedViewById(ViewIds.history_button)).setOnClickListener(new OpenComplainHistoryListener(this));

        ((LinearLayout) findCachedViewById(ViewIds.layout_post_complain)).setOnClickListener(new OpenWasteLocationListener(this));

        ((LinearLayout) findCachedViewById(ViewIds.layout_post_feedback)).setOnClickListener(new AboutClickListener(this));

        ((LinearLayout) findCachedViewById(ViewIds.layout_my_complains)).setOnClickListener(new ComplainsClickListener(this));

        ((LinearLayout) findCachedViewById(ViewIds.layout_share_app)).setOnClickListener(new ShareAppClickListener(this));

        // Creates the update manager that onResume and the restart action rely on.
        checkForAppUpdate();
    }

    /**
     * after asking location permission and user accept or decline
     * this method will be called.
     * callback method comes from Activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code is accepted, and only the first result is checked, matching the single
        // permission requested. An empty result array, as when a request is interrupted, starts
        // nothing.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            App.Companion.getComponent().checkLocationSettings(this);
            // This uses a different location listener from the one used when permission was
            // already granted in checkLocationPermission.
            App.Companion.getComponent().requestLocationUpdates(PermissionGrantedLocationListener.INSTANCE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, update info is queried again, so a download that finished while the
        // screen was away still brings up the restart snackbar.
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
            if (appUpdateInfo != null) {
                appUpdateInfo.addOnSuccessListener(new AppUpdateSuccessListener(this));
            }
        }
    }

    /**
     * Replaces any earlier manager with a new one and registers UpdateSuccessListener on its info
     * query; that listener decides what to do with the result.
     */
    public final void checkForAppUpdate() {
        // Creates instance of the manager.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checks the available update information.
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
            if (appUpdateInfo != null) {
                appUpdateInfo.addOnSuccessListener(new UpdateSuccessListener(this));
            }
        }
    }

    public final int getUpdateRequestCode() {
        return updateRequestCode;
    }

    /**
     * Finds a view once and serves later lookups from the cache. A null from findViewById is
     * stored too, but since a null entry counts as a miss, it is looked up again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
