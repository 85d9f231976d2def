/*
 * Records and reads one boolean, analytics_launched, in a preference store named settings.
 * markAnalyticsLaunched writes true through edit and save, and wasAnalyticsLaunched reports false
 * until that write has happened.
 */
package unnamed;

import android.content.Context;

class AnalyticsPreferences {
  private final PreferenceStore prefs;

  AnalyticsPreferences(PreferenceStore prefs) {
    this.prefs = prefs;
  }

  public static AnalyticsPreferences create(Context context) {
    return new AnalyticsPreferences(new SharedPreferenceStore(context, "settings"));
  }

  public void markAnalyticsLaunched() {
    PreferenceStore store = this.prefs;
    store.save(store.edit().putBoolean("analytics_launched", true));
  }

  public boolean wasAnalyticsLaunched() {
    return this.prefs.get().getBoolean("analytics_launched", false);
  }
}
