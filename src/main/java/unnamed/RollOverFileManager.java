/*
 * Rolls the log file over or cancels a roll over.
 */
package unnamed;

/** Closes the current log file and starts a new one. */
interface RollOverFileManager {
    /** Whether the roll over happened. */
    boolean rollOver() throws Exception;

    void cancelRollOver();
}
