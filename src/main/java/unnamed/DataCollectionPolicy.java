/*
 * Answers whether crash data may be collected by reading a flag from the private "settings"
 * preferences.
 */
package unnamed;

import android.content.Context;

/** Whether the user lets crash data be collected: the "data_collection" flag, on by default. */
final class DataCollectionPolicy {
    private final Context context;

    private DataCollectionPolicy(Context context) {
        this.context = context;
    }

    static DataCollectionPolicy getInstance(Context context) {
        // Each call makes a fresh instance; since isEnabled reads the preferences every time, no
        // answer is cached.
        return new DataCollectionPolicy(context);
    }

    boolean isEnabled() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("data_collection", true);
    }
}
