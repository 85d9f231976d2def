/*
 * Looks up the address for a location and passes the response's success flag and data, with the
 * location, to applyAddressResult.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

suspend fun WasteLocationViewModel.searchAddress(location: LatLng) {
    val response = addressRepository.getAddress(location)
    applyAddressResult(
        location = location,
        success = response.isSuccessful,
        address = response.data
    )
}
