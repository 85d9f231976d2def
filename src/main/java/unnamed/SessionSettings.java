/*
 * Holds the session count limit.
 */
package unnamed;

/** How many session files are kept. */
final class SessionSettings {
    final int maxSessionCount;

    SessionSettings(int maxSessionCount) {
        this.maxSessionCount = maxSessionCount;
    }
}
