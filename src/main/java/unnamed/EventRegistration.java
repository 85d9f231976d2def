/*
 * Abstract builder that collects listeners for event types, each with a propagation mode, and then
 * builds a subscription from them.
 */
package unnamed;

public abstract class EventRegistration {

    private static final Propagation NO_PROPAGATION = Propagation.of(Propagation.Mode.NO_PROPAGATION);
    private static final Propagation UNLIMITED_PROPAGATION = Propagation.of(Propagation.Mode.UNLIMITED_PROPAGATION);

    /**
     * Convenience form that registers the listener with unlimited propagation. It returns this
     * builder so calls can be chained.
     */
    public final EventRegistration addListener(final RegistrationListener listener, final EventType type) {
        addListenerWithPropagation(listener, type, UNLIMITED_PROPAGATION);
        return this;
    }

    public abstract EventRegistration addListenerWithPropagation(RegistrationListener listener, EventType type, Propagation propagationMode);

    public abstract EventSubscription build();
}
