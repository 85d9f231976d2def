/*
 * Stateless, so one shared INSTANCE serves every caller. Both calls go through App.Companion, so
 * the app's component and prefs must be set up before a fix arrives. A fix delivered after updates
 * are removed is handled the same way.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.location.Location;

import com.bridevel.fleeksoft.swmccitizen.App;

import unnamed.LocationHelper;

final class PermissionGrantedLocationListener implements LocationHelper.LocationListener {
    public static final PermissionGrantedLocationListener INSTANCE = new PermissionGrantedLocationListener();

    /**
     * Null locations are ignored; the first real fix stops further updates and is saved to the
     * repository.
     */
    @Override
    public final void onLocation(Location location) {
        if (location != null) {
            App.Companion.getComponent().removeLocationUpdates();
            App.Companion.getPrefs().setLastLocation(location);
        }
    }
}
