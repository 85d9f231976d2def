/*
 * Sends debug and error lines to Logcat, tagged with the context's package name, so a null context
 * fails before anything is logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** The crash reporter's log lines, under the app's package as tag. */
final class ControlledLog {
    private ControlledLog() {
    }

    static void log(Context context, String message) {
        Log.d(context.getPackageName(), message);
    }

    static void logError(Context context, String message, Throwable error) {
        Log.e(context.getPackageName(), message, error);
    }
}
