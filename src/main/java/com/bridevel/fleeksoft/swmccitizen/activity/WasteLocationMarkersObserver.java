/*
 * Tracks the loading of map markers on the waste location screen. Idle shows the progress
 * indicator and dims and disables Next. Error hides the indicator, keeps Next disabled and toasts
 * the message. Any other Result hides the indicator, enables Next at full opacity and adds each
 * marker option from the view model to the map.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.bridevel.fleeksoft.swmccitizen.Result;

import unnamed.MiscExtensionsKt;

final class WasteLocationMarkersObserver<T> implements Observer<Result<String>> {
   final WasteLocationActivity activity;

   @Override
   public final void onChanged(Result<String> result) {
      if (result instanceof Result.Idle) {
         this.activity.getBinding().progressIndicator.show();
         Button buttonNext = this.activity.getBinding().buttonNext;
         buttonNext.setEnabled(false);
         buttonNext = this.activity.getBinding().buttonNext;
         // An alpha of 0.4 dims the disabled button, and 1.0 restores it.
         buttonNext.setAlpha(0.4F);
      } else if (result instanceof Result.Error) {
         this.activity.getBinding().progressIndicator.hide();
         Button buttonNext = this.activity.getBinding().buttonNext;
         buttonNext.setEnabled(false);
         buttonNext = this.activity.getBinding().buttonNext;
         buttonNext.setAlpha(0.4F);
         MiscExtensionsKt.toast$default(this.activity, "Data load Error: " + result.getMessage(), 0, 2, null);
      } else {
         this.activity.getBinding().progressIndicator.hide();
         Button buttonNext = this.activity.getBinding().buttonNext;
         buttonNext.setEnabled(true);
         buttonNext = this.activity.getBinding().buttonNext;
         buttonNext.setAlpha(1.0F);
         // Markers are added only if the map already exists. When it is null they are skipped, and
         // this method does not add them later.
         if (WasteLocationActivity.getMap(this.activity) != null) {
            for (com.google.android.gms.maps.model.MarkerOptions marker : this.activity.getWasteLocationViewModel().getMarkerOptions()) {
               GoogleMap map = WasteLocationActivity.getMap(this.activity);
               map.addMarker(marker);
            }
         }
      }

   }

   WasteLocationMarkersObserver(WasteLocationActivity activity) {
      this.activity = activity;
   }
}
