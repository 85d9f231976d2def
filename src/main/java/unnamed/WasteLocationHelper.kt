/*
 * Picks the nearest council.
 */
package unnamed

import com.bridevel.fleeksoft.swmccitizen.activity.WasteLocationActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** Finds things on the location screen's map. */
class WasteLocationHelper(private val activity: WasteLocationActivity) {
    /** The id of the union council with the boundary point nearest to location; 0 when none is loaded. */
    fun getClosestPointId(location: LatLng): Long {
        // Each council's distance is its nearest boundary point, in meters: A at 120 m and B at 40
        // m gives B. Councils with no points are skipped.
        return activity.wasteLocationViewModel.unions
            .filter { !it.latLngs.isNullOrEmpty() }
            .minByOrNull { union -> union.latLngs.minOf { SphericalUtil.computeDistanceBetween(it, location) } }
            ?.id ?: 0
    }
}
