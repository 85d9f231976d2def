/*
 * Reads, edits and saves one named set of preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/** A named store of preferences. */
interface PreferenceStore {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    /** Writes the edits at once; whether they were written. */
    boolean save(SharedPreferences.Editor editor);
}
