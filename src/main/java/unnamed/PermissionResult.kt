/*
 * Wraps the permission-to-granted map that PermissionRequest builds and hands to a
 * PermissionCallback.
 */
package unnamed

/** The answers to a permission request, by permission. */
class PermissionResult(private val results: Map<String, Boolean>) {
    /**
     * Null for a permission that was never asked for.
     */
    operator fun get(permission: String): Boolean? = results[permission]

    /**
     * An empty result is not granted, so an interrupted request counts as refused.
     */
    fun isGranted() = results.isNotEmpty() && results.values.all { it }
}

/** Told the answers to a permission request. */
fun interface PermissionCallback {
    fun onPermissionResult(result: PermissionResult)
}
