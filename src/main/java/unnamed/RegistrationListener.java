/*
 * Listeners receive the type of each event.
 */
package unnamed;

/** Told of the events it is registered for. */
public interface RegistrationListener {
    void onEvent(EventType type);
}
