/*
 * Gives an activity one shared view-less fragment through from(), takes the permissions to ask for
 * through request(), then answers through onResult(). onResult() either calls back at once or
 * starts the system dialog and keeps the callback until onRequestPermissionsResult hands it the
 * answers. request() must come before onResult(), because onResult() reads the stored permissions.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions from an activity and hands the answers to a callback, through a
 * fragment without a view that receives the system's result. Permissions already granted are
 * answered at once.
 */
class PermissionRequest : Fragment() {
    /**
     * Stays empty until request() runs; onResult() with nothing requested calls back at once with
     * an empty result, and isGranted() reports that result as false.
     */
    private var permissions: Array<out String> = emptyArray()
    /**
     * Set only while a system request is in flight; a second onResult() before the answer replaces
     * it, and the first callback is never called.
     */
    private var callback: PermissionCallback? = null

    companion object {
        private const val TAG = "permission_request"
        private const val REQUEST_CODE = 4242

        @JvmStatic
        fun from(activity: FragmentActivity): PermissionRequest {
            val manager = activity.supportFragmentManager
            // Reusing the tagged fragment keeps one per activity; commitNow attaches a new one
            // before from() returns, so onResult() can call requireContext() straight away.
            val existing = manager.findFragmentByTag(TAG) as PermissionRequest?
            return existing ?: PermissionRequest().also { manager.beginTransaction().add(it, TAG).commitNow() }
        }
    }

    fun request(vararg permissions: String) {
        this.permissions = permissions
    }

    fun onResult(callback: PermissionCallback) {
        val context = requireContext()
        // all() is true for an empty array, so nothing requested counts as all granted.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionResult(PermissionResult(permissions.associateWith { true }))
        } else {
            this.callback = callback
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Answers for other request codes are not for this fragment.
        if (requestCode != REQUEST_CODE) return
        // Pairs names and grants by index: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives
        // {CAMERA=true, RECORD_AUDIO=false}.
        val answers = permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) }
        callback?.onPermissionResult(PermissionResult(answers))
        // Cleared so that a later answer cannot reach a callback that was already told.
        callback = null
    }
}
