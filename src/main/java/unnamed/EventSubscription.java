/*
 * A single method, cancel, ends every registration the subscription holds.
 */
package unnamed;

/** A built set of registrations, ended by cancel. */
public interface EventSubscription {
    void cancel();
}
