/*
 * Play services location callback that, for each result, saves the last location's coordinates to
 * app preferences and forwards that location to a LocationHelper listener, logging availability
 * changes and results under the GmsLocationHelper tag.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.bridevel.fleeksoft.swmccitizen.App;

class LocationCallbackAdapter extends LocationCallback {
   final LocationHelper.LocationListener listener;
   final LocationHelper owner;

   LocationCallbackAdapter(LocationHelper owner, LocationHelper.LocationListener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public void onLocationAvailability(LocationAvailability availability) {
      String message = "onLocationAvailability() called with: locationAvailability = [" + availability + ']';
      Log.d("GmsLocationHelper", message);
   }

   @Override
   public void onLocationResult(LocationResult result) {
      Location location = result.getLastLocation();
      if (location != null) {
         // Store a copy carrying only the coordinates
         Location copy = new Location("fake");
         // Only latitude and longitude are set, so the time, accuracy and other fields of the
         // original are not stored in preferences.
         copy.setLatitude(location.getLatitude());
         copy.setLongitude(location.getLongitude());
         App.Companion.getPrefs().setLastLocation(copy);
      }

      // The listener is called even when getLastLocation returned null, so it must handle a null
      // location; only the preference update is skipped.
      this.listener.onLocation(location);
      String message = "onLocationResult() called with: locationResult = [" + result + ']';
      Log.d("GmsLocationHelper", message);
   }
}
