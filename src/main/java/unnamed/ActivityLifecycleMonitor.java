/*
 * Names the four lifecycle stages, START through STOP, that an activity reports.
 */
package unnamed;

/** Follows activities through their lifecycle. */
interface ActivityLifecycleMonitor {
    /** The lifecycle stages an activity reports. */
    enum Event {
        START,
        RESUME,
        PAUSE,
        STOP
    }
}
