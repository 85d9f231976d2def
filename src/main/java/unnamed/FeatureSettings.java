/*
 * Holds one flag, fixed at construction and never changed afterwards.
 */
package unnamed;

/** Whether crash reports are sent at once. */
final class FeatureSettings {
    final boolean enabled;

    FeatureSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
