/*
 * Looks up a street address for a map position off the main thread and wraps it in a Response
 * whose flag says whether a line was found.
 */
package unnamed

import android.location.Geocoder
import com.bridevel.fleeksoft.swmccitizen.App
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Street addresses of map spots, from the device's geocoder. */
class AddressRepository {
    class Response(val isSuccessful: Boolean, val data: String?)

    @Suppress("DEPRECATION")
    suspend fun getAddress(location: LatLng): Response = withContext(Dispatchers.IO) {
        try {
            // Asks for at most one result; the lookup blocks, which is why the call runs on
            // Dispatchers.IO.
            val found = Geocoder(App.instance).getFromLocation(location.latitude, location.longitude, 1)
            val line = found?.firstOrNull()?.getAddressLine(0)
            Response(line != null, line)
        } catch (e: Exception) {
            Response(false, null)
        }
    }
}
