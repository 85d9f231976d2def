/*
 * Receives location updates for the waste location screen and stores each non-null location on the
 * activity. The BooleanRef is shared with whoever built this listener, so clearing it here is
 * visible to that code too. The camera therefore jumps once, on the first fix that arrives after
 * the map exists, not necessarily on the very first fix.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import unnamed.LocationHelper;
import kotlin.jvm.internal.Ref;
import unnamed.MiscExtensionsKt;

final class WasteLocationUpdateListener implements LocationHelper.LocationListener {
   final WasteLocationActivity activity;
   final Ref.BooleanRef cameraFlag;

   @Override
   public final void onLocation(Location it) {
      // A null location is ignored, and the last stored location stays in place.
      if (it != null) {
         WasteLocationActivity.setCurrentLocation(this.activity, it);
         // Moves the camera only while the flag is still set, then clears it
         if (WasteLocationActivity.getMap(this.activity) != null && this.cameraFlag.element) {
            GoogleMap map = WasteLocationActivity.getMap(this.activity);
            // The camera is centred on the stored location at zoom 19.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(MiscExtensionsKt.toLatLng(WasteLocationActivity.getCurrentLocation(this.activity)), 19.0F));
            this.cameraFlag.element = false;
         }
      }

   }

   WasteLocationUpdateListener(WasteLocationActivity activity, Ref.BooleanRef cameraFlag) {
      this.activity = activity;
      this.cameraFlag = cameraFlag;
   }
}
