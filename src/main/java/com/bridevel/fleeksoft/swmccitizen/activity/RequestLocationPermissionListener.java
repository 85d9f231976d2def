/*
 * Asks for fine location permission on click. The system delivers the answer to MainActivity's
 * permission-result callback with request code 89.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

final class RequestLocationPermissionListener implements View.OnClickListener {
   final MainActivity activity;

   RequestLocationPermissionListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 89);
   }
}
