/*
 * When the dialog button is pressed, opens the system details page for this app, where the user
 * can change its permissions.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
   final MainActivity activity;

   OpenAppSettingsListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity hostActivity = this.activity;
      // The package URI built from this app's package name picks which app's details page opens.
      hostActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", hostActivity.getPackageName(), "")));
   }
}
