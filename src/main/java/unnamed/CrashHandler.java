/*
 * Holds only the SettingsProvider contract, through which crash handling reads its current
 * settings.
 */
package unnamed;

/** Handles uncaught exceptions with the crash reporter's settings. */
final class CrashHandler {
    private CrashHandler() {
    }

    /** The settings in force when a crash is handled, or null before any are loaded. */
    interface SettingsProvider {
        SettingsData getSettings();
    }
}
