/*
 * Callable that records a fatal crash and then tidies up report sessions. It marks the crash and
 * writes the fatal event, then reads the latest settings. It queues closed sessions when reporting
 * is enabled or forced, then cleans up and closes sessions and trims files to the configured cap.
 * Last, it stores the settings, but only when data collection is enabled and they differ from the
 * copy already kept.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.Callable;

class CrashReportTask implements Callable<Void> {

  final CrashHandler.SettingsProvider updated;
  final Date date;
  final Thread thread;
  final Throwable ex;
  final boolean forceReport;

  final CrashReportController owner;

  @Override
  public Void call() throws Exception {
    owner.core.markCrash();
    CrashReportController.writeFatal(owner, date, thread, ex);
    SettingsData latestSettings = updated.getSettings();
    SessionSettings currentSessionFile = null;
    FeatureSettings settingsData = null;
    // Settings may be null. Both session and feature settings then stay null, which turns queuing
    // on and skips trimming.
    if (latestSettings != null) {
      currentSessionFile = latestSettings.sessionSettings;
      settingsData = latestSettings.featureSettings;
    }
    // Missing feature settings count as enabled, so queuing is the default. For example, null
    // settings with forceReport false still queue closed sessions.
    boolean includeAllThreads = settingsData == null || settingsData.enabled;
    if (includeAllThreads || forceReport) {
      CrashReportController.queueClosedSessions(owner, date.getTime());
    }
    owner.cleanupSession(currentSessionFile);
    owner.closeSessions();
    if (currentSessionFile != null) {
      owner.trimSessionFiles(currentSessionFile.maxSessionCount);
    }
    // This is false whenever data collection is disabled. Settings are therefore kept only with
    // collection on and only when the controller does not already hold them.
    boolean didUpdateSettings =
        DataCollectionPolicy.getInstance(owner.core.getContext())
            .isEnabled()
            ? !CrashReportController.isKeptSettings(owner, latestSettings)
            : false;
    if (didUpdateSettings) {
      CrashReportController.keepSettings(owner, latestSettings);
    }

    return null;
  }

  CrashReportTask(
      CrashReportController controller,
      Date date,
      Thread thread,
      Throwable ex,
      CrashHandler.SettingsProvider settingsProvider,
      boolean forceReport) {
    owner = controller;
    this.date = date;
    this.thread = thread;
    this.ex = ex;
    this.updated = settingsProvider;
    this.forceReport = forceReport;
  }
}
