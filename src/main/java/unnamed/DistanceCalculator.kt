package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** Distances on the earth's surface. */
object DistanceCalculator {
    /** In metres. */
    fun distanceBetween(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)
}
