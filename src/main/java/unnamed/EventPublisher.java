package unnamed;

/** Publishes events to their subscribers. */
public interface EventPublisher {
    void a(Event<?> event);
}
