/*
 * On click in MainActivity, acts only when the activity's location-permission check returns true.
 * If the city-restriction notice has not been shown yet, it shows that dialog. Otherwise it opens
 * WasteLocationActivity. When the check returns false, this listener does nothing.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bridevel.fleeksoft.swmccitizen.App;

final class OpenWasteLocationListener implements View.OnClickListener {
   final MainActivity activity;

   OpenWasteLocationListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (MainActivity.accessCheckLocationPermission(this.activity)) {
         if (!App.Companion.getPrefs().isCityRestrictShown()) {
            this.activity.showCityRestrictDialog();
         } else {
            Activity hostActivity = this.activity;
            Intent intent = new Intent(hostActivity, WasteLocationActivity.class);
            hostActivity.startActivity(intent);
         }
      }

   }
}
