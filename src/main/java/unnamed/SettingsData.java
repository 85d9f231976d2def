/*
 * Holds the session and feature settings together.
 */
package unnamed;

/** The crash reporter's loaded settings. */
final class SettingsData {
    final SessionSettings sessionSettings;
    final FeatureSettings featureSettings;

    SettingsData(SessionSettings sessionSettings, FeatureSettings featureSettings) {
        this.sessionSettings = sessionSettings;
        this.featureSettings = featureSettings;
    }
}
