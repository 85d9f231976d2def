/*
 * Tracks crash sessions as files under one folder. While Core's marker exists, writeFatal writes
 * session_<millis>.fatal, and cleanupSession later deletes the marker. closeSessions renames each
 * .fatal to .cls, queueClosedSessions moves both kinds up to a given time into reports/, and
 * trimSessionFiles bounds the .cls files. The kept settings are compared as text, so a change in
 * either part makes isKeptSettings false.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Keeps crash sessions as files in a folder: a marker while a crash is handled, a ".fatal" file
 * per crash, closed to ".cls" when the session ends and queued under reports/ to be sent; the
 * settings in force are kept in settings.txt.
 */
class CrashReportController {
    final Core core;
    /**
     * The same folder Core puts its marker in; every session, report and settings file lives
     * directly under it.
     */
    private final File folder;

    CrashReportController(Context context, File folder) {
        this.core = new Core(context, folder);
        this.folder = folder;
    }

    /** The reporter's state for the app. */
    static final class Core {
        private final Context context;
        private final File marker;

        Core(Context context, File folder) {
            this.context = context;
            this.marker = new File(folder, "crash_marker");
        }

        void markCrash() throws IOException {
            // createNewFile returns false without error when the marker is already there, so
            // marking twice still leaves one marker; it throws if the folder does not exist.
            marker.createNewFile();
        }

        Context getContext() {
            return context;
        }
    }

    /** Writes the crash: when, on which thread, and its stack trace. */
    static void writeFatal(CrashReportController owner, Date date, Thread thread, Throwable ex) throws IOException {
        // The name carries the crash time in milliseconds, which queueClosedSessions later parses
        // back. FileWriter replaces any file that already has that name.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(owner.folder, "session_" + date.getTime() + ".fatal")))) {
            out.println(thread.getName());
            ex.printStackTrace(out);
        }
    }

    /** Queues the closed sessions up to that time to be sent. */
    static void queueClosedSessions(CrashReportController owner, long time) {
        File reports = new File(owner.folder, "reports");
        // Created first so the renames below have a folder to land in.
        reports.mkdirs();
        File[] closed = owner.folder.listFiles((dir, name) -> name.endsWith(".fatal") || name.endsWith(".cls"));
        for (File file : closed == null ? new File[0] : closed) {
            String name = file.getName();
            // Every .fatal or .cls file here must be named session_<millis>.ext. For
            // session_1700.cls, the digits between the prefix and the first dot give 1700; any
            // other name makes parseLong throw.
            if (Long.parseLong(name.substring("session_".length(), name.indexOf('.'))) <= time) {
                file.renameTo(new File(reports, file.getName()));
            }
        }
    }

    /** Whether the given settings are those already kept; no settings count as kept. */
    static boolean isKeptSettings(CrashReportController owner, SettingsData settings) {
        // A missing or unreadable settings.txt reads as null, which no text equals, so any
        // non-null settings then count as not kept.
        return settings == null || settingsText(settings).equals(read(new File(owner.folder, "settings.txt")));
    }

    /** Keeps the given settings. */
    static void keepSettings(CrashReportController owner, SettingsData settings) throws IOException {
        try (FileWriter out = new FileWriter(new File(owner.folder, "settings.txt"))) {
            out.write(settingsText(settings));
        }
    }

    /** Ends the handling of a crash. */
    void cleanupSession(SessionSettings settings) {
        core.marker.delete();
    }

    /** Closes the open sessions. */
    void closeSessions() {
        File[] open = folder.listFiles((dir, name) -> name.endsWith(".fatal"));
        for (File file : open == null ? new File[0] : open) {
            file.renameTo(new File(folder, file.getName().replace(".fatal", ".cls")));
        }
    }

    /** Keeps the newest closed sessions, at most max of them. */
    void trimSessionFiles(int max) {
        FileCleaner.cleanFilesWithFilter(folder, (dir, name) -> name.endsWith(".cls"), max, (a, b) -> a.getName().compareTo(b.getName()));
    }

    private static String settingsText(SettingsData settings) {
        // A null part becomes empty: max count 8 with features on gives "8,true", and both parts
        // null give ",".
        return (settings.sessionSettings == null ? "" : settings.sessionSettings.maxSessionCount) + ","
                + (settings.featureSettings == null ? "" : settings.featureSettings.enabled);
    }

    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }
}
