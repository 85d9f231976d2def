/*
 * Wraps the named private SharedPreferences file; writes go through edit() and then save().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A PreferenceStore over the context's SharedPreferences of that name. */
final class SharedPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;

    SharedPreferenceStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        // commit() writes synchronously and reports success, unlike apply(); it blocks the calling
        // thread until the disk write ends.
        return editor.commit();
    }
}
