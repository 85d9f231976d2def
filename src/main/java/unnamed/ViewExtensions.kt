/*
 * Shorthands for toasts and map points, passing to MiscExtensionsKt or building a LatLng directly.
 */
package unnamed

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** A short toast, as MiscExtensionsKt.toast shows it. */
fun Context.showToast(message: String, duration: Int = 0) = MiscExtensionsKt.toast(this, message, duration)

fun Location.toLatLng(): LatLng = MiscExtensionsKt.toLatLng(this)

/**
 * Uses the item's own latitude and longitude.
 */
fun CardItem.toLatLng() = LatLng(latitude, longitude)
