/*
 * Wraps one Mode; of() makes a new instance on every call.
 */
package unnamed;

/** How far an event goes past the listener it is registered for. */
final class Propagation {
    enum Mode {
        NO_PROPAGATION,
        UNLIMITED_PROPAGATION
    }

    final Mode mode;

    private Propagation(Mode mode) {
        this.mode = mode;
    }

    static Propagation of(Mode mode) {
        return new Propagation(mode);
    }
}
