/*
 * On a non-null location fix, stops the app-wide location updates and saves the fix as the last
 * location in preferences. Null fixes are ignored, and updates continue.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.location.Location;

import com.bridevel.fleeksoft.swmccitizen.App;

import unnamed.LocationHelper;

final class LocationUpdateListener implements LocationHelper.LocationListener {
   public static final LocationUpdateListener instance = new LocationUpdateListener();

   @Override
   public final void onLocation(Location location) {
      if (location != null) {
         App.Companion.getComponent().removeLocationUpdates();
         App.Companion.getPrefs().setLastLocation(location);
      }

   }
}
